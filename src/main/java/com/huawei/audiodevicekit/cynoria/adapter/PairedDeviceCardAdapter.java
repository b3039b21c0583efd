/*
 * Feeds a horizontal strip of device cards to a RecyclerView, with one spacer view at each end of
 * the DeviceState2 list, so adapter positions are device indices plus one. A card width is worked
 * out from the parent's measured width, a padding dimension and a maximum visible count, and every
 * new card gets that width. On each bind a card gets its icons, name and working flag. Its
 * connection display is then chosen from the device's current state code and the code stored at
 * its previous bind, and the current code is saved back for the next bind. Clicks, refreshes and
 * moves convert between adapter positions and device indices.
 */
package com.huawei.audiodevicekit.cynoria.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceState2;
import com.huawei.audiodevicekit.cynoria.R;
import com.huawei.audiodevicekit.cynoria.view.DeviceIconLayout;
import com.huawei.audiodevicekit.presetkit.view.recycler.BaseRecyclerAdapter;
import com.huawei.audiodevicekit.presetkit.view.recycler.BaseViewHolder;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.activity.SystemUtils;
import app.bluetooth.control.BluetoothDeviceManager;
import app.pairing.DeviceIconMapper;
import app.pairing.PairedDevicesManager;
import display.DisplayUtils2;

import java.util.List;

public class PairedDeviceCardAdapter extends BaseRecyclerAdapter {
    private static final String TAG = "PairedDeviceCardAdapter";

    private List<DeviceState2> devices;
    private String deviceAddress;
    /**
     * Derived from the parent width and maxShowCount; stays -1 until calculateDefaultItemWidth
     * runs.
     */
    private int defaultItemWidth = -1;
    /**
     * Width given to every new card; onCreateViewHolder computes it while it is not positive.
     */
    private int showItemWidth = -1;
    /**
     * Cached measured parent width; while it is positive, calculateDefaultItemWidth returns early,
     * so resetParentWidth is needed before the parent is measured again.
     */
    private int parentWidth;
    /**
     * Read from R.dimen.margin_l on first use; also the width of each spacer.
     */
    private int horizontalPadding = 0;
    /**
     * Default cards are sized so this many fit across the parent, and up to this many devices
     * share the width equally; calculateMaxShowCount replaces it.
     */
    private double maxShowCount = 3.5;

    public PairedDeviceCardAdapter(List<DeviceState2> devices, String address) {
        this.devices = devices;
        deviceAddress = address;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        //点击设备图标设置
        holder.setOnClickListener((view) -> onItemClick(holder, view));

        // Spacers are plain Views, so only DeviceIconLayout holders get device data; spacers still
        // get the click listener, and onItemClick filters them out.
        if (!(holder.itemView instanceof DeviceIconLayout)) {
            return;
        }

        // Skips the leading spacer: adapter position 1 is device 0.
        int devicePosition = position - 1;
        if (devices == null || devicePosition < 0 || devicePosition >= devices.size()) {
            return;
        }

        DeviceState2 deviceState2 = devices.get(devicePosition);
        DeviceIconLayout layout = (DeviceIconLayout) holder.itemView;
        int level = deviceState2.getLevel();
        layout.setIconResources(DeviceIconMapper.getPrimaryIcon(level), DeviceIconMapper.getSecondaryIcon(level));
        layout.setText(deviceState2.getName());
        layout.initColors();

        // With a single enabled device the working flag is left as it was; otherwise it follows
        // isEnabled.
        if (devices.size() > 1 || !deviceState2.isEnabled()) {
            layout.setWorking(deviceState2.isEnabled());
        }
        updateDeviceState(layout, deviceState2);
    }

    private void onItemClick(BaseViewHolder holder, View view) {
        if (itemClickListener != null) {
            int devicePosition = holder.getLayoutPosition();
            // Ignores both spacers and reports the device index, e.g. adapter position 3 with 4
            // devices (6 items) reports device 2.
            if (devicePosition > 0 && devicePosition < getItemCount() - 1) {
                itemClickListener.onProgress(devicePosition - 1);
            }
        }
    }

