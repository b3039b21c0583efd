package com.huawei.audiodevicekit.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import com.huawei.audiodevicekit.storage.db.room.RoomManager;
import com.huawei.audiodevicekit.storage.db.room.manager.DbRequestRecordDaoManager;
import com.huawei.audiodevicekit.utils.ContextUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import storage.PreferenceStore;

/**
 * The app database opens with its schema (Room validates every table against AppDatabase_Impl),
 * a manager stores and reads rows through its DAO, and preferences keep typed values.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StorageDatabaseTest {
    @Test
    public void databaseStoresAndReadsRows() {
        Application app = RuntimeEnvironment.getApplication();
        ContextUtils.setContext(app);

        DbRequestRecordDaoManager manager = new DbRequestRecordDaoManager(app);
        assertNotNull(RoomManager.getInstance().getDatabase().getOpenHelper().getWritableDatabase());

        assertEquals(1, manager.insert("api_a", 1000L));
        assertEquals(1, manager.insert("api_a", 2000L));
        assertEquals(1, manager.insert("api_b", 1500L));
        assertEquals(2, manager.count("api_a", 0L, 5000L));
        assertEquals(3, manager.count("", 0L, 5000L));

        manager.delete("api_a", 1000L);
        assertEquals(1, manager.count("api_a", 0L, 5000L));
        manager.delete(5000L);
        assertEquals(0, manager.count("", 0L, 5000L));
    }

    @Test
    public void preferencesKeepTypedValues() {
        ContextUtils.setContext(RuntimeEnvironment.getApplication());
        PreferenceStore store = PreferenceStore.getInstance();
        store.putString("s", "v");
        store.putBoolean("b", true);
        store.putLong("l", 7L, true);
        store.putInt("i", 3);
        assertEquals("v", store.getString("s"));
        assertEquals(true, store.getBoolean("b", false));
        assertEquals(7L, store.getLong("l"));
        assertEquals(3, store.getInt("i", 0));
        store.remove("s");
        assertEquals("d", store.getString("s", "d"));
    }
}
