/*
 * Three JSON key names for Lottie's reader, indexed by their order.
 */
package lottie.parser;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class RoundnessKeys {

  public static final JsonReader.Options KEYS = JsonReader.Options.of("nm", "r", "hd");

}
