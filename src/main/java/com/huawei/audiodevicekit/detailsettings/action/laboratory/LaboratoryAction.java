/*
 * Decides whether the laboratory card is shown and opens its screen on click. A card counts as
 * supported only when the routed process-manager service exists, reports isFitting, and the system
 * name matches one of the listed brands. The result is sent to the card callback synchronously. A
 * click logs an analytics event and starts the laboratory activity with the new-task and
 * single-top flags.
 */
package com.huawei.audiodevicekit.detailsettings.action.laboratory;

import android.content.Intent;

import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.detailsettings.action.base.BaseAction;
import com.huawei.audiodevicekit.detailsettings.action.base.ICardAction;

import app.detectview.ZallavioDetectionView;

import app.activity.SystemUtils;

import com.didi.drouter.api.DRouter;
import router.FentaViaHelper;

/**
 * 实验室卡片点击事件
 */
public class LaboratoryAction extends BaseAction implements ICardAction  {

    /**
     * Checked in order by isSupperDeviceOS; the first match returns true and later names are not
     * checked.
     */
    private final String [] supportDeviceOS = {"OPPO", "xiaomi", "redmi", "VIVO", "HONOR"};

    private boolean isSupperDeviceOS() {
        for(String s : supportDeviceOS){
            if (SystemUtils.matchesSystemName(s)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void clickCard(String actionType) {
        BiReportUtils.dotting("oper_key", "17316001");
        DRouter.build("/laboratory/activity/LaboratoryActivity")
                .putExtra("router_start_activity_flags", Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .start();
    }

    @Override
    public void checkSupport() {
        ZallavioDetectionView service = FentaViaHelper.getService(
            ZallavioDetectionView.class,
            "/processmgr/service/ProcessMgrServiceApi"
        );
        // The short-circuit order keeps isFitting from being called on a null service and runs the
        // brand scan last.
        if (service != null && service.isFitting() && isSupperDeviceOS()) {
            mActionCallback.onSupportState(cardTag, true,false);
        } else {
            mActionCallback.onSupportState(cardTag, false,false);
        }
    }
}
