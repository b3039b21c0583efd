/*
 * Declares the model for one bound feature: bind it, set its on/off switch and release it, with
 * switch values reported to FeatureStateListener.
 */
package adaptive;

import com.huawei.audiodevicekit.devicemanager.constant.FeatureMbbState;

import app.mvp.MvpModel;

public interface AdaptiveVolumeContract extends MvpModel {

    void setFeatureSwitch(boolean hasState);

    void bindFeature(FeatureMbbState featureState);

    void destroy();

    interface FeatureStateListener {

        void onFeatureStateChanged(int state);
    }
}
