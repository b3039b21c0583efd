/*
 * Syncs device records between the Bluetooth layer and the local database and starts re-pairing.
 * syncDevice resolves a device's product and model ids, corrects its name through DeviceNameUtil,
 * builds a DeviceMessage and inserts or updates it by MAC. convertToDeviceInfo maps a stored
 * record back to a DeviceInfo2. connectDevice posts prepareBonding, which disconnects the device,
 * deletes its record and removes its bond, passing bond states to an optional listener.
 */
package app.devicesync;

import android.text.TextUtils;

import com.huawei.audiodevicekit.brabevia.layer.bluetooth.BluetoothBondManager;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceInfo2;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.storage.db.room.table.DbMainHelp;
import com.huawei.audiodevicekit.storage.db.room.table.DeviceMessage;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.SharedInstanceHolder;

import app.bluetooth.control.BluetoothDeviceManager;
import app.protocol2.ModeListener;
import app.resource4.ImageLoader;

import devicemanager.config.ProductHelper;

import java.util.Objects;

public class DeviceSyncUtils {

    public static void connectDevice(String mac) {
        connectDeviceWithListener(mac, null);
    }

    /**
     * Invalid MACs are ignored; the disconnect and unbond steps run in a Runnable handed to
     * SharedInstanceHolder.post, not inline in this call.
     */
    public static void connectDeviceWithListener(String mac, ModeListener listen) {
        if (!BluetoothUtils.checkMac(mac)) {
            return;
        }
        SharedInstanceHolder.getInstance().post(new Runnable() {
            @Override
            public void run() {
                prepareBonding(mac, listen);
            }
        });
    }

    /**
     * Copies only identity, model and version fields; image paths, battery flag and creation time
     * are not carried over. A null record gives null.
     */
    public static DeviceInfo2 convertToDeviceInfo(DeviceMessage deviceMessage) {
        if (deviceMessage == null) {
            return null;
        }
        DeviceInfo2 deviceInfo = new DeviceInfo2();
        deviceInfo.setDeviceId(deviceMessage.getDevId());
        deviceInfo.setDeviceBtMac(deviceMessage.getDeviceMac());
        deviceInfo.setDeviceName(deviceMessage.getDeviceName());
        deviceInfo.setDeviceModel(deviceMessage.getDeviceModel());
        deviceInfo.setDeviceProductId(deviceMessage.getProductId());
        deviceInfo.setDeviceSubModelId(deviceMessage.getSubModelId());
        deviceInfo.setDeviceSerial(deviceMessage.getSn());
        deviceInfo.setBtVersion(deviceMessage.getBtVersion());
        deviceInfo.setDeviceSoftVersion(deviceMessage.getDeviceSoftVersion());
        deviceInfo.setDeviceVersion(deviceMessage.getDeviceVersion());
        return deviceInfo;
    }

    private static DeviceMessage buildDeviceMessage(DeviceInfo2 deviceInfo, boolean isDoubleBattery,
            boolean isHearingAidDevice, String modelId, String productId) {
        DeviceMessage deviceMessage = new DeviceMessage();
        DbMainHelp dbMainHelp = DBDataHelper.getDbMainHelpDaoManager().queryDevice(productId);
        // Without a database row, an empty string stands for the sub-product ids when the logo
        // path is resolved.
        String subProdId = dbMainHelp != null ? dbMainHelp.getSubProdIds() : "";
        String imgPath = ImageLoader.getInstance().resolveResourcePath(subProdId, productId,
                deviceInfo.getDeviceSubModelId(), "iv_device_logo.png");
        // The same resolved path is stored as both the image path and the local image path.
        deviceMessage.setImgPath(imgPath);
        deviceMessage.setLocalImgPath(imgPath);
        // Marked double battery only when both flags are true.
        deviceMessage.setDoubleBattery(isDoubleBattery && isHearingAidDevice);
        deviceMessage.setDeviceName(deviceInfo.getDeviceName());
        deviceMessage.setSn(deviceInfo.getDeviceSerial());
        deviceMessage.setModelId(modelId);
        deviceMessage.setProductId(productId);
        deviceMessage.setDevId(deviceInfo.getDeviceId());
        deviceMessage.setDeviceMac(deviceInfo.getDeviceBtMac());
        deviceMessage.setSubModelId(deviceInfo.getDeviceSubModelId());
        deviceMessage.setBtVersion(deviceInfo.getBtVersion());
        deviceMessage.setDeviceModel(deviceInfo.getDeviceModel());
        deviceMessage.setDeviceVersion(deviceInfo.getDeviceVersion());
        deviceMessage.setDeviceSoftVersion(deviceInfo.getDeviceSoftVersion());
        // Set to the current time on every sync, and the same object goes to updateDevice when a
        // record already exists.
        deviceMessage.setCreateTime(System.currentTimeMillis());
        return deviceMessage;
    }

