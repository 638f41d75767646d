package app.ui

import android.os.Environment
import java.io.File

/**
 * The folder MainActivity keeps its videos in, "/DCIM/MapCamera/" under external storage, for its
 * lazy videoDirectory. (Variant 0, moved out of the merged SharedValueProvider.)
 */
class DcimFolderProvider : Function0<Any?> {
	companion object {
		val dcimFolderProvider = DcimFolderProvider()
	}

	override fun invoke(): Any? {
		val externalStorageDirectory: File?
		externalStorageDirectory = Environment.getExternalStorageDirectory()
		// Safe call plus string concatenation: a null directory gives a path starting with
		// "null".
		return externalStorageDirectory?.absolutePath.plus("/DCIM/MapCamera/")
	}
}
