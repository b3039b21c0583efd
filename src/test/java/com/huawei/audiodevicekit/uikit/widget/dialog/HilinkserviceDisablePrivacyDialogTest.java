/*
 * Builds the privacy tip with a format string and a link phrase, then checks its text and its
 * single clickable span over the phrase. Tapping the span closes the tip and calls the click
 * listener, while a tip left alone closes on the main looper's clock. A second test shows that a
 * tip closed once starts its timed close again when it is shown anew.
 */
package com.huawei.audiodevicekit.uikit.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.huawei.audiodevicekit.uikit.R;
import com.huawei.audiodevicekit.utils.ContextUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The privacy tip: its link phrase closes the tip and reports the tap; left alone, the tip closes
 * itself after five seconds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HilinkserviceDisablePrivacyDialogTest {
    private Activity activity;
    /**
     * Shared by every dialog that build() makes, so it records listener calls across both dialogs
     * of one test.
     */
    private final List<String> taps = new ArrayList<>();

    @Before
    public void setUp() {
        ContextUtils.setContext(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void linkClosesAndReportsElseClosesAfterFiveSeconds() {
        HilinkserviceDisablePrivacyDialog dialog = build();
        dialog.show();
        TextView tips = dialog.findViewById(R.id.tv_tips_content);
        assertEquals("Goto other app: Browser", tips.getText().toString());
        ClickableSpan[] links = ((Spanned) tips.getText()).getSpans(0, tips.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        // 16 is the length of "Goto other app: ", so the span begins exactly where the inserted
        // phrase starts.
        assertEquals(16, ((Spanned) tips.getText()).getSpanStart(links[0]));

        links[0].onClick(tips);
        assertFalse(dialog.isShowing());
        assertEquals(List.of("link"), taps);

        HilinkserviceDisablePrivacyDialog left = build();
        left.show();
        // After 4 s of looper time the tip is still up, and 2 s more (6 s in all) closes it, so
        // the timed close falls between the two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(left.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(left.isShowing());
        // Still one entry, so the timed close does not call the listener.
        assertEquals(List.of("link"), taps);
    }

    @Test
    public void showsAgainAfterItClosed() {
        HilinkserviceDisablePrivacyDialog dialog = build();
        dialog.show();
        dialog.dismiss();
        // Runs what the dismissal queued before the tip is shown again.
        shadowOf(Looper.getMainLooper()).idle();

        dialog.show();
        assertTrue(dialog.isShowing());
        // 6 s passes the timed close, so showing the tip again restarts it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertFalse(dialog.isShowing());
    }

    private HilinkserviceDisablePrivacyDialog build() {
        return new HilinkserviceDisablePrivacyDialog.Builder(activity)
            .setText(R.string.goto_other_app, R.string.browser)
            .setOnClickListener(view -> taps.add("link"))
            .build();
    }
}
