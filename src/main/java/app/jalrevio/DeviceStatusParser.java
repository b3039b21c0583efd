/*
 * Builds the query commands for charging state and for earbud wear and in-box state, and decodes
 * the headset's TLV replies into a ChargingBean or a HeadSetInBoxBean. Each parse creates a new
 * bean and fills only fields whose TLV arrives with a one-byte length, so any other field leaves
 * the bean as constructed.
 */
package app.jalrevio;

import com.huawei.audiodevicekit.prompttone.bean.ChargingBean;
import com.huawei.audiodevicekit.prompttone.bean.HeadSetInBoxBean;
import com.huawei.audiodevicekit.utils.ByteArrayUtils;

import com.huawei.audiodevicekit.brabevia.constant.Command;

import datasend.EndCallbackAdapter;

/**
 * Parser for charging status and headset wear / in-box status.
 */
public class DeviceStatusParser {

    public static byte[] buildChargingQuery() {
        return new byte[]{};
    }

    public static byte[] buildHeadSetQuery() {
        // The query is just the service id and the get-wearing-status command id, with no TLV
        // body.
        return new byte[]{Command.SERVICE_ID_INTELLIGENT_SERVICE_BUSINESS, Command.COMMAND_ID_GET_WEARING_STATUS};
    }

    /**
     * A type-3 field reads as supported only when its byte is 1, and any other value reads as not
     * supported. A type-2 byte is stored as the state unchanged. Fields of any other type or
     * length are skipped.
     */
    private static void applyChargingFields(ChargingBean chargingBean,byte type, int length, byte[] value) {
        switch (type) {
            case 3:
                if (length == 1) {
                    chargingBean.setSupport(
                            value[0] == 1);
                }
                break;
            case 2:
                if (length == 1) {
                    chargingBean.setState(value[0]);
                }
                break;
            default:
                break;
        }
    }
    /**
     * 解析充电状态
     *
     * @param appData
     */

    public static ChargingBean parseChargingBean(byte[] appData) {
        ChargingBean chargingBean = new ChargingBean();
        ByteArrayUtils.parseTlv(appData, 2, (type, length, payloadValue) -> {

            applyChargingFields( chargingBean,  type,  length,  payloadValue);
        });
        return chargingBean;
    }

    /**
     * 解析耳机佩戴及在盒状态
     *
     * @param appData 获取耳机在盒子中的数据
     * @return
     */
    public static HeadSetInBoxBean parseHeadSetInBox(byte[] appData) {
        HeadSetInBoxBean headSetInBoxBean = new HeadSetInBoxBean();
        ByteArrayUtils.parseTlv(appData, 2, new EndCallbackAdapter() {
            @Override
            public void onField(byte type, int length, byte[] value) {
                // Every status field must be one byte long; a byte of 1 means true and any other
                // value means false.
                if (length != 1) {
                    return;
                }
                switch (type) {
                    case 1:
                        headSetInBoxBean.setLeftWear(value[0] == 1);
                        break;
                    case 2:
                        headSetInBoxBean.setRightWear(value[0] == 1);
                        break;
                    case 3:
                        headSetInBoxBean.setLeftInTheBox(value[0] == 1);
                        break;
                    case 4:
                        headSetInBoxBean.setRightInTheBox(value[0] == 1);
                        break;
                    default:
                        break;
                }
            }
        });
        return headSetInBoxBean;
    }

    /**
     * The charging tip switch: the state in type 2, at 0x2B 0xB1, where parseChargingBean reads the
     * headset's answer (CalreVelPresenter takes it at that command).
     */
    public static byte[] buildStatusRequest(int requestType) {
        // The command carries one type-2 TLV of length 1. requestType is cast to a byte, so only
        // its low 8 bits are sent.
        final byte[] query = {Command.SERVICE_ID_INTELLIGENT_SERVICE_BUSINESS, (byte) 0xB1, 0x02, 0x01, (byte) requestType};
        return query;
    }
}
