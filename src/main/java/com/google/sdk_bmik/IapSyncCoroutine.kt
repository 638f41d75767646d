/*
 * Syncs in-app purchase packages and reports the result to an optional billing listener.
 * ProductIdsLoader first runs on the IO dispatcher and receives the flags, the lists and the
 * cache. The cache's collected packages are then merged into the stored sdk_iap_package JSON, and
 * the Firebase user type property is updated. Success is reported if either flag is set or any
 * package was collected. Otherwise the stored packages and the in-memory cache are cleared, the
 * user type is reset to normal and failure is reported.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdsPrefs2 as AdsManager
import billing.AdsCache
import billinglistener.BillingResultListener
import com.meltato.android.sdk.model.dto.SdkIapPackageDto
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elrotra.gpsmapcamera.geotagging.gpscamera.MyApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

suspend fun iapSyncCoroutine(
    adsCache: AdsCache,
    billingResultListener: BillingResultListener?,
    syncNow: Boolean
) {
    // These flags and lists are shared with ProductIdsLoader, and they are only read after its IO
    // block returns.
    val packagesChangedFlag = Ref.BooleanRef()
    val iapSyncFlag = Ref.BooleanRef()
    val addedPackages = mutableListOf<SdkIapPackageDto>()
    val removedPackages = mutableListOf<SdkIapPackageDto>()
    val newPackages = mutableListOf<SdkIapPackageDto>()

    withContext(Dispatchers.IO) {
        ProductIdsLoader(
            syncNow,
            newPackages,
            removedPackages,
            packagesChangedFlag,
            adsCache,
            addedPackages,
            iapSyncFlag
        ).invoke()
    }

    addedPackages.addAll(adsCache.collectPackages(newPackages, removedPackages))
    // This snapshot decides the success check at the end, and it is taken before the merge below.
    val allPackages = addedPackages.toList()

    // Merge the found packages into the stored list and update the user type property
    if (addedPackages.isNotEmpty()) {
        // Any failure during the merge is swallowed, so it never stops the success or failure
        // report below.
        kotlin.runCatching {
            if (RemoteConfigStore.instance == null) {
                RemoteConfigStore.instance = RemoteConfigStore()
            }
            val gson = Gson()
            val gsonType = object : TypeToken<ArrayList<SdkIapPackageDto>>() {}.type
            val existingPackages = kotlin.runCatching {
                val remoteIapPackages =
                    RemoteConfigStore.getString("sdk_iap_package", "")
                gson.fromJson<ArrayList<SdkIapPackageDto>>(remoteIapPackages, gsonType)
            }.getOrNull() ?: ArrayList()

            val changedPackages = mutableListOf<SdkIapPackageDto>()
            runCatching {
                for (newPackage in addedPackages) {
                    // Only packages not already stored are kept. For example, stored [A] and added
                    // [A, B] gives changed [B].
                    if (!existingPackages.contains(newPackage)) {
                        changedPackages.add(newPackage)
                    }
                }

                if (changedPackages.isNotEmpty()) {
                    // The stored packages are appended after the new ones, so the example above
                    // stores [B, A]. The in-memory cache gets the same list with the current time.
                    changedPackages.addAll(existingPackages)
                    val jsonString = gson.toJson(changedPackages)
                    RemoteConfigStore.putString(
                        "sdk_iap_package",
                        jsonString
                    )
                    AdsManager.iapPackageCache =
                        Pair(System.currentTimeMillis(), changedPackages)
                }
            }

            if (changedPackages.isNotEmpty()) {
                runCatching {
                    // The user type uses the package list as it was read before this merge. It is
                    // remove_ads if any stored product id is in the
                    // sdk_other_product_id_will_remove_ads list, premium if the list is otherwise
                    // non-empty, and normal if it is empty.
                    val privateProduct =
                        existingPackages.any { iapPackage ->
                            MyApp.getAppInstance() != null &&
                                    IkmSdkUtils.getStringList("sdk_other_product_id_will_remove_ads")
                                        .contains(iapPackage.productId)
                        }
                    val userPropertyName = if (privateProduct) {
                        "remove_ads"
                    } else if (existingPackages.isNotEmpty()) {
                        "premium"
                    } else {
                        "normal"
                    }
                    MyApp.getAppContext()?.let {
                        FirebaseAnalytics.getInstance(it).setUserProperty(
                            "user_property_type",
                            userPropertyName
                        )
                    }
                }
            }
        }
    }

    if (packagesChangedFlag.element || iapSyncFlag.element || allPackages.isNotEmpty()) {
        billingResultListener?.onBillingSuccess()
    } else {
        // Nothing purchased: clear the stored packages and reset the user type
        AdsManager.iapPackageCache = Pair(0L, mutableListOf())
        // Each cleanup step is wrapped separately, so a failure in one does not skip the other or
        // the fail callback.
        runCatching {
            if (RemoteConfigStore.instance == null) {
                RemoteConfigStore.instance = RemoteConfigStore()
            }
            RemoteConfigStore.removeIapPackage()
        }
        runCatching {
            MyApp.getAppContext()?.let {
                FirebaseAnalytics.getInstance(it).setUserProperty(
                    "user_property_type",
                    "normal"
                )
            }
        }
        billingResultListener?.onBillingFail()
    }
}
