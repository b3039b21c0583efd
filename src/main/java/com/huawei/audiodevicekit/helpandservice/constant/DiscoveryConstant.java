/*
 * Holds fixed string values for the discovery page. The spot id strings come in test and release
 * pairs for the banner, activities, features banner and play guide slots, and some slots share the
 * same string. The last two constants are key names for passing a web page title and address as
 * extras.
 */
package com.huawei.audiodevicekit.helpandservice.constant;

/**
 * 功  能：发现页常量类
 * 类 名：DiscoveryConstant
 **/
public class DiscoveryConstant
{
    public static final String AUDIO_GENESIS_SPOT_ID_BANNER_TEST = "1066651873181697920";
    public static final String AAM_SPOT_ID_BANNER_RELEASE = "1199289224864467968";

    public static final String SMART_LIFE_SPOT_ID_ACTIVITIES_TEST = "1066652112751953792";
    public static final String SMART_LIFE_SPOT_ID_ACTIVITIES_RELEASE = "1071766079635718784";
    public static final String SMART_LIFE_SPOT_ID_BANNER_TEST = "1066651873181697920";
    public static final String SMART_LIFE_SPOT_ID_BANNER_RELEASE = "1071766253154075392";

    public static final String AUDIO_GENESIS_SPOT_ID_BANNER_RELEASE = "1071766253154075392";
    public static final String AUDIO_GENESIS_SPOT_ID_ACTIVITIES_TEST = "1066652112751953792";
    public static final String AUDIO_GENESIS_SPOT_ID_ACTIVITIES_RELEASE = "1071766079635718784";

    public static final String AUDIO_GENESIS_SPOT_ID_FEATURES_BANNER_TEST = "951401368638214784";
    public static final String AUDIO_GENESIS_SPOT_ID_FEATURES_BANNER_RELEASE = "965146178771484800";

    public static final String AUDIO_GENESIS_SPOT_ID_PLAY_GUIDE_TEST = "934739932793014144";

    /**
     * Extra key names: code that writes these extras and code that reads them must use the same
     * constant, or the value reads back as missing.
     */
    public static final String EXTRA_WEB_TITLE = "web_title";
    public static final String EXTRA_WEB_URL = "web_url";
}
