package com.huawei.audiodevicekit.datarouter.base.collector.mbb.machine;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.kitutils.bus.BiEvent;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Consumer;

import java.util.LinkedList;
import java.util.List;

/**
 * A machine that collects data of type T from each device over MBB
 *
 * @param <T> collected data type
 */
public interface MbbMachine<T> {
    /**
     * The steps each device's machine runs, in order
     */
    LinkedList<MbbMachineStep<?, ?>> steps();

    void start(@NonNull String deviceId);

    void pause(@NonNull String deviceId);

    void resume(@NonNull String deviceId);

    void stop(@NonNull String deviceId);

    void subscribe(@NonNull String deviceId, @Nullable String tag, @NonNull BiEvent<Class<T>, List<T>> biEvent);

    void unsubscribe(@NonNull String deviceId, @Nullable String tag);

    void subscribeEvent(@NonNull String deviceId, @NonNull String event, @NonNull Consumer<MbbMachineEvent> consumer);

    void unsubscribeEvent(@NonNull String deviceId, @NonNull String event);
}
