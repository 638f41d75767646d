/*
 * Hands the captured item list to the target's onItemsLoaded in whatever coroutine runs it.
 */
package com.google.sdk_bmik

import kotlinx.coroutines.CoroutineScope

class ItemsSaveCoroutine(
    private val target: DataCallback,
    private val items: List<Any?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        target.onItemsLoaded(items)
    }
}