    /**
     * Chooses the card's display from the state code and the code stored at the last bind, so a
     * change away from 2 plays connectFailed or connectSuccess once and later binds show the
     * steady look.
     */
    private void updateDeviceState(DeviceIconLayout layout, DeviceState2 deviceState2) {
        int previousState = deviceState2.getPreviousPosition();
        int currentState = deviceState2.getPosition();

        // When this adapter's address is not connected, every card shows disconnected, whatever
        // its own state code.
        if (!BluetoothDeviceManager.getInstance().isDeviceConnected(deviceAddress)) {
            LogUtils.i(TAG, "Device unConnected ");
            layout.showDisconnected();
        } else {
            switch (currentState) {
                case 0:
                    updateDisconnectedState(layout, previousState);
                    break;
                case 1:
                    updateConnectedState(layout, previousState);
                    break;
                case 2:
                    updateConnectingState(layout, previousState);
                    break;
                // State 3 hands the card a retry callback through disconnect instead of a state
                // animation.
                case 3:
                    setRetryCallback(layout);
                    break;
                default:
                    break;
            }
        }
        // Saved on both paths, so the next bind compares against this code.
        deviceState2.setPreviousPosition(currentState);
    }

    private void updateDisconnectedState(DeviceIconLayout layout, int previousState) {
        if (previousState == 2) {
            layout.connectFailed();
        } else {
            layout.showDisconnected();
        }
    }

    private void updateConnectedState(DeviceIconLayout layout, int previousState) {
        if (previousState == 2) {
            layout.connectSuccess();
        } else {
            layout.showConnected();
        }
    }

    private void updateConnectingState(DeviceIconLayout layout, int previousState) {
        // Only a bind that moves into state 2 starts the connect animation; later binds while
        // still in 2 just show connecting.
        if (previousState != 2) {
            layout.startConnect();
        } else {
            layout.showConnecting();
        }
    }

    //增加重连接口设置
    private void setRetryCallback(DeviceIconLayout layout) {
        layout.disconnect(() -> retryConnect());
    }

    @Override
    public int getItemCount() {
        // One spacer before and one after the devices; a null list gives no items at all, not even
        // spacers.
        return devices == null ? 0 : devices.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is a spacer and type 2 a device card; onCreateViewHolder branches on these
        // values.
        if (position == 0 || position == getItemCount() - 1) {
            return 1;
        } else if (position > 0 && position < getItemCount() - 1) {
            return 2;
        }
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        Context context = viewGroup.getContext();

        if (viewType == 2) {
            // Computes the width here when attachToRecyclerView was not used or left a
            // non-positive width.
            if (showItemWidth <= 0) {
                calculateShowItemWidth(viewGroup);
            }
            return new BaseViewHolder(createDeviceView(context, viewGroup));
        } else {
            return new BaseViewHolder(createSpacerView(context));
        }
    }

    /**
     * calculateShowItemWidth
     *
     * @param parent parent
     */
    public void calculateShowItemWidth(@NonNull ViewGroup parent) {
        calculateDefaultItemWidth(parent);
        LogUtils.i(TAG, "calculateShowItemWidth-" + "mHorizontalPaddingDefault:%s", horizontalPadding);
        LogUtils.i(TAG, "calculateShowItemWidth-" + "mItemWidthDefault:%s", defaultItemWidth);

        // A null device list counts as zero devices.
        int deviceCount = devices == null ? 0 : devices.size();
        LogUtils.i(TAG, "calculateShowItemWidth-deviceCount:%s", deviceCount);
        // Equal split only when every device fits, e.g. parentWidth 1080, padding 48 and 3 devices
        // give (1080 - 96) / 3 = 328 each; 4 devices with maxShowCount 3.5 fall back to
        // defaultItemWidth.
        if (deviceCount > 0 && deviceCount <= maxShowCount) {
            int availableWidth = parentWidth - 2 * horizontalPadding;
            int equalWidth = availableWidth / deviceCount;
            showItemWidth = equalWidth > 0 ? equalWidth : defaultItemWidth;
        } else {
            showItemWidth = defaultItemWidth;
        }

        LogUtils.i(TAG, "calculateShowItemWidth-" + "mItemWidthShow:%s", showItemWidth);
    }

    /**
     * attachToRecyclerView
     *
     * @param recyclerView recyclerView
     */
    public void attachToRecyclerView(RecyclerView recyclerView) {
        // Width is computed before the adapter is set, so the first created cards already use it.
        calculateShowItemWidth(recyclerView);
        recyclerView.setAdapter(this);
    }

    /**
     * getDevices
     *
     * @return List<DeviceState2>
     */
    public List<DeviceState2> getDevices() {
        return devices;
    }

    /**
     * getParentWidth
     *
     * @return int
     */
    public int getParentWidth() {
        return parentWidth;
    }

