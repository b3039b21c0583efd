package app.intent;

import android.content.Intent;

/**
 * Activity 跳转回调
 *
 */
public interface ResultListener {
    /**
     * status
     *
     * @param status status
     */
    void onStatus(String status);

    /**
     * title
     *
     * @param title title
     */
    void onTitle(String title);

    /**
     * setCancelable;
     *
     * @param cancelable cancelable
     */
    void setCancelable(boolean cancelable);

    /**
     * setLoading
     *
     * @param loading loading
     */
    void setLoading(boolean loading);

    /**
     * setEnabled
     *
     * @param enabled enabled
     */
    void setEnabled(boolean enabled);

    /**
     * onErrorCode
     *
     * @param errorCode errorCode
     * @param data data
     */
    void onErrorCode(int errorCode, String data);

    /**
     * onMessage
     *
     * @param message message
     */
    void onMessage(String message);

    /**
     * onDismiss
     */
    void onDismiss();

    /**
     * onSecondaryResult
     *
     * @param requestCode requestCode
     * @param intent intent
     */
    void onSecondaryResult(int requestCode, Intent intent);

    /**
     * onActivityResult
     *
     * @param requestCode requestCode
     * @param intent intent
     */
    void onActivityResult(int requestCode, Intent intent);
}
