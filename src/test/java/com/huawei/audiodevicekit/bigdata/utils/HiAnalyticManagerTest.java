package com.huawei.audiodevicekit.bigdata.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.huawei.audiodevicekit.devicesettings.view.AudioAppSettingActivity;
import com.huawei.hianalytics.process.HiAnalyticsInstance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.List;

import storage.PreferenceStore;

/**
 * A screen's stay time is recorded when it pauses, with the fields that its event names (page,
 * entry, duration), and handed to the analytics SDK when the screen goes, as the app starts it in
 * the domestic region, once the user joined the experience program.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class HiAnalyticManagerTest {
    @Test
    public void screenEventIsHandedToTheSdkAfterConsent() throws Exception {
        HiAnalyticsInstance sdk = sdk();
        Robolectric.buildActivity(AudioAppSettingActivity.class).setup().pause().stop().destroy();
        assertTrue("nothing before the user agreed", settle(sdk).isEmpty());

        PreferenceStore.getInstance().putBoolean("isJoinExperienceProgram", true);
        Robolectric.buildActivity(AudioAppSettingActivity.class).setup().pause().stop().destroy();

        List<HiAnalyticsInstance.Event> events = settle(sdk);
        assertEquals(1, events.size());
        assertEquals("key_mgt_ecologicaldev_rst", events.get(0).name);
        String data = events.get(0).values.get("service_datamap_list");
        assertTrue(data, data.contains("01457001"));
        assertTrue(data, data.contains("AudioAppSettingActivity"));
        assertTrue(data, data.contains("duration") && data.contains("entry"));
        HiAnalyticManager.onReport(0);
        assertEquals(1, sdk.getReportedEvents().size());
    }

    /** The SDK instance that the app created at its start. */
    private static HiAnalyticsInstance sdk() throws Exception {
        Field field = HiAnalyticManager.class.getDeclaredField("hiAnalytics");
        field.setAccessible(true);
        return (HiAnalyticsInstance) field.get(null);
    }

    /** Lets the analytics thread hand on what the screen flushed. */
    private static List<HiAnalyticsInstance.Event> settle(HiAnalyticsInstance sdk) throws Exception {
        Field executor = HiAnalyticManager.class.getDeclaredField("EXECUTOR_SERVICE");
        executor.setAccessible(true);
        ((java.util.concurrent.ExecutorService) executor.get(null)).submit(() -> { }).get();
        return sdk.getEvents();
    }
}
