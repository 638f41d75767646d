/*
 * Camera view control listing audio encoder choices, each paired with a fixed integer code from 0
 * to 3 that follows declaration order.
 */
package app.media;

import com.otaliastudios.cameraview.controls.Control;

public enum AudioEncoder implements Control {
    DEVICE_DEFAULT(0),
    AAC(1),
    HE_AAC(2),
    AAC_ELD(3);

    public final int code;

    AudioEncoder(int code) {
        this.code = code;
    }
}
