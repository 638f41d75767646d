/*
 * Turns a push-message Bundle into a string map, or returns null when the bundle's flag says to
 * skip it. Title, body and image come from the gcm.notification keys. The other entries use key
 * names supplied by SDKDataHolder.FFun. Each group is wrapped in runCatching, so a failing lookup
 * stops only its own group and the map built so far is still returned.
 */
package com.google.sdk_bmik

import android.os.Bundle
import com.meltato.android.sdk.core.SDKDataHolder

class NotificationPayloadBuilder(
    private val bundle: Bundle
) {

    fun build(): HashMap<String, String>? {
        val keys = SDKDataHolder.FFun

        // If the flag-key getter throws, the empty string is used as the bundle key instead.
        val flag = bundle.getString(
            runCatching { keys.getCFlag() }.getOrNull().orEmpty(), ""
        ).lowercase()

        // Skip the payload when the flag value in the bundle is set
        if (keys.parseBoolean(flag, false)) return null

        val messageBody =
            bundle.getString("gcm.notification.body", "")
        // ikn_title, ikn_des and ikn_image are always set, to empty strings when the bundle lacks
        // them or holds null.
        val titleBody =
            if (bundle.containsKey("gcm.notification.title"))
                bundle.getString("gcm.notification.title", "")
            else ""

        val imageBody = if (bundle.containsKey("gcm.notification.image"))
            bundle.getString("gcm.notification.image", "") else ""

        val firebasePayload = hashMapOf<String, String>(
            "ikn_title" to titleBody,
            "ikn_des" to messageBody,
        ).apply {
            set("ikn_image", imageBody)
        }

        // If any key getter here throws, the later entries in this block are skipped but the
        // earlier ones stay in the map. google.sent_time is read as a long, defaults to 0 and is
        // stored as its decimal string.
        runCatching {
            firebasePayload.apply {
                set(
                    keys.getNotificationIdKey(),
                    bundle.getString(keys.getNotificationIdKey(), "")
                )
                set(
                    keys.getCampaignIdKey(),
                    bundle.getString(keys.getCampaignIdKey(), "")
                )
                set(
                    "ikn_f_fr",
                    bundle.getString("from", "")
                )
                set(
                    keys.getMessageIdKey(),
                    bundle.getString(keys.getMessageIdKey(), "")
                )
                set(
                    keys.getCampaignLabelKey(),
                    bundle.getString(keys.getCampaignLabelKey(), "")
                )
                set(
                    keys.getMessageLabelKey(),
                    bundle.getString(keys.getMessageLabelKey(), "")
                )
                set(
                    "ikn_f_ti",
                    bundle.getLong("google.sent_time", 0).toString()
                )
            }
        }

        // Common notification keys, each key looked up safely
        runCatching {
            // Each key is fetched twice, once for the map key and once for the bundle lookup. A
            // throwing getter maps to the empty-string key, so several failures overwrite that
            // same entry.
            firebasePayload[runCatching { keys.getCBtTtKey() }.getOrNull().orEmpty()] =
                bundle.getString(runCatching { keys.getCBtTtKey() }.getOrNull().orEmpty(), "")
            firebasePayload[runCatching { keys.getCBtClKey() }.getOrNull().orEmpty()] =
                bundle.getString(runCatching { keys.getCBtClKey() }.getOrNull().orEmpty(), "")
            firebasePayload[runCatching { keys.getCBgClKey() }.getOrNull().orEmpty()] =
                bundle.getString(runCatching { keys.getCBgClKey() }.getOrNull().orEmpty(), "")
            firebasePayload[runCatching { keys.getCTClKey() }.getOrNull().orEmpty()] =
                bundle.getString(runCatching { keys.getCTClKey() }.getOrNull().orEmpty(), "")
            firebasePayload[runCatching { keys.getCTtKey() }.getOrNull().orEmpty()] =
                bundle.getString(runCatching { keys.getCTtKey() }.getOrNull().orEmpty(), "")
            firebasePayload[runCatching { keys.getCBdKey() }.getOrNull().orEmpty()] =
                bundle.getString(runCatching { keys.getCBdKey() }.getOrNull().orEmpty(), "")
            firebasePayload[runCatching { keys.getCImKey() }.getOrNull().orEmpty()] =
                bundle.getString(runCatching { keys.getCImKey() }.getOrNull().orEmpty(), "")
        }


        return firebasePayload
    }
}
