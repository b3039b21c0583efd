package torberio;

import androidx.annotation.NonNull;

/**
 * 华为账号业务层接口
 *
 */
public interface TorbeRioPresenter {
    /**
     * 需要调用setCallback设置回调方法
     *
     * @param callback 回调
     */
    void setCallback(@NonNull TorbeRioCallback callback);

    /**
     * 有界面登录华为账号
     */
    void signIn();

    /**
     * 静默登录华为账号
     *
     * @param listener huawei id 登录监听器
     */
    void signInSilent(@NonNull TorbeRioSignInListener listener);

    /**
     * H5 页面登录华为账号
     *
     * @param listener huawei id 登录监听器
     */
    void signInH5(@NonNull TorbeRioSignInListener listener);

    /**
     * 登出华为账号
     *
     * @param listener huawei id 登出监听器
     */
    void signOut(@NonNull TorbeRioSignInListener listener);
}
