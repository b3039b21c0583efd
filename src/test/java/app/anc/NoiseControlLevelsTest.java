package app.anc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.huawei.audiodevicekit.devicedetails.DevicePageTest;
import com.huawei.audiodevicekit.syvaro.R;
import com.huawei.smartaudio.MainLooperWait;
import com.huawei.smartaudio.OtherMakerPhone;

import app.bluetooth.control.BluetoothDeviceManager;
import standin.headset.HeadsetStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/**
 * Noise control of a headset whose home card offers the noise cancelling levels (the second model,
 * SB0102, product SB0002: its own JVM, as the app's Bluetooth singletons hold the first model's link in
 * NoiseControlTest): noise cancelling needs the earbuds worn; the card's title opens the levels, where
 * wind noise prevention and the intelligent level are each held by the headset and shown.
 */
@RunWith(OtherMakerPhone.class)
public class NoiseControlLevelsTest {
    private static final String MAC = "AA:BB:CC:DD:EE:01";

    private final HeadsetStandIn headset = new HeadsetStandIn(MAC, "Buds");

    @After
    public void stop() {
        headset.stop();
    }

    @Test
    public void intelligentLevelAndWindNoiseFromTheCard() throws Exception {
        headset.setDeviceInfo("HW1.0", "1.0.0.100", "SN0000000001", "SB0102");
        Activity home = DevicePageTest.home(RuntimeEnvironment.getApplication(), headset);
        await(() -> BluetoothDeviceManager.getInstance().getSppConnectState(MAC) == 3, "SPP connected");
        await(() -> home.findViewById(R.id.control_noice_open) != null
            && home.findViewById(R.id.control_noice_open).isShown(), "the noise control card");

        // the earbuds in the box: noise cancelling is refused with the wearing tip, nothing is set
        DevicePageTest.settle(300);
        ShadowToast.reset();
        home.findViewById(R.id.control_noice_open).performClick();
        await(() -> ShadowToast.getLatestToast() != null, "the wearing tip");
        assertNotNull(DevicePageTest.find(ShadowToast.getLatestToast().getView(),
            home.getString(R.string.toast_noise_control)));
        assertFalse(headset.getReceived().stream().anyMatch(p -> p[0] == 0x2B && p[1] == 0x04));

        // worn, it is set (mode 1) and the card's title opens the levels
        headset.put(0x2B, 0x25, 0x01, (byte) 1);
        headset.put(0x2B, 0x25, 0x02, (byte) 1);
        DevicePageTest.settle(300);
        home.findViewById(R.id.control_noice_open).performClick();
        await(() -> headset.getSetting(0x2B, 0x2A, 0x01)[1] == 1, "noise cancelling set");
        View title = home.findViewById(R.id.rlNoiceTitle);
        await(title::isEnabled, "the title enabled");
        title.performClick();
        await(() -> home.findViewById(R.id.rl_anc_ai_level) != null
            && home.findViewById(R.id.rl_anc_ai_level).isShown(), "the levels with the intelligent one");

        // wind noise prevention (feature 0x1D of 0x2B/0xB4) on, shown from the headset's answer
        home.findViewById(R.id.tv_wind_noise_button).performClick();
        await(() -> headset.getSetting(0x2B, 0xB4, 0x11D)[0] == 1, "wind noise prevention held");
        await(() -> checked(home, R.id.tv_wind_noise_button), "wind noise prevention shown on");

        // the intelligent level (3) of noise cancelling, reported back and shown on the card
        home.findViewById(R.id.rl_anc_ai_level).performClick();
        await(() -> headset.getSetting(0x2B, 0x2A, 0x01)[0] == 3, "the intelligent level held");
        assertArrayEquals(new byte[] {3, 1}, headset.getSetting(0x2B, 0x2A, 0x01));
        await(() -> home.getString(R.string.base_noise_samrt_title)
            .contentEquals(((TextView) home.findViewById(R.id.tv_noise_control_type)).getText()), "shown");
        assertEquals(true, checked(home, R.id.rb_anc_ai));
        // its mark stands at the row's end, beside its title, not over it
        View ai = home.findViewById(R.id.rb_anc_ai);
        assertEquals(((View) ai.getParent()).getWidth(), ai.getRight());
        assertTrue(ai.getLeft() >= home.findViewById(R.id.tv_ai_level).getRight());
    }

    private static boolean checked(Activity page, int id) {
        return ((CheckedTextView) page.findViewById(id).findViewById(R.id.checked_TextView)).isChecked();
    }

    private static void await(BooleanSupplier condition, String what) {
        MainLooperWait.await(condition, what, 15000);
    }
}
