/*
 * Holds paging state for a multi-page settings screen and loads a brand-specific settings file
 * from the app assets. The LiveData fields are created by their getters, which must run and be
 * given values before prevPage or nextPage. With a null index or count, those methods return
 * without changing anything.
 */
package com.huawei.audiodevicekit.laboratory.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.JsonSyntaxException;
import com.huawei.audiodevicekit.kitutils.utils.GsonUtils;
import com.huawei.audiodevicekit.laboratory.bean.Settings;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.Locale;

import storage.AssetsUtils;

import app.activity.SystemUtils;

public class SettingViewModel extends ViewModel {
    private static final String TAG = "SetViewModel";

    private MutableLiveData<Integer> pageCountLive;

    private MutableLiveData<Integer> pageIndexLive;

    private MutableLiveData<Boolean> lastPageLive;

    public MutableLiveData<Integer> getPageIndexLive() {
        if (pageIndexLive == null) {
            pageIndexLive = new MutableLiveData<>();
        }
        return pageIndexLive;
    }

    public void prevPage() {
        if (pageIndexLive.getValue() == null) {
            return;
        }
        pageIndexLive.setValue(pageIndexLive.getValue() - 1);
    }

    /**
     * Moving past the last page does not change the index but sets lastPageLive to true. With a
     * count of 3, index 2 sets the flag and stays 2, while index 1 becomes 2.
     */
    public void nextPage() {
        if (pageIndexLive.getValue() == null || pageCountLive.getValue() == null) {
            return;
        }
        if (pageIndexLive.getValue() + 1 == pageCountLive.getValue()) {
            getLastPageLive().setValue(true);
        } else {
            pageIndexLive.setValue(pageIndexLive.getValue() + 1);
        }
    }

    public MutableLiveData<Boolean> getLastPageLive() {
        if (lastPageLive == null) {
            // Starts as false so observers see a defined value before the last page is reached.
            lastPageLive = new MutableLiveData<>(Boolean.FALSE);
        }
        return lastPageLive;
    }

    public MutableLiveData<Integer> getPageCountLive() {
        if (pageCountLive == null) {
            pageCountLive = new MutableLiveData<>();
        }
        return pageCountLive;
    }

    /**
     * Reads assets/config/<brand>.json, with the brand lowercased in the root locale. Returns
     * null when the brand is empty or the JSON is malformed.
     */
    public Settings loadSettings() {
        String curBrand = SystemUtils.getBrandName();
        if (TextUtils.isEmpty(curBrand)) {
            return null;
        }
        String fileName = "config/" + curBrand.toLowerCase(Locale.ROOT) + ".json";
        LogUtils.d(TAG, "getSettings fileName:" + fileName);

        String json = AssetsUtils.readAssetString(ContextUtils.getContext(), fileName);
        // Only JsonSyntaxException is caught and turned into a null result.
        try {
            return GsonUtils.jsonToType(json, Settings.class);
        } catch (JsonSyntaxException e) {
            LogUtils.e(TAG, "ConfigBean throw JsonSyntaxException:%s", String.valueOf(e.getMessage()));
            return null;
        }
    }
}
