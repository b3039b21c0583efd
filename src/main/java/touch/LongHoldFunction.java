/*
 * Handles the long-hold touch gesture on service 43, with query command 22 and report command 23.
 * It shares its service id with the light long-hold handler, and only the command ids tell the two
 * apart. Query replies fill a ParseDataBean with left and right functions, per-side sub-modes and
 * the supported code list. A successful set report triggers a re-query. Codes map to localized
 * labels, and commands go out raw through MbbCommand to the current device.
 */
package touch;

import app.bluetooth.control.MbbCommand;
import touchcommand.LongHoldConfig;
import touchcommand.TouchCommands;
import lanrobex.TouchSettingUtils;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.EarSideResult;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.voiceassistant.R;
import com.huawei.audiodevicekit.voiceassistant.bean.ParseDataBean;

public class LongHoldFunction implements TouchFunction {
    @Override
    public byte getServiceId() {
        return 43;
    }

    @Override
    public byte getReportCommandId() {
        return 23;
    }

    @Override
    public byte getQueryCommandId() {
        return 22;
    }

    @Override
    public void handleReportData(byte[] result) {
        // A failed set is only logged; the next query is what updates the state shown.
        EarSideResult data = TouchCommands.parseSetResult(result);
        LogUtils.i("LongFunctionListener", "setResult:%s", data.isOk());
        if (data.isOk()) {
            queryFunction();
        }
    }

    @Override
    public ParseDataBean parseQueryData(byte[] data) {
        LongHoldConfig config = TouchCommands.parseLongHold(data);
        ParseDataBean dataBean = new ParseDataBean();
        dataBean.setFunctionType("touch_long_hold");
        dataBean.setLeftFunction(config.getLeft());
        dataBean.setRightFunction(config.getRight());
        // Sub-modes are carried only by this gesture's bean, next to the function codes.
        dataBean.setLeftSubMode(config.getLeftSubMode());
        dataBean.setRightSubMode(config.getRightSubMode());

        // The device's supported-function bytes become a list of ints for the UI.
        dataBean.setFunctionList(TouchSettingUtils.bytesToIntList(config.getList()));
        return dataBean;
    }

    @Override
    public String getFunctionId() {
        return "touch_long_hold";
    }

    @Override
    public String getFunctionName(int function) {
        String functionString;
        // Same labels as light long-hold, plus code 20; e.g. code 20 shows the sports broadcast
        // label, and unknown codes show the generic "other" text.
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
            case 20:
                functionString = ContextUtils.getContext().getString(R.string.sports_broadcast);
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
        return StringUtils.isEquals(value, "touch_long_hold");
    }

    @Override
    public void queryFunction() {
        MbbCommand.getInstance().sendRaw(getCurrentDeviceMac(), TouchCommands.buildQueryLongHold());
    }

    @Override
    public void setFunction(int one, int second) {
        // Both codes go in order to the long-hold set builder; the device's result arrives through
        // handleReportData.
        MbbCommand.getInstance().sendRaw(getCurrentDeviceMac(), TouchCommands.buildSetLongHold(one, second));
    }
}
