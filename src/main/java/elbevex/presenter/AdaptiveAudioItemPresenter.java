package elbevex.presenter;

import com.huawei.audiodevicekit.devicemanager.constant.FeatureMbbState;
import com.huawei.audiodevicekit.utils.ThreadUtils;

import adaptive.AdaptiveVolumeContract;
import adaptive.AdaptiveVolumeRepository;
import app.adaptive.ToggleListener;
import app.mvp.base.BaseMvpPresenter;
import app.mvp.base.BaseView;

/**
 * Drives one adaptive mode switch: binds the repository to the row's feature, sends the requested
 * state, and shows the state that the device reports (1 = on).
 */
public class AdaptiveAudioItemPresenter extends BaseMvpPresenter<ToggleListener, AdaptiveVolumeContract>
        implements BaseView, AdaptiveVolumeContract.FeatureStateListener {
    @Override
    public AdaptiveVolumeContract createModel() {
        return new AdaptiveVolumeRepository(this);
    }

    public void setFeatureType(FeatureMbbState featureType) {
        getModel().bindFeature(featureType);
    }

    public void switchFeature(boolean isOpen) {
        getModel().setFeatureSwitch(isOpen);
    }

    public void destroy() {
        getModel().destroy();
    }

    @Override
    public void onFeatureStateChanged(int state) {
        ThreadUtils.runOnUiThread(() -> {
            if (getView() != null) {
                getView().onToggle(state == 1);
            }
        });
    }
}
