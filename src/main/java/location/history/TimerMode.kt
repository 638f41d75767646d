package location.history

/** The self-timer before a photo: off, 3 seconds or 10 seconds (read by ordinal). */
enum class TimerMode { OFF, S3, S10 }
