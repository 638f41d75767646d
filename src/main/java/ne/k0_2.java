package ne;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * kotlinx.coroutines' Dispatchers under the merged name the code uses: a is the default
 * (CPU) dispatcher, b the IO dispatcher (database, files and network work in the callers).
 */
public final class k0_2 {
    public static final CoroutineDispatcher a = Dispatchers.getDefault();
    public static final CoroutineDispatcher b = Dispatchers.getIO();

    private k0_2() {
    }
}
