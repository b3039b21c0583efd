/*
 * Event bus that keeps, for each key, a map from tag to handler, and dispatches posted events to
 * those handlers on an executor set through its Builder. subscribe and unsubscribe edit the nested
 * map under the bus lock. post and broadcast also hold that lock, but only while submitting one
 * task per handler, so handlers run later on executor threads. Each task picks the handler's call
 * shape in onEvent and routes any exception to the handler's onError.
 */
package com.huawei.audiodevicekit.kitutils.bus;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.kitutils.jdk8compatible.Streams;
import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.tag.TagConflictHandler;
import com.huawei.audiodevicekit.kitutils.utils.ClassUtils;
import com.huawei.audiodevicekit.kitutils.utils.ObjectUtils;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

/**
 * Bus 实现类
 *
 */
public final class ReadWriteBus<T> implements Bus<T> {
    private static final String TAG = "DataRouter_ReadWriteBus";

    /**
     * Key to tag to handler; a key and tag pair holds at most one handler, so reusing a tag under
     * the same key goes through TagConflictHandler.
     */
    private final Map<T, Map<String, EventHandler>> busMap = new HashMap<>();

    private String name = "DEFAULT_BUS_NAME";
    private TagConflictHandler tagConflictHandler;
    private ExecutorService notifierExecutor;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Empty tags collapse to DEFAULT_BUS_TAG, so all untagged subscriptions under one key share a
     * single slot.
     */
    private String generateTag(String tag) {
        if (StringUtils.isEmpty(tag)) {
            return "DEFAULT_BUS_TAG";
        }
        return tag;
    }

    /**
     * Expects at least two arguments: for args (a, b, c) the handler gets a, b and a remains array
     * holding just c; with exactly two, remains is empty.
     */
    private void onBiEvent(BiEvent<Object, Object> handler, Object[] args) {
        Object[] remains = new Object[args.length - 2];
        if (remains.length > 0) {
            System.arraycopy(args, 2, remains, 0, remains.length);
        }
        handler.onEvent(ObjectUtils.getInArray(args, 0), ObjectUtils.getInArray(args, 1), remains);
    }

    private void onError(EventHandler handler, Exception e, Object... args) {
        handler.onError(e, args);
    }

    private void onEvent(EventHandler handler, Object... args) {
        // Any failure, including the unsupported handler type thrown below, is logged with the bus
        // name and passed to the handler's own onError with the original args.
        try {
            if (handler instanceof Event) {
                ((Event) handler).onEvent(ObjectUtils.getInArray(args, 0));
            } else if (handler instanceof BiEvent) {
                onBiEvent((BiEvent<Object, Object>) handler, args);
            } else if (handler instanceof ArgsEvent) {
                ((ArgsEvent) handler).onEvent(args);
            } else {
                throw new UnsupportedOperationException(
                        ObjectUtils.format("event type %s is not implemented", handler.getClass().getSimpleName()));
            }
        } catch (Exception e) {
            Plugin.get(Logger.class)
                    .e(TAG, "[%s]handle event failed: %s:%s", name(), e.getClass().getSimpleName(), e.getMessage());
            onError(handler, e, args);
        }
    }

    @Override
    public synchronized void broadcast(Object... args) {
        // Each handler of every key gets its own task, and all of those tasks share the same args
        // array, which is not copied.
        Streams.forEach(busMap, ($, handlerMap) -> {
            Streams.forEach(handlerMap, ($$, handler) -> {
                notifierExecutor.submit(() -> onEvent(handler, args));
            });
        });
    }

    @Override
    public synchronized void broadcastException(Exception e, Object... args) {
        Streams.forEach(busMap, (key, handlerMap) -> {
            Streams.forEach(handlerMap, (tag, handler) -> {
                notifierExecutor.submit(() -> onError(handler, e, args));
            });
        });
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public synchronized void post(T key, Object... args) {
        // A key with no subscribers is ignored silently.
        if (!busMap.containsKey(key)) {
            return;
        }
        Streams.forEach(busMap.get(key), (tag, handler) -> {
            notifierExecutor.submit(() -> onEvent(handler, args));
        });
    }

    @Override
    public synchronized void postException(T key, Exception e, Object... args) {
        if (!busMap.containsKey(key)) {
            return;
        }
        Streams.forEach(busMap.get(key), (tag, handler) -> {
            notifierExecutor.submit(() -> onError(handler, e, args));
        });
    }

    @Override
    public void print(T key) {
        // Class keys print by simple name and other keys through Objects.toString, padded to 40
        // with StringUtils.pad.
        String keyName = StringUtils.pad(key instanceof Class ? ((Class) key).getSimpleName() : Objects.toString(key), 40);

        if (!busMap.containsKey(key)) {
            return;
        }
        Streams.forEach(busMap.get(key), (tag, handler) -> {
            if (StringUtils.isEmpty(tag)) {
                return;
            }
            // Tags starting with com. are shortened with ClassUtils.resolveSimpleName before
            // logging; empty tags are skipped.
            if (tag.startsWith("com.")) {
                tag = ClassUtils.resolveSimpleName(tag);
            }
            Plugin.get(Logger.class).i(TAG, "[%s][%s][%s]", keyName, name(), tag);
        });
    }

    @Override
    public ReadBus<T> readOnly() {
        return new ReadBus<>(this);
    }

    @Override
    public synchronized void subscribe(T key, String tag, @NonNull EventHandler handler) {
        // The key's handler map is fetched through checkInMap, which is given HashMap::new for a
        // missing key; the tag is normalised before registration.
        Map<String, EventHandler> handlerMap = ObjectUtils.checkInMap(busMap, key, HashMap::new);
        tag = generateTag(tag);
        TagConflictHandler.register(tagConflictHandler, ReadWriteBus.class, handlerMap, tag, handler);
    }

    @Override
    public synchronized void unsubscribe(T key, String tag) {
        if (!busMap.containsKey(key)) {
            return;
        }
        tag = generateTag(tag);
        // Removing an absent tag does nothing, and an emptied handler map stays in busMap.
        busMap.get(key).remove(tag);
    }

    @Override
    public synchronized void unsubscribeAll() {
        busMap.clear();
    }

    private ReadWriteBus() {
        //deny instantiation
    }

    /**
     * 需要设置传递事件时必须使用的线程池，用于更新事件派发到线程池隔离<br> Builder
     *
     */
    public static class Builder {
        /**
         * Each Builder holds one bus, so build returns the same instance on every call, and
         * setters called after build still change that bus.
         */
        private final ReadWriteBus<?> bus = new ReadWriteBus<>();

        /**
         * 创建独立Bus<br> build
         *
         * @param <T> 范型
         * @return Bus
         */
        @SuppressWarnings("unchecked")
        public <T> ReadWriteBus<T> build() {
            // The conflict handler is looked up from Plugin only at build time.
            bus.tagConflictHandler = Plugin.get(TagConflictHandler.class);
            return (ReadWriteBus<T>) bus;
        }

        /**
         * 赋值名称<br> name
         *
         * @param name 名称
         * @return 自己
         */
        public Builder name(String name) {
            bus.name = name;
            return this;
        }

        /**
         * 通知事件执行线程池<br> notifierExecutor
         *
         * @param notifierExecutor 线程池
         * @return 自己
         */
        public Builder notifierExecutor(ExecutorService notifierExecutor) {
            bus.notifierExecutor = notifierExecutor;
            return this;
        }
    }
}
