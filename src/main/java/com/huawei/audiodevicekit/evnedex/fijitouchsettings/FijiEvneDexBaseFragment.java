/*
 * Maps a page position to a concrete touch-setting fragment and attaches its title and position as
 * arguments. Position 0 yields the double-click page, 1 the slide page and 3 the pinch page. Any
 * other value returns null with no arguments set. Subclasses inherit their lifecycle from
 * TouchSettingBaseFragment, and onDestroy here adds a debug log.
 */
package com.huawei.audiodevicekit.evnedex.fijitouchsettings;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.evnedex.R;
import com.huawei.audiodevicekit.evnedex.base.activity.TouchSettingBaseFragment;
import com.huawei.audiodevicekit.utils.LogUtils;

public abstract class FijiEvneDexBaseFragment extends TouchSettingBaseFragment {
    private static final String TAG = FijiEvneDexBaseFragment.class.getSimpleName();

    /**
     * 按类型创建触控设置页面
     *
     * @param context 上下文
     * @param position 类型
     *
     * @return Fragment，未知类型时为 null
     */
    static FijiEvneDexBaseFragment createFragment(Context context, int position) {
        // The title stays empty only for unknown positions, and in that case it is never stored.
        String title = "";
        FijiEvneDexBaseFragment fragment = null;
        switch (position) {
            case 1:
                title = context.getString(R.string.fiji_touch_settings_title_slide);
                fragment = new FijiEvneDexSlideFragment();
                break;
            case 3:
                title = context.getString(R.string.fiji_touch_settings_title_light_hold);
                fragment = new FijiEvneDexPinchFragment();
                break;
            case 0:
                title = context.getString(R.string.fiji_touch_settings_title_double_click);
                fragment = new FijiEvneDexDoubleClickFragment();
                break;
            default:
                break;
        }

        // Arguments are written only when a fragment was built. Callers must handle a null result,
        // for example for position 2.
        if (fragment != null) {
            Bundle args = new Bundle();
            args.putString("ARGUMENT_TITLE", title);
            args.putInt("ARGUMENT_TYPE", position);
            fragment.setArguments(args);
        }

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.d(TAG, "onDestroy");
    }
}
