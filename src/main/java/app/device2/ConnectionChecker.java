/*
 * Answers per-MAC questions about a Bluetooth device's HFP, A2DP and SPP links and forwards
 * connect and policy requests, all through one BluetoothDeviceManager held in a field. Callers
 * reach it through the lazily created single instance from getInstance. The check methods validate
 * the MAC first, read the profile states, combine them into a boolean and log the raw values. The
 * state getters and policy setters pass straight through, adding a log line.
 */
package app.device2;

import android.bluetooth.BluetoothProfile;

import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.bluetooth.control.BluetoothDeviceManager;

public class ConnectionChecker {

    private static final String TAG = "CheckConnAndConnUtils";
    /**
     * Manager captured when the instance is built; every query and command in this class goes
     * through it.
     */
    private final BluetoothDeviceManager profile = BluetoothDeviceManager.getInstance();


    /**
     * Holder idiom: the JVM initializes this nested class on the first getInstance call, so the
     * single instance is created lazily without explicit locking.
     */
    private static class InstanceHolder {
        private static final ConnectionChecker INSTANCE_CONNECT_CHECKER = new ConnectionChecker();
    }

    public static ConnectionChecker getInstance() {
        return InstanceHolder.INSTANCE_CONNECT_CHECKER;
    }

    /**
     * True only when HFP or A2DP reports STATE_CONNECTED and SPP does not. For example, HFP
     * connected, A2DP disconnected and SPP connected yields false, because the SPP term wins. An
     * invalid MAC returns false before any state is read.
     */
    public boolean checkA2dpAndHfp(String mac) {
        if (!BluetoothUtils.checkMac(mac)) {
            LogUtils.e(TAG, "mMac is invalid parameter");
            return false;
        }
        int hfpState = profile.getHfpConnectState(mac);
        int a2dpState = profile.getA2dpConnectState(mac);
        int sppState = profile.getSppConnectState(mac);
        boolean hfpConnect = hfpState == BluetoothProfile.STATE_CONNECTED;
        boolean a2dpConnect = a2dpState == BluetoothProfile.STATE_CONNECTED;
        boolean spConnnect = sppState == BluetoothProfile.STATE_CONNECTED;
        LogUtils.d(TAG, "hfpState:" + hfpState + " a2dpState:" + a2dpState + " sppState:" + sppState);
        if ((!hfpConnect && !a2dpConnect) || spConnnect) {
            LogUtils.d(TAG, "checkA2dpAndHfp:false");
            return false;
        }
        LogUtils.d(TAG, "checkA2dpAndHfp:true");
        return true;
    }

    public int getA2dpState(String mac) {
        int state = profile.getA2dpConnectState(mac);
        LogUtils.i(TAG, "%s checkA2dpConnected: %s", BluetoothUtils.convertMac(mac), state);
        return state;
    }

    public int getHfpState(String mac) {
        int state = profile.getHfpConnectState(mac);
        LogUtils.i(TAG, "%s checkHfpConnected: %s", BluetoothUtils.convertMac(mac), state);
        return state;
    }

    /**
     * Returns false when both HFP and A2DP read as STATE_DISCONNECTED or -1. Otherwise the result
     * is whether the SPP state equals 3. The SPP state is only queried once that gate passes.
     */
    public boolean checkSppConnected(String mac) {
        if (!BluetoothUtils.checkMac(mac)) {
            LogUtils.e(TAG, "mMac is invalid parameter");
            return false;
        }
        int hfpState = profile.getHfpConnectState(mac);
        int a2dpState = profile.getA2dpConnectState(mac);
        boolean hfpDisconnect = hfpState == BluetoothProfile.STATE_DISCONNECTED
                || hfpState == -1;
        boolean a2dpDisconnect = a2dpState == BluetoothProfile.STATE_DISCONNECTED
                || a2dpState == -1;
        if (hfpDisconnect && a2dpDisconnect) {
            LogUtils.d(TAG, "checkSppConnected:false");
            return false;
        }
        boolean spConnect = profile.getSppConnectState(mac) == 3;
        LogUtils.d(TAG, "checkSppConnected:" + spConnect);
        return spConnect;
    }

    /**
     * Returns without action only when both HFP and A2DP report STATE_DISCONNECTED. Any other mix,
     * including a -1 reading, which is not treated as disconnected here, issues A2DP then HFP
     * connect requests.
     */
    public void disconnectIfIdle(String mac) {
        if (!BluetoothUtils.checkMac(mac)) {
            LogUtils.e(TAG, "mMac is invalid parameter");
            return;
        }
        int hfpState = profile.getHfpConnectState(mac);
        int a2dpState = profile.getA2dpConnectState(mac);
        boolean hfpDisconnect = hfpState == BluetoothProfile.STATE_DISCONNECTED;
        boolean a2dpDisconnect = a2dpState == BluetoothProfile.STATE_DISCONNECTED;
        if (hfpDisconnect && a2dpDisconnect) {
            return;
        }
        profile.connectA2dp(mac);
        profile.connectHfp(mac);
    }

    /**
     * Returns whatever BluetoothDeviceManager.isA2dpConnectionAllowed reports for this MAC.
     */
    public boolean isA2dpConnectionAllowed(String mac) {
        return profile.isA2dpConnectionAllowed(mac);
    }

    /**
     * Returns whatever BluetoothDeviceManager.isHfpConnectionAllowed reports for this MAC.
     */
    public boolean isHfpConnectionAllowed(String mac) {
        return profile.isHfpConnectionAllowed(mac);
    }

    /**
     * Forwards the boolean to the manager's A2DP policy setter and logs the MAC through
     * convertMac.
     */
    public void setA2dpConnectState(String mac, boolean state) {
        profile.setDeviceA2dpConnectPolicy(mac, state);
        LogUtils.i(TAG, "%s setDeviceA2dpConnectState: %s", BluetoothUtils.convertMac(mac), state);
    }

    public void setHfpConnectState(String mac, boolean state) {
        profile.setDeviceHfpConnectPolicy(mac, state);
        LogUtils.i(TAG, "%s setDeviceHfpConnectState: %s", BluetoothUtils.convertMac(mac), state);
    }

}
