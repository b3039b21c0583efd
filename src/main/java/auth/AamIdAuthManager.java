/*
 * Runs identity-auth requests through AamSdkManager messages: each request registers a named
 * listener, then sends a numbered message carrying the device address under "mac". Each listener
 * ignores replies whose id differs from the one sent. sendMessage asks to clear the auth key index
 * and, when the reply reports 0, chains into requestHealthDataMsgKey, whose reply becomes the new
 * auth id and is broadcast through notifyKeyValueChanged. queryStatus forwards the reported status
 * to the caller's callback.
 */
package auth;

import android.os.Bundle;
import android.text.TextUtils;

import com.huawei.audiodevicekit.utils.LogUtils;

import app.aam.AamSdkManager;
import app.callback5.ResultCallback;
import app.idauth.IdAuthManager;

public class AamIdAuthManager extends IdAuthManager {
    private static final String TAG = "IDAuthManager";

    @Override
    public void sendMessage(String address) {
        LogUtils.i(TAG, "clearAuthKeyIndex");
        // The listener is added before sending so a reply cannot arrive with nothing registered to
        // receive it.
        AamSdkManager.getInstance().addMessageListener("clearAuthKeyIndex",
                (messageId, msgBody) -> onClearAuthKeyIndexResult(address, messageId, msgBody));//清除身份验证
        Bundle bundle = new Bundle();
        bundle.putString("mac", address);
        AamSdkManager.getInstance().sendMessage((byte) 87, bundle);
        // The auth id is cleared right after the request is sent, without waiting for the reply,
        // so it stays null until a new key arrives.
        setAuthId(null);// 置空 auth id
    }

    private void onClearAuthKeyIndexResult(String address, byte messageId, Bundle msgBody) {// 清除索引结果的回调
        if (messageId != 87 || msgBody == null) {
            return;
        }
        int result = msgBody.getInt("clearAuthKeyIndexResult");
        LogUtils.i(TAG, "clearAuthKeyIndex:Result = %s", result);
        // Any result other than 0 stops the chain and leaves the auth id null.
        if (result == 0) {
            requestHealthDataMsgKey(address);// 继续请求健康数据
        }
    }

    @Override
    public void queryStatus(String address, ResultCallback<Integer> authStatus) {//校验 身份 认证 状态
        LogUtils.i(TAG, "getIdAuthStatus:AamS is isConnect = %s", AamSdkManager.getInstance().isConnected());
        AamSdkManager.getInstance().addMessageListener("getIdAuthStatus",
                (messageId, msgBody) -> onIdAuthStatusResult(authStatus, messageId, msgBody));
        Bundle bundle = new Bundle();
        bundle.putString("mac", address);
        AamSdkManager.getInstance().sendMessage((byte) 85, bundle);
    }

    private static void onIdAuthStatusResult(ResultCallback<Integer> authStatus,
        byte messageId, Bundle msgBody) {// 认证状态返回
        if (messageId != 85 || msgBody == null) {
            return;
        }
        final int authStatusResult = msgBody.getInt("authStatus");
        LogUtils.i(TAG, "getIdAuthStatus:authStatus = %s", authStatusResult);
        // The listener is removed only after a status has been delivered; with a null callback it
        // stays registered.
        if (authStatus != null) {
            authStatus.onResult(authStatusResult);
            AamSdkManager.getInstance().removeMessageListener("getIdAuthStatus");// 移除监听
        }
    }

    public void requestHealthDataMsgKey(String address) {
        LogUtils.i(TAG, "getHealthDataMsgKey");
        AamSdkManager.getInstance().addMessageListener("getHealthDataMsgKey",
                (messageId, msgBody) -> onHealthDataMsgKeyResult(messageId, msgBody));
        Bundle bundle = new Bundle();
        bundle.putString("mac", address);
        AamSdkManager.getInstance().sendMessage((byte) 86, bundle);
    }

    private void onHealthDataMsgKeyResult(byte messageId, Bundle msgBody) {
        if (messageId != 86 || msgBody == null) {
            return;
        }
        String msgKey = msgBody.getString("healthDataMsgKey");
        LogUtils.i(TAG, "getHealthDataMsgKey:msgKey length = %s",
            TextUtils.isEmpty(msgKey) ? 0 : msgKey.length());
        // An empty or null key is still stored and broadcast; only the log treats it as length 0.
        setAuthId(msgKey);
        notifyKeyValueChanged(msgKey);// 通知 数据变化
    }
}
