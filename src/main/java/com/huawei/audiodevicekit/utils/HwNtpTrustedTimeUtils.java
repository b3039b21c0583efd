/*
 * Reads the current time in milliseconds from the platform's trusted NTP time service. It returns
 * 0 when that class is missing at runtime or the service throws IllegalStateException.
 */
package com.huawei.audiodevicekit.utils;

import android.content.Context;

import huawei.android.util.HwNtpTrustedTimeEx;

/**
 * HwNtpTrustedTimeUtils
 *
 */
public class HwNtpTrustedTimeUtils {
    /**
     * 获取时间
     *
     * @param context 上下文
     * @return long ntp
     */
    public static long getNtpTime(Context context) {
        // Stays 0 if either call below throws one of the caught errors.
        long hwNtpTrustedTimeTime = 0L;
        try {
            HwNtpTrustedTimeEx hwNtpTrustedTime = HwNtpTrustedTimeEx.getInstance(context);
            hwNtpTrustedTimeTime = hwNtpTrustedTime.currentTimeMillis();
            LogUtils.i("HwNptTrustedTimeUtils", "use HwNtpTrustedTimeTime : %s", hwNtpTrustedTimeTime);
        } catch (NoClassDefFoundError | IllegalStateException e) {
            // NoClassDefFoundError covers runtimes without HwNtpTrustedTimeEx. Only a fixed
            // message is logged, not the exception.
            LogUtils.e("HwNptTrustedTimeUtils", "getHwNtpTrustedTimeTime exception!");
        }
        return hwNtpTrustedTimeTime;
    }
}
