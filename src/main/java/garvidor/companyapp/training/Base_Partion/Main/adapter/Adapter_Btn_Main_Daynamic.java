/*
 * Shows a grid of dashboard buttons and turns a tap on one into navigation. The caller supplies
 * the list of Obj_Dashboard entries through setData before the RecyclerView asks for items.
 * onBindViewHolder sizes each card from the screen size and span count, loads its icon with Glide,
 * sets its title, badge and color, and routes clicks to doIntent. doIntent chooses a screen,
 * external app, toast or popup from the entry's click action and passes the entry's value along as
 * an extra. Many actions first check the stored login state and, when there is no login, show a
 * dialog that can open the login screen.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Blog.BlogList.Act_List_All_blog;
import garvidor.companyapp.training.Base_Partion.Blog.BlogSingle.Act_BlogSingle;
import garvidor.companyapp.training.Base_Partion.Category.Act_Category;
import garvidor.companyapp.training.Base_Partion.Category_SIngle.Act_Category_Single;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelList.Act_List_All_Channel;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelSingle.Act_ChannelSingle;
import garvidor.companyapp.training.Base_Partion.Contact.ContactUS.Act_contact;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Base_Partion.FM.home.FM_HomeActivity;
import garvidor.companyapp.training.Base_Partion.FM.profile.FM_ProfileActivity;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCategory.Act_Forum_Cat;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumSingle.Act_ForumSingle;
import garvidor.companyapp.training.Base_Partion.Gift.Act_Gift_Add;
import garvidor.companyapp.training.Base_Partion.Learning_Application.Activity.Act_Learning_App;
import garvidor.companyapp.training.Base_Partion.Main.Dialog.Dialog_Popup_Dynamic;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Dashboard;
import garvidor.companyapp.training.Base_Partion.Main.Model.Popup;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Discuss.Act_Discuss;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Shop.Act_List_All_Shop;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Activity.Act_ShopProductSingle;
import garvidor.companyapp.training.Base_Partion.Training.Activity.AllTrain.Act_List_All_Train;
import garvidor.companyapp.training.Base_Partion.Training.Activity.MyTrians.Act_MyTrains;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Base_Partion.User_Favorite.Activity.Act_User_Favorite;
import garvidor.companyapp.training.Base_Partion.WebActivitySelectFile;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

/**
 * Each row is one configurable dashboard button, and its behavior comes from the data rather than
 * from fixed view types, so a single layout and a single view type serve every item.
 */
public class Adapter_Btn_Main_Daynamic extends RecyclerView.Adapter<Adapter_Btn_Main_Daynamic.ViewHolder> {

    /**
     * Null until setData is called, so getItemCount and binding both need setData to run before
     * the adapter is attached to a RecyclerView.
     */
    private List<Obj_Dashboard> listinfo;
    private Context hostContext;
    private Dialog_Custom Dialog_CustomeInst;
    private ClsSharedPreference sharedPreference;
    /**
     * Number of cards across the screen, used as a divisor when computing each card's height; a
     * value of zero would make the height computation divide by zero in float arithmetic.
     */
    private float spanCount;
    private int orientation;

    public class DrawableGradient extends GradientDrawable {
    }

