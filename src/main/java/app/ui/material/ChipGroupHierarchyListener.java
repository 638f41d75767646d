/*
 * Keeps a ChipGroup's checked-state records in step with its children. When a Chip is added
 * directly to the group, it gets an id if it has none, is stored by id in chipGroup.i's map a, and
 * receives an internal check-change listener. When a Chip is removed, that listener is cleared and
 * its id is removed from a and b. Views that aren't Chips, or whose parent is not this group, are
 * skipped, and each event is then passed on to the optional delegate.
 */
package app.ui.material;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.internal.a_2;
import com.google.android.material.internal.j_2;

import app.ads.AdCallbackBridge;

public final class ChipGroupHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    /**
     * Optional listener that receives every add and remove event after this class has done its own
     * work; it may be null.
     */
    public ViewGroup.OnHierarchyChangeListener delegate;
    public final ChipGroup chipGroup;

    public ChipGroupHierarchyListener(ChipGroup chipGroup) {
        this.chipGroup = chipGroup;
    }

    public final void onChildViewAdded(View parent, View child) {
        ChipGroup chipGroup = this.chipGroup;
        if (parent == chipGroup && (child instanceof Chip)) {
            // -1 is View.NO_ID; chips are stored by id, so each one needs a unique id before it
            // goes in.
            if (child.getId() == -1) {
                child.setId(ViewCompat.generateViewId());
            }
            a_2 chipCheckable = chipGroup.i;
            Chip chip = (Chip) child;
            chipCheckable.a.put(chip.getId(), chip);
            // An already-checked chip is handed to chipCheckable.a at once, because the listener
            // attached next only sees later changes.
            if (chip.isChecked()) {
                chipCheckable.a(chip);
            }
            // Kind 29 picks the bridge's branch for this chip registry; the bridge wraps
            // chipCheckable as the chip's internal listener.
            chip.setInternalOnCheckedChangeListener(new AdCallbackBridge(chipCheckable, 29));
        }
        ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener = this.delegate;
        if (onHierarchyChangeListener != null) {
            onHierarchyChangeListener.onChildViewAdded(parent, child);
        }
    }

    public final void onChildViewRemoved(View parent, View child) {
        ChipGroup chipGroup = this.chipGroup;
        if (parent == chipGroup && (child instanceof Chip)) {
            a_2 chipCheckable = chipGroup.i;
            j_2 chip = (Chip) child;
            // getClass() here only forces a NullPointerException if chipCheckable is null, before
            // anything is changed.
            chipCheckable.getClass();
            // The listener is cleared first, so the detached chip can no longer call back into the
            // registry.
            chip.setInternalOnCheckedChangeListener(null);
            // The id is removed from a as a boxed Integer and passed to b.remove as a plain int.
            chipCheckable.a.remove(Integer.valueOf(chip.getId()));
            chipCheckable.b.remove(chip.getId());
        }
        ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener = this.delegate;
        if (onHierarchyChangeListener != null) {
            onHierarchyChangeListener.onChildViewRemoved(parent, child);
        }
    }
}
