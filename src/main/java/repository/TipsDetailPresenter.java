/*
 * Looks up an EqViewContract implementation once, in the constructor, by the route path given to
 * FentaViaHelper.getService. Both contract methods check whether that lookup produced null.
 * startService then only logs and returns, and checkPackage logs and reports false. When the
 * service exists, the context is attached to it and model names are checked with its hasEqName.
 */
package repository;

import android.content.Context;

import com.huawei.audiodevicekit.utils.LogUtils;

import app.eq.contract.EqViewContract;
import router.FentaViaHelper;

public class TipsDetailPresenter implements TipsDetailView {
    private TipsDetailCallback callback;
    private EqViewContract detectService;
    public TipsDetailPresenter( TipsDetailCallback callback){
        this.callback = callback;
        // The lookup result may be null, which both methods below handle.
        detectService = FentaViaHelper.getService(EqViewContract.class,
                "/selfdetect/service/SelfDetectServiceApi");

    }

    @Override
    public void startService(Context context) {
        // Without a service, the context is not attached and only a log line records the miss.
        if (detectService == null) {
            LogUtils.i("TipsDetailRepository", "startDetectActivity detectService is null !!!");
            return;
        }
        detectService.attachContext(context);
    }

    @Override
    public boolean checkPackage(String model) {
        // A false result can mean either that the model name is absent or that the service was
        // never found.
        if (detectService != null) {
            return detectService.hasEqName(model);
        } else {
            LogUtils.i("TipsDetailRepository", "getDetectEnable detectService is null !!!");
            return false;
        }
    }
}
