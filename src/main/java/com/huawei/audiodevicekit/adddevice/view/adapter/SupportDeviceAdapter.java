/*
 * Shows each string in the list as a text row with a small square bullet; in right-to-left
 * languages the bullet follows the text instead of leading it.
 */
package com.huawei.audiodevicekit.adddevice.view.adapter;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.audiodevicekit.adddevice.R;
import com.huawei.audiodevicekit.presetkit.view.BaseTextView;
import com.huawei.audiodevicekit.utils.RegionUtils;

import java.util.ArrayList;
import java.util.List;

public class SupportDeviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<String> supportedDevices = new ArrayList<>();

    public SupportDeviceAdapter(List<String> list) {
        // The given list replaces the empty default and may be null; getItemCount and
        // onBindViewHolder both treat null as having no rows.
        this.supportedDevices = list;
    }

    @Override
    public int getItemCount() {
        return supportedDevices == null || supportedDevices.isEmpty() ? 0 : supportedDevices.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (supportedDevices == null || supportedDevices.size() <= position) {
            return;
        }
        String device = supportedDevices.get(position);

        if (holder instanceof SupportDeviceViewHolder) {
            SupportDeviceViewHolder deviceHolder = (SupportDeviceViewHolder) holder;

            String displayText;
            // In right-to-left languages the bullet is appended and the gravity is set to left;
            // the other branch leaves the gravity defined by the layout.
            if (RegionUtils.isRtlLanguage()) {
                displayText = device + " \u25aa";
                deviceHolder.deviceText.setGravity(Gravity.LEFT);
            } else {
                displayText = "\u25aa " + device;
            }
            deviceHolder.deviceText.setText(displayText);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent's context because the adapter keeps no Context of its own.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_support_device, parent, false);
        return new SupportDeviceViewHolder(view);
    }

    static class SupportDeviceViewHolder extends RecyclerView.ViewHolder {
        BaseTextView deviceText;

        SupportDeviceViewHolder(@NonNull View itemView) {
            super(itemView);
            deviceText = itemView.findViewById(R.id.tv_support_devices);
        }
    }
}
