/*
 * Sets Firebase user properties about default open-ad entries dated dd/MM/yyyy: an "expired"
 * marker when none is dated today, and the date of the latest entry.
 */
package com.google.sdk_bmik

import android.content.Context
import com.meltato.android.sdk.model.dto.OpenAdsDefaultDetails
import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.jvm.internal.Ref
import java.text.SimpleDateFormat
import java.util.Locale

class CheckExpiredOpenAds(
    private val adsHolder: Ref.ObjectRef<List<OpenAdsDefaultDetails>?>,
    private val context: Context,
) {
    fun run() {
        val fmt = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        val today = fmt.format(System.currentTimeMillis())
        // Matches by exact formatted string, so a date written with different padding does not
        // count as today.
        var latest: OpenAdsDefaultDetails? = adsHolder.element?.firstOrNull { it.validDate == today }
        if (latest == null) {
            FirebaseAnalytics.getInstance(context).setUserProperty("df_open_has_expired", "expired")
        }
        runCatching {
            // Replaces the today match with the entry whose parsed date is latest; if a date fails
            // to parse, the throw skips this assignment and latest keeps the today match.
            latest = adsHolder.element?.maxByOrNull { fmt.parse(it.validDate) }
        }.onFailure {
            adsHolder.element?.firstOrNull()
        }
        latest?.let {
            FirebaseAnalytics.getInstance(context).setUserProperty("df_open_expired_date", it.validDate)
        }
    }
}
