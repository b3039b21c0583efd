/*
 * Lists knowledge entries as tappable question rows. A tap reports an analytics event and then
 * opens either a local tips detail screen or an FAQ web page, depending on whether the entry has a
 * knowledge id. Titles are shown with their leading numeric prefixes stripped, and the last row
 * hides its divider. updateData changes the product id used by later taps and appends new entries
 * to the current list.
 */
package com.huawei.audiodevicekit.helpandservice.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.helpandservice.R;
import com.huawei.audiodevicekit.helpandservice.bean.VolKnowledgeInfoBean;
import com.huawei.audiodevicekit.helpandservice.ui.view.FaqWebViewActivity;
import com.huawei.audiodevicekit.helpandservice.ui.view.TipsDetailActivity;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import click.ViewClickUtils;

public class TipsFaqAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "TipsFaqAdapter";
    private Context context;

    private List<VolKnowledgeInfoBean> items;

    /**
     * Title of the hosting page, passed on only to the FAQ web screen.
     */
    private String pageTitle;

    private String productId;

    public TipsFaqAdapter(Context context, String productId, List<VolKnowledgeInfoBean> items, String pageTitle) {
        this.context = context;
        this.items = items;
        this.pageTitle = pageTitle;
        this.productId = productId;
    }

    private void openDetail(VolKnowledgeInfoBean infoBean, String resourceTitle) {
        Intent intent;
        // With no knowledge id, the tips detail screen opens with the entry's id as volKey and the
        // shown title as its page title. Otherwise the FAQ page gets the knowledge id, the shown
        // title and this adapter's pageTitle.
        if (TextUtils.isEmpty(infoBean.getKnowledgeId())) {
            BiReportUtils.dotting("47303001", resourceTitle);
            intent = new Intent(this.context, TipsDetailActivity.class);
            intent.putExtra("productId", this.productId);
            intent.putExtra("volKey", infoBean.getId());
            intent.putExtra("pageTitle", resourceTitle);
        } else {
            BiReportUtils.dotting("47304001", resourceTitle);
            intent = new Intent(this.context, FaqWebViewActivity.class);
            intent.putExtra("knowledgeId", infoBean.getKnowledgeId());
            intent.putExtra("resourceTitle", resourceTitle);
            intent.putExtra("pageTitle", pageTitle);
        }
        // A missing target activity is logged instead of crashing.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            LogUtils.e(TAG, "ActivityNotFoundException");
        }
    }

    public void updateData(String productId, List<VolKnowledgeInfoBean> data) {
        this.productId = productId;
        // Entries are appended to the old ones, not put in their place, and a null list is created
        // first. The whole list is then rebound.
        if (items == null) {
            items = new ArrayList<>();
        }
        items.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int index) {
        // A null list, an out-of-range index, a holder of another type or a null entry each leave
        // the row unbound.
        if (items == null || index < 0 || index >= items.size()) {
            return;
        }
        if (!(viewHolder instanceof FaqViewHolder)) {
            return;
        }
        FaqViewHolder holder = (FaqViewHolder) viewHolder;
        VolKnowledgeInfoBean infoBean = items.get(index);
        if (infoBean == null) {
            return;
        }
        String title = infoBean.getTitle();
        // The regex drops one or more leading "digits." groups: "1.2.Reset" becomes "Reset" and
        // "3.Pair" becomes "Pair", while "1.2 Reset" loses only "1." and shows "2 Reset". The
        // stripped title is also what a tap sends.
        String displayTitle = TextUtils.isEmpty(title) ? "" : title.replaceAll("^([0-9]+\\.)+", "");
        // The divider is hidden only on the last row, e.g. index 4 of 5 items.
        holder.dividerLine.setVisibility(index == items.size() - 1 ? View.GONE : View.VISIBLE);
        holder.titleView.setText(displayTitle);
        // init event
        ViewClickUtils.setClickListener(holder.contentLayout, () -> openDetail(infoBean, displayTitle));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int index) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_faq_quetion, parent, false);
        return new FaqViewHolder(view);
    }

    /**
     * Holds the title, the tappable content area and the divider, found once for each inflated
     * row.
     */
    static class FaqViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private RelativeLayout contentLayout;
        private View dividerLine;

        FaqViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            contentLayout = itemView.findViewById(R.id.rl_content);
            dividerLine = itemView.findViewById(R.id.viewLine);
        }
    }
}
