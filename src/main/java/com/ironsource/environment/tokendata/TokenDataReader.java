/*
 * Fetches a JSONObject for the keys from TokenKeys through a GlobalDataReader. It then rewrites
 * that object's "md" entry in place with MetaDataParser and returns the same object.
 */
package com.ironsource.environment.tokendata;

import com.ironsource.environment.globaldata.GlobalDataReader;
import com.ironsource.environment.globaldata.MetaDataParser;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class TokenDataReader {
  public final String[] tokenKeys = TokenKeys.getKeys();
  public final GlobalDataReader globalDataReader = new GlobalDataReader();

  public final JSONObject getTokenData() throws JSONException {
    JSONObject data = this.globalDataReader.getDataByKeys(tokenKeys);
    Intrinsics.checkNotNullExpressionValue(data, "mGlobalDataReader.getDataByKeys(mTokenKeyList)");
    return parseMetaData(data);
  }

  /**
   * Changes the caller's object rather than a copy, so the returned reference is the one passed
   * in; optJSONObject gives null when "md" is missing or is not a JSONObject.
   */
  public static JSONObject parseMetaData(JSONObject token) throws JSONException {
    // Replaces the raw "md" entry with its parsed form when parsing yields a result.
    JSONObject metaData = MetaDataParser.parse(token.optJSONObject("md"));
    if (metaData != null) {
      token.put("md", metaData);
    }
    return token;
  }
}
