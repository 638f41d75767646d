/*
 * Turns app, screen and ad activity into analytics events. Most methods build an Android Bundle of
 * string or Boolean parameters and pass it to logFirebaseEvent, which resolves a context (the
 * given one or the application context) and sends the event through Firebase Analytics. Ad clicks
 * and paid impressions also go to Adjust, where a blank token stops the call before any event is
 * built. USD impression revenue is summed across calls in a long kept in RemoteConfigStore under
 * threshold_rev_ad, so Adjust receives it only once the running total passes a remote threshold.
 * The short methods at the end reorder or default their arguments and delegate to the full forms,
 * which catch their own exceptions so a failed event is dropped rather than thrown to the caller.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdLog as Logger2
import android.content.Context
import android.os.Bundle
import app.controller.CoreController
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.ActionWithAds
import com.meltato.android.sdk.model.dto.AdsPlatformFormatName
import com.meltato.android.sdk.model.dto.AdsPlatformName
import com.meltato.android.sdk.model.dto.SdkRemoteConfigDto
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.elrotra.gpsmapcamera.geotagging.gpscamera.MyApp
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * A stateless singleton whose only persistent state is the threshold_rev_ad long in
 * RemoteConfigStore, read and rewritten by trackAdImpression.
 */
object TrackingLogger {

