/*
 * Connects the prompt tone presenter to the device. Ability queries go through the CalreVel
 * service that init() looks up, and its listener forwards ability and switch-state callbacks to
 * the model listener. State reads and writes go through the ability cache and the raw command
 * sender. init() must run first, or queryProtocolType reports the tone as unsupported. release()
 * drops the listener that queryProtocolType registered.
 */
package model;

import com.google.gson.JsonSyntaxException;
import com.huawei.audiodevicekit.devicemanager.bean.FeatureState;
import com.huawei.audiodevicekit.devicemanager.constant.FeatureMbbState;
import com.huawei.audiodevicekit.fentavia.core.calrevel.CalreVelService;
import com.huawei.audiodevicekit.kitutils.utils.GsonUtils;
import com.huawei.audiodevicekit.utils.ByteArrayUtils;
import com.huawei.audiodevicekit.utils.ByteConvertUtil;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.bluetooth.control.MbbCommand;
import app.jalrevio.DeviceStatusParser;
import app.whitelist.MbbAbilityCache;

import router.FentaViaHelper;

/**
 * Reads the box tone ability and state through the prompt tone service and the ability cache, and
 * writes the tone state in the layout that MbbAbilityCache.parseToneState reads back.
 */
public class PromptToneModelImpl implements PromptToneModel {
    private static final String TAG = "PromptToneModelImpl";

    /**
     * Twelve bytes: switch, state, volume, eight key bytes and select. The same value is also sent
     * as the length byte of the feature header.
     */
    private static final int TONE_STATE_LENGTH = 12;

    private final ModelListener listener;

    private CalreVelService calreVelService;

    /**
     * One listener object, registered under TAG, which is the same key that release() unregisters.
     */
    private final CalreVelService.ISupportCalreVelListener serviceListener =
            new CalreVelService.ISupportCalreVelListener() {
                @Override
                public void onCalreVelAbility(boolean isSupport, int supportAbility) {
                    listener.onProtocolResult(isSupport, supportAbility);
                }

                @Override
                public void onCalreVelSwitchState(String stateJson) {
                    try {
                        // Malformed JSON is only logged, and the listener gets no call for it.
                        listener.onFeatureChanged(GsonUtils.jsonToObj(stateJson, FeatureState.class));
                    } catch (JsonSyntaxException e) {
                        LogUtils.e(TAG, "onCalreVelSwitchState bad state");
                    }
                }
            };

    public PromptToneModelImpl(ModelListener listener) {
        this.listener = listener;
    }

    @Override
    public void init() {
        calreVelService = FentaViaHelper.getService(CalreVelService.class, "/calrevel/service/CalreVelApi");
    }

    @Override
    public void queryProtocolType(String mac) {
        // If init() was not called or the lookup found no service, the presenter is told
        // "unsupported" with protocol 0 at once.
        if (calreVelService == null) {
            LogUtils.w(TAG, "CalreVel service unsupported");
            listener.onProtocolResult(false, 0);
            return;
        }
        // The answer arrives later through serviceListener.onCalreVelAbility.
        calreVelService.registerListener(TAG, serviceListener);
    }

    @Override
    public void queryFeatureState(String mac) {
        // A cached state is reported right away, so the page can show something before the fresh
        // query below is answered.
        FeatureState cached = MbbAbilityCache.getInstance().getFeatureState(mac, FeatureMbbState.BOX_TONE);
        if (cached != null) {
            listener.onFeatureChanged(cached);
        }
        MbbAbilityCache.getInstance().sendSwitchState(mac, FeatureMbbState.BOX_TONE);
    }

    @Override
    public void setToneConfig(String mac, int state, int volume, String toneKey, int select) {
        byte[] key = ByteConvertUtil.hexStringToBytes(toneKey);
        // The key must fill exactly the eight bytes 3 to 10; any other length sends nothing.
        if (key == null || key.length != 8) {
            LogUtils.w(TAG, "setToneConfig invalid tone key");
            return;
        }
        // parseToneState reads byte 0 as the main switch, 1 as the unpacking tone switch, 2 as the volume
        byte[] toneState = new byte[TONE_STATE_LENGTH];
        // The main switch is always written as on; the state argument sets only byte 1.
        toneState[0] = 1;
        toneState[1] = (byte) state;
        // The casts keep the low 8 bits, so a volume of 300 is sent as 44.
        toneState[2] = (byte) volume;
        System.arraycopy(key, 0, toneState, 3, key.length);
        toneState[11] = (byte) select;
        // The header goes before the 12 state bytes and ends with their length, so the command is
        // 17 bytes long.
        byte[] feature = {0x01, 0x01, (byte) FeatureMbbState.BOX_TONE.getFeatureKey(), 0x02, TONE_STATE_LENGTH};
        MbbAbilityCache.getInstance().sendRawCommand(mac, ByteArrayUtils.concat(feature, toneState));
    }

    @Override
    public void setFeatureSwitch(String mac, boolean isOpen) {
        // The charging tip goes out as a raw status request, 1 for on and 0 for off, and not
        // through the ability cache.
        MbbCommand.getInstance().sendRaw(mac, DeviceStatusParser.buildStatusRequest(isOpen ? 1 : 0));
    }

    @Override
    public void release() {
        if (calreVelService != null) {
            // Unregisters only when init() found the service.
            calreVelService.unRegisterListener(TAG);
        }
    }
}
