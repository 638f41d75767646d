/*
 * Runs the core init data loader on the IO dispatcher and suspends the caller until it finishes.
 */
package com.google.sdk_bmik

import app.controller.CoreController

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadCoreInitData(
        coreController: CoreController,
        context: Context
    ) {
        withContext(Dispatchers.IO) {
            CoreInitDataLoader(coreController, context)()
        }
    }
