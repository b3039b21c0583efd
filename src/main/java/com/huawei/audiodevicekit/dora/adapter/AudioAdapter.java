/*
 * Shows a list of AudioRecourseDetailBean entries in a RecyclerView with two kinds of row.
 * getItemViewType makes an entry whose UI type is null or zero-length a title row and any other
 * entry a content row. onCreateViewHolder inflates the matching layout into a holder, and
 * onBindViewHolder sends each holder to bindTitleItem or bindValueItem. Both bind methods fill the
 * name and divider and route row clicks to ItemClickListener with the position and whether it was
 * a content row. Content rows also show a button and the bean's selected state.
 */
package com.huawei.audiodevicekit.dora.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.dora.R;
import com.huawei.audiodevicekit.dora.bean.AudioRecourseDetailBean;
import com.huawei.audiodevicekit.presetkit.view.recycler.BaseRecyclerAdapter;
import com.huawei.audiodevicekit.presetkit.view.recycler.BaseViewHolder;
import com.huawei.audiodevicekit.uikit.widget.MultiLayerTextView;

import java.util.ArrayList;

/**
 * 音效适配器
 */
public class AudioAdapter extends BaseRecyclerAdapter {
    /**
     * These two values link getItemViewType, onCreateViewHolder and onBindViewHolder, so they must
     * stay distinct.
     */
    private static final int ITEM_TYPE_TITLE = 1;
    private static final int ITEM_TYPE_CONTENT = 2;

    /**
     * Keeps the caller's list reference without copying, so changes to it are read on the next
     * count or bind.
     */
    private ArrayList<AudioRecourseDetailBean> details;
    private ItemClickListener clickListener;

    /**
     * 构造器
     *
     * @param details 资源信息
     */
    public AudioAdapter(ArrayList<AudioRecourseDetailBean> details) {
        this.details = details;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The base binding runs before the bounds check, so it happens for every position.
        super.onBindViewHolder(holder, position);
        // With a null list or an out-of-range position the row is left unbound.
        if (details == null || position >= details.size() || position < 0) {
            return;
        }
        // Uses the holder's recorded type, so the holder class built in onCreateViewHolder decides
        // which bind method runs.
        int viewType = holder.getItemViewType();
        switch (viewType) {
            case ITEM_TYPE_TITLE:
                bindTitleItem(holder, position);
                break;
            case ITEM_TYPE_CONTENT:
                bindValueItem(holder, position);
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return details == null ? 0 : details.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Out-of-range positions fall back to the base class's type.
        if (details != null && position < details.size() && position >= 0) {
            // A null or zero-length UI type gives ITEM_TYPE_TITLE (1); any other string gives
            // ITEM_TYPE_CONTENT (2).
            if (TextUtils.isEmpty(details.get(position).getUiType())) {
                return ITEM_TYPE_TITLE;
            } else {
                return ITEM_TYPE_CONTENT;
            }
        }
        return super.getItemViewType(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch(viewType) {
            case ITEM_TYPE_TITLE:
                return new AudioTitleHolder(
                        inflateItem(parent, R.layout.dora_item_with_audio_title));
            case ITEM_TYPE_CONTENT:
                return new AudioValueHolder(
                        inflateItem(parent, R.layout.dora_item_with_audio_value));
            default:
                // Any other view type yields no holder, so only types 1 and 2 are handled.
                return null;
        }
    }

    /**
     * Replaces the listener; with null, clicks are dropped because both click handlers check for
     * null.
     */
    public void setOnItemClickCustomListener(ItemClickListener listener) {
        this.clickListener = listener;
    }

    private static class AudioTitleHolder extends BaseViewHolder {
        MultiLayerTextView titleView;

        AudioTitleHolder(@NonNull View itemView) {
            super(itemView);
            // Looks up the text view once, when the holder is created, so binding does not search
            // the row again.
            titleView = itemView.findViewById(R.id.tv_title_item);
        }
    }

    private static class AudioValueHolder extends BaseViewHolder {
        MultiLayerTextView valueView;

        AudioValueHolder(@NonNull View itemView) {
            super(itemView);
            valueView = itemView.findViewById(R.id.tv_value_item);
        }
    }

    private void bindTitleItem(@NonNull BaseViewHolder holder, int position) {
        // A holder of the wrong class is skipped instead of being cast.
        if (holder instanceof AudioTitleHolder) {
            AudioRecourseDetailBean bean = details.get(position);
            AudioTitleHolder audioTitleHolder = (AudioTitleHolder) holder;
            audioTitleHolder.titleView.setPrimacyTextView(bean.getName());
            // The click lambda keeps the position it was bound with.
            holder.setOnClickListener(view -> onTitleItemClick(position, view));
            // Only the last row hides its divider: with 5 rows, positions 0 to 3 show one and
            // position 4 does not.
            audioTitleHolder.titleView.setShowDivider(position != details.size() - 1);
        }
    }

    private void bindValueItem(@NonNull BaseViewHolder holder, int position) {
        if (holder instanceof AudioValueHolder) {
            AudioRecourseDetailBean bean = details.get(position);
            AudioValueHolder audioValueHolder = (AudioValueHolder) holder;
            audioValueHolder.valueView.setPrimacyTextView(bean.getName());
            audioValueHolder.valueView.setShowButton(true);
            holder.setOnClickListener(view -> onValueItemClick(position, view));
            audioValueHolder.valueView.setShowDivider(position != details.size() - 1);
            // The checked mark follows the bean's selected flag on every bind.
            audioValueHolder.valueView.setCheckedState(bean.isHasSelected());
        }
    }

    private View inflateItem(ViewGroup parent, int layoutId) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent only
        // supplies layout parameters.
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    private void onTitleItemClick(int position, View view) {
        if (clickListener != null) {
            // Title rows report isContent false.
            clickListener.onItemClick(position, false);
        }
    }

    private void onValueItemClick(int position, View view) {
        if (clickListener != null) {
            // Content rows report isContent true.
            clickListener.onItemClick(position, true);
        }
    }

    /**
     * 条目点击监听器
     */
    public interface ItemClickListener {
        /**
         * 条目点击响应
         *
         * @param position 条目位置
         * @param isContent 是否为音效条目
         */
        void onItemClick(int position, boolean isContent);
    }
}
