// Stand-in for Fast Android Networking's request (no registry serves the library): what
// app.request.HttpHelper sends and RequestDispatcher numbers and schedules.
package a0;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

import okhttp3.Call;
import okhttp3.HttpUrl;

public class e {
    public final String url;
    public final HashMap queryParams;
    /** Sequence number given by RequestDispatcher.submit. */
    public int b;
    /** Headers: each name maps to the list of its values. */
    public final HashMap d = new HashMap();
    /** The scheduled run of this request. */
    public Future g;
    /** The HTTP call while it runs. */
    public Call h;
    /** Priority, 1 (low) to 4 (immediate). */
    public int s;
    /** User-Agent header, or null. */
    public String q;
    /** The class a parsed response is read into. */
    public Class r;
    /** The kind of response the caller wants. */
    public int t;
    /** The caller's listener. */
    public Object l;

    public e(d builder) {
        this.url = builder.url;
        this.queryParams = builder.i;
        this.s = builder.a;
    }

    /** The URL with the query parameters appended. */
    public String e() {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry entry : (Iterable<Map.Entry>) queryParams.entrySet()) {
            List values = (List) entry.getValue();
            if (values != null) {
                for (Object value : values) {
                    builder.addQueryParameter((String) entry.getKey(), (String) value);
                }
            }
        }
        return builder.build().toString();
    }
}
