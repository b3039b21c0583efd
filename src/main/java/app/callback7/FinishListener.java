/*
 * Callback with no arguments, invoked when a task finishes.
 */
package app.callback7;

public interface FinishListener {
    // 任务完成回调（无额外参数）
    void onFinish();
}
