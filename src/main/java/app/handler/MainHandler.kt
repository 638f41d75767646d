/*
 * Builds a Handler on a given looper whose messages are not held back by sync barriers. On API 28
 * and up it calls Handler.createAsync by reflection. Below that it uses the hidden (Looper,
 * Callback, Boolean) constructor with async set to true. The init block does this once for the
 * main looper.
 */
package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainHandler {
    @Volatile
    private var choreographer: Choreographer? = null
    const val UNSET: Int = 0

    init {
        // Wraps the main-looper handler; a failure while creating it yields null
        val holder: BaseHandlerHolder? = runCatching {
            val looper = Looper.getMainLooper()
            HandlerHolder(createHandler(looper))
        }.getOrNull()
    }

    fun createHandler(looper: Looper): Handler {
        return if (Build.VERSION.SDK_INT >= 28) {
            val createAsync = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            createAsync.invoke(null, looper) as Handler
        } else {
            val ctor = try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
            } catch (e: NoSuchMethodException) {
                // Only a missing constructor falls back to a plain synchronous Handler. Other
                // reflection errors from the calls above propagate to the caller.
                return Handler(looper)
            }
            ctor.newInstance(looper, null, true)
        }
    }
}
