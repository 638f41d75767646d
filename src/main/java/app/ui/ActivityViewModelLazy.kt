/*
 * Resolves one ViewModel for an activity by an integer mode, using Koin's resolveViewModel with
 * the activity's ViewModelStore, its default creation extras and its Koin scope. The class is a
 * no-argument function returning ViewModel, so callers invoke it and cast the result to the class
 * their mode selects, as BaseAdActivity does with mode 0 and HomeViewModel. Instances live in the
 * activity's store, so modes that name one class share that instance within one activity.
 */
package app.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel

import app.location.tasks.CompassViewModel
import app.location.tasks.GalleryViewModel
import app.location.tasks.HomeViewModel
import app.location.tasks.LanguageViewModel
import app.location.tasks.MapViewModel
import app.location.tasks.ViewModelLocation
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

/**
 * Both properties are read on every invoke, so one instance always resolves the same class; no
 * caching happens here, only in the store.
 */
class ActivityViewModelLazy(
    val mode: Int,
    val activity: ComponentActivity,
) : () -> ViewModel {
    /** The same, with the arguments in the order the Java screens and MainActivity pass them. */
    constructor(activity: ComponentActivity, mode: Int) : this(mode, activity)

    override fun invoke(): ViewModel {
        // Mode to class: 0 Home, 1 Map, 2 to 4 Compass, 5, 6 and 10 Language, 7 and 11 Gallery, 8
        // and 9 ViewModelLocation; any other value, such as 12 or -1, falls to the else branch and
        // also yields GalleryViewModel.
        return when (mode) {
            // The caller's cast must match this table: the result of mode 1 cast to HomeViewModel
            // would throw ClassCastException.
            0 -> resolveViewModel(
                HomeViewModel::class,
                activity.viewModelStore,
                extras = activity.defaultViewModelCreationExtras,
                scope = activity.getKoinScope(),
            )
            1 -> resolveViewModel(
                MapViewModel::class,
                activity.viewModelStore,
                extras = activity.defaultViewModelCreationExtras,
                scope = activity.getKoinScope(),
            )
            // Modes 2, 3 and 4 make identical calls, so for one activity they return the same
            // CompassViewModel from the store.
            2 -> resolveViewModel(
                CompassViewModel::class,
                activity.viewModelStore,
                extras = activity.defaultViewModelCreationExtras,
                scope = activity.getKoinScope(),
            )
            3 -> resolveViewModel(
                CompassViewModel::class,
                activity.viewModelStore,
                extras = activity.defaultViewModelCreationExtras,
                scope = activity.getKoinScope(),
            )
            4 -> resolveViewModel(
                CompassViewModel::class,
                activity.viewModelStore,
                extras = activity.defaultViewModelCreationExtras,
                scope = activity.getKoinScope(),
            )
            5 -> resolveViewModel(
                LanguageViewModel::class,
                activity.viewModelStore,
                extras = activity.defaultViewModelCreationExtras,
                scope = activity.getKoinScope(),
            )
            6 -> resolveViewModel(
                LanguageViewModel::class,
                activity.viewModelStore,
                extras = activity.defaultViewModelCreationExtras,
                scope = activity.getKoinScope(),
            )
            7 -> resolveViewModel(
                GalleryViewModel::class,
                activity.viewModelStore,
                extras = activity.defaultViewModelCreationExtras,
                scope = activity.getKoinScope(),
            )
            8 -> resolveViewModel(
                ViewModelLocation::class,
                activity.viewModelStore,
                extras = activity.defaultViewModelCreationExtras,
                scope = activity.getKoinScope(),
            )
            9 -> resolveViewModel(
                ViewModelLocation::class,
                activity.viewModelStore,
                extras = activity.defaultViewModelCreationExtras,
                scope = activity.getKoinScope(),
            )
            10 -> resolveViewModel(
                LanguageViewModel::class,
                activity.viewModelStore,
                extras = activity.defaultViewModelCreationExtras,
                scope = activity.getKoinScope(),
            )
            11 -> resolveViewModel(
                GalleryViewModel::class,
                activity.viewModelStore,
                extras = activity.defaultViewModelCreationExtras,
                scope = activity.getKoinScope(),
            )
            else -> resolveViewModel(
                GalleryViewModel::class,
                activity.viewModelStore,
                extras = activity.defaultViewModelCreationExtras,
                scope = activity.getKoinScope(),
            )
        }
    }
}
