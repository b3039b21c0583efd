package app.callback6;

/**
 * 状态回调
 */
public interface StateCallback {
    /**
     * 状态变化回调
     *
     * @param type      type
     * @param function  function
     */
    void onStateChanged(int type, boolean function);
    /**
     * 值变化回调
     *
     * @param number number
     */
    void onValueChanged(int number);

    /**
     * 错误回调
     *
     * @param errorCode errorCode
     */
    void onError(int errorCode);


}
