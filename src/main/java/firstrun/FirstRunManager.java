package firstrun;

import android.content.Context;

import app.dialog.AppJumpUtils;
import app.view.BrowserChoiceCallback;
import callback.ThemeCallback;

/**
 * The first run of a feature that opens another app: until the user has confirmed the jump once
 * for the key, a dialog asks first (AppJumpUtils, which remembers the confirm); after that the
 * jump goes ahead with a toast.
 */
public final class FirstRunManager {
    private FirstRunManager() {
    }

    public static void checkFirstRun(Context context, String key, ThemeCallback callback) {
        AppJumpUtils.jumpToApp(context, key, new BrowserChoiceCallback() {
            @Override
            public void onConfirm() {
                callback.onConfirm();
            }

            @Override
            public void cancel() {
                callback.cancel();
            }
        });
    }
}
