/*
 * Card that guides the user to the wearing instructions, with visibility left entirely to
 * PreviousTimesCard.isShow. The negative click runs the base handling and reports the dismissal.
 * The positive click reports and opens the help web view with the wearing-guidance source, the
 * product id and the device MAC.
 */
package app.bannercard.cards;

import android.content.Context;
import android.content.Intent;

import com.huawei.audiodevicekit.bannercard.R;
import com.huawei.audiodevicekit.bannercard.bean.PreviousTimesCard;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;

import app.deviceapi.CurrentDeviceAccess;
import com.didi.drouter.api.DRouter;

/**
 * 佩戴指南卡片
 */
public class WearingGuidanceCard extends PreviousTimesCard implements CurrentDeviceAccess {

    /**
     * 卡片标识
     */
    private final String cardKey;

    public WearingGuidanceCard() {
        // Fixed key that getKey returns for this card.
        cardKey = "01152001";
    }

    @Override
    public String getClickKey() {
        return "Wearing_Guidance";
    }

    @Override
    public String getContentText() {
        if (context == null) {
            return "";
        }
        return context.getString(R.string.Learn_how_to_wear_it_and_wear);
    }

    @Override
    public String getKey() {
        return cardKey;
    }

    @Override
    public String getNegativeText() {
        if (context == null) {
            return "";
        }
        return context.getString(R.string.accessory_update_state_success);
    }

    @Override
    public String getPositiveText() {
        if (context == null) {
            return "";
        }
        return context.getString(R.string.how_to_wear);
    }

    @Override
    public String getRecordKey() {
        // Record key that the base class uses to track this card's counts.
        return "WEARING_GUIDANCE";
    }

    @Override
    public String getTitle() {
        if (context == null) {
            return "";
        }
        return context.getString(R.string.wearing_the_headset);
    }

    @Override
    public void onNegativeClick() {
        super.onNegativeClick();
        BiReportUtils.dotting("oper_key", "01352001");
    }

    @Override
    public void onPositiveClick(Context context) {
        // The positive path does not call super; it only reports and navigates.
        BiReportUtils.dotting("oper_key", "01352002");
        DRouter.build("/help/activity/WebViewActivity")
            .putExtra("FunctionSource", "Wearing_Guidance")
            .putExtra("productId", getCurrentDeviceProductId())
            .putExtra("device_mac", getCurrentDeviceMac())
            .putExtra("router_start_activity_flags", Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .start();
    }

    @Override
    public boolean shouldDisplay() {
        return isShow();
    }
}
