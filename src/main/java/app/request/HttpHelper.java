package app.request;

import android.net.TrafficStats;

import com.androidnetworking.error.ANError;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import if_.c0_2;
import if_.d0_2;
import if_.f0_2;
import if_.g0_2;
import if_.m0_2;
import if_.q0;
import if_.v_2;
import if_.w_2;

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

    public static d0_2 client;

    static {
        d0_2 client = HttpHelper.client;

        if(client == null) {
            d0_2 baseClient = new d0_2();

            c0_2 builder = new c0_2(baseClient);
            builder.a(60L, TimeUnit.SECONDS);
            builder.b(60L, TimeUnit.SECONDS);
            builder.A = jf.a_2.b(60L, TimeUnit.SECONDS);
            client = new d0_2(builder);
        }

        HttpHelper.client = client;
    }

    /**
     * The User-Agent is set before the custom headers are applied. It is checked again afterwards
     * because applying them can drop it.
     */
    public static void addHeaders(f0_2 request, a0.e apiCall) {
        String userAgent = apiCall.q;

        if(userAgent != null) {
            request.a("User-Agent", userAgent);
        }

        v_2 headers = new v_2();

        // A failure while copying is printed and swallowed. Entries copied before it are still
        // applied. Null value lists are skipped, and every value in a list is added under the same
        // key, so a key can repeat.
        try {
            HashMap headersMap = apiCall.d;

            if (headersMap != null) {

                for (Map.Entry entry : (Set<Map.Entry>) headersMap.entrySet()) {
                    String key = (String) entry.getKey();
                    List value = (List) entry.getValue();

                    if (value != null) {

                        for (String header : (List<String>) value) {
                            headers.a(key, header);
                        }

                    }

                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        w_2 h = headers.d();

        request.d(h);

        // Re-add the user agent if the custom headers replaced it
        if(apiCall.q != null)  {
            String agent = "User-Agent";

            // The name lookup uses the comparator from le.k_2.V1(), not plain string equality.
            TreeSet set = new TreeSet(le.k_2.V1());

            int index = 0;
            // h.b holds two slots per header. With 6 slots the loop reads names c(0) to c(2).
            int length = h.b.length / 2;

            while (index < length) {
                set.add(h.c(index));

                index++;
            }

            Set unmodifiable = Collections.unmodifiableSet(set);
            Intrinsics.checkNotNullExpressionValue(unmodifiable, "unmodifiableSet(result)");

            if(!unmodifiable.contains(agent)) {
                request.a(agent, apiCall.q);
            }
        }

    }

    /**
     * Always sends a GET with no body. The call is stored on apiCall.h before it runs. An
     * IOException is wrapped in ANError; other exceptions pass through unchanged.
     */
    public static m0_2 execute(a0.e apiCall) throws ANError {

        try {
            f0_2 build = new f0_2();
            build.g(apiCall.e());

            HttpHelper.addHeaders(build, apiCall);

            build.e("GET", null);
            g0_2 request = build.b();

            apiCall.h = HttpHelper.client.a(request);

            // The timing covers only the execute call, not the request building above.
            long requestStartTime = System.currentTimeMillis();
            long rxBytesBefore = TrafficStats.getTotalRxBytes();

            m0_2 response = FirebasePerfOkHttpClient.execute(apiCall.h);
            long requestDuration = System.currentTimeMillis() - requestStartTime;

            if (response.j == null) {
                long rxBytesAfter = TrafficStats.getTotalRxBytes();

                q0 responseBody = response.h;

                long responseSize;

                // TrafficStats returns -1 when counting is unsupported. In that case the size
                // falls back to the body's contentLength.
                if(rxBytesBefore != -1L && rxBytesAfter != -1L) {
                    responseSize = rxBytesAfter - rxBytesBefore;

                } else {
                    responseSize = responseBody.contentLength();

                }

                // The shared a0.f_2 is created on first use; the null check is repeated under its
                // class lock.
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
