package app.ui.callback;

import app.mvp.base.BaseView;

/**
 * Each setter takes a boolean, so only two states can be expressed, whatever the parameter text
 * lists.
 */
public interface LoadingView2 extends BaseView {

    /**
     * set check or not
     *
     * @param isChecked do check, uncheck
     */
    void setSwitchChecked(boolean isChecked);

    /**
     * result of a set request
     *
     * @param isSuccess true when the device took the new state
     */
    void onSetCallaLiaStateResult(boolean isSuccess);

    /**
     * supported or not
     *
     * @param isSupported true when the device supports it
     */
    void onSupportCallaLia(boolean isSupported);


    /**
     * refresh
     */
    void refresh();
}
