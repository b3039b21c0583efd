/*
 * Feature ability exposing an init step for card data and a getter for the Fragment.
 */
package fragment;

import androidx.fragment.app.Fragment;

import feature.ability.FeatureAbility;

/**
 * 获取fragment及初始化卡片数据
 */
public interface FragmentProvider extends FeatureAbility {

    /**
     * 初始化Fragment卡片数据
     */
    void init();
    Fragment getFragment();
}
