package app.codec2;

/**
 * InitState
 */
public enum InitState {
    /**
     * 未初始化
     */
    NOT_INIT,
    /**
     * 开始初始化
     */
    INIT_ING,
    /**
     * 初始化完成
     */
    INIT_DONE,

}
