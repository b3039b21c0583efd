package com.huawei.audiodevicekit.questionandfeedback.bean;

/**
 * One feedback problem category of the category list reply: its code (sent with the feedback) and display name.
 */
public class ProblemCategoryBean {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
