/*
 * Builds a table from AdsLayoutType ordinals to case numbers 1 to 6, which a switch can use in
 * place of the enum's raw ordinals.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.AdsLayoutType;

public abstract class LayoutTypeSwitchMap {
    public static final int[] $SwitchMap$com$bmik$android$sdk$model$dto$AdsLayoutType;

    // Ordinal lookup table for switches over AdsLayoutType
    static {
        // The table is sized to the enum's current value count. Unlisted entries stay 0 and match
        // no case, while GRID_LAYOUT maps to 6 whatever its ordinal.
        int[] map = new int[AdsLayoutType.values().length];
        // Each entry has its own try, so a constant missing at run time raises NoSuchFieldError
        // and skips only that entry.
        try {
            map[AdsLayoutType.NORMAL_LAYOUT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[AdsLayoutType.CUSTOM_MINI_LAYOUT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[AdsLayoutType.CUSTOM_BOTTOM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[AdsLayoutType.CUSTOM_MEDIUM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[AdsLayoutType.ROUND_ALL_LAYOUT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[AdsLayoutType.GRID_LAYOUT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$bmik$android$sdk$model$dto$AdsLayoutType = map;
    }
}
