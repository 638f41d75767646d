/*
 * Sends GET requests described by a0.e objects through one shared OkHttpClient whose connect, read
 * and write timeouts are all 60 seconds. execute builds the request from the call's URL and
 * applies the call's user agent and header map via addHeaders. It then stores the OkHttp Call on
 * the call object and runs it synchronously through Firebase Performance's wrapper. For responses
 * that have no cache response, it measures bytes received and elapsed time and passes them to two
 * statistics recorders.
 */
package app.request;

import android.net.TrafficStats;

import com.androidnetworking.error.ANError;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public abstract class HttpHelper {

    public static OkHttpClient client;

    static {
        OkHttpClient client = HttpHelper.client;

        if(client == null) {
            OkHttpClient baseClient = new OkHttpClient();

            // The builder starts from a default client, so only the three timeouts differ from
            // OkHttp's defaults.
            OkHttpClient.Builder builder = baseClient.newBuilder();
            builder.connectTimeout(60L, TimeUnit.SECONDS);
            builder.readTimeout(60L, TimeUnit.SECONDS);
            builder.writeTimeout(60L, TimeUnit.SECONDS);
            client = builder.build();
        }

        HttpHelper.client = client;
    }

    public static void addHeaders(Request.Builder request, a0.e apiCall) {
        String userAgent = apiCall.q;

        if(userAgent != null) {
            request.addHeader("User-Agent", userAgent);
        }

        // request.headers(h) below replaces every header on the builder, including the user agent
        // added above.
        Headers.Builder headers = new Headers.Builder();

        // Any exception while copying, such as a non-String key in the raw map, is printed. The
        // headers gathered so far are still applied.
        try {
            HashMap headersMap = apiCall.d;

            if (headersMap != null) {

                // Each map value is a list, so one name can produce several header lines. A null
                // list adds nothing for that name.
                for (Map.Entry entry : (Set<Map.Entry>) headersMap.entrySet()) {
                    String key = (String) entry.getKey();
                    List value = (List) entry.getValue();

                    if (value != null) {

                        for (String header : (List<String>) value) {
                            headers.add(key, header);
                        }

                    }

                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        Headers h = headers.build();

        request.headers(h);

        // Re-add the user agent if the custom headers replaced it
        if(apiCall.q != null)  {
            String agent = "User-Agent";

            // The name lookup is case-insensitive, not plain string equality.
            TreeSet set = new TreeSet(String.CASE_INSENSITIVE_ORDER);

            int index = 0;
            // h.size() counts the headers. With 3 headers the loop reads names 0 to 2.
            int length = h.size();

            while (index < length) {
                set.add(h.name(index));

                index++;
            }

            Set unmodifiable = Collections.unmodifiableSet(set);
            Intrinsics.checkNotNullExpressionValue(unmodifiable, "unmodifiableSet(result)");

            // If the map supplied "user-agent" in lower case, the case-insensitive set still
            // matches it, so the call's agent is not added a second time.
            if(!unmodifiable.contains(agent)) {
                request.addHeader(agent, apiCall.q);
            }
        }

    }

    /**
     * The method is always GET with no body. An IOException while running the call is wrapped in
     * ANError.
     */
    public static Response execute(a0.e apiCall) throws ANError {

        try {
            Request.Builder build = new Request.Builder();
            build.url(apiCall.e());

            HttpHelper.addHeaders(build, apiCall);

            build.method("GET", null);
            Request request = build.build();

            // The Call is stored on the call object before the blocking execute, so it can be
            // reached from there while the request is in flight.
            apiCall.h = HttpHelper.client.newCall(request);

            long requestStartTime = System.currentTimeMillis();
            long rxBytesBefore = TrafficStats.getTotalRxBytes();

            Response response = FirebasePerfOkHttpClient.execute(apiCall.h);
            long requestDuration = System.currentTimeMillis() - requestStartTime;

            // Responses that have a cache response skip all measurement.
            if (response.cacheResponse() == null) {
                long rxBytesAfter = TrafficStats.getTotalRxBytes();

                ResponseBody responseBody = response.body();

                long responseSize;

                // TrafficStats returns -1 when totals are unsupported, and then the body's
                // declared length is used instead, which is itself -1 when unknown. With device
                // totals of 1,000,000 before and 1,048,576 after, the size is 48,576 bytes,
                // counting all device traffic in that span.
                if(rxBytesBefore != -1L && rxBytesAfter != -1L) {
                    responseSize = rxBytesAfter - rxBytesBefore;

                } else {
                    responseSize = responseBody.contentLength();

                }

                // Lazily creates the shared a0.f_2 object, with a second check under the class
                // lock so concurrent first calls build only one.
                if(a0.f_2.d == null) {
                    synchronized (a0.f_2.class) {
                        if(a0.f_2.d == null) {
                            a0.f_2.d = new a0.f_2();
                        }
                    }

                }

                a0.f_2 transferStats = a0.f_2.d;
                transferStats.a(responseSize, requestDuration);

                com.bumptech.glide.d.W0(requestDuration, responseBody.contentLength());
            }

            return response;

        } catch (IOException ae) {
            throw new ANError(ae);
        }

    }
}
