package app.media;

/**
 * Each code equals its ordinal; reordering constants changes ordinals, not codes.
 */
public enum VideoEncoder implements CodedEnum {
    DEVICE_DEFAULT(0),
    H_263(1),
    H_264(2);

    public final int code;

    VideoEncoder(int code) {
        this.code = code;
    }
}
