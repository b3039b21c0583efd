/*
 * Extends the MBB-based HD status service by reading codec type, HD support and enable state
 * through a CodecControl bridge, backed by the AAM SDK while its client is connected.
 * subscribeStatus installs an AAM message callback and starts the codec config receiver before the
 * base class records the listener. disableMode removes both again once statusCache holds no
 * device. notifyStatus is fed by MBB switch replies through the base class, by codec config
 * changes from the receiver, and by AAM messages that change the enable state of listed macs. Each
 * pass corrects the cached bean's capability, enable state and codec type before the base class
 * delivers it.
 */
package torbenix;

import android.os.Bundle;

import app.aam.AamSdkManager;
import app.codec.BluetoothCodecUtils;
import app.codec.CodecConfigReceiver;
import app.codec.CodecControl;
import app.codec.CodecControlImpl;
import app.codec2.CodecType;
import app.codec2.TorbeNixType;
import app.codec2.ZendeDexSwitch;

import com.huawei.audiodevicekit.fentavia.core.torbenix.bean.CodecConfig;
import com.huawei.audiodevicekit.fentavia.core.torbenix.bean.HdStatusBean;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import evdaza.HdStatusListener;

import java.util.ArrayList;

/**
 * Sdk实现 针对CodecType的实现是通过AAM SDK/AAM FW配合完成的
 */
public class HdSdkService extends HdThirdPartyService implements CodecConfigReceiver.CodecListener {
    /**
     * Optimized mode is chosen once, from whether the AAM client was connected when this service
     * was built.
     */
    private final CodecControl bridge;
    /**
     * Non-null exactly while the AAM listeners are attached; attachCallback and releaseCallback
     * use it as their guard.
     */
    private AamSdkManager.MessageListener callback;

    public HdSdkService() {
        bridge = new CodecControlImpl();
        if (AamSdkManager.getInstance().isClientConnected()) {
            bridge.setOptimized(true);
        } else {
            bridge.setOptimized(false);
        }
    }

    private void unregisterService() {
        CodecConfigReceiver.getInstance().stop();
        CodecConfigReceiver.getInstance().removeListener("HdSdkService");
    }

    private void releaseCallback() {
        if (callback == null) {
            return;
        }
        AamSdkManager.getInstance().removeConnectListener("HdSdkService");
        AamSdkManager.getInstance().removeMessageListener("HdSdkService");
        callback = null;
    }

    private int queryCodecType(String mac) {
        // Without an AAM connection the codec type comes from the system Bluetooth codec instead
        // of the bridge.
        if (!AamSdkManager.getInstance().isClientConnected()) {
            return BluetoothCodecUtils.getCodecType(mac);
        }
        return bridge.getCodecType(mac);
    }

    private ZendeDexSwitch getEnableState(String mac) {
        // Only the first element of the AAM state array is used, mapped by toEnableState.
        int[] aamData = bridge.getAamState(mac);
        return toEnableState(aamData[0]);
    }

    /**
     * Examples: 150 gives DISABLE_FOR_SHARE, 5 gives DISABLE_FOR_SPATIAL, and 0 or any negative
     * value gives ENABLE.
     */
    private ZendeDexSwitch toEnableState(int status) {
        if (status >= 100) {
            return ZendeDexSwitch.DISABLE_FOR_SHARE;
        } else if (status > 0) {
            return ZendeDexSwitch.DISABLE_FOR_SPATIAL;
        } else {
            return ZendeDexSwitch.ENABLE;
        }
    }

    private void registerService() {
        CodecConfigReceiver.getInstance().start();
        CodecConfigReceiver.getInstance().addListener("HdSdkService", this);
    }

    private void attachCallback() {
        // Attaching happens once until releaseCallback clears the field, so repeated subscriptions
        // add no extra listeners here.
        if (callback != null) {
            return;
        }
        callback = (cmdId, bundle) -> handleRefresh(cmdId, bundle);
        if (AamSdkManager.getInstance().isClientConnected()) {
            AamSdkManager.getInstance().addMessageListener("HdSdkService", callback);
        } else {
            // When not yet connected, the message listener is added only once a connect event
            // reports true.
            AamSdkManager.getInstance().addConnectListener("HdSdkService", this::onClientConnected);
        }
    }

    private void onClientConnected(boolean connect) {
        if (connect) {
            AamSdkManager.getInstance().addMessageListener("HdSdkService", callback);
        }
    }

    private void notifyActiveChange(String mac, int value) {
        ZendeDexSwitch state = toEnableState(value);
        HdStatusBean statusBean = statusCache.get(mac);
        // Macs without a cached bean are skipped, so only devices already seen through MBB replies
        // are updated.
        if (statusBean != null) {
            statusBean.setHdEnableState(state);
            LogUtils.i("HdSdkService", "%s notifyHdCardActiveChange %s", BluetoothUtils.convertMac(mac), state.name());
            notifyStatus(mac, statusBean);
        }
    }

