package feedback;

import android.app.Activity;
import android.content.Context;

/**
 * Feedback service, looked up as "/helpandservice/activity/HelpAndServiceApi": sets up the
 * feedback SDK and opens its feedback page.
 */
public interface FeedbackService {
    void gotoFeedbackActivity(Activity activity);

    void initSdkService(Context context);
}
