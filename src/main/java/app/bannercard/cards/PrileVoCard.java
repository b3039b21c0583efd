/*
 * Defines a periodic health alert card on PeriodBannerCard. It shows only when BannerCardManager
 * holds a context, RegionUtils accepts that context's region, and the base period check allows.
 * The content text has two variants chosen by BannerCardManager.isWithoutEarmuff. Clicks run the
 * base handlers and then report fixed event codes.
 */
package app.bannercard.cards;

import android.content.Context;

import com.huawei.audiodevicekit.bannercard.R;
import com.huawei.audiodevicekit.bannercard.bean.PeriodBannerCard;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.utils.RegionUtils;

import app.bannercard.BannerCardManager;
import app.deviceapi.CurrentDeviceAccess;

public class PrileVoCard extends PeriodBannerCard implements CurrentDeviceAccess {
    private final String cardId = "01118001";
    /**
     * Returned by getRequestCode for the base class.
     */
    private final int requestCode = 4;
    protected final String cardName = "PrileVo";
    @Override
    protected int getRequestCode() {
        return this.requestCode;
    }

    @Override
    protected String getRecordKey() {
        return "Headset_Health_Alert";
    }

    @Override
    public String getClickKey() {
        return "ALREADY_CLICKED_HAELTH";
    }

    @Override
    public String getTitle() {
        if (context == null) {
            return "";
        }
        return context.getString(R.string.healthh_alerts_title_tips);
    }

    @Override
    public String getContentText() {
        // Both variants get the format arguments 1 and "60%"; a null card context gives an empty
        // string.
        if (BannerCardManager.getInstance().isWithoutEarmuff()) {
            return context != null ?
                context.getString(R.string.healthh_alerts_title_tips_contnt_no_earmuff, 1, "60%") :
                "";
        } else {
            return context != null ? context.getString(R.string.healthh_alerts_title_tips_contnt, 1, "60%") : "";
        }
    }

    @Override
    public String getPositiveText() {
        if (context == null) {
            return "";
        }
        return context.getString(R.string.view_details);
    }

    @Override
    public String getNegativeText() {
        if (context == null) {
            return "";
        }
        return context.getString(R.string.mermaid_got_it);
    }

    @Override
    public String getKey() {
        return cardId;
    }

    @Override
    public boolean shouldDisplay() {
        Context sharedContext;
        // The region check uses the manager's context, not the card's own, and is skipped when
        // that context is null.
        if (((sharedContext = BannerCardManager.getInstance().getContext()) != null) && RegionUtils.isSupportedRegion(sharedContext)) {
            // 1728000000 ms is 20 days (20 × 86,400,000).
            return checkFunctionTipsIsShow(1728000000L);
        }
        return false;
    }

    @Override
    public void onPositiveClick(Context context) {
        super.onPositiveClick(context);
        BiReportUtils.dotting("oper_key", "01318001");
    }

    @Override
    public void onNegativeClick() {
        super.onNegativeClick();
        BiReportUtils.dotting("oper_key", "01318002");
    }
}
