package com.huawei.audiodevicekit.devicemanager.bean;

import java.util.Map;

/**
 * Action of a settings card: its name, parameters and the MBB data it negotiates with.
 */
public class ActionBean {
    private String actionName;

    private Map<String, String> actionParam;

    private String negotiateSendMbbData;

    public String getActionName() {
        return actionName;
    }

    public Map<String, String> getActionParam() {
        return actionParam;
    }

    public String getNegotiateSendMbbData() {
        return negotiateSendMbbData;
    }
}
