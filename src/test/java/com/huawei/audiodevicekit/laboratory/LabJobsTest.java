package com.huawei.audiodevicekit.laboratory;

import static com.huawei.audiodevicekit.devicedetails.DevicePageTest.find;
import static com.huawei.smartaudio.MainLooperWait.await;
import static com.huawei.smartaudio.MainLooperWait.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.huawei.audiodevicekit.devicedetails.DevicePageTest;
import com.huawei.audiodevicekit.help.ui.WebViewActivity;
import com.huawei.audiodevicekit.laboratory.view.AudioLaboratoryActivity;
import com.huawei.audiodevicekit.laboratory.view.LaboratoryActivity;
import com.huawei.audiodevicekit.laboratory.view.LaboratoryAssistantActivity;
import com.huawei.audiodevicekit.laboratory.view.VolumeAdjustView;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.smartaudio.StartHarness;

import app.bluetooth.control.BluetoothDeviceManager;

import java.time.Duration;
import java.util.List;

import laboratory.LaboratoryManager;

import devices.manager.DeviceManager2;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.cloud.CloudStandIn;
import standin.headset.HeadsetStandIn;
import storage.PreferenceStore;

/**
 * The laboratory jobs from the program's start (home page with the headset stand-in listed): the lab
 * assistant puts the sports broadcast on a long hold, the lab list shows and switches the headset's
 * features, the volume adjust's help shows its article, multiple click functions are set on the
 * earbuds, and the connect pop-up switch is kept.
 */
@RunWith(RobolectricTestRunner.class)
public class LabJobsTest {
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

    /**
     * The jobs on the headset, in one walk: the app's Bluetooth singletons outlive a test method
     * while Robolectric resets the adapter's shadows after each, so a second connection can't be had.
     */
    @Test
    public void labJobsOnTheHeadset() throws Exception {
        Activity home = DevicePageTest.home(RuntimeEnvironment.getApplication(), headset);
        labListShowsAndSwitchesTheHeadsetsFeatures(home);
        labAssistantPutsSportsBroadcastOnTheLongHold();
    }

    /**
     * The lab assistant (sports broadcast) reads the model's config; its switch asks for the
     * broadcast statement, then (asking first when it has read another function there) puts the
     * broadcast on the left earbud's long hold, which the headset then holds; the switch shows on,
     * and the text under it links to the sports broadcast's help article.
     */
    private void labAssistantPutsSportsBroadcastOnTheLongHold() throws Exception {
        await(() -> MAC.equals(DeviceManager2.getInstance().getCurrentMac()), "the headset as the current device", 20000);

        await(() -> BluetoothDeviceManager.getInstance().getDevice(MAC) != null, "the headset's link", 20000);
        LaboratoryAssistantActivity page = Robolectric.buildActivity(LaboratoryAssistantActivity.class,
                new Intent().putExtra("mac", MAC)).setup().get();
        assertFalse(page.isFinishing());
        MultiUsageTextView main = page.findViewById(R.id.main_switch);
        assertFalse(main.getCheckedState());
        main.findViewById(R.id.ll_box_widget).performClick();
        await(() -> shown(R.id.tv_positive) != null, "the broadcast statement", 5000);
        Dialog statement = shown(R.id.tv_positive);
        View end = statement.findViewById(R.id.dialog_end);
        await(() -> end.getHeight() > 0 && end.getBottom() <= statement.findViewById(R.id.tv_negative).getTop(),
                "the buttons under the message", 5000);
        shown(R.id.tv_positive).findViewById(R.id.tv_positive).performClick();
        // the page asks before it replaces a long hold that it has read from the headset (its query
        // is answered on the link's thread, which may be before the page listens)
        String replace = page.getString(R.string.offline_find_device_enable_offline);
        settle(() -> shownText(replace) != null || headset.getSetting(0x2B, 0x16, 0x01)[0] == 20);
        if (shownText(replace) != null) {
            shownText(replace).performClick();
        }
        await(() -> headset.getSetting(0x2B, 0x16, 0x01)[0] == 20, "the broadcast on the left long hold", 10000);
        await(main::getCheckedState, "the switch on", 10000);
        assertTrue(main.getCheckedState());
        View items = page.findViewById(R.id.broadcast_item_list);
        await(() -> items.isShown() && items.getHeight() > 0, "the broadcast items listed", 5000);
        assertTrue(((TextView) page.findViewById(R.id.broadcast_items_title)).length() > 0);
        View label = ((ViewGroup) items).getChildAt(0).findViewById(R.id.textView); // its box at the row's end
        View box = ((ViewGroup) items).getChildAt(0).findViewById(R.id.checkBox);
        assertTrue(box.getTop() < label.getBottom() && box.getLeft() >= label.getRight());
        assertEquals("https://consumer.vendor.example/faq/faq_sports_broadcast.html",
                article(helpPage(page, main.getSecondaryTextView(), page.getString(R.string.base_device_info_net_switch))));
    }

