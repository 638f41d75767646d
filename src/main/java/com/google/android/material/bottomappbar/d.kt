/*
 * Wraps an e instance and overrides l0 to do nothing.
 */
package com.google.android.material.bottomappbar

import kotlin.jvm.internal.m_2

class d(val m: e) : m_2() {
    override fun l0() {
    }
}
