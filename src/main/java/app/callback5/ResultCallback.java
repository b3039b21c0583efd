package app.callback5;

/**
 * 结果回调接口
 * @param <T> 泛型参数
 */
public interface ResultCallback<T> {

    /**
     * 获取结果时的回调
     *
     * @param result result
     */
    void onResult(T result);
}
