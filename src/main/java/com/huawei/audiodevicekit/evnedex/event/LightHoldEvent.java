/*
 * Handles query replies for the light long-hold gesture settings (command set 43, id -109) and
 * sends analytics dots. getEventResult parses each reply into a ChannelSettingsB and passes it to
 * the listener. handlerBigData then routes it by leftValue (1 or 2) and rightValue into one of
 * five cached slots, sending an enter dot the first time a slot is filled. setLeaveReportData
 * takes an eight-byte array and, through lightHoldBigData, sends the leave dot for the slot chosen
 * by bytes 4 and 7, provided that slot was filled. Only a rightValue of 3 updates the left and
 * right functions shown by the listener.
 */
package com.huawei.audiodevicekit.evnedex.event;

import evnedex.repository.FunctionRepository;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.ChannelSettingsB;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import datasend.ProtocolCommands;

/**
 * 轻点长按对应的事件
 *
 */
public class LightHoldEvent implements StatusEvent {
    /**
     * Byte 7 of the leave array selects the group: 1 for the callingPressPinch slots and 2 for the
     * noCalling slots, matching leftValue in handlerBigData.
     */
    private static final int PRESS_PINCH_VALUE_INDEXES = 7;
    /**
     * Byte 4 selects the slot within the group (0 for One, 1 for Two, 2 for Three), matching
     * rightValue in setInCallFunction and setRejectFunction.
     */
    private static final int PRESS_PINCH_KEY_INDEXES = 4;
    /**
     * Leave data of any other length is ignored, which also keeps the reads at indexes 4 and 7 in
     * range.
     */
    private static final int APPDATA_LENGTH = 8;
    private static final String TAG = "LightHoldEvent";

    /**
     * Each slot holds the last level seen for one leftValue/rightValue pair, or -1 until a reply
     * fills it. A slot still at -1 sends no leave dot.
     */
    private int noCallingPressPinchThree = -1;
    private int noCallingPressPinchTwo = -1;
    private int noCallingPressPinchOne = -1;
    private int callingPressPinchTwo = -1;
    private int callingPressPinchOne = -1;

    private void lightHoldBigData(byte[] appData) {
        if (appData.length != APPDATA_LENGTH) {
            return;
        }

        // For example, appData[4] == 0 and appData[7] == 1 select callingPressPinchOne, which is
        // reported with the 255 code if its level is 255.
        if (callingPressPinchOne != -1 && appData[PRESS_PINCH_KEY_INDEXES] == 0
                && appData[PRESS_PINCH_VALUE_INDEXES] == 1) {
            setLeaveDataMap(callingPressPinchOne, "06212000", "06212255");
        }

        if (callingPressPinchTwo != -1 && appData[PRESS_PINCH_KEY_INDEXES] == 1
                && appData[PRESS_PINCH_VALUE_INDEXES] == 1) {
            setLeaveDataMap(callingPressPinchTwo, "06213001", "06213255");
        }

        if (noCallingPressPinchOne != -1 && appData[PRESS_PINCH_KEY_INDEXES] == 0
                && appData[PRESS_PINCH_VALUE_INDEXES] == 2) {
            setLeaveDataMap(noCallingPressPinchOne, "06214002", "06214255");
        }

        if (noCallingPressPinchTwo != -1 && appData[PRESS_PINCH_KEY_INDEXES] == 1
                && appData[PRESS_PINCH_VALUE_INDEXES] == 2) {
            setLeaveDataMap(noCallingPressPinchTwo, "06215004", "06215255");
        }

        if (noCallingPressPinchThree != -1 && appData[PRESS_PINCH_KEY_INDEXES] == 2
                && appData[PRESS_PINCH_VALUE_INDEXES] == 2) {
            setLeaveDataMap(noCallingPressPinchThree, "06216003", "06216255");
        }
    }

    /**
     * A leftValue of 1 routes to the calling slots and 2 to the noCalling slots. Any other value
     * fills no slot and sends no dot.
     */
    private void handlerBigData(ChannelSettingsB channelSettingsB) {
        switch (channelSettingsB.getLeftValue()) {
            case 1:
                setInCallFunction(channelSettingsB);
                break;
            case 2:
                setRejectFunction(channelSettingsB);
                break;
            default:
                break;
        }
    }

