/*
 * Decides whether a reminder card shows for the current device. It uses a value queried through
 * MbbCommand and a per-device counter in PreferenceStore that can hold the card back.
 * shouldDisplay sends the query until one answer has been accepted and returns the cached flag.
 * The listener hands the value to checkCardShow, which, on deciding to show, has BannerCardManager
 * refresh its cards through ThreadUtils.
 */
package app.bannercard.cards;

import android.content.Context;

import com.huawei.audiodevicekit.brabevia.layer.data.entity.IRspListener;
import com.huawei.audiodevicekit.bannercard.R;
import com.huawei.audiodevicekit.bannercard.bean.BaseBannerCard;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.bannercard.BannerCardManager;
import app.bluetooth.control.BluetoothDeviceManager;
import app.bluetooth.control.MbbCommand;
import com.didi.drouter.api.DRouter;
import storage.PreferenceStore;
import com.huawei.audiodevicekit.utils.ThreadUtils;

public class CloseCoverRemindCard extends BaseBannerCard {
    private static final String TAG = "CloseCoverRemindCard";
    /**
     * Result returned by shouldDisplay; false until checkCardShow decides to show.
     */
    private boolean shown = false;
    /**
     * Becomes true only after a non-negative query answer, so until then each shouldDisplay call
     * sends the query again and failures and negative answers are retried.
     */
    private boolean initialized;

    @Override
    protected String getRecordKey() {
        return "ALREADY_CLICKED_CLOSE_COVER_TIPS";
    }

    @Override
    protected String getClickKey() {
        return "";
    }

    @Override
    public void init() {
        LogUtils.i(TAG, "init:%s", BluetoothDeviceManager.getInstance().getSppConnectState(getCurrentDeviceMac()));
    }

    /**
     * 根据当前状态检查卡片是否需要显示。
     *
     * 状态为 0 时清零计数且不显示；否则计数大于 0 时减一且不显示，计数为 0 时显示并刷新卡片。
     * @param type 当前状态
     */
    public void checkCardShow(int type) {
        LogUtils.i(TAG, "checkCardShow type:%s", type);
        // A value of 0 resets the stored counter, so the next non-zero value shows the card at
        // once.
        if (type == 0) {
            PreferenceStore.getInstance().putInt(getCurrentDeviceMac() + "ALREADY_CLICKED_CLOSE_COVER_TIPS", 0);
            shown = false;
        } else {
            // The counter key is the device MAC followed by the record key. Example: a stored 2 is
            // written as 1 and then 0, hiding the card twice, and the third non-zero value shows
            // it.
            int shownTimes = PreferenceStore.getInstance().getInt(getCurrentDeviceMac() + "ALREADY_CLICKED_CLOSE_COVER_TIPS", 0);
            if (shownTimes > 0) { // 次数未耗尽，则不显示
                PreferenceStore.getInstance().putInt(getCurrentDeviceMac() + "ALREADY_CLICKED_CLOSE_COVER_TIPS", shownTimes - 1);
                shown = false;
            } else {
                shown = true;
                LogUtils.i(TAG, "checkCardShow state:%s", shown);
                // Only the showing path asks BannerCardManager to refresh its display cards, and
                // it does so through ThreadUtils.execute rather than inline.
                ThreadUtils.execute(() -> refreshDeviceState());
            }
        }
    }

    private void loadCoverState() {
        IRspListener<Integer> listener = new IRspListener<Integer>() {
            @Override
            public void onSuccess(Integer type) {
                if (type < 0) {
                    return;
                }
                initialized = true;
                checkCardShow(type);
            }

            @Override
            public void onFailed(int errorCode) {
                LogUtils.i(TAG, "init errorCode:%s", errorCode);
            }
        };
        MbbCommand.getInstance().queryIntValue(getCurrentDeviceMac(), listener);
    }

    @Override
    public String getTitle() {
        if (context == null) {
            return "";
        }
        return context.getString(R.string.friendly_reminder);
    }

    @Override
    public String getContentText() {
        if (context == null) {
            return "";
        }
        return context.getString(R.string.close_cover_tips);
    }

    @Override
    public String getPositiveText() {
        if (context == null) {
            return "";
        }
        return context.getString(R.string.learn_more);
    }

    @Override
    public String getNegativeText() {
        if (context == null) {
            return "";
        }
        return context.getString(R.string.mermaid_no_thanks);
    }

    @Override
    public String getKey() {
        return "";
    }

    @Override
    public boolean shouldDisplay() {
        if (initialized) {
            return shown;
        }
        // The query's answer reaches checkCardShow through the listener; this call returns shown
        // as it stands once the query has been sent.
        loadCoverState();
        return shown;
    }

    @Override
    public void onNegativeClick() {
        BannerCardManager.getInstance().removeFirstDisplayCard();
    }

    @Override
    public void onPositiveClick(Context context) {
        // Opens the help web page with a fixed function source and the current product id; the
        // card is not removed here.
        DRouter.build("/help/activity/WebViewActivity")
            .putExtra("FunctionSource", "Close_Cover_Remind")
            .putExtra("productId", getCurrentDeviceProductId())
            .start();
    }

    private static void refreshDeviceState() {
        BannerCardManager.getInstance().refreshDisplayCards();
    }
}
