/*
 * Builds typed lookups over DataRouterMeta that both pull out a nested piece of metadata and
 * decide whether it is present. A MetaMatcher turns an input into a value with map() and accepts
 * that value with match(), by default only when it is non-null; test() joins the two, so every
 * matcher also works as a Predicate. Chains start with notNull() and grow with andNotNull(), which
 * steps into a child only after the parent matched, and and(), which adds a condition on the
 * current value. The constants are such chains, and filter() and get() apply one to a list or to a
 * single input.
 */
package com.huawei.audiodevicekit.datarouter.base.annotationprocessor;

import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.collector.CollectorMeta;
import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.collector.ManualMeta;
import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.collector.MbbInfoMeta;
import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.collector.MbbMachineMeta;
import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.collector.MbbProtocolMeta;
import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.collector.ObserveToMeta;
import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.exporter.ExportMeta;
import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.exporter.ProviderMeta;
import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.manager.CloudMeta;
import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.manager.ConfigCloudMeta;
import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.manager.DatabaseMeta;
import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.manager.ManagerMeta;
import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.manager.SpMeta;
import com.huawei.audiodevicekit.datarouter.base.collector.mbb.MbbMultipleMachineOutputTypeException;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Clazz;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Function;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Predicate;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Streams;
import com.huawei.audiodevicekit.kitutils.utils.ObjectUtils;

import java.util.List;

public interface MetaMatcher<T, R> extends Predicate<T> {
    /**
     * Identity mapping: matches any non-null DataRouterMeta and returns it unchanged.
     */
    MetaMatcher<DataRouterMeta, DataRouterMeta> ALL = notNull(meta -> meta);

    /**
     * Matches when the class metadata and its type are present and the type also passes
     * Clazz.notNull(). Because that last step is and(), map() still returns the type when the
     * check fails, so use test(), filter() or get() rather than map() alone.
     */
    MetaMatcher<DataRouterMeta, Clazz> DATA_TYPE = notNull(DataRouterMeta::getClassMeta)
        .andNotNull(ClassMeta::getType)
        .and(Clazz.notNull());

    MetaMatcher<DataRouterMeta, ExportMeta> IS_EXPORTER = notNull(DataRouterMeta::getExportMeta);

    /**
     * A derived constant must stay below the one it reuses, since its initializer reads that
     * field.
     */
    MetaMatcher<DataRouterMeta, ProviderMeta> IS_PROVIDER = IS_EXPORTER.andNotNull(ExportMeta::getProviderMeta);

    // 普通的数据管理类
    MetaMatcher<DataRouterMeta, ManagerMeta> IS_MANAGER = notNull(DataRouterMeta::getManagerMeta);
    MetaMatcher<DataRouterMeta, LifecycleMeta> MANAGER_LIFECYCLE = notNull(DataRouterMeta::getManagerMeta)
        .andNotNull(ManagerMeta::getLifecycleMeta);

    // 数据库管理类
    MetaMatcher<DataRouterMeta, DatabaseMeta> IS_MANAGER_BY_DATABASE = IS_MANAGER
        .andNotNull(ManagerMeta::getDatabaseMeta);

    MetaMatcher<DataRouterMeta, DatabaseMeta.EntityMeta> IS_ENTITY = IS_MANAGER_BY_DATABASE
        .andNotNull(DatabaseMeta::getEntityMeta);

    MetaMatcher<DataRouterMeta, Clazz> MANAGER_DATABASE_IMPLEMENTER = IS_MANAGER_BY_DATABASE
        .andNotNull(DatabaseMeta::getImplementer);

    // 设置类
    MetaMatcher<DataRouterMeta, SpMeta> IS_MANAGER_BY_SP = IS_MANAGER.andNotNull(ManagerMeta::getSpMeta);

    /**
     * Spells out the IS_MANAGER_BY_SP chain inline; it resolves the same way, going from
     * ManagerMeta to SpMeta to the implementer.
     */
    MetaMatcher<DataRouterMeta, Clazz> MANAGER_SP_IMPLEMENTER = IS_MANAGER.andNotNull(ManagerMeta::getSpMeta)
        .andNotNull(SpMeta::getImplementer);

    MetaMatcher<DataRouterMeta, Clazz> MANAGER_SP_GETTER_IMPLEMENTER = IS_MANAGER.andNotNull(ManagerMeta::getSpMeta)
        .andNotNull(SpMeta::getGetterImplementer);

    MetaMatcher<DataRouterMeta, Clazz> MANAGER_SP_SETTER_IMPLEMENTER = IS_MANAGER.andNotNull(ManagerMeta::getSpMeta)
        .andNotNull(SpMeta::getSetterImplementer);

    // 耳机配置类
    MetaMatcher<DataRouterMeta, ConfigCloudMeta> IS_MANAGER_BY_CONFIG_CLOUD = IS_MANAGER
        .andNotNull(ManagerMeta::getConfigCloudMeta);

