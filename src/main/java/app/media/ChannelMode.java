/*
 * Camera view control with four options, OFF, ON, MONO and STEREO, coded 0 to 3 in that order.
 */
package app.media;

import com.otaliastudios.cameraview.controls.Control;

public enum ChannelMode implements Control {
    OFF(0),
    ON(1),
    MONO(2),
    STEREO(3);

    public final int code;

    ChannelMode(int code) {
        this.code = code;
    }
}
