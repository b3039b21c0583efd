/*
 * Clears the auth key index through IdAuthApi and clears the stored auth id at once. When the
 * clear reports 0, it fetches a new message key, which becomes the auth id and is broadcast
 * through notifyKeyValueChanged. queryStatus passes the reported status straight to the caller's
 * callback.
 */
package auth;

import android.text.TextUtils;

import com.huawei.audiodevicekit.utils.LogUtils;

import app.callback5.ResultCallback;
import app.idauth.IdAuthApi;
import app.idauth.IdAuthManager;

public class DeviceIdAuthManager extends IdAuthManager {

    private static final String TAG = "IDAuthManager";

    private final IdAuthApi controller = IdAuthApi.getInstance();

    @Override
    public void sendMessage(String address) {
        controller.clearAuthKeyIndex(address, true,
            result -> onClearKeyIndexResult(address, result));
        setAuthId(null);
    }

    private void onClearKeyIndexResult(String address, Integer result) {
        LogUtils.i(TAG, "clearAuthKeyIndex:Result = %s", result);
        // A nonzero result ends the flow and leaves the auth id null.
        if (result == 0) {
            requestHealthDataMsgKey(address);
        }
    }

    @Override
    public void queryStatus(String address, ResultCallback<Integer> authStatus) {
        controller.getIdAuthStatus(address, authStatus::onResult);
    }

    public void requestHealthDataMsgKey(String address) {
        controller.getMsgKey(address, this::onHealthDataMsgKeyResult);
    }

    private void onHealthDataMsgKeyResult(String msgKey) {
        LogUtils.i(TAG, "getHealthDataMsgKey:msgKey length = %s", TextUtils.isEmpty(msgKey) ? 0 : msgKey.length());
        setAuthId(msgKey);
        notifyKeyValueChanged(msgKey);// 通知 数据变化
    }
}