    MetaMatcher<DataRouterMeta, Clazz> MANAGER_CONFIG_CLOUD_GETTER_IMPLEMENTER = IS_MANAGER_BY_CONFIG_CLOUD
        .andNotNull(ConfigCloudMeta::getImplementer);

    // 云端类
    MetaMatcher<DataRouterMeta, CloudMeta> IS_MANAGER_BY_CLOUD = IS_MANAGER.andNotNull(ManagerMeta::getCloudMeta);

    MetaMatcher<DataRouterMeta, Clazz> MANAGER_CLOUD_IMPLEMENTER = IS_MANAGER.andNotNull(ManagerMeta::getCloudMeta)
        .andNotNull(CloudMeta::getImplementer);

    // 数据收集类
    MetaMatcher<DataRouterMeta, CollectorMeta> IS_COLLECTOR = notNull(DataRouterMeta::getCollectorMeta);

    // 数据管理
    MetaMatcher<DataRouterMeta, ManualMeta> COLLECTOR_MANUAL = notNull(DataRouterMeta::getCollectorMeta)
        .andNotNull(CollectorMeta::getManualMeta);

    /**
     * The and(ManualMeta::isEnable) step makes the following andNotNull return null for a disabled
     * ManualMeta. Example: collector present, manual present, isEnable false, so map() returns
     * null and test() is false even if a data implementer is set. The next four matchers use the
     * same gate.
     */
    MetaMatcher<DataRouterMeta, Clazz> COLLECTOR_MANUAL_DATA_IMPLEMENTER = notNull(DataRouterMeta::getCollectorMeta)
        .andNotNull(CollectorMeta::getManualMeta)
        .and(ManualMeta::isEnable)
        .andNotNull(ManualMeta::getDataImplementer);

    MetaMatcher<DataRouterMeta, Clazz> COLLECTOR_MANUAL_EVENT_SENDER_IMPLEMENTER = notNull(
        DataRouterMeta::getCollectorMeta).andNotNull(CollectorMeta::getManualMeta)
        .and(ManualMeta::isEnable)
        .andNotNull(ManualMeta::getEventSenderImplementer);

    MetaMatcher<DataRouterMeta, Clazz> COLLECTOR_MANUAL_EVENT_LISTENER_IMPLEMENTER = notNull(
        DataRouterMeta::getCollectorMeta).andNotNull(CollectorMeta::getManualMeta)
        .and(ManualMeta::isEnable)
        .andNotNull(ManualMeta::getEventListenerImplementer);

    MetaMatcher<DataRouterMeta, Clazz> COLLECTOR_MANUAL_CONFIG_GETTER_IMPLEMENTER = notNull(
        DataRouterMeta::getCollectorMeta).andNotNull(CollectorMeta::getManualMeta)
        .and(ManualMeta::isEnable)
        .andNotNull(ManualMeta::getConfigGetterImplementer);

    MetaMatcher<DataRouterMeta, Clazz> COLLECTOR_MANUAL_CONFIG_SETTER_IMPLEMENTER = notNull(
        DataRouterMeta::getCollectorMeta).andNotNull(CollectorMeta::getManualMeta)
        .and(ManualMeta::isEnable)
        .andNotNull(ManualMeta::getConfigSetterImplementer);

    // 数据接收
    MetaMatcher<DataRouterMeta, LifecycleMeta> COLLECTOR_LIFECYCLE = notNull(DataRouterMeta::getCollectorMeta)
        .andNotNull(CollectorMeta::getLifecycleMeta);

    MetaMatcher<DataRouterMeta, ObserveToMeta> IS_COLLECTOR_OBSERVE_TO = IS_COLLECTOR
        .andNotNull(CollectorMeta::getObserveToMeta);

    MetaMatcher<DataRouterMeta, Clazz> COLLECTOR_OBSERVE_TO_IMPLEMENTER = IS_COLLECTOR_OBSERVE_TO
        .andNotNull(ObserveToMeta::getImplementer);

    // 数据收集 - mbb 设备
    MetaMatcher<DataRouterMeta, List<MbbMachineMeta>> IS_COLLECT_BY_MBB_MACHINE = IS_COLLECTOR
        .andNotNull(CollectorMeta::getMachineMetas)
        .and(it -> !it.isEmpty());

    /**
     * Maps each machine entry to its implementer, then collapses that list to one Clazz through
     * ObjectUtils.reduceToOne, passing the MbbMultipleMachineOutputTypeException constructor as
     * its error factory. reduceToOne is only reached for a non-empty machine list.
     */
    MetaMatcher<DataRouterMeta, Clazz> COLLECTOR_MBB_MACHINE_IMPLEMENTER = IS_COLLECT_BY_MBB_MACHINE
        .andNotNull(list -> Streams.map(list, MbbMachineMeta::getImplementer))
        .andNotNull(list -> ObjectUtils.reduceToOne(list, MbbMultipleMachineOutputTypeException::new));

