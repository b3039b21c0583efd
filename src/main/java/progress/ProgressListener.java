package progress;

/**
 * 监听器接口
 */
public interface ProgressListener {
    /**
     * 数据刷新
     *
     * @param battery 数值
     */
    void onProgress(int battery);
}
