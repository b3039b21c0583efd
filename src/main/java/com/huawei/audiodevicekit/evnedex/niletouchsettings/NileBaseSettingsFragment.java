/*
 * Provides the shared base for the touch-setting tab fragments and a factory that maps a tab type
 * to a concrete fragment. The base stores the hosting activity as a Context in onCreate so
 * subclasses can reach it afterwards.
 */
package com.huawei.audiodevicekit.evnedex.niletouchsettings;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.evnedex.R;
import com.huawei.audiodevicekit.evnedex.base.activity.TouchSettingBaseFragment;

public abstract class NileBaseSettingsFragment extends TouchSettingBaseFragment {
    /**
     * Holds getActivity() from onCreate and is null before onCreate has run.
     */
    Context activity;

    /**
     * Type 0 gives the double-click fragment and type 1 the long-press fragment. Any other value
     * returns null, so callers must handle a null result. The fragment returned carries an empty
     * argument Bundle.
     */
    public static NileBaseSettingsFragment createFragment(Context context, int type) {
        NileBaseSettingsFragment fragment = null;
        switch (type) {
            case 0:
                fragment = new NileEvneDexDoubleClickFragment();
                context.getString(R.string.nile_setting_powder_double_click);
                break;
            case 1:
                fragment = new NileEvneDexLongPressFragment();
                context.getString(R.string.nile_setting_long_click_left_ear);
                break;
            default:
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
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
