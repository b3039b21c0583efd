/*
 * Lists bonded devices as fixed-size cards, each showing a logo loaded by product and sub-model id
 * plus the device name. The parent's measured width is cached in parentWidth by the first
 * onCreateViewHolder call that sees a positive width, and every card is sized from it. Cards are
 * the parent width minus 32 dp wide and 104 dp high. The device list is kept by reference, so the
 * adapter reads the caller's list object.
 */
package com.huawei.audiodevicekit.helpandservice.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.audiodevicekit.helpandservice.R;
import com.huawei.audiodevicekit.helpandservice.bean.DeviceWarrantyInfo;
import com.huawei.audiodevicekit.presetkit.view.BaseTextView;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.uikit.hwadvancedcardview.widget.HwAdvancedCardView;

import java.util.List;

import display.DisplayUtils2;
import app.resource4.ImageLoader;

public class BondedDevicesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "BondedDevicesAdapter";
    private Context context;

    /**
     * -1 means the parent has not been measured yet. Once the field is positive,
     * calculateDefaultItemWidth returns early and the value no longer changes.
     */
    private int parentWidth = -1;
    private List<DeviceWarrantyInfo> devices;

    public BondedDevicesAdapter(Context context, List<DeviceWarrantyInfo> devices) {
        this.context = context;
        this.devices = devices;
    }

    private void calculateDefaultItemWidth(ViewGroup parent) {

        if (parentWidth > 0) {
            LogUtils.i(TAG,  "calculateDefaultItemWidth-mParentWidth:%s", parentWidth);
            return;
        }
        // This local shadows the field. The field is set only when the measured width is positive,
        // so a parent not yet laid out (width 0) leaves -1 and the next call measures again.
        int parentWidth = parent.getMeasuredWidth();
        LogUtils.i(TAG, "calculateDefaultItemWidth-parentWidth:%s", parentWidth);
        if (parentWidth > 0) {
            this.parentWidth = parentWidth;
        }
    }


    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0 items.
        if (devices == null || devices.isEmpty()) {
            return 0;
        }
        return devices.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Positions past the end of the list leave the row unbound.
        if (position >= devices.size()) {
            return;
        }
        if (!(viewHolder instanceof DeviceViewHolder)) {
            LogUtils.d(TAG, "viewHolder is not instanceof SupportedProductsViewHolder");
            return;
        }
        DeviceViewHolder holder = (DeviceViewHolder) viewHolder;
        // The logo is looked up by product id and sub-model id, and the last argument is the image
        // file name given to the loader.
        ImageLoader.getInstance().loadDeviceLogo(context, holder.logoView, devices.get(position).getProductId(),
                devices.get(position).getSubModelId(), "iv_device_logo.png");
        if (devices.get(position).getDeviceName() != null) {
            // The subscript is appended to the name with no separator. A null name clears the text.
            StringBuilder deviceName = new StringBuilder();
            deviceName.append(devices.get(position).getDeviceName());
            if (!TextUtils.isEmpty(devices.get(position).getSubscript())) {
                deviceName.append(devices.get(position).getSubscript());
            }
            holder.nameView.setText(deviceName.toString());
        } else {
            holder.nameView.setText("");
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_help_and_service_bonded_device, parent, false);
        HwAdvancedCardView cardView = view.findViewById(R.id.card_root_my_device);

        if (parentWidth <= 0) {
            calculateDefaultItemWidth(parent);
        }

        // Example: a 1080 px parent at 3x density gives cards 1080 - 96 = 984 px wide and 312 px
        // high.
        int itemWidth = parentWidth - DisplayUtils2.dpToPx(context, 32.0F);
        int itemHeight = DisplayUtils2.dpToPx(context, 104.0F);

        FrameLayout.LayoutParams rootParam = new FrameLayout.LayoutParams(itemWidth, itemHeight);
        // The size is set on the card view found inside the item, not on the inflated root.
        cardView.setLayoutParams(rootParam);

        return new DeviceViewHolder(view);
    }

    /**
     * Holds the logo and name views, found once for each inflated item.
     */
    static class DeviceViewHolder extends RecyclerView.ViewHolder {

        private ImageView logoView;

        private BaseTextView nameView;


        public DeviceViewHolder(@NonNull View itemView) {
            super(itemView);
            logoView = itemView.findViewById(R.id.iv_ear_bud);
            nameView = itemView.findViewById(R.id.tv_ear_bud);
        }
    }
}
