package app.anc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.huawei.audiodevicekit.daldatro.DaldaTro;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.elbevex.ui.ElbeVexActivity;
import com.huawei.audiodevicekit.syvaro.R;
import com.huawei.audiodevicekit.syvaro.ui.view.ActiveNoiseCancelActivity;
import com.huawei.audiodevicekit.syvaro.ui.view.AncAboutActivity;
import com.huawei.audiodevicekit.syvaro.ui.view.VolumeSafetyActivity;
import com.huawei.audiodevicekit.devicedetails.DevicePageTest;
import com.huawei.audiodevicekit.zendedex.ui.view.ZendeDexTipsActivity;
import com.huawei.smartaudio.MainLooperWait;
import com.huawei.smartaudio.StartHarness;
import com.huawei.smartaudio.OtherMakerPhone;

import app.bluetooth.control.BluetoothDeviceManager;
import app.deviceapi.DevicePlugin;
import storage.AssetsUtils;
import standin.headset.HeadsetStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

/**
 * Noise control from the home page's card and its pages on the headset stand-in: what a page sends is
 * kept by the headset and shown again when the page is opened anew. The phone is of another maker, whose
 * home page shows the headset's own (independent) spatial audio card.
 */
@RunWith(OtherMakerPhone.class)
public class NoiseControlTest {
    private static final String MAC = "AA:BB:CC:DD:EE:01";

    private HeadsetStandIn headset;

    @After
    public void stop() {
        headset.stop();
    }

    /** One connection for the whole walk (the app's Bluetooth singletons outlive a test method). */
    @Test
    public void noiseControlPagesFollowTheHeadset() throws Exception {
        headset = new HeadsetStandIn(MAC, "Buds");
        // from the program's start: the home page connects the headset
        Activity home = DevicePageTest.home(RuntimeEnvironment.getApplication(), headset);
        await(() -> BluetoothDeviceManager.getInstance().getSppConnectState(MAC) == 3, "SPP connected");
        Plugin.get(DevicePlugin.class).setCurrentDeviceMac(MAC);

        homeCardSendsEachModeAndOpensTheNoisePage(home);
        ancSwitchAndLevelAreSentAndReadBack();
        ancAboutTigerSwitchIsSentAndReadBack();
        volumeSafetyShowsTheMeasuredLevel(home);
        spatialAudioModesAndTheirPages(home);
        adaptiveVolumeSwitchIsSentAndReadBack();
    }

    /**
     * The home page's noise control card: each mode button is sent to the headset, which reports
     * the mode (0x2B/0x2A: off 0, noise cancelling 1, awareness 2); with noise cancelling on, the
     * card's title (its heading reads noise control) is enabled and opens the noise cancelling page.
     */
    private void homeCardSendsEachModeAndOpensTheNoisePage(Activity home) throws Exception {
        await(() -> home.findViewById(R.id.control_noice_open) != null, "the noise control card");
        // each mode's label; the voice row only shows with its container (pass-through with voice modes)
        assertEquals(home.getString(R.string.base_noise_canceling), label(home, R.id.control_noice_open));
        assertEquals(home.getString(R.string.accessory_walrus_settings_long_click_denoise_close),
            label(home, R.id.control_noice_close));
        assertEquals(home.getString(R.string.base_noise_control_awareness_mode), label(home, R.id.control_enviroment_open));
        View voice = home.findViewById(R.id.ctv_noise_sub_button);
        assertEquals(home.findViewById(R.id.rl_voice_sub), voice.getParent());
        assertEquals(home.getString(R.string.base_noise_control_voice_enhancement), title(home, R.id.ctv_noise_sub_button));
        View title = home.findViewById(R.id.rlNoiceTitle);
        assertEquals(home.getString(R.string.base_noise_control),
            ((TextView) home.findViewById(R.id.noise_control_textview)).getText().toString());
        // the heading lies above the mode buttons, not over them
        assertTrue(below(home, R.id.noise_control_textview, R.id.control_noice_open));
        assertFalse(title.isEnabled());
        tapMode(home, R.id.control_noice_open, 1);
        await(title::isEnabled, "the title enabled with noise cancelling");
        assertEquals(home.getString(R.string.base_noise_canceling) + " " + home.getString(R.string.audio_selected),
            home.findViewById(R.id.control_noice_open).getContentDescription().toString());
        assertEquals(label(home, R.id.control_noice_close),
            home.findViewById(R.id.control_noice_close).getContentDescription().toString());
        assertFalse(voice.isShown());
        tapMode(home, R.id.control_enviroment_open, 2);
        tapMode(home, R.id.control_noice_open, 1);
        await(title::isEnabled, "the title enabled again");
        title.performClick();
        Intent next = shadowOf(home.getApplication()).getNextStartedActivity();
        assertEquals(ActiveNoiseCancelActivity.class.getName(), next.getComponent().getClassName());
        tapMode(home, R.id.control_noice_close, 0);
        await(() -> !title.isEnabled(), "the title disabled with noise control off");
    }

