/*
 * Declares no members, so its instances carry no state or behaviour.
 */
package com.google.sdk_bmik;

public final class UnusedAdsHolder {}
