/*
 * Controls the touch board of the current device: locking, unlocking, reading the lock state, and
 * checking whether a gesture's expanding function is supported. Lock results go to
 * onLockStateChanged. The support check sends the gesture's negotiation data, then does one of
 * three things. It confirms support at once, or parses a TLV reply, or, for the "ZAAS" model flag,
 * decides from a feature flag and the device build number. Confirmed support stores state 1 in
 * DeviceAbilityManager before the listener is told, and a failed send stores state 2.
 */
package evnedex.repository;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.bluetooth.control.MbbCommand;
import app.whitelist.MbbAbilityCache;
import device.ability.DeviceAbilityManager;

import com.huawei.audiodevicekit.brabevia.layer.data.entity.IResultListener;
import com.huawei.audiodevicekit.brabevia.layer.data.entity.IRspListener;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceInfo2;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.ResultEntity;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.StateEntity;
import com.huawei.audiodevicekit.devicemanager.constant.FeatureMbbState;
import com.huawei.audiodevicekit.evnedex.bean.CurrentPageBean;
import com.huawei.audiodevicekit.utils.BuildNumberUtils;
import com.huawei.audiodevicekit.utils.ByteArrayUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import lanrobex.TouchSettingUtils;

public class TouchSettingRepository implements EvneDexContract {
    private final EvneDexListener listener;
    private final String deviceMac;

    public TouchSettingRepository(@NonNull EvneDexListener evneDexListener) {
        this.listener = evneDexListener;
        this.deviceMac = getCurrentDeviceMac();
    }

    /**
     * Called once for each TLV item in the reply. Only an item with message class 18, head index 1
     * and a non-empty value confirms support. If no item matches, the state is unchanged and the
     * listener is never called.
     */
    private void handleMultipleClick(CurrentPageBean data, byte msgClass, int headIndex, byte[] valueBytes) {
        if (valueBytes.length < 1) {
            return;
        }
        if (msgClass == 18 && headIndex == 1) {
            DeviceAbilityManager.getInstance().setState(deviceMac, data.getGestureType(), 1);
            listener.onExpandingFunctionReady(data);
        }
    }

    private void handleSendResult(byte[] eventResult, CurrentPageBean data, String touch2MbbPages) {
        // touch2MbbPages must not be null, since equals is called on it. "ZAAS" takes priority
        // over the gesture type and ignores eventResult. A multiple-click gesture needs its TLV
        // reply checked. Any other gesture counts as supported as soon as the command succeeds.
        if (touch2MbbPages.equals("ZAAS")) {
            checkSupportAndUpdate(data);
            return;
        }
        if (TextUtils.equals(data.getGestureType(), "touch_multiple_click")) {
            // Parsing starts at index 2, past the first two bytes of the reply.
            ByteArrayUtils.parseTlv(eventResult, 2, (msgClass, headIndex, valueBytes) ->
                    handleMultipleClick(data, msgClass, headIndex, valueBytes));
        } else {
            DeviceAbilityManager.getInstance().setState(deviceMac, data.getGestureType(), 1);
            listener.onExpandingFunctionReady(data);
        }
    }

    /**
     * Support is confirmed when the feature flag is set or the parsed build number is at least
     * 0xa3. Example: build 0xa2 without the flag reports nothing, while 0xa3 reports support. A
     * lower build or a failed query leaves the state and the listener untouched.
     */
    private void checkSupportAndUpdate(CurrentPageBean data) {
        MbbCommand.getInstance().queryCodecInfo(getCurrentDeviceMac(), new IRspListener<DeviceInfo2>() {
            @Override
            public void onSuccess(DeviceInfo2 result) {
                boolean isSupportDouBao = MbbAbilityCache.getInstance().isFeatureSupported(getCurrentDeviceMac(), FeatureMbbState.SUPPORT_DOU_BAO);
                String getDeviceSoftVersion = result.getDeviceSoftVersion();
                LogUtils.i("TouchSettingRepository", "handleRobin isSupportDouBao: %s, getDeviceSoftVersion: %s",
                        isSupportDouBao, getDeviceSoftVersion);
                int buildNumber = BuildNumberUtils.parseBuildNumber(getDeviceSoftVersion);
                if (isSupportDouBao || buildNumber >= 0xa3) {
                    DeviceAbilityManager.getInstance().setState(deviceMac, data.getGestureType(), 1);

                    listener.onExpandingFunctionReady(data);
                }
            }

            @Override
            public void onFailed(int i) {

            }
        });
    }

    @Override
    public void unlockTouch() {
        // Sends 1 to unlock. A reply value of 0 calls onLockStateChanged(true). Any other value,
        // or a failure, only reaches the log.
        MbbCommand.getInstance().queryTouchSetting(deviceMac, (byte) 1/*解锁*/, new IRspListener<ResultEntity>() {
            @Override
            public void onSuccess(ResultEntity info) {
                if (info.getValue() == 0) {
                    listener.onLockStateChanged(true);
                }
            }

            @Override
            public void onFailed(int error) {
                //错误码
                LogUtils.d("TouchSettingRepository", "setUnlock onFailed:" + error);
            }
        });
    }

    @Override
    public void queryTouchBoardState() {
        MbbCommand.getInstance().queryStatus(deviceMac, new IRspListener<StateEntity>() {
            @Override
            public void onSuccess(StateEntity s) {
                // The board counts as locked only when the state value is exactly 1; any other
                // value reports false.
                listener.onLockStateChanged(s.getValue() == 1);
            }

            @Override
            public void onFailed(int error) {
                LogUtils.d("TouchSettingRepository", "getRocTouchBoardState onFailed:" + error);
            }
        });//查询触控板是否锁止
    }

    @Override
    public void lockTouch() {
        // Sends 0 to lock. A reply value of 0 calls onLockStateChanged(false), so each call
        // reports the opposite value to unlockTouch.
        MbbCommand.getInstance().queryTouchSetting(deviceMac, (byte) 0/*锁止*/, new IRspListener<ResultEntity>() {
            @Override
            public void onSuccess(ResultEntity info) {
                if (info.getValue() == 0) {
                    listener.onLockStateChanged(false);
                }
            }

            @Override
            public void onFailed(int error) {
                //错误码
                LogUtils.d("TouchSettingRepository", "setLock onFailed:" + error);
            }
        });
    }

    /**
     * 查询是否支持功能
     *
     * @param data           支持的功能
     * @param touch2MbbPages 机型标识
     */
    @Override
    public void checkTouchExpandingFunction(CurrentPageBean data, String touch2MbbPages) {
        LogUtils.i("TouchSettingRepository", "checkTouchExpandingFunction productId: %s", touch2MbbPages);
        // TouchSettingUtils converts the negotiation data before it is sent. If the gesture type
        // is empty, both callbacks only log, so no state is stored and the listener is not told.
        MbbCommand.getInstance().sendCommand(deviceMac, TouchSettingUtils.convertSendData(data.getNegotiateSendMbbData()), new IResultListener() {
            @Override
            public void onFailed(int error) {
                LogUtils.e("TouchSettingRepository", "getSendCommand error:%s", String.valueOf(error));
                if (!TextUtils.isEmpty(data.getGestureType())) {
                    DeviceAbilityManager.getInstance().setState(deviceMac, data.getGestureType(), 2);
                }
            }

            @Override
            public void onSuccess(byte[] eventResult) {
                LogUtils.d("TouchSettingRepository", "sendCommandQueue==onSuccess:");
                if (!TextUtils.isEmpty(data.getGestureType())) {
                    handleSendResult(eventResult, data, touch2MbbPages);
                }
            }
        });
    }


}
