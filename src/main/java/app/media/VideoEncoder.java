/*
 * Camera view control listing video encoders: the device default at 0, H_263 at 1 and H_264 at 2.
 */
package app.media;

import com.otaliastudios.cameraview.controls.Control;

public enum VideoEncoder implements Control {
    DEVICE_DEFAULT(0),
    H_263(1),
    H_264(2);

    public final int code;

    VideoEncoder(int code) {
        this.code = code;
    }
}
