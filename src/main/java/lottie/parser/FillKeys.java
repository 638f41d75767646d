package lottie.parser;

import t.c_2;

/**
 * Holds only a static key table and is never instantiated; the five names keep this order.
 */
public abstract class FillKeys {

  public static final c_2 KEYS = c_2.t("nm", "c", "o", "tr", "hd");

}
