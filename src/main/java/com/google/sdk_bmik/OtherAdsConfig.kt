package com.google.sdk_bmik

/** The other-ads config and its flags are kept in AdsCache; callers name it OtherAdsConfig too. */
typealias OtherAdsConfig = AdsCache
