/*
 * Camera view control for the preview type, with SURFACE, TEXTURE and GL_SURFACE coded 0, 1 and 2.
 */
package app.media;

import com.otaliastudios.cameraview.controls.Control;

public enum PreviewType implements Control {
    SURFACE(0),
    TEXTURE(1),
    GL_SURFACE(2);

    public final int code;

    PreviewType(int code) {
        this.code = code;
    }
}
