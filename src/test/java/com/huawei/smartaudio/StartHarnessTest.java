package com.huawei.smartaudio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.huawei.audiodevicekit.adddevice.view.AddDeviceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The start harness's steps, as the program joins them (one start of the program per test class: the
 * app's singletons outlive a test).
 */
@RunWith(RobolectricTestRunner.class)
public class StartHarnessTest {
    /**
     * A back while the system's permission dialog is up (the add device page asks as it opens, here slower
     * than a step's wait) cancels the dialog, as on a phone: the page stays, and the steps go on.
     */
    @Test
    public void backWhilePermissionDialogIsUp() throws Exception {
        AtomicReference<Activity> page = new AtomicReference<>();
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(
                new androidx.lifecycle.EmptyActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, android.os.Bundle state) {
                if (activity instanceof AddDeviceActivity) {
                    page.set(activity);
                    try {
                        Thread.sleep(400); // in real time: the step's wait (300 ms) ends before the dialog is answered
                    } catch (InterruptedException e) {
                        throw new AssertionError(e);
                    }
                }
            }
        });
        System.setProperty("steps", "tap:@confirm;tap:Add device;back");
        try {
            new StartHarness().start();
        } finally {
            System.clearProperty("steps");
        }
        assertFalse(page.get().isFinishing());
        // the location banner that showed with the permission dialog has no buttons and none of the other
        // styles' views (its style binds only its title and message)
        Dialog banner = ShadowDialog.getLatestDialog();
        assertEquals("Location permission description",
                ((TextView) banner.findViewById(R.id.dialog_title)).getText().toString());
        for (int id : new int[] {R.id.positive_btn, R.id.negative_btn, R.id.tv_title, R.id.tv_sub_title,
                R.id.tv_join_user_plan, R.id.ck_join_user_plan, R.id.tv_ok, R.id.dialog_checkbox, R.id.wating_dialog_msg,
                R.id.llBtn, R.id.dialog_agreemessage, R.id.dialog_message_key_guard, R.id.dialog_message_dual_auth,
                R.id.dialog_message_root}) {
            assertEquals(View.GONE, banner.findViewById(id).getVisibility());
        }
    }
}
