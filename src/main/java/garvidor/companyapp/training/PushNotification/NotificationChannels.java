/*
 * Creates NotificationChannel objects with a chosen importance and adjusts vibration or light
 * colour on a given channel. Nothing here registers a channel with NotificationManager, so callers
 * such as notif must do that.
 */
package garvidor.companyapp.training.PushNotification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Color;

public abstract class NotificationChannels {

    /**
     * Uses the fixed id "4" and low importance, so notifications on this channel make no sound.
     */
    public static NotificationChannel createDefaultChannel() {
        NotificationChannel channel = new NotificationChannel(
                Integer.toString(4),
                "my_chanelcom.example.app",
                NotificationManager.IMPORTANCE_LOW
        );
        return channel;
    }

    /**
     * High importance allows sound and heads-up display; the caller supplies both the id and the
     * name.
     */
    public static NotificationChannel createHighChannel(String channelId,String channelName) {
        NotificationChannel channel = new NotificationChannel(
                channelId,
                channelName,
                NotificationManager.IMPORTANCE_HIGH
        );
        return channel;
    }

    public static NotificationChannel createLowChannel(String channelId,String channelName) {
        NotificationChannel channel = new NotificationChannel(
                channelId,
                channelName,
                NotificationManager.IMPORTANCE_LOW
        );
        return channel;
    }

    /**
     * Settings changed here take effect only if applied before the channel is registered; after
     * that, the user controls them.
     */
    public static void disableVibration(NotificationChannel channel) {
        channel.enableVibration(false);
    }

    public static void setRedLightColor(NotificationChannel channel) {
        channel.setLightColor(Color.RED);
    }
}
