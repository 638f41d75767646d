/*
 * Tells the host's draw call which of three targets an overlay frame is being drawn for.
 */
package app.camera;

public enum OverlayTarget {
    PREVIEW,
    PICTURE_SNAPSHOT,
    VIDEO_SNAPSHOT,
}
