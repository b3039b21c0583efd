/*
 * Stand-in for SdkListener (com.huawei.phoneservice.faq.base.util) of the Huawei FAQ/feedback SDK,
 * which no registry serves: the callbacks of the SDK's init.
 */
package com.huawei.phoneservice.faq.base.util;

public interface SdkListener {
    /**
     * Init result; errCode 0 is success.
     */
    void onSdkInit(int productClassification, int errCode, String errMsg);

    boolean haveSdkErr(String throwMsg);

    void onSdkErr(String title, String throwMsg);
}
