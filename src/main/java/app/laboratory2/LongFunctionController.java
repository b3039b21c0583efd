/*
 * Implements the long-hold touch-function contract for the current device. It maps function IDs to
 * display strings, sends set and query packets through MbbCommand to getCurrentDeviceMac(), and
 * parses replies into a ParseDataBean. When onResultReceived sees a successful set reply, it sends
 * a fresh query, so the configuration is read again after each accepted change. Command IDs and
 * the flag are fixed constants.
 */
package app.laboratory2;

import app.bluetooth.control.MbbCommand;
import app.laboratory.BluetoothPacketFactory;
import app.laboratory3.LaboratoryAssistantUtils;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.EarSideResult;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.KeyFunctionConfig;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.laboratory.R;
import com.huawei.audiodevicekit.laboratory.bean.ParseDataBean;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

public class LongFunctionController implements LongFunctionContract {

    @Override
    public String getFunctionName(int functionId) {
        String functionName;
        // IDs 0, 3, 10, 15, 20 and 255 have their own string resources. Any other ID falls to the
        // generic other-function string; for example, 7 returns that string.
        switch (functionId) {
            case 15:
                functionName = ContextUtils.getContext().getString(R.string.short_audio);
                break;
            case 0: // 语音助手
                functionName = ContextUtils.getContext().getString(R.string.m1_touch_settings_pressed_voice_assistant);
                break;
            case 20:
                functionName = ContextUtils.getContext().getString(R.string.sports_broadcast);
                break;
            case 10://ANC
                functionName = ContextUtils.getContext().getString(R.string.m1_touch_settings_pressed_anc);
                break;
            case 3:
                functionName = ContextUtils.getContext().getString(R.string.hero_noise_on_off);
                break;
            case 255:
                functionName = ContextUtils.getContext().getString(R.string.fiji_touch_settings_no_function);
                break;
            default:
                functionName = ContextUtils.getContext().getString(R.string.short_audio_dialog_content_other);
                break;
        }
        return functionName;
    }

    @Override
    public boolean isLongHoldFunction(String functionType) {
        // Exact match against the same touch_long_hold key that getFunctionType returns and
        // parseData stamps on its results.
        return StringUtils.isEquals(functionType, "touch_long_hold");
    }

    @Override
    public byte getSetCommandId() {
        return 23;
    }

    @Override
    public void setLongFunction(int setCommandId, int functionId) {
        // The setCommandId argument goes straight to the packet builder rather than coming from
        // getSetCommandId, so the caller chooses the ID.
        MbbCommand.getInstance().sendRaw(getCurrentDeviceMac(), BluetoothPacketFactory.buildSetCommand(setCommandId, functionId));
    }

    @Override
    public void onResultReceived(byte[] value) {
        // Only a successful status causes a re-query; a failed set is logged and goes no further.
        EarSideResult setResult = BluetoothPacketFactory.parseStatusResponse(value);
        LogUtils.i("LongFunctionListener", "setResult:%s", setResult.isOk());
        if(setResult.isOk()){
            sendQuery();
        }
    }

    @Override
    public byte getQueryCommandId() {
        return 22;
    }

    @Override
    public ParseDataBean parseData(byte[] data) {
        // Left and right functions are copied straight from the parsed config; the function list
        // bytes are converted to ints by LaboratoryAssistantUtils.
        KeyFunctionConfig config = BluetoothPacketFactory.parseInfoResponse(data);
        ParseDataBean parseDataBean = new ParseDataBean();
        parseDataBean.setFunctionType("touch_long_hold");
        parseDataBean.setLeftFunction(config.getLeft());
        parseDataBean.setRightFunction(config.getRight());
        parseDataBean.setFunctionList(LaboratoryAssistantUtils.byteArrayToIntList(config.getList()));
        return parseDataBean;
    }

    @Override
    public String getFunctionType() {
        return "touch_long_hold";
    }

    @Override
    public void sendQuery() {
        MbbCommand.getInstance().sendRaw(getCurrentDeviceMac(), BluetoothPacketFactory.buildQueryCommand());
    }

    @Override
    public byte getCommandFlag() {
        return 43;
    }
}
