/* Stand-in for the entry class of the io.karn.notify library (not served by Maven Central; R8 name md.a_2):
 * it holds the context and the shared default configuration, looks up the NotificationManager and,
 * from Android O, creates the channel the default alerting names. */
package md;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

public final class a_2 {
    /** The shared default configuration. */
    public static final nd.a_2 b = new nd.a_2();

    public final Context a;

    public a_2(Context context) {
        a = context;
        b.a = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (b.b.a == 0) {
            b.b.a = context.getApplicationInfo().icon;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && b.a != null) {
            // The app's own "Notify Application" channel.
            NotificationChannel channel = app.ads2.NotificationChannels.createChannel();
            app.ads2.NotificationChannels.configureChannel(channel);
            b.a.createNotificationChannel(channel);
            b.d.b = channel.getId();
        }
    }
}
