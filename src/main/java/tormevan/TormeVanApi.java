package tormevan;

import android.content.Context;
import android.view.View;

import com.didi.drouter.annotation.Service;
import com.huawei.audiodevicekit.devicemanager.bean.FeatureState;
import com.huawei.audiodevicekit.devicemanager.constant.FeatureMbbState;
import com.huawei.audiodevicekit.fentavia.core.tormevan.TormeVanService;
import com.huawei.audiodevicekit.tormevan.ui.view.TormeVanCard;

import devicefeature.DeviceFeatureManager;
import featurecallback.FeatureStateCallback;

/**
 * Voice wake-up service (/voicewakeupmode/service/TormeVanApi). The wake-up switch is the headset's
 * smart voice one-shot feature (FeatureMbbState.SMART_VOICE_ONE_SHOT, ability 0x04 of 0x2B/0xB3,
 * state at 0x2B/0xB4), as the voice control page reads and sets it; its card is TormeVanCard.
 */
@Service(alias = "/voicewakeupmode/service/TormeVanApi", cache = 2, function = TormeVanService.class)
public class TormeVanApi implements TormeVanService {
    private static final String TAG = "TormeVanApi";

    private TormeVanCard card;

    @Override
    public View initTormeVanCard(Context context, String tips) {
        card = new TormeVanCard(context, tips);
        return card;
    }

    @Override
    public void updateTormeVanCardTips(String tips) {
        if (card != null) {
            card.setTips(tips);
        }
    }

    /**
     * Supported when the headset's abilities name the feature.
     */
    @Override
    public void getTormeVanSupport(String deviceMac, OnTormeVanSwitchCallback callback) {
        callback.onResult(DeviceFeatureManager.getInstance()
            .isFeatureSupported(deviceMac, FeatureMbbState.SMART_VOICE_ONE_SHOT));
    }

    /**
     * Answers true when the headset reports the switch on.
     */
    @Override
    public void getTormeVanSwitch(String deviceMac, OnTormeVanSwitchCallback callback) {
        awaitState(TAG + "_get", state -> callback.onResult(state == 1));
        DeviceFeatureManager.getInstance().queryFeatureState(deviceMac, FeatureMbbState.SMART_VOICE_ONE_SHOT);
    }

    /**
     * Answers true when the headset reports the state that was set.
     */
    @Override
    public void setTormeVanSwitch(String deviceMac, boolean isChecked, OnTormeVanSwitchCallback callback) {
        int wanted = isChecked ? 1 : 0;
        awaitState(TAG + "_set", state -> callback.onResult(state == wanted));
        DeviceFeatureManager.getInstance().setFeatureState(deviceMac, FeatureMbbState.SMART_VOICE_ONE_SHOT, wanted);
    }

    /** Hands the next state of the feature that the headset reports to the answer, once. */
    private void awaitState(String tag, java.util.function.IntConsumer answer) {
        DeviceFeatureManager.getInstance().removeCallback(tag);
        DeviceFeatureManager.getInstance().addCallback(tag, new FeatureStateCallback() {
            @Override
            public void onFeatureStateChanged(FeatureState featureState, String mac) {
                if (featureState.getFeatureKey() != FeatureMbbState.SMART_VOICE_ONE_SHOT) {
                    return;
                }
                DeviceFeatureManager.getInstance().removeCallback(tag);
                answer.accept(featureState.getState());
            }
        });
    }
}
