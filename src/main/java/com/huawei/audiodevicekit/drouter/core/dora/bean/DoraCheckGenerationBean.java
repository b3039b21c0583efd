/*
 * Fixed once built: all five flags come in through the constructor and only getters read them
 * back, so a changed choice needs a new instance. No flag is checked against another, so contents
 * may be selected while the switch is off.
 */
package com.huawei.audiodevicekit.drouter.core.dora.bean;

/**
 * The morning greeting choices of eyewear: the main switch, personality content, and which
 * contents are read out (weather, schedule, audio).
 */
public class DoraCheckGenerationBean {
    private boolean switchEnable;
    private boolean personalitySelected;
    private boolean selectedWeather;
    private boolean selectedSchedule;
    private boolean selectedAudio;

    /**
     * Takes five booleans in a fixed order (switch, personality, weather, schedule, audio). A call
     * that swaps two of them still compiles, so the order must be kept by hand.
     */
    public DoraCheckGenerationBean(boolean switchEnable, boolean personalitySelected, boolean selectedWeather,
        boolean selectedSchedule, boolean selectedAudio) {
        this.switchEnable = switchEnable;
        this.personalitySelected = personalitySelected;
        this.selectedWeather = selectedWeather;
        this.selectedSchedule = selectedSchedule;
        this.selectedAudio = selectedAudio;
    }

    public boolean isSwitchEnable() {
        return switchEnable;
    }

    public boolean isPersonalitySelected() {
        return personalitySelected;
    }

    public boolean isSelectedWeather() {
        return selectedWeather;
    }

    public boolean isSelectedSchedule() {
        return selectedSchedule;
    }

    public boolean isSelectedAudio() {
        return selectedAudio;
    }
}
