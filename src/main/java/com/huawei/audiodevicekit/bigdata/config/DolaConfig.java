/*
 * String constants: four event keys for click actions, plus the code pairs "2"/"3" for translate
 * and broadcast and "0"/"1" for market and app.
 */
package com.huawei.audiodevicekit.bigdata.config;

/**
 * dola key config
 */
public class DolaConfig {
    public static final String CLICK_TRANSLATE_ENTER = "21310004";

    public static final String CLICK_BIND_DOU_BAO = "21308012";

    public static final String CLICK_DOWNLOAD_DOU_BAO = "21308013";

    public static final String CLICK_GOTO_DOU_BAO = "21308011";

    /**
     * These codes do not overlap the "0"/"1" app codes below.
     */
    public static final String DOLA_TRANSLATE = "2";
    public static final String DOLA_BROADCAST = "3";

    public static final String APP_MARKET = "0";
    public static final String APP_DOLA = "1";
}
