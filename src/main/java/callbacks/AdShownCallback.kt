package callbacks

/**
 * Told the outcome of an ad load: the loaded ad or its holder, or a short reason string
 * ("loaded", "exist_ads", "vip_user", "other_ads_loading"...). Its implementations
 * also go where a callback.AdShownCallback is expected.
 */
interface AdShownCallback : (Any?) -> Unit
