package devicesettings.fragment;

import androidx.fragment.app.Fragment;

import feature.ability.FeatureAbility;

/**
 * 设置页Fragment服务接口
 */
public interface SettingsFragmentProvider extends FeatureAbility {

    /**
     * 获取设置页Fragment
     *
     * @return 设置页Fragment
     */
    Fragment getSettingsFragment();
}
