/*
 * Keeps one HdStatusBean per device mac, filled from MBB switch and capability replies, and
 * delivers it to every listener whose key contains that mac. subscribeStatus records a listener
 * and starts MBB reports for the device. enableMode asks the device for its capability and switch;
 * the reply reaches switchListener, which stores the bean and calls notifyStatus. disableMode
 * drops the cached bean and stops reports. switchListener calls notifyStatus on this instance, so
 * a subclass override runs for every MBB update.
 */
package torbenix;

import android.text.TextUtils;

import app.codec.BluetoothCodecUtils;
import app.codec2.CodecType;
import app.codec2.InitState;
import app.codec2.PriorityMode;
import app.codec2.TorbeNixType;

import com.huawei.audiodevicekit.fentavia.core.torbenix.bean.CodecConfig;
import com.huawei.audiodevicekit.fentavia.core.torbenix.bean.HdStatusBean;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import evdaza.HdStatusApi;
import evdaza.HdStatusListener;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 基于MBB上报的HD状态服务
 */
public class HdThirdPartyService implements HdStatusApi {
    /**
     * Each callback creates the bean on first use, updates it in place, stores it under the mac
     * and notifies; the capability reply sets capability and switch, a switch report only the
     * switch.
     */
    private final HdMbbModel.HdSwitchListener switchListener = new HdMbbModel.HdSwitchListener() {
        @Override
        public void onSwitchChanged(String mac, PriorityMode priorityMode) {
            HdStatusBean statusBean = statusCache.get(mac);
            if (statusBean == null) {
                statusBean = new HdStatusBean();
            }
            statusBean.setHdSwitch(priorityMode);
            statusCache.put(mac, statusBean);
            notifyStatus(mac, statusBean);
        }

        @Override
        public void onSupportSwitchChanged(String mac, TorbeNixType capability, PriorityMode priorityMode) {
            HdStatusBean statusBean = statusCache.get(mac);
            if (statusBean == null) {
                statusBean = new HdStatusBean();
            }
            statusBean.setHdCapability(capability);
            statusBean.setHdSwitch(priorityMode);
            statusCache.put(mac, statusBean);
            notifyStatus(mac, statusBean);
        }
    };
    /**
     * Keyed by clientId followed by deviceId: client "a" with device mac m is stored under "a" +
     * m, which notifyStatus finds because the key contains m.
     */
    protected final ConcurrentHashMap<String, HdStatusListener> callbacks = new ConcurrentHashMap<>();
    /**
     * Keyed by mac alone, so every client watching the same device shares one bean.
     */
    protected final ConcurrentHashMap<String, HdStatusBean> statusCache = new ConcurrentHashMap<>();
    private final HdMbbModel mbbModel;

    public HdThirdPartyService() {
        mbbModel = new HdMbbModel(switchListener);
    }

    @Override
    public void subscribeStatus(String clientId, String deviceId, HdStatusListener listener) {
        callbacks.put(clientId + deviceId, listener);
        mbbModel.registerReport(deviceId);
    }

    @Override
    public boolean isSupported(String clientId, String deviceId, CodecType codec) {
        // The base service never reports any codec as supported.
        return false;
    }

    @Override
    public void enableMode(String clientId, String deviceId) {
        // Invalid macs are ignored before any MBB query is sent.
        if (!BluetoothUtils.checkMac(deviceId)) {
            return;
        }
        mbbModel.getHdSupportSwitch(deviceId);
    }

    @Override
    public void disableMode(String clientId, String deviceId) {
        // Removes the shared bean for every client of this device, then stops MBB reports for it.
        statusCache.remove(deviceId);
        mbbModel.unregisterReport(deviceId);
    }

    @Override
    public void updateSetting(String deviceId, PriorityMode setting) {
        // The cache is not touched here; the bean changes only when the write succeeds and
        // switchListener fires.
        mbbModel.changeHdSwitch(deviceId, setting);
    }

    protected void notifyStatus(String mac, HdStatusBean statusBean) {
        if (!BluetoothUtils.checkMac(mac) || statusBean == null) {
            return;
        }
        CodecConfig currentCodecConfig = BluetoothCodecUtils.getCurrentConfig(mac);
        // The live config replaces any config already on the bean.
        if (currentCodecConfig != null) {
            LogUtils.i("HdThirdPartyService", "%s sdk service notifyStatus currentConfig %s",
                BluetoothUtils.convertMac(mac), currentCodecConfig.toString());
            statusBean.setCurrentCodecConfig(currentCodecConfig);
            statusBean.setCurrentCodecType(
                CodecType.selectCodec(currentCodecConfig.getCodecType(), statusBean.getHdCapability(),
                    statusBean.getHdEnableState()));
        }
        // Local codecs (logged as the phone's) and selectable codecs (logged as the headset's) are
        // fetched only while the bean has no list, so later passes reuse the first lists.
        if (statusBean.getLocalCapabilityList() == null) {
            List<CodecConfig> codecConfigs = BluetoothCodecUtils.getLocalCodecs(mac);
            statusBean.setLocalCapabilityList(codecConfigs);
            LogUtils.i("HdThirdPartyService", "%s sdk service notifyStatus phoneCodecs %s",
                BluetoothUtils.convertMac(mac), codecConfigs.toString());
        }
        if (statusBean.getSelectableCapabilityList() == null) {
            List<CodecConfig> codecConfigs = BluetoothCodecUtils.getSelectableCodecs(mac);
            statusBean.setSelectableCapabilityList(codecConfigs);
            LogUtils.i("HdThirdPartyService", "%s sdk service notifyStatus headsetCodecs %s",
                BluetoothUtils.convertMac(mac), codecConfigs.toString());
        }
        // Set on every pass, including the first one for a new bean.
        statusBean.setHdInitFlag(InitState.INIT_DONE);
        LogUtils.i("HdThirdPartyService", "%s sdk service notifyStatus %s", BluetoothUtils.convertMac(mac),
            statusBean.mainInfo());
        // Matching is by substring, so a key also matches when the mac appears inside its clientId
        // part; listeners run on the calling thread.
        for (String key : callbacks.keySet()) {
            if (TextUtils.isEmpty(key) || !key.contains(mac)) {
                continue;
            }
            // A key removed after keySet was read yields null here and is skipped.
            HdStatusListener callback = callbacks.get(key);
            if (callback == null) {
                continue;
            }
            callback.onHdStatus(statusBean);
        }
    }
}
