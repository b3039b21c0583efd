package app.device.feature;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.listener2.SupportStateListener;
import feature.ability.FeatureAbility;

/**
 * DeviceViewController.
 */
public interface DeviceViewController extends FeatureAbility {
    /**
     * onStart.
     */
    void onStart();

    /**
     * onResume.
     */
    void onResume();

    /**
     * restoreState.
     *
     * @param savedInstanceState bundle.
     */
    void restoreState(Bundle savedInstanceState);

    /**
     * createView.
     *
     * @param context context.
     * @param hasExpand is hasExpand.
     * @return View.
     */
    View createView(Context context, boolean hasExpand);

    /**
     * onPause.
     */
    void onPause();

    /**
     * onStop.
     */
    void onStop();

    /**
     * setListener.
     *
     * @param listener listener.
     */
    void setListener(SupportStateListener listener);
}
