/*
 * Decides when an earbud selection guide card shows for the current device, using a per-device
 * JSON history of FunctionTipsBean entries kept in PreferenceStore. init runs
 * checkFunctionTipsIsShow once, which both answers the question and records today's entry.
 * shouldDisplay rereads the history on each call and records a new entry when the day has changed
 * since the last check; otherwise it relies on that first answer. A positive click appends an
 * entry through saveFunctionTipsBean, while a negative click hides the card only in memory.
 * updateFunctionTips keeps at most one entry per day.
 */
package app.bannercard.cards;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.huawei.audiodevicekit.bannercard.R;
import com.huawei.audiodevicekit.bannercard.bean.PeriodBannerCard;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.utils.DateUtils;
import com.huawei.audiodevicekit.kitutils.utils.GsonUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.NetworkUtils;
import com.huawei.audiodevicekit.utils.bean.FunctionTipsBean;
import com.huawei.audiodevicekit.utils.ConvertUtils2;

import app.bannercard.BannerCardManager;
import app.deviceapi.CurrentDeviceAccess;
import app.deviceapi.DevicePlugin;
import security.KeyUtils;
import storage.PreferenceStore;
import com.didi.drouter.api.DRouter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Shows this card at most once per calendar day and at most five times per device. A positive
 * click anywhere in the history stops it. The history is a JSON list of FunctionTipsBean stored
 * under a key from KeyUtils.hashPasswordWithSalt(MAC + record key, converted MAC).
 */
public class EarBudSelectionGuideCard extends PeriodBannerCard implements CurrentDeviceAccess {
    /**
     * Event key and codes sent through BiReportUtils by the click handlers.
     */
    private static final String KEY_ACTIVITY = "oper_key";
    private static final String POSITIVE_KEY = "01360002";
    private static final String NEGATIVE_KEY = "01360003";
    /**
     * Returned by getRequestCode and passed to the web page as the start request code.
     */
    private final int requestCode = 35;
    private final String cardId = "01160001";
    protected String cardName = "EarBudSelectionGuide";

    /**
     * Computed once in init by checkFunctionTipsIsShow. It gates the card on the same day as that
     * check.
     */
    private boolean initialShow = false;
    /**
     * Set by a negative click and cleared when shouldDisplay sees a new day; it lives only in
     * memory.
     */
    private boolean negativeClicked = false;
    /**
     * Set in init, so a shouldDisplay on the same day as init is gated by initialShow.
     */
    private long lastCheckTime;
    @Override
    protected int getRequestCode() {
        return requestCode;
    }

    @Override
    protected String getRecordKey() {
        return "Ear_Bud_Selection_Guide";
    }

    @Override
    public String getClickKey() {
        return "ALREADY_CLICKED_EARBUDS";
    }
    @Override
    public void init() {
        initialShow = checkFunctionTipsIsShow();
        lastCheckTime = System.currentTimeMillis();
    }
    @Override
    public String getTitle() {
        if (context == null) {
            return "";
        }
        return context.getString(R.string.earbud_selection_guide_more);
    }

    @Override
    public String getContentText() {
        if (context == null) {
            return "";
        }
        return context.getString(R.string.earbud_selection_guide_content);
    }

    @Override
    public String getPositiveText() {
        if (context == null) {
            return "";
        }
        return context.getString(R.string.earbud_selection_guide_experience);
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
        // The key is derived exactly as in checkFunctionTipsIsShow, so both read the same history.
        long now = System.currentTimeMillis();
        String keyValue = KeyUtils.hashPasswordWithSalt(getCurrentDeviceMac()
                + getRecordKey(), ConvertUtils2.compactMac(getCurrentDeviceMac()));
        String sp = PreferenceStore.getInstance().getString(keyValue);
        List<FunctionTipsBean> list = GsonUtils.arrayToList(sp, FunctionTipsBean.class);
        if (list == null) {
            return false;
        }
        // On a new day since lastCheckTime, today's entry is recorded, the negative click is
        // forgotten and the initialShow gate is skipped. On the same day, a false initialShow
        // hides the card.
        if (DateUtils.getDayInterval(now, lastCheckTime) != 0) {
            updateFunctionTips(keyValue, now, list,false);
            negativeClicked = false;
            lastCheckTime = now;
        } else if (!initialShow) {
            return false;
        }
        boolean result = !negativeClicked;
        // The loop runs on the list as updated above, so a positive entry from any day hides the
        // card even when no negative click happened.
        for (FunctionTipsBean tipsBean : list) {
            if (tipsBean.isClickPositive()) {
                return false;
            }
        }
        return result;
    }

    @Override
    public void onNegativeClick() {
        BiReportUtils.dotting(KEY_ACTIVITY, NEGATIVE_KEY);
        // Hides the card until shouldDisplay notices the next day; the stored history is not
        // changed.
        negativeClicked = true;
        BannerCardManager.getInstance().removeFirstDisplayCard();
    }

    @Override
    public void onPositiveClick(Context context) {
        // Recording the positive entry first makes later shouldDisplay calls return false.
        saveFunctionTipsBean(getRecordKey(), getCurrentDeviceMac());
        String deviceId = Plugin.get(DevicePlugin.class).getDeviceName();
        // The web page gets the record key as its function source, request code 35 with the
        // single-top flag, and the device MAC, product id and name.
        DRouter.build("/help/activity/WebViewActivity")
                .putExtra("FunctionSource", getRecordKey())
                       .putExtra("productId", getCurrentDeviceProductId())
                       .putExtra("router_start_activity_flags", Intent.FLAG_ACTIVITY_SINGLE_TOP)
                       .putExtra("router_start_activity_request_code", getRequestCode())
                       .putExtra("device_mac", getCurrentDeviceMac())
                       .putExtra("device_id", deviceId)
                       .start(context);
        BiReportUtils.dotting(KEY_ACTIVITY, POSITIVE_KEY);
        BannerCardManager.getInstance().removeFirstDisplayCard();
    }