    private void setInCallFunction(ChannelSettingsB channelSettingsB) {
        switch (channelSettingsB.getRightValue()) {
            case 0:
                // The enter dot is sent only by the reply that first fills this slot. Later
                // replies just overwrite the level.
                if (callingPressPinchOne == -1) {
                    setEntryBigDataFirst(channelSettingsB.getLeftLevel(), "06112000",
                        "06112255");
                }
                callingPressPinchOne = channelSettingsB.getLeftLevel();
                break;
            case 1:
                if (callingPressPinchTwo == -1) {
                    setEntryBigDataFirst(channelSettingsB.getLeftLevel(), "06113001",
                        "06113255");
                }
                callingPressPinchTwo = channelSettingsB.getLeftLevel();
                break;
            default:
                LogUtils.d(TAG, "upDataViewState type:" + channelSettingsB.getRightValue());
                break;
        }
    }

    private void setRejectFunction(ChannelSettingsB channelSettingsB) {
        switch (channelSettingsB.getRightValue()) {
            case 0:
                if (noCallingPressPinchOne == -1) {
                    setEntryBigDataFirst(channelSettingsB.getLeftLevel(), "06114002",
                        "06114255");
                }
                noCallingPressPinchOne = channelSettingsB.getLeftLevel();
                break;
            case 1:
                if (noCallingPressPinchTwo == -1) {
                    setEntryBigDataFirst(channelSettingsB.getLeftLevel(), "06115004",
                        "06115255");
                }
                noCallingPressPinchTwo = channelSettingsB.getLeftLevel();
                break;
            // Only the noCalling group has a third slot, selected by a rightValue of 2.
            case 2:
                if (noCallingPressPinchThree == -1) {
                    setEntryBigDataFirst(channelSettingsB.getLeftLevel(), "06116003",
                        "06116255");
                }
                noCallingPressPinchThree = channelSettingsB.getLeftLevel();
                break;
            default:
                LogUtils.d(TAG, "upDataViewState type:" + channelSettingsB.getRightValue());
                break;
        }
    }

    /**
     * A level of 255 selects the second code, and every other level selects the first.
     */
    private void setEntryBigDataFirst(int value, String dataCodeType, String dataType) {
        BiReportUtils.dotting("oper_key",
                value == 255 ? dataType : dataCodeType);
    }

    /**
     * Makes the same 255 choice as setEntryBigDataFirst, but is used for leave dots.
     */
    private void setLeaveDataMap(int value, String dataCodeType, String dataType) {
        BiReportUtils.dotting("oper_key",
                value == 255 ? dataType : dataCodeType);
    }

    /**
     * 设置事件的结果
     *
     * @param listener 设置事件的监听
     * @param data 事件最终返回的byte[]
     * @param byte0 左耳的功能值
     * @param byte1 右耳的功能值
     * @param isTrueTouch 是否为真触
     */
    @Override
    public void setEventResult(FunctionRepository.FunctionListener listener, byte[] data, int byte0, int byte1,
        boolean isTrueTouch) {
    }

    /**
     * 获取本事件的数据
     *
     * @param listener 设置事件的监听
     * @param bytes 事件最终返回的byte[]
     * @param isLeft 透传给监听的标志
     */
    @Override
    public void getEventResult(FunctionRepository.FunctionListener listener, byte[] bytes, boolean isLeft) {
        // The listener receives the parsed settings before any dots are sent.
        ChannelSettingsB channelSettingsB = ProtocolCommands.parseBondStateResult(bytes);
        listener.onFunctionData(channelSettingsB);
        handlerBigData(channelSettingsB);

        LogUtils.d(TAG, "type:" + channelSettingsB.getRightValue() + "left:" + channelSettingsB.getLeftLevel() + ","
            + "right:" + channelSettingsB.getRightLevel());

        // Only a rightValue of 3 carries left and right levels for display. Values 0 to 2 are
        // handled as slot selectors by handlerBigData.
        if (channelSettingsB.getRightValue() == 3) {
            listener.onFunctionChanged(channelSettingsB.getLeftLevel(), true, false, "light_long_hold_touch");
            listener.onFunctionChanged(channelSettingsB.getRightLevel(), false, false, "light_long_hold_touch");
        }
    }

    /**
     * 判断是否为本事件的完成数据
     *
     * @param commandSet commandSet
     * @param commandId commandId
     * @return true返回true，否则返回false
     */
    @Override
    public boolean isSetJudge(byte commandSet, byte commandId) {
        // No set reply is matched for this event, so setEventResult is never the target.
        return false;
    }

    @Override
    public boolean isGetJudge(byte commandSet, byte commandId) {
        // -109 is the signed byte form of 0x93.
        return commandSet == 43
                && commandId == -109;
    }

    /**
     * 离开时上报打点数据
     * @param backData 返回的数据
     */
    @Override
    public void setLeaveReportData(byte[] backData) {
        // backData is used as the eight-byte selector checked by lightHoldBigData.
        lightHoldBigData(backData);
    }
}
