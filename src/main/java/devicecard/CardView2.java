package devicecard;

import android.content.Context;

import com.huawei.audiodevicekit.devicemanager.bean.BaseCardBean;

import app.mvp.MvpModel;

import java.util.List;
import java.util.Map;

/**
 * 智能卡片操作接口
 */
public interface CardView2 extends MvpModel {
    /**
     * 显示卡片内容
     *
     * @param list 卡片列表
     * @param args 入参
     */
    void showCards(List<BaseCardBean> list, Map<String, String> args);

    /**
     * 点击事件
     *
     * @param tag 标志名
     * @param tip 提示
     */
    void clickLink(String tag, String tip);

    /**
     * 配置变化
     */
    void onConfigChanged();

    /**
     * 检测action
     */
    void checkActions();

    /**
     * 释放
     *
     * @param tag 标志名
     */
    void release(String tag);

    /**
     * 暂停
     */
    void onPause();

    /**
     * 设置开关
     *
     * @param tag 标志名
     * @param tip 提示
     * @param active 是否激活
     */
    void setSwitchState(String tag, String tip, boolean active);

    /**
     * 点击事件
     *
     * @param tag 标志名
     * @param tip 提示
     */
    void clickCard(String tag, String tip);

    /**
     * Callbacks into the UI that shows the cards. Every update names its target by the tag it is
     * given, so tags passed here must match the ones the UI used when it laid out the cards.
     * CardPresenter forwards its own callbacks here unchanged, including tag values.
     * checkUiDestroy reports whether the view has already been destroyed, so callers can check it
     * before touching UI state.
     */
    interface CardViewHost {
        /**
         * 更新TEXT
         *
         * @param tag 标志名
         * @param tip 提示
         * @param text 文字
         */
        void updateSingleLine(String tag, String tip, String text);

        /**
         * 更新开关状态
         *
         * @param tag 标志名
         * @param status 开关状态
         */
        void updateSwitchState(String tag, boolean status);

        /**
         * activity 是否销毁 View 层是否已经执行destroy
         *
         * @return 返回是否已被销毁
         */
        boolean checkUiDestroy();

        /**
         * 获取当前context
         *
         * @return context
         */
        Context getUiContext();

        /**
         * 支持状态变化
         *
         * @param tag 标志名
         * @param isSupport 是否支持
         */
        void isClickable(String tag, boolean isSupport);

        /**
         * 更新小红点UI
         *
         * @param tag 标志名
         * @param feature 特性
         */
        void updateRedMark(String tag, boolean feature);

        /**
         * 激活可视化
         *
         * @param tag 标志名
         * @param visible 是否可见
         */
        void onActiveVisible(String tag, boolean visible);

        /**
         * 支持状态变化
         *
         * @param tag 标志名
         * @param isSupport 是否支持
         */
        void updateSupportState(String tag, boolean isSupport);

        /**
         * 更新TEXT_TEXT
         *
         * @param tag 标志名
         * @param leftTip 左提示
         * @param rightTip 右提示
         */
        void updateDoubleLine(String tag, String leftTip, String rightTip);
    }
}
