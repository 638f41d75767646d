package com.google.sdk_bmik

/** What OpenAdsController runs when an open ad is about to be shown. */
typealias ShowAdsAction = () -> Unit
