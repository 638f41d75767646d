package app.dispatch;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.meltato.android.sdk.activity.IkmInterAdActivity;
import com.meltato.android.sdk.activity.IkmLoadingAdActivity;
import com.meltato.android.sdk.activity.IkmOpenAdActivity;
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout;
import com.fyber.fairbid.zj;
import com.google.android.material.datepicker.y_2;
import com.google.android.material.textfield.i_2;
import com.google.android.material.textfield.t_2;
import com.google.sdk_bmik.d7_2;
import com.google.sdk_bmik.p00;
import com.google.sdk_bmik.vw;
import com.inmobi.media.i9_2;
import com.inmobi.media.s4_2;
import com.inmobi.media.u7;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.ChangeCompassActivity;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.HomeScreenNew;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.QrResultScreen;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.SearchLocationScreen;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.fragment.PlayerFragment;
import com.ogury.ed.internal.r1_2;
import com.yandex.mobile.ads.features.debugpanel.ui.IntegrationInspectorActivity;

import json.fields.DivMenuItem;

import java.util.List;

import app.binding.SearchListBinding;

import listener.AdsCallback2;
import callbacks.AdsShowCallback;

import dialogs.BottomSheetDialogHolder;

import host.LifecycleHost;

import menus.DivPopupBinding;
import menus.MenuItemClickListener;
import menus.ResolverHolder;

import kotlin.jvm.internal.Intrinsics;

import ne.k0_2;

import popup.PopupHolder;

import state.Controller;
import state.StateMutator;

import se.s_2;

import store.ExpressionStateWriter;

import te.d;

import app.ui.BaseAdActivity;

import wb.f_2;

/**
 * Click listener that forwards each click to the handler selected by {@link #b}.
 */
