/*
 * A lambda that takes a String and ignores it, for places that need a no-op string callback.
 */
package com.google.sdk_bmik

val EmptyStringCallback = {
    s: String ->
}
