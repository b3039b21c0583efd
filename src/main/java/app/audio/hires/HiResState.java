/*
 * Holds a single mutable enabled flag, which is false until set.
 */
package app.audio.hires;

public class HiResState {

    private boolean enabled;

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
