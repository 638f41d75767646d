package com.elrotra.gpsmapcamera.geotagging.gpscamera.other;

/**
 * The ad switches that the remote config holds as JSON under "config_21_03_2023" (written and read
 * with Gson, so the field names are the JSON keys). The app reads the four flags; the last two values
 * are only carried.
 */
public final class RemoteAdValues {
    private final boolean App_Open_Ad;
    private final boolean Home_Native;
    private final boolean Media_Back_Int;
    private final boolean Splash_Int;
    private final int Ad_Interval;
    private final String Extra;

    public RemoteAdValues(boolean appOpenAd, boolean homeNative, boolean mediaBackInt, boolean splashInt,
                          int adInterval, String extra) {
        App_Open_Ad = appOpenAd;
        Home_Native = homeNative;
        Media_Back_Int = mediaBackInt;
        Splash_Int = splashInt;
        Ad_Interval = adInterval;
        Extra = extra;
    }

    public boolean getApp_Open_Ad() {
        return App_Open_Ad;
    }

    public boolean getHome_Native() {
        return Home_Native;
    }

    public boolean getMedia_Back_Int() {
        return Media_Back_Int;
    }

    public boolean getSplash_Int() {
        return Splash_Int;
    }
}
