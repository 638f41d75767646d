/*
 * Reads the remote "purchase_user_ignore" string as a JSON list of strings and passes a non-empty
 * list to the repository's insertBannerFloorAdsList. Missing or bad JSON gives an empty list and
 * no insert. Other thrown errors become a failed Result.
 */
package com.google.sdk_bmik

import app.controller.CoreController

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class PurchaseIgnoreUserLoader(private val controller: CoreController) {
    suspend fun load(): Result<Unit> = runCatching {
        val jsonIgnore: String =
            controller.mRemoteConfig?.getString("purchase_user_ignore")
                ?: ""
        var listIgnore: ArrayList<String?>
        try {
            listIgnore = Gson().fromJson<ArrayList<String?>>(
                jsonIgnore,
                object : TypeToken<ArrayList<String?>>() {}.type
            ) ?: ArrayList()
        } catch (e: Exception) {
            listIgnore = ArrayList()
        }
        if (listIgnore.isNotEmpty()) {
            controller.repository
                ?.insertBannerFloorAdsList(listIgnore)
        }
    }
}