    public static DeviceMessage syncDevice(DeviceInfo2 deviceInfo, boolean isDoubleBattery,
            boolean isHearingAidDevice, boolean isUploadCloud) {
        DeviceMessage deviceMessage;
        LogUtils.i("SyncUtils", "SyncUtils start");
        LogUtils.i("SyncUtils", "SyncUtils start isUploadCloud = %s", isUploadCloud);
        String productId;
        String modelId;
        // With isUploadCloud the ids come from the model string, for example a model ABC123456
        // gives model id 123456, whose product id is then written back into deviceInfo; models
        // shorter than six characters give null. Without it the stored product id is used and the
        // model id is looked up from it.
        if (isUploadCloud) {
            String model = deviceInfo.getDeviceModel();
            if (TextUtils.isEmpty(model) || model.length() < 6) {
                return null;
            }
            // The model id is the last six characters of the device model
            modelId = model.substring(model.length() - 6);
            productId = ProductHelper.getProductId(modelId);
            // Only a null name is filled from product data; an empty name is kept.
            if (deviceInfo.getDeviceName() == null) {
                deviceInfo.setDeviceName(ProductHelper.getDeviceName(productId));
            }
            deviceInfo.setDeviceProductId(productId);
        } else {
            productId = deviceInfo.getDeviceProductId();
            modelId = ProductHelper.getModelId(productId);
        }
        // Unknown products are neither stored nor returned; the result is null.
        if (!ProductHelper.isKnownProduct(productId)) {
            LogUtils.i("SyncUtils", "SyncUtils isSupportDevice is false productId = %s", productId);
            return null;
        }

        // Passing 2 makes the check test the device name rather than the spreading name, and it
        // runs before the message copies that name.
        DeviceNameUtil.checkDeviceName(2, deviceInfo);
        deviceMessage = buildDeviceMessage(deviceInfo, isDoubleBattery, isHearingAidDevice, modelId, productId);
        // Existence is checked by MAC, so each MAC keeps one record.
        if (DBDataHelper.getDbDeviceMessageDaoManager().queryDevice(deviceMessage.getDeviceMac()) != null) {
            DBDataHelper.getDbDeviceMessageDaoManager().updateDevice(deviceMessage);
        } else {
            DBDataHelper.getDbDeviceMessageDaoManager().insertDeviceMessage(deviceMessage);
        }
        LogUtils.i("SyncUtils", "SyncUtils end info = %s", deviceMessage.toString());
        return deviceMessage;
    }

    /**
     * Drops all three profile connections and the stored record and then removes the bond.
     * The listener may be null.
     */
    private static void prepareBonding(String mac, ModeListener listen) {
        BluetoothDeviceManager.getInstance().disconnectSpp(mac);
        BluetoothDeviceManager.getInstance().disconnectHfp(mac);
        BluetoothDeviceManager.getInstance().disconnectA2dp(mac);
        DBDataHelper.getDbDeviceMessageDaoManager().deleteDevice(mac);
        BluetoothDeviceManager.getInstance().removeBond(mac, new BluetoothBondManager.BondStateListener() {
            // Each bond state change is forwarded to the listener when one was given.
            @Override
            public void onBondStateChanged(int state) {
                LogUtils.d("SyncUtils", state + "================onBondState====");
                if (Objects.nonNull(listen)) {
                    listen.onModeChanged(state);
                }
            }
        });
    }
}
