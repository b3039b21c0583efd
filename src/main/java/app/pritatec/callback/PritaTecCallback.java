package app.pritatec.callback;

import feature.ability.FeatureAbility;

/**
 * 回调接口
 *
 */
public interface PritaTecCallback extends FeatureAbility {
    /**
     * 结果监听接口
     *
     */
    interface ResultListener {
        /**
         * 结果回调
         *
         * @param mac 设备地址
         */
        void onResult(String mac);
    }

    /**
     * 设置结果监听接口
     *
     * @param listener 结果监听器
     */
    void setResultListener(ResultListener listener);
}
