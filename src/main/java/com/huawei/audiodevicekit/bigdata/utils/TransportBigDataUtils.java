/*
 * Turns big-data reports pushed by a Bluetooth device into upload JSON, and records noise-control
 * choices as BI events. handNotifyListener listens for group-10/code-13 frames and converts hex
 * literals in the payload to decimal with hexToDecimal. It then sends the payload through
 * transDftJson or transUeJson, chosen by state code, to HiAnalyticManager.
 * capabilityNotifyListener listens for group-10/code-14 frames; when the device's flag is 0 it
 * sends a raw-byte query, and the result reaches an EnableBigDataCallback. Both conversions take
 * the device's software version from the local database, looked up by MAC.
 */
package com.huawei.audiodevicekit.bigdata.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.JsonSyntaxException;
import com.huawei.audiodevicekit.brabevia.layer.data.entity.IRspListener;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.StateInfo;
import com.huawei.audiodevicekit.bigdata.bean.DftTransReportBean;
import com.huawei.audiodevicekit.bigdata.bean.HeadphonesBigDateUploadBean;
import com.huawei.audiodevicekit.bigdata.bean.UeTransReportBean;
import com.huawei.audiodevicekit.kitutils.utils.GsonUtils;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.storage.db.room.table.DeviceMessage;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.bluetooth.control.BluetoothDeviceManager;
import app.bluetooth.control.MbbCommand;

import datasend.ProtocolCommands;
import datasend.ReceiveDataEvent;

public class TransportBigDataUtils {

    /**
     * Receives the outcome of the raw-byte query that follows a capability flag of 0; for any
     * other flag neither method is called.
     */
    public interface EnableBigDataCallback {
        void onSuccess();

        void onFailed();
    }

    private static final String TAG = "TransportBigDataUtils";
    /**
     * Compared with the state code of each group-10/code-13 frame in handNotifyListener; any other
     * code is only logged.
     */
    public static final int UPLOAD_TYPE_DFT = 0;
    public static final int UPLOAD_TYPE_UE = 3;
    /**
     * Listener keys passed to registerNotifyListener together with the MAC: one for report frames
     * and one for capability frames.
     */
    public static final String BIG_DATE_VALUE_TAG = "BigDateValueNotifyListener";
    public static final String BIG_DATE_CAPABILITY_TAG = "BigDateCapabilityNotifyListener";

    /**
     * Maps a noise-control sub-value and on/off state to an oper_key event. The code's third digit
     * is 1 when opened and 2 when closed. Its last digit follows the sub-value: 0 gives 3, 3 gives
     * 1, 1 gives 2 and 2 gives 4. So sub-value 1 opened reports "01103002". Any other sub-value is
     * logged and nothing is reported.
     */
    public static void biReportNoiseChoose(int subValue, boolean isOpen) {
        switch (subValue) {
            case 0:
                if (isOpen) {
                    BiReportUtils.dotting("oper_key", "01103003");
                } else {
                    BiReportUtils.dotting("oper_key", "01203003");
                }
                break;
            case 3:
                if (isOpen) {
                    BiReportUtils.dotting("oper_key", "01103001");
                } else {
                    BiReportUtils.dotting("oper_key", "01203001");
                }
                break;
            case 1:
                if (isOpen) {
                    BiReportUtils.dotting("oper_key", "01103002");
                } else {
                    BiReportUtils.dotting("oper_key", "01203002");
                }
                break;
            case 2:
                if (isOpen) {
                    BiReportUtils.dotting("oper_key", "01103004");
                } else {
                    BiReportUtils.dotting("oper_key", "01203004");
                }
                break;
            default:
                LogUtils.i(TAG, "other noise cancel subValue: %s", subValue);
                break;
        }
    }

    /**
     * Only frames with group 10 and code 14 are handled; null events and all other frames are
     * dropped.
     */
    public static void capabilityNotifyListener(String mac, EnableBigDataCallback enableBigDataCallback) {
        LogUtils.i(TAG, "capabilityNotifyListener");
        BluetoothDeviceManager.getInstance().registerNotifyListener(mac, BIG_DATE_CAPABILITY_TAG, receiveDataEvent -> {
            if (receiveDataEvent == null) {
                LogUtils.i(TAG, "capabilityNotifyListener:result is null");
                return;
            }
            if (receiveDataEvent.getGroup() == 10 && receiveDataEvent.getCode() == 14) {
                returnAppBigDateCapability(mac, enableBigDataCallback, receiveDataEvent);
            }
        });
    }

