/*
 * Drives the dual-connection switch. setCynoRiaStatus records an analytics event first. Turning on
 * then writes the status to the model at once, while turning off may first show a warning dialog
 * whose confirmation writes false. onDeviceSelected asks the model for the current status, and
 * createModel hands the model this presenter as its callback, so onDoubleConnectChanged sets the
 * switch.
 */
package presenter;

import android.content.DialogInterface;

import app.devicelist.DeviceListBasePresenter;
import app.devicelist.SwitchWarningView;
import app.mvp.base.BaseMvpPresenter;
import app.pairing.PairedDevicesManager;
import app.pairing2.DoubleConnectPresenter;
import app.pairing2.DoubleConnectRepository;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceState2;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.ArrayList;

/**
 * CynoRiaPresenter 用于更新双连接状态
 */
public class CynoRiaPresenter extends BaseMvpPresenter<SwitchWarningView, DoubleConnectPresenter>
        implements DeviceListBasePresenter, DoubleConnectPresenter.DoubleConnectCallback {
    private static final String LOG_TAG = "d";

    /**
     * Single path by which every branch writes the dual-connection status to the model.
     */
    private void setDeviceConnect(String mac, boolean isChecked) {
        getModel().setDoubleConnectStatus(mac, isChecked);
    }

    private void onWarnDisconnectConfirmed(String mac, DialogInterface dialog, int button) {
        setDeviceConnect(mac, false);
    }

    @Override
    public DoubleConnectPresenter createModel() {
        return new DoubleConnectRepository(this);
    }

    /**
     * Only queries the model for this device's status; nothing is written here.
     */
    public void onDeviceSelected(String mac) {
        getModel().queryDoubleConnectStatus(mac);
    }

    /**
     * 双连接设置
     *
     * @param macAddress 设备地址
     * @param isChecked  是否打开
     * @param isSppState sppState
     */
    public void setCynoRiaStatus(String macAddress, boolean isChecked, boolean isSppState) {
        LogUtils.d(LOG_TAG, isChecked + "==setDualConnectStatus===" + isSppState);
        // The paired device list is used only to choose which analytics event code is reported. A
        // null or empty list picks the second code of each pair.
        ArrayList<DeviceState2> deviceList = PairedDevicesManager.getInstance(macAddress).getDeviceList();
        if (isChecked) {
            if (deviceList != null && deviceList.size() > 0) {
                BiReportUtils.dotting("oper_key", "16301001");
            } else {
                BiReportUtils.dotting("oper_key", "12301002");
            }
            setDeviceConnect(macAddress, true);
        } else {
            if (deviceList != null && deviceList.size() > 0) {
                BiReportUtils.dotting("oper_key", "16301002");
            } else {
                BiReportUtils.dotting("oper_key", "12301003");
            }
            // When the SPP flag is set and isViewInvalid() is false, the warning below is shown without
            // a device name. Turning off then waits for confirmation.
            if (!isSppState || isViewInvalid()) {
                // Asks the manager for a device to disconnect. EMPTY means there is none, so the
                // status is turned off without a dialog.
                DeviceState2 needDisconnect = PairedDevicesManager.getInstance(macAddress).getDeviceByPolicy(true);
                if (needDisconnect == DeviceState2.EMPTY) {
                    LogUtils.i(LOG_TAG, "deviceNeedDisconnect: null");
                    setDeviceConnect(macAddress, false);
                } else {
                    LogUtils.i(LOG_TAG, "deviceNeedDisconnect: %s", needDisconnect.getName());
                    // If the view is gone at this point, the dialog is skipped and the status
                    // stays unchanged.
                    if (!isViewInvalid()) {
                        getView().warningDisConnectDevice(needDisconnect.getName(),
                                (dialogInt, button) -> onDualDisconnectConfirmed(macAddress, dialogInt, button));
                    }
                }
            } else {
                getView().warningDisConnectDevice("",
                        (dialog, button) -> onWarnDisconnectConfirmed(macAddress, dialog, button));
            }
        }
    }

    /**
     * Has the same effect as onWarnDisconnectConfirmed; the dialog and button arguments are not
     * read.
     */
    private void onDualDisconnectConfirmed(String mac, DialogInterface dialog, int button) {
        setDeviceConnect(mac, false);
    }

    @Override
    public void onDoubleConnectChanged(boolean isChecked) {
        // The switch is updated only while isViewInvalid() returns false; otherwise the result is
        // dropped.
        if (!isViewInvalid()) {
            getView().setSwitchCheck(isChecked);
        }
    }
}
