/*
 * Registers a DeviceViewController service under a DRouter alias that wraps one
 * SoundPreferenceView and forwards lifecycle calls to it. createView builds the view and stores it
 * in a field, and each forwarding method first checks that field for null, so forwards made before
 * createView do nothing. onStart and setListener do nothing at all.
 */
package app.qualitymode.service;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.didi.drouter.annotation.Service;
import com.huawei.audiodevicekit.qualitymode.SoundPreferenceView;

import app.device.feature.DeviceViewController;
import app.listener2.SupportStateListener;

@Service(function = DeviceViewController.class, cache = 2, alias = "/qualitymode/service/TorbeNixViewModeApi")
public class TorbeNixViewModeService implements DeviceViewController {
    /**
     * Set only by createView; each call replaces the previous view, so forwards always reach the
     * latest one.
     */
    private SoundPreferenceView view;

    @Override
    public View createView(Context context, boolean addLayoutParams) {
        view = new SoundPreferenceView(context);
        return view;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        if (view != null) {
            view.onInitView();
        }
    }

    @Override
    public void setListener(SupportStateListener listener) {

    }

    @Override
    public void restoreState(Bundle savedInstance) {
        if (view != null) {
            view.onSaveState(savedInstance);
        }
    }

    @Override
    public void onResume() {
        if (view != null) {
            view.onResume();
        }
    }

    @Override
    public void onPause() {
        if (view != null) {
            view.onPause();
        }
    }
}
