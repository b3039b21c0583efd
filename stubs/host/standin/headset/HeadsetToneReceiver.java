// Stand-in for the earbuds' prompt tone store, the part of HeadsetStandIn (the earbuds can't be had
// here either) that takes a tone file over the transfer command 0x2B/0xB6, whose type 1 names the
// step. Step 1, the app asks to send a file: answered with the result (type 2: 100000, or 100010
// while an earbud is out of the box) and the earbuds' MCU type (type 3). Step 2, the package length
// (type 2): the headset then asks for the package window by window (step 3: the window's offset
// (type 2), its length (type 3), the packets not wanted (type 4, one bit each from bit 0), the packet
// size (type 5, low byte first)). Step 4, a data packet (type 2: 0xFF, the window's offset, the data
// length, the packet number, the data). Each window taken is reported (step 5: device type, percent),
// and the whole package ends the transfer (step 6: 1 taken, 2 refused), taken when its length and
// SHA-256 (its first 36 bytes) match what follows; the tone's name is read from its header.
package standin.headset;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

/** The prompt tones that the earbuds take from the app. */
final class HeadsetToneReceiver {
    private static final int RESULT_SUCCESS = 100000;

    /** Result of a request while an earbud is out of the box. */
    private static final int RESULT_OUT_OF_BOX = 100010;

    /** Data bytes in one packet, and packets in one window. */
    private static final int PACKET = 200;

    private static final int WINDOW = 8;

    /** Bytes before the tone's header: the length (4) and the SHA-256 (32) of header and sound. */
    private static final int SIGNATURE = 36;

    private byte[] pkg;

    private int windowStart;

    private int windowLength;

    private int windowMissing;

    private String toneName;

    /** The name of the last tone taken, null before one is. */
    synchronized String toneName() {
        return toneName;
    }

    /** One step of the app (type 1); reports, each a step's TLVs, go to report. */
    synchronized Map<Integer, byte[]> step(Map<Integer, byte[]> tlvs, boolean inBox,
            Consumer<Map<Integer, byte[]>> report) {
        byte[] step = tlvs.get(0x01);
        byte[] value = tlvs.get(0x02);
        Map<Integer, byte[]> answer = new LinkedHashMap<>();
        switch (step == null || step.length == 0 ? 0 : step[0]) {
            case 1:
                answer.put(0x01, new byte[] {1});
                answer.put(0x02, intBytes(inBox ? RESULT_SUCCESS : RESULT_OUT_OF_BOX));
                answer.put(0x03, new byte[] {0x00, 0x01});
                return answer;
            case 2:
                pkg = new byte[value == null || value.length != 4 ? 0 : readInt(value, 0)];
                answer.put(0x01, new byte[] {2});
                report.accept(window(0));
                return answer;
            case 4:
                return value == null || pkg == null ? null : take(value, report);
            default:
                return null;
        }
    }

    /** A data packet: 0xFF, the window's offset, the length (2 bytes), the packet number, the data. */
    private Map<Integer, byte[]> take(byte[] packet, Consumer<Map<Integer, byte[]>> report) {
        if (packet.length < 8 || readInt(packet, 1) != windowStart) {
            return null;
        }
        int length = ((packet[5] & 0xFF) << 8) | (packet[6] & 0xFF);
        int number = packet[7] & 0xFF;
        int position = windowStart + number * PACKET;
        if (number >= WINDOW || length != packet.length - 8 || position + length > pkg.length) {
            return null;
        }
        System.arraycopy(packet, 8, pkg, position, length);
        windowMissing &= ~(1 << number);
        if (windowMissing != 0) {
            return null;
        }
        int received = windowStart + windowLength;
        Map<Integer, byte[]> progress = new LinkedHashMap<>();
        progress.put(0x01, new byte[] {5});
        progress.put(0x02, new byte[] {3, (byte) (received * 100L / pkg.length)});
        if (received < pkg.length) {
            report.accept(window(received));
        } else {
            Map<Integer, byte[]> done = new LinkedHashMap<>();
            done.put(0x01, new byte[] {6});
            done.put(0x02, intBytes(valid() ? 1 : 2));
            report.accept(done);
            pkg = null;
        }
        return progress;
    }

    /** The request for the window from the offset (step 3). */
    private Map<Integer, byte[]> window(int offset) {
        windowStart = offset;
        windowLength = Math.min(PACKET * WINDOW, pkg.length - offset);
        int packets = (windowLength + PACKET - 1) / PACKET;
        windowMissing = (1 << packets) - 1;
        Map<Integer, byte[]> request = new LinkedHashMap<>();
        request.put(0x01, new byte[] {3});
        request.put(0x02, intBytes(offset));
        request.put(0x03, intBytes(windowLength));
        request.put(0x04, new byte[] {(byte) (0xFF << packets)});
        request.put(0x05, new byte[] {(byte) PACKET, (byte) (PACKET >> 8)});
        return request;
    }

    /** The package's signature matches what follows it; the tone's name is then kept. */
    private boolean valid() {
        if (pkg.length < SIGNATURE + 48) {
            return false;
        }
        int length = readInt(pkg, 0);
        if (length < 48 || SIGNATURE + length > pkg.length) {
            return false;
        }
        try {
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            sha.update(pkg, SIGNATURE, length);
            if (!Arrays.equals(sha.digest(), Arrays.copyOfRange(pkg, 4, SIGNATURE))) {
                return false;
            }
        } catch (NoSuchAlgorithmException e) {
            return false;
        }
        // the header: checksum, tag, block, samples, rate (16 bytes), then the name (32 bytes)
        toneName = new String(pkg, SIGNATURE + 16, 32, StandardCharsets.UTF_8).trim();
        return true;
    }

    private static int readInt(byte[] data, int offset) {
        return ((data[offset] & 0xFF) << 24) | ((data[offset + 1] & 0xFF) << 16)
            | ((data[offset + 2] & 0xFF) << 8) | (data[offset + 3] & 0xFF);
    }

    private static byte[] intBytes(int value) {
        return new byte[] {(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value};
    }
}
