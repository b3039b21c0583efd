package app.privacy;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import app.util.listener.LifecycleListener;

import feature.ability.FeatureAbility;

import java.util.ArrayList;
import java.util.List;

/**
 * 隐私协议
 */
public interface PrivacyAgreementView extends FeatureAbility {
    /**
     * 弹出隐私协议弹窗
     *
     * @param featureActivity 展示的activity
     * @param privacyToggle 隐私声明开关状态
     * @param privacyListener 隐私声明初始化监听
     */
    void showPrivacyDialog(Activity featureActivity, boolean privacyToggle,
        LifecycleListener privacyListener);

    /**
     * 设置是否签署同意
     *
     * @param agree true-同意
     */
    void setAgreeStatement(boolean agree);

    /**
     * 是否签署同意
     *
     * @return true-已同意
     */
    boolean isAgreeStatement();

    /**
     * 是否同意联网声明
     *
     * @return true-已同意
     */
    boolean isAgreeNetStatement();

    /**
     * 获取最新的同意的协议
     *
     * @return 最新的同意的协议
     */
    String getRecentAgreements();

    /**
     * 设置最新的同意的协议
     *
     * @param str 最新的同意的协议
     */
    void setRecentAgreements(String str);

    /**
     * 是否支持协议数据打点
     *
     * @param isSupport true-支持数据打点
     */
    void setIsSupportProtocolUpload(boolean isSupport);

    /**
     * 协议签署行为
     */
    void signingAgreementsImpl();

    /**
     * 添加超级链接
     *
     * @param view TextView
     * @param text 显示的协议
     * @param list 隐私声明列表
     * @param <T> 协议
     */
    <T> void setTextLinks(final TextView view, String text, List<T> list);

    /**
     * 获取隐私链接对象
     *
     * @param context 上下文
     * @param resId 隐私声明链接文案资源ID
     * @param id 协议ID
     * @param src 协议实际链接
     * @param <T> 隐私链接对象
     */
    <T> T getTextLinkBean(Context context, int resId, String id, String src);

    /**
     * 获取Bean列表
     *
     * @param id 协议ID
     * @param src 协议实际链接
     * @param <T> 隐私链接对象
     */
    <T> ArrayList<T> getTextLinkBeans(String id, String src);

}
