package app.eq.listener;

/**
 * 索引改变监听器
 *
 */
public interface IndexListener {
    /**
     * 索引改变时回调
     *
     * @param index 索引值
     */
    void onIndexChanged(int index);
}
