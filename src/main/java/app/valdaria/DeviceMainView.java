package app.valdaria;

import android.widget.TextView;

import app.mvp.base.BaseView;

import settings.switches.SwitchItem;

/**
 * 设备主视图接口
 */
public interface DeviceMainView extends BaseView {
    /**
     *  get device state
     *
     * @return result
     */
    SwitchItem getDeviceState();

    /**
     *  show title
     *
     * @param title title
     */
    void showTitle(String title);

    /**
     *  set status view
     *
     * @param status status
     */
    void setStatusView(TextView status);

    /**
     *  set summary view
     *
     * @param summary summary
     */
    void setSummaryView(TextView summary);
}
