/*
 * Drives the confirm dialog that AppJumpUtils.jumpToApp shows over a Robolectric activity,
 * checking what the callback hears, what PreferenceStore keeps under the given key and what
 * appears on screen. A recording callback appends each answer to a shared list, so one test reads
 * the whole sequence across three jumps: cancel leaves the key's flag true, confirm makes it
 * false, and the third jump shows no dialog, confirms at once and shows one toast. The other test
 * idles the main looper so the dialog is laid out before its views are measured.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;

import com.huawei.audiodevicekit.presetkit.R;
import com.huawei.audiodevicekit.utils.ContextUtils;

import app.view.BrowserChoiceCallback;
import storage.PreferenceStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * A jump to another app asks first: the confirm dialog tells its caller which button was pressed;
 * once confirmed, later jumps go ahead with a toast and no dialog, while a cancel asks again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppJumpUtilsTest {
    /**
     * Answers in the order the callback got them; JUnit builds a fresh test instance per method,
     * so each test starts with an empty list.
     */
    private final List<String> answers = new ArrayList<>();
    private final BrowserChoiceCallback callback = new BrowserChoiceCallback() {
        @Override
        public void onConfirm() {
            answers.add("confirm");
        }

        @Override
        public void cancel() {
            answers.add("cancel");
        }
    };
    private Activity activity;

    @Before
    public void setUp() {
        ContextUtils.setContext(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void cancelAsksAgainConfirmIsRemembered() {
        AppJumpUtils.jumpToApp(activity, "firstInBrowser", callback);
        press(R.id.dialog_title_message_negative_button);
        assertEquals(List.of("cancel"), answers);
        // With true as the default, this holds whether a cancel stores true or leaves the key
        // unset.
        assertTrue(PreferenceStore.getInstance().getBoolean("firstInBrowser", true));

        AppJumpUtils.jumpToApp(activity, "firstInBrowser", callback);
        press(R.id.dialog_title_message_positive_button);
        assertEquals(List.of("cancel", "confirm"), answers);
        assertFalse(PreferenceStore.getInstance().getBoolean("firstInBrowser", true));

        // Forgets the dialogs seen so far, so the null below proves this third jump showed none.
        ShadowDialog.reset();
        AppJumpUtils.jumpToApp(activity, "firstInBrowser", callback);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(List.of("cancel", "confirm", "confirm"), answers);
        assertEquals(1, ShadowToast.shownToastCount());
    }

    /** The dialog shows its title, its message and both buttons: each has a height. */
    @Test
    public void titleMessageAndButtonsShow() {
        AppJumpUtils.jumpToApp(activity, "firstInBrowser", callback);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (int id : new int[] {R.id.dialog_title, R.id.dialog_content, R.id.dialog_title_message_positive_button,
                R.id.dialog_title_message_negative_button}) {
            // The view's resource entry name is the failure message, naming which view had no
            // height.
            assertTrue(activity.getResources().getResourceEntryName(id), dialog.findViewById(id).getHeight() > 0);
        }
    }

    /** Presses a button of the dialog on screen, which then closes. */
    private static void press(int buttonId) {
        // Lets any posted work run so the dialog is showing before it is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(buttonId).performClick();
        // Idles again so the dismiss runs before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
