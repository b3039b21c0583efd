/*
 * Holds six greeting flags that are set together through the constructor, plus a greeting text
 * that only its setter fills, so the text stays null until setHelloString is called. Every flag
 * except the main switch can be changed afterwards, while the main switch is fixed at
 * construction. Nothing here checks one flag against another, so contents can be selected while
 * the switch is off.
 */
package com.huawei.audiodevicekit.drouter.core.dora.bean;

/**
 * The morning greeting choices of an earphone: the main switch, which contents are read out
 * (weather, schedule, audio), the tone and the greeting text.
 */
public class DoraCheckBean {
    /**
     * Read-only after construction because it has no setter, so changing the main switch means
     * building a new object.
     */
    private boolean switchEnable;
    private boolean selectedWeather;
    private boolean selectedSchedule;
    private boolean selectedAudio;
    private boolean toneSelected;
    private boolean helloStringSelected;
    /**
     * Not a constructor argument and null until set; it is independent of helloStringSelected, and
     * setting one does not change the other.
     */
    private String helloString;

    /**
     * Arguments map one to one onto the fields in declaration order: switch, weather, schedule,
     * audio, tone, hello string. A call that swaps two booleans still compiles, so callers must
     * keep this order by hand.
     */
    public DoraCheckBean(boolean switchEnable, boolean selectedWeather, boolean selectedSchedule,
        boolean selectedAudio, boolean toneSelected, boolean helloStringSelected) {
        this.switchEnable = switchEnable;
        this.selectedWeather = selectedWeather;
        this.selectedSchedule = selectedSchedule;
        this.selectedAudio = selectedAudio;
        this.toneSelected = toneSelected;
        this.helloStringSelected = helloStringSelected;
    }

    public boolean isSwitchEnable() {
        return switchEnable;
    }

    public boolean isSelectedWeather() {
        return selectedWeather;
    }

    public void setSelectedWeather(boolean selectedWeather) {
        this.selectedWeather = selectedWeather;
    }

    public boolean isSelectedSchedule() {
        return selectedSchedule;
    }

    public void setSelectedSchedule(boolean selectedSchedule) {
        this.selectedSchedule = selectedSchedule;
    }

    public boolean isSelectedAudio() {
        return selectedAudio;
    }

    public void setSelectedAudio(boolean selectedAudio) {
        this.selectedAudio = selectedAudio;
    }

    public boolean isToneSelected() {
        return toneSelected;
    }

    public void setToneSelected(boolean toneSelected) {
        this.toneSelected = toneSelected;
    }

    public boolean isHelloStringSelected() {
        return helloStringSelected;
    }

    public void setHelloStringSelected(boolean helloStringSelected) {
        this.helloStringSelected = helloStringSelected;
    }

    public String getHelloString() {
        return helloString;
    }

    public void setHelloString(String helloString) {
        this.helloString = helloString;
    }
}
