/*
 * Returns the app's own icon from the activity's package manager, or null when that package
 * manager is null.
 */
package com.google.sdk_bmik

import android.graphics.drawable.Drawable
import com.meltato.android.sdk.activity.IkmASideC
import kotlinx.coroutines.CoroutineScope

class AppIconLoader(
    private val activity: IkmASideC
) : suspend (CoroutineScope) -> Drawable? {
    override suspend fun invoke(scope: CoroutineScope): Drawable? {
        return activity.packageManager?.getApplicationIcon(activity.packageName)
    }
}
