package com.huawei.audiodevicekit.adddevice;

import static com.huawei.audiodevicekit.devicedetails.DevicePageTest.find;
import static com.huawei.smartaudio.MainLooperWait.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.huawei.audiodevicekit.adddevice.view.AudioAppAddDeviceActivity;
import com.huawei.audiodevicekit.adddevice.view.ConfigurationGuideActivity;
import com.huawei.audiodevicekit.adddevice.view.SupportedProductsActivity;
import com.huawei.audiodevicekit.adddevice.view.adapter.ScanDeviceAdapter;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceInfo2;
import com.huawei.audiodevicekit.storage.db.room.table.DeviceMessage;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;
import com.huawei.smartaudio.StartHarness;
import com.huawei.smartaudio.ui.view.AppHomeActivity;
import com.huawei.smartaudio.ui.view.AudioWelcomeActivity;
import com.huawei.smartaudio.ui.view.DeviceManagerActivity;

import app.bluetooth.control.BluetoothDeviceManager;
import devices.manager.DeviceManager2;
import qrcode.QRCodeWriter;
import standin.headset.HeadsetStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Adding a headset, as the program joins it: the empty home page's "Add device" opens the add
 * device page, whose scan lists the advertising headset stand-in; "Add manually" lists the supported
 * products, a product opens its configuration guide, which goes on to the product's scan once its
 * check is ticked; a tap on Connect in its row, as the page shows it once the scan ends, pairs the
 * headset, after which the device center lists it connected, home's device page shows it connected
 * and the device manager shows it. A QR code made by the QR writer reads back.
 */
@RunWith(RobolectricTestRunner.class)
public class AddDeviceTest {
    private static final String MAC = "AA:BB:CC:DD:EE:03";

    private final HeadsetStandIn headset = new HeadsetStandIn(MAC, "Buds");

    @After
    public void stop() {
        headset.stop();
    }

