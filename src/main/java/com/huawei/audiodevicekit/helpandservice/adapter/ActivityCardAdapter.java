/*
 * Shows activity cards in a RecyclerView, where each bean's type picks an item, header or footer
 * layout, each bound through data binding. Lists arrive through ListAdapter.submitList, which
 * diffs the old and new lists with the callback given in the constructor. onCreateViewHolder
 * inflates by view type, and onBindViewHolder passes the bean at that position into the matching
 * binding.
 */
package com.huawei.audiodevicekit.helpandservice.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.audiodevicekit.helpandservice.bean.ActivityCardBean;
import com.huawei.audiodevicekit.helpandservice.databinding.ItemActivityBinding;
import com.huawei.audiodevicekit.helpandservice.databinding.ItemActivityFooterBinding;
import com.huawei.audiodevicekit.helpandservice.databinding.ItemActivityHeaderBinding;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.utils.ContextUtils;

import display.DisplayUtils2;

public class ActivityCardAdapter extends ListAdapter<ActivityCardBean, RecyclerView.ViewHolder> {

    public ActivityCardAdapter() {
        // Two beans count as the same item only when the old id is non-null and equals the new id,
        // so beans with null ids are always treated as removed and re-added. Contents are compared
        // by title alone, so a bean whose other fields change while its id and title stay the same
        // is not rebound.
        super(new DiffUtil.ItemCallback<ActivityCardBean>() {
            @Override
            public boolean areItemsTheSame(@NonNull ActivityCardBean oldItem, @NonNull ActivityCardBean newItem) {
                if (oldItem.getId() == null) {
                    return false;
                }
                return oldItem.getId().equals(newItem.getId());
            }

            @Override
            public boolean areContentsTheSame(@NonNull ActivityCardBean oldItem, @NonNull ActivityCardBean newItem) {
                return StringUtils.isEquals(oldItem.getTitle(), newItem.getTitle());
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // The bean type is used directly as the view type: 0 is an item, 1 a header, 2 a footer,
        // as onCreateViewHolder and onBindViewHolder read it.
        return getItem(position).getBeanType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's own view type picks the branch, and the instanceof check skips binding if
        // the holder class does not match that type. A type other than 0, 1 or 2 gets an item
        // layout from onCreateViewHolder but no binding here.
        int viewType = holder.getItemViewType();

        if (viewType == 0) {
            if (holder instanceof ItemViewHolder) {
                ItemViewHolder itemHolder = (ItemViewHolder) holder;
                itemHolder.getBinding().setActivityCard(getItem(position));
            }
        } else if (viewType == 1) {
            if (holder instanceof HeaderViewHolder) {
                HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
                headerHolder.getBinding().setActivityCard(getItem(position));
            }
        } else if (viewType == 2) {
            if (holder instanceof FooterViewHolder) {
                FooterViewHolder footerHolder = (FooterViewHolder) holder;
                footerHolder.getBinding().setActivityCard(getItem(position));
            }
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                ItemActivityHeaderBinding headerBinding = ItemActivityHeaderBinding.inflate(LayoutInflater.from(parent.getContext()),
                        parent, false);
                return new HeaderViewHolder(headerBinding);
            case 2:
                ItemActivityFooterBinding footerBinding = ItemActivityFooterBinding.inflate(LayoutInflater.from(parent.getContext()),
                        parent, false);
                return new FooterViewHolder(footerBinding);
            // Type 0 and any unknown type both inflate the plain item layout.
            case 0:
            default:
                ItemActivityBinding itemBinding = ItemActivityBinding.inflate(LayoutInflater.from(parent.getContext()),
                        parent, false);
                // Pads and tablets allow the title one line, other devices two.
                itemBinding.titleView.setMaxLines(DisplayUtils2.isPadOrTablet(ContextUtils.getContext()) ? 1 : 2);
                return new ItemViewHolder(itemBinding);
        }
    }

    /**
     * Each holder keeps its binding, so onBindViewHolder can set the card without looking up views
     * again.
     */
    private static class HeaderViewHolder extends RecyclerView.ViewHolder {
        private final ItemActivityHeaderBinding binding;

        public HeaderViewHolder(@NonNull ItemActivityHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ItemActivityHeaderBinding getBinding() {
            return binding;
        }
    }

    private static class ItemViewHolder extends RecyclerView.ViewHolder {
        private final ItemActivityBinding binding;

        public ItemViewHolder(@NonNull ItemActivityBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ItemActivityBinding getBinding() {
            return binding;
        }
    }

    private static class FooterViewHolder extends RecyclerView.ViewHolder {
        private final ItemActivityFooterBinding binding;

        public FooterViewHolder(@NonNull ItemActivityFooterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ItemActivityFooterBinding getBinding() {
            return binding;
        }
    }
}
