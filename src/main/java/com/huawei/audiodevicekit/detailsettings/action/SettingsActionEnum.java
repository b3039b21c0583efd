/*
 * Maps action class names from the settings data to factories that build and initialize actions
 * for a device, and to the interface category each action belongs to. Every constant implements
 * three methods: getAction builds the action and calls init with the device string, the item bean
 * and the parameter map; getActionName returns the action class's simple name; getActionType
 * returns the simple name of ICardAction, ISwitchAction, ILinkAction or IMarkRedAction.
 * getActionByName and getActionType scan values() in declaration order and compare names with
 * TextUtils.equals. Most constants build a new action on every call. ACTION_TOUCH_SETTING
 * re-initializes one shared instance instead.
 */
package com.huawei.audiodevicekit.detailsettings.action;

import android.text.TextUtils;

import com.huawei.audiodevicekit.detailsettings.action.base.BaseAction;
import com.huawei.audiodevicekit.detailsettings.action.base.ICardAction;
import com.huawei.audiodevicekit.detailsettings.action.base.ILinkAction;
import com.huawei.audiodevicekit.detailsettings.action.base.IMarkRedAction;
import com.huawei.audiodevicekit.detailsettings.action.base.ISwitchAction;
import com.huawei.audiodevicekit.detailsettings.action.cynoria.DualConCard;
import com.huawei.audiodevicekit.detailsettings.action.cynoria.DualConSwitch;
import com.huawei.audiodevicekit.detailsettings.action.cynoria.DualConectLinkAction;
import com.huawei.audiodevicekit.detailsettings.action.eqmode.CynoNoMode;
import com.huawei.audiodevicekit.detailsettings.action.hdcall.HdCallSwitch;
import com.huawei.audiodevicekit.detailsettings.action.hdrecord.HdRecordSwitch;
import com.huawei.audiodevicekit.detailsettings.action.headsetpickup.PickUpMode;
import com.huawei.audiodevicekit.detailsettings.action.headsetpickup.PickupSwitch;
import com.huawei.audiodevicekit.detailsettings.action.hearing.HearingAction;
import com.huawei.audiodevicekit.detailsettings.action.laboratory.LaboratoryAction;
import com.huawei.audiodevicekit.detailsettings.action.normalsettings.AboutDeviceAction;
import com.huawei.audiodevicekit.detailsettings.action.normalsettings.MoreSettingAction;
import com.huawei.audiodevicekit.detailsettings.action.normalsettings.ResetNameAction;
import com.huawei.audiodevicekit.detailsettings.action.ota.OtaCardAction;
import com.huawei.audiodevicekit.detailsettings.action.ota.OtaRedMarkAction;
import com.huawei.audiodevicekit.detailsettings.action.qualitymode.TorbeNixModeCheckAction;
import com.huawei.audiodevicekit.detailsettings.action.touchsetting.TouchSettingAction;
import com.huawei.audiodevicekit.detailsettings.action.volumedetection.VolumeDetectionAction;
import com.huawei.audiodevicekit.devicemanager.bean.ActionBean;

import java.util.Map;

