/*
 * Shows the saved devices as rows, each with a shape icon, display name, connection state text,
 * divider and delete button. onBindViewHolder reads the row's DeviceMessage, looks up its name
 * through DeviceNameHelper and sets state visibility and margins from the connection state. A
 * delete click passes the bound position to the registered listener, then redraws every row. Icons
 * load asynchronously: bindProductIcon records the product id on the holder, and a config callback
 * only applies its icon while that id is still the holder's. The device list passed to the
 * constructor is kept by reference, and setDevices clears and refills that same list.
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
import android.widget.LinearLayout;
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

import display.DisplayUtils2;

import com.huawei.audiodevicekit.utils.ThreadUtils;

/**
 * device manager activity device list adapter
 */
public class DevicesManagerAdapter extends RecyclerView.Adapter<DevicesManagerAdapter.DeviceViewHolder> {
    // connection state of a connected device
    private static final int CONNECTED = 2;

    /**
     * Used for name lookup, drawable and dimension resources and dp conversion in every bind.
     */
    private final Context context;

    private List<DeviceMessage> devices;

    /**
     * May be null; a delete click then only redraws the list.
     */
    private DeleteEventListener deleteListener;

    /**
     * devices to be displayed
     *
     * @param context Context
     * @param devices device list
     */
    public DevicesManagerAdapter(Context context, List<DeviceMessage> devices) {
        this.context = context;
        this.devices = devices;
    }

    @NonNull
    @Override
    public DevicesManagerAdapter.DeviceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device_manager, parent, false);
        return new DevicesManagerAdapter.DeviceViewHolder(view);
    }

    /**
     * position is the value captured when the row was bound. The redraw runs even with no
     * listener, so dividers and the last row are recomputed after any removal the listener makes.
     */
    private void onDeleteClicked(int position, View v) {
        if (deleteListener != null) {
            deleteListener.onDeleteEvent(position);
        }
        notifyDataSetChanged();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onBindViewHolder(@NonNull DeviceViewHolder holder, int position) {
        // An out-of-range position leaves the holder showing whatever it last displayed.
        if (devices.size() <= position) {
            return;
        }
        DeviceMessage element = devices.get(position);

        // device icon
        holder.bindProductIcon(context, element.getProductId());
        // device name
        String alias = DeviceNameHelper.getInstance().getDeviceName(element.getDeviceMac(), context);
        // An empty alias clears the text, so a recycled row never keeps the previous device's
        // name.
        if (!TextUtils.isEmpty(alias)) {
            holder.nameText.setText(alias);
        } else {
            holder.nameText.setText("");
        }

        // With CONNECTED = 2, a state of 2 shows the state text and uses margins of 14/10 dp; any
        // other value hides it and uses 17/17 dp.
        boolean isConnected = element.getConnState() == CONNECTED;
        // show the state only when connected
        holder.stateText.setVisibility(isConnected ? View.VISIBLE : View.GONE);
        // margins change with the connection state
        holder.updateMargins(context, isConnected);

        // not show divider on last item
        if (devices.size() - 1 == position) {
            // For 3 devices, only position 2 (3 - 1) hides its divider.
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        // delete connecting or connected device
        holder.deleteButton.setOnClickListener(v -> onDeleteClicked(position, v));
    }

    /**
     * notify changes
     *
     * @param devices device list
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setDevices(List<DeviceMessage> devices) {
        this.devices.clear();
        this.devices.addAll(devices);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Counts the current list, so it reflects changes setDevices makes.
        return devices.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Even positions give 1 and odd give 2; onCreateViewHolder ignores viewType, so both
        // inflate the same layout.
        return position % 2 == 0 ? 1 : 2;
    }

    public void setDeleteEventListener(DeleteEventListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    /**
     * delete event listener
     *
     */
    public interface DeleteEventListener {
        /**
         * callback event for delete clicked
         *
         * @param position delete item position in the adapter
         */
        void onDeleteEvent(int position);
    }

    /**
     * view holder
     *
     */
    static class DeviceViewHolder extends RecyclerView.ViewHolder {
        private final ImageView deviceIcon;

        private final TextView nameText;

        private final TextView stateText;

        private final LinearLayout container;

        private final ImageView deleteButton;

        private final View divider;

        /**
         * The product id of the most recent bindProductIcon call; icon callbacks compare against
         * it to drop results meant for an earlier row.
         */
        private String boundProductId;

        DeviceViewHolder(@NonNull View itemView) {
            super(itemView);
            deviceIcon = itemView.findViewById(R.id.image_result);
            container = itemView.findViewById(R.id.ll_name_state);
            nameText = itemView.findViewById(R.id.device_name);
            stateText = itemView.findViewById(R.id.device_state);
            deleteButton = itemView.findViewById(R.id.iv_delete);
            divider = itemView.findViewById(R.id.divider);
        }

        private void setIcon(Drawable icon) {
            deviceIcon.setImageDrawable(icon);
        }

        private void loadShapeIcon(Context context, ConfigBean configBean) {
            // The headphone shape is the fallback when there is no config, the shape name is
            // empty, or no drawable matches.
            int kitIcon = R.drawable.ic_device_shape_headphone;
            if (configBean != null && !configBean.getDeviceShapeIcon().isEmpty()) {
                String dynamicDeviceIcon = "ic_device_shape_" + configBean.getDeviceShapeIcon();
                // A shape of "box" looks up the drawable named "ic_device_shape_box"; an id of 0
                // or less keeps the fallback.
                int drawable = ResourceUtils2.getDrawableId(dynamicDeviceIcon);
                kitIcon = drawable > 0 ? drawable : kitIcon;
            }

            Drawable icon = ResourcesCompat.getDrawable(context.getResources(), kitIcon, null);
            if (icon == null) {
                LogUtils.e("DevicesManagerAdapter", "can not found device shape icon!");
                return;
            }

            // The drawable bounds become a square the size of the 24 dp dimension, in pixels.
            int size = context.getResources().getDimensionPixelSize(R.dimen.base_image_24_dp);
            icon.setBounds(0, 0, size, size);
            // callback UI Thread
            ThreadUtils.runOnUiThread(() -> setIcon(icon));
        }

        /**
         * change the layout item height
         *
         * @param context   Context
         * @param connected isConnected
         */
        void updateMargins(Context context, boolean connected) {
            // Margins change only when the container's params are LinearLayout params; otherwise
            // the layout is left as it is.
            if (container.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) container.getLayoutParams();
                if (connected) {
                    params.topMargin = DisplayUtils2.dpToPx(context, 14.0F);
                    params.bottomMargin = DisplayUtils2.dpToPx(context, 10.0F);
                } else {
                    params.topMargin = DisplayUtils2.dpToPx(context, 17.0F);
                    params.bottomMargin = DisplayUtils2.dpToPx(context, 17.0F);
                }
                // Setting the params again is what asks the view to lay out with the new margins.
                container.setLayoutParams(params);
            }
        }

        void bindProductIcon(Context context, String productId) {
            // Set before the request, so a later bind of this holder overwrites it and an earlier
            // callback fails the check below.
            boundProductId = productId;
            DeviceConfigLoader.getInstance().loadConfigAsync(productId, config -> ThreadUtils.runOnUiThread(() -> {
                // TextUtils.equals also matches two null ids. If two binds use the same product
                // id, both callbacks pass, but they load the same icon.
                if (TextUtils.equals(productId, boundProductId)) {
                    loadShapeIcon(context, config);
                }
            }));
        }
    }
}
