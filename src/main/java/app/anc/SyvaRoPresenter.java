/*
 * Presents noise-control modes for the current device through a SyvaRoWidgetRepository model.
 * registerConfigListener loads the product config asynchronously, keeps a private copy and sets
 * supportOldProtocol. Most other methods read that copy and treat a missing config as "not
 * supported". Mode info arrives through onAncInfoChanged, is cached in DeviceAbilityManager and is
 * decoded by handleAncModeInfo into noise state, sub value and awareness. The modePending flag
 * chooses between the old and the new set-ANC path.
 */
package app.anc;

import android.bluetooth.BluetoothProfile;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.EqualizerState;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.IntelligentAbilityResult;
import com.huawei.audiodevicekit.devicemanager.bean.ConfigBean;
import com.huawei.audiodevicekit.devicemanager.bean.SyvaRo;
import com.huawei.audiodevicekit.fentavia.core.syvaro.data.AncAiScene;
import com.huawei.audiodevicekit.kitutils.utils.GsonUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.anc.view.AncStateView;
import app.bluetooth.control.BluetoothDeviceManager;
import app.mvp.base.BaseMvpPresenter;

import device.ability.DeviceAbilityManager;

import devicemanager.config.DeviceConfigLoader;

import mvp.presenter.BasePresenter;

import syvaro.widget.SyvaRoView;
import syvaro.widget.SyvaRoWidgetRepository;

import com.huawei.audiodevicekit.utils.ThreadUtils;

