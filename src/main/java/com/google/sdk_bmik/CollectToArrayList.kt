/*
 * Copies a list into a new ArrayList by collecting it as a flow whose upstream runs on
 * Dispatchers.IO. Any upstream exception is swallowed by catch, so the result keeps only the items
 * gathered before it.
 */
package com.google.sdk_bmik

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

private suspend fun List<Any>.collectToArrayList(): ArrayList<Any> =
    ArrayList<Any>().also { arrayList ->
        asFlow()
            .catch { }
            .onEach { item -> arrayList.add(item) }
            .flowOn(Dispatchers.IO)
            .collect()
    }
