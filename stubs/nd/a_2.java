/* Stand-in for the default configuration of the io.karn.notify library (not served; R8 name nd.a_2). */
package nd;

import android.app.NotificationManager;

public final class a_2 {
    /** Set by md.a_2 from the context it is given. */
    public NotificationManager a;
    /** Header: icon, color, sub text, show-when. */
    public final d b = new d();
    /** Alerting: visibility, channel, priority, lights, vibration, sound. */
    public final b_2 d = new b_2();
}
