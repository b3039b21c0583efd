package contract;

import com.huawei.audiodevicekit.notificationbroadcastsettings.bean.AppNoticeBean;
import com.huawei.audiodevicekit.notificationbroadcastsettings.bean.NBAppParam;

import java.util.List;

import app.mvp.base.BaseView;

/**
 * The notification broadcast page with its app list.
 */
public interface NoticeView extends BaseView {
    void showAppList(List<AppNoticeBean> beanList);

    void refreshAppList();

    /**
     * Takes the apps out of the list.
     */
    void updateAppList(List<AppNoticeBean> appList);

    void clearAppList();

    void updateSearchResult(List<AppNoticeBean> appList);

    /**
     * Opens the broadcast setting of the app (or first asks for its system notices).
     */
    void onNoticeSettingClick(AppNoticeBean itemData);

    /**
     * Adds the apps to the list.
     */
    void setSortedAppList(List<AppNoticeBean> appList);

    void setAppParams(List<NBAppParam> paramList);

    /**
     * Opens the broadcast setting of the app chosen last.
     */
    void onSettingPageReturn();
}
