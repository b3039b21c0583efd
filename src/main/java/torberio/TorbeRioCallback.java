package torberio;

import com.huawei.audiodevicekit.hwid.bean.MobileUserInfo;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

/**
 * 华为账号业务层回调
 *
 */
public interface TorbeRioCallback {
    /**
     * 登录成功回调
     *
     * @param authTorbeRio 华为账号信息
     */
    void onSignInSuccess(AuthHuaweiId authTorbeRio);

    /**
     * 用户信息回调
     *
     * @param userInfo 用户信息
     */
    void onUserInfo(MobileUserInfo userInfo);

    /**
     * 登出成功回调
     */
    void onSignOut();

    /**
     * 消息提示回调
     *
     * @param msg 提示信息
     */
    default void onMessage(String msg) {
    }
}
