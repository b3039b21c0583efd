package com.huawei.audiodevicekit.bigdata.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.huawei.audiodevicekit.brabevia.layer.bluetooth.BluetoothManager;
import com.huawei.audiodevicekit.storage.db.room.table.DeviceMessage;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;
import com.huawei.hianalytics.process.HiAnalyticsInstance;

import app.bluetooth.control.BluetoothDeviceManager;
import standin.headset.HeadsetStandIn;
import storage.PreferenceStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * A user-experience event that the connected headset reports (service 10, command 13) is handed
 * to the analytics SDK with the device's and the phone's fields, its event id and the software
 * version stored for the device, once the user joined the experience program.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class DeviceEventReportTest {
    private static final String MAC = "AA:BB:CC:DD:EE:01";

    private HeadsetStandIn headset;

    @After
    public void stop() {
        headset.stop();
    }

    @Test
    public void headsetEventIsHandedToTheSdk() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Set before the event arrives; without the joined flag the event would not be handed to
        // the SDK.
        PreferenceStore.getInstance().putBoolean("isJoinExperienceProgram", true);
        DeviceMessage stored = new DeviceMessage();
        stored.setDeviceMac(MAC);
        stored.setSn("SN0001");
        stored.setDeviceSoftVersion("1.0.0.66");
        // The stored software version is what the assertions later expect in both the payload and
        // device_swv.
        DBDataHelper.getDbDeviceMessageDaoManager().insertDeviceMessage(stored);
        headset = new HeadsetStandIn(MAC, "Buds");
        headset.install();
        BluetoothManager.getInstance().init(app, null);
        shadowOf(Looper.getMainLooper()).idle();
        BluetoothDeviceManager.getInstance().connectSpp(MAC);
        // Polls, idling the main looper, until the SPP state for this address reads 3 before the
        // listener is attached.
        await(() -> BluetoothDeviceManager.getInstance().getSppConnectState(MAC) == 3);
        // as CalsaFenRepository.initDeviceCardData does for the device card
        TransportBigDataUtils.handNotifyListener(MAC);

        // The fields are stored by sub-type first and only sent by notifyCommand below, so their
        // order here does not matter.
        headset.put(0x0A, 0x0D, 0x01, (byte) TransportBigDataUtils.UPLOAD_TYPE_UE);
        // These four bytes are what the assertion below expects to show up as eventId 12345.
        headset.put(0x0A, 0x0D, 0x02, (byte) 0, (byte) 0, (byte) 0x30, (byte) 0x39);
        headset.put(0x0A, 0x0D, 0x04, "{\"ver\":\"0x1\"}".getBytes(StandardCharsets.UTF_8));
        headset.notifyCommand(0x0A, 0x0D);

        HiAnalyticsInstance sdk = sdk();
        await(() -> !sdk.getEvents().isEmpty());
        List<HiAnalyticsInstance.Event> events = sdk.getEvents();
        assertEquals("key_smartaccessory_upload", events.get(0).name);
        String upload = events.get(0).values.get("smartaccessory_upload");
        assertTrue(upload, upload.contains("\"eventId\":\"12345\"") && upload.contains("\"dataType\":\"ue\""));
        assertTrue(upload, upload.contains("\"ver\":\"1.0.0.66\""));
        assertEquals("1.0.0.66", events.get(0).values.get("device_swv"));
    }

    private static HiAnalyticsInstance sdk() throws Exception {
        // The field is read with a null receiver, so it must be static on HiAnalyticManager.
        Field field = HiAnalyticManager.class.getDeclaredField("hiAnalytics");
        field.setAccessible(true);
        return (HiAnalyticsInstance) field.get(null);
    }

    /**
     * Unlike a plain sleep loop, this runs the main looper on each 20 ms pass, for up to 10 s; the
     * final assert re-checks the condition, so a timeout fails the test.
     */
    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }
}
