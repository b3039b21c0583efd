/*
 * Gson-mapped holder for a list of product strings read from the JSON key
 * "notAllSupportsWearSettingProducts".
 */
package com.huawei.audiodevicekit.wearsetting.bean;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * 智能佩戴实体类
 */
public class WearSettingBean {
    /**
     * The annotation fixes the JSON key, so renaming the field does not change what is parsed.
     */
    @SerializedName(value = "notAllSupportsWearSettingProducts")
    private List<String> notAllSupportsWearSettingProducts;

    public List<String> getNotAllSupportsWearSettingProducts() {
        return this.notAllSupportsWearSettingProducts;
    }

    public void setNotAllSupportsWearSettingProducts(List<String> notAllSupportsWearSettingProducts) {
        this.notAllSupportsWearSettingProducts = notAllSupportsWearSettingProducts;
    }

    /**
     * Prints the list through its own toString, or "null" if it was never set.
     */
    public String toString() {
        return "WearSettingBean{notAllSupportsWearSettingProducts=" + this.notAllSupportsWearSettingProducts + '}';
    }
}
