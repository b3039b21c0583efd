package com.huawei.audiodevicekit.devicedetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.bannercard.BannerCardManager;

import com.huawei.audiodevicekit.audiodetail.ui.view.DeviceDetailActivity;
import com.huawei.audiodevicekit.help.ui.WebViewActivity;
import com.huawei.audiodevicekit.devicesettings.view.AudioSettingActivity;
import com.huawei.smartaudio.StartHarness;
import com.huawei.smartaudio.ui.view.AppHomeActivity;
import com.huawei.smartaudio.ui.view.AudioWelcomeActivity;

import soh.FaultCode;
import soh.SohCalculator;
import soh.SolteRia;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.headset.HeadsetStandIn;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

/**
 * The home device tab with the headset stand-in paired: the product config's card blocks show as
 * cards, and a card opens its feature by its route.
 */
@RunWith(RobolectricTestRunner.class)
public class DevicePageTest {
    private final HeadsetStandIn headset = new HeadsetStandIn("AA:BB:CC:DD:EE:01", "Buds");

    private Application app;

    @After
    public void stop() {
        headset.stop();
    }

    /**
     * One walk for the part's jobs: the app's Bluetooth singletons outlive a test method while
     * Robolectric resets the adapter's shadows after each, so a second connection can't be had.
     */
    @Test
    public void devicePageJobs() throws Exception {
        // the headset's left battery is worn, and its case's cover is left open
        headset.setChargeCycles(1000, 100);
        headset.put(0x01, 0x7F, 0x01, (byte) 1);
        Activity home = home();
        deviceTimeIsSetOnTheHeadset();
        cardsOfTheConfigShowAndOpenTheirFeature(home);
        bannerCardShowsByItsRuleAndCloses(home);
        detailActivityShowsTheDevicePage();
        batteryHealthComputesAFaultPerSide();
    }

