package app.codec;

/**
 * Codec monitor.
 */
public interface CodecChangeListener {
    /**
     * Global codec callback.
     * @param codec codec
     */
    void onCodecStateChanged(boolean codec, boolean isCodecTypeSet, boolean isOldCodec);
}
