package app.privacy;

import androidx.fragment.app.Fragment;

import app.util.listener.PrivacyCallback;

import com.huawei.audiodevicekit.fentavia.core.privacystatement.entity.AamPrivacyFeature;

import feature.ability.FeatureAbility;

/**
 * 隐私特性展示
 */
public interface PrivacyFeatureView extends FeatureAbility {

    /**
     * 是否支持显示特性
     *
     * @return true-需要显示特性，否则不显示
     */
    boolean isFeatureSupported();

    /**
     * 获取隐私特性样式
     *
     * @return 特性样式
     */
    Fragment getAamFragment();

    /**
     * 特性是否已同意
     *
     * @param feature 特性
     * @return true-已同意
     */
    boolean isFeatureAgreed(final AamPrivacyFeature feature);

    /**
     * 获取隐私界面
     *
     * @return 隐私界面
     */
    Fragment getPrivacyFragment();

    /**
     * 是否正在显示隐私声明弹窗
     *
     * @return true-正在显示
     */
    boolean isPrivacyDialogShowing();

    /**
     * 同意隐私声明状态
     *
     * @return true-同意隐私声明
     */
    boolean isAgreed();

    /**
     * 隐私声明版本
     *
     * @return 隐私声明版本号
     */
    int getPrivacyVersion();

    /**
     * 设置隐私协议按钮可见
     *
     * @param visible true-可见
     */
    void setAgreementVisible(boolean visible);

    /**
     * 设置AAM状态
     *
     * @param isOpen AAM是否打开
     */
    void setAamEnabled(boolean isOpen);

    /**
     * 设置声音提醒开关
     *
     * @param isOpen 声音提醒开关是否打开
     */
    void setNotifyEnabled(boolean isOpen);

    /**
     * 展示特性相关
     *
     * @param feature 特性
     * @param callback 回调
     */
    void showPrivacyFeature(final AamPrivacyFeature feature, final PrivacyCallback callback);
}
