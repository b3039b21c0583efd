package com.huawei.audiodevicekit.datarouter.audioapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.net.Uri;

import com.huawei.audiodevicekit.datarouter.definition.device.DataDeviceInfo;
import com.huawei.audiodevicekit.datarouter.namespace.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * With the data router that the application's start (MyApplication, from the manifest) created and
 * started: device info handed to the manual collector reaches its observers, is stored, and is
 * served to other apps, read-only, by the exporter provider at
 * content://com.huawei.smartaudio/device_info.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioAppContentProviderTest {
    @Test
    public void providerAnswersWithTheCollectedDeviceInfo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(AudioAppContentProvider.class, "com.huawei.smartaudio");
        List<List<DataDeviceInfo>> observed = new CopyOnWriteArrayList<>();
        Device.Data.DeviceInfo.subscribe("test", observed::add);

        DataDeviceInfo info = new DataDeviceInfo();
        info.setMac("AA:BB:CC:DD:EE:01");
        info.setName("Buds");
        Device.Data.DeviceInfo.notify(Collections.singletonList(info));
        for (int i = 0; i < 100 && observed.isEmpty(); i++) {
            Thread.sleep(10);
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        assertEquals("Buds", observed.get(0).get(0).getName());

        Uri uri = Uri.parse("content://com.huawei.smartaudio/device_info");
        for (int i = 0; i < 100 && count(app, uri) == 0; i++) {
            Thread.sleep(10);
        }
        try (Cursor cursor = app.getContentResolver().query(uri, null, null, null, null)) {
            assertNotNull(cursor);
            assertTrue(cursor.moveToFirst());
            assertEquals("AA:BB:CC:DD:EE:01", cursor.getString(cursor.getColumnIndexOrThrow("mac")));
            assertEquals("Buds", cursor.getString(cursor.getColumnIndexOrThrow("name")));
        }

        // Other apps may only read: a path that no data exports gives no cursor, a delete is
        // refused and leaves the row.
        assertNull(app.getContentResolver()
            .query(Uri.parse("content://com.huawei.smartaudio/unknown"), null, null, null, null));
        assertEquals(-1, app.getContentResolver().delete(uri, null, null));
        assertEquals(1, count(app, uri));
    }

    private static int count(Application app, Uri uri) {
        try (Cursor cursor = app.getContentResolver().query(uri, null, null, null, null)) {
            return cursor == null ? 0 : cursor.getCount();
        }
    }
}
