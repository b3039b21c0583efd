/*
 * Reports OTA transfer progress as the valid package size, the size received so far and a progress
 * ratio value. Percentages are derived only from the first two.
 */
package ota;

public class OtaFileSizeNotify extends OtaEntityBase {
    private int packageValidSize;
    private int receivedFileSize;
    private int progressRatio;

    public double getPercent() {
        // Example: 512 received of 2048 gives 0.25. When packageValidSize is 0 the double division
        // yields Infinity or NaN rather than throwing.
        return receivedFileSize / (double) packageValidSize;
    }

    public int getPercentInt() {
        // The cast truncates toward zero, so 0.257 becomes 25; NaN becomes 0 and Infinity becomes
        // Integer.MAX_VALUE.
        return (int) (getPercent() * 100);
    }

    public int getProgressRatio() {
        return progressRatio;
    }

    public void setPackageValidSize(int packageValidSize) {
        this.packageValidSize = packageValidSize;
    }

    public void setProgressRatio(int progressRatio) {
        this.progressRatio = progressRatio;
    }

    public void setReceivedFileSize(int receivedFileSize) {
        this.receivedFileSize = receivedFileSize;
    }

    @Override
    public String toString() {
        // Both percent methods are computed from the current fields each time this is called.
        return super.toString() + "OTAFileSizeNotify{" +
                "packageValidSize=" + packageValidSize +
                ", receivedFileSize=" + receivedFileSize +
                ", progressRatio=" + progressRatio +
                ", getPercent=" + getPercent() +
                ", getPercentInt=" + getPercentInt() +
                '}';
    }
}
