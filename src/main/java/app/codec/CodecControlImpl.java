/*
 * Implements CodecControl by sending mac-keyed Bundle requests to AamSdkManager and reading typed
 * fields from the replies. Queries pass byte 5, sometimes with a subMethod byte. Setting a codec
 * passes byte 6 through a synchronous call, falling back to a message that expects no reply.
 * getCodecType is the only method that calls setOptimized, and it falls back to
 * BluetoothCodecUtils when the reply omits the codec type.
 */
package app.codec;

import android.os.Bundle;

import com.huawei.audiodevicekit.utils.LogUtils;

import app.aam.AamSdkManager;

/**
 * AAM control connection.
 */
public class CodecControlImpl extends CodecControl {

    private static final String TAG = "a";

    @Override
    public int getCodecType(String mac) {
        Bundle bundle = new Bundle();
        bundle.putString("mac", mac);
        Bundle reply = AamSdkManager.getInstance().sendRequest((byte) 5, bundle);

        boolean isSupport = reply.getBoolean("isSupport");
        boolean isOpen = reply.getBoolean("isOpen");
        int code = reply.getInt("code");
        int codecType = reply.getInt("codecType", -1);

        LogUtils.d(TAG, "isSupport:" + isSupport + ",isOpen" + isOpen + ",code:" + code);
        // An empty reply or any non-zero code gives -1; the values logged above are read first and
        // default to false or 0 when absent.
        if (reply.isEmpty() || code != 0) {
            return -1;
        }
        // A successful reply without codecType (default -1) falls back to the platform A2DP
        // config, which itself yields -1 when unreadable. For example, a reply holding only code 0
        // returns BluetoothCodecUtils.getCodecType(mac).
        if (codecType == -1) {
            codecType = BluetoothCodecUtils.getCodecType(mac);
        }
        // Reached only after a successful reply.
        setOptimized(true);
        return codecType;
    }

    @Override
    public int[] getAamState(String mac) {
        Bundle bundle = new Bundle();
        bundle.putString("mac", mac);
        bundle.putByte("subMethod", (byte) 1);
        bundle = AamSdkManager.getInstance().sendRequest((byte) 5, bundle);
        // Always two entries, the result value and isSupport read as an int; a missing key leaves
        // 0.
        int[] result = new int[2];
        try {
            result[0] = bundle.getInt("result");
            result[1] = bundle.getInt("isSupport");
        } catch (ClassCastException e) {
            LogUtils.d(TAG, "old aam class cast exception");
        }
        return result;
    }

    @Override
    public void resetAam(String mac) {
        Bundle bundle = new Bundle();
        bundle.putString("mac",mac);
        bundle.putByte("subMethod", (byte) 2);
        // The reply is ignored.
        AamSdkManager.getInstance().sendRequest((byte) 5, bundle);
    }

    @Override
    public boolean isSupported(String mac) {
        Bundle bundle = new Bundle();
        bundle.putString("mac", mac);
        Bundle bundlet = AamSdkManager.getInstance().sendRequest((byte) 5, bundle);
        // False when the reply lacks isSupport.
        return bundlet.getBoolean("isSupport");
    }

    @Override
    public int setCodecType(String mac, boolean setValue, int setCodec) {
        Bundle presetCodecBundle = new Bundle();
        presetCodecBundle.putString("mac", mac);
        presetCodecBundle.putBoolean("setValue", setValue);
        presetCodecBundle.putInt("setCodec", setCodec);
        Bundle reply = AamSdkManager.getInstance().requestSync((byte) 6, presetCodecBundle);
        // Success needs a non-null reply with code 0; a missing codecType then still gives -1.
        if (reply != null && reply.getInt("code") == 0) {
            return reply.getInt("codecType", -1);
        } else {
            // Otherwise the same bundle is sent again without waiting for a reply and -1 is
            // returned, so -1 does not show whether the change was applied.
            AamSdkManager.getInstance().sendMessage((byte) 6, presetCodecBundle);
            return -1;
        }
    }
}