    /**
     * One test for the add device jobs: the app's singletons allow one start of the program per
     * test class (a second MyApplication fails its teardown), and the jobs are one journey anyway.
     */
    @Test
    public void addDeviceFromEmptyHomeScansGuidesAndPairsTheHeadset() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.ACCESS_FINE_LOCATION);
        headset.installForPairing();
        StartHarness.installProviders(application);
        AtomicReference<List<DeviceMessage>> listed = new AtomicReference<>(new ArrayList<>());
        DeviceManager2.getInstance().addListListener("test", devices -> listed.set(new ArrayList<>(devices)));

        // open add device from the empty home page
        // the user agrees on the welcome page first, as every start does
        Robolectric.buildActivity(AudioWelcomeActivity.class).setup().get()
                .findViewById(com.huawei.smartaudio.R.id.confirm).performClick();
        while (shadowOf(application).getNextStartedActivity() != null) {
            // the splash page that the consent starts
        }
        AppHomeActivity home = Robolectric.buildActivity(AppHomeActivity.class).setup().get();
        await(() -> isShown(home.findViewById(com.huawei.smartaudio.R.id.btn_add_device)), "the add device button", 10000);
        home.findViewById(com.huawei.smartaudio.R.id.btn_add_device).performClick();
        await(() -> true, "the click", 500);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(AudioAppAddDeviceActivity.class.getName(), next.getComponent().getClassName());

        // scan: the advertising headset is listed with the product that its model id names
        AudioAppAddDeviceActivity add = Robolectric.buildActivity(AudioAppAddDeviceActivity.class, next).setup().get();
        assertNotNull(find(add.findViewById(R.id.title_bar), "Add device")); // the title bar's title (layout)
        DeviceInfo2 found = awaitListed(add);
        assertEquals("Buds", found.getSpreadingName());
        assertEquals("SB0001", found.getDeviceProductId());
        // two headsets of the product under its own name, listed before any row is drawn: the second is numbered
        DeviceInfo2 first = new DeviceInfo2();
        first.setSpreadingName("Buds");
        first.setDeviceProductId("SB0001");
        DeviceInfo2 second = new DeviceInfo2();
        second.setSpreadingName("Buds");
        second.setDeviceProductId("SB0001");
        new ScanDeviceAdapter(add, new ArrayList<>(Arrays.asList(first, second)));
        assertEquals("(1)", second.getSubscript());

        // supported products: the whitelist's ten products; one found by search (not by a name it lacks)
        add.findViewById(R.id.bt_manually_add).performClick();
        SupportedProductsActivity products = Robolectric.buildActivity(SupportedProductsActivity.class,
                shadowOf(add).getNextStartedActivity()).setup().get();
        assertNotNull(find(products.findViewById(R.id.title_bar), "Select device"));
        assertEquals(10, ((RecyclerView) products.findViewById(R.id.rv_supported_products_list)).getAdapter().getItemCount());
        EditText search = products.findViewById(R.id.search_edit_text);
        RecyclerView results = products.findViewById(R.id.rv_search_result_list);
        search.setText("xyz");
        assertEquals(0, results.getAdapter().getItemCount());
        search.setText("bud");
        assertEquals(1, results.getAdapter().getItemCount());
        await(() -> isShown(results.getChildAt(0)), "the product found", 10000);
        results.getChildAt(0).performClick();

        // configuration guide: the product's guide page from the cloud; Next only once checked
        Intent guideIntent = shadowOf(products).getNextStartedActivity();
        assertEquals("SB0001", guideIntent.getStringExtra("productId"));
        ConfigurationGuideActivity guide = Robolectric.buildActivity(ConfigurationGuideActivity.class, guideIntent)
                .setup().get();
        assertEquals("https://127.0.0.1:18443/SB0001/help.html",
                shadowOf((WebView) guide.findViewById(R.id.web_view)).getLastLoadedUrl());
        guide.findViewById(R.id.btn_next).performClick();
        assertNull(shadowOf(guide).getNextStartedActivity());
        guide.findViewById(R.id.ll_complete_check).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the button's double-tap guard
        guide.findViewById(R.id.btn_next).performClick();
        Intent scan = shadowOf(guide).getNextStartedActivity();
        assertEquals(AudioAppAddDeviceActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals("SB0001", scan.getStringExtra("productId"));

        // pair it from the product's scan: bonded, stored, listed connected, the add page closes
        AudioAppAddDeviceActivity productScan = Robolectric.buildActivity(AudioAppAddDeviceActivity.class, scan)
                .setup().get();
        awaitListed(productScan);
        // as the page shows it: once the scan ends (15 s) the radar above the list goes and its row shows Connect
        RecyclerView list = productScan.findViewById(R.id.rv_scan_result);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        await(() -> isShown(list.getChildAt(0)) && list.getChildAt(0).getHeight() > 0, "the headset's row shown", 10000);
        list.getChildAt(0).findViewById(R.id.bt_device_conn).performClick();
        await(() -> listed.get().size() == 1 && listed.get().get(0).getConnState() == 2, "the paired headset listed", 20000);
        // home's device page shows it connected (its presenter hears the headset's abilities before it has a view)
        await(() -> isShown(home.findViewById(com.huawei.audiodevicekit.devicedetails.R.id.re_connect_view)), "the device page", 10000);
        assertEquals(home.getString(com.huawei.audiodevicekit.devicedetails.R.string.connected), ((TextView) home.findViewById(
                com.huawei.audiodevicekit.devicedetails.R.id.re_connect_view)).getText().toString());
        await(productScan::isFinishing, "the add page closed", 10000);
        assertEquals(MAC, listed.get().get(0).getDeviceMac());
        assertTrue(BluetoothDeviceManager.getInstance().getBondedDeviceAddresses().contains(MAC));
        assertEquals("SB0001", DBDataHelper.getDbDeviceMessageDaoManager().queryDevice(MAC).getProductId());
        DeviceManagerActivity manager = Robolectric.buildActivity(DeviceManagerActivity.class).setup().get();
        RecyclerView managed = manager.findViewById(com.huawei.smartaudio.R.id.rv_devices);
        await(() -> managed.getAdapter().getItemCount() == 1, "the headset in the device manager", 10000);
        await(() -> managed.getChildCount() == 1, "its row", 10000);
        assertEquals(manager.getString(com.huawei.smartaudio.R.string.connected), ((TextView) managed.getChildAt(0)
                .findViewById(com.huawei.smartaudio.R.id.device_state)).getText().toString());
    }

    private static DeviceInfo2 awaitListed(AudioAppAddDeviceActivity page) {
        RecyclerView list = page.findViewById(R.id.rv_scan_result);
        await(() -> list.getAdapter().getItemCount() == 1, "the headset in the scan list", 10000);
        DeviceInfo2 found = ((ScanDeviceAdapter) list.getAdapter()).getDevices().get(0);
        assertEquals(MAC, found.getDeviceBtMac());
        return found;
    }

    /** Pure code: no program start, so it doesn't take the class's one start of the app. */
    @Test
    @Config(application = Application.class)
    public void qrCodeMadeByTheWriterIsReadBack() throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode("SN0000000001", BarcodeFormat.QR_CODE, 200, 200);
        int[] pixels = new int[matrix.getWidth() * matrix.getHeight()];
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                pixels[y * matrix.getWidth() + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(matrix.getWidth(), matrix.getHeight(), pixels)));
        assertEquals("SN0000000001", new QRCodeReader().decode(image).getText());
        assertThrows(IllegalArgumentException.class,
                () -> new QRCodeWriter().encode("", BarcodeFormat.QR_CODE, 200, 200));
    }

    private static boolean isShown(View view) {
        return view != null && view.isShown();
    }

}
