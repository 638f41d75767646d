/*
 * Adapts one target object to many callback interfaces from camera, input, billing, advertising
 * and media libraries, so one small class can be registered as any of these listeners. Each
 * instance pairs a target with an integer kind. Every callback casts the target to the type it
 * expects and forwards its arguments to a method on, or taking, that target. Callbacks with
 * several possible receivers switch on the kind, and any unlisted value falls to the default
 * branch. The only substantial logic is the purchase-update handler, which delivers, acknowledges
 * or restores purchases and reports errors.
 */
package androidx.camera.camera2.internal.compat.workaround;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;

import androidx.camera.camera2.interop.e;
import androidx.camera.core.impl.CameraRepository;
import androidx.camera.core.impl.LiveDataObservable;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.video.internal.audio.AudioSource;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import com.amazon.aps.ads.Aps;
import com.amazon.aps.ads.activity.ApsInterstitialActivity;
import com.amazon.aps.ads.listeners.ApsInitializationListener;
import com.amazon.aps.ads.util.ApsMraidHandler;
import com.amazon.aps.shared.util.ApsAsyncUtil;
import com.amazon.aps.shared.util.ApsResult;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.DTBMRAIDCloseButtonListener;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.applovin.exoplayer2.c.i_2;
import com.applovin.exoplayer2.e.p_2;
import com.applovin.exoplayer2.i.d_2;
import com.applovin.exoplayer2.m.m_2;
import com.applovin.impl.privacy.a.c_2;
import com.fyber.fairbid.common.concurrency.SettableFuture;
import com.fyber.fairbid.common.lifecycle.AdDisplay;
import com.fyber.fairbid.common.lifecycle.DisplayResult;
import com.fyber.fairbid.internal.Logger;
import com.fyber.fairbid.mediation.adapter.AdapterPool;
import com.fyber.fairbid.n7_2;
import com.fyber.fairbid.r7_2;
import com.fyber.fairbid.sdk.mediation.adapter.verve.VerveAdapter;
import com.fyber.fairbid.sdk.mediation.data.AdapterStatusRepository;
import com.fyber.fairbid.sdk.placements.WaterfallAuditResult;
import com.fyber.fairbid.sf_2;
import com.fyber.fairbid.ta_2;
import com.fyber.fairbid.wh;
import com.fyber.fairbid.x2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.ump.ConsentInformation;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.sdk_bmik.lf_2;
import com.google.sdk_bmik.wi;
import com.google.sdk_bmik.AdLog;

import scheduling.Controller;

import storage.StoreTask;
import storage.SearchTextBinding;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import billing.BillingListener;

import kotlin.jvm.internal.Intrinsics;

import net.pubnative.lite.sdk.HyBid;
import net.pubnative.lite.sdk.contentinfo.AdFeedbackActivity;
import net.pubnative.lite.sdk.contentinfo.AdFeedbackView;
import net.pubnative.lite.sdk.db.DBManager;
import net.pubnative.lite.sdk.db.OnDatabaseResetListener;
import net.pubnative.lite.sdk.mraid.MRAIDView;
import net.pubnative.lite.sdk.prefs.SessionImpressionPrefs;

import collections.CollectionUtils;
import collections.CollectionUtils2;
import rd.x;

import text.TextPattern;

/**
 * Both fields are final and no method keeps state of its own, so what each callback does depends
 * only on the kind and target given at construction.
 */
public final class a_2 implements CallbackToFutureAdapter.Resolver, InputConnectionCompat.OnCommitContentListener, ApsAsyncUtil.ApsExecutionListener, DTBMRAIDCloseButtonListener, ApsAsyncUtil.ApsReturnRunnable, com.applovin.exoplayer2.e.a_2.d, i_2.a_2, m_2.b_2.a_2, c_2.a_2, PurchasesUpdatedListener, SettableFuture.Listener, HyBid.InitialisationListener, Logger.a_2, execution.Action, MRAIDView.OnExpandCreativeFailListener, OnDatabaseResetListener, OnCompleteListener {

