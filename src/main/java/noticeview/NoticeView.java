package noticeview;

import com.huawei.audiodevicekit.mvp.view.MvpView;

/**
 * The header of the notification broadcast page: the broadcast switch and its extra items.
 */
public interface NoticeView extends MvpView {
    void showProgress(boolean show);

    void setRemindSupport(boolean support);

    void setFlightChecked(boolean checked);

    void setPhoneCallChecked(boolean checked);

    void setWeatherChecked(boolean checked);

    /**
     * Reports the states of the switches once.
     */
    void reportSwitchStates();

    /**
     * Whether the device reads notifications out (the broadcast items beyond the switch).
     */
    void updateNbSupport(boolean isNbSupport);
}
