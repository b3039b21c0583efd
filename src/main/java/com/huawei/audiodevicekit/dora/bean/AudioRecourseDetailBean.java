/*
 * Describes one entry of an AppItem list: Gson fills id, name, uiType and a nested Value object,
 * while hasSelected holds selection state changed through setHasSelected.
 */
package com.huawei.audiodevicekit.dora.bean;

import com.google.gson.annotations.SerializedName;

public class AudioRecourseDetailBean {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("uiType")
    private String uiType;
    @SerializedName("value")
    private Value value;

    /**
     * Has no SerializedName and is not transient, so Gson also reads and writes it under the key
     * hasSelected; when that key is absent it keeps the Java default false.
     */
    private boolean hasSelected;

    public boolean isHasSelected() {
        return hasSelected;
    }

    public void setHasSelected(boolean hasSelected) {
        this.hasSelected = hasSelected;
    }

    /**
     * Unlike MusicAPP.value, this value is an object with columnType, musicType and name strings,
     * so a plain JSON string under value would make Gson fail to parse the entry.
     */
    public static class Value {

        @SerializedName("columnType")
        private String columnType;

        @SerializedName("musicType")
        private String musicType;

        @SerializedName("name")
        private String name;

        public String getColumnType() {
            return columnType;
        }

        public String getMusicType() {
            return musicType;
        }

        public String getName() {
            return name;
        }

        public void setColumnType(String columnType) {
            this.columnType = columnType;
        }

        public void setMusicType(String musicType) {
            this.musicType = musicType;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUiType() {
        return uiType;
    }

    public Value getValue() {
        return value;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUiType(String uiType) {
        this.uiType = uiType;
    }

    public void setValue(Value value) {
        this.value = value;
    }
}
