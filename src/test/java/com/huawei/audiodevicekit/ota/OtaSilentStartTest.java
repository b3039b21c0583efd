package com.huawei.audiodevicekit.ota;

import static com.huawei.smartaudio.MainLooperWait.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.huawei.audiodevicekit.brabevia.constant.DeviceState;
import com.huawei.audiodevicekit.fentavia.core.ota.listener.SilentFlagSwitchChangeListenerAdapter;
import com.huawei.audiodevicekit.ota.service.OTASilentService;
import com.huawei.audiodevicekit.ota.ui.view.HotaNotificationActivity;
import com.huawei.audiodevicekit.ota.ui.view.OtaSettingActivity;
import com.huawei.audiodevicekit.ota.ui.view.OtaUpgradeActivity;
import com.huawei.audiodevicekit.ota.ui.view.dialog.OtaUpdateDialog;
import com.huawei.audiodevicekit.privacystatement.tms.ProtocolUploadApi;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;
import com.huawei.audiodevicekit.utils.RegionUtils;
import com.huawei.smartaudio.StartHarness;
import com.huawei.smartaudio.app.MyApplication;
import com.huawei.smartaudio.ui.view.AppHomeActivity;

import app.bluetooth.control.BluetoothDeviceManager;
import app.ota.SilentFlagSyncHelper;
import devices.manager.DeviceManager2;
import standin.cloud.CloudStandIn;
import standin.headset.HeadsetStandIn;

import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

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
import org.robolectric.shadows.ShadowDialog;

