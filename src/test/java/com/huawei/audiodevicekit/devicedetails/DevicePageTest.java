package com.huawei.audiodevicekit.devicedetails;

import static org.junit.Assert.assertEquals;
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

import com.huawei.audiodevicekit.devicesettings.view.DeviceSettingsActivity;
import com.huawei.smartaudio.StartHarness;
import com.huawei.smartaudio.ui.view.AppHomeActivity;
import com.huawei.smartaudio.ui.view.AudioWelcomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.headset.HeadsetStandIn;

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

    @Test
    public void cardsOfTheConfigShowAndOpenTheirFeature() throws Exception {
        Activity home = home();
        View card = await(home, "Accessory setting");
        assertNotNull(find(home.getWindow().getDecorView(), "Base noise control"));
        assertNotNull(find(home.getWindow().getDecorView(), "Card update"));

        clickable(card).performClick();
        settle(300);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(DeviceSettingsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("AA:BB:CC:DD:EE:01", next.getStringExtra("mac"));
    }

    /** From the launcher: consent, then the home screen, with the headset paired. */
    private Activity home() throws Exception {
        app = RuntimeEnvironment.getApplication();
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

    static View await(Activity activity, String text) throws Exception {
        for (int i = 0; i < 300; i++) {
            View view = find(activity.getWindow().getDecorView(), text);
            if (view != null) {
                return view;
            }
            settle(20);
        }
        throw new AssertionError("no view " + text);
    }

    static void settle(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        do {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        } while (System.currentTimeMillis() < end);
    }

    static View find(View view, String text) {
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

    static View clickable(View view) {
        View v = view;
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        assertTrue(v.isClickable());
        return v;
    }
}
