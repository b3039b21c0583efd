/*
 * Gson-mapped holder for a theme preview's name and description text, filled from the JSON keys
 * string_name and string_description; it offers getters only, plus a toString that prints both
 * fields under those key names.
 */
package com.huawei.audiodevicekit.theme.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 预览图详情文案
 */
public class ThemePreviewTextBean {

    @SerializedName("string_name")
    private String name;

    @SerializedName("string_description")
    private String description;

    /**
     * 获取主题描述
     *
     * @return String
     */
    public String getStringDescription() {
        return description;
    }

    /**
     * 获取主题名称
     *
     * @return String
     */
    public String getStringName() {
        return name;
    }

    @Override
    public String toString() {
        return "ThemePreviewText{" + "string_name='" + name + '\'' + ", string_description='"
            + description + '\'' + '}';
    }
}
