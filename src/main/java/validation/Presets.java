package validation;

import com.monetization.ads.exo.drm.q_2;

/**
 * Two shared q_2 constants, built with the arguments 20 and 21.
 */
public interface Presets {
    public static final q_2 PRESET_20 = new q_2(20);
    public static final q_2 PRESET_21 = new q_2(21);
}
