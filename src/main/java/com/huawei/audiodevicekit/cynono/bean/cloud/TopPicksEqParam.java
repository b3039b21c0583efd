/*
 * Builds the query map for a top-picks cloud request. It adds a fixed spot id, a name and the wire
 * string of the chosen resource type, on top of any testing flag the base constructor already
 * placed in the map.
 */
package com.huawei.audiodevicekit.cynono.bean.cloud;

import com.huawei.audiodevicekit.cynono.bean.cloud.base.BaseParam;

import java.util.Map;

public class TopPicksEqParam extends BaseParam {
    private static final String TAG = "TopPicksEqParam";
    private static final String SPOT_ID = "1694441275073249792";
    private final ResType type;
    private final String name;

    /**
     * With no name given, the name value is an empty string, so the key is still sent.
     */
    public TopPicksEqParam(ResType type) {
        this(type, "");
    }

    public TopPicksEqParam(ResType type, String name) {
        this.type = type;
        this.name = name;
    }

    @Override
    public Map<String, Object> getParams() {
        queryParams.put("spotId", SPOT_ID);
        queryParams.put("name", name);
        queryParams.put("type", type.getValue());
        return queryParams;
    }

    public enum ResType {
        DEVICE_CONF("deviceConfig"),
        EQ_RES_LIST("eqRes");

        private final String value;

        ResType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
