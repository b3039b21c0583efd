/*
 * Turns HD audio status from a TorbeNixRepository into switch and codec-list state for an
 * HdStatusCallback view. Repository events arrive through the overridden on... methods, are
 * dropped while isViewInvalid() is true and are otherwise posted with ThreadUtils. For a status,
 * the view first gets the raw bean. Then applyHdStatus builds the offered codec list, and
 * applyCodecSelection sets the switch flags sent to onSwitchesChanged. A device config loaded
 * through registerConfigListener backs the two spatial getters.
 */
package app.presenter2;

import app.bluetooth.control.BluetoothDeviceManager;
import app.codec2.CodecType;
import app.codec2.InitState;
import app.codec2.PriorityMode;
import app.codec2.TorbeNixType;
import app.codec2.ZendeDexSwitch;
import app.hd.callback.HdStatusCallback;
import app.mvp.base.BaseMvpPresenter;
import app.repository.TorbeNixRepository;
import app.repository.TorbeNixRepositoryImpl;

import codec2.CodecUtils;

import com.huawei.audiodevicekit.devicemanager.bean.ConfigBean;
import com.huawei.audiodevicekit.fentavia.core.torbenix.bean.CodecConfig;
import com.huawei.audiodevicekit.fentavia.core.torbenix.bean.HdStatusBean;
import com.huawei.audiodevicekit.kitutils.utils.GsonUtils;

import devicemanager.config.DeviceConfigLoader;

import app.mvp.base.BaseView;

import com.huawei.audiodevicekit.utils.ThreadUtils;

public class TorbeNixPresenter extends BaseMvpPresenter<HdStatusCallback, TorbeNixRepository> implements BaseView, TorbeNixRepository.TorbeNixCallback {
    /**
     * Holds the latest config from configListener and stays null until a load started by
     * registerConfigListener completes; both spatial getters fall back while it or its ZendeDex
     * part is null.
     */
    private ConfigBean spatialConfig;
    /**
     * Stores a JSON round-tripped ConfigBean, then asks the view to reset only when isViewInvalid() is
     * false.
     */
    private final DeviceConfigLoader.ConfigCallback configListener = new DeviceConfigLoader.ConfigCallback() {
        @Override
        public void onConfigLoaded(ConfigBean configBean) {
            String bean = GsonUtils.objToJson(configBean);
            spatialConfig = GsonUtils.jsonToObj(bean, ConfigBean.class);
            if (!isViewInvalid()) {
                ThreadUtils.post(() -> reset());
            }
        }

        private void reset() {
            getView().onHdReset();
        }
    };

    /**
     * Status is delivered only while isViewInvalid() is false. The view call runs through
     * ThreadUtils.post.
     */
    @Override
    public void onHdStatus(int state, HdStatusBean status) {
        if (!isViewInvalid()) {
            ThreadUtils.post(() -> notifyStatusAndApply(state, status));
        }
    }

    private void notifyStatusAndApply(int state, HdStatusBean status) {
        getView().onHdStatusChanged(state, status);
        applyHdStatus(status);
    }

    private void applyHdStatus(HdStatusBean status) {
        TorbeNixType type = status.getHdCapability();
        // Only capabilities ranked above OLD_SMART_HD with initialization done get a codec list; a
        // null or lower capability reaches the view with both switches off and an empty list.
        if (type != null && type.getValue() > TorbeNixType.OLD_SMART_HD.getValue()
                && status.getHdInitFlag() == InitState.INIT_DONE) {
            CodecConfig config10 = new CodecConfig();
            config10.setCodecType(10);
            CodecConfig config4 = new CodecConfig();
            config4.setCodecType(4);
            // Codec type 4 in the local capability list adds the LDAC entry unless the capability
            // is NEW_SMART_HD_ONLY_L2HC; type 10 adds the L2HC entry unless it is
            // NEW_SMART_HD_ONLY_LDAC.
            boolean isSupport4 = CodecUtils.indexOfCodec(status.getLocalCapabilityList(), config4) >= 0
                    && type != TorbeNixType.NEW_SMART_HD_ONLY_L2HC;
            boolean isSupport10 = CodecUtils.indexOfCodec(status.getLocalCapabilityList(), config10) >= 0
                    && type != TorbeNixType.NEW_SMART_HD_ONLY_LDAC;

            // The L2HC entry defaults to L2HC_V2 and becomes the 2P3M or 1P5M variant for the
            // matching lossless capability.
            CodecType first = CodecType.L2HC_V2;
            if (type == TorbeNixType.LOSS_LESS_2P3M_SMART_HD) {
                first = CodecType.L2HC_2P3M;
            } else if (type == TorbeNixType.LOSS_LESS_1P5M_SMART_HD) {
                first = CodecType.L2HC_1P5M;
            }
            CodecType[] list;
            // Example: with LOSS_LESS_1P5M_SMART_HD, types 4 and 10 both local give {L2HC_1P5M,
            // LDAC}, only 10 gives {L2HC_1P5M}, only 4 gives {LDAC}, and neither gives an empty
            // array.
            if (isSupport4 && isSupport10) {
                list = new CodecType[]{first, CodecType.LDAC};
            } else if (isSupport10) {
                list = new CodecType[]{first};
            } else if (isSupport4) {
                list = new CodecType[]{CodecType.LDAC};
            } else {
                list = new CodecType[]{};
            }

            CodecType currentCodec = status.getCurrentCodecType();
            if (list.length != 0 && currentCodec != null) {
                applyCodecSelection(currentCodec, list, status);
            } else {
                // An empty list or an unknown current codec leaves both switches off, but the
                // current codec, possibly null, is still passed along.
                getView().onSwitchesChanged(false, false, currentCodec, list);
            }
        } else {
            getView().onSwitchesChanged(false, false, status.getCurrentCodecType(), new CodecType[]{});
        }
    }

