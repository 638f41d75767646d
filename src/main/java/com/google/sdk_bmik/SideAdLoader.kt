/*
 * Fills a screen's views from the activity's intent extras and also resolves a handler class into
 * classRef. Reads and fetches run on Dispatchers.IO, and the results are applied to views after
 * each withContext returns.
 */
package com.google.sdk_bmik

import android.widget.ImageView
import android.widget.TextView
import com.meltato.android.sdk.activity.IkmASideC
import com.meltato.android.sdk.core.SDKDataHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SideAdLoader(
    private val activity: IkmASideC,
    private val classRef: Ref.ObjectRef<Class<*>?>
) {

    suspend fun load() {
        // The map is read once up front, and each later fetch takes it.
        val map = withContext(Dispatchers.IO) { readIntentExtrasMap(activity) }

        val appIcon = withContext(Dispatchers.IO) { loadAppIcon(activity) }
        runCatching {
            val iconView = activity.findViewById<ImageView>(R.id.imgIconApp)
            Glide.with(activity)
                .load(appIcon)
                .centerCrop()
                .into(iconView)
        }

        // A failing key lookup or a missing extra both produce an empty class path.
        val handleClassPath = activity.intent
            ?.getStringExtra(runCatching { SDKDataHolder.FFun.getCActCLNKey() }.getOrNull().orEmpty())
            .orEmpty()
        // Any failure from Class.forName is swallowed, and classRef keeps its previous value.
        runCatching { classRef.element = Class.forName(handleClassPath) }
        // Fall back to the default handler when the intent names no loadable class
        if (classRef.element == null) {
            classRef.element = NotificationIconHelper.handleClass
        }

        // A view missing from the layout is skipped, and its fetch does not run at all.
        activity.findViewById<TextView?>(R.id.tvTitle)?.let { titleView ->
            titleView.text = withContext(Dispatchers.IO) { fetchTitle(map) }.orEmpty()
        }

        activity.findViewById<TextView?>(R.id.tvDesc)?.let { descView ->
            descView.text = withContext(Dispatchers.IO) { fetchDescription(map) }.orEmpty()
        }

        val imgAdChoices = activity.findViewById<ImageView>(R.id.imgAdChoices)
        val adChoicesImg = withContext(Dispatchers.IO) { fetchImageUrl(map) }.orEmpty()
        // A blank or missing URL shows the bundled mipmap; otherwise the remote image is loaded
        // with rounded corners of n25dp pixels.
        if (adChoicesImg.isBlank()) {
            runCatching { Glide.with(activity).load(R.mipmap.b_to_coin_bg).into(imgAdChoices) }
        } else {
            runCatching {
                Glide.with(activity).load(adChoicesImg)
                    .transform(RoundedCorners(activity.resources.getDimensionPixelSize(R.dimen.n25dp)))
                    .into(imgAdChoices)
            }
        }

        activity.findViewById<TextView?>(R.id.tvBtnOpen)?.let { buttonView ->
            val buttonText = withContext(Dispatchers.IO) { fetchButtonText(map) }.orEmpty()
            // A null or blank fetched label falls back to "Open".
            buttonView.text = if (buttonText.isBlank()) "Open" else buttonText
        }
    }
}
