/*
 * Holds eight boolean options of the sound quality page, each with a getter and no setter. Nothing
 * in the class assigns them, so an option missing from the config reads as false, and the class
 * makes no check between options, such as HD call against HD record.
 */
package com.huawei.audiodevicekit.devicemanager.bean;

/**
 * Sound quality page options of a product, from its config.
 */
public class SoundQuality {
    private boolean columnLayout;

    private boolean needAppSetHighQuality;

    private boolean showTitle;

    private boolean supportHdCall;

    private boolean supportHdDescription;

    private boolean supportHdRecord;

    private boolean supportPickup;

    private boolean torbeNixInQualityActivity;

    public boolean isColumnLayout() {
        return columnLayout;
    }

    public boolean isNeedAppSetHighQuality() {
        return needAppSetHighQuality;
    }

    public boolean isShowTitle() {
        return showTitle;
    }

    public boolean isSupportHdCall() {
        return supportHdCall;
    }

    public boolean isSupportHdDescription() {
        return supportHdDescription;
    }

    public boolean isSupportHdRecord() {
        return supportHdRecord;
    }

    public boolean isSupportPickup() {
        return supportPickup;
    }

    public boolean isTorbeNixInQualityActivity() {
        return torbeNixInQualityActivity;
    }
}
