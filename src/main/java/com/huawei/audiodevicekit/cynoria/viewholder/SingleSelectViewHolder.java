/*
 * Recycler view holder for one device row. The constructor looks up the switch view with id
 * rb_device and the divider line once, and the getters return those stored views, so binding the
 * row needs no more findViewById calls. A view missing from the layout comes back as null.
 */
package com.huawei.audiodevicekit.cynoria.viewholder;

import android.view.View;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.cynoria.R;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.presetkit.view.recycler.BaseViewHolder;

/**
 * Class SingleSelectViewHolder
 *
 */
public class SingleSelectViewHolder extends BaseViewHolder {
    private MultiUsageTextView deviceSwitch;
    private View dividerLine;
    /**
     * Constructor
     *
     * @param view view
     */
    public SingleSelectViewHolder(@NonNull View view) {
        super(view);
        deviceSwitch = view.findViewById(R.id.rb_device);
        dividerLine = view.findViewById(R.id.divider_line);
    }

    public View getDividerLine() {
        return dividerLine;
    }

    public MultiUsageTextView getDeviceSwitch() {
        return deviceSwitch;
    }
}
