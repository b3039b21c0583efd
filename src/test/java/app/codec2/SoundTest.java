package app.codec2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothCodecConfig;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.audiodevicekit.brabevia.layer.bluetooth.BluetoothManager;
import com.huawei.audiodevicekit.cynono.ui.view.EqListActivity;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.qualitymode.R;
import com.huawei.audiodevicekit.qualitymode.SoundQualityActivity;
import com.huawei.audiodevicekit.qualitymode.roc.view.QualityModeActivity;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.RegionUtils;
import com.huawei.uikit.hwedittext.widget.HwErrorTipTextLayout;
import com.huawei.uikit.hwedittext.widget.HwIconTextLayout;
import com.huawei.smartaudio.MainLooperWait;
import com.huawei.smartaudio.StartHarness;

import app.bluetooth.control.BluetoothDeviceManager;
import app.device.feature.DeviceViewController;
import app.deviceapi.DevicePlugin;
import app.view.BaseActivityCallbacks;
import eq.aisound.AiSoundEffectHelper;
import router.FentaViaHelper;
import standin.headset.HeadsetStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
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
    public void soundPagesFollowTheHeadset() throws ReflectiveOperationException, InterruptedException {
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
        hdCallIsSetAndReadBack();
        eqPresetIsChosenAndReadBack();
        aDeviceInfoChangeAsksForTheEqMode();
        customEqIsSavedAndDeleted();
        soundPreferenceShowsTheLinkCodec();
        hdCallStaysWhenTheHeadsetDoesNotTakeIt();
    }

    /** The EQ list marks the headset's preset; another preset chosen is the headset's next time. */
    private void eqPresetIsChosenAndReadBack() {
        ActivityController<EqListActivity> page = open(EqListActivity.class, MAC);
        await(() -> row(page.get(), "equalizer_bass") != null, "presets listed");
        // the page's title and its add rows hold their texts (the featured one shown with a cloud list)
        assertEquals(page.get().getString(R.string.sound_card), title(page.get(), R.id.title_bar));
        assertEquals(page.get().getString(R.string.add_custom_eq_button), primacy(page.get(), R.id.multi_text_add_custom));
        assertEquals(page.get().getString(R.string.add_featured_eq_button), primacy(page.get(), R.id.multi_text_add_picks));
        assertEquals(page.get().getString(R.string.offical_preset_eq), // the presets' heading (no groups in the config)
                ((TextView) page.get().findViewById(R.id.tv_eq_title)).getText().toString());
        assertFalse(row(page.get(), "equalizer_bass").getCheckedState());
        row(page.get(), "equalizer_bass").performClick();
        await(() -> headset.getSetting(0x2B, 0x51, 0x02)[0] == 2, "preset sent");
        // the headset's reports that follow reach the page while it is there (its presenter's late
        // callbacks find no view once it is gone)
        settle(500);
        page.pause().stop().destroy();

        long asked = headset.getReceived().stream().filter(p -> p[0] == 0x2B && p[1] == 0x51).count();
        ActivityController<EqListActivity> again = open(EqListActivity.class, MAC);
        await(() -> row(again.get(), "equalizer_bass") != null && row(again.get(), "equalizer_bass").getCheckedState(),
            "preset read back");
        // the page lists the mode it keeps at once, and sends the headset's mode again when its own query is
        // answered: a user picks once the page has its answer (a pick before it is overwritten)
        await(() -> headset.getReceived().stream().filter(p -> p[0] == 0x2B && p[1] == 0x51).count() > asked
            && BluetoothDeviceManager.getInstance().getSppDevice(MAC).getSendQueue().isEmpty(), "the page's query answered");
        settle(300);
        // the headset supports extended modes (0x2B/0xA8): the model's extended mode is listed, and chosen
        // it is the headset's current mode (with its bands), read back on the list opened again
        await(() -> row(again.get(), "eq_motion_mode") != null, "extended mode listed");
        row(again.get(), "eq_motion_mode").performClick();
        await(() -> headset.getSetting(0x2B, 0x51, 0x02)[0] == 16, "extended mode sent");
        settle(500);
        again.pause().stop().destroy();

        ActivityController<EqListActivity> third = open(EqListActivity.class, MAC);
        await(() -> row(third.get(), "eq_motion_mode") != null && row(third.get(), "eq_motion_mode").getCheckedState(),
            "extended mode read back");
        settle(500);
        third.pause().stop().destroy();
    }

    /** The AI sound effect helper, told that a device's info changed, asks that headset for its EQ mode. */
    private void aDeviceInfoChangeAsksForTheEqMode() {
        long asked = headset.getReceived().stream().filter(p -> p[0] == 0x2B && p[1] == 0x51).count();
        AiSoundEffectHelper.getInstance().onInfoChanged(MAC, null);
        await(() -> headset.getReceived().stream().filter(p -> p[0] == 0x2B && p[1] == 0x51).count() > asked,
            "EQ mode asked");
        settle(300);
    }

    /**
     * A custom EQ: a band moved and the name changed in the rename dialog (offered in China), then
     * saved, is kept by the headset under the first free id; the list opened again shows it, and
     * its delete, confirmed, takes it off the headset.
     */
    private void customEqIsSavedAndDeleted() throws ReflectiveOperationException, InterruptedException {
        RegionUtils.setCountryCode("CN");
        ActivityController<EqListActivity> page = open(EqListActivity.class, MAC);
        await(() -> headset.getReceived().stream().filter(p -> p[0] == 0x2B && p[1] == 0x51).count() >= 1, "query");
        settle(300);
        page.get().findViewById(R.id.multi_text_add_custom).performClick();
        settle(300);
        assertEquals(page.get().getString(R.string.common_ui_name), // the name row's title beside the name
            ((MultiUsageTextView) page.get().findViewById(R.id.eq_name)).getPrimacyTextView().getText().toString());
        SeekBar band = page.get().findViewById(R.id.seekbar_layout).findViewWithTag("equalizer_seekbar0");
        band.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        band.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 0, 0, 0));
        band.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 0, 0, 0));
        page.get().findViewById(R.id.eq_name).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        TextView field = ((HwIconTextLayout) rename.findViewById(R.id.icon_text_linear_text)).getEditText();
        // a name longer than 8 is cut to 8, with the length tip shown
        field.setText("Mine and more");
        assertEquals("Mine and", field.getText().toString());
        assertEquals(page.get().getString(R.string.hello_morning_content_hello_length_tips, 1, 8),
            ((HwErrorTipTextLayout) rename.findViewById(R.id.counter_tip_linear)).getError().toString());
        field.setText("Mine");
        lastButton(rename).performClick();
        assertEquals("Mine", ((TextView) page.get().findViewById(R.id.eq_name).findViewById(R.id.btv_info)).getText().toString());
        page.get().findViewById(R.id.btn_save).performClick();
        await(() -> headset.getSetting(0x2B, 0x51, 0x08) != null, "custom EQ kept");
        byte[] saved = headset.getSetting(0x2B, 0x51, 0x08);
        assertEquals(36, saved.length);
        assertEquals(100, saved[0]);
        assertEquals((byte) (band.getProgress() - 60), saved[2]);
        // the headset reports its EQ (0x2B/0x4A): the page lists the custom EQ beside the presets
        RecyclerView listed = page.get().findViewById(R.id.recycler_add_custom_eq);
        await(() -> listed.getAdapter().getItemCount() == 1 && row(page.get(), "equalizer_bass") != null,
            "page redrawn");
        settle(500);
        page.pause().stop().destroy();

        ActivityController<EqListActivity> again = open(EqListActivity.class, MAC);
        RecyclerView custom = again.get().findViewById(R.id.recycler_add_custom_eq);
        await(() -> custom.getAdapter().getItemCount() == 1 && custom.findViewHolderForAdapterPosition(0) != null,
            "custom EQ listed");
        View row = custom.findViewHolderForAdapterPosition(0).itemView;
        // the row slides open to its buttons: SlideRecyclerView takes a ConstraintLayout row's second child,
        // past the row's end, as the menu
        View menu = ((ViewGroup) row).getChildAt(1);
        assertTrue(row instanceof androidx.constraintlayout.widget.ConstraintLayout && menu.getLeft() >= row.getWidth());
        assertEquals(menu, row.findViewById(R.id.iv_delete).getParent());
        // a slow drag that opens the menu less than half way, let go, shuts the row again
        View name = row.findViewById(R.id.multi_primacy_TextView);
        while (!name.isClickable()) {
            name = (View) name.getParent();
        }
        int[] at = new int[2];
        int[] list = new int[2];
        name.getLocationInWindow(at);
        custom.getLocationInWindow(list);
        float x = at[0] - list[0] + name.getWidth() / 2f;
        float y = at[1] - list[1] + name.getHeight() / 2f;
        int step = ViewConfiguration.get(again.get()).getScaledTouchSlop();
        int drag = menu.getWidth() / 2 - 1;
        custom.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        custom.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_MOVE, x - step, y, 0));
        custom.dispatchTouchEvent(MotionEvent.obtain(0, 2000, MotionEvent.ACTION_MOVE, x - drag, y, 0));
        assertEquals(drag, row.getScrollX());
        custom.dispatchTouchEvent(MotionEvent.obtain(0, 3000, MotionEvent.ACTION_UP, x - drag, y, 0));
        assertEquals(0, row.getScrollX());
        row.findViewById(R.id.iv_delete).performClick();
        lastButton(ShadowDialog.getLatestDialog()).performClick();
        await(() -> headset.getSetting(0x2B, 0x51, 0x08).length == 0, "custom EQ deleted");
        await(() -> again.get().findViewById(R.id.card_custom_eq).getVisibility() == View.GONE
            && row(again.get(), "eq_sound_default").getCheckedState(), "page redrawn without it");
        theFirstOfTwoCustomEqsIsChosen(again.get());
        settle(500);
        again.pause().stop().destroy();
        RegionUtils.setCountryCode(null);
    }

    /**
     * Two custom EQs saved (a band dragged by a finger each time): the headset keeps both and both
     * rows show; a tap on the first one's name, as a finger on its row, makes it the headset's EQ;
     * deleting the second leaves the first listed.
     */
    private void theFirstOfTwoCustomEqsIsChosen(Activity page) throws ReflectiveOperationException, InterruptedException {
        RecyclerView custom = page.findViewById(R.id.recycler_add_custom_eq);
        for (int band = 0; band < 2; band++) {
            page.findViewById(R.id.multi_text_add_custom).performClick();
            settle(300);
            assertEquals(80f, StartHarness.drag(page.findViewById(R.id.seekbar_layout)
                .findViewWithTag("equalizer_seekbar" + band), 80), 0f);
            // a user's second save comes after the button's click throttle
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            page.findViewById(R.id.btn_save).performClick();
            int kept = band + 1;
            await(() -> custom.getAdapter().getItemCount() == kept
                && headset.getSetting(0x2B, 0x51, 0x08).length == 36 * kept, "custom EQ " + kept + " kept");
            settle(500);
        }
        await(() -> custom.findViewHolderForAdapterPosition(1) != null, "both rows shown");
        byte first = headset.getSetting(0x2B, 0x51, 0x08)[0];
        assertNotEquals(first, headset.getSetting(0x2B, 0x51, 0x02)[0]); // the last one saved is the headset's
        View name = custom.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.multi_primacy_TextView);
        while (!name.isClickable()) {
            name = (View) name.getParent();
        }
        name.performClick();
        await(() -> headset.getSetting(0x2B, 0x51, 0x02)[0] == first, "the first custom EQ chosen");
        custom.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_delete).performClick();
        lastButton(ShadowDialog.getLatestDialog()).performClick();
        // the list is laid out again with the next frames (the looper's clock moves)
        MainLooperWait.settle(() -> custom.getAdapter().getItemCount() == 1
            && custom.findViewHolderForAdapterPosition(0) != null);
        assertEquals(36, headset.getSetting(0x2B, 0x51, 0x08).length);
        assertEquals(first, headset.getSetting(0x2B, 0x51, 0x08)[0]);
    }

    /** A dialog's action button (the last of its buttons). */
    private static View lastButton(Dialog dialog) {
        ViewGroup buttons = dialog.findViewById(R.id.layout_button);
        return buttons.getChildAt(buttons.getChildCount() - 1);
    }

    /** The row of a preset, by the string resource of its name. */
    private static MultiUsageTextView row(Activity page, String name) {
        String text = page.getString(page.getResources().getIdentifier(name, "string", page.getPackageName()));
        ViewGroup list = page.findViewById(R.id.ll_eq);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            TextView title = child.findViewById(R.id.multi_primacy_TextView);
            if (child instanceof MultiUsageTextView && title != null && text.contentEquals(title.getText())) {
                return (MultiUsageTextView) child;
            }
        }
        return null;
    }

    /** The smart quality page: the switch asks for quality first, and the headset keeps it. */
    private void smartQualitySwitchIsSentAndReadBack() {
        ActivityController<QualityModeActivity> page = open(QualityModeActivity.class, MAC);
        await(() -> headset.getReceived().stream().anyMatch(p -> p[0] == 0x2B && p[1] == (byte) 0xA3), "query");
        settle(300);
        assertEquals(page.get().getString(R.string.roc_smart_quality_title), primacy(page.get(), R.id.quality_switch));
        assertFalse(checked(page.get(), R.id.quality_switch));
        page.get().findViewById(R.id.quality_switch).findViewById(R.id.ll_box_widget).performClick();
        await(() -> checked(page.get(), R.id.quality_switch), "quality first");
        assertArrayEquals(new byte[] {1}, headset.getSetting(0x2B, 0xA3, 0x02));
        page.pause().stop().destroy();

        ActivityController<QualityModeActivity> again = open(QualityModeActivity.class, MAC);
        await(() -> checked(again.get(), R.id.quality_switch), "quality first read back");
        again.pause().stop().destroy();
    }

    /**
     * The sound quality page of a model with HD call: its switch shows the headset's state (0x2B/0x46),
     * a tap sets it (0x2B/0x45) and the headset's report turns it on; the page opened again reads it on.
     */
    private void hdCallIsSetAndReadBack() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SoundQualityActivity.class)
            .putExtra("mac", MAC).putExtra("productId", "SB0001");
        ActivityController<SoundQualityActivity> page = Robolectric.buildActivity(SoundQualityActivity.class, intent).setup();
        await(() -> headset.getReceived().stream().anyMatch(p -> p[0] == 0x2B && p[1] == 0x46), "HD call asked");
        settle(300);
        assertEquals(page.get().getString(R.string.hero_sound_quality), title(page.get(), R.id.mand_bar_detail));
        MultiUsageTextView hdCall = page.get().findViewById(R.id.hd_Call);
        assertFalse(hdCall.getCheckedState());
        hdCall.findViewById(R.id.ll_box_widget).performClick();
        await(hdCall::getCheckedState, "HD call on");
        assertArrayEquals(new byte[] {1}, headset.getSetting(0x2B, 0x46, 0x01));
        page.pause().stop().destroy();

        // a caller's titleRes is the title in place of the layout's
        ActivityController<SoundQualityActivity> again =
            Robolectric.buildActivity(SoundQualityActivity.class, intent.putExtra("titleRes", "sound_card")).setup();
        assertEquals(again.get().getString(R.string.sound_card), title(again.get(), R.id.mand_bar_detail));
        MultiUsageTextView shown = again.get().findViewById(R.id.hd_Call);
        await(shown::getCheckedState, "HD call read back");
        again.pause().stop().destroy();
    }

    /**
     * The HD call switch tapped while the headset no longer answers: the set fails once its wait
     * (5 s) runs out, and the switch stays on, as the headset has it. Last, as the headset stops.
     */
    private void hdCallStaysWhenTheHeadsetDoesNotTakeIt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SoundQualityActivity.class)
            .putExtra("mac", MAC).putExtra("productId", "SB0001");
        ActivityController<SoundQualityActivity> page = Robolectric.buildActivity(SoundQualityActivity.class, intent).setup();
        MultiUsageTextView hdCall = page.get().findViewById(R.id.hd_Call);
        await(hdCall::getCheckedState, "HD call read on");
        headset.stop();
        hdCall.findViewById(R.id.ll_box_widget).performClick();
        settle(6500);
        assertTrue(hdCall.getCheckedState());
        page.pause().stop().destroy();
    }

    /**
     * The settings page's sound quality preference (its view from the TorbeNix view service): shown
     * with high quality supported, and off while the link's codec (the phone's A2DP codec status) is AAC.
     * On a Huawei phone the support is the phone's own: a high quality codec (LDAC) among its codecs.
     * Its tap asks the phone's stack for the HD codec (type 8, specific value 0), which the headset
     * offers; the codec-changed broadcast makes the view read the codec again, and a second tap asks
     * for it with specific value 1, which shows off.
     */
    private void soundPreferenceShowsTheLinkCodec() {
        ShadowBuild.setManufacturer("HUAWEI");
        DeviceViewController service =
            FentaViaHelper.getService(DeviceViewController.class, "/qualitymode/service/TorbeNixViewModeApi");
        View view = service.createView(RuntimeEnvironment.getApplication(), true);
        ((BaseActivityCallbacks) view).onSaveState(null);
        service.onResume();
        await(() -> view.getVisibility() == View.VISIBLE, "preference shown");
        MultiUsageTextView preference = view.findViewById(R.id.sound_preference_switch);
        assertTrue(preference.isEnabled());
        assertFalse(preference.getCheckedState());

        BluetoothA2dp a2dp = BluetoothDeviceManager.getInstance().getA2dpProfile();
        preference.findViewById(R.id.ll_box_widget).performClick();
        await(preference::getCheckedState, "preference on");
        BluetoothCodecConfig codec = a2dp.getCodecStatus(headset.getDevice()).getCodecConfig();
        assertEquals(8, codec.getCodecType());
        assertEquals(0, codec.getCodecSpecific1());
        // a user's second tap comes after the preference's click throttle (100 ms)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        preference.findViewById(R.id.ll_box_widget).performClick();
        await(() -> !preference.getCheckedState(), "preference off");
        assertEquals(1, a2dp.getCodecStatus(headset.getDevice()).getCodecConfig().getCodecSpecific1());
        // the phone's stack changes the codec by itself (its developer options): the codec-changed
        // broadcast makes the preference follow
        a2dp.setCodecConfigPreference(headset.getDevice(), new BluetoothCodecConfig(8, 1000000, 8, 2, 2, 0, 0, 0, 0));
        await(preference::getCheckedState, "preference follows the link");
        service.onStop();
    }

    private static <T extends Activity> ActivityController<T> open(Class<T> type, String mac) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("mac", mac);
        return Robolectric.buildActivity(type, intent).setup();
    }

    private static String title(Activity page, int bar) {
        return ((TextView) page.findViewById(bar).findViewById(R.id.hwappbarpattern_title)).getText().toString();
    }

    private static String primacy(Activity page, int row) {
        return ((MultiUsageTextView) page.findViewById(row)).getPrimacyTextView().getText().toString();
    }

    private static boolean checked(Activity page, int switchId) {
        return ((CheckedTextView) page.findViewById(switchId).findViewById(R.id.checked_TextView)).isChecked();
    }

    private static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        MainLooperWait.await(() -> System.currentTimeMillis() >= end, "time", millis + 1000);
    }

    private static void await(BooleanSupplier condition, String what) {
        MainLooperWait.await(condition, what, 10000);
    }
}
