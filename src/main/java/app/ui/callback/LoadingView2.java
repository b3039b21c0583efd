package app.ui.callback;

import app.mvp.base.BaseView;

/**
 * Each setter takes a boolean, so only two states can be expressed, whatever the parameter text
 * lists.
 */
public interface LoadingView2 extends BaseView {

    /**
     * set visible or not
     *
     * @param visible do visible, gone, invisible
     */
    void setLoadingVisible(boolean visible);

    /**
     * set visible or not
     *
     * @param enabled do enable, disable
     */
    void setEnabledState(boolean enabled);

    /**
     * set check or not
     *
     * @param isChecked do check, uncheck
     */
    void setChecked(boolean isChecked);


    /**
     * refresh
     */
    void refresh();
}
