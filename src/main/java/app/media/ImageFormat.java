package app.media;

/**
 * Each code equals its ordinal; reordering constants changes ordinals, not codes.
 */
public enum ImageFormat implements CodedEnum {
    JPEG(0),
    DNG(1);

    public final int code;

    ImageFormat(int code) {
        this.code = code;
    }
}
