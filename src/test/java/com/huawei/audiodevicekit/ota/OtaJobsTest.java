package com.huawei.audiodevicekit.ota;

import static com.huawei.smartaudio.MainLooperWait.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.audiodevicekit.ota.ui.adpter.ChangeLogAdapter;
import com.huawei.audiodevicekit.ota.ui.view.OtaCheckActivity;
import com.huawei.audiodevicekit.ota.ui.view.OtaUpgradeActivity;
import com.huawei.audiodevicekit.ota.ui.view.dialog.OtaUpdateDialog;
import com.huawei.smartaudio.StartHarness;
import com.huawei.smartaudio.ui.view.AppHomeActivity;

import standin.cloud.CloudStandIn;
import standin.headset.HeadsetStandIn;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Firmware update from the home device page, on the headset and cloud stand-ins: the page's check
 * finds the cloud's new version, the check page shows it beside the headset's own, and the
 * upgrade page shows its size and changelog.
 */
@RunWith(RobolectricTestRunner.class)
public class OtaJobsTest {
    private static final String MAC = "AA:BB:CC:DD:EE:01";

    private final HeadsetStandIn headset = new HeadsetStandIn(MAC, "Buds");

    @BeforeClass
    public static void trustCloud() throws Exception {
        CloudStandIn.installTrust();
    }

    @After
    public void stop() {
        headset.stop();
        CloudStandIn.stop();
    }

    private Activity startHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        CloudStandIn.start();
        headset.install();
        StartHarness.installProviders(app);
        return Robolectric.buildActivity(AppHomeActivity.class).setup().get();
    }

    @Test
    public void checkFromTheDevicePageShowsTheNewVersionAndItsChangelog() throws Exception {
        startHome();
        // the device page's own check: the update dialog names the new version and its size
        await(() -> ShadowDialog.getLatestDialog() instanceof OtaUpdateDialog, "the update dialog", 20000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        String remind = ((TextView) dialog.findViewById(R.id.dialog_remind)).getText().toString();
        assertTrue(remind, remind.contains("1.0.0.200") && remind.contains("442 B"));
        dialog.findViewById(R.id.cancel_btn).performClick();

        // the check page, as the device page's update card opens it
        Intent open = new Intent().putExtra("mac", MAC).putExtra("productId", "SB0001");
        Activity check = Robolectric.buildActivity(OtaCheckActivity.class, open).setup().get();
        TextView newVersion = check.findViewById(R.id.tv_new_version);
        await(() -> "1.0.0.200".contentEquals(newVersion.getText()), "the new version", 20000);
        assertEquals("1.0.0.100", ((TextView) check.findViewById(R.id.tv_current_version)).getText().toString());

        check.findViewById(R.id.ll_new_version).performClick();
        Intent upgradeIntent = shadowOf(check).getNextStartedActivity();
        Activity upgrade = Robolectric.buildActivity(OtaUpgradeActivity.class, upgradeIntent).setup().get();
        TextView size = upgrade.findViewById(R.id.tv_version_size);
        await(() -> size.getText().toString().contains("442 B"), "the package size", 20000);
        RecyclerView changeLog = upgrade.findViewById(R.id.rv_new_version_change_log);
        ChangeLogAdapter adapter = (ChangeLogAdapter) changeLog.getAdapter();
        // the module line and the two features of the phone's language
        assertEquals(3, adapter.getItemCount());
    }
}
