package ui.overlay;

import java.util.List;

/** Holds the scanner's decoder once the camera is initialized. */
public final class DecoderHolder {
    public final FormatDecoder decoder;

    public DecoderHolder(List formats) {
        this.decoder = new FormatDecoder(formats);
    }
}
