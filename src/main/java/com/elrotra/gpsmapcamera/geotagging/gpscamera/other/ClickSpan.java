/*
 * Makes a link span open its URL in another app when clicked, and draws it with the default link
 * look. The click builds an ACTION_VIEW intent from the span's URL and starts it from the stored
 * Context. Only kind 0 is set up by the constructor shown; other kinds do nothing on click.
 */
package com.elrotra.gpsmapcamera.geotagging.gpscamera.other;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 holds a Context and a URLSpan (R8 merged a DivKit span into this class as kind 1;
 * its classes are not in this project, so it is left out).
 */
public final class ClickSpan extends ClickableSpan {
    /**
     * Picks the behaviour in onClick and updateDrawState; the constructor shown always sets 0.
     */
    public final int kind;
    public final Object context;
    public final Object span;

    public ClickSpan(Context context, URLSpan span) {
        kind = 0;
        this.context = context;
        this.span = span;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object span = this.span;
        Object context = this.context;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "view");
                // The outer catch logs any other failure instead of letting it crash the click,
                // such as a null URL rejected by the check below.
                try {
                    Context context2 = (Context) context;

                    String url = ((URLSpan) span).getURL();
                    Intrinsics.checkNotNullExpressionValue(url, "getURL(...)");
                    Intrinsics.checkNotNullParameter(context2, "receiver$0");
                    try {
                        // ACTION_VIEW lets the system pick a handler for the URL, for example a
                        // browser for an http link; if none matches, startActivity throws
                        // ActivityNotFoundException, which is logged.
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        context2.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
        }
    }

    @Override
    public final void updateDrawState(TextPaint paint) {
        switch (kind) {
            case 0:
                // Kind 0 keeps ClickableSpan's default styling: link colour and underline.
                super.updateDrawState(paint);
                return;
            default:
                // Other kinds only check paint and leave it unchanged.
                Intrinsics.checkNotNullParameter(paint, "ds");
        }
    }
}
