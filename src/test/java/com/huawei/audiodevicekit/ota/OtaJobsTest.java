package com.huawei.audiodevicekit.ota;

import static com.huawei.audiodevicekit.devicedetails.DevicePageTest.find;
import static com.huawei.smartaudio.MainLooperWait.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.audiodevicekit.ota.ui.view.OtaCheckActivity;
import com.huawei.audiodevicekit.ota.ui.view.OtaSettingActivity;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;
import com.huawei.audiodevicekit.ota.ui.view.OtaUpgradeActivity;
import com.huawei.smartaudio.StartHarness;
import com.huawei.smartaudio.ui.view.AppHomeActivity;

import app.AppInitializer;
import app.bluetooth.control.BluetoothDeviceManager;
import app.ota.SilentFlagSyncHelper;
import com.huawei.audiodevicekit.privacystatement.tms.ProtocolUploadApi;
import devices.manager.DeviceManager2;
import standin.cloud.CloudStandIn;
import standin.headset.HeadsetStandIn;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Firmware update from the home device page, on the headset and cloud stand-ins: the check page
 * shows the cloud's new version beside the headset's own, and the upgrade
 * page shows its size and changelog; the update's errors; then the package is downloaded, handed
 * to the headset and the headset reports the new version. One walk, since the app's Bluetooth
 * singletons outlive a test method.
 */
@RunWith(RobolectricTestRunner.class)
public class OtaJobsTest {
    private static final String MAC = "AA:BB:CC:DD:EE:01";

    private final HeadsetStandIn headset = new HeadsetStandIn(MAC, "Buds");

    private Application app;

    private Intent upgradeIntent;

    @BeforeClass
    public static void trustCloud() throws Exception {
        CloudStandIn.installTrust();
    }

    @After
    public void stop() {
        headset.stop();
        CloudStandIn.stop();
    }

    @Test
    public void firmwareUpdateFromTheDevicePage() throws Exception {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.POST_NOTIFICATIONS);
        StartHarness.connectWifi(app);
        CloudStandIn.start();
        headset.install();
        StartHarness.installProviders(app);
        // the statement agreed to, as the start's consent page leaves it
        ProtocolUploadApi.getInstance().setAgreeHwStatement(true);
        AppInitializer.getInstance().initIfAgreed();
        Activity home = Robolectric.buildActivity(AppHomeActivity.class).setup().get();

