/*
 * AlertDialog.Builder subclass whose only addition is a constructor passing the context and theme
 * resource through.
 */
package app.intent;

import android.app.AlertDialog;
import android.content.Context;

public class AlertDialogBuilder extends AlertDialog.Builder {

    public AlertDialogBuilder(Context context, int themeResId) {
        super(context, themeResId);
    }


}
