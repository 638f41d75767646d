/*
 * Callback for ad load failures, reported either plainly or with an integer error code.
 */
package com.google.sdk_bmik;

public interface AdsStateCallback {

    void onLoadFail();

    void onLoadFailCode(int adError);
}
