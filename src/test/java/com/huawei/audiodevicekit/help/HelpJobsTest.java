package com.huawei.audiodevicekit.help;

import static com.huawei.smartaudio.MainLooperWait.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.audiodevicekit.help.adapter.BaseAdapter;
import com.huawei.audiodevicekit.help.ui.HotsQuestionsActivity;
import com.huawei.audiodevicekit.help.ui.SearchActivity;
import com.huawei.smartaudio.StartHarness;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.cloud.CloudStandIn;

/**
 * Help pages, as the app runs them on the cloud stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpJobsTest {
    @BeforeClass
    public static void trustCloud() throws Exception {
        CloudStandIn.installTrust();
    }

    @After
    public void stopCloud() {
        CloudStandIn.stop();
    }

    /**
     * The hot questions page, opened as the device settings page opens it, lists the questions
     * that the help service answers.
     */
    @Test
    public void hotQuestionsAreListed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartHarness.installProviders(app);
        StartHarness.connectWifi(app);
        CloudStandIn cloud = CloudStandIn.start();
        Intent open = new Intent(app, HotsQuestionsActivity.class).putExtra("deviceName", "Buds")
                .putExtra("productId", "SB0001").putExtra("channel", "10018").putExtra("regionCode", "CN")
                .putExtra("languageCode", "en").putExtra("offeringCode", "SB0001").putExtra("size", 20)
                .putExtra("siteCode", "zh_CN");
        HotsQuestionsActivity page = Robolectric.buildActivity(HotsQuestionsActivity.class, open).setup().get();
        RecyclerView list = page.findViewById(R.id.rv_content);
        settle(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertTrue(cloud.requests().contains("POST /ccpcmd/services/dispatch/secured/CCPC/EN/tkb/findSelfTypeTopKnow/1"));
        RecyclerView.ViewHolder first = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
        list.getAdapter().bindViewHolder(first, 0);
        assertEquals("How do I pair the earphones with a new phone?", firstText(first.itemView));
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
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(page.getString(R.string.selfservice_seach_edit), ShadowToast.getTextOfLatestToast());

        input.setText("pair");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        RecyclerView results = page.findViewById(R.id.rv_search_tag);
        settle(() -> results.getVisibility() == View.VISIBLE
                && ((BaseAdapter) results.getAdapter()).getDataList() != null);
        assertTrue(cloud.requests().contains("POST /ccpcmd/services/dispatch/secured/CCPC/EN/vsearch/search/1"));
        RecyclerView.ViewHolder first = results.getAdapter().createViewHolder(results,
                results.getAdapter().getItemViewType(0));
        results.getAdapter().bindViewHolder(first, 0);
        assertTrue(texts(first.itemView).contains("How do I pair the earphones with a new phone?"));
    }

    private static String texts(View view) {
        StringBuilder all = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "|" : "");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    private static String firstText(View view) {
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
