/*
 * Reads a count from TLV data through ByteArrayUtils.parseTlv into a CountValue.
 */
package app.norrilix;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.CountValue;
import com.huawei.audiodevicekit.utils.ByteArrayUtils;

import datasend.EndCallbackAdapter;

public class ZallavioResultParser {
    public static CountValue parseResultValue(byte[] rawData) {
        final CountValue countValue = new CountValue();
        ByteArrayUtils.parseTlv(rawData, 2, new EndCallbackAdapter() {
            @Override
            public void onField(byte type, int length, byte[] data) {
                // Only a type-1 field of length 1 sets the count from its byte; any other field
                // sets -1, and each call overwrites the value set before it.
                if (type == 1 && length == 1) {
                    countValue.setCount(data[0]);
                } else {
                    countValue.setCount(-1);
                }
            }
        });
        return countValue;
    }
}
