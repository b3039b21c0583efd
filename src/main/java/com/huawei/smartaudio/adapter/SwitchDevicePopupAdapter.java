/*
 * Lists devices in a switch popup. Each row has a name, an icon and a check mark on the device
 * whose MAC matches DeviceManager2's current MAC. A row click passes the bound position to the
 * registered listener, then rebinds all rows so the check mark follows the current MAC. The
 * adapter keeps its own CopyOnWriteArrayList copy of the devices, which updateDevices replaces
 * when the new list differs. Icons load asynchronously; a fresh token object stored as the icon
 * view's tag ensures that only the latest bind's config callback sets the icon.
 */
package com.huawei.smartaudio.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.DeviceNameHelper;
import devicemanager.config.DeviceConfigLoader;

import com.huawei.audiodevicekit.devicemanager.bean.ConfigBean;
import com.huawei.audiodevicekit.storage.db.room.table.DeviceMessage;
import com.huawei.audiodevicekit.uikit.R;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ResourceUtils2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import devices.manager.DeviceManager2;

import com.huawei.audiodevicekit.utils.ThreadUtils;

/**
 * switch device popup adapter
 */
public class SwitchDevicePopupAdapter extends RecyclerView.Adapter<SwitchDevicePopupAdapter.PopupViewHolder> {
    private final Context context;

    /**
     * A private copy, so changes to the caller's list show only after updateDevices.
     */
    private List<DeviceMessage> devices;

    private ItemClickListener itemClickListener;

    /**
     * device list to show
     *
     * @param context  Context
     * @param devices  device list
     */
    public SwitchDevicePopupAdapter(Context context, List<DeviceMessage> devices) {
        this.context = context;
        // Copying here keeps later changes to the caller's list from reaching the adapter.
        this.devices = new CopyOnWriteArrayList<>(devices);
    }

    @NonNull
    @Override
    public SwitchDevicePopupAdapter.PopupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_switch_device, parent, false);
        return new SwitchDevicePopupAdapter.PopupViewHolder(view);
    }

    /**
     * isCurrent is the value computed at bind time. The full redraw that follows rebinds every row
     * against the MAC that is current at that moment.
     */
    private void onItemClicked(int position, PopupViewHolder holder, boolean isCurrent, View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position);
        }
        holder.checkIcon.setVisibility(isCurrent ? View.VISIBLE : View.INVISIBLE);
        notifyDataSetChanged();
    }

    /**
     * refresh
     */
    public void refresh() {
        // Rebinds every row, recomputing names and check marks without changing the list.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull PopupViewHolder holder, int position) {
        // A position past the end leaves the holder unchanged.
        if (devices.size() <= position) {
            return;
        }
        DeviceMessage element = devices.get(position);
        // device name
        String alias = DeviceNameHelper.getInstance().getDeviceName(element.getDeviceMac(), context);
        if (!TextUtils.isEmpty(alias)) {
            holder.nameText.setText(alias);
        } else {
            holder.nameText.setText("");
        }
        // The row's MAC is the receiver of equals, so a null current MAC simply gives false.
        boolean isCurrent = element.getDeviceMac().equals(DeviceManager2.getInstance().getCurrentMac());
        // current device with check icon
        holder.checkIcon.setVisibility(isCurrent ? View.VISIBLE : View.INVISIBLE);

        // not show divider on last item
        if (devices.size() - 1 == position) {
            // Only the last row, at size - 1, hides its divider.
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        // The listener captures position and isCurrent from this bind, not values read at click
        // time.
        holder.itemView.setOnClickListener(v -> onItemClicked(position, holder, isCurrent, v));
        // Binding the icon last sets a new token after the other fields are filled.
        holder.bindProductIcon(context, element.getProductId());
    }

    /**
     * devices to show
     *
     * @param devices device list
     */
    @SuppressLint("NotifyDataSetChanged")
    public void updateDevices(List<DeviceMessage> devices) {
        // List.equals compares element by element with DeviceMessage.equals; an equal list skips
        // the copy and the redraw.
        if (this.devices.equals(devices)) {
            return;
        }
        this.devices.clear();
        // A new copy replaces the cleared one, so the argument list itself is never modified.
        this.devices = new CopyOnWriteArrayList<>(devices);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    public void setOnItemClickEventListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * event listener
     *
     */
    public interface ItemClickListener {
        /**
         * callback for item clicked
         *
         * @param position item position in the adapter
         */
        void onItemClick(int position);
    }

    /**
     * view holder
     *
     */
    static class PopupViewHolder extends RecyclerView.ViewHolder {
        private final ImageView deviceIcon;

        private final TextView nameText;

        private final ImageView checkIcon;

        private final View divider;

        PopupViewHolder(@NonNull View itemView) {
            super(itemView);
            deviceIcon = itemView.findViewById(R.id.image_result);
            nameText = itemView.findViewById(R.id.device_name);
            checkIcon = itemView.findViewById(R.id.iv_check);
            divider = itemView.findViewById(R.id.divider);
        }

        private void setIcon(Drawable icon) {
            deviceIcon.setImageDrawable(icon);
        }

        private void loadShapeIcon(Context context, ConfigBean configBean) {
            int kitIcon = R.drawable.ic_device_shape_headphone;
            // The headphone shape is used when there is no config, the shape name is empty, or no
            // drawable id is found.
            if (configBean != null && !configBean.getDeviceShapeIcon().isEmpty()) {
                String dynamicDeviceIcon = "ic_device_shape_" + configBean.getDeviceShapeIcon();
                int drawable = ResourceUtils2.getDrawableId(dynamicDeviceIcon);
                kitIcon = drawable > 0 ? drawable : kitIcon;
            }

            Drawable icon = ResourcesCompat.getDrawable(context.getResources(), kitIcon, null);
            if (icon == null) {
                LogUtils.e("DevicesManagerAdapter", "can not found device shape icon!");
                return;
            }
            // Sized to the 24 dp dimension converted to pixels, in a square.
            int size = context.getResources().getDimensionPixelSize(R.dimen.base_image_24_dp);
            icon.setBounds(0, 0, size, size);
            // callback UI Thread
            ThreadUtils.runOnUiThread(() -> setIcon(icon));
        }

        /**
         * bind product icon
         */
        public void bindProductIcon(Context context, String productId) {
            // A new object for every bind, compared by identity, so no two binds share a token.
            final Object token = new Object();
            deviceIcon.setTag(token);
            DeviceConfigLoader.getInstance().loadConfigAsync(productId, config -> ThreadUtils.runOnUiThread(() -> {
                // If the holder is rebound from device A to device B before A's config arrives,
                // the tag is B's token, and A's result is dropped.
                if (deviceIcon.getTag() == token) {
                    loadShapeIcon(context, config);
                }
            }));
        }
    }
}
