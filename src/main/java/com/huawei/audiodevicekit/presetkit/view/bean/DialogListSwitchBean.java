/*
 * Holds the data for one switchable row in a dialog list: a primary text, a secondary text, an
 * on/off state and the style of control that shows the state. Gson maps the state under the key
 * "switchState", and implementing Serializable lets instances go through Java serialization.
 */
package com.huawei.audiodevicekit.presetkit.view.bean;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class DialogListSwitchBean implements Serializable {
    /**
     * A fixed value keeps serialized forms readable as long as the field set stays the same.
     */
    private static final long serialVersionUID = 2675899265640874796L;
    private String primaryText;
    private String secondaryText;
    /**
     * Gson reads and writes this flag as "switchState" instead of the field name, matching the
     * isSwitchState/setSwitchState accessor pair.
     */
    @SerializedName("switchState")
    private boolean isSwitchState;
    /**
     * Stays null until setSwitchType is called; the class supplies no default style.
     */
    private SwitchStyle switchType;

    public String getPrimaryText() {
        return primaryText;
    }

    public String getSecondaryText() {
        return secondaryText;
    }

    public boolean isSwitchState() {
        return isSwitchState;
    }

    public SwitchStyle getSwitchType() {
        return switchType;
    }

    public void setPrimaryText(String primaryText) {
        this.primaryText = primaryText;
    }

    public void setSecondaryText(String secondaryText) {
        this.secondaryText = secondaryText;
    }

    public void setSwitchState(boolean switchState) {
        isSwitchState = switchState;
    }

    public void setSwitchType(SwitchStyle switchType) {
        this.switchType = switchType;
    }

    /**
     * Switch style
     *
     */
    public enum SwitchStyle {
        /**
         * checkbox square
         */
        CHECKBOX_SQUARE,
        /**
         * radio button
         */
        RADIO_BUTTON,
        /**
         * switch button
         */
        SWITCH_BUTTON,
        /**
         * radio orange button
         */
        RADIO_BUTTON_ORANGE,
        /**
         * radio blue button
         */
        RADIO_BUTTON_BLUE,
        /**
         * radio red button
         */
        RADIO_BUTTON_RED
    }
}
