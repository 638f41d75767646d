/*
 * Final class with no members beyond the implicit constructor.
 */
package com.google.sdk_bmik;

final public class AdsPlaceholder {
}
