/*
 * Builds the list of gesture page entries shown for a device and keeps it up to date.
 * updateGesture rebuilds the list from a new GesturesBean. Entries that need no negotiation are
 * added at once. The others are passed to the model's checkTouchExpandingFunction, and
 * onExpandingFunctionReady adds entries on the UI thread. The shared list is locked by its own
 * monitor whenever it is changed. Lock-state changes only toggle the view's page-loading flag.
 */
package touch.presenter;

import evnedex.repository.TouchSettingRepository;
import evnedex.repository.EvneDexContract;

import com.huawei.audiodevicekit.evnedex.bean.CurrentPageBean;
import com.huawei.audiodevicekit.evnedex.bean.GesturesBean;

import java.util.ArrayList;
import java.util.List;

import velbezo.GesturesView;
import velbezo.CurrentPageView;

import app.mvp.base.BaseMvpPresenter;
import device.ability.DeviceAbilityManager;
import com.huawei.audiodevicekit.utils.ThreadUtils;

public class GestureSettingsPresenter extends BaseMvpPresenter<CurrentPageView, EvneDexContract> implements
        GesturesView, EvneDexContract.EvneDexListener {
    /**
     * Shared by updateGesture and the UI-thread inserts in onExpandingFunctionReady, so every
     * change holds its monitor.
     */
    private final List<CurrentPageBean> gestures = new ArrayList<>();

    @Override
    public void showGestures() {
        getModel().unlockTouch();
    }

    @Override
    public void hideGestures() {
        getModel().queryTouchBoardState();
    }

    @Override
    public EvneDexContract createModel() {
        return new TouchSettingRepository(this);
    }

    @Override
    public void onLockStateChanged(boolean isChecked) {
        if (!isViewInvalid()) {
            ThreadUtils.runOnUiThread(() -> {
                getView().setPageLoading(isChecked);
            });
        }
    }

    @Override
    public void onExpandingFunctionReady(CurrentPageBean currentPageBean) {
        if (isViewInvalid()) {
            return;
        }
        ThreadUtils.runOnUiThread(() -> {
            // The negotiate data is cleared before the entry is stored. The entry is then placed
            // at its pager index when that index is inside the list, and appended otherwise. For
            // example, pager 2 with 5 entries inserts at index 2, while pager 7 or -1 appends.
            synchronized (gestures) {
                currentPageBean.setNegotiateSendMbbData(null);
                if (currentPageBean.getPager() >= 0 && currentPageBean.getPager() < gestures.size()) {
                    gestures.add(currentPageBean.getPager(), currentPageBean);
                } else {
                    gestures.add(currentPageBean);
                }
                getView().showCurrentPages(gestures, true);
            }
        });
    }

    @Override
    public void updateGesture(String deviceMac, GesturesBean newGesture) {
        synchronized (gestures) {
            if (!gestures.isEmpty()) {
                gestures.clear();
            }
        }
        // This local list comes from the new bean and shadows the field, so the field is always
        // written as this.gestures below.
        List<CurrentPageBean> gestures = newGesture.getTouchSetting();
        for (int i = 0; i < gestures.size(); ++i) {
            CurrentPageBean gesture = gestures.get(i);
            if (gesture == null) {
                continue;
            }
            int negotiation =
                    DeviceAbilityManager.getInstance().getState(deviceMac, gesture.getGestureType());
            // An entry is kept directly when it carries no negotiate data or the device ability
            // state for its gesture type is 1. Otherwise the model checks it instead of it being
            // added here.
            if (gesture.getNegotiateSendMbbData() == null
                    || gesture.getNegotiateSendMbbData().length <= 0
                    || negotiation == 1) {
                synchronized (this.gestures) {
                    this.gestures.add(gesture);
                }
                continue;
            }
            getModel().checkTouchExpandingFunction(gesture, newGesture.getProductId());
        }

        // Only the directly added entries are shown here, with the flag false. Entries checked by
        // the model are shown later with the flag true.
        if (!isViewInvalid() && !this.gestures.isEmpty()) {
            getView().showCurrentPages(this.gestures, false);
        }
    }

    @Override
    public void resetGestures() {
        getModel().lockTouch();
    }
}
