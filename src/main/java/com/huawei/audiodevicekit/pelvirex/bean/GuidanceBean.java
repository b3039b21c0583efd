/*
 * Groups the data for the guidance page: an ordered list of TutorialBean steps, two ResultBean
 * outcome screens and a wearing-tip screen typed as the base class. Getters return the stored
 * references, so changing the returned list changes this bean's list.
 */
package com.huawei.audiodevicekit.pelvirex.bean;

import java.util.List;

/**
 * 头控指导页面ui布局实体
 *
 */

public class GuidanceBean {
    /**
     * 手势控制引导功能列表
     */
    private List<TutorialBean> functions;

    /**
     * 手势控制引导结果页-开启手势控制成功界面
     */
    private ResultBean finished;

    /**
     * 手势控制引导结果页-暂不使用功能界面
     */
    private ResultBean unfinished;

    /**
     * 手势控制引导详情页-提示界面
     */
    private BaseHeadBean wearingTip;

    public ResultBean getFinished() {
        return finished;
    }

    public List<TutorialBean> getFunctions() {
        return functions;
    }

    public ResultBean getUnfinished() {
        return unfinished;
    }

    public BaseHeadBean getWearingTip() {
        return wearingTip;
    }

    public void setFinished(ResultBean finished) {
        this.finished = finished;
    }

    /**
     * Stores the reference it receives without copying it, and accepts null.
     */
    public void setFunctions(List<TutorialBean> functions) {
        this.functions = functions;
    }

    public void setUnfinished(ResultBean unfinished) {
        this.unfinished = unfinished;
    }

    public void setWearingTip(BaseHeadBean wearingTip) {
        this.wearingTip = wearingTip;
    }
}
