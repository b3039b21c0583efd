/*
 * Defines the accessory identity-authentication manager as an abstract base. Its single
 * process-wide instance is one of two concrete managers, picked once by IdAuthApi's method flag
 * when the enum holder is first initialized. Subclasses supply message sending and status queries,
 * and call notifyKeyValueChanged to hand incoming data to each non-null registered result
 * callback.
 */
package app.idauth;

import com.huawei.audiodevicekit.utils.LogUtils;

import app.callback5.ResultCallback;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import auth.AamIdAuthManager;
import auth.DeviceIdAuthManager;

/**
 * 配件身份验证
 *
 */
public abstract class IdAuthManager {
    /**
     * Callbacks keyed by string; ConcurrentHashMap lets the notify loop iterate while other
     * threads add or remove entries, without a ConcurrentModificationException.
     */
    private final Map<String, ResultCallback<String>> listeners = new ConcurrentHashMap<>();

    private String authId;

    /**
     * Delegates to the enum holder, so the manager is built lazily on the first call, and enum
     * initialization guarantees that construction runs once.
     */
    public static IdAuthManager getInstance() {
        return SingletonHolder.SINGLETON.getManager();
    }

    protected void notifyKeyValueChanged(String data) {
        // With no listeners, the data is only logged and dropped.
        if (listeners.isEmpty()) {
            LogUtils.i("IDAuthManager", "notifyMsgKeyValueChanged: Without any listeners");
            return;
        }
        for (Map.Entry<String, ResultCallback<String>> entry : listeners.entrySet()) {
            if (entry == null) {
                LogUtils.i("IDAuthManager", "notifyMsgKeyValueChanged:entry is null");
                continue;
            }
            ResultCallback<String> entryValue = entry.getValue();
            if (entryValue == null) {
                continue;
            }
            entryValue.onResult(data);
        }
    }

    /**
     * 设置鉴权标识
     *
     * @param authId 鉴权标识
     */
    public void setAuthId(String authId) {
        this.authId = authId;

    }

    /**
     * 发送指令
     *
     * @param data 发送数据
     */
    public abstract void sendMessage(String data);

    /**
     * 查询认证状态
     *
     * @param macAddress 配件的mac地址
     * @param callback 查询回调
     */
    public abstract void queryStatus(String macAddress, ResultCallback<Integer> callback);

    private enum SingletonHolder {
        /**
         * 实例对象
         */
        SINGLETON;

        private final IdAuthManager manager;

        SingletonHolder() {
            // The flag is read only during that one construction, so later changes to it never
            // swap the manager getInstance returns.
            if (IdAuthApi.getInstance().isUseAamMethod()) {
                manager = new AamIdAuthManager();
            } else {
                manager = new DeviceIdAuthManager();
            }
        }

        private IdAuthManager getManager() {
            return manager;
        }
    }
}
