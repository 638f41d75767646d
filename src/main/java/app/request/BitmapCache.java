/*
 * Keeps one shared cache object, created on first use with a size derived from the heap limit,
 * together with two request maps, a pending runnable slot and a handler bound to the main looper.
 */
package app.request;

import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public final class BitmapCache {

    public static BitmapCache instance;
    /**
     * maxMemory is in bytes, so dividing by 1024 gives kibibytes, and one eighth of that is passed
     * to the cache: a 256 MiB heap gives 262144 / 8 = 32768.
     */
    public static final int cacheSize = ( (int) (Runtime.getRuntime().maxMemory() / 1024) ) / 8;

    public final z.a_2 memoryCache;
    public final HashMap pendingRequests = new HashMap();
    public final HashMap completedRequests = new HashMap();
    public Runnable pendingRunnable;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BitmapCache(z.a_2 cache) {
        new BitmapFactory.Options();

        memoryCache = cache;
    }

    public static BitmapCache getInstance() {
        // The second null check inside the lock stops two threads that both saw null from each
        // building an instance.
        if (instance == null) {
            synchronized (BitmapCache.class) {
                if (instance == null) {
                    instance = new BitmapCache(new z.a_2(cacheSize));
                }
            }
        }

        return instance;
    }
}
