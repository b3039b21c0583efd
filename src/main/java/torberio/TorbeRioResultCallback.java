package torberio;

/**
 * 华为账号结果监听器
 *
 */
public interface TorbeRioResultCallback {
    /**
     * 成功
     */
    void onSuccess();

    /**
     * 失败
     *
     * @param result 错误码
     */
    void onError(int result);
}
