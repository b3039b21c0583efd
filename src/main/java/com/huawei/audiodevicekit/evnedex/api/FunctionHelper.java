/*
 * Turns touch-setting replies from a FunctionRepositoryImpl into display strings and reports them
 * through the inherited TouchSettingListener. getMbbFunction sends raw command bytes, registering
 * for notifications under TAG when asked, and the repository answers through onFunctionChanged or
 * onFunctionData. onFunctionChanged maps a command id and value to a string resource name;
 * onFunctionData decodes a light-hold slot from ChannelSettingsB. getTouchFunction skips the
 * device and reports a fixed description. Results are dropped when the text is empty or no
 * listener is set, and release unregisters the same TAG that getMbbFunction registers.
 */
package com.huawei.audiodevicekit.evnedex.api;

import android.text.TextUtils;

import evnedex.repository.FunctionRepository;
import evnedex.repository.FunctionRepositoryImpl;
import lanrobex.TouchSettingUtils;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.ChannelSettingsB;
import com.huawei.audiodevicekit.evnedex.R;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ResourceUtils2;

import java.util.Arrays;
import java.util.List;

public class FunctionHelper extends IBaseTouchHelper {
    public static final int FUNC_TYPE_THREE = 3;
    public static final int LIGHT_HOLD_NOISE_CONTROL = 0X06;
    public static final int ALL_FUNC_TYPE_ZERO = 0;
    public static final int CALL_FUNC_TYPE_ONE = 1;
    public static final int REJECT_FUNC_TYPE_TWO = 2;

    public static final byte NOISE_COMMAND_ID = 0X19;
    private static final String TAG = "FunctionHelper";

    /**
     * Created in the constructor; its listener is the only path by which device replies reach the
     * callback.
     */
    private FunctionRepositoryImpl functionRepository;

    /**
     * Constructor
     *
     * @param touchType fun type
     */
    public FunctionHelper(int touchType) {
        // Only onFunctionData and onFunctionChanged act; the other callbacks are empty.
        functionRepository = new FunctionRepositoryImpl(new FunctionRepository.FunctionListener() {
            @Override
            public void onFunctionStatus(int status, boolean isGreen) {

            }

            @Override
            public void onFunctionData(ChannelSettingsB channelSettings) {
                parseLightHold(channelSettings);
            }

            @Override
            public void onFunctionReset() {

            }

            @Override
            public void onFunctionChanged(int left_value, boolean channel, boolean one, String tovKey) {
                LogUtils.d(TAG, "onGetFunctionResult:" + left_value +"===" + channel + "===" + touchType);
                // The one flag fills getResultText's isLeft parameter, which that method does not
                // read. The constructor's touchType affects only touch_slide.
                String text = getResultText(tovKey, one, left_value, touchType);
                String resultText = ResourceUtils2.getString2(text);
                // channel picks the ear side in callbackResult: true reports side 0, false reports
                // side 1.
                callbackResult(tovKey, channel, resultText, left_value);
            }

            @Override
            public void onDoubleClickSupport(boolean isSupport) {

            }

            @Override
            public void onSlideStatus(boolean isOpen) {

            }

            @Override
            public void onGestureName(String gestureName) {

            }

            @Override
            public void onGestureOptions(String gesture, List<Integer> options) {

            }
        });
    }

    /**
     * isLeft true gives ear side 0 and false gives 1. An empty text, meaning no mapping was found,
     * or a null callback means nothing is reported.
     */
    private void callbackResult(String commandId, boolean isLeft, String resultText, int value) {
        LogUtils.d(TAG, "type:" + commandId + ",isLeft:" + isLeft + ",resultText:" + resultText);
        int earSide = isLeft ? 0 : 1;
        if (!TextUtils.isEmpty(resultText)) {
            if (null != mITouchSettingCallback) {
                mITouchSettingCallback.onResult(commandId, earSide, resultText, value);
            }
        }

    }

