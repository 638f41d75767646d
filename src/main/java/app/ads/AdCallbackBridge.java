/*
 * Gathers many unrelated callback and helper interfaces into one class. The kind field picks its
 * behaviour, and the single target object is cast to whatever type the called method needs. Pangle
 * ad events switch on kind and go to the mediation callback held by the app-open, interstitial,
 * native or rewarded ad in target; VAST view events go to the VastActivity in target and its
 * listener; Facebook media-view completion goes to the native ad's callback. Other methods copy a
 * stream to a file through a pooled buffer, decode base64 image data URLs, check required method
 * arguments, create SHA-256 digests, pick a loader and turn window insets into padding. A target
 * that does not match the method being called fails with ClassCastException.
 */
package app.ads;

import android.app.Activity;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import loading.ChipDelegate;
import loading.DataDecoder;
import loading.IndexedLoader;
import loading.LoaderFactory;
import loading.MultiLoaderFactory;

import loaders.WrappedLoader;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener;
import com.explorestack.iab.vast.activity.VastActivity;
import com.explorestack.iab.vast.activity.VastView;
import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.google.ads.mediation.facebook.rtb.FacebookRtbNativeAd;
import com.google.ads.mediation.pangle.PangleConstants;
import com.google.ads.mediation.pangle.PangleMediationAdapter;
import com.google.ads.mediation.pangle.renderer.PangleAppOpenAd;
import com.google.ads.mediation.pangle.renderer.PangleInterstitialAd;
import com.google.ads.mediation.pangle.renderer.PangleNativeAd;
import com.google.ads.mediation.pangle.renderer.PangleRewardedAd;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.button.ToggleGroupListener;
import com.google.android.material.internal.RelativePadding;
import com.google.android.material.internal.ViewStateListener;
import com.google.android.material.internal.WindowInsetsHandler;
import com.google.gson.Gson;

import io.bidmachine.ads.networks.vast.VastAdListener;

import ui.DialogActivity;

import reward.Options;

import paths.PathMapper;

import filters.NameFilter;

import encoding.DataEncoder;
import encoding.EncodeOptions;

import arrays.ArrayPool;

import vast.VastRequest;
import vast.VastViewListener;

import clicks.ClickCallback;

import errors.ShowError;

import pools.ObjectFactory;

import digest.DigestContainer;
import digest.DigestPool;

import lists.ListedNames;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