public class SyvaRoPresenter extends BaseMvpPresenter<AncStateView, SyvaRoView> implements BasePresenter,
        SyvaRoView.SyvaRoCallback {
    private static final String TAG = "ICurrentDeviceRoute";

    /**
     * Selects setOldAncState in setAncState. It is set by refreshSupportedModes (with old
     * protocol) and by onOldAncResult, and cleared by onSetAncResult and onAncInfoChanged.
     */
    private boolean modePending = false;
    /**
     * Null until the config callback delivers a usable config. Each loaded config replaces the
     * previous copy.
     */
    private ConfigBean configBean;
    private boolean supportOldProtocol = false;
    /**
     * Latched true by handleAncModeInfo and never reset.
     */
    private boolean supportSyvaRo = false;

    private DeviceConfigLoader.ConfigCallback configListener = new DeviceConfigLoader.ConfigCallback() {
        @Override
        public void onConfigLoaded(ConfigBean configBean) {
            // 深拷贝配置
            String string = GsonUtils.objToJson(configBean);
            // The JSON round trip gives this presenter its own instance, separate from the
            // loader's. If the conversion yields null, the next check stops here.
            SyvaRoPresenter.this.configBean = GsonUtils.jsonToObj(string, ConfigBean.class);
            // Returning here leaves supportOldProtocol unchanged and skips querySmartDynamics and
            // the view update.
            if (SyvaRoPresenter.this.configBean == null || SyvaRoPresenter.this.configBean.getSyvaRo() == null) {
                return;
            }
            supportOldProtocol = SyvaRoPresenter.this.configBean.getSyvaRo().isSupportOldProtocal();
            // This runs before the isViewInvalid check, so intelligent negotiation starts even when the
            // view update is skipped.
            querySmartDynamics();
            if (isViewInvalid()) {
                return;
            }
            ThreadUtils.post(() -> {
                updateSyvaRoView();
            });
        }

        private void updateSyvaRoView() {
            // Reads the configBean field when the posted task runs, not at the moment it was
            // posted.
            getView().updateSyvaRo(configBean.getSyvaRo(), getCurrentDeviceMac());
        }
    };

    /**
     * Prefers the cached supported items for the mac. If there are none, it falls back to the
     * cached type value with sub value 0. It shows that value only when the type is not -1 and the
     * config supports the old protocol.
     */
    public void loadNoiseModes(String deviceMac) {
        int[] ancMode2DInfo = DeviceAbilityManager.getInstance().getSupportedItems(deviceMac);
        int typeValue = DeviceAbilityManager.getInstance().getTypeValue(deviceMac);
        if (ancMode2DInfo == null || ancMode2DInfo.length == 0) {
            if (typeValue != -1) {
                if (getSyvaRo() != null && getSyvaRo().isSupportOldProtocal()) {
                    getView().setNoiseState(typeValue, 0);
                }
            }
        } else {
            handleAncModeInfo(ancMode2DInfo);
        }
    }

    private void onAncModeInfo(EqualizerState modeInfo) {
        // Routes fresh mode info through the same decoder as cached info.
        int[] ancMode2DInfo = modeInfo.getSupportedItems();
        handleAncModeInfo(ancMode2DInfo);
    }

    /**
     * Example: [3, 2, 5] sends awareness 5, remaps mode 3 to 1 and calls setNoiseState(1, 2). [0,
     * 4] calls setNoiseState(0, 0). [9, 1] is only logged. A one-element array does nothing.
     */
    public void handleAncModeInfo(int[] ancMode2DInfo) {
        if (ancMode2DInfo == null || getSyvaRo() == null) {
            return;
        }
        LogUtils.i(TAG, "ancMode2DInfo.length = %s", ancMode2DInfo.length);
        if (ancMode2DInfo.length >= 2) {
            int mode = ancMode2DInfo[0];
            int subValue = ancMode2DInfo[1];
            // Awareness is read only when the array has exactly three items. Four or more items
            // skip it.
            if (ancMode2DInfo.length == 3) {
                int awarenessValue = ancMode2DInfo[2];
                // Accepts 0 to 10 inclusive. Values outside that range are dropped silently.
                if (awarenessValue >= 0 && awarenessValue <= 10) {
                    LogUtils.i(TAG, "ANCChange awarenessValue=%s", awarenessValue);
                    getView().setAwarenessValue(ancMode2DInfo[2]);
                }
            }
            LogUtils.i(TAG, "mode = %s subValue = %s", mode, subValue);
            // Mode 3 is handled the same as mode 1 from here on, including for the sub value.
            if (mode == 3) {
                mode = 1;
            }
            // Expects configBean and its noise section to be loaded before mode info is handled.
            // Once supportSyvaRo is true, it stays true for this presenter.
            if (configBean.getSyvaRo().isSupportSyvaRo()) {
                supportSyvaRo = true;
            }
            switch (mode) {
                case 0:
                    // support close
                    getView().setNoiseState(mode, 0);
                    break;
                case 1:
                case 2:
                    getView().setNoiseState(mode, subValue);
                    break;
                default:
                    LogUtils.d(TAG, "mode = " + mode);
                    break;
            }
        }
    }

    /**
     * 设置ANC模式
     *
     * @param level 档位
     */
    public void setAncLevel(int level) {
        // Forwards the level unchanged to the model's noise-cancel mode setter. There is no
        // validity check.
        getModel().setNoiseCancelMode(level);
    }

    /**
     * ANC changed
     *
     * @param level 档位
     */
    @Override
    public void onAncStateChanged(int level) {
        if (isViewInvalid()) {
            return;
        }
        // The view update is posted, so it runs after the callback returns.
        ThreadUtils.post(() -> {
            applyNoiseLevel(level);
        });
    }

    private void applyNoiseLevel(int level) {
        getView().setAncLevelValue(level);
    }

    /**
     * 模式切换回调
     *
     * @param level 档位
     */
    @Override
    public void onSetAncResult(int level) {
        // Cleared before the validity check, so routing in setAncState changes even when no view
        // is attached.
        modePending = false;
        if (isViewInvalid()) {
            return;
        }
        ThreadUtils.post(() -> {
            applyNoiseLevelChecked(level);
        });
    }

    private void applyNoiseLevelChecked(final int result) {
        // Marks the value as a successful set. applyNoiseLevelUnchecked passes the error code with
        // false instead.
        getView().setNoiseLevelAndEnable(result, true);
    }

    private void applyNoiseLevelUnchecked(final int errorCode) {
        getView().setNoiseLevelAndEnable(errorCode, false);
    }

    /**
     * 设置ANC状态
     *
     * @param ancState 状态
     */
    public void setAncState(int ancState) {
        if (isViewInvalid()) {
            return;
        }
        // The old-protocol path takes only the mac. The newer setAnc path also needs the product
        // id.
        if (modePending || isActiveNoise()) {
            getModel().setOldAncState(getCurrentDeviceMac(), ancState);
            return;
        }
        getModel().setAnc(getCurrentDeviceProductId(), getCurrentDeviceMac(), ancState);
    }

    public void setAncConfigMode(String mac) {
        // Registers the model listener for the given mac. The wind-noise query then uses the
        // current device mac, not the argument.
        getModel().registerSyvaRoListener(mac);
        if ((configBean != null) && configBean.getSyvaRo() != null) {
            if (configBean.getSyvaRo().isSupportWindNoise()) {
                getModel().queryWindNoisePrevention(getCurrentDeviceMac());
            }
        }
    }

    public boolean isActiveNoise() {
        // A missing config counts as not active noise, so setAncState takes the newer path unless
        // modePending is set.
        if (configBean == null || configBean.getSyvaRo() == null) {
            return false;
        }
        return configBean.getSyvaRo().isActiveNoise();
    }

    public boolean isSupportSyvaRo() {
        return supportSyvaRo;
    }

    /**
     * 显示子模式
     *
     * @return true-显示子模式标题
     */
    public boolean isShowSubModeTitle() {
        if (configBean == null || configBean.getSyvaRo() == null) {
            // Shows the sub-mode title by default while no config is loaded.
            return true;
        }
        return configBean.getSyvaRo().isShowSubModeTitle();
    }

    @Override
    public SyvaRoView createModel() {
        return new SyvaRoWidgetRepository(this);
    }

    /**
     * set anc mode
     *
     * @param mode 模式
     */
    public void setAncMode(int mode) {
        getModel().setVoiceMode(mode);
    }

    public void registerConfigListener() {
        // Must run before anything that reads configBean. Until the callback fires, those methods
        // fall back to their defaults.
        DeviceConfigLoader.getInstance().loadConfigAsync(getCurrentDeviceProductId(), configListener);
    }

    public SyvaRo getSyvaRo() {
        if (configBean == null) {
            return null;
        }
        return configBean.getSyvaRo();
    }

    @Override
    public void onAncInfoChanged(EqualizerState modeInfo) {
        // With the old protocol, an info object with no supported items is dropped before
        // modePending is cleared. A null info is always dropped.
        if (supportOldProtocol && null != modeInfo && modeInfo.getSupportedItems() == null) {
            return;
        }
        if (modeInfo == null) {
            return;
        }
        modePending = false;
        // Cached before the validity check, so loadNoiseModes can use these items later even when
        // no view was shown.
        DeviceAbilityManager.getInstance().setSupportedItems(getCurrentDeviceMac(), modeInfo.getSupportedItems());
        if (isViewInvalid()) {
            return;
        }
        ThreadUtils.post(() -> {
            onAncModeInfo(modeInfo);
        });
    }

    public void refreshSupportedModes() {
        if (configBean == null) {
            return;
        }
        SyvaRo syvaRo = configBean.getSyvaRo();
        if (syvaRo == null) {
            return;
        }
        // Example: with product id "004O" and no active noise, only queryAncState runs. With any
        // other id and the old protocol, it queries the state, sets modePending, queries wind
        // noise if enabled, then calls queryAnc.
        if (syvaRo.isSupportSyvaRo() || syvaRo.isSupportSimpleSyvaRo()) {
            // The active-noise branch queries even while the view is invalid. The other branches
            // stop when it is invalid.
            if (isActiveNoise()) {
                getModel().queryAncState();
                return;
            }
            if (isViewInvalid()) {
                return;
            }
            if ("004O".equals(getCurrentDeviceProductId())) {
                getModel().queryAncState();
            } else {
                if (supportOldProtocol) {
                    getModel().queryAncState();
                    modePending = true;
                }
                if (configBean.getSyvaRo().isSupportWindNoise()) {
                    getModel().queryWindNoisePrevention(getCurrentDeviceMac());
                }
                getModel().queryAnc(getCurrentDeviceMac());
            }
        }
    }

    /**
     * 风噪检测
     *
     * @param bothEarsOn 两侧端风噪状态
     */
    @Override
    public void onWindNoisePreventionChanged(boolean bothEarsOn, boolean box) {
        if (isViewInvalid()) {
            return;
        }
        ThreadUtils.post(() -> {
            setDualDeviceState(bothEarsOn, box);
        });
    }

    private void setDualDeviceState(final boolean bothEarsOn, final boolean box) {
        // Both flags are passed through unchanged.
        getView().setAwarenessAndMode(bothEarsOn, box);
    }

    /**
     * 设置通透模式
     *
     * @param level 档位
     */
    public void setNoiseMode(int level) {
        if (isViewInvalid()) {
            return;
        }
        // Forwards the level to the model's awareness setter, and only while the view is valid.
        getModel().setAwarenessLevel(level);
    }

    public void setNoiseName(String name) {
        // Unregisters the listener for the given key, then releases the model.
        getModel().unregisterSyvaRoListener(name);
        getModel().release();
    }

    /**
     * 查询智能状态
     */
    public void querySmartDynamics() {
        if (configBean == null || configBean.getSyvaRo() == null) {
            return;
        }
        // Intelligent negotiation is requested only when the config enables dynamic AI level.
        // Otherwise a warning is logged.
        if (configBean.getSyvaRo().isSupportDynamicAiLevel()) {
            LogUtils.i(TAG, "getSmartDynamicsCapabilities");
            getModel().queryIntelligentNegotiation();
        } else {
            LogUtils.w(TAG, "config: unSupport isSupportDynamicAiLevel");
        }
    }

    /**
     * 智能模式
     *
     * @param intelligentState 智能模式状态
     */
    @Override
    public void onIntelligentNegotiation(Boolean intelligentState) {
        if (isViewInvalid()) {
            return;
        }
        ThreadUtils.post(() -> {
            onAncEnabledChanged(intelligentState);
        });
    }

    private void onAncEnabledChanged(final Boolean enabled) {
        getView().setAncEnabledState(enabled);
    }

    /**
     * 噪音监测
     *
     * @param level 声音等级
     */
    @Override
    public void onAmbientSoundChange(int level) {
        if (isViewInvalid()) {
            return;
        }
        ThreadUtils.post(() -> {
            onAmbientSoundLevel(level);
        });
    }

    private void onAmbientSoundLevel(final int level) {
        getView().onAmbientSoundChange(level);
    }

    @Override
    public void onOldAncResult(final int errorCode) {
        // Switches setAncState to the old-protocol path until new mode info or a set result clears
        // the flag.
        modePending = true;
        if (isViewInvalid()) {
            return;
        }
        ThreadUtils.post(() -> {
            applyNoiseLevelUnchecked(errorCode);
        });
    }

    @Override
    public void onAncSetSucceeded() {
        if (isViewInvalid()) {
            return;
        }
        ThreadUtils.post(() -> {
            refreshView();
        });
    }

    private void refreshView() {
        getView().showAncOff();
    }

    @Override
    public void onGetAncFailed(final int errorCode) {
        // Only logged. The view is not updated.
        LogUtils.i(TAG, "getANCFailed: errorCode = %s", errorCode);
    }

    /**
     * Ignores its mac argument and checks the current device. A -1 state counts as disconnected.
     * Example: HFP -1 with A2DP disconnected returns false. A2DP connected with SPP 3 returns
     * true. A2DP connected with any other SPP state returns false.
     */
    public boolean isAncSwitchable(final String mac) {
        BluetoothDeviceManager connectionManager = BluetoothDeviceManager.getInstance();
        int hfpConnectState = connectionManager.getHfpConnectState(getCurrentDeviceMac());
        int a2dpConnectState = connectionManager.getA2dpConnectState(getCurrentDeviceMac());
        if ((hfpConnectState == BluetoothProfile.STATE_DISCONNECTED || hfpConnectState == -1) && (a2dpConnectState == BluetoothProfile.STATE_DISCONNECTED || a2dpConnectState == -1)) {
            return false;
        }
        int sppConnectState = connectionManager.getSppConnectState(getCurrentDeviceMac());
        return (sppConnectState == 3);
    }

    private void onIntelligentState(final IntelligentAbilityResult state) {
        onIntelligentStateChange(state);
    }

    private void onIntelligentStateChange(final IntelligentAbilityResult state) {
        // A null result is ignored and leaves the view's current scene unchanged.
        if (state == null) {
            return;
        }
        int intelligentScene = state.getSceneId();
        AncAiScene smartSubModel;
        switch (intelligentScene) {
            // Scene ids 5, 6 and 7 map to subway, railway and aeroplane. Every other id falls back
            // to COMMON.
            case 5:
                smartSubModel = AncAiScene.SUBWAYS;
                break;
            case 6:
                smartSubModel = AncAiScene.RAILWAY;
                break;
            case 7:
                smartSubModel = AncAiScene.AEROPLANES;
                break;
            default:
                smartSubModel = AncAiScene.COMMON;
                break;
        }
        getView().setANCAiModel(smartSubModel);
    }

    /**
     * 智能场景变化
     *
     * @param state 状态
     */
    @Override
    public void onIntelligentStateChanged(IntelligentAbilityResult state) {
        if (isViewInvalid()) {
            return;
        }
        ThreadUtils.post(() -> {
            onIntelligentState(state);
        });
    }
}
