// Stand-in for code-scanner's DecodeCallback (no registry serves the library): hears each decoded code, on the main thread.
package com.budiyev.android.codescanner;

import com.google.zxing.Result;

public interface DecodeCallback {
    void onDecoded(Result result);
}
