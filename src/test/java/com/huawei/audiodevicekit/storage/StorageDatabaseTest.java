package com.huawei.audiodevicekit.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;

import com.huawei.audiodevicekit.storage.db.room.AppDatabase;
import com.huawei.audiodevicekit.storage.db.room.RoomManager;
import com.huawei.audiodevicekit.storage.db.room.manager.DbDeviceMessageDaoManager;
import com.huawei.audiodevicekit.storage.db.room.manager.DbRequestRecordDaoManager;
import com.huawei.audiodevicekit.storage.db.room.table.DeviceMessage;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/**
 * Storage as the application (MyApplication, from the manifest) leaves it after its start: the app
 * database upgrades an older file by its migrations, and its managers store, read, update and
 * delete rows (devices with their MAC and SN encrypted).
 */
@RunWith(RobolectricTestRunner.class)
public class StorageDatabaseTest {
    private static final String MAC = "AA:BB:CC:DD:EE:01";

    /**
     * One walk in a class of its own: the app's RoomManager opens its file once per process, so the
     * old file is laid down before the first manager opens it.
     */
    @Test
    public void databaseUpgradesAndManagersKeepRows() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        writeVersion10File(app);

        DbRequestRecordDaoManager records = new DbRequestRecordDaoManager(app);
        try (Cursor version = RoomManager.getInstance().getDatabase().query("PRAGMA user_version", null)) {
            version.moveToFirst();
            assertEquals(11, version.getInt(0));
        }
        // migrated, not recreated: the row of the old file is still there
        assertEquals(1, records.count("api_old", 0L, 100L));

        devicesAreStoredEncrypted();

        assertEquals(1, records.insert("api_a", 1000L));
        assertEquals(1, records.insert("api_a", 2000L));
        assertEquals(1, records.insert("api_b", 1500L));
        assertEquals(2, records.count("api_a", 0L, 5000L));
        assertEquals(4, records.count("", 0L, 5000L));
        records.delete("api_a", 1000L);
        assertEquals(1, records.count("api_a", 0L, 5000L));
        records.delete(5000L);
        assertEquals(0, records.count("", 0L, 5000L));
    }

    /** A version-10 file: the schema before DEVICE_MESSAGE had IS_SUPPORT_SMART_RECORD, with one row. */
    private static void writeVersion10File(Application app) throws Exception {
        AppDatabase template = Room.databaseBuilder(app, AppDatabase.class, "template.db").build();
        template.getOpenHelper().getWritableDatabase();
        template.close();
        File file = app.getDatabasePath("audio_device_kit.db");
        Files.copy(app.getDatabasePath("template.db").toPath(), file.toPath());
        SQLiteDatabase old = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        old.execSQL("ALTER TABLE DEVICE_MESSAGE DROP COLUMN IS_SUPPORT_SMART_RECORD");
        old.execSQL("INSERT INTO DB_REQUEST_RECORD (API_ID, ACCESS_TIME) VALUES ('api_old', 10)");
        old.setVersion(10);
        old.close();
    }

    private static void devicesAreStoredEncrypted() {
        DbDeviceMessageDaoManager devices = DBDataHelper.getDbDeviceMessageDaoManager();
        DeviceMessage device = new DeviceMessage();
        device.setDeviceMac(MAC);
        device.setSn("SN0001");
        device.setDeviceName("Buds");
        devices.insertDeviceMessage(device);

        try (Cursor row = RoomManager.getInstance().getDatabase()
                .query("SELECT DEVICE_MAC, SN FROM DEVICE_MESSAGE", null)) {
            assertTrue(row.moveToFirst());
            assertTrue(row.getString(0).length() > MAC.length());
            assertNotEquals("SN0001", row.getString(1));
        }
        DeviceMessage stored = devices.queryDevice(MAC);
        assertEquals(MAC, stored.getDeviceMac());
        assertEquals("SN0001", stored.getSn());
        assertEquals(MAC, devices.getLastInsertDeviceMac());

        DeviceMessage renamed = new DeviceMessage();
        renamed.setDeviceMac(MAC);
        renamed.setDeviceName("Buds 2");
        devices.updateDeviceName(renamed);
        assertEquals("Buds 2", devices.queryDevice(MAC).getDeviceName());
        assertEquals("SN0001", devices.queryDevice(MAC).getSn());

        // a serial reply rewrites the row encrypted, whether it carries a serial or not
        devices.updateDeviceSN(MAC, "");
        assertRowEncrypted("SN0001");
        devices.updateDeviceSN(MAC, "SN0002");
        assertRowEncrypted("SN0002");
        assertEquals("SN0002", devices.queryDevice(MAC).getSn());

        devices.deleteDevice(MAC);
        assertNull(devices.queryDevice(MAC));
    }

    private static void assertRowEncrypted(String sn) {
        try (Cursor row = RoomManager.getInstance().getDatabase()
                .query("SELECT DEVICE_MAC, SN FROM DEVICE_MESSAGE", null)) {
            assertTrue(row.moveToFirst());
            assertTrue(row.getString(0).length() > MAC.length());
            assertNotEquals(sn, row.getString(1));
        }
    }
}
