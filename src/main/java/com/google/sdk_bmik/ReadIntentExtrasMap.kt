/*
 * Reads the "ikn_mby" serializable extra from the activity's intent as a HashMap. It returns null
 * when the intent or extra is missing or the cast fails.
 */
package com.google.sdk_bmik

import android.os.Build
import com.meltato.android.sdk.activity.IkmASideC
import java.io.Serializable

class ReadIntentExtrasMap(
    private val activity: IkmASideC,
) {
    fun read(): HashMap<*, *>? {
        val intent = activity.intent ?: return null
        // API 33 and above use the typed getter; older versions use the untyped one with a safe
        // cast.
        val serializable: Serializable? = if (Build.VERSION.SDK_INT >= 33) {
            runCatching { intent.getSerializableExtra("ikn_mby", HashMap::class.java) }.getOrNull()
        } else {
            runCatching { intent.getSerializableExtra("ikn_mby") as? HashMap<*, *> }.getOrNull()
        }
        return serializable as HashMap<*, *>?
    }
}
