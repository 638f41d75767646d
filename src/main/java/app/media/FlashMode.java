/*
 * Camera view control for flash behaviour, with OFF, ON, AUTO and TORCH coded 0 through 3.
 */
package app.media;

import com.otaliastudios.cameraview.controls.Control;

public enum FlashMode implements Control {
    OFF(0),
    ON(1),
    AUTO(2),
    TORCH(3);

    public final int code;

    FlashMode(int code) {
        this.code = code;
    }
}
