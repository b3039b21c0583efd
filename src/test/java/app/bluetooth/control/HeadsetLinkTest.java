/*
 * Runs one SPP connection to the headset through a fixed sequence of checks: battery queries and
 * pushed battery reports, an ANC setting write, splitting and rejoining a long message in the link
 * layer, pushed high-frequency data until it is unregistered, an SPP disconnect and reconnect,
 * A2DP/HFP broadcasts, and a command that gets no answer. The checks share the headset object, the
 * manager singletons and the states list that connect()'s listener fills. Answers arrive in the
 * background, so each check polls with the main looper idled. The order matters: the profile step
 * expects both profiles connected, and the last step stops the headset.
 */
package app.bluetooth.control;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothProfile;
import android.os.Looper;

import com.huawei.audiodevicekit.brabevia.constant.DeviceState;
import com.huawei.audiodevicekit.brabevia.layer.bluetooth.BluetoothManager;
import com.huawei.audiodevicekit.brabevia.layer.data.entity.IRspListener;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.BatteryPercent;
import com.huawei.audiodevicekit.devicerouter.DefaultCurrentDeviceBusAdapter;
import com.huawei.audiodevicekit.utils.ContextUtils;

import app.devicepage.BatteryWidgetRepository;
import app.spp.SppDevice;
import datasend.FrameListener;
import datasend.LinkLayer;
import datasend.ReceiveDataEvent;
import datasend.SendDataTask;
import standin.headset.HeadsetStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * The app connects to the paired headset stand-in over SPP through BluetoothDeviceManager and
 * talks MBB to it through MbbCommand.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HeadsetLinkTest {
    /**
     * The headset is installed under this address and every manager call is keyed by it; the two
     * must agree for connectSpp to reach it.
     */
    private static final String MAC = "AA:BB:CC:DD:EE:01";

    /**
     * Created again before each test and stopped after it by stop().
     */
    private HeadsetStandIn headset;

    /**
     * Filled by the device listener while the test thread polls contains, so the list must allow
     * reads during concurrent adds.
     */
    private final CopyOnWriteArrayList<DeviceState> states = new CopyOnWriteArrayList<>();

    @Before
    public void connect() {
        Application app = RuntimeEnvironment.getApplication();
        ContextUtils.setContext(app);
        headset = new HeadsetStandIn(MAC, "Buds");
        // Installed before BluetoothManager.init, so the headset is already in place when the
        // manager starts.
        headset.install();
        BluetoothManager.getInstance().init(app, null);
        // Runs work that init posted to the main looper before the connection is requested.
        idle();
        BluetoothDeviceManager manager = BluetoothDeviceManager.getInstance();
        manager.connectSpp(MAC);
        manager.addDeviceListener(MAC, "test", states::add);
        // The listener is added only after connectSpp, so it may miss the first connect; the wait
        // reads the SPP state directly instead.
        await(() -> manager.getSppConnectState(MAC) == 3, "SPP connected");
    }

    @After
    public void stop() {
        headset.stop();
    }

    /**
     * One connection for the whole walk: the app's Bluetooth singletons outlive a test method while
     * Robolectric resets the adapter's shadows after each, so a second connection can't be had.
     */
    @Test
    public void connectedHeadsetAnswersAndFollowsTheProfiles() {
        // Each step builds on the connection the previous one left, so reordering can break the
        // later waits.
        batteryIsQueriedAndItsChangesArrive();
        aSettingReachesTheHeadset();
        aLongMessageArrivesWhole();
        highFrequencyDataStopsWhenUnregistered();
        disconnectAndReconnect();
        profileStatesFollowTheHeadset();
        aCommandThatGetsNoAnswerFails();
    }

    /** The device card's battery: a query, then a change that the headset reports on its own. */
    private void batteryIsQueriedAndItsChangesArrive() {
        CopyOnWriteArrayList<BatteryPercent> seen = new CopyOnWriteArrayList<>();
        BatteryWidgetRepository battery = new BatteryWidgetRepository(seen::add);
        battery.startBatteryListener(MAC);
        battery.fetchBattery(MAC);
        await(() -> seen.size() == 1, "battery answer");
        // getMinBattery is checked as the lower of the first two values only: 75 from 80 and 75,
        // then 40 from 40 and 55, the third value not counting.
        assertArrayEquals(new int[] {80, 75, 60}, seen.get(0).getArrayBattery());
        assertEquals(75, seen.get(0).getMinBattery());

        headset.setBattery(40, 55, 90);
        headset.notifyBattery();
        await(() -> seen.size() == 2, "battery notification");
        assertArrayEquals(new int[] {40, 55, 90}, seen.get(1).getArrayBattery());
        assertEquals(40, seen.get(1).getMinBattery());

        // After the listener stops, the pushed report must not arrive but the explicit fetch still
        // must, so exactly one more entry is expected.
        battery.stopBatteryListener(MAC);
        headset.notifyBattery();
        battery.fetchBattery(MAC);
        await(() -> seen.size() == 3, "battery answer after the listener stopped");
        // The 200 ms pause lets a late push show up before the count is checked again.
        sleep(200);
        assertEquals(3, seen.size());
    }

    /**
     * A setting reaches the headset as the TLV that the command names and is acknowledged. (The
     * matching queries of the first commit's ProtocolCommands, e.g. buildQueryAncState and
     * buildQueryAncModeAndLevel, build empty payloads, so the app can't ask for it back yet.)
     */
    private void aSettingReachesTheHeadset() {
        AtomicReference<Integer> acknowledged = new AtomicReference<>();
        MbbCommand.getInstance().setAncLevel(MAC, 3, new Listener<>(acknowledged));
        await(() -> acknowledged.get() != null, "setting acknowledged");
        // getSetting is read with the same three numbers that setAncLevel writes under; level 3
        // arrives as the single byte 3.
        assertArrayEquals(new byte[] {3}, headset.getSetting(0x2b, 0x16, 0x04));
    }

    /**
     * A message of 130 frames (the FSN byte passes 127) that the link layer split is put back
     * together whole on the receiving side.
     */
    private void aLongMessageArrivesWhole() {
        SppDevice device = BluetoothDeviceManager.getInstance().getDevice(MAC).getSppHandler();
        // 130 * 1017 = 132210 bytes, the size that splits into the 130 frames.
        byte[] message = new byte[130 * 1017];
        for (int i = 0; i < message.length; i++) {
            // Each byte holds its index modulo 256, so a frame that is lost or out of order
            // changes the rejoined data.
            message[i] = (byte) i;
        }
        AtomicReference<List<byte[]>> frames = new AtomicReference<>();
        AtomicReference<byte[]> received = new AtomicReference<>();
        // One listener serves both layers: the sender's onDataSent hands over the frames, and the
        // receiver's onDataReceived hands over the rejoined data.
        FrameListener listener = new FrameListener() {
            @Override
            public void onDataReceived(ReceiveDataEvent event) {
                received.set(event.getAppData());
            }

            @Override
            public void onDataSent(SendDataTask sent) {
                frames.set(sent.getResponses());
            }
        };
        LinkLayer sender = new LinkLayer(device, listener);
        // A separate instance, so rejoining works only from the frames fed to it below.
        LinkLayer receiver = new LinkLayer(device, listener);
        SendDataTask task = new SendDataTask(device);
        task.setData(message);
        sender.writeData(task);
        // frames is read right after writeData without a wait, so onDataSent must have run within
        // that call.
        for (byte[] frame : frames.get()) {
            receiver.onRawData(frame, 0x4E20);
        }
        assertArrayEquals(message, received.get());
    }

    /** Data that the headset pushes on its own (0x2B/0xAC) reaches a consumer until it unregisters. */
    private void highFrequencyDataStopsWhenUnregistered() {
        BluetoothDeviceManager manager = BluetoothDeviceManager.getInstance();
        CopyOnWriteArrayList<byte[]> seen = new CopyOnWriteArrayList<>();
        manager.registerHighFrequencyListener(MAC, "test", seen::add);
        // The value is stored first, then the headset pushes it, as happens with data nobody asked
        // for.
        headset.put(0x2B, 0xAC, 0x01, (byte) 1);
        headset.notifyCommand(0x2B, 0xAC);
        await(() -> seen.size() == 1, "high-frequency data");
        manager.unregisterHighFrequencyListener(MAC, "test");
        headset.notifyCommand(0x2B, 0xAC);
        sleep(200);
        assertEquals(1, seen.size());
    }

    private void disconnectAndReconnect() {
        BluetoothDeviceManager manager = BluetoothDeviceManager.getInstance();
        // Cleared before each step so that each wait sees only the state that this step caused.
        states.clear();
        manager.disconnectSpp(MAC);
        await(() -> states.contains(DeviceState.DISCONNECTED), "SPP disconnected");
        states.clear();
        manager.connectSpp(MAC);
        await(() -> states.contains(DeviceState.CONNECTED), "SPP connected again");
        AtomicReference<BatteryPercent> battery = new AtomicReference<>();
        // A command on the new link shows that the reconnect carries traffic, not just a state
        // change.
        MbbCommand.getInstance().queryDeviceAncInfo(MAC, new Listener<>(battery));
        await(() -> battery.get() != null, "battery answer after reconnecting");
    }

    /**
     * A2DP and HFP states follow the system's profile broadcasts; a connection listener on the
     * headset hears it go while another headset is the current device.
     */
    private void profileStatesFollowTheHeadset() {
        BluetoothDeviceManager manager = BluetoothDeviceManager.getInstance();
        assertEquals(BluetoothProfile.STATE_CONNECTED, manager.getA2dpConnectState(MAC));
        assertEquals(BluetoothProfile.STATE_CONNECTED, manager.getHfpConnectState(MAC));
        DefaultCurrentDeviceBusAdapter devices = new DefaultCurrentDeviceBusAdapter();
        // Another address is made current, so the listener registered for MAC is heard for a
        // headset that is not the current device.
        devices.setCurrentDeviceMac("AA:BB:CC:DD:EE:02");
        CopyOnWriteArrayList<Boolean> heard = new CopyOnWriteArrayList<>();
        devices.addStatesListener(MAC, "test", heard::add);
        Application app = RuntimeEnvironment.getApplication();
        headset.announceDisconnected(app);
        idle();
        assertEquals(BluetoothProfile.STATE_DISCONNECTED, manager.getA2dpConnectState(MAC));
        assertEquals(BluetoothProfile.STATE_DISCONNECTED, manager.getHfpConnectState(MAC));
        // SPP has no broadcast of its own here; it is expected to fall to 0 once both profiles
        // report disconnected.
        await(() -> manager.getSppConnectState(MAC) == 0, "SPP dropped with the profiles");
        await(() -> heard.contains(false), "the listener told that the headset went");
        headset.announceConnected(app);
        idle();
        assertEquals(BluetoothProfile.STATE_CONNECTED, manager.getA2dpConnectState(MAC));
        assertEquals(BluetoothProfile.STATE_CONNECTED, manager.getHfpConnectState(MAC));
        // The device's state listeners are dropped with the ACL link, so the data channel state is
        // read (3: ready).
        await(() -> manager.getSppConnectState(MAC) == 3, "SPP connected when the headset came back");
        AtomicReference<BatteryPercent> battery = new AtomicReference<>();
        MbbCommand.getInstance().queryDeviceAncInfo(MAC, new Listener<>(battery));
        await(() -> battery.get() != null, "battery answer after the headset came back");
    }

    /** A headset that stops answering: the command fails instead of waiting for ever. */
    private void aCommandThatGetsNoAnswerFails() {
        // Stopped before the query, so the request can only end through the failure path.
        headset.stop();
        AtomicReference<BatteryPercent> battery = new AtomicReference<>();
        AtomicReference<Integer> failure = new AtomicReference<>();
        MbbCommand.getInstance().queryDeviceAncInfo(MAC, new Listener<>(battery, failure));
        await(() -> failure.get() != null, "the command to fail");
        // No late success may follow the failure.
        assertEquals(null, battery.get());
    }

    private static void idle() {
        // Runs every task posted to the main looper, which otherwise only advances when idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(BooleanSupplier condition, String what) {
        // A 20 second deadline; the assert fails the test with the awaited item's name once it
        // passes.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            idle();
            sleep(10);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that catching the exception cleared.
            Thread.currentThread().interrupt();
        }
        // Idles after the pause so that work posted during it runs before the caller checks.
        idle();
    }

    /**
     * Records the outcome of a command; a failure is ignored unless a failure reference was given,
     * so in those uses a failure shows only as a timeout on the result.
     */
    private static final class Listener<T> implements IRspListener<T> {
        private final AtomicReference<T> result;

        private final AtomicReference<Integer> failure;

        Listener(AtomicReference<T> result) {
            this(result, null);
        }

        Listener(AtomicReference<T> result, AtomicReference<Integer> failure) {
            this.result = result;
            this.failure = failure;
        }

        @Override
        public void onSuccess(T value) {
            result.set(value);
        }

        @Override
        public void onFailed(int errorCode) {
            if (failure != null) {
                failure.set(errorCode);
            }
        }
    }
}