    private void tapMode(Activity home, int button, int mode) throws Exception {
        DevicePageTest.settle(300); // past the card's fast-click guard
        home.findViewById(button).performClick();
        await(() -> headset.getSetting(0x2B, 0x2A, 0x01)[1] == mode, "the headset in mode " + mode);
    }

    /** The volume detection card opens the volume safety page, which shows the level the headset measures. */
    private void volumeSafetyShowsTheMeasuredLevel(Activity home) throws Exception {
        DevicePageTest.settle(300);
        DevicePageTest.clickable(DevicePageTest.await(home, "Volume detection")).performClick();
        Intent next = shadowOf(home.getApplication()).getNextStartedActivity();
        assertEquals(VolumeSafetyActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<VolumeSafetyActivity> page = Robolectric.buildActivity(VolumeSafetyActivity.class, next).setup();
        await(() -> "65".contentEquals(((TextView) page.get().findViewById(R.id.ambient_db)).getText()), "level shown");
        oneBelowAnother(page.get(), R.id.app_back_bar, R.id.card_view_in_ear, R.id.card_view_ambient);
        // the page asks for the headset's noise reduction mode (0x2B/0x2A)
        await(() -> headset.getReceived().stream().anyMatch(p -> p.length == 2 && p[0] == 0x2B && p[1] == 0x2A),
            "mode query");
        page.pause().stop().destroy();
    }

    /**
     * The spatial audio card of a headset with independent spatial audio (ability 0x16, feature 0x18
     * of 0x2B/0xB4): each mode is sent to the headset and its report selects the mode; the mode title
     * opens the mode page, where a room chosen is held by the headset (the feature's type 3) and its
     * report selects the room; the page's tips icon opens the tips page.
     */
    private void spatialAudioModesAndTheirPages(Activity home) throws Exception {
        await(() -> home.findViewById(R.id.spatial_audio_fixed) != null
            && home.findViewById(R.id.spatial_audio_fixed).isShown(), "the spatial audio card");
        assertEquals(home.getString(R.string.spatial_audio_mode), title(home, R.id.spatial_audio_mode));
        assertEquals(home.getString(R.string.spatial_audio_follow), label(home, R.id.spatial_audio_follow));
        assertEquals(home.getString(R.string.spatial_audio_fixed), label(home, R.id.spatial_audio_fixed));
        assertEquals(home.getString(R.string.base_none), label(home, R.id.spatial_audio_close));
        // the mode title lies above the mode buttons
        assertTrue(below(home, R.id.spatial_audio_textview, R.id.spatial_audio_follow));
        // the music zone row shows with its container only, which the headset's own spatial audio hides
        View zone = home.findViewById(R.id.hwmusic_zone);
        assertEquals(home.findViewById(R.id.ll_music), zone.getParent());
        assertFalse(zone.isShown());
        assertEquals(home.getString(R.string.hwmusic_zone), title(home, R.id.hwmusic_zone));
        DevicePageTest.settle(300);
        home.findViewById(R.id.spatial_audio_fixed).performClick();
        // the first mode that the headset itself renders is confirmed once
        assertEquals(0, headset.getSetting(0x2B, 0xB4, 0x118)[0]);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.dialog_title_message_positive_button).performClick();
        await(() -> headset.getSetting(0x2B, 0xB4, 0x118)[0] == 2, "fixed mode sent");
        DevicePageTest.settle(300);
        home.findViewById(R.id.spatial_audio_close).performClick();
        await(() -> headset.getSetting(0x2B, 0xB4, 0x118)[0] == 0, "spatial audio off sent");
        DevicePageTest.settle(300);
        home.findViewById(R.id.spatial_audio_textview).performClick();
        await(() -> home.findViewById(R.id.image_tips) != null && home.findViewById(R.id.image_tips).isShown(),
            "the mode page");
        // the rooms' heading, and each row titled with the room that it selects
        assertEquals(home.getString(R.string.spatial_audio_mode),
            ((TextView) home.findViewById(R.id.mode_title)).getText().toString());
        assertEquals(home.getString(R.string.spatial_audio_mode_default), title(home, R.id.mode_default));
        assertEquals(home.getString(R.string.spatial_audio_mode_cinemas), title(home, R.id.mode_watch_movie));
        assertEquals(home.getString(R.string.spatial_audio_mode_music_hall), title(home, R.id.mode_recording_studio));
        assertEquals(home.getString(R.string.spatial_audio_mode_listen_book), title(home, R.id.mode_theaters));
        oneBelowAnother(home, R.id.custom_tab_layout_view, R.id.mode_title, R.id.mode_default, R.id.mode_watch_movie);
        // a row spans the sheet's width, its mark at the row's end
        View sheet = (View) home.findViewById(R.id.mode_card).getParent();
        View mark = home.findViewById(R.id.mode_default).findViewById(R.id.checked_TextView);
        int[] xy = new int[2];
        mark.getLocationOnScreen(xy);
        assertEquals(sheet.getWidth(), home.findViewById(R.id.mode_default).getWidth());
        assertEquals(sheet.getWidth(), xy[0] + mark.getWidth());
        // "more" shows only with three music zone items, which this cloud has none of
        TextView more = home.findViewById(R.id.tv_more);
        assertEquals(home.getString(R.string.view_more), more.getText().toString());
        assertFalse(more.isShown());
        home.findViewById(R.id.mode_watch_movie).performClick();
        await(() -> headset.getSetting(0x2B, 0xB4, 0x318)[0] == 2, "the movie room sent");
        await(() -> ((CheckedTextView) home.findViewById(R.id.mode_watch_movie).findViewById(R.id.checked_TextView))
            .isChecked(), "the movie room shown");
        home.findViewById(R.id.image_tips).performClick();
        Intent tips = shadowOf(home.getApplication()).getNextStartedActivity();
        assertEquals(ZendeDexTipsActivity.class.getName(), tips.getComponent().getClassName());
        ActivityController<ZendeDexTipsActivity> page = Robolectric.buildActivity(ZendeDexTipsActivity.class, tips).setup();
        assertTrue(((TextView) page.get().findViewById(R.id.tv_tips)).getText().length() > 0);
        oneBelowAnother(page.get(), R.id.app_back_bar, R.id.tv_tips);
        page.pause().stop().destroy();
    }

