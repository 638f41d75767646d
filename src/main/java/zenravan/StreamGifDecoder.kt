/*
 * Reads an entire InputStream into memory and passes the bytes to the wrapped buffer decoder, so
 * GIF decoding from streams reuses the ByteBuffer path; handles decides which streams reach
 * decode.
 */
package zenravan

import android.util.Log
import com.bumptech.glide.load.ImageHeaderParser
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import loading.AdEventListener
import loading.AnalyticsTracker
import pool.ArrayPool
import resource.Resource

/**
 * Reads GIF data from an InputStream into memory and hands it to a ByteBuffer decoder.
 */
class StreamGifDecoder(
  val parsers: List<ImageHeaderParser>,
  frameDecoder: BufferGifDecoder,
  val arrayPool: ArrayPool
) : AdEventListener {

  /**
   * Held as an AdEventListener, so decode calls the buffer decoder through that interface's
   * decode.
   */
  val frameDecoder: AdEventListener = frameDecoder

  companion object {
    private const val TAG = "StreamGifDecoder"
  }

  override fun decode(
    source: Any,
    width: Int,
    height: Int,
    options: AnalyticsTracker
  ): Resource? {
    val inputStream = source as InputStream
    val byteArrayOutputStream = ByteArrayOutputStream(16 * 1024)

    // Reads in 16 KB chunks and writes only bytesRead each time, since read may return fewer
    // bytes; a 40 KB stream takes three reads plus the -1. An IOException yields null, so decode
    // returns null without calling frameDecoder.
    val data: ByteArray? = try {
      val bytes = ByteArray(16 * 1024)
      var bytesRead: Int
      while (inputStream.read(bytes).also { bytesRead = it } != -1) {
        byteArrayOutputStream.write(bytes, 0, bytesRead)
      }
      byteArrayOutputStream.flush()
      byteArrayOutputStream.toByteArray()
    } catch (e: IOException) {
      if (Log.isLoggable(TAG, Log.WARN)) {
        Log.w(TAG, "Error reading data from stream", e)
      }
      null
    }

    return data?.let {
      frameDecoder.decode(ByteBuffer.wrap(it), width, height, options)
    }
  }

  override fun handles(
    source: Any,
    options: AnalyticsTracker
  ): Boolean {
    val stream = source as InputStream
    // Returns false when the disableAnimation option is true, before any header parsing; the
    // non-null assertion throws if that option has no value.
    return !(options.get(DropdownEndIconDelegate.disableAnimation)!!) &&
        kotlin.jvm.internal.m_2.N(arrayPool, stream, parsers) == ImageHeaderParser.ImageType.GIF
  }
}
