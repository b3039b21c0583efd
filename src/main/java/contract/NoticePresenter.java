/*
 * Operations the notification broadcast page asks of its presenter: device binding, acting on a
 * chosen or checked app, notice state, app search, system settings and release.
 */
package contract;

import com.huawei.audiodevicekit.notificationbroadcastsettings.bean.AppNoticeBean;

import mvp.presenter.BasePresenter;

/**
 * Presenter of the notification broadcast page.
 */
public interface NoticePresenter extends BasePresenter {
    void initDevice(String mac, String deviceId, String productId);

    void onAppSelected(AppNoticeBean itemData);

    void checkAppNotice(AppNoticeBean itemData);

    void checkNoticeState();

    void searchApp(String searchString);

    void openSystemNoticeSetting();

    void release();
}