/**
 * The silent upgrade follows the app's pages: once the privacy statement is agreed to, the first
 * page (the activity stack created) starts the silent upgrade service through the OTA service,
 * and the last page closing stops it; a known headset whose product config names the silent upgrade
 * starts it as it connects. The service, once started, brings a connected headset to the
 * cloud's new firmware on its own. The start runs before the others' pages: the app's activity
 * stack outlives a test method (only the tests whose home page closes come first).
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
        // a started service's upgrade timer runs on the app's schedulers, which outlive the test
        Schedulers.shutdown();
        Schedulers.start();
    }

    /**
     * The home device page's own firmware check (no version recorded yet) shows the OTA update
     * dialog (with its silent upgrade box) for the cloud's new version; its update button opens the
     * upgrade page on that version, installing at once. The page closes, so the next test starts
     * the stack anew.
     */
    @Test
    public void homeCheckShowsTheUpdateDialogWhoseButtonStartsTheUpdate() throws Exception {
        Application app = startWithHeadset();
        ActivityController<AppHomeActivity> home = Robolectric.buildActivity(AppHomeActivity.class).setup();

        await(() -> ShadowDialog.getLatestDialog() instanceof OtaUpdateDialog
            && ShadowDialog.getLatestDialog().isShowing(), "the OTA update dialog", 30000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        String remind = ((TextView) dialog.findViewById(R.id.dialog_remind)).getText().toString();
        assertTrue(remind, remind.contains("1.0.0.200"));
        dialog.findViewById(R.id.update_btn).performClick();
        Intent upgrade = shadowOf(app).getNextStartedActivity();
        assertEquals(OtaUpgradeActivity.class.getName(), upgrade.getComponent().getClassName());
        assertEquals("1.0.0.200", upgrade.getStringExtra("versionName"));
        assertTrue(upgrade.getBooleanExtra("nowUpgrade", false));

        linkDown();
        home.pause().stop().destroy();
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

        // the user comes back to the app while its process lives on: the silent upgrade starts again
        page = Robolectric.buildActivity(OtaSettingActivity.class,
            new Intent().putExtra("mac", "AA:BB:CC:DD:EE:01")).setup();
        Intent again = shadowOf(app).getNextStartedService();
        assertEquals(OTASilentService.class.getName(), again.getComponent().getClassName());
        page.pause().stop().destroy();
    }

    /**
     * The service started while the headset's link is up (as a known headset's connection starts
     * it): its wait for the link hears the live link, and the headset ends on the new firmware.
     * Runs before any other service is created, so that no earlier service hears the link come up.
     */
    @Test
    public void silentUpgradeServiceUsesTheLiveLink() throws Exception {
        Application app = startWithHeadset();
        ActivityController<AppHomeActivity> home = Robolectric.buildActivity(AppHomeActivity.class).setup();
        await(() -> DBDataHelper.getDbSilentUpgradeRecordDaoManager().findSilentUpgradeRecordByMac(MAC) != null,
            "the silent upgrade record", 20000);
        await(() -> BluetoothDeviceManager.getInstance().getSppConnectState(MAC) == 3, "the link up", 20000);

        Robolectric.buildService(OTASilentService.class).create().startCommand(0, 1);
        await(() -> "1.0.0.200".equals(firmware()), "the headset on the new firmware", 60000);

        linkDown();
        home.pause().stop().destroy();
    }

    /**
     * The automatic upgrade switch turned off while the headset no longer answers: the set fails,
     * so the switch shows on, as the headset still has it, and the app's record stays on.
     */
    @Test
    public void silentUpgradeSetThatTheHeadsetDoesNotTakeLeavesTheSwitchOn() throws Exception {
        startWithHeadset();
        ProtocolUploadApi.getInstance().setAgreeHwStatement(true);
        ActivityController<AppHomeActivity> home = Robolectric.buildActivity(AppHomeActivity.class).setup();
        await(() -> Boolean.TRUE.equals(SilentFlagSyncHelper.getInstance().getSupportStates().get(MAC)),
            "the headset's silent upgrade read", 20000);
        await(() -> DBDataHelper.getDbSilentUpgradeRecordDaoManager().findSilentUpgradeRecordByMac(MAC) != null,
            "the silent upgrade record", 20000);
        headset.stop();

        List<Boolean> shown = new CopyOnWriteArrayList<>();
        SilentFlagSyncHelper.getInstance().setSwitchStateByMac(MAC, false, new SilentFlagSwitchChangeListenerAdapter() {
            @Override
            public void onSetSilentFlagSwitchResult(boolean isOpen) {
                shown.add(isOpen);
            }
        });
        await(() -> !shown.isEmpty(), "the set's result", 20000);
        linkDown();
        home.pause().stop().destroy();
        assertEquals(List.of(true), shown);
        assertEquals(1, DBDataHelper.getDbSilentUpgradeRecordDaoManager().findSilentUpgradeRecordByMac(MAC)
            .getIsSupportSilentUpgrade());
    }

    /** A headset that the app knows, whose product config names silentUpgrade, connecting starts the upgrade. */
    @Test
    public void silentUpgradeStartsWhenAKnownHeadsetConnects() throws Exception {
        Application app = startWithHeadset();
        ProtocolUploadApi.getInstance().setAgreeHwStatement(true);
        // the first connection stores the headset
        Robolectric.buildActivity(AppHomeActivity.class).setup();
        await(() -> DBDataHelper.getDbDeviceMessageDaoManager().queryDevice(MAC) != null, "the stored headset", 20000);
        linkDown();
        while (shadowOf(app).getNextStartedService() != null) {
            continue; // the starts before this connection
        }
        // the home page has asked the cloud for the statement's latest version: the user agrees to it
        ProtocolUploadApi.getInstance().setAgreeHwStatement(true);
        // an hour later: a connection within the hour after the last connection's version check
        // starts neither the check nor the silent upgrade (VersionCheckManager, VersionCheckUtils)
        storage.PreferenceStore.getInstance().putLong(security.KeyUtils.hashPassword(MAC) + java.io.File.separator
            + "sppVersionCheckSuccessTime", System.currentTimeMillis() - 2 * 3600000L);

        BluetoothDeviceManager.getInstance().connectSpp(MAC);
        await(() -> {
            Intent started = shadowOf(app).getNextStartedService();
            return started != null && OTASilentService.class.getName().equals(started.getComponent().getClassName());
        }, "the silent upgrade service started", 20000);
        // the headset's link going down stops it
        BluetoothDeviceManager.getInstance().disconnectSpp(MAC);
        await(() -> shadowOf(app).getNextStoppedService() != null, "the silent upgrade service stopped", 10000);
    }

    @Test
    public void startedServiceBringsTheHeadsetToTheNewFirmware() throws Exception {
        Application app = startWithHeadset();
        ProtocolUploadApi.getInstance().setAgreeHwStatement(true);
        // the device page records the headset for silent upgrades
        Robolectric.buildActivity(AppHomeActivity.class).setup();
        await(() -> MAC.equals(DeviceManager2.getInstance().getCurrentMac()), "the headset as the current device", 20000);
        await(() -> DBDataHelper.getDbSilentUpgradeRecordDaoManager().findSilentUpgradeRecordByMac(MAC) != null,
            "the silent upgrade record", 20000);
        // the service brings up the headset's link itself: here the link is down when it starts
        linkDown();
        // as in an app process started anew, which has not yet read the headset's switch (it has
        // its record only; a switch read over the link that is down would answer "off")
        SilentFlagSyncHelper.getInstance().getSupportStates().clear();

        Robolectric.buildService(OTASilentService.class).create().startCommand(0, 1);
        await(() -> "1.0.0.200".equals(firmware()), "the headset on the new firmware", 60000);
    }

    /**
     * In China the upgrade page's menu icon opens the automatic update notice page. Last, as its
     * page needs no headset and sets the region.
     */
    @Test
    public void upgradePageMenuOpensTheUpdateNotice() {
        Application app = RuntimeEnvironment.getApplication();
        RegionUtils.setOverseas(false);
        try {
            ActivityController<OtaUpgradeActivity> page = Robolectric.buildActivity(OtaUpgradeActivity.class,
                new Intent().putExtra("mac", MAC).putExtra("versionName", "1.0.0.100")).setup();
            page.get().findViewById(com.huawei.uikit.hwappbarpattern.R.id.hwappbarpattern_menu_icon).performClick();
            Intent notice = shadowOf(app).getNextStartedActivity();
            assertEquals(HotaNotificationActivity.class.getName(), notice.getComponent().getClassName());
            Activity shown = Robolectric.buildActivity(HotaNotificationActivity.class, notice).setup().get();
            assertEquals(app.getString(R.string.hota_notification),
                ((TextView) shown.findViewById(R.id.about_notice_content)).getText().toString());
            page.pause().stop().destroy();
        } finally {
            RegionUtils.setOverseas(null);
        }
    }

    private String firmware() {
        byte[] version = headset.getSetting(0x01, 0x07, 0x07);
        return version == null ? null : new String(version, java.nio.charset.StandardCharsets.UTF_8);
    }

    /**
     * Takes the headset's link down and waits until the app has told its pages (the device's
     * DISCONNECTED notice), as a phone's reconnection comes long after that: the state reads 0
     * before the link layer has ended its connect task, which drops a connect made then; the app's
     * link listeners read the state as they run, so told late they hear a new link instead of the
     * drop; and with the headset's profiles up, the app in the foreground brings the link back
     * within milliseconds.
     */
    private static void linkDown() {
        List<DeviceState> states = new CopyOnWriteArrayList<>();
        BluetoothDeviceManager.getInstance().addDeviceListener(MAC, "OtaSilentStartTest", states::add);
        BluetoothDeviceManager.getInstance().disconnectSpp(MAC);
        await(() -> states.contains(DeviceState.DISCONNECTED), "the link down", 10000);
    }

    /** The phone online with the cloud and the headset stand-ins, and the app's providers installed. */
    private Application startWithHeadset() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        StartHarness.connectWifi(app);
        CloudStandIn.start();
        headset = new HeadsetStandIn(MAC, "Buds");
        headset.install();
        StartHarness.installProviders(app);
        return app;
    }
}
