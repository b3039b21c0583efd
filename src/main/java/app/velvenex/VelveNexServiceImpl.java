/*
 * Router service that answers three callback-based requests by sending device commands through the
 * shared MbbCommand instance and mapping each reply to boolean results.
 */
package app.velvenex;

import com.didi.drouter.annotation.Service;
import com.huawei.audiodevicekit.brabevia.layer.data.entity.IRspListener;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.ChannelPair;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.bluetooth.control.MbbCommand;
import app.eq.dialog.EqDialogCallbacks;

/**
 * VelveNexServiceImpl
 */
@Service(
    alias = "/velvenex/service/VelveNexApi",
    cache = 2,
    function = EqDialogCallbacks.class
)
public class VelveNexServiceImpl implements EqDialogCallbacks {
    /**
     * TAG
     */
    private static final String TAG = "a";

    @Override
    public void requestRename(String mac, RenameCallback callback) {
        MbbCommand.getInstance().queryDeviceInfo(new IRspListener<ChannelPair>() {
            @Override
            public void onSuccess(ChannelPair response) {
                // A non-negative right value counts as a valid reply, with 1 meaning true. A
                // negative value or a failed request gives (false, false).
                if (response.getRight() >= 0) {
                    callback.onRenameFinished(true, response.getRight() == 1);
                } else {
                    callback.onRenameFinished(false, false);
                }
            }

            @Override
            public void onFailed(int errorCode) {
                LogUtils.e(TAG, "querySmartGameMode onFailed :%s", String.valueOf(errorCode));
                callback.onRenameFinished(false, false);
            }
        }, mac);
    }

    @Override
    public void confirmSave(String mac, boolean isChecked, SaveCallback callback) {
        // The checkbox becomes 1 or 0. Success is reported only when the reply equals 100000, and
        // a failed request reports false.
        MbbCommand.getInstance().setVolumeLevel(isChecked ? 1 : 0, new IRspListener<Integer>() {
            @Override
            public void onSuccess(Integer response) {
                callback.onResult(response == 100000);
            }

            @Override
            public void onFailed(int errorCode) {
                LogUtils.e(TAG, "setVelveNexSwitch onFailed :%s", String.valueOf(errorCode));
                callback.onResult(false);
            }
        }, mac);
    }

    @Override
    public void queryName(String mac, QueryCallback callback) {
        MbbCommand.getInstance().queryDeviceInfo(new IRspListener<ChannelPair>() {
            @Override
            public void onSuccess(ChannelPair response) {
                // Only a non-negative left value produces a callback, which is true when the value
                // is 1. A negative value or a failed request leaves the callback uncalled.
                if (response.getLeft() >= 0) {
                    callback.onResult(response.getLeft() == 1);
                }
            }

            @Override
            public void onFailed(int errorCode) {
                LogUtils.e(TAG, "getVelveNexSwitch onFailed :%s", String.valueOf(errorCode));
            }
        }, mac);
    }
}
