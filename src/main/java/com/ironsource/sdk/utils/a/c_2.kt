/*
 * Loads a Drawable either from an https URL, reading the stream that connectionFactory returns, or
 * from a local file path. The outcome comes back as a Result rather than a throw: a chooses the
 * branch, and b handles the remote case.
 */
package com.ironsource.sdk.utils.a

import android.graphics.drawable.Drawable
import android.webkit.URLUtil

import java.io.File
import java.io.InputStream

class c_2 private constructor(
    private val connectionFactory: a_2
) : d {

    constructor() : this(b_2.a)

    // Opens the remote stream and closes it once the drawable has been decoded.
    private fun b(url: String): Result<Drawable> {
        // File(url).name keeps the last path segment as the source name, so a URL ending in
        // /img/a.png gives a.png.
        val imageDrawable: Drawable? = connectionFactory.a(url).use { inputStream: InputStream? ->
            Drawable.createFromStream(inputStream, File(url).name)
        }
        return imageDrawable?.let { Result.success(it) }
            ?: Result.failure<Drawable>(Exception("failed to create a drawable"))
    }

    /**
     * Any string that URLUtil does not see as https, including http, is treated as a file path; a
     * missing file or a null decode gives a failed Result.
     */
    override fun a(url: String): Result<Drawable> {
        return try {
            return if (URLUtil.isHttpsUrl(url)) {
                return b(url)
            } else {
                val file = File(url)
                if (!file.exists()) {
                    Result.failure<Drawable>(Exception("file does not exists"))
                } else {
                    Drawable.createFromPath(file.path)?.let { Result.success(it) }
                        ?: Result.failure<Drawable>(Exception("failed to create a drawable"))
                }
            }
        } catch (e: Exception) {
            Result.failure<Drawable>(e)
        }
    }
}
