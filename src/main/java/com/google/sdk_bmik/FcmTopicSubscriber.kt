/*
 * Sets the device's Firebase Cloud Messaging topic subscriptions from a stored boolean preference
 * and the device country code. When "sodaCc" is true, it joins the two shared topics and leaves
 * the per-country topic. Otherwise it joins a country topic, or the ik_ukn topic for excluded or
 * blank codes, and leaves "ikn_sdk_topic_wlIkm". In that case it joins "ikn_sdk_topic" only once a
 * country topic was taken. Every Firebase call is wrapped, so a failing call never stops the
 * method.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdsPrefs2 as AdsManager
import android.content.Context
import com.meltato.android.sdk.core.SDKDataHolder
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging

class FcmTopicSubscriber(private val context: Context) {

    // Updates the FCM topic subscriptions from the "sodaCc" flag and the device country code
    suspend fun subscribe() {
         if (AdsManager.getBooleanPref("sodaCc")) {
             try {
                 Firebase.messaging.subscribeToTopic("ikn_sdk_topic")
                 Firebase.messaging.subscribeToTopic("ikn_sdk_topic_wlIkm")
             } catch (e: Throwable) {
             }

             try {
                 Firebase.messaging.unsubscribeFromTopic("ikn_sdk_topic_ik_ukn")
             } catch (e: Throwable) {
             }

             runCatching {
                 // If the country lookup fails, the code falls back to "ik_ukn". Lowercasing keeps
                 // topic names consistent.
                 val code = runCatching {
                     IkmSdkUtils.getCountryCode(context)
                         .lowercase()
                 }.getOrNull() ?: "ik_ukn"
                 // A blank code falls back to the ik_ukn topic name instead of a bare prefix.
                 if (!code.isBlank()) {
                     Firebase.messaging.unsubscribeFromTopic("ikn_sdk_topic_$code")
                 }
                 else {
                     Firebase.messaging.unsubscribeFromTopic("ikn_sdk_topic_ik_ukn")
                 }
             }
         }
        else {

             var subscribeByWl = false

             val nationCqTarget = runCatching {
                 IkmSdkUtils.getCountryCode(context)
                     .lowercase()
             }
             .getOrNull() ?: "ik_ukn"

             try {
                 // Excluded countries get the ik_ukn topic and leave subscribeByWl false.
                 if (SDKDataHolder.FFun.isExcludedCountry(nationCqTarget)) {
                     try {
                         Firebase.messaging.subscribeToTopic("ikn_sdk_topic_ik_ukn")
                     } catch (e: Throwable) {
                     }
                 } else {
                     if (!nationCqTarget.isBlank()) {
                         Firebase.messaging.subscribeToTopic("ikn_sdk_topic_$nationCqTarget")
                         subscribeByWl = true
                     } else {
                         try {
                             Firebase.messaging.subscribeToTopic("ikn_sdk_topic_ik_ukn")
                         } catch (e: Throwable) {
                         }
                     }
                 }
             } catch (e: Throwable) {
                 // If the exclusion check or the country subscribe throws, subscribeByWl is still
                 // set, so ikn_sdk_topic is joined below.
                 subscribeByWl = true
             }

             try {
                 Firebase.messaging.unsubscribeFromTopic("ikn_sdk_topic_wlIkm")
             } catch (e: Throwable) {
             }

             // For example, code "de" that is not excluded gives ikn_sdk_topic_de here and then
             // ikn_sdk_topic.
             if(subscribeByWl) {
                 runCatching {
                     Firebase.messaging.subscribeToTopic("ikn_sdk_topic")
                 }.getOrNull()
             }
        }
    }

}
