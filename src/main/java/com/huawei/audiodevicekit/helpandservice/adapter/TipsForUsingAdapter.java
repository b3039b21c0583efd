/*
 * Shows usage tips, each with a title and icon resolved from resource names in the bean, and opens
 * the tips detail screen when a row is tapped. The row's position becomes the tip key, and the
 * product id and mac value held here are sent with it. updateData replaces the list contents and
 * sets the product id.
 */
package com.huawei.audiodevicekit.helpandservice.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.helpandservice.R;
import com.huawei.audiodevicekit.helpandservice.bean.TipsListBean;
import com.huawei.audiodevicekit.helpandservice.ui.view.TipsDetailActivity;
import com.huawei.audiodevicekit.utils.ActivityUtils;
import com.huawei.audiodevicekit.utils.ResourceUtils2;

import java.util.List;

import click.ViewClickUtils;

public class TipsForUsingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private String mac;
    /**
     * Null until updateData runs, so a tap before that sends a null productId.
     */
    private String productId;
    private List<TipsListBean> items;

    public TipsForUsingAdapter(Context context, List<TipsListBean> items, String mac) {
        this.context = context;
        this.mac = mac;
        this.items = items;
    }

    private void openTipsDetail(String pageTitle, int index) {
        BiReportUtils.dotting("47303001", pageTitle);
        Intent intent = new Intent(context, TipsDetailActivity.class);
        intent.putExtra("productId", productId);
        // The key is 1-based: the first row (position 0) sends "1".
        intent.putExtra("volKey", String.valueOf(index + 1));
        intent.putExtra("pageTitle", pageTitle);
        intent.putExtra("mac", mac);
        ActivityUtils.startIntent(context, intent);
    }

    public void updateData(String productId, List<TipsListBean> data) {
        this.productId = productId;
        // Clears and refills the same list object the constructor received, so the caller's list
        // changes too.
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // A null list, an out-of-range position, a null bean or a holder of another type each
        // leave the row unbound.
        if (items == null) {
            return;
        }
        if (position < 0 || position >= items.size()) {
            return;
        }
        TipsListBean infoBean = items.get(position);
        if (infoBean == null) {
            return;
        }
        if (!(viewHolder instanceof UsingViewHolder)) {
            return;
        }
        UsingViewHolder holder = (UsingViewHolder) viewHolder;
        // The tip name and icon are resource entry names turned into ids at bind time. The
        // resolved title is shown and is also sent on tap as the page title.
        String pageTitle = context.getResources().getString(ResourceUtils2.getStringId(infoBean.getTipsName()));
        holder.titleView.setText(pageTitle);
        holder.iconView.setImageResource(ResourceUtils2.getMipmapId(infoBean.getTipsIcon()));
        // init event
        ViewClickUtils.setClickListener(holder.rootLayout, () -> openTipsDetail(pageTitle, position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int index) {
        View view = LayoutInflater.from(context).inflate(R.layout.tips_for_using_item, parent, false);
        return new UsingViewHolder(view);
    }

    /**
     * Holds the tappable root, the title and the icon views, found once for each inflated row.
     */
    static class UsingViewHolder extends RecyclerView.ViewHolder {

        private ConstraintLayout rootLayout;
        private TextView titleView;
        private ImageView iconView;

        public UsingViewHolder(@NonNull View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.tips_root);
            titleView = itemView.findViewById(R.id.tv_title);
            iconView = itemView.findViewById(R.id.iv_icon);
        }
    }
}