    MetaMatcher<DataRouterMeta, MbbProtocolMeta> IS_COLLECT_BY_MBB_PROTOCOL = IS_COLLECTOR
        .andNotNull(CollectorMeta::getProtocolMeta);

    /**
     * The four MBB implementer matchers differ only in which MbbInfoMeta of the protocol they
     * read. Each needs the collector, its protocol meta, that info entry and its implementer all
     * to be non-null.
     */
    MetaMatcher<DataRouterMeta, Clazz> COLLECTOR_MBB_CONFIG_GETTER_IMPLEMENTER = IS_COLLECTOR
        .andNotNull(CollectorMeta::getProtocolMeta)
        .andNotNull(MbbProtocolMeta::getGetter)
        .andNotNull(MbbInfoMeta::getImplementer);

    MetaMatcher<DataRouterMeta, Clazz> COLLECTOR_MBB_CONFIG_SETTER_IMPLEMENTER = IS_COLLECTOR
        .andNotNull(CollectorMeta::getProtocolMeta)
        .andNotNull(MbbProtocolMeta::getSetter)
        .andNotNull(MbbInfoMeta::getImplementer);

    MetaMatcher<DataRouterMeta, Clazz> COLLECTOR_MBB_EVENT_LISTENER_IMPLEMENTER = IS_COLLECTOR
        .andNotNull(CollectorMeta::getProtocolMeta)
        .andNotNull(MbbProtocolMeta::getEventListener)
        .andNotNull(MbbInfoMeta::getImplementer);

    MetaMatcher<DataRouterMeta, Clazz> COLLECTOR_MBB_EVENT_SENDER_IMPLEMENTER = IS_COLLECTOR
        .andNotNull(CollectorMeta::getProtocolMeta)
        .andNotNull(MbbProtocolMeta::getEventSender)
        .andNotNull(MbbInfoMeta::getImplementer);

    /**
     * Stops one step short of the implementer and returns the sender MbbInfoMeta itself.
     */
    MetaMatcher<DataRouterMeta, MbbInfoMeta> COLLECTOR_MBB_EVENT_SENDER = IS_COLLECTOR
        .andNotNull(CollectorMeta::getProtocolMeta)
        .andNotNull(MbbProtocolMeta::getEventSender);

    // utils methods below

    static <T, R> MetaMatcher<T, R> notNull(Function<T, R> function) {
        // map() is the only abstract method of MetaMatcher, so the method reference becomes map(),
        // and match() keeps its non-null default.
        return function::apply;
    }

    /**
     * The predicate runs only after the existing match() has passed, so under the default match it
     * never receives null.
     */
    default MetaMatcher<T, R> and(Predicate<R> predicate) {
        // Captured up front so that the anonymous class below calls this instance's map() and
        // match(), not its own overrides, which would recurse.
        final Function<T, R> mapper = this::map;
        final Predicate<R> matcher = this::match;

        return new MetaMatcher<T, R>() {
            @Nullable
            @Override
            public R map(T t) {
                return mapper.apply(t);
            }

            @Override
            public boolean match(R r) {
                return matcher.test(r) && predicate.test(r);
            }
        };
    }

    /**
     * The parent's map() and match() run first, and a rejected parent value turns the result into
     * null, so function never sees it. The new matcher keeps the default non-null match, which is
     * how conditions added with and() carry through a chain.
     */
    default <V> MetaMatcher<T, V> andNotNull(Function<R, V> function) {
        final Function<T, R> mapper = this::map;
        final Predicate<R> matcher = this::match;

        return t -> {
            final R r = mapper.apply(t);
            if (!matcher.test(r)) return null;
            return function.apply(r);
        };
    }

    default List<R> filter(List<T> list) {
        final MetaMatcher<T, R> matcher = this;
        // Elements are mapped once here to test them and again below to produce the output, so
        // mapping functions run twice for each kept element.
        final Predicate<T> predicate = it -> matcher.match(matcher.map(it));
        return Streams.map(Streams.filter(list, predicate), this::map);
    }

    /**
     * Returns the mapped value or throws IllegalArgumentException when it does not match, which
     * under the default match includes null.
     */
    default R get(T t) {
        final R r = map(t);
        if (!match(r)) throw new IllegalArgumentException("value is not match");
        return r;
    }

    @Nullable
    R map(T t);

    /**
     * Only the matcher made by and() overrides this; matchers made by notNull() and andNotNull()
     * accept exactly the non-null values.
     */
    default boolean match(R r) {
        return r != null;
    }

    @Override
    default boolean test(T t) {
        // Lets a matcher be passed wherever a Predicate over the input type is expected, for
        // example to Streams.filter as filter() does.
        return match(map(t));
    }
}
