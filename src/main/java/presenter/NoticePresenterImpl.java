/*
 * Registers this presenter with the notice manager and starts the app-state receiver in
 * initDevice, then hands the view the parameters of every app the manager holds at that moment;
 * release undoes both. Manager callbacks for an added or removed app, or for an installed
 * accessory manager, run their view calls on the main thread. Selecting an app refreshes it from
 * the manager's stored setting and remembers it as checkedBean, which is the app whose system
 * notice settings openSystemNoticeSetting opens.
 */
package presenter;

import android.text.TextUtils;

import com.huawei.audiodevicekit.notificationbroadcastsettings.bean.AppNoticeBean;
import com.huawei.audiodevicekit.notificationbroadcastsettings.bean.NBAppParam;
import com.huawei.audiodevicekit.notificationbroadcastsettings.receiver.AppStateReceiver;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.mvp.base.BaseSimplePresenter;
import contract.NoticePresenter;
import contract.NoticeView;
import noticesetting.NoticeSettingManager;

/**
 * Presenter of the notification broadcast page: the app list of the manager, its changes as apps
 * come and go, the search and the setting of the chosen app.
 */
public class NoticePresenterImpl extends BaseSimplePresenter<NoticeView>
    implements NoticePresenter, NoticeSettingManager.AppListListener {
    private static final String TAG = "NoticePresenterImpl";

    private String mac;

    private String productId;

    private AppStateReceiver appStateReceiver;

    /**
     * Last app passed to checkAppNotice; while it is null, openSystemNoticeSetting does nothing.
     */
    private AppNoticeBean checkedBean;

    @Override
    public void initDevice(String mac, String deviceId, String productId) {
        this.mac = mac;
        this.productId = productId;
        LogUtils.i(TAG, "initDevice productId %s", productId);
        NoticeSettingManager.getInstance().addListener(this);
        // The receiver is built once and reused, so a second initDevice calls register on the same
        // receiver.
        if (appStateReceiver == null) {
            appStateReceiver = new AppStateReceiver(ContextUtils.getContext());
        }
        appStateReceiver.register();
        // The parameters are collected now, on the calling thread, and only handed over inside the
        // post.
        List<NBAppParam> params = new ArrayList<>();
        for (AppNoticeBean bean : NoticeSettingManager.getInstance().getAppBeans()) {
            params.add(bean.getNBAppParam());
        }
        // the page builds its list after it has asked for the device, so the states follow
        ThreadUtils.post(() -> {
            if (getView() != null) {
                getView().setAppParams(params);
            }
        });
    }

    @Override
    public void onAppSelected(AppNoticeBean itemData) {
        if (itemData == null || getView() == null) {
            return;
        }
        // The bean is brought up to the stored setting before the view opens it, so the setting
        // page shows current values.
        checkAppNotice(itemData);
        getView().onNoticeSettingClick(itemData);
    }

    /**
     * Brings the bean up to the stored setting of its app.
     */
    @Override
    public void checkAppNotice(AppNoticeBean itemData) {
        if (itemData == null) {
            return;
        }
        checkedBean = itemData;
        NBAppParam param = NoticeSettingManager.getInstance().getAppParam(itemData.getPackageName());
        // With no stored setting, the bean keeps its own parameters.
        if (param != null) {
            itemData.setParam(param);
        }
    }

    @Override
    public void checkNoticeState() {
        if (getView() != null) {
            getView().refreshAppList();
        }
    }

    /**
     * Apps whose name or pinyin holds the text, case ignored; none for empty text.
     */
    @Override
    public void searchApp(String searchString) {
        List<AppNoticeBean> result = new ArrayList<>();
        if (!TextUtils.isEmpty(searchString)) {
            // Only the search text is trimmed. E.g. " Mail " becomes "mail" and matches an app
            // named "MyMail".
            String key = searchString.trim().toLowerCase(Locale.ROOT);
            for (AppNoticeBean bean : NoticeSettingManager.getInstance().getAppBeans()) {
                // A null name or pinyin counts as empty. Text made only of spaces trims to an
                // empty key, which every string contains, so then every app is returned.
                String name = bean.getAppName() == null ? "" : bean.getAppName().toLowerCase(Locale.ROOT);
                String pinyin = bean.getPinyinStr() == null ? "" : bean.getPinyinStr().toLowerCase(Locale.ROOT);
                if (name.contains(key) || pinyin.contains(key)) {
                    result.add(bean);
                }
            }
        }
        // The view is told even when nothing matched, so an emptied search clears the old results.
        if (getView() != null) {
            getView().updateSearchResult(result);
        }
    }

    @Override
    public void openSystemNoticeSetting() {
        if (checkedBean != null) {
            NoticeSettingManager.getInstance().openNoticeSettings(checkedBean.getPackageName());
        }
    }

    @Override
    public void release() {
        NoticeSettingManager.getInstance().removeListener(this);
        if (appStateReceiver != null) {
            appStateReceiver.unregister();
        }
    }

    @Override
    public void onAppAdded(AppNoticeBean bean) {
        // The view check sits inside the main-thread task, because the view can detach before the
        // task runs.
        ThreadUtils.runOnMainThread(() -> {
            if (getView() != null) {
                getView().setSortedAppList(Collections.singletonList(bean));
            }
        });
    }

    @Override
    public void onAppRemoved(AppNoticeBean bean) {
        // A removed app goes to the view as a one-item list, just as an added one does.
        ThreadUtils.runOnMainThread(() -> {
            if (getView() != null) {
                getView().updateAppList(Collections.singletonList(bean));
            }
        });
    }

    @Override
    public void onAccessoryManagerInstalled() {
        ThreadUtils.runOnMainThread(() -> {
            if (getView() != null) {
                getView().refreshAppList();
            }
        });
    }
}
