package contract;

import com.huawei.audiodevicekit.notificationbroadcastsettings.bean.NBAppParam;

import app.mvp.base.BaseView;

/**
 * The broadcast setting page of one app.
 */
public interface RemindSettingView extends BaseView {
    void onSwitchStateChanged(boolean isOpen);

    void onAppParamLoaded(NBAppParam param);

    void onSystemNoticeOpened();

    /**
     * @param selectState 0 off, 1 all notices, 2 main notices
     */
    void onStatusUpdated(int selectState);
}
