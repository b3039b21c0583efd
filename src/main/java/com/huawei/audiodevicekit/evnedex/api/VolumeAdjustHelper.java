/*
 * Builds the raw command bytes for the volume-adjust gesture feature and parses its replies. Every
 * built command starts with SERVICE_ID and COMMAND_ID, and the builders differ only in the bytes
 * after them. parseSwitchStatus turns a TLV reply into a SwitchStatusBean.
 */
package com.huawei.audiodevicekit.evnedex.api;

import com.huawei.audiodevicekit.evnedex.bean.SwitchStatusBean;
import com.huawei.audiodevicekit.utils.ByteArrayUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.Arrays;

import datasend.EndCallbackAdapter;

public class VolumeAdjustHelper {
    public static final byte SERVICE_ID = 0x2b;
    public static final byte COMMAND_ID = (byte) 0xb2;

    /**
     * 主题名称
     */
    public static final String VOLUMEADJUST_RESULT_NAME = "gesture_guidance_adjust_volume";

    /**
     * apng图片名称
     */
    public static final String VOLUMEADJUST_APNG_NAME = "gesture_volume_adjust.png";

    private static final String TAG = "VolumeAdjustHelper";

    public static byte[] getSwitchStayusMbbSendData() {
        byte[] data = new byte[8];
        data[0] = SERVICE_ID;
        data[1] = COMMAND_ID;
        data[2] = 0x03;
        data[3] = 0x01;
        data[4] = 0x06;
        data[5] = 0x01;
        data[6] = 0x07;
        data[7] = 0x01;
        return data;
    }
    public static byte[] getVolumeAdjustCapSendData() {
        byte[] data = new byte[4];
        data[0] = SERVICE_ID;
        data[1] = COMMAND_ID;
        data[2] = 0x03;
        data[3] = 0x01;
        return data;
    }
    public static SwitchStatusBean parseSwitchStatus(byte[] data) {
        SwitchStatusBean status = new SwitchStatusBean();
        // TLV fields are read from offset 2, past the two leading id bytes. typeId is overwritten
        // by every field, so it ends as the last field's type. Type 0x03 sets the open value, and
        // support is true only for values 0 or 1.
        ByteArrayUtils.parseTlv(data, 2, new EndCallbackAdapter() {
                    @Override
                    public void onField(byte type, int length, byte[] value) {
                        LogUtils.d(TAG, "parseSwitchStatus type = " + type + " length = " + length + " value = " + Arrays.toString(value));
                        status.setTypeId(type);
                        if (type == 0X03 && length == 0X01) {
                            status.setOpenValue(value[0]);
                            status.setSupport(value[0] == 1 || value[0] == 0);
                        }
                        if (type == 0X06 && length == 0X01) {
                            // A comma-separated decimal string in which 43 and 178 are SERVICE_ID
                            // and COMMAND_ID read unsigned. The & 0xff keeps the last byte
                            // unsigned, so byte -1 gives 43,178,4,1,255.
                            String pushBackValue_ = "43,178,4,1," + (value[0] & 0xff);
                            status.setPushBackValue(pushBackValue_);
                        }
                        if (type == 0X07 && length == 0X01) {
                            String pushFrontStatusValue_ = "43,178,5,1," + (value[0] & 0xff);
                            status.setPushFrontValue(pushFrontStatusValue_);
                        }
                    }
                }
        );
        return status;
    }


    /**
     * Five bytes: the two ids, two fixed bytes, then 1 to enable or 0 to disable.
     */
    public static byte[] setSwitchStatusMbbSendData(boolean enabledExecutable) {
        byte[] data = new byte[5];
        int index = 0;
        data[index++] = VolumeAdjustHelper.SERVICE_ID;
        data[index++] = VolumeAdjustHelper.COMMAND_ID;
        data[index++] = 0x02;
        data[index++] = 0x01;
        data[index++] = (byte) (enabledExecutable ? 0x01 : 0x00);
        return data;
    }

}
