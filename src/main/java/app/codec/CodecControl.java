package app.codec;

/**
 * 编解码控制.
 */
public abstract class CodecControl {

    /**
     * Set to true by CodecControlImpl.getCodecType after a successful request.
     */
    private boolean optimized = false;

    public void setOptimized(boolean optimized) {
        this.optimized = optimized;
    }

    /**
     * Get hirescode type.
     */
    public abstract int getCodecType(String mac);

    /**
     * Get aam state.
     *
     * @param mac mac of the device
     * @return result and state
     */
    public abstract int[] getAamState(String mac);

    /**
     * Reset aam.
     *
     * @param mac mac
     */
    public abstract void resetAam(String mac);

    /**
     * Judge if hires is supported.
     *
     * @param mac mac
     */
    public abstract boolean isSupported(String mac);

    /**
     * Sets codec type.
     *
     * @param mac mac
     * @return codec type
     */
    public abstract int setCodecType(String mac, boolean isFromApp, int type);
}
