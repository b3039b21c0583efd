/*
 * Base activity that plays slide animations when it finishes or goes back. The direction is chosen
 * from the text direction and from whether the activity is finishing. The four animation resource
 * ids are static, shared by all subclasses, and can be replaced for the whole process through
 * updatesResourcesID. onResume also posts the activity to ObservableUtils.
 */
package com.huawei.baseactivity;

import androidx.fragment.app.FragmentActivity;

import com.huawei.audiodevicekit.kitutils.observer.ObservableUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.RegionUtils;

import java.util.Map;

/**
 * 控制界面跳转动画 · base activity.
 */

public class BaseActivity extends FragmentActivity {
    public static final String TAG = "BaseActivity";
    private static final String AUDIOKIT_SLIDE_IN_RIGHT = "audiokit_slide_in_right";
    private static final String AUDIOKIT_SLIDE_OUT_LEFT = "audiokit_slide_out_left";
    private static final String AUDIOKIT_SLIDE_IN_LEFT = "audiokit_slide_in_left";
    private static final String AUDIOKIT_SLIDE_OUT_RIGHT = "audiokit_slide_out_right";
    /**
     * Defaults. Because these are static, ids replaced by updatesResourcesID apply to every
     * instance.
     */
    private static int animSlideInFormRight = R.anim.activity_slide_in_right;
    private static int animSlideOutToLeft = R.anim.activity_slide_out_left;
    private static int animSlideInFormLeft = R.anim.activity_slide_in_left;
    private static int animSlideOutToRight = R.anim.activity_slide_out_right;

    /**
     * UpdatesResourcesID.
     *
     * @param resourcesID : 资源id 集合
     */
    public static void updatesResourcesID(Map<String, Integer> resourcesID) {
        // A null or empty map keeps the current ids.
        if (resourcesID == null || resourcesID.isEmpty()) {
            LogUtils.i(TAG, "resourcesID is null ");
            return;
        }

        // Each of the four keys must be present: get returns null for a missing key, and unboxing
        // that to int throws NullPointerException. A value of 0 keeps the current id.
        int inFormLeft = resourcesID.get(AUDIOKIT_SLIDE_IN_LEFT);
        LogUtils.i(TAG, "inFormLeft =  %s", inFormLeft);
        if (inFormLeft != 0) {
            animSlideInFormLeft = inFormLeft;
        }
        int inFormRight = resourcesID.get(AUDIOKIT_SLIDE_IN_RIGHT);
        LogUtils.i(TAG, "inFormRight =  %s", inFormRight);
        if (inFormRight != 0) {
            animSlideInFormRight = inFormRight;
        }
        int inOutLeft = resourcesID.get(AUDIOKIT_SLIDE_OUT_LEFT);
        LogUtils.i(TAG, "inOutLeft =  %s", inOutLeft);
        if (inOutLeft != 0) {
            animSlideOutToLeft = inOutLeft;
        }
        int inOutRight = resourcesID.get(AUDIOKIT_SLIDE_OUT_RIGHT);
        LogUtils.i(TAG, "inOutRight =  %s", inOutRight);
        if (inOutRight != 0) {
            animSlideOutToRight = inOutRight;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish, so isFinishing is true and the going-back direction is chosen.
        showPendingTransition();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // When super.onBackPressed has finished the activity, isFinishing is true here, as in
        // finish.
        showPendingTransition();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ObservableUtils.getInstance().postBaseViewChange(this);
    }

    /**
     * 根据不同的语言环境处理动画
     */
    protected void showPendingTransition() {
        // Both pages slide the same way. Going back (finishing) with left-to-right text, or opening
        // a page with right-to-left text, slides in from the left and out to the right; the other
        // two cases slide in from the right and out to the left.
        boolean isFromRight = RegionUtils.isRtl() == isFinishing();
        // Example: right-to-left text while finishing gives true == true, so the page slides in
        // from the right and out to the left.
        overridePendingTransition(
                isFromRight ? animSlideInFormRight : animSlideInFormLeft,
                isFromRight ? animSlideOutToLeft : animSlideOutToRight);
    }
}
