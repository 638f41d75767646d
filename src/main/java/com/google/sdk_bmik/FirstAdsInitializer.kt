/*
 * Runs the controller's first-ads setup for the given activity.
 */
package com.google.sdk_bmik

import app.controller.CoreController

import android.app.Activity

class FirstAdsInitializer(private val controller: CoreController, private val activity: Activity) {
    suspend fun initialize() {
        controller.initActionFirstAds(activity)
    }
}