    /**
     * The lab feature list (the home page's laboratory card): the home page's support check asks
     * the headset for each feature that the lab config names for the model; the list shows those
     * it supports (volume adjust, adaptive volume), and their switches are kept by the headset.
     */
    private void labListShowsAndSwitchesTheHeadsetsFeatures(Activity home) throws Exception {
        await(() -> {
            List<String> supported = LaboratoryManager.getInstance().getSupportedCache().get(MAC);
            return supported != null && supported.contains("VolumeAdjust") && supported.contains("AdaptiveVolume");
        }, "the headset's lab features", 20000);
        DevicePageTest.clickable(DevicePageTest.await(home, "Laboratory")).performClick();
        DevicePageTest.settle(300);
        Intent next = shadowOf(home.getApplication()).getNextStartedActivity();
        assertEquals(AudioLaboratoryActivity.class.getName(), next.getComponent().getClassName());
        AudioLaboratoryActivity page = Robolectric.buildActivity(AudioLaboratoryActivity.class, next).setup().get();
        assertEquals(page.getString(R.string.laboratory), ((TextView) page
                .findViewById(com.huawei.uikit.hwappbarpattern.R.id.hwappbarpattern_title)).getText().toString());
        ViewGroup list = page.findViewById(R.id.laboratory_container);
        MultiUsageTextView volume = list.findViewById(R.id.change_switch);
        MultiUsageTextView adaptive = list.findViewById(R.id.mt_common_switch);
        volume.findViewById(R.id.ll_box_widget).performClick();
        adaptive.findViewById(R.id.ll_box_widget).performClick();
        await(() -> headset.getSetting(0x2B, 0xB2, 0x03)[0] == 1, "volume adjust on", 10000);
        await(() -> headset.getFeatureState(2)[0] == 1, "adaptive volume on", 10000);
        await(volume::getCheckedState, "the volume adjust switch on", 10000);
        await(adaptive::getCheckedState, "the adaptive volume switch on", 10000);
        multipleClickFunctionsAreSetOnTheEarbuds(volume);
        volumeAdjustHelpShowsItsArticle(page);
    }

    /**
     * The volume adjust's help link opens the help page of its function (the help configuration
     * asset): the function's title and the article that the help service answers for its
     * knowledge id in the phone's language; a function that the configuration lacks keeps the
     * page's empty view.
     */
    private void volumeAdjustHelpShowsItsArticle(Activity lab) throws Exception {
        StartHarness.connectWifi(lab.getApplication());
        CloudStandIn cloud = CloudStandIn.start();
        WebViewActivity page = helpPage(lab, lab.findViewById(R.id.tv_volume_know_about),
                lab.getString(R.string.laboratory_volume_adjust_faq_link_content));
        Intent help = page.getIntent();
        assertEquals("https://consumer.vendor.example/faq/faq_volume_gesture.html", article(page));
        assertTrue(cloud.requests().contains("POST /ccpcmd/services/dispatch/secured/CCPC/EN/tkb/findAppKnowlegeDetails/1"));
        assertEquals(page.getString(R.string.gesture_guidance_adjust_volume),
                ((TextView) page.findViewById(R.id.tv_back_title)).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.rl_null).getVisibility());

