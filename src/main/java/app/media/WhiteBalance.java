/*
 * Camera view control for white balance presets, AUTO through CLOUDY, whose integer codes 0 to 4
 * follow declaration order.
 */
package app.media;

import com.otaliastudios.cameraview.controls.Control;

public enum WhiteBalance implements Control {
    AUTO(0),
    INCANDESCENT(1),
    FLUORESCENT(2),
    DAYLIGHT(3),
    CLOUDY(4);

    public final int code;

    WhiteBalance(int code) {
        this.code = code;
    }
}
