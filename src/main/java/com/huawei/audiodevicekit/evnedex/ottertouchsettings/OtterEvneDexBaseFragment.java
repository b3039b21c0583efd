/*
 * Base for the Otter touch-setting tabs. A static factory maps a type code to a concrete tab
 * fragment. onCreate stores the host activity and creates the Handler, and initView finds the
 * animation views and loads the headset image into them. Subclasses defer work by 100 ms through
 * postRunnable, which needs onCreate to have run first because the Handler is created there. They
 * gate and reveal their animation with hasHeadsetPic and showAnimContainer.
 */
package com.huawei.audiodevicekit.evnedex.ottertouchsettings;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.evnedex.R;
import com.huawei.audiodevicekit.evnedex.base.activity.TouchSettingBaseFragment;
import com.huawei.audiodevicekit.uikit.anim.widget.ImageAnim;

import lanrobex.TouchSettingUtils;

public abstract class OtterEvneDexBaseFragment extends TouchSettingBaseFragment {
    private Handler handler;
    Context activity;
    protected ImageAnim animView;
    RelativeLayout animContainer;
    private boolean viewReady = false;

    /**
     * Type 0 gives the double-click tab and 1 the long-click tab; any other value returns null, so
     * callers must check the result.
     */
    protected static OtterEvneDexBaseFragment createFragment(Context context, int type) {
        OtterEvneDexBaseFragment fragment = null;
        switch (type) {
            case 0:
                fragment = new OtterDoubleClickSettingFragment();
                break;
            case 1:
                fragment = new OtterLongClickSettingFragment();
                break;
            default:
                break;
        }
        return fragment;
    }

    private static void runIfNotNull(Runnable runnable) {
        if (runnable != null) {
            runnable.run();
        }
    }

    void postRunnable(Runnable runnable) {
        // The runnable runs on the handler's looper after 100 ms; a null runnable is skipped when
        // the delay expires instead of throwing.
        handler.postDelayed(() -> runIfNotNull(runnable), 100);
    }

    boolean hasHeadsetPic() {
        // True only when the anim view was found and its headset image view holds a drawable.
        return animView != null && animView.getHeadsetPic().getDrawable() != null;
    }

    void showAnimContainer() {
        if (animContainer != null) {
            animContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initView(View rootView) {
        // Set before the load call below so that call receives true.
        viewReady = true;
        animView = rootView.findViewById(R.id.image_anim);
        animContainer = rootView.findViewById(R.id.rl_anim_view);
        TouchSettingUtils.loadHeadsetImage("otter_evnedex_main", "otter_evnedex_main", animView,
                viewReady);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        handler = new Handler();
    }
}
