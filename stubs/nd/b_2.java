/* Stand-in for the alerting part of the io.karn.notify configuration (not served; R8 name nd.b_2). */
package nd;

import android.net.Uri;

import androidx.core.app.NotificationCompat;

import java.util.ArrayList;
import java.util.List;

public final class b_2 {
    /** Lock-screen visibility. */
    public int a = NotificationCompat.VISIBILITY_PRIVATE;
    /** Channel id: the one md.a_2 creates (app.ads2.NotificationChannels). */
    public String b = "899896";
    /** Priority. */
    public int e = NotificationCompat.PRIORITY_HIGH;
    /** Light color; 0 leaves the lights unset. */
    public int f;
    /** Vibration pattern; empty leaves it unset. */
    public List<Long> g = new ArrayList<>();
    /** Sound; null keeps the channel's. */
    public Uri h;
}