    /**
     * Reads a single flag from the frame payload. Only a flag of 0 leads to a queryRawBytes call
     * with state mode 0, and that call's result is relayed as onSuccess or onFailed. The callback
     * is used without a null check, so it must be non-null whenever the flag is 0.
     */
    private static void returnAppBigDateCapability(String mac, EnableBigDataCallback enableBigDataCallback, ReceiveDataEvent receiveDataEvent) {
        int capability = ProtocolCommands.parseSingleFlagResult(receiveDataEvent.getAppData()).getResult();
        LogUtils.i(TAG, "APP大数据打点透传能力查询%s", capability);
        if (capability == 0) {
            IRspListener<byte[]> callback = new IRspListener<byte[]>() {
                @Override
                public void onSuccess(byte[] object) {
                    LogUtils.d(TAG, "object = " + Arrays.toString(object));
                    enableBigDataCallback.onSuccess();
                }

                @Override
                public void onFailed(int errorCode) {
                    LogUtils.d(TAG, "errorCode = " + errorCode);
                    enableBigDataCallback.onFailed();
                }
            };
            byte stateMode = (byte) 0;
            MbbCommand.getInstance().queryRawBytes(stateMode, mac, callback);
        }
    }

    /**
     * Overload whose callback only writes a log line, whichever the outcome.
     */
    public static void capabilityNotifyListener(String mac) {
        EnableBigDataCallback callback = new EnableBigDataCallback() {
            @Override
            public void onSuccess() {
                LogUtils.i(TAG, "支持大数据透传");
            }

            @Override
            public void onFailed() {
                LogUtils.i(TAG, "支持大数据透传");
            }
        };
        capabilityNotifyListener(mac, callback);
    }

    /**
     * The frame's mode name carries the JSON report, with hex literals turned into decimal. The
     * state name is the event id, and the state code selects DFT or UE conversion.
     */
    public static void handNotifyListener(String mac) {
        LogUtils.i(TAG, "handNotifyListener");
        BluetoothDeviceManager.getInstance().registerNotifyListener(mac, BIG_DATE_VALUE_TAG, receiveDataEvent -> {
            if (receiveDataEvent == null) {
                LogUtils.i(TAG, "handNotifyListener:result is null");
                return;
            }
            if (receiveDataEvent.getGroup() == 10 && receiveDataEvent.getCode() == 13) {
                StateInfo result = ProtocolCommands.parseStringFieldsResult(receiveDataEvent.getAppData());
                String param = hexToDecimal(result.getModeName());
                String eventId = result.getStateName();
                int type = result.getStateCode();
                if (StringUtils.isEmpty(param)) {
                    LogUtils.i(TAG, "handNotifyListener:param is null, type=%s, eventId=%s", type, eventId);
                    return;
                }
                switch (type) {
                    case UPLOAD_TYPE_DFT:
                        LogUtils.i(TAG, "handNotifyListener:UPLOAD_TYPE_DFT param not null");
                        // A conversion that hits a parse error returns an empty string, and that
                        // empty string is still passed to sendDeviceBigData.
                        HiAnalyticManager.sendDeviceBigData(mac, transDftJson(mac, eventId, param));
                        break;
                    case UPLOAD_TYPE_UE:
                        LogUtils.i(TAG, "handNotifyListener:UPLOAD_TYPE_UE param not null");
                        HiAnalyticManager.sendDeviceBigData(mac, transUeJson(mac, eventId, param));
                        break;
                    default:
                        LogUtils.d(TAG, "invalid type = " + result.getStateCode());
                        break;
                }
            }
        });
    }

    /**
     * Replaces each 0x or 0X hex literal of one to sixteen digits with its decimal value. For
     * example, "a=0x1A,b=0x1A,c=0x10" becomes "a=26,b=26,c=16". Null or empty input is returned
     * unchanged.
     */
    public static String hexToDecimal(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        // With more than sixteen hex digits, the match stops after sixteen and the next character
        // is still a hex digit. The lookahead below then rejects it, so that literal stays as it
        // is.
        Pattern pattern = Pattern.compile("0[xX][0-9a-fA-F]{1,16}");
        Matcher matcher = pattern.matcher(str);
        while (matcher.find()) {
            String match = matcher.group();
            if (!match.matches("0[xX][0-9a-fA-F]{1,16}")) {
                continue;
            }
            // BigInteger keeps full 16-digit values exact: 0xFFFFFFFFFFFFFFFF becomes
            // 18446744073709551615, which is beyond the range of a long. The match holds only 0, x
            // and hex digits, so it works as a regex without quoting.
            try {
                // Every occurrence of the same literal is replaced at once, but not the start of a
                // longer one ("0x1" in "0x10"). The matcher keeps scanning the original input.
                str = str.replaceAll(match + "(?![0-9a-fA-F])", new BigInteger(match.substring(2), 16).toString());
            } catch (NumberFormatException e) {
                LogUtils.d(TAG, "---hexToDecimal NumberFormatException---");
                return str;
            }
        }
        return str;
    }

