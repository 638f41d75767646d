package com.meltato.android.sdk.model.dto

/** A callback the SDK runs once its data has been initialised. */
class CommonAdsAction(val action: (() -> Unit)? = null)
