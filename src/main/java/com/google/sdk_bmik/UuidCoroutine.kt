/*
 * Builds a random UUID string inside runCatching and returns a Result of Unit.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.CoreController2 as ActivityTracker

import java.util.UUID

class UuidCoroutine {
    suspend fun run() = runCatching {
        ActivityTracker
        val sessionId = UUID.randomUUID().toString()
    }
}
