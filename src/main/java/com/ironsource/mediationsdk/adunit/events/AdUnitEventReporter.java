/*
 * Turns ad lifecycle notifications into events sent through the inherited sendEvent, each tagged
 * with an AdUnitEvent constant. Most methods put the placement name under "placement", add
 * optional fields and then send. The event context from the constructor is passed up to
 * AdUnitEventBase.
 */
package com.ironsource.mediationsdk.adunit.events;

import android.app.Activity;
import android.text.TextUtils;

import bf.o0;

import java.util.HashMap;
import java.util.Map;

public final class AdUnitEventReporter extends AdUnitEventBase {
  public AdUnitEventReporter(AdUnitEventContext eventContext) {
    super(eventContext);
  }

  /**
   * Sends no parameter map, unlike the placement-based reports below.
   */
  public final void reportSessionCapped() {
    sendEvent(AdUnitEvent.SESSION_CAPPED);
  }

  public final void reportAdOpened(String placementName) {
    Map placement = o0.o("placement", placementName);
    sendEvent(AdUnitEvent.AD_OPENED, placement);
  }

  public final void reportAdClicked(String placementName) {
    Map placement = o0.o("placement", placementName);
    sendEvent(AdUnitEvent.AD_CLICKED, placement);
  }

  public final void reportAdStarted(String placementName) {
    Map placement = o0.o("placement", placementName);
    sendEvent(AdUnitEvent.AD_STARTED, placement);
  }

  public final void reportAdEnded(String placementName) {
    Map placement = o0.o("placement", placementName);
    sendEvent(AdUnitEvent.AD_ENDED, placement);
  }

  public final void reportAdVisible(String placementName) {
    Map placement = o0.o("placement", placementName);
    sendEvent(AdUnitEvent.AD_VISIBLE, placement);
  }

  public final void reportAdLeftApplication(String placementName) {
    Map placement = o0.o("placement", placementName);
    sendEvent(AdUnitEvent.AD_LEFT_APPLICATION, placement);
  }

  public final void reportAdPresentScreen(String placementName) {
    Map placement = o0.o("placement", placementName);
    sendEvent(AdUnitEvent.AD_PRESENT_SCREEN, placement);
  }

  public final void reportAdDismissScreen(String placementName) {
    Map placement = o0.o("placement", placementName);
    sendEvent(AdUnitEvent.AD_DISMISS_SCREEN, placement);
  }

  public final void reportPlacementCapped(String placementName) {
    Map placement = o0.o("placement", placementName);
    sendEvent(AdUnitEvent.PLACEMENT_CAPPED, placement);
  }

  /**
   * A non-null activity only marks the event with ext1 set to "init_context_flow"; the activity
   * itself is not put into the event.
   */
  public final void reportShowAd(Activity activity, String placementName) {
    Map placement = o0.o("placement", placementName);
    if (activity != null) {
      placement.put("ext1", "init_context_flow");
    }
    sendEvent(AdUnitEvent.SHOW_AD, placement);
  }

  public final void reportShowAdSuccess(String placementName) {
    Map placement = o0.o("placement", placementName);
    sendEvent(AdUnitEvent.SHOW_AD_SUCCESS, placement);
  }

  /**
   * The error code and reason are always added, even when reason is null; ext1 is added only when
   * extra is neither null nor empty, as TextUtils.isEmpty treats both as empty.
   */
  public final void reportShowAdFailed(
      String placementName, int errorCode, String reason, String extra) {
    Map placement = o0.o("placement", placementName);
    placement.put("errorCode", errorCode);
    placement.put("reason", (Object) reason);
    if (!TextUtils.isEmpty(extra)) {
      placement.put("ext1", (Object) extra);
    }
    sendEvent(AdUnitEvent.SHOW_AD_FAILED, placement);
  }

  /**
   * ext1 is skipped for a null or empty extra, so a close with no extra sends the placement alone.
   */
  public final void reportAdClosed(String placementName, String extra) {
    Map placement = o0.o("placement", placementName);
    if (!TextUtils.isEmpty(extra)) {
      placement.put("ext1", (Object) extra);
    }
    sendEvent(AdUnitEvent.AD_CLOSED, placement);
  }

  /**
   * Only this report passes its own timestamp to sendEvent. A duration of 0 is left out. Entries
   * from map are copied after the fixed fields, so a map key such as "transId" overwrites the
   * value set above. dynamicUserId is written last and replaces a map entry with that name.
   */
  public final void reportAdRewarded(String placementName, String rewardName, int rewardAmount, long timestamp, String transId,
      long duration, Map<String, Object> map, String dynamicUserId) {
    Map params = o0.p("placement", placementName, "rewardName", rewardName);
    params.put("rewardAmount", rewardAmount);
    params.put("transId", transId);
    if (duration != 0) {
      params.put("duration", duration);
    }
    params.putAll(map);
    if (!TextUtils.isEmpty(dynamicUserId)) {
      params.put("dynamicUserId", (Object) dynamicUserId);
    }
    sendEvent(AdUnitEvent.AD_REWARDED, params, timestamp);
  }

  /**
   * The flag is sent as the string "true" or "false", not as a Boolean.
   */
  public final void reportShowAdChance(boolean status) {
    HashMap params = new HashMap();
    params.put("status", status ? "true" : "false");
    sendEvent(AdUnitEvent.SHOW_AD_CHANCE, params);
  }
}
