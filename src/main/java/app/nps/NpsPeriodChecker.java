/*
 * Decides whether the survey should be shown for a device's current interval. It uses the interval
 * at which the survey was rejected and a list of intervals at which it was accepted.
 */
package app.nps;

import com.huawei.audiodevicekit.nps.bean.NpsDataBean;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class NpsPeriodChecker {
    /**
     * Whether the current interval matches the rejected period or one of the accepted periods.
     *
     * @param npsDataBean npsDataBean
     * @return boolean
     */
    public static boolean shouldShowNps(NpsDataBean npsDataBean) {
        List<Integer> userAcceptPeriodList = npsDataBean.getUserAcceptPeriodList();
        // 列表为空时由单个接受周期生成
        if (userAcceptPeriodList == null) {
            // The new list is stored back into the bean, so later calls reuse it. An accept period
            // of -1 adds nothing.
            userAcceptPeriodList = new ArrayList<>();
            npsDataBean.setUserAcceptPeriodList(userAcceptPeriodList);
            if (npsDataBean.getUserAcceptPeriod() != -1) {
                userAcceptPeriodList.add(npsDataBean.getUserAcceptPeriod());
            }
        }
        LogUtils.i("NpsUtils", "nps:getUserRejectPeriod:%s", npsDataBean.getUserRejectPeriod());
        LogUtils.i("NpsUtils", "nps:UserAcceptPeriodList:%s", npsDataBean.getUserAcceptPeriodList());
        LogUtils.i("NpsUtils", "nps:getUserAcceptPeriod:%s", npsDataBean.getUserAcceptPeriod());
        LogUtils.i("NpsUtils", "nps:getCurrentInterval:%s", npsDataBean.getCurrentInterval());
        int currentInterval = npsDataBean.getCurrentInterval();

        // Example: reject 3, no list, accept period 7 and current 7 give the list [7] and true;
        // current 5 gives false.
        return npsDataBean.getUserRejectPeriod() == currentInterval || userAcceptPeriodList.contains(currentInterval);
    }
}
