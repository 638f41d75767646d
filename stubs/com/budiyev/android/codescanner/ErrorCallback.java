// Stand-in for code-scanner's ErrorCallback (no registry serves the library): hears a failure while decoding, on the main thread.
package com.budiyev.android.codescanner;

public interface ErrorCallback {
    void onError(Throwable thrown);
}
