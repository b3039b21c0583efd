package contract;

import com.huawei.audiodevicekit.notificationbroadcastsettings.bean.AppNoticeBean;

import mvp.presenter.BasePresenter;

/**
 * Presenter of the broadcast setting page of one app.
 */
public interface RemindSettingPresenter extends BasePresenter {
    String getMac();

    void setMac(String mac);

    void setAppNoticeBean(AppNoticeBean bean);

    void queryAppParam(String packageName);

    void setRemindOpen(boolean isOpen);

    /**
     * @param type 1 all notices, 2 main notices
     */
    void updateNotificationType(int type, boolean isWhiteListApp);

    void openSystemNotice();

    boolean isSupportImportance();

    /**
     * Stores the state of the app.
     *
     * @param phase 1 when the page opens, 2 when it is left
     * @param value the importance item concerned, -1 for none
     */
    void syncAppState(int phase, int value, AppNoticeBean bean);

    /**
     * How many importance items stay selected once this one is toggled.
     */
    int getRemainingImportanceCount(int importanceValue);

    void toggleImportance(int importanceValue);
}
