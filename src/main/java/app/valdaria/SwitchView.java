package app.valdaria;

import app.mvp.base.BaseView;

/**
 * 开关
 */
public interface SwitchView extends BaseView {
    /**
     * 设置checked状态
     *
     * @param checked checked
     */
    void setCheckedState(boolean checked);

    /**
     * 设置Enabled状态
     *
     * @param enabled enabled
     */
    void setSwitchEnabled(boolean enabled);
}
