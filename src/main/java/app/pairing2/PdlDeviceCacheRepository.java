/*
 * Caches a device's list of DeviceState2 entries in the paired-device database, keyed by the
 * Bluetooth mac. Saving and loading both run on the shared executor; a load converts the rows back
 * and posts the list to the UI thread for the callback. Only the name and level survive the round
 * trip, mapped to the row's device name and type.
 */
package app.pairing2;

import android.text.TextUtils;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceState2;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.storage.db.room.table.DbPairedDeviceInfo;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.SharedInstanceHolder;

import java.util.ArrayList;
import java.util.List;

import com.huawei.audiodevicekit.utils.ThreadUtils;

public class PdlDeviceCacheRepository implements PdlDeviceCachePresenter {
    private CacheListCallback callback;

    public PdlDeviceCacheRepository(CacheListCallback callback) {
        this.callback = callback;
    }

    /**
     * Replaces the rows stored for btMac with the converted list; the raw List is passed on as
     * DeviceState2 entries.
     */
    private void saveToDb(List list, String btMac) {
        List<DbPairedDeviceInfo> dbList = toDbInfoList(list);
        DBDataHelper.getDbPairedDeviceManager().insertOrReplaceDeviceList(dbList, btMac);
    }

    /**
     * A null list gives an empty list. Entries with an empty name are dropped, so the names [A,
     * "", B] store two rows.
     */
    private List<DbPairedDeviceInfo> toDbInfoList(List<DeviceState2> deviceList) {
        List<DbPairedDeviceInfo> dbList = new ArrayList<>();
        if (deviceList == null) {
            return dbList;
        }

        for (int i = 0, count = deviceList.size(); i < count; i++) {
            DeviceState2 deviceInfo = deviceList.get(i);

            if (!TextUtils.isEmpty(deviceInfo.getName())) {
                DbPairedDeviceInfo dbInfo = new DbPairedDeviceInfo();
                dbInfo.setPdlDeviceName(deviceInfo.getName());
                dbInfo.setPdlDeviceType(deviceInfo.getLevel());
                dbList.add(dbInfo);
            }
        }

        return dbList;
    }

    /**
     * Builds fresh DeviceState2 objects from the rows. A null list gives an empty list, and unlike
     * the save path no row is filtered out.
     */
    private ArrayList<DeviceState2> toDeviceInfoList(List<DbPairedDeviceInfo> dbList) {
        ArrayList<DeviceState2> deviceList = new ArrayList<>();
        if (dbList == null) {
            return deviceList;
        }

        for (int i = 0, count = dbList.size(); i < count; i++) {
            DbPairedDeviceInfo dbInfo = dbList.get(i);
            DeviceState2 deviceInfo = new DeviceState2();
            deviceInfo.setName(dbInfo.getPdlDeviceName());
            deviceInfo.setLevel(dbInfo.getPdlDeviceType());
            deviceList.add(deviceInfo);
        }

        return deviceList;
    }

    private void notifyListLoaded(ArrayList list) {
        callback.onCacheListLoaded(list);
    }

    /**
     * Runs on the executor: the database read happens here, and only the callback is moved to the
     * UI thread.
     */
    private void loadFromDb(String btMac) {
        ArrayList<DeviceState2> deviceList =
                toDeviceInfoList(DBDataHelper.getDbPairedDeviceManager().findDeviceListByMac(btMac));
        final PdlDeviceCacheRepository self = this;
        ThreadUtils.runOnUiThread(() -> self.notifyListLoaded(deviceList));
    }

    @Override
    public void queryCacheList(String mac) {
        LogUtils.i("PdlDeviceCacheRepository", "queryCacheList()");

        // With no callback there is no work at all, not even the database read.
        if (callback == null) {
            return;
        }

        // An invalid mac is answered at once on the calling thread with an empty list, while a
        // valid one is answered later on the UI thread.
        if (!BluetoothUtils.checkMac(mac)) {
            ArrayList<DeviceState2> deviceList = new ArrayList<DeviceState2>();
            callback.onCacheListLoaded(deviceList);
            return;
        }

        final PdlDeviceCacheRepository self = this;
        SharedInstanceHolder.getInstance().execute(() -> self.loadFromDb(mac));
    }

    @Override
    public void savePdlDeviceList(String btMac, List<DeviceState2> pdlDeviceList) {
        LogUtils.i("PdlDeviceCacheRepository", "savePdlDeviceList()");

        final PdlDeviceCacheRepository self = this;
        SharedInstanceHolder.getInstance().execute(() -> self.saveToDb(pdlDeviceList, btMac));
    }
}
