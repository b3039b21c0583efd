/*
 * Holds a string code, a message and a list of category beans; data is kept non-null by both its
 * initializer and its setter.
 */
package com.huawei.audiodevicekit.questionandfeedback.model.response;

import com.huawei.audiodevicekit.questionandfeedback.bean.ProblemCategoryBean;

import java.util.Collections;
import java.util.List;

/**
 * 问题反馈请求问题分类返回值
 */
public class ProblemCategoryResponse {
    private String code;

    /**
     * Starts as the immutable Collections.emptyList(), so adding to the default list throws; copy
     * it before changing it.
     */
    private List<ProblemCategoryBean> data = Collections.emptyList();

    private String message;

    public String getCode() {
        return code;
    }

    public List<ProblemCategoryBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(List<ProblemCategoryBean> data) {
        this.data = data == null ? Collections.emptyList() : data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
