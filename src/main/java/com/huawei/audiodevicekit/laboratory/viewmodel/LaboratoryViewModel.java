/*
 * Holds two flags persisted in PreferenceStore, the connect-window switch and whether the first
 * open has been recorded, and opens SettingActivity for a chosen page. Each LiveData is created
 * and filled from storage on its first getter call. getConnectSwitchLive and getFirstOpenLive must
 * both have run before toggleConnectWindow, which reads the fields directly.
 */
package com.huawei.audiodevicekit.laboratory.viewmodel;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.laboratory.view.SettingActivity;
import com.huawei.audiodevicekit.utils.FastClickUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

import storage.PreferenceStore;

public class LaboratoryViewModel extends ViewModel {
    private static final String TAG = "LaboratoryViewModel";

    /**
     * Maps page indexes 0 to 4 to analytics codes; other indexes still open the settings page but
     * send no page event.
     */
    private static final Map<Integer, String> dottingCodes = new HashMap<>();

    private MutableLiveData<Boolean> connectSwitchLive;

    private MutableLiveData<Boolean> firstOpenLive;

    public MutableLiveData<Boolean> getFirstOpenLive() {
        if (firstOpenLive == null) {
            firstOpenLive = new MutableLiveData<>();
            firstOpenLive.setValue(PreferenceStore.getInstance().getBoolean("is_first_open", false));
        }
        return firstOpenLive;
    }

    public MutableLiveData<Boolean> getConnectSwitchLive() {
        if (connectSwitchLive == null) {
            connectSwitchLive = new MutableLiveData<>();
            connectSwitchLive.setValue(PreferenceStore.getInstance().readBoolean("connect_window_switch"));
        }
        return connectSwitchLive;
    }

    static {
        dottingCodes.put(0, "17316007");
        dottingCodes.put(1, "17316008");
        dottingCodes.put(2, "17316009");
        dottingCodes.put(3, "17316010");
        dottingCodes.put(4, "17316011");
    }

    public void goToSettings(View view, int pageName) {
        // The page event is sent before the fast-click check, so a click filtered out as too fast
        // is still reported.
        if (dottingCodes.get(pageName) != null) {
            BiReportUtils.dotting("oper_key", dottingCodes.get(pageName));
        }
        if (FastClickUtils.getInstance().isViewFastClick(view)) {
            return;
        }
        if (view == null) {
            return;
        }
        try {
            Intent intent = new Intent(view.getContext(), SettingActivity.class);
            intent.putExtra("page_name", pageName);
            view.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtils.d(TAG, "goToSettings activity not find");
        }
    }

    /**
     * Flips and saves the connect-window switch. The first toggle also records is_first_open as
     * true, and later toggles leave it unchanged.
     */
    public void toggleConnectWindow() {
        if (connectSwitchLive.getValue() == null || firstOpenLive.getValue() == null) {
            return;
        }
        BiReportUtils.dotting("oper_key", "17316006");
        connectSwitchLive.setValue(!connectSwitchLive.getValue());
        PreferenceStore.getInstance().putBoolean("connect_window_switch", connectSwitchLive.getValue());
        if (!firstOpenLive.getValue()) {
            firstOpenLive.setValue(true);
            PreferenceStore.getInstance().putBoolean("is_first_open", true);
        }
    }
}
