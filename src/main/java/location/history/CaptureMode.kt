package location.history

/** What the camera screen's shutter does; the ordinal is the tab index (0 photo, 1 video, 2 QR). */
enum class CaptureMode { PHOTO, VIDEO, QR }
