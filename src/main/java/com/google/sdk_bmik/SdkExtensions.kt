/*
 * Small helpers: a guarded default-string lookup, a splitter that cuts long text into pieces of at
 * most 99 characters, and a hook that forwards the resume and pause events of a lifecycle-owning
 * context to two callbacks.
 */
package com.google.sdk_bmik

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.meltato.android.sdk.core.SDKDataHolder

internal fun String.getDefaultStringOrEmpty(): String {
    // Blank keys skip the lookup, and a null result or any exception also becomes an empty string.
    if (this.isBlank()) return ""
    return runCatching {
        SDKDataHolder.getDefaultString(this) ?: ""
    }.getOrElse {
        ""
    }
}

internal fun String.splitIntoChunks(): List<String> {
    // The length test uses the original text, but whitespace is stripped before chunking. For
    // example, 250 letters give pieces of 99, 99 and 52, while 105 characters with 10 spaces
    // become one 95-character piece. Text of 99 characters or fewer keeps its whitespace and is
    // returned whole.
    return if (length > 99) {
        val input = this.filterNot { it.isWhitespace() }
        input.chunked(99).toMutableList()
    } else {
        mutableListOf(this)
    }
}

/**
 * A context that is not a LifecycleOwner registers nothing, and neither callback ever runs.
 */
internal fun Context.addViewLifecycleCallback(
    onPause: () -> Unit,
    onResume: () -> Unit
) {
    (this as? LifecycleOwner)?.lifecycle?.addObserver(
        object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                onResume.invoke()
            }

            override fun onPause(owner: LifecycleOwner) {
                onPause.invoke()
            }

            // The observer removes itself on destroy, so it does not outlive the owner's
            // lifecycle.
            override fun onDestroy(owner: LifecycleOwner) {
                (this@addViewLifecycleCallback as? LifecycleOwner)?.lifecycle?.removeObserver(this)
            }
        }
    )
}

/** Named form of the extensions above, as some callers reach them. */
internal object SdkExtensions {
    fun addViewLifecycleCallback(context: Context, onPause: () -> Unit, onResume: () -> Unit) =
        context.addViewLifecycleCallback(onPause, onResume)
}
