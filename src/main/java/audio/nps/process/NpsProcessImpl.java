/*
 * Implements the NPS process operations by delegating to region, product-configuration and cache
 * helpers, and decides what the survey flow does with one stored record. Records are cached under
 * keys made by appending the region code to a product id or device serial, so the same id read
 * under another region code finds a different entry. processNpsData sends a record down one of two
 * private branches. Each branch compares the period the window last popped in with the current
 * interval, may report an analytics event, tells the progress listener 0, 1 or 2, and writes the
 * updated record back.
 */
package audio.nps.process;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceInfo2;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.kitutils.utils.DateUtils;
import com.huawei.audiodevicekit.kitutils.utils.GsonUtils;
import com.huawei.audiodevicekit.net.retrofit.listener.CommonCallback;
import com.huawei.audiodevicekit.nps.bean.CountrySiteListBean;
import com.huawei.audiodevicekit.nps.bean.NpsDataBean;
import com.huawei.audiodevicekit.utils.ConvertUtils2;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ProductConfig2;
import com.huawei.audiodevicekit.utils.RegionUtils;

import app.nps.NpsPeriodChecker;
import device.ability.CacheStore;
import com.huawei.audiodevicekit.utils.ByteArrayUtils;
import upgrade.UpgradeController;

import java.util.Date;

public class NpsProcessImpl implements NpsProcessProvider.NpsProcess {
    private static final String TAG = "AudioAccessoryNpsProcess";

    @Override
    public void fetchAppVersion(CommonCallback<String> callback) {
        // Answers synchronously with the region code through onSuccess; onFail is never called
        // here.
        callback.onSuccess(RegionUtils.getRegionCode());
    }

    @Override
    public boolean isSupported() {
        return RegionUtils.isNpsSupported();
    }

    @Override
    public boolean isOverSea() {
        return RegionUtils.isOversea();
    }

    /**
     * Reads the record stored under the hashed product id and removes it after reading.
     */
    @Override
    public long getHistoryTime(Context mContext, String productId) {
        // The lookup key is the SHA-256 hex of the product id. A missing store, empty data or
        // malformed JSON all give 0, and in the malformed case the entry is left in place because
        // removal happens only after a successful parse.
        NpsDataBean npsDataBean = null;
        CacheStore cacheStore = CacheStore.getStore(mContext, "smartaudioplugin");
        String strJson = "";
        if (cacheStore != null) {
            byte[] deviceSerialBytes = cacheStore.get(ConvertUtils2.sha256Hex(productId));
            strJson = ByteArrayUtils.bytesToString(deviceSerialBytes);
            if (!TextUtils.isEmpty(strJson)) {
                try {
                    npsDataBean = GsonUtils.jsonToObj(strJson, NpsDataBean.class);
                } catch (JsonSyntaxException e) {
                    LogUtils.e(TAG, "JsonSyntaxException");
                }
            } else {
                LogUtils.i(TAG, "strJson is null");
            }
        }
        // cacheStore cannot be null here, because a non-null bean is only parsed inside the
        // cacheStore != null branch.
        if (npsDataBean != null) {
            LogUtils.i(TAG, "npsDataBean history time = %s", npsDataBean.getActivateTime());
            cacheStore.remove(ConvertUtils2.sha256Hex(productId));
            return npsDataBean.getActivateTime();
        }
        return 0L;
    }

    @Override
    public NpsDataBean loadNpsData(Context mContext, String productId, boolean forceUseCache) {
        // The key is productId followed by the region code, so product "P1" in region "R" reads
        // the entry "P1R".
        return CacheStore.getObject(productId + RegionUtils.getRegionCode(), NpsDataBean.class, mContext);
    }

    @Override
    public void saveNpsData(Context mContext, String productId, NpsDataBean bean) {
        // Writes under the same productId plus region code key that loadNpsData reads, so a saved
        // bean is found again only while the region code is unchanged.
        CacheStore.writeValue(productId + RegionUtils.getRegionCode(), bean, mContext);
    }

    @Override
    public void processNpsData(Context context, DeviceInfo2 mDeviceInfo, NpsDataBean npsDataBean,
                               UpgradeController.ProgressListener progressListener) {
        // When NpsPeriodChecker.shouldShowNps is true, the record ends immediately with progress 0
        // and no cache write; otherwise the return-from-sea flag picks the branch.
        if (NpsPeriodChecker.shouldShowNps(npsDataBean)) {
            progressListener.onProgress(0, "");
        } else {
            if (npsDataBean.isReturnFromSea()) {
                LogUtils.i(TAG, "ReturnFromSea");
                dealReturnFromSea(context, mDeviceInfo, npsDataBean, progressListener);
            } else {
                processNpsBean(context, mDeviceInfo, npsDataBean, progressListener);
            }
        }
    }