    /**
     * Returns true after recording today's entry when the MAC is a valid Bluetooth address, the
     * key is non-empty, and the stored history is empty or parses to fewer than five entries with
     * none positive and none from today. Example: four entries from earlier days, none positive,
     * gain a fifth entry and the method returns true; the next day the size check returns false.
     */
    public Boolean checkFunctionTipsIsShow() {
        String mac = getCurrentDeviceMac() + getRecordKey();
        String deviceMac = ConvertUtils2.compactMac(getCurrentDeviceMac());
        String keyValue = KeyUtils.hashPasswordWithSalt(mac, deviceMac);
        if (BluetoothAdapter.checkBluetoothAddress(getCurrentDeviceMac()) && !TextUtils.isEmpty(keyValue)) {
            long now = System.currentTimeMillis();
            List<FunctionTipsBean> list = new ArrayList<>();
            try {
                String earBudSelectionGuideStr = PreferenceStore.getInstance().getString(keyValue);
                if (TextUtils.isEmpty(earBudSelectionGuideStr)) {
                    LogUtils.i("EarBudSelectionGuideCard", "checkFunctionTipsIsShow earBudSelectionGuideStr is null");
                    updateFunctionTips(keyValue, now, list,false);
                    return true;
                }
                list = GsonUtils.arrayToList(earBudSelectionGuideStr, FunctionTipsBean.class);
            } catch (JsonSyntaxException | ClassCastException exception) {
                LogUtils.e("EarBudSelectionGuideCard", "checkFunctionTipsIsShow Exception:%s", exception.getMessage());
                return false;
            }
            if (list == null || list.size() == 0) {
                LogUtils.i("EarBudSelectionGuideCard", "checkFunctionTipsIsShow list is null");
                // A null parse result is replaced by a new list so updateFunctionTips can add to
                // it.
                updateFunctionTips(keyValue, now, list == null ? new ArrayList<FunctionTipsBean>() : list, false);
                return true;
            }
            LogUtils.i("EarBudSelectionGuideCard", "checkFunctionTipsIsShow list:%s", GsonUtils.objToJson(list));
            if (list.size() >= 5) {
                LogUtils.i("EarBudSelectionGuideCard", "exceed max times");
                return false;
            }
            for (FunctionTipsBean tipsBean : list) {
                // 已点击体验或当天已显示过，则不显示
                if (tipsBean.isClickPositive() || DateUtils.getDayInterval(now,
                        tipsBean.getShowTime()) == 0) {
                    return false;
                }
            }
            updateFunctionTips(keyValue, now, list,false);
            return true;
        } else {
            LogUtils.e("EarBudSelectionGuideCard", "checkFunctionTipsIsShow mac is invalid or keyValue is empty");
            return false;
        }
    }

    /**
     * Appends an entry created with fromSave true and stamped now to the history under the key
     * built from macFrom and functionName. Nothing is written for an invalid MAC or an empty key.
     */
    public void saveFunctionTipsBean(String functionName, String macFrom) {
        String mac = macFrom + functionName;
        String deviceMac = ConvertUtils2.compactMac(macFrom);
        String keyValue = KeyUtils.hashPasswordWithSalt(mac, deviceMac);
        if (BluetoothAdapter.checkBluetoothAddress(macFrom) && !TextUtils.isEmpty(keyValue)) {
            String earBudSelectionGuideStr = PreferenceStore.getInstance().getString(keyValue);
            List<FunctionTipsBean> list = new ArrayList<>();
            if (TextUtils.isEmpty(earBudSelectionGuideStr)) {
                LogUtils.i("EarBudSelectionGuideCard", "saveSPUtilsBeanValue earBudSelectionGuideStr is null");
                updateFunctionTips(keyValue, System.currentTimeMillis(), list,true);
                return;
            }
            try {
                list = GsonUtils.arrayToList(earBudSelectionGuideStr, FunctionTipsBean.class);
            } catch (JsonSyntaxException exception) {
                LogUtils.e("EarBudSelectionGuideCard", "saveSPUtilsBeanValue JsonSyntaxException error");
                updateFunctionTips(keyValue, System.currentTimeMillis(), list, true);
                return;
            }
            updateFunctionTips(keyValue, System.currentTimeMillis(), list, true);
        } else {
            LogUtils.e("EarBudSelectionGuideCard", "saveSPUtilsBeanValue mac is invalid or keyValue is empty");
        }
    }

    /**
     * Removes every entry from the same day as now and writes the list. It then appends a
     * FunctionTipsBean(now, fromSave) when the network is available or fromSave is false, and
     * writes again. Example: entries from yesterday and from earlier today, plus now, leave
     * yesterday's entry and the new one. With fromSave true and no network nothing is appended, so
     * the stored list ends without an entry for today.
     */
    protected void updateFunctionTips(String keyValue, long now, List<FunctionTipsBean> list, boolean fromSave) {
        // The list is changed in place, so callers see both the removal and the appended entry.
        Iterator<FunctionTipsBean> iterator = list.iterator();
        while (iterator.hasNext()) {
            if (DateUtils.getDayInterval(now, iterator.next().getShowTime()) == 0) {
                iterator.remove();
            }
        }
        PreferenceStore.getInstance().putString(keyValue, GsonUtils.objToJson(list));
        if (NetworkUtils.isNetworkAvailable() || !fromSave) {
            FunctionTipsBean newBean = new FunctionTipsBean(now, fromSave);
            list.add(newBean);
        }

        PreferenceStore.getInstance().putString(keyValue, GsonUtils.objToJson(list));
    }
}
