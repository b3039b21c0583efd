/*
 * Identity converter that returns the received DataBytes unchanged and ignores any extra
 * arguments, for data that needs no decoding.
 */
package com.huawei.audiodevicekit.datarouter.collector.mbb.converter;

import com.huawei.audiodevicekit.datarouter.base.collector.DataBytes;
import com.huawei.audiodevicekit.datarouter.base.collector.converter.Converter;

public class NoneDeserializer implements Converter<DataBytes, DataBytes> {

    @Override
    public DataBytes convert(DataBytes data, Object... args) throws Exception {
        return data;
    }

}
