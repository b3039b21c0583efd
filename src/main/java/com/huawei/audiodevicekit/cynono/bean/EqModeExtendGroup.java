/*
 * Groups extended sound modes: a flag for showing a logo, a list of supported central type codes
 * and the list of EqModeExtend entries. The setters store the list references they receive and the
 * getters return those same lists, so a caller's later changes to a list show here too.
 */
package com.huawei.audiodevicekit.cynono.bean;

import java.util.List;

/**
 * Class EqModeExtendGroup
 *
 */
public class EqModeExtendGroup {
    private boolean isShowsLogo;
    private List<Integer> supportCentralTypeList;
    private List<EqModeExtend> extended;

    public List<EqModeExtend> getExtended() {
        return extended;
    }

    public List<Integer> getSupportCentralTypeList() {
        return supportCentralTypeList;
    }

    public boolean isShowsLogo() {
        return isShowsLogo;
    }

    public void setExtended(List<EqModeExtend> extended) {
        this.extended = extended;
    }

    public void setShowsLogo(boolean showsLogo) {
        isShowsLogo = showsLogo;
    }

    public void setSupportCentralTypeList(List<Integer> supportCentralTypeList) {
        this.supportCentralTypeList = supportCentralTypeList;
    }
}
