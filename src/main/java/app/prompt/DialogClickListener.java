package app.prompt;

/**
 * Dialog点击事件回调
 */
public interface DialogClickListener {
    /**
     * on click
     */
    void onClick();

    /**
     * on cancel click
     */
    default void onCancelClick() {
    }
}