public enum SettingsActionEnum {
    /**重置设备名称*/
    ACTION_RESET_NAME {
        // Each call returns a fresh ResetNameAction, so state from an earlier lookup is never
        // carried over.
        @Override
        public BaseAction getAction(String deviceBa, ActionBean itemsBean,Map<String, String> paramsMap) {
            ResetNameAction action = new ResetNameAction();
            action.init(deviceBa, itemsBean, paramsMap);
            return action;
        }

        // The returned simple name is the lookup key that getActionByName compares with
        // ActionBean.getActionName(), so renaming the class changes which bean names resolve here.
        @Override
        public String getActionName() {
            //这里设置的是类名，不要修改
            return ResetNameAction.class.getSimpleName();
        }

        // Reported as a card, so getActionType("ResetNameAction") yields "ICardAction".
        @Override
        public String getActionType() {
            return ICardAction.class.getSimpleName();
        }
    },
    /**关于设备*/
    ACTION_ABOUT_DEVICE {
        // The instance is held as BaseAction, so only BaseAction's init is needed here.
        @Override
        public BaseAction getAction(String deviceBa, ActionBean itemsBean,Map<String, String> paramsMap) {
            BaseAction action = new AboutDeviceAction();
            action.init(deviceBa, itemsBean, paramsMap);
            return action;
        }

        @Override
        public String getActionName() {
            //这里设置的是类名，不要修改
            return AboutDeviceAction.class.getSimpleName();
        }

        @Override
        public String getActionType() {
            return ICardAction.class.getSimpleName();
        }
    },
    /**更多设置*/
    ACTION_MORE_SETTING {
        @Override
        public BaseAction getAction(String deviceBa, ActionBean itemsBean,Map<String, String> paramsMap) {
            MoreSettingAction action = new MoreSettingAction();
            action.init(deviceBa, itemsBean, paramsMap);
            return action;
        }

        @Override
        public String getActionName() {
            //这里设置的是类名，不要修改
            return MoreSettingAction.class.getSimpleName();
        }

        @Override
        public String getActionType() {
            return ICardAction.class.getSimpleName();
        }
    },
    /**触控设置*/
    ACTION_TOUCH_SETTING {
        // Unlike the other constants, this does not create a new object: the shared instance from
        // getInstance is re-initialized with the latest arguments and returned, so every caller
        // shares it and each call replaces the previous device and parameters.
        @Override
        public BaseAction getAction(String deviceBa, ActionBean itemsBean,Map<String, String> paramsMap) {
            TouchSettingAction.getInstance().init(deviceBa, itemsBean, paramsMap);
            return TouchSettingAction.getInstance();
        }

        @Override
        public String getActionName() {
            //这里设置的是类名，不要修改
            return TouchSettingAction.class.getSimpleName();
        }

        @Override
        public String getActionType() {
            return ICardAction.class.getSimpleName();
        }
    },
    /**耳机固件升级*/
    ACTION_OTA_CARD {
        // Builds the firmware upgrade card; ACTION_OTA_RED_MARK wraps a separate OtaRedMarkAction
        // for the red dot.
        @Override
        public BaseAction getAction(String deviceBa, ActionBean itemsBean,Map<String, String> params) {
            OtaCardAction action = new OtaCardAction();
            action.init(deviceBa, itemsBean, params);
            return action;
        }

        @Override
        public String getActionName() {
            //这里设置的是类名，不要修改
            return OtaCardAction.class.getSimpleName();
        }

        @Override
        public String getActionType() {
            return ICardAction.class.getSimpleName();
        }
    },
    /**耳机固件升级红点*/
    ACTION_OTA_RED_MARK {
        @Override
        public BaseAction getAction(String deviceBa, ActionBean itemsBean,Map<String, String> params) {
            OtaRedMarkAction action = new OtaRedMarkAction();
            action.init(deviceBa, itemsBean, params);
            return action;
        }

        @Override
        public String getActionName() {
            //这里设置的是类名，不要修改
            return OtaRedMarkAction.class.getSimpleName();
        }

        // This is the only constant typed as IMarkRedAction.
        @Override
        public String getActionType() {
            return IMarkRedAction.class.getSimpleName();
        }
    },
    /**高清通话切换*/
    ACTION_HD_CALL_SWITCH {
        @Override
        public BaseAction getAction(String deviceBa, ActionBean itemsBean,Map<String, String> params) {
            HdCallSwitch hdCallSwitch = new HdCallSwitch();
            hdCallSwitch.init(deviceBa, itemsBean, params);
            return hdCallSwitch;
        }

        @Override
        public String getActionName() {
            //这里设置的是类名，不要修改
            return HdCallSwitch.class.getSimpleName();
        }

        // Reported as a switch, so getActionType("HdCallSwitch") yields "ISwitchAction".
        @Override
        public String getActionType() {
            return ISwitchAction.class.getSimpleName();
        }
    },
    /**高清录音切换*/
    ACTION_HD_RECORD_SWITCH {
        @Override
        public BaseAction getAction(String deviceBa, ActionBean itemsBean,Map<String, String> params) {
            HdRecordSwitch hdRecordSwitch = new HdRecordSwitch();
            hdRecordSwitch.init(deviceBa, itemsBean, params);
            return hdRecordSwitch;
        }

        @Override
        public String getActionName() {
            //这里设置的是类名，不要修改
            return HdRecordSwitch.class.getSimpleName();
        }

        @Override
        public String getActionType() {
            return ISwitchAction.class.getSimpleName();
        }
    },
    /**双连接卡片*/
    ACTION_DUAL_CON_CARD {
        @Override
        public BaseAction getAction(String deviceBa, ActionBean itemsBean,Map<String, String> params) {
            DualConCard dualConCard = new DualConCard();
            dualConCard.init(deviceBa, itemsBean, params);
            return dualConCard;
        }

        @Override
        public String getActionName() {
            //这里设置的是类名，不要修改
            return DualConCard.class.getSimpleName();
        }

        // The dual-connection feature has three constants, each with its own class and category:
        // this card, the switch below and the link action.
        @Override
        public String getActionType() {
            return ICardAction.class.getSimpleName();
        }
    },
    /**双连接开关*/
    ACTION_DUAL_CON_SWITCH {
        @Override
        public BaseAction getAction(String deviceBa, ActionBean itemsBean,Map<String, String> params) {
            DualConSwitch dualConSwitch = new DualConSwitch();
            dualConSwitch.init(deviceBa, itemsBean, params);
            return dualConSwitch;
        }

        @Override
        public String getActionName() {
            //这里设置的是类名，不要修改
            return DualConSwitch.class.getSimpleName();
        }

        @Override
        public String getActionType() {
            return ISwitchAction.class.getSimpleName();
        }
    },
    /**双连接链接*/
    ACTION_DUAL_CON_LINK {
        @Override
        public BaseAction getAction(String deviceBa, ActionBean itemsBean,Map<String, String> params) {
            BaseAction dualCon = new DualConectLinkAction();
            dualCon.init(deviceBa, itemsBean, params);
            return dualCon;
        }

        @Override
        public String getActionName() {
            //这里设置的是类名，不要修改
            return DualConectLinkAction.class.getSimpleName();
        }

        // This is the only constant typed as ILinkAction.
        @Override
        public String getActionType() {
            return ILinkAction.class.getSimpleName();
        }
    },
    /**听力*/
    ACTION_HEARING {
        @Override
        public BaseAction getAction(String deviceBa, ActionBean itemsBean,Map<String, String> params) {
            HearingAction action = new HearingAction();
            action.init(deviceBa, itemsBean, params);
            return action;
        }

        @Override
        public String getActionName() {
            //这里设置的是类名，不要修改
            return HearingAction.class.getSimpleName();
        }

        @Override
        public String getActionType() {
            return ICardAction.class.getSimpleName();
        }
    },
    /**拾音*/
    ACTION_HEADSET_PICKUP_SWITCH {
        @Override
        public BaseAction getAction(String deviceBa, ActionBean itemsBean,Map<String, String> params) {
            PickupSwitch action = new PickupSwitch();
            action.init(deviceBa, itemsBean, params);
            return action;
        }

        // Matching is case-sensitive, so "PickupSwitch" resolves here while "PickUpMode" resolves
        // to ACTION_HEADSET_PICKUP_MODE.
        @Override
        public String getActionName() {
            //这里设置的是类名，不要修改
            return PickupSwitch.class.getSimpleName();
        }

        @Override
        public String getActionType() {
            return ISwitchAction.class.getSimpleName();
        }
    },
    /**拾音控制*/
    ACTION_HEADSET_PICKUP_MODE {
        @Override
        public BaseAction getAction(String deviceBa, ActionBean itemsBean,Map<String, String> params) {
            PickUpMode pickUpMode = new PickUpMode();
            pickUpMode.init(deviceBa, itemsBean, params);
            return pickUpMode;
        }

        @Override
        public String getActionName() {
            //这里设置的是类名，不要修改
            return PickUpMode.class.getSimpleName();
        }

        // The pickup mode is typed as a card even though its sibling PickupSwitch is a switch.
        @Override
        public String getActionType() {
            return ICardAction.class.getSimpleName();
        }
    },
    /**EQ调整*/
    ACTION_HEADSET_EQ_ADJUST {
        // The constant name refers to EQ adjustment, but lookups go through the CynoNoMode class
        // name, not the constant name.
        @Override
        public BaseAction getAction(String deviceBa, ActionBean itemsBean,Map<String, String> params) {
            CynoNoMode cynoNoModeSwitch = new CynoNoMode();
            cynoNoModeSwitch.init(deviceBa, itemsBean, params);
            return cynoNoModeSwitch;
        }

        @Override
        public String getActionName() {
            //这里设置的是类名，不要修改
            return CynoNoMode.class.getSimpleName();
        }

        @Override
        public String getActionType() {
            return ICardAction.class.getSimpleName();
        }
    },
    /**实验室*/
    LABORATORY_ACTION {
        @Override
        public BaseAction getAction(String deviceBa, ActionBean itemsBean,Map<String, String> params) {
            BaseAction action = new LaboratoryAction();
            action.init(deviceBa, itemsBean, params);
            return action;
        }

        @Override
        public String getActionName() {
            //这里设置的是类名，不要修改
            return LaboratoryAction.class.getSimpleName();
        }

        @Override
        public String getActionType() {
            return ICardAction.class.getSimpleName();
        }
    },
    /**智能质量检测*/
    ACTION_SMART_MODE_CHECK {
        @Override
        public BaseAction getAction(String deviceBa, ActionBean itemsBean,Map<String, String> params) {
            TorbeNixModeCheckAction checkAction = new TorbeNixModeCheckAction();
            checkAction.init(deviceBa, itemsBean, params);
            return checkAction;
        }

        @Override
        public String getActionName() {
            //这里设置的是类名，不要修改
            return TorbeNixModeCheckAction.class.getSimpleName();
        }

        // Typed as a switch, so the check action is reported in the ISwitchAction category.
        @Override
        public String getActionType() {
            return ISwitchAction.class.getSimpleName();
        }
    },
    /**
     * Follows the same pattern as the others: a new VolumeDetectionAction per call, looked up by
     * its class name and typed as a card.
     */
    ACTION_VOLUME_DETECTION {
        @Override
        public BaseAction getAction(String deviceBa, ActionBean itemsBean, Map<String, String> params) {
            VolumeDetectionAction volumeDetectionAction = new VolumeDetectionAction();
            volumeDetectionAction.init(deviceBa,itemsBean,params);
            return volumeDetectionAction;
        }

        @Override
        public String getActionName() {
            return VolumeDetectionAction.class.getSimpleName();
        }

        @Override
        public String getActionType() {
            return ICardAction.class.getSimpleName();
        }
    };
    /**
     * Implementations create, or in one case reuse, an action and call init with the same three
     * arguments before returning it.
     */
    public abstract BaseAction getAction(String deviceBa, ActionBean itemsBean,Map<String, String> params);

