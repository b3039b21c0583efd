/*
 * Walks through consent withdrawal in a single method. It signs the statement, opens the about
 * page and confirms its stop service dialog, then expects the app's process exit to arrive as a
 * thrown exception. After that it checks that the agreement reads false and that a newly built
 * welcome page stays on its consent step instead of starting another page. Between the two halves
 * the main looper's queue is reset, so messages posted before the exit cannot run under the new
 * welcome page.
 */
package com.huawei.audiodevicekit.privacystatement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.huawei.audiodevicekit.privacystatement.tms.ProtocolUploadApi;
import com.huawei.audiodevicekit.privacystatement.view.BaseAboutActivity;
import com.huawei.smartaudio.StartHarness;
import com.huawei.smartaudio.ui.view.AudioWelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedMessageQueue;

import java.time.Duration;

/**
 * Withdrawing consent from the about page: the agreement is dropped, and the next start shows the
 * welcome step's consent again. One test method: a second MyApplication in this JVM would meet
 * the first one's singletons.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsentWithdrawTest {
    @Test
    public void stopServiceWithdrawsConsentAndTheNextStartAsksAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartHarness.installProviders(app);
        // Consent starts out given, so the false read after the exit can only come from the
        // withdrawal.
        ProtocolUploadApi.getInstance().setPrivacyStatementSignStatus(true);

        Activity about = Robolectric.buildActivity(BaseAboutActivity.class).setup().get();
        // the notice links both the user statement and the privacy statement
        TextView notice = about.findViewById(R.id.about_notice_content);
        // getSpans over the whole text, from 0 to its length, counts every ClickableSpan, so a
        // lost or extra link changes the count of two.
        assertEquals(2, ((Spanned) notice.getText()).getSpans(0, notice.length(), ClickableSpan.class).length);
        about.findViewById(R.id.btn_stop_service).performClick();
        View stop = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title_message_positive_button);
        // While catchExits is on, the app's exit reaches this code as a StartHarness.ProcessExit
        // that the catch can inspect; the finally block switches it off again.
        StartHarness.ProcessExit.catchExits(true);
        try {
            stop.performClick();
            // The exit may be posted instead of run inside the click, so a second of main looper
            // time runs the delayed work; reaching fail means no exit came, and the catch accepts
            // the exit thrown directly or wrapped as a cause.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            fail("the app goes on after withdrawing");
        } catch (RuntimeException e) {
            // the process ends, as the app asks when consent is withdrawn
            assertTrue(String.valueOf(e), e instanceof StartHarness.ProcessExit
                    || e.getCause() instanceof StartHarness.ProcessExit);
        } finally {
            StartHarness.ProcessExit.catchExits(false);
        }
        assertFalse(ProtocolUploadApi.getInstance().isAgreeHwStatement());
        ((ShadowPausedMessageQueue) Shadow.extract(Looper.getMainLooper().getQueue())).reset();

        Activity welcome = Robolectric.buildActivity(AudioWelcomeActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        // Runs the welcome page's posted start-up work, so a start it would make is queued before
        // the null check below.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(welcome).getNextStartedActivity());
        assertEquals(View.VISIBLE, welcome.findViewById(com.huawei.smartaudio.R.id.confirm).getVisibility());
        // VISIBLE checks only the button's own flag; isShown also needs every parent to be visible
        // and attached.
        assertTrue(welcome.findViewById(com.huawei.smartaudio.R.id.confirm).isShown());
    }
}
