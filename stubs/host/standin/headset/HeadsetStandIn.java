// Stand-in for the earbuds, which can't be had here: a paired headset that Robolectric's Bluetooth
// shadows present to the app (bonded device, A2DP and HFP proxies that report it connected, the
// RFCOMM socket of its SPP service). It reads the frames that the app writes on the socket (0x5A,
// two length bytes, control, [FSN,] payload, CRC16) and answers each service/command from the state
// that it keeps: a query (no TLV values) gets the stored TLVs of that command, a setting (TLV
// values) is stored and acknowledged with result code 100000, so what the app writes is read back.
// Its device info (service 0x01, command 0x07: hardware and firmware version, serial, model, name,
// sub-model) answers the same way. The battery (service 0x01, command 0x27) and any stored command
// can also be pushed to the app as a notification. In pairing mode it is not yet paired: it advertises
// (every 500 ms, to each BLE scan of the app whose filters its advertisement matches) and
// accepts the bond that the app asks for, then connects.
// A few settings are read back by a query of
// another command id, and acknowledged with the side that was set (QUERY_OF_SETTING, SIDE_ACK).
// Factory reset, the light settings and the volume adjust gesture are entries of their own (commands), and so
// is its recorder (HeadsetRecorder: the smart record feature of 0x2B/0xB4 and the file service 0x0A).
// Its A2DP link has a codec status as the phone's Bluetooth stack reports it through Robolectric's
// A2DP shadow: the phone's codecs, those that the headset offers, and the current one (a codec that
// the app asks for is taken by the phone's stack stand-in, standin.platform.ShadowA2dpCodecSwitch).
// Its firmware update (service 0x09) takes the package
// that the app sends and then reports the package's version as its own. Started by the start harness
// and by the tests that need it.
package standin.headset;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothCodecConfig;
import android.bluetooth.BluetoothCodecStatus;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothSocket;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * The headset stand-in. {@link #install()} pairs it and starts its link thread (call it before the
 * app's BluetoothManager.init, so that the profile proxies are there); {@link #announceConnected}
 * and {@link #announceDisconnected} send the system broadcasts of the headset coming in and out of
 * range; {@link #stop()} ends the thread. State is kept per service/command as TLVs
 * ({@link #getSetting}, {@link #put}).
 */
public final class HeadsetStandIn {
    /** SPP service record of the headset. */
    public static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805f9b34fb");

    /** Result code TLV (type 0x7F, 4 bytes) that acknowledges a setting. */
    private static final int RESULT_SUCCESS = 100000;

    private static final int MAX_FRAME = 1024;

    /** The multiple click feature of the feature switch command (0x2B/0xB4). */
    private static final byte MULTIPLE_CLICK = 0x14;

    /** The time in which a frame crosses the link, in milliseconds. */
    private static final long LINK_DELAY_MILLIS = 30;

    /** The link's way to the phone: what the headset sends, in order, each after the link's time. */
    private final java.util.concurrent.ScheduledExecutorService linkOut =
        java.util.concurrent.Executors.newSingleThreadScheduledExecutor(task -> {
            Thread thread = new Thread(task, "headset-standin-out");
            thread.setDaemon(true);
            return thread;
        });

    /** Model id that the headset reports (the app's device whitelist names it). */
    public static final String MODEL = "SB0101";

    private final String address;

    private final String name;

    /** service << 8 | command -> TLV type -> value. */
    private final Map<Integer, Map<Integer, byte[]>> settings = new ConcurrentHashMap<>();

    /** Devices paired to the headset (their TLVs of the paired device report 0x2B/0x31), in order. */
    private final List<Map<Integer, byte[]>> pairedDevices = Collections.synchronizedList(new ArrayList<>());

    /** Payloads (service, command, TLVs) waiting to be sent as notifications. */
    private final LinkedBlockingQueue<byte[]> notifications = new LinkedBlockingQueue<>();

    /** App payloads received, in order, for tests to look at. */
    private final List<byte[]> received = Collections.synchronizedList(new ArrayList<>());

    /**
     * Settings that the headset reports under another command: (service, command, type) of the
     * setting -> (service, command, type) of the query that reads it back.
     */
    private static final Map<Integer, int[]> READ_BACK = new LinkedHashMap<>();

    static {
        // smart HD switch: set 0x2B/0xA2 type 1, read with its support at 0x2B/0xA3 type 2
        READ_BACK.put(0x2BA201, new int[] {0x2B, 0xA3, 0x02});
        // ANC switch: set 0x2B/0x04 type 1, read at 0x2B/0x05 type 1
        READ_BACK.put(0x2B0401, new int[] {0x2B, 0x05, 0x01});
        // tiger switch (ANC about page): set 0x2B/0x39 type 1, read at 0x2B/0x38 type 1
        READ_BACK.put(0x2B3901, new int[] {0x2B, 0x38, 0x01});
        // EQ: the mode set at 0x2B/0x49 type 1 is the current mode of the EQ query 0x2B/0x51 (type 2)
        READ_BACK.put(0x2B4901, new int[] {0x2B, 0x51, 0x02});
        // smart call volume: set 0x2B/0x22 type 2, read at 0x2B/0x23 type 2
        READ_BACK.put(0x2B2202, new int[] {0x2B, 0x23, 0x02});
        // call volume boost: set 0x2B/0x87 (new) or 0x2B/0x7F (legacy) type 1, read at 0x2B/0x88 or 0x2B/0x80
        READ_BACK.put(0x2B8701, new int[] {0x2B, 0x88, 0x01});
        READ_BACK.put(0x2B7F01, new int[] {0x2B, 0x80, 0x01});
        // game low latency: set 0x2B/0x6C type 2, read with its capability (type 3) at 0x2B/0x64 type 2
        READ_BACK.put(0x2B6C02, new int[] {0x2B, 0x64, 0x02});
        // health alerts: set 0x2B/0x60 type 1, read at 0x2B/0x61 type 1
        READ_BACK.put(0x2B6001, new int[] {0x2B, 0x61, 0x01});
        // primary earbud (find my earbuds): set 0x2B/0x34 type 1, read at 0x2B/0x35 type 1
        READ_BACK.put(0x2B3401, new int[] {0x2B, 0x35, 0x01});
        // long press, as the voice assistant page sets it: 0x2B/0x17 type 1 (left), 2 (right), the
        // long press that 0x2B/0x16 holds; acknowledged with the side that was set
        READ_BACK.put(0x2B1701, new int[] {0x2B, 0x16, 0x01});
        READ_BACK.put(0x2B1702, new int[] {0x2B, 0x16, 0x02});
    }

    /** Settings whose acknowledgement is a result of 0 in type 1 (the command's parser reads it so). */
    private static final List<Integer> ACK_IN_TYPE_1 = List.of(0x2B04);

    private final ByteArrayOutputStream pending = new ByteArrayOutputStream();

    private final ByteArrayOutputStream multiFrame = new ByteArrayOutputStream();

    /**
     * Commands whose device part the generic store does not do: service << 8 | command -> the
     * answer to the app's TLVs (null: no answer). One entry per command.
     */
    private final Map<Integer, java.util.function.Function<Map<Integer, byte[]>, Map<Integer, byte[]>>> commands =
            new ConcurrentHashMap<>();

    /** Device-ID authentication: the headset's RSA key pair (made on first use), auth keys and challenges per auth id. */
    private java.security.KeyPair authKeyPair;

    private final Map<String, byte[]> authKeys = new ConcurrentHashMap<>();

    private final Map<String, byte[]> challenges = new ConcurrentHashMap<>();

    private synchronized java.security.KeyPair authKeyPair() {
        if (authKeyPair == null) {
            try {
                java.security.KeyPairGenerator generator = java.security.KeyPairGenerator.getInstance("RSA");
                generator.initialize(3072); // its public key is the 422 bytes that the app's parser takes
                authKeyPair = generator.generateKeyPair();
            } catch (java.security.NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
        return authKeyPair;
    }

    /**
     * The time that a headset takes to answer over its link (the app files a request as waiting
     * just after writing it, so an answer in the same instant finds none; the authentication
     * steps, one command id for several steps, meet it).
     */
    private static void linkDelay() {
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Auth keys that the headset holds, per auth id. */
    public Map<String, byte[]> getAuthKeys() {
        return authKeys;
    }

    /** The earbuds' recorder: the recordings that they keep and the recording under way. */
    private final HeadsetRecorder recorder = new HeadsetRecorder();

    /** The earbuds' prompt tone store: the tone file that the app sends (0x2B/0xB6). */
    private final HeadsetToneReceiver tones = new HeadsetToneReceiver();

    private BluetoothDevice device;

    private BluetoothSocket socket;

    private BluetoothA2dp a2dp;

    private BluetoothHeadset headset;

    private boolean socketSeenConnected;

    /** The Huawei ROM's L2HC codec (type 8, as the app's CodecType names it), which the headset offers too. */
    private static final int L2HC = 8;

    /** A2DP codecs of the phone (SBC, AAC, aptX, aptX HD, LDAC, L2HC) and of the headset (SBC, AAC, L2HC). */
    private static final int[] PHONE_CODECS = {BluetoothCodecConfig.SOURCE_CODEC_TYPE_SBC,
        BluetoothCodecConfig.SOURCE_CODEC_TYPE_AAC, BluetoothCodecConfig.SOURCE_CODEC_TYPE_APTX,
        BluetoothCodecConfig.SOURCE_CODEC_TYPE_APTX_HD, BluetoothCodecConfig.SOURCE_CODEC_TYPE_LDAC, L2HC};

    private static final int[] HEADSET_CODECS = {BluetoothCodecConfig.SOURCE_CODEC_TYPE_SBC,
        BluetoothCodecConfig.SOURCE_CODEC_TYPE_AAC, L2HC};

    /** In pairing mode until the app has bonded it. */
    private volatile boolean pairing;

    /** The advertisement sent every advertising interval, null while not advertising. */
    private volatile ScanResult advertisement;

    private long nextAdvertisement;

    private volatile boolean running;

    private Thread linkThread;

    /**
     * Commands whose query is another id than their setting: query key -> setting key, so the
     * query answers what the setting stored.
     */
    private static final Map<Integer, Integer> QUERY_OF_SETTING = new ConcurrentHashMap<>();

    /**
     * Settings acknowledged with the side that was set (TLV 3: 0 left, 2 right) instead of 100000,
     * when they set a side (TLV 1 left, 2 right); a call-side setting (TLV 4, 5) in TLV 6.
     */
    private static final java.util.Set<Integer> SIDE_ACK = ConcurrentHashMap.newKeySet();

    static {
        // touch gestures: double tap, triple tap (service 0x01), long press, slide, pinch (service 0x2B)
        sideSetting(0x01, 0x1F, 0x20);
        sideSetting(0x01, 0x25, 0x26);
        sideSetting(0x2B, 0x16, 0x17);
        SIDE_ACK.add(key(0x2B, 0x17));
        sideSetting(0x2B, 0x1E, 0x1F);
        sideSetting(0x2B, 0x20, 0x21);
        // noise control function (the modes that a gesture cycles through): set 0x2B/0x18, read at 0x2B/0x19
        sideSetting(0x2B, 0x18, 0x19);
        // wear detection, left/right ear recognition
        readBack(0x2B, 0x10, 0x11);
        readBack(0x2B, 0x99, 0x9A);
        // silent upgrade switch: set 0x2B/0x6F type 1, read at 0x2B/0x70 type 1
        readBack(0x2B, 0x6F, 0x70);
        // device time (the phone's, in type 1 as a 13-digit millisecond timestamp): set at 0x01/0x05, read at 0x01/0x06
        readBack(0x01, 0x05, 0x06);
    }

    private static void readBack(int service, int set, int query) {
        QUERY_OF_SETTING.put(key(service, query), key(service, set));
    }

    private static void sideSetting(int service, int set, int query) {
        readBack(service, set, query);
        SIDE_ACK.add(key(service, set));
    }

    /** Lowest earbud battery (percent) that a firmware update needs. */
    private static final int OTA_BATTERY_THRESHOLD = 20;

    /** Bytes that the headset asks for at a time while it takes a firmware package. */
    private static final int OTA_WINDOW = 1024;

    /** Firmware package being received (null when no update runs), and how much of it arrived. */
    private byte[] otaImage;

    private int otaReceived;

    private int otaWindowEnd;

    /** Error code (0x7F) that the headset reports instead of taking the package, 0 for none. */
    private volatile int otaTransferError;

    public HeadsetStandIn(String address, String name) {
        this.address = address;
        this.name = name;
        setBattery(80, 75, 60);
        setDeviceInfo("HW1.0", "1.0.0.100", "SN0000000001", MODEL);
        // the connected phone's address (0x01/0x35 type 4, lowest byte first as the app reverses it)
        put(0x01, 0x35, 0x04, (byte) 0x01, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0x02);
        // gestures per side (type 1 left, 2 right): play/pause and next, none, noise control, volume, pinch 0
        put(0x01, 0x1F, 0x01, (byte) 1);
        put(0x01, 0x1F, 0x02, (byte) 2);
        // the double tap functions that it offers (type 3 of the 0x01/0x20 answer): play/pause, next, previous, none
        put(0x01, 0x1F, 0x03, (byte) 1, (byte) 2, (byte) 7, (byte) 255);
        put(0x01, 0x25, 0x01, (byte) 255);
        put(0x01, 0x25, 0x02, (byte) 255);
        put(0x2B, 0x16, 0x01, (byte) 10);
        put(0x2B, 0x16, 0x02, (byte) 10);
        put(0x2B, 0x1E, 0x01, (byte) 0);
        put(0x2B, 0x1E, 0x02, (byte) 0);
        // pinch: chat on the left (4), face to face on the right
        put(0x2B, 0x20, 0x01, (byte) 4);
        put(0x2B, 0x20, 0x02, (byte) 0);
        // the pinch chat's device name (0x2B/0x64 type 1, asked for alone; the latency query's types are 2, 3)
        put(0x2B, 0x64, 0x01, "Pad".getBytes(StandardCharsets.UTF_8));
        // music on a pinch: supported (0x2B/0x53 type 2)
        put(0x2B, 0x53, 0x02, (byte) 1);
        put(0x2B, 0x18, 0x01, (byte) 2);
        put(0x2B, 0x18, 0x02, (byte) 2);
        // smart HD: supported (new smart HD), connection first
        put(0x2B, 0xA3, 0x01, (byte) 1);
        put(0x2B, 0xA3, 0x02, (byte) 0);
        // ANC off, level 4
        put(0x2B, 0x05, 0x01, (byte) 0);
        put(0x2B, 0x07, 0x01, (byte) 1);
        put(0x2B, 0x07, 0x05, (byte) 0, (byte) (4 << 2));
        put(0x2B, 0x38, 0x01, (byte) 0);
        // noise reduction mode report (0x2B/0x2A type 1: sub-mode, mode): off
        put(0x2B, 0x2A, 0x01, (byte) 0, (byte) 0);
        // volume safety: supported (type 1), the sound level it measures in dB (type 2)
        put(0x2B, 0xAD, 0x01, (byte) 1);
        put(0x2B, 0xAD, 0x02, (byte) 65);
        // EQ: its presets (type 3: balanced, bass, treble), balanced on (type 2), no custom EQ
        put(0x2B, 0x51, 0x03, (byte) 1, (byte) 2, (byte) 3);
        put(0x2B, 0x51, 0x02, (byte) 1);
        // feature abilities (0x2B/0xB3): box prompt tones (0x0E: state, supported), transfer protocol 1
        put(0x2B, 0xB3, 0x0E, (byte) 1, (byte) 1);
        // adaptive volume (0x03): supported
        put(0x2B, 0xB3, 0x03, (byte) 1);
        // independent spatial audio (ability 0x16: state, room; feature 0x18 of 0x2B/0xB4): off, default room
        put(0x2B, 0xB3, 0x16, (byte) 0, (byte) 0);
        put(0x2B, 0xB4, 0x118, (byte) 0);
        // its room (type 3 of the feature: 0 default, 1 book, 2 movie, 3 record): default
        put(0x2B, 0xB4, 0x318, (byte) 0);
        // drop detection (ability 0x09, the feature 7 of 0x2B/0xB4): on
        put(0x2B, 0xB3, 0x09, (byte) 1);
        put(0x2B, 0xB4, 0x107, (byte) 1);
        // box tone state (feature 0x10 at 0x2B/0xB4): on, unpacking tone on, volume 8, no phone, tone 0
        put(0x2B, 0xB4, 0x110, (byte) 1, (byte) 1, (byte) 8, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0,
            (byte) 0, (byte) 0, (byte) 0, (byte) 0);
        // wearing status (0x2B/0x25): both earbuds in the box (types 3, 4)
        put(0x2B, 0x25, 0x03, (byte) 1);
        put(0x2B, 0x25, 0x04, (byte) 1);
        // dual connection on
        put(0x2B, 0x2F, 0x01, (byte) 1);
        // smart call volume (read at 0x2B/0x23 type 2): the headset has it, off
        put(0x2B, 0x23, 0x02, (byte) 0);
        // connection center ability (0x2B/0x2D type 1): 2, dual connection with a paired device list
        put(0x2B, 0x2D, 0x01, (byte) 2);
        // A Roc (model SB0106) takes these two ids for its touch board lock: set at 0x2B/0x2C type 1
        // (0 locked, 1 unlocked; kept and acknowledged as a setting), read at 0x2B/0x2D. Unlocked.
        put(0x2B, 0x2C, 0x01, (byte) 1);
        commands.put(key(0x2B, 0x2D), tlvs -> {
            boolean roc = Arrays.equals(getSetting(0x01, 0x07, 0x0A), "SB0106".getBytes(StandardCharsets.UTF_8));
            Map<Integer, byte[]> answer = new LinkedHashMap<>();
            answer.put(0x01, roc ? getSetting(0x2B, 0x2C, 0x01) : getSetting(0x2B, 0x2D, 0x01));
            return answer;
        });
        // intelligent noise cancelling's ability (0x2B/0x2B type 3, dynamic levels): supported
        put(0x2B, 0x2B, 0x03, (byte) 1);
        // wind noise prevention (ability 0x21, feature 0x1D of 0x2B/0xB4): off
        put(0x2B, 0xB3, 0x21, (byte) 0);
        put(0x2B, 0xB4, 0x11D, (byte) 0);
        // Paired devices (0x2B/0x31, one report each): count (type 2), index (3), address (4), state
        // (5: bit 0 connected), kind (6: 1 phone, 3 pad), name (9). The query gets the first report
        // and the others follow as notifications.
        pairedDevices.add(pairedDevice("01:00:00:00:00:02", 1, 1, "Phone"));
        pairedDevices.add(pairedDevice("0A:0B:0C:0D:0E:0F", 0, 3, "Pad"));
        commands.put(key(0x2B, 0x31), tlvs -> {
            for (int i = 1; i < pairedDevices.size(); i++) {
                notifications.add(payloadOf(0x2B, 0x31, pairedReport(i)));
            }
            return pairedDevices.isEmpty() ? new LinkedHashMap<>() : pairedReport(0);
        });
        // Forgetting a paired device (0x2B/0x33 type 5, its address): the headset drops it and answers
        // status 3 (type 0x1E) with 0 (type 0x1F), as the app's parser of that command reads them.
        // Connecting (type 2) or disconnecting (type 3) one: the headset sets its state (bit 0 of
        // its report's type 5), answers status 1 or 2 with 0 (done; 1: no such device), and reports
        // the new state (0x2B/0x36 type 5: the address and the state).
        commands.put(key(0x2B, 0x33), tlvs -> {
            Map<Integer, byte[]> answer = new LinkedHashMap<>();
            byte[] link = tlvs.containsKey(0x02) ? tlvs.get(0x02) : tlvs.get(0x03);
            if (link != null) {
                byte state = (byte) (tlvs.containsKey(0x02) ? 1 : 0);
                boolean known = false;
                synchronized (pairedDevices) {
                    for (Map<Integer, byte[]> device : pairedDevices) {
                        if (Arrays.equals(device.get(0x04), link)) {
                            device.put(0x05, new byte[] {state});
                            known = true;
                        }
                    }
                }
                answer.put(0x1E, new byte[] {(byte) (state == 1 ? 1 : 2)});
                answer.put(0x1F, new byte[] {(byte) (known ? 0 : 1)});
                if (known) {
                    reportConnection(link, state);
                }
                return answer;
            }
            byte[] forget = tlvs.get(0x05);
            if (forget != null) {
                pairedDevices.removeIf(device -> Arrays.equals(device.get(0x04), forget));
                answer.put(0x1E, new byte[] {3});
                answer.put(0x1F, new byte[] {0});
            }
            return answer;
        });
        // Dual connection switch (0x2B/0x2E type 1, read at 0x2B/0x2F type 1), acknowledged with
        // 100000: turned off, the headset keeps this phone (its address at 0x01/0x35 type 4) and
        // drops the other connected devices, reporting each.
        commands.put(key(0x2B, 0x2E), tlvs -> {
            byte[] on = tlvs.get(0x01);
            if (on != null && on.length == 1) {
                put(0x2B, 0x2E, 0x01, on);
                put(0x2B, 0x2F, 0x01, on);
                synchronized (pairedDevices) {
                    for (Map<Integer, byte[]> device : pairedDevices) {
                        if (on[0] == 0 && (device.get(0x05)[0] & 1) == 1
                                && !Arrays.equals(device.get(0x04), getSetting(0x01, 0x35, 0x04))) {
                            device.put(0x05, new byte[] {0});
                            reportConnection(device.get(0x04), (byte) 0);
                        }
                    }
                }
            }
            Map<Integer, byte[]> result = new LinkedHashMap<>();
            result.put(0x7F, intBytes(RESULT_SUCCESS));
            return result;
        });
        // Primary device (0x2B/0x32 type 4, the address; all zeros: automatic): the paired device of
        // that address becomes primary (its report's type 7: 1, the others' 0), acknowledged with
        // result code 100000; an address that no paired device has is refused (1)
        commands.put(key(0x2B, 0x32), tlvs -> {
            byte[] primary = tlvs.getOrDefault(0x04, new byte[0]);
            boolean known = Arrays.equals(primary, new byte[6]);
            synchronized (pairedDevices) {
                for (Map<Integer, byte[]> device : pairedDevices) {
                    known |= Arrays.equals(device.get(0x04), primary);
                }
                for (Map<Integer, byte[]> device : pairedDevices) {
                    if (known) {
                        device.put(0x07, new byte[] {(byte) (Arrays.equals(device.get(0x04), primary) ? 1 : 0)});
                    }
                }
            }
            Map<Integer, byte[]> result = new LinkedHashMap<>();
            result.put(0x7F, intBytes(known ? RESULT_SUCCESS : 1));
            return result;
        });
        // wear detection on, left/right ear recognition on
        put(0x2B, 0x10, 0x01, (byte) 1);
        put(0x2B, 0x99, 0x01, (byte) 1);
        // Left/right ear recognition set (0x2B/0x99 type 1): kept, acknowledged with result code
        // 100000, and the new state reported as the state query answers it (0x2B/0x9A type 1).
        commands.put(key(0x2B, 0x99), tlvs -> {
            byte[] state = tlvs.get(0x01);
            if (state != null && state.length > 0) {
                put(0x2B, 0x99, 0x01, state);
                Map<Integer, byte[]> report = new LinkedHashMap<>();
                report.put(0x01, state);
                notifications.add(payloadOf(0x2B, 0x9A, report));
            }
            Map<Integer, byte[]> result = new LinkedHashMap<>();
            result.put(0x7F, intBytes(RESULT_SUCCESS));
            return result;
        });
        // Volume adjust gesture (0x2B, 0xB2): the switch (set at type 2), the back and the front
        // function (set at types 4 and 5) are reported at types 3, 6 and 7; a query and a setting
        // are each answered with that state. Off, no function on either side.
        put(0x2B, 0xB2, 0x03, (byte) 0);
        put(0x2B, 0xB2, 0x06, (byte) 255);
        put(0x2B, 0xB2, 0x07, (byte) 255);
        commands.put(key(0x2B, 0xB2), tlvs -> {
            Map<Integer, byte[]> answer = new LinkedHashMap<>();
            for (int[] setAndReport : new int[][] {{0x02, 0x03}, {0x04, 0x06}, {0x05, 0x07}}) {
                byte[] value = tlvs.get(setAndReport[0]);
                if (value != null && value.length > 0) {
                    put(0x2B, 0xB2, setAndReport[1], value);
                }
                answer.put(setAndReport[1], getSetting(0x2B, 0xB2, setAndReport[1]));
            }
            return answer;
        });
        // game low latency off, smart game mode supported
        put(0x2B, 0x64, 0x02, (byte) 0);
        put(0x2B, 0x64, 0x03, (byte) 1);
        // health alerts on
        put(0x2B, 0x61, 0x01, (byte) 1);
        // Silent (automatic) firmware upgrade on. Its set (0x2B/0x6F type 1) is kept, acknowledged
        // with result code 100000, and the new state reported as its query answers it (0x2B/0x70).
        put(0x2B, 0x6F, 0x01, (byte) 1);
        commands.put(key(0x2B, 0x6F), tlvs -> {
            byte[] state = tlvs.get(0x01);
            if (state != null && state.length > 0) {
                put(0x2B, 0x6F, 0x01, state);
                Map<Integer, byte[]> report = new LinkedHashMap<>();
                report.put(0x01, state);
                notifications.add(payloadOf(0x2B, 0x70, report));
            }
            Map<Integer, byte[]> result = new LinkedHashMap<>();
            result.put(0x7F, intBytes(RESULT_SUCCESS));
            return result;
        });
        // Pairing a new device: the headset can (0x2B/0x8F, type 0x7F: 1). Asked to enter the
        // pairing state (0x2B/0x90) it does so, keeping it in type 1, and answers 0 in type 0x7F;
        // while it takes a firmware package it answers 3 (upgrading) and stays as it is.
        put(0x2B, 0x8F, 0x7F, intBytes(1));
        commands.put(key(0x2B, 0x90), tlvs -> {
            boolean upgrading = otaImage != null;
            if (!upgrading) {
                put(0x2B, 0x90, 0x01, (byte) 1);
            }
            Map<Integer, byte[]> answer = new LinkedHashMap<>();
            answer.put(0x7F, intBytes(upgrading ? 3 : 0));
            return answer;
        });
        // close cover reminder (0x01/0x7F type 1): 1 while the case's cover is left open, 0 closed
        put(0x01, 0x7F, 0x01, (byte) 0);
        // Battery records (0x01/0x28): charge cycles per side (types 1 left, 2 right; two bytes)
        // and the battery serial numbers (types 3, 4: 16 characters, the production date in
        // characters 7-10: year, month, day), batteries made a year ago.
        setChargeCycles(100, 100);
        put(0x01, 0x28, 0x03, batterySerial('L'));
        put(0x01, 0x28, 0x04, batterySerial('R'));
        // head control (feature 0x0B): on, supported
        put(0x2B, 0xB3, 0x0B, (byte) 1, (byte) 1);
        put(0x2B, 0xB4, 0x10B, (byte) 1);
        // neither earbud worn (0x2B/0x25 types 1, 2) while in the box; the phone is its paired main
        // device (0x2B/0x6A)
        put(0x2B, 0x25, 0x01, (byte) 0);
        put(0x2B, 0x25, 0x02, (byte) 0);
        put(0x2B, 0x6A, 0x01, (byte) 1);
        // Ear tip fit check (0x2B/0x26 type 2: 0 start, 2 exit), answered with the state set. A
        // started check reports the fit of each earbud (0x2B/0x27 type 1: left 0 sealed, 1 loose;
        // right 2 sealed, 3 loose), as it holds them at 0x2B/0x27 types 1 (left) and 2 (right).
        put(0x2B, 0x27, 0x01, (byte) 0);
        put(0x2B, 0x27, 0x02, (byte) 2);
        // the fit test's volume detection (0x2B/0x37 type 1): 1, the test sound at volume 15
        put(0x2B, 0x37, 0x01, (byte) 1);
        commands.put(key(0x2B, 0x26), tlvs -> {
            byte[] state = tlvs.getOrDefault(0x02, new byte[] {0});
            if (state.length > 0 && state[0] == 0) {
                for (int side : new int[] {0x01, 0x02}) {
                    Map<Integer, byte[]> fit = new LinkedHashMap<>();
                    fit.put(0x01, getSetting(0x2B, 0x27, side));
                    notifications.add(payloadOf(0x2B, 0x27, fit));
                }
            }
            Map<Integer, byte[]> answer = new LinkedHashMap<>();
            answer.put(0x02, state);
            return answer;
        });
        // multiple click (feature 0x14 at 0x2B/0xB4): left volume up, right volume down
        put(0x2B, 0xB4, 0x100 + MULTIPLE_CLICK, (byte) 0x00, (byte) 0x01);
        // ear tips (feature 8 at 0x2B/0xB4): silicone (1)
        put(0x2B, 0xB4, 0x108, (byte) 1);
        // voice wake-up (smart voice one-shot: ability 0x04, feature 3 at 0x2B/0xB4): supported, off
        put(0x2B, 0xB3, 0x04, (byte) 0);
        put(0x2B, 0xB4, 0x103, (byte) 0);
        // Factory reset (0x01, 0x0D): every setting goes back to the state above, battery and
        // device info stay; acknowledged with result code 100000.
        Map<Integer, Map<Integer, byte[]>> factory = new LinkedHashMap<>();
        settings.forEach((command, tlvs) -> factory.put(command, new LinkedHashMap<>(tlvs)));
        commands.put(key(0x01, 0x0D), tlvs -> {
            settings.keySet().removeIf(k -> k != key(0x01, 0x07) && k != key(0x01, 0x27));
            factory.forEach((command, kept) -> {
                if (command != key(0x01, 0x07) && command != key(0x01, 0x27)) {
                    settings.put(command, Collections.synchronizedMap(new LinkedHashMap<>(kept)));
                }
            });
            Map<Integer, byte[]> result = new LinkedHashMap<>();
            result.put(0x7F, intBytes(RESULT_SUCCESS));
            return result;
        });
        // Light settings (0x2B, 0xAE): the lights set (type 2) become the state that a query reads
        // (type 1); a setting is answered with result type 3 (0: done).
        // head control learning (0x2B/0xB5 type 1: 1 first gesture, 2 next, 0 stop): kept, not
        // acknowledged; the gesture's result (type 3) is reported when the wearer moves (notifyCommand)
        commands.put(key(0x2B, 0xB5), tlvs -> {
            put(0x2B, 0xB5, 0x01, tlvs.get(0x01));
            return null;
        });
        // device-ID authentication (0x2B/0xA9, proof 0x2B/0xAA): the headset keeps an RSA key pair
        // and, per auth id (type 1), the auth key that the app sends encrypted with its public key.
        // The app's request, public key, challenge and clear steps are one frame (the auth id
        // alone), so it gets what each of them reads: type 2 the id known (1) or new (0), type 3
        // the public key, type 6 a new challenge, type 7 cleared (0). The encrypted key follows the
        // auth id with its length and no type, and is answered in type 5 (0 kept, 1 not).
        commands.put(key(0x2B, 0xA9), tlvs -> {
            linkDelay();
            byte[] raw = received.get(received.size() - 1);
            String id = new String(tlvs.getOrDefault(0x01, new byte[0]), StandardCharsets.UTF_8);
            int pos = 4 + (raw[3] & 0xFF);
            Map<Integer, byte[]> answer = new LinkedHashMap<>();
            if (raw.length > pos) {
                int length = 0;
                while ((raw[pos] & 0x80) != 0) {
                    length = (length << 7) | (raw[pos++] & 0x7F);
                }
                length = (length << 7) | raw[pos++];
                try {
                    javax.crypto.Cipher rsa = javax.crypto.Cipher.getInstance("RSA/ECB/OAEPPADDING");
                    rsa.init(javax.crypto.Cipher.DECRYPT_MODE, authKeyPair().getPrivate());
                    authKeys.put(id, rsa.doFinal(raw, pos, length));
                    answer.put(0x05, new byte[] {0});
                } catch (java.security.GeneralSecurityException e) {
                    answer.put(0x05, new byte[] {1});
                }
                return answer;
            }
            byte[] challenge = new byte[16];
            new java.security.SecureRandom().nextBytes(challenge);
            challenges.put(id, challenge);
            answer.put(0x02, new byte[] {(byte) (authKeys.containsKey(id) ? 1 : 0)});
            answer.put(0x03, authKeyPair().getPublic().getEncoded());
            answer.put(0x06, challenge);
            answer.put(0x07, new byte[] {0});
            return answer;
        });
        // the proof (type 2): HMAC-SHA256 of the last challenge under the id's auth key; type 3
        // right (0) with a new salt in type 4, or wrong (1)
        commands.put(key(0x2B, 0xAA), tlvs -> {
            linkDelay();
            String id = new String(tlvs.getOrDefault(0x01, new byte[0]), StandardCharsets.UTF_8);
            Map<Integer, byte[]> answer = new LinkedHashMap<>();
            boolean right = false;
            if (authKeys.containsKey(id) && challenges.containsKey(id)) {
                try {
                    javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA256");
                    mac.init(new javax.crypto.spec.SecretKeySpec(authKeys.get(id), "HmacSHA256"));
                    right = Arrays.equals(mac.doFinal(challenges.get(id)), tlvs.get(0x02));
                } catch (java.security.GeneralSecurityException e) {
                    right = false;
                }
            }
            answer.put(0x03, new byte[] {(byte) (right ? 0 : 1)});
            if (right) {
                byte[] salt = new byte[16];
                new java.security.SecureRandom().nextBytes(salt);
                answer.put(0x04, salt);
            }
            return answer;
        });
        commands.put(key(0x2B, 0xAE), tlvs -> {
            byte[] lights = tlvs.get(0x02);
            Map<Integer, byte[]> answer = new LinkedHashMap<>();
            if (lights != null && lights.length > 0) {
                put(0x2B, 0xAE, 0x01, lights);
                answer.put(0x03, new byte[] {0});
            } else if (getSetting(0x2B, 0xAE, 0x01) != null) {
                answer.put(0x01, getSetting(0x2B, 0xAE, 0x01));
            }
            return answer;
        });
        // call volume boost (big volume): it has the new protocol (0x2B/0x88 type 2), the boost off (type 1)
        put(0x2B, 0x88, 0x02, (byte) 1);
        put(0x2B, 0x88, 0x01, (byte) 0);
        // recording files (service 0x0A): list, transfer parameters, file info, file request
        commands.put(key(0x0A, 0x01), tlvs -> recorder.list());
        commands.put(key(0x0A, 0x02), tlvs -> recorder.params());
        commands.put(key(0x0A, 0x03), recorder::info);
        commands.put(key(0x0A, 0x04), tlvs -> recorder.request(tlvs, notifications::add));
        // prompt tone file transfer (0x2B/0xB6, HeadsetToneReceiver), refused while an earbud is out of the box
        commands.put(key(0x2B, 0xB6), tlvs -> tones.step(tlvs,
            getSetting(0x2B, 0x25, 0x03)[0] == 1 && getSetting(0x2B, 0x25, 0x04)[0] == 1,
            report -> notifications.add(payloadOf(0x2B, 0xB6, report))));
        // HD call (0x2B/0x46 type 1, off): a set (0x2B/0x45 type 1) is kept, acknowledged with result
        // code 100000 and reported as the state query answers it
        put(0x2B, 0x46, 0x01, (byte) 0);
        commands.put(key(0x2B, 0x45), tlvs -> {
            byte[] state = tlvs.get(0x01);
            if (state != null && state.length == 1) {
                put(0x2B, 0x46, 0x01, state);
                notifyCommand(0x2B, 0x46);
            }
            Map<Integer, byte[]> result = new LinkedHashMap<>();
            result.put(0x7F, intBytes(RESULT_SUCCESS));
            return result;
        });
        // EQ extended modes (0x2B/0xA8 type 2): supported
        put(0x2B, 0xA8, 0x02, (byte) 1);
        // Charging tip switch (0x2B/0xB1): supported (type 3), off (type 2); a set (type 2) is kept,
        // and a set or a query is answered with both
        put(0x2B, 0xB1, 0x03, (byte) 1);
        put(0x2B, 0xB1, 0x02, (byte) 0);
        commands.put(key(0x2B, 0xB1), tlvs -> {
            byte[] state = tlvs.get(0x02);
            if (state != null && state.length == 1) {
                put(0x2B, 0xB1, 0x02, state);
            }
            return new LinkedHashMap<>(settings.get(key(0x2B, 0xB1)));
        });
        // Find my earbuds: each earbud's sound (0x2B/0x5E type 2: side 0 left or 1 right, then 0
        // sounding or 1 silent), silent; its offline state (type 4): 1, the wear is checked before it
        // rings. A query of type 4 gets the offline state; one without types gets each earbud's sound,
        // the right one as a report.
        put(0x2B, 0x5E, 0x04, (byte) 1);
        put(0x2B, 0x5E, 0x100, (byte) 1);
        put(0x2B, 0x5E, 0x101, (byte) 1);
        commands.put(key(0x2B, 0x5E), tlvs -> {
            Map<Integer, byte[]> answer = new LinkedHashMap<>();
            if (tlvs.containsKey(0x04)) {
                answer.put(0x04, getSetting(0x2B, 0x5E, 0x04));
                return answer;
            }
            notifications.add(payloadOf(0x2B, 0x5E, earbudSound(1)));
            return earbudSound(0);
        });
        // An earbud rung or stopped (0x2B/0x5D type 2: side, state): the earbud takes the state,
        // answers the side with 0 (done) and reports its sound (0x2B/0x5E)
        commands.put(key(0x2B, 0x5D), tlvs -> {
            byte[] set = tlvs.get(0x02);
            if (set == null || set.length != 2 || (set[0] != 0 && set[0] != 1)) {
                return null;
            }
            put(0x2B, 0x5E, 0x100 + set[0], set[1]);
            notifications.add(payloadOf(0x2B, 0x5E, earbudSound(set[0])));
            Map<Integer, byte[]> answer = new LinkedHashMap<>();
            answer.put(0x02, new byte[] {set[0], 0});
            return answer;
        });
        // The earbuds' link to each other (0x2B/0x5F type 1: 0 linked, 1 apart), queried and reported;
        // the primary earbud, the one linked to the phone (0x2B/0x35 type 1: 0 left), set at 0x2B/0x34
        put(0x2B, 0x5F, 0x01, (byte) 0);
        put(0x2B, 0x35, 0x01, (byte) 0);
    }

    private static int key(int service, int command) {
        return ((service & 0xFF) << 8) | (command & 0xFF);
    }

    public String getAddress() {
        return address;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    /**
     * Bonds the headset to the phone's adapter, reports A2DP and HFP connected through the profile
     * proxies, and starts serving its SPP socket.
     */
    public synchronized void install() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        // the phone's own Bluetooth address, as a phone has one (the prompt tone key carries it)
        shadowOf(adapter).setAddress("02:00:00:00:00:01");
        device = adapter.getRemoteDevice(address);
        shadowOf(device).setName(name);
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(device).setConnected(true);
        shadowOf(adapter).setBondedDevices(Collections.singleton(device));

        a2dp = Shadow.newInstanceOf(BluetoothA2dp.class);
        shadowOf(a2dp).addDevice(device, BluetoothProfile.STATE_CONNECTED);
        headset = Shadow.newInstanceOf(BluetoothHeadset.class);
        shadowOf(headset).addConnectedDevice(device);
        shadowOf(adapter).setProfileProxy(BluetoothProfile.A2DP, a2dp);
        shadowOf(adapter).setProfileProxy(BluetoothProfile.HEADSET, headset);
        shadowOf(adapter).setProfileConnectionState(BluetoothProfile.A2DP, BluetoothProfile.STATE_CONNECTED);
        shadowOf(adapter).setProfileConnectionState(BluetoothProfile.HEADSET, BluetoothProfile.STATE_CONNECTED);
        shadowOf(a2dp).setCodecStatus(device, new BluetoothCodecStatus(codec(BluetoothCodecConfig.SOURCE_CODEC_TYPE_AAC),
            codecs(PHONE_CODECS), codecs(HEADSET_CODECS)));
        // the phone plays its audio over the connected headset
        RuntimeEnvironment.getApplication().getSystemService(android.media.AudioManager.class).setBluetoothA2dpOn(true);
        // the phone scans BLE too (the add device page scans for more headsets)
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        startLink();
    }

    /**
     * The headset in pairing mode: not paired, its profiles idle (the proxies are there for the
     * app's BluetoothManager.init), advertising, and accepting a bond; once the app has bonded it,
     * it reports the bond and connects (the link thread watches for it).
     */
    public synchronized void installForPairing() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        device = adapter.getRemoteDevice(address);
        shadowOf(device).setName(name);
        shadowOf(device).setBondState(BluetoothDevice.BOND_NONE);
        shadowOf(device).setCreatedBond(true);
        a2dp = Shadow.newInstanceOf(BluetoothA2dp.class);
        headset = Shadow.newInstanceOf(BluetoothHeadset.class);
        shadowOf(adapter).setProfileProxy(BluetoothProfile.A2DP, a2dp);
        shadowOf(adapter).setProfileProxy(BluetoothProfile.HEADSET, headset);
        pairing = true;
        advertise();
        startLink();
    }

    /**
     * Advertises, from now on every 500 ms: each BLE scan of the app whose filters match gets the
     * advertisement. It carries the name, the service data that the app's scan filter
     * asks for (UUID 0xFE01, 01 01 01) and, as manufacturer data (test id 0xFFFF), the model and
     * sub-model ids as text, as the app's scan parser reads them.
     */
    public void advertise() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        advertisement = advertisement();
    }

    /** Stops advertising (the headset connected, or its case closed). */
    public void stopAdvertising() {
        advertisement = null;
    }

    private ScanResult advertisement() {
        byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
        byte[] model = (new String(getSetting(0x01, 0x07, 0x0A), StandardCharsets.UTF_8)
                + String.format("%02X", getSetting(0x01, 0x07, 0x19)[0])).getBytes(StandardCharsets.US_ASCII);
        ByteArrayOutputStream adv = new ByteArrayOutputStream();
        adv.write(nameBytes.length + 1);
        adv.write(0x09);
        adv.write(nameBytes, 0, nameBytes.length);
        adv.write(new byte[]{6, 0x16, 0x01, (byte) 0xFE, 0x01, 0x01, 0x01}, 0, 7);
        adv.write(model.length + 3);
        adv.write(0xFF);
        adv.write(new byte[]{(byte) 0xFF, (byte) 0xFF}, 0, 2);
        adv.write(model, 0, model.length);
        ScanRecord record = ScanRecord.parseFromBytes(adv.toByteArray());
        return new ScanResult(device, record, -50, SystemClock.elapsedRealtimeNanos());
    }

    /** One advertising interval: each BLE scan of the app whose filters match gets the advertisement. */
    private void deliverAdvertisement() {
        ScanResult result = advertisement;
        if (result == null) {
            return;
        }
        for (ShadowBluetoothLeScanner.ScanParams scan
                : shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getActiveScans()) {
            boolean matches = scan.scanFilters() == null || scan.scanFilters().isEmpty();
            for (ScanFilter filter : scan.scanFilters() == null ? List.<ScanFilter>of() : scan.scanFilters()) {
                matches |= filter.matches(result);
            }
            if (matches && scan.scanCallback() != null) {
                scan.scanCallback().onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
            }
        }
    }

    /** The bond that the app made: reported as the system does, then the headset connects. */
    private void onBonded() {
        stopAdvertising();
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(device));
        context.sendBroadcast(new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device)
                .putExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, BluetoothDevice.BOND_BONDING)
                .putExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_BONDED));
        announceConnected(context);
    }

    private void startLink() {
        attachSocket();
        if (!running) {
            running = true;
            linkThread = new Thread(this::runLink, "headset-standin");
            linkThread.setDaemon(true);
            linkThread.start();
        }
    }

    /**
     * Tells the app that the headset came in range: the ACL link and the A2DP and HFP profiles
     * connect, as the system broadcasts it.
     */
    public void announceConnected(Context context) {
        shadowOf(device).setConnected(true);
        shadowOf(a2dp).addDevice(device, BluetoothProfile.STATE_CONNECTED);
        shadowOf(headset).addDevice(device, BluetoothProfile.STATE_CONNECTED);
        context.sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_CONNECTED)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        broadcastProfileState(context, BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED,
                BluetoothProfile.STATE_DISCONNECTED, BluetoothProfile.STATE_CONNECTED);
        broadcastProfileState(context, BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED,
                BluetoothProfile.STATE_DISCONNECTED, BluetoothProfile.STATE_CONNECTED);
    }

    /**
     * Tells the app that the headset went out of range: both profiles and the ACL link drop.
     */
    public void announceDisconnected(Context context) {
        shadowOf(a2dp).addDevice(device, BluetoothProfile.STATE_DISCONNECTED);
        shadowOf(headset).addDevice(device, BluetoothProfile.STATE_DISCONNECTED);
        broadcastProfileState(context, BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED,
                BluetoothProfile.STATE_CONNECTED, BluetoothProfile.STATE_DISCONNECTED);
        broadcastProfileState(context, BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED,
                BluetoothProfile.STATE_CONNECTED, BluetoothProfile.STATE_DISCONNECTED);
        shadowOf(device).setConnected(false);
        context.sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device));
    }

    private void broadcastProfileState(Context context, String action, int previous, int state) {
        context.sendBroadcast(new Intent(action)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device)
                .putExtra(BluetoothProfile.EXTRA_PREVIOUS_STATE, previous)
                .putExtra(BluetoothProfile.EXTRA_STATE, state));
    }

    private static BluetoothCodecConfig codec(int type) {
        return new BluetoothCodecConfig(type, 0, 0, 0, 0, 0, 0, 0, 0);
    }

    private static List<BluetoothCodecConfig> codecs(int... types) {
        List<BluetoothCodecConfig> list = new ArrayList<>();
        for (int type : types) {
            list.add(codec(type));
        }
        return list;
    }

    /** Ends the link thread. */
    public void stop() {
        running = false;
        if (linkThread != null) {
            linkThread.interrupt();
        }
    }

    /**
     * Takes the socket that the app gets for the SPP record (Robolectric hands out one socket until
     * it is reset).
     */
    private void attachSocket() {
        try {
            socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
        } catch (IOException e) {
            throw new IllegalStateException("no RFCOMM socket", e);
        }
        socketSeenConnected = false;
        pending.reset();
        multiFrame.reset();
    }

    // ---------------------------------------------------------------- state

    /** Stored value of one TLV type of a command, or null. */
    public byte[] getSetting(int service, int command, int type) {
        Map<Integer, byte[]> tlvs = settings.get(key(service, command));
        return tlvs == null ? null : tlvs.get(type);
    }

    /** State of a feature of the feature switch command (0x2b, 0xb4), or null. */
    public byte[] getFeatureState(int feature) {
        return getSetting(0x2B, 0xB4, 0x100 + feature);
    }

    /** Stores one TLV of a command, as a setting from the app would. */
    public void put(int service, int command, int type, byte... value) {
        settings.computeIfAbsent(key(service, command), k -> Collections.synchronizedMap(new LinkedHashMap<>()))
                .put(type, value.clone());
    }

    /**
     * Battery per part (left, right, case) in percent; the lowest earbud level is the minimum.
     */
    public void setBattery(int left, int right, int box) {
        put(0x01, 0x27, 0x01, (byte) Math.min(left, right));
        put(0x01, 0x27, 0x02, (byte) left, (byte) right, (byte) box);
        if (getSetting(0x01, 0x27, 0x03) == null) {
            put(0x01, 0x27, 0x03, (byte) 0, (byte) 0, (byte) 0);
        }
    }

    /**
     * Device info (service 0x01, command 0x07): hardware version (type 3), firmware version
     * (type 7), serial (type 9), model (type 10), name (type 12) and sub-model (type 25).
     */
    public void setDeviceInfo(String hardware, String firmware, String serial, String model) {
        put(0x01, 0x07, 0x03, hardware.getBytes(StandardCharsets.UTF_8));
        put(0x01, 0x07, 0x07, firmware.getBytes(StandardCharsets.UTF_8));
        put(0x01, 0x07, 0x09, serial.getBytes(StandardCharsets.UTF_8));
        put(0x01, 0x07, 0x0A, model.getBytes(StandardCharsets.UTF_8));
        put(0x01, 0x07, 0x0C, name.getBytes(StandardCharsets.UTF_8));
        put(0x01, 0x07, 0x19, (byte) 0x01);
    }

    /** A paired device's fields: address, state (1 connected), kind (1 phone, 3 pad), name. */
    private static Map<Integer, byte[]> pairedDevice(String address, int state, int kind, String name) {
        byte[] mac = new byte[6];
        String[] parts = address.split(":");
        for (int i = 0; i < 6; i++) {
            mac[i] = (byte) Integer.parseInt(parts[i], 16);
        }
        Map<Integer, byte[]> tlvs = new LinkedHashMap<>();
        tlvs.put(0x04, mac);
        tlvs.put(0x05, new byte[] {(byte) state});
        tlvs.put(0x06, new byte[] {(byte) kind});
        tlvs.put(0x09, name.getBytes(StandardCharsets.UTF_8));
        return tlvs;
    }

    /** The report of the paired device at the index: the count and index, then its fields. */
    private Map<Integer, byte[]> pairedReport(int index) {
        Map<Integer, byte[]> report = new LinkedHashMap<>();
        report.put(0x02, new byte[] {(byte) pairedDevices.size()});
        report.put(0x03, new byte[] {(byte) index});
        report.putAll(pairedDevices.get(index));
        return report;
    }

    /** Reports a paired device's new connection state (0x2B/0x36 type 5: its address, then the state). */
    private void reportConnection(byte[] address, byte state) {
        Map<Integer, byte[]> report = new LinkedHashMap<>();
        byte[] changed = Arrays.copyOf(address, 7);
        changed[6] = state;
        report.put(0x05, changed);
        notifications.add(payloadOf(0x2B, 0x36, report));
    }

    /** Charge cycles of each battery (the battery records, 0x01/0x28 types 1 and 2). */
    public void setChargeCycles(int left, int right) {
        put(0x01, 0x28, 0x01, (byte) (left >> 8), (byte) left);
        put(0x01, 0x28, 0x02, (byte) (right >> 8), (byte) right);
    }

    /** A battery serial number of a side, made a year ago (year digits, month and day as 1-9, A-...). */
    private static byte[] batterySerial(char side) {
        java.time.LocalDate made = java.time.LocalDate.now().minusYears(1);
        String serial = String.format("BAT%c00%02d%c%c000001", side, made.getYear() % 100,
                Character.forDigit(made.getMonthValue(), 36), Character.forDigit(made.getDayOfMonth(), 36));
        return serial.toUpperCase(java.util.Locale.ROOT).getBytes(StandardCharsets.US_ASCII);
    }

    /** An earbud's sound as 0x2B/0x5E reports it (type 2: the side, then 0 sounding or 1 silent). */
    private Map<Integer, byte[]> earbudSound(int side) {
        Map<Integer, byte[]> report = new LinkedHashMap<>();
        report.put(0x02, new byte[] {(byte) side, getSetting(0x2B, 0x5E, 0x100 + side)[0]});
        return report;
    }

    /** The name of the last prompt tone that the earbuds took, null before one. */
    public String getPromptTone() {
        return tones.toneName();
    }

    /** Charging state per part (left, right, case), 1 while charging. */
    public void setCharging(boolean left, boolean right, boolean box) {
        put(0x01, 0x27, 0x03, (byte) (left ? 1 : 0), (byte) (right ? 1 : 0), (byte) (box ? 1 : 0));
    }

    /** Sends the battery levels to the app, as the headset does when they change. */
    public void notifyBattery() {
        notifyCommand(0x01, 0x27);
    }

    /** Sends the stored TLVs of a command to the app as a notification. */
    public void notifyCommand(int service, int command) {
        notifications.add(payloadOf(service, command, settings.get(key(service, command))));
    }

    /** Makes the next firmware transfer fail with this error code (0 for none). */
    public void setOtaTransferError(int errorCode) {
        otaTransferError = errorCode;
    }

    /** The recordings that the earbuds keep, by file name (side_type_time_duration). */
    public List<String> getRecordings() {
        return recorder.names();
    }

    /** App payloads received so far (service, command, TLVs). */
    public List<byte[]> getReceived() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    // ---------------------------------------------------------------- link

    private void runLink() {
        byte[] buffer = new byte[MAX_FRAME * 2];
        while (running) {
            try {
                if (pairing && device.getBondState() == BluetoothDevice.BOND_BONDED) {
                    pairing = false;
                    new Handler(Looper.getMainLooper()).post(this::onBonded);
                }
                if (advertisement != null && System.currentTimeMillis() >= nextAdvertisement) {
                    nextAdvertisement = System.currentTimeMillis() + 500;
                    new Handler(Looper.getMainLooper()).post(this::deliverAdvertisement);
                }
                BluetoothSocket current;
                synchronized (this) {
                    current = socket;
                }
                boolean connected = current.isConnected();
                if (connected) {
                    socketSeenConnected = true;
                } else if (socketSeenConnected) {
                    // The app closed the link: the next connection gets a new socket.
                    synchronized (this) {
                        ShadowBluetoothDevice.reset();
                        attachSocket();
                    }
                    continue;
                }
                InputStream in = shadowOf(current).getOutputStreamSink();
                int available = in.available();
                if (available > 0) {
                    int count = in.read(buffer, 0, Math.min(available, buffer.length));
                    if (count > 0) {
                        pending.write(buffer, 0, count);
                        parseFrames(current);
                    }
                } else if (connected && !notifications.isEmpty()) {
                    byte[] payload = notifications.poll();
                    if (payload != null) {
                        send(current, payload);
                    }
                } else {
                    Thread.sleep(5);
                }
            } catch (InterruptedException e) {
                return;
            } catch (IOException e) {
                pending.reset();
            }
        }
    }

    private void parseFrames(BluetoothSocket current) throws IOException {
        byte[] data = pending.toByteArray();
        int pos = 0;
        while (data.length - pos >= 6) {
            if (data[pos] != 0x5A) {
                pos++;
                continue;
            }
            int total = (((data[pos + 1] & 0xFF) << 8) | (data[pos + 2] & 0xFF)) + 5;
            if (data.length - pos < total) {
                break;
            }
            byte[] frame = new byte[total];
            System.arraycopy(data, pos, frame, 0, total);
            pos += total;
            onFrame(current, frame);
        }
        pending.reset();
        pending.write(data, pos, data.length - pos);
    }

    private void onFrame(BluetoothSocket current, byte[] frame) throws IOException {
        int crc = crc16(frame, frame.length - 2);
        if (frame[frame.length - 2] != (byte) (crc >>> 8) || frame[frame.length - 1] != (byte) crc) {
            return;
        }
        int control = frame[3];
        if (control == 0x00) {
            byte[] payload = new byte[frame.length - 6];
            System.arraycopy(frame, 4, payload, 0, payload.length);
            onPayload(current, payload);
            return;
        }
        if (control == 0x01) {
            multiFrame.reset();
        }
        multiFrame.write(frame, 5, frame.length - 7);
        if (control == 0x03) {
            byte[] payload = multiFrame.toByteArray();
            multiFrame.reset();
            onPayload(current, payload);
        }
    }

    private void onPayload(BluetoothSocket current, byte[] payload) throws IOException {
        if (payload.length < 2) {
            return;
        }
        received.add(payload);
        int service = payload[0] & 0xFF;
        int command = payload[1] & 0xFF;
        if (service == 0x09) {
            onOta(current, command, payload);
            return;
        }
        Map<Integer, byte[]> tlvs = parseTlv(payload, 2);
        java.util.function.Function<Map<Integer, byte[]>, Map<Integer, byte[]>> own = commands.get(key(service, command));
        if (own != null) {
            Map<Integer, byte[]> answer = own.apply(tlvs);
            if (answer != null) {
                send(current, payloadOf(service, command, answer));
            }
            return;
        }
        if (key(service, command) == 0x2BB4 && Arrays.equals(tlvs.get(0x01), new byte[] {HeadsetRecorder.FEATURE})) {
            // the smart record feature of the feature switch command: the recorder's part
            send(current, payloadOf(service, command, recorder.control(tlvs, getSetting(0x01, 0x35, 0x04))));
            return;
        }
        if (key(service, command) == 0x2BB4 && Arrays.equals(tlvs.get(0x01), new byte[] {MULTIPLE_CLICK})) {
            send(current, payloadOf(service, command, multipleClick(tlvs)));
            return;
        }
        if (key(service, command) == 0x2BB4) {
            // a feature command names its feature (type 1); one that names none is not answered
            if (tlvs.containsKey(0x01)) {
                featureSwitch(current, tlvs);
            }
            return;
        }
        if (key(service, command) == 0x2BB3) {
            // the ability query names features (type, empty-ish value); the answer gives those it has
            Map<Integer, byte[]> abilities = new LinkedHashMap<>(settings.get(key(service, command)));
            abilities.keySet().retainAll(tlvs.keySet());
            send(current, payloadOf(service, command, abilities));
            return;
        }
        boolean isSetting = false;
        for (byte[] value : tlvs.values()) {
            if (value.length > 0) {
                isSetting = true;
                break;
            }
        }
        if (isSetting) {
            for (Map.Entry<Integer, byte[]> entry : tlvs.entrySet()) {
                put(service, command, entry.getKey(), entry.getValue());
                int[] query = READ_BACK.get(key(service, command) << 8 | entry.getKey());
                if (query != null) {
                    put(query[0], query[1], query[2], entry.getValue());
                }
            }
            if (key(service, command) == 0x2B16 && tlvs.containsKey(0x04)) {
                // ANC level: read at 0x2B/0x07 as mode 1 (awareness) with the level in bits 2-5 of type 5
                put(0x2B, 0x07, 0x01, (byte) 1);
                put(0x2B, 0x07, 0x05, (byte) 0, (byte) ((tlvs.get(0x04)[0] & 0x0F) << 2));
            }
            if (key(service, command) == 0x2B04 && tlvs.containsKey(0x01)) {
                // ANC set (switch: state; mode: mode, then its level or 255 for none) is the mode
                // that 0x2B/0x2A holds (sub-mode, mode) and reports
                byte[] set = tlvs.get(0x01);
                byte sub = set.length == 2 && set[1] != (byte) 255 ? set[1] : 0;
                put(0x2B, 0x2A, 0x01, sub, set[0]);
                notifications.add(payloadOf(0x2B, 0x2A, settings.get(key(0x2B, 0x2A))));
            }
            if (key(service, command) == 0x2B49 && tlvs.containsKey(0x03) && tlvs.containsKey(0x04)
                    && (tlvs.get(0x01)[0] & 0xFF) >= 100) {
                saveCustomEq(tlvs);
            }
            if (key(service, command) == 0x2B49) {
                // the EQ that changed is reported (0x2B/0x4A, the EQ query's TLVs) after the set's answer
                notifications.add(payloadOf(0x2B, 0x4A, settings.get(key(0x2B, 0x51))));
            }
            Map<Integer, byte[]> result = new LinkedHashMap<>();
            if (SIDE_ACK.contains(key(service, command)) && (tlvs.containsKey(0x01) || tlvs.containsKey(0x02))) {
                result.put(0x03, new byte[]{(byte) (tlvs.containsKey(0x01) ? 0 : 2)});
                send(current, payloadOf(service, command, result));
                return;
            }
            if (SIDE_ACK.contains(key(service, command)) && (tlvs.containsKey(0x04) || tlvs.containsKey(0x05))) {
                result.put(0x06, new byte[]{(byte) (tlvs.containsKey(0x04) ? 0 : 2)});
                send(current, payloadOf(service, command, result));
                return;
            }
            if (ACK_IN_TYPE_1.contains(key(service, command))) {
                result.put(0x01, new byte[] {0});
            }
            result.put(0x7F, intBytes(RESULT_SUCCESS));
            send(current, payloadOf(service, command, result));
            return;
        }
        Map<Integer, byte[]> stored = settings.get(QUERY_OF_SETTING.getOrDefault(key(service, command),
                key(service, command)));
        Map<Integer, byte[]> answer = new LinkedHashMap<>();
        if (stored != null) {
            synchronized (stored) {
                for (Map.Entry<Integer, byte[]> entry : stored.entrySet()) {
                    // A query that names types gets those types; an empty query gets all of them.
                    if (tlvs.isEmpty() || tlvs.containsKey(entry.getKey())) {
                        answer.put(entry.getKey(), entry.getValue());
                    }
                }
            }
        }
        send(current, payloadOf(service, command, answer));
    }

    /**
     * The multiple click feature (0x14 at 0x2B/0xB4): the function of each earbud's multiple click,
     * left type 2, right type 3 (0 volume up, 1 volume down, 0xFF none). An earbud whose battery is
     * empty is off and can't take a function, nor can one take a code that is no function: the set
     * is refused for its side (type 4: 0 left set, 1 left refused, 2 right set, 3 right refused).
     * A query (no side) answers both functions and, in type 4, the functions there are.
     */
    private Map<Integer, byte[]> multipleClick(Map<Integer, byte[]> tlvs) {
        byte[] held = getSetting(0x2B, 0xB4, 0x100 + MULTIPLE_CLICK);
        Map<Integer, byte[]> answer = new LinkedHashMap<>();
        answer.put(0x01, new byte[] {MULTIPLE_CLICK});
        if (!tlvs.containsKey(0x02) && !tlvs.containsKey(0x03)) {
            answer.put(0x02, new byte[] {held[0]});
            answer.put(0x03, new byte[] {held[1]});
            answer.put(0x04, new byte[] {0x00, 0x01, (byte) 0xFF});
            return answer;
        }
        int result = 0;
        for (int side = 0; side < 2; side++) {
            byte[] asked = tlvs.get(0x02 + side);
            if (asked == null || asked.length == 0) {
                continue;
            }
            byte[] battery = getSetting(0x01, 0x27, 0x02);
            boolean refused = battery != null && battery[side] == 0
                    || asked[0] != 0x00 && asked[0] != 0x01 && asked[0] != (byte) 0xFF;
            if (!refused) {
                held[side] = asked[0];
            }
            result = side * 2 + (refused ? 1 : 0);
        }
        put(0x2B, 0xB4, 0x100 + MULTIPLE_CLICK, held);
        answer.put(0x04, new byte[] {(byte) result});
        return answer;
    }

    /**
     * A feature switch (0x2B/0xB4): type 1 names the feature, type 2 its state (empty or absent to
     * ask), type 3 a function of it (the spatial audio's room). The headset keeps one state (and
     * function) per feature and answers with those TLVs.
     */
    private void featureSwitch(BluetoothSocket current, Map<Integer, byte[]> tlvs) throws IOException {
        int feature = tlvs.get(0x01)[0] & 0xFF;
        if (tlvs.containsKey(0x02) && tlvs.get(0x02).length > 0) {
            put(0x2B, 0xB4, 0x100 + feature, tlvs.get(0x02));
        }
        if (tlvs.containsKey(0x03) && tlvs.get(0x03).length > 0) {
            put(0x2B, 0xB4, 0x300 + feature, tlvs.get(0x03));
        }
        byte[] state = getSetting(0x2B, 0xB4, 0x100 + feature);
        Map<Integer, byte[]> answer = new LinkedHashMap<>();
        answer.put(0x01, new byte[] {(byte) feature});
        answer.put(0x02, state == null ? new byte[] {0} : state);
        if (getSetting(0x2B, 0xB4, 0x300 + feature) != null) {
            answer.put(0x03, getSetting(0x2B, 0xB4, 0x300 + feature)); // a feature's function (type 3) where it has one
        }
        send(current, payloadOf(0x2B, 0xB4, answer));
    }

    /**
     * A custom EQ (0x2B/0x49: id type 1, band values type 3, name type 4, operation type 5: 0 play
     * without keeping, 1 save, 2 delete) kept in the EQ query's list (0x2B/0x51 type 8): 36 bytes
     * each, id, 0, ten band values, the name padded to 24 bytes.
     */
    private void saveCustomEq(Map<Integer, byte[]> tlvs) {
        byte id = tlvs.get(0x01)[0];
        byte[] old = getSetting(0x2B, 0x51, 0x08);
        ByteArrayOutputStream list = new ByteArrayOutputStream();
        for (int i = 0; old != null && i + 36 <= old.length; i += 36) {
            if (old[i] != id) {
                list.write(old, i, 36);
            }
        }
        byte[] operation = tlvs.get(0x05);
        if (operation != null && operation.length == 1 && operation[0] == 0) {
            return;
        }
        if (operation == null || operation.length == 0 || operation[0] != 2) {
            byte[] record = new byte[36];
            record[0] = id;
            byte[] values = tlvs.get(0x03);
            System.arraycopy(values, 0, record, 2, Math.min(10, values.length));
            byte[] name = tlvs.get(0x04);
            System.arraycopy(name, 0, record, 12, Math.min(24, name.length));
            list.write(record, 0, 36);
        } else if (getSetting(0x2B, 0x51, 0x02)[0] == id) {
            put(0x2B, 0x51, 0x02, (byte) 1);
        }
        put(0x2B, 0x51, 0x08, list.toByteArray());
    }

    // ---------------------------------------------------------------- firmware update

    /**
     * Firmware update (service 0x09): the check (0x01) answers whether the battery allows it and the
     * threshold; the parameters (0x02) answer the frame size and start the transfer, in which the
     * headset asks for the package window by window (0x03) and takes the app's data frames (0x04:
     * offset, frame number, data), reporting progress (0x05). Once the whole package is there it
     * reports it valid (0x06) and the package's version becomes its firmware version. A check that the
 * battery allows is followed by the device OK notice (0x0A). A transfer
     * error is reported as 0x07. The image starts with "FWIMG", its length in 16-byte blocks (bytes
     * 6-7) and its version (bytes 8-31).
     */
    private void onOta(BluetoothSocket current, int command, byte[] payload) throws IOException {
        Map<Integer, byte[]> answer = new LinkedHashMap<>();
        switch (command) {
            case 0x01: {
                byte[] battery = getSetting(0x01, 0x27, 0x01);
                boolean low = battery != null && (battery[0] & 0xFF) < OTA_BATTERY_THRESHOLD;
                answer.put(0x7F, intBytes(low ? 109002 : RESULT_SUCCESS));
                answer.put(0x04, new byte[]{(byte) OTA_BATTERY_THRESHOLD});
                send(current, payloadOf(0x09, 0x01, answer));
                if (!low) {
                    // ready to take a package: the device OK notice (0x0A, result 1), on which a
                    // silent upgrade starts its transfer
                    Map<Integer, byte[]> ready = new LinkedHashMap<>();
                    ready.put(0x01, new byte[]{1});
                    send(current, payloadOf(0x09, 0x0A, ready));
                }
                return;
            }
            case 0x02:
                answer.put(0x01, new byte[]{0, 10});
                answer.put(0x02, new byte[]{0, 2});
                answer.put(0x03, new byte[]{0x01, 0x09});
                answer.put(0x04, new byte[]{0, 0});
                answer.put(0x05, new byte[]{0});
                answer.put(0x06, new byte[]{1});
                send(current, payloadOf(0x09, 0x02, answer));
                otaImage = null;
                otaReceived = 0;
                requestOtaWindow(current, 0, 32);
                return;
            case 0x04:
                onOtaData(current, payload);
                return;
            default:
                // the app's state notices (0x09) and its answer to the result (0x06) need no reply
                return;
        }
    }

    private void onOtaData(BluetoothSocket current, byte[] payload) throws IOException {
        if (payload.length < 7) {
            return;
        }
        if (otaTransferError != 0) {
            Map<Integer, byte[]> error = new LinkedHashMap<>();
            error.put(0x7F, intBytes(otaTransferError));
            otaTransferError = 0;
            otaImage = null;
            send(current, payloadOf(0x09, 0x07, error));
            return;
        }
        int offset = ((payload[2] & 0xFF) << 24) | ((payload[3] & 0xFF) << 16) | ((payload[4] & 0xFF) << 8)
            | (payload[5] & 0xFF);
        int frame = payload[6] & 0xFF;
        int start = offset + frame * (0x0109 - 9);
        int length = payload.length - 7;
        if (otaImage == null) {
            // the header tells the package's length
            if (start != 0 || length < 32) {
                return;
            }
            otaImage = new byte[(((payload[7 + 6] & 0xFF) << 8) | (payload[7 + 7] & 0xFF)) * 16];
        }
        if (start + length > otaImage.length) {
            return;
        }
        System.arraycopy(payload, 7, otaImage, start, length);
        otaReceived = Math.max(otaReceived, start + length);
        if (otaReceived < otaWindowEnd) {
            return;
        }
        Map<Integer, byte[]> progress = new LinkedHashMap<>();
        progress.put(0x01, intBytes(otaImage.length));
        progress.put(0x02, intBytes(otaReceived));
        progress.put(0x04, new byte[]{0});
        send(current, payloadOf(0x09, 0x05, progress));
        if (otaReceived < otaImage.length) {
            requestOtaWindow(current, otaReceived, Math.min(OTA_WINDOW, otaImage.length - otaReceived));
            return;
        }
        String version = new String(otaImage, 8, 24, StandardCharsets.UTF_8).trim();
        put(0x01, 0x07, 0x07, version.getBytes(StandardCharsets.UTF_8));
        otaImage = null;
        Map<Integer, byte[]> valid = new LinkedHashMap<>();
        valid.put(0x01, new byte[]{1});
        valid.put(0x02, new byte[]{2});
        valid.put(0x03, new byte[]{0});
        send(current, payloadOf(0x09, 0x06, valid));
    }

    private void requestOtaWindow(BluetoothSocket current, int offset, int length) throws IOException {
        otaWindowEnd = offset + length;
        Map<Integer, byte[]> request = new LinkedHashMap<>();
        request.put(0x01, intBytes(offset));
        request.put(0x02, intBytes(length));
        // one bit per frame of the window, 0 for a frame still wanted
        int frames = (length + 0x0109 - 9 - 1) / (0x0109 - 9);
        request.put(0x03, new byte[(frames + 7) / 8]);
        request.put(0x05, new byte[]{0});
        request.put(0x06, new byte[]{0});
        send(current, payloadOf(0x09, 0x03, request));
    }

    private static byte[] intBytes(int value) {
        return new byte[]{(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value};
    }

    private static Map<Integer, byte[]> parseTlv(byte[] data, int offset) {
        Map<Integer, byte[]> tlvs = new LinkedHashMap<>();
        int pos = offset;
        while (pos < data.length) {
            int type = data[pos++] & 0xFF;
            int length = 0;
            boolean complete = false;
            while (pos < data.length) {
                int b = data[pos++] & 0xFF;
                length = (length << 7) | (b & 0x7F);
                if (length > data.length) {
                    // not a field (bytes without a type, as the auth key's ciphertext): the fields end
                    break;
                }
                if ((b & 0x80) == 0) {
                    complete = true;
                    break;
                }
            }
            if (!complete || length > data.length - pos) {
                break;
            }
            byte[] value = new byte[length];
            System.arraycopy(data, pos, value, 0, length);
            pos += length;
            tlvs.put(type, value);
        }
        return tlvs;
    }

    private static byte[] payloadOf(int service, int command, Map<Integer, byte[]> tlvs) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(service);
        out.write(command);
        if (tlvs != null) {
            synchronized (tlvs) {
                for (Map.Entry<Integer, byte[]> entry : tlvs.entrySet()) {
                    byte[] value = entry.getValue();
                    out.write(entry.getKey());
                    if (value.length > 0x7F) {
                        out.write(((value.length >> 7) & 0x7F) | 0x80);
                    }
                    out.write(value.length & 0x7F);
                    out.write(value, 0, value.length);
                }
            }
        }
        return out.toByteArray();
    }

    private void send(BluetoothSocket current, byte[] payload) throws IOException {
        // what the headset sends crosses the link first (the app files a request as waiting only
        // after writing it); frames arrive in the order in which they were sent
        linkOut.schedule(() -> {
            try {
                write(current, payload);
            } catch (IOException e) {
                // the app closed the link
            }
        }, LINK_DELAY_MILLIS, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    private static void write(BluetoothSocket current, byte[] payload) throws IOException {
        OutputStream out = shadowOf(current).getInputStreamFeeder();
        int perFrame = MAX_FRAME - 7;
        if (payload.length + 6 <= MAX_FRAME) {
            out.write(frame(0x00, -1, payload, 0, payload.length));
        } else {
            int frames = (payload.length + perFrame - 1) / perFrame;
            for (int i = 0; i < frames; i++) {
                int start = i * perFrame;
                int length = Math.min(perFrame, payload.length - start);
                int control = i == 0 ? 0x01 : (i == frames - 1 ? 0x03 : 0x02);
                out.write(frame(control, i, payload, start, length));
            }
        }
        out.flush();
    }

    private static byte[] frame(int control, int fsn, byte[] payload, int start, int length) {
        int header = fsn < 0 ? 4 : 5;
        byte[] frame = new byte[header + length + 2];
        int lengthField = length + (fsn < 0 ? 1 : 2);
        frame[0] = 0x5A;
        frame[1] = (byte) (lengthField >> 8);
        frame[2] = (byte) lengthField;
        frame[3] = (byte) control;
        if (fsn >= 0) {
            frame[4] = (byte) fsn;
        }
        System.arraycopy(payload, start, frame, header, length);
        int crc = crc16(frame, frame.length - 2);
        frame[frame.length - 2] = (byte) (crc >>> 8);
        frame[frame.length - 1] = (byte) crc;
        return frame;
    }

    /** CRC16 with polynomial 0x1021 and initial value 0, as the link layer checks it. */
    private static int crc16(byte[] data, int length) {
        int crc = 0;
        for (int i = 0; i < length; i++) {
            crc ^= (data[i] & 0xFF) << 8;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x8000) != 0 ? ((crc << 1) ^ 0x1021) : (crc << 1);
            }
            crc &= 0xFFFF;
        }
        return crc;
    }
}
