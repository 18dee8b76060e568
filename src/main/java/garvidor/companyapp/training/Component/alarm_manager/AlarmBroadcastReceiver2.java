/*
 * Handles broadcasts for push reminders, but only while the stored believe setting exists and
 * reports hasPush as true. A boot broadcast, normal or locked, only reschedules every alarm
 * through SetAlarm. Any other broadcast is taken as a fired alarm. The push row is then loaded by
 * the id and user uuid extras that SetAlarm put on the intent, all alarms are scheduled again, and
 * a notification is posted that opens WebActivitySelectFile on the stored link. After either path
 * the current time is stored as the last run.
 */
package garvidor.companyapp.training.Component.alarm_manager;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import java.text.SimpleDateFormat;
import java.util.Date;

import garvidor.companyapp.training.Base_Partion.WebActivitySelectFile;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;

public class AlarmBroadcastReceiver2 extends BroadcastReceiver {
    /**
     * Assigned in onReceive and read later by startAlarmService, so onReceive must set it first.
     */
    private  ClsSharedPreference sharedPreference;

    public static final String CHANNEL_ID = "ALARM_SERVICE_CHANNEL_Paravaresh";
    public static final String PUSH_ID = "ID";
    public static final String USER_UUID = "USER_UUID";
    /**
     * Loaded in onReceive before startAlarmService reads its time and id.
     */
    public Obj_PushList pushList;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any exception, including one from a missing push row, is only printed, and the last-run
        // time is then not stored.
        try {

                sharedPreference = new ClsSharedPreference(context);
            if(sharedPreference.getSettingBelieve() != null
                    && sharedPreference.getSettingBelieve().getHasPush() != null
                    && sharedPreference.getSettingBelieve().getHasPush()) {
                Log.i("Appppppppp", "onStartCommand alarm: sookhtjet " + intent.getAction());
                if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction()) || "android.intent.action.LOCKED_BOOT_COMPLETED".equals(intent.getAction())) {
                    Log.i("Appppppppp", "onStartCommand alarm: Boot");
                    startRescheduleAlarmsService(context);
                } else {
                    Log.i("Appppppppp", "onStartCommand alarm: alarm");
                    DbAdapter dbInst = new DbAdapter(context);
                    dbInst.open();
                    // Missing extras give id 0 and a null uuid.
                    pushList = dbInst.SELECT_PUSH_USER(intent.getIntExtra(PUSH_ID, 0), intent.getStringExtra(USER_UUID));
                    dbInst.close();
                    startAlarmService(context);
                }


                long time = System.currentTimeMillis();
                // The month name follows the device's default locale.
                SimpleDateFormat jdf = new SimpleDateFormat("MMM dd,yyyy HH:mm:ss");
                Date date = new Date(time);
                sharedPreference.setLastRunTimeBoradCastPractice(jdf.format(date));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Boot path: only reschedules; failures are logged and swallowed here.
     */
    private void startRescheduleAlarmsService(Context context) {
        try {
            SetAlarm setAlarm = new SetAlarm();
            setAlarm.schedule(context);

        } catch (Exception e) {
            Log.i("Appppppppp", "onStartCommand: force close ");
            e.printStackTrace();

        }

    }

    private void startAlarmService(Context context) {
        SetAlarm setAlarm = new SetAlarm();
        // SetAlarm sets one-shot exact alarms, so rescheduling here arms the next occurrence of
        // every push, this one included.
        setAlarm.schedule(context);

        createNotificationChannnelPractice(context);


        Log.i("Appppppppp", "onStartCommand alarm:AlarmNotificationService ");
        String title = sharedPreference.getSettingBelieve().getTitle();
        String message = sharedPreference.getSettingBelieve().getDescription();
        // A null pushList throws here, after the reschedule above, and the notification is then
        // not posted.
        String time = pushList.getTime();
        int id = pushList.getId();

        // The title joins the stored setting title with the push's time string; setAutoCancel
        // removes the notification when tapped.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(title +" - "+time)
                .setContentText(message)
                .setChannelId(CHANNEL_ID)
                .setAutoCancel(true);

        notificationBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

        Intent intent = new Intent(context, WebActivitySelectFile.class);
        ClsSharedPreference clsSharedPreference = new ClsSharedPreference(context);
        intent.putExtra("url_chat", clsSharedPreference.getBelieveLink());
        // The request code is the push id, so each push keeps its own PendingIntent instead of
        // replacing another push's.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, pushList.getId(), intent, Global.getFlag());


        notificationBuilder.setContentIntent(pendingIntent);
        NotificationManager notificationManagerCompat = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // On Android O and later a notification posts only to an existing channel; creating one
        // again with the same ID and settings changes nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannel channel = new NotificationChannel(
                    CHANNEL_ID,
                    CHANNEL_ID,
                    NotificationManager.IMPORTANCE_DEFAULT
            );

            notificationManagerCompat.createNotificationChannel(channel);

        }

        // The notification id is the push id, so a later firing of the same push replaces its
        // previous notification.
        notificationManagerCompat.notify(id, notificationBuilder.build());



    }

    private void createNotificationChannnelPractice(Context context) {


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    CHANNEL_ID, CHANNEL_ID,

                    NotificationManager.IMPORTANCE_DEFAULT
            );
            NotificationManager notificationManagerCompat = context.getSystemService(NotificationManager.class);
            notificationManagerCompat.createNotificationChannel(channel);
        }

    }
}
