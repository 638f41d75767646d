/*
 * Returns the given Boolean unchanged, exposed as a suspend call.
 */
package com.google.sdk_bmik

class BooleanValueAction {

    suspend operator fun invoke(value: Boolean): Boolean {
        return value
    }

}
