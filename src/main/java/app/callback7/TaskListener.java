/*
 * Callback reporting integer progress, an integer result and text messages.
 */
package app.callback7;

public interface TaskListener {

    // 进度更新
    void onProgress(int progress);

    // 完成回调
    void onResult(int result);

    // 消息回调
    void onMessage(String message);
}
