package scopes

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.scope.Scope

/** The Koin scope of an Android component (org.koin.android.ext.android.getKoinScope). */
object ComponentScopes {
    fun scopeOf(component: ComponentCallbacks): Scope = component.getKoinScope()
}
