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
