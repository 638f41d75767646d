package lottie.parser;

import t.c_2;

/**
 * Holds only a static key table and is never instantiated; the three names keep this order.
 */
public abstract class ShapeKeys {

  public static final c_2 KEYS = c_2.t("nm", "mm", "hd");

}