    private void cardsOfTheConfigShowAndOpenTheirFeature(Activity home) throws Exception {
        View card = await(home, "Accessory setting");
        assertNotNull(find(home.getWindow().getDecorView(), "Base noise control"));
        assertNotNull(find(home.getWindow().getDecorView(), "Card update"));

        clickable(card).performClick();
        settle(300);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(AudioSettingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("AA:BB:CC:DD:EE:01", next.getStringExtra("mac"));
    }

    /** As the device page connects, it sets the headset's clock to the phone's time (milliseconds). */
    private void deviceTimeIsSetOnTheHeadset() throws Exception {
        for (int i = 0; i < 300 && headset.getSetting(0x01, 0x05, 0x01) == null; i++) {
            settle(20);
        }
        long set = Long.parseLong(new String(headset.getSetting(0x01, 0x05, 0x01), StandardCharsets.US_ASCII));
        assertTrue(Math.abs(System.currentTimeMillis() - set) < 60000);
    }

    /**
     * The banner: the battery health card first (the headset's records: its left battery worn), then
     * the gesture tutorial card for the first connections, which "no thanks" closes for good, and
     * the close cover reminder, whose "learn more" opens its help page.
     */
    private void bannerCardShowsByItsRuleAndCloses(Activity home) throws Exception {
        View title = await(home, "Headphones battery life reduced new");
        assertNotNull(find(home.getWindow().getDecorView(), "Left earphone battery life reduced desc"));
        View message = home.findViewById(com.huawei.audiodevicekit.bannercard.R.id.layout_message_card);
        home.findViewById(com.huawei.audiodevicekit.bannercard.R.id.tv_not_need).performClick();
        BannerCardManager.getInstance().refreshDisplayCards();
        assertEquals("Tv entry title text", ((TextView) title).getText().toString());
        assertEquals(View.VISIBLE, message.getVisibility());
        home.findViewById(com.huawei.audiodevicekit.bannercard.R.id.tv_not_need).performClick();
        assertEquals(View.GONE, message.getVisibility());
        BannerCardManager.getInstance().refreshDisplayCards();
        assertNotEquals("Tv entry title text", ((TextView) title).getText().toString());
        home.findViewById(com.huawei.audiodevicekit.bannercard.R.id.tv_not_need).performClick();
        BannerCardManager.getInstance().refreshDisplayCards();
        assertEquals("Friendly reminder", ((TextView) title).getText().toString());
        home.findViewById(com.huawei.audiodevicekit.bannercard.R.id.tv_enter).performClick();
        settle(100);
        Intent help = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), help.getComponent().getClassName());
        assertEquals("Close_Cover_Remind", help.getStringExtra("FunctionSource"));
    }

    /**
     * The detail page, as a pinned shortcut or the add-device page opens it, holds the device tab,
     * and its Me page's rows open their pages.
     */
    private void detailActivityShowsTheDevicePage() throws Exception {
        Intent intent = new Intent(app, DeviceDetailActivity.class)
                .putExtra("mac", "AA:BB:CC:DD:EE:01").putExtra("productId", "SB0001");
        Activity detail = Robolectric.buildActivity(DeviceDetailActivity.class, intent).setup().get();
        await(detail, "Base noise control");
        assertNotNull(await(detail, "80"));
        // the sheet starts hidden, not over the tab bar, until a page goes in
        assertFalse(detail.findViewById(R.id.dragView).isShown());
        // the Me page's settings row, by its title, opens the app's settings in the page's sheet
        clickable(await(detail, detail.getString(R.string.my_setting_button))).performClick();
        assertNotNull(await(detail, "Settings network setting"));
    }

    /**
     * Battery health: the age from the battery serial's production date and the charge cycles give
     * the health ratio; 80 % or less is a fault of that side (the headset's worn left battery).
     */
    private void batteryHealthComputesAFaultPerSide() {
        assertEquals(FaultCode.LEFT, SolteRia.getFaultCode(SolteRia.getSohResult("AA:BB:CC:DD:EE:01")));
        assertEquals(null, SohCalculator.getDiffDays("short"));
        Integer days = SohCalculator.getDiffDays("ABCDEF24C5GHIJKL"); // made 2024-12-05
        assertTrue(days > 365);
        assertTrue(SohCalculator.calculateSoh(600, 741, 0) <= 80.0);
        assertTrue(SohCalculator.calculateSoh(20, 741, 0) > 80.0);
    }

    private Activity home() throws Exception {
        app = RuntimeEnvironment.getApplication();
        return home(app, headset);
    }

    /** From the launcher: consent, then the home screen, with the headset paired. */
    public static Activity home(Application app, HeadsetStandIn headset) throws Exception {
        StartHarness.installProviders(app);
        shadowOf(app).grantPermissions("android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN");
        headset.install();
        Activity welcome = Robolectric.buildActivity(AudioWelcomeActivity.class).setup().get();
        welcome.findViewById(com.huawei.smartaudio.R.id.confirm).performClick();
        settle(100);
        Intent splash = shadowOf(app).getNextStartedActivity();
        Activity splashPage = Robolectric.buildActivity(
                Class.forName(splash.getComponent().getClassName()).asSubclass(Activity.class), splash).setup().get();
        settle(100);
        Intent next = shadowOf(splashPage).getNextStartedActivity();
        assertEquals(AppHomeActivity.class.getName(), next.getComponent().getClassName());
        Activity home = Robolectric.buildActivity(AppHomeActivity.class, next).setup().get();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the permission request and other starts of the home page's first run
        }
        return home;
    }

    public static View await(Activity activity, String text) throws Exception {
        for (int i = 0; i < 300; i++) {
            View view = find(activity.getWindow().getDecorView(), text);
            if (view != null) {
                return view;
            }
            settle(20);
        }
        throw new AssertionError("no view " + text);
    }

    public static void settle(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        do {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        } while (System.currentTimeMillis() < end);
    }

    public static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static View clickable(View view) {
        View v = view;
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        assertTrue(v.isClickable());
        return v;
    }
}
