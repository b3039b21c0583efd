package com.huawei.audiodevicekit.detailsettings.action.base;

import android.content.Context;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.devicemanager.bean.ActionBean;

import app.deviceapi.CurrentDeviceAccess;

import java.util.HashMap;
import java.util.Map;

/**
 * 基类
 *
 */
public abstract class BaseAction implements CurrentDeviceAccess {
    /**
     * Set by init; support and switch results are reported to the callback under this tag.
     */
    protected String cardTag;
    protected String actionName;
    protected Callback mActionCallback;
    protected Map<String, String> paramMap;

    /**
     * Starts as an empty map so lookups work even when init gets no device parameters; init
     * replaces it only with a non-null map, so a null argument keeps the previous one.
     */
    protected Map<String, String> deviceParam = new HashMap<>();

    /**
     * Check whether the current device supports the action.
     */
    public void checkSupport() {
        // The callback is optional here; the default reports the card as supported and asks for a
        // status check.
        if (mActionCallback != null) {
            mActionCallback.onSupportState(cardTag, true, true);
        }
    }

    /**
     * Get Action name.
     */
    public String getActionName() {
        return actionName;
    }

    /**
     * Get cardTag name.
     */
    public String getCardTag() {
        return cardTag;
    }

    /**
     * init with card action.
     *
     * @param cardTag card Tag
     * @param actionBean info bean
     * @param deviceParam param map
     */
    public void init(@NonNull String cardTag, @NonNull ActionBean actionBean, Map<String, String> deviceParam) {
        // Call init before any check or click, since cardTag, actionName and paramMap stay null
        // until then.
        this.cardTag = cardTag;
        actionName = actionBean.getActionName();
        paramMap = actionBean.getActionParam();
        if (deviceParam != null) {
            this.deviceParam = deviceParam;
        }
    }

    /**
     * release.
     */
    public void release() {
    }


    public void onConfigChange() {
    }

    public void onPause() {
    }

    /**
     * Subclasses such as DualConSwitch call mActionCallback directly in their checks, so set it
     * before those run.
     */
    public void setActionCallback(Callback callback) {
        mActionCallback = callback;
    }

    public interface Callback {
        /**
         * update the switch state
         *
         * @param cardTag card tag name
         * @param isOpen check or uncheck
         */
        void onSwitchState(String cardTag, boolean isOpen);

        /**
         * update the clickable
         *
         * @param cardTag card tag name
         * @param isClickable
         */
        void isClickable(String cardTag,boolean isClickable);

        /**
         * update support state
         *
         * @param cardTag card tag name
         * @param isSupport support or not
         * @param needCheckStatus need check status
         */
        void onSupportState(String cardTag, boolean isSupport, boolean needCheckStatus);

        /**
         * update single line text
         *
         * @param cardTag
         * @param name
         * @param value
         */
        void onUpdateSingleLine(String cardTag, String name, String value);

        /**
         * update double lines text
         *
         * @param cardTag
         * @param name
         * @param value
         */
        void onUpdateDoubleLine(String cardTag, String name, String value);

        /**
         * refresh the red dot mark status
         *
         * @param cardTag
         * @param isNeedMark
         */
        void onUpdateRedMark(String cardTag, boolean isNeedMark);

        /**
         * whether visible or not
         *
         * @param cardTag
         * @param isVisible
         */
        void onActiveVisible(String cardTag, boolean isVisible);

        /**
         * Get UI context
         *
         * @return context
         */
        Context getUiContext();

        /**
         * Ui destroy or not
         */
        boolean checkUiDestroy();

        void onReferAction(String cardTag);
    }
}
