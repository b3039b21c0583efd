/*
 * Drives all touch-setting cards of a device's detail page through one shared instance. Each init
 * call adds a TouchSettingBean for the card named by its actionType and registers this action with
 * the touch setting service. That service's onResult callbacks carry a card tag, a side and the
 * function text to show. checkState asks the service for every card's current function, and
 * checkSupport reports support and negotiates the cards that first need an MBB query. clickCard
 * opens the touch settings page at the card's tab. Clicks, shown states and leaving are reported
 * as big-data events keyed by the card tag and the localized function text.
 */
package com.huawei.audiodevicekit.detailsettings.action.touchsetting;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.brabevia.layer.data.entity.IResultListener;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.detailsettings.R;
import com.huawei.audiodevicekit.detailsettings.action.base.BaseAction;
import com.huawei.audiodevicekit.detailsettings.action.base.ICardAction;
import com.huawei.audiodevicekit.detailsettings.bean.BigDataFunction;
import com.huawei.audiodevicekit.devicemanager.bean.ActionBean;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import devicemanager.config.ProductHelper;

import router.FentaViaHelper;
import com.didi.drouter.api.DRouter;

import java.util.HashMap;
import java.util.Map;

import device.ability.DeviceAbilityManager;

import app.touch.service.TouchSettingService;

import app.deviceapi.DevicePlugin;

import datasend.ProtocolCommands;

import app.bluetooth.control.MbbCommand;

/**
 * 触控设置的Action
 */
