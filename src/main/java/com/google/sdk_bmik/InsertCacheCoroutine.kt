package com.google.sdk_bmik

suspend fun InsertCacheCoroutine(
    cache: AdsRepository,
    list: List<CommonFile>
) {
    cache.refreshAdsCache()
    runCatching {
        val currentTime = System.currentTimeMillis()
        // The in-memory cache takes the list, stamped with the current time, before the database
        // write. It holds the list even if the insert fails.
        cache.openCache = Pair(currentTime, list)
    }
    val dao = cache.commonFileDao as CommonFileDaoImpl
    dao.database.assertNotSuspendingTransaction()
    dao.database.beginTransaction()
    try {
        dao.commonFileInsertionAdapter.insert(list)
        dao.database.setTransactionSuccessful()
    } finally {
        dao.database.endTransaction()
    }
}
