/*
 * Five JSON key names for Lottie's reader, indexed by their order.
 */
package lottie.parser;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class FillKeys {

  public static final JsonReader.Options KEYS = JsonReader.Options.of("nm", "c", "o", "tr", "hd");

}
