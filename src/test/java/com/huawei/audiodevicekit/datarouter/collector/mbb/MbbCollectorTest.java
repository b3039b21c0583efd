package com.huawei.audiodevicekit.datarouter.collector.mbb;

import static com.huawei.smartaudio.MainLooperWait.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;

import com.huawei.audiodevicekit.brabevia.layer.bluetooth.BluetoothManager;
import com.huawei.audiodevicekit.datarouter.audioapp.AudioAppContentProvider;
import com.huawei.audiodevicekit.datarouter.base.manager.device.DeviceInfo;
import com.huawei.audiodevicekit.datarouter.base.manager.device.DeviceInfoAdapter;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.security.Sha256Utils;

import app.bluetooth.control.BluetoothDeviceManager;
import standin.headset.HeadsetStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * With the data router as the application's start leaves it (MyApplication, from the manifest):
 * the MBB collector asks the connected headset stand-in for its information (service 1, command
 * 7), the device adapter stores it (MAC anonymised, SN encrypted), and the exporter provider
 * answers a query with it.
 */
@RunWith(RobolectricTestRunner.class)
public class MbbCollectorTest {
    private static final String MAC = "AA:BB:CC:DD:EE:01";

    private HeadsetStandIn headset;

    @After
    public void stop() {
        headset.stop();
    }

    @Test
    public void headsetInfoIsCollectedStoredAndExported() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(AudioAppContentProvider.class, "com.huawei.smartaudio");
        headset = new HeadsetStandIn(MAC, "Buds");
        // The three answers to service 0x01, command 0x07 are keyed 7, 9 and 12; the assertions
        // below read them back as software version, SN and name.
        headset.put(0x01, 0x07, 7, "1.0.0.9".getBytes(StandardCharsets.UTF_8));
        headset.put(0x01, 0x07, 9, "SN0001".getBytes(StandardCharsets.UTF_8));
        headset.put(0x01, 0x07, 12, "Buds".getBytes(StandardCharsets.UTF_8));
        headset.install();
        BluetoothManager.getInstance().init(app, null);
        // Runs the main-looper tasks posted by init before the connection is requested.
        idle();
        BluetoothDeviceManager.getInstance().connectSpp(MAC);
        // Polls for up to 8000 ms until the SPP state reads 3, the value this test treats as
        // connected.
        await(() -> BluetoothDeviceManager.getInstance().getSppConnectState(MAC) == 3, "SPP connected", 8000);

        DeviceInfoAdapter adapter = Plugin.get(DeviceInfoAdapter.class);
        // Nothing is stored for the MAC before collection, so the record read later can only come
        // from getMbbDevice.
        assertNull(offMainThread(() -> adapter.getDevice(MAC)));
        AtomicReference<DeviceInfo> answer = new AtomicReference<>();
        // The success callback stores the info and publishes it to the AtomicReference that the
        // await polls; with an empty error handler, a failed request shows only as the 8000 ms
        // timeout.
        adapter.getMbbDevice(MAC, info -> {
            adapter.addDevice(info);
            answer.set(info);
        }, error -> { });
        await(() -> answer.get() != null, "the headset's information", 8000);

        // the data router's database is not read on the main thread
        DeviceInfo stored = offMainThread(() -> adapter.getDevice(MAC));
        assertEquals("Buds", stored.name());
        assertEquals("SN0001", stored.sn());
        assertEquals("1.0.0.9", stored.softwareVersion());
        try (Cursor cursor = app.getContentResolver()
                .query(Uri.parse("content://com.huawei.smartaudio/device_info"), null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            // The provider exports the MAC anonymised, so the expected value comes from the same
            // helper rather than the raw MAC.
            assertEquals(Sha256Utils.anonymizeMacAddress(MAC), cursor.getString(cursor.getColumnIndexOrThrow("mac")));
            assertEquals("1.0.0.9", cursor.getString(cursor.getColumnIndexOrThrow("softwareVersion")));
        }
    }

    /**
     * Runs the call on a new thread and waits at most 8 seconds; a throw inside the call comes
     * back as an ExecutionException, and a stall as a TimeoutException.
     */
    private static <T> T offMainThread(Callable<T> call) throws Exception {
        FutureTask<T> task = new FutureTask<>(call);
        new Thread(task).start();
        return task.get(8, TimeUnit.SECONDS);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

}
