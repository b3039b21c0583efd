package com.huawei.audiodevicekit.ota;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.huawei.audiodevicekit.ota.service.OTASilentService;
import com.huawei.audiodevicekit.ota.ui.view.OtaSettingActivity;
import com.huawei.audiodevicekit.privacystatement.tms.ProtocolUploadApi;
import com.huawei.smartaudio.app.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The silent upgrade follows the app's pages: once the privacy statement is agreed to, the first
 * page (the activity stack created) starts the silent upgrade service through the OTA service,
 * and the last page closing stops it.
 */
@RunWith(RobolectricTestRunner.class)
public class OtaSilentStartTest {
    @Test
    public void silentUpgradeServiceStartsWithThePagesAndStopsAfterThem() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(MyApplication.class, app.getClass());
        ProtocolUploadApi.getInstance().setAgreeHwStatement(true);

        ActivityController<OtaSettingActivity> page = Robolectric.buildActivity(OtaSettingActivity.class,
            new Intent().putExtra("mac", "AA:BB:CC:DD:EE:01")).setup();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(OTASilentService.class.getName(), started.getComponent().getClassName());
        assertNull(shadowOf(app).getNextStoppedService());

        page.pause().stop().destroy();
        Intent stopped = shadowOf(app).getNextStoppedService();
        assertEquals(OTASilentService.class.getName(), stopped.getComponent().getClassName());
    }
}
