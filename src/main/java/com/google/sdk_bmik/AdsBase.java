/*
 * Abstract class with no members, so it adds nothing to subclasses.
 */
package com.google.sdk_bmik;

abstract public class AdsBase {
}
