package com.google.sdk_bmik

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.meltato.android.sdk.model.dto.BannerAdsDto
import com.meltato.android.sdk.model.dto.BannerFloorAdsDto
import com.meltato.android.sdk.model.dto.FullAdsDetails
import com.meltato.android.sdk.model.dto.FullAdsDto
import com.meltato.android.sdk.model.dto.InterFloorAdsDto
import com.meltato.android.sdk.model.dto.OpenAdsDefaultDetails
import com.meltato.android.sdk.model.dto.OpenAdsDetails
import com.meltato.android.sdk.model.dto.OtherAdsDto
import com.meltato.android.sdk.model.dto.RewardedAdsDetails
import com.meltato.android.sdk.model.dto.SdkMediationDto
import com.meltato.android.sdk.model.dto.UserBillingDetail
import kotlinx.coroutines.coroutineScope

/**
 * The SDK's ads data over its Room DAO, with short-lived in-memory copies of what was last read.
 * Each operation runs one of the query, insert or clear pieces beside it.
 */
class AdsRepository(@JvmField val commonFileDao: CommonFileDao) {

    companion object {
        @JvmField
        var instance: AdsRepository? = null
    }

    val dao: AdsDao
        get() = commonFileDao as AdsDao

    val map = HashMap<String, Any?>()

    // Each cache pairs the time it was filled with the value
    var bannerCache: Pair<Long, FullAdsDto?> = Pair(0L, null)
    var fullCache: Pair<Long, BannerFloorAdsDto?> = Pair(0L, null)
    var openCache: Pair<Long, List<OpenAdsDetails>> = Pair(0L, listOf())
    var interCache: Pair<Long, OpenAdsDetails?> = Pair(0L, null)
    var interFloorCache: Pair<Long, InterFloorAdsDto?> = Pair(0L, null)
    var mediationCache: Pair<Long, SdkMediationDto?> = Pair(0L, null)
    var otherCache: Pair<Long, SdkMediationDto?>
        get() = mediationCache
        set(value) {
            mediationCache = value
        }
    var fullAds: FullAdsDto? = null
    @get:JvmName("getStoredFullAdsDto")
    var fullAdsDto: FullAdsDto? = null

    fun getCommonFileDao(): CommonFileDao = commonFileDao

    fun getFullAdsDto(): FullAdsDto? = getCachedFullAds(this)

    /** Read off the main thread, where the show-ads calls ask for it (Room refuses the main thread). */
    suspend fun getFullAdsDetailsByName(screenName: String?): FullAdsDetails? = withContext(Dispatchers.IO) {
        getFullAdsDto()?.fullAdsDetails?.firstOrNull { it.screenName == screenName }
    }

    suspend fun getAllBannerFloorAds(): List<BannerFloorAdsDto> =
        listOfNotNull(BannerFloorLoadCoroutine(this)())

    fun getAllInterFloorAds(): List<InterFloorAdsDto> = dao.getAllInterFloorAds()

    fun getAllOpenDetails(): OtherAdsDto? = OtherAdsQueryCoroutine(this)

    /** The stored open ads config (open_ads_dto), cached for 50 s. */
    suspend fun getAllSdkMediation(): OpenAdsDetails? = coroutineScope(OpenAdsCacheFetcher(this))

    /** The banner_ads_dto row of the given screen. */
    suspend fun loadFullAdsByName(screenName: String?): BannerAdsDto? =
        loadBannerAdsCoroutine(this).firstOrNull { it.screenName == screenName }

    fun getRewardedAds(): List<RewardedAdsDetails> = dao.getRewardedAds()

    /** Replaces the stored banner ads config (banner_ads_dto). */
    fun insertBannerAdsList(list: List<*>) {
        map.clear()
        dao.runDelete(dao.bannerAdsDeleteStatement)
        dao.runInsertAll(dao.bannerAdsInsertionAdapter, list)
    }

    /** Replaces the stored rewarded ads config (rewarded_ads_dto). */
    fun insertInterFloorAdsList(list: List<*>) {
        dao.runDelete(dao.rewardedDeleteStatement)
        dao.runInsertAll(dao.rewardedInsertAdapter, list)
    }

    /** Replaces the stored order ids of the purchases to ignore (user_billing_ads_dto). */
    fun insertBannerFloorAdsList(orderIds: List<String?>) {
        dao.runDelete(dao.userBillingDeleteStatement)
        dao.runInsertAll(dao.userBillingInsertAdapter, orderIds.filterNotNull().map { UserBillingDetail(it) })
    }

    suspend fun insertBannerFloorAds(dto: BannerFloorAdsDto) = saveBanner(this, dto)

    suspend fun refreshAdsCache() = ClearAdsCacheAction(this)()

    @Suppress("UNCHECKED_CAST")
    suspend fun insertOpenDefaultAdsList(list: List<*>) =
        InsertCacheCoroutine(this, list as List<OpenAdsDefaultDetails>)

    suspend fun insertFullAds(dto: FullAdsDto) {
        bannerCache = Pair(0L, null)
        dao.runDelete(dao.fullAdsDeleteStatement)
        dao.runInsert(dao.fullAdsInsertionAdapter, dto)
    }

    suspend fun insertOpenAds(dto: OpenAdsDetails) = insertItems(listOf(dto))

    suspend fun insertOtherAds(dto: OtherAdsDto) = InsertOtherAdsRecord(this, dto)()

    suspend fun insertInterFloorAds(dto: InterFloorAdsDto) = SaveInterFloorAdTask(this, dto).run()

    suspend fun insertSdkMediation(dto: SdkMediationDto) = InsertMediationCoroutine(this, dto).insertMediation()

    suspend fun clearAllAds() = deleteAllBanners(this)

    suspend fun syncAllAds() = ClearCacheCoroutine2(this)

    fun deleteOutDateData() {
        mediationCache = Pair(0L, null)
        dao.runDelete(dao.mediationDeleteStatement)
    }

    fun clearExpiredAds() = deleteOutDateData()
}
