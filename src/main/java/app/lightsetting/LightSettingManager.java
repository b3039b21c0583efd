/*
 * Reads and writes the call and media light switches on a headset by sending raw commands through
 * MbbCommand with a timeout of 3000. The reply is parsed into a LightSettingConfigBean and passed
 * to the caller's listener. Both requests share one reply parser, so a set reply is read for the
 * same fields as a query reply. getInstance returns a new object holding no state on every call.
 */
package app.lightsetting;

import com.huawei.audiodevicekit.brabevia.layer.data.entity.IResultListener;
import com.huawei.audiodevicekit.brabevia.layer.data.entity.IRspListener;
import com.huawei.audiodevicekit.lightsetting.bean.LightSettingConfigBean;
import com.huawei.audiodevicekit.utils.ByteArrayUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.bluetooth.control.MbbCommand;

import datasend.EndCallbackAdapter;

public class LightSettingManager {

    private static final String TAG = "";

    public static LightSettingManager getInstance() {
        return new LightSettingManager();
    }


    /**
     * 解析灯光设置配置的响应
     *
     * @param data params
     * @return LightSettingConfigBean
     */
    private LightSettingConfigBean parseLightSettingConfig(byte[] data) {
        LightSettingConfigBean lightSettingConfigBean = new LightSettingConfigBean();
        ByteArrayUtils.parseTlv(data, 2, new EndCallbackAdapter() {
            @Override
            public void onField(byte type, int len, byte[] value) {
                // A type-1 field of exactly 4 bytes carries the two switches in bytes 1 and 3,
                // where 0 means the light is on; bytes 0 and 2 are not read.
                if (type == 1 && len == 4) {
                    lightSettingConfigBean.setCallOpen(value[1] == 0);
                    lightSettingConfigBean.setMediaOpen(value[3] == 0);
                }
                // A type-3 field reports success when its first byte is 0, and failure for any
                // other value.
                if (type == 3) {
                    lightSettingConfigBean.setSuccess(value[0] == 0);
                }
            }
        });
        return lightSettingConfigBean;
    }

    /**
     * 构造查询灯光设置配置的指令
     *
     * @return byte[]
     */
    private byte[] buildQueryPayload() {
        return new byte[]{(byte) 0x2B, (byte) 0xAE};
    }

    private byte[] buildSetPayload(byte resultBit, byte lightBit) {
        // The set command is one type-2 TLV of four bytes: 0x00 then the call bit, 0x01 then the
        // media bit. These are the same byte positions the parser reads from a type-1 reply.
        byte[] appLevelPayload = new byte[]{
                (byte) 0x2B, (byte) 0xAE,
                (byte) 0x02,               // TLV类型
                (byte) 0x04,               // 长度4
                (byte) 0x00,
                resultBit,                 // 通话: 0开灯/1关灯
                (byte) 0x01,
                lightBit                   // 音乐: 0开灯/1关灯
        };
        return appLevelPayload;
    }
    /**
     * 查询灯光设置配置
     *
     * @param address
     * @param listener
     */
    public void getLightSettingConfig(String address, IRspListener<LightSettingConfigBean> listener) {
        MbbCommand.getInstance().sendCommandInternal(address, buildQueryPayload(), 3000,
                new IResultListener() {
                    @Override
                    public void onFailed(int errCode) {
                        LogUtils.d(TAG, "getLightSettingConfig errorCode:" + errCode);
                        // Failures are logged and passed on with the same error code; only
                        // successful replies are parsed before reaching the listener.
                        listener.onFailed(errCode);
                    }

                    @Override
                    public void onSuccess(byte[] resp) {
                        LightSettingConfigBean result = parseLightSettingConfig(resp);
                        listener.onSuccess(result);
                    }
                });
    }

    /**
     * 设置灯光设置配置
     *
     * @param resultBit
     * @param lightBit
     * @param address
     * @param listener
     */
    public void setLightSettingConfig(String address, byte resultBit, byte lightBit,
                                      IRspListener<LightSettingConfigBean> listener) {
        MbbCommand.getInstance().sendCommandInternal(address, buildSetPayload(resultBit, lightBit),
                3000, new IResultListener() {
                    @Override
                    public void onFailed(int errorCode) {
                        LogUtils.d(TAG, "setLightSettingConfig errorCode:" + errorCode);
                        listener.onFailed(errorCode);
                    }

                    @Override
                    public void onSuccess(byte[] resp) {
                        // The reply to a set is parsed like a query reply, so the listener sees
                        // the success flag from a type-3 field. It also sees the switch states if
                        // a type-1 field comes back.
                        LightSettingConfigBean result = parseLightSettingConfig(resp);
                        listener.onSuccess(result);

                    }
                });
    }
}
