package com.huawei.audiodevicekit.framework.bigdata.dft.exception;

import com.huawei.audiodevicekit.kitutils.bytearr.ByteArr;

/**
 * A field of a big data record holds a value that cannot be used.
 */
public class DataContentInvalid extends BigDataException {
    private static final long serialVersionUID = 5570950386723105264L;

    /**
     * @param field the name of the field
     * @param value the value found
     * @param data the record, or null
     */
    public DataContentInvalid(String traceId, String mac, String field, String value, ByteArr data) {
        super(traceId, mac, "invalid " + field + "=" + value + (data == null ? "" : ", data=" + data.hex()));
    }
}
