/*
 * Banner card that warns when the battery state-of-health service reports reduced battery life for
 * the left, right or both earbuds. init stores the current SOH value as the card key and asks the
 * service for a result. shouldDisplay shows the card only on a non-tablet context and when the
 * base period rule allows it, and it keeps re-requesting until a result has been handled.
 * handleResult runs once on the main thread, chooses the description text and sets shown. Both
 * buttons persist a per-device clicked flag, report the click with the SOH value and remove the
 * card; the positive one also opens a solution page.
 */
package app.bannercard.cards;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.huawei.audiodevicekit.bannercard.R;
import com.huawei.audiodevicekit.bannercard.bean.BaseBannerCard;
import com.huawei.audiodevicekit.bannercard.bean.PeriodBannerCard;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.fentavia.core.soh.bean.SohResult;
import com.huawei.audiodevicekit.utils.ActivityUtils;
import com.huawei.audiodevicekit.utils.EncryptedPreferenceUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ThreadUtils;

import app.activity.SystemUtils;
import app.bannercard.BannerCardManager;
import config.EndpointKey;
import config.PackageName;
import app.deviceapi.CurrentDeviceAccess;
import app.dialog.AppJumpUtils;
import app.grs.GrsUrlManager;
import app.view.BrowserChoiceCallback;
import display.DisplayUtils2;
import router.FentaViaHelper;
import solteria.SolteRia;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * headset soh banner card
 */
public class SohCard extends PeriodBannerCard implements CurrentDeviceAccess {
    /**
     * Static and shared by all instances; setDescriptionRes fills it with types 0 right, 1 left, 2
     * both, 3 generic.
     */
    private static final Map<Integer, Integer> textResIds = new HashMap<>();

    protected String tag = "Soh";

    /**
     * JSON of the form {"errorCode": value}, returned as the card key; stays null when the service
     * is missing.
     */
    private String sohJson;

    /**
     * Zero until setDescriptionRes runs; shown becomes true only after a description is picked, so
     * a displayed card has a valid text id.
     */
    private int textResId;

    private boolean shown = false;

    /**
     * One-shot guard: once set, later results are dropped and shouldDisplay stops issuing
     * requests.
     */
    private boolean resultHandled = false;

    /**
     * Every method that uses the service checks it for null first.
     */
    private SolteRia solteRia = FentaViaHelper.getService(SolteRia.class, "/soh/service/SolteRiaApi");

    @Override
    public String getClickKey() {
        return "ALREADY_CLICKED_SOH";
    }

    @Override
    public String getContentText() {
        if (context == null) {
            return "";
        }
        return context.getString(textResId);
    }

    @Override
    public String getDottingKey() {
        return "01461003";
    }

    @Override
    public String getKey() {
        return sohJson;
    }

    @Override
    public String getNegativeText() {
        if (context == null) {
            return "";
        }
        return context.getString(R.string.mermaid_no_thanks);
    }

    @Override
    public String getPositiveText() {
        if (context == null) {
            return "";
        }
        return context.getString(R.string.view_more);
    }

    @Override
    public String getRecordKey() {
        return "";
    }

    @Override
    protected int getRequestCode() {
        return 0;
    }

    @Override
    public String getTitle() {
        if (context == null) {
            return "";
        }
        return context.getString(R.string.headphones_battery_life_reduced_new);
    }

    @Override
    public void init() {
        // The key JSON is built before the request, so it reflects the value known at init.
        updateSohValue();
        requestSoh();
    }

    @Override
    public void onNegativeClick() {
        // Both buttons save the same flag under getClickKey, keyed by the device MAC.
        BaseBannerCard.saveSPUtilsBooleanValue(getClickKey(), true, getCurrentDeviceMac());
        // The click type reported is 0 for the negative button and 1 for the positive one.
        reportClick(0);
        BannerCardManager.getInstance().removeFirstDisplayCard();
    }

    @Override
    public void onPositiveClick(android.content.Context context) {
        reportClick(1);
        showSolutionPlan(context);
        BaseBannerCard.saveSPUtilsBooleanValue(getClickKey(), true, getCurrentDeviceMac());
        BannerCardManager.getInstance().removeFirstDisplayCard();
    }

    @Override
    public boolean shouldDisplay() {
        android.content.Context ctx = BannerCardManager.getInstance().getContext();
        // Tablets, a missing manager context or a failed base period check hide the card without
        // requesting.
        if (ctx != null && !DisplayUtils2.isPadDevice(ctx) && super.shouldDisplay()) {
            if (!resultHandled) {
                // Each display check made before a result arrives sends another request; only the
                // first result is used.
                requestSoh();
            }
            return shown;
        }
        return false;
    }