public final class AdCallbackBridge
        implements PathMapper,
        NameFilter,
        DataDecoder,
        LoaderFactory,
        DataEncoder,
        DialogActivity,
        VastViewListener,
        MediaViewListener,
        ObjectFactory,
        PAGAppOpenAdInteractionListener,
        PAGInterstitialAdInteractionListener,
        PAGNativeAdInteractionListener,
        PAGRewardedAdInteractionListener,
        WindowInsetsHandler,
        ToggleGroupListener,
        ViewStateListener {
    /**
     * Untyped partner object whose meaning depends on kind; methods that use it cast it to
     * ArrayPool, VastActivity, a Pangle renderer, FacebookRtbNativeAd or AdCallbackBridge without
     * checking.
     */
    public Object target;
    /**
     * Selects the branch in the switch-based methods: 19, 20 and 21 pick the app-open,
     * interstitial and native Pangle ad, any other value falls through to the rewarded ad, and 10
     * picks the indexed loader in createLoader.
     */
    public int kind;

    /**
     * Stores the Gson as target with kind 1.
     */
    public AdCallbackBridge(Gson gson) {
        this.kind = 1;
        this.target = gson;
    }


    /**
     * Accepts only strings that start with "data:image" and whose header before the first comma
     * ends in ";base64". For example, "data:image/png;base64,..." passes, while
     * "data:image/png,..." fails the header check. Everything after the comma is decoded with
     * Base64.DEFAULT, which throws IllegalArgumentException on malformed input, and the bytes are
     * wrapped in an in-memory stream.
     */
    public static ByteArrayInputStream decodeImageDataUrl(String dataUrl) {
        if (!dataUrl.startsWith("data:image")) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }

        int commaIndex = dataUrl.indexOf(',');
        if (commaIndex == -1) {
            throw new IllegalArgumentException("Missing comma in data URL.");
        }

        String metadata = dataUrl.substring(0, commaIndex);
        if (!metadata.endsWith(";base64")) {
            throw new IllegalArgumentException("Not a base64 image data URL.");
        }

        String base64Data = dataUrl.substring(commaIndex + 1);
        byte[] imageBytes = Base64.decode(base64Data, Base64.DEFAULT);

        return new ByteArrayInputStream(imageBytes);
    }

    @Override
    public final String stripPrefix(String assetLoc) {
        // Drops the first 16 characters without checking the input; a shorter string throws
        // StringIndexOutOfBoundsException.
        return assetLoc.substring(16);
    }

    @Override
    final public boolean isListed(String path) {
        // True only for an exact match in ListedNames.entries; the path is not normalised first.
        return ListedNames.entries.contains(path);
    }

    /**
     * Adds the system window insets to the given padding object in place and applies it relative
     * to layout direction. In LTR the left inset goes to start and the right inset to end; in RTL
     * they swap, so a right inset of 48 adds 48 to start. Top padding is left as is, and the
     * insets are returned unconsumed.
     */
    @Override
    public WindowInsetsCompat applyInsetPadding(View view, WindowInsetsCompat insets, RelativePadding padding) {
        padding.bottom += insets.getSystemWindowInsetBottom();

        final int layoutDirection = ViewCompat.getLayoutDirection(view);
        final boolean isLtr = layoutDirection != ViewCompat.LAYOUT_DIRECTION_RTL;

        final int systemWindowInsetLeft = insets.getSystemWindowInsetLeft();
        final int systemWindowInsetRight = insets.getSystemWindowInsetRight();

        padding.start += isLtr ? systemWindowInsetLeft : systemWindowInsetRight;
        padding.end += isLtr ? systemWindowInsetRight : systemWindowInsetLeft;

        ViewCompat.setPaddingRelative(view, padding.start, padding.top, padding.end, padding.bottom);

        return insets;
    }

    @Override
    public boolean writeStreamToFile(Object object, File file, EncodeOptions options) {
        boolean success = true;
        InputStream is = (InputStream) object;
        // Borrows a 64 KiB buffer from the ArrayPool in target; the finally block puts it back on
        // every path, including a failed write.
        byte[] buffer = (byte[]) ((ArrayPool) target).get(byte[].class, 65536);
        FileOutputStream fos = null;

        try {
            // Opening the file is inside the try, so a FileNotFoundException also yields false
            // instead of propagating.
            fos = new FileOutputStream(file);
            int bytesRead;
            // Copies until read returns -1; the input stream is never closed here, so the caller
            // keeps ownership of it.
            while ((bytesRead = is.read(buffer)) != -1) {
                fos.write(buffer, 0, bytesRead);
            }
            fos.close();
        } catch (IOException e) {
            success = false;
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            // fos is still null if the file never opened, so only an opened stream is closed.
            if (null != fos) {
                try {
                    fos.close();
                } catch (IOException ignore) {
                    // ignore
                }
            }
            ((ArrayPool) target).put(buffer);
        }
        return success;
    }

    /**
     * Returns false only when a known method lacks a required key: the read methods need "path",
     * and the write methods need "path" and "data". Unknown method names pass, and a null method
     * throws NullPointerException from the string switch.
     */
    @Override
    public boolean checkMethodArgs(String method, HashMap args) {
        switch (method)
        {
            case "readFile":
            case "readDefaults":
                return args.containsKey("path");
            case "writeFile":
            case "writeDefaults":
                return args.containsKey("path") && args.containsKey("data");
        }

        return true;
    }

    /**
     * Stores kind and target as given; the toggle-group and int constructors build on it.
     */
    public AdCallbackBridge(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 11 bridge: this bridge, which implements ObjectFactory through createDigest, is handed
     * to a new DigestPool that becomes target.
     */
    public AdCallbackBridge() {
        this.kind = 11;
        this.target = new DigestPool(this);
    }

    /**
     * Picks target from the kind. 13 wraps a fresh no-arg bridge (kind 11 over a DigestPool), 23
     * sets null explicitly, and 27 leaves the field at its default null. Any other kind gets a
     * kind 9 bridge whose target points back to this one; for example, new AdCallbackBridge(10)
     * yields a loader-creating bridge over a kind 9 partner.
     */
    public AdCallbackBridge(int _kind) {
        this.kind = _kind;
        if (_kind == 13) {
            this.target = new AdCallbackBridge();
        } else if (_kind == 23) {
            this.target = null;
        } else if (_kind != 27) {
            this.target = new AdCallbackBridge(this, 9);
        }
    }

    /**
     * Toggle groups are stored with kind 25.
     */
    public AdCallbackBridge(MaterialButtonToggleGroup toggle) {
        this(toggle, 25);
    }

    /**
     * Forwards a click to the ad's mediation callback when one is set. Kinds 19, 20 and 21 pick
     * app-open, interstitial and native; every other kind is treated as rewarded, so target must
     * match or the cast throws.
     */
    @Override
    public final void onAdClicked() {
        switch(this.kind) {
            case 19:
                MediationAdCallback pga = ((PangleAppOpenAd) this.target).adCallback;
                if (pga != null) {
                    pga.reportAdClicked();
                }
                return;
            case 20:
                MediationAdCallback pia = ((PangleInterstitialAd) this.target).adCallback;
                if (pia != null) {
                    pia.reportAdClicked();
                }
                return;
            case 21:
                MediationAdCallback pna = ((PangleNativeAd) this.target).adCallback;
                if (pna != null) {
                    pna.reportAdClicked();
                }
                return;
            default:
                MediationAdCallback pra = ((PangleRewardedAd) this.target).adCallback;
                if (pra != null) {
                    pra.reportAdClicked();
                }
        }
    }

    /**
     * Reports closing for app-open, interstitial and rewarded ads; the native kind 21 ignores
     * dismissal.
     */
    @Override
    public final void onAdDismissed() {
        switch(this.kind) {
            case 19:
                MediationAdCallback pga = ((PangleAppOpenAd) this.target).adCallback;
                if (pga != null) {
                    pga.onAdClosed();
                }
                return;
            case 20:
                MediationAdCallback pia = ((PangleInterstitialAd) this.target).adCallback;
                if (pia != null) {
                    pia.onAdClosed();
                }
                return;
            case 21:
                return;
            default:
                MediationAdCallback pra = ((PangleRewardedAd) this.target).adCallback;
                if (pra != null) {
                    pra.onAdClosed();
                }
        }
    }

    /**
     * Full-screen ads report opened and impression together, while native (21) reports only the
     * impression; nothing is reported while the callback is null.
     */
    @Override
    public final void onAdShowed() {
        switch(this.kind) {
            case 19:
                MediationAdCallback pga = ((PangleAppOpenAd) this.target).adCallback;
                if (pga != null) {
                    pga.onAdOpened();
                    ((PangleAppOpenAd) this.target).adCallback.reportAdImpression();
                }
                return;
            case 20:
                MediationAdCallback pia = ((PangleInterstitialAd) this.target).adCallback;
                if (pia != null) {
                    pia.onAdOpened();
                    ((PangleInterstitialAd) this.target).adCallback.reportAdImpression();
                }
                return;
            case 21:
                MediationAdCallback pna = ((PangleNativeAd) this.target).adCallback;
                if (pna != null) {
                    pna.reportAdImpression();
                }
                return;
            default:
                MediationAdCallback pra = ((PangleRewardedAd) this.target).adCallback;
                if (pra != null) {
                    pra.onAdOpened();
                    ((PangleRewardedAd) this.target).adCallback.reportAdImpression();
                }
        }
    }

    /**
     * Each call makes a new SHA-256 MessageDigest inside a DigestContainer; the checked
     * NoSuchAlgorithmException is rethrown unchecked.
     */
    @Override
    public final Object createDigest() {
        try {
            return new DigestContainer(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException((Throwable)e);
        }
    }



    /**
     * Ignores loadProvider and builds over target, which must be an AdCallbackBridge: kind 10 gets
     * an IndexedLoader with 1, and any other kind gets a WrappedLoader.
     */
    @Override
    public final ChipDelegate createLoader(MultiLoaderFactory loadProvider) {
        switch(this.kind) {
            case 10:
                return new IndexedLoader((AdCallbackBridge)this.target, 1);
            default:
            return new WrappedLoader((AdCallbackBridge)this.target);
        }
    }

    /**
     * VAST callbacks treat target as the hosting VastActivity and pass events to its listener only
     * when one is attached; clicks, completion and shows also pass the activity itself.
     */
    @Override
    public void onClick(VastView view, VastRequest request, ClickCallback callback, String url) {
        VastActivity vastAdActivity = ((VastActivity) this.target);
        if (vastAdActivity.listener != null) {
            vastAdActivity.listener.onVastClick((VastActivity) target, request, callback, url);
        }
    }

    @Override
    public void onComplete(VastView view, VastRequest request) {
        VastActivity vastAdActivity = ((VastActivity) this.target);
        if (vastAdActivity.listener != null) {
            vastAdActivity.listener.onVastComplete((VastActivity) target, request);
        }
    }

    /**
     * Facebook media-view events other than completion are ignored.
     */
    @Override
    public void onEnterFullscreen(MediaView view) {

    }

    @Override
    public void onExitFullscreen(MediaView view) {

    }

    /**
     * Finishing goes straight to the activity, without checking for a listener.
     */
    @Override
    public void onFinish(VastView view, VastRequest request, boolean finished) {
        ((VastActivity) target).finishAd(request, finished);
    }

    @Override
    public void onFullscreenBackground(MediaView view) {

    }

    @Override
    public void onFullscreenForeground(MediaView view) {

    }

    /**
     * A non-negative preferredOrientation on the request overrides the requested value; 1 and 2
     * then map to the constants noted below, and anything else maps to 4. For example, preferred
     * -1 with requested 2 gives 6, while preferred 1 gives 7 whatever was requested.
     */
    @Override
    public void onOrientationRequested(VastView view, VastRequest request, int orientation) {
        int q = request.preferredOrientation;
        if (q > -1) {
            orientation = q;
        }
        Activity activity = (VastActivity) target;
        // 7: sensor portrait, 6: sensor landscape, 4: sensor
        activity.setRequestedOrientation(orientation == 1 ? 7 : orientation == 2 ? 6 : 4);
    }

    @Override
    public void onPause(MediaView view) {

    }

    @Override
    public void onPlay(MediaView view) {

    }

    /**
     * Show failures reach the listener without the activity argument.
     */
    @Override
    public void onShowFailed(VastView view, VastRequest request, ShowError error) {
        final VastAdListener listener = ((VastActivity) target).listener;
        if (listener != null) {
            listener.onVastShowFailed(request, error);
        }
    }

    @Override
    public void onShown(VastView view, VastRequest request) {
        VastActivity vastAdActivity = ((VastActivity) this.target);
        if (vastAdActivity.listener != null) {
            vastAdActivity.listener.onVastShown((VastActivity) target, request);
        }
    }

    @Override
    public void onVolumeChange(MediaView view, float volume) {

    }

    /**
     * Completion of the Facebook media view is relayed as video completion to the native ad's
     * callback when one is set.
     */
    @Override
    public void onComplete(MediaView view) {
        FacebookRtbNativeAd facebookNativeAd = (FacebookRtbNativeAd) this.target;
        if (facebookNativeAd.adCallback != null) {
            facebookNativeAd.adCallback.onVideoComplete();
        }
    }
    /**
     * Wraps the Pangle reward item in an Options of kind 23 with this bridge and hands it to the
     * rewarded ad callback, if any; target is cast to PangleRewardedAd whatever kind is.
     */
    @Override
    public void onUserEarnedReward(PAGRewardItem rewardItem) {
        Options earnedUserReward = new Options(this, rewardItem, 23);
        MediationRewardedAdCallback pra = ((PangleRewardedAd) this.target).adCallback;
        if (pra != null) {
            pra.onUserEarnedReward(earnedUserReward);
        }
    }

    /**
     * A failed reward is only logged at debug level under the adapter tag; no callback is told.
     */
    @Override
    public void onUserEarnedRewardFail(int code, String message) {
        AdError error = PangleConstants.createSdkError(
                code,
                String.format("Failed to reward user: %s", message));
        Log.d(PangleMediationAdapter.TAG, error.toString());
    }
}