    /**
     * Selects the branch in callbacks that have several receivers. Its meaning differs per
     * interface: 17 routes onComplete(Object, Throwable) to the display-result handler, while
     * other callbacks have no case for it.
     */
    public final int b;
    /**
     * Receiver of every forwarded call. It must have the type that the invoked callback casts it
     * to, or that callback throws ClassCastException, so each kind must be created with the target
     * type its branch expects.
     */
    public final Object c;

    /**
     * Stores the pair as given without checking it, so a mismatched pair only fails when a
     * callback runs.
     */
    public a_2(Object obj, int kind) {
        this.b = kind;
        this.c = obj;
    }

    /**
     * Kind 25 passes the target to the overload taking a waterfall audit result. Every other kind
     * casts it to the other overload's parameter type, so the kind fixes the overload, not the
     * target's runtime class.
     */
    @Override
    public String a_6() {
        String onCommitContent;
        int kind = this.b;
        Object obj = this.c;
        switch (kind) {
            case 25:
                onCommitContent = wh.a((WaterfallAuditResult) obj);
                return onCommitContent;
            default:
                onCommitContent = wh.a((ta_2) obj);
                return onCommitContent;
        }
    }

    /**
     * Kinds 0 to 3 hand the completer to the camera workaround, camera repository, live-data
     * observable or future handler. Any other kind goes to the audio source. The delegate's return
     * value is passed back to the future adapter, which uses it as a debug label.
     */
    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        Object result;
        int kind = this.b;
        Object obj = this.c;
        switch (kind) {
            case 0:
                result = WaitForRepeatingRequestStart.a((WaitForRepeatingRequestStart) obj, completer);
                break;
            case 1:
                result = CameraRepository.a((CameraRepository) obj, completer);
                break;
            case 2:
                result = LiveDataObservable.d((LiveDataObservable) obj, completer);
                break;
            case 3:
                result = Futures.a((ListenableFuture) obj, completer);
                break;
            default:
                result = AudioSource.c((AudioSource) obj, completer);
                break;
        }
        return result;
    }

    @Override
    public Object execute() {
        // The controller's store must hold a search text binding, or the cast throws.
        SearchTextBinding searchTextBinding = (SearchTextBinding) ((Controller) this.c).store;
        // getClass() only serves as a null check here: a null binding throws NullPointerException
        // before any task is built.
        searchTextBinding.getClass();
        // The task is built from the binding itself and 0 and is queued through the binding's own
        // perform. The action always returns null.
        searchTextBinding.perform(new StoreTask(searchTextBinding, 0));
        return null;
    }

    /**
     * Returns the compat helper's answer for the target view as this listener's commit-content
     * result.
     */
    @Override
    public boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int flags, Bundle bundle) {
        return InputConnectionCompat.a((View) this.c, inputContentInfoCompat, flags, bundle);
    }

    /**
     * Kinds 0, 1 and 2 reach three different handlers on the same target type. Any other kind
     * treats the target as the other receiver type.
     */
    @Override
    public void onComplete(Task task) {
        int kind = this.b;
        Object obj = this.c;
        switch (kind) {
            case 0:
                lf_2.b((lf_2) obj, task);
                return;
            case 1:
                lf_2.c((lf_2) obj, task);
                return;
            case 2:
                lf_2.a((lf_2) obj, task);
                return;
            default:
                wi.a((wi) obj, task);
                return;
        }
    }

    /**
     * Kind 2 clears the database table. Any other kind clears the stored session impression
     * preferences instead.
     */
    @Override
    public void onDatabaseReset() {
        int kind = this.b;
        Object obj = this.c;
        switch (kind) {
            case 2:
                ((DBManager) obj).nukeTable();
                return;
            default:
                ((SessionImpressionPrefs) obj).nukePrefs();
                return;
        }
    }

    @Override
    public void onDefaultDisplayChanged(Display display) {
        m_2.a((m_2) this.c, display);
    }

    /**
     * The second argument is cast to an ad registration, so the task that completes must produce
     * that type.
     */
    @Override
    public void onExecutionCompleted(ApsResult apsResult, Object obj) {
        Aps.b((ApsInitializationListener) this.c, apsResult, (AdRegistration) obj);
    }

    /**
     * Kind 0 targets the feedback activity; any other kind targets the feedback view.
     */
    @Override
    public void onExpandFailed() {
        int kind = this.b;
        Object obj = this.c;
        switch (kind) {
            case 0:
                AdFeedbackActivity.a((AdFeedbackActivity) obj);
                return;
            default:
                AdFeedbackView.a((AdFeedbackView) obj);
                return;
        }
    }

    @Override
    public void onFlowCompleted(com.applovin.impl.privacy.a.a_2 flowResult) {
        c_2.d((c_2) this.c, flowResult);
    }

    /**
     * Passes the initialisation flag unchanged to the adapter target.
     */
    @Override
    public void onInitialisationFinished(boolean initialized) {
        VerveAdapter.a((VerveAdapter) this.c, initialized);
    }

    /**
     * Branches on the billing result's response code, with the listener target receiving every
     * outcome.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List list) {
        BillingListener listener = (BillingListener) this.c;
        int currentState = BillingListener.state;
        // These Kotlin checks throw at once if the target or the result is null. The purchase list
        // itself may be null, which the success branch tolerates.
        Intrinsics.checkNotNullParameter(listener, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        int responseCode = billingResult.getResponseCode();
        switch (responseCode) {
            // In the billing library, code 0 means OK and purchase state 1 means purchased.
            // Acknowledged purchases are delivered; unacknowledged ones are sent for
            // acknowledgement first; purchases in other states are ignored.
            case 0:
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        Purchase purchase = (Purchase) it.next();
                        Intrinsics.checkNotNullExpressionValue(purchase, "purchase");
                        if (purchase.getPurchaseState() == 1) {
                            if (purchase.isAcknowledged()) {
                                listener.deliverPurchase(purchase);
                            } else {
                                // The acknowledgement parameters carry only the purchase token.
                                // The callback built from the listener and the purchase runs when
                                // the billing service answers.
                                AcknowledgePurchaseParams build = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                                Intrinsics.checkNotNullExpressionValue(build, "newBuilder()\n           \u2026                 .build()");
                                BillingClient billingClient = listener.billingClient;
                                // With no billing client, the acknowledgement is skipped, and the
                                // purchase is neither acknowledged nor delivered by this call.
                                if (billingClient != null) {
                                    billingClient.acknowledgePurchase(build, new e(16, listener, purchase));
                                }
                            }
                        }
                    }
                    break;
                }
                break;
            // Codes 1 to 6 share one report: errorCodeFor maps the code, and the result's debug
            // message becomes the throwable text.
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                listener.reportError(BillingListener.errorCodeFor(responseCode), new Throwable(billingResult.getDebugMessage()));
                break;
            // Code 7 (item already owned) first tries to rebuild ownership from the last saved
            // purchase string, then still reports the error.
            case 7:
                String string = listener.loadString(listener.getPreferencesBaseKey() + ".purchase.last.v2_6", null);
                // A null or empty saved string leads to restorePurchase(null) instead of parsing.
                if (TextUtils.isEmpty(string)) {
                    listener.restorePurchase(null);
                } else {
                    // Example: if the split yields a, b, "", "", the backward scan stops at b.
                    // Trimming keeps a and b, and the field at index 1 is b.
                    List split = new TextPattern(":").split(string);
                    Collection parts = x.b;
                    if (!split.isEmpty()) {
                        // Keep entries up to the last non-empty one
                        ListIterator iterator = split.listIterator(split.size());
                        while (iterator.hasPrevious()) {
                            if (((String) iterator.previous()).length() != 0) {
                                // After previous(), nextIndex() equals the index just returned.
                                // Adding 1 turns it into a count that includes the last non-empty
                                // entry, so takeFirst(split, 2) in the example.
                                parts = CollectionUtils2.takeFirst(split, iterator.nextIndex() + 1);
                                break;
                            }
                        }
                    }
                    // With fewer than two fields left, the lookup gives null, and the empty string
                    // is passed to onProductOwned instead.
                    String str = (String) CollectionUtils.elementOrNull(1, parts.toArray(new String[0]));
                    if (str == null) {
                        str = "";
                    }
                    listener.onProductOwned(str, null);
                    // Clears any pending purchase once ownership has been recorded from storage.
                    listener.setPendingPurchase(null);
                }
                listener.reportError(BillingListener.errorCodeFor(responseCode), new Throwable(billingResult.getDebugMessage()));
                break;
            // Code 8 and every unlisted code report the error exactly as codes 1 to 6 do.
            case 8:
                listener.reportError(BillingListener.errorCodeFor(responseCode), new Throwable(billingResult.getDebugMessage()));
                break;
            default:
                listener.reportError(BillingListener.errorCodeFor(responseCode), new Throwable(billingResult.getDebugMessage()));
                break;
        }
    }

    /**
     * Kind 11 passes the buffer to the static handler with the target. Other kinds call the
     * target's own releaseOutputBuffer. Both casts expect the same buffer subtype, so another
     * subtype throws.
     */
    @Override
    public void releaseOutputBuffer(i_2 outputBuffer) {
        int kind = this.b;
        Object obj = this.c;
        switch (kind) {
            case 11:
                com.applovin.exoplayer2.i.c_2.a((com.applovin.exoplayer2.i.c_2) obj, (com.applovin.exoplayer2.i.k_2) outputBuffer);
                return;
            default:
                ((d_2) obj).releaseOutputBuffer((com.applovin.exoplayer2.i.k_2) outputBuffer);
                return;
        }
    }

    /**
     * Returns whatever the async helper gives for the target when the runnable is executed.
     */
    @Override
    public Object run() {
        return ApsAsyncUtil.e(this.c);
    }

    /**
     * Delegates the timestamp unchanged to the target's an method and returns its result.
     */
    @Override
    public long timeUsToTargetTime(long timeUs) {
        return ((p_2) this.c).an(timeUs);
    }

    /**
     * Kind 7 targets the interstitial activity; any other kind targets the MRAID handler.
     */
    @Override
    public void useCustomButtonUpdated() {
        int kind = this.b;
        Object obj = this.c;
        switch (kind) {
            case 7:
                ApsInterstitialActivity.c((ApsInterstitialActivity) obj);
                return;
            default:
                ApsMraidHandler.e((ApsMraidHandler) obj);
                return;
        }
    }

    /**
     * Kinds 18 and 22 share the default branch with every unlisted kind. The result is cast by
     * kind to a display result, Boolean, list, Void or the default result type, and the error is
     * passed through unchanged.
     */
    @Override
    public void onComplete(Object obj, Throwable error) {
        int kind = this.b;
        Object target = this.c;
        switch (kind) {
            case 17:
                AdDisplay.a((AdDisplay) target, (DisplayResult) obj, error);
                return;
            case 18:
            case 22:
            default:
                wh.a((wh) target, (ta_2) obj, error);
                return;
            case 19:
                AdapterPool.b((AdapterPool) target, (Boolean) obj, error);
                return;
            case 20:
                n7_2.a((n7_2) target, (x2) obj, error);
                return;
            case 21:
                r7_2.a((r7_2) target, (Void) obj, error);
                return;
            case 23:
                AdapterStatusRepository.a((AdapterStatusRepository) target, (List) obj, error);
                return;
            case 24:
                sf_2.a((sf_2) target, (Boolean) obj, error);
                return;
        }
    }
}
