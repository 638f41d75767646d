package com.elrotra.gpsmapcamera.geotagging.gpscamera.other;

import android.app.Activity;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.google.sdk_bmik.CoreController2;
import com.meltato.android.sdk.model.dto.SdkRemoteConfigDto;
import com.meltato.android.sdk.widgets.IkmWidgetAdView;

import app.controller.CoreController;
import callbacks.AdsShowCallback;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * The app's entry to the ad SDK (interstitial, banner, remote config, the show-ads flag) and a few
 * Kotlin Result and Glide helpers, under one name (R8 had put it in kotlin.jvm.internal as m_2, a
 * package that the host loads outside the app, so it stands here). Each member hands on to the
 * class that does the work.
 */
public class AdManager {

    /**
     * Whether a click that may be followed by an interstitial goes through showInterstitial (true)
     * or straight on (false). Nothing in the app sets it; showInterstitial's show declines by
     * itself (premium user, no config for the place, no network) and then runs the callback.
     */
    public static boolean interstitialOnClick = true;

    /** Shows the interstitial for place; callback receives true once it is dismissed or fails. */
    public static void showInterstitial(Activity activity, String place, String track, Function1<? super Boolean, ?> callback) {
        CoreController controller = CoreController.Companion.getInstance();
        AdsShowCallback listener = new AdsShowCallback() {
            @Override
            public void onAdReady(int priority) {
            }

            @Override
            public void onAdsShowed(int priority, String adFormat) {
                setShowAdsEnabled(false);
            }

            @Override
            public void onAdsShowFail(int errorCode) {
                callback.invoke(true);
            }

            @Override
            public void onAdsDismiss() {
                callback.invoke(true);
            }
        };
        BuildersKt.launch(controller.adsScope(), Dispatchers.getMain(), CoroutineStart.DEFAULT,
                (scope, continuation) -> controller.showFullAds(activity, place, track, listener, continuation));
    }

    /** Loads the banner for place into adsView. */
    public static void showBanner(Activity activity, IkmWidgetAdView adsView, String place, String track) {
        adsView.showBannerAds(place, track, null);
    }

    /** The remote-config value for key, or null when the key is unknown. */
    public static String remoteConfigValue(String key) {
        Object dto = CoreController.Companion.getInstance().getRemoteConfigData().get(key);
        return dto instanceof SdkRemoteConfigDto ? ((SdkRemoteConfigDto) dto).getValue() : null;
    }

    /** Sets the SDK's flag that lets an ad be shown now (CoreController2.showAdsEnabled). */
    public static void setShowAdsEnabled(boolean enabled) {
        CoreController2.showAdsEnabled = enabled;
    }

    /** Throws the exception a failed Kotlin Result holds. */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** A failed Kotlin Result holding throwable. */
    public static Object createFailure(Throwable throwable) {
        return kotlin.ResultKt.createFailure(throwable);
    }

    /** The image type of stream, read by Glide's header parsers. */
    public static ImageHeaderParser.ImageType imageType(ArrayPool arrayPool, InputStream stream, List<ImageHeaderParser> parsers) throws IOException {
        return ImageHeaderParserUtils.getType(parsers, stream, arrayPool);
    }
}
