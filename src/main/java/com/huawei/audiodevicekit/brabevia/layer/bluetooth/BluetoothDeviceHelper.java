/*
 * Reads and changes settings of a Bluetooth device named by its MAC address. Each method first
 * resolves the address through BluetoothManager.getRemoteDevice, then calls BluetoothDevice,
 * profile or runtime-loaded class methods, mostly by reflection. Reflection failures are caught
 * and logged, and the method returns a fixed fallback such as an empty name, BOND_NONE, -1, 2 or
 * false instead of throwing. Metadata flags are stored as single bytes, so setMetadataFlag and
 * isMetadataTypeChecked round-trip through setRawMetadata and getMetadata. The class keeps no
 * state beyond its log tag. A nested abstract receiver turns wear-state broadcasts into
 * onWearStateChanged calls.
 */
package com.huawei.audiodevicekit.brabevia.layer.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BadParcelableException;
import android.text.TextUtils;

import app.bluetooth.control.BluetoothDeviceManager;

import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class BluetoothDeviceHelper {

    /**
     * Log tag shared by every method here, including the nested receiver.
     */
    private static final String TAG = "BluetoothDeviceHelper";

    /**
     * get name of Bluetooth device
     *
     * @param macAddress mac address
     * @return name
     */
    public static String getDeviceName(String macAddress) {
        // An address that fails checkMac yields an empty name without any device lookup.
        if (!BluetoothUtils.checkMac(macAddress)) {
            return "";
        }
        final BluetoothDevice bluetoothDevice = BluetoothManager.getInstance().getRemoteDevice(macAddress);
        String bluetoothDeviceName = "";
        if (bluetoothDevice == null) {
            return bluetoothDeviceName;
        }

        String aliasName = "";
        final Class<?> bluetoothClass = bluetoothDevice.getClass();
        try {
            // getAlias is looked up with getDeclaredMethod on the device's runtime class, so only
            // methods declared on that class are found; any reflection failure leaves aliasName
            // empty and falls through to the next source.
            final Method localMethod = bluetoothClass.getDeclaredMethod("getAlias");
            final Object object = localMethod.invoke(bluetoothDevice);

            if (object instanceof String) {
                aliasName = (String) object;
            }
        } catch (NoSuchMethodException e) {
            LogUtils.w(TAG, "NoSuchMethodException");
        } catch (IllegalAccessException e) {
            LogUtils.w(TAG, "IllegalAccessException");
        } catch (InvocationTargetException e) {
            LogUtils.w(TAG, "InvocationTargetException");
        }

        // Name sources are tried in order: the platform alias, then BluetoothDeviceManager's
        // stored alias, then getName(). The first non-empty one wins, and if all are empty the
        // result is "". Example: an empty getAlias result with a stored alias "Buds" returns
        // "Buds" without calling getName.
        if (!TextUtils.isEmpty(aliasName)) {
            LogUtils.i(TAG, "getBluetoothDeviceName from getAlias");
            bluetoothDeviceName = aliasName;
        } else {
            aliasName = BluetoothDeviceManager.getInstance().getDeviceAliasName(macAddress);
            if (!TextUtils.isEmpty(aliasName)) {
                LogUtils.i(TAG, "getAlias result is empty, getAliasName");
                bluetoothDeviceName = aliasName;
            } else {
                LogUtils.i(TAG, "getAliasName result is empty, get bluetooth name");
                final String bluetoothName = bluetoothDevice.getName();
                if (!TextUtils.isEmpty(bluetoothName)) {
                    bluetoothDeviceName = bluetoothName;
                }
            }
        }
        return bluetoothDeviceName;
    }

    /**
     * get bond state of device
     *
     * @param macAddress mac address
     * @return state
     */
    public static int getBondState(String macAddress) {
        // When getRemoteDevice returns null the result is BOND_NONE, the same value as an unpaired
        // device, so callers cannot tell the two cases apart.
        final BluetoothDevice bluetoothDevice = BluetoothManager.getInstance().getRemoteDevice(macAddress);
        int bondState = BluetoothDevice.BOND_NONE;
        if (bluetoothDevice == null) {
            return bondState;
        }

        final int status = bluetoothDevice.getBondState();
        bondState = status;

        return bondState;
    }

    /**
     * get metadata of device
     *
     * @param macAddress mac address
     * @param queryType query type
     * @return meta data object
     */
    public static Object getMetadata(String macAddress, int queryType) {
        final BluetoothDevice bluetoothDevice = BluetoothManager.getInstance().getRemoteDevice(macAddress);
        if (bluetoothDevice == null) {
            LogUtils.e(TAG, "Invalid bt device");
            // A missing device returns Boolean.FALSE, while a reflection failure returns null;
            // callers in this class only act on a byte[] result, so both read as no data.
            return Boolean.FALSE;
        }
        Object object = null;
        try {
            // getMethod finds public methods, including inherited ones; invoke boxes queryType
            // into an Integer and unboxes it to the int parameter.
            final Method method = BluetoothDevice.class.getMethod("getMetadata", new Class[] {int.class});
            object = method.invoke(bluetoothDevice, queryType);
            if (object != null) {
                LogUtils.i(TAG, "getMetaData ok");
            }
        } catch (NoSuchMethodException e) {
            LogUtils.e(TAG, "setHdRecordingState meet NoSuchMethodException", e);
        } catch (IllegalAccessException e) {
            LogUtils.e(TAG, "setHdRecordingState meet IllegalAccessException", e);
        } catch (InvocationTargetException e) {
            LogUtils.e(TAG, "setHdRecordingState meet InvocationTargetException", e);
        }
        return object;
    }

    /**
     * get phone access permission of the device
     *
     * @param macAddress mac address
     * @return value 1:allowed, 2:forbidden
     */
    public static int getPhonebookAccessPermission(String macAddress) {
        final BluetoothDevice bluetoothDevice = BluetoothManager.getInstance().getRemoteDevice(macAddress);
        if (bluetoothDevice == null) {
            LogUtils.e(TAG, "getPhonebookAccessPermission fail: Invalid bt device");
            return 2;
        }
        // 2 is both the no-device answer and the default when reflection fails or returns a
        // non-Integer, so any failure reads as forbidden.
        int phoneContactPermission = 2;
        try {
            final Method method = BluetoothDevice.class.getMethod("getPhonebookAccessPermission", new Class[0]);
            final Object object = method.invoke(bluetoothDevice);
            if (object instanceof Integer) {
                phoneContactPermission = (Integer) object;
                LogUtils.i(TAG, "%sgetAccessPermission ok: %s", BluetoothUtils.convertMac(macAddress),
                    phoneContactPermission);
            }
        } catch (NoSuchMethodException e) {
            LogUtils.e(TAG, "setHdRecordingState meet NoSuchMethodException", e);
        } catch (IllegalAccessException e) {
            LogUtils.e(TAG, "setHdRecordingState meet IllegalAccessException", e);
        } catch (InvocationTargetException e) {
            LogUtils.e(TAG, "setHdRecordingState meet InvocationTargetException", e);
        }
        return phoneContactPermission;
    }

    /**
     * Returns the int reported by getTwsSolvoRiaSupport on the class loaded by name. It returns -1
     * when the address fails checkMac, no device is found, or the class or method cannot be
     * reached.
     */
    public static int getTwsSolvoRiaSupport(String macAddress) {
        if (!BluetoothUtils.checkMac(macAddress)) {
            return -1;
        }
        final BluetoothDevice bluetoothDevice = BluetoothManager.getInstance().getRemoteDevice(macAddress);
        if (bluetoothDevice == null) {
            return -1;
        }

        int twsSolvoRiaSupport = -1;
        try {
            // The class is resolved by name at runtime; when the platform lacks it,
            // ClassNotFoundException is logged at info level and -1 is returned.
            final Class<?> cls = Class
                .forName("com.huawei.android.bluetooth.BtTwsSolvoRiaEx");
            final Method getWearEnableMethod =
                cls.getMethod("getTwsSolvoRiaSupport", new Class[]{BluetoothDevice.class});
            final Object obj = getWearEnableMethod.invoke(cls, bluetoothDevice);
            twsSolvoRiaSupport = (Integer) obj;
            LogUtils.i(TAG, "getTws ok%s", twsSolvoRiaSupport);
        } catch (ClassNotFoundException e) {
            LogUtils.i(TAG, "getTwsSolvoRiaSupport->ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            LogUtils.i(TAG, "getTwsSolvoRiaSupport->NoSuchMethodException");
        } catch (IllegalAccessException e) {
            LogUtils.i(TAG, "getTwsSolvoRiaSupport->IllegalAccessException");
        } catch (InvocationTargetException e) {
            LogUtils.i(TAG, "getTwsSolvoRiaSupport->InvocationTargetException");
        }

        return twsSolvoRiaSupport;
    }

    /**
     * 获取穿戴状态
     *
     * @param macAddress mac address
     * @return 穿戴状态，-1即未获取到
     */
    public static int getWearState(String macAddress) {
        // Always queries side 0 through getWearStateOfSide; -1 means no state was obtained.
        return getWearStateOfSide(macAddress, 0);
    }

    /**
     * Returns the Integer from getTwsWearState for the given side. It returns -1 for an invalid
     * address, a missing device, any reflection failure or a non-Integer result.
     */
    private static int getWearStateOfSide(String macAddress, int side) {
        if (!BluetoothUtils.checkMac(macAddress)) {
            LogUtils.e(TAG, "valid Bluetooth address");
            return -1;
        }

        final BluetoothDevice bluetoothDevice = BluetoothManager.getInstance().getRemoteDevice(macAddress);
        if (bluetoothDevice == null) {
            return -1;
        }
        try {
            Class<?> cls = Class
                .forName("com.huawei.android.bluetooth.BtTwsSolvoRiaEx");
            // Integer.TYPE is the primitive int class, so the lookup matches a method taking
            // (BluetoothDevice, int).
            Method wearStateMethod = cls.getMethod("getTwsWearState",
                new Class[] {BluetoothDevice.class, Integer.TYPE});
            Object obj = wearStateMethod.invoke(cls, bluetoothDevice, side);
            if (obj instanceof Integer) {
                LogUtils.i(TAG, "%s wearStateOfSide %s -> %s", BluetoothUtils.convertMac(macAddress), side, obj);
                return (Integer) obj;
            }
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException
            | InvocationTargetException e) {
            LogUtils.e(TAG, "get wearStateOfSide fail");
            return -1;
        }
        return -1;
    }

    /**
     * is bonded
     *
     * @param macAddress mac address
     * @return the status of bonding, return true if the device is bonded
     */
    public static boolean isBonded(String macAddress) {
        // Only BOND_BONDED counts as bonded; BOND_BONDING and BOND_NONE, including the no-device
        // case, give false.
        return getBondState(macAddress) == BluetoothDevice.BOND_BONDED;
    }

    /**
     * isMetadataTypeChecked
     *
     * @param macAddress macAddress
     * @param queryType queryType
     * @return isMetadataTypeChecked
     */
    public static boolean isMetadataTypeChecked(String macAddress, int queryType) {
        // True only for a non-empty byte[] whose first byte is non-zero: {1} gives true, while {0}
        // or {} gives false. A null or Boolean result from getMetadata also gives false. This
        // reads the one-byte form written by setMetadataFlag.
        boolean isChecked = false;

        Object dataObject = getMetadata(macAddress, queryType);
        if (dataObject instanceof byte[]) {
            byte[] dataValue = (byte[]) dataObject;
            if (dataValue != null && dataValue.length > 0) {
                if (dataValue[0] != 0) {
                    isChecked = true;
                }
            }
        }
        LogUtils.i(TAG, "%s isMetadataTypeChecked %s", BluetoothUtils.convertMac(macAddress), isChecked);
        return isChecked;
    }

    /**
     * isSupportAbsoluteVolume
     *
     * @param macAddress mac address
     * @return is support AbsoluteVolume
     */
    public static boolean isSupportAbsoluteVolume(String macAddress) {
        boolean isSupportAbsoluteVolume = false;
        final Object metadata = getMetadata(macAddress, 10022);
        // Any non-byte[] result, including null or the Boolean.FALSE returned for a missing
        // device, becomes null and so reports false.
        final byte[] bytesIsSupportVolume = metadata instanceof byte[] ? (byte[]) metadata : null;

        if (bytesIsSupportVolume != null) {
            if (bytesIsSupportVolume.length > 0) {
                // Support is true for any first byte other than 3: {1} gives true and {3} gives
                // false, and an empty array also gives false.
                if (bytesIsSupportVolume[0] != 3) {
                    isSupportAbsoluteVolume = true;
                }
            }
        }
        LogUtils.i(TAG, "isSupportAbsoluteVolume :%s", isSupportAbsoluteVolume);
        return isSupportAbsoluteVolume;
    }

    /**
     * Reads the profile's connection policy for the device by reflection. Any Integer at or above
     * zero counts as supported, so 100 gives true and -1 gives false. Null arguments, a reflection
     * failure or a non-Integer result give false.
     */
    public static boolean isSupportConnectionPolicy(BluetoothProfile proxy, BluetoothDevice device) {
        boolean isSupportPriority = false;
        if (proxy == null || device == null) {
            return isSupportPriority;
        }

        try {
            java.lang.reflect.Method method = proxy.getClass()
                .getMethod("getConnectionPolicy", new Class[]{BluetoothDevice.class});
            if (method != null) {
                Object object = method.invoke(proxy, device);
                LogUtils.i(TAG, "isSupportConnectionPolicy: %s", object);
                if (object instanceof Integer) {
                    isSupportPriority = ((Integer) object) >= 0;
                }
            }
        } catch (NoSuchMethodException e) {
            LogUtils.e(TAG, "Try to getConnectionPolicy failed: %s", String.valueOf(e.getMessage()));
        } catch (IllegalAccessException e) {
            LogUtils.e(TAG, "Try to getConnectionPolicy failed: %s", String.valueOf(e.getMessage()));
        } catch (InvocationTargetException e) {
            LogUtils.e(TAG, "Try to getConnectionPolicy failed: %s", String.valueOf(e.getMessage()));
        }

        return isSupportPriority;
    }

    /**
     * set alias
     *
     * @param macAddress mac address
     * @param name to set name
     * @return true if success
     */
    public static boolean setAlias(String macAddress, String name) {
        // An invalid address or a missing device returns false before any reflection is attempted.
        if (!BluetoothUtils.checkMac(macAddress)) {
            return false;
        }
        final BluetoothDevice bluetoothDevice = BluetoothManager.getInstance().getRemoteDevice(macAddress);
        if (bluetoothDevice == null) {
            return false;
        }

        Method setName;
        Object result;
        boolean isSuccess = false;
        try {
            // The lookup sees only methods declared on BluetoothDevice itself. Success is Boolean
            // true, or from Android 12 on, the status code 0 (BluetoothStatusCodes.SUCCESS).
            setName = Class.forName("android.bluetooth.BluetoothDevice").getDeclaredMethod("setAlias", String.class);
            result = setName.invoke(bluetoothDevice, name);
            if (result instanceof Boolean) {
                isSuccess = (Boolean) result;
            } else if (result instanceof Integer) {
                isSuccess = (Integer) result == 0;
            }
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException | ClassNotFoundException e) {
            LogUtils.w(TAG, "resetName fail:%s", e.getMessage());
        }
        return isSuccess;
    }

    /**
     * Writes a one-byte flag, 1 for checked and 0 otherwise, through setRawMetadata;
     * isMetadataTypeChecked reads it back by testing that byte for non-zero.
     */
    public static boolean setMetadataFlag(String macAddress, int queryType, boolean isChecked) {
        final byte[] metaDataFlag = new byte[1];
        metaDataFlag[0] = (byte) (isChecked ? 0x01 : 0x00);
        LogUtils.i(TAG, "setMetadata queryType=%s,isChecked=%s", queryType, isChecked);
        return setRawMetadata(macAddress, queryType, metaDataFlag);
    }

    /**
     * Sets the profile's connection policy by reflection: 100 when enabling and 0 when disabling,
     * the values of BluetoothProfile.CONNECTION_POLICY_ALLOWED and CONNECTION_POLICY_FORBIDDEN.
     * Only a Boolean true from the call counts as success; null arguments, a reflection failure or
     * any other result give false.
     */
    public static boolean setConnectionPolicy(BluetoothProfile proxy, BluetoothDevice device, boolean isEnable) {
        boolean isSuccess = false;
        if (proxy == null || device == null) {
            return isSuccess;
        }

        try {
            java.lang.reflect.Method method = proxy.getClass()
                .getMethod("setConnectionPolicy", new Class[] {BluetoothDevice.class, int.class});
            if (method != null) {
                Object object = method.invoke(proxy, device, isEnable ? 100 : 0);
                LogUtils.i(TAG, "setConnectionPolicy Connect a2dp isEnable: %s result: %s", isEnable, object);
                if (object instanceof Boolean) {
                    isSuccess = (boolean) object;
                }
            }
        } catch (NoSuchMethodException e) {
            LogUtils.e(TAG, "Try to set connection policy failed");
        } catch (IllegalAccessException e) {
            LogUtils.e(TAG, "Try to set connection policy failed");
        } catch (InvocationTargetException e) {
            LogUtils.e(TAG, "Try to set connection policy failed");
        }
        return isSuccess;
    }

    /**
     * Stores raw bytes under a metadata type by reflection and passes the array through as given.
     * The result is true only when setMetadata returns Boolean true.
     */
    public static boolean setRawMetadata(String macAddress, int queryType, byte[] dataFlag) {
        final BluetoothDevice bluetoothDevice = BluetoothManager.getInstance().getRemoteDevice(macAddress);
        if (bluetoothDevice == null) {
            LogUtils.e(TAG, "Invalid bt device");
            return false;
        }
        Object object;
        boolean isSuccess = false;
        try {
            // getMethod needs the exact parameter types (int, byte[]) to find setMetadata; a
            // mismatch throws NoSuchMethodException, which is logged and returns false.
            Method method = BluetoothDevice.class.getMethod("setMetadata", new Class[] {int.class, byte[].class});
            object = method.invoke(bluetoothDevice, queryType, dataFlag);
            if (object instanceof Boolean) {
                isSuccess = (Boolean) object;
            }
            LogUtils.i(TAG, "setMetaData ok%s", isSuccess);
        } catch (NoSuchMethodException e) {
            LogUtils.e(TAG, "setHdRecordingState meet NoSuchMethodException", e);
        } catch (IllegalAccessException e) {
            LogUtils.e(TAG, "setHdRecordingState meet IllegalAccessException", e);
        } catch (InvocationTargetException e) {
            LogUtils.e(TAG, "setHdRecordingState meet InvocationTargetException", e);
        }
        return isSuccess;
    }

    /**
     * set phone access permission of the device
     *
     * @param macAddress mac address
     * @param isAllowed if the phone access is allowed
     * @return success status
     */
    public static boolean setPhonebookAccessPermission(String macAddress, boolean isAllowed) {
        final BluetoothDevice bluetoothDevice = BluetoothManager.getInstance().getRemoteDevice(macAddress);
        if (bluetoothDevice == null) {
            LogUtils.e(TAG, "setPhonebookAccessPermission fail: Invalid bt device");
            return false;
        }
        boolean isSetPhoneAccess = false;
        try {
            Method method = BluetoothDevice.class.getMethod("setPhonebookAccessPermission", new Class[] {int.class});
            final Object object = method
                .invoke(bluetoothDevice, isAllowed ? 1 : 2);
            if (object instanceof Boolean) {
                isSetPhoneAccess = (boolean) object;
            }
        } catch (NoSuchMethodException e) {
            LogUtils.e(TAG, "setPhonebookAccessPermission meet NoSuchMethodException", e);
        } catch (InvocationTargetException e) {
            LogUtils.e(TAG, "setPhonebookAccessPermission meet InvocationTargetException", e);
        } catch (IllegalAccessException e) {
            LogUtils.e(TAG, "setPhonebookAccessPermission meet IllegalAccessException", e);
        }
        LogUtils.i(TAG, "setPhonebookAccessPermission ok%s", isSetPhoneAccess);
        return isSetPhoneAccess;
    }

    /**
     * Calls setTwsSolvoRiaSupport with 1 or 0. True means the reflective call completed, since its
     * return value is ignored. False covers an invalid address, a missing device or any reflection
     * failure.
     */
    public static boolean setSolvoRiaEnabled(String macAddress, boolean isEnable) {
        if (!BluetoothUtils.checkMac(macAddress)) {
            return false;
        }
        final BluetoothDevice bluetoothDevice = BluetoothManager.getInstance().getRemoteDevice(macAddress);
        if (bluetoothDevice == null) {
            return false;
        }
        try {
            final Class<?> cls = Class
                .forName("com.huawei.android.bluetooth.BtTwsSolvoRiaEx");
            Method wearMethod =
                cls.getMethod("setTwsSolvoRiaSupport", new Class[] {BluetoothDevice.class, Integer.TYPE});
            wearMethod.invoke(cls, bluetoothDevice, isEnable ? 1 : 0);
            return true;
        } catch (ClassNotFoundException e) {
            LogUtils.i(TAG, "setWearEnableToEmui->ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            LogUtils.i(TAG, "setWearEnableToEmui->NoSuchMethodException");
        } catch (IllegalAccessException e) {
            LogUtils.i(TAG, "setWearEnableToEmui->IllegalAccessException");
        } catch (InvocationTargetException e) {
            LogUtils.i(TAG, "setWearEnableToEmui->InvocationTargetException");
        }
        return false;
    }

    /**
     * 穿戴状态广播
     */
    public abstract static class WearStateReceiver extends BroadcastReceiver {
        /**
         * Subclasses implement only onWearStateChanged. This method takes the device and the int
         * extra "state" from the intent, using -1 when the extra is absent, and skips the callback
         * when the intent or device is null.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                LogUtils.w(TAG, "intent is null");
                return;
            }
            try {
                final BluetoothDevice bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (bluetoothDevice == null) {
                    LogUtils.w(TAG, "wearStateReceiver device null");
                    return;
                }
                String address = bluetoothDevice.getAddress();
                int state = intent.getIntExtra("state", -1);
                onWearStateChanged(address, state);
            } catch (BadParcelableException e) {
                // A malformed parcelable extra is logged and the broadcast is dropped, so the
                // receiver does not crash.
                LogUtils.e(TAG, "BadParcelableException try");
            }
        }

        /**
         * 穿戴状态改变
         *
         * @param macAddress 产品Mac地址
         * @param wearState 穿戴状态
         */
        public abstract void onWearStateChanged(String macAddress, int wearState);
    }
}
