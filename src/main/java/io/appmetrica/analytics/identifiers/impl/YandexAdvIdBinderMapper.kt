/*
 * Turns a binder into a YandexAdvIdInterface, or returns null when the binder is null.
 */
package io.appmetrica.analytics.identifiers.impl

import android.os.IBinder

internal object YandexAdvIdBinderMapper : (IBinder?) -> Any? {

    override fun invoke(param: IBinder?): Any? {
        return param?.run {
            // An in-process object that implements the interface is returned directly; otherwise
            // the binder is wrapped in a PasswordToggleDelegate.
            queryLocalInterface("com.yandex.android.advid.service.YandexAdvIdInterface")
                ?.let { it as? YandexAdvIdInterface }
                ?: PasswordToggleDelegate(this)
        }
    }
}
