package app.codec2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.CheckedTextView;

import com.huawei.audiodevicekit.brabevia.layer.bluetooth.BluetoothManager;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.qualitymode.R;
import com.huawei.audiodevicekit.qualitymode.roc.view.QualityModeActivity;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.smartaudio.MainLooperWait;

import app.bluetooth.control.BluetoothDeviceManager;
import app.deviceapi.DevicePlugin;
import standin.headset.HeadsetStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

/**
 * Sound pages on the headset stand-in: what a page sends is kept by the headset and shown again
 * when the page is opened anew.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SoundTest {
    private static final String MAC = "AA:BB:CC:DD:EE:01";

    private HeadsetStandIn headset;

    @After
    public void stop() {
        headset.stop();
    }

    /** One connection for the whole walk (the app's Bluetooth singletons outlive a test method). */
    @Test
    public void soundPagesFollowTheHeadset() {
        Application app = RuntimeEnvironment.getApplication();
        ContextUtils.setContext(app);
        headset = new HeadsetStandIn(MAC, "Buds");
        headset.install();
        BluetoothManager.getInstance().init(app, null);
        settle(300);
        BluetoothDeviceManager.getInstance().connectSpp(MAC);
        await(() -> BluetoothDeviceManager.getInstance().getSppConnectState(MAC) == 3, "SPP connected");
        Plugin.get(DevicePlugin.class).setCurrentDeviceMac(MAC);

        smartQualitySwitchIsSentAndReadBack();
    }

    /** The smart quality page: the switch asks for quality first, and the headset keeps it. */
    private void smartQualitySwitchIsSentAndReadBack() {
        ActivityController<QualityModeActivity> page = open(QualityModeActivity.class, MAC);
        await(() -> headset.getReceived().stream().anyMatch(p -> p[0] == 0x2B && p[1] == (byte) 0xA3), "query");
        settle(300);
        assertFalse(checked(page.get(), R.id.quality_switch));
        page.get().findViewById(R.id.quality_switch).findViewById(R.id.ll_box_widget).performClick();
        await(() -> checked(page.get(), R.id.quality_switch), "quality first");
        assertArrayEquals(new byte[] {1}, headset.getSetting(0x2B, 0xA3, 0x02));
        page.pause().stop().destroy();

        ActivityController<QualityModeActivity> again = open(QualityModeActivity.class, MAC);
        await(() -> checked(again.get(), R.id.quality_switch), "quality first read back");
        again.pause().stop().destroy();
    }

    private static <T extends Activity> ActivityController<T> open(Class<T> type, String mac) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("mac", mac);
        return Robolectric.buildActivity(type, intent).setup();
    }

    private static boolean checked(Activity page, int switchId) {
        return ((CheckedTextView) page.findViewById(switchId).findViewById(R.id.checked_TextView)).isChecked();
    }

    private static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        MainLooperWait.await(() -> System.currentTimeMillis() >= end, "time", millis + 1000);
    }

    private static void await(BooleanSupplier condition, String what) {
        MainLooperWait.await(condition, what, 5000);
    }
}
