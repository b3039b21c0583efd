package app.versioncheck2;

/**
 * 状态监听
 */
public interface StatusListener {
    /**
     * 状态更新
     *
     * @param status status
     * @param msg msg
     */
    void onStatusChanged(boolean status, String msg);
}
