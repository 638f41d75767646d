/*
 * Runs the wrapped action when invoked, doing nothing if it is null.
 */
package com.google.sdk_bmik

import app.controller.CoreController

class DismissAction(
    private val action: (() -> Unit)?,
    private val owner: CoreController
) : () -> Unit {

    override fun invoke() {
        action?.invoke()
    }
}
