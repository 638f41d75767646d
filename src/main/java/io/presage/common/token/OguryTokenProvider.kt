/*
 * Produces a bidder token, or null when the default profig config is disabled. When it is enabled,
 * app, SDK, device, session, ad-tracker and consent sections are gathered into a BidderTokenBody.
 * That body is serialized to JSON and Base64-encoded. The public entry wires a
 * BidderTokenBodyBuilder from a Context and passes empty campaign and DSP fields. The internal
 * overload accepts the response and builder directly. Device and app fields are read through the
 * builder's PermissionsHandler.resolve, each under a PermissionKey paired with a provider built on
 * the same handler.
 */
package io.presage.common.token

import android.content.Context
import android.util.Base64

import com.iab.omid.library.ogury.Omid
import com.ogury.core.internal.InternalCore
import com.ogury.ed.internal.AnalyticsTracker
import com.ogury.ed.internal.AndroidDevice
import com.ogury.ed.internal.AppInfo
import com.ogury.ed.internal.AppPayload
import com.ogury.ed.internal.ArchitectureProvider
import com.ogury.ed.internal.BidderTokenBody
import com.ogury.ed.internal.BidderTokenBodyBuilder
import com.ogury.ed.internal.ConsentInfo
import com.ogury.ed.internal.CoreWrapper
import com.ogury.ed.internal.DeviceCapabilities
import com.ogury.ed.internal.DeviceDetails
import com.ogury.ed.internal.DeviceIdProvider
import com.ogury.ed.internal.DeviceIdentity
import com.ogury.ed.internal.DeviceInfoHolder
import com.ogury.ed.internal.DeviceModelProvider
import com.ogury.ed.internal.DeviceNameProvider
import com.ogury.ed.internal.DeviceOrientationProvider
import com.ogury.ed.internal.DisplayInfo
import com.ogury.ed.internal.DspInfo
import com.ogury.ed.internal.HpeExperienceProvider
import com.ogury.ed.internal.InstanceTokenProvider
import com.ogury.ed.internal.LayoutSizeProvider
import com.ogury.ed.internal.NativeWidgetHandler
import com.ogury.ed.internal.OguryUtils
import com.ogury.ed.internal.PermissionKey
import com.ogury.ed.internal.PermissionsHandler
import com.ogury.ed.internal.ProfigGateway
import com.ogury.ed.internal.ProfigResponse
import com.ogury.ed.internal.RemoteConfigStore
import com.ogury.ed.internal.ScriptAdsTrackerBase
import com.ogury.ed.internal.SdkInfo
import com.ogury.ed.internal.SessionId
import com.ogury.ed.internal.SyncType
import com.ogury.ed.internal.TimezoneProvider
import com.ogury.ed.internal.UiModeProvider

object OguryTokenProvider {
    /**
     * Java-callable entry point. It builds new CoreWrapper, AppInfo, AndroidDevice and ad-sync
     * PermissionsHandler instances on every call.
     */
    @JvmStatic
    fun getBidderToken(context: Context): String? {
        return getBidderToken(
            ProfigGateway.defaultResponse,
            BidderTokenBodyBuilder(CoreWrapper(context), AppInfo(context, NativeWidgetHandler.getInstance(context)), AndroidDevice(context, DeviceInfoHolder()), PermissionsHandler(context, SyncType.AD_SYNC)),
            "",
            "",
            "",
            ""
        )
    }

    /**
     * The campaign, creative and DSP arguments only reach the ad-tracker section and default to
     * empty strings.
     */
    internal fun getBidderToken(
        profigResponse: ProfigResponse,
        bidderTokenBodyBuilder: BidderTokenBodyBuilder,
        campaignId: String = "",
        creativeId: String = "",
        dspCreativeId: String = "",
        dspAwsRegion: String = ""
    ): String? {
        // A disabled config returns null before any builder method runs, so no app, device or
        // consent data is read.
        return if (profigResponse.config.enabled) {
            val app = bidderTokenBodyBuilder.getApp()
            val sdk = SdkInfo("4.6.0")
            val device = bidderTokenBodyBuilder.getAndroidDevice()
            val session = bidderTokenBodyBuilder.getSessionInfo()
            val adTracker = getScriptAdsTracker(campaignId, creativeId, dspCreativeId, dspAwsRegion)
            val consent = bidderTokenBodyBuilder.getConsentInfo()
            val bidderTokenBody: BidderTokenBody =
                BidderTokenBody(null, null, app, sdk, device, consent, session, adTracker, null)
            // NO_WRAP keeps the token on a single line without newline breaks. The body's first
            // two and last slots are left null.
            Base64.encodeToString(bidderTokenBody.toJson().toString().toByteArray(), Base64.NO_WRAP)
        } else {
            null
        }
    }

