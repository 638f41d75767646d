/*
 * Click listener that branches on the mode given at construction; mode 0 is a no-op and any other
 * mode touches TabView only by reading one static field.
 */
package ui.list;

import android.view.View;

import com.yandex.div.internal.widget.tabs.TabView;

public final class TabSelectListener implements View.OnClickListener {

    public final int mode;

    public TabSelectListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0 -> {
            }
            default -> {
                // reads TabView's static field; the value is not used
                int tabState = TabView.l;
            }
        }
    }
}
