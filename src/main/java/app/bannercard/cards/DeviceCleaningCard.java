/*
 * Defines a periodic reminder card about cleaning headphones on PeriodBannerCard. It supplies the
 * strings, the card id, request code 5 and its record and click keys, and leaves timing and click
 * handling to the base class. Both click handlers run the base handler first and then report a
 * fixed event code through BiReportUtils.
 */
package app.bannercard.cards;

import android.content.Context;

import com.huawei.audiodevicekit.bannercard.R;
import com.huawei.audiodevicekit.bannercard.bean.PeriodBannerCard;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;

import app.deviceapi.CurrentDeviceAccess;

public class DeviceCleaningCard extends PeriodBannerCard implements CurrentDeviceAccess {
    /**
     * Returned by getKey as the card's identifier.
     */
    private final String cardId = "01117001";
    /**
     * Returned by getRequestCode for the base class.
     */
    private final int requestCode = 5;
    protected String cardName = "DeviceCleaning";

    @Override
    protected int getRequestCode() {
        return this.requestCode;
    }

    @Override
    protected String getRecordKey() {
        return "Headphones_Cleaning";
    }

    @Override
    public String getClickKey() {
        return "ALREADY_CLICKED_CLEANING";
    }

    @Override
    public String getTitle() {
        if (context == null) {
            return "";
        }
        return context.getString(R.string.headphones_cleaning_text_title);
    }

    @Override
    public String getContentText() {
        if (context == null) {
            return "";
        }
        return context.getString(R.string.headphones_cleaning_text_body);
    }

    @Override
    public String getPositiveText() {
        if (context == null) {
            return "";
        }
        return context.getString(R.string.how_to_clean_text);
    }

    @Override
    public String getNegativeText() {
        if (context == null) {
            return "";
        }
        return context.getString(R.string.accessory_update_state_success);
    }

    @Override
    public String getKey() {
        return cardId;
    }

    @Override
    public boolean shouldDisplay() {
        // 2592000000 ms is 30 days (30 × 86,400,000); the period check itself lives in
        // PeriodBannerCard.
        return checkFunctionTipsIsShow(2592000000L);
    }

    @Override
    public void onPositiveClick(Context context) {
        super.onPositiveClick(context);
        BiReportUtils.dotting("oper_key", "01317001");
    }

    @Override
    public void onNegativeClick() {
        super.onNegativeClick();
        BiReportUtils.dotting("oper_key", "01317002");
    }
}
