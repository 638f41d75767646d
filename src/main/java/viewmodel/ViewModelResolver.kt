package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/** Resolves a view model from Koin into the given store (org.koin.androidx.viewmodel.resolveViewModel). */
object ViewModelResolver {
    fun <T : ViewModel> resolveViewModel(type: KClass<T>, store: ViewModelStore, extras: CreationExtras, scope: Scope): T =
        org.koin.androidx.viewmodel.resolveViewModel(type, store, extras = extras, scope = scope)
}
