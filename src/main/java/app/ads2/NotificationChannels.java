/*
 * Builds a high-importance notification channel with a fixed id and name; createChannel only
 * constructs the channel, and its description is set separately by configureChannel.
 */
package app.ads2;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public abstract class NotificationChannels {

    public static NotificationChannel createChannel() {
        return new NotificationChannel("899896", "Notify Application", NotificationManager.IMPORTANCE_HIGH);
    }

    public static void configureChannel(NotificationChannel channel) {
        channel.setDescription("Notify Application");
    }
}
