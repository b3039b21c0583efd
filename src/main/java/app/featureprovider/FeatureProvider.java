/*
 * Feature ability that receives a Context, reports an int type and maps strings.
 */
package app.featureprovider;

import android.content.Context;

import feature.ability.FeatureAbility;

public interface FeatureProvider extends FeatureAbility {
    void attachContext(Context context);

    int getType();

    String translate(String str);
}
