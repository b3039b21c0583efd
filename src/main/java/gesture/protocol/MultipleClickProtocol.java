/*
 * Builds, sends and parses the device commands that read and set the multiple-click function of
 * the left and right sides. Every request starts with the same fixed five-byte header, optionally
 * followed by tag-length-value fields, and is sent through MbbCommand with a timeout argument of
 * 3000. Replies are parsed as TLV starting at offset 2 by ByteArrayUtils.parseTlv, with each field
 * routed by tag into a result object. ResultAdapter forwards transport failures to the caller's
 * listener. Each anonymous subclass's onSuccess turns the reply bytes into a typed result.
 */
package gesture.protocol;

import com.huawei.audiodevicekit.brabevia.layer.data.entity.IResultListener;
import com.huawei.audiodevicekit.brabevia.layer.data.entity.IRspListener;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.EarSideResult;
import com.huawei.audiodevicekit.minedex.bean.MultipleClickFunction;
import com.huawei.audiodevicekit.utils.ByteArrayUtils;

import app.bluetooth.control.MbbCommand;

import datasend.EndCallbackAdapter;

public class MultipleClickProtocol {

    /**
     * The parsed function goes to the callback even when no field matched, in which case it
     * carries only the defaults of a fresh MultipleClickFunction.
     */
    public static void requestFunction(String address, boolean includeCaps, final IRspListener<MultipleClickFunction> callback) {
        MbbCommand.getInstance().sendCommandInternal(address, buildQueryPayload(includeCaps), 3000, new ResultAdapter<MultipleClickFunction>(callback) {
            @Override
            public void onSuccess(byte[] payload) {
                MultipleClickFunction function = parseFunction(payload);
                if (listener != null) {
                    listener.onSuccess(function);
                }
            }
        });
    }


    public static byte[] buildQueryPayload(boolean includeCaps) {
        // Command header; TLV fields are appended after it
        byte[] payload = new byte[]{0x2B, (byte) 0xB4, 0x01, 0x01, 0x14};
        // With includeCaps the payload grows from 5 to 7 bytes by appending a two-byte tag-4
        // field.
        if (includeCaps) {
            byte[] capTlv = new byte[]{0x04, 0x00};
            payload = ByteArrayUtils.concat(payload, capTlv);
        }
        return payload;
    }

    /**
     * Tags 2 and 3 carry one-byte left and right values, read unsigned so a byte 0xFF becomes 255,
     * not -1. Tag 4 with any nonzero length stores the raw value array. Other tags, and fields
     * whose length does not fit, are ignored and leave the defaults in place.
     */
    private static void parseFunctionField(byte tag, int len, byte[] val, MultipleClickFunction data) {

        switch (tag) {
            case 2:
                if (len == 1 && val.length > 0) {
                    data.setLeft(val[0] & 0xFF);
                }
                break;
            case 3:
                if (len == 1 && val.length > 0) {
                    data.setRight(val[0] & 0xFF);
                }
                break;
            case 4:
                if (len != 0 && val.length > 0) {
                    data.setList(val);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only a tag-4 field of length 1 sets the result code, read unsigned; any other field is
     * skipped.
     */
    private static void parseFunctionAck(byte tag, int len, byte[] val, EarSideResult data) {
        switch (tag) {
            case 4:
                if (len == 1) {
                    data.setResult(val[0] & 0xFF);
                }
                break;
            default:
                break;
        }
    }

    public static MultipleClickFunction parseFunction(byte[] payload) {
        final MultipleClickFunction data = new MultipleClickFunction();
        // Offset 2 skips the first two reply bytes before TLV fields are read; only onField is
        // overridden to collect them.
        ByteArrayUtils.parseTlv(payload, 2, new EndCallbackAdapter() {
            @Override
            public void onField(byte tag, int len, byte[] val) {
                MultipleClickProtocol.parseFunctionField(tag, len, val, data);
            }
        });
        return data;
    }

    private static EarSideResult parseAck(byte[] payload) {
        final EarSideResult data = new EarSideResult();
        ByteArrayUtils.parseTlv(payload, 2, new EndCallbackAdapter() {
            @Override
            public void onField(byte tag, int len, byte[] val) {
                MultipleClickProtocol.parseFunctionAck(tag, len, val, data);
            }
        });
        return data;
    }

    /**
     * A reply whose ack is ok goes to onSuccess; otherwise its result code goes to onFailed. The
     * listener therefore receives both device rejections and transport failures through onFailed.
     */
    public static void setMultipleClick(String address, Byte left, Byte right, final IRspListener<EarSideResult> callback) {
        MbbCommand.getInstance().sendCommandInternal(address, buildSetPayload(left, right), 3000, new ResultAdapter<EarSideResult>(callback) {
            @Override
            public void onSuccess(byte[] payload) {
                EarSideResult ack = parseAck(payload);
                if (listener == null) {
                    return;
                }
                if (ack.isOk()) {
                    listener.onSuccess(ack);
                } else {
                    listener.onFailed(ack.getResult());
                }
            }
        });
    }

    /**
     * A null side is left out. For example, left 5 and right 6 give 5 + 3 + 3 = 11 bytes, while
     * both null give only the 5-byte header.
     */
    public static byte[] buildSetPayload(Byte left, Byte right) {
        byte[] payload = new byte[]{0x2B, (byte) 0xB4, 0x01, 0x01, 0x14};
        if (left != null) {
            byte[] tlv = new byte[]{0x02, 0x01, left};
            payload = ByteArrayUtils.concat(payload, tlv);
        }
        if (right != null) {
            byte[] tlv = new byte[]{0x03, 0x01, right};
            payload = ByteArrayUtils.concat(payload, tlv);
        }
        return payload;
    }


    /**
     * Holds the caller's listener, which may be null, and forwards failure codes to it; subclasses
     * supply onSuccess.
     */
    private static abstract class ResultAdapter<T> implements IResultListener {
        protected IRspListener<T> listener;

        protected ResultAdapter(IRspListener<T> listener) {
            this.listener = listener;
        }

        @Override
        public void onFailed(int errCode) {
            if (listener != null) {
                listener.onFailed(errCode);
            }
        }
    }
}
