package torberio;

/**
 * 账号中心H5页面结果监听器
 *
 */
public interface H5LoginListener {
    /**
     * 用户在账号中心退出了登录
     */
    void onLogout();

    /**
     * 账号令牌已过期，需要重新登录
     */
    void onRelogin();
}
