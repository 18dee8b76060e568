/*
 * Receives Firebase Cloud Messaging intents, turns each data message into a notification it builds
 * itself, and reports refreshed push tokens to the app's server. For a message, handleIntent
 * clears notifications the library already posted, copies the extras into the instance fields
 * through parseData, loads preferences and configs, then calls notif. notif reads those fields to
 * pick the screen to open and to post the notification. Because notif reads title, body, image,
 * actionType, link, pushId, context, sharedPreference and configs, all of them must be filled
 * before it runs. onNewToken takes a separate path and sends the new token through Retrofit in
 * Send_PushToken.
 */
package garvidor.companyapp.training.PushNotification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import garvidor.companyapp.training.Base_Partion.Bascket.Comment.Act_CommentProduct;
import garvidor.companyapp.training.Base_Partion.Category_SIngle.Act_Category_Single;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelComment.Act_ChannelComment;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelSingle.Act_ChannelSingle;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Base_Partion.FM.home.FM_HomeActivity;
import garvidor.companyapp.training.Base_Partion.FM.profile.FM_ProfileActivity;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumSingle.Act_ForumSingle;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.DiscussSingle.Act_DiscussSingle;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Message.Act_Message;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Activity.Act_ShopProductSingle;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single_Percent.Act_Training_Single_Percent;
import garvidor.companyapp.training.Base_Partion.WebActivitySelectFile;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.Network.ApiClient;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * These fields hold the values of the message being handled. parseData only overwrites a field
     * when its key is present, so a key missing from a later message leaves the earlier message's
     * value in place.
     */
    public String actionType;
    public String link;
    public String image;
    public int pushId;
    public String title, body;
    public RetrofitApiInterface retrofitApi;
    public MyFirebaseMessagingService context;
    private ClsSharedPreference sharedPreference;
    private DbAdapter dbAdapter;
    private List<Obj_Configs> configs;

    /**
     * link starts as an empty string so the linksite, telegram and instagram branches can use it
     * even when no message has set it yet.
     */
    public MyFirebaseMessagingService() {
        link = "";
    }

    /**
     * Returns null when opening, connecting or reading throws an IOException, and a malformed URL
     * is one of these. It can also return null when BitmapFactory cannot decode the bytes.
     * try-with-resources closes the stream, and the finally block disconnects the connection on
     * both success and failure.
     */
    public static Bitmap getBitmapFromURL(String strURL) {
        try {
            URL url = new URL(strURL);
            HttpURLConnection connection2 = (HttpURLConnection) url.openConnection();
            try {
                connection2.setDoInput(true);
                connection2.connect();
                try (InputStream input = connection2.getInputStream()) {
                    Bitmap myBitmap = BitmapFactory.decodeStream(input);
                    return myBitmap;
                }
            } finally {
                connection2.disconnect();
            }
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Title and body come from the notification keys; image, action_type, link and id_push come
     * from the data keys. id_push must be a decimal string: "42" gives pushId 42. A non-numeric
     * value throws NumberFormatException, and nothing catches it because handleIntent calls
     * parseData outside its try block.
     */
    private void parseData(Bundle data) {
        if (data.containsKey("gcm.notification.title"))
            title = (String) data.get("gcm.notification.title");

        if (data.containsKey("gcm.notification.body")) {
            body = (String) data.get("gcm.notification.body");
        }

        if (data.containsKey("image")) {
            image = (String) data.get("image");
        }

        if (data.containsKey("action_type")) {
            actionType = (String) data.get("action_type");
        }

        if (data.containsKey("link")) {
            link = (String) data.get("link");
        }

        if (data.containsKey("id_push")) {
            pushId = Integer.parseInt((String) data.get("id_push"));
        }
    }

    /**
     * Only notifications whose tag contains "FCM-Notification" are cancelled. Those posted by
     * notif carry a null tag, so they stay.
     */
    private void removeFirebaseOrigianlNotificaitons() {
        NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (nm == null)
            return;

        StatusBarNotification[] notifications = nm.getActiveNotifications();
        if (notifications == null)
            return;

        for (StatusBarNotification notification : notifications) {
            Log.d("FCM StatusBarNon", "tag/id: " + notification.getTag() + " / " + notification.getId());
            String tag = notification.getTag();
            int id = notification.getId();


            if (tag != null && tag.contains("FCM-Notification")) {
                nm.cancel(tag, id);
            }
        }
    }

    @Override
    public void handleIntent(Intent intent) {
        Log.d("FCM", "handleIntent");
        // A new token is handed to FirebaseMessagingService, which passes it to onNewToken.
        if ("com.google.firebase.messaging.NEW_TOKEN".equals(intent.getAction())) {
            super.handleIntent(intent);
            return;
        }

        // These extras are only logged here; the same bundle is read again below for parsing.
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                Log.d("FCM", "Key: " + key + " Value: " + bundle.get(key));
            }
        }

        // Removal runs before the null check on the extras, so it also happens for intents that
        // carry no data.
        removeFirebaseOrigianlNotificaitons();

        final Bundle data = intent.getExtras();
        if (data == null)
            return;

        parseData(data);
        // context, sharedPreference, configs and dbAdapter must be set before notif, which reads
        // context, sharedPreference and configs.
        context = this;
        sharedPreference = new ClsSharedPreference(this);
        configs = sharedPreference.getListConfigs();
        dbAdapter = new DbAdapter(context);
        // Any exception thrown while building or posting the notification is printed and swallowed
        // here.
        try {
            notif(pushId);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * id serves as both the notification id and the PendingIntent request code. A later push with
     * the same id_push replaces the earlier notification and its intent, while different ids keep
     * separate entries.
     */
    public void notif(int id) {
        // The channel id is a fixed prefix followed by the app name, so every push shares one
        // channel.
        String channelId = "اعلان " + context.getResources().getString(R.string.app_name);
        // When an image URL is present, getBitmapFromURL runs once for the large icon and again
        // for the expanded big-picture style. Both calls block until their downloads finish.
        NotificationCompat.Builder mBuilder =
                image == null ?
                        new NotificationCompat.Builder(this, channelId)
                                .setSmallIcon(R.drawable.ic_launcher)
                                .setContentTitle(title)
                                .setContentText(body)
                                .setChannelId(channelId) :
                        new NotificationCompat.Builder(this, channelId)
                                .setSmallIcon(R.drawable.ic_launcher)
                                .setContentTitle(title)
                                .setContentText(body)
                                .setChannelId(channelId)
                                .setLargeIcon(getBitmapFromURL(image))
                                .setStyle(new NotificationCompat.BigPictureStyle()
                                        .bigPicture(getBitmapFromURL(image)));
        // PRIORITY_MAX decides how prominent the notification is before Android O; from O on, the
        // importance of the channel created below decides instead. Auto-cancel removes the
        // notification when it is tapped.
        mBuilder.setPriority(NotificationCompat.PRIORITY_MAX)
                .setAutoCancel(true);

        mBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        // The values alternate off and on durations in milliseconds, starting with a wait: a 1000
        // ms pause, 1000 ms of vibration, a 1000 ms pause, 1000 ms of vibration and a final 1000
        // ms pause.
        long[] pattern = {1000, 1000, 1000, 1000, 1000};
        mBuilder.setVibrate(pattern);

        Intent i;

        // A missing action_type becomes "" and, like any unknown value, falls to the default
        // branch, which opens Splash.
        switch (actionType == null ? "" : actionType) {
            case "webview":
                i = new Intent(context, WebActivitySelectFile.class);
                i.putExtra("url_chat", link);
                break;
            case "course":
                i = new Intent(context, Act_Course_Single_New.class);
                i.putExtra("product_uuid", link);
                break;
            case "openapp":
                i = new Intent(context, Splash.class);
                break;
            case "training":
                // The percent variant is chosen only when configs holds at least 12 entries and
                // the entry at index 11 has type 12 and status 1. The size check keeps get(11)
                // from throwing on a shorter list.
                if (configs.size() > 11 && configs.get(11).getType() == 12 && configs.get(11).getStatus() == 1) {
                    i = new Intent(context, Act_Training_Single_Percent.class);
                } else {
                    i = new Intent(context, Act_Training_Single.class);
                }
                i.putExtra("product_uuid", link);
                break;
            case "linksite":
                String url = link;
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    url = "http://" + link;
                }
                URL siteUrl = null;
                try {
                    siteUrl = new URL(url);
                } catch (MalformedURLException e) {
                    Log.v("myApp", "bad url entered");
                }
                i = siteUrl != null ? new Intent(Intent.ACTION_VIEW, Uri.parse(siteUrl.toString()))
                        : new Intent(context, Splash.class);

                break;
            case "telegram":
                String url2 = link;
                if (!url2.contains("https://")) {
                    url2 = "http://telegram.me/" + link;
                }
                i = new Intent(Intent.ACTION_VIEW, Uri.parse(url2));
                break;
            case "instagram":
                // The Instagram app is targeted first. When no activity resolves for that package,
                // the intent is replaced by the plain web URL for the same link.
                Uri uri = Uri.parse("http://instagram.com/_u/" + link);
                i = new Intent(Intent.ACTION_VIEW, uri);
                i.setPackage("com.instagram.android");
                if (i.resolveActivity(getPackageManager()) == null) {
                    i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/" + link));
                }


                // The content intent set here is replaced after the switch, where a PendingIntent
                // is built again from i with the same id.
                try {
                    PendingIntent pendingIntentinstagrame = PendingIntent.getActivity(
                            this,
                            id,
                            i,
                            Global.getFlag()
                    );
                    mBuilder.setContentIntent(pendingIntentinstagrame);
                    break;
                } catch (ActivityNotFoundException e) {
                    i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/" + link));
                    break;
                }
            case "shopproduct":
                i = new Intent(context, Act_ShopProductSingle.class);
                i.putExtra("product_uuid", link);
                break;
            case "forum":
                i = new Intent(context, Act_ForumSingle.class);
                i.putExtra("message_uuid", link);
                break;
            case "discuss":
                i = new Intent(context, Act_DiscussSingle.class);
                i.putExtra("message_uuid", link);
                break;
            case "category":
                i = new Intent(context, Act_Category_Single.class);
                i.putExtra("product_uuid", link);
                break;
            case "finance":
                // The finance, profile, message, product-comment and channel cases open Splash
                // instead when the user is not logged in.
                if (sharedPreference.isLoggedIn()) {
                    i = new Intent(context, FM_HomeActivity.class);
                } else {
                    i = new Intent(context, Splash.class);
                }
                break;
            case "finance_profile":
                if (sharedPreference.isLoggedIn()) {
                    i = new Intent(context, FM_ProfileActivity.class);
                } else {
                    i = new Intent(context, Splash.class);
                }
                break;
            case "message":
                if (sharedPreference.isLoggedIn()) {
                    i = new Intent(context, Act_Message.class);
                } else {
                    i = new Intent(context, Splash.class);
                }
                break;
            case "comment":
                // This uses the same config check as the training case.
                if (configs.size() > 11 && configs.get(11).getType() == 12 && configs.get(11).getStatus() == 1) {
                    i = new Intent(context, Act_Training_Single_Percent.class);
                } else {
                    i = new Intent(context, Act_Training_Single.class);
                }
                i.putExtra("product_uuid", link);
                break;
            case "commentshopproduct":
                if (sharedPreference.isLoggedIn()) {
                    i = new Intent(context, Act_CommentProduct.class);
                    i.putExtra("product_uuid", link);
                } else {
                    i = new Intent(context, Splash.class);
                }
                break;
            case "commentchannelpost":
                if (sharedPreference.isLoggedIn()) {
                    i = new Intent(context, Act_ChannelComment.class);
                    i.putExtra("messageTitle_uuid", link);
                } else {
                    i = new Intent(context, Splash.class);
                }
                break;
            case "singlechannel":
                if (sharedPreference.isLoggedIn()) {
                    i = new Intent(context, Act_ChannelSingle.class);
                    i.putExtra("uuid", link);
                } else {
                    i = new Intent(context, Splash.class);
                }
                break;
            case "close":
                i = new Intent(Intent.ACTION_VIEW, Uri.parse(""));
                break;
            default:
                i = new Intent(context, Splash.class);
                break;
        }

        PendingIntent pendingIntent = PendingIntent.getActivity(
                this,
                id,
                i,
                Global.getFlag()
        );

        mBuilder.setContentIntent(pendingIntent);

        NotificationManager mNotificationManager =
                (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android O on, so the channel is created only
        // there. It is named after the current message's title.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel channel = NotificationChannels.createHighChannel(channelId, title);
            mNotificationManager.createNotificationChannel(channel);

        }

        // The notification is posted with a null tag, so removeFirebaseOrigianlNotificaitons will
        // not cancel it on a later message.
        mNotificationManager.notify(id, mBuilder.build());
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Messages do not reach this method through handleIntent, which keeps them from super.
        // Here the method only logs and sets context.
        super.onMessageReceived(remoteMessage);
        Log.i("TAG", "onMessageReceived: ");
        context = this;

    }

    @Override
    public void onNewToken(@NonNull String s) {
        super.onNewToken(s);
        sharedPreference = new ClsSharedPreference(this);
        // The token is sent only when an API URL is stored; with none stored, the new token is not
        // reported here. appId is always 0 from this call.
        if (!sharedPreference.getApiUrl().equals("")) {
            Send_PushToken(sharedPreference.get_api_token(), sharedPreference.get_uuid(), s, Global.getDeviceId2(this), Global.getMacAddr(), 0);
        }
    }

    /**
     * Builds a Retrofit client for the stored API URL and enqueues the call asynchronously. Both
     * callbacks are empty, so a success, an error response and a network failure all end with no
     * action. sharedPreference must be set before this is called, as onNewToken does.
     */
    public void Send_PushToken(String apiToken, String uuid, String gcmId, String deviceId, String macAddress, int appId) {
        Log.i("Send_PushToken: ", gcmId);
        Call call = ApiClient.getClient(sharedPreference.getApiUrl()).create(RetrofitApiInterface.class).Send_PushTokenService(apiToken, uuid, gcmId, deviceId, macAddress, appId, 60);
        call.enqueue(new Callback() {
            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {

            }

            @Override
            public void onFailure(@NonNull Call call, @NonNull Throwable t) {

            }
        });
    }

}