    @Override
    public String loadCachedString(Context context, String fileName) {
        return CacheStore.getObject(fileName, String.class, context);
    }

    @Override
    public String getChannel() {
        // Chooses between two fixed channel strings depending on whether the product configuration
        // is the smart-life variant.
        return ProductConfig2.getInstance().isSmartLife() ? "2600002" : "2600003";
    }

    @Override
    public void saveString(Context context, String fileName, String data) {
        CacheStore.writeValue(fileName, data, context);
    }

    @Override
    public void saveCountrySiteList(Context context, String countrySite, CountrySiteListBean noticeSitListBean) {
        CacheStore.writeValue(countrySite, noticeSitListBean, context);
    }

    @Override
    public String getSiteCode() {
        return RegionUtils.getSiteCode();
    }

    @Override
    public boolean isNpsAllowed() {
        // Unconditionally true in this implementation.
        return true;
    }

    @Override
    public CountrySiteListBean loadCountrySiteList(Context context, String countrySite) {
        return CacheStore.getObject(countrySite, CountrySiteListBean.class, context);
    }

    private void dealReturnFromSea(Context context, DeviceInfo2 mDeviceInfo,
                                   NpsDataBean npsDataBean, UpgradeController.ProgressListener progressListener) {
        // Marks the current interval as popped at most once. With current interval 3 and popped
        // period 2, it sets 3, reports the event, sends progress 1 and saves, so a second call in
        // interval 3 finds 3 == 3 and sends 2. This branch never reads the survey content and
        // always passes empty text.
        int currentContinuousDaysCnt = npsDataBean.getCurrentInterval();
        if (npsDataBean.getWindowPoppedPeriod() != currentContinuousDaysCnt) {
            // The period is updated before the write so that the persisted record already counts
            // this interval as popped.
            npsDataBean.setWindowPoppedPeriod(currentContinuousDaysCnt);
            BiReportUtils.dotting("oper_key", "01119001");
            progressListener.onProgress(1, "");
            // Saved under the device serial plus region code, the same concatenation scheme that
            // saveNpsData applies to a product id.
            CacheStore.writeValue(mDeviceInfo.getDeviceSerial()
                    + RegionUtils.getRegionCode(), npsDataBean, context);
        } else {
            progressListener.onProgress(2, "");
        }
    }

    private void processNpsBean(Context context, DeviceInfo2 mDeviceInfo,
                                NpsDataBean npsDataBean, UpgradeController.ProgressListener progressListener) {
        LogUtils.i(TAG, "Get NpsBean from thread successful");
        // A missing level anywhere in the nested survey response gives progress 0 without touching
        // the cache.
        if (npsDataBean.getNpsBean() != null && npsDataBean.getNpsBean().getResponseData() != null
                && npsDataBean.getNpsBean().getResponseData().getNpsContent() != null) {
            String startDesc = npsDataBean.getNpsBean().getResponseData().getNpsContent().getStartDesc();
            // Follows the same once-per-interval rule as dealReturnFromSea, but passes the
            // response's start description along with progress 1 or 2.
            if (npsDataBean.getWindowPoppedPeriod() == npsDataBean.getCurrentInterval()) {
                LogUtils.i(TAG, "nps send GET_NPS_BEAN_FROM_CACHE_SUCCESS");
                progressListener.onProgress(2, startDesc);
            } else {
                LogUtils.i(TAG, "nps send GET_NPS_BEAN_SUCCESS");
                npsDataBean.setWindowPoppedPeriod(npsDataBean.getCurrentInterval());
                BiReportUtils.dotting("oper_key", "01119002");
                progressListener.onProgress(1, startDesc);
                CacheStore.writeValue(mDeviceInfo.getDeviceSerial()
                        + RegionUtils.getRegionCode(), npsDataBean, context);
                // After saving, a second event reports, as a string, the day interval between now
                // and the activation time, computed by DateUtils.getDayInterval.
                long activateTime = npsDataBean.getActivateTime();
                BiReportUtils.dotting("01119003",
                        DateUtils.getDayInterval(new Date().getTime(), activateTime) + "");
            }
        } else {
            progressListener.onProgress(0, "");
        }
    }
}
