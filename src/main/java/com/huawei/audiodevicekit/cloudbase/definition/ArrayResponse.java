package com.huawei.audiodevicekit.cloudbase.definition;

import java.util.List;

/**
 * An answer that carries a list.
 *
 * @param <T> type of the items
 */
public class ArrayResponse<T> extends BaseResponse {
    private List<T> data;

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
