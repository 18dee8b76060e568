/*
 * Arms a daily-time reminder for each stored push of the logged-in user, as one exact RTC_WAKEUP
 * alarm that fires AlarmBroadcastReceiver2. Each alarm's PendingIntent uses the push id as its
 * request code, so scheduling again replaces that push's earlier alarm, and cancelAlarm finds it
 * by the same id. The alarms are one-shot; the receiver calls schedule again both when one fires
 * and on boot.
 */
package garvidor.companyapp.training.Component.alarm_manager;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbAdapter;

public class SetAlarm {
    private List<Obj_PushList> list_activity;
    private ClsSharedPreference sharedPreference;
    private DbAdapter dbInst;


    /**
     * The intent lacks the extras used in schedule, but PendingIntent matching ignores extras, so
     * the same receiver class and request code select the scheduled alarm.
     */
    public void cancelAlarm(Context context, int id) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, AlarmBroadcastReceiver2.class);
        PendingIntent sender = PendingIntent.getBroadcast(context, id, intent, Global.getFlag());
        if (am != null) {
            am.cancel(sender);
        }
    }


    public void schedule(Context context) {

        sharedPreference = new ClsSharedPreference(context);

        dbInst = new DbAdapter(context);

        list_activity = new ArrayList<>();
        // When not logged in, the list stays empty and no alarms are set.
        if (sharedPreference.isLoggedIn()) {
            dbInst.open();
            list_activity = dbInst.SELECT_PUSH_LIST(sharedPreference.get_uuid());
            dbInst.close();
        }


        for (int i = 0; i < list_activity.size(); i++) {

            String title = list_activity.get(i).getTitle();
            String time = list_activity.get(i).getTime();

            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent mIntent = new Intent(context, AlarmBroadcastReceiver2.class);
            mIntent.putExtra(AlarmBroadcastReceiver2.USER_UUID, list_activity.get(i).getUuid_user());
            mIntent.putExtra(AlarmBroadcastReceiver2.PUSH_ID, list_activity.get(i).getId());
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, list_activity.get(i).getId(), mIntent, Global.getFlag());

            Calendar calendar = Calendar.getInstance();

            calendar.setTimeInMillis(System.currentTimeMillis());

            try {
                // Parses the push time as HH:mm; e.g. "08:30" sets hour 8 and minute 30 on the
                // current date.
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                Date mTime = sdf.parse(time);
                Calendar c = sdf.getCalendar();
                c.setTime(mTime);

                    calendar.set(Calendar.HOUR_OF_DAY, c.get(Calendar.HOUR_OF_DAY));
                    calendar.set(Calendar.MINUTE, c.get(Calendar.MINUTE));

            } catch (ParseException e) {
                // On a parse failure the calendar keeps the current hour and minute; with seconds
                // cleared it is at or before now, so the alarm moves to the same minute tomorrow,
                // e.g. at 10:15:30 it fires tomorrow at 10:15.
                e.printStackTrace();
            }

            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);


            // time already passed today, so schedule for tomorrow
            if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
                // Calendar is lenient by default, so day 31 + 1 rolls into the next month; a push
                // at 08:30 checked at 09:00 fires tomorrow at 08:30, and an exactly equal time
                // also moves to tomorrow.
                calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1);
            }


            Log.i("Appppppppp", "One Time Alarm " + title + " scheduled for day_push at %" + time + " with id " + list_activity.get(i).getId());
            // From Android S, setExactAndAllowWhileIdle lets the alarm fire in Doze; older
            // versions use plain setExact.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
            } else {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
            }
        }
    }


}
