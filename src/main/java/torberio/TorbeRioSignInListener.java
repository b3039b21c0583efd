package torberio;

import com.huawei.audiodevicekit.hwid.bean.MobileUserInfo;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

/**
 * 华为账号登录监听器
 *
 */
public interface TorbeRioSignInListener {
    /**
     * Success with AuthId information.
     *
     * @param authTorbeRio 华为账号授权信息
     */
    void onAuthSuccess(AuthHuaweiId authTorbeRio);

    /**
     * Obtained user information.
     *
     * @param userInfo 用户信息
     */
    void onUserInfo(MobileUserInfo userInfo);

    /**
     * 失败回调
     *
     * @param result 错误码
     */
    void onFailed(int result);
}
