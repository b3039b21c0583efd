/*
 * Maps a numeric priority code to connection-first or quality-first mode and back.
 */
package app.codec2;

/**
 * PriorityMode
 */
public enum PriorityMode {

    /**
     * 连接优先
     */
    CONNECT_FIRST(0),

    /**
     * 音质优先
     */
    QUALITY_FIRST(1);

    int value;

    PriorityMode(int v) {
        value = v;
    }

    /**
     * 根据code获取
     *
     * @param v code
     * @return 0为CONNECT_FIRST，其余为QUALITY_FIRST
     */
    public static PriorityMode fromValue(int v) {
        // Any nonzero input, negatives included, gives QUALITY_FIRST, so fromValue(5).getValue()
        // returns 1, not 5.
        if (v == 0) {
            return CONNECT_FIRST;
        } else {
            return QUALITY_FIRST;
        }
    }

    public int getValue() {
        return value;
    }
}
