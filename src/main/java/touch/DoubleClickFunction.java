/*
 * Handles the double-click touch gesture for the current device. It names service id 1, report
 * command 32 and query command 0, and turns query replies into a ParseDataBean with left and right
 * function codes and the supported code list. Function codes map to localized labels. Query and
 * set commands go out raw through MbbCommand to the current device's address. Set results use the
 * interface's default no-op handler, so nothing re-queries after a set.
 */
package touch;

import app.bluetooth.control.MbbCommand;
import touchcommand.TouchCommands;
import lanrobex.TouchSettingUtils;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.KeyFunctionConfig;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.voiceassistant.R;
import com.huawei.audiodevicekit.voiceassistant.bean.ParseDataBean;

public class DoubleClickFunction implements TouchFunction {
    @Override
    public byte getServiceId() {
        return 1;
    }

    @Override
    public byte getReportCommandId() {
        return 32;
    }

    @Override
    public byte getQueryCommandId() {
        return 0;
    }

    @Override
    public ParseDataBean parseQueryData(byte[] data) {
        // The reply is decoded by TouchCommands; the bean's type string matches getFunctionId.
        KeyFunctionConfig config = TouchCommands.parseDoubleClick(data);
        ParseDataBean dataBean = new ParseDataBean();
        dataBean.setFunctionType("touch_double_click");
        dataBean.setLeftFunction(config.getLeft());
        dataBean.setRightFunction(config.getRight());
        // The device's supported-function bytes become a list of ints for the UI.
        dataBean.setFunctionList(TouchSettingUtils.bytesToIntList(config.getList()));
        return dataBean;
    }

    @Override
    public String getFunctionId() {
        return "touch_double_click";
    }

    @Override
    public String getFunctionName(int function) {
        String functionString;
        // Only codes 1, 2, 7 and 255 have their own label; any other code, e.g. 3, shows the
        // generic "other" text.
        switch (function) {
            case 1:
                functionString = ContextUtils.getContext().getString(R.string.fiji_touch_settings_play_pause);
                break;
            case 2:
                functionString = ContextUtils.getContext().getString(R.string.otter_touch_settings_next);
                break;
            case 7:
                functionString = ContextUtils.getContext().getString(R.string.otter_touch_settings_previous);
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
        return StringUtils.isEquals(value, "touch_double_click");
    }

    @Override
    public void queryFunction() {
        MbbCommand.getInstance().sendRaw(getCurrentDeviceMac(), TouchCommands.buildQueryDoubleClick());
    }

    @Override
    public void setFunction(int one, int second) {
        // Both codes are passed in order to the command builder and sent without waiting for a
        // reply here.
        MbbCommand.getInstance().sendRaw(getCurrentDeviceMac(), TouchCommands.buildSetDoubleClick(one, second));
    }
}
