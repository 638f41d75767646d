/*
 * Camera view control for a two-state setting, OFF coded 0 and ON coded 1.
 */
package app.media;

import com.otaliastudios.cameraview.controls.Control;

public enum ToggleState implements Control {
    OFF(0),
    ON(1);

    public final int code;

    ToggleState(int code) {
        this.code = code;
    }
}
