/*
 * Callback with three no-argument methods for positive, negative and neutral dialog actions.
 */
package app.intent;

/**
 * Dialog 动作
 *
 */
public interface DialogActionListener {
    void onPositive();

    void onNegative();

    void onNeutral();
}
