package app.devicepage;

import app.mvp.MvpModel;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.BatteryPercent;

public interface BatteryWidgetContract extends MvpModel {
/**
     * 获取电量信息
     *
     * @param mac mac
     */
void fetchBattery(String mac);

    /**
     * 启动电量监听
     *
     * @param mac mac
     */
    void startBatteryListener(String mac);

    /**
     * 停止电量监听
     *
     * @param mac mac
     */
    void stopBatteryListener(String mac);

    /**
     * The repository calls this on the UI thread, both for fetchBattery and for listener updates.
     */
    interface BatteryCallback {
void onBatteryReceived(BatteryPercent battery);
    }
}
