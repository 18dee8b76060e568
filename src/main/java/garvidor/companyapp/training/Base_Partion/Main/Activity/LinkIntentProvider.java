/*
 * Turns a link descriptor, a type keyword plus an identifier, into a started activity. In-app
 * screens get the identifier as an extra; social links try a dedicated app before a plain view
 * intent; site links are normalized to a URL first. Most cases only build an intent and leave the
 * launch to the single startActivity after the switch. Others launch inside their case and keep or
 * reset the intent to null so the shared launch is skipped. The message, finance and user-result
 * screens check the stored login state and send logged-out users to Act_Login instead. Unknown
 * types do nothing, and every exception, including one from a null type, is printed and swallowed.
 */
package garvidor.companyapp.training.Base_Partion.Main.Activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.net.MalformedURLException;
import java.net.URL;

import garvidor.companyapp.training.Base_Partion.Bascket.Comment.Act_CommentProduct;
import garvidor.companyapp.training.Base_Partion.Bascket.Order_List.Act_OrderList;
import garvidor.companyapp.training.Base_Partion.Category_SIngle.Act_Category_Single;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelComment.Act_ChannelComment;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelList.Act_List_All_Channel;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelSingle.Act_ChannelSingle;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Base_Partion.FM.home.FM_HomeActivity;
import garvidor.companyapp.training.Base_Partion.FM.profile.FM_ProfileActivity;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCategory.Act_Forum_Cat;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumList.Act_Forum;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumSingle.Act_ForumSingle;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.DiscussSingle.Act_DiscussSingle;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Message.Act_Message;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Shop.Act_List_All_Shop;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Activity.Act_ShopProductSingle;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Base_Partion.UsersResults.Act_UsersResults;
import garvidor.companyapp.training.Base_Partion.WebActivitySelectFile;
import garvidor.companyapp.training.Component.ClsSharedPreference;

public class LinkIntentProvider {
    private ClsSharedPreference sharedPreference;
    private Context continst;

    public LinkIntentProvider(Context context) {
        this.sharedPreference = new ClsSharedPreference(context);
        this.continst = context;
    }

