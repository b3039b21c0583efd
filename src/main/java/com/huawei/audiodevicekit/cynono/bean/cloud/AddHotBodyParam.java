/*
 * Builds the id and hot query values for a cloud request, turning hot into decimal text so both
 * enter the inherited map as strings.
 */
package com.huawei.audiodevicekit.cynono.bean.cloud;

import com.huawei.audiodevicekit.cynono.bean.cloud.base.BaseParam;

import java.util.Map;

public class AddHotBodyParam extends BaseParam {
    private final String id;
    private final String hot;

    public AddHotBodyParam(String id, int hot) {
        this.id = id;
        this.hot = String.valueOf(hot);
    }

    @Override
    public Map<String, Object> getParams() {
        queryParams.put("id", id);
        queryParams.put("hot", hot);
        return queryParams;
    }
}