    private fun BidderTokenBodyBuilder.getAndroidDevice(): DeviceDetails {
        val permissionsHandler = this.permissionsHandler
        // Each display, identity and capability value is obtained by resolve under its own
        // permission key. Positions passed as null stay empty in the payload.
        val display = DisplayInfo(null, null, null, permissionsHandler.resolve(PermissionKey.DEVICE_ORIENTATION, DeviceOrientationProvider(permissionsHandler)), permissionsHandler.resolve(PermissionKey.LAYOUT_SIZE, LayoutSizeProvider(permissionsHandler)), permissionsHandler.resolve(PermissionKey.UI_MODE, UiModeProvider(permissionsHandler)))
        val identity = DeviceIdentity(permissionsHandler.resolve(PermissionKey.TIMEZONE, TimezoneProvider(permissionsHandler)), null, permissionsHandler.resolve(PermissionKey.DEVICE_ID, DeviceIdProvider(permissionsHandler)), null)
        val capabilities = DeviceCapabilities(permissionsHandler.resolve(PermissionKey.ARCHITECTURE, ArchitectureProvider(permissionsHandler)), permissionsHandler.resolve(PermissionKey.HPE_EXPERIENCE, HpeExperienceProvider(permissionsHandler)))
        return DeviceDetails(null, null, permissionsHandler.resolve(PermissionKey.DEVICE_NAME, DeviceNameProvider(permissionsHandler)), permissionsHandler.resolve(PermissionKey.DEVICE_NAME, DeviceModelProvider(permissionsHandler)), display, identity, null, null, capabilities)
    }

    private fun BidderTokenBodyBuilder.getApp(): AppPayload {
        val pm: PermissionsHandler = permissionsHandler
        val context = app.context
        val bundle = app.nativeWidgetHandler.getBundle()
        val packageName = context.packageName
        // A missing package, a null versionName (the !! throws) or any other Exception gives an
        // empty version instead of aborting token creation.
        val version = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName!!
        } catch (e: java.lang.Exception) {
            ""
        }
        return AppPayload(bundle, "android", packageName, version, pm.resolve(PermissionKey.INSTANCE_TOKEN, InstanceTokenProvider(pm)))
    }

    /**
     * The tracker carries the campaign and creative ids plus a DspInfo; the builder only supplies
     * its adUnit, mediation and extension values.
     */
    private fun getScriptAdsTracker(campaignId: String, creativeId: String, dspCreativeId: String, dspAwsRegion: String): ScriptAdsTrackerBase {
        val scriptAdsTracker = AnalyticsTracker(null, campaignId, creativeId, null, DspInfo(dspCreativeId, dspAwsRegion))
        // Touching the Omid class tells whether the OMID library is available
        val omidPresent = if (ProfigGateway.defaultResponse.omidConfig.enabled) {
            try {
                Omid.a
                true
            } catch (e: Exception) {
                false
            }
        } else {
            false
        }
        // The OMID presence flag found above is handed to the remote config together with the
        // constant from this line.
        val remoteConfig = RemoteConfigStore(omidPresent, 3)
        val builder = ScriptAdsTrackerBase.Builder()
        builder.scriptAdsTracker = scriptAdsTracker
        return ScriptAdsTrackerBase(builder.adUnit, builder.mediation, scriptAdsTracker, builder.extension, remoteConfig)
    }

    private fun BidderTokenBodyBuilder.getSessionInfo(): SessionId {
        return SessionId(OguryUtils.getSessionId())
    }

    private fun BidderTokenBodyBuilder.getConsentInfo(): ConsentInfo {
        // Consent combines the consent_token stored through InternalCore with the COPPA and
        // GDPR-age flags read from OguryUtils.
        return ConsentInfo(InternalCore.getToken(coreWrapper.context, "consent_token"), OguryUtils.getFlag("IS_CHILD_UNDER_COPPA"), OguryUtils.getFlag("IS_UNDER_AGE_OF_GDPR_CONSENT"))
    }
}
