// Stand-in for the earbuds' recorder, the recording side of HeadsetStandIn (which can't be had
// here either). It records on the left earbud: a recording started, paused and stopped through the
// smart record feature (0x17) of the feature switch command 0x2B/0xB4 becomes a file that it keeps,
// named side_type_time_duration, holding a short tone it makes (8 kHz 8-bit WAV, one second per
// recorded second, at most three). The same feature answers the record state (type 3), the remaining
// time (type 7), the silent feedback switch (type 2) and the auto-transfer phone (type 6), and
// deletes one file (type 4) or all (type 5). The file service 0x0A lists the files (0x01), gives the
// transfer parameters (0x02) and a file's size (0x03), and sends a requested file (0x04) as data
// notifications (0x05). The switch's answer tells the auto-transfer phone too: none (zeros) until the
// switch is turned on while none is kept, when it keeps the phone that turned it on.
package standin.headset;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Consumer;

/** The recordings that the earbuds keep and the recording under way. */
final class HeadsetRecorder {
    /** Smart record feature key of the feature switch command. */
    static final byte FEATURE = 0x17;

    private static final int RESULT_SUCCESS = 100000;

    /** File not found (any code other than success stops the app's request). */
    private static final int RESULT_NO_FILE = 200003;

    /** Recording capacity per earbud, seconds. */
    private static final int CAPACITY = 3600;

    private static final int UNIT = 512;

    private static final int SAMPLE_RATE = 8000;

    private final Map<String, byte[]> files = new LinkedHashMap<>();

    private int state;

    private long startedAt;

    private long recordedMs;

    private String lastName = "";

    private byte silentFeedback;

    private byte[] transferPhone = new byte[6];

    synchronized List<String> names() {
        return new ArrayList<>(files.keySet());
    }

    /** The smart record feature (0x2B/0xB4, type 1 = 0x17): a field with a value sets it, an empty one asks. */
    synchronized Map<Integer, byte[]> control(Map<Integer, byte[]> tlvs, byte[] phone) {
        Map<Integer, byte[]> answer = new LinkedHashMap<>();
        answer.put(0x01, new byte[] {FEATURE});
        byte[] value = tlvs.get(0x03);
        if (value != null) {
            if (value.length > 0) {
                setState(value[0]);
            }
            answer.put(0x03, recordState());
        }
        if (tlvs.containsKey(0x07)) {
            answer.put(0x07, remainTime());
        }
        value = tlvs.get(0x02);
        if (value != null) {
            if (value.length > 0) {
                silentFeedback = value[0];
            }
            if (silentFeedback == 1 && Arrays.equals(transferPhone, new byte[6])) {
                for (int i = 0; i < 6; i++) {
                    transferPhone[i] = phone[5 - i]; // the link's phone (kept lowest byte first) that turned it on
                }
            }
            answer.put(0x02, new byte[] {silentFeedback});
            answer.put(0x06, transferPhone);
        }
        value = tlvs.get(0x06);
        if (value != null) {
            if (value.length == 6) {
                transferPhone = value.clone();
            }
            answer.put(0x06, transferPhone);
        }
        value = tlvs.get(0x04);
        if (value != null && value.length > 0) {
            String name = new String(value, StandardCharsets.US_ASCII).replace("\u0000", "");
            if (files.remove(name) != null) {
                answer.put(0x04, name.getBytes(StandardCharsets.US_ASCII));
            }
        }
        if (tlvs.containsKey(0x05)) {
            files.clear();
            answer.put(0x05, new byte[0]);
        }
        return answer;
    }

