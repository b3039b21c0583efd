package scandata;

import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.ParcelUuid;
import android.text.TextUtils;
import android.util.SparseArray;

import java.nio.charset.StandardCharsets;

import com.huawei.audiodevicekit.utils.ByteArrayUtils;

/**
 * Reads the parts of a BLE advertisement that device discovery uses: the manufacturer-specific
 * data (keyed by manufacturer id) and the advertised name. The model id of an advertising device
 * is taken as the text of its manufacturer data (model ids such as the whitelist's are letters and
 * digits, model then sub-model); without data the manufacturer id, as hex, stands in for it. The products' own advertisement layout and service UUID are not part of this code base, so
 * these are the standard advertisement fields and a fixed scan-filter UUID.
 */
public final class ScanDataParser {
    /**
     * Service UUID of the scan filter (with service data 0x01 0x01 0x01).
     */
    private static final ParcelUuid SERVICE_UUID = ParcelUuid.fromString("0000fe01-0000-1000-8000-00805f9b34fb");

    private ScanDataParser() {
    }

    public static ParcelUuid getServiceUuid() {
        return SERVICE_UUID;
    }

    /**
     * The manufacturer-specific data of the result; empty when the record carries none.
     */
    public static SparseArray<byte[]> getManufacturerSpecificData(ScanResult scanResult) {
        ScanRecord record = scanResult == null ? null : scanResult.getScanRecord();
        SparseArray<byte[]> data = record == null ? null : record.getManufacturerSpecificData();
        return data == null ? new SparseArray<>() : data;
    }

    /**
     * Valid when the first manufacturer entry has a value.
     */
    public static boolean isValidData(SparseArray<byte[]> data) {
        return data != null && data.size() > 0 && data.valueAt(0) != null;
    }

    public static boolean isNameAdvertised(ScanResult scanResult) {
        ScanRecord record = scanResult == null ? null : scanResult.getScanRecord();
        return record != null && !TextUtils.isEmpty(record.getDeviceName());
    }

    /**
     * The model id carried in the first manufacturer entry, as text; "" when it is empty.
     */
    public static String getAdvertisedName(SparseArray<byte[]> data) {
        if (!isValidData(data)) {
            return "";
        }
        return new String(data.valueAt(0), StandardCharsets.US_ASCII);
    }

    /**
     * The manufacturer id of the first entry, as four hex digits; "" without data.
     */
    public static String getFallbackName(SparseArray<byte[]> data) {
        if (data == null || data.size() == 0) {
            return "";
        }
        int id = data.keyAt(0);
        return ByteArrayUtils.bytesToHex(new byte[]{(byte) (id >> 8), (byte) id});
    }
}
