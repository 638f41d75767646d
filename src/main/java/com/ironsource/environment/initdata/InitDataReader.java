/*
 * Copies the key names from InitKeys into its own ArrayList and passes that list to a
 * GlobalDataReader. getInitData returns the JSONObject built for those keys.
 */
package com.ironsource.environment.initdata;

import com.ironsource.environment.globaldata.GlobalDataReader;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class InitDataReader {
  private final ArrayList<String> initKeyList = new ArrayList<>(new InitKeys().keys);
  private final GlobalDataReader globalDataReader = new GlobalDataReader();

  public final JSONObject getInitData() throws JSONException {
    JSONObject data = this.globalDataReader.getDataByKeys(initKeyList);
    // The check throws instead of letting a null result reach callers.
    Intrinsics.checkNotNullExpressionValue(data, "mGlobalDataReader.getDataByKeys(mInitKeyList)");
    return data;
  }
}
