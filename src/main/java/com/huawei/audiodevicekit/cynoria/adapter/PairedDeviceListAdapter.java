/*
 * Shows paired devices as a vertical list with one ListItemWithIcon row per DeviceState2 entry,
 * and adapter positions equal list indices. Each bind sets the row's icon from the device level,
 * its name, and a status line and name colour from the state code, plus a divider on every row
 * except the last. The right icon is set once per row at creation, as delete or settings depending
 * on the constructor flag. Clicking it reports the row position to an optional
 * OnItemSettingClickListener.
 */
package com.huawei.audiodevicekit.cynoria.adapter;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceState2;
import com.huawei.audiodevicekit.cynoria.R;
import com.huawei.audiodevicekit.presetkit.view.recycler.BaseRecyclerAdapter;
import com.huawei.audiodevicekit.presetkit.view.recycler.BaseViewHolder;
import com.huawei.audiodevicekit.uikit.widget.ListItemWithIcon;
import com.huawei.audiodevicekit.utils.ContextUtils;

import app.pairing.DeviceIconMapper;

import java.util.List;

public class PairedDeviceListAdapter extends BaseRecyclerAdapter {
    private List<DeviceState2> devices;
    /**
     * Fixed at construction; picks the right icon and its accessibility text in
     * onCreateViewHolder.
     */
    private boolean showDeleteIcon;
    private OnItemSettingClickListener itemSettingClickListener;

    public PairedDeviceListAdapter(List<DeviceState2> devices, boolean show) {
        this.devices = devices;
        showDeleteIcon = show;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // A null list or a position past its end leaves the row as the base class bound it.
        if (devices == null || position >= devices.size()) {
            return;
        }
        DeviceState2 deviceState2 = devices.get(position);

        if (!(holder instanceof ItemViewHolder)) {
            return;
        }
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        itemViewHolder.listItem.setLeftIcon(DeviceIconMapper.getListIcon(deviceState2.getLevel()));
        itemViewHolder.listItem.setPrimaryText(deviceState2.getName());
        Resources resources = itemViewHolder.listItem.getResources();
        // Code 2 shows the connecting text, 1 the connected text; any other code clears the line
        // so a reused row keeps no old status.
        if (deviceState2.getPosition() == 2) {
            itemViewHolder.listItem.setSecondaryText(resources.getString(R.string.accessory_connecting));
        } else if (deviceState2.getPosition() == 1) {
            itemViewHolder.listItem.setSecondaryText(resources.getString(R.string.accessory_connected));
        } else {
            itemViewHolder.listItem.setSecondaryText("");
        }
        // Code 1 colours the name blue; every other code uses the primary text colour.
        final int color = deviceState2.getPosition() == 1 ? R.color.audio_functional_blue : R.color.emui_text_primary;
        itemViewHolder.listItem.setPrimaryTextColor(resources.getColor(color));
        // Only the last row hides its divider.
        itemViewHolder.listItem.showDivider(!(position == devices.size() - 1));
        itemViewHolder.listItem.setRightIconClickListener(view -> onItemClick(holder, view));
    }

    private void onItemClick(BaseViewHolder holder, View view) {
        if (itemSettingClickListener != null) {
            // Reports the layout position as it is, which equals the device index because this
            // list has no spacer rows; clicks with no listener set are dropped.
            itemSettingClickListener.onItemSettingClick(holder.getLayoutPosition());
        }
    }

    @Override
    public int getItemCount() {
        return devices == null ? 0 : devices.size();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        ListItemWithIcon listItem = new ListItemWithIcon(viewGroup.getContext());
        ViewGroup.LayoutParams layoutParams = new RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        listItem.setLayoutParams(layoutParams);
        // Chosen once per row; the accessibility description below names the same action as the
        // icon.
        listItem.setRightIcon(showDeleteIcon ? R.drawable.ic_public_delete_gray : R.drawable.common_list_setting);
        listItem.setAccessibilityDes(showDeleteIcon ? ContextUtils.getContext().getResources().getString(R.string.base_delete) :
            ContextUtils.getContext().getResources().getString(R.string.accessory_setting));
        listItem.setAccessibilityClickAnnounce();
        return new ItemViewHolder(listItem);
    }

    /**
     * getDevices
     *
     * @return List<DeviceState2>
     */
    public List<DeviceState2> getDevices() {
        return devices;
    }

    public void setOnItemSettingClickListener(OnItemSettingClickListener listener) {
        itemSettingClickListener = listener;
    }

    private static class ItemViewHolder extends BaseViewHolder {
        ListItemWithIcon listItem;

        public ItemViewHolder(ListItemWithIcon itemView) {
            super(itemView);
            listItem = itemView;
        }
    }

    public interface OnItemSettingClickListener{
        /**
         * click item icon
         * @param position item position
         */
        void onItemSettingClick(int position);
    }
}
