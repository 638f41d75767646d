/*
 * Copies the title and body of a Firebase RemoteMessage's notification payload into the
 * NotificationContent passed to invoke.
 */
package com.elrotra.gpsmapcamera.geotagging.gpscamera.other

import com.google.firebase.messaging.RemoteMessage
import functions.UnaryFunction
import kotlin.jvm.internal.Lambda
import notifications.NotificationContent
import results.NoValue

class NotifyLambda(
    val message: RemoteMessage,
) :
    Lambda<Any?>(1), UnaryFunction {
    override fun invoke(obj: Any?): Any? {
        val content = obj as NotificationContent
        // The !! throws when the message has no notification payload, such as a data-only message.
        content.title = message.notification!!.title
        content.body = message.notification!!.body
        return NoValue.INSTANCE
    }
}