    /**
     * Must be unique across constants, because both static lookups stop at the first match.
     */
    public abstract String getActionName();

    public abstract String getActionType();

    /**
     * actionBean must be non-null, since its name is read on the first comparison. For a bean
     * named "OtaCardAction", ACTION_OTA_CARD matches and a newly initialized OtaCardAction is
     * returned. If no name matches, null is returned.
     */
    public static BaseAction getActionByName(String deviceBa, ActionBean actionBean,Map<String, String> params) {
        BaseAction tileAction = null;
        SettingsActionEnum[] actionEnums = SettingsActionEnum.values();
        for (SettingsActionEnum actionEnum : actionEnums) {
            if (TextUtils.equals(actionEnum.getActionName(), actionBean.getActionName())) {
                tileAction = actionEnum.getAction(deviceBa, actionBean, params);
                return tileAction;
            }
        }
        return tileAction;
    }

    /**
     * Resolves a class name to its category string. For example, "DualConectLinkAction" gives
     * "ILinkAction", while an unknown or null name falls through and returns an empty string.
     */
    public static String getActionType(String actionStr) {
        SettingsActionEnum[] actionEnums = SettingsActionEnum.values();
        for (SettingsActionEnum actionEnum : actionEnums) {
            if (TextUtils.equals(actionStr, actionEnum.getActionName())) {
                return actionEnum.getActionType();
            }
        }
        // Callers get an empty string rather than null for unmatched names.
        return "";
    }
}
