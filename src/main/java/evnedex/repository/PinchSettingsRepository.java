/*
 * Carries pinch settings between the caller and the current device. Each method issues one
 * MbbCommand request and forwards success or failure to the matching listener method. Status can
 * also arrive unprompted through a notification listener that uses this class's simple name as its
 * tag. registerNotifyListener and unregisterPinchNotify both use that tag, so an unregister
 * removes what the register added.
 */
package evnedex.repository;

import androidx.annotation.NonNull;

import app.bluetooth.control.BluetoothDeviceManager;
import app.bluetooth.control.MbbCommand;

import com.huawei.audiodevicekit.brabevia.layer.data.entity.IRspListener;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.AncControlInfo;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.EarSideResult;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.KeyFunctionTableC;

import datasend.ProtocolCommands;
import datasend.ReceiveDataEvent;

public class PinchSettingsRepository implements PinchSettingsContract {
    private final PinchSettingsListener listener;
    private final String deviceMac;

    public PinchSettingsRepository(@NonNull PinchSettingsListener listener) {
        this.listener = listener;
        this.deviceMac = getCurrentDeviceMac();
    }

    /**
     * Only group 0x2b with code 0x17 is handled. It is parsed as a two-value result and reported
     * through onStatusReceived, exactly like a reply to getPinchStatus, so the listener cannot
     * tell the two apart.
     */
    private void onPinchNotify(ReceiveDataEvent receiveData) {
        if (receiveData.getGroup() == 0x2b && receiveData.getCode() == 0x17) {
            KeyFunctionTableC keyFunctionTableC = ProtocolCommands.parseTwoValueResult(receiveData.getAppData());
            listener.onStatusReceived(keyFunctionTableC);
        }
    }

    @Override
    public void setPinchSettings(Byte commandType, boolean isAnc) {
        // Exactly one slot carries the value and the other is null. Example: setPinchSettings(2,
        // true) sends (2, null), and setPinchSettings(2, false) sends (null, 2).
        MbbCommand.getInstance().setNoiseMode(deviceMac, isAnc ? commandType : null, isAnc ? null : commandType, new IRspListener<Integer>() {
            @Override
            public void onSuccess(Integer result) {
                listener.onPinchSet(result);
            }

            @Override
            public void onFailed(int error) {
                listener.onPinchFailed(error);
            }
        });
    }

    @Override
    public void unregisterPinchNotify() {
        BluetoothDeviceManager.getInstance().unregisterNotifyListener(deviceMac, PinchSettingsRepository.class.getSimpleName());
    }

    @Override
    public void getPinchInfo() {
        MbbCommand.getInstance().querySyvaRo(deviceMac, new IRspListener<AncControlInfo>() {
            @Override
            public void onSuccess(AncControlInfo result) {
                listener.onInfoReceived(result);
            }

            @Override
            public void onFailed(int error) {
                listener.onInfoFailed(error);
            }
        });
    }

    @Override
    public void setPinchAction(Byte pinchType, boolean isLeft) {
        // Follows the same one-slot rule as setPinchSettings: isLeft true fills the first slot and
        // leaves the second null.
        MbbCommand.getInstance().setBytePairSilent(deviceMac,
                isLeft ? pinchType : null,
                isLeft ? null : pinchType,
                new IRspListener<EarSideResult>() {
                    @Override
                    public void onSuccess(EarSideResult result) {
                        listener.onActionReceived(result);
                    }

                    @Override
                    public void onFailed(int error) {
                        listener.onActionFailed(error);
                    }
                });
    }

    @Override
    public void getPinchStatus() {
        // The reply goes through onStatusReceived, the same path the 0x17 notification takes.
        MbbCommand.getInstance().queryWearState(deviceMac, false, new IRspListener<KeyFunctionTableC>() {
            @Override
            public void onSuccess(KeyFunctionTableC result) {
                listener.onStatusReceived(result);
            }

            @Override
            public void onFailed(int error) {
                listener.onStatusFailed(error);
            }
        });
    }

    @Override
    public void getPinchLevel() {
        // The Integer reply is passed unchanged to onLevelReceived.
        MbbCommand.getInstance().queryProductId(deviceMac, new IRspListener<Integer>() {
            @Override
            public void onSuccess(Integer result) {
                listener.onLevelReceived(result);
            }

            @Override
            public void onFailed(int error) {
                listener.onLevelFailed(error);
            }
        });
    }

    @Override
    public void registerNotifyListener() {
        // Each notification goes to onPinchNotify, which ignores everything except one group and
        // code pair.
        BluetoothDeviceManager.getInstance().registerNotifyListener(deviceMac, PinchSettingsRepository.class.getSimpleName(), (ReceiveDataEvent notifyData) -> onPinchNotify(notifyData));
    }
}
