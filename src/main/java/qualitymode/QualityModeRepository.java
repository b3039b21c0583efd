/*
 * Decides whether a Bluetooth audio device gets the high-quality sound page and whether that mode
 * is on, and reports both through CodecChangeListener.onCodecStateChanged. queryHdSupport picks
 * one of three sources. It sends a synchronous request when the AamSdkManager client is connected.
 * Otherwise it runs a local codec check when the SystemUtils device check passes or the product id
 * matches, and in every other case it sends a command to the device. The last two sources go
 * through adjustSupportByProduct and onQualitySupportResult, which may also read the live A2DP
 * codec by reflection. The queried flag is set only on the AamSdkManager path; it makes
 * setHdSoundState send a message instead of writing an A2DP codec preference, and makes receiver
 * events skip re-querying.
 */
package qualitymode;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;

import app.aam.AamSdkManager;
import app.activity.SystemUtils;
import app.bluetooth.control.BluetoothDeviceManager;
import app.bluetooth.control.MbbCommand;
import app.codec.BluetoothCodecUtils;
import app.codec.CodecChangeListener;

import com.huawei.audiodevicekit.brabevia.layer.data.entity.IResultListener;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.qualitymode.codec.QualityModeReceiver;
import com.huawei.audiodevicekit.storage.db.room.table.DeviceMessage;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;
import com.huawei.audiodevicekit.utils.LogUtils;

import datasend.ProtocolCommands;
import datasend.SendMode;

import device.ability.DeviceAbilityManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import common.ResultCallback;

/**
 * 品质模式获取高清支持能力
 *
 */
@SuppressLint("DiscouragedPrivateApi")
public class QualityModeRepository implements QualityModeContract {
    /**
     * Parallel codec tables indexed by setHdSoundState: index 0 is used when turning the mode on
     * and index 1 when turning it off, and the same index is passed as codecSpecific1.
     */
    private static final int[] sampleRateCodes = new int[]{8, 2, 1};

    private static final int[] bitsPerSampleCodes = new int[]{2, 2, 1};

    private static final int[] codecTypes = new int[]{8, 8, 1};

    /**
     * Receives every result; its three flags are, in order, whether the quality page is shown,
     * whether high quality is supported, and whether it is on.
     */
    private final CodecChangeListener view;

    /**
     * Last MAC accepted by queryHdSupport, reused by onReceiverEvent to query again.
     */
    private String currentMac;

    private QualityModeReceiver qualityModeReceiver;

    /**
     * 是否已经访问过设备是否可用高清
     */
    private boolean queried = false;

    /**
     * Registered under the class-name tag in the constructor; removeListener() removes it by that
     * tag rather than by this reference.
     */
    private final AamSdkManager.MessageListener messageListener;

    /**
     * Instantiates a new quality mode repository.
     *
     * @param codecListener listener api
     */
    public QualityModeRepository(CodecChangeListener codecListener) {
        view = codecListener;
        messageListener = this::onBundleEvent;
        // Registration happens at construction, so key-6 bundles can reach the view before
        // register() is called.
        AamSdkManager.getInstance().addMessageListener("QualityModeRepository", messageListener);
    }

    private void querySupportHdCodec(String mac) {
        // Asks the device itself. Support counts only when the parsed value is exactly 1. On
        // failure the view is told that the page is not supported.
        MbbCommand.getInstance().sendCommandInternal(mac, ProtocolCommands.emptyQueryPayloadV(), 3000, new IResultListener() {
            @Override
            public void onSuccess(byte[] result) {
                boolean isSupportHdCodec = ProtocolCommands.parseDeviceVisibleResult(result, true).getHdSupport() == 1;
                // Goes through checkDeviceHdSupport so the product-specific adjustment and the
                // codec-state read apply here as on the local path.
                checkDeviceHdSupport(isSupportHdCodec, mac);
            }

            @Override
            public void onFailed(int err) {
                LogUtils.e("QualityModeRepository", "querySupportHDCodec onFailed result = %s", String.valueOf(err));
                view.onCodecStateChanged(false, false, false);
            }
        }, SendMode.WITH_TYPE);
    }

