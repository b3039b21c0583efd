/*
 * Lists top questions for a device as title rows. Items come from the constructor or from
 * addItems. Binding sets the title and a tap that reports the resource id and opens
 * WebViewActivity with the device name and the whole item. It also hides the divider under the
 * last row. Holders load an arrow icon through the adapter's context.
 */
package com.huawei.audiodevicekit.help.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.help.R;
import com.huawei.audiodevicekit.helpandservice.bean.RListInfo;
import com.huawei.audiodevicekit.help.ui.WebViewActivity;
import com.huawei.audiodevicekit.utils.ActivityUtils;

import java.util.List;

import click.ViewClickUtils;

public class TopQuestionAdapter extends RecyclerView.Adapter<TopQuestionAdapter.TopHolder> {
    private List<RListInfo.RListData> items;

    private String deviceName;

    private Context context;

    public TopQuestionAdapter(Context context, List<RListInfo.RListData> items, String deviceName) {
        this.items = items;
        this.context = context;

        this.deviceName = deviceName;
    }

    private View inflateView(ViewGroup viewGroup, int layoutId) {
        return LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, viewGroup, false);
    }

    private void openFaqDetail(RListInfo.RListData item) {
        BiReportUtils.dotting("10302003", item.getResourceId());
        Intent intent = new Intent(context, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("deviceName", deviceName);
        // The whole item travels serialized under "faq", so RListData has to stay Serializable;
        // "is_from_help" is added as a true extra.
        bundle.putSerializable("faq", item);
        intent.putExtras(bundle);
        intent.putExtra("is_from_help", true);
        ActivityUtils.startIntent(context, intent);
    }

    @Override
    public void onBindViewHolder(@NonNull TopHolder holder, int position) {
        if (items == null || items.size() <= position || position < 0) {
            return;
        }
        RListInfo.RListData item = items.get(position);
        holder.titleView.setText(item.getResourceTitle());
        ViewClickUtils.setDebouncedClick(holder.contentLayout, () -> openFaqDetail(item));
        // 最后一项不显示分割线
        if (position == items.size() - 1) {
            holder.dividerLine.setVisibility(View.GONE);
        } else {
            holder.dividerLine.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public TopHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new TopHolder(inflateView(viewGroup, R.layout.item_top_quetion));
    }

    public void addItems(List<RListInfo.RListData> items) {
        // A null list is replaced by the caller's list itself, so later appends go into that same
        // list. Otherwise the new items are appended. Either way the whole list is redrawn rather
        // than a range being inserted.
        if (this.items == null) {
            this.items = items;
        } else {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Inner, non-static class so it can reach the adapter's context when loading the arrow.
     */
    protected class TopHolder extends RecyclerView.ViewHolder {
        private TextView titleView;

        private RelativeLayout contentLayout;

        private ImageView arrowIcon;

        private View dividerLine;

        protected TopHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.tv_title);
            contentLayout = itemView.findViewById(R.id.rl_content);
            arrowIcon = itemView.findViewById(R.id.imageView);
            dividerLine = itemView.findViewById(R.id.viewLine);
            // Auto-mirroring flips the arrow in right-to-left layouts.
            Drawable getDrawable = context.getResources().getDrawable(R.drawable.ic_harmony_arrow_right);
            getDrawable.setAutoMirrored(true);
            arrowIcon.setImageDrawable(getDrawable);
        }
    }
}
