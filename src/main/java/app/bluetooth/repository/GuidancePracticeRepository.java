/*
 * Watches guidance notifications from the headset and reads or writes a wear setting through a
 * routed OfflineFindService, passing results to a GuidancePracticeCallback. startListening
 * registers onGuidanceEvent for the current device under a tag, and stopListening removes it under
 * that tag. Three event codes are decoded from the notification bytes, and two of them are posted
 * to the main thread before the callback runs.
 */
package app.bluetooth.repository;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.ByteChannelSettings;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.ChannelSettingsA;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.EqualizerState;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.bluetooth.control.BluetoothDeviceManager;
import app.pritatec.model.OfflineFindService;
import datasend.ProtocolCommands;
import datasend.ReceiveDataEvent;
import router.FentaViaHelper;
import com.huawei.audiodevicekit.utils.ThreadUtils;

public class GuidancePracticeRepository implements GuidancePracticeView {

    private final GuidancePracticeCallback callback;
    private final OfflineFindService wearApi;

    public GuidancePracticeRepository(GuidancePracticeCallback callback) {
        this.callback = callback;
        // The service lookup can return null. setWearSwitch and queryWearSwitch then return
        // without doing anything.
        wearApi = FentaViaHelper.getService(OfflineFindService.class, "/wearsetting/service/WearApi");
    }

    @Override
    public void startListening(String tag) {
        // The same tag has to be passed to stopListening, since the listener is removed by MAC and
        // tag.
        BluetoothDeviceManager.getInstance().registerNotifyListener(getCurrentDeviceMac(), tag , this::onGuidanceEvent);
    }

    @Override
    public void setWearSwitch(boolean isFromUsbPage) {
        if (wearApi == null) {
            return;
        }
        // The completion lambda only writes a log line. The callback hears of no change from this
        // call.
        wearApi.setDeviceState(isFromUsbPage, getCurrentDeviceMac(), (mac, result) ->
                logWearSwitchChange(isFromUsbPage, mac, result));
    }

    @Override
    public void queryWearSwitch() {
        if (wearApi == null) {
            return;
        }
        // The queried state comes back through onLevelChanged and reaches the callback as
        // onGuidanceLevel.
        wearApi.queryDeviceState(getCurrentDeviceMac(), this::onLevelChanged);
    }

    @Override
    public void stopListening(String tag) {
        BluetoothDeviceManager.getInstance().unregisterNotifyListener(getCurrentDeviceMac(), tag);
    }

    private void onLevelChanged(String mac, int level) {
        callback.onGuidanceLevel(level);
    }

    private static void logWearSwitchChange(boolean isFromUsbPage, String mac, int result) {
        // The MAC is passed through BluetoothUtils.convertMac before it is logged.
        LogUtils.i("GuidancePracticeRepository", "%s changeWearSwitchState: %s", BluetoothUtils.convertMac(mac), isFromUsbPage);
    }

    private void onWearSwitchResult(ByteChannelSettings channelSettings) {
        // Right volume 0 is reported as true, and any other right volume is reported as false.
        callback.onWearSwitchChanged(channelSettings.getRightVolume() == 0);
    }

    private void onGuidanceStatusResult(EqualizerState equalizerState) {
        callback.onGuidanceStatus(equalizerState);
    }

    private void onGuidanceEvent(ReceiveDataEvent event) {
        // Events outside group 43 are dropped before the code is inspected.
        if (event == null || event.getGroup() != 43) {
            return;
        }
        switch (event.getCode()) {
            // Each side counts as on only when its parsed value is exactly 1. For example left 1
            // and right 0 give (true, false). Unlike the two cases below, this callback runs on
            // the thread that delivered the notification.
            case (byte) 0x25:
                ChannelSettingsA channelSettings = ProtocolCommands.parseSwitchStateResult(event.getAppData());
                callback.onGuidanceState(channelSettings.getLeftValue() == 1, channelSettings.getRightValue() == 1);
                break;
            case (byte) 0x2A:
                EqualizerState state = ProtocolCommands.parseTwoByteResult(event.getAppData());
                // The parse happens on the notification thread. Only the callback is moved to the
                // main thread.
                ThreadUtils.runOnMainThread(() -> this.onGuidanceStatusResult(state));
                break;
            case (byte) 0x4B:
                ByteChannelSettings settings = ProtocolCommands.parseSeveralStateResult(event.getAppData());
                ThreadUtils.runOnMainThread(() -> this.onWearSwitchResult(settings));
                break;
            default:
                LogUtils.d("GuidancePracticeRepository", "not event...");
                break;
        }
    }
}
