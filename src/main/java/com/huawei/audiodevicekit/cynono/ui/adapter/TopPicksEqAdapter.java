/*
 * Shows cloud EQ presets, each with a name, description and formatted use count, and reports taps
 * through one listener. A tap on the row and a tap on its add button both call the same listener
 * method, told apart by a boolean. The list is held as a private copy that updateList replaces,
 * after which every row is rebound.
 */
package com.huawei.audiodevicekit.cynono.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.cynono.R;
import com.huawei.audiodevicekit.cynono.bean.EqModeCloud;
import com.huawei.audiodevicekit.presetkit.view.BaseTextView;
import com.huawei.audiodevicekit.presetkit.view.recycler.BaseRecyclerAdapter;
import com.huawei.audiodevicekit.presetkit.view.recycler.BaseViewHolder;
import com.huawei.uikit.hwbutton.widget.HwButton;

import numberformat.NumberFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Definition for top picks eq adapter
 */
public class TopPicksEqAdapter extends BaseRecyclerAdapter {
    private List<EqModeCloud> cloudList;
    private final Context context;
    private CloudItemListener itemListener;

    public TopPicksEqAdapter(List<EqModeCloud> cloudList, Context context) {
        super();
        // The copy keeps later changes to the caller's list from reaching the rows until
        // updateList is called.
        this.cloudList = new ArrayList<>(cloudList);
        this.context = context;
    }

    /**
     * Row taps pass isAdd false; without a listener the tap is ignored.
     */
    private void onItemClicked(EqModeCloud item, View view) {
        if (itemListener != null) {
            itemListener.onItemAction(item, false);
        }
    }

    /**
     * Add-button taps pass isAdd true to the same callback as a row tap.
     */
    private void onAddClicked(EqModeCloud item, View view) {
        if (itemListener != null) {
            itemListener.onItemAction(item, true);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Positions past the end of a list that has just been shortened, and holders of another
        // type, are left unbound.
        if (cloudList == null || position >= cloudList.size() || !(holder instanceof TopPicksViewHolder)) {
            return;
        }
        // The hot value is formatted by NumberFormatter for the context, then placed into the
        // number_of_uses string.
        EqModeCloud cloudMode = cloudList.get(position);
        ((TopPicksViewHolder) holder).nameView.setText(cloudMode.getEqName());
        ((TopPicksViewHolder) holder).descView.setText(cloudMode.getEqDesc());
        ((TopPicksViewHolder) holder).useCountView.setText(
                context.getString(R.string.number_of_uses, NumberFormatter.formatCount(cloudMode.getHot(), context)));
        // Both listeners are reset on each bind so they capture the item now shown in the recycled
        // row.
        holder.setOnClickListener((v) -> {
            this.onItemClicked(cloudMode, v);
        });
        ((TopPicksViewHolder) holder).addButton.setOnClickListener((v) -> {
            this.onAddClicked(cloudMode, v);
        });
    }

    @Override
    public int getItemCount() {
        return cloudList == null ? 0 : cloudList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_top_picks_eq, parent, false);
        return new TopPicksViewHolder(view);
    }

    /**
     * Update list for top picks eq
     *
     * @param cloudList cloudList
     */
    public void updateList(List<EqModeCloud> cloudList) {
        // The new list has the same size as the source, so Collections.copy has room for every
        // element and does not throw.
        this.cloudList = new ArrayList<>(cloudList);
        Collections.copy(this.cloudList, cloudList);
        // A full rebind is needed because the row count may change.
        notifyDataSetChanged();
    }

    /**
     * Replaces any earlier listener; passing null turns off both tap callbacks.
     */
    public void setItemClickListener(CloudItemListener listener) {
        itemListener = listener;
    }

    /**
     * Looks up the three text views and the add button once per inflated row so binds reuse them.
     */
    private static class TopPicksViewHolder extends BaseViewHolder {
        BaseTextView nameView;
        BaseTextView descView;
        BaseTextView useCountView;
        HwButton addButton;

        TopPicksViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            descView = itemView.findViewById(R.id.tv_desc);
            useCountView = itemView.findViewById(R.id.tv_use_count);
            addButton = itemView.findViewById(R.id.btn_add);
        }
    }

    /**
     * A single callback serves both tap kinds, with isAdd true only for the add button.
     */
    public interface CloudItemListener {
        void onItemAction(EqModeCloud item, boolean isAdd);
    }
}
