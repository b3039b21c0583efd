/*
 * Checks that turning off the experience program switch on the settings screen stops analytics
 * reporting. The flag is set and the SDK cleared, then the screen is opened and the switch
 * clicked. Closing the screen gives it a chance to record, and the SDK is then checked for no new
 * events once the analytics executor has settled.
 */
package com.huawei.audiodevicekit.bigdata.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;

import com.huawei.audiodevicekit.devicesettings.R;
import com.huawei.audiodevicekit.devicesettings.view.AudioAppSettingActivity;
import com.huawei.hianalytics.process.HiAnalyticsInstance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.List;

import storage.PreferenceStore;

/**
 * The experience program's switch on the accessory settings screen (shown as the app supports
 * analytics) turns reporting off: what the screen records afterwards is not handed to the SDK.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class ExperienceSwitchTest {
    @Test
    public void experienceSwitchTurnsReportingOff() throws Exception {
        // Makes the switch start checked, which the assertion below relies on.
        PreferenceStore.getInstance().putBoolean("isJoinExperienceProgram", true);
        HiAnalyticsInstance sdk = sdk();
        // Drops events recorded before this test, so only what follows counts.
        sdk.clearData();
        ActivityController<AudioAppSettingActivity> screen =
            Robolectric.buildActivity(AudioAppSettingActivity.class).setup();
        assertEquals(View.VISIBLE, screen.get().findViewById(R.id.join_itemview_car_bg).getVisibility());
        CompoundButton experience = screen.get().findViewById(R.id.hwswitch);
        assertTrue(experience.isChecked());

        experience.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The default passed here is true, so false proves the click wrote the flag.
        assertFalse(PreferenceStore.getInstance().getBoolean("isJoinExperienceProgram", true));
        // Closing the screen is what may make it record and flush events.
        screen.pause().stop().destroy();

        assertTrue(settle(sdk).isEmpty());
    }

    /** The SDK instance that the app created at its start. */
    private static HiAnalyticsInstance sdk() throws Exception {
        Field field = HiAnalyticManager.class.getDeclaredField("hiAnalytics");
        field.setAccessible(true);
        return (HiAnalyticsInstance) field.get(null);
    }

    /** Lets the analytics thread hand on what the screen flushed. */
    private static List<HiAnalyticsInstance.Event> settle(HiAnalyticsInstance sdk) throws Exception {
        // The executor is a static field, read by reflection like the SDK.
        Field executor = HiAnalyticManager.class.getDeclaredField("EXECUTOR_SERVICE");
        executor.setAccessible(true);
        ((java.util.concurrent.ExecutorService) executor.get(null)).submit(() -> { }).get();
        return sdk.getEvents();
    }
}
