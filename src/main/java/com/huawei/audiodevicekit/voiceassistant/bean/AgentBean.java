/*
 * Plain holder for one agent entry as shown in a list: a name, wake-up text, button text and type,
 * a selected flag and a DouBaoStatus, each read and written through its own getter and setter. No
 * setter validates or copies its argument.
 */
package com.huawei.audiodevicekit.voiceassistant.bean;

public class AgentBean {
    private String name;
    private String wakeupText;
    private String buttonText;
    private boolean isSelected;
    /**
     * Stored as given; no range is checked, so any int is accepted.
     */
    private int buttonType;
    /**
     * Null until setDouBaoStatus is called, as are the three strings; nothing assigns defaults.
     */
    private DouBaoStatus douBaoStatus;

    public String getButtonText() {
        return buttonText;
    }

    public int getButtonType() {
        return buttonType;
    }

    public DouBaoStatus getDouBaoStatus() {
        return douBaoStatus;
    }

    public String getName() {
        return name;
    }

    public String getWakeupText() {
        return wakeupText;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setButtonType(int buttonType) {
        this.buttonType = buttonType;
    }

    public void setDouBaoStatus(DouBaoStatus douBaoStatus) {
        this.douBaoStatus = douBaoStatus;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setWakeupText(String wakeupText) {
        this.wakeupText = wakeupText;
    }
}
