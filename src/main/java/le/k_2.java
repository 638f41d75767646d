package le;

import kotlin.text.StringsKt;

/**
 * The Kotlin text helpers that the SDK's code calls under this merged name (AdsTracker,
 * GamInterstitialLoadCallback, NativeAdLoader2), forwarded to the Kotlin standard library.
 */
public final class k_2 {
    private k_2() {
    }

    /** isBlank: true when the text is empty or holds only whitespace. */
    public static boolean c2(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** trim: the text without leading and trailing whitespace. */
    public static CharSequence H2(CharSequence text) {
        return StringsKt.trim(text);
    }
}
