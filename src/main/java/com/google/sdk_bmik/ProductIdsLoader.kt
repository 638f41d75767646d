/*
 * Collects subscription and in-app product IDs from SDK settings and from the other-config JSON.
 * It keeps the IDs the billing manager recognizes and adds them to the shared packageList as
 * SdkIapPackageDto entries. Results come back through the mutable arguments: subIds and inAppIds
 * gather the candidates, and hasSubs and hasInApp record whether any product of each kind
 * survived. The subscription pass runs first and the in-app pass second, each inside its own
 * runCatching. Only the in-app pass decides the returned Result.
 */
package com.google.sdk_bmik

import billing.AdsCache
import com.meltato.android.sdk.model.dto.SdkIapPackageDto
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.gson.Gson
import com.elrotra.gpsmapcamera.geotagging.gpscamera.MyApp
import app.controller.CoreController as AdsConfigHolder
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

internal class ProductIdsLoader(
    private val useRemoteDelay: Boolean,
    private val subIds: ArrayList<String>,
    private val inAppIds: ArrayList<String>,
    private val hasSubs: Ref.BooleanRef,
    private val iapHelper: AdsCache,
    private val packageList: ArrayList<SdkIapPackageDto>,
    private val hasInApp: Ref.BooleanRef,
) {
    suspend fun load(): Result<Unit> {
        if (useRemoteDelay) {
            // Waits up to five times for the remote config to be filled
            repeat(5) {
                if (AdsConfigHolder.getConfig().remoteConfigData.isEmpty()) {
                    delay(2000L)
                }
            }
        }
        subIds.addAll(if (MyApp.getInstance() == null) listOf() else listOf())
        runCatching {
            subIds.addAll(IkmSdkUtils.getStringList("sdk_other_product_id_sub"))
            // The inner runCatching means malformed other_sub_id JSON only skips these extra IDs;
            // it does not abort the subscription pass. A missing key becomes an empty string,
            // which Gson parses to null.
            runCatching {
                val otherSubId =
                    AdsConfigHolder.getConfig().mOtherConfig.get("other_sub_id")?.toString() ?: ""
                val productIdsList = Gson().fromJson(
                    otherSubId,
                    List::class.java
                ) as? List<String>
                productIdsList?.let { productIds ->
                    subIds.addAll(productIds)
                }
            }

            // An ID is kept only when billingManager exists and reports it as a subscription, so a
            // null billingManager drops every ID.
            val tempSub = rd.v_2.s1(subIds).mapNotNull {
                if (iapHelper.billingManager?.isSubscriptionProduct(it) == true) {
                    it
                } else {
                    null
                }
            }
            packageList.addAll(tempSub.mapNotNull {
                SdkIapPackageDto(it, "subscription")
            })
            // hasSubs is set only when this pass gets this far. An exception earlier in the pass
            // leaves it unchanged.
            hasSubs.element = tempSub.isNotEmpty()
        }

        inAppIds.addAll(
            if (MyApp.getInstance() == null) listOf()
            else listOf()
        )

        // A failure in this in-app pass becomes the returned failed Result. A failure in the
        // subscription pass above is discarded.
        return runCatching {
            inAppIds.addAll(IkmSdkUtils.getStringList("sdk_other_product_id_in_app"))
            runCatching {
                val otherInAppId =
                    AdsConfigHolder.getConfig().mOtherConfig.get("other_pur_id")?.toString() ?: ""
                val productIdsList = Gson().fromJson(
                    otherInAppId,
                    List::class.java
                ) as? List<String>
                productIdsList?.let { productIds ->
                    inAppIds.addAll(productIds)
                }
            }
            val tempInApp = rd.v_2.s1(inAppIds).mapNotNull {
                // As with subscriptions, a null billingManager drops every in-app ID.
                if (iapHelper.billingManager?.isInAppProduct(it) == true) {
                    it
                } else {
                    null
                }
            }
            packageList.addAll(
                tempInApp.mapNotNull {
                    SdkIapPackageDto(it, "inapp")
                })
            hasInApp.element = tempInApp.isNotEmpty()
        }
    }

}
