/*
 * Builds the compass screen's three pages once, in a fixed order: camera, blank, map. It also
 * writes the camera and map fragments into the activity's cameraState and mapFragment fields, so
 * creating a new adapter replaces those references. createFragment returns these stored instances
 * by position rather than building new ones.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.DigitalCompassActivity;

import app.screens.BlankFragment;
import app.screens.CameraFragment;
import app.screens.MapFragment;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CompassPagerAdapter extends FragmentStateAdapter {
    public final List fragments;
    public final List titles;

    public CompassPagerAdapter(DigitalCompassActivity digitalCompassActivity, FragmentActivity fragmentManager) {
        super(fragmentManager);
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentActivity");
        Fragment[] pages = new Fragment[3];
        int DEFAULT_FLAG = DigitalCompassActivity.DEFAULT_FLAG;
        // the activity keeps references to the first and last pages
        pages[0] = digitalCompassActivity.cameraState = new CameraFragment();
        pages[1] = new BlankFragment();
        pages[2] = digitalCompassActivity.mapFragment = new MapFragment();
        this.fragments = CollectionsKt.listOf(pages);
        this.titles = CollectionsKt.listOf(new String[] {digitalCompassActivity.getString(2131951791), digitalCompassActivity.getString(2131951854),
                digitalCompassActivity.getString(2131952199)});
    }

    @Override
    public final Fragment createFragment(int index) {
        return (Fragment) this.fragments.get(index);
    }
    @Override
    public final int getItemViewType(int position) {
        // Returning the position gives each of the three pages its own view type.
        return position;
    }
    @Override
    public final int getItemCount() {
        return this.fragments.size();
    }
}
