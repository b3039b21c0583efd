package com.huawei.audiodevicekit.ota;

import static com.huawei.smartaudio.MainLooperWait.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.widget.TextView;

import com.huawei.audiodevicekit.audiodetail.ui.view.DeviceDetailActivity;
import com.huawei.audiodevicekit.lib.versioncheck.ui.view.VersionCheckDialogActivity;
import com.huawei.audiodevicekit.privacystatement.tms.ProtocolUploadApi;
import com.huawei.smartaudio.StartHarness;

import app.AppInitializer;
import app.bluetooth.control.BluetoothDeviceManager;
import standin.cloud.CloudStandIn;
import standin.headset.HeadsetStandIn;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's own version check, with the update SDK stand-in offering a newer app and the headset
 * already on the cloud's newest firmware: the headset's connection ends in the update
 * notification, and the device detail page on top shows the new version dialog. One walk, since
 * the app's Bluetooth singletons outlive a test method.
 */
@RunWith(RobolectricTestRunner.class)
public class VersionCheckJobsTest {
    private static final String MAC = "AA:BB:CC:DD:EE:01";

    private final HeadsetStandIn headset = new HeadsetStandIn(MAC, "Buds");

    @BeforeClass
    public static void trustCloud() throws Exception {
        CloudStandIn.installTrust();
    }

    @After
    public void stop() {
        System.clearProperty("updatesdk");
        headset.stop();
        CloudStandIn.stop();
    }

    @Test
    public void appUpdateShowsItsNotificationAndDialog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.POST_NOTIFICATIONS);
        StartHarness.connectWifi(app);
        CloudStandIn.start();
        System.setProperty("updatesdk", app.getPackageName() + ":99.0.0");
        headset.setDeviceInfo("HW1.0", "1.0.0.200", "SN0000000001", HeadsetStandIn.MODEL);
        headset.install();
        StartHarness.installProviders(app);
        ProtocolUploadApi.getInstance().setAgreeHwStatement(true);
        // as the splash page and the home page do on a start with the statement agreed
        AppInitializer.getInstance().initIfAgreed();
        AppInitializer.getInstance().registerService();
        // the headset's link comes up, as the app connects a paired headset
        BluetoothDeviceManager.getInstance().connectSpp(MAC);

        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        await(() -> !shadowOf(notifications).getAllNotifications().isEmpty(), "the notification", 30000);
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals(app.getString(R.string.version_check_found_new_version),
            notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // an app update offers "upgrade now" and "later"
        assertEquals(2, notification.actions.length);
        // "later" goes to the app's notification receiver, which takes the notification away
        notification.actions[1].actionIntent.send();
        await(() -> shadowOf(notifications).getNotification(110) == null, "the notification taken away", 10000);

        Intent open = new Intent().putExtra("mac", MAC).putExtra("productId", "SB0001");
        Activity detail = Robolectric.buildActivity(DeviceDetailActivity.class, open).setup().get();
        Intent[] dialog = new Intent[1];
        await(() -> (dialog[0] = nextDialog(detail)) != null, "the new version dialog", 30000);
        Activity page = Robolectric.buildActivity(VersionCheckDialogActivity.class, dialog[0]).setup().get();
        // the offered version under the installed one
        String versions = ((TextView) page.findViewById(R.id.message_title)).getText().toString();
        assertTrue(versions, versions.contains(app.getString(R.string.base_version, "99.0.0")));
    }

    private static Intent nextDialog(Activity detail) {
        Intent intent;
        while ((intent = shadowOf(detail.getApplication()).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null
                && VersionCheckDialogActivity.class.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }
}
