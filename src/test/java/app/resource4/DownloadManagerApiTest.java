package app.resource4;

import static com.huawei.audiodevicekit.devicedetails.DevicePageTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.smartaudio.R;

import app.AppInitializer;
import app.deviceapi.DevicePlugin;
import app.grs.GrsUrlManager;
import com.huawei.libappresource.api.ResourceApiThread;
import standin.cloud.CloudStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * The download manager service, as a page asks for a device resource through DownloadManagerApi:
 * offline, the size prompt's "download now" leaves the task on standby; when the network returns the
 * task starts again, the download progresses, and its completion reaches the page's listener, after
 * which the resource is there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloadManagerApiTest {
    private static final String MODEL = "00000A";

    private static final String FILE = "iv_device_logo.png";

    @After
    public void stopCloud() {
        CloudStandIn.stop();
    }

    @Test
    public void standbyDownloadResumesWhenTheNetworkReturnsAndCompletes() throws Exception {
        CloudStandIn cloud = CloudStandIn.start();
        Application app = RuntimeEnvironment.getApplication();
        ContextUtils.setContext(app);
        GrsUrlManager.getInstance().init("test", app, "CN", false);
        // as the app's start does: network state and cloud resources
        AppInitializer.getInstance().initMainProcess();
        ShadowConnectivityManager network = shadowOf((ConnectivityManager) app.getSystemService(
            Context.CONNECTIVITY_SERVICE));
        setWifi(network, false);
        // the current device, as the device page restores it from the stored device
        Plugin.get(DevicePlugin.class).setDeviceName(MODEL);
        Plugin.get(DevicePlugin.class).setSubModelId("00");

        DownloadManagerApi api = DownloadManagerApi.getInstance();
        CopyOnWriteArrayList<String> results = new CopyOnWriteArrayList<>();
        api.registerListener("page", (modelId, subModelId) -> results.add(modelId + "/" + subModelId));
        assertFalse(api.checkDownloadResource(FILE));

        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        api.showDownloadDialog(page, FILE, R.string.download_tips_actives);
        idle();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), page.getString(R.string.download_now)).performClick();
        // offline: the resource thread leaves the task on standby, the downloading dialog stays
        shadowOf(ResourceApiThread.getInstance(null).getLooper()).idle();
        Dialog downloading = ShadowDialog.getLatestDialog();
        assertTrue(find(downloading.getWindow().getDecorView(), page.getString(R.string.downloading_tips)) != null);
        assertTrue(results.isEmpty());
        assertFalse(cloud.requests().contains("GET /00000A/00000A.json"));

        // back online: the task on standby starts again, and the request's config wait ends (3 s)
        setWifi(network, true);
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return !results.isEmpty();
        });
        idle();
        assertEquals(MODEL + "/00", results.get(0));
        // the dialog followed the download to its end and closed
        assertEquals(100, ((ProgressBar) downloading.findViewById(R.id.download_progress_bar)).getProgress());
        assertFalse(downloading.isShowing());
        assertTrue(cloud.requests().contains("GET /00000A/00000A_00.zip"));
        assertTrue(api.checkDownloadResource(FILE));
    }

    private static void setWifi(ShadowConnectivityManager network, boolean on) {
        NetworkInfo wifi = on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null;
        network.clearAllNetworks();
        if (wifi != null) {
            network.addNetwork(ShadowNetwork.newInstance(1), wifi);
        }
        network.setActiveNetworkInfo(wifi);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
