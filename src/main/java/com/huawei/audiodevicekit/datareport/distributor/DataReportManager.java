/*
 * Routes reported files and byte streams from the DataReport data namespace to listeners keyed by
 * ReportBusiness and tag. onCreate builds a read-write bus that notifies on the
 * DataRouterExecutor; onStart subscribes to the file and stream channels, and each incoming batch
 * is posted to the bus under its first item's business. onFile and onStream add listeners, and
 * removeFile and removeStream drop them, all using dataBus, which is null until onCreate has run.
 */
package com.huawei.audiodevicekit.datareport.distributor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.datareport.receiver.ReportBusiness;
import com.huawei.audiodevicekit.datareport.receiver.datarouter.DataByteStream;
import com.huawei.audiodevicekit.datareport.receiver.datarouter.DataFile;
import com.huawei.audiodevicekit.datarouter.base.DataRouterComponent;
import com.huawei.audiodevicekit.datarouter.base.DataRouterExecutor;
import com.huawei.audiodevicekit.datarouter.base.collector.mbb.machine.MbbErrorDetail;
import com.huawei.audiodevicekit.datarouter.namespace.DataReport;
import com.huawei.audiodevicekit.kitutils.bus.BiEvent;
import com.huawei.audiodevicekit.kitutils.bus.Bus;
import com.huawei.audiodevicekit.kitutils.bus.ReadWriteBus;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.BiConsumer;
import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.spi.AutoSpi;
import com.huawei.audiodevicekit.kitutils.tag.TagConflictException;

import java.util.List;

/**
 * Data report manager
 *
 */
@AutoSpi(value = Plugin.class)
public class DataReportManager implements Plugin<DataRouterComponent>, DataRouterComponent,
    Distributor {
    private static final String TAG = "DataReport_DataReportManager";

    /**
     * Created in onCreate and shared by the channel callbacks and every listener registration.
     */
    private Bus<ReportBusiness> dataBus;

    /**
     * init Bus
     */
    private void initBus() {
        DataRouterExecutor notifierExecutor = Plugin.get(DataRouterExecutor.class);
        // Notifications run on the DataRouterExecutor, not on the thread that posts.
        dataBus = ReadWriteBus.builder()
            .name("DataReport_DataManager")
            .notifierExecutor(notifierExecutor)
            .build();
    }

    private void subscribeFile() {
        DataReport.Data.File.subscribe("DataReport_DataReportManager_File", (String key, List<DataFile> dataFiles) -> {
            // Empty batches return early because get(0) would throw.
            if (dataFiles.isEmpty()) {
                return;
            }
            // Only the first item of each batch is posted; its business picks the bus topic and
            // the channel key is passed through.
            dataBus.post(dataFiles.get(0).getBusiness(), key, dataFiles.get(0));
        }, (String key, MbbErrorDetail collectorException) -> Plugin.get(Logger.class).e(TAG,
            collectorException.getException(), "file upload failed"));
    }

    private void subscribeStream() {
        // Fixed subscription tag, so a second onStart raises TagConflictException.
        DataReport.Data.ByteStream.subscribe("DataReport_DataReportManager_ByteStream",
            (String key, List<DataByteStream> dataByteStreams) -> {
                if (dataByteStreams.isEmpty()) {
                    return;
                }
                // Same first-item rule as for files; upload errors on either channel are only
                // logged.
                dataBus.post(dataByteStreams.get(0).getBusiness(), key, dataByteStreams.get(0));
            }, (String key, MbbErrorDetail collectorException) -> Plugin.get(Logger.class).e(TAG,
                collectorException.getException(), "data stream upload failed"));
    }

    /**
     * Returns null if called before onCreate.
     */
    public Bus<ReportBusiness> getDataBus() {
        return dataBus;
    }

    @Override
    public void onCreate(Object source, Object... objects) {
        initBus();
    }

    /**
     * A framework component, so that its bus exists before the components that subscribe to it
     * in their own onCreate (LogfileManager, EarphoneBigDataManager).
     */
    @Override
    public ComponentType type() {
        return ComponentType.FRAMEWORK;
    }

    @Override
    public void onFile(ReportBusiness reportBusiness, String tag,
        BiConsumer<String, DataFile> biConsumer) {
        // Adapts the bus's three-argument event to the caller's two-argument consumer, dropping
        // the event argument.
        dataBus.subscribe(reportBusiness, tag,
            (BiEvent<String, DataFile>) (key, content, event) -> biConsumer.accept(key, content));
    }

    @Override
    public void onStart(Object source, Object... objects) {
        try {
            // Separate try blocks let the stream subscription still be made when the file tag is
            // already taken.
            subscribeFile();
        } catch (TagConflictException e) {
            Plugin.get(Logger.class).w(TAG, "File Type of data report is already subscribed");
        }
        try {
            subscribeStream();
        } catch (TagConflictException e) {
            Plugin.get(Logger.class).w(TAG, "Stream Type of data report is already subscribed");
        }
    }

    @Override
    public void onStream(ReportBusiness reportBusiness, String tag,
        BiConsumer<String, DataByteStream> biConsumer) {
        dataBus.subscribe(reportBusiness, tag,
            (BiEvent<String, DataByteStream>) (key, content, event) -> biConsumer.accept(key,
                content));
    }

    @Override
    @NonNull
    public DataRouterComponent provide(@Nullable DataRouterComponent orNull) {
        return this;
    }

    @Override
    public void removeFile(ReportBusiness reportBusiness, String tag) {
        // removeFile and removeStream make the same unsubscribe call, keyed only by business and
        // tag.
        dataBus.unsubscribe(reportBusiness, tag);
    }

    @Override
    public void removeStream(ReportBusiness reportBusiness, String tag) {
        dataBus.unsubscribe(reportBusiness, tag);
    }
}
