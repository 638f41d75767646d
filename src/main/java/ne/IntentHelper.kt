package ne

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf

/** Builds an explicit intent for an activity class, with the given extras. */
object IntentHelper {
    @JvmStatic
    fun create(context: Context, target: Class<*>, vararg extras: Pair<String, Any?>): Intent =
        Intent(context, target).putExtras(bundleOf(*extras))
}