    /**
     * type picks the destination and uuid is its argument: an id for in-app screens, a user name
     * for telegram and instagram, and an address for linksite and webview. The message and
     * shop_list cases ignore uuid.
     */
    public void link_intent(String type, String uuid) {
        try {
            Intent openIntent = null;
            // A null type makes this switch throw a NullPointerException, which the outer catch
            // prints. A type matching no case leaves openIntent null, so nothing starts.
            switch (type) {
                case "category":
                    openIntent = new Intent(continst, Act_Category_Single.class);
                    openIntent.putExtra("product_uuid", uuid);
                    break;
                case "commentshopproduct":
                    openIntent = new Intent(continst, Act_CommentProduct.class);
                    openIntent.putExtra("product_uuid", uuid);
                    break;
                case "commentchannelpost":
                    openIntent = new Intent(continst, Act_ChannelComment.class);
                    openIntent.putExtra("messageTitle_uuid", uuid);
                    break;
                case "training":
                    openIntent = new Intent(continst, Act_Training_Single.class);
                    openIntent.putExtra("product_uuid", uuid);
                    break;
                case "course":
                    openIntent = new Intent(continst, Act_Course_Single_New.class);
                    openIntent.putExtra("product_uuid", uuid);
                    break;
                case "order":
                    openIntent = new Intent(continst, Act_OrderList.class);
                    openIntent.putExtra("product_uuid", uuid);
                    break;
                // Needs no uuid; the login check alone decides between the message screen and the
                // login screen.
                case "message":
                    if (sharedPreference.isLoggedIn()) {
                        openIntent = new Intent(continst, Act_Message.class);
                    } else {
                        openIntent = new Intent(continst, Act_Login.class);
                    }
                    break;
                case "shopproduct":
                    openIntent = new Intent(continst, Act_ShopProductSingle.class);
                    openIntent.putExtra("product_uuid", uuid);
                    break;
                case "forum":
                    openIntent = new Intent(continst, Act_ForumSingle.class);
                    openIntent.putExtra("message_uuid", uuid);
                    break;
                case "discuss":
                    openIntent = new Intent(continst, Act_DiscussSingle.class);
                    openIntent.putExtra("message_uuid", uuid);
                    break;
                case "singlechannel":
                    openIntent = new Intent(continst, Act_ChannelSingle.class);
                    openIntent.putExtra("uuid", uuid);
                    break;
                // Opens the same training screen with the same extra as the training case.
                case "comment":
                    openIntent = new Intent(continst, Act_Training_Single.class);
                    openIntent.putExtra("product_uuid", uuid);
                    break;
                case "category_shop_list":
                    openIntent = new Intent(continst, Act_List_All_Shop.class);
                    openIntent.putExtra("product_uuid", uuid);
                    openIntent.putExtra("action", "single_category");
                    break;
                // Same target and action as category_shop_list, but with no id extra.
                case "shop_list":
                    openIntent = new Intent(continst, Act_List_All_Shop.class);
                    openIntent.putExtra("action", "single_category");
                    break;
                case "channel_list":
                    openIntent = new Intent(continst, Act_List_All_Channel.class);
                    openIntent.putExtra("category_uuid", uuid);
                    break;
                case "forum_list":
                    openIntent = new Intent(continst, Act_Forum.class);
                    openIntent.putExtra("product_uuid", uuid);
                    break;
                case "forum_category":
                    openIntent = new Intent(continst, Act_Forum_Cat.class);
                    openIntent.putExtra("category_uuid", uuid);
                    break;

                // Targets the Telegram app by package. If that app is missing, the same http link
                // is sent to any handler, and a failure there lands in the outer catch.
                case "telegram":
                    String urlme = "http://telegram.me/" + uuid;
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(urlme));
                    intent.setPackage("org.telegram.messenger");
                    try {
                        continst.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        continst.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://telegram.me/" + uuid)));
                    }

                    break;
                case "instagram":
                    // The app link uses the _u/ path, while the fallback drops it and opens the
                    // plain profile URL.
                    Uri uri = Uri.parse("http://instagram.com/_u/" + uuid);
                    Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
                    likeIng.setPackage("com.instagram.android");
                    try {
                        continst.startActivity(likeIng);
                    } catch (ActivityNotFoundException e) {
                        continst.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/" + uuid)));
                    }
                    break;
                case "linksite":
                    String uriString;
                    if (!uuid.startsWith("http://") && !uuid.startsWith("https://")) {
                        uriString = "http://" + uuid;
                    } else {
                        uriString = uuid;
                    }
                    // new URL only validates here. On MalformedURLException, url stays null and
                    // the unvalidated string is used, so the view intent is sent either way.
                    URL url = null;
                    try {
                        url = new URL(uriString);
                    } catch (MalformedURLException ignored) {
                    }
                    Intent link_site = new Intent(Intent.ACTION_VIEW, Uri.parse(url != null ? url.toString() : uriString));
                    continst.startActivity(link_site);
                    break;
                case "webview":
                    // Launched here rather than through openIntent, which stays null.
                    Intent webIntent = new Intent(continst, WebActivitySelectFile.class);
                    webIntent.putExtra("url_chat", uuid);
                    continst.startActivity(webIntent);
                    break;
                // When logged out, the login intent is left for the shared launch below. When
                // logged in, the screen starts here and openIntent is reset to null so it is not
                // started a second time.
                case "finance":
                    if (!sharedPreference.isLoggedIn()) {
                        openIntent = new Intent(continst, Act_Login.class);
                    } else {
                        openIntent = new Intent(continst, FM_HomeActivity.class);
                        continst.startActivity(openIntent);
                        openIntent=null;
                    }
                    break;
                // Same pattern as finance, opening FM_ProfileActivity.
                case "finance_profile":
                    if (!sharedPreference.isLoggedIn()) {
                        openIntent = new Intent(continst, Act_Login.class);
                    } else {
                        openIntent = new Intent(continst, FM_ProfileActivity.class);
                        continst.startActivity(openIntent);
                        openIntent=null;
                    }
                    break;
                // Same pattern as finance, also passing uuid as product_uuid.
                case "user_result":
                    if (!sharedPreference.isLoggedIn()) {
                        openIntent = new Intent(continst, Act_Login.class);
                    } else {
                        openIntent = new Intent(continst, Act_UsersResults.class);
                        openIntent.putExtra("product_uuid", uuid);
                        continst.startActivity(openIntent);
                        openIntent=null;
                    }
                    break;
            }
            // The single launch point for cases that only built an intent.
            if (openIntent != null) {
                continst.startActivity(openIntent);
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }
}
