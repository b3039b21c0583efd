/*
 * Shows a card of three volume switches (sync, smart call and noisy), each chosen by a string tag.
 * The card starts hidden and becomes visible when bindItem() shows any row; bindItem() also ties
 * each row's click to the CardItemBean it was given. A click reports the opposite of the row's
 * current checked state, together with that bean, to the VolumeToggleListener. The owner sets the
 * shown state through setCheckedByTag().
 */
package com.huawei.audiodevicekit.devicesettings.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.devicemanager.bean.CardItemBean;
import com.huawei.audiodevicekit.devicesettings.R;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ResourceUtils2;

/**
 * Volume preference card built from view_volume_preference
 */
public class VolumePreferenceView extends LinearLayout {
    private MultiUsageTextView syncVolumeView;
    private MultiUsageTextView quaraVanView;
    private MultiUsageTextView noisyVolumeView;

    /**
     * Must be set through setCallback() before any bound row is clicked, since the click handlers
     * call it without a null check.
     */
    private VolumeToggleListener callback;

    public VolumePreferenceView(Context context) {
        this(context, null);
    }

    public VolumePreferenceView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VolumePreferenceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_volume_preference, this);
        // Stays hidden until bindItem() shows a row.
        this.setVisibility(GONE);

        syncVolumeView = findViewById(R.id.sync_volume);
        quaraVanView = findViewById(R.id.smart_volume);
        noisyVolumeView = findViewById(R.id.noisy_volume);
    }

    /**
     * Reports the requested state, the inverse of the shown one, without changing the switch
     * itself.
     */
    private void onSyncVolumeClick(CardItemBean bean) {
        callback.onVolumeToggle(!(syncVolumeView.getCheckedState()), bean);
    }

    private void onQuaraVanClick(CardItemBean bean) {
        callback.onVolumeToggle(!(quaraVanView.getCheckedState()), bean);
    }

    private void onNoisyVolumeClick(CardItemBean bean) {
        callback.onVolumeToggle(!(noisyVolumeView.getCheckedState()), bean);
    }

    /**
     * Affects only the smart call and noisy rows; the sync row stays enabled. Disabled rows are
     * drawn at 40% opacity.
     */
    public void setVolumeEnabled(boolean enabled) {
        quaraVanView.setAlpha(enabled ? 1.0F : 0.4F);
        noisyVolumeView.setAlpha(enabled ? 1.0F : 0.4F);
        quaraVanView.setViewEnable(enabled);
        noisyVolumeView.setViewEnable(enabled);
    }

    public void setCheckedByTag(String tag, boolean checked) {
        // Uses the same tag matching as bindItem(): any tag other than the two named ones,
        // including an unknown one, targets the noisy row. A null tag throws NullPointerException
        // from the string switch.
        switch (tag) {
            case "sync_volume":
                syncVolumeView.setCheckedState(checked);
                break;
            case "smart_call_volume":
                quaraVanView.setCheckedState(checked);
                break;
            default:
                noisyVolumeView.setCheckedState(checked);
                break;
        }
    }

    /**
     * Show the item for the tag and bind its click
     *
     * @param tag Tag
     * @param show Display state
     * @param bean Bean data
     */
    public void bindItem(String tag, boolean show, CardItemBean bean) {
        LogUtils.i("VolumePreferenceView", "tag:%s", tag);
        // A null bean leaves every row and its click binding unchanged.
        if (bean == null) {
            LogUtils.i("VolumePreferenceView", "TAG:%s,null", tag);
            return;
        }
        switch (tag) {
            case "sync_volume":
                syncVolumeView.setVisibility(show ? VISIBLE : GONE);
                syncVolumeView.setOnCheckedClickListener(() -> onSyncVolumeClick(bean));
                break;
            case "smart_call_volume":
                quaraVanView.setOnCheckedClickListener(()-> onQuaraVanClick(bean));
                quaraVanView.setVisibility(show ? VISIBLE : GONE);
                break;
            default:
                noisyVolumeView.setOnCheckedClickListener(()-> onNoisyVolumeClick(bean));
                // Only the noisy row takes its title and subtitle from the bean.
                noisyVolumeView.setPrimacyTextView(ResourceUtils2.getString2(bean.getTitle()));
                noisyVolumeView.setSecondaryTextView(ResourceUtils2.getString2(bean.getSubTitleId()));
                noisyVolumeView.setVisibility(show ? VISIBLE : GONE);
                break;
        }
        // Showing a row reveals the card, but show=false hides only that row, so the card stays
        // visible once it has been shown.
        if (show) {
            this.setVisibility(VISIBLE);
        }
    }

    public void setCallback(VolumeToggleListener callback) {
        this.callback = callback;
    }

    /**
     * Set smart voice title
     *
     * @param title Title
     * @param subName Subtitle
     */
    public void setQuaraVanTitle(String title, String subName) {
        // Resolves both strings through ResourceUtils2.getString2 before setting them on the smart
        // call row.
        quaraVanView.setPrimacyTextView(ResourceUtils2.getString2(title));
        quaraVanView.setCheckSubName(ResourceUtils2.getString2(subName), true);
    }

    /**
     * Receives toggles of the volume switches
     */
    public interface VolumeToggleListener {
        /**
         * Toggle callback
         *
         * @param isChecked Check
         * @param cardItemBean Bean data
         */
        void onVolumeToggle(boolean isChecked, CardItemBean cardItemBean);
    }
}
