/*
 * Models the OTA update screen as a state machine in which each constant says which states may
 * follow it and how the action button and status line look. nextState lists the allowed
 * successors, and the other methods give the button text, the enabled flag, icon visibility,
 * progress and the status text. The base class supplies defaults, and each constant overrides only
 * where it differs. The three active phases, downloading, transmitting and updating, label
 * themselves as steps 1, 2 and 3 of 3.
 */
package com.huawei.audiodevicekit.ota.entity;

import android.content.Context;

import com.huawei.audiodevicekit.ota.R;

/**
 * Function : update state enum
 */
public enum UpdateStateEnum {
    NORMAL {
        @Override
        public UpdateStateEnum[] nextState() {
            return new UpdateStateEnum[]{DOWNLOADING, UPDATING, DOWNLOADED};
        }

        @Override
        public String getBtnText(Context context) {
            return context.getString(
                    R.string.accessory_update_download_android_update);
        }

        @Override
        public boolean isShowIcon() {
            return true;
        }

    },
    DOWNLOADING {
        @Override
        public UpdateStateEnum[] nextState() {
            return new UpdateStateEnum[]{DOWNLOADED};
        }

        @Override
        public String getStateText(Context context) {
            // The two integers fill format arguments in the resource string, giving step 1 of 3.
            // TRANSMITTING and UPDATING pass 2, 3 and 3, 3.
            return context.getString(R.string.accessory_update_ota_fw_downloading, 1, 3);
        }

        @Override
        public String getBtnText(Context context) {
            return context.getString(R.string.accessory_audio_ota_cancel);
        }
    },
    DOWNLOADED {
        @Override
        public UpdateStateEnum[] nextState() {
            return new UpdateStateEnum[]{TRANSMITTING};
        }

        @Override
        public int getProgress() {
            return 100;
        }

        @Override
        public String getBtnText(Context context) {
            return context.getString(R.string.nile_update_install);
        }

        @Override
        public String getStateText(Context context) {
            return context.getString(R.string.accessory_audio_ota_alreay_download);
        }

    },
    TRANSMITTING {
        @Override
        public UpdateStateEnum[] nextState() {
            return new UpdateStateEnum[]{UPDATING, NORMAL, DOWNLOADED};
        }

        // While transmitting or updating, the button is disabled even though its text is the
        // cancel label.
        @Override
        public boolean getBtnEnable() {
            return false;
        }

        @Override
        public String getBtnText(Context context) {
            return context.getString(R.string.accessory_audio_ota_cancel);
        }

        @Override
        public String getStateText(Context context) {
            return context.getString(R.string.accessory_update_ota_fw_transmitting, 2, 3);
        }

    },
    UPDATING {
        @Override
        public UpdateStateEnum[] nextState() {
            return new UpdateStateEnum[]{UPDATED, NORMAL, DOWNLOADED};
        }

        @Override
        public boolean getBtnEnable() {
            return false;
        }

        @Override
        public String getBtnText(Context context) {
            return context.getString(R.string.accessory_audio_ota_cancel);
        }

        @Override
        public String getStateText(Context context) {
            return context.getString(R.string.accessory_update_ota_fw_upgrading, 3, 3);
        }

    },
    /**
     * Overrides only nextState, so it inherits every default: an enabled button, no icon, progress
     * 0, and empty button and status text.
     */
    CANCELING_UPDATE {
        @Override
        public UpdateStateEnum[] nextState() {
            return new UpdateStateEnum[]{NORMAL};
        }
    },
    UPDATED {
        @Override
        public UpdateStateEnum[] nextState() {
            return new UpdateStateEnum[]{NORMAL, DOWNLOADING, UPDATING};
        }

        @Override
        public int getProgress() {
            return 100;
        }

        @Override
        public String getBtnText(Context context) {
            return context.getString(R.string.nile_audio_ota_adjusted);
        }

        @Override
        public String getStateText(Context context) {
            return context.getString(R.string.accessory_audio_ota_success);
        }

        @Override
        public boolean isShowIcon() {
            return true;
        }

    };
    /**
     * Returns a newly allocated array on each call, so a caller may modify it without affecting
     * later calls. The array lists the successors this state permits.
     */
    public abstract UpdateStateEnum[] nextState();

    public boolean getBtnEnable() {
        return true;
    }

    public boolean isShowIcon() {
        return false;
    }

    /**
     * Only DOWNLOADED and UPDATED override this with 100. Every other state reports 0 from here.
     */
    public int getProgress() {
        return 0;
    }

    public String getBtnText(Context context) {
        return "";
    }

    /**
     * NORMAL and CANCELING_UPDATE keep this empty status text, and CANCELING_UPDATE also keeps the
     * empty button text.
     */
    public String getStateText(Context context) {
        return "";
    }
}