    private void showSolutionPlan(Context context) {
        // Records the current time, encrypted under the device MAC, before leaving the app.
        EncryptedPreferenceUtils.saveEncryptedLong("Soh_Power_Attenuation", System.currentTimeMillis(),
            getCurrentDeviceMac());

        String uri = "myhuawei://dispatch/phoneservice/open_solution_plan?source=SmartReminder&code=TWCJ00008";
        boolean canResolveIntent = canResolveIntent(context, uri);

        // Uses the in-app deep link only when the SystemUtils device check passes and some
        // activity resolves the link; otherwise opens the web solution page.
        if (SystemUtils.isHuaweiDevice() && (!SystemUtils.isHuaweiDevice() || canResolveIntent)) {
            // Cancel does nothing; confirm starts the deep link through ActivityUtils.
            AppJumpUtils.jumpToApp(context, "firstInMyApp", new BrowserChoiceCallback() {
                @Override
                public void cancel() {
                }

                @Override
                public void onConfirm() {
                    ActivityUtils.startUri(context, uri, null);
                }
            });
        } else {
            String url = getSolutionUrl();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // NEW_TASK lets the view intent start from a context that is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ActivityUtils.startIntent(context, intent);
        }
    }

    private boolean canResolveIntent(Context context, String uri) {
        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // MATCH_DEFAULT_ONLY keeps only activities that an implicit start could launch.
        List<ResolveInfo> list = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return !(list == null || list.isEmpty());
    }

    private void handleResult(SohResult result) {
        if (resultHandled) {
            return;
        }
        // Set before the checks, so an invalid or empty result also ends the retries in
        // shouldDisplay.
        resultHandled = true;

        LogUtils.i("SohCard", "isLeft()= %s, isRight()= %s", result.isLeft(), result.isRight());

        if (!result.isvalid()) {
            LogUtils.i("SohCard", "SohResult valid false");
            shown = false;
            return;
        }
        if (!result.isLeft() && !result.isRight()) {
            LogUtils.i("SohCard", "getDeviceSohSupport display soh");
            shown = false;
            return;
        }

        boolean bothSidesAreDecayed = result.isLeft() && result.isRight();
        boolean needToDistinguishEars = BannerCardManager.getInstance().isSohDistinguishLR();
        LogUtils.i("SohCard", "bothSidesAreDecayed= %s, needToDistinguishEars= %s", bothSidesAreDecayed,
            needToDistinguishEars);

        // Both sides give type 2; one side without left/right distinction gives 3; with
        // distinction, left only gives 1 and right only gives 0.
        if (bothSidesAreDecayed) {
            setDescriptionRes(2);
        } else if (!needToDistinguishEars) {
            setDescriptionRes(3);
        } else {
            if (result.isLeft()) {
                setDescriptionRes(1);
            } else if (result.isRight()) {
                setDescriptionRes(0);
            } else {
                shown = false;
                return;
            }
        }

        shown = true;
        // The list is refreshed only after shown is true, so the re-run of shouldDisplay sees it.
        BannerCardManager.getInstance().refreshDisplayCards();
        LogUtils.i("SohCard", "handleResult is %s", shown);
    }

    private void onSohResult(SohResult result) {
        // Posting to the main thread keeps resultHandled and shown updated on one thread.
        ThreadUtils.runOnMainThread(() -> handleResult(result));
    }

    private String getSolutionUrl() {
        // Joins the consumer endpoint base URL from GrsUrlManager with a fixed support path.
        return GrsUrlManager.getInstance().getGrsUrl(PackageName.AUDIO_DEVICE_KIT, EndpointKey.CONSUMER)
            + "/cn/support/content/zh-cn00759699/";
    }

    /**
     * type must be 0–3; any other value gets null from the map, and unboxing it throws
     * NullPointerException.
     */
    public void setDescriptionRes(int type) {
        textResIds.put(0, R.string.right_earphone_battery_life_reduced_desc);
        textResIds.put(1, R.string.left_earphone_battery_life_reduced_desc);
        textResIds.put(2, R.string.dual_ear_headphones_battery_life_reduced_desc);
        textResIds.put(3, R.string.headphones_battery_life_reduced_desc);
        this.textResId = textResIds.get(type);
    }

    public void updateSohValue() {
        if (solteRia != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                // On JSONException only a log is written, and the key becomes a JSON object
                // without errorCode.
                jsonObject.put("errorCode", solteRia.getSohValue(getCurrentDeviceMac()));
            } catch (JSONException exp) {
                LogUtils.e("SohCard", "enterSohValue JSONException");
            }
            LogUtils.i("SohCard", "enterSohValue:%s", jsonObject.toString());
            sohJson = jsonObject.toString();
        }
    }

    public void reportClick(int type) {
        if (solteRia == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // clickType is stored as a string, "0" or "1".
            jsonObject.put("clickType", String.valueOf(type));
            jsonObject.put("errorCode", solteRia.getSohValue(getCurrentDeviceMac()));
        } catch (JSONException exp) {
            LogUtils.e("SohCard", "dottingClickSohCard JSONException");
        }
        LogUtils.i("SohCard", "clickSohValue:%s", jsonObject.toString());
        BiReportUtils.dotting("01361002", jsonObject.toString());
    }

    public void requestSoh() {
        if (solteRia != null) {
            // Passes the device MAC and the manager's headset case type; every call creates a new
            // listener.
            solteRia.requestSoh(getCurrentDeviceMac(), BannerCardManager.getInstance().getHeadsetCaseType(),
                new SohResultListener());
        }
    }

    /**
     * Forwards each service result to onSohResult, which moves it to the main thread.
     */
    class SohResultListener implements SolteRia.SohCallback {
        @Override
        public void onResult(SohResult result) {
            onSohResult(result);
        }
    }
}
