/*
 * Camera view control with two options, CAMERA1 coded 0 and CAMERA2 coded 1.
 */
package app.media;

import com.otaliastudios.cameraview.controls.Control;

public enum CameraId implements Control {
    CAMERA1(0),
    CAMERA2(1);

    public final int code;

    CameraId(int code) {
        this.code = code;
    }
}
