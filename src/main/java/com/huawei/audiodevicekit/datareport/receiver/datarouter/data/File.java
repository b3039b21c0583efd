package com.huawei.audiodevicekit.datareport.receiver.datarouter.data;

import com.huawei.audiodevicekit.datareport.receiver.datarouter.DataFile;
import com.huawei.audiodevicekit.datarouter.base.annotations.Generated;
import com.huawei.audiodevicekit.datarouter.base.api.DataRouterApi;
import com.huawei.audiodevicekit.datarouter.base.collector.mbb.machine.MbbErrorDetail;
import com.huawei.audiodevicekit.datarouter.collector.mbb.MbbManager;
import com.huawei.audiodevicekit.kitutils.bus.BiEvent;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.BiConsumer;

import java.util.List;

/**
 * Output of the machines that collect DataFile, in the form the data router generates for
 * machine-collected data: subscribers receive the device address and the collected items.
 */
@Generated
public final class File implements DataRouterApi<DataFile> {
    @Override
    public final Class<?> dataRouterType() {
        return DataFile.class;
    }

    @Override
    public final Class<DataFile> dataType() {
        return DataFile.class;
    }

    /**
     * Subscribes to the machine output of every device.
     *
     * @param tag subscription tag, for unsubscribe
     * @param onData receives the device address and the items
     * @param onError receives the device address and the failure
     */
    public void subscribe(String tag, BiConsumer<String, List<DataFile>> onData,
            BiConsumer<String, MbbErrorDetail> onError) {
        MbbManager.getInstance().subscribeMachine(tag, DataFile.class, new BiEvent<Class<DataFile>, List<DataFile>>() {
            @Override
            public void onEvent(Class<DataFile> type, List<DataFile> items, Object... identities) {
                onData.accept(address(identities, 0), items);
            }

            @Override
            public void onError(Exception exception, Object... identities) {
                // The first identity of an error is the data type, the device address follows.
                String mac = address(identities, 1);
                onError.accept(mac, new MbbErrorDetail(exception, DataFile.class, mac));
            }
        });
    }

    /**
     * Removes the subscription of the tag.
     *
     * @param tag subscription tag
     */
    public void unsubscribe(String tag) {
        MbbManager.getInstance().unsubscribeMachine(tag);
    }

    private static String address(Object[] identities, int index) {
        return identities != null && identities.length > index && identities[index] instanceof String
                ? (String) identities[index] : null;
    }
}
