/*
 * Decodes touch-control settings replies into result beans. Each public parse method hands the
 * packet to ByteArrayUtils.parseTlv with the value 2 and a callback whose onField receives each
 * field as a tag, a length and a value. The callback routes each field to an apply helper that
 * switches on the tag and calls the matching setter on one bean created before parsing, so the
 * bean fills up as fields arrive and is returned once parseTlv returns. Single-byte tags need a
 * length of exactly 1, list tags accept any positive length, and tags outside each table are
 * logged and skipped.
 */
package app.evnedex;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.EarSideResult;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.KeyFunctionTableA;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.KeyFunctionTableC;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.VolumeFunctionStrings;
import com.huawei.audiodevicekit.evnedex.bean.MultipleClickFunction;
import com.huawei.audiodevicekit.utils.ByteArrayUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.activity.SystemUtils;

import datasend.EndCallbackAdapter;

/**
 * 触摸设置数据解析
 *
 */
public class TouchSettingMbbCmdParser {
    private static EarSideResult parseSingleClickFunction(byte[] packet) {
        // The one-element array is final so the anonymous callback can reach it; the bean inside
        // is filled in place and returned as is, so a packet with no matching field still yields a
        // fresh, unset bean.
        final EarSideResult[] result = {new EarSideResult()};
        ByteArrayUtils.parseTlv(packet, 2, new EndCallbackAdapter() {

            @Override
            public void onField(byte tag, int dataLens, byte[] value) {
                // Only tag 0x04 with a one-byte value is read here; masking with 0xFF turns the
                // signed byte into 0..255, e.g. byte 0x90 (-112 in Java) becomes 144.
                if (tag == 0x04 && dataLens == 0x01 && value.length > 0) {
                    result[0].setResult(value[0] & 0xFF);
                }
            }
        });
        return result[0];
    }

    /**
     * Each field reported by parseTlv goes through applyDoubleClick in the order it appears, so a
     * repeated tag calls its setter again.
     */
    public static KeyFunctionTableA parseDoubleClickFunction(byte[] packet) {
        final KeyFunctionTableA[] resultValue = {new KeyFunctionTableA()};
        ByteArrayUtils.parseTlv(packet, 2, new EndCallbackAdapter() {

            @Override
            public void onField(byte tag, int dataLens, byte[] value) {
                applyDoubleClick(resultValue[0], tag, dataLens, value);
            }
        });
        return resultValue[0];
    }

    /**
     * Tags 0x01 and 0x02 set left and right, 0x04 and 0x05 the call-side values, each from a
     * single byte; 0x07 and 0x08 hand the whole value array to the call-list and list setters.
     */
    private static void applyDoubleClick(KeyFunctionTableA resultValue, byte tag, int dataLens, byte[] value) {
        switch (tag) {
            case 0x01:
                if (dataLens == 0x01 && value.length > 0) {
                    resultValue.setLeft(value[0] & 0xFF);
                }
                break;
            case 0x02:
                if (dataLens == 0x01 && value.length > 0) {
                    resultValue.setRight(value[0] & 0xFF);
                }
                break;
            case 0x04:
                if (dataLens == 0x01 && value.length > 0) {
                    resultValue.setCallLeft(value[0] & 0xFF);
                }
                break;
            case 0x05:
                if (dataLens == 0x01 && value.length > 0) {
                    resultValue.setCallRight(value[0] & 0xFF);
                }
                break;
            case 0x07:
                // List tags take the raw value array unchanged; beyond being non-empty its length
                // is not limited here.
                if (dataLens > 0 && value.length > 0) {
                    resultValue.setCallList(value);
                }
                break;
            case 0x08:
                if (dataLens > 0 && value.length > 0) {
                    resultValue.setList(value);
                }
                break;
            default:
                // Unlisted tags, including 0x03, are only logged; the bean keeps whatever earlier
                // fields set.
                LogUtils.d("TouchSettingMbbCmdApi", "parseGetDoubleClickFunction:default");
                break;
        }
    }

    public static KeyFunctionTableC parseLongClickFunction(byte[] packet) {
        final KeyFunctionTableC[] resultValue = {new KeyFunctionTableC()};
        ByteArrayUtils.parseTlv(packet, 2, new EndCallbackAdapter() {

            @Override
            public void onField(byte tag, int dataLens, byte[] value) {
                applyLongClick(resultValue[0], tag, dataLens, value);
            }
        });
        return resultValue[0];
    }

    /**
     * Unlike the double-click table, tag 0x03 is handled here and routes to applySportsList, which
     * can fill the same list that tag 0x08 fills; whichever of the two arrives later makes the
     * last setList call.
     */
    private static void applyLongClick(KeyFunctionTableC resultValue, byte tag, int dataLens, byte[] value) {
        switch (tag) {
            case 0x01:
                applyLeft(resultValue, dataLens, value);
                break;
            case 0x02:
                applyRight(resultValue, dataLens, value);
                break;
            case 0x03:
                applySportsList(resultValue, dataLens, value);
                break;
            case 0x04:
                applyCallLeft(resultValue, dataLens, value);
                break;
            case 0x05:
                applyCallRight(resultValue, dataLens, value);
                break;
            case 0x07:
                applyCallList(resultValue, dataLens, value);
                break;
            case 0x08:
                applyList(resultValue, dataLens, value);
                break;
            default:
                LogUtils.d("TouchSettingMbbCmdApi", "parseGetLongClickFunction:default");
                break;
        }
    }