    /**
     * Copies the nested device-info fields of a DFT report into the upload bean and skips any that
     * are absent. Requires bean.getDftBigDataDeviceInfo().getDftBigDataDeviceInfo() to be
     * non-null, which transDftJson checks first.
     */
    private static void setDftDeviceInfo(@NonNull String mac, DftTransReportBean bean, HeadphonesBigDateUploadBean bigDateUploadBean) {
        DftTransReportBean.Info10 info10 = bean.getDftBigDataDeviceInfo().getDftBigDataDeviceInfo();
        if (info10.getDeviceInfoModule() != null) {
            bigDateUploadBean.setDeviceInfoModule(info10.getDeviceInfoModule().getValue7());
        }
        if (info10.getDeviceInfoTimestamp() != null) {
            bigDateUploadBean.setDeviceInfoTimestamp(info10.getDeviceInfoTimestamp().getValue4());
        }
        if (info10.getDeviceInfoSubmodule() != null) {
            bigDateUploadBean.setDeviceInfoSubmodule(info10.getDeviceInfoSubmodule().getValue4());
        }
        if (info10.getDeviceInfoS1() != null) {
            bigDateUploadBean.setDeviceInfoS1(info10.getDeviceInfoS1().getValue4());
        }
        // A version is set only when the report carries one. The version stored for this MAC then
        // wins, and the report's own value is used only when there is no record or the stored
        // version is empty.
        if (info10.getDeviceInfoSwversion() != null) {
            DeviceMessage deviceMessage = DBDataHelper.getDbDeviceMessageDaoManager().queryDevice(mac);
            if (deviceMessage != null && !TextUtils.isEmpty(deviceMessage.getDeviceSoftVersion())) {
                bigDateUploadBean.setDeviceInfoSwversion(deviceMessage.getDeviceSoftVersion());
            } else {
                bigDateUploadBean.setDeviceInfoSwversion(info10.getDeviceInfoSwversion().getValue7());
            }
        }
    }

    /**
     * Builds a "dft" upload bean, copies info2, info3 and the device info when present, and
     * returns it serialised. Empty input, or a parse that yields no bean, returns the input
     * unchanged. A NumberFormatException, IllegalStateException or JsonSyntaxException returns an
     * empty string.
     */
    public static String transDftJson(@NonNull String mac, @NonNull String eventId, @NonNull String json) {
        if (TextUtils.isEmpty(json)) {
            return json;
        }
        String result = "";
        try {
            DftTransReportBean bean = GsonUtils.jsonToObj(json, DftTransReportBean.class);
            if (bean == null) {
                return json;
            }
            HeadphonesBigDateUploadBean bigDateUploadBean = new HeadphonesBigDateUploadBean();
            bigDateUploadBean.setDataType("dft");
            bigDateUploadBean.setEventId(eventId);
            if (bean.getInfo2() != null) {
                bigDateUploadBean.setInfo2(bean.getInfo2().getValue4());
            }
            if (bean.getInfo3() != null) {
                bigDateUploadBean.setInfo3(bean.getInfo3().getValue4());
            }
            if (bean.getDftBigDataDeviceInfo() != null && bean.getDftBigDataDeviceInfo().getDftBigDataDeviceInfo() != null) {
                setDftDeviceInfo(mac, bean, bigDateUploadBean);
                LogUtils.d(TAG, "transDftJson:result");
                result = GsonUtils.objToJson(bigDateUploadBean);
            } else {
                result = GsonUtils.objToJson(bigDateUploadBean);
            }
        } catch (NumberFormatException e) {
            LogUtils.d(TAG, "transDftJson NumberFormatException error");
        } catch (IllegalStateException e) {
            LogUtils.d(TAG, "transDftJson IllegalStateException error");
        } catch (JsonSyntaxException e) {
            LogUtils.d(TAG, "transDftJson JsonSyntaxException error");
        }
        return result;
    }

    /**
     * Parses a UE report, sets its version from the database when the stored one is non-empty,
     * sets type "ue" and the event id, and serialises the same object again. Empty input or no
     * parsed bean returns the input; the three caught exceptions give an empty string.
     */
    public static String transUeJson(@NonNull String mac, @NonNull String eventId, @NonNull String json) {
        if (TextUtils.isEmpty(json)) {
            return json;
        }
        String result = "";
        try {
            UeTransReportBean transReportBean = GsonUtils.jsonToObj(json, UeTransReportBean.class);
            if (transReportBean == null) {
                return json;
            }
            DeviceMessage deviceMessage = DBDataHelper.getDbDeviceMessageDaoManager().queryDevice(mac);
            if (deviceMessage != null && !TextUtils.isEmpty(deviceMessage.getDeviceSoftVersion())) {
                transReportBean.setVer(deviceMessage.getDeviceSoftVersion());
            }
            transReportBean.setDataType("ue");
            transReportBean.setEventId(eventId);
            LogUtils.d(TAG, "transUeJson:result");
            result = GsonUtils.objToJson(transReportBean);
        } catch (NumberFormatException e) {
            LogUtils.d(TAG, "transUeJson NumberFormatException error");
        } catch (IllegalStateException e) {
            LogUtils.d(TAG, "transUeJson IllegalStateException error");
        } catch (JsonSyntaxException e) {
            LogUtils.d(TAG, "transUeJson JsonSyntaxException error");
        }
        return result;
    }
}
