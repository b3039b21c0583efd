package com.huawei.audiodevicekit.cynoria;

import static com.huawei.smartaudio.MainLooperWait.await;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.huawei.audiodevicekit.fendaro.ui.view.FendaRoActivity;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.smartaudio.StartHarness;
import com.huawei.smartaudio.ui.view.AppHomeActivity;

import devices.manager.DeviceManager2;
import standin.headset.HeadsetStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * Issue 24's jobs from the program's start (home page with the headset stand-in listed): smart
 * call volume is set on the headset and read back.
 * One start for the whole walk: the app's Bluetooth singletons outlive a test method.
 */
@RunWith(RobolectricTestRunner.class)
public class DualDeviceAndFindTest {
    private static final String MAC = "AA:BB:CC:DD:EE:01";

    private final HeadsetStandIn headset = new HeadsetStandIn(MAC, "Buds");

    @After
    public void stop() {
        headset.stop();
    }

    @Test
    public void jobsRunFromTheStart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        headset.install();
        StartHarness.installProviders(app);
        Robolectric.buildActivity(AppHomeActivity.class).setup();
        await(() -> MAC.equals(DeviceManager2.getInstance().getCurrentMac()), "the headset as the current device", 20000);

        smartCallVolumeIsKeptOnTheHeadset();
    }

    /** Smart call volume: set (0x2b, 0x22), then a page opened again reads it (0x2b, 0x23) back on. */
    private void smartCallVolumeIsKeptOnTheHeadset() {
        Activity page = Robolectric.buildActivity(FendaRoActivity.class, withMac()).setup().get();
        MultiUsageTextView volume = page.findViewById(com.huawei.audiodevicekit.fendaro.R.id.mltv_smart_call_volume);
        assertFalse(volume.getCheckedState());
        volume.performClick();
        await(() -> Arrays.equals(new byte[] {1}, headset.getSetting(0x2b, 0x23, 2)), "the setting on the headset", 10000);
        Activity again = Robolectric.buildActivity(FendaRoActivity.class, withMac()).setup().get();
        MultiUsageTextView shown = again.findViewById(com.huawei.audiodevicekit.fendaro.R.id.mltv_smart_call_volume);
        await(shown::getCheckedState, "the setting read back", 10000);
    }

    private static Intent withMac() {
        return new Intent().putExtra("mac", MAC);
    }
}