    /** Each view shows below the one before it, not drawn over it. */
    private static void oneBelowAnother(Activity page, int... ids) {
        int bottom = 0;
        for (int id : ids) {
            View view = page.findViewById(id);
            int[] xy = new int[2];
            view.getLocationOnScreen(xy);
            assertTrue(page.getResources().getResourceEntryName(id) + " below the view before it", xy[1] >= bottom);
            bottom = xy[1] + view.getHeight();
        }
    }

    private static String title(Activity page, int row) {
        return ((TextView) page.findViewById(row).findViewById(R.id.multi_primacy_TextView)).getText().toString();
    }

    /** Whether the second view lies on the screen below the first one's bottom (a laid out page). */
    public static boolean below(Activity page, int upper, int lower) {
        View first = page.findViewById(upper);
        int[] top = new int[2];
        int[] next = new int[2];
        first.getLocationOnScreen(top);
        page.findViewById(lower).getLocationOnScreen(next);
        return first.getHeight() > 0 && top[1] + first.getHeight() <= next[1];
    }

    /** A mode radio button's label (SyvaRoRadioButton.getText reads the same view). */
    private static String label(Activity page, int button) {
        return ((TextView) page.findViewById(button).findViewById(R.id.tv_text)).getText().toString();
    }

    /**
     * Adaptive volume, one of the modes that its card hands to the page: the switch sends the
     * feature state (0x2B/0xB4, feature 2), the headset keeps it and reports it to the next page.
     */
    private void adaptiveVolumeSwitchIsSentAndReadBack() {
        // the home card hands the page the modes of the headset's model (config/adaptive_mode_SB0101.json)
        String modes = AssetsUtils.readAssetString(RuntimeEnvironment.getApplication(), "config/adaptive_mode_SB0101.json");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ElbeVexActivity.class)
            .putExtra("adaptive_mode_key", modes);
        ActivityController<ElbeVexActivity> page = Robolectric.buildActivity(ElbeVexActivity.class, intent).setup();
        await(() -> headset.getReceived().stream().anyMatch(p -> p[0] == 0x2B && p[1] == (byte) 0xB4), "state query");
        settle(300);
        assertEquals(page.get().getString(R.string.adaptive_audio_title), ((TextView) page.get()
            .findViewById(com.huawei.uikit.hwappbarpattern.R.id.hwappbarpattern_title)).getText().toString());
        assertFalse(checked(page.get(), R.id.adaptive_audio_item_switch));
        page.get().findViewById(R.id.adaptive_audio_item_switch).findViewById(R.id.ll_box_widget).performClick();
        await(() -> headset.getSetting(0x2B, 0xB4, 0x102) != null, "adaptive volume sent");
        assertArrayEquals(new byte[] {1}, headset.getSetting(0x2B, 0xB4, 0x102));
        page.pause().stop().destroy();
    }

    /** The noise cancelling page: the switch turns ANC on, the level is dragged, both come back. */
    private void ancSwitchAndLevelAreSentAndReadBack() throws ReflectiveOperationException {
        ActivityController<ActiveNoiseCancelActivity> page = open(ActiveNoiseCancelActivity.class, null);
        View ancOpen = page.get().findViewById(R.id.ancOpen);
        oneBelowAnother(page.get(), R.id.app_back_bar, R.id.switch_anc, R.id.arc_seek_bar_view, R.id.anc_note1, R.id.anc_note2);
        await(() -> headset.getReceived().stream().anyMatch(p -> p[0] == 0x2B && p[1] == 0x07), "level query");
        assertFalse(checked(page.get(), R.id.switch_anc));
        // the level arc shows in ancOpen, with noise cancelling on only
        View arc = page.get().findViewById(R.id.arc_seek_bar_view);
        assertFalse(arc.isShown());
        assertEquals(page.get().getString(R.string.accessory_noise_cancellation_open), ((com.huawei.audiodevicekit
            .presetkit.view.MultiUsageTextView) page.get().findViewById(R.id.switch_anc)).getPrimacyTextView().getText().toString());
        page.get().findViewById(R.id.switch_anc).findViewById(R.id.ll_box_widget).performClick();
        await(() -> checked(page.get(), R.id.switch_anc), "ANC on");
        assertEquals(View.VISIBLE, ancOpen.getVisibility());
        assertTrue(arc.isShown());
        assertArrayEquals(new byte[] {1}, headset.getSetting(0x2B, 0x05, 0x01));
        // a finger drags the arc to level 3, which the page sends once it is let go
        assertEquals(30f, StartHarness.drag(page.get().findViewById(R.id.arc_seek_bar_view), 30), 0f);
        await(() -> headset.getSetting(0x2B, 0x16, 0x04) != null, "level sent");
        settle(500);
        page.pause().stop().destroy();

        ActivityController<ActiveNoiseCancelActivity> again = open(ActiveNoiseCancelActivity.class, null);
        await(() -> checked(again.get(), R.id.switch_anc), "ANC on read back");
        await(() -> again.get().findViewById(R.id.arc_seek_bar_view) != null
            && ((com.huawei.audiodevicekit.daldatro.DaldaTroView) again.get().findViewById(R.id.arc_seek_bar_view))
                .getProgress() == 30, "level 3 read back");
        // an arc made in code has no thumb drawable: it draws its arc
        DaldaTro bare = new DaldaTro(again.get());
        bare.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        bare.layout(0, 0, bare.getMeasuredWidth(), bare.getMeasuredHeight());
        bare.draw(new Canvas(Bitmap.createBitmap(bare.getMeasuredWidth(), bare.getMeasuredHeight(),
            Bitmap.Config.ARGB_8888)));
        settle(500); // the page's other answers land while it shows, as before the first page's close
        again.pause().stop().destroy();
    }

    /** The ANC about page needs the headset's mac; its switch is sent and read back. */
    private void ancAboutTigerSwitchIsSentAndReadBack() {
        ActivityController<AncAboutActivity> noMac = open(AncAboutActivity.class, null);
        assertTrue(noMac.get().isFinishing());

        ActivityController<AncAboutActivity> page = open(AncAboutActivity.class, MAC);
        await(() -> headset.getReceived().stream().anyMatch(p -> p[0] == 0x2B && p[1] == 0x38), "tiger query");
        settle(300);
        oneBelowAnother(page.get(), R.id.tv_back_title, R.id.tiger_state);
        assertEquals(page.get().getString(R.string.base_noise_samrt_title), ((com.huawei.audiodevicekit.presetkit.view
            .MultiUsageTextView) page.get().findViewById(R.id.tiger_state)).getPrimacyTextView().getText().toString());
        assertFalse(checked(page.get(), R.id.tiger_state));
        page.get().findViewById(R.id.tiger_state).performClick();
        await(() -> headset.getSetting(0x2B, 0x39, 0x01) != null, "tiger switch sent");
        page.pause().stop().destroy();

        ActivityController<AncAboutActivity> again = open(AncAboutActivity.class, MAC);
        await(() -> checked(again.get(), R.id.tiger_state), "tiger switch read back");
        again.pause().stop().destroy();
    }

    private static <T extends Activity> ActivityController<T> open(Class<T> type, String mac) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        if (mac != null) {
            intent.putExtra("mac", mac);
        }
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
        MainLooperWait.await(condition, what, 15000);
    }
}
