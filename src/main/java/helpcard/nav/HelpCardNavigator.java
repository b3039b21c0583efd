/*
 * Opens the article behind a tapped activity card or banner in WebViewActivity, passing the card's
 * title and url as extras. Both public entries check the view, the card and the url first, and log
 * and return when any of them is missing. They then share one helper that builds and starts the
 * intent.
 */
package helpcard.nav;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.huawei.audiodevicekit.helpandservice.bean.ActivityCardBean;
import com.huawei.audiodevicekit.helpandservice.bean.BannerCardBean;
import com.huawei.audiodevicekit.helpandservice.constant.DiscoveryConstant;
import com.huawei.audiodevicekit.helpandservice.ui.view.WebViewActivity;
import com.huawei.audiodevicekit.utils.LogUtils;

/**
 * Opens the page behind a tapped activity card or banner: its article url in WebViewActivity,
 * with the card title as page title. A card without url opens nothing.
 */
public final class HelpCardNavigator {
    private static final String TAG = "HelpCardNavigator";

    private HelpCardNavigator() {
    }

    public static void openActivityCard(View view, ActivityCardBean activityCard) {
        // TextUtils.isEmpty covers both a null and an empty url, so the web page is never started
        // without an address.
        if (view == null || activityCard == null || TextUtils.isEmpty(activityCard.getUrl())) {
            LogUtils.i(TAG, "activity card has no url");
            return;
        }
        openWebPage(view.getContext(), activityCard.getTitle(), activityCard.getUrl());
    }

    public static void openBanner(View view, BannerCardBean bannerCard) {
        if (view == null || bannerCard == null || TextUtils.isEmpty(bannerCard.getUrl())) {
            LogUtils.i(TAG, "banner has no url");
            return;
        }
        openWebPage(view.getContext(), bannerCard.getTitle(), bannerCard.getUrl());
    }

    private static void openWebPage(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(DiscoveryConstant.EXTRA_WEB_TITLE, title);
        intent.putExtra(DiscoveryConstant.EXTRA_WEB_URL, url);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK, while an Activity context starts the page in its own task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // A missing WebViewActivity is logged instead of thrown, so the tap then does nothing.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtils.w(TAG, "WebViewActivity not found");
        }
    }
}
