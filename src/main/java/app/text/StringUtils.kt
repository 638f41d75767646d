package app.text

import java.io.File

/** Text helpers for file paths. */
object StringUtils {
    /** The part after the last dot of the file name, "" when it has none ("a/b.mp4" gives "mp4"). */
    @JvmStatic
    fun getFileExtension(path: String): String = File(path).extension
}
