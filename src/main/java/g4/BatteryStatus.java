package g4;

/**
 * Upgrade progress that the headset reports on the OTA service (service 9, command 5); -1 until
 * a progress value is read.
 */
public class BatteryStatus {
    private int progress = -1;

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
