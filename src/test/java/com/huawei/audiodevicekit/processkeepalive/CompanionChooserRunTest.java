package com.huawei.audiodevicekit.processkeepalive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;
import android.widget.TextView;

import com.huawei.smartaudio.OtherMakerPhone;
import com.huawei.smartaudio.StartHarness;

import standin.cloud.CloudStandIn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * The keep-alive run (-Drom=none) from the start: the reconnect guide's switch leads to the
 * headset's association, whose page shows its popup over the system's companion device chooser;
 * the user picks the headset there and the popup goes with the page. Its own class, as the start
 * keeps the process's state (the cloud's port, the headset stand-in).
 */
@RunWith(OtherMakerPhone.class)
public class CompanionChooserRunTest {
    @BeforeClass
    public static void trustCloud() throws Exception {
        CloudStandIn.installTrust();
    }

    @Test
    public void associationPopupGoesOnceTheCompanionIsChosen() throws Exception {
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        PrintStream out = System.out;
        System.setProperty("steps", "open:/nearbyreconnect/activity/NearbyReconnectedGuideActivity;"
                + "tap:@checked_TextView;tap:@dialog_title_message_positive_button;wait:2000;back");
        System.setOut(new PrintStream(printed, true));
        try {
            new StartHarness().start();
        } finally {
            System.setOut(out);
            System.clearProperty("steps");
        }
        String run = printed.toString();
        String title = RuntimeEnvironment.getApplication().getString(R.string.cdm_popup_window_title);
        int chosen = run.indexOf("== companion device chosen");
        assertTrue(run, chosen > 0);
        assertFalse(run.substring(chosen), run.substring(chosen).contains(title));
        // the association page's popup was shown, and is gone
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals(title, ((TextView) popup.getContentView().findViewById(
                com.huawei.audiodevicekit.uikit.R.id.permission_title)).getText().toString());
        assertFalse(popup.isShowing());
    }
}
