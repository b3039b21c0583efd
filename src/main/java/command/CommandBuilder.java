package command;

/**
 * Frames of the voice assistant long-press mode. The mode goes out with the long-hold set command
 * (service 0x2B, command 0x17) in the same TLV layout that the long-hold query answers with: type 1
 * left function, 2 right function, 4 left sub mode, 5 right sub mode.
 */
public final class CommandBuilder {
    private static final byte SERVICE_TOUCH = 0x2B;

    private static final byte CMD_SET_LONG_HOLD = 0x17;

    private CommandBuilder() {
    }

    /**
     * Long-hold set frame carrying both side functions and the sub mode for both sides.
     *
     * @param mode the sub mode: 1 PTT, 0 continue
     * @param leftFunction the left long-hold function, 0xFF for none
     * @param rightFunction the right long-hold function, 0xFF for none
     * @return the frame to send
     */
    public static byte[] buildLongPressMode(byte mode, byte leftFunction, byte rightFunction) {
        return new byte[]{SERVICE_TOUCH, CMD_SET_LONG_HOLD,
            0x01, 0x01, leftFunction,
            0x02, 0x01, rightFunction,
            0x04, 0x01, mode,
            0x05, 0x01, mode};
    }
}
