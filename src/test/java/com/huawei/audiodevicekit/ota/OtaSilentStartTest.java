package com.huawei.audiodevicekit.ota;

import static com.huawei.smartaudio.MainLooperWait.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import com.huawei.audiodevicekit.ota.service.OTASilentService;
import com.huawei.audiodevicekit.ota.ui.view.OtaSettingActivity;
import com.huawei.audiodevicekit.privacystatement.tms.ProtocolUploadApi;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;
import com.huawei.smartaudio.StartHarness;
import com.huawei.smartaudio.app.MyApplication;
import com.huawei.smartaudio.ui.view.AppHomeActivity;

import app.bluetooth.control.BluetoothDeviceManager;
import devices.manager.DeviceManager2;
import standin.cloud.CloudStandIn;
import standin.headset.HeadsetStandIn;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The silent upgrade follows the app's pages: once the privacy statement is agreed to, the first
 * page (the activity stack created) starts the silent upgrade service through the OTA service,
 * and the last page closing stops it. The service, once started, brings a connected headset to the
 * cloud's new firmware on its own. The start runs first: the app's activity stack listener is
 * dropped once the stack has gone, and it outlives a test method.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner.class)
public class OtaSilentStartTest {
    private static final String MAC = "AA:BB:CC:DD:EE:01";

    private HeadsetStandIn headset;

    @BeforeClass
    public static void trustCloud() throws Exception {
        CloudStandIn.installTrust();
    }

    @After
    public void stop() {
        if (headset != null) {
            headset.stop();
            CloudStandIn.stop();
        }
    }

    @Test
    public void silentUpgradeServiceStartsWithThePagesAndStopsAfterThem() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(MyApplication.class, app.getClass());
        ProtocolUploadApi.getInstance().setAgreeHwStatement(true);

        ActivityController<OtaSettingActivity> page = Robolectric.buildActivity(OtaSettingActivity.class,
            new Intent().putExtra("mac", "AA:BB:CC:DD:EE:01")).setup();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(OTASilentService.class.getName(), started.getComponent().getClassName());
        assertNull(shadowOf(app).getNextStoppedService());

        page.pause().stop().destroy();
        Intent stopped = shadowOf(app).getNextStoppedService();
        assertEquals(OTASilentService.class.getName(), stopped.getComponent().getClassName());
    }

    @Test
    public void startedServiceBringsTheHeadsetToTheNewFirmware() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        StartHarness.connectWifi(app);
        CloudStandIn.start();
        headset = new HeadsetStandIn(MAC, "Buds");
        headset.install();
        StartHarness.installProviders(app);
        ProtocolUploadApi.getInstance().setAgreeHwStatement(true);
        // the device page records the headset for silent upgrades
        Robolectric.buildActivity(AppHomeActivity.class).setup();
        await(() -> MAC.equals(DeviceManager2.getInstance().getCurrentMac()), "the headset as the current device", 20000);
        await(() -> DBDataHelper.getDbSilentUpgradeRecordDaoManager().findSilentUpgradeRecordByMac(MAC) != null,
            "the silent upgrade record", 20000);
        // the service brings up the headset's link itself: here the link is down when it starts
        BluetoothDeviceManager.getInstance().disconnectSpp(MAC);
        await(() -> BluetoothDeviceManager.getInstance().getSppConnectState(MAC) != 3, "the link down", 10000);

        Robolectric.buildService(OTASilentService.class).create().startCommand(0, 1);
        await(() -> "1.0.0.200".equals(firmware()), "the headset on the new firmware", 60000);
    }

    private String firmware() {
        byte[] version = headset.getSetting(0x01, 0x07, 0x07);
        return version == null ? null : new String(version, java.nio.charset.StandardCharsets.UTF_8);
    }
}
