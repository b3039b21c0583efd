package feature.card;

import feature.ability.FeatureAbility;

/**
 * 功能场景卡片
 *
 */
public interface FeatureCard extends FeatureAbility {
    /**
     * 卡片开关回调接口
     */
    interface SwitchCallback {
        /**
         * 卡片状态更新
         *
         * @param productId 产品id
         * @param isSwitchOn 是否打开
         */
        void onSwitchChanged(String productId, boolean isSwitchOn);
    }

    /**
     * 卡片结果回调
     */
    interface ResultCallback {
        /**
         * 请求结果回调
         *
         * @param isSuccess 请求结果是否成功
         */
        void onResult(boolean isSuccess);
    }

    /**
     * 设置开关是否打开
     *
     * @param productId  产品id
     * @param isSwitchOn 是否打开
     */
    void setCardSwitch(String productId, boolean isSwitchOn);

    /**
     * 页面关闭时调用
     *
     * @param productId 产品id
     */
    void releaseCard(String productId);

    /**
     * 检测卡片状态
     *
     * @param productId      产品ID
     * @param resultCallback 回调
     */
    void checkCardState(String productId, ResultCallback resultCallback);

    /**
     * 隐藏卡片
     *
     * @param productId 产品ID
     */
    void hideCard(String productId);

    /**
     * 监听卡片开关状态变更
     *
     * @param productId      产品ID
     * @param callbackKey    回调的key
     * @param switchCallback 回调
     */
    void setSwitchStateCallback(String productId, String callbackKey, SwitchCallback switchCallback);
}
