/*
 * Holds no state and has only a public no-argument constructor.
 */
package com.google.sdk_bmik;

public final class EmptyHolder {
    public EmptyHolder() {
    }
}
