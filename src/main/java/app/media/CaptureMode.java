package app.media;

/**
 * Each code equals its ordinal; reordering constants changes ordinals, not codes.
 */
public enum CaptureMode implements CodedEnum {
    PICTURE(0),
    VIDEO(1);

    public final int code;

    CaptureMode(int code) {
        this.code = code;
    }
}