    private void handleRefresh(byte cmdId, Bundle data) {
        LogUtils.d("HdSdkService", "refreshHdCardActive");
        // Only this command id with a non-null bundle is handled; every other message is logged
        // and dropped.
        if (cmdId != 0x5A || data == null) {
            return;
        }
        LogUtils.d("HdSdkService", "refreshHdCardActive " + data.getByte("subMethod") + ", " + data.getByte("param"));
        if (data.getByte("subMethod") == 4 && data.getByte("param") == 1) {
            // The byte is read unsigned, so a stored -56 becomes 200; values below 100 collapse to
            // 0, so this path yields only ENABLE (for example 50) or DISABLE_FOR_SHARE (for
            // example 200).
            int value = data.getByte("value") & 0xFF;
            applyActiveChange(value < 100 ? 0 : value, data.getStringArrayList("mac"));
        }
    }

    private void applyActiveChange(int value, ArrayList<String> macs) {
        // A bundle without a mac list changes nothing.
        if (macs == null) {
            return;
        }
        for (String mac : macs) {
            notifyActiveChange(mac, value);
        }
    }

    private void refreshSupport(String mac) {
        // The bridge's AAM state for this mac is reset before notifyStatus reads the enable state
        // from it.
        bridge.resetAam(mac);
    }

    private boolean syncSupportFromSdk(String mac) {
        // Without an AAM connection the device counts as supported, so notifyStatus keeps the
        // MBB-reported capability.
        if (!AamSdkManager.getInstance().isClientConnected()) {
            LogUtils.w("HdSdkService", "syncSupportFromSdk isClientConnected false");
            return true;
        }
        return bridge.isSupported(mac);
    }

    @Override
    public void subscribeStatus(String clientId, String deviceId, HdStatusListener listener) {
        // The callback and receiver are set up before the base class records the listener and
        // starts MBB reports.
        attachCallback();
        registerService();
        super.subscribeStatus(clientId, deviceId, listener);
    }

    @Override
    public boolean isSupported(String clientId, String deviceId, CodecType codec) {
        if (codec == null) {
            return false;
        }
        // The answer comes from requesting this codec type through the bridge and checking that
        // the same value comes back.
        return applyHdSwitch(clientId, deviceId, codec.getValue());
    }

    @Override
    public void disableMode(String clientId, String deviceId) {
        super.disableMode(clientId, deviceId);
        // Listeners and the receiver are released only after the last cached device has been
        // removed.
        if (statusCache.isEmpty()) {
            releaseCallback();
            unregisterService();
        }
    }

    @Override
    public void onCodecConfigChanged(String deviceId, CodecConfig config) {
        HdStatusBean statusBean = statusCache.get(deviceId);
        // Config changes for devices without a cached bean, or without a config, are ignored.
        if (statusBean == null || config == null) {
            return;
        }
        statusBean.setCurrentCodecConfig(config);
        notifyStatus(deviceId, statusBean);
    }

    @Override
    protected void notifyStatus(String mac, HdStatusBean statusBean) {
        if (!BluetoothUtils.checkMac(mac) || statusBean == null) {
            return;
        }
        // A bean whose capability is still unset is not sent, so a switch report that arrives
        // before the capability reply reaches no listener.
        if (statusBean.getHdCapability() == null) {
            return;
        }
        // Capability drops to NO_SMART_HD only when the SDK is connected and the bridge reports no
        // support; the downgrade stays on the cached bean for later passes.
        if (statusBean.getHdCapability().getValue() > TorbeNixType.NO_SMART_HD.getValue() && !syncSupportFromSdk(mac)) {
            statusBean.setHdCapability(TorbeNixType.NO_SMART_HD);
        }
        if (statusBean.getHdCapability().getValue() > TorbeNixType.NO_SMART_HD.getValue()) {
            // For a device that still has HD capability, the AAM state is reset and then read back
            // as the enable state.
            refreshSupport(mac);
            statusBean.setHdEnableState(getEnableState(mac));
        }
        // Without a live codec config, a config holding only the selected codec type is built, and
        // the base class, which finds no live config either, keeps it.
        CodecConfig currentCodecConfig = BluetoothCodecUtils.getCurrentConfig(mac);
        if (currentCodecConfig != null) {
            statusBean.setCurrentCodecConfig(currentCodecConfig);
            statusBean.setCurrentCodecType(
                CodecType.selectCodec(currentCodecConfig.getCodecType(), statusBean.getHdCapability(),
                    statusBean.getHdEnableState()));
        } else {
            CodecType codecType = CodecType.selectCodec(queryCodecType(mac), statusBean.getHdCapability(),
                statusBean.getHdEnableState());
            statusBean.setCurrentCodecType(codecType);
            CodecConfig codecConfig = new CodecConfig();
            codecConfig.setCodecType(codecType.getValue());
            statusBean.setCurrentCodecConfig(codecConfig);
        }
        // The base class then fills the codec lists once per bean, marks it initialized and calls
        // the matching listeners.
        super.notifyStatus(mac, statusBean);
    }

    public boolean applyHdSwitch(String clientId, String deviceId, int value) {
        // Returns true only when the bridge returns exactly the requested value; clientId is not
        // used.
        return bridge.setCodecType(deviceId, true, value) == value;
    }
}
