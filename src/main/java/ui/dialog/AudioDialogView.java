package ui.dialog;

import android.content.Context;

import feature.ability.FeatureAbility;

/**
 * 音频弹框通用Ability
 *
 */
public interface AudioDialogView extends FeatureAbility {
    /**
     * 显示标题
     *
     * @param titleId 标题id
     */
    void showTitle(String titleId);

    /**
     * 关闭弹窗
     */
    void dismiss();

    /**
     * setListener
     *
     * @param listener 监听器
     */
    void setListener(Listener listener);

    /**
     * 本地化翻译
     *
     * @param content 未翻译的内容
     * @return 国际化翻译后的string
     */
    String translate(String content);

    /**
     * 加载对话框
     */
    void showLoading();

    /**
     * 是否正在显示
     *
     * @return 正在显示时为true
     */
    boolean isShowing();

    /**
     * Toast展示
     *
     * @param context 上下文
     * @param msg 文字
     * @param duration 时长
     */
    void showToast(Context context, String msg, int duration);

    /**
     * 弹框监听器
     *
     */
    interface Listener {
        /**
         * 必须实现的结果回调
         *
         * @param action       btnType
         * @param content      content
         */
        void onResult(String action, String content);

        /**
         * 可选择的OnChecked()方法
         *
         * @param isChecked 开启or关闭
         */
        default void onChecked(boolean isChecked) {

        }
    }
}
