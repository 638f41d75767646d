package callback

/**
 * Told why an open-ad load ended without a new ad, or that it loaded: "loaded", "exist_ads",
 * "vip_user", "other_ads_loading", "id_ads_empty", "context null".
 */
typealias AdShownCallback = (String) -> Unit
