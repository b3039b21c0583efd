package com.huawei.audiodevicekit.fentavia.core.syvaro.callback;

/**
 * Answer to a query of the intelligent negotiation switch.
 */
public interface IGetIntelligentNegotiationListener {
    void onGetIntelligentNegotiation(boolean enable);
}
