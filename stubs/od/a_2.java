/* Stand-in for the builder extender of the io.karn.notify library (not served; R8 name od.a_2):
 * it adds nothing, so a notification carries no stack key and gets its own id. */
package od;

import androidx.core.app.NotificationCompat;

public final class a_2 implements NotificationCompat.Extender {
    @Override
    public NotificationCompat.Builder extend(NotificationCompat.Builder builder) {
        return builder;
    }
}
