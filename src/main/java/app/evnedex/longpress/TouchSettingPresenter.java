/*
 * Drives the touch-setting screen for the device whose MAC is captured once at construction.
 * turnOn, turnOff and queryStatus send requests through MbbCommand, and their replies update the
 * shared isOn flag. The flag then reaches the screen through notifyUi, which posts refreshSwitch
 * to the UI thread. Failed requests are ignored, so the flag and the screen keep their previous
 * state.
 */
package app.evnedex.longpress;

import com.huawei.audiodevicekit.brabevia.layer.data.entity.IRspListener;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.ResultEntity;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.StateEntity;
import com.huawei.audiodevicekit.evnedex.roctouchsettings.RocTouchSettingActivity;

import app.bluetooth.control.MbbCommand;
import mvp.base.ActivityPresenter;

public class TouchSettingPresenter extends ActivityPresenter<RocTouchSettingActivity, TouchSettingModel> {

    /**
     * Assumed off until a reply arrives. When true, refreshSwitch hides the settings, and when
     * false it shows them.
     */
    private boolean isOn = false;

    private final String deviceMac;

    public TouchSettingPresenter(RocTouchSettingActivity view, TouchSettingModel model) {
        super(view, model);
        deviceMac = getCurrentDeviceMac();
    }

    private void notifyUi() {
        if (view == null)
            return;
        // The refresh is posted to the UI thread so the view is touched only there, whatever
        // thread the reply comes from.
        view.runOnUiThread(this::refreshSwitch);
    }

    private void refreshSwitch() {
        if (isOn) {
            view.hideSettings();
        } else {
            view.showSettings();
        }
    }

    public void turnOff() {
        // Sends byte 1 to turn off. Only a reply value of 0 is taken as success and clears the
        // flag.
        MbbCommand.getInstance().queryTouchSetting(deviceMac, (byte) 1, new IRspListener<ResultEntity>() {
            @Override
            public void onSuccess(ResultEntity result) {
                if (result.getValue() == 0) {
                    isOn = false;
                    notifyUi();
                }
            }

            @Override
            public void onFailed(int errorCode) {
            }
        });
    }


    public void queryStatus() {
        MbbCommand.getInstance().queryStatus(deviceMac, new IRspListener<StateEntity>() {
            @Override
            public void onSuccess(StateEntity result) {
                // Reply 0 means on and 1 means off. Any other value leaves isOn unchanged and
                // skips the UI refresh.
                switch (result.getValue()) {
                    case 0:
                        isOn = true;
                        notifyUi();
                        break;
                    case 1:
                        isOn = false;
                        notifyUi();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onFailed(int errorCode) {
            }
        });
    }

    public void turnOn() {
        // Sends byte 0 to turn on, and sets the flag only when the reply value is 0.
        MbbCommand.getInstance().queryTouchSetting(deviceMac, (byte) 0, new IRspListener<ResultEntity>() {
            @Override
            public void onSuccess(ResultEntity result) {
                if (result.getValue() == 0) {
                    isOn = true;
                    notifyUi();
                }
            }

            @Override
            public void onFailed(int errorCode) {
            }
        });
    }
}
