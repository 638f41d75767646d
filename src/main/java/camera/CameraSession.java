package camera;

import preview.PreviewSize;

/** A camera session; previewSize holds the preview size once it is chosen. */
public class CameraSession {
    public PreviewSize previewSize;
}
