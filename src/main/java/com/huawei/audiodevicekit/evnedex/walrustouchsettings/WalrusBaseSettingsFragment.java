/*
 * Base for the double-click and long-press pages. createFragment picks the page class and tab
 * title for a type and packs them, with the product id, into the fragment's arguments, which
 * subclasses read back by key. Each instance owns a Timer on which subclasses schedule animation
 * tasks; onPause cancels the current task and onDestroy cancels the Timer.
 */
package com.huawei.audiodevicekit.evnedex.walrustouchsettings;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.evnedex.R;
import com.huawei.audiodevicekit.evnedex.base.activity.TouchSettingBaseFragment;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 双击和长按的父类
 */
public abstract class WalrusBaseSettingsFragment extends TouchSettingBaseFragment {
    /**
     * Cancelled in onDestroy; after that it takes no new tasks, so it is usable only while the
     * fragment lives.
     */
    Timer timer = new Timer();
    TimerTask timerTask;
    Context activity;
    private String productId;

    /**
     * Type 0 gives the double-click page, 1 the long-press page, and anything else null. Example:
     * (ctx, 1, id) yields a WalrusEvneDexLongClickFragment whose arguments hold ARGUMENT_TYPE 1,
     * the long-press title string as ARGUMENT_TITLE, and id as PRODUCT_ID.
     */
    protected static WalrusBaseSettingsFragment createFragment(Context activity, int type, String prodId) {
        WalrusBaseSettingsFragment fragment = null;
        String title = "";
        switch (type) {
            case 0:
                fragment = new WalrusEvneDexDoubleClickFragment();
                title = activity.getString(R.string.walrus_settings_double_click);
                break;
            case 1:
                fragment = new WalrusEvneDexLongClickFragment();
                title = activity.getString(R.string.hero_touch_settings_press_title);
                break;
            default:
                fragment = null;
                break;
        }
        if (fragment == null) {
            return null;
        }
        Bundle bundle = new Bundle();
        bundle.putString("ARGUMENT_TITLE", title);
        bundle.putInt("ARGUMENT_TYPE", type);
        bundle.putString("PRODUCT_ID", prodId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        LogUtils.d(WalrusBaseSettingsFragment.class.getSimpleName(),
                "productId = " + productId);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }
}
