/*
 * A String function that ignores its argument. instance is one shared object for callers to reuse.
 */
package com.google.sdk_bmik

class NoOpStringLambda : Function1<String, Unit?> {

    override operator fun invoke(it: String) {
        // no-op
    }

    companion object {
        val instance = NoOpStringLambda()
    }
}
