/*
 * Backs LowLatencyRepository with two routed services looked up at construction (VelveNex and
 * Hearing), an HD record capability service looked up later in startHdRecordCap, and the MBB
 * command channel. HD call state arrives either from queryHdCallState's reply or from
 * notifications registered in addListener, and both paths end in callback.onHdCallState.
 * Low-latency results from setLowLatency and queryLowLatencyState pass through notifyLowLatency,
 * which forwards only viable ones and then calls refreshLowLatency for a game-mode update. Each
 * service field may be null, and each method that uses one returns early when it is.
 */
package app.repository;

import androidx.annotation.NonNull;

import app.bluetooth.control.BluetoothDeviceManager;
import app.bluetooth.control.MbbCommand;
import app.devicemanager.DeviceCallbackApi;
import app.eq.dialog.EqDialogCallbacks;
import app.settings3.DeviceSettingsView;

import com.huawei.audiodevicekit.brabevia.layer.data.entity.IRspListener;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.HdCallSwitchInfo;
import com.huawei.audiodevicekit.utils.LogUtils;

import datasend.ProtocolCommands;
import datasend.ReceiveDataEvent;

import router.FentaViaHelper;

public class SoundQualityRepositoryImpl implements LowLatencyRepository {
    private LowLatencyCallback callback;
    /**
     * This stays null until startHdRecordCap runs, so setCallMode, setZendeDex and
     * setHdRecordOption do nothing before that call.
     */
    private DeviceSettingsView hdRecordCap;
    private EqDialogCallbacks velveNexApi;
    private DeviceCallbackApi hearingApi;


    /**
     * A single instance is kept so that startHdRecordCap and stopHdRecordListening hand the
     * service the same object.
     */
    private final DeviceSettingsView.Item hdRecordListener = new DeviceSettingsView.Item() {};

    public SoundQualityRepositoryImpl(@NonNull LowLatencyCallback callback) {
        this.callback = callback;
        // Looked up once, and null when the route is unavailable; refreshLowLatency, setLowLatency
        // and queryLowLatencyState all check for null.
        velveNexApi = FentaViaHelper.getService(EqDialogCallbacks.class,
                "/velvenex/service/VelveNexApi");
        // Also null when unavailable; subscribeHearing logs and returns in that case.
        hearingApi = FentaViaHelper.getService(DeviceCallbackApi.class,
                "/hearing/service/HearingApi");
    }

    /**
     * A result that is not viable is dropped without any callback. A viable one is forwarded and
     * then triggers a game-mode query, so each viable result is followed by onGameModeChanged.
     */
    private void notifyLowLatency(boolean viable, boolean enable) {
        if (viable) {
            callback.onLowLatencyChanged(enable);
            refreshLowLatency();
        }
    }

    void notifyHearing(boolean viable, boolean enable) {
        // The callback receives enable first and viable second, so a report from
        // HearingCallbackAdapter arrives as false followed by the supported flag.
        callback.onHearingChanged(enable, viable);
    }

    private void handleHdCallDetail(ReceiveDataEvent event) {
        // Only the HD call notification (group 43, code 70) is handled here
        if (event.getGroup() == 43
            && event.getCode() == 70) {
            // This decodes the raw notification payload, whereas queryHdCallState reads the result
            // from its typed reply.
            int hdCallState = ProtocolCommands.parseUnsignedByteResult(event.getAppData()).getResult();
            LogUtils.d("SoundQualityRepository", " HDCall detail info === " + hdCallState);
            callback.onHdCallState(hdCallState);
        }
    }

    public void refreshLowLatency() {
        if (velveNexApi == null) {
            LogUtils.e("SoundQualityRepository", "VelveNex Service UnSupported");
            return;
        }
        // The service's answer goes straight to onGameModeChanged through the method reference,
        // with no filtering.
        velveNexApi.queryName(
	        getCurrentDeviceMac(), callback::onGameModeChanged
        );
	}

