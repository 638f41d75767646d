/*
 * Camera view control picking the picture format, JPEG coded 0 and DNG coded 1.
 */
package app.media;

import com.otaliastudios.cameraview.controls.Control;

public enum ImageFormat implements Control {
    JPEG(0),
    DNG(1);

    public final int code;

    ImageFormat(int code) {
        this.code = code;
    }
}
