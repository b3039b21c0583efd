package app.pritatec.model;

/**
 * 设备listener
 */
public interface StatusCallback {
    /**
     * 信息状态变化回调
     *
     * @param mac    设备地址
     * @param status 状态
     */
    void onStatusChanged(String mac, int status);
}
