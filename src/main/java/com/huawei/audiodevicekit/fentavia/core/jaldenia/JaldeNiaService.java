package com.huawei.audiodevicekit.fentavia.core.jaldenia;

import feature.ability.FeatureAbility;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * 智音记接口
 */
public interface JaldeNiaService extends FeatureAbility {
    /**
     * 设置智音记隐私声明
     *
     * @param state 是否确认智音记隐私声明
     */
    void setJaldeNiaPrivacyState(boolean state);

    /**
     * 智音记是否已确认隐私声明
     *
     * @return 是否已确认隐私声明
     */
    boolean hasAgreedJaldeNiaPrivacy();

    /**
     * 清除数据
     */
    void clearData();

    /**
     * 注册耳机按键页面的导出弹窗
     */
    void registerListener(@NonNull String btMac);

    /**
     * 解注册耳机按键页面的导出弹窗
     */
    void unregisterListener(@NonNull String btMac);

    /**
     * 判断设备是否支持录音
     *
     * @return 是否支持
     */
    boolean isSupportJaldeNia(@NonNull String btMac);

    /**
     * 显示录音导出提醒dialog
     */
    void showExportReminderDialog(@NonNull String btMac);

    /**
     * 显示通知栏导出提醒
     */
    void showExportReminderNotification(@NonNull String btMac);

    /**
     * 取消通知栏导出提醒
     */
    void cancelExportReminderNotification();

    /**
     * 智音记隐私声明弹窗
     *
     * @param context 上下文
     * @param OnAgreeRunnable 同意回调
     * @param OnDisagreeRunnable 不同意回调
     */
    void showPrivacyDialog(Context context, Runnable OnAgreeRunnable, Runnable OnDisagreeRunnable);
}