        WebViewActivity none = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(help).putExtra("FunctionSource", "Unlisted_Function")).setup().get();
        assertEquals("", ((TextView) none.findViewById(R.id.tv_back_title)).getText().toString());
        assertNull(shadowOf((WebView) none.findViewById(R.id.wb_content)).getLastLoadedUrl());
        assertEquals(View.VISIBLE, none.findViewById(R.id.rl_null).getVisibility());
    }

    /** The help page that the link in a text opens. */
    private static WebViewActivity helpPage(Activity from, TextView text, String link) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the link's double-tap guard
        assertTrue(StartHarness.tapLink(text, link));
        Intent help = shadowOf(from.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(WebViewActivity.class, help).setup().get();
    }

    /** The address of the article that a help page loads. */
    private static String article(WebViewActivity page) throws Exception {
        WebView web = page.findViewById(R.id.wb_content);
        await(() -> shadowOf(web).getLastLoadedUrl() != null, "the article's page", 10000);
        return shadowOf(web).getLastLoadedUrl();
    }

    /**
     * The volume adjust's earbud rows, titled with their side's touch area, show the multiple click
     * functions that the headset holds (left volume up, right volume down); a function chosen for a
     * side is set on that earbud, and one chosen for an earbud whose battery has run out is refused,
     * so the row shows the function that the earbud keeps again.
     */
    private void multipleClickFunctionsAreSetOnTheEarbuds(View volume) throws Exception {
        View view = volume;
        while (!(view instanceof VolumeAdjustView)) {
            view = (View) view.getParent();
        }
        MultiUsageTextView left = view.findViewById(R.id.left);
        MultiUsageTextView right = view.findViewById(R.id.right);
        assertTrue("the rows in their card", view.findViewById(R.id.view_item_car).getHeight()
                >= left.getHeight() + right.getHeight());
        String up = left.getContext().getString(R.string.ulc_touch_settings_press_increase_volume);
        String down = left.getContext().getString(R.string.ulc_touch_settings_press_decrease_volume);
        String none = left.getContext().getString(R.string.fiji_touch_settings_no_function);
        await(() -> find(left, up) != null && find(right, down) != null, "the functions that the earbuds hold", 10000);
        assertTrue("the rows' titles", find(left, left.getContext().getString(R.string.short_audio_multiple_click_left_touch_area)) != null
                && find(right, right.getContext().getString(R.string.short_audio_multiple_click_right_touch_area)) != null);

        right.performClick();
        await(() -> shownText(none) != null, "the function list", 5000);
        DevicePageTest.clickable(shownText(none)).performClick();
        await(() -> headset.getFeatureState(0x14)[1] == (byte) 0xFF, "no function on the right earbud", 10000);
        settle(() -> shownText(none) == null); // the list closes a moment after the choice
        assertTrue("the right row", find(right, none) != null);

        headset.setBattery(0, 75, 60);
        int sent = headset.getReceived().size();
        left.performClick();
        await(() -> shownText(down) != null, "the function list", 5000);
        DevicePageTest.clickable(shownText(down)).performClick();
        await(() -> headset.getReceived().stream().skip(sent).anyMatch(p -> p.length > 7 && p[1] == (byte) 0xB4
                && p[4] == 0x14 && p[5] == 0x02 && p[7] == 0x01), "volume down asked for the left earbud", 10000);
        await(() -> find(left, up) != null, "the left earbud's volume up shown again", 10000);
        assertEquals(0x00, headset.getFeatureState(0x14)[0]);
        headset.setBattery(80, 75, 60);
    }

    /**
     * The lab page (the app settings' laboratory card): its connect pop-up switch is kept, and its
     * first use points to the audio settings with the setting tip.
     */
    @Test
    public void labConnectPopUpSwitchIsKept() throws Exception {
        LaboratoryActivity page = Robolectric.buildActivity(LaboratoryActivity.class,
                new Intent().putExtra("mac", MAC)).setup().get();
        MultiUsageTextView popUp = page.findViewById(R.id.connect_switch);
        assertFalse(popUp.getCheckedState());
        popUp.findViewById(R.id.ll_box_widget).performClick();
        settle(() -> shownText(page.getString(R.string.laboratory_setting_tip)) != null);
        assertTrue(PreferenceStore.getInstance().readBoolean("connect_window_switch"));
        assertTrue(popUp.getCheckedState());
        assertTrue(shownText(page.getString(R.string.laboratory_setting_tip)) != null);
        LaboratoryActivity again = Robolectric.buildActivity(LaboratoryActivity.class).setup().get();
        assertTrue(((MultiUsageTextView) again.findViewById(R.id.connect_switch)).getCheckedState());
    }

    private static Dialog shown(int id) {
        for (Dialog each : ShadowDialog.getShownDialogs()) {
            if (each.isShowing() && each.findViewById(id) != null) {
                return each;
            }
        }
        return null;
    }

    private static View shownText(String text) {
        for (Dialog each : ShadowDialog.getShownDialogs()) {
            View found = each.isShowing() ? find(each.getWindow().getDecorView(), text) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
