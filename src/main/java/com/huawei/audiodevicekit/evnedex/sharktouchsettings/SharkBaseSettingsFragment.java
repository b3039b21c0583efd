/*
 * Base for the touch-settings fragments in this package: a static factory builds the page for a
 * tab type, and each instance owns a Timer on which subclasses schedule a task when they resume.
 * onPause cancels the current task and onDestroy cancels the Timer itself, so a subclass must
 * create its task again in onResume.
 */
package com.huawei.audiodevicekit.evnedex.sharktouchsettings;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.evnedex.R;
import com.huawei.audiodevicekit.evnedex.base.activity.TouchSettingBaseFragment;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 双击设置的父类
 */
public abstract class SharkBaseSettingsFragment extends TouchSettingBaseFragment {
    /**
     * There is one Timer per fragment. Once onDestroy cancels it, it accepts no more tasks.
     */
    Timer timer = new Timer();
    TimerTask timerTask;
    Context activity;

    /**
     * Only type 0 yields a fragment, with an empty arguments Bundle; any other type returns null.
     */
    protected static SharkBaseSettingsFragment createFragment(Context activity, int type) {
        SharkEvneDexDoubleClickFragment fragment = null;
        switch (type) {
            case 0:
                fragment = new SharkEvneDexDoubleClickFragment();
                activity.getString(R.string.walrus_settings_double_click);
                break;
            default:
                fragment = null;
                break;
        }
        if (fragment == null) {
            return null;
        }
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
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
