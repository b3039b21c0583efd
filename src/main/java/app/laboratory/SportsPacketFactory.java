/*
 * Builds fixed start and stop byte frames, plus configuration and switch frames whose trailing
 * bytes vary with their arguments.
 */
package app.laboratory;

/**
 * SportsPacketFactory
 */
public class SportsPacketFactory {
    /**
     * SportsPacketFactory
     * 2B B4 01 01 14
     */
    public static byte[] buildStartCommand() {
        return new byte[]{0x2B, (byte) 0xB4, 0x01, 0x01, 0x14};
    }

    /**
     * SportsPacketFactory
     * 2B B2 03 01
     */
    public static byte[] buildStopCommand() {
        return new byte[]{0x2B, (byte) 0xB2, 0x03, 0x01};
    }

    /**
     * SportsPacketFactory
     * 2B B4 01 01 14 02 01 00
     * 2B B4 01 01 14 03 01 00
     */
    public static byte[] buildConfigCommand(int locationCommand, boolean isDeviceConnected) {
        // The connection flag picks field type 0x02 or 0x03. The cast keeps only the low byte of
        // the location, so 300 is sent as 44.
        return new byte[]{0x2B, (byte) 0xB4, 0x01, 0x01, 0x14, isDeviceConnected ? (byte) 0x02 : (byte) 0x03, 0x01,
            (byte) locationCommand};
    }

    /**
     * SportsPacketFactory
     * 2B B2 02 01 01
     * 2B B2 02 01 00
     */
    public static byte[] buildSwitchCommand(boolean isChecked) {
        return new byte[]{0x2B, (byte) 0xB2, 0x02, 0x01, (byte) (isChecked ? 0x01 : 0x00)};
    }
}
