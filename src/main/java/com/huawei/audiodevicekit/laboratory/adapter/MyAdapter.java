/*
 * Shows a list of ResourceItem rows, each with a checkbox, a title, an optional subtitle and a
 * divider. Toggling a checkbox updates the item's enabled flag, persists it in the "MyPrefs"
 * PreferenceStore under a key chosen by row position, and then tells an optional listener if no
 * item is left enabled. restoreChecked reads the same position-based keys back into the items.
 * Only positions 0 to 5 have keys, so saveChecked and restoreChecked must keep the same
 * position-to-key order.
 */
package com.huawei.audiodevicekit.laboratory.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.audiodevicekit.laboratory.R;

import java.util.List;

import app.holder.ResourceItem;
import storage.PreferenceStore;

public class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder> {
    private final Context context;

    private final List<ResourceItem> items;

    /**
     * Optional; while it is null, losing the last enabled item goes unreported.
     */
    private OnAllUncheckedListener allUncheckedListener;

    public MyAdapter(Context context, List<ResourceItem> items) {
        this.context = context;
        this.items = items;
    }

    private void notifyIfAllUnchecked() {
        // Stops at the first enabled item. An empty list counts as all unchecked and fires the
        // listener.
        boolean allUnchecked = true;
        for (ResourceItem s : items) {
            if (s.isEnabled()) {
                allUnchecked = false;
                break;
            }
        }

        if (allUnchecked && allUncheckedListener != null) {
            allUncheckedListener.onAllUnchecked();
        }
    }

    private void onItemCheckedChanged(ResourceItem s, int position, CompoundButton checkBox,
            boolean isChecked) {
        // The item is updated before saving and checking, because both read isEnabled() from the
        // item rather than from the checkbox.
        s.setEnabled(isChecked);
        saveChecked(s, position);

        notifyIfAllUnchecked();
    }

    public void restoreChecked() {
        PreferenceStore prefs = PreferenceStore.getInstance("MyPrefs");
        // Each missing key defaults to enabled. Rows past index 5 have no key and are forced to
        // disabled, so in a seven-item list, item 6 ends up unchecked. No redraw is requested
        // here, so rows already bound show their old state until they are rebound.
        for (int i = 0;i < items.size();i++){
            boolean checked = switch (i) {
                case 0 ->
                        prefs.getBoolean("duration_checked", true);
                case 1 ->
                        prefs.getBoolean("distance_checked", true);
                case 2 ->
                        prefs.getBoolean("pace_checked", true);
                case 3 ->
                        prefs.getBoolean("speed_checked", true);
                case 4 ->
                        prefs.getBoolean("calorie_checked", true);
                case 5 ->
                        prefs.getBoolean("heartRate_checked", true);
                default ->
                        false;
            };
            items.get(i).setEnabled(checked);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        ResourceItem currentItem = items.get(position);
        holder.titleView.setText(currentItem.getResourceId());

        // The recycled holder may still carry the previous row's listener. Clearing it first stops
        // setChecked from saving this row's state under another item.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(currentItem.isEnabled());

        holder.checkBox.setOnCheckedChangeListener(
                (checkBox, isChecked) -> onItemCheckedChanged(currentItem, position, checkBox,
                        isChecked));

        // Only the heart-rate row may show a subtitle, and only when its display name is
        // non-empty. Every other path hides the view explicitly, because holders are reused across
        // rows.
        if (currentItem.getResourceId().equals(context.getString(R.string.sports_broadcast_heart_rate))) {
            String subTitle = currentItem.getDisplayName();
            if (subTitle != null && !subTitle.isEmpty()) {
                holder.subTextView.setText(subTitle);
                holder.subTextView.setVisibility(View.VISIBLE);
            } else {
                holder.subTextView.setVisibility(View.GONE);
            }
        } else {
            holder.subTextView.setVisibility(View.GONE);
        }

        // Only the last row hides its divider. Visibility is set in both branches so that a reused
        // holder cannot keep a stale state.
        if (position == items.size() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list, parent, false);
        return new MyViewHolder(view);
    }

    public void saveChecked(ResourceItem item, int position) {
        PreferenceStore prefs = PreferenceStore.getInstance("MyPrefs");
        // Uses the same keys as restoreChecked. A position above 5 is not stored, so that row's
        // state reverts on restore.
        switch (position) {
            case 0 ->
                    prefs.putBoolean("duration_checked", item.isEnabled());
            case 1 ->
                    prefs.putBoolean("distance_checked", item.isEnabled());
            case 2 ->
                    prefs.putBoolean("pace_checked", item.isEnabled());
            case 3 ->
                    prefs.putBoolean("speed_checked", item.isEnabled());
            case 4 ->
                    prefs.putBoolean("calorie_checked", item.isEnabled());
            case 5 ->
                    prefs.putBoolean("heartRate_checked", item.isEnabled());
            default -> {
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnAllUncheckedListener(OnAllUncheckedListener listener) {
        this.allUncheckedListener = listener;
    }

    public interface OnAllUncheckedListener {
        void onAllUnchecked();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        TextView subTextView;

        CheckBox checkBox;

        View divider;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Views are looked up once per holder and reused on every bind.
            titleView = itemView.findViewById(R.id.textView);
            subTextView = itemView.findViewById(R.id.subTextView);
            checkBox = itemView.findViewById(R.id.checkBox);
            divider = itemView.findViewById(R.id.divider);
        }
    }
}
