package com.huawei.audiodevicekit.questionandfeedback;

import static com.huawei.smartaudio.MainLooperWait.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.audiodevicekit.questionandfeedback.ui.QuestionAndFeedbackActivity;
import com.huawei.audiodevicekit.questionandfeedback.ui.QuestionFeedbackResultActivity;
import com.huawei.smartaudio.StartHarness;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.cloud.CloudStandIn;
import standin.headset.HeadsetStandIn;

import java.util.ArrayList;

/**
 * Question and feedback, as the app runs it on the headset and cloud stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
// The feedback pages' shared view model outlives a test: the one with a picture, which ends by leaving
// the result page, runs first.
@org.junit.FixMethodOrder(org.junit.runners.MethodSorters.NAME_ASCENDING)
public class FeedbackJobsTest {
    @BeforeClass
    public static void trustCloud() throws Exception {
        CloudStandIn.installTrust();
    }

    @After
    public void stopCloud() {
        CloudStandIn.stop();
    }

    /**
     * A form with a category and a description is refused while its contact is neither a phone
     * number nor a mail address; mended, it goes with the app's log to the log and feedback services
     * and the result page shows the problem id that the feedback service gave.
     */
    @Test
    public void feedbackIsSubmittedWithCategoryAndTextAndResultShows() throws Exception {
        QuestionAndFeedbackActivity page = formInCategory();
        assertNotNull(find(page.findViewById(R.id.hm_title), page.getString(R.string.my_setting_feeback)));
        assertEquals(page.getString(R.string.accessory_nps_submit), text(page.findViewById(R.id.feedback_submit)));
        // the form is in its scroll view, with no upload progress before a log uploads
        View form = (View) page.findViewById(R.id.feedback_des_text).getParent();
        assertEquals(R.id.feedback_layout, ((View) form.getParent()).getId());
        assertFalse(page.findViewById(R.id.log_upload_progress_layout).isShown());
        ((EditText) page.findViewById(R.id.feedback_des_text)).setText("The left earbud drops out often");
        ((EditText) page.findViewById(R.id.feedback_contact_text)).setText("abc");
        page.findViewById(R.id.feedback_submit).performClick();
        settle(() -> ShadowToast.getLatestToast() != null);
        assertEquals(page.getString(R.string.feedback_invalid_contact_tip),
                text(ShadowToast.getLatestToast().getView()));
        assertFalse(cloud.requests().contains("POST /feedback/api/v2/problems/submit"));

        ((EditText) page.findViewById(R.id.feedback_contact_text)).setText("user@example.com");
        // the app's log goes with it
        page.findViewById(R.id.share_log_textView).findViewById(R.id.ll_box_widget).performClick();
        page.findViewById(R.id.feedback_submit).performClick();
        settle(() -> shadowOf(page).peekNextStartedActivityForResult() != null);
        assertTrue(cloud.requests().contains("POST /feedback/api/v2/problems/submit"));
        assertTrue(cloud.requests().stream().anyMatch(r -> r.startsWith("PUT /logupload/file/")));
        Intent result = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(QuestionFeedbackResultActivity.class.getName(), result.getComponent().getClassName());
        resultWithProblemId(result);
    }

    /**
     * The form's add tile shows and asks the system's picker for a picture or video; the picture
     * picked in the phone's gallery shows on the form with its delete control, the add tile beside
     * it without a preview. Without a description the form is refused; with one it
     * goes with the picture, which the feedback service keeps before it takes the problem.
     */
    @Test
    public void feedbackIsSubmittedWithAPictureFromTheGallery() throws Exception {
        QuestionAndFeedbackActivity page = formInCategory();
        RecyclerView media = page.findViewById(R.id.feedback_media);
        View add = media.findViewById(R.id.add_image_layout);
        assertTrue(add.isShown() && add.getBackground() != null);
        add.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals("image/*,video/*", pick.intent.getType());
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(StartHarness.Gallery.picture(RuntimeEnvironment.getApplication())));
        settle(() -> media.findViewHolderForAdapterPosition(1) != null);
        View picture = media.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(picture.findViewById(R.id.delete_image).isShown());
        assertNotNull(((ImageView) picture.findViewById(R.id.delete_image)).getDrawable());
        assertTrue(picture.findViewById(R.id.preview_image).isShown());
        assertNotNull(((ImageView) picture.findViewById(R.id.preview_image)).getDrawable());
        assertFalse(media.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.preview_image).isShown());

        // the submit, disabled without a description, takes a finger's tap as Android gives it
        View submit = page.findViewById(R.id.feedback_submit);
        assertFalse(submit.isEnabled());
        submit.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        submit.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 1, 1, 0));
        settle(() -> ShadowToast.getLatestToast() != null);
        assertEquals(page.getString(R.string.feedback_no_description_tip),
                text(ShadowToast.getLatestToast().getView()));
        assertFalse(cloud.requests().contains("POST /feedback/uploads"));

        ((EditText) page.findViewById(R.id.feedback_des_text)).setText("The left earbud drops out often");
        page.findViewById(R.id.feedback_submit).performClick();
        settle(() -> shadowOf(page).peekNextStartedActivityForResult() != null);
        assertTrue(cloud.requests().contains("POST /feedback/uploads"));
        Intent result = shadowOf(page).getNextStartedActivityForResult().intent;
        QuestionFeedbackResultActivity shown = resultWithProblemId(result);
        // the user leaves the result page, which clears the problem id that the feedback pages share
        shown.findViewById(R.id.btn_finish).performClick();
        shadowOf(page).receiveResult(result, shadowOf(shown).getResultCode(), shadowOf(shown).getResultIntent());
        settle(page::isFinishing);
    }

    /**
     * Leaving an edited form asks whether to keep the edits; kept, the next visit offers the draft
     * and brings the description back.
     */
    @Test
    public void leavingAnEditedFormKeepsItsDraft() throws Exception {
        QuestionAndFeedbackActivity page = formInCategory();
        ((EditText) page.findViewById(R.id.feedback_des_text)).setText("The right earbud crackles");
        page.onBackPressed();
        String keep = page.getString(R.string.feedback_keep_edit_yes);
        settle(() -> dialogButton(keep) != null);
        dialogButton(keep).performClick();
        settle(page::isFinishing);

        QuestionAndFeedbackActivity again = Robolectric.buildActivity(QuestionAndFeedbackActivity.class,
                new Intent(page, QuestionAndFeedbackActivity.class)).setup().get();
        String resume = again.getString(R.string.feedback_continue_edit_ok);
        settle(() -> dialogButton(resume) != null);
        assertNotNull("the kept draft is offered", dialogButton(resume));
        dialogButton(resume).performClick();
        assertEquals("The right earbud crackles", text(again.findViewById(R.id.feedback_des_text)));
    }

    /** The button with this text in the dialog now showing, or null. */
    private static View dialogButton(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ArrayList<View> found = new ArrayList<>();
        if (dialog != null && dialog.isShowing()) {
            dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        }
        return found.isEmpty() ? null : found.get(0);
    }

    private CloudStandIn cloud;

    /** The feedback form, on the cloud and headset stand-ins, with the category "Sound and noise control" chosen. */
    private QuestionAndFeedbackActivity formInCategory() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartHarness.installProviders(app);
        StartHarness.connectWifi(app);
        cloud = CloudStandIn.start();
        new HeadsetStandIn("AA:BB:CC:DD:EE:01", "Buds").install();
        QuestionAndFeedbackActivity page = Robolectric.buildActivity(QuestionAndFeedbackActivity.class,
                new Intent(app, QuestionAndFeedbackActivity.class)).setup().get();
        settle(() -> find(page.getWindow().getDecorView(), "Sound and noise control") != null);
        find(page.getWindow().getDecorView(), "Sound and noise control").performClick();
        return page;
    }

    /** The result page that the submit started: it shows the problem id that the feedback service gave. */
    private static QuestionFeedbackResultActivity resultWithProblemId(Intent result) {
        QuestionFeedbackResultActivity shown = Robolectric.buildActivity(QuestionFeedbackResultActivity.class, result)
                .setup().get();
        String number = ((TextView) shown.findViewById(R.id.problem_number_textview)).getText().toString();
        assertTrue(number, number.matches(".*FB\\d{11}.*"));
        assertNotNull(find(shown.findViewById(R.id.hm_title), shown.getString(R.string.my_setting_feeback)));
        assertEquals(shown.getString(R.string.button_ok), text(shown.findViewById(R.id.btn_finish)));
        return shown;
    }

    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (View) view.getParent();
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
}
