/*
 * Feedback view contract: lifecycle hooks, binding an application Context and an Activity, support
 * and login checks, showing tips, uploading feedback content with data and a serial number, and
 * opening the feedback Activity.
 */
package app.devicecard;

import android.app.Activity;
import android.content.Context;

import app.mvp.base.BaseView;

public interface FeedbackView extends BaseView {
    void onResume();

    void onPause();

    void onDestroy();

    void onStart();

    void bindContext(Context applicationContext);

    boolean isSupported();

    boolean isLoggedIn();

    void uploadFeedback(String content, String data, String sn);

    void showTip(String tips);

    void attachActivity(Activity activity);

    void gotoFeedbackActivity(Activity activity);

}
