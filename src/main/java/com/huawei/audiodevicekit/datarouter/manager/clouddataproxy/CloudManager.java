/*
 * Uploads a list of entities to a cloud API that is chosen from the entity class's cloud metadata
 * and called by reflection. upload looks up the metadata, creates a DataRouterContext, posts a
 * start event, and resolves a proxy for the API interface. It then calls the method that takes the
 * whole list, or else the method that takes one entity once per element. Each result is passed to
 * the caller's callbacks, and a plain value or an emitted Observable item counts as a success. A
 * success also stores the list in the context and posts an end event. A failure only reaches
 * onError.
 */
package com.huawei.audiodevicekit.datarouter.manager.clouddataproxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.cloudbase.ApiProxy;
import com.huawei.audiodevicekit.cloudbase.api.CloudApi;
import com.huawei.audiodevicekit.cloudbase.definition.BaseResponse;
import com.huawei.audiodevicekit.cloudbase.definition.ObjectResponse;
import com.huawei.audiodevicekit.cloudbase.http.HttpUtils;
import com.huawei.audiodevicekit.datarouter.base.DataRouterComponent;
import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.DataRouterMeta;
import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.MetaMatcher;
import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.manager.CloudMeta;
import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.processor.MetaProcessor;
import com.huawei.audiodevicekit.datarouter.base.context.DataRouterContext;
import com.huawei.audiodevicekit.datarouter.base.context.DataRouterData;
import com.huawei.audiodevicekit.datarouter.base.lifecycle.LifecycleEventBus;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Consumer;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Streams;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.spi.AutoSpi;
import com.huawei.audiodevicekit.kitutils.utils.ClassUtils;
import com.huawei.audiodevicekit.kitutils.utils.ObjectUtils;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Objects;

import io.reactivex.Observable;

/**
 * 上云组件实现
 */
@AutoSpi(Plugin.class)
public class CloudManager implements DataRouterComponent, Plugin<DataRouterComponent>, MetaProcessor {
    /**
     * 获取 CloudManger 唯一实例单例
     *
     * @return CloudManager单例的实现类对象
     */
    public static CloudManager getInstance() {
        return Plugin.get(DataRouterComponent.class, CloudManager.class);
    }

    /**
     * 手动上传数据到云端
     *
     * @param clazz 待上传的数据类型
     * @param list 待上传的数据列表
     * @param onSuccess 上传成功的响应回调
     * @param onError 上传失败的响应回调
     */
    public <T> void upload(Class<T> clazz, List<T> list,
        Consumer<BaseResponse> onSuccess, Consumer<BaseResponse> onError) {
        // If the class has no cloud metadata, the method returns without posting any event or
        // calling either callback.
        DataRouterMeta meta = find(clazz);
        CloudMeta cloudMeta = MetaMatcher.IS_MANAGER_BY_CLOUD.get(meta);
        if (cloudMeta == null) {
            return;
        }
        DataRouterContext context = DataRouterContext.create(DataRouterData.of(clazz));
        Consumer<BaseResponse> responseCon = wrapSuccessHandler(context, list, onSuccess);
        // The start event is posted before the API method is looked up, so the exception thrown
        // below for a missing method comes after a start event that has no matching end event.
        LifecycleEventBus.manager().postStartEvent(context);

        Class<? extends CloudApi> apiClass = cloudMeta.getApi().clazz();
        CloudApi api = ApiProxy.getApi(Objects.requireNonNull(apiClass));
        String apiName = cloudMeta.getName();
        // 查找 apiName(clazz, ...) 的方法
        Method apiOnForSingle = ClassUtils.findMethodOrNull(apiClass, apiName, clazz);
        // 查找 apiName(List<clazz>, ...) 的方法，找到时优先使用
        Method apiOnForList = ClassUtils.findMethodOrNull(apiClass, apiName, List.class);
        // The list form wins when both exist. For an API with upload(Foo) and upload(List), a list
        // of three items makes one call.
        if (apiOnForList != null) {
            Object ret = ClassUtils.invoke(apiOnForList, api, list);
            if (ret instanceof Observable) {
                handleObservableResponse((Observable<?>) ret, responseCon, onError);
            } else {
                // A non-Observable return value, including null, is reported as an immediate
                // success.
                responseCon.accept(ObjectResponse.success(ret));
            }
        } else if (apiOnForSingle != null) {
            // Each element is sent in its own call, so a list of three items can run onSuccess and
            // post the end event up to three times.
            Streams.forEach(list, it -> {
                Object ret = ClassUtils.invoke(apiOnForSingle, api, it);
                if (ret instanceof Observable) {
                    handleObservableResponse((Observable<?>) ret, responseCon, onError);
                } else {
                    responseCon.accept(ObjectResponse.success(ret));
                }
            });
        } else {
            throw new IllegalStateException(ObjectUtils.format("api[%s(%s)] not found in CloudApi[%s]",
                apiName, clazz.getSimpleName(), apiClass.getSimpleName()));
        }
    }

    /**
     * Runs the caller's callback first, which may be null. It then stores the whole list in the
     * context, so end-event listeners see the uploaded data.
     */
    private <T> Consumer<BaseResponse> wrapSuccessHandler(DataRouterContext context, List<T> list,
        Consumer<BaseResponse> onSuccess) {
        return response -> {
            ObjectUtils.doIfNotNull(onSuccess, it -> it.accept(response));
            context.data(list);
            LifecycleEventBus.manager().postEndEvent(context);
        };
    }

    /**
     * onError is called without a null check, so it must be non-null whenever the API returns an
     * Observable. No scheduler is set here, so the subscription runs on whatever thread the
     * Observable itself uses.
     */
    private void handleObservableResponse(Observable<?> ret, Consumer<BaseResponse> response,
        Consumer<BaseResponse> onError) {
        ret.subscribe(r -> {
            // A value that is already a BaseResponse is passed through as is. Any other value is
            // wrapped as a success.
            BaseResponse base = (r instanceof BaseResponse)
                ? (BaseResponse) r : ObjectResponse.success(r);
            response.accept(base);
        }, t -> onError.accept(HttpUtils.parseThrowable(t)));
    }

    @NonNull
    @Override
    public DataRouterComponent provide(@Nullable DataRouterComponent instance) {
        return this;
    }

    @Override
    public ComponentType type() {
        return ComponentType.FRAMEWORK;
    }
}
