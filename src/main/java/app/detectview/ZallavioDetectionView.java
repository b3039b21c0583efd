package app.detectview;

import android.content.Context;

import feature.ability.FeatureAbility;

/**
 * Feature ability for the zallavio detection dialog: show, dismiss, refresh and fitting query.
 */
public interface ZallavioDetectionView extends FeatureAbility {
    void dismissDialog();

    boolean isFitting();

    void refreshView();

    void showDialog(Context context);
}