    /**
     * Holds the views of one item_btn_new row, plus the card color read from the inflated layout
     * before any entry changes it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public View clickArea;
        public View badge;
        public ImageView icon;
        public TextView title;
        public CardView card;
        /**
         * Captured once when the holder is created, so it always reflects the layout's color and
         * not a color left over from an earlier bind.
         */
        private ColorStateList defaultCardColor;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            _bindViews(itemView);
        }

        /**
         * Looks up each child view once per holder so binding does not search the view tree again.
         * The click area and the title each get their own listener in onBindViewHolder.
         */
        private void _bindViews(View rootView) {
            badge = rootView.findViewById(R.id.vBadge);
            icon = rootView.findViewById(R.id.ivIcon);
            ImageView iconBg = rootView.findViewById(R.id.ivBg);
            title = rootView.findViewById(R.id.tvTitle);
            card = rootView.findViewById(R.id.llItem);
            // Read here, before any bind has run, because later binds overwrite the card color;
            // the fallback in onBindViewHolder depends on this untouched value.
            defaultCardColor = card.getCardBackgroundColor();
            clickArea = rootView.findViewById(R.id.llOnClick);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates through the adapter's own context and passes false so the RecyclerView, not the
        // inflater, attaches the row to the parent.
        return new ViewHolder(LayoutInflater.from(hostContext).inflate(R.layout.item_btn_new, parent, false));
    }

    /**
     * The preferences object built here supplies the file base URL, the login state, the chat URL
     * and the user uuid that binding and doIntent read later.
     */
    public Adapter_Btn_Main_Daynamic(Context context, float spanCount, int orientation) {
        this.hostContext = context;
        this.sharedPreference = new ClsSharedPreference(context);
        this.spanCount = spanCount;
        this.orientation = orientation;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        ViewGroup.LayoutParams lp = holder.card.getLayoutParams();
        // Height is the screen size divided by the span count, minus the _56mdp dimension divided
        // by the span count. For example, with a screen value of 1080, a span count of 3 and a
        // dimension of 168 pixels, the height is 360 minus 56, which gives 304. The cast to int
        // drops any fraction.
        lp.height = (int) (Global.getSizeScreen(hostContext) / spanCount - ((int) hostContext.getResources().getDimension(R.dimen._56mdp) / spanCount));
        holder.card.setLayoutParams(lp);

        holder.title.setText(listinfo.get(position).getBtn_title());

        // The icon value is a path relative to the stored file base URL. DiskCacheStrategy.ALL
        // keeps both the source and the resized image on disk, and the placeholder shows while the
        // icon loads or when loading fails.
        Glide.with(hostContext).load(sharedPreference.get_file_url() + listinfo.get(position).getBtn_icon())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_placholder)
                .dontAnimate()
                .into(holder.icon);

        // Both listeners capture the position given at bind time and look up the entry when the
        // tap happens. Each one ends in doIntent, so tapping the title behaves the same as tapping
        // the card.
        holder.clickArea.setOnClickListener(v -> handleCardClick(position, v));
        holder.title.setOnClickListener(v -> handleTitleClick(position, v));
        // GONE rather than INVISIBLE, so a card without a badge does not keep empty space for it.
        holder.badge.setVisibility(listinfo.get(position).isBadge() ? View.VISIBLE : View.GONE);

        // Color.parseColor throws on a null, unknown or malformed color string. The catch restores
        // the card's original background color from the inflated layout.
        try {
            holder.card.setCardBackgroundColor(Color.parseColor(listinfo.get(position).getBtn_background_color()));
        } catch (Exception e) {
            holder.card.setCardBackgroundColor(holder.defaultCardColor);
            e.printStackTrace();
        }
    }

    /**
     * Maps the entry's click action string to what happens next. The entry's value is used as an
     * id, a URL fragment, a message or JSON, depending on the action. An action that matches no
     * case does nothing, while a null action makes the string switch throw a NullPointerException.
     */
    private void doIntent(Obj_Dashboard dashboard) {
        Intent intent;
        String url;
        switch (dashboard.getBtn_click_action()) {
            case "CHANNEL_LIST":
                // Cases that check isLoggedIn start their screen only when a user is logged in;
                // otherwise they show the login prompt and nothing else happens.
                if (sharedPreference.isLoggedIn()) {
                    intent = new Intent(hostContext, Act_List_All_Channel.class);
                    hostContext.startActivity(intent);
                } else {
                    showdialogin(hostContext);
                }
                break;
            case "ALL_TRAINING_LIST":
                intent = new Intent(hostContext, Act_List_All_Train.class);
                hostContext.startActivity(intent);
                break;
            case "FINANCE_MANAGEMENT":
                if (sharedPreference.isLoggedIn()) {
                    intent = new Intent(hostContext, FM_HomeActivity.class);
                    hostContext.startActivity(intent);
                } else {
                    showdialogin(hostContext);
                }
                break;
            case "ONLINE_CHAT":
                if (sharedPreference.isLoggedIn()) {
                    // The chat address is the stored chat base URL, a slash and the stored user
                    // uuid. WebActivitySelectFile reads it from the url_chat extra, the same key
                    // the WEBVIEW case uses.
                    url = sharedPreference.get_Rey_Chat_Url() + "/" + sharedPreference.get_uuid();
                    intent = new Intent(hostContext, WebActivitySelectFile.class);
                    intent.putExtra("url_chat", url);
                    hostContext.startActivity(intent);
                } else {
                    showdialogin(hostContext);
                }
                break;
            case "INSTAGRAM":
                // The _u path together with the package restriction asks the Instagram app to open
                // the profile named by the entry's value.
                Uri uri = Uri.parse("http://instagram.com/_u/" + dashboard.getBtn_value());
                Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
                likeIng.setPackage("com.instagram.android");
                try {
                    hostContext.startActivity(likeIng);
                } catch (ActivityNotFoundException anfe) {
                    // Reached when the Instagram app is not installed. The plain profile URL is
                    // sent as a general view intent that any browser can handle.
                    hostContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/" + dashboard.getBtn_value())));
                }
                break;
            case "APP_GUIDE_LIST":
                intent = new Intent(hostContext, Act_Learning_App.class);
                hostContext.startActivity(intent);
                break;
            case "PRODUCT_COURSE_SINGLE":
                intent = new Intent(hostContext, Act_Course_Single_New.class);
                intent.putExtra("product_uuid", dashboard.getBtn_value());
                hostContext.startActivity(intent);
                break;
            case "DISCUSS_LIST":
                if (sharedPreference.isLoggedIn()) {
                    intent = new Intent(hostContext, Act_Discuss.class);
                    intent.putExtra("product_uuid", dashboard.getBtn_value());
                    hostContext.startActivity(intent);
                } else {
                    showdialogin(hostContext);
                }
                break;
            case "USER_PRODUCT_LIST":
                if (sharedPreference.isLoggedIn()) {
                    intent = new Intent(hostContext, Act_MyTrains.class);
                    hostContext.startActivity(intent);
                } else {
                    showdialogin(hostContext);
                }
                break;
            case "CATEGORY_LIST":
                intent = new Intent(hostContext, Act_Category.class);
                hostContext.startActivity(intent);
                break;
            case "TELEGRAM":
                // String.valueOf turns the value into text before it is appended to the link.
                String mobileno = String.valueOf(dashboard.getBtn_value());
                Intent telegram = new Intent(Intent.ACTION_VIEW);
                telegram.setData(Uri.parse("http://telegram.me/" + mobileno));
                // Limiting the intent to the Telegram app package makes startActivity throw when
                // that app is missing, and the catch then sends the same link to any app that can
                // view it.
                telegram.setPackage("org.telegram.messenger");
                try {
                    hostContext.startActivity(telegram);
                } catch (ActivityNotFoundException anfe) {
                    hostContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://telegram.me/" + mobileno)));
                }
                break;
            case "ARTICLE_SINGLE":
                intent = new Intent(hostContext, Act_BlogSingle.class);
                intent.putExtra("product_uuid", dashboard.getBtn_value());
                hostContext.startActivity(intent);
                break;
            case "FORUM_LIST":
                if (sharedPreference.isLoggedIn()) {
                    intent = new Intent(hostContext, Act_Forum_Cat.class);
                    // An empty category uuid is passed for the forum list, so the forum category
                    // screen opens without a preselected category.
                    intent.putExtra("category_uuid", "");
                    hostContext.startActivity(intent);
                } else {
                    showdialogin(hostContext);
                }
                break;
            case "CHANNEL_SINGLE":
                if (sharedPreference.isLoggedIn()) {
                    intent = new Intent(hostContext, Act_ChannelSingle.class);
                    intent.putExtra("uuid", dashboard.getBtn_value());
                    hostContext.startActivity(intent);
                } else {
                    showdialogin(hostContext);
                }
                break;
            case "FORUM_SINGLE":
                intent = new Intent(hostContext, Act_ForumSingle.class);
                intent.putExtra("message_uuid", dashboard.getBtn_value());
                hostContext.startActivity(intent);
                break;
            case "GIFT":
                if (sharedPreference.isLoggedIn()) {
                    intent = new Intent(hostContext, Act_Gift_Add.class);
                    hostContext.startActivity(intent);
                } else {
                    showdialogin(hostContext);
                }
                break;
            // Shows a short fixed notice in place of a screen, with nothing to navigate to.
            case "SOON":
                Toast.makeText(hostContext, "بزودی", Toast.LENGTH_SHORT).show();
                break;
            case "IMAGE":
                if (sharedPreference.isLoggedIn()) {
                    // The image viewer takes a list of full URLs, so the single relative path in
                    // the entry's value is prefixed with the file base URL and wrapped in a
                    // one-element list.
                    ArrayList<String> list = new ArrayList<>();
                    list.add(sharedPreference.get_file_url() + dashboard.getBtn_value());
                    intent = new Intent(hostContext, Act_ShowPic_adpter.class);
                    // The count and the position are both 1 because exactly one image is passed.
                    intent.putExtra("img_count", 1);
                    intent.putExtra("img_position", 1);
                    intent.putStringArrayListExtra("img_url", list);
                    hostContext.startActivity(intent);
                } else {
                    showdialogin(hostContext);
                }
                break;
            case "TOAST":
                // Concatenating with an empty string turns the value into text for the toast,
                // including when the value is null.
                Toast.makeText(hostContext, "" + dashboard.getBtn_value(), Toast.LENGTH_SHORT).show();
                break;
            case "VIDEO":
                if (sharedPreference.isLoggedIn()) {
                    // The video address is the file base URL plus the entry's value, sent to the
                    // player together with a fixed type of 1.
                    String file_name = sharedPreference.get_file_url() + dashboard.getBtn_value();
                    intent = new Intent(hostContext, Act_VideoPlayer.class);
                    intent.putExtra("file_name", file_name);
                    intent.putExtra("type", 1);
                    hostContext.startActivity(intent);
                } else {
                    showdialogin(hostContext);
                }
                break;
            // Opens the same list screen as ALL_TRAINING_LIST, with the entry's value passed as a
            // category uuid.
            case "PRODUCT_TRAINING_CATEGORY":
                intent = new Intent(hostContext, Act_List_All_Train.class);
                intent.putExtra("category_uuid", dashboard.getBtn_value());
                hostContext.startActivity(intent);
                break;
            case "FINANCE_MANAGEMENT_PROFILE":
                if (sharedPreference.isLoggedIn()) {
                    intent = new Intent(hostContext, FM_ProfileActivity.class);
                    hostContext.startActivity(intent);
                } else {
                    showdialogin(hostContext);
                }
                break;
            case "CONTACT_US":
                intent = new Intent(hostContext, Act_contact.class);
                hostContext.startActivity(intent);
                break;
            case "SHOP_LIST":
                intent = new Intent(hostContext, Act_List_All_Shop.class);
                hostContext.startActivity(intent);
                break;
            case "PRODUCT_CATEGORY_SINGLE":
                intent = new Intent(hostContext, Act_Category_Single.class);
                intent.putExtra("product_uuid", dashboard.getBtn_value());
                hostContext.startActivity(intent);
                break;
            case "FAVOURITE_PRODUCT_LIST":
                if (sharedPreference.isLoggedIn()) {
                    intent = new Intent(hostContext, Act_User_Favorite.class);
                    hostContext.startActivity(intent);
                } else {
                    showdialogin(hostContext);
                }
                break;
            case "PRODUCT_TRAINING_SINGLE":
                intent = new Intent(hostContext, Act_Training_Single.class);
                intent.putExtra("product_uuid", dashboard.getBtn_value());
                hostContext.startActivity(intent);
                break;
            case "SHOP_SINGLE":
                intent = new Intent(hostContext, Act_ShopProductSingle.class);
                intent.putExtra("product_uuid", dashboard.getBtn_value());
                hostContext.startActivity(intent);
                break;
            case "WEBVIEW":
                intent = new Intent(hostContext, WebActivitySelectFile.class);
                intent.putExtra("url_chat", dashboard.getBtn_value());
                hostContext.startActivity(intent);
                break;
            case "WEB_URL":
                String webUrl = String.valueOf(dashboard.getBtn_value());
                if (!webUrl.startsWith("www.") && !webUrl.startsWith("http://") && !webUrl.startsWith("https://"))
                    webUrl = "www." + webUrl;
                if (!webUrl.startsWith("http://") && !webUrl.startsWith("https://"))
                    webUrl = "http://" + webUrl;
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(webUrl));
                hostContext.startActivity(intent);
                break;
            case "ARTICLE_LIST":
                intent = new Intent(hostContext, Act_List_All_blog.class);
                hostContext.startActivity(intent);
                break;
            // The entry's value holds a JSON description of a popup. It is parsed into a Popup,
            // and only an active popup is serialized again with Gson and handed to
            // Dialog_Popup_Dynamic.
            case "DIALOG":
                try {
                    // Any exception while parsing or reading the popup lands in the catch below,
                    // which shows a short error toast, so a malformed value never stops the
                    // dashboard.
                    Popup popup = Global.convertStringToObj(dashboard.getBtn_value(), Popup.class);
                    // An inactive popup is skipped silently, with no toast shown.
                    if (popup.getIsActive()) {
                        intent = new Intent(hostContext, Dialog_Popup_Dynamic.class);
                        intent.putExtra("popup", new Gson().toJson(popup));
                        hostContext.startActivity(intent);
                    }
                } catch (Exception e) {
                    Toast.makeText(hostContext, "خطا در اجرا", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Looks up the entry at the position captured during binding and hands it to doIntent.
     */
    private void handleCardClick(int position, View v) {
        doIntent(listinfo.get(position));
    }

    /**
     * Does the same as a card tap, so taps on the title and taps on the card area lead to the same
     * action.
     */
    private void handleTitleClick(int position, View v) {
        doIntent(listinfo.get(position));
    }

    /**
     * A new dialog is built on every call and stored in the field, so the two button listeners can
     * dismiss the dialog that is currently shown.
     */
    private void showdialogin(Context context) {
        // The first listener acts as the confirm action and goes to handleDialogLogin; the second
        // one only closes the dialog.
        Dialog_CustomeInst = new Dialog_Custom(hostContext, v -> handleDialogLogin(context, v), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
            }
        });
        Dialog_CustomeInst.setTitle("حساب کاربری");
        Dialog_CustomeInst.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        Dialog_CustomeInst.setOkText("بلی ادامه می دهم");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();
    }

    /**
     * Dismisses the dialog first so it does not stay open behind the login screen, then starts
     * Act_Login using the context that was passed to showdialogin.
     */
    private void handleDialogLogin(Context context, View v) {
        Dialog_CustomeInst.dismiss();
        context.startActivity(new Intent(hostContext, Act_Login.class));
    }

    /**
     * Returns the list that setData stored, so changes made through it affect what the adapter
     * shows on its next bind.
     */
    public List<Obj_Dashboard> getData() {
        return listinfo;
    }

    /**
     * Reads the size of the list given to setData; the list must already be set when the
     * RecyclerView asks for the count.
     */
    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    /**
     * Keeps a reference to the caller's list rather than a copy, and neither binds nor refreshes
     * anything itself.
     */
    public void setData(List<Obj_Dashboard> listinfo) {
        this.listinfo = listinfo;
    }
}
