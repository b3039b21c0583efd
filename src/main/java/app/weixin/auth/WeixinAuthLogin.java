/*
 * Lazily created singleton that holds at most one auth listener. Every method is synchronized, so
 * registering and clearing the listener are serialized across threads.
 */
package app.weixin.auth;

import com.huawei.audiodevicekit.utils.LogUtils;

public class WeixinAuthLogin {

    private static final String TAG = "WeixinAuthLogin";

    private static WeixinAuthLogin instance;

    private WeixinAuthListener authListener;

    private WeixinAuthLogin() {

    }

    /**
     * Synchronized on the class, so concurrent first calls still create only one instance.
     */
    public static synchronized WeixinAuthLogin getInstance() {
        if (instance == null) {
            setInstance(new WeixinAuthLogin());
        }
        return instance;
    }

    private static synchronized void setInstance(WeixinAuthLogin instance) {
        WeixinAuthLogin.instance = instance;
    }

    public synchronized void register(WeixinAuthListener listener) {
        LogUtils.i(TAG, "WeixinAuthLogin register:", true);
        // Replaces any listener registered before, since there is a single slot.
        this.authListener = listener;
    }

    public synchronized void unregister() {
        LogUtils.i(TAG, "WeixinAuthLogin unregister:", true);
        if (this.authListener != null) {
            this.authListener = null;
        }
    }
}
