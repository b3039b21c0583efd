package com.huawei.audiodevicekit.drouter.core.dora.bean;

/**
 * The morning greeting choices of an earphone: the main switch, which contents are read out
 * (weather, schedule, audio), the tone and the greeting text.
 */
public class DoraCheckBean {
    private boolean switchEnable;
    private boolean selectedWeather;
    private boolean selectedSchedule;
    private boolean selectedAudio;
    private boolean toneSelected;
    private boolean helloStringSelected;
    private String helloString;

    public DoraCheckBean(boolean switchEnable, boolean selectedWeather, boolean selectedSchedule,
        boolean selectedAudio, boolean toneSelected, boolean helloStringSelected) {
        this.switchEnable = switchEnable;
        this.selectedWeather = selectedWeather;
        this.selectedSchedule = selectedSchedule;
        this.selectedAudio = selectedAudio;
        this.toneSelected = toneSelected;
        this.helloStringSelected = helloStringSelected;
    }

    public void setSelectedWeather(boolean selectedWeather) {
        this.selectedWeather = selectedWeather;
    }

    public void setSelectedSchedule(boolean selectedSchedule) {
        this.selectedSchedule = selectedSchedule;
    }

    public void setSelectedAudio(boolean selectedAudio) {
        this.selectedAudio = selectedAudio;
    }

    public void setToneSelected(boolean toneSelected) {
        this.toneSelected = toneSelected;
    }

    public void setHelloStringSelected(boolean helloStringSelected) {
        this.helloStringSelected = helloStringSelected;
    }

    public void setHelloString(String helloString) {
        this.helloString = helloString;
    }
}
