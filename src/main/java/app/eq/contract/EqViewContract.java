/*
 * Feature ability that declares an EQ name existence check and a way to attach a Context.
 */
package app.eq.contract;

import android.content.Context;

import feature.ability.FeatureAbility;

/**
 * EQ 视图能力（名称校验与上下文）。
 */
public interface EqViewContract extends FeatureAbility {

    boolean hasEqName(String eqName);

    void attachContext(Context context);
}
