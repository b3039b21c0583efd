/*
 * Holds the one app being edited as bean, given by setAppNoticeBean. Each change edits the bean's
 * parameters, writes them to the notice manager, sets them back on the bean and then reports to
 * the view. The editing actions do nothing while no bean is set. Importance choices are kept as
 * the bean's play list, in which 0 stands for all items; a toggle expands that into the bean's
 * full item list before flipping one item.
 */
package presenter;

import com.huawei.audiodevicekit.notificationbroadcastsettings.bean.AppNoticeBean;
import com.huawei.audiodevicekit.notificationbroadcastsettings.bean.NBAppParam;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.mvp.base.BaseSimplePresenter;
import contract.RemindSettingPresenter;
import contract.RemindSettingView;
import noticesetting.NoticeSettingManager;

/**
 * Presenter of the broadcast setting of one app: reads and stores the setting through the
 * notification broadcast manager.
 */
public class RemindSettingPresenterImpl extends BaseSimplePresenter<RemindSettingView>
    implements RemindSettingPresenter {
    private static final String TAG = "RemindSettingPresenterImpl";

    private String mac;

    private AppNoticeBean bean;

    @Override
    public String getMac() {
        return mac;
    }

    @Override
    public void setMac(String mac) {
        this.mac = mac;
    }

    @Override
    public void setAppNoticeBean(AppNoticeBean bean) {
        this.bean = bean;
    }

    @Override
    public void queryAppParam(String packageName) {
        // The manager's stored setting comes first, and the bean's own parameters are used only
        // when none is stored; if neither exists the view hears nothing.
        NBAppParam param = NoticeSettingManager.getInstance().getAppParam(packageName);
        if (param == null && bean != null) {
            param = bean.getNBAppParam();
        }
        if (param != null && getView() != null) {
            getView().onAppParamLoaded(param);
        }
    }

    @Override
    public void setRemindOpen(boolean isOpen) {
        NBAppParam param = currentParam();
        if (param == null) {
            return;
        }
        // The flag is set before save, so the stored setting carries it.
        param.setOpen(isOpen);
        save(param);
        if (getView() != null) {
            getView().onSwitchStateChanged(isOpen);
        }
    }

    @Override
    public void updateNotificationType(int type, boolean isWhiteListApp) {
        NBAppParam param = currentParam();
        if (param == null) {
            return;
        }
        LogUtils.i(TAG, "updateNotificationType %d white list %s", type, isWhiteListApp);
        param.setNotificationType(type);
        save(param);
        if (getView() != null) {
            // bean is not null here, because currentParam returns a parameter only when a bean is
            // set.
            getView().onStatusUpdated(bean.getStatus());
        }
    }

    @Override
    public void openSystemNotice() {
        if (bean != null) {
            NoticeSettingManager.getInstance().openNoticeSettings(bean.getPackageName());
        }
    }

    @Override
    public boolean isSupportImportance() {
        if (bean == null) {
            return false;
        }
        // An app offers importance choices only when it lists at least one item.
        List<Integer> items = bean.getAppImportanceSettingItems();
        return items != null && !items.isEmpty();
    }

    @Override
    public void syncAppState(int phase, int value, AppNoticeBean appNoticeBean) {
        // Stores the given bean's current parameters as they are; a null bean stores nothing.
        if (appNoticeBean != null) {
            LogUtils.i(TAG, "syncAppState phase %d", phase);
            NoticeSettingManager.getInstance().saveAppParam(appNoticeBean.getNBAppParam());
        }
    }

    @Override
    public int getRemainingImportanceCount(int importanceValue) {
        // Counts what would stay selected after the toggle, without changing anything. E.g. a play
        // list {1,2} and toggling 2 leaves {1}, giving 1.
        return toggled(importanceValue).size();
    }

    @Override
    public void toggleImportance(int importanceValue) {
        if (bean == null) {
            return;
        }
        // The toggled set replaces the play list, so a 0 for all items is replaced by the explicit
        // items whenever the bean lists them.
        bean.setSupportPlayList(toggled(importanceValue));
        save(bean.getNBAppParam());
        if (getView() != null) {
            getView().onStatusUpdated(bean.getStatus());
        }
    }

    /**
     * The selected importance items once this one is toggled; a 0 in the list stands for all of
     * them.
     */
    private Set<Integer> toggled(int importanceValue) {
        Set<Integer> selected = new HashSet<>();
        if (bean == null) {
            return selected;
        }
        Set<Integer> playList = bean.getSupportPlayList();
        // E.g. play list {0} with items [1,2,3] and toggling 2 gives {1,3}. Play list {1} gives {}
        // when toggling 1 and {1,3} when toggling 3. Without an item list, a 0 stays as an
        // ordinary entry.
        if (playList != null && playList.contains(0) && bean.getAppImportanceSettingItems() != null) {
            selected.addAll(bean.getAppImportanceSettingItems());
        } else if (playList != null) {
            selected.addAll(playList);
        }
        // remove returns false when the value was not selected, and only then is it added.
        if (!selected.remove(importanceValue)) {
            selected.add(importanceValue);
        }
        return selected;
    }

    private NBAppParam currentParam() {
        return bean == null ? null : bean.getNBAppParam();
    }

    private void save(NBAppParam param) {
        // Callers make sure bean is set; after storing, the bean takes the saved parameters back.
        NoticeSettingManager.getInstance().saveAppParam(param);
        bean.setParam(param);
    }
}
