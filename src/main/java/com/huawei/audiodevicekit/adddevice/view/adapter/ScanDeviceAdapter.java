/*
 * Lists scanned devices in a RecyclerView, each row showing a name, a product logo and a connect
 * button whose taps go to OnDeviceClickListener. The adapter keeps the list it is given and
 * changes it in place through addDevice and the clear methods. Devices whose spreading name equals
 * the default product name get a numbered subscript such as (1) from processDeviceNames, which
 * runs on construction and on every addDevice so the numbers follow list order. updateDeviceStatus
 * marks one device by Bluetooth MAC, and binding turns status 2 into the connected label with the
 * button disabled.
 */
package com.huawei.audiodevicekit.adddevice.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.audiodevicekit.adddevice.R;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceInfo2;
import com.huawei.audiodevicekit.presetkit.view.BaseTextView;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.uikit.hwbutton.widget.HwButton;

import devicemanager.config.ProductHelper;

import java.util.List;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import click.ViewClickUtils;

import app.resource4.ImageLoader;

public class ScanDeviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "ScanDeviceAdapter";

    private Context context;
    private List<DeviceInfo2> devices;
    private OnDeviceClickListener listener;

    public interface OnDeviceClickListener {
        void onDeviceClick(int position, DeviceInfo2 device);
    }

    public ScanDeviceAdapter(Context context, List<DeviceInfo2> devices) {
        this.context = context;
        this.devices = devices;
        processDeviceNames(devices); // Assign suffix
    }

    // 添加设备并刷新列表
    public void addDevice(DeviceInfo2 device) {
        devices.add(device);
        processDeviceNames(devices);
        // A full refresh is used because renumbering can change the subscript of any row, not just
        // the new one.
        notifyDataSetChanged();
    }

    // 清空所有设备
    public void clearDevices() {
        if (devices != null) {
            devices.clear();
        }
        notifyDataSetChanged();
    }

    // 仅清空缓存，不刷新 UI
    public void clearDevicesSilently() {
        // The caller must notify the adapter before the next layout, otherwise RecyclerView still
        // counts the old items.
        if (devices != null) {
            devices.clear();
        }
    }

    // 获取设备列表
    public List<DeviceInfo2> getDevices() {
        // Returns the live list; edits made through it skip both renumbering and notification.
        return devices;
    }

    @Override
    public int getItemCount() {
        return (devices == null || devices.isEmpty()) ? 0 : devices.size();
    }

    public void setOnDeviceClickListener(OnDeviceClickListener listener) {
        this.listener = listener;
    }

    private void notifyDeviceClicked(int position, DeviceInfo2 device) {
        if (listener != null) {
            listener.onDeviceClick(position, device);
        }
    }

    /**
     * Sets status 2 when connected and 0 otherwise on the first device whose Bluetooth MAC equals
     * mac; an empty mac matches no device.
     */
    public void updateDeviceStatus(String mac, boolean isConnected) {
        if (devices == null || devices.isEmpty()) {
            return;
        }

        int index = 0;
        for (int i = 0; i < devices.size(); i++) {
            DeviceInfo2 device = devices.get(i);
            if (!TextUtils.isEmpty(device.getDeviceBtMac()) && 
                    !TextUtils.isEmpty(mac) && 
                    mac.equals(device.getDeviceBtMac())) {
                // Status 2 is the value onBindViewHolder treats as connected.
                device.setDeviceStatus(isConnected ? 2 : 0);
                index = i;
                break;
            }
        }
        notifyItemChanged(index);
    }

    /**
     * 给与默认名称相同的设备名添加重复序号后缀（如 (1), (2)）
     */
    private void processDeviceNames(List<DeviceInfo2> infos) {
        if (infos == null || infos.size() <= 0) {
            return;
        }

        for (int i = 0; i < infos.size(); i++) {
            DeviceInfo2 deviceInfo = infos.get(i);
            String backupName = ProductHelper.getDeviceName(deviceInfo.getDeviceProductId());
            String currentName = deviceInfo.getSpreadingName();
            // A device renamed away from its product's default name never gets a number, and any
            // number it had is cleared.
            if (!TextUtils.equals(backupName, currentName)) {
                deviceInfo.setSubscript("");
                continue;
            }

            String subscript = deviceInfo.getSubscript();
            String spreadingName = deviceInfo.getSpreadingName();

            if (TextUtils.isEmpty(spreadingName)) {
                continue;
            }

            // A stale number is cleared before appendDuplicateSuffix recomputes it, so each run
            // numbers the devices afresh.
            if (!TextUtils.isEmpty(subscript) && subscript.contains("(")) {
                deviceInfo.setSubscript("");
            }

            // Example: three devices all carrying default name N get no suffix, (1) and (2) in
            // list order, since each counts the matching names before it.
            appendDuplicateSuffix(i, deviceInfo, spreadingName);
        }
    }

    /**
     * 处理重复设备名，为其添加后缀编号 (1), (2)...
     */
    private void appendDuplicateSuffix(int index, DeviceInfo2 current, String name) {
        int duplicateCount = 0;
        // Reads devices, not the list handed to processDeviceNames; both callers pass devices, so
        // the indexes agree.
        for (int j = 0; j < index; j++) {
            // The spreading name is compared, so devices not yet bound are counted too.
            String existingName = devices.get(j).getSpreadingName();
            if (TextUtils.isEmpty(existingName)) continue;

            // The name is quoted so it matches literally. Only one-digit suffixes such as "(3)"
            // match.
            String pattern = Pattern.quote(name) + "[+]?(\\([0-9]\\))?";
            try {
                // Besides an exact match, N+ and N+(3) also count for name N, since a plus sign
                // may come before the suffix.
                if (existingName.matches(pattern) && existingName.contains(name)) {
                    LogUtils.d(TAG, "spreadingNameForI==>" + name + " spreadingNameForJ:" + existingName);
                    duplicateCount++;
                }
            } catch (PatternSyntaxException e) {
                LogUtils.i(TAG, "PatternSyntaxException");
            }
        }

        LogUtils.d(TAG, "sub:" + duplicateCount);
        if (duplicateCount != 0) {
            // Only set when earlier matches exist, so the first device with a name keeps an empty
            // subscript.
            current.setSubscript("(" + duplicateCount + ")");
        }
    }

    @Override
    @SuppressLint("UseCompatLoadingForDrawables")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (devices == null || devices.size() <= position) {
            return;
        }
        DeviceInfo2 deviceInfo = devices.get(position);
        
        if (holder instanceof DeviceViewHolder) {
            DeviceViewHolder deviceHolder = (DeviceViewHolder) holder;
            // A row whose device has no spreading name is blanked in the else branch instead.
            if (deviceInfo != null && !TextUtils.isEmpty(deviceInfo.getSpreadingName())) {
                StringBuilder builder = new StringBuilder();
                builder.append(deviceInfo.getSpreadingName());
                if (!TextUtils.isEmpty(deviceInfo.getSubscript())) {
                    builder.append(deviceInfo.getSubscript());
                }
                deviceHolder.nameText.setText(builder);
                // Records the shown name.
                deviceInfo.setDeviceName(deviceInfo.getSpreadingName());

                // The lambda captures position and deviceInfo at bind time; a row must be rebound,
                // as the notify calls do, before a click reports a changed position.
                ViewClickUtils.setOnClick(deviceHolder.connectButton, () -> notifyDeviceClicked(position, deviceInfo));
                
                String statusText;
                // Status 2 shows the connected label and disables the button so a connected device
                // cannot be tapped again; any other status shows not-connected and enables it.
                if (deviceInfo.getDeviceStatus() == 2) {
                    statusText = context.getResources().getString(R.string.connected);
                    deviceHolder.connectButton.setEnabled(false);
                } else {
                    statusText = context.getResources().getString(R.string.hwmusic_not_connect);
                    deviceHolder.connectButton.setEnabled(true);
                }
                deviceHolder.connectButton.setText(statusText);
                
                String productId = deviceInfo.getDeviceProductId();
                String subModelId = deviceInfo.getDeviceSubModelId();
                // The logo is chosen by product id together with sub-model id.
                ImageLoader.getInstance().loadDeviceLogo(context, deviceHolder.iconView, productId, subModelId,
                        "iv_device_logo.png");
            } else {
                deviceHolder.nameText.setText("");
                deviceHolder.connectButton.setText("");
                deviceHolder.connectButton.setEnabled(false);
                // Clearing the listener keeps a recycled holder from firing a click set by an
                // earlier bind.
                deviceHolder.connectButton.setOnClickListener(null);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout; viewType is not consulted.
        View view = LayoutInflater.from(context).inflate(R.layout.view_bluetooth_device, parent, false);
        return new DeviceViewHolder(view);
    }

    static class DeviceViewHolder extends RecyclerView.ViewHolder {
        private BaseTextView nameText;
        private ImageView iconView;
        private HwButton connectButton;

        public DeviceViewHolder(@NonNull View itemView) {
            super(itemView);
            this.nameText = itemView.findViewById(R.id.content);
            this.iconView = itemView.findViewById(R.id.imgView_icon);
            this.connectButton = itemView.findViewById(R.id.bt_device_conn);
        }
    }
}
