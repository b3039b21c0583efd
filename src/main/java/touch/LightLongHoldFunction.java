/*
 * Handles the light long-hold touch gesture on service 43, with report command -109 (0x93
 * unsigned) and query command -110 (0x92). Query replies are decoded into left and right levels in
 * a ParseDataBean. A set result that reports success triggers a fresh query, so the shown state
 * follows the device. Function codes map to localized labels. Commands are sent raw through
 * MbbCommand to the current device.
 */
package touch;

import app.bluetooth.control.MbbCommand;
import touchcommand.TouchCommands;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.ChannelSettingsB;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.EarSideResult;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.voiceassistant.R;
import com.huawei.audiodevicekit.voiceassistant.bean.ParseDataBean;

public class LightLongHoldFunction implements TouchFunction {
    @Override
    public byte getServiceId() {
        return 43;
    }

    @Override
    public byte getReportCommandId() {
        return -109;
    }

    @Override
    public byte getQueryCommandId() {
        return -110;
    }

    @Override
    public void handleReportData(byte[] result) {
        // Runs when a report arrives for this gesture; a failed set is only logged and leaves the
        // last queried state in place.
        EarSideResult data = TouchCommands.parseSetResult(result);
        LogUtils.i("LongHoldFunctionListener", "setResult:%s", data.isOk());
        if (data.isOk()) {
            // Re-query so the bean built from the next reply reflects what the device accepted.
            queryFunction();
        }
    }

    @Override
    public ParseDataBean parseQueryData(byte[] data) {
        ChannelSettingsB config = TouchCommands.parseLightLongHold(data);
        ParseDataBean dataBean = new ParseDataBean();
        dataBean.setFunctionType("light_long_hold_touch");
        // Uses level getters and, unlike the double-click and long-hold handlers, sets no
        // supported-function list.
        dataBean.setLeftFunction(config.getLeftLevel());
        dataBean.setRightFunction(config.getRightLevel());
        return dataBean;
    }

    @Override
    public String getFunctionId() {
        return "light_long_hold_touch";
    }

    @Override
    public String getFunctionName(int function) {
        String functionString;
        // Codes 0, 3, 10, 15, 18, 19 and 255 have labels; others show the generic "other" text.
        switch (function) {
            case 3:
                functionString = ContextUtils.getContext().getString(R.string.hero_noise_on_off);
                break;
            case 0:
                functionString = ContextUtils.getContext().getString(R.string.m1_touch_settings_pressed_voice_assistant);
                break;
            case 10:
                functionString = ContextUtils.getContext().getString(R.string.m1_touch_settings_pressed_anc);
                break;
            case 19:
                functionString = ContextUtils.getContext().getString(R.string.ulc_touch_settings_press_decrease_volume);
                break;
            case 18:
                functionString = ContextUtils.getContext().getString(R.string.ulc_touch_settings_press_increase_volume);
                break;
            case 15:
                functionString = ContextUtils.getContext().getString(R.string.short_audio);
                break;
            case 255:
                functionString = ContextUtils.getContext().getString(R.string.fiji_touch_settings_no_function);
                break;
            default:
                functionString = ContextUtils.getContext().getString(R.string.short_audio_dialog_content_other);
                break;
        }
        return functionString;
    }

    @Override
    public boolean isSupportType(String value) {
        // Accepts exactly the id returned by getFunctionId.
        return StringUtils.isEquals(value, "light_long_hold_touch");
    }

    @Override
    public void queryFunction() {
        MbbCommand.getInstance().sendRaw(getCurrentDeviceMac(), TouchCommands.buildQueryLightLongHold());
    }

    @Override
    public void setFunction(int one, int second) {
        // Both codes go in order to the light long-hold set builder; success is seen later in
        // handleReportData.
        MbbCommand.getInstance().sendRaw(getCurrentDeviceMac(), TouchCommands.buildSetLightLongHold(one, second));
    }
}
