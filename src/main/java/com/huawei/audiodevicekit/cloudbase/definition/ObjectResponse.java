package com.huawei.audiodevicekit.cloudbase.definition;

/**
 * An answer that carries one object.
 *
 * @param <T> type of the object
 */
public class ObjectResponse<T> extends BaseResponse {
    private T data;

    /**
     * A successful answer (status 200) with its object.
     *
     * @param data the object
     * @param <T> type of the object
     * @return the answer
     */
    public static <T> ObjectResponse<T> success(T data) {
        ObjectResponse<T> response = new ObjectResponse<>();
        response.setStatus(200);
        response.setData(data);
        return response;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
