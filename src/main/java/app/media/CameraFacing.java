/*
 * Camera view control for camera facing, with code 0 for BACK and 1 for FRONT.
 */
package app.media;

import com.otaliastudios.cameraview.controls.Control;

public enum CameraFacing implements Control {
    BACK(0),
    FRONT(1);

    public final int code;

    CameraFacing(int code) {
        this.code = code;
    }
}
