/*
 * A FeatureAbility whose only added method hands out a View.
 */
package com.huawei.audiodevicekit.fentavia.core.adaptive;

import feature.ability.FeatureAbility;

import android.view.View;

public interface ElbeVexService extends FeatureAbility {
    View getView();
}
