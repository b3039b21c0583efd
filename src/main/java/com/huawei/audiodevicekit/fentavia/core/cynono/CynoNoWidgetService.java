package com.huawei.audiodevicekit.fentavia.core.cynono;

import feature.ability.FeatureAbility;

import android.content.Context;
import android.view.View;

public interface CynoNoWidgetService extends FeatureAbility {
    /**
     * The view of Eq Adjust.
     *
     * @return View
     */
    View getView();

    /**
     * Unlike getView, this takes the context in which to build the custom EQ view.
     */
    View getEqCustomView(Context context);
}
