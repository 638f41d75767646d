package com.meltato.android.sdk.widgets

import com.meltato.android.sdk.model.dto.AdsName

/** A loaded native ad object together with the network it came from, ready to be shown. */
class IkmNativeAdView(val adObject: Any?, val adsName: AdsName)
