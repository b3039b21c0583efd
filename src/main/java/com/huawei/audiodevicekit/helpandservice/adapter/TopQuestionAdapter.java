/*
 * Shows a list of question entries in a RecyclerView, one row per entry with its title and a
 * divider below every row except the last. Tapping a row reports an event carrying the entry's
 * title, then starts FaqWebViewActivity with the entry's resource id and title and the page title
 * given at construction. The list passed to the constructor is kept by reference and shared with
 * the caller. clear empties it in place, and addItems appends to it, creating a list first if none
 * was given.
 */
package com.huawei.audiodevicekit.helpandservice.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.helpandservice.R;
import com.huawei.audiodevicekit.helpandservice.bean.RListInfo;
import com.huawei.audiodevicekit.helpandservice.bean.RListInfo.RListData;
import com.huawei.audiodevicekit.helpandservice.ui.view.FaqWebViewActivity;
import com.huawei.audiodevicekit.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

import click.ViewClickUtils;

/**
 * 热点问题列表adapter.
 */
public class TopQuestionAdapter extends RecyclerView.Adapter<TopQuestionAdapter.QuestionViewHolder> {
    private Context context;
    private String pageTitle;

    /**
     * Backing list, which may be null. While it is null, getItemCount reports 0 and binding does
     * nothing, until addItems creates a list.
     */
    private List<RListData> items;

    /**
     * Keeps the caller's list object, not a copy, so clear and addItems also change the list the
     * caller holds.
     */
    public TopQuestionAdapter(Context context, List<RListInfo.RListData> items, String pageTitle) {
        this.items = items;
        this.context = context;
        this.pageTitle = pageTitle;
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself; parent is still passed
     * so the layout's root parameters take effect.
     */
    private View inflateItemView(ViewGroup parent, int layoutResId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
    }

    /**
     * 打开问题详情页面.
     *
     * @param question 帮助知识数据
     */
    private void openQuestion(RListData question) {
        // The tap is reported with the entry title before the detail page is started.
        BiReportUtils.dotting("47304001", question.getResourceTitle());
        Intent intent = new Intent(context, FaqWebViewActivity.class);
        // The entry's resource id travels under the key knowledgeId, not resourceId.
        intent.putExtra("knowledgeId", question.getResourceId());
        intent.putExtra("resourceTitle", question.getResourceTitle());
        intent.putExtra("pageTitle", pageTitle);
        ActivityUtils.startIntent(context, intent);
    }

    /**
     * 清除所有data.
     */
    public void clear() {
        // With no list there is nothing to clear.
        if (items == null) {
            return;
        }
        items.clear();
    }

    @Override
    public void onBindViewHolder(@NonNull QuestionViewHolder holder, final int position) {
        // Skips binding when there is no list or the position is outside it, for example position
        // 3 when only 3 items exist; the holder then keeps whatever it showed before.
        if (items == null || position < 0 || position >= items.size()) {
            return;
        }
        final RListData data = items.get(position);
        holder.titleView.setText(data.getResourceTitle());
        // Hides the divider only on the last row: with 4 items, positions 0 to 2 show it and
        // position 3 does not.
        holder.dividerLine.setVisibility(position == items.size() - 1 ? View.GONE : View.VISIBLE);
        // The click handler is set again on every bind, so a recycled row opens the entry it now
        // shows, captured in data.
        ViewClickUtils.setOnClick(holder.contentLayout, () -> openQuestion(data));
    }

    @NonNull
    @Override
    public QuestionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new QuestionViewHolder(inflateItemView(parent, R.layout.item_faq_quetion));
    }

    /**
     * 添加列表数据源.
     *
     * @param list 数据源
     */
    public void addItems(List<RListData> list) {
        // Creates a list when none was given, so later binds and clear calls have one to work on.
        if (items == null) {
            items = new ArrayList<>();
        }
        // list must not be null, since addAll throws on a null argument.
        items.addAll(list);
        // Refreshes every row, since the appended range is not reported on its own.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Looks up the row's title, clickable area and divider once, when the row is created, so
     * binding does not search the view tree again.
     */
    static class QuestionViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private RelativeLayout contentLayout;
        private View dividerLine;

        protected QuestionViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            contentLayout = itemView.findViewById(R.id.rl_content);
            dividerLine = itemView.findViewById(R.id.viewLine);
        }
    }
}
