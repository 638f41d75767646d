/*
 * Camera view control selecting picture or video capture, coded 0 and 1 respectively.
 */
package app.media;

import com.otaliastudios.cameraview.controls.Control;

public enum CaptureMode implements Control {
    PICTURE(0),
    VIDEO(1);

    public final int code;

    CaptureMode(int code) {
        this.code = code;
    }
}
