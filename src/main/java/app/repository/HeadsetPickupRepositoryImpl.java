/*
 * Implements the pickup repository by pairing a routed DeviceController, which owns the on/off
 * switch and the mode flags, with MbbCommand requests and BluetoothDeviceManager notifications,
 * which carry the mode value. A mode value can arrive from queryMode's reply or from a pushed
 * notification. Either way it is stored in DeviceAbilityManager under "hdrecord_mode" and then
 * passed to the single ModeListener given at construction. Notifications arrive only between
 * addListener and removeListener, which share the key "HdRecordViewRepository". The controller is
 * looked up once, and the methods that depend on it fall back to defaults when it is null.
 */
package app.repository;

import androidx.annotation.NonNull;

import app.bluetooth.control.BluetoothDeviceManager;
import app.bluetooth.control.MbbCommand;
import app.settings3.DeviceController;

import com.huawei.audiodevicekit.brabevia.layer.data.entity.IRspListener;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.SpSwitchInfo;
import com.huawei.audiodevicekit.utils.LogUtils;

import datasend.ProtocolCommands;
import datasend.ReceiveDataEvent;

import device.ability.DeviceAbilityManager;

import router.FentaViaHelper;

public class HeadsetPickupRepositoryImpl implements HeadsetPickupRepository {
	private final ModeListener listener;
	private final DeviceController controller;

	public HeadsetPickupRepositoryImpl(@NonNull ModeListener listener) {
		this.listener = listener;
		// The lookup may return null when the route is unavailable, so setPickupEnabled and
		// getSpModes check for null before use.
		controller = FentaViaHelper.getService(
			DeviceController.class, "/hdrecord/service/HeadsetPickupApi");
	}

	@Override
	public boolean setPickupEnabled(boolean enabled, String address) {
		// With no controller, nothing can be applied, so this reports failure.
		if (controller == null) return false;

		return controller.applyState(enabled, address);
	}

	@Override
	public void queryMode(String address) {
		// The call returns at once, and the mode comes back later on this listener.
		MbbCommand.getInstance().queryPickUpState(address, new IRspListener<SpSwitchInfo>() {
			@Override
			public void onSuccess(SpSwitchInfo info) {
				int value = info.getResult();
				// The mode is recorded before the listener hears of it, the same order
				// handleModeDetail uses.
				DeviceAbilityManager.getInstance().setState(address, "hdrecord_mode", value);
				listener.onModeChanged(value);
			}

			@Override
			public void onFailed(int i) { }
		});
	}

	@Override
	public void addListener(String address) {
		BluetoothDeviceManager mgr = BluetoothDeviceManager.getInstance();
		mgr.registerNotifyListener(address, "HdRecordViewRepository",
				res -> handleModeDetail(address, res));
	}

	@Override
	public void removeListener(String address) {
		BluetoothDeviceManager.getInstance().unregisterNotifyListener(
			address, "HdRecordViewRepository");
	}

	@Override
	public void setSpMode(String address, int value) {
		IRspListener<Integer> listener = new IRspListener<Integer>() {
			@Override
			public void onFailed(int errCode) {
				LogUtils.d("HdRecordViewRepository", "SP Mode set Failed!!" + errCode);
			}

			@Override
			public void onSuccess(Integer integer) {
				LogUtils.d("HdRecordViewRepository", "SP Mode set Success!!" + integer);
			}
		};
		// The value is narrowed to a byte, so only its low 8 bits are sent; 258 goes out as 2. The
		// outcome is only logged, and a new mode reaches the listener only through a later
		// notification.
		MbbCommand.getInstance().setByteFlag(address, (byte) value, listener);
	}

	@Override
	public boolean[] getSpModes(String address) {
		// Without a controller this returns an empty array instead of null, so callers always get
		// an array.
		return controller == null ? new boolean[0] : controller.getStateFlags(address);
	}

	private void handleModeDetail(String address, ReceiveDataEvent event) {
		// Only the SP mode notification (group 43, code 66) is handled here
		if (event.getGroup() == 43 && event.getCode() == 0x42) {
			// The decoded value then follows the same store-then-notify path as queryMode's reply.
			int value = ProtocolCommands.parseSettingByteResult(event.getAppData()).getResult();
			LogUtils.d("HdRecordViewRepository", " SP mode detail info === " + value);
			DeviceAbilityManager.getInstance().setState(address, "hdrecord_mode", value);
			listener.onModeChanged(value);
		}
	}
}
