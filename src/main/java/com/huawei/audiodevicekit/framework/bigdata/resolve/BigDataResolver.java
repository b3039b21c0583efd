package com.huawei.audiodevicekit.framework.bigdata.resolve;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.framework.bigdata.BigDataContext;
import com.huawei.audiodevicekit.framework.bigdata.bean.EarphoneData;
import com.huawei.audiodevicekit.kitutils.bytearr.ByteArr;

import java.util.List;

/**
 * Decodes the records of one big data payload; one implementation per head version
 * ({@link ResolverVersion}), registered as BigDataResolver services.
 */
public interface BigDataResolver {
    List<EarphoneData> resolve(BigDataContext context, @NonNull EarphoneData.Head head, @NonNull ByteArr data);
}
