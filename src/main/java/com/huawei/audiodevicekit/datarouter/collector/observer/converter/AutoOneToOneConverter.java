package com.huawei.audiodevicekit.datarouter.collector.observer.converter;

import com.huawei.audiodevicekit.datarouter.base.collector.converter.Converter;
import com.huawei.audiodevicekit.datarouter.base.context.DataRouterContext;
import com.huawei.audiodevicekit.kitutils.utils.ClassUtils;
import com.huawei.audiodevicekit.kitutils.utils.ObjectUtils;

import java.util.Objects;

/**
 * Creates a new instance of the context's data type; the context is passed as the first argument.
 */
public class AutoOneToOneConverter implements Converter<Object, Object> {
    @Override
    public Object convert(Object source, Object... args) throws Exception {
        // The source argument is never read. The result is a fresh instance of the context's
        // dataType, and a missing context or a null instance throws NullPointerException.
        DataRouterContext dataRouterContext = (DataRouterContext) ObjectUtils.getInArray(args, 0);
        return Objects.requireNonNull(ClassUtils.newInstance(Objects.requireNonNull(dataRouterContext).dataType()));
    }
}
