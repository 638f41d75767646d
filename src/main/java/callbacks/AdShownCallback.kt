package callbacks

/**
 * Told the outcome of an ad load: the loaded ad or its holder, or a short reason string
 * ("loaded", "exist_ads", "vip_user", "other_ads_loading"...). Callers name it also as
 * callback.AdShownCallback.
 */
fun interface AdShownCallback {
    operator fun invoke(ad: Any?)
}
