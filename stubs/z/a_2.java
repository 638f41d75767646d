// Stand-in for Fast Android Networking's bitmap memory cache (no registry serves the library):
// an LRU cache whose size is counted in KiB, as app.request.BitmapCache sizes it.
package z;

import android.graphics.Bitmap;
import android.util.LruCache;

public class a_2 extends LruCache<String, Bitmap> {
    public a_2(int maxSizeKiB) {
        super(maxSizeKiB);
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return value.getByteCount() / 1024;
    }
}