public class TouchSettingAction extends BaseAction implements ICardAction,
        TouchSettingService.TouchSettingListener {
    /**
     * 三击卡片
     */
    private static final String TRIPLE_TYPE = "0x26";
    /**
     * Guards only the creation of the singleton in getInstance.
     */
    private static final Object LOCK = new Object();
    /**
     * Long-hold events are keyed by the localized function label, so a lookup matches the text
     * shown on the card. Each BigDataFunction holds four codes, and getBigDataPoint picks one by
     * side and by enter or leave. The labels are read from resources when the class is first
     * loaded, so a context must be available by then.
     */
    private static final Map<String, BigDataFunction> LONG_HOLD_BIG_DATA = new HashMap<String, BigDataFunction>() {
        {
            put(ContextUtils.getContext().getResources().getString(R.string.base_noise_control),
                new BigDataFunction("17106010", "17106110", "17206010", "17206110"));
            put(ContextUtils.getContext().getResources().getString(R.string.m1_touch_settings_pressed_voice_assistant),
                new BigDataFunction("17106000", "17106100", "17206000", "17206100"));
            put(ContextUtils.getContext().getResources().getString(R.string.listening_to_music),
                new BigDataFunction("17106014", "17106114", "17206014", "17206114"));
            put(ContextUtils.getContext().getResources().getString(R.string.short_audio),
                new BigDataFunction("17106015", "17106115", "17206015", "17206115"));
            put(ContextUtils.getContext().getResources().getString(R.string.fiji_touch_settings_no_function),
                new BigDataFunction("17106255", "17106355", "17206255", "17206355"));
        }
    };
    /**
     * Same scheme for the double-click card; a label missing from either map yields no event.
     */
    private static final Map<String, BigDataFunction> DOUBLE_CLICK_BIG_DATA = new HashMap<String, BigDataFunction>() {
        {
            put(ContextUtils.getContext().getResources().getString(R.string.m1_touch_settings_pressed_voice_assistant),
                new BigDataFunction("17112001", "17113001", "17212001", "17213001"));
            put(ContextUtils.getContext().getResources().getString(R.string.fiji_touch_settings_play_pause),
                new BigDataFunction("17112002", "17113002", "17212002", "17213002"));
            put(ContextUtils.getContext().getResources().getString(R.string.otter_touch_settings_next),
                new BigDataFunction("17112003", "17113003", "17212003", "17213003"));
            put(ContextUtils.getContext().getResources().getString(R.string.otter_touch_settings_previous),
                new BigDataFunction("17112004", "17113004", "17212004", "17213004"));
            put(ContextUtils.getContext().getResources().getString(R.string.fiji_touch_settings_no_function),
                new BigDataFunction("17112255", "17113255", "17212255", "17213255"));
        }
    };
    private static final String TAG = TouchSettingAction.class.getSimpleName();
    /**
     * volatile so the double-checked creation in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile TouchSettingAction mInstance = null;
    /**
     * Looked up on the first init only and reused by every later card.
     */
    private TouchSettingService mTouchSettingService;
    private String productId;
    /**
     * Card tag (actionType) to its parameters; a later init with the same tag replaces the earlier
     * bean.
     */
    private HashMap<String, TouchSettingBean> beanMap = new HashMap<>();
    /**
     * Cards whose negotiation has started and not yet succeeded, mapped to their configured tab
     * position; getFragmentPosition uses it to shift tab indices.
     */
    private HashMap<String, Integer> negotiateMap = new HashMap<>();

    /**
     * Last function text shown per card for the left side and for single-line cards. A card's
     * presence here means its enter event was already reported.
     */
    private HashMap<String, String> leftStateSaveMap = new HashMap<>();

    /**
     * Same for the right side of double-line cards.
     */
    private HashMap<String, String> rightStateSaveMap = new HashMap<>();

    private TouchSettingAction() {
    }

    /**
     * Maps a card tag to its click event code; unknown tags only log and send nothing.
     */
    private void biReportClickDot(String actionType) {
        String opValue = "";
        switch (actionType) {
            case "touch_double_click":
                opValue = "17316001";
                break;
            case "touch_light_hold_one":
                opValue = "17303001";
                break;
            case "touch_light_hold_two":
                opValue = "17304001";
                break;
            case "touch_light_hold_three":
                opValue = "17305001";
                break;
            case "touch_slide":
                opValue = "17307001";
                break;
            case "touch_long_hold":
                opValue = "17306001";
                break;
            default:
                LogUtils.d(TAG, "biReportClickDot actionType:" + actionType);
                break;
        }
        LogUtils.d(TAG, "biReportClickDot opValue:" + opValue);
        if (!TextUtils.isEmpty(opValue)) {
            BiReportUtils.dotting("oper_key", opValue);
        }
    }

    /**
     * The card tag picks a builder, and the shown function text plus isEnter pick the code. For
     * example, touch_light_hold_two with the otter_touch_settings_next label gives 17104001 on
     * entry and 17204001 on leave. Double-click and long-hold codes also depend on the side. An
     * unknown tag or an unmapped label gives an empty code, and nothing is sent.
     */
    private void biReportEnterOrLeave(String actionType, boolean isLeft, String state, boolean isEnter) {
        String opValue = "";
        switch (actionType) {
            case "touch_double_click":
                opValue = getDoubleClickString(state, isLeft, isEnter);
                break;
            case "touch_light_hold_one":
                opValue = getLightHoldOne(state, isEnter);
                break;
            case "touch_light_hold_two":
                opValue = getLightHoldTwo(state, isEnter);
                break;
            case "touch_light_hold_three":
                opValue = getLightHoldThree(state, isEnter);
                break;
            case "touch_slide":
                opValue = getSlideTouch(state, isEnter);
                break;
            case "touch_long_hold":
                opValue = getLongHoldString(state, isLeft, isEnter);
                break;
            default:
                LogUtils.d(TAG, "biReportEnterOrLeave actionType:" + actionType);
                break;
        }
        LogUtils.i(TAG, "biReportEnterOrLeave opValue:%s,isLeft:%s", opValue, isLeft);
        if (!TextUtils.isEmpty(opValue)) {
            if (isEnter) {
                BiReportUtils.dotting("oper_key", opValue);
            } else {
                BiReportUtils.dotting("oper_key", opValue);
            }
        }
    }

    /**
     * Returns an empty string when the label has no entry, which suppresses the event.
     */
    private String getDoubleClickString(String name, boolean isLeft, boolean isEnter) {
        BigDataFunction bigDataFunction = DOUBLE_CLICK_BIG_DATA.get(name);
        if (bigDataFunction == null) {
            return "";
        }
        return bigDataFunction.getBigDataPoint(isLeft, isEnter);
    }

    /**
     * Turns the card's configured tab into the tab index to open. It returns -1 when no tab is set
     * or the value is not a number. An in-range position drops by one for each card still awaiting
     * negotiation that sits before it: configured 3 with pending cards at 1 and 4 gives 2.
     * Positions outside 0..beanMap.size()-1 are returned unchanged.
     */
    private int getFragmentPosition(TouchSettingBean bean) {
        int fragmentPosition;
        if (!TextUtils.isEmpty(bean.getTouchSettingFragment())) {
            try {
                fragmentPosition = Integer.valueOf(bean.getTouchSettingFragment());
            } catch (NumberFormatException e) {
                LogUtils.e(TAG, "bean.getTouchSettingFragment() == %s", String.valueOf(bean.getTouchSettingFragment()));
                return -1;
            }
            if (fragmentPosition < 0 || fragmentPosition > beanMap.size() - 1) {
                LogUtils.e(TAG, "fragmentPosition == %s, beanMap.size() == %s", fragmentPosition, beanMap.size());
                return fragmentPosition;
            }
            int configuredPosition = fragmentPosition;
            // Each comparison uses the configured value, not the shrinking one, so every pending
            // card with a smaller position counts exactly once.
            for (Map.Entry<String, Integer> entry : negotiateMap.entrySet()) {
                if (entry.getValue() < configuredPosition) {
                    LogUtils.d(TAG, "clickCard: fragmentPosition = " + fragmentPosition);
                    fragmentPosition--;
                }
            }
            return fragmentPosition;
        }
        return -1;
    }

    /**
     * TouchSettingAction的单例
     *
     * @return TouchSettingAction
     */
    public static TouchSettingAction getInstance() {
        // Checked again inside the lock so that two threads racing past the first check still
        // create only one instance.
        if (mInstance == null) {
            synchronized (LOCK) {
                if (mInstance == null) {
                    mInstance = new TouchSettingAction();
                }
            }
        }
        return mInstance;
    }

    /**
     * 设置大数据打点上报轻轻点按
     *
     * @param cardValue 卡片当前功能文本
     * @param isEnter 是否是进入上报,true：是
     * @return 大数据点
     */
    private String getLightHoldOne(String cardValue, boolean isEnter) {
        String opValue;
        // Any label other than fiji_touch_settings_play_pause, null included, falls into the 002
        // codes. Play/pause on entry gives 17103001, and any other label on leave gives 17203002.
        if (TextUtils.equals(cardValue, ContextUtils.getContext().getResources().getString(
            R.string.fiji_touch_settings_play_pause))) {
            opValue = isEnter ? "17103001" : "17203001";
        } else {
            opValue = isEnter ? "17103002" : "17203002";
        }
        return opValue;
    }

    /**
     * 设置大数据打点上报轻轻三次点按
     *
     * @param cardValue 卡片当前功能文本
     * @param isEnter 是否是进入上报,true：是
     * @return 大数据点
     */
    private String getLightHoldThree(String cardValue, boolean isEnter) {
        String opValue;
        // The otter_touch_settings_previous label picks 17105001 or 17205001; every other label
        // picks the 002 pair.
        if (TextUtils.equals(cardValue, ContextUtils.getContext().getResources().getString(
            R.string.otter_touch_settings_previous))) {
            opValue =
                isEnter ? "17105001" : "17205001";
        } else {
            opValue =
                isEnter ? "17105002" : "17205002";
        }
        return opValue;
    }

    /**
     * 设置大数据打点上报轻轻两次点按
     *
     * @param cardValue 卡片当前功能文本
     * @param isEnter 是否是进入上报,true：是
     * @return 大数据点
     */
    private String getLightHoldTwo(String cardValue, boolean isEnter) {
        String opValue;
        if (TextUtils.equals(cardValue, ContextUtils.getContext().getResources().getString(
            R.string.otter_touch_settings_next))) {
            opValue = isEnter ? "17104001" : "17204001";
        } else {
            opValue = isEnter ? "17104002" : "17204002";
        }
        return opValue;
    }

    private String getLongHoldString(String name, boolean isLeft, boolean isEnter) {
        BigDataFunction bigDataFunction = LONG_HOLD_BIG_DATA.get(name);
        if (bigDataFunction == null) {
            return "";
        }
        return bigDataFunction.getBigDataPoint(isLeft, isEnter);
    }

    /**
     * Translates a card's negotiation marker into the MBB bytes to send. Only TRIPLE_TYPE has a
     * command; any other marker gives null, which makes negotiateQueue skip the card.
     */
    private byte[] getSendMbbData(String sold) {
        byte[] sendValue = null;
        // 获取card的标识
        switch (sold) {
            case TRIPLE_TYPE:
                sendValue = ProtocolCommands.buildOptionalQueryQ(false);
                break;
            default:
                break;
        }
        return sendValue;
    }

    /**
     * 设置大数据打点上报滑动
     *
     * @param cardValue 卡片当前功能文本
     * @param isEnter 是否是进入上报,true：是
     * @return 大数据点
     */
    private String getSlideTouch(String cardValue, boolean isEnter) {
        String opValue;
        if (TextUtils.equals(cardValue, ContextUtils.getContext().getResources().getString(
            R.string.base_touch_settings_slide_up_down_description))) {
            opValue = isEnter ? "17107001" : "17207001";
        } else {
            opValue = isEnter ? "17107002" : "17207002";
        }
        return opValue;
    }

    /**
     * Starts negotiation for a card that checkSupport has just reported unsupported. The card is
     * recorded in negotiateMap before the command is sent, so tab positions stay shifted while the
     * reply is pending.
     */
    private void negotiateQueue(String cardTag, TouchSettingBean bean) {
        final byte[] sendMbbData = getSendMbbData(bean.getNegotiateSendMbbData());
        // When the marker has no command, the card stays unsupported and is not put in
        // negotiateMap.
        if (sendMbbData == null) {
            return;
        }

        if (!TextUtils.isEmpty(bean.getTouchSettingFragment())) {
            try {
                // An unparseable tab value is logged, and the card is then not counted when
                // positions are shifted.
                negotiateMap.put(cardTag, Integer.valueOf(bean.getTouchSettingFragment()));
            } catch (NumberFormatException e) {
                LogUtils.e(TAG, "negotiateQueue touchSettingFragment == %s", bean.getTouchSettingFragment());
            }
        }
        final String mac = deviceParam.get("mac");
        MbbCommand.getInstance().sendCommand(mac, sendMbbData, new IResultListener() {
            @Override
            public void onSuccess(byte[] result) {
                mActionCallback.onSupportState(cardTag, true, true);
                // Removing the entry ends the tab shift for this card. Clearing the marker below
                // makes the next checkSupport report the card supported without sending again.
                negotiateMap.remove(cardTag);
                // 1：协商成功
                DeviceAbilityManager.getInstance().setState(mac, cardTag, 1);
                bean.setNegotiateSendMbbData("");
            }

            // A failed card keeps its negotiateMap entry and its marker, so the next checkSupport
            // reports it unsupported and sends the query again.
            @Override
            public void onFailed(int errCode) {
                // 2：协商失败
                DeviceAbilityManager.getInstance().setState(mac, cardTag, 2);
            }
        });
    }

    /**
     * Shows a service result on the card and records it. For a double-line card, side 0 fills the
     * left line and any other side fills the right; single-line cards always use the left slot.
     * The first result for a card and side also sends the enter event, while later ones only
     * update the saved text used by onPause.
     */
    private void updateNemoState(String cardTag, int side, String onResultString) {
        LogUtils.i("DetailSettingsRepository", "updateNemoState:%s", cardTag);
        TouchSettingBean bean = beanMap.get(cardTag);
        if (bean == null) {
            return;
        }
        if ("audio_double_info_card".equals(bean.getCardType())) {
            if (side == 0) {
                mActionCallback.onUpdateDoubleLine(cardTag, onResultString, "");
                if (!leftStateSaveMap.containsKey(cardTag)) {
                    biReportEnterOrLeave(cardTag, true, onResultString, true);
                }
                leftStateSaveMap.put(cardTag, onResultString);
            } else {
                mActionCallback.onUpdateDoubleLine(cardTag, "", onResultString);
                if (!rightStateSaveMap.containsKey(cardTag)) {
                    biReportEnterOrLeave(cardTag, false, onResultString, true);
                }
                rightStateSaveMap.put(cardTag, onResultString);
            }
        } else {
            mActionCallback.onUpdateSingleLine(cardTag, onResultString, "");
            if (!leftStateSaveMap.containsKey(cardTag)) {
                biReportEnterOrLeave(cardTag, true, onResultString, true);
            }
            leftStateSaveMap.put(cardTag, onResultString);
        }
    }

    /**
     * Asks the service for each card's current function, passing the card's send data and its call
     * and register flags. This action is the listener given to initDevice, and its onResult shows
     * the answers. The pinch card is also reported unsupported when isSupportPinch returns false
     * for the app context.
     */
    @Override
    public void checkState() {
        for (String key : beanMap.keySet()) {
            LogUtils.i(TAG, "checkState:%s", key);
            if (mTouchSettingService != null) {
                TouchSettingBean bean = beanMap.get(key);
                if (bean == null) {
                    continue;
                }
                mTouchSettingService.getTouchFunction(key, bean.getSendData(), bean.getIsCall(), bean.isRegister);
                if (TextUtils.equals(key, "touch_pinch")) {
                    if (!mTouchSettingService.isSupportPinch(ContextUtils.getContext())) {
                        mActionCallback.onSupportState("touch_pinch", false, false);
                    }
                }
            }
        }
    }

    /**
     * Cards without a negotiation marker are reported supported at once. The others are reported
     * unsupported and negotiated, and negotiateQueue reports them supported on success.
     */
    @Override
    public void checkSupport() {
        for (String cardTag : beanMap.keySet()) {
            TouchSettingBean bean = beanMap.get(cardTag);
            if (bean == null) {
                continue;
            }

            if (TextUtils.isEmpty(bean.getNegotiateSendMbbData())) {
                mActionCallback.onSupportState(cardTag, true, true);
            } else {
                mActionCallback.onSupportState(cardTag, false, true);
                negotiateQueue(cardTag, bean);
            }
        }
    }

    @Override
    public void clickCard(String cardTag) {
        if (mTouchSettingService == null) {
            return;
        }
        TouchSettingBean bean = beanMap.get(cardTag);
        if (bean == null) {
            return;
        }
        biReportClickDot(cardTag);
        // A non-negative result is passed as the tab. Otherwise the raw configured string, which
        // may be empty, null or a negative number, is passed on unchanged.
        int fragmentPosition = getFragmentPosition(bean);

        LogUtils.i("DetailSettingsRepository", "clickCard:%s", cardTag);
        // The page receives the mac, the model ID derived from the product, the tab, the productId
        // saved by the last init and the sub-model ID.
        String modelId = ProductHelper.getModelId(deviceParam.get("productId"));
        // 通过路由跳转到二级页面
        DRouter.build("/evnedex/activity/TouchSettingActivity")
                .putExtra("mac", deviceParam.get("mac"))
                .putExtra("modelId", modelId)
                .putExtra("action", fragmentPosition >= 0 ? "" + fragmentPosition : bean.getTouchSettingFragment())
                .putExtra("productId", productId).putExtra("subModelId", deviceParam.get("subModelId"))
                .start();
    }

    @Override
    public void init(@NonNull String cardTag, @NonNull ActionBean actionBean, Map<String, String> deviceParam) {
        super.init(cardTag, actionBean, deviceParam);
        // The service is shared by all cards, so only the first init looks it up, while initDevice
        // runs on every init with this action as listener.
        if (mTouchSettingService == null) {
            mTouchSettingService = FentaViaHelper.getService(TouchSettingService.class,
                    "/evnedex/service/TouchSettingHelper");
        }

        // Each init overwrites productId, so the last card's product is used for every card.
        productId = this.deviceParam.get("productId");
        Plugin.get(DevicePlugin.class).setProductId(productId);
        mTouchSettingService.initDevice(productId, this);

        Map<String, String> actionParam = actionBean.getActionParam();
        // Without params or an actionType the card is not registered, so it gets no state, support
        // or click handling.
        if (actionParam == null || TextUtils.isEmpty(actionParam.get("actionType"))) {
            return;
        }

        TouchSettingBean bean = new TouchSettingBean();
        bean.setIsCall(actionParam.get("isCall"));
        bean.setIsRegister(actionParam.get("isRegister"));
        bean.setCardType(actionParam.get("cardType"));
        bean.setSendData(actionParam.get("sendData"));
        bean.setNegotiateSendMbbData(actionBean.getNegotiateSendMbbData());
        bean.setTouchSettingFragment(actionParam.get("touchSettingFragment"));
        // The negotiation marker comes from the ActionBean itself; all other values come from its
        // action params.
        beanMap.put(actionParam.get("actionType"), bean);
    }

    /**
     * Sends a leave event for each card and side whose state was shown, using the last saved text.
     */
    @Override
    public void onPause() {
        for (String cardTag : leftStateSaveMap.keySet()) {
            biReportEnterOrLeave(cardTag, true, leftStateSaveMap.get(cardTag), false);
        }
        for (String cardTag : rightStateSaveMap.keySet()) {
            biReportEnterOrLeave(cardTag, false, rightStateSaveMap.get(cardTag), false);
        }
    }

    @Override
    public void onResult(String cardTag, int side, String onResultString, int resultCode) {
        // Results that arrive before the callback and device params are set are dropped after
        // logging.
        if (mActionCallback == null || deviceParam == null) {
            LogUtils.i(TAG, "onResult deviceParam null");
            return;
        }
        LogUtils.i("DetailSettingsRepository", "productId:%s", productId);
        updateNemoState(cardTag, side, onResultString);
    }

    @Override
    public void release() {
        // Clearing the saved states makes the next shown result report an enter event again.
        leftStateSaveMap.clear();
        rightStateSaveMap.clear();
        if (mTouchSettingService != null) {
            mTouchSettingService.release();
        }
    }

    /**
     * Per-card settings copied from the card's action params, all kept as the strings given.
     */
    private class TouchSettingBean {
        private String isCall;
        private String touchSettingFragment;
        private String negotiateSendMbbData;
        private String sendData;
        private String cardType;
        private String isRegister;

        public String getCardType() {
            return cardType;
        }

        public String getIsCall() {
            return isCall;
        }

        public String getNegotiateSendMbbData() {
            return negotiateSendMbbData;
        }

        public String getSendData() {
            return sendData;
        }

        public String getTouchSettingFragment() {
            return touchSettingFragment;
        }

        public void setCardType(String cardType) {
            this.cardType = cardType;
        }

        public void setIsCall(String isCall) {
            this.isCall = isCall;
        }

        public void setNegotiateSendMbbData(String negotiateSendMbbData) {
            this.negotiateSendMbbData = negotiateSendMbbData;
        }

        public void setIsRegister(String isRegister) {
            this.isRegister = isRegister;
        }

        public void setSendData(String sendData) {
            this.sendData = sendData;
        }

        public void setTouchSettingFragment(String touchSettingFragment) {
            this.touchSettingFragment = touchSettingFragment;
        }
    }
}
