/*
 * Describes one selectable system prompt tone: a numeric id, a name, a zhCn string, the list of
 * supported devices, a local file path, and two UI flags for selection and progress display.
 * ToneConfigBean holds a list of these. The activity reads the id, file path and name when a tone
 * is picked.
 */
package com.huawei.audiodevicekit.prompttone.bean;

import java.util.List;

public class SystemCalreVelBean {
    /**
     * The activity treats an id of zero or below as the system default tone. In that case it
     * ignores the file path and name.
     */
    private int id;
    private String name;
    private String zhCn;
    private List<String> supportDevice; // 支持设备列表
    private String filePath;
    private boolean isSelected;
    private boolean isShowProgress;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getZhCn() {
        return zhCn;
    }

    public List<String> getSupportDevice() {
        return supportDevice;
    }

    public boolean isShowProgress() {
        return isShowProgress;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setZhCn(String zhCn) {
        this.zhCn = zhCn;
    }

    public void setSupportDevice(List<String> supportDevice) {
        this.supportDevice = supportDevice;
    }

    public void setShowProgress(boolean showProgress) {
        isShowProgress = showProgress;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
