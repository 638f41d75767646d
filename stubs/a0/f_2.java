// Stand-in for Fast Android Networking's bandwidth tracker (no registry serves the library):
// app.request.HttpHelper feeds it the size and duration of each response read from the network.
package a0;

public class f_2 {
    /** The shared tracker, created on first use by its callers. */
    public static f_2 d;

    /** Bytes and milliseconds of all samples so far. */
    public long bytes;
    public long millis;

    public synchronized void a(long bytes, long millis) {
        if (bytes > 0 && millis > 0) {
            this.bytes += bytes;
            this.millis += millis;
        }
    }
}
