package com.huawei.audiodevicekit.datarouter.audioapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.net.Uri;

import com.huawei.audiodevicekit.datarouter.base.DataRouterManager;
import com.huawei.audiodevicekit.datarouter.definition.device.DataDeviceInfo;
import com.huawei.audiodevicekit.datarouter.definition.device.data.DeviceInfo;
import com.huawei.audiodevicekit.utils.ContextUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

/**
 * Device info that the manual collector hands to the data router is stored and served to other
 * apps by the exporter provider at content://com.huawei.smartaudio/device_info.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AudioAppContentProviderTest {
    @Test
    public void providerAnswersWithTheCollectedDeviceInfo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContextUtils.setContext(app);
        DataRouterManager.getInstance(app).onCreate(app);
        DataRouterManager.getInstance(app).onStart(app);
        Robolectric.setupContentProvider(AudioAppContentProvider.class, "com.huawei.smartaudio");

        DataDeviceInfo info = new DataDeviceInfo();
        info.setMac("AA:BB:CC:DD:EE:01");
        info.setName("Buds");
        new DeviceInfo().notify(Collections.singletonList(info));
        Thread.sleep(500);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();

        try (Cursor cursor = app.getContentResolver()
            .query(Uri.parse("content://com.huawei.smartaudio/device_info"), null, null, null, null)) {
            assertNotNull(cursor);
            assertTrue(cursor.moveToFirst());
            assertEquals("AA:BB:CC:DD:EE:01", cursor.getString(cursor.getColumnIndexOrThrow("mac")));
            assertEquals("Buds", cursor.getString(cursor.getColumnIndexOrThrow("name")));
        }
    }
}
