/*
 * Feature ability notified with the action string clicked in a context.
 */
package app.callback4;

import android.content.Context;

import feature.ability.FeatureAbility;

public interface ActionCallback extends FeatureAbility {
    void onActionClick(Context context, String action);
}