    /**
     * Sends an event named after the screen, not a fixed name, so each screen becomes its own
     * event. status_internet is stored here as a Boolean from IkmSdkUtils.h(), while the
     * pair-based methods below store the strings "_yes" or "_no" under the same key.
     */
    @JvmStatic
    fun trackFunctionScreen(
        context: Context?,
        function_name: String,
        screen: String,
        from: String,
    ) {
        try {
            Logger2.logDebugIfEnabled("logEventScreen: $function_name")
            val statusInternet = IkmSdkUtils.h()

            val bundle = Bundle().apply {
                putBoolean("status_internet", statusInternet)
                putString("function_name", function_name)
                putString("from", from)
            }

            logFirebaseEvent(context, screen, bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends the user_billing event with the given value under user_detail and no status_internet
     * key.
     */
    @JvmStatic
    fun trackIgnoreUserBilling(
        context: Context?,
        value: String
    ) {
        try {
            Logger2.logDebugIfEnabled("logIgnoreUserBilling: $value")
            val bundle = Bundle().apply {
                putString("user_detail", value)
            }

            logFirebaseEvent(context, "user_billing", bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Sends open_screen with only the screen name. trackOpenScreen sends the same event name but
     * adds status_internet and time_millis.
     */
    @JvmStatic
    fun trackScreen(
        context: Context?,
        screen: String,
    ) {
        try {
            Logger2.logDebugIfEnabled("logScreen: $screen")
            val bundle = Bundle().apply {
                putString("screen", screen)
            }

            logFirebaseEvent(context, "open_screen", bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends a caller-named event. status_internet is put before the pairs, so a pair with the key
     * status_internet replaces it. A null pair value is sent as the text "unknown", for example
     * ("source", null) becomes source=unknown.
     */
    @JvmStatic
    fun trackAllApp(
        context: Context?,
        eventName: String,
        vararg param: Pair<String, String?>
    ) {
        try {
            val bundle = Bundle()

            val statusInternet = if (IkmSdkUtils.h()) "_yes" else "_no"
            bundle.putString("status_internet", statusInternet)
            param.forEach {
                bundle.putString(it.first, it.second ?: "unknown")
            }
            logFirebaseEvent(context, eventName, bundle)

            Logger2.logDebugIfEnabled("trackingAllApp: $bundle")


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends the FLOW_IN_APP event. Here status_internet is put after the pairs, so it always
     * overrides a caller pair with that key, the reverse of trackAllApp.
     */
    @JvmStatic
    fun trackFlowInApp(
        context: Context?,
        vararg param: Pair<String, String?>
    ) {
        try {
            val bundle = Bundle()

            param.forEach {
                bundle.putString(it.first, it.second ?: "unknown")
            }
            val statusInternet = if (IkmSdkUtils.h()) "_yes" else "_no"
            bundle.putString("status_internet", statusInternet)
            logFirebaseEvent(context, TrackingEventName.FLOW_IN_APP.value, bundle)
            Logger2.logDebugIfEnabled("trackingFlowApp: $bundle")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Like trackFunctionScreen, but the function name and detail are joined with "@". For example,
     * "save" and "photo" give function_name=save@photo. actionStatus may be null, and Bundle
     * stores the null under status. time_millis is the wall-clock time when the bundle is built.
     */
    @JvmStatic
    fun trackScreenAction(
        context: Context?,
        function_name: String,
        screen: String,
        detail: String,
        actionStatus: String?,
    ) {
        try {
            Logger2.logDebugIfEnabled("logScreenAction: $function_name")
            val statusInternet = IkmSdkUtils.h()

            val bundle = Bundle().apply {
                putBoolean("status_internet", statusInternet)
                putString("function_name", "$function_name@$detail")
                putString("status", actionStatus)
                putLong("time_millis", System.currentTimeMillis())
            }

            logFirebaseEvent(context, screen, bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Sends total_rev to Adjust unchanged, unlike trackAdjustRevenueEvent, which divides by a
     * million. Each map entry becomes a partner parameter, and any failure is swallowed.
     */
    @JvmStatic
    fun trackRevenue(
        total_rev: Double,
        currencyCode: String,
        param: HashMap<String, String>
    ) {
        val revenueToken = "YOUR_ADJUST_REVENUE_TOKEN"

        // A blank token returns before an AdjustEvent is constructed.
        if (revenueToken.isBlank()) return
        try {
            val adjustEvent = AdjustEvent(revenueToken)
            adjustEvent.setRevenue(total_rev, currencyCode)

            for ((key, value) in param) {
                adjustEvent.addPartnerParameter(key, value)
            }
            Adjust.trackEvent(adjustEvent)
        } catch (e: Throwable) {

        }
    }

    /**
     * Every Firebase event from this object passes through here. Because runCatching is inline,
     * the return in the elvis chain leaves this method, so with no given context and no
     * application context the event is silently skipped. A throw from Firebase is only written to
     * the debug log.
     */
    @JvmStatic
    fun logFirebaseEvent(
        context: Context?,
        eventName: String,
        params: Bundle
    ) {
        kotlin.runCatching {
            // A non-null argument wins; the application context is the fallback, which is why the
            // context-free wrappers can pass null.
            val context = context ?: MyApp.getAppContext() ?: return
            FirebaseAnalytics.getInstance(context).logEvent(eventName, params)
        }.onFailure {
            Logger2.logDebug("CoreTracking, ex:${it.stackTraceToString()}")
        }
    }

    /**
     * The open_screen variant with status_internet (Boolean) and the time the bundle was built.
     */
    @JvmStatic
    fun trackOpenScreen(
        context: Context?,
        screen: String,
    ) {
        try {
            Logger2.logDebugIfEnabled("logScreen: $screen")
            val statusInternet = IkmSdkUtils.h()
            val bundle = Bundle().apply {
                putBoolean("status_internet", statusInternet)
                putLong("time_millis", System.currentTimeMillis())
                putString("screen", screen)
            }

            logFirebaseEvent(context, "open_screen", bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Identical to trackFlowInApp except for the FLOW_START event name, including status_internet
     * overriding caller pairs.
     */
    @JvmStatic
    fun trackFlowStart(
        context: Context?,
        vararg param: Pair<String, String?>
    ) {
        try {
            val bundle = Bundle()
            param.forEach {
                bundle.putString(it.first, it.second ?: "unknown")
            }
            val statusInternet = if (IkmSdkUtils.h()) "_yes" else "_no"
            bundle.putString("status_internet", statusInternet)
            logFirebaseEvent(context, TrackingEventName.FLOW_START.value, bundle)
            Logger2.logDebugIfEnabled("trackingFlowApp: $bundle")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The enum's value becomes the event name. The order matches trackAllApp: status_internet
     * first, then pairs that may overwrite it.
     */
    @JvmStatic
    fun trackEventWithName(
        context: Context?,
        eventName: TrackingEventName,
        vararg param: Pair<String, String?>
    ) {
        try {
            val bundle = Bundle()

            val statusInternet = if (IkmSdkUtils.h()) "_yes" else "_no"
            bundle.putString("status_internet", statusInternet)
            param.forEach { pair ->
                bundle.putString(pair.first, pair.second ?: "unknown")
            }

            logFirebaseEvent(context, eventName.value, bundle)

            Logger2.logDebugIfEnabled("trackingAllApp: $bundle")

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends retention with the whole days since first install, bucketed by the when below.
     */
    @JvmStatic
    fun trackRetention(context: Context?) {
        try {
            val bundle = Bundle()

            // Days since the app was first installed
            val duration = try {
                val packageInfo =
                    context?.packageManager?.getPackageInfo(context.packageName, 0)
                // With a null context there is no package info, so installTime is now and the day
                // count is 0. An exception in the lookup also gives 0.
                val installTime = packageInfo?.firstInstallTime ?: System.currentTimeMillis()
                TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - installTime)
            } catch (e: Exception) {
                0L
            }
            // The escaped dollar gives the literal text "d$8+". For example, 10 days give d$8+, 20
            // give d$14+, and 3 or 45 fall to the else branch as d3 or d45.
            val durationText = when {
                duration in 8L..13L -> "d\$8+"
                duration in 14L..29L -> "d\$14+"
                else -> "d${duration}"
            }
            bundle.putString("day", durationText)

            logFirebaseEvent(context, "retention", bundle)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The full ad-action form that all context-free ad aliases reach. It sends AD_TRACK with fixed
     * keys, then the optional ids, then the extra pairs. Because the extras come last, a pair
     * using a fixed key such as action_name overwrites it.
     */
    @JvmStatic
    fun trackAdsAction(
        context: Context?,
        actionName: ActionAdsName,
        statusResult: StatusAdsResult,
        screen: String,
        actionWithAds: ActionWithAds,
        mediation_name: String?,
        adsCustomId: String,
        mediationCustomAds: String?,
        vararg otherParam: Pair<String, String>,
    ) {
        try {
            val bundle = Bundle()
            val statusInternet = if (IkmSdkUtils.h()) "_yes" else "_no"
            bundle.putString("status_internet", statusInternet)
            bundle.putString("action_name", actionName.value)
            // An underscore is prefixed to the screen, for example "home" becomes "_home", and an
            // empty screen becomes "_".
            bundle.putString("status_Ad_position", "_$screen")
            bundle.putString("status_result", statusResult.value)
            bundle.putString("action_ads", actionWithAds.value)
            bundle.putString("ads_name", mediation_name ?: "unknown")
            // Blank ids are left out of the bundle rather than sent empty. script_name below
            // follows the same rule and also skips null.
            if (!adsCustomId.isBlank()) {
                bundle.putString("ads_custom_id", adsCustomId)
            }
            if (mediationCustomAds != null) {
                if (!mediationCustomAds.isBlank()) {
                    bundle.putString("script_name", mediationCustomAds)
                }
            }
            // A failure while copying the extras is swallowed here, so the event still goes out
            // with the keys already put.
            try {
                if (otherParam.isNotEmpty()) {
                    for ((key, value) in otherParam)
                        bundle.putString(
                            key,
                            value
                        )
                }
            } catch (t: Throwable) {

            }

            logFirebaseEvent(context, TrackingEventName.AD_TRACK.value, bundle)

            Logger2.logDebugIfEnabled(
                "trackingAllAds: ${actionName.value},${actionWithAds.value}," +
                        "${
                            mediation_name
                        },${statusResult.value},${screen},${adsCustomId},script_name=${mediationCustomAds}," +
                        statusInternet
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends the same AD_TRACK event as trackAdsAction, without ads_name or ids. On a CLICKED
     * result it also sends an Adjust click event.
     */
    @JvmStatic
    fun trackAdsClick(
        context: Context?,
        actionName: ActionAdsName,
        statusResult: StatusAdsResult,
        screen: String,
        actionWithAds: ActionWithAds,
        vararg multiValue: Pair<String, String>,
    ) {
        try {
            val bundle = Bundle()
            val statusInternet = if (IkmSdkUtils.h()) "_yes" else "_no"
            bundle.putString("status_internet", statusInternet)
            bundle.putString("action_name", actionName.value)
            bundle.putString(
                "status_Ad_position", "_$screen"
            )
            bundle.putString("status_result", statusResult.value)
            bundle.putString("action_ads", actionWithAds.value)
            multiValue.forEach {
                bundle.putString(it.first, it.second)
            }
            logFirebaseEvent(context, TrackingEventName.AD_TRACK.value, bundle)
            Logger2.logDebugIfEnabled(
                "trackingAllAds: ${actionName.value},${actionWithAds.value}," +
                        "${statusResult.value},${screen},multi=${multiValue.toList()}," +
                        statusInternet
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This is a separate try, so the Adjust click is still attempted when the Firebase part
        // threw.
        try {
            if (statusResult == StatusAdsResult.CLICKED) {
                // Rewarded and rewarded-interstitial share "rewarded_video", and full and open
                // share "interstitial". Any other ActionAdsName is sent as the text "null".
                val nameAd = when (actionName) {
                    ActionAdsName.NATIVE -> "native"
                    ActionAdsName.BANNER -> "banner"
                    ActionAdsName.REWARDED, ActionAdsName.REWARDED_INTERSTITIAL -> "rewarded_video"

                    ActionAdsName.FULL, ActionAdsName.OPEN -> "interstitial"

                    else -> {
                        "null"
                    }
                }
                // trackAdjustEvent returns at once on a blank token; otherwise ad_type becomes the
                // single partner parameter.
                trackAdjustEvent(
                    "YOUR_ADJUST_AD_CLICK_TOKEN", hashMapOf(
                        Pair("ad_type", nameAd)
                    )
                )
            }
        } catch (t: Throwable) {

        }


    }

    /**
     * Has two independent parts: a Firebase event with the impression's revenue, then an optional
     * Adjust revenue event gated by the accumulated threshold. A failure in the first part is
     * swallowed without logging and does not stop the second.
     */
    @JvmStatic
    fun trackAdImpression(

        context: Context?,
        eventName: String,
        adsPlatformName: AdsPlatformName,
        total_rev: Double,
        currency: String?,
        mediation_name: String?,
        adNetwork: String?,
        adsPlatformFormatName: AdsPlatformFormatName,
        adsPlatformString: String,
        adFormatString: String,
        sendAdjust: Boolean,
    ) {
        try {
            val params = Bundle()

            params.putString("ad_platform", adsPlatformName.value)
            params.putString("ad_platform_value", adsPlatformString)
            // A null currency is sent as USD. The Adjust part applies the same default.
            params.putString("currency", currency ?: "USD")
            params.putDouble("value", total_rev)


            params.putString("ad_unit_name", mediation_name)
            params.putString("ad_network", adNetwork)
            params.putString("ad_format", adsPlatformFormatName.value)
            params.putString("ad_format_value", adFormatString)

            logFirebaseEvent(context, eventName, params)
        } catch (e: Exception) {

        }

        // The return inside this block ends the whole method, which is safe only because this
        // block is last.
        try {
            if (sendAdjust) {
                val currency = currency ?: "USD"
                var totalCurrent = total_rev
                val ilrdAdjustToken = ""
                if (ilrdAdjustToken.isBlank()) return

                val adjustEvent = AdjustEvent(ilrdAdjustToken)
                // The comparison ignores case, so "usd" also qualifies. Non-USD revenue builds the
                // event but never sends it and leaves the stored total untouched.
                if (currency.lowercase(Locale.ROOT) == "USD".lowercase(Locale.ROOT)) {
                    // Revenue below the remote threshold is accumulated in micros until it is exceeded
                    val totalRev = RemoteConfigStore.instance.preferences?.getLong(
                        "threshold_rev_ad",
                        0L
                    ) ?: 0L
                    // The stored value is in micros. For example, a stored 5000 plus an impression
                    // of 0.004 gives 0.009.
                    totalCurrent = totalRev / 1_000_000.0 + totalCurrent

                    // If the remote entry is missing, is not an SdkRemoteConfigDto or yields null,
                    // the threshold is 0.01.
                    val threshold =
                        (CoreController.getInstance().remoteConfigData["total_rev_push_event"] as? SdkRemoteConfigDto)?.getDouble()
                            ?: 0.01

                    // Continuing the example, 0.009 does not exceed 0.01, so 9000 micros are
                    // stored. A later 0.003 makes 0.012, which is sent as one Adjust event, and
                    // the stored total is reset to 0.
                    if (totalCurrent > threshold) {
                        adjustEvent.setRevenue(totalCurrent, currency)
                        Adjust.trackEvent(adjustEvent)
                        RemoteConfigStore.instance.putLong("threshold_rev_ad", 0)
                    } else {
                        // toLong truncates, so fractions below one micro are dropped on each save.
                        RemoteConfigStore.instance.putLong(
                            "threshold_rev_ad",
                            (totalCurrent * 1_000_000).toLong()
                        )
                    }
                }
            }
        } catch (t: Throwable) {

        }
    }

    /**
     * The full form behind logEvent, track and trackEvent. Each value passes through
     * splitIntoChunks: a value that splits into more than one chunk is sent under errorMessage,
     * errorMessage1, errorMessage2 and so on instead of its own key, while a single-chunk value
     * keeps its trimmed key.
     */
    @JvmStatic
    fun trackCustomizedEvent(
        context: Context?,
        event: String,
        vararg params: Pair<String, String?>
    ) {
        // The list is declared once and cleared for each pair, so it only ever holds the chunks of
        // the current value.
        val listNew = mutableListOf<Pair<String, String?>>()
        try {
            val bundle = Bundle()

            val statusInternet = if (IkmSdkUtils.h()) "_yes" else "_no"

            bundle.putString("status_internet", statusInternet)
            params.forEach { pair ->
                listNew.clear()
                // A null value is treated as "unknown" for splitting. The single-chunk branch
                // applies the same default when it puts the value.
                val valueString = pair.second ?: "unknown"
                // Long values are spread over errorMessage, errorMessage1, errorMessage2, ...
                valueString.splitIntoChunks().forEachIndexed { index, it ->
                    if (index == 0) {
                        listNew.add(
                            Pair(
                                "errorMessage",
                                it
                            )
                        )
                        // Acts as a continue, so the first chunk is not also added under
                        // errorMessage0. For example, chunks [a, b, c] give errorMessage=a,
                        // errorMessage1=b, errorMessage2=c.
                        return@forEachIndexed
                    }

                    listNew.add(
                        Pair(
                            "errorMessage$index", it
                        )
                    )
                }
                // Only a split value replaces the original key. For example, ("reason", "x")
                // yielding one chunk is sent as reason=x.
                if (listNew.size > 1) {
                    listNew.forEach { it ->
                        bundle.putString(
                            it.first.trim().toString(), it.second
                        )
                    }
                } else {
                    // The key is trimmed, so " reason " is sent as "reason".
                    bundle.putString(pair.first.trim().toString(), pair.second ?: "unknown")
                }
            }
            logFirebaseEvent(context, event, bundle)

            Logger2.logDebugIfEnabled("customizeTracking: $bundle")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends an Adjust event with partner parameters and no revenue. A blank token returns before
     * anything is built, and any failure is swallowed.
     */
    @JvmStatic
    fun trackAdjustEvent(
        token: String, param: HashMap<String, String>
    ) {
        if (token.isBlank()) return
        try {
            val adjustEvent = AdjustEvent(token)
            for ((key, value) in param) {
                adjustEvent.addPartnerParameter(key, value)
            }
            Adjust.trackEvent(adjustEvent)
        } catch (e: Throwable) {

        }
    }

    /**
     * The revenue arrives in micros and is divided by a million before it is set. For example,
     * 2_500_000 with "USD" is sent as 2.5 USD.
     */
    @JvmStatic
    fun trackAdjustRevenueEvent(
        token: String, total_rev: Double, currencyCode: String, param: HashMap<String, String>
    ) {
        if (token.isBlank()) return
        try {
            val adjustEvent = AdjustEvent(token)
            adjustEvent.setRevenue(total_rev / 1_000_000, currencyCode)
            for ((key, value) in param) {
                adjustEvent.addPartnerParameter(key, value)
            }
            Adjust.trackEvent(adjustEvent)
        } catch (e: Throwable) {

        }
        // The debug log is in its own try, so it runs even if tracking threw. A blank token
        // returns earlier and logs nothing.
        try {
            Logger2.logDebugIfEnabled(
                "CoreTracking adjust: $token rv:${total_rev / 1_000_000},param\n:$param"
            )
        } catch (t: Throwable) {

        }

    }

    // The forms the ad code calls without a context. Each logs through the functions above, with
    // the application context (logFirebaseEvent falls back to it).

    /**
     * An ad action, as trackAdsAction above. The names are the callers': adUnitId is where the ad
     * shows (sent as status_Ad_position), screenName the ad network's name (ads_name), adsId the
     * ad's id (ads_custom_id, left out when 0) and fromScript the script (script_name).
     */
    @JvmStatic
    fun trackAdsActionWithExtra(
        actionName: ActionAdsName,
        statusAds: StatusAdsResult,
        adUnitId: String?,
        typeAds: ActionWithAds,
        screenName: String?,
        adsId: Long = 0L,
        fromScript: String? = null,
        vararg extra: Pair<String, String>,
    ) = trackAdsAction(
        null, actionName, statusAds, adUnitId ?: "", typeAds, screenName,
        if (adsId == 0L) "" else adsId.toString(), fromScript, *extra
    )

    @JvmStatic
    @JvmOverloads
    fun trackAdsAction(
        actionName: ActionAdsName,
        statusAds: StatusAdsResult,
        adUnitId: String?,
        typeAds: ActionWithAds,
        screenName: String?,
        adsId: Long = 0L,
        fromScript: String? = null,
    ) = trackAdsActionWithExtra(actionName, statusAds, adUnitId, typeAds, screenName, adsId, fromScript)

    /** The form without an ad id: the ad network's name, then the script. */
    @JvmStatic
    fun trackAdsAction(
        actionName: ActionAdsName,
        statusAds: StatusAdsResult,
        screen: String?,
        typeAds: ActionWithAds,
        adsName: String?,
        scriptName: String?,
        vararg extra: Pair<String, String>,
    ) = trackAdsActionWithExtra(actionName, statusAds, screen, typeAds, adsName, 0L, scriptName, *extra)

    /** trackAdsClick without a context. */
    @JvmStatic
    fun trackAdsClick(
        actionName: ActionAdsName,
        statusResult: StatusAdsResult,
        screen: String,
        actionWithAds: ActionWithAds,
        vararg multiValue: Pair<String, String>,
    ) = trackAdsClick(null, actionName, statusResult, screen, actionWithAds, *multiValue)

    // Other names the callers use for trackAdsAction, each with its callers' parameter names.
    @JvmStatic fun trackAds(actionName: ActionAdsName, statusAds: StatusAdsResult, screen: String?, typeAds: ActionWithAds, adsName: String?, adsId: Long, scriptName: String?) =
        trackAdsAction(actionName, statusAds, screen, typeAds, adsName, adsId, scriptName)
    /**
     * Like trackAds above, these aliases pass their arguments positionally, so each caller's names
     * map onto screen, ads_name, id and script in that order.
     */
    @JvmStatic fun trackAdsWithExtra(actionName: ActionAdsName, statusAds: StatusAdsResult, screen: String?, typeAds: ActionWithAds, adsName: String?, adsId: Long, scriptName: String?, vararg extra: Pair<String, String>) =
        trackAdsActionWithExtra(actionName, statusAds, screen, typeAds, adsName, adsId, scriptName, *extra)
    @JvmStatic fun trackStart(actionName: ActionAdsName, statusAds: StatusAdsResult, screen: String?, typeAds: ActionWithAds, adsName: String?, adsId: Long, scriptName: String?) =
        trackAdsAction(actionName, statusAds, screen, typeAds, adsName, adsId, scriptName)
    /**
     * adsPriorityId goes into the adsId slot and is sent as ads_custom_id unless it is 0.
     */
    @JvmStatic fun trackLoadResult(adsType: ActionAdsName, statusAds: StatusAdsResult, screen: String?, actionName: ActionWithAds, adsName: String?, adsPriorityId: Long, scriptName: String?) =
        trackAdsAction(adsType, statusAds, screen, actionName, adsName, adsPriorityId, scriptName)
    @JvmStatic fun trackAdsStatus(actionName: ActionAdsName, statusAds: StatusAdsResult, screen: String?, typeAds: ActionWithAds, adsName: String?, adsId: Long = 0L, scriptName: String? = null) =
        trackAdsAction(actionName, statusAds, screen, typeAds, adsName, adsId, scriptName)
    /**
     * latency goes into the adsId slot, so a value such as 350 is sent as ads_custom_id=350, and 0
     * leaves the key out.
     */
    @JvmStatic fun trackAdsEvent(adsName: ActionAdsName, status: StatusAdsResult, placement: String?, action: ActionWithAds, network: String?, latency: Long = 0L, scriptName: String? = null) =
        trackAdsAction(adsName, status, placement, action, network, latency, scriptName)
    /**
     * Overload resolution picks the vararg form because the sixth argument is a String, so logType
     * becomes ads_name and no id is sent.
     */
    @JvmStatic fun trackAdsEvent(actionAdsName: ActionAdsName, status: StatusAdsResult, screenName: String?, actionType: ActionWithAds, logType: String?, scriptName: String?) =
        trackAdsAction(actionAdsName, status, screenName, actionType, logType, scriptName)
    /**
     * Also resolves to the vararg form without an id, so ads_custom_id is never sent from here.
     */
    @JvmStatic fun trackActionAds(actionName: ActionAdsName, statusAds: StatusAdsResult, screen: String?, typeAds: ActionWithAds, adsName: String?, scriptName: String?) =
        trackAdsAction(actionName, statusAds, screen, typeAds, adsName, scriptName)
    /**
     * The same delegation as trackActionAds under another name.
     */
    @JvmStatic fun trackActionStart(actionName: ActionAdsName, statusAds: StatusAdsResult, screen: String?, typeAds: ActionWithAds, adsName: String?, scriptName: String?) =
        trackAdsAction(actionName, statusAds, screen, typeAds, adsName, scriptName)
    /**
     * Only the defaulted form accepts five arguments, so neither ads_custom_id nor script_name is
     * ever sent from here.
     */
    @JvmStatic fun logEvent(actionName: ActionAdsName, statusAds: StatusAdsResult, screen: String?, typeAds: ActionWithAds, adsName: String?) =
        trackAdsAction(actionName, statusAds, screen, typeAds, adsName)

    /** trackEventWithName for an event given by its name, as trackAllApp. */
    @JvmStatic fun trackEventWithName(context: Context?, eventName: String, vararg param: Pair<String, String?>) =
        trackAllApp(context, eventName, *param)

    // Other names the callers use for trackCustomizedEvent.
    @JvmStatic fun logEvent(context: Context?, eventName: String, vararg param: Pair<String, String?>) =
        trackCustomizedEvent(context, eventName, *param)
    /**
     * Like logEvent above, this goes through trackCustomizedEvent, so long values are split into
     * errorMessage keys.
     */
    @JvmStatic fun track(context: Context?, eventName: String, vararg param: Pair<String, String?>) =
        trackCustomizedEvent(context, eventName, *param)
    /**
     * The same splitting applies here.
     */
    @JvmStatic fun trackEvent(context: Context?, eventName: String, vararg param: Pair<String, String?>) =
        trackCustomizedEvent(context, eventName, *param)

    /** An event from the app's screens, with the application context; values are sent as text. */
    @JvmStatic fun logEvent(eventName: String, vararg param: Pair<String, Any?>) =
        trackCustomizedEvent(null, eventName, *param.map { it.first to it.second?.toString() }.toTypedArray())

    /**
     * A paid ad's revenue, as trackAdImpression above: the event "ad_impression" with the Adjust
     * threshold. The names are the callers': adFormat is the mediation adapter (sent as
     * ad_network), network the ad's format.
     */
    @JvmStatic
    fun trackAdImpression(
        platform: AdsPlatformName,
        source: String,
        value: Double,
        currency: String?,
        adUnitName: String?,
        adFormat: String?,
        network: AdsPlatformFormatName,
        adsType: String,
    ) = trackAdImpression(
        null, FirebaseAnalytics.Event.AD_IMPRESSION, platform, value, currency, adUnitName, adFormat,
        network, source, adsType, true
    )

    // Other names the callers use for it, each with its callers' parameter names.
    @JvmStatic fun logAdRevenue(platform: AdsPlatformName, source: String, value: Double, currency: String?, adUnitName: String?, adNetwork: String?, format: AdsPlatformFormatName, formatName: String) =
        trackAdImpression(platform, source, value, currency, adUnitName, adNetwork, format, formatName)
    /**
     * This eight-argument trackRevenue sends ad_impression through Firebase and the Adjust
     * threshold, unlike the three-argument trackRevenue, which sends revenue straight to Adjust.
     */
    @JvmStatic fun trackRevenue(platform: AdsPlatformName, source: String, value: Double, currency: String?, adUnitName: String?, adNetwork: String?, format: AdsPlatformFormatName, formatName: String) =
        trackAdImpression(platform, source, value, currency, adUnitName, adNetwork, format, formatName)
    /**
     * Each of these aliases forwards its arguments in the same positions, so the sixth argument is
     * always sent as ad_network.
     */
    @JvmStatic fun trackAdRevenue(platform: AdsPlatformName, source: String, value: Double, currency: String?, adUnitName: String?, adNetwork: String?, format: AdsPlatformFormatName, formatName: String) =
        trackAdImpression(platform, source, value, currency, adUnitName, adNetwork, format, formatName)
    @JvmStatic fun trackPaidRevenue(platform: AdsPlatformName, source: String, value: Double, currency: String?, adUnitName: String?, adNetwork: String?, format: AdsPlatformFormatName, formatName: String) =
        trackAdImpression(platform, source, value, currency, adUnitName, adNetwork, format, formatName)
    @JvmStatic fun trackPaidAd(platform: AdsPlatformName, source: String, value: Double, currency: String?, adUnitName: String?, adNetwork: String?, format: AdsPlatformFormatName, formatName: String) =
        trackAdImpression(platform, source, value, currency, adUnitName, adNetwork, format, formatName)
    @JvmStatic fun trackAdWithValue(platform: AdsPlatformName, source: String, value: Double, currency: String?, adUnitName: String?, adNetwork: String?, format: AdsPlatformFormatName, formatName: String) =
        trackAdImpression(platform, source, value, currency, adUnitName, adNetwork, format, formatName)
    @JvmStatic fun trackAdImpressionRevenue(platform: AdsPlatformName, source: String, value: Double, currency: String?, adUnitName: String?, adNetwork: String?, format: AdsPlatformFormatName, formatName: String) =
        trackAdImpression(platform, source, value, currency, adUnitName, adNetwork, format, formatName)
    @JvmStatic fun trackAdPlatformRevenue(platform: AdsPlatformName, source: String, value: Double, currency: String?, adUnitName: String?, adNetwork: String?, format: AdsPlatformFormatName, formatName: String) =
        trackAdImpression(platform, source, value, currency, adUnitName, adNetwork, format, formatName)
    /**
     * adSource lands in the ad_network slot and statusAds in ad_format_value.
     */
    @JvmStatic fun trackAdRevenueEvent(adsPlatformName: AdsPlatformName, adsPlatformNetworkName: String, adValue: Double, currencyCode: String?, adsAdUnitId: String?, adSource: String?, adsPlatformFormatName: AdsPlatformFormatName, statusAds: String) =
        trackAdImpression(adsPlatformName, adsPlatformNetworkName, adValue, currencyCode, adsAdUnitId, adSource, adsPlatformFormatName, statusAds)
    /**
     * impressionId is sent as ad_network and scriptName as ad_format_value.
     */
    @JvmStatic fun trackAdPaidRevenue(adsPlatformName: AdsPlatformName, networkName: String, revenue: Double, currency: String?, adsUnitId: String?, impressionId: String?, adsTypeName: AdsPlatformFormatName, scriptName: String) =
        trackAdImpression(adsPlatformName, networkName, revenue, currency, adsUnitId, impressionId, adsTypeName, scriptName)
    /**
     * placementName is sent as ad_unit_name and iPlatformPlace supplies ad_format.
     */
    @JvmStatic fun trackAdsRevenue(iNetworkName: AdsPlatformName, iPlatFormName: String, value: Double, currencyCode: String?, placementName: String?, adSource: String?, iPlatformPlace: AdsPlatformFormatName, iAdsType: String) =
        trackAdImpression(iNetworkName, iPlatFormName, value, currencyCode, placementName, adSource, iPlatformPlace, iAdsType)
    /**
     * adUnitId is sent as ad_unit_name, and adUnitName as ad_network.
     */
    @JvmStatic fun trackAdRevenueWithPlatform(clientName: AdsPlatformName, networkName: String, value: Double, currency: String?, adUnitId: String?, adUnitName: String?, formatAds: AdsPlatformFormatName, placement: String) =
        trackAdImpression(clientName, networkName, value, currency, adUnitId, adUnitName, formatAds, placement)

    /**
     * An AppLovin MAX ad's revenue (in USD), with the keys that AppLovin's documentation gives for
     * Firebase: the event "applovin_ad_revenue".
     */
    @JvmStatic
    fun logMaxRevenue(adUnitId: String?, format: String?, network: String?, revenue: Double) {
        // Uses Firebase's standard parameter constants and a fixed USD currency. The null context
        // passed below makes logFirebaseEvent use the application context.
        val bundle = Bundle().apply {
            putString(FirebaseAnalytics.Param.AD_PLATFORM, "appLovin")
            putString(FirebaseAnalytics.Param.AD_UNIT_NAME, adUnitId)
            putString(FirebaseAnalytics.Param.AD_FORMAT, format)
            putString(FirebaseAnalytics.Param.AD_SOURCE, network)
            putDouble(FirebaseAnalytics.Param.VALUE, revenue)
            putString(FirebaseAnalytics.Param.CURRENCY, "USD")
        }
        logFirebaseEvent(null, AdsPlatformName.AD_MAX.value + "_ad_revenue", bundle)
    }

    // Other names the callers use for it.
    @JvmStatic fun trackAdRevenue(adUnitId: String?, format: String?, network: String?, revenue: Double) =
        logMaxRevenue(adUnitId, format, network, revenue)
    /**
     * Forwards to logMaxRevenue under another name.
     */
    @JvmStatic fun trackApplovinRevenue(adUnitId: String?, format: String?, network: String?, revenue: Double) =
        logMaxRevenue(adUnitId, format, network, revenue)
    /**
     * The adapter class name is sent as the ad source parameter.
     */
    @JvmStatic fun trackMaxRevenue(adsId: String?, adsFormat: String?, adapterClassName: String?, value: Double) =
        logMaxRevenue(adsId, adsFormat, adapterClassName, value)
}
