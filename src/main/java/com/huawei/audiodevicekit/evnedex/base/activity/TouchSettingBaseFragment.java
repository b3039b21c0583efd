/*
 * Base fragment that, once its view is inflated, gives the root view a rounded parallel-mode
 * background when its host is a BaseFeatureFragmentActivity whose ParallelSupport reports parallel
 * mode enabled.
 */
package com.huawei.audiodevicekit.evnedex.base.activity;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.huawei.audiodevicekit.mvp.base.fragment.BaseFragment;
import com.huawei.audiodevicekit.uikit.R;

import app.parallel.ParallelSupport;

public abstract class TouchSettingBaseFragment extends BaseFragment {
    @Override
    protected void onInflated(final View view) {
        final FragmentActivity activity = getActivity();
        // Any other host, or a disabled helper, leaves the view background unchanged.
        if (activity instanceof BaseFeatureFragmentActivity) {
            final ParallelSupport barHelper = ((BaseFeatureFragmentActivity) activity).getBarHelper();
            if (barHelper.isParallelEnabled()) {
                view.setBackgroundResource(R.drawable.accessory_shape_parrel_with_cornor);
            }
        }
    }
}
