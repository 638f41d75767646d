/* Stand-in for the header part of the io.karn.notify configuration (not served; R8 name nd.d). */
package nd;

public final class d {
    /** Small icon; 0 until md.a_2 sets the app's icon. */
    public int a;
    /** Accent color; 0 leaves the system's. */
    public int b;
    /** Sub text; none. */
    public CharSequence c;
    /** Whether the time is shown. */
    public boolean d = true;
}
