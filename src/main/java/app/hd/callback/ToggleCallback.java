package app.hd.callback;

import app.mvp.base.BaseView;

/**
 * View contract for a toggle option, covering the selected mode, the enabled state, duplex
 * availability and visibility.
 */
public interface ToggleCallback extends BaseView {
    /**
     * 设置目前选择的选项
     *
     * @param mode 模式
     */
    void setMode(int mode);

    /**
     * 设置开关是否可用
     *
     * @param enabled 是否可用
     */
    void setEnabled(boolean enabled);

    /**
     * 设置双工功能是否可用
     *
     * @param enabled 开关是否可用
     * @param duplex 双工是否可用
     */
    void setDualState(boolean enabled, boolean duplex);

    /**
     * 设置是否可见
     *
     * @param visible 是否可见
     */
    void setVisible(boolean visible);
}
