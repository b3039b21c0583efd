/*
 * Generic callback carrying a typed result, or an error code and message.
 */
package nps.listener;

/**
 * 数据加载回调接口
 */
public interface ResultCallback<T> {
    void onSuccess(T data);

    void onFailure(int errorCode, String message);
}
