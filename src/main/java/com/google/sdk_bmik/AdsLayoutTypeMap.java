/*
 * Holds a lookup table from AdsLayoutType ordinals to fixed case numbers 1 through 6, built once
 * when the class loads. Switches over the layout type therefore use stable numbers. A constant
 * missing at run time raises NoSuchFieldError, which is swallowed, leaving its slot 0. Any layout
 * type not listed also maps to 0.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.AdsLayoutType;

public abstract class AdsLayoutTypeMap {

    // Maps AdsLayoutType ordinals to switch case indexes.
    public static final int[] $SwitchMap$com$bmik$android$sdk$model$dto$AdsLayoutType;

    static {
        // Sized to the enum's run-time constant count, so every ordinal is a valid index.
        int[] cases = new int[AdsLayoutType.values().length];
        try {
            cases[AdsLayoutType.NORMAL_LAYOUT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[AdsLayoutType.CUSTOM_MINI_LAYOUT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cases[AdsLayoutType.CUSTOM_BOTTOM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            cases[AdsLayoutType.CUSTOM_MEDIUM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            cases[AdsLayoutType.ROUND_ALL_LAYOUT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            cases[AdsLayoutType.GRID_LAYOUT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$bmik$android$sdk$model$dto$AdsLayoutType = cases;
    }
}
