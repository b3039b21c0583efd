/*
 * Mutable holder for four boolean flags set by DeviceCommands.parseEnabledFlags; all default to
 * false until a matching field is parsed.
 */
package app.device2;

public class EnabledFlags {
    /**
     * A and B are written by the parser but have no getter in this class; only C and D can be read
     * back.
     */
    private boolean enabledA;
    private boolean enabledB;
    private boolean enabledC;
    private boolean enabledD;

    public boolean isEnabledC() {
        return enabledC;
    }
    public boolean isEnabledD() {
        return enabledD;
    }
    public void setEnabledC(boolean enabledC) {
        this.enabledC = enabledC;
    }
    public void setEnabledA(boolean enabledA) {
        this.enabledA = enabledA;
    }
    public void setEnabledD(boolean enabledD) {
        this.enabledD = enabledD;
    }
    public void setEnabledB(boolean enabledB) {
        this.enabledB = enabledB;
    }

}
