/*
 * Turns codec status broadcasts into listener callbacks. One process-wide instance owns a
 * CodecReceiver whose bundles go to dispatchCodecConfig. That method extracts the device, parses
 * the codec status into a CodecConfig and notifies every registered listener. Listeners are keyed
 * by string and may be added or removed at any time, while start and stop register and unregister
 * the receiver.
 */
package app.codec;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import com.google.gson.JsonSyntaxException;
import com.huawei.audiodevicekit.fentavia.core.torbenix.bean.CodecConfig;
import com.huawei.audiodevicekit.fentavia.core.torbenix.bean.CodecConfigData;
import com.huawei.audiodevicekit.fentavia.core.torbenix.utils.CodecReceiver;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.kitutils.utils.GsonUtils;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 编解码变化广播接收.同时支持多监听器.
 */
public class CodecConfigReceiver {
    private final CodecReceiver receiver;

    /**
     * ConcurrentHashMap rejects a null key or listener with NullPointerException, and it lets
     * dispatch iterate while other threads change the map.
     */
    private final ConcurrentHashMap<String, CodecListener> listeners = new ConcurrentHashMap<>();

    public static CodecConfigReceiver getInstance() {
        // The holder class is initialised on first access, so the receiver is built lazily and
        // only once.
        return InstanceHolder.INSTANCE;
    }

    /**
     * 广播接收成功回调分发.
     */
    private void dispatchCodecConfig(Bundle extras) {
        if (extras == null) {
            return;
        }
        // The device's toString is used as the mac; with no device, the empty string is passed on
        // to listeners.
        Parcelable parcelable = extras.getParcelable("android.bluetooth.device.extra.DEVICE");
        String mac = "";
        if (parcelable != null) {
            mac = parcelable.toString();
        }

        String codecConfig = "";
        CodecConfigData codecConfigData = null;
        Parcelable codecStatusParcelable = extras.getParcelable("android.bluetooth.extra.CODEC_STATUS");
        if (codecStatusParcelable != null) {
            codecConfig = codecStatusParcelable.toString();
            try {
                // The codec status text is parsed as JSON into CodecConfigData; a syntax error is
                // logged and the broadcast is dropped below.
                codecConfigData = GsonUtils.jsonToObj(codecConfig, CodecConfigData.class);
            } catch (JsonSyntaxException e) {
                LogUtils.e("HdCodecReceiveManager", "receiveCodecConfig codecConfigData parse JsonSyntaxException");
            }
        }

        // Events without parsed data, or without a codec config, reach no listener.
        if (codecConfigData == null) {
            return;
        }
        CodecConfig codecConfig1 = codecConfigData.getCodecConfig();
        if (codecConfig1 == null) {
            return;
        }
        LogUtils.i("HdCodecReceiveManager", "receiveCodecConfig codecConfigData parse -> %s %s", BluetoothUtils.convertMac(mac), codecConfig1.toString());
        // Every listener receives the same CodecConfig instance.
        for (CodecListener codecListener : listeners.values()) {
            if (codecListener == null) {
                continue;
            }
            codecListener.onCodecConfigChanged(mac, codecConfig1);
        }
    }

    /**
     * Putting an existing key replaces that key's listener.
     */
    public void addListener(String key, CodecListener listener) {
        listeners.put(key, listener);
    }

    public void stop() {
        receiver.unregister();
    }

    public void start() {
        receiver.register();
    }

    public void removeListener(String key) {
        listeners.remove(key);
    }

    private CodecConfigReceiver() {
        Context context = ContextUtils.getContext();

        // The context comes from ContextUtils, and each received bundle is routed to
        // dispatchCodecConfig.
        receiver = new CodecReceiver(context,
            bundle -> dispatchCodecConfig(bundle));
    }

    private static class InstanceHolder {
        static CodecConfigReceiver INSTANCE = new CodecConfigReceiver();
    }

    /**
     * 回调接口.
     */
    public interface CodecListener {
        void onCodecConfigChanged(String address, CodecConfig codecConfig);
    }
}