    /**
     * Returns a string resource name, not display text; onFunctionChanged resolves it through
     * ResourceUtils2. Multiple-click and volume-adjust map to fixed names, the listed click, hold,
     * pinch and slide ids get the name from TouchSettingUtils using the value, and unknown ids
     * give an empty name.
     */
    private String getResultText(String commandId, boolean isLeft, int left_value, int touchType) {
        String text;
        switch (commandId) {
            case "touch_double_click":
                text = TouchSettingUtils.getGestureTextKey(left_value);
                break;
            case "touch_triple_click":
                text = TouchSettingUtils.getNextPreviousKey(left_value);
                break;
            case "touch_multiple_click":
                text = "fiji_touch_settings_no_function";
                break;
            case "volume_adjust":
                text = "gesture_guidance_adjust_volume";
                break;
            case "touch_long_hold":
                text = TouchSettingUtils.getLeftStateKey(left_value);
                break;
            case "touch_pinch":
                text = TouchSettingUtils.getPressStateKey(left_value);
                break;
            case "touch_slide":
                text = TouchSettingUtils.getSlideStateKey(left_value, touchType);
                break;
            default:
                text = "";
                break;

        }
        return text;
    }

    /**
     * Builds the display text directly from resources: value 255 gives the no-function string, and
     * any other value gives the slot's fixed function string. The result is always reported with
     * ear side 0. Example: touch_light_hold_three with value 3 reports the
     * otter_touch_settings_previous text, and with 255 the no-function text.
     */
    private void initNemoLightHoldResult(String commandId, int value) {
        String text;
        switch (commandId) {
            case "touch_light_hold_one":
                if (value == 255) {
                    text = ContextUtils.getContext().getResources().getString(R.string.fiji_touch_settings_no_function);
                } else {
                    text =ContextUtils.getContext().getResources().getString(R.string.fiji_touch_settings_play_pause);
                }
                break;
            case "touch_light_hold_two":
                if (value == 255) {
                    text = ContextUtils.getContext().getResources().getString(R.string.fiji_touch_settings_no_function);
                } else {
                    text = ContextUtils.getContext().getResources().getString(R.string.otter_touch_settings_next);
                }
                break;
            case "touch_light_hold_three":
                if (value == 255) {
                    text = ContextUtils.getContext().getResources().getString(R.string.fiji_touch_settings_no_function);
                } else {
                    text = ContextUtils.getContext().getResources().getString(R.string.otter_touch_settings_previous);
                }
                break;
            default:
                text = "";
                break;
        }
        if (!TextUtils.isEmpty(text)) {
            if (null != mITouchSettingCallback) {
                mITouchSettingCallback.onResult(commandId, 0, text, value);
            }
        }

    }

    /**
     * The right value selects the slot (0, 1, 2 map to light-hold one, two, three) and the left
     * level carries the function value; any other right value is ignored. Example: right 1 with
     * left level 255 reports touch_light_hold_two as no function with value 255.
     */
    private void parseLightHold(ChannelSettingsB channelSettingsB) {
        if (channelSettingsB == null) {
            return;
        }
        String commandId = "";
        int value = channelSettingsB.getRightValue();
        switch (value) {
            case 0:
                commandId = "touch_light_hold_one";
                break;
            case 1:
                commandId = "touch_light_hold_two";
                break;
            case 2:
                commandId = "touch_light_hold_three";
                break;
            default:
                return;
        }
        int resultValue = channelSettingsB.getLeftLevel();
        initNemoLightHoldResult(commandId, resultValue);
    }

    @Override
    public void getMbbFunction(String type, byte[] appData, boolean response, boolean notify) {
        LogUtils.d(TAG, "getMbbFunction:" + type + ",appData:" + Arrays.toString(appData));
        if (notify) {
            // Registration is keyed by TAG, the same key release() unregisters.
            functionRepository.registerNotify(TAG);
        }

        functionRepository.sendCommand(appData, notify, response);
    }

    @Override
    public void getTouchFunction(String type) {
        // Fixed description keys with no device round trip. The result is reported as ear side 0
        // with value -1 because no device value exists here.
        String cmdText = "";
        switch (type) {
            case "touch_slide":
                cmdText = "base_touch_settings_slide_up_down_description";
                break;
            case "touch_light_hold_one":
                cmdText = "roc_double_click_description2";
                break;
            case "touch_light_hold_two":
                cmdText = "otter_touch_settings_next";
                break;
            case "touch_light_hold_three":
                cmdText = "otter_touch_settings_previous";
                break;
            default:
                break;
        }
        String resultText = ResourceUtils2.getString2(cmdText);
        callbackResult(type, true, resultText, -1);
    }

    @Override
    public void release() {
        functionRepository.unregisterNotify(TAG);
    }
}
