/*
 * Validates, masks and derives a salt from Bluetooth MAC strings of six colon-separated hex pairs.
 */
package com.huawei.audiodevicekit.kitutils.utils;

import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;

import java.util.regex.Pattern;

/**
 * Bluetooth Utils 蓝牙通用工具类
 */

public class BluetoothUtils {
    private static final Pattern MAC_REGEX = Pattern.compile("[0-9a-fA-F]{2}(:[0-9a-fA-F]{2}){5}");
    private static final String TAG = "BluetoothUtils";


    /**
     * mac地址检查
     *
     * @param mac bluetooth mac地址
     * @return 结果
     */
    public static boolean checkMac(String mac) {
        // Any text containing null is rejected before the pattern, which must match the whole
        // string, so either letter case is accepted but separators must be colons.
        if (StringUtils.isEmpty(mac) || mac.contains("null")) {
            return false;
        } else {
            return Pattern.matches(MAC_REGEX.pattern(), mac);
        }
    }

    /**
     * mac地址脱敏，只保留首尾部分
     *
     * @param mac bluetooth mac地址
     * @return 结果
     */
    public static String convertMac(String mac) {
        String result = "";
        if (checkMac(mac)) {
            // Keeps the first five and last two characters, so p1:p2:p3:p4:p5:p6 becomes
            // p1:p2:*:*:*:p6.
            result = mac.substring(0, 5) + ":*:*:*:" + mac.substring(mac.length() - 2);
        } else {
            Plugin.get(Logger.class).e(TAG, "convertMac: mac is invalid!");
        }
        return result;
    }

    /**
     * 根据mac地址获取salt
     *
     * @param mac bluetooth mac地址
     * @return 结果
     */
    public static String getSaltFromMac(String mac) {
        String result;
        if (StringUtils.isEmpty(mac) || mac.length() <= 5) {
            result = "";
        } else {
            // No format check here; for the six-pair form the first four and last five characters
            // give p1, the first digit of p2, p5 and p6, seven characters in all.
            result = (mac.substring(0, 4) + mac.substring(mac.length() - 5)).replaceAll(":", "");
        }
        return result;
    }
}
