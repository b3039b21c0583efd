/*
 * Shows custom EQ modes in a swipeable list and forwards row, edit and delete taps to one
 * listener. Rows are bound from a private copy of the items together with an eqType set through
 * setData. selectedPosition tracks the row whose slide menu is open, and the slide callback
 * installed by setupRecyclerView updates it. Each change rebinds only the affected row, so the
 * edit and delete buttons for that row are hidden while it is open.
 */
package com.huawei.audiodevicekit.cynono.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.fentavia.core.cynono.bean.EqModeBean;
import com.huawei.audiodevicekit.cynono.R;
import com.huawei.audiodevicekit.cynono.widget.SlideRecyclerView;
import com.huawei.audiodevicekit.cynono.widget.ViewDivider;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.presetkit.view.recycler.BaseRecyclerAdapter;
import com.huawei.audiodevicekit.presetkit.view.recycler.BaseViewHolder;
import com.huawei.audiodevicekit.presetkit.view.recycler.RecyclerViewLayoutManager;
import com.huawei.uikit.hwimageview.widget.HwImageView;

import app.ui.model.SelectableItem;
import app.callback6.StateCallback;

import java.util.ArrayList;
import java.util.List;

public class CustomEqAdapter extends BaseRecyclerAdapter {
    private List<SelectableItem<EqModeBean>> items;
    private EqItemListener itemListener;
    private int eqType;
    /**
     * -1 means no row is open; callbacks set it to a row index and reset it to -1.
     */
    private int selectedPosition = -1;

    public CustomEqAdapter(List<SelectableItem<EqModeBean>> itemArrayList) {
        super();
        // The copy means later changes to the caller's list do not alter the rows until setData is
        // called.
        items = new ArrayList<>(itemArrayList);
    }

    private void onItemClicked(SelectableItem<EqModeBean> item, View view) {
        if (itemListener != null) {
            itemListener.onItemClick(item.getItem());
        }
    }

    private void onEditClicked(SelectableItem<EqModeBean> item, View view) {
        if (itemListener != null) {
            itemListener.onEditClick(item.getItem());
        }
    }

    private void onDeleteClicked(SelectableItem<EqModeBean> item, View view) {
        if (itemListener != null) {
            itemListener.onDeleteClick(item.getItem());
        }
    }

    public void addOnItemClickListener(EqItemListener listener) {
        itemListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Guards against positions past a shortened list and against holders of another type,
        // leaving such rows unbound.
        if (items == null || position >= items.size() || !(holder instanceof MyViewHolder)) {
            return;
        }
        SelectableItem<EqModeBean> item = items.get(position);
        ((MyViewHolder) holder).eqNameView.setPrimacyTextView(item.getItem().getEqName());
        // The -1 check keeps checked false when nothing is selected, even for position -1.
        boolean checked = selectedPosition != -1 && selectedPosition == position;
        // Buttons show only for items of the adapter's eqType whose row is not open. For example,
        // with eqType 2, an item of type 2 at position 3 and selectedPosition 3, checked is true,
        // so the buttons are hidden.
        boolean btnVisibility = item.getItem().getEqType() == eqType && !checked;
        ((MyViewHolder) holder).eqNameView.setButtonVisibility(btnVisibility);
        ((MyViewHolder) holder).eqNameView.setCheckedState(btnVisibility);

        ((MyViewHolder) holder).setOnClickListener((v) -> {
            // Listeners are reattached on every bind so each captures the item now at this
            // position, not the one from a recycled row.
            this.onItemClicked(item, v);
        });
        ((MyViewHolder) holder).editButton.setOnClickListener((v) -> {
            this.onEditClicked(item, v);
        });
        ((MyViewHolder) holder).deleteButton.setOnClickListener((v) -> {
            this.onDeleteClicked(item, v);
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public List<SelectableItem<EqModeBean>> getItems() {
        return items;
    }

    /**
     * Every row is rebound with its item as payload, so a row whose buttons were hidden shows them
     * again.
     */
    public void clearSelection() {
        selectedPosition = -1;
        for (int i = 0; i < items.size(); i++) {
            notifyItemChanged(i, items.get(i));
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_eq, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Replaces the items and the eq type, then clears the selection
     *
     * @param itemArrayList itemArrayList
     * @param eqType        eqType
     */
    public void setData(List<SelectableItem<EqModeBean>> itemArrayList, int eqType) {
        this.items = new ArrayList<>(itemArrayList);
        this.eqType = eqType;
        // The row count may change, so every row is rebound, with the new type. Old positions no
        // longer refer to the same items, so selection is dropped.
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    /**
     * Wires layout, adapter, a divider with 12 on both sides and the slide callback onto the given
     * list; the callback reads this adapter's items and selection.
     */
    public void setupRecyclerView(Context context, SlideRecyclerView recyclerView) {
        recyclerView.setLayoutManager(new RecyclerViewLayoutManager(context));
        recyclerView.setAdapter(this);
        recyclerView.addItemDecoration(new ViewDivider(context, 0,
                R.color.black_20alpha, 12, 12));

        recyclerView.setSlideCallbackListener(new StateCallback() {
            @Override
            public void onStateChanged(int position, boolean isOpen) {
                // Closing a row is handled as onError with the row position, which clears the
                // selection and rebinds that row.
                if (!isOpen) {
                    onError(position);
                    return;
                }
            }

            @Override
            public void onValueChanged(int position) {
                // A position equal to the size is pulled back to the last row. With 5 items,
                // position 5 becomes 4; with 0 items, it becomes -1 and nothing is rebound.
                if (position == getItems().size()) {
                    position--;
                }
                selectedPosition = position;
                // The selection is stored even when out of range, but a rebind is only requested
                // for a valid row.
                if (!getItems().isEmpty() && position < getItems().size()) {
                    notifyItemChanged(position, getItems().get(position));
                }
            }

            @Override
            public void onError(int errorCode) {
                // The error code is used as a row position: the selection is cleared and that row
                // is rebound if it exists.
                selectedPosition = -1;
                if (!getItems().isEmpty() && errorCode < getItems().size()) {
                    notifyItemChanged(errorCode, getItems().get(errorCode));
                }
            }
        });
    }

    /**
     * Each callback receives the bean behind the tapped row, not its position.
     */
    public interface EqItemListener {
        void onEditClick(EqModeBean eqModeBean);

        void onDeleteClick(EqModeBean eqModeBean);

        void onItemClick(EqModeBean eqModeBean);
    }

    /**
     * Looks up the name view and both buttons once per inflated row so binds do not search the
     * view tree again.
     */
    public static class MyViewHolder extends BaseViewHolder {
        MultiUsageTextView eqNameView;
        HwImageView editButton;
        HwImageView deleteButton;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            eqNameView = itemView.findViewById(R.id.multi_text_view);
            editButton = itemView.findViewById(R.id.iv_edit);
            deleteButton = itemView.findViewById(R.id.iv_delete);
        }
    }
}
