package com.google.sdk_bmik

import com.google.sdk_bmik.AdsPrefs2 as AdsManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson

import java.lang.reflect.Type
import java.util.HashMap

class OtherConfigLoader(
    private val controller: AdsController,
    completion: kotlin.coroutines.Continuation<Any?>?,
) : wd.i_2(2, completion), ce.d<Any?, Any?, Any?> {
    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<Any?>): kotlin.coroutines.Continuation<Any?> =
        OtherConfigLoader(controller, completion)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as ne.z_2, p2 as kotlin.coroutines.Continuation<Any?>) as OtherConfigLoader).invokeSuspend(Unit)

    /**
     * Loads "other_config_data" from Remote Config, parses it as a JSON map and stores both the
     * map and the raw string. Without a Remote Config instance the string is empty.
     */
    override fun invokeSuspend(result: Any?): Any? {
        kotlin.jvm.internal.m_2.G0(result)
        val outcome: Any? = try {
            val remoteConfig: FirebaseRemoteConfig? = controller.mRemoteConfig
            val otherConfigData =
                remoteConfig?.getString("other_config_data") ?: ""
            // A parse failure is caught here, so neither the map nor the raw string is stored.
            val parsed: Any? = try {
                val config: HashMap<*, *> = Gson().fromJson(otherConfigData, HashMap::class.java as Type)
                controller.setMOtherConfig(config)
                AdsManager.setOtherConfigData(otherConfigData)
                Unit
            } catch (throwable: Throwable) {
                kotlin.jvm.internal.m_2.y(throwable)
            }
            qd.k_2(parsed)
        } catch (throwable: Throwable) {
            kotlin.jvm.internal.m_2.y(throwable)
        }
        return qd.k_2(outcome)
    }
}
