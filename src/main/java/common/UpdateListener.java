/*
 * Declares one callback, onUpdate, whose default body does nothing.
 */
package common;

/**
 * UpdateListener, 数据更新的接口
 */
public interface UpdateListener {
    default void onUpdate() {
        return;
    }
}
