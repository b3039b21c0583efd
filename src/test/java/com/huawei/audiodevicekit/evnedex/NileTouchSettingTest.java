package com.huawei.audiodevicekit.evnedex;

import static com.huawei.smartaudio.MainLooperWait.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.Checkable;

import com.huawei.audiodevicekit.evnedex.niletouchsettings.NileTouchSettingActivity;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;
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

/**
 * A headset of another model (SB0102, product SB0002 in the whitelist): its long-press screen shows
 * and changes what the headset holds for both ears, and its double tap is held by the headset.
 */
@RunWith(RobolectricTestRunner.class)
public class NileTouchSettingTest {
    private static final String MAC = "AA:BB:CC:DD:EE:01";

    private final HeadsetStandIn headset = new HeadsetStandIn(MAC, "Buds");

    @After
    public void stop() {
        headset.stop();
    }

    @Test
    public void longPressOfTheModelIsSetForBothEars() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        headset.setDeviceInfo("HW1.0", "1.0.0.100", "SN0000000001", "SB0102");
        headset.install();
        StartHarness.installProviders(app);
        // Only the home screen's start-up makes the headset the current device; the wait below
        // gives it 20 s.
        Robolectric.buildActivity(AppHomeActivity.class).setup();
        await(() -> MAC.equals(DeviceManager2.getInstance().getCurrentMac()), "the headset as the current device", 20000);
        // The stored product id differs from the reported model, so this checks the app's mapping
        // from one to the other.
        assertEquals("SB0002", DBDataHelper.getDbDeviceMessageDaoManager().queryDevice(MAC).getProductId());

        Intent intent = new Intent(app, NileTouchSettingActivity.class).putExtra("mac", MAC).putExtra("productId", "SB0002");
        Activity page = Robolectric.buildActivity(NileTouchSettingActivity.class, intent).setup().get();
        await(() -> page.findViewById(R.id.vc_no_function) != null, "the long-press page", 10000);
        page.findViewById(R.id.vc_no_function).performClick();
        await(() -> headset.getSetting(0x2B, 0x16, 0x02)[0] == (byte) 255, "the headset holds no function", 10000);
        // There is no wait here, so the write for type 0x01 must arrive no later than the awaited
        // one for type 0x02.
        assertEquals((byte) 255, headset.getSetting(0x2B, 0x16, 0x01)[0]);
        await(() -> ((Checkable) page.findViewById(R.id.vc_no_function).findViewById(R.id.hwRadioButton)).isChecked(),
                "no function shown", 10000);

        // its double tap (left earbud): change device chosen is held where the double tap query reads it
        page.findViewById(R.id.change_device).performClick();
        // The double tap is written under a different command and type than the long press above.
        await(() -> headset.getSetting(0x01, 0x1F, 0x01)[0] == 12, "the headset holds change device", 10000);
        await(() -> ((Checkable) page.findViewById(R.id.change_device).findViewById(R.id.checked_TextView)).isChecked(),
                "change device shown", 10000);
    }
}
