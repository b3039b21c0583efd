package settings.switches;

/**
 * 功能回调
 *
 */
public interface SwitchCallback {
    /**
     * 状态改变时回调
     *
     * @param result 打开 true
     */
    void onStateChanged(boolean result);

    /**
     * 显示弹框
     */
    void showDialog();
}
