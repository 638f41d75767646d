/*
 * Resolves a view model for a fragment from the store of whichever owner the provider returns, so
 * a provider that returns the activity makes fragments share one instance. Indexes 0, 2, 3 and 4
 * give MapViewModel, while 1 and every other index give GalleryViewModel.
 */
package app.screens

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import app.location.tasks.GalleryViewModel
import app.location.tasks.MapViewModel
import scopes.ComponentScopes
import viewmodel.ViewModelResolver

class ViewModelInitializer(
    private val fragment: Fragment,
    private val ownerProvider: () -> Any,
    private val index: Int
) :
    () -> Any {
    override fun invoke(): Any {
        // The provider's result must be a ViewModelStoreOwner or the cast throws. The fragment
        // itself still supplies the creation extras and the scope.
        val owner = (ownerProvider.invoke() as ViewModelStoreOwner).viewModelStore
        val extras = fragment.defaultViewModelCreationExtras
        val scope = ComponentScopes.scopeOf(fragment)
        // The store, extras and scope are fetched on every call before the index is looked at.
        return when (index) {
            0 -> {
                ViewModelResolver.resolveViewModel(MapViewModel::class, owner, extras, scope)
            }

            1 -> {
                ViewModelResolver.resolveViewModel(
                    app.location.tasks.GalleryViewModel::class,
                    owner,
                    extras,
                    scope
                )
            }

            2 -> {
                ViewModelResolver.resolveViewModel(MapViewModel::class, owner, extras, scope)
            }
            3 -> {
                ViewModelResolver.resolveViewModel(
                    MapViewModel::class
                    , owner, extras, scope)
            }
            4 -> {
                ViewModelResolver.resolveViewModel(MapViewModel::class, owner, extras, scope)
            }
            else -> {
                ViewModelResolver.resolveViewModel(GalleryViewModel::class, owner, extras, scope)
            }
        }
    }
}