    private void setState(int next) {
        long now = System.currentTimeMillis();
        if (state == 1 && next != 1) {
            recordedMs += now - startedAt;
        }
        if (next == 1 && state != 1) {
            recordedMs = state == 0 ? 0 : recordedMs;
            startedAt = now;
        }
        if (next == 0 && state != 0) {
            int seconds = Math.max(1, seconds(recordedMs));
            lastName = "L_2_" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date(now))
                + "_" + seconds;
            files.put(lastName, tone(Math.min(seconds, 3)));
        }
        state = next;
    }

    /**
     * state, side (0 left), duration (seconds, 4 bytes), type (2 ambient), name (64 bytes), mode (0
     * local); once stopped, the duration and name of the last recording.
     */
    private byte[] recordState() {
        long ms = recordedMs + (state == 1 ? System.currentTimeMillis() - startedAt : 0);
        byte[] out = new byte[72];
        out[0] = (byte) state;
        System.arraycopy(intBytes(seconds(ms)), 0, out, 2, 4);
        out[6] = 2;
        byte[] name = (state == 0 ? lastName : "").getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(name, 0, out, 7, Math.min(64, name.length));
        return out;
    }

    private static int seconds(long ms) {
        return (int) Math.round(ms / 1000.0);
    }

    /** right total, right free, left total, left free (seconds). */
    private byte[] remainTime() {
        int used = 0;
        for (String name : files.keySet()) {
            used += Integer.parseInt(name.substring(name.lastIndexOf('_') + 1));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(intBytes(CAPACITY));
        out.writeBytes(intBytes(CAPACITY));
        out.writeBytes(intBytes(CAPACITY));
        out.writeBytes(intBytes(CAPACITY - used));
        return out.toByteArray();
    }

    /** 0x0A/0x01: the names (type 1, ";" between), remaining time (44), left side and its count (45). */
    synchronized Map<Integer, byte[]> list() {
        Map<Integer, byte[]> answer = new LinkedHashMap<>();
        answer.put(0x01, String.join(";", files.keySet()).getBytes(StandardCharsets.US_ASCII));
        answer.put(44, remainTime());
        answer.put(45, new byte[] {1, (byte) (files.size() >> 8), (byte) files.size()});
        return answer;
    }

    /** 0x0A/0x02: version, retransmission, unit size, largest request, timeout (seconds). */
    Map<Integer, byte[]> params() {
        Map<Integer, byte[]> answer = new LinkedHashMap<>();
        answer.put(0x01, "1.0".getBytes(StandardCharsets.US_ASCII));
        answer.put(0x02, new byte[] {1});
        answer.put(0x03, new byte[] {(byte) (UNIT >> 8), (byte) UNIT});
        answer.put(0x04, intBytes(1 << 20));
        answer.put(0x05, new byte[] {0, 10});
        return answer;
    }

    /** 0x0A/0x03: the named file's size (type 2) and result. */
    synchronized Map<Integer, byte[]> info(Map<Integer, byte[]> tlvs) {
        byte[] file = files.get(name(tlvs));
        Map<Integer, byte[]> answer = new LinkedHashMap<>();
        answer.put(0x02, intBytes(file == null ? 0 : file.length));
        answer.put(0x7F, intBytes(file == null ? RESULT_NO_FILE : RESULT_SUCCESS));
        return answer;
    }

    /**
     * 0x0A/0x04: the named file from the offset (type 2) is accepted, then sent in units as data
     * notifications (0x0A/0x05: a reserved byte, the packet number from 1, the data).
     */
    synchronized Map<Integer, byte[]> request(Map<Integer, byte[]> tlvs, Consumer<byte[]> notify) {
        String name = name(tlvs);
        byte[] file = files.get(name);
        byte[] offsetBytes = tlvs.getOrDefault(0x02, new byte[4]);
        int offset = ((offsetBytes[0] & 0xFF) << 24) | ((offsetBytes[1] & 0xFF) << 16)
            | ((offsetBytes[2] & 0xFF) << 8) | (offsetBytes[3] & 0xFF);
        Map<Integer, byte[]> answer = new LinkedHashMap<>();
        answer.put(0x01, name.getBytes(StandardCharsets.US_ASCII));
        answer.put(0x02, offsetBytes);
        boolean ok = file != null && offset < file.length;
        answer.put(0x7F, intBytes(ok ? RESULT_SUCCESS : RESULT_NO_FILE));
        for (int pos = offset, psn = 1; ok && pos < file.length; pos += UNIT, psn++) {
            int length = Math.min(UNIT, file.length - pos);
            byte[] data = new byte[4 + length];
            data[0] = 0x0A;
            data[1] = 0x05;
            data[3] = (byte) psn;
            System.arraycopy(file, pos, data, 4, length);
            notify.accept(data);
        }
        return answer;
    }

    private static String name(Map<Integer, byte[]> tlvs) {
        return new String(tlvs.getOrDefault(0x01, new byte[0]), StandardCharsets.US_ASCII);
    }

    /** A 440 Hz tone of the given seconds as an 8 kHz, 8-bit mono WAV file. */
    private static byte[] tone(int seconds) {
        int samples = SAMPLE_RATE * seconds;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes("RIFF".getBytes(StandardCharsets.US_ASCII));
        out.writeBytes(littleEndian(36 + samples, 4));
        out.writeBytes("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        out.writeBytes(littleEndian(16, 4));
        out.writeBytes(littleEndian(1, 2));
        out.writeBytes(littleEndian(1, 2));
        out.writeBytes(littleEndian(SAMPLE_RATE, 4));
        out.writeBytes(littleEndian(SAMPLE_RATE, 4));
        out.writeBytes(littleEndian(1, 2));
        out.writeBytes(littleEndian(8, 2));
        out.writeBytes("data".getBytes(StandardCharsets.US_ASCII));
        out.writeBytes(littleEndian(samples, 4));
        for (int i = 0; i < samples; i++) {
            out.write((int) (128 + 60 * Math.sin(2 * Math.PI * 440 * i / SAMPLE_RATE)));
        }
        return out.toByteArray();
    }

    private static byte[] littleEndian(int value, int bytes) {
        byte[] out = new byte[bytes];
        for (int i = 0; i < bytes; i++) {
            out[i] = (byte) (value >>> (8 * i));
        }
        return out;
    }

    private static byte[] intBytes(int value) {
        return new byte[] {(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value};
    }
}
