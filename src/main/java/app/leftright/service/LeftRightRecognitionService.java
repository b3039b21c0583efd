/*
 * Exposes a left-right recognition switch as a FeatureCard service registered with DRouter under
 * an alias. Switch writes and state queries go out as raw TripleClickPacket frames; the state
 * comes back as device notifications that checkCardState listens for until releaseCard removes the
 * listener under the same tag. Reported state is saved in DeviceAbilityManager and passed to the
 * caller's callback, while support comes from device config loaded asynchronously.
 */
package app.leftright.service;

import android.text.TextUtils;

import app.bluetooth.control.BluetoothDeviceManager;
import app.bluetooth.control.MbbCommand;
import app.protocol.TripleClickPacket;
import com.didi.drouter.annotation.Service;
import com.huawei.audiodevicekit.devicemanager.bean.ConfigBean;
import com.huawei.audiodevicekit.utils.LogUtils;
import datasend.ReceiveDataEvent;
import device.ability.DeviceAbilityManager;
import devicemanager.config.DeviceConfigLoader;
import feature.card.FeatureCard;

import java.util.Arrays;

@Service(alias = "/leftrightrecognition/service/LeftRightRecognitionApi", cache = 2, function = FeatureCard.class)
public class LeftRightRecognitionService implements FeatureCard {

    private static void notifyLeftRightSupport(SwitchCallback switchCallback, String deviceMac, ConfigBean it) {
        switchCallback.onSwitchChanged(deviceMac, it.isLeftRightEarSupport());
    }

    @Override
    public void setCardSwitch(String address, boolean isSwitchOn) {
        MbbCommand.getInstance().sendRaw(address, TripleClickPacket.buildSetPacket(isSwitchOn));
    }

    @Override
    public void releaseCard(String address) {
        BluetoothDeviceManager.getInstance().unregisterNotifyListener(address, "LeftRightRecognitionApi");
    }

    @Override
    public void checkCardState(String address, ResultCallback leftRightCallback) {
        // The address and callback are captured per call, so events are checked against the
        // address passed here, not the current device.
        BluetoothDeviceManager.getInstance().registerNotifyListener(address, "LeftRightRecognitionApi", eventPayload -> handleLeftRightNotify(address, leftRightCallback, eventPayload));

    }

    private static void handleLeftRightNotify(String deviceMac, ResultCallback leftRightCallback, ReceiveDataEvent receiveDataEvent) {
        if (receiveDataEvent == null) {
            return;
        }
        // Only events from this address in group 0x2b are handled; anything else is dropped.
        if (TextUtils.equals(deviceMac, receiveDataEvent.getSourceAddress()) && receiveDataEvent.getGroup() == 0x2b) {
            if (receiveDataEvent.getCode() == (byte) 0x9A) {
                LogUtils.d("LeftRightRecognitionApi", "leftRightRecognition switch status:%s", ":" + TripleClickPacket.parseReply(receiveDataEvent.getAppData()).getEnabled());
                // The ability state is stored as 1 when enabled and 2 when disabled.
                DeviceAbilityManager.getInstance()
                        .setState(deviceMac, "left_light_recognition",
                                TripleClickPacket.parseReply(receiveDataEvent.getAppData()).getEnabled()
                                        ? 1
                                        : 2);
                leftRightCallback.onResult(TripleClickPacket.parseReply(receiveDataEvent.getAppData()).getEnabled());
            } else if (receiveDataEvent.getCode() == (byte) 0x99) {
                LogUtils.i("LeftRightRecognitionApi", "set state :%s", Arrays.toString(receiveDataEvent.getAppData()));
            }
        }
    }

    @Override
    public void hideCard(String deviceMac) {
        // Sends the query packet; the answer arrives as a 0x9A notification, which is only acted
        // on while checkCardState's listener is registered.
        MbbCommand.getInstance().sendRaw(deviceMac, TripleClickPacket.buildQueryPacket());
    }

    @Override
    public void setSwitchStateCallback(String deviceMac, String extra, SwitchCallback callback) {
        // The callback receives the device's left-right support flag from the config loaded for
        // extra, after loading completes.
        DeviceConfigLoader.getInstance().loadConfigAsync(extra, config -> notifyLeftRightSupport(callback, deviceMac, config));
    }

}
