package com.huawei.audiodevicekit.theme;

import static com.huawei.smartaudio.MainLooperWait.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.audiodevicekit.theme.ui.view.ThemeAlbumCropActivity;
import com.huawei.audiodevicekit.theme.ui.view.ThemeDetailActivity;
import com.huawei.smartaudio.StartHarness;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.cloud.CloudStandIn;

import java.io.File;
import standin.headset.HeadsetStandIn;
import themecache.ThemeCacheManager;

/**
 * Themes, as the app runs them on the headset and cloud stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class ThemeJobsTest {
    private static final String MAC = "AA:BB:CC:DD:EE:01";

    @BeforeClass
    public static void trustCloud() throws Exception {
        CloudStandIn.installTrust();
    }

    @After
    public void stopCloud() {
        CloudStandIn.stop();
    }

    /**
     * The theme store's themes for the device are listed beside the preset ones; a theme opened
     * from the list is downloaded from the store and then is the one in use on the device.
     */
    @Test
    public void themesAreListedThenOneIsDownloadedAndApplied() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartHarness.installProviders(app);
        StartHarness.connectWifi(app);
        CloudStandIn cloud = CloudStandIn.start();
        new HeadsetStandIn(MAC, "Buds").install();
        Intent open = new Intent(app, ThemeActivity.class).putExtra("mac", MAC).putExtra("modelId", "SB0001")
                .putExtra("subModelId", "00").putExtra("productId", "SB0001");
        ThemeActivity list = Robolectric.buildActivity(ThemeActivity.class, open).setup().get();
        // the privacy statement's consent hands on to the loading, as its callback does
        list.loadThemeData();
        RecyclerView themes = list.findViewById(R.id.rv_theme);
        settle(() -> themes.getAdapter() != null && themes.getAdapter().getItemCount() == 4);
        View aurora = card(themes, 2);
        assertNotNull(find(aurora, "Aurora"));
        assertNotNull(find(card(themes, 3), "Ocean"));

        aurora.findViewById(R.id.card_theme).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent detailIntent = shadowOf(list).getNextStartedActivityForResult().intent;
        ThemeDetailActivity detail = Robolectric.buildActivity(ThemeDetailActivity.class, detailIntent).setup().get();
        TextView button = detail.findViewById(R.id.theme_detail_button);
        settle(() -> detail.getString(R.string.theme_resource_download).contentEquals(button.getText()));
        button.performClick();
        settle(() -> "01_aurora".equals(ThemeCacheManager.getCurrentThemeId(MAC, "SB0001", "00")));
        assertTrue(cloud.requests().contains("GET /files/theme/01_aurora.zip"));
        assertTrue(ThemeCacheManager.getThemePackage("01_aurora").isFile());
        settle(() -> detail.getString(R.string.theme_in_use).contentEquals(button.getText()));
        assertEquals(detail.getString(R.string.theme_in_use), button.getText().toString());
    }

    /**
     * An album picture is cropped to the frame: the crop page loads the picked file and its save
     * hands back the cropped file, with the picture's matrix and its picked text colour.
     */
    @Test
    public void albumPictureIsCropped() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File picked = new File(app.getCacheDir(), "picked.png");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(400, 300,
                android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(android.graphics.Color.BLUE);
        try (java.io.OutputStream out = new java.io.FileOutputStream(picked)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent open = new Intent(app, ThemeAlbumCropActivity.class).putExtra("ALBUM.inputPath", picked.getPath())
                .putExtra("ALBUM.IsAdd", true);
        ThemeAlbumCropActivity crop = Robolectric.buildActivity(ThemeAlbumCropActivity.class, open).setup().get();
        settle(() -> false); // the picture loads into the crop frame
        crop.findViewById(R.id.iv_crop_save).performClick();
        settle(crop::isFinishing);
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(crop).getResultCode());
        String output = shadowOf(crop).getResultIntent().getStringExtra("ALBUM.OutputPath");
        assertTrue(output, new File(output).isFile());
        assertNotNull(shadowOf(crop).getResultIntent().getStringExtra("ALBUM.AutoColor"));
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return clickable(view);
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

    /** The card of the list's item at the position, as the list binds it. */
    private static View card(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static View clickable(View view) {
        View each = view;
        while (each != null && !each.hasOnClickListeners()) {
            each = each.getParent() instanceof View ? (View) each.getParent() : null;
        }
        return each == null ? view : each;
    }
}
