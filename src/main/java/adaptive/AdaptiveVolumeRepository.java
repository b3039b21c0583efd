/*
 * Drives one feature switch on the current device through an ElbeVexManager. bindFeature must run
 * first: it records the feature, creates the manager, subscribes to state pushes and asks the
 * manager to update that feature's state. setFeatureSwitch and destroy then use the same manager.
 * Incoming pushes are filtered to the bound feature and passed to the listener as plain ints.
 */
package adaptive;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.elbevex.bean.ElbeVexBean;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.devicemanager.constant.FeatureMbbState;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.List;

import elbevex.helper.ElbeVexCallback;
import elbevex.helper.ElbeVexManager;
import app.deviceapi.CurrentDeviceAccess;

public class AdaptiveVolumeRepository implements AdaptiveVolumeContract, CurrentDeviceAccess {
    private ElbeVexManager switchManager;

    private FeatureMbbState featureState;

    private final FeatureStateListener listener;
    /**
     * Appending hashCode makes the tag differ per instance; it labels log lines and is also the
     * first argument passed to subscribe.
     */
    private final String tag = "AdaptiveVolumeRepository" + hashCode();

    public AdaptiveVolumeRepository(@NonNull FeatureStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void setFeatureSwitch(boolean hasState) {
        LogUtils.i(tag, "setFeatureSwitch hasState:%s", hasState);
        // Only these two features emit an analytics event, each with its own key and values; any
        // other bound feature still has its switch written below.
        if (featureState == FeatureMbbState.ADAPTIVE_AUDIO_CAP_ABILITY) {
            BiReportUtils.dotting("oper_key", hasState ? "01358002" : "01358003");
        } else if (featureState == FeatureMbbState.AI_FREE_CONVERSATION_ABILITY) {
            BiReportUtils.dotting("01358004", hasState ? "1" : "0");
        }
        // Sends 1 for on and 0 for off. switchManager and featureState are only set in
        // bindFeature, so that call must come first.
        switchManager.setFeatureState(getCurrentDeviceMac(), featureState, hasState
                ? 1 : 0);
    }

    @Override
    public void bindFeature(FeatureMbbState featureState) {
        this.featureState = featureState;
        switchManager = new ElbeVexManager(getCurrentDeviceMac(), getCurrentDeviceProductId());
        switchManager.subscribe(tag, false, new ElbeVexCallback() {
            @Override
            public void onFeatureState(FeatureMbbState state, int value) {
                // The callback compares against the field, not the parameter, so pushes for any
                // other feature are logged and dropped.
                if (state != AdaptiveVolumeRepository.this.featureState) {
                    LogUtils.w(tag, "onFeatureSwitchState featureKey:%s, state:%s", state, value);
                    return;
                }
                listener.onFeatureStateChanged(value);
            }

            @Override
            public void onModesLoaded(boolean modeNameClear, List<ElbeVexBean> elbeVexList) {
            }
        });
        // Runs after subscribe, so any state pushed in response already reaches the callback
        // registered above.
        switchManager.updateFeatureState(getCurrentDeviceMac(), this.featureState);
    }

    @Override
    public void destroy() {
        // Also needs bindFeature to have run, since that is where the manager is created.
        switchManager.release();
    }
}
