/*
 * Lazily creates the shared AdsRepository from the app's database DAO, using double-checked
 * locking on this provider. If the context, database or DAO is unavailable, or creation throws,
 * the instance stays null and a later call tries again.
 */
package com.google.sdk_bmik

import android.content.Context
import com.meltato.android.sdk.model.db.CommonAdsDatabase
import com.elrotra.gpsmapcamera.geotagging.gpscamera.MyApp

class AdsCacheProvider {
    fun getCache(): AdsRepository? {
        // Inside the block, return exits getCache itself.
        return AdsRepository.instance ?: synchronized(this) {
            if (AdsRepository.instance == null) {
                // runCatching swallows any failure during setup, so callers only ever see a null
                // result.
                runCatching {
                    val ctx: Context? = MyApp.getCurrentContext()
                    AdsRepository.instance =
                        ctx?.applicationContext?.let { applicationContext ->
                            val db: CommonAdsDatabase? = CommonAdsDatabase.helper.getDatabase(applicationContext)
                            val baseDao: AdsDao? = ctx?.let {
                                db?.adsDao()
                            }
                            baseDao?.let {
                                AdsRepository(it)
                            }
                        }
                }
            }
            return AdsRepository.instance
        }
    }
}
