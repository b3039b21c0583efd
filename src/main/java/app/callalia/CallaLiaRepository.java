/*
 * Drives a device feature that has two command protocols and relays the device's replies to a
 * CallaLiaCallback. The constructor fixes the current device mac and registers onNotify for it. A
 * type 2 info reply stores in the shared CallaLiaInformation singleton whether the new protocol is
 * supported, then issues the matching state read. A type 1 reply carries the state itself.
 * setCallaLia and refreshCallaLiaState branch on that stored flag.
 */
package app.callalia;

import android.text.TextUtils;

import com.huawei.audiodevicekit.callalia.bean.CallaLiaInfoModel;
import com.huawei.audiodevicekit.callalia.bean.CallaLiaInformation;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.RegionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.bluetooth.control.BluetoothDeviceManager;
import app.bluetooth.control.MbbCommand;
import commandcodec.CommandHelper;
import datasend.ReceiveDataEvent;

public class CallaLiaRepository implements CallaLiaContract {
    private static final String TAG = "CallaLiaRepository";

    /**
     * Product ids are matched against the upper-cased current product id, so "zca0" and "ZCA0"
     * both match.
     */
    private static final List<String> callaLiaProductIds = new ArrayList<String>() {{
        add("ZCA0");
    }};

    private final CallaLiaCallback callback;
    /**
     * Read once at construction. Every notification-driven callback reports this mac, even when
     * set or refresh was called with a different one.
     */
    private final String currentMac;

    public CallaLiaRepository(CallaLiaCallback callback) {
        this.callback = callback;
        this.currentMac = getCurrentDeviceMac();
        // Must run after currentMac is assigned, because the listener is registered under that
        // mac.
        registerNotifyListener();
    }

    /**
     * Only group 0x2B events matter. Codes 0x7F and 0x87 acknowledge a set; codes 0x88 and 0x80
     * carry a CallaLiaInfoModel.
     */
    private void onNotify(ReceiveDataEvent event) {
        if (event.getGroup() != 0x2B) {
            return;
        }

        switch (event.getCode()) {
            case 0x7F: // 旧版本设置
                LogUtils.i(TAG, "set big volume state success. obj = %s",
                        CommandHelper.parseSwitchResult(event.getAppData()).getValue());
                // Reports true whatever the parsed switch result is; that result is only logged.
                callback.onCallaLiaSet(currentMac, true);
                break;
            case (byte) 0x87: // 新版本设置
                LogUtils.i(TAG, "set big volume state new success ");
                callback.onCallaLiaSet(currentMac, true);
                break;
            case (byte) 0x88: // 新旧判断
                CallaLiaInfoModel modelState =
                        CommandHelper.parseVolumeInfo(event.getAppData());
                LogUtils.d(TAG, "getCallaLiaState result:%s", String.valueOf(modelState.getResult()));
                handleCallaLiaInfo(modelState);
                break;
            case (byte) 0x80: // 开关状态获取
                CallaLiaInfoModel model =
                        CommandHelper.parseVolumeInfo(event.getAppData());
                LogUtils.i(TAG, "get big volume state with mac success. obj = %s", model.getResult());
                handleCallaLiaInfo(model);
                break;
            default:
                break;
        }
    }

    /**
     * Type 2 answers which protocol the device supports, type 1 answers the new-protocol state,
     * and any other type is ignored.
     */
    private void handleCallaLiaInfo(CallaLiaInfoModel model) {
        int result = model.getResult();
        if (model.getType() == 2) {
            LogUtils.d(TAG, "getCallaLiaState result:%s", String.valueOf(model.getResult()));
            if (result == 0x01) {
                // The flag is stored before reading, so later setCallaLia and refresh calls use
                // the same protocol as this read.
                CallaLiaInformation.getInstance().setSupportNew(true);
                callback.onCallaLiaStateReported(currentMac, true);
                readCallaLiaNew(currentMac);
            } else {
                CallaLiaInformation.getInstance().setSupportNew(false);
                callback.onCallaLiaStateReported(currentMac, false);
                readCallaLiaLegacy(currentMac);
            }
        } else if (model.getType() == 1) {
            // 新流程
            LogUtils.i(TAG, "get big volume state with mac new success. obj = %s", result);
            // Result 0 maps to disabled and 1 to enabled. Any other value falls through to a state
            // report of false.
            if (result == 0x00) {
                callback.onCallaLiaNewSet(currentMac, false);
            } else if (result == 0x01) {
                callback.onCallaLiaNewSet(currentMac, true);
            } else {
                callback.onCallaLiaNewStateReported(currentMac, false);
            }
        }
    }

    private void setCallaLiaNew(String mac, boolean isEnable) {
        MbbCommand.getInstance().sendRaw(mac, CommandHelper.buildFlagCommand(isEnable));
    }

    private void setCallaLiaLegacy(String mac, boolean isEnable) {
        MbbCommand.getInstance().sendRaw(mac, CommandHelper.buildEnableCommand(isEnable));
    }

    private void readCallaLiaNew(String mac) {
        // For a listed product in a restricted region, no query is sent and the state is reported
        // as false at once.
        if (isProductSupported()) {
            callback.onCallaLiaNewStateReported(mac, false);
        } else {
            MbbCommand.getInstance().sendRaw(mac, CommandHelper.buildStateQuery());
        }
    }

    private void readCallaLiaLegacy(String mac) {
        if (isProductSupported()) {
            callback.onCallaLiaNewStateReported(mac, false);
        } else {
            MbbCommand.getInstance().sendRaw(mac, CommandHelper.buildModeQuery());
        }
    }

    private void registerNotifyListener() {
        BluetoothDeviceManager.getInstance().registerNotifyListener(currentMac, TAG, event -> onNotify(event));
    }

    /**
     * Empty or null product id gives false. Otherwise, for example "zca0", it is upper-cased to
     * "ZCA0", found in the list, and the result is whatever RegionUtils.isRestrictedRegion
     * returns.
     */
    private boolean isProductSupported() {
        if (TextUtils.isEmpty(getCurrentDeviceProductId())) {
            return false;
        }
        if (callaLiaProductIds.contains(getCurrentDeviceProductId().toUpperCase(Locale.ENGLISH))) {
            return RegionUtils.isRestrictedRegion();
        } else {
            return false;
        }
    }

    @Override
    public void setCallaLia(String mac, boolean isEnable) {
        // Until a type 2 reply has set the flag, the choice depends on whatever
        // CallaLiaInformation already holds.
        if (CallaLiaInformation.getInstance().isSupportNew()) {
            setCallaLiaNew(mac, isEnable);
        } else {
            setCallaLiaLegacy(mac, isEnable);
        }
    }

    public void requestCallaLiaState() {
        // Always targets the constructor's mac rather than taking one as a parameter.
        MbbCommand.getInstance().sendRaw(currentMac, CommandHelper.buildStateCommand());
    }

    @Override
    public void refreshCallaLiaState(String mac) {
        if (CallaLiaInformation.getInstance().isSupportNew()) {
            readCallaLiaNew(mac);
        } else {
            readCallaLiaLegacy(mac);
        }
        // Sent after the read is issued. The second argument is the stored support flag, not a
        // reading from the device.
        callback.onCallaLiaStateReported(mac, CallaLiaInformation.getInstance().isSupportNew());
    }
}