    @Override
    public void addListener(String address) {
        BluetoothDeviceManager mgr = BluetoothDeviceManager.getInstance();
        // The key must match the one in removeListener. The address is not forwarded because
        // handleHdCallDetail needs only the event.
        mgr.registerNotifyListener(address, "SoundQualityRepository",
				res -> handleHdCallDetail(res));
    }

    @Override
    public void removeListener(String address) {
        BluetoothDeviceManager.getInstance().unregisterNotifyListener(
                address, "SoundQualityRepository");
    }

    @Override
    public void setCallMode(String address) {
        if (hdRecordCap == null) {
            return;
        }
        hdRecordCap.showDeviceName(address);
    }

    @Override
    public void setZendeDex(boolean enable) {
        if (hdRecordCap == null) {
            return;
        }
        hdRecordCap.showSwitchState(enable);
    }

    @Override
    public void setHdRecordOption(String address) {
        if (hdRecordCap == null) {
            return;
        }
        hdRecordCap.showMessage(address);
    }

    @Override
    public void subscribeHearing(String address) {
        if (hearingApi == null) {
            LogUtils.e("SoundQualityRepository", "Hearing Service UnSupported");
            return;
        }
        // Each call wraps this repository in a new adapter, so hearing reports come back through
        // notifyHearing.
        hearingApi.subscribe(address, new HearingCallbackAdapter(this));
    }

    @Override
    public void startHdRecordCap() {
        // The lookup repeats on every call and replaces the previous reference, which can leave
        // hdRecordCap null again.
        hdRecordCap = FentaViaHelper.getService(DeviceSettingsView.class,
	        "/hdrecord/service/HdRecordCapApi");
		if (hdRecordCap != null) {
        	hdRecordCap.removeItem(hdRecordListener);

		}
    }

    @Override
    public void stopHdRecordListening() {
        if (hdRecordCap != null) {
            hdRecordCap.updateItem(hdRecordListener);
        }
    }

    @Override
    public void setLowLatency(boolean enable) {
        if (velveNexApi == null) {
            return;
        }
        // The requested enable value is captured, so the callback reports what was asked for,
        // while the service's flag decides whether it is viable.
        velveNexApi.confirmSave(
	        getCurrentDeviceMac(), enable, sth -> notifyLowLatency(sth, enable)
        );
    }

    @Override
    public void setHdCallState(String address, final int value) {
        IRspListener<Integer> listener = new IRspListener<Integer>() {
            @Override
            public void onSuccess(Integer data) {
            }

            @Override
            public void onFailed(int errCode) {
                // Not set, so the shown state stays. A state that is set comes with the device's
                // report (handleHdCallDetail).
            }
        };
        // The value is narrowed to a byte. Both outcomes are ignored here, and a successful change
        // reaches the callback only through handleHdCallDetail.
        MbbCommand.getInstance().setByteValue(address, (byte) value, listener);
    }

    @Override
    public void queryHdCallState(String address) {
        MbbCommand.getInstance().queryHdCallState(
			address, new IRspListener<HdCallSwitchInfo>() {
				@Override
				public void onSuccess(HdCallSwitchInfo data) {
					LogUtils.i("SoundQualityRepository", "getHdCallState:%s", data.toString());
					// The reply's result is forwarded unchanged, the same way handleHdCallDetail
					// forwards a notification.
					callback.onHdCallState(data.getResult());
				}
				@Override
				public void onFailed(int errCode) {
					LogUtils.i("SoundQualityRepository", "getHdCallState:onFailed");
				}
			});
    }

    @Override
    public void queryLowLatencyState() {
        if (velveNexApi == null) {
            return;
        }
        // The service reports both the viable and the enable flag, and they take the same path as
        // setLowLatency's reply.
        velveNexApi.requestRename(
	        getCurrentDeviceMac(), (viable, enable) -> notifyLowLatency(viable, enable)
        );
    }
}
