/*
 * Opens the firmware update check screen when the card is tapped. init looks up the OtaService
 * through the router by its path. clickCard then records a click event and hands the device's mac
 * and productId to that service. If the lookup returned null, taps are ignored.
 */
package com.huawei.audiodevicekit.detailsettings.action.ota;

import androidx.annotation.NonNull;

import router.FentaViaHelper;

import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.detailsettings.action.base.BaseAction;
import com.huawei.audiodevicekit.detailsettings.action.base.ICardAction;
import com.huawei.audiodevicekit.devicemanager.bean.ActionBean;
import com.huawei.audiodevicekit.fentavia.core.ota.OtaService;

import java.util.Map;

/**
 * ota 卡片功能实现
 */
public class OtaCardAction extends BaseAction implements ICardAction {
    private OtaService mOtaService;

    @Override
    public void checkState() {
    }

    @Override
    public void clickCard(String cardTag) {
        if (mOtaService == null) {
            return;
        }

        //大数据点击，打点
        BiReportUtils.dotting("oper_key", "17313001");
        // Both values come from the deviceParam map passed to init, so init has to run before the
        // first tap.
        mOtaService.enterOtaCheckActivity(deviceParam.get("mac"), deviceParam.get("productId"));
    }

    @Override
    public void init(@NonNull String cardTag, @NonNull ActionBean actionBean, Map<String, String> deviceParam) {
        super.init(cardTag, actionBean, deviceParam);
        mOtaService = FentaViaHelper.getService(OtaService.class, "/ota/service/OTAServiceApi");
    }
}
