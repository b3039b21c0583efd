/*
 * Base for the Roc touch-setting tabs. The factory builds the tab for a type code and stores its
 * title and type as fragment arguments. onCreate creates the Handler that postRunnable uses for
 * work delayed by 100 ms. initView and every onResume load the headset image for the stored
 * product id into the anim view. Subclasses call hasHeadsetPic, showAnimContainer and stopAnim
 * around their own animations.
 */
package com.huawei.audiodevicekit.evnedex.roctouchsettings;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.evnedex.R;
import com.huawei.audiodevicekit.evnedex.base.activity.TouchSettingBaseFragment;
import com.huawei.audiodevicekit.evnedex.roctouchsettings.anc.RocEvneDexAncFragment;
import com.huawei.audiodevicekit.uikit.anim.widget.ImageAnim;
import com.huawei.audiodevicekit.utils.LogUtils;

import lanrobex.TouchSettingUtils;

/**
 * Base fragment for the Roc touch setting tabs.
 */
public abstract class RocEvneDexBaseFragment extends TouchSettingBaseFragment {
    private static final String TAG = "RocEvneDexBaseFragment";
    protected Handler handler;
    protected ImageAnim animView;
    private Context activity;
    private RelativeLayout animContainer;
    private String productId;
    private boolean viewReady = false;

    /**
     * Types 0, 1, 2 and 4 map to the double-click, long-press, slide and Anc tabs, each with its
     * title string; 3 or any other value returns null and no arguments are set.
     */
    static RocEvneDexBaseFragment createFragment(Context context, int type) {
        RocEvneDexBaseFragment fragment = null;
        String title = "";
        switch (type) {
            case 0:
                fragment = new RocEvneDexDoubleClickFragment();
                title = context.getString(R.string.roc_touch_settings_double_click_title);
                break;
            case 1:
                fragment = new RocEvneDexLongPressFragment();
                title = context.getString(R.string.roc_touch_settings_press_title);
                break;
            case 2:
                fragment = new RocEvneDexSlideFragment();
                title = context.getString(R.string.base_touch_setting_slide_title);
                break;
            case 4:
                fragment = new RocEvneDexAncFragment();
                title = context.getString(R.string.anc_title);
                break;
            default:
                break;
        }
        // The title and type are stored under the ARGUMENT_TITLE and ARGUMENT_TYPE keys for the
        // created tab to read back.
        if (fragment != null) {
            Bundle argument = new Bundle();
            argument.putString("ARGUMENT_TITLE", title);
            argument.putInt("ARGUMENT_TYPE", type);
            fragment.setArguments(argument);
        }
        return fragment;
    }

    private static void runIfNotNull(Runnable runnable) {
        if (runnable != null) {
            runnable.run();
        }
    }

    protected void postRunnable(Runnable runnable) {
        // Needs onCreate to have run, since handler is null before it; a null runnable is ignored
        // when the 100 ms delay expires.
        handler.postDelayed(() -> runIfNotNull(runnable), 100);
    }

    protected boolean hasHeadsetPic() {
        return animView != null && animView.getHeadsetPic().getDrawable() != null;
    }

    /**
     * Must be called before initView or onResume to take effect, because both pass productId to
     * the image loader; if it is never set, null is passed.
     */
    protected void setProductId(String productId) {
        this.productId = productId;
    }

    protected void showAnimContainer() {
        if (animContainer != null) {
            animContainer.setVisibility(View.VISIBLE);
        }
    }

    protected void stopAnim() {
        if (animView != null) {
            animView.stopAnim();
        }
    }

    @Override
    protected void initView(View rootView) {
        // Set before the load so the loader receives true; it stays true for later onResume loads.
        viewReady = true;
        animContainer = rootView.findViewById(R.id.rl_anim_view);
        animView = rootView.findViewById(R.id.image_anim);
        TouchSettingUtils.loadHeadsetImage(productId,
                "roc_evnedex_main", animView, viewReady);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        handler = new Handler();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.d(TAG, " --- onResume() ---");
        // Reloads the image on every resume, not only when the view is first built.
        TouchSettingUtils.loadHeadsetImage(productId,
                "roc_evnedex_main", animView, viewReady);
    }
}
