/*
 * Sends volume-adjust commands to the current device as raw data, without waiting for replies, and
 * learns the switch state only from notifications. The constructor registers the notification
 * listener under this class's simple name. It is therefore active as soon as the instance exists
 * and stays until unregisterVolumeNotify is called. The outcome of getVolumeAdjustSwitch or
 * setVolumeAdjustSwitch can reach the listener only through that notification.
 */
package evnedex.repository;

import androidx.annotation.NonNull;

import app.bluetooth.control.BluetoothDeviceManager;
import app.bluetooth.control.MbbCommand;

import com.huawei.audiodevicekit.evnedex.api.VolumeAdjustHelper;
import com.huawei.audiodevicekit.evnedex.bean.SwitchStatusBean;
import com.huawei.audiodevicekit.utils.ByteConvertUtil;
import com.huawei.audiodevicekit.utils.LogUtils;

import datasend.ReceiveDataEvent;
import lanrobex.TouchSettingUtils;

import java.util.Arrays;

public class VolumeAdjustRepository implements VolumeAdjustContract {

    private final VolumeAdjustListener listener;
    private final String deviceMac;

    public VolumeAdjustRepository(@NonNull VolumeAdjustListener volumeAdjustListener) {
        this.listener = volumeAdjustListener;
        this.deviceMac = getCurrentDeviceMac();
        BluetoothDeviceManager.getInstance().registerNotifyListener(getCurrentDeviceMac(),
                VolumeAdjustRepository.class.getSimpleName(), notifyData -> onVolumeAdjustData(notifyData));
    }

    /**
     * Only group 0x2b with code 0xb2 is parsed, where (byte) 0xb2 compares as -78. The open flag
     * is true only when the parsed open value is exactly 1. The two parsed string values are
     * passed on, with getPushBackValue first and getPushFrontValue second.
     */
    private void onVolumeAdjustData(ReceiveDataEvent notifyData) {
        LogUtils.d("VolumeAdjustRepository", "appData:" + Arrays.toString(notifyData.getAppData()));
        if (notifyData.getCode() == (byte) 0xb2 && notifyData.getGroup() == 0x2b) {
            SwitchStatusBean switchStatusBean = VolumeAdjustHelper.parseSwitchStatus(notifyData.getAppData());
            listener.onSwitchStatus(switchStatusBean.getOpenValue() == 1,
                    switchStatusBean.getPushBackValue(),
                    switchStatusBean.getPushFrontValue());
        }
    }

    @Override
    public void getVolumeAdjustSwitch() {
        byte[] sendData = VolumeAdjustHelper.getSwitchStayusMbbSendData();
        MbbCommand.getInstance().sendRaw(deviceMac, sendData);
    }

    @Override
    public void unregisterVolumeNotify() {
        BluetoothDeviceManager.getInstance().unregisterNotifyListener(getCurrentDeviceMac(), VolumeAdjustRepository.class.getSimpleName());
    }

    @Override
    public void setVolumeAdjustSwitch(boolean isOpen) {
        byte[] sendData = VolumeAdjustHelper.setSwitchStatusMbbSendData(isOpen);
        MbbCommand.getInstance().sendRaw(deviceMac, sendData);
    }

    @Override
    public void sendVolumeAdjustData(String hexString) {
        // The hex string becomes an int array, which TouchSettingUtils converts to send data. It
        // is then sent raw to the MAC looked up now, not the stored one, and no reply is handled.
        MbbCommand.getInstance().sendRaw(getCurrentDeviceMac(),
                TouchSettingUtils.convertSendData(ByteConvertUtil.stringToIntArray(hexString)));
    }
}
