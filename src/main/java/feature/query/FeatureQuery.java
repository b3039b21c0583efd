package feature.query;

import feature.ability.FeatureAbility;

/**
 * 功能场景查询
 */
public interface FeatureQuery extends FeatureAbility {
    /**
     * 查询是否支持该功能
     *
     * @param mac 设备mac地址
     * @return 是否支持
     */
    boolean isFeatureSupported(String mac);
}
