/*
 * Holds a dialog's activation and readiness flags together with its type, current item index and
 * three fid strings. Only the two flags have getters, while toString renders all seven fields as
 * comma-separated name=value pairs.
 */
package dialog2;

public class DialogState {
    private boolean isActivate;
    private boolean isReady;
    private int dialogType;
    private int currentItem;
    private String boxFid;
    private String leftFid;
    private String rightFid;

    public boolean isActivate() {
        return isActivate;
    }

    public boolean isReady() {
        return isReady;
    }

    @Override
    public String toString() {
        return "isActivate=" + isActivate + ", isReady=" + isReady + ", dialogType="
                + dialogType + ", currentItem=" + currentItem + ", boxFid=" + boxFid
                + ", leftFid=" + leftFid + ", rightFid=" + rightFid;
    }
}
