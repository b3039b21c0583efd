package com.huawei.audiodevicekit.processkeepalive;

import static com.huawei.smartaudio.MainLooperWait.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.companion.CompanionDeviceManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.huawei.audiodevicekit.processkeepalive.service.HeadsetBatteryForegroundService;
import com.huawei.audiodevicekit.privacystatement.tms.ProtocolUploadApi;
import com.huawei.smartaudio.OtherMakerPhone;
import com.huawei.smartaudio.StartHarness;
import com.huawei.smartaudio.ui.view.AppHomeActivity;

import standin.headset.HeadsetStandIn;
import w3.BluetoothConnectionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The keep-alive battery notification of the connected headset, under the real start, on a phone
 * of another maker (its receiver skips a Huawei ROM): the headset that the phone associated with
 * the app comes back in range, and the receiver's keep-alive manager starts the service.
 */
@RunWith(OtherMakerPhone.class)
public class KeepAliveNotificationTest {
    @Test
    public void connectedHeadsetsBatteryIsShownInTheKeepAliveNotification() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String mac = "AA:BB:CC:DD:EE:01";
        HeadsetStandIn headset = new HeadsetStandIn(mac, "Buds");
        try {
            shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
            headset.install();
            StartHarness.installProviders(app);
            Robolectric.buildActivity(AppHomeActivity.class).setup();
            await(() -> BluetoothConnectionManager.getInstance().isConnected(mac), "the headset connected", 20000);

            ProtocolUploadApi.getInstance().setAgreeHwStatement(true);
            // the phone associated the headset with the app (the permission guide's association)
            shadowOf(app.getSystemService(CompanionDeviceManager.class)).addAssociation(mac);
            headset.announceDisconnected(app);
            shadowOf(Looper.getMainLooper()).idle();
            while (shadowOf(app).getNextStartedService() != null) {
                continue; // the services started so far (the disconnect's stop among them)
            }
            headset.announceConnected(app);
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(app).getNextStartedService();
            assertEquals(HeadsetBatteryForegroundService.class.getName(), started.getComponent().getClassName());
            HeadsetBatteryForegroundService service = Robolectric.buildService(HeadsetBatteryForegroundService.class,
                    started).create().startCommand(0, 1).get();
            // the service goes foreground at once with a plain notification; the battery one replaces it
            await(() -> shadowOf(service).getLastForegroundNotification().contentView != null, "the battery notification",
                    20000);

            View shown = shadowOf(service).getLastForegroundNotification().contentView.apply(app, new FrameLayout(app));
            assertEquals("Buds", ((TextView) shown.findViewById(R.id.tv_device_name)).getText().toString());
            TextView connected = shown.findViewById(R.id.tv_device_connected);
            assertEquals(app.getString(R.string.connected), connected.getText().toString());
            assertEquals(View.VISIBLE, connected.getVisibility());
            assertEquals("80%", ((TextView) shown.findViewById(R.id.tv_battery_left)).getText().toString());
            assertEquals("60%", ((TextView) shown.findViewById(R.id.tv_battery_box)).getText().toString());
        } finally {
            headset.stop();
        }
    }
}
