/*
 * Click handler that passes a click on any view on to the call-to-action view of the IkmWALF it
 * holds. It uses performClick, so that view's own click listeners run. All three type branches run
 * identical code, so the type value does not change behaviour. When getCallToActionView returns
 * null, the click is dropped without error.
 */
package ads.ui;

import android.view.View;

import com.meltato.android.sdk.widgets.IkmWALF;

import kotlin.jvm.internal.Intrinsics;

public final class ClickRedirector implements View.OnClickListener {
    public final IkmWALF layout;
    public final int type;

    /**
     * type only picks a switch branch; any value, including ones above 1, ends in the same
     * forwarding.
     */
    public ClickRedirector(IkmWALF ikmWALF, int i) {
        this.type = i;
        this.layout = ikmWALF;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                int i = IkmWALF.U;
                IkmWALF owner = this.layout;
                // checkNotNullParameter throws if layout was null, before any view lookup takes
                // place.
                Intrinsics.checkNotNullParameter(owner, "this$0");
                View callToActionView = owner.getCallToActionView();
                if (callToActionView != null) {
                    callToActionView.performClick();
                    return;
                }
                return;
            case 1:
                int i2 = IkmWALF.U;
                IkmWALF owner2 = this.layout;
                Intrinsics.checkNotNullParameter(owner2, "this$0");
                View callToActionView2 = owner2.getCallToActionView();
                if (callToActionView2 != null) {
                    callToActionView2.performClick();
                    return;
                }
                return;
            // This default branch matches branches 0 and 1 step for step.
            default:
                int i3 = IkmWALF.U;
                IkmWALF owner3 = this.layout;
                Intrinsics.checkNotNullParameter(owner3, "this$0");
                View callToActionView3 = owner3.getCallToActionView();
                if (callToActionView3 != null) {
                    callToActionView3.performClick();
                    return;
                }
                return;
        }
    }
}
