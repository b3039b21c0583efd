/*
 * Fluent contract for configuring a BaseDialog: every setter returns a DialogBuilder so calls
 * chain, and create() ends the chain with the dialog.
 */
package app.ui.model;

import android.content.DialogInterface;

public interface DialogBuilder {
    DialogBuilder setTitle(String title);

    DialogBuilder setPositiveButton(CharSequence postiveText, DialogInterface.OnClickListener onPositiveButtonClickListener);

    DialogBuilder setNegativeButton(CharSequence negativeText, DialogInterface.OnClickListener onNegativeButtonClickListener);

    DialogBuilder setMessage(String message);

    BaseDialog create();

    DialogBuilder setCancelable(boolean isCancelable);
}
