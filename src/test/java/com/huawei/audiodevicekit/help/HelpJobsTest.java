/*
 * Robolectric tests that drive the help and service screens against the CloudStandIn cloud, which
 * trustCloud prepares once and stopCloud stops after every test. Most tests install providers and
 * connect Wi-Fi through StartHarness, start the cloud, build a page from an Intent of extras, poll
 * with settle until the page shows the cloud's answers, check the requests the cloud recorded,
 * then follow a click to the next started Intent. The private helpers texts, firstText, clickable
 * and browserChoice read the view tree and the shown dialogs, so the assertions need not know each
 * row's layout.
 */
package com.huawei.audiodevicekit.help;

import static app.anc.NoiseControlTest.below;
import static com.huawei.audiodevicekit.devicedetails.DevicePageTest.find;
import static com.huawei.smartaudio.MainLooperWait.await;
import static com.huawei.smartaudio.MainLooperWait.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.audiodevicekit.help.adapter.BaseAdapter;
import com.huawei.audiodevicekit.help.adapter.SearchEntryAdapter;
import com.huawei.audiodevicekit.help.ui.HotsQuestionsActivity;
import com.huawei.audiodevicekit.help.ui.SearchActivity;
import com.huawei.audiodevicekit.helpandservice.ui.view.DevicePrivilegeDetailActivity;
import com.huawei.audiodevicekit.helpandservice.ui.view.FaqWebViewActivity;
import com.huawei.audiodevicekit.helpandservice.ui.view.FaqsQuestionsActivity;
import com.huawei.audiodevicekit.helpandservice.ui.view.HelpActivity;
import com.huawei.audiodevicekit.helpandservice.ui.view.PrivilegeRepairActivity;
import com.huawei.audiodevicekit.helpandservice.ui.view.ThreeGuaranteesActivity;
import com.huawei.smartaudio.StartHarness;
import com.huawei.smartaudio.ui.view.AppHomeActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import devices.manager.DeviceManager2;

