/*
 * Singleton helper that receives Bluetooth device callbacks and tracks which devices are in the AI
 * equalizer mode. onStateChanged and onRemoved only log the masked address, while onInfoChanged
 * also asks the CynoNo service, obtained by route path, for that device's data. recordAiMode keeps
 * a set of MAC strings, adding a device when its mode becomes AI and removing it when the mode
 * becomes anything else.
 */
package eq.aisound;

import com.huawei.android.app.IHwActivityNotifierEx;
import com.huawei.audiodevicekit.fentavia.core.cynono.CynoNoService;
import com.huawei.audiodevicekit.cynono.bean.EqMode;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import app.bluetooth.DeviceInfoCallback;
import app.bluetooth.model.BaseBluetoothDevice;
import router.FentaViaHelper;

/**
 * AISoundEffectHelper
 *
 */
public class AiSoundEffectHelper implements DeviceInfoCallback {
    /**
     * Holds MAC strings exactly as passed to recordAiMode, not the converted form, so the same
     * device given in another format counts as a separate entry.
     */
    private final Set<String> mConnectedMacAddresses = new HashSet<>();

    private final IHwActivityNotifierEx activityNotifier = new IHwActivityNotifierEx() {
    };

    private CynoNoService cynoNoService = FentaViaHelper.getService(CynoNoService.class, "/cynono/service/CynoNoApi");

    private int aiModeState = -1;
    private final Map<String, Integer> modeByMac = new HashMap<>();

    private final AtomicBoolean initialized = new AtomicBoolean(false);


    /**
     * 获取实例
     *
     * @return AISoundEffectHelper
     */
    public static AiSoundEffectHelper getInstance() {
        return InstanceHolder.instance;
    }

    @Override
    public void onStateChanged(String mac, boolean state) {
        LogUtils.i("AISoundEffectHelper", "onDeviceBRConnected mac: %s", BluetoothUtils.convertMac(mac));
    }

    @Override
    public void onInfoChanged(String mac, BaseBluetoothDevice device) {
        LogUtils.i("AISoundEffectHelper", "onDeviceDataConnected mac: %s", BluetoothUtils.convertMac(mac));
        // Each info change triggers a new fetch for that MAC; repeated changes for one device are
        // not merged here.
        cynoNoService.getCynoNo(mac);
    }

    @Override
    public void onRemoved(String mac) {
        LogUtils.i("AISoundEffectHelper", "onDeviceDataDisconnected mac: %s", BluetoothUtils.convertMac(mac));
    }

    public final void recordAiMode(String macAddress, int mode) {
        // The converted address is used only for logging; set lookups and updates use the original
        // string.
        String mac = BluetoothUtils.convertMac(macAddress);
        boolean isAiMode = mode == EqMode.AI_MODE.getValue();
        // The two early returns skip calls that would not change the set: a non-AI mode for an
        // untracked MAC, or AI mode for one already tracked. For example, recording AI twice for
        // one MAC logs and adds only the first time, and a later non-AI mode removes it.
        if (!mConnectedMacAddresses.contains(macAddress) && !isAiMode) {
            return;
        }
        if (mConnectedMacAddresses.contains(macAddress) && isAiMode) {
            return;
        }
        LogUtils.i("AISoundEffectHelper", "recordAISoundEffectMode mac[%s], mode[%d(%s)]",
                mac, mode, isAiMode);
        if (isAiMode) {
            mConnectedMacAddresses.add(macAddress);
        } else {
            mConnectedMacAddresses.remove(macAddress);
        }
    }
    

    private AiSoundEffectHelper() {

    }

    /**
     * The holder class defers creating the instance until getInstance first touches it, and class
     * initialization makes that creation happen once.
     */
    private static class InstanceHolder {
        private static final AiSoundEffectHelper instance = new AiSoundEffectHelper();
    }
}
