/*
 * Receives the result of a bitmap load and, on both failure and success, hands follow-up work to
 * t9.a_2.W0 in the holder's scope, carrying the same params map and extras bundle.
 */
package com.google.sdk_bmik;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import java.util.Map;

public final class BitmapLoadTarget extends m1.c_2 {
    public final AppContextHolder holder;
    public final Map params;
    public final Bundle extras;

    public BitmapLoadTarget(AppContextHolder holder, Map params, Bundle bundle) {
        this.holder = holder;
        this.params = params;
        this.extras = bundle;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        // On failure the work is a SendEventAction, which gets no bitmap.
        t9.a_2.W0(this.holder.scope, null, 0, new SendEventAction(this.holder, this.params, this.extras, null), 3);
    }

    @Override
    public final void onResourceReady(Object obj, n1.a_2 transition) {
        // The resource arrives as Object; this cast throws ClassCastException if the load produced
        // anything other than a Bitmap.
        Bitmap bitmap = (Bitmap) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bitmap, "resource");
        t9.a_2.W0(this.holder.scope, null, 0, new BitmapStoreCoroutine(this.holder, this.params, bitmap, this.extras, null), 3);
    }
}
