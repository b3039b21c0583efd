package app.prompt;

/**
 * 提示音修改状态监听器
 */
public interface StatusListener {
    /**
     * 开始传输数据
     */
    default void onStart() {
    }

    /**
     * 传输进度
     *
     * @param progress 进度
     */
    default void onProgress(int progress) {
    }

    /**
     * 传输失败
     *
     * @param error 错误描述
     */
    void onFailure(String error);
}
