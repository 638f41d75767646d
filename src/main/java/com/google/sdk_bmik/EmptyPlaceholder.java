/*
 * Declares an empty final class with no fields or methods.
 */
package com.google.sdk_bmik;

public final class EmptyPlaceholder {
}