    /**
     * Reads codecSpecific1 of the current A2DP codec config for mac through
     * BluetoothA2dp.getCodecStatus and BluetoothCodecStatus.getCodecConfig. Returns -1 when the
     * profile is absent, the MAC fails checkMac, any step yields null, or one of the four caught
     * reflection exceptions is thrown. setHdSoundState writes 0 here for on and 1 for off.
     */
    @SuppressLint("PrivateApi")
    private long getCodecSpecific1(String mac) {
        try {
            if (BluetoothDeviceManager.getInstance().getA2dpProfile() == null || !BluetoothUtils.checkMac(mac)) {
                LogUtils.d("QualityModeRepository", "bluetootha2dp or mac is null ");
                return -1;
            }
            Class<?> bluetootha2dp = Class.forName("android.bluetooth.BluetoothA2dp");
            Class<?> codecStatus = Class.forName("android.bluetooth.BluetoothCodecStatus");
            Method getCodecStatus =
                bluetootha2dp.getDeclaredMethod("getCodecStatus", BluetoothDevice.class);
            Method getCodecConfig = codecStatus.getDeclaredMethod("getCodecConfig");

            Object[] paramsArray = new Object[1];
            paramsArray[0] = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);

            Object bluetoothCodecStatus =
                getCodecStatus.invoke(BluetoothDeviceManager.getInstance().getA2dpProfile(), paramsArray);
            if (bluetoothCodecStatus == null) {
                return -1;
            }

            Object bluetoothCodecConfigs = getCodecConfig.invoke(bluetoothCodecStatus);
            if (bluetoothCodecConfigs == null) {
                return -1;
            }
            Class<?> bluetoothCodecConfig =
                Class.forName("android.bluetooth.BluetoothCodecConfig");
            Method getCodecSpecific1 =
                bluetoothCodecConfig.getDeclaredMethod("getCodecSpecific1");
            Object bluetoothCodecSpecific1configs = getCodecSpecific1.invoke(bluetoothCodecConfigs);
            if (bluetoothCodecSpecific1configs == null) {
                return -1;
            }
            LogUtils.d("QualityModeRepository", "sound" + bluetoothCodecStatus + "===" + bluetoothCodecSpecific1configs);
            // The config value is turned into a long through its string form.
            return StringUtils.toLong(bluetoothCodecSpecific1configs.toString());
        } catch (InvocationTargetException exception) {
            LogUtils.e("QualityModeRepository", "getCodecSpecific InvocationTargetException");
        } catch (NoSuchMethodException exception) {
            LogUtils.e("QualityModeRepository", "getCodecSpecific NoSuchMethodException");
        } catch (IllegalAccessException exception) {
            LogUtils.e("QualityModeRepository", "getCodecSpecific IllegalAccessException");
        } catch (ClassNotFoundException exception) {
            LogUtils.e("QualityModeRepository", "getCodecSpecific ClassNotFoundException");
        }
        return -1;
    }

    /**
     * Asks the A2DP profile to prefer a new codec config for mac, built with the nine-argument
     * BluetoothCodecConfig constructor. Its arguments are codec type, priority, sample rate, bits
     * per sample and channel mode, then four codecSpecific longs, of which only the first is set.
     * Does nothing when the A2DP profile is null. Each listed reflection failure is logged and
     * swallowed, so callers get no signal that the preference was not applied.
     */
    @SuppressLint("PrivateApi")
    private void setCodecConfig(String mac, int sampleRate, int bitsPerSample, int codecSpecific1,
        int codecType) {
        try {
            if (BluetoothDeviceManager.getInstance().getA2dpProfile() != null) {
                Class<?> bluetootha2dp = Class.forName("android.bluetooth.BluetoothA2dp");
                Class<?> bluetoothCodecconfig =
                    Class.forName("android.bluetooth.BluetoothCodecConfig");

                Method setCodecConfigPreference = bluetootha2dp.getDeclaredMethod("setCodecConfigPreference",
                    BluetoothDevice.class, bluetoothCodecconfig);
                Constructor<?> bluetoothCodecConfigConstructor =
                    bluetoothCodecconfig.getConstructor(int.class, int.class, int.class,
                        int.class, int.class, long.class, long.class, long.class, long.class);

                setCodecConfigPreference.setAccessible(true);
                Field reflectPriority =
                    bluetoothCodecconfig.getDeclaredField("CODEC_PRIORITY_HIGHEST");
                // The field is static, so the argument to get is ignored and the value comes from
                // the class; the built config thus carries CODEC_PRIORITY_HIGHEST.
                Object object = reflectPriority.get(bluetoothCodecconfig);
                int codecPriority = (int) object;

                Object[] paramsArray = new Object[2];
                BluetoothDevice remoteDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
                paramsArray[0] = remoteDevice;

                // Channel mode is the same for the on and off configs; only the table values and
                // codecSpecific1 differ between them.
                int channelMode = 2;
                LogUtils.i("QualityModeRepository", "sound params: "
                    + " codecType: %s bitsPerSample: %s sampleRate: %s", codecType, bitsPerSample, sampleRate);
                paramsArray[1] = bluetoothCodecConfigConstructor.newInstance(codecType,
                    codecPriority,
                    sampleRate,
                    bitsPerSample, channelMode, (long) codecSpecific1,
                    (long) 0, (long) 0, (long) 0);
                setCodecConfigPreference.invoke(BluetoothDeviceManager.getInstance().getA2dpProfile(), paramsArray);
            }
        } catch (InstantiationException exception) {
            LogUtils.e("QualityModeRepository", "setDecodeConfig InstantiationException");
        } catch (InvocationTargetException exception) {
            LogUtils.e("QualityModeRepository", "setDecodeConfig InvocationTargetException");
        } catch (NoSuchMethodException exception) {
            LogUtils.e("QualityModeRepository", "setDecodeConfig NoSuchMethodException");
        } catch (IllegalAccessException exception) {
            LogUtils.e("QualityModeRepository", "setDecodeConfig IllegalAccessException");
        } catch (NoSuchFieldException exception) {
            LogUtils.e("QualityModeRepository", "setDecodeConfig NoSuchFieldException");
        } catch (ClassNotFoundException exception) {
            LogUtils.e("QualityModeRepository", "setDecodeConfig ClassNotFoundException");
        }
    }

    /**
     * Same reflective path as getCodecSpecific1 but returns the config's codec type. -1 covers a
     * missing profile, a bad MAC, a null status or config, a non-Integer result and any caught
     * reflection error.
     */
    @SuppressLint("PrivateApi")
    private int getCodecType(String mac) {
        try {
            if (BluetoothDeviceManager.getInstance().getA2dpProfile() == null || !BluetoothUtils.checkMac(mac)) {
                LogUtils.d("QualityModeRepository", "bluetootha2dp or mac is null");
                return -1;
            }
            Class<?> bluetootha2dp = Class.forName("android.bluetooth.BluetoothA2dp");
            Class<?> codecStatus = Class.forName("android.bluetooth.BluetoothCodecStatus");
            Method getCodecStatus =
                bluetootha2dp.getDeclaredMethod("getCodecStatus", BluetoothDevice.class);
            Method getCodecConfig = codecStatus.getDeclaredMethod("getCodecConfig");
            Object[] paramsArray = new Object[1];
            paramsArray[0] = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
            Object bluetoothCodecStatus =
                getCodecStatus.invoke(BluetoothDeviceManager.getInstance().getA2dpProfile(), paramsArray);
            if (bluetoothCodecStatus == null) {
                return -1;
            }

            Object bluetoothCodecConfigs = getCodecConfig.invoke(bluetoothCodecStatus);
            if (bluetoothCodecConfigs == null) {
                return -1;
            }
            Class<?> bluetoothCodecConfig =
                Class.forName("android.bluetooth.BluetoothCodecConfig");
            Method getCodecType =
                bluetoothCodecConfig.getDeclaredMethod("getCodecType");
            Object bluetoothCodectypeconfig = getCodecType.invoke(bluetoothCodecConfigs);
            LogUtils.d("QualityModeRepository", "sound" + bluetoothCodecStatus);

            if (bluetoothCodectypeconfig instanceof Integer) {
                return (int) bluetoothCodectypeconfig;
            }
        } catch (InvocationTargetException exception) {
            LogUtils.e("QualityModeRepository", "getCodecType InvocationTargetException");
        } catch (NoSuchMethodException exception) {
            LogUtils.e("QualityModeRepository", "getCodecType NoSuchMethodException");
        } catch (IllegalAccessException exception) {
            LogUtils.e("QualityModeRepository", "getCodecType IllegalAccessException");
        } catch (ClassNotFoundException exception) {
            LogUtils.e("QualityModeRepository", "getCodecType ClassNotFoundException");
        }
        return -1;
    }

    /**
     * Maps the live codec to a state, of which the caller treats only 0 as on. Types 0 and 1
     * always give 1. For types 8 and 10 the state follows codecSpecific1: type 8 with
     * codecSpecific1 0 gives 0, while a value other than 0 or 1, including the -1 error value,
     * gives -1. All other types, including the -1 error type, give -1.
     */
    private int resolveCodecState(String mac) {
        int codecType = getCodecType(mac);
        long codecSpecific1 = getCodecSpecific1(mac);
        if (codecType == 1 || codecType == 0) {
            LogUtils.d("QualityModeRepository", "inAAC and SBC");
            return 1;
        } else if (codecType == 8 || codecType == 10) {
            LogUtils.d("QualityModeRepository", "inL2HC");
            if (codecSpecific1 == 1) {
                return 1;
            }
            if (codecSpecific1 == 0) {
                return 0;
            }
        } else {
            return -1;
        }
        return -1;
    }

    /**
     * Stores the ability as 1 when high quality is supported and 2 otherwise, whatever the page
     * flag. When the page is supported but high quality is not, the codec is not read and the
     * state is reported off. For example, support true with resolveCodecState returning 0 reports
     * (true, true, true).
     */
    private void onQualitySupportResult(String mac, boolean isSupportHighQuality,
        boolean isQualityPageSupport) {
        LogUtils.i("QualityModeRepository", "isQualityPageSupport = %s", isQualityPageSupport);
        DeviceAbilityManager.getInstance().updateAbilityAsync(mac,
            "qualitymode", isSupportHighQuality ? 1 : 2);

        if (!isQualityPageSupport) {
            view.onCodecStateChanged(false, false, false);
            return;
        }
        int codecState = isSupportHighQuality ? resolveCodecState(mac) : -1;
        view.onCodecStateChanged(true, isSupportHighQuality, codecState == 0);
    }

    /**
     * Handles key-6 messages from the AamSdkManager client, the key setHdSoundState also sends on.
     * The on flag is true when code is 0 and newValue is true, or when code is non-zero and
     * newValue is false; code 1 with newValue true reports off. The page and support flags are
     * always true here, and other keys are ignored.
     */
    private void onBundleEvent(byte key, Bundle bundle) {
        if (key == 6) {
            int code = bundle.getInt("code");
            boolean result = bundle.getBoolean("newValue");
            LogUtils.d("QualityModeRepository", "code:" + code + ",result" + result);
            view.onCodecStateChanged(true, true, (code == 0) == result);
        }
    }

    private void onReceiverEvent() {
        // Re-runs the query with the last MAC only until the AamSdkManager path has succeeded
        // once.
        if (!queried) {
            queryHdSupport(currentMac);
        }
    }

    /**
     * Join point for the local and device-command paths. The raw support value becomes the
     * high-quality flag, while the product-adjusted value from the callback becomes the page flag.
     */
    private void checkDeviceHdSupport(boolean isSupport, String mac) {
        LogUtils.i("QualityModeRepository", "isSupportHDCodec = %s", isSupport);
        adjustSupportByProduct(mac, isSupport, result -> onQualitySupportResult(mac, isSupport, result));
    }

    /**
     * Returns its answer through the callback only, and does nothing when callback is null. The
     * value passes unchanged when the stored device has no product id or a different id. Only the
     * one special-cased id is ANDed with BluetoothCodecUtils.supportsSelectableHighQuality, so
     * false always stays false.
     */
    @SuppressLint("PrivateApi")
    public void adjustSupportByProduct(String mac, boolean isSupportHD, ResultCallback callback) {
        if (callback == null) {
            return;
        }
        String productId = null;
        DeviceMessage deviceInfo = DBDataHelper.getDbDeviceMessageDaoManager().queryDevice(mac);
        if (deviceInfo != null && !TextUtils.isEmpty(deviceInfo.getProductId())) {
            productId = deviceInfo.getProductId();
        }
        if (TextUtils.isEmpty(productId)) {
            callback.onResult(isSupportHD);
            return;
        }
        final String productZA06 = "ZA06";
        if (TextUtils.equals(productId, productZA06)) {
            isSupportHD = isSupportHD && BluetoothCodecUtils.supportsSelectableHighQuality(mac);
            callback.onResult(isSupportHD);
            return;
        }
        callback.onResult(isSupportHD);
    }

    @Override
    public void register(Context context) {
        // Must run with a non-null context before removeListener(), which unregisters the receiver
        // created here.
        if (context != null) {
            qualityModeReceiver = new QualityModeReceiver(context);
            qualityModeReceiver.setListener(this::onReceiverEvent);
            qualityModeReceiver.register();
        }
    }

    @Override
    public void setHdSoundState(String mac, boolean isOn) {
        // Invalid MACs are dropped with only a log line.
        if (!BluetoothUtils.checkMac(mac)) {
            LogUtils.d("QualityModeRepository", "mac is error !!!");
            return;
        }
        LogUtils.d("QualityModeRepository", "setHdSoundState:" + queried);
        // After a successful AamSdkManager query the change goes to that client as a key-6
        // message, whose answer arrives through onBundleEvent. Otherwise an A2DP preference is
        // written directly and the view is not notified. For example, isOn true uses index 0:
        // sample rate code 8, bits code 2, codecSpecific1 0 and codec type 8.
        if (queried) {
            Bundle args = new Bundle();
            args.putString("mac", mac);
            args.putBoolean("setValue", isOn);
            AamSdkManager.getInstance().sendMessage((byte) 6, args);
        } else {
            int index = isOn ? 0 : 1;
            setCodecConfig(mac, sampleRateCodes[index], bitsPerSampleCodes[index], index, codecTypes[index]);
        }
    }

    @Override
    public void removeListener() {
        AamSdkManager.getInstance().removeMessageListener("QualityModeRepository");
        qualityModeReceiver.unregister();
    }

    @Override
    public void queryHdSupport(String mac) {
        // An invalid MAC reports all three flags false and leaves currentMac unchanged.
        if (!BluetoothUtils.checkMac(mac)) {
            view.onCodecStateChanged(false, false, false);
            return;
        }
        this.currentMac = mac;
        // This branch waits for the reply and is the only place that sets queried.
        if (AamSdkManager.getInstance().isClientConnected()) {
            Bundle args = new Bundle();
            args.putString("mac", mac);
            BaseBundle reply =
                AamSdkManager.getInstance().sendRequest((byte) 5, args);
            boolean isHdSupportWithAam = reply.getBoolean("isSupport");
            // The default -1 stands for an absent key, and then the page flag falls back to
            // isSupport. Otherwise only 1 enables the page: hqPageSupport 0 with isSupport true
            // reports page off but support on.
            int pageSupportState = reply.getInt("hqPageSupport", -1);
            boolean isHdSupport;
            if (pageSupportState < 0) {
                isHdSupport = isHdSupportWithAam;
            } else {
                isHdSupport = (pageSupportState == 1);
            }
            boolean isOn = reply.getBoolean("isOpen");
            LogUtils.d("QualityModeRepository", "hqPageSupport:" + isHdSupport
                + ", isHdSupport:" + isHdSupportWithAam + ", isOpen:" + isOn);
            queried = true;
            DeviceAbilityManager.getInstance().updateAbilityAsync(mac,
                "qualitymode", isHdSupport ? 1 : 2);
            view.onCodecStateChanged(isHdSupport, isHdSupportWithAam, isOn);
            return;
        }
        final String productZA06 = "ZA06";
        // Both the local check here and the device command below end in checkDeviceHdSupport.
        if (SystemUtils.isHuaweiDevice()
            || TextUtils.equals(getCurrentDeviceProductId(), productZA06)) {
            boolean isSupportHD = BluetoothCodecUtils.supportsLocalHighQuality(mac);
            checkDeviceHdSupport(isSupportHD, mac);
            return;
        }
        LogUtils.i("QualityModeRepository","querySupportHDCodec");
        querySupportHdCodec(mac);
    }
}