import standin.cloud.CloudStandIn;
import standin.headset.HeadsetStandIn;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Help pages, as the app runs them on the cloud stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpJobsTest {
    @BeforeClass
    public static void trustCloud() throws Exception {
        // Runs once before any test in the class, so it precedes every CloudStandIn.start below.
        CloudStandIn.installTrust();
    }

    @After
    public void stopCloud() {
        // Runs after every test, including the highlight test that never starts the cloud, so each
        // test that starts one begins with its own.
        CloudStandIn.stop();
    }

    /**
     * The hot questions page, opened as the device settings page opens it, lists the questions
     * that the help service answers, without its empty view; a question opens its answer.
     */
    @Test
    public void hotQuestionsAreListed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The harness steps and the cloud come before the page is built, because setup() runs the
        // page's whole create, start and resume lifecycle at once.
        StartHarness.installProviders(app);
        StartHarness.connectWifi(app);
        CloudStandIn cloud = CloudStandIn.start();
        // The extras the page reads; productId and offeringCode carry the same product, and size
        // asks for up to 20 questions.
        Intent open = new Intent(app, HotsQuestionsActivity.class).putExtra("deviceName", "Buds")
                .putExtra("productId", "SB0001").putExtra("channel", "10018").putExtra("regionCode", "CN")
                .putExtra("languageCode", "en").putExtra("offeringCode", "SB0001").putExtra("size", 20)
                .putExtra("siteCode", "zh_CN");
        HotsQuestionsActivity page = Robolectric.buildActivity(HotsQuestionsActivity.class, open).setup().get();
        RecyclerView list = page.findViewById(R.id.rv_content);
        // Items appear only after the cloud answers, so the request check below comes after this
        // wait.
        settle(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertTrue(cloud.requests().contains("POST /ccpcmd/services/dispatch/secured/CCPC/EN/tkb/findSelfTypeTopKnow/1"));
        // The adapter can hold items before the RecyclerView has laid out any rows; without this
        // wait getChildAt(0) could be null.
        settle(() -> list.getChildCount() > 0);
        // firstText returns the first non-empty TextView in the row, searching depth first.
        assertEquals("How do I pair the earphones with a new phone?", firstText(list.getChildAt(0)));
        assertEquals(View.GONE, page.findViewById(R.id.rl_null).getVisibility()); // the empty view, beside them
        // the page's title and the list's heading lie above the list
        assertTrue(below(page, R.id.tv_back_title, R.id.tv_req_title)
                && below(page, R.id.tv_req_title, R.id.rv_content));
        // a tap on the question, as a finger on its row, opens its answer
        View question = list.getChildAt(0).findViewById(R.id.tv_title);
        // The title view need not be clickable itself, so this climbs its parents to the row's
        // click target, as a touch would reach it.
        while (!question.isClickable()) {
            question = (View) question.getParent();
        }
        question.performClick();
        // getNextStartedActivity takes the next started Intent from the recorded queue.
        Intent answer = shadowOf(app).getNextStartedActivity();
        // Written fully qualified because this WebViewActivity, in help.ui, differs from
        // FaqWebViewActivity in helpandservice.
        assertEquals(com.huawei.audiodevicekit.help.ui.WebViewActivity.class.getName(), answer.getComponent().getClassName());
    }

    /**
     * More questions (the tips card's "more"): the page loads the questions once the app's network
     * watch reports the phone online.
     */
    @Test
    public void moreQuestionsAreListed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartHarness.installProviders(app);
        StartHarness.connectWifi(app);
        CloudStandIn.start();
        // Unlike the hot questions page, no deviceName or productId is passed.
        Intent open = new Intent(app, FaqsQuestionsActivity.class).putExtra("channel", "10018")
                .putExtra("regionCode", "CN").putExtra("languageCode", "en").putExtra("offeringCode", "SB0001")
                .putExtra("size", 20).putExtra("siteCode", "zh_CN");
        FaqsQuestionsActivity page = Robolectric.buildActivity(FaqsQuestionsActivity.class, open).setup().get();
        RecyclerView list = page.findViewById(R.id.rv_content);
        // Waits for exactly three items, the number of questions the cloud answers here.
        settle(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        assertEquals(3, list.getAdapter().getItemCount());
    }

    /**
     * The device's privileges: the rights that the service answers for its serial number lead to
     * the repair page and the three guarantees page, which show the warranty's scope and end; a
     * device with no rights shows no warranty and opens neither.
     */
    @Test
    public void privilegesOpenRepairAndThreeGuarantees() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartHarness.installProviders(app);
        StartHarness.connectWifi(app);
        CloudStandIn.start();
        // This page takes snake_case keys; the serial number ending in 01 is the one with rights.
        Intent open = new Intent(app, DevicePrivilegeDetailActivity.class).putExtra("product_id", "SB0001")
                .putExtra("model_id", "SB0001").putExtra("sub_model_id", "00").putExtra("device_name", "Buds")
                .putExtra("device_sn", "SN0000000001");
        DevicePrivilegeDetailActivity page = Robolectric.buildActivity(DevicePrivilegeDetailActivity.class, open)
                .setup().get();
        // contentEquals compares the shown CharSequence with the string resource, so the wait ends
        // once the rights have arrived and the warranty text is filled in.
        settle(() -> page.getString(R.string.help_under_warranty).contentEquals(
                ((TextView) page.findViewById(R.id.warranty_period)).getText()));
        page.findViewById(R.id.privilege_repair_card).performClick();
        Intent repair = shadowOf(page).getNextStartedActivity();
        assertEquals(PrivilegeRepairActivity.class.getName(), repair.getComponent().getClassName());
        // The repair page is only built, to show that it sets up from the Intent the card
        // produced.
        Robolectric.buildActivity(PrivilegeRepairActivity.class, repair).setup();
        page.findViewById(R.id.electronic_three_guarantees_certificate_card).performClick();
        Intent guarantees = shadowOf(page).getNextStartedActivity();
        ThreeGuaranteesActivity shown = Robolectric.buildActivity(ThreeGuaranteesActivity.class, guarantees)
                .setup().get();
        // texts joins every TextView on the page, so the end date is found wherever the page
        // places it.
        assertTrue(texts(shown.getWindow().getDecorView()).contains("2027-12-31"));

        // new Intent(open) keeps every extra and replaces only the serial number, with one that
        // has no rights.
        DevicePrivilegeDetailActivity none = Robolectric.buildActivity(DevicePrivilegeDetailActivity.class,
                new Intent(open).putExtra("device_sn", "SN0000000009")).setup().get();
        View warranty = none.findViewById(R.id.warranty_period);
        settle(() -> warranty.getVisibility() == View.GONE);
        assertEquals(View.GONE, warranty.getVisibility());
        none.findViewById(R.id.electronic_three_guarantees_certificate_card).performClick();
        // A null Intent shows that the click started no page.
        assertEquals(null, shadowOf(none).getNextStartedActivity());
    }

    /**
     * A search with nothing typed (and no suggested word) is refused with a prompt; a typed word
     * lists what the help service finds.
     */
    @Test
    public void searchRefusesAnEmptyQueryThenListsResults() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartHarness.installProviders(app);
        StartHarness.connectWifi(app);
        CloudStandIn cloud = CloudStandIn.start();
        SearchActivity page = Robolectric.buildActivity(SearchActivity.class,
                new Intent(app, SearchActivity.class)).setup().get();
        EditText input = page.findViewById(R.id.et_search);
        // Before any search, the clear control shows its label.
        assertEquals(page.getString(R.string.selfservice_edit_clear), ((TextView) page.findViewById(R.id.tv_clear)).getText().toString());
        // The send action with an empty field; idling the main looper lets the posted prompt run
        // before the toast is read.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(page.getString(R.string.selfservice_seach_edit), ShadowToast.getTextOfLatestToast());

        input.setText("pair");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        RecyclerView results = page.findViewById(R.id.rv_search_tag);
        // The results list must be visible and its adapter's data set, the sign that the search
        // answer was bound.
        settle(() -> results.getVisibility() == View.VISIBLE
                && ((BaseAdapter) results.getAdapter()).getDataList() != null);
        assertTrue(cloud.requests().contains("POST /ccpcmd/services/dispatch/secured/CCPC/EN/vsearch/search/1"));
        settle(() -> results.getChildCount() == 2);
        // The joined texts double as the failure message, so a failure shows what was listed.
        assertTrue(texts(results), texts(results).contains("How do I pair the earphones with a new phone?"));
        assertTrue(texts(results).contains("Why does one earbud not charge?"));
        assertFalse(texts(results).contains("How do I switch noise control modes?"));
        // find locates the row text and clickable climbs to the view holding its click listener.
        clickable(find(results, "Why does one earbud not charge?")).performClick();
        // The result's knowledge id travels as the knowledgeId extra of the page it opens.
        assertEquals("K003", shadowOf(page).getNextStartedActivity().getStringExtra("knowledgeId"));
    }

    /**
     * A search result whose highlight has a later opening tag with no closing tag after it shows
     * its highlighted word, and the rest as it reads.
     */
    @Test
    public void searchResultWithAnUnclosedHighlightIsShown() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Map<String, String> hit = new HashMap<>();
        // The first em pair closes; the second em opens with no closing tag after it.
        hit.put("highlight", "{\"title\":[\"How do I <em>pair</em> the <em>earphones\"]}");
        SearchEntryAdapter adapter = new SearchEntryAdapter(Collections.singletonList(hit), app);
        RecyclerView list = new RecyclerView(app);
        list.setLayoutManager(new LinearLayoutManager(app));
        // The holder is created and bound directly, without layout, with view type 0.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        // Binding runs on a separate daemon thread, so a bind that never returns leaves only that
        // thread stuck and cannot keep the JVM alive after the tests.
        Thread bind = new Thread(() -> adapter.bindViewHolder(holder, 0)); // a loop that never ends stays there
        bind.setDaemon(true);
        bind.start();
        // Waits at most 5000 ms; the thread still alive after that fails the assertion below.
        bind.join(5000);
        assertFalse("the row still binding", bind.isAlive());
        // The closed pair is stripped to its word, while the unclosed tag stays in the text as
        // written.
        assertEquals("How do I pair the <em>earphones",
                ((TextView) holder.itemView.findViewById(R.id.tv_title)).getText().toString());
    }

    /**
     * Each word searched for is kept in the search history, newest first, a second one as well as
     * the first.
     */
    @Test
    public void searchedWordsAreKeptInTheHistory() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartHarness.installProviders(app);
        StartHarness.connectWifi(app);
        CloudStandIn.start();
        SearchActivity page = Robolectric.buildActivity(SearchActivity.class,
                new Intent(app, SearchActivity.class)).setup().get();
        EditText input = page.findViewById(R.id.et_search);
        for (String word : new String[] {"pair", "recording"}) {
            input.setText(word);
            input.onEditorAction(EditorInfo.IME_ACTION_SEND);
            // Idling after each send lets the first word be saved before the second search, so
            // both reach the history in order.
            shadowOf(Looper.getMainLooper()).idle();
        }
        org.json.JSONArray history = new org.json.JSONArray(
                storage.PreferenceStore.getInstance().getString("service.historyList", ""));
        assertEquals(2, history.length());
        // Index 0 holds the later word, so the newest entry comes first.
        assertEquals("recording", history.getJSONObject(0).getString("resourceTitle"));
        assertEquals("pair", history.getJSONObject(1).getString("resourceTitle"));
    }

    /**
     * Help home, opened as the device page's help card opens it (with the device's address),
     * shows the device, the tips and the questions that the help service answers; a question
     * opens its answer, which on this app goes to the browser once the user agrees.
     */
    @Test
    public void helpHomeShowsTipsAndQuestionsAndOpensAnAnswer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartHarness.installProviders(app);
        StartHarness.connectWifi(app);
        CloudStandIn cloud = CloudStandIn.start();
        // Granted before the home page is built, so it can reach the headset.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        new HeadsetStandIn("AA:BB:CC:DD:EE:01", "Buds").install();
        // The app home page is what connects the installed headset; HelpActivity is built only
        // after DeviceManager2 reports it current, waiting up to 20000 ms.
        Robolectric.buildActivity(AppHomeActivity.class).setup();
        await(() -> "AA:BB:CC:DD:EE:01".equals(DeviceManager2.getInstance().getCurrentMac()), "the headset", 20000);
        HelpActivity home = Robolectric.buildActivity(HelpActivity.class,
                new Intent(app, HelpActivity.class).putExtra("mac", "AA:BB:CC:DD:EE:01")).setup().get();
        View root = home.getWindow().getDecorView();
        settle(() -> texts(root).contains("How do I pair the earphones with a new phone?"));
        assertTrue(texts(root), texts(root).contains(home.getString(R.string.help_server_usage_guide)));
        assertTrue(cloud.requests().contains(
                "POST /ccpcmd/services/dispatch/secured/CCPC/EN/tkb/findKnowledgeCatList/1000"));

        clickable(find(root, "How do I pair the earphones with a new phone?")).performClick();
        Intent answer = shadowOf(home).getNextStartedActivity();
        assertEquals(FaqWebViewActivity.class.getName(), answer.getComponent().getClassName());
        FaqWebViewActivity page = Robolectric.buildActivity(FaqWebViewActivity.class, answer).setup().get();
        // The browser prompt is shown after setup, so the test polls until browserChoice finds it.
        settle(() -> browserChoice() != null);
        browserChoice().findViewById(R.id.dialog_title_message_positive_button).performClick();
        // The page finishes once the user agrees, after it starts the browser Intent read below.
        settle(page::isFinishing);
        Intent browser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://consumer.vendor.example/faq/faq_pairing.html", browser.getDataString());
    }

    /** The browser-choice prompt (the shown dialog with the prompt's confirm button). */
    private static android.app.Dialog browserChoice() {
        // Returns the first shown dialog still showing that holds the confirm button, or null if
        // none, so settle can poll it.
        for (android.app.Dialog each : ShadowDialog.getShownDialogs()) {
            if (each.isShowing() && each.findViewById(R.id.dialog_title_message_positive_button) != null) {
                return each;
            }
        }
        return null;
    }

    private static View clickable(View view) {
        View each = view;
        // Climbs from the view to the nearest one with a click listener; the root's parent is not
        // a View, so the climb ends with null and the original view is returned.
        while (each != null && !each.hasOnClickListeners()) {
            each = each.getParent() instanceof View ? (View) each.getParent() : null;
        }
        return each == null ? view : each;
    }

    private static String texts(View view) {
        // Depth first, each TextView's text is followed by a bar; a group holding TextViews with A
        // and B gives A|B|, so contains can match across neighbouring texts.
        StringBuilder all = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "|" : "");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    private static String firstText(View view) {
        // Empty TextViews are skipped; a group returns its first child's non-null result in child
        // order, and null if none has text.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = firstText(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }
}
