/*
 * Declares an empty final class that holds no fields, state or methods.
 */
package com.google.sdk_bmik;

public final class EmptyHolder2 {}
