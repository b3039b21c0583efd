package noticepresenter;

import com.huawei.audiodevicekit.utils.ConfigManager;
import com.huawei.audiodevicekit.utils.LogUtils;

import mvp.presenter.BaseViewPresenter;
import noticesetting.NoticeSettingManager;
import noticeview.NoticeView;

/**
 * Presenter of the broadcast page header: shows the stored switches and stores their changes.
 */
public class NoticePresenter extends BaseViewPresenter<NoticeView> {
    private static final String TAG = "NoticePresenter";

    /**
     * Shows the stored state of the broadcast switch and its items.
     */
    public void refreshState() {
        NoticeView view = getView();
        if (view == null) {
            return;
        }
        NoticeSettingManager manager = NoticeSettingManager.getInstance();
        view.setRemindSupport(manager.isBroadcastEnabled());
        view.setFlightChecked(manager.isFlightSwitchOn());
        view.setPhoneCallChecked(manager.isPhoneCallSwitchOn());
        view.setWeatherChecked(manager.isWeatherSwitchOn());
        view.updateNbSupport(ConfigManager.getInstance().isSuperRemindDevice());
        view.reportSwitchStates();
    }

    /**
     * An item that reads out from other apps may be turned on only while the accessory manager may
     * receive notifications and holds notification access.
     */
    public boolean canToggleFeature() {
        NoticeSettingManager manager = NoticeSettingManager.getInstance();
        return manager.isAudioManagerReceivePermit() && manager.isNotificationPermitted();
    }

    /**
     * Stores an item switch ("notice_flight", "notice_weather" or "notice_phone_call") and shows it.
     */
    public void setFeatureSwitch(String name, boolean isOn) {
        LogUtils.i(TAG, "setFeatureSwitch %s %s", name, isOn);
        NoticeSettingManager.getInstance().setSwitch(name, isOn);
        NoticeView view = getView();
        if (view == null) {
            return;
        }
        switch (name) {
            case NoticeSettingManager.SWITCH_FLIGHT:
                view.setFlightChecked(isOn);
                break;
            case NoticeSettingManager.SWITCH_WEATHER:
                view.setWeatherChecked(isOn);
                break;
            case NoticeSettingManager.SWITCH_PHONE_CALL:
                view.setPhoneCallChecked(isOn);
                break;
            default:
                break;
        }
        view.reportSwitchStates();
    }

    /**
     * Stores the broadcast switch and shows it.
     */
    public void setSuperRemind(boolean isOn) {
        NoticeSettingManager.getInstance().setSwitch(NoticeSettingManager.SWITCH_SUPER_REMIND, isOn);
        if (getView() != null) {
            getView().setRemindSupport(isOn);
        }
    }
}
