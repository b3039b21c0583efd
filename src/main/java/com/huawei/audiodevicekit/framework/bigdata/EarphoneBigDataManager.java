/*
 * Receives raw byte streams for the big-data business from the Distributor, decodes them into
 * EarphoneData records and passes them to every reporter. onCreate stores the context and, only
 * when at least one reporter exists, registers a stream listener under TAG. Each callback checks
 * the MAC, builds a BigDataContext from the phone env and that MAC's earphone env, and processData
 * parses the head, picks a resolver by head version and reports the result. onDestroy saves
 * PsnManager state and removes the listener registered under the same TAG.
 */
package com.huawei.audiodevicekit.framework.bigdata;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.datareport.distributor.Distributor;
import com.huawei.audiodevicekit.datareport.receiver.ReportBusiness;
import com.huawei.audiodevicekit.datareport.receiver.datarouter.DataByteStream;
import com.huawei.audiodevicekit.datarouter.base.DataRouterComponent;
import com.huawei.audiodevicekit.datarouter.condition.ConditionExcludedAAM;
import com.huawei.audiodevicekit.framework.bigdata.bean.EarphoneData;
import com.huawei.audiodevicekit.framework.bigdata.bean.EarphoneEnv;
import com.huawei.audiodevicekit.framework.bigdata.psn.PsnManager;
import com.huawei.audiodevicekit.framework.bigdata.report.BigDataReporter;
import com.huawei.audiodevicekit.framework.bigdata.resolve.ResolverVersion;
import com.huawei.audiodevicekit.framework.bigdata.utils.BigDataUtils;
import com.huawei.audiodevicekit.kitutils.condition.Conditions;
import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.spi.AutoSpi;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;

import java.util.List;

@Conditions(oversea = false, followUEIorPS = true, value = ConditionExcludedAAM.class)
@AutoSpi(Plugin.class)
public class EarphoneBigDataManager implements Plugin<DataRouterComponent>, DataRouterComponent {
    private static final String TAG = "DataReport_EarphoneBigDataManager";

    /**
     * Stored even when no reporter exists; processData uses it to look up reporters.
     */
    private Context context;

    /**
     * The BigDataContext parameter hides the Context field; the resolver and reporters get the
     * parameter, while the reporter lookup uses the field.
     */
    private void processData(BigDataContext context, DataByteStream data) {
        EarphoneData.Head head = EarphoneData.Head.from(data.getEarSide(), data.getData());
        // If the head cannot be built from the bytes, the stream is dropped without a log.
        if (head == null) {
            return;
        }

        // The resolver is chosen by the version in the head; a null or empty result ends
        // processing with no report and no log.
        List<EarphoneData> dataList = ResolverVersion.fromHeadVersion(head).instance()
            .resolve(context, head, data.getData());
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        for (BigDataReporter reporter : BigDataUtils.getOrCreateReporters(this.context)) {
            // Each reporter gets its own try, so one failure does not stop the rest or the final
            // log.
            try {
                reporter.onEarphoneEvent(context, dataList);
            } catch (Exception e) {
                Logger.logger().e(TAG, e, "BigDataReporter report earphone event failed");
            }
        }
        Logger.logger().i(TAG, "finish processing bigdata, size=%s", dataList.size());
    }

    private void processEarphoneData(Context context) {
        // TAG is the registration id; onDestroy must pass the same business and TAG to remove the
        // listener.
        Distributor.instance().onStream(ReportBusiness.BIG_DATA, TAG, (mac, data) -> {
            if (data == null) {
                return;
            }
            if (!BluetoothUtils.checkMac(mac)) {
                return;
            }

            EarphoneEnv earphoneEnv = BigDataUtils.getOrCreateEarphoneEnv(mac);
            // In this code, the phone env is created by AppBigDataManager.onCreate; until it
            // exists, every stream is dropped with an error log.
            if (BigDataUtils.getPhoneEnv() == null || earphoneEnv == null) {
                Logger.logger().e(TAG, "phone env or earphone is null, missing earphone data");
                return;
            }
            // The ear side comes from the stream itself, not from a fixed value as in the app
            // records.
            BigDataContext bigDataContext = new BigDataContext(context, BigDataUtils.getPhoneEnv(), earphoneEnv,
                data.getEarSide());
            processData(bigDataContext, data);
        });
    }

    @Override
    public void onCreate(Object service, Object... args) {
        if (!(service instanceof Context)) {
            return;
        }
        context = (Context) service;
        // Without reporters, the context is kept but no listener is registered, so no streams
        // arrive.
        if (BigDataUtils.getOrCreateReporters(context).isEmpty()) {
            return;
        }

        processEarphoneData(context);
    }

    @Override
    public void onDestroy(Object service, Object... args) {
        // Saving runs even when no listener was registered; removeStream is then called for a TAG
        // that may never have been added.
        PsnManager.save();
        Distributor.instance().removeStream(ReportBusiness.BIG_DATA, TAG);
    }

    @NonNull
    @Override
    public DataRouterComponent provide(@Nullable DataRouterComponent previous) {
        return this;
    }
}
