/*
 * Reacts to the compass pager changing page by recoloring the three tab labels and starting or
 * stopping the activity's camera. The camera is started only when page 0 is selected and stopped
 * on pages 1 and 2. Pages 0 and 2 use one color resource for the labels and page 1 uses another.
 * An index above 2 runs only the base callback.
 */
package app.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.fyber.a_2;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AppUtils;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.DigitalCompassActivity;

import app.binding.DigitalCompassBinding;
import app.screens.CameraFragment;
import kotlin.jvm.internal.Intrinsics;

public final class CompassPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final DigitalCompassBinding binding;
    public final DigitalCompassActivity activity;

    public CompassPageChangeCallback(DigitalCompassActivity activity, DigitalCompassBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final void onPageSelected(int index) {
        super.onPageSelected(index);
        switch (index) {
            case 0:
                CameraFragment cameraFragment = activity.cameraState;
                // If the camera fragment or its binding is null, the finder view step is skipped,
                // but the tabs are still recolored and startCamera still runs.
                if (cameraFragment != null) {
                    a_2 fragmentBinding = cameraFragment.binding;
                    if (fragmentBinding != null) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) fragmentBinding.d_3;
                        Intrinsics.checkNotNullExpressionValue(constraintLayout, "finderView");
                        AppUtils.showView(constraintLayout);
                    }
                }
                binding.tab1Text.setTextColor(activity.getColor(2131101024));
                binding.tab2Text.setTextColor(activity.getColor(2131101024));
                binding.tab3Text.setTextColor(activity.getColor(2131101024));
                activity.startCamera();
                break;
            case 1:
                binding.tab1Text.setTextColor(activity.getColor(2131099750));
                binding.tab2Text.setTextColor(activity.getColor(2131099750));
                binding.tab3Text.setTextColor(activity.getColor(2131099750));
                // Pages 1 and 2 both stop the camera, passing null.
                activity.stopCamera(null);
                break;
            case 2:
                binding.tab1Text.setTextColor(activity.getColor(2131101024));
                binding.tab2Text.setTextColor(activity.getColor(2131101024));
                binding.tab3Text.setTextColor(activity.getColor(2131101024));
                activity.stopCamera(null);
        }
    }
}
