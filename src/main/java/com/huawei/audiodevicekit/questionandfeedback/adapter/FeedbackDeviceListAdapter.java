/*
 * RecyclerView adapter that lists the user's devices for feedback and marks the one whose mac
 * equals selectedMac with a tick. The constructor copies the given list into a
 * CopyOnWriteArrayList. A tap notifies the external listener, stores the tapped mac and rebinds
 * every row. Each row also loads a device-shape icon through ConfigManager, and the holder
 * remembers the last product it was bound to so a late icon is dropped if the row has been reused.
 */
package com.huawei.audiodevicekit.questionandfeedback.adapter;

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

import com.huawei.audiodevicekit.devicemanager.bean.ConfigBean;
import com.huawei.audiodevicekit.questionandfeedback.R;
import com.huawei.audiodevicekit.storage.db.room.table.DeviceMessage;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ResourceUtils2;

import com.huawei.audiodevicekit.utils.ThreadUtils;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import com.huawei.audiodevicekit.utils.ConfigManager;

/**
 * 反馈页选择设备列表
 */
public class FeedbackDeviceListAdapter extends RecyclerView.Adapter<FeedbackDeviceListAdapter.DevicesNameViewHolder> {
    /**
     * Starts empty, so a null list in the constructor still yields a usable adapter with zero
     * rows.
     */
    private List<DeviceMessage> devices = new CopyOnWriteArrayList<>();

    private OnItemClickListener itemClickListener;

    private final Context context;

    /**
     * Selection is tracked by mac, not position, so it follows the device if rows reorder.
     */
    private String selectedMac;

    /**
     * 构造方法
     * @param context 上下文
     * @param devices 设备列表
     * @param selectedMac 选中mac
     */
    public FeedbackDeviceListAdapter(Context context, List<DeviceMessage> devices, String selectedMac) {
        this.context = context;
        this.selectedMac = selectedMac;
        if (devices != null) {
            this.devices = new CopyOnWriteArrayList<>(devices);
        }
    }

    private void onItemClick(DeviceMessage message, View clickView) {
        if (itemClickListener != null) {
            // The listener runs before selectedMac changes and before the rows are redrawn.
            itemClickListener.onItemClick(message);
        }
        selectedMac = message.getDeviceMac();
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull DevicesNameViewHolder holder, int position) {
        if (devices == null || position < 0 || position >= devices.size()) {
            return;
        }
        DeviceMessage message = devices.get(position);
        String deviceName = message.getDeviceName();
        if (!TextUtils.isEmpty(deviceName)) {
            holder.nameText.setText(deviceName);
        } else {
            // An empty name is set explicitly so a recycled row does not keep the previous
            // device's text.
            holder.nameText.setText("");
        }

        // 设置勾的可见性
        holder.selectedIcon.setVisibility(TextUtils.equals(message.getDeviceMac(), selectedMac) ? View.VISIBLE : View.INVISIBLE);

        // 去除最后一个布局的横线
        if (devices.size() - 1 == position) {
            // 获取最后一个item
            holder.splitLine.setVisibility(View.GONE);
        } else {
            holder.splitLine.setVisibility(View.VISIBLE);
        }

        holder.itemView.setOnClickListener(view -> onItemClick(message, view));

        // 加载shape
        holder.bindProduct(context, message.getProductId());
    }

    @NonNull
    @Override
    public DevicesNameViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.feedback_device_item, viewGroup, false);
        return new DevicesNameViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    public void setOnItemClickEventListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * viewholder设备名称
     */
    public static class DevicesNameViewHolder extends RecyclerView.ViewHolder {
        private final ImageView shapeImage;

        private final TextView nameText;

        private final ImageView selectedIcon;

        private final View splitLine;

        /**
         * The product most recently bound to this holder, used to drop icon results that arrive
         * after the row was rebound.
         */
        private String productId;

        DevicesNameViewHolder(@NonNull View itemView) {
            super(itemView);
            shapeImage = itemView.findViewById(R.id.iv_device_shape);
            nameText = itemView.findViewById(R.id.tv_device_name);
            selectedIcon = itemView.findViewById(R.id.iv_device_selected);
            splitLine = itemView.findViewById(R.id.v_split_line);
        }

        private void setShapeDrawable(String productId, Drawable drawable) {
            // Drops the drawable when the holder has no product or has since been bound to a
            // different one.
            if (this.productId == null || !TextUtils.equals(this.productId, productId)) {
                return;
            }
            shapeImage.setImageDrawable(drawable);
        }

        private void loadShapeIcon(Context context, String productId, ConfigBean product) {
            // Fallback icon used when the config is null or names no matching drawable.
            int shapeIcon = R.drawable.ic_device_shape_bluetooth;
            if (Objects.nonNull(product)) {
                final String bean = product.getDeviceShapeIcon();
                if (!bean.isEmpty()) {
                    // The drawable name is built from the config value. For example, "x" looks up
                    // ic_device_shape_x, and only a positive id replaces the fallback.
                    int resource = ResourceUtils2.getDrawableId("ic_device_shape_" + bean + "");
                    if (resource > 0) {
                        shapeIcon = resource;
                    }
                }
            }
            Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), shapeIcon, null);
            if (drawable == null) {
                LogUtils.e("FeedbackDeviceListAdapter", "can not found device shape icon!");
                return;
            }
            // The bounds are set to the 24dp dimension so every shape is drawn at the same size.
            int imageSize = context.getResources().getDimensionPixelSize(R.dimen.base_image_24_dp);
            drawable.setBounds(0, 0, imageSize, imageSize);
            // The ImageView is updated only on the main thread, whatever thread the config
            // callback runs on.
            ThreadUtils.runOnMainThread(() -> setShapeDrawable(productId, drawable));
        }

        /**
         * 页面展示产品
         * @param context context
         * @param productId productId
         */
        public void bindProduct(Context context, String productId) {
            // Recorded before the request is made, so setShapeDrawable can compare a late result
            // against it.
            this.productId = productId;
            ConfigManager.getInstance().getDeviceConfig(productId, deviceConfig ->
                loadShapeIcon(context, productId, deviceConfig));
        }

    }

    /**
     * 回调
     */
    public interface OnItemClickListener {
        /**
         * 点击监听某个设备点击
         * @param message 设备数据
         */
        void onItemClick(DeviceMessage message);
    }
}
