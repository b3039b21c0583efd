/*
 * Stores the paired-device list of each headset, with both the headset MAC and each audio device
 * MAC encrypted through AddressConverter. Lookups and clears load the whole table and decrypt the
 * stored headset MACs to compare them with the plain argument. A per-call map caches decrypt
 * results by stored value. insertOrReplaceDeviceList first clears the headset's existing rows,
 * then encrypts and inserts the new list.
 */
package com.huawei.audiodevicekit.storage.db.room.manager;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.storage.db.room.base.BaseDao;
import com.huawei.audiodevicekit.storage.db.room.dao.DbPairedDeviceInfoDao;
import com.huawei.audiodevicekit.storage.db.room.table.DbPairedDeviceInfo;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import security.AddressConverter;

/**
 * 蓝牙配对设备数据管理器
 */
public class DbPairedDeviceManager extends BaseDao<DbPairedDeviceInfo> {
    private static final String TAG = DbPairedDeviceManager.class.getSimpleName();

    private DbPairedDeviceInfoDao dao;

    /**
     * 构造
     *
     * @param context context
     */
    public DbPairedDeviceManager(Context context) {
        super(context);
        dao = mDatabase.dbPairedDeviceInfoDao();
    }

    /**
     * 查询该设备mac的蓝牙配对设备列表并删除对应数据
     *
     * @param headsetMac mac
     */
    public void clearCacheList(String headsetMac) {
        LogUtils.d(TAG, "clearCacheList");
        // 判断参数是否是合法的物理地址
        if (!BluetoothUtils.checkMac(headsetMac)) {
            return;
        }
        List<DbPairedDeviceInfo> list = dao.queryAllInfo();
        Map<String, String> cacheMap = new HashMap<>();
        for (DbPairedDeviceInfo info : list) {
            // The cache is keyed by the stored encrypted string, so rows sharing a headset are
            // decrypted once; an empty decrypt result is not reused and is decrypted again.
            String originHeadsetMac = cacheMap.get(info.getHeadsetMac());
            if (TextUtils.isEmpty(originHeadsetMac)) {
                originHeadsetMac = AddressConverter.decrypt(info.getHeadsetMac());
                cacheMap.put(info.getHeadsetMac(), originHeadsetMac);
            }
            if (TextUtils.equals(originHeadsetMac, headsetMac)) {
                // Deletes by the stored encrypted value, which removes every row carrying that
                // value, not just this one.
                dao.deleteByMac(info.getHeadsetMac());
            }
        }
    }

    /**
     * 删除所有信息
     */
    public void deleteAll() {
        dao.deleteAll();
    }

    /**
     * 查询该设备mac的蓝牙配对设备列表
     *
     * @param headsetMac mac
     * @return list
     */
    public synchronized List<DbPairedDeviceInfo> findDeviceListByMac(String headsetMac) {
        // Callers get this empty list back when the argument is not a valid MAC.
        List<DbPairedDeviceInfo> originList = new ArrayList<>();
        // 判断参数是否是合法的物理地址
        if (!BluetoothUtils.checkMac(headsetMac)) {
            return originList;
        }
        List<DbPairedDeviceInfo> list = dao.queryAllInfo();
        Map<String, String> cacheMap = new HashMap<>();
        for (DbPairedDeviceInfo info : list) {
            String originHeadsetMac = cacheMap.get(info.getHeadsetMac());
            if (TextUtils.isEmpty(originHeadsetMac)) {
                originHeadsetMac = AddressConverter.decrypt(info.getHeadsetMac());
                cacheMap.put(info.getHeadsetMac(), originHeadsetMac);
            }
            // Only audio MACs that fail the MAC check, meaning stored encrypted, are decrypted;
            // plain ones are returned unchanged. This runs for every row, not only for matching
            // ones.
            if (!BluetoothUtils.checkMac(info.getAudioDeviceMac())) {
                String audioMac = cacheMap.get(info.getAudioDeviceMac());
                if (TextUtils.isEmpty(audioMac)) {
                    audioMac = AddressConverter.decrypt(info.getAudioDeviceMac());
                    cacheMap.put(info.getAudioDeviceMac(), audioMac);
                }
                // Changes the entity loaded from the DAO, so returned rows carry the decrypted
                // audio MAC.
                info.setAudioDeviceMac(audioMac);
            }
            if (TextUtils.equals(originHeadsetMac, headsetMac)) {
                originList.add(info);
            }
        }
        return originList;
    }

    /**
     * 清除该设备mac的旧记录后保存蓝牙配对设备列表
     *
     * @param deviceList 设备列表
     * @param headsetMac mac
     */
    public synchronized void insertOrReplaceDeviceList(List<DbPairedDeviceInfo> deviceList, String headsetMac) {
        LogUtils.d(TAG, "insertOrReplaceDeviceList");
        // 判断参数是否是合法的物理地址
        if (deviceList == null || !BluetoothUtils.checkMac(headsetMac)) {
            return;
        }
        clearCacheList(headsetMac);
        // One encrypted headset value is shared by all inserted rows.
        String encryptId = AddressConverter.encrypt(headsetMac);
        for (DbPairedDeviceInfo info : deviceList) {
            info.setHeadsetMac(encryptId);
            // Overwrites fields on the caller's objects, so each audio MAC must be plain on entry.
            info.setAudioDeviceMac(AddressConverter.encrypt(info.getAudioDeviceMac()));
        }
        dao.insertList(deviceList);
    }
}