    /**
     * Called only from applyHdStatus with a non-empty list and a non-null currentCodec. Example:
     * QUALITY_FIRST, a current codec of value 10, a two-entry list and an enable state that is
     * neither share nor spatial disable give switchChecked and tag both true.
     */
    private void applyCodecSelection(CodecType currentCodec, CodecType[] list, HdStatusBean status) {
        boolean tag = false;
        boolean switchChecked = false;

        if (status.getHdSwitch() == PriorityMode.QUALITY_FIRST) {
            if (list.length > 0) {
                switchChecked = true;
                tag = (currentCodec.getValue() == 8 || currentCodec.getValue() == 10 || currentCodec.getValue() == 4)
                        && list.length > 1 && status.getHdEnableState() != ZendeDexSwitch.DISABLE_FOR_SPATIAL;
            }
        }

        // Share or spatial disable overrides the earlier result: the list shrinks to one forced
        // codec, AAC for share and L2HC_V2 for spatial, and tag is cleared. Spatial always keeps
        // the switch checked, while share keeps it checked only under QUALITY_FIRST.
        if ((status.getHdEnableState() == ZendeDexSwitch.DISABLE_FOR_SHARE) || status.getHdEnableState() == ZendeDexSwitch.DISABLE_FOR_SPATIAL) {

            if (list.length > 0) {
                switchChecked = status.getHdEnableState() == ZendeDexSwitch.DISABLE_FOR_SPATIAL || status.getHdSwitch() == PriorityMode.QUALITY_FIRST;
                currentCodec = status.getHdEnableState() == ZendeDexSwitch.DISABLE_FOR_SHARE
                        ? CodecType.AAC : CodecType.L2HC_V2;
                list = new CodecType[]{currentCodec};
                tag = false;
            }
        }

        // The switch is enabled only when it is checked and the resulting codec is AAC, SBC or
        // accepted by CodecUtils.isSupportedCodecType, so a checked forced-AAC case is always
        // enabled.
        boolean switchEnabled = switchChecked && (
                currentCodec == CodecType.AAC ||
                        currentCodec == CodecType.SBC ||
                        CodecUtils.isSupportedCodecType(currentCodec.getValue()));

        getView().onSwitchesChanged(switchEnabled, tag, currentCodec, list);
    }

    public boolean isHdSupported(String deviceId) {
        // True when HFP or A2DP reports state 2 and SPP reports state 3 for the device, each
        // queried from the BluetoothDeviceManager singleton.
        return (BluetoothDeviceManager.getInstance().getHfpConnectState(deviceId) == 2
                || BluetoothDeviceManager.getInstance().getA2dpConnectState(deviceId) == 2)
                && BluetoothDeviceManager.getInstance().getSppConnectState(deviceId) == 3;
    }

    @Override
    public TorbeNixRepository createModel() {
        // Reads getView().getContext(), so the model must be created while a view is attached.
        return new TorbeNixRepositoryImpl("TorbeNixPresenter", getView().getContext(), this);
    }

    @Override
    public void onEnableState(int state) {
        if (!isViewInvalid()) {
            ThreadUtils.post(() -> notifyEnableState(state));
        }
    }

    private void notifyEnableState(int state) {
        getView().setHdVolume(state);
    }

    public void setDeviceAddress(String mac) {
        getModel().removeListener(mac);
    }

    public void registerConfigListener(String mac) {
        DeviceConfigLoader.getInstance().loadConfigAsync(mac, configListener);
    }

    public int getSpatialWidgetType() {
        if (spatialConfig == null || spatialConfig.getZendeDex() == null) {
            // 1 is the fallback widget type before any config loads or when the config has no
            // ZendeDex section.
            return 1;
        }
        return spatialConfig.getZendeDex().getWidgetType();
    }

    public void refresh() {
        getModel().refreshStatus();
    }

    @Override
    public void onCapability(int state, boolean enable, int codecName) {
        if (!isViewInvalid()) {
            ThreadUtils.post(() -> notifyConfig(state, enable, codecName));
        }
    }

    private void notifyConfig(int state, boolean enable, int codecName) {
        getView().onHdStateChanged(state, enable, codecName);
    }

    public boolean isCodecEnabled(String mac, CodecType type) {
        return getModel().setCodecConfig(mac, type);
    }

    public void setFlag(String deviceId, boolean isOpen) {
        getModel().setTorbeNixEnabled(deviceId, isOpen);
    }

    public void registerListener(String mac) {
        getModel().registerListener(mac);
    }

    public void setOption(String deviceId, boolean isQualityFirst) {
        getModel().setQuality(deviceId, isQualityFirst);
    }

    public boolean isSpatialSoundEnabled() {
        if (spatialConfig == null || spatialConfig.getZendeDex() == null) {
            return false;
        }
        return spatialConfig.getZendeDex().isSpatialSoundEffects();
    }

    public void removeDevice(String mac) {
        getModel().clearStatus(mac);
    }
}
