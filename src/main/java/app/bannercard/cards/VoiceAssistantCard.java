/*
 * Card that announces voice assistant support and leaves visibility to PreviousTimesCard.isShow.
 * It is offered only when the ability cache marks the feature as supported for the current device
 * MAC and the SystemUtils device check fails. Both clicks run the base behaviour first; the
 * negative one then reports, and the positive one opens the voice assistant activity.
 */
package app.bannercard.cards;

import android.content.Context;

import com.huawei.audiodevicekit.bannercard.R;
import com.huawei.audiodevicekit.bannercard.bean.PreviousTimesCard;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.devicemanager.constant.FeatureMbbState;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.activity.SystemUtils;
import app.deviceapi.CurrentDeviceAccess;
import app.whitelist.MbbAbilityCache;
import com.didi.drouter.api.DRouter;

/**
 * 语音助手卡片
 */
public class VoiceAssistantCard extends PreviousTimesCard implements CurrentDeviceAccess {

    protected String tag = "VoiceAssistantCard";

    /**
     * 卡片标识
     */
    private final String cardKey;

    public VoiceAssistantCard() {
        // Fixed key that getKey returns for this card.
        cardKey = "21308019";
    }

    @Override
    public String getClickKey() {
        return "ALREADY_CLICKED_VOICE_ASSISTANT";
    }

    @Override
    public String getContentText() {
        if (context == null) {
            return "";
        }
        return context.getString(R.string.voice_assistant_support_doubao_desc);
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
        return context.getString(R.string.mermaid_got_it);
    }

    @Override
    public String getPositiveText() {
        if (context == null) {
            return "";
        }
        return context.getString(R.string.offline_learn_more);
    }

    @Override
    public String getRecordKey() {
        // Record key shared with any other card that returns the same string.
        return "MERMAID_CONNECT_TIMES";
    }

    @Override
    public String getTitle() {
        if (context == null) {
            return "";
        }
        return context.getString(R.string.voice_assistant_support_doubao);
    }

    @Override
    public void onNegativeClick() {
        // The base handling runs before the click is reported.
        super.onNegativeClick();
        BiReportUtils.dotting("oper_key", "21308018");
    }

    @Override
    public void onPositiveClick(Context context) {
        super.onPositiveClick(context);
        // The router call is made without the click context that was passed in.
        DRouter.build("/voiceassistant/activity/VoiceAssistantActivity").start();
    }

    @Override
    public boolean shouldDisplay() {
        // The feature check runs first, so unsupported devices never reach the device check or
        // isShow.
        if (!MbbAbilityCache.getInstance().isFeatureSupported(getCurrentDeviceMac(), FeatureMbbState.SUPPORT_DOU_BAO)) {
            return false;
        } else if (SystemUtils.isHuaweiDevice()) {
            return false;
        } else {
            // The log line is written only when the card reaches isShow.
            LogUtils.i("ICurrentDeviceRoute", "initBannerCard SUPPORT_DOU_BAO");
            return isShow();
        }
    }
}
