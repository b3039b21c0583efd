/*
 * Lists three switch states with distinct int codes 0 to 2, and getValue returns the code given at
 * construction.
 */
package app.codec2;

/**
 * ZendeDexSwitch
 */
public enum ZendeDexSwitch {
    /**
     * 未开启空间音频
     */
    ENABLE(0),
    /**
     * 开启空间音频
     */
    DISABLE_FOR_SPATIAL(1),
    /**
     * 分享音频
     */
    DISABLE_FOR_SHARE(2),
    ;

    int value;

    ZendeDexSwitch(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