        homeMarksTheUpdateCard(home);
        Activity check = checkShowsTheNewVersion();
        connectionsCheckPostsTheUpdateNotification();
        automaticUpgradeSettingIsStored();
        // the upgrade page reads the battery as it opens
        headset.setBattery(10, 10, 60);
        closedUpgradePageLeavesNoConnectionListener(check);
        Activity upgrade = upgradePageShowsSizeAndChangelog(check);
        errorsAreShown(check, upgrade);
        downloadAndTransferEndWithTheNewVersion(openUpgrade(check));
    }

    /** The home device page's own version check marks its update card for the cloud's new version. */
    private void homeMarksTheUpdateCard(Activity home) {
        await(() -> {
            View card = find(home.getWindow().getDecorView(), "Card update");
            while (card != null && card.findViewById(com.huawei.audiodevicekit.devicedetails.R.id.fLUpdate) == null) {
                card = (View) card.getParent();
            }
            return card.findViewById(com.huawei.audiodevicekit.devicedetails.R.id.fLUpdate).isShown();
        }, "the update card marked", 20000);
    }

    /** The check page, as the device page's update card opens it for the current headset. */
    private Activity checkShowsTheNewVersion() {
        await(() -> MAC.equals(DeviceManager2.getInstance().getCurrentMac()), "the headset as the current device", 20000);
        Intent open = new Intent().putExtra("mac", MAC).putExtra("productId", "SB0001");
        Activity check = Robolectric.buildActivity(OtaCheckActivity.class, open).setup().get();
        TextView newVersion = check.findViewById(R.id.tv_new_version);
        await(() -> "1.0.0.200".contentEquals(newVersion.getText()), "the new version", 20000);
        assertEquals("1.0.0.100", ((TextView) check.findViewById(R.id.tv_current_version)).getText().toString());
        return check;
    }

    /**
     * The headset's connection checks for updates, and the home device page's check, asked while
     * it runs, joins it: the update notification is posted, and its "later" takes it away.
     */
    private void connectionsCheckPostsTheUpdateNotification() throws Exception {
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        await(() -> shadowOf(notifications).getNotification(110) != null, "the update notification", 30000);
        Notification notification = shadowOf(notifications).getNotification(110);
        assertEquals(app.getString(R.string.tell_you_later), notification.actions[1].title.toString());
        notification.actions[1].actionIntent.send();
        await(() -> shadowOf(notifications).getNotification(110) == null, "the notification taken away", 10000);
    }

    /**
     * The settings page that the check page's menu opens shows the headset's automatic upgrade
     * switch; turned off, it is kept on the headset and in the app.
     */
    private void automaticUpgradeSettingIsStored() {
        // the connection's silent upgrade query answered: until then the page reads and sets the app's record only
        await(() -> Boolean.TRUE.equals(SilentFlagSyncHelper.getInstance().getSupportStates().get(MAC)),
            "the headset's silent upgrade read", 20000);
        Intent open = new Intent().putExtra("mac", MAC);
        Activity settings = Robolectric.buildActivity(OtaSettingActivity.class, open).setup().get();
        assertTrue(find(settings.findViewById(R.id.auto_update_multi_tv), "Otter honor silent upgrade") != null);
        android.widget.CheckedTextView box = settings.findViewById(R.id.checked_TextView);
        await(() -> box.isChecked(), "the switch read", 20000);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        settings.findViewById(R.id.ll_box_widget).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        find(confirm.getWindow().getDecorView(), app.getString(R.string.accessory_disable_auto_update)).performClick();
        await(() -> !box.isChecked(), "the switch off", 20000);
        assertEquals(0, headset.getSetting(0x2B, 0x6F, 0x01)[0]); // the headset's switch (read at 0x2B/0x70)
        assertEquals(0, DBDataHelper.getDbSilentUpgradeRecordDaoManager().findSilentUpgradeRecordByMac(MAC)
            .getIsSupportSilentUpgrade());
        Activity again = Robolectric.buildActivity(OtaSettingActivity.class, open).setup().get();
        android.widget.CheckedTextView againBox = again.findViewById(R.id.checked_TextView);
        await(() -> !againBox.isChecked(), "the switch read off", 20000);
    }

    /** The upgrade page as the new version's row opens it (again, once a page has closed). */
    private Activity openUpgrade(Activity check) {
        if (upgradeIntent == null) {
            check.findViewById(R.id.ll_new_version).performClick();
            upgradeIntent = shadowOf(check).getNextStartedActivity();
        }
        return Robolectric.buildActivity(OtaUpgradeActivity.class, upgradeIntent).setup().get();
    }

    /** The upgrade page's connection state listener on the headset goes when the page is closed. */
    private void closedUpgradePageLeavesNoConnectionListener(Activity check) {
        check.findViewById(R.id.ll_new_version).performClick();
        upgradeIntent = shadowOf(check).getNextStartedActivity();
        ActivityController<OtaUpgradeActivity> page =
            Robolectric.buildActivity(OtaUpgradeActivity.class, upgradeIntent).setup();
        Map<String, ?> listeners = BluetoothDeviceManager.getInstance().getDevice(MAC).getListeners();
        assertTrue(listeners.containsKey("OtaUpgradePresenter"));
        page.pause().stop().destroy();
        assertFalse(listeners.containsKey("OtaUpgradePresenter"));
    }

    private Activity upgradePageShowsSizeAndChangelog(Activity check) {
        Activity upgrade = openUpgrade(check);
        TextView size = upgrade.findViewById(R.id.tv_version_size);
        await(() -> size.getText().toString().contains("442 B"), "the package size", 20000);
        RecyclerView changeLog = upgrade.findViewById(R.id.rv_new_version_change_log);
        // the module line and the two features of the phone's language
        assertEquals(3, changeLog.getAdapter().getItemCount());
        return upgrade;
    }

    /** A low battery, no network and a transfer that fails: each as the page shows it. */
    private void errorsAreShown(Activity check, Activity upgrade) {
        install(upgrade);
        Dialog lowBattery = awaitDialog(upgrade);
        assertEquals(app.getString(R.string.accessory_update_ears_low_battary, "20%"), text(lowBattery));
        // confirming closes the page
        lowBattery.findViewById(R.id.dialog_title_message_positive_button).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(upgrade.isFinishing());
        headset.setBattery(80, 75, 60);
        upgrade = openUpgrade(check);

        ConnectivityManager network = app.getSystemService(ConnectivityManager.class);
        android.net.NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        install(upgrade);
        await(() -> ShadowToast.getLatestToast() != null, "the toast", 20000);
        assertEquals(app.getString(R.string.exception_network), textIn(ShadowToast.getLatestToast()));
        shadowOf(network).setActiveNetworkInfo(online);
        StartHarness.connectWifi(app);

        headset.setOtaTransferError(109006);
        install(upgrade);
        Dialog failed = awaitDialog(upgrade);
        assertEquals(app.getString(R.string.ota_transfer_file_failed), text(failed));
        failed.findViewById(R.id.dialog_title_message_positive_button).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(upgrade.isFinishing());
    }

    private void downloadAndTransferEndWithTheNewVersion(Activity upgrade) {
        install(upgrade);
        Dialog done = awaitDialog(upgrade);
        assertEquals(app.getString(R.string.accessory_update_success_tips), text(done));
        TextView state = upgrade.findViewById(R.id.tv_version_state);
        await(() -> app.getString(R.string.accessory_audio_ota_success).contentEquals(state.getText()),
            "the update to finish", 30000);
        assertEquals("100%", ((TextView) upgrade.findViewById(R.id.tv_progress_num)).getText().toString());
        assertArrayEquals("1.0.0.200".getBytes(StandardCharsets.UTF_8), headset.getSetting(0x01, 0x07, 0x07));

        // the check page now shows the headset's new version, and nothing newer
        Intent open = new Intent().putExtra("mac", MAC).putExtra("productId", "SB0001");
        Activity check = Robolectric.buildActivity(OtaCheckActivity.class, open).setup().get();
        TextView state2 = check.findViewById(R.id.tv_version_state);
        await(() -> app.getString(R.string.accessory_current_lasted_version).contentEquals(state2.getText()),
            "the check to find nothing newer", 20000);
        assertEquals("1.0.0.200", ((TextView) check.findViewById(R.id.tv_current_version)).getText().toString());
    }

    /** Presses the install button. */
    private static void install(Activity upgrade) {
        ShadowDialog.reset();
        ShadowToast.reset();
        // a click within 500 ms of the last one is dropped
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        upgrade.findViewById(R.id.btn_download_and_install).performClick();
    }

    /** The next dialog that the page shows, once the download on mobile data is confirmed. */
    private Dialog awaitDialog(Activity upgrade) {
        String mobile = app.getString(R.string.mobile_network_download_tips);
        await(() -> {
            // the page's timers (the headset's restart) run on the main looper's clock
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog == null || !dialog.isShowing() || text(dialog).isEmpty()) {
                return false;
            }
            if (!mobile.equals(text(dialog))) {
                return true;
            }
            dialog.findViewById(R.id.dialog_title_message_positive_button).performClick();
            return false;
        }, "the dialog", 30000);
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString();
    }

    private static String textIn(Toast toast) {
        View view = toast.getView();
        while (view instanceof ViewGroup && !(view instanceof TextView)) {
            view = ((ViewGroup) view).getChildAt(0);
        }
        return view instanceof TextView ? ((TextView) view).getText().toString() : null;
    }
}
