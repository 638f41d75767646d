/*
 * Camera view control for the grid overlay, running from OFF at code 0 to DRAW_PHI at code 3.
 */
package app.media;

import com.otaliastudios.cameraview.controls.Control;

public enum GridOverlay implements Control {
    OFF(0),
    DRAW_3X3(1),
    DRAW_4X4(2),
    DRAW_PHI(3);

    public final int code;

    GridOverlay(int code) {
        this.code = code;
    }
}
