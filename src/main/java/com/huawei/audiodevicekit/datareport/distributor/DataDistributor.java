/*
 * Serves the Distributor plugin by forwarding every subscribe and remove call to the
 * DataReportManager registered as a DataRouterComponent, which owns the bus. The manager is looked
 * up on each call, so its onCreate must already have built the bus before any of these methods
 * run.
 */
package com.huawei.audiodevicekit.datareport.distributor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.datareport.receiver.ReportBusiness;
import com.huawei.audiodevicekit.datareport.receiver.datarouter.DataByteStream;
import com.huawei.audiodevicekit.datareport.receiver.datarouter.DataFile;
import com.huawei.audiodevicekit.datarouter.base.DataRouterComponent;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.BiConsumer;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.spi.AutoSpi;

/**
 * Data Distributor
 *
 */
@AutoSpi(value = Plugin.class)
public class DataDistributor implements Plugin<Distributor>, Distributor {
    @Override
    public void onFile(ReportBusiness reportBusiness, String tag,
        BiConsumer<String, DataFile> biConsumer) {
        // File listeners are kept on the manager's bus under this business and tag.
        Plugin.get(DataRouterComponent.class, DataReportManager.class)
            .onFile(reportBusiness, tag, biConsumer);
    }

    @Override
    public void onStream(ReportBusiness reportBusiness, String tag,
        BiConsumer<String, DataByteStream> biConsumer) {
        Plugin.get(DataRouterComponent.class, DataReportManager.class)
            .onStream(reportBusiness, tag, biConsumer);
    }

    @Override
    @NonNull
    public Distributor provide(@Nullable Distributor orNull) {
        // Ignores any previously provided Distributor and always supplies this forwarder.
        return this;
    }

    @Override
    public void removeFile(ReportBusiness reportBusiness, String tag) {
        // The tag must match the one used in onFile for the listener to be dropped.
        Plugin.get(DataRouterComponent.class, DataReportManager.class).removeFile(reportBusiness, tag);
    }

    @Override
    public void removeStream(ReportBusiness reportBusiness, String tag) {
        Plugin.get(DataRouterComponent.class, DataReportManager.class).removeStream(reportBusiness, tag);
    }
}
