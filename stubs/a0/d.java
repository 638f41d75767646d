// Stand-in for Fast Android Networking's GET request builder (no registry serves the library):
// the URL, its query parameters and the priority a request is built from.
package a0;

import java.util.HashMap;

public class d {
    /** The URL without its query. */
    public final String url;
    /** Query parameters: each name maps to the list of its values. */
    public final HashMap i = new HashMap();
    /** Priority, 1 (low) to 4 (immediate). */
    public int a = 2;

    public d(String url) {
        this.url = url;
    }
}
