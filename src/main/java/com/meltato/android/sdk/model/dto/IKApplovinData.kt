/*
 * Immutable value holding an integer p, a unit string and a Long time.
 */
package com.meltato.android.sdk.model.dto

data class IKApplovinData(val p: Int, val unit: String, val time: Long)