    public static MultipleClickFunction parseMultipleClickFunction(byte[] packet) {
        final MultipleClickFunction[] resultValue = {new MultipleClickFunction()};
        ByteArrayUtils.parseTlv(packet, 2, new EndCallbackAdapter() {

            @Override
            public void onField(byte tag, int dataLens, byte[] value) {
                applyMultipleClick(resultValue[0], tag, dataLens, value);
            }
        });
        return resultValue[0];
    }

    /**
     * The multiple-click reply uses its own tag layout: 0x02 and 0x03 are the single-byte left and
     * right values and 0x04 carries the list.
     */
    private static void applyMultipleClick(MultipleClickFunction resultValue, byte tag, int dataLens, byte[] value) {
        switch (tag) {
            case 0x02:
                if (dataLens == 0x01 && value.length > 0) {
                    resultValue.setLeft(value[0] & 0xFF);
                }
                break;
            case 0x03:
                if (dataLens == 0x01 && value.length > 0) {
                    resultValue.setRight(value[0] & 0xFF);
                }
                break;
            case 0x04:
                if (dataLens > 0 && value.length > 0) {
                    resultValue.setList(value);
                }
                break;
            default:
                LogUtils.d("TouchSettingMbbCmdApi", "parseGetMultipleFunction:default");
                break;
        }
    }

    public static VolumeFunctionStrings parseSlideFunction(byte[] packet) {
        final VolumeFunctionStrings[] resultValue = {new VolumeFunctionStrings()};
        ByteArrayUtils.parseTlv(packet, 2, new EndCallbackAdapter() {

            @Override
            public void onField(byte tag, int dataLens, byte[] value) {
                applySlide(resultValue[0], tag, dataLens, value);
            }
        });
        return resultValue[0];
    }

    /**
     * Slide settings: 0x01 and 0x02 are single-byte left and right values and 0x04 is the list;
     * other tags are logged and ignored.
     */
    private static void applySlide(VolumeFunctionStrings resultValue, byte tag, int dataLens, byte[] value) {
        switch (tag) {
            case 0x01:
                if (dataLens == 0x01 && value.length > 0) {
                    resultValue.setLeft(value[0] & 0xFF);
                }
                break;
            case 0x02:
                if (dataLens == 0x01 && value.length > 0) {
                    resultValue.setRight(value[0] & 0xFF);
                }
                break;
            case 0x04:
                if (dataLens > 0 && value.length > 0) {
                    resultValue.setList(value);
                }
                break;
            default:
                LogUtils.d("TouchSettingMbbCmdApi", "parseGetSlideFunction:default");
                break;
        }
    }

    /**
     * Public entry for the single-click reply; it passes the packet unchanged to
     * parseSingleClickFunction.
     */
    public static EarSideResult parseClickFunction(byte[] packet) {
        return parseSingleClickFunction(packet);
    }

    /**
     * These helpers keep the same length rule as the other tables: exactly one byte for a side
     * value, any positive length for a list.
     */
    private static void applyCallLeft(KeyFunctionTableC resultValue, int dataLens, byte[] value) {
        if (dataLens == 0x01 && value.length != 0) {
            resultValue.setCallLeft(value[0] & 0xFF);
        }
    }

    private static void applyCallList(KeyFunctionTableC resultValue, int dataLens, byte[] value) {
        if (dataLens > 0 && value.length != 0) {
            resultValue.setCallList(value);
        }
    }

    private static void applyCallRight(KeyFunctionTableC resultValue, int dataLens, byte[] value) {
        if (dataLens == 0x01 && value.length != 0) {
            resultValue.setCallRight(value[0] & 0xFF);
        }
    }

    private static void applyLeft(KeyFunctionTableC resultValue, int dataLens, byte[] value) {
        if (dataLens == 0x01 && value.length != 0) {
            resultValue.setLeft(value[0] & 0xFF);
        }
    }

    private static void applyList(KeyFunctionTableC resultValue, int dataLens, byte[] value) {
        if (dataLens > 0 && value.length != 0) {
            resultValue.setList(value);
        }
    }

    private static void applyRight(KeyFunctionTableC resultValue, int dataLens, byte[] value) {
        if (dataLens == 0x01 && value.length != 0) {
            resultValue.setRight(value[0] & 0xFF);
        }
    }

    // 列表含运动功能(0x14)或设备满足条件时才设置列表
    private static void applySportsList(KeyFunctionTableC resultValue, int dataLens, byte[] value) {
        // The loop stops at the first byte that passes. When the device check is true, the first
        // byte already passes, so the list is set whatever it contains. An empty value never sets
        // it, because the loop body never runs.
        for (byte byteValue : value) {
            if (byteValue == 0x14 || SystemUtils.isHuaweiDevice()) {
                LogUtils.i("TouchSettingMbbCmdApi", "value array contains SPORTS");
                // applyList still applies its own length check, so a 0x14 byte in a field whose
                // reported length is zero leaves the list unset.
                applyList(resultValue, dataLens, value);
                break;
            }
        }
    }
}
