package app.ui

import android.os.Environment
import com.elrotra.gpsmapcamera.geotagging.gpscamera.model.MyGallary
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

suspend fun CoroutineScope.scanGallery(onScanned: (List<MyGallary>) -> Unit) {
    val filesList = ArrayList<MyGallary>()

    val path = Environment.getExternalStorageDirectory()?.absolutePath + "/DCIM/MapCamera/"
    // listFiles returns null when the folder is missing or unreadable, which takes the else
    // branch.
    val files = File(path).listFiles()

    if (files != null) {
        // Every entry is listed, directories included, in no guaranteed order.
        for (file in files) {
            filesList.add(
                MyGallary(
                    file.name,
                    file.absolutePath,
                    file.length(),
                    file.lastModified())
            )
        }
        // The result is delivered on the main thread.
        withContext(
            Dispatchers.Main,
            ShowGalleryTask(onScanned, filesList, null)
        )
    } else {
        withContext(
            Dispatchers.Main,
            MissingFolderTask(onScanned, null)
        )
    }
}

/**
 * The scan as a coroutine block (launched by HomeScreen): lists the saved photos and hands them to
 * callback on the main thread.
 */
class GalleryScanCoroutine(
    private val callback: Function1<Any?, Unit>,
    continuation: kotlin.coroutines.Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.scanGallery { callback(it) }
    }
}

/** Hands the listed photos to onScanned (run on the main thread). */
class ShowGalleryTask(
    private val onScanned: (List<MyGallary>) -> Unit,
    private val files: List<MyGallary>,
    continuation: kotlin.coroutines.Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = onScanned(files)
}

/** The photo folder is missing or unreadable: onScanned gets an empty list. */
class MissingFolderTask(
    private val onScanned: (List<MyGallary>) -> Unit,
    continuation: kotlin.coroutines.Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = onScanned(emptyList())
}
