/*
 * Builds the fixed byte packets that query and set the triple-click switch, and decodes the reply
 * as TLV entries into a HiResState.
 */
package app.protocol;

import app.audio.hires.HiResState;

import com.huawei.audiodevicekit.utils.ByteArrayUtils;

/**
 * Description: triple click packet
 */
public class TripleClickPacket {
    private static void handleReply(HiResState state, byte key, int length, byte[] value) {
        // Only type 1 with a one-byte value counts; any other entry leaves the state at its
        // default.
        if (key == 1 && value.length == 1) {
            state.setEnabled(value[0] == 1);
        }
    }

    public static byte[] buildQueryPacket() {
        return new byte[]{43, -102, 0x01, 0x00};
    }

    public static HiResState parseReply(byte[] value) {
        HiResState state = new HiResState();
        ByteArrayUtils.parseTlv(value, 2, ((k, l, bytes) -> handleReply(state, k, l, bytes)));
        return state;
    }

    public static byte[] buildSetPacket(boolean enabled) {
        // The final byte is 1 to enable and 0 to disable.
        return new byte[]{43, -103, (byte) 0x01, (byte) 0x01, enabled ? (byte) 0x01 : (byte) 0x00};
    }
}
