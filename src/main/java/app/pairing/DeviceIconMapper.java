package app.pairing;

import com.huawei.audiodevicekit.cynoria.R;

/**
 * Icons of a paired device by its pdl device level: 1 phone, 2 watch, 3 pad. Any other level
 * shows the phone icons.
 */
public final class DeviceIconMapper {
    private static final int LEVEL_WATCH = 2;

    private static final int LEVEL_PAD = 3;

    private DeviceIconMapper() {
    }

    /**
     * Icon of a working (activated) device.
     */
    public static int getPrimaryIcon(int level) {
        switch (level) {
            case LEVEL_WATCH:
                return R.drawable.cynoria_ic_watch_activated;
            case LEVEL_PAD:
                return R.drawable.cynoria_ic_pad_activated;
            default:
                return R.drawable.cynoria_ic_phone_activated;
        }
    }

    /**
     * Icon of a device that is not working.
     */
    public static int getSecondaryIcon(int level) {
        switch (level) {
            case LEVEL_WATCH:
                return R.drawable.cynoria_ic_watch;
            case LEVEL_PAD:
                return R.drawable.cynoria_ic_pad;
            default:
                return R.drawable.cynoria_ic_phone;
        }
    }

    /**
     * Line icon of the device in a list row.
     */
    public static int getListIcon(int level) {
        switch (level) {
            case LEVEL_WATCH:
                return R.drawable.cynoria_ic_watch_line;
            case LEVEL_PAD:
                return R.drawable.cynoria_ic_pad_line;
            default:
                return R.drawable.cynoria_ic_phone_line;
        }
    }
}
