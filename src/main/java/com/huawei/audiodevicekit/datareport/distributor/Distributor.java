package com.huawei.audiodevicekit.datareport.distributor;

import com.huawei.audiodevicekit.datareport.receiver.ReportBusiness;
import com.huawei.audiodevicekit.datareport.receiver.datarouter.DataByteStream;
import com.huawei.audiodevicekit.datareport.receiver.datarouter.DataFile;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.BiConsumer;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;

/**
 * Hands the files and byte streams that the headset reports to the subscribers of a business.
 */
public interface Distributor {
    /**
     * The distributor plugin (DataDistributor).
     *
     * @return distributor
     */
    static Distributor instance() {
        return Plugin.get(Distributor.class);
    }

    /**
     * Subscribes to the files of a business.
     *
     * @param reportBusiness business
     * @param tag subscriber tag
     * @param biConsumer receives the router key and the file
     */
    void onFile(ReportBusiness reportBusiness, String tag, BiConsumer<String, DataFile> biConsumer);

    /**
     * Subscribes to the byte streams of a business.
     *
     * @param reportBusiness business
     * @param tag subscriber tag
     * @param biConsumer receives the router key and the stream
     */
    void onStream(ReportBusiness reportBusiness, String tag, BiConsumer<String, DataByteStream> biConsumer);

    /**
     * Removes a file subscription.
     *
     * @param reportBusiness business
     * @param tag subscriber tag
     */
    void removeFile(ReportBusiness reportBusiness, String tag);

    /**
     * Removes a stream subscription.
     *
     * @param reportBusiness business
     * @param tag subscriber tag
     */
    void removeStream(ReportBusiness reportBusiness, String tag);
}
