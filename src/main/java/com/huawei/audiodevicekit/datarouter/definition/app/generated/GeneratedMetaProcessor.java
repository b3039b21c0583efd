package com.huawei.audiodevicekit.datarouter.definition.app.generated;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.processor.AbstractMetaProcessor;
import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.processor.MetaProcessor;
import com.huawei.audiodevicekit.datarouter.base.annotations.Generated;
import com.huawei.audiodevicekit.datarouter.definition.app.DataAppInfo;
import com.huawei.audiodevicekit.datarouter.definition.app.EventAppReady;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.spi.AutoSpi;

/**
 * Metas of the App namespace, written by hand in the form the annotation processor gives them
 */
@Generated
@AutoSpi(Plugin.class)
public final class GeneratedMetaProcessor extends AbstractMetaProcessor implements Plugin<MetaProcessor> {
    @Override
    public final void init() {
        add(DataAppInfo.class,
                "{\"isUT\":false,\"namespaceMeta\":{\"name\":\"App\"},\"classMeta\":{\"type\":{\"clazzName\":\"com.huawei.audiodevicekit.datarouter.definition.app.DataAppInfo\",\"packageName\":\"com.huawei.audiodevicekit.datarouter.definition.app\",\"simpleName\":\"DataAppInfo\",\"templates\":[]},\"dataType\":{\"clazzName\":\"com.huawei.audiodevicekit.datarouter.definition.app.DataAppInfo\",\"packageName\":\"com.huawei.audiodevicekit.datarouter.definition.app\",\"simpleName\":\"DataAppInfo\",\"templates\":[]},\"fieldMetas\":[{\"name\":\"appid\",\"type\":{\"clazzName\":\"java.lang.String\",\"packageName\":\"java.lang\",\"simpleName\":\"String\",\"templates\":[]},\"isDuplicatedType\":false,\"isNumberType\":false,\"isTimeType\":false},{\"name\":\"appSecret\",\"type\":{\"clazzName\":\"java.lang.String\",\"packageName\":\"java.lang\",\"simpleName\":\"String\",\"templates\":[]},\"isDuplicatedType\":false,\"isNumberType\":false,\"isTimeType\":false},{\"name\":\"accessToken\",\"type\":{\"clazzName\":\"java.lang.String\",\"packageName\":\"java.lang\",\"simpleName\":\"String\",\"templates\":[]},\"isDuplicatedType\":false,\"isNumberType\":false,\"isTimeType\":false},{\"name\":\"expirationTimeSecs\",\"type\":{\"clazzName\":\"long\",\"packageName\":\"\",\"simpleName\":\"long\",\"templates\":[]},\"isDuplicatedType\":false,\"isNumberType\":true,\"isTimeType\":false}]},\"managerMeta\":{\"spMeta\":{\"name\":\"DEFAULT_DATAROUTER_SP\",\"key\":\"app_info\",\"implementer\":{\"clazzName\":\"com.huawei.audiodevicekit.datarouter.definition.app.data.AppInfo\",\"packageName\":\"com.huawei.audiodevicekit.datarouter.definition.app.data\",\"simpleName\":\"AppInfo\",\"templates\":[]}},\"lifecycleMeta\":{\"onStart\":[],\"onProcessing\":[],\"onEnd\":[]}},\"collectorMeta\":{\"manualMeta\":{\"enable\":true,\"dataImplementer\":{\"clazzName\":\"com.huawei.audiodevicekit.datarouter.definition.app.data.AppInfo\",\"packageName\":\"com.huawei.audiodevicekit.datarouter.definition.app.data\",\"simpleName\":\"AppInfo\",\"templates\":[]}},\"lifecycleMeta\":{\"onStart\":[],\"onProcessing\":[],\"onEnd\":[]}}}");
        add(EventAppReady.class,
                "{\"isUT\":false,\"namespaceMeta\":{\"name\":\"App\"},\"classMeta\":{\"type\":{\"clazzName\":\"com.huawei.audiodevicekit.datarouter.definition.app.EventAppReady\",\"packageName\":\"com.huawei.audiodevicekit.datarouter.definition.app\",\"simpleName\":\"EventAppReady\",\"templates\":[]},\"dataType\":{\"clazzName\":\"com.huawei.audiodevicekit.datarouter.base.manager.app.AppInfo\",\"packageName\":\"com.huawei.audiodevicekit.datarouter.base.manager.app\",\"simpleName\":\"AppInfo\",\"templates\":[]},\"fieldMetas\":[]},\"collectorMeta\":{\"manualMeta\":{\"enable\":true,\"eventListenerImplementer\":{\"clazzName\":\"com.huawei.audiodevicekit.datarouter.definition.app.event.ListenAppReady\",\"packageName\":\"com.huawei.audiodevicekit.datarouter.definition.app.event\",\"simpleName\":\"ListenAppReady\",\"templates\":[]}},\"lifecycleMeta\":{\"onStart\":[],\"onProcessing\":[],\"onEnd\":[]}}}");
    }

    @Override
    @NonNull
    public MetaProcessor provide(@Nullable final MetaProcessor processor) {
        return this;
    }
}
