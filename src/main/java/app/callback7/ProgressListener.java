/*
 * Callback that receives a single integer progress value.
 */
package app.callback7;

public interface ProgressListener {
    void onProgress(int progress2);
}
