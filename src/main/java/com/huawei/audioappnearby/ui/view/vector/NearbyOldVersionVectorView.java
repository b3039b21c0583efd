/*
 * Variant of the vector nearby view that builds its layout parameters exactly as its parent does;
 * each of its two overrides only writes an info log line before delegating to the parent
 * implementation.
 */
package com.huawei.audioappnearby.ui.view.vector;

import android.content.Context;

import com.huawei.audioappnearby.ui.view.NearbyDialog;
import com.huawei.audiodevicekit.libresource.bean.NearbyBean;
import com.huawei.audiodevicekit.libresource.bean.NearbyLayoutBean;
import com.huawei.audiodevicekit.utils.LogUtils;

public class NearbyOldVersionVectorView extends NearbyVectorView {
    public NearbyOldVersionVectorView(Context context) {
        super(context);
    }

    public NearbyOldVersionVectorView(Context context, NearbyBean nearbyBean, NearbyDialog dialog) {
        super(context, nearbyBean, dialog);
    }

    /**
     * Returns whatever the parent builds, including null when the parent has no layout data.
     */
    @Override
    public NearbyLayoutBean.Param createPortraitParam() {
        LogUtils.i("AudioNearby", "NearbyOldVersionVectorView createLandscapeParam");
        return super.createPortraitParam();
    }

    @Override
    public NearbyLayoutBean.Param createBigScreenParam() {
        LogUtils.i("AudioNearby", "NearbyOldVersionVectorView createPortraitParam");
        return super.createBigScreenParam();
    }
}
