package dorautils;

import com.huawei.audiodevicekit.bigdata.config.DoraConfig;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Report keys of the audio resource download dialog per column type (the music app that plays
 * it: radio, Ximalaya, Ximalaya Sport): [install, later].
 */
public final class AudioReportKeys {
    public static final Map<String, String[]> columnKeyMap;

    static {
        Map<String, String[]> keys = new HashMap<>();
        keys.put("radio", new String[] {DoraConfig.CLICK_RADIO_INSTALLATION, DoraConfig.CLICK_RADIO_LATER});
        keys.put("xima", new String[] {DoraConfig.CLICK_XIMA_INSTALLATION, DoraConfig.CLICK_XIMA_LATER});
        keys.put("ximaSport", new String[] {DoraConfig.CLICK_XIMA_SPORT_INSTALLATION, DoraConfig.CLICK_XIMA_SPORT_LATER});
        columnKeyMap = Collections.unmodifiableMap(keys);
    }

    private AudioReportKeys() {
    }
}
