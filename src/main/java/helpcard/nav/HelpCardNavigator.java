package helpcard.nav;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.huawei.audiodevicekit.helpandservice.bean.ActivityCardBean;
import com.huawei.audiodevicekit.helpandservice.constant.DiscoveryConstant;
import com.huawei.audiodevicekit.helpandservice.ui.view.WebViewActivity;
import com.huawei.audiodevicekit.utils.LogUtils;

/**
 * Opens the page behind a tapped activity card: its article url in WebViewActivity, with the
 * card title as page title. A card without url opens nothing.
 */
public final class HelpCardNavigator {
    private static final String TAG = "HelpCardNavigator";

    private HelpCardNavigator() {
    }

    public static void openActivityCard(View view, ActivityCardBean activityCard) {
        if (view == null || activityCard == null || TextUtils.isEmpty(activityCard.getUrl())) {
            LogUtils.i(TAG, "activity card has no url");
            return;
        }
        Context context = view.getContext();
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(DiscoveryConstant.EXTRA_WEB_TITLE, activityCard.getTitle());
        intent.putExtra(DiscoveryConstant.EXTRA_WEB_URL, activityCard.getUrl());
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtils.w(TAG, "WebViewActivity not found");
        }
    }
}
