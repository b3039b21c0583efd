package guidance.mbb;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.IntegerResult;
import com.huawei.audiodevicekit.utils.ByteArrayUtils;

import datasend.EndCallbackAdapter;
import datasend.ProtocolCommands;

/**
 * Commands and replies of the wearing guidance: the gesture support query, the wear state query
 * and the main switch query. The commands come from ProtocolCommands; replies are TLV lists whose
 * type 0x01 carries the value.
 */
public final class GuidanceMbbProtocol {
    private GuidanceMbbProtocol() {
    }

    /**
     * Asks whether the device supports the tap guidance.
     */
    public static byte[] getRequestStatusCommand() {
        return ProtocolCommands.buildQuerySmartSolvoRia();
    }

    /**
     * Asks for the wear state of both earbuds.
     */
    public static byte[] getSetStatusCommand() {
        return ProtocolCommands.buildQuerySolvoRiaState();
    }

    /**
     * Asks for the main switch state (the phone's Bluetooth main status, 0x2B/0x6A).
     */
    public static byte[] getEnableCommand() {
        return ProtocolCommands.buildQueryTypedValue();
    }

    /**
     * Reads the value of TLV 0x01 (unsigned); -1 when the reply has none.
     */
    public static IntegerResult parseSettingResponse(byte[] data) {
        IntegerResult result = new IntegerResult();
        result.setResult(-1);
        ByteArrayUtils.parseTlv(data, 2, new EndCallbackAdapter() {
            @Override
            public void onField(byte type, int length, byte[] value) {
                if (type == 0x01 && length == 1) {
                    result.setResult(value[0] & 0xFF);
                }
            }
        });
        return result;
    }

    /**
     * Whether the reply's TLV 0x01 says 1 (the earbud is worn while on USB).
     */
    public static boolean parseUsbStatus(byte[] data) {
        return parseSettingResponse(data).getResult() == 1;
    }
}
