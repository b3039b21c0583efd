/*
 * Logs an analytics event and opens the device info screen when the about card is clicked.
 */
package com.huawei.audiodevicekit.detailsettings.action.normalsettings;

import android.content.Intent;

import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.detailsettings.action.base.BaseAction;
import com.huawei.audiodevicekit.detailsettings.action.base.ICardAction;

import com.didi.drouter.api.DRouter;

/**
 * 关于设备卡片点击事件
 */
public class AboutDeviceAction extends BaseAction implements ICardAction {
    @Override
    public void clickCard(String actionType) {
        BiReportUtils.dotting("oper_key", "17315001");
        // The MAC and product id come from the device parameters given to init and are sent under
        // the keys device_mac and product_id.
        DRouter.build("/devicesettings/activity/AudioAppDeviceInfoActivity")
                .putExtra("router_start_activity_flags", Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra("device_mac", deviceParam.get("mac"))
                .putExtra("product_id", deviceParam.get("productId"))
                .start();
    }
}
