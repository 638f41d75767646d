/*
 * Observed capture-mode property for the camera screen. It starts as CaptureMode.PHOTO and, after
 * every assignment, rearranges the camera controls for the new mode. Each change first clears the
 * activity's busy flag, then branches on the new value's ordinal, so the branches follow the
 * declaration order of CaptureMode's constants. The first two modes show the capture layout and,
 * if a QR scanner fragment exists, stop it and pass the rest of the switch to a
 * CameraModeSwitchAction. The third mode hides the capture controls.
 */
package app.ui;

import android.view.View;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.MainActivity;

import app.binding.CameraActivityBinding;
import app.screens.ScannerFragment;
import location.history.CaptureMode;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoModeObserver extends ObservableProperty<CaptureMode> {
    public final MainActivity activity;

    public PhotoModeObserver(MainActivity activity) {
        super(CaptureMode.PHOTO);
        this.activity = activity;
    }

    @Override
    public final void afterChange(KProperty property, CaptureMode obj2, CaptureMode obj3) {
        Intrinsics.checkNotNullParameter(property, "property");
        CaptureMode object1 = (CaptureMode) obj3;
        CaptureMode object2 = (CaptureMode)obj2;
        // Cleared before any branch runs, so even an ordinal with no branch leaves the activity
        // not busy.
        this.activity.setCaptureBusy(false);
        switch (object1.ordinal()) {
            case 0:
                CameraActivityBinding binding = activity.getBinding();
                View viewForRecord = binding.viewForRecord;
                Intrinsics.checkNotNullExpressionValue(viewForRecord,"viewForRecord");
                viewForRecord.setVisibility(View.VISIBLE);
                // Ordinals 0 and 1 differ only in the timer and the exposure button, which swap
                // visibility, and in the preview image resource.
                binding.tvVideoTimer.setVisibility(View.GONE);
                binding.exposureButton.setVisibility(View.VISIBLE);
                binding.previewImage.setImageResource(2131231605);
                View clBottom = binding.clBottom;
                Intrinsics.checkNotNullExpressionValue(clBottom,"clBottom");
                clBottom.setVisibility(View.VISIBLE);
                View clTop = binding.clTop;
                Intrinsics.checkNotNullExpressionValue(clTop,"clTop");
                clTop.setVisibility(View.VISIBLE);
                ScannerFragment scanner = this.activity.getQrFragment();
                if (scanner != null) {
                    // The follow-up action carries the binding, the activity and index 0, matching
                    // this branch; the next branch passes index 1.
                    scanner.stopScanner(new CameraModeSwitchAction(binding, this.activity, 0));
                    return;
                }
                break;
            case 1:
                CameraActivityBinding binding1 = activity.getBinding();
                View viewForRecord1 = binding1.viewForRecord;
                Intrinsics.checkNotNullExpressionValue(viewForRecord1, "viewForRecord");
                viewForRecord1.setVisibility(View.VISIBLE);
                binding1.tvVideoTimer.setVisibility(View.VISIBLE);
                binding1.exposureButton.setVisibility(View.GONE);
                binding1.previewImage.setImageResource(2131231601);
                View clBottom1 = binding1.clBottom;
                Intrinsics.checkNotNullExpressionValue(clBottom1, "clBottom");
                clBottom1.setVisibility(View.VISIBLE);
                View clTop1 = binding1.clTop;
                Intrinsics.checkNotNullExpressionValue(clTop1, "clTop");
                clTop1.setVisibility(View.VISIBLE);
                ScannerFragment scanner1 = this.activity.getQrFragment();
                if (scanner1 != null) {
                    scanner1.stopScanner(new CameraModeSwitchAction(binding1, this.activity, 1));
                    return;
                }
                break;
            case 2:
                CameraActivityBinding binding2 = activity.getBinding();
                View viewForRecord2 = binding2.viewForRecord;
                Intrinsics.checkNotNullExpressionValue(viewForRecord2,"viewForRecord");
                viewForRecord2.setVisibility(View.GONE);
                View tvVideoTimer2 = binding2.tvVideoTimer;
                Intrinsics.checkNotNullExpressionValue(tvVideoTimer2,"tvVideoTimer");
                tvVideoTimer2.setVisibility(View.GONE);
                View clBottom2 = binding2.clBottom;
                Intrinsics.checkNotNullExpressionValue(clBottom2,"clBottom");
                // INVISIBLE keeps the bottom bar's space in the layout, while the GONE used on the
                // top bar removes it.
                clBottom2.setVisibility(View.INVISIBLE);
                View clTop2 = binding2.clTop;
                Intrinsics.checkNotNullExpressionValue(clTop2,"clTop");
                clTop2.setVisibility(View.GONE);

        }
    }
}
