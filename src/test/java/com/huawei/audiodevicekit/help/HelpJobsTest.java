package com.huawei.audiodevicekit.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.audiodevicekit.help.ui.HotsQuestionsActivity;
import com.huawei.smartaudio.StartHarness;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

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

    private static void settle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