    /**
     * refreshItem
     *
     * @param position position
     */
    public void refreshItem(int position) {
        // Converts a device index to an adapter position; positions at or past the item count are
        // ignored.
        int devicePosition = position + 1;
        if (devicePosition < getItemCount()) {
            notifyItemChanged(devicePosition);
        }
    }

    public void moveItem(int from, int to) {
        int count = getItemCount();
        // Both device indices move past the leading spacer before the bound check.
        from += 1;
        to += 1;
        if (from < count && to < count) {
            notifyItemMoved(from, to);
        }
    }

    //重置父宽度
    public void resetParentWidth() {
        // Makes the next calculateShowItemWidth measure again and recompute maxShowCount and
        // defaultItemWidth; showItemWidth keeps its value until that call.
        parentWidth = 0;
    }

    //==================================创建item样式=========================================
    private View createDeviceView(Context context, ViewGroup parent) {
        LogUtils.d(TAG, "newDeviceView==" + parent.getWidth());
        DeviceIconLayout layout = new DeviceIconLayout(context, null);

        // Layout params wrap content; the card's width is then set through setLayoutWidth with the
        // shared showItemWidth.
        layout.setLayoutParams(new RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.setLayoutWidth(showItemWidth);

        return layout;
    }

    private View createSpacerView(Context context) {
        View view = new View(context);
        initHorizontalPadding(context.getResources());
        // Spacer is horizontalPadding wide and 1 pixel tall, giving the strip its side margins.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(horizontalPadding, 1);
        view.setLayoutParams(layoutParams);
        return view;
    }

    //==================================计算itemWidth=========================================
    //1.1 计算默认Item宽度
    private void calculateDefaultItemWidth(@NonNull ViewGroup parent) {
        // Once a positive parent width is cached, the earlier maxShowCount and defaultItemWidth
        // are kept.
        if (parentWidth > 0) {
            LogUtils.i(TAG, "calculateDefaultItemWidth-mParentWidth:%s", parentWidth);
            return;
        }
        Context context = parent.getContext();
        initHorizontalPadding(context.getResources());

        int parentW = parent.getMeasuredWidth();
        LogUtils.i(TAG, "calculateDefaultItemWidth-parentWidth:%s", parentW);
        // An unmeasured parent (width 0) leaves parentWidth at 0, so the next call measures again.
        if (parentW > 0) {
            parentWidth = parentW;
        }

        maxShowCount = calculateMaxShowCount(context, parentW);
        LogUtils.i(TAG, "calculateDefaultItemWidth-mMaxShowCount:%s", maxShowCount);
        // Example: parentW 1080, padding 48 and maxShowCount 3.5 give floor(1032 / 3.5) =
        // floor(294.86) = 294.
        defaultItemWidth = (int) Math.floor((parentW - horizontalPadding) / maxShowCount);
    }

    //1.2 初始化水平padding
    private void initHorizontalPadding(Resources resource) {
        // Read only while still non-positive, so the resource is loaded once.
        if (horizontalPadding <= 0) {
            horizontalPadding = resource.getDimensionPixelSize(R.dimen.margin_l);
        }
    }

    //1.3 计算最大展示数量
    private double calculateMaxShowCount(Context context, int parentW) {
        // Checks run in this order, so when the first one holds the result is 3.5 even if a later
        // check would give 5.5.
        if (DisplayUtils2.isMagicWinEnabledForApp(context)) {
            return 3.5;
        }
        if ((DisplayUtils2.isPadByScreenSize(context) && isFillScreen(parentW)) || DisplayUtils2.isGreenlandSpread(
            context)) {

            return 5.5;
        }
        if (SystemUtils.isFoldableDevice() && DisplayUtils2.isLargeScreenNonPad(context)) {
            return 5.5;
        }
        return 3.5;
    }

    //1.4 判断父布局宽度是否超过屏幕宽度的75%
    private boolean isFillScreen(int parentW) {
        // Uses the screen width from the global context, not from the parent; e.g. a screen of
        // 1600 gives a threshold of 1200.
        int screenWidth = DisplayUtils2.getScreenWidth(ContextUtils.getContext());
        boolean isFillScreen = parentW > screenWidth * 0.75F;
        LogUtils.i(TAG, "isFillScreen:%s", isFillScreen);
        return isFillScreen;
    }

    private void retryConnect() {
        // Retry asks the manager for this adapter's address to refresh its buffered state.
        PairedDevicesManager.getInstance(deviceAddress).refreshBufferedState();
    }
}
