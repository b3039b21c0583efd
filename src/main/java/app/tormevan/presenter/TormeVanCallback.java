package app.tormevan.presenter;

import app.mvp.MvpModel;

/**
 * Model contract for the voice wake-up switch. Results come back through TormeVanResultCallback
 * rather than as return values.
 */
public interface TormeVanCallback extends MvpModel {
    /**
     * 请求获取语音唤醒开关
     *
     * @param deviceMac 设备mac
     */
    public void getTormeVanSwitch(String deviceMac);

    /**
     * 设置语音唤醒开关
     *
     * @param deviceMac 设备mac
     * @param isOn 开关
     */
    public void setTormeVanSwitch(String deviceMac, boolean isOn);

    /**
     * 获取/设置语音唤醒开关结果回调
     */
    public interface TormeVanResultCallback {
        /**
         * 获取语音唤醒开关结果回调
         * 
         * @param isOn 开关
         */
        public void onSwitchGot(boolean isOn);

        /**
         * 设置语音唤醒开关结果回调
         * 
         * @param isOn 开关
         */
        public void onSwitchSet(boolean isOn);
    }
}
