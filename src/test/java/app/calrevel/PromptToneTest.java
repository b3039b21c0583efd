package app.calrevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.audiodevicekit.brabevia.layer.bluetooth.BluetoothManager;
import com.huawei.audiodevicekit.devicemanager.constant.FeatureMbbState;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.prompttone.R;
import com.huawei.audiodevicekit.prompttone.bean.CalreVelBean;
import com.huawei.audiodevicekit.prompttone.ui.CalreVelActivity;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.smartaudio.MainLooperWait;

import app.bluetooth.control.BluetoothDeviceManager;
import app.deviceapi.DevicePlugin;
import app.grs.GrsUrlManager;
import app.jalrevio.CalreVelParser;
import app.whitelist.MbbAbilityCache;
import standin.cloud.CloudStandIn;
import standin.headset.HeadsetStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The prompt tone page on the headset and cloud stand-ins: the headset names the box tone feature,
 * the page fetches the tone list for the headset's model, a voice package is downloaded when a
 * tone without its file is played, and a downloaded tone is set on the headset.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PromptToneTest {
    private static final String MAC = "AA:BB:CC:DD:EE:01";

    private HeadsetStandIn headset;

    @After
    public void stop() {
        if (headset != null) {
            headset.stop();
        }
        CloudStandIn.stop();
    }

    /**
     * The headset asks again for a window's packets (0x2B/0xB6, step 3) with its last packet (7)
     * among them: the packets not wanted (type 4, one bit each from bit 0; here 0 and 2) keep their
     * places, eight of them, as the presenter reads packet 7 - i from character i.
     */
    @Test
    public void retransmissionBitmapKeepsEachPacketInPlace() {
        CalreVelBean bean = CalreVelParser.parseRawFrame(
            new byte[] {0x2B, (byte) 0xB6, 0x01, 0x01, 0x03, 0x04, 0x01, 0x05});
        assertEquals("00000101", new String(bean.getRetransmission()));
    }

    @Test
    public void toneListAndVoicePackageDownload() throws Exception {
        CloudStandIn cloud = CloudStandIn.start();
        Application app = RuntimeEnvironment.getApplication();
        ContextUtils.setContext(app);
        GrsUrlManager.getInstance().init("test", app, "CN", false);
        headset = new HeadsetStandIn(MAC, "Buds");
        headset.install();
        BluetoothManager.getInstance().init(app, null);
        MbbAbilityCache.getInstance().init();
        settle(300);
        BluetoothDeviceManager.getInstance().connectSpp(MAC);
        await(() -> BluetoothDeviceManager.getInstance().getSppConnectState(MAC) == 3, "SPP connected");
        // the page takes the box tone ability that the headset told on connecting (a null one: no tones)
        await(() -> MbbAbilityCache.getInstance().getFeatureState(MAC, FeatureMbbState.BOX_TONE) != null, "abilities");
        Plugin.get(DevicePlugin.class).setCurrentDeviceMac(MAC);

        Intent intent = new Intent(app, CalreVelActivity.class).putExtra("mac", MAC);
        ActivityController<CalreVelActivity> page = Robolectric.buildActivity(CalreVelActivity.class, intent).setup();
        assertEquals(app.getString(R.string.charging_case_setting),
            ((TextView) page.get().findViewById(R.id.hm_title).findViewById(R.id.hwappbarpattern_title)).getText().toString());
        RecyclerView list = page.get().findViewById(R.id.system_tone_rv);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, "tone list");
        assertTrue(cloud.requests().contains("GET /00000A/00000A_calreVelConfig.zip"));

        // playing a tone whose file is not there offers the voice package
        settle(300);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.business_layout).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), "dialog");
        android.view.ViewGroup buttons = ShadowDialog.getLatestDialog().findViewById(R.id.layout_button);
        buttons.getChildAt(0).performClick();
        File tone = new File(app.getFilesDir(), "00000A/calreVel/Classic.pcm");
        await(tone::isFile, "voice package");
        assertEquals(3200, tone.length());
        // the tones that the headset's model has each show a row, not the first alone; a tap on the
        // third one's title, as a finger on its row, plays it
        await(() -> list.findViewHolderForAdapterPosition(2) != null, "a third row");
        android.view.View chime = list.findViewHolderForAdapterPosition(2).itemView;
        android.view.View title = chime.findViewById(R.id.item_tv);
        while (!title.isClickable()) {
            title = (android.view.View) title.getParent();
        }
        title.performClick();
        await(() -> chime.findViewById(R.id.iv_business).getVisibility() == android.view.View.VISIBLE, "the tone plays");

        // the unpacking tone switch: the headset keeps the new state (box tone state, byte 1) and the
        // page shows it from the headset's answer; the page takes the earbuds as in the box half a
        // second after the headset says so
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // a downloaded tone chosen is sent to the headset (0x2B/0xB6: request, length, the windows that
        // the headset asks for, result), which takes the file and then holds the tone (id 1) in use
        list.scrollToPosition(1);
        await(() -> list.findViewHolderForAdapterPosition(1) != null, "second tone");
        CompoundButton bubble = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_check_img);
        bubble.performClick();
        await(() -> "Bubble".equals(headset.getPromptTone()), "tone file taken");
        awaitDue(() -> headset.getFeatureState(0x10)[10] == 1 && list.findViewHolderForAdapterPosition(1) != null
            && ((CompoundButton) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_check_img))
                .isChecked(), "tone in use shown");

        MultiUsageTextView unpacking = page.get().findViewById(R.id.unpacking_prompt_tone_id);
        boolean before = unpacking.getCheckedState();
        // with the left earbud out of the box (the headset's wearing report 0x2B/0x25) the page
        // dims the switch and refuses it
        inBox(false);
        awaitDue(() -> unpacking.getAlpha() < 1f, "out of the box");
        int sent = headset.getReceived().size();
        unpacking.findViewById(R.id.ll_box_widget).performClick();
        String refused = app.getString(R.string.tone_headset_out_box);
        await(() -> refused.contentEquals(
            ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message)).getText()), "refused");
        assertTrue(headset.getReceived().subList(sent, headset.getReceived().size()).stream()
            .noneMatch(p -> p[0] == 0x2B && p[1] == (byte) 0xB4));
        inBox(true);
        awaitDue(() -> unpacking.getAlpha() == 1f, "back in the box");
        unpacking.findViewById(R.id.ll_box_widget).performClick();
        await(() -> headset.getSetting(0x2B, 0xB4, 0x110)[1] == (before ? 0 : 1)
            && unpacking.getCheckedState() != before, "unpacking tone switched");

        // the charging tip switch: the headset keeps it (0x2B/0xB1 type 2), and its answer turns it on
        MultiUsageTextView chargingTip = page.get().findViewById(R.id.charging_tip);
        assertFalse(chargingTip.getCheckedState());
        chargingTip.findViewById(R.id.ll_box_widget).performClick();
        await(() -> chargingTip.getCheckedState() && headset.getSetting(0x2B, 0xB1, 0x02)[0] == 1, "charging tip on");
        page.pause().stop().destroy();
    }

    /** The left earbud put in (or out of) the box; the headset reports it, the page reads it 500 ms later. */
    private void inBox(boolean in) {
        headset.put(0x2B, 0x25, 0x03, (byte) (in ? 1 : 0));
        headset.notifyCommand(0x2B, 0x25);
    }

    private static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        MainLooperWait.await(() -> System.currentTimeMillis() >= end, "time", millis + 1000);
    }

    private static void await(BooleanSupplier condition, String what) {
        MainLooperWait.await(condition, what, 20000);
    }

    /** Waits with the main looper's clock moving, so the page's delayed work comes due. */
    private static void awaitDue(BooleanSupplier condition, String what) {
        MainLooperWait.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        }, what, 10000);
    }
}
