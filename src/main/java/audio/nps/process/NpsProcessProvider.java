package audio.nps.process;

import android.content.Context;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceInfo2;
import com.huawei.audiodevicekit.net.retrofit.listener.CommonCallback;
import com.huawei.audiodevicekit.nps.bean.CountrySiteListBean;
import com.huawei.audiodevicekit.nps.bean.NpsDataBean;

import upgrade.UpgradeController;

/**
 * Holds the single NpsProcess instance that getProvider hands out, so every caller shares one
 * NpsProcessImpl created when this class is initialized.
 */
public class NpsProcessProvider {
    private static NpsProcess provider = new NpsProcessImpl();

    /**
     * NPS process operations
     */
    public interface NpsProcess {
        /**
         * release Nps, does nothing by default
         */
        default void release(){}

        /**
         * pass the region code to the callback
         * @param callback callback result
         */
        void fetchAppVersion(CommonCallback<String> callback);

        /**
         * NPS is Supported
         * @return true if is Supported
         */
        boolean isSupported();

        boolean isOverSea();

        /**
         * get History Time
         * @param mContext application Context
         * @param productId product id
         * @return activate time of the stored record, or 0
         */
        long getHistoryTime(Context mContext, String productId);

        /**
         * load Nps Data
         * @param mContext application Context
         * @param productId product id
         * @param forceUseCache is cache
         * @return NpsDataBean
         */
        NpsDataBean loadNpsData(Context mContext, String productId, boolean forceUseCache);

        /**
         * save Nps Data
         * @param mContext application Context
          * @param productId product id
         * @param bean NpsDataBean
         */
        void saveNpsData(Context mContext, String productId, NpsDataBean bean);

        /**
         *  process Nps BigData
         * @param context application Context
         * @param mDeviceInfo DeviceInfo2
         * @param npsDataBean NpsDataBean
         * @param callback result
         */
        void processNpsData(Context context, DeviceInfo2 mDeviceInfo, NpsDataBean npsDataBean,
                            UpgradeController.ProgressListener callback);

        /**
         *  load cached String
         * @param context application Context
         * @param fileName data String
         * @return data String
         */
        String loadCachedString(Context context, String fileName);

        /**
         * get Channel
         * @return Channel
         */
        String getChannel();

        /**
         * save String
         * @param context application Context
         * @param fileName data String
         * @param data data String
         */
        void saveString(Context context, String fileName, String data);

        /**
         * save NoticeSitListBean
         * @param context application Context
         * @param countrySite countrySite
         * @param noticeSitListBean NoticeSitListBean
         */
        void saveCountrySiteList(Context context, String countrySite, CountrySiteListBean noticeSitListBean);

        /**
         * get website Type
         * @return String
         */
        String getSiteCode();

        /**
         * Nps allowed
         * @return return true for is npsAllowed
         */
        boolean isNpsAllowed();

        /**
         * load Cached CountrySiteListBean
         * @param context application Context
         * @param countrySite countrySite
         * @return CountrySiteListBean
         */
        CountrySiteListBean loadCountrySiteList(Context context, String countrySite);
    }

    /**
     * Returns the shared instance rather than a new object, so any state an implementation keeps
     * is seen by all callers.
     */
    public static NpsProcess getProvider() {
        return provider;
    }
}
