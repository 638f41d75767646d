/*
 * Holds the fixed names of the four keys that InitDataReader requests.
 */
package com.ironsource.environment.initdata;

import java.util.List;

import xf.b_2;

public final class InitKeys {

    final List<String> keys = b_2.D(new String[]{"asid", "lat", "tca", "tcs"});
}
