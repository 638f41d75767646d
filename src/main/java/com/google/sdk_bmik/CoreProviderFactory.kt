/*
 * Exposes a lambda that calls AppUtils.getDeviceName() afresh on each invocation.
 */
package com.google.sdk_bmik

object CoreProviderFactory {

    val MODEL = { AppUtils.getDeviceName() }

}
