/*
 * Builds, at construction, each MBB machine that collector metadata assigns to a data type and
 * that ConditionHandler accepts for the Android context, grouped by that data type. Lifecycle
 * calls for a device identity fan out to all machines. Start and resume also subscribe a handler
 * that republishes each machine's data on one shared bus, placing the data type and list ahead of
 * the original identities. Consumers subscribe to that bus by token, optionally filtered to one
 * data type. findMachine gives a per-type view that only forwards machine subscriptions and
 * rejects lifecycle calls.
 */
package com.huawei.audiodevicekit.datarouter.collector.mbb.machine;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.datarouter.base.DataRouterExecutor;
import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.DataRouterMeta;
import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.MetaMatcher;
import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.collector.MbbMachineMeta;
import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.processor.MetaProcessor;
import com.huawei.audiodevicekit.datarouter.base.collector.mbb.MbbLifecycle;
import com.huawei.audiodevicekit.datarouter.base.collector.mbb.machine.MbbMachine;
import com.huawei.audiodevicekit.datarouter.base.collector.mbb.machine.MbbMachineEvent;
import com.huawei.audiodevicekit.datarouter.base.collector.mbb.machine.MbbMachineStep;
import com.huawei.audiodevicekit.kitutils.bus.BiEvent;
import com.huawei.audiodevicekit.kitutils.bus.Bus;
import com.huawei.audiodevicekit.kitutils.bus.ReadWriteBus;
import com.huawei.audiodevicekit.kitutils.condition.ConditionHandler;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Consumer;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Streams;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.utils.ClassUtils;
import com.huawei.audiodevicekit.kitutils.utils.ObjectUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class MbbMachinePool implements MetaProcessor, MbbLifecycle {

    private static final String TAG = "DataRouter_MbbMachinePool";
    /**
     * Keyed by collected data type. One type maps to several machines when its metadata names more
     * than one machine class.
     */
    private final Map<Class<?>, List<MbbMachine<?>>> mbbMachineMap = new HashMap<>();
    /**
     * The single bus on which all machine data is rebroadcast; notifications are handed to the
     * DataRouterExecutor plugin.
     */
    private final Bus<String> dataBus;

    public MbbMachinePool(Context context) {
        // Machines are created before dataBus is assigned. This works because data handlers read
        // dataBus only when an event or error arrives, and handlers are attached only in start and
        // resume.
        initMbbMachine(context);
        dataBus = ReadWriteBus.builder()
                .name("MbbDataBus")
                .notifierExecutor(Plugin.get(DataRouterExecutor.class))
                .build();
    }

    /**
     * Each call makes a fresh adapter, so every start or resume gives the machine its own handler
     * object.
     */
    private BiEvent<Class<Object>, List<Object>> createDataHandler() {
        return new BiEvent<Class<Object>, List<Object>>() {

            @Override
            public void onError(Exception exception, Object... identities) {
                // Errors go to the bus with the machine's identities unchanged, without the data
                // type and list prefix that events get.
                dataBus.broadcastException(exception, identities);
            }

            @Override
            public void onEvent(Class<Object> data, List<Object> dataList, Object... identities) {
                // Prepends the type and list to the identities. For example, onEvent(Foo.class,
                // list, "id") broadcasts [Foo.class, list, "id"]; with no identities the array
                // holds just those two entries.
                Object[] identities2 = new Object[identities.length + 2];
                identities2[0] = data;
                identities2[1] = dataList;
                if (identities.length > 0) {
                    System.arraycopy(identities, 0, identities2, 2, identities.length);
                }
                dataBus.broadcast(identities2);
            }
        };
    }

    public <T> MbbMachine<T> findMachine(Class<T> dataType) {
        // This is the list stored in the map itself, so the view's fan-outs reach every machine
        // registered for this type.
        final List<MbbMachine<?>> machines = mbbMachineMap.get(dataType);
        if (ObjectUtils.isEmpty(machines)) {
            // A type with no entry, or with an empty list, is rejected here, and the typed
            // subscribe relies on this to validate its argument.
            throw new IllegalStateException(ObjectUtils.format("%s is not mbb machine data type", dataType));
        }
        // The returned view has no lifecycle or steps of its own. Those methods throw
        // UnsupportedOperationException, and only the subscription methods are forwarded.
        return new MbbMachine<T>() {
            @Override
            public void pause(@NonNull String identity) {
                throw new UnsupportedOperationException("stop is not supported");
            }

            @Override
            public void resume(@NonNull String identity) {
                throw new UnsupportedOperationException("stop is not supported");
            }

            @Override
            public void start(@NonNull String identity) {
                throw new UnsupportedOperationException("start is not supported");
            }

            @Override
            @NonNull
            public LinkedList<MbbMachineStep<?, ?>> steps() {
                throw new UnsupportedOperationException("steps is not supported");
            }

            @Override
            public void stop(@NonNull String identity) {
                throw new UnsupportedOperationException("stop is not supported");
            }

            @Override
            public void subscribe(@NonNull String identity, @Nullable String token, @NonNull BiEvent<Class<T>, List<T>> handler) {
                // Registers the same handler with each machine for the type under the given
                // identity and token.
                Streams.forEach(machines, machine -> {
                    forwardSubscribe(identity, token, handler, machine);
                });
            }

            @Override
            public void subscribeEvent(@NonNull String identity, @NonNull String token, @NonNull Consumer<MbbMachineEvent> handler) {
                Streams.forEach(machines, machine -> {
                    forwardSubscribeEvent(identity, token, handler, machine);
                });
            }

            @Override
            public void unsubscribe(@NonNull String identity, @Nullable String token) {
                Streams.forEach(machines, machine -> {
                    forwardUnsubscribe(identity, token, machine);
                });
            }

            @Override
            public void unsubscribeEvent(@NonNull String identity, @NonNull String token) {
                Streams.forEach(machines, machine -> {
                    forwardUnsubscribeEvent(identity, token, machine);
                });
            }

            private <T> void forwardSubscribe(String identity, String token, BiEvent<Class<T>, List<T>> handler, MbbMachine<?> machine) {
                // The raw BiEvent cast lets a handler typed for T be passed to a machine whose
                // data type is a wildcard; no type check happens here.
                machine.subscribe(identity, token, (BiEvent) handler);
            }

            private <T> void forwardSubscribeEvent(String identity, String token, Consumer<MbbMachineEvent> handler, MbbMachine<?> machine) {
                machine.subscribeEvent(identity, token, handler);
            }

            private void forwardUnsubscribe(String identity, String token, MbbMachine<?> machine) {
                machine.unsubscribe(identity, token);
            }

            private void forwardUnsubscribeEvent(String identity, String token, MbbMachine<?> machine) {
                machine.unsubscribeEvent(identity, token);
            }
        };
    }

    private void initMbbMachine(Context context) {
        // Keeps only metadata that is both a collector and collected by an MBB machine, using the
        // inherited filter.
        List<DataRouterMeta> dataRouterMetas = filter(MetaMatcher.IS_COLLECTOR, MetaMatcher.IS_COLLECT_BY_MBB_MACHINE);
        Streams.forEach(dataRouterMetas, metaInfo -> {
            // ConditionHandler first narrows the machine classes named by the metadata for this
            // context, so any class it rejects is never instantiated.
            for (Class<?> mbbMachineClazz : ConditionHandler.filterTypes(context,
                    Streams.map(MetaMatcher.IS_COLLECT_BY_MBB_MACHINE.get(metaInfo),
                            (MbbMachineMeta machineMeta) -> machineMeta.getType().clazz()))) {
                // Each accepted class gets a new instance per metadata entry, created reflectively
                // by ClassUtils.newInstance.
                final MbbMachine<?> mbbMachine = (MbbMachine<?>) ClassUtils.newInstance(mbbMachineClazz);
                final Class<?> dataType = metaInfo.getClassMeta().getType().clazz();
                // Machines from several metadata entries for the same data type accumulate in one
                // list for that type.
                final List<MbbMachine<?>> machineList = ObjectUtils.checkInMap(mbbMachineMap, dataType, ArrayList::new);
                machineList.add(mbbMachine);
            }
        });
    }

    @Override
    public void pause(@NonNull String identity) {
        // Pauses every machine of every type for the identity, each through MbbLifecycle.call
        // labelled with its class name and the action.
        Streams.forEach(
            mbbMachineMap,
            (machines) -> Streams.forEach(machines, machine -> {
                String machineName = machine.getClass().getSimpleName();
                MbbLifecycle.call(() -> machine.pause(identity), TAG, identity, machineName, "machine pause");
            }));
    }

    @Override
    public void resume(@NonNull String identity) {
        Streams.forEach(
            mbbMachineMap,
            (machines) -> Streams.forEach(machines, machine -> {
                String machineName = machine.getClass().getSimpleName();
                MbbLifecycle.call(() -> {
                    machine.resume(identity);
                    // After the machine resumes, a data handler with a null token is attached,
                    // just as in start.
                    machine.subscribe(identity, null, (BiEvent) createDataHandler());
                }, TAG, identity, machineName, "machine resume");
            }));
    }

    @Override
    public void start(@NonNull String identity) {
        Streams.forEach(
            mbbMachineMap,
            (machines) -> Streams.forEach(machines, machine -> {
                String machineName = machine.getClass().getSimpleName();
                MbbLifecycle.call(() -> {
                    machine.start(identity);
                    // The subscribe follows start inside the same MbbLifecycle.call lambda, so it
                    // runs only if start returns without throwing.
                    machine.subscribe(identity, null, (BiEvent) createDataHandler());
                }, TAG, identity, machineName, "machine start");
            }));
    }

    @Override
    public void stop(@NonNull String identity) {
        Streams.forEach(
            mbbMachineMap,
            (machines) -> Streams.forEach(machines, machine -> {
                String machineName = machine.getClass().getSimpleName();
                MbbLifecycle.call(() -> machine.stop(identity), TAG, identity, machineName, "machine stop");
            }));
    }

    public <T> void subscribe(String token, BiEvent<Class<T>, List<T>> handler) {
        // Pool-level subscription that receives every type's data from the bus under this token;
        // the raw cast hands the typed handler to the untyped bus.
        dataBus.subscribe(token, null, (BiEvent) handler);
    }

    public void unsubscribe(String token) {
        // Removes only the token's bus subscription. Machine-level subscriptions made by start and
        // resume are not touched.
        dataBus.unsubscribe(token, null);
    }

    public <T> void subscribe(String identity, Class<T> dataType, BiEvent<Class<T>, List<T>> handler) {
        // Called only for its check: it throws IllegalStateException if dataType has no machines,
        // before anything is subscribed.
        findMachine(dataType);
        // The identity argument becomes the bus token, so unsubscribe with the same string removes
        // this filtered handler.
        subscribe(identity, new BiEvent<Class<T>, List<T>>() {
            @Override
            public void onEvent(Class<T> data, List<T> dataList, Object... identities) {
                // Compares the Class objects by reference, dropping events of any other data type.
                if (data != dataType) {
                    return;
                }
                handler.onEvent(dataType, dataList, identities);
            }

            @Override
            public void onError(Exception exception, Object... identities) {
                // Errors are forwarded only when the first identity is this data type.
                if (dataType != identities[0]) {
                    return;
                }
                handler.onError(exception, identities);
            }
        });
    }
}
