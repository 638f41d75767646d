/*
 * Holds the state of one ad slot. The constructor has an id, a loaded flag, the loaded ad object
 * of any type and a priority. The body adds a reload-prevention flag, an AdEventListener, and
 * target and name strings. A data class builds equals and hashCode only from its constructor
 * properties, so both are written by hand here to cover all eight properties.
 */
package com.meltato.android.sdk.model.dto

import com.google.sdk_bmik.AdEventListener

/**
 * copy() and the componentN functions still see only the four constructor properties, so a copy
 * gets default values for the four body properties.
 */
data class BaseLoadedAdsDto<T : Any?> (
    var adId: String? = null,
    var isLoaded: Boolean = false,
    var loadedAd: T? = null,
    var priority: Int = 0,
){
    /**
     * prevent ad reload
     * */
    var isPreventReload: Boolean = false
    var listener: AdEventListener? = null
    var adsTarget: String = ""
    var adsName: String = ""

    // Equality also covers the properties declared outside the constructor
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass means an instance never equals an instance of a subclass.
        if (javaClass != other?.javaClass) return false

        other as BaseLoadedAdsDto<*>

        if (adId != other.adId) return false
        if (isLoaded != other.isLoaded) return false
        if (loadedAd != other.loadedAd) return false
        if (priority != other.priority) return false
        if (isPreventReload != other.isPreventReload) return false
        if (listener != other.listener) return false
        if (adsTarget != other.adsTarget) return false
        if (adsName != other.adsName) return false

        return true
    }

    override fun hashCode(): Int {
        // A null property hashes as 0. Every property is a var, so changing one while the object
        // is a map key or in a hash set breaks lookup.
        var result = adId?.hashCode() ?: 0
        result = 31 * result + isLoaded.hashCode()
        result = 31 * result + (loadedAd?.hashCode() ?: 0)
        result = 31 * result + priority
        result = 31 * result + isPreventReload.hashCode()
        result = 31 * result + (listener?.hashCode() ?: 0)
        result = 31 * result + adsTarget.hashCode()
        result = 31 * result + adsName.hashCode()
        return result
    }
}
