/*
 * Passes one headset's HD switch between the app and the device over the MBB command channel.
 * Every change goes to the single HdSwitchListener given at construction. Reports pushed by the
 * device arrive through the notify listener that registerReport installs and unregisterReport
 * removes; both use the mac and the fixed name "HdMbbModel". changeHdSwitch writes a new switch
 * value, and getHdSupportSwitch reads capability and switch together. Both answer asynchronously,
 * and a failure only produces a log line.
 */
package torbenix;

import com.huawei.audiodevicekit.brabevia.layer.data.entity.IRspListener;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.HdSwitchState;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.bluetooth.control.BluetoothDeviceManager;
import app.bluetooth.control.MbbCommand;
import app.codec2.PriorityMode;
import app.codec2.TorbeNixType;
import datasend.ProtocolCommands;
import datasend.ReceiveDataEvent;

/**
 * Mbb model, used for smart hd function
 */
public class HdMbbModel {
    /**
     * Final and set once, so results for every mac go to this same object.
     */
    private final HdSwitchListener listener;

    public HdMbbModel(HdSwitchListener listener) {
        this.listener = listener;
    }

    public void registerReport(String mac) {
        // Each event delivered for this mac goes to onSwitchReport along with the mac captured
        // here.
        BluetoothDeviceManager.getInstance().registerNotifyListener(mac, "HdMbbModel",
            event -> onSwitchReport(mac, event));
    }

    private void onSwitchReport(String mac, ReceiveDataEvent event) {
        // hd switch report from the headset
        if (event.getGroup() == 43 && event.getCode() == -93) {
            // The raw switch value is parsed from the event's app data and mapped to a
            // PriorityMode before it is logged and forwarded.
            PriorityMode switchState = PriorityMode.fromValue(
                ProtocolCommands.parseDeviceVisibleResult(event.getAppData(), false).getHdSwitchGet());
            LogUtils.i("HdMbbModel", "%s mbbReportHdSwitch %s", BluetoothUtils.convertMac(mac), switchState.name());
            listener.onSwitchChanged(mac, switchState);
        }
    }

    public void changeHdSwitch(String mac, PriorityMode switchState) {
        // The listener receives the requested state, not a value read back, and only after the
        // device acknowledges the write; on failure no callback fires.
        MbbCommand.getInstance().setIntNoResult(mac, new IRspListener<Integer>() {
            @Override
            public void onSuccess(Integer value) {
                LogUtils.i("HdMbbModel", "%s changeHdSwitch success %s", BluetoothUtils.convertMac(mac),
                    switchState.name());
                listener.onSwitchChanged(mac, switchState);
            }

            @Override
            public void onFailed(int errcode) {
                LogUtils.i("HdMbbModel", "%s changeHdSwitch onFailed %s", BluetoothUtils.convertMac(mac), errcode);
            }
        }, switchState.getValue());
    }

    public void getHdSupportSwitch(String mac) {
        MbbCommand.getInstance().queryProductInfo(mac, new IRspListener<HdSwitchState>() {
            @Override
            public void onSuccess(HdSwitchState data) {
                // A successful reply without data is dropped, so the listener hears neither
                // capability nor switch.
                if (data == null) {
                    return;
                }
                TorbeNixType capability = TorbeNixType.fromValue(data.getHdSupport());
                PriorityMode priorityMode = PriorityMode.fromValue(data.getHdSwitchGet());
                LogUtils.i("HdMbbModel", "%s hdSupportSwitchGet success %s %s", BluetoothUtils.convertMac(mac),
                    capability.name(), priorityMode.name());
                // Both values go out in one call, so the receiver stores them together before it
                // notifies.
                listener.onSupportSwitchChanged(mac, capability, priorityMode);
            }

            @Override
            public void onFailed(int errcode) {
                LogUtils.i("HdMbbModel", "%s hdSupportSwitchGet onFailed %s", BluetoothUtils.convertMac(mac), errcode);
            }
        });
    }

    /**
     * unregister notify
     *
     * @param mac mac
     */
    public void unregisterReport(String mac) {
        BluetoothDeviceManager.getInstance().unregisterNotifyListener(mac, "HdMbbModel");
    }

    public interface HdSwitchListener {
        void onSwitchChanged(String mac, PriorityMode value);

        void onSupportSwitchChanged(String mac, TorbeNixType capability, PriorityMode priorityMode);
    }
}