public final class c_2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 28 each have their own case. Any other value,
     * including a negative one, falls through to the default branch.
     */
    public final int b;
    /**
     * Each branch casts this to its own type. A target that does not match the kind fails with
     * ClassCastException on the first click, not when the listener is built.
     */
    public final Object c;

    /**
     * Nothing is checked here. A wrong pairing of target and kind only shows up when the view is
     * clicked.
     */
    public c_2(Object target, int kind) {
        this.b = kind;
        this.c = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode;
        int kind = this.b;
        Object target = this.c;
        switch (kind) {
            case 0:
                a_2.e((a_2) target, view);
                return;
            case 1:
                com.applovin.impl.a.a.b.a.c_2.a((com.applovin.impl.a.a.b.a.c_2) target, view);
                return;
            case 2:
                MaxNativeAdView.b((MaxNativeAd) target, view);
                return;
            case 3:
                IkmInterAdActivity ikmInterAdActivity = (IkmInterAdActivity) target;
                AdsShowCallback currentInterCallback = IkmInterAdActivity.d;
                Intrinsics.checkNotNullParameter(ikmInterAdActivity, "this$0");
                // When b is set the click is ignored. Otherwise the callback in the shared static
                // field is notified, then cleared, before finishing. A later click finds null and
                // fires no second onAdsDismiss.
                if (!ikmInterAdActivity.b) {
                    AdsShowCallback interCallback = IkmInterAdActivity.d;
                    if (interCallback != null) {
                        interCallback.onAdsDismiss();
                    }
                    IkmInterAdActivity.d = null;
                    ikmInterAdActivity.finish();
                    return;
                }
                return;
            case 4:
                IkmLoadingAdActivity ikmLoadingAdActivity = (IkmLoadingAdActivity) target;
                int loadingFlag = IkmLoadingAdActivity.f;
                Intrinsics.checkNotNullParameter(ikmLoadingAdActivity, "this$0");
                ikmLoadingAdActivity.k();
                return;
            case 5:
                IkmOpenAdActivity ikmOpenAdActivity = (IkmOpenAdActivity) target;
                AdsCallback2 currentOpenCallback = IkmOpenAdActivity.c;
                Intrinsics.checkNotNullParameter(ikmOpenAdActivity, "this$0");
                // This follows the same rule as the interstitial case. The static callback is used
                // once and then cleared, so a repeated click cannot dismiss twice.
                if (!ikmOpenAdActivity.b) {
                    AdsCallback2 openCallback = IkmOpenAdActivity.c;
                    if (openCallback != null) {
                        openCallback.onAdsDismiss();
                    }
                    IkmOpenAdActivity.c = null;
                    ikmOpenAdActivity.finish();
                    return;
                }
                return;
            case 6:
                LifecycleHost lifecycleHost = (LifecycleHost) target;
                int hostValue = LifecycleHost.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(lifecycleHost, "this$0");
                lifecycleHost.start();
                LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(lifecycleHost);
                d dispatcher = k0_2.a;
                // The work is tied to the host's lifecycleScope, which is taken after start() has
                // run on the host.
                t9.a_2.W0(lifecycleScope, s_2.a, 0, new p00(lifecycleHost, null), 2);
                return;
            case 7:
                IkmWidgetAdLayout ikmWidgetAdLayout = (IkmWidgetAdLayout) target;
                int layoutValue = IkmWidgetAdLayout.n;
                Intrinsics.checkNotNullParameter(ikmWidgetAdLayout, "this$0");
                View clickTarget = ikmWidgetAdLayout.getCallToActionView();
                if (clickTarget != null) {
                    // The click is forwarded to the stored view, so that view's own listener
                    // handles it. With no view stored, the click is dropped.
                    clickTarget.performClick();
                    return;
                }
                return;
            case 8:
                zj.a((zj) target, view);
                return;
            case 9:
                y_2 picker = (y_2) target;
                // Order matters here. C is refreshed first, then A flips. After that the mode is
                // switched, and h and g run last so they see the new mode.
                picker.C.setEnabled(picker.b().q());
                picker.A.toggle();
                // Mode 1 becomes 0 and any other value becomes 1. For example, 0 goes to 1 and 1
                // goes to 0.
                if (picker.p == 1) {
                    mode = 0;
                } else {
                    mode = 1;
                }
                picker.p = mode;
                picker.h(picker.A);
                picker.g();
                return;
            case 10:
                com.google.android.material.textfield.c_2 clearTextEndIconDelegate = (com.google.android.material.textfield.c_2) target;
                EditText editText = clearTextEndIconDelegate.i;
                // With no EditText attached the click does nothing and q() is skipped. A null
                // Editable skips only the clear, and q() still runs.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearTextEndIconDelegate.q();
                    return;
                }
                return;
            case 11:
                ((i_2) target).u();
                return;
            case 12:
                t_2 passwordToggleDelegate = (t_2) target;
                TextView textView = passwordToggleDelegate.f;
                if (textView != null) {
                    // The cursor end is captured before the transformation is swapped, so the
                    // cursor position survives the swap.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView currentView = passwordToggleDelegate.f;
                    boolean hidden = true;
                    // A PasswordTransformationMethod means the text is hidden, so it gets shown
                    // plainly. Anything else, including no method, gets masked.
                    if (currentView == null || !(currentView.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        hidden = false;
                    }
                    if (hidden) {
                        passwordToggleDelegate.f.setTransformationMethod(null);
                    } else {
                        passwordToggleDelegate.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // getSelectionEnd returns -1 when there is no cursor, and then restoring is
                    // skipped.
                    if (selectionEnd >= 0) {
                        passwordToggleDelegate.f.setSelection(selectionEnd);
                    }
                    passwordToggleDelegate.q();
                    return;
                }
                return;
            case 13:
                d7_2.a((d7_2) target, view);
                return;
            case 14:
                vw.a((Button) target, view);
                return;
            case 15:
                i9_2.a((i9_2) target, view);
                return;
            case 16:
                s4_2.a((s4_2) target, view);
                return;
            case 17:
                u7.a((u7) target, view);
                return;
            case 18:
                AppCompatDialog bottomSheetDialog = (BottomSheetDialogHolder) target;
                int baseState = BaseAdActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheetDialog");
                bottomSheetDialog.dismiss();
                return;
            case 19:
                ChangeCompassActivity changeCompassActivity = (ChangeCompassActivity) target;
                int compassFlag = ChangeCompassActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(changeCompassActivity, "this$0");
                changeCompassActivity.cancelAndFinish();
                return;
            case 20:
                HomeScreenNew homeScreenNew = (HomeScreenNew) target;
                int homeValue = HomeScreenNew.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(homeScreenNew, "this$0");
                homeScreenNew.openSettings("MainScr_Setting_Click");
                return;
            case 21:
                QrResultScreen qrResultScreen = (QrResultScreen) target;
                int qrValue = QrResultScreen.NO_RESULT;
                Intrinsics.checkNotNullParameter(qrResultScreen, "this$0");
                qrResultScreen.onBackPressed();
                return;
            case 22:
                SearchLocationScreen searchLocationScreen = (SearchLocationScreen) target;
                int searchValue = SearchLocationScreen.NO_RESULT;
                Intrinsics.checkNotNullParameter(searchLocationScreen, "this$0");
                searchLocationScreen.onBackPressed();
                return;
            case 23:
                SearchListBinding searchListBinding = (SearchListBinding) target;
                int bindingValue = SearchLocationScreen.NO_RESULT;
                Intrinsics.checkNotNullParameter(searchListBinding, "$this_apply");
                searchListBinding.queryField.setText("");
                return;
            case 24:
                PlayerFragment.closeDialog((FragmentActivity) target, view);
                return;
            case 25:
                r1_2.a((r1_2) target, view);
                return;
            case 26:
                Controller controller = (Controller) target;
                Intrinsics.checkNotNullParameter(controller, "this$0");
                ExpressionStateWriter expressionStateWriter = controller.writer;
                // The state is not changed in place. A copy with the boolean set to true is built
                // and handed to the writer.
                expressionStateWriter.write(StateMutator.copy((StateMutator) expressionStateWriter.mutableState, true, 0, 0, null, null, 30));
                return;
            case 27:
                com.yandex.div.internal.widget.k_2.i((com.yandex.div.internal.widget.k_2) target);
                return;
            case 28:
                PopupHolder popupHolder = (PopupHolder) target;
                popupHolder.getClass();
                // The menu is anchored to the clicked view, so it opens next to that view.
                PopupMenu popupMenu = new PopupMenu(view.getContext(), view, 83);
                t9.a_2 currentBinding = popupHolder.popupBinding;
                // Without a binding the menu still shows, but empty.
                if (currentBinding != null) {
                    DivPopupBinding divPopupBinding = (DivPopupBinding) currentBinding;
                    f_2 expressionResolver = divPopupBinding.divView.getExpressionResolver();
                    Menu menu = popupMenu.getMenu();
                    Intrinsics.checkNotNullExpressionValue(menu, "popupMenu.menu");
                    for (DivMenuItem divMenuItem : (List<DivMenuItem>) divPopupBinding.items) {
                        // The size before the add is the new item's index. For example, the third
                        // item gets 2, and its listener receives that index.
                        int size = menu.size();
                        // Titles are evaluated with the div view's resolver on each click, so they
                        // reflect current expression values.
                        MenuItem item = menu.add((CharSequence) divMenuItem.title.a(expressionResolver));
                        ResolverHolder resolverHolder = divPopupBinding.resolverHolder;
                        item.setOnMenuItemClickListener(new MenuItemClickListener(divPopupBinding, divMenuItem, resolverHolder, size, expressionResolver));
                    }
                }
                popupMenu.show();
                return;
            default:
                // Every kind outside 0 to 28 lands here. An unexpected kind therefore casts its
                // target to IntegrationInspectorActivity.
                IntegrationInspectorActivity.d((IntegrationInspectorActivity) target, view);
                return;
        }
    }
}
