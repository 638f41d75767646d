/*
 * Records each call in a concurrent set of active calls, gives it a number from an atomic counter
 * and submits it to one of two executors held by a shared b0.c_2 object. getInstance creates one
 * dispatcher on first use.
 */
package app.request;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class RequestDispatcher {

    public static RequestDispatcher instance;

    public final AtomicInteger sequence = new AtomicInteger();
    public final Set activeRequests = Collections.newSetFromMap(new ConcurrentHashMap());

    public static RequestDispatcher getInstance() {
        // The second null check inside the lock stops two threads that both saw null from each
        // creating a dispatcher.
        if(instance == null) {

            synchronized (RequestDispatcher.class) {
                if(instance == null) {
                    instance = new RequestDispatcher();
                }
            }

        }

        return instance;
    }

    public final void submit(a0.e apiCall) {
        try {
            // Failures in either step are printed rather than rethrown, so a failed add still lets
            // the call be numbered and submitted.
            activeRequests.add(apiCall);

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // incrementAndGet starts from 1, so the first call submitted gets 1 and the next gets
            // 2.
            apiCall.b = sequence.incrementAndGet();

            // A call whose s equals 4 goes to executor b, and any other value goes to a. The value
            // returned by submit is kept on the call in g.
            if(apiCall.s == 4) {
                apiCall.g = b0.c_2.a().a.b.submit(new RequestTask(apiCall));

            } else {
                apiCall.g = b0.c_2.a().a.a.submit(new RequestTask(apiCall));

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
