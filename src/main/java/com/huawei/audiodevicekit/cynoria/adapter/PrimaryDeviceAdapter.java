/*
 * Lists devices as single-select rows inflated from common_item_single_select, each showing its
 * name and checked when its type is 1. A bind within the list sets name, check state and divider
 * every time, so reused rows keep no earlier values.
 */
package com.huawei.audiodevicekit.cynoria.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceState2;
import com.huawei.audiodevicekit.cynoria.R;
import com.huawei.audiodevicekit.cynoria.viewholder.SingleSelectViewHolder;
import com.huawei.audiodevicekit.presetkit.view.recycler.BaseRecyclerAdapter;
import com.huawei.audiodevicekit.presetkit.view.recycler.BaseViewHolder;

import java.util.List;

/**
 * PrimaryDeviceAdapter
 *
 */
public class PrimaryDeviceAdapter extends BaseRecyclerAdapter {
    private List<DeviceState2> list;

    public PrimaryDeviceAdapter(List<DeviceState2> devices) {
        list = devices;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (list == null || position >= list.size()) {
            return;
        }
        DeviceState2 device = list.get(position);
        if (holder instanceof SingleSelectViewHolder) {
            SingleSelectViewHolder selectHolder = (SingleSelectViewHolder) holder;
            selectHolder.getDeviceSwitch().setPrimacyTextView(device.getName());
            // The check state follows the device type rather than any selection kept by the
            // adapter.
            selectHolder.getDeviceSwitch().setCheckedState(device.getType() == 1);
            // Only the last row hides its divider line.
            selectHolder.getDividerLine().setVisibility(position == list.size() - 1 ? View.GONE : View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself.
        View view = LayoutInflater.from(viewGroup.getContext())
            .inflate(R.layout.common_item_single_select, viewGroup, false);
        return new SingleSelectViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
