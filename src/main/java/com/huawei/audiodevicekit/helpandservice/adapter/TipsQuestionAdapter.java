/*
 * Lists FAQ questions from resource list data, with each row showing the resource title. A tap
 * reports an analytics event and opens the FAQ web screen with that resource's id and title plus
 * this adapter's page title. setData replaces the contents and creates the list if none was given.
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
import com.huawei.audiodevicekit.helpandservice.ui.view.FaqWebViewActivity;
import com.huawei.audiodevicekit.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

import click.ViewClickUtils;

public class TipsQuestionAdapter extends RecyclerView.Adapter<TipsQuestionAdapter.QuestionViewHolder> {
    private Context context;
    private List<RListInfo.RListData> questions;
    private String pageTitle;

    public TipsQuestionAdapter(Context context, List<RListInfo.RListData> questions, String pageTitle) {
        this.questions = questions;
        this.context = context;
        this.pageTitle = pageTitle;
    }

    /**
     * attachToRoot is false: the parent supplies the layout params, and the RecyclerView attaches
     * the view itself.
     */
    private View inflateItemView(ViewGroup parent, int layout) {
        return LayoutInflater.from(parent.getContext())
                .inflate(layout, parent, false);
    }

    private void openQuestion(RListInfo.RListData data) {
        // Uses the same event code as the FAQ branch in TipsFaqAdapter, and the resource id goes
        // in the knowledgeId extra.
        BiReportUtils.dotting("47304001", data.getResourceTitle());
        Intent intent = new Intent(context, FaqWebViewActivity.class);
        intent.putExtra("knowledgeId", data.getResourceId());
        intent.putExtra("resourceTitle", data.getResourceTitle());
        intent.putExtra("pageTitle", pageTitle);
        ActivityUtils.startIntent(context, intent);
    }

    @Override
    public void onBindViewHolder(@NonNull QuestionViewHolder holder, int position) {
        // A null list or an out-of-range position leaves the row unbound.
        if (questions == null || position < 0 || position >= questions.size()) {
            return;
        }
        RListInfo.RListData data = questions.get(position);

        // The divider shows on every row except the last.
        holder.dividerLine.setVisibility(position == questions.size() - 1 ? View.GONE : View.VISIBLE);
        holder.titleView.setText(data.getResourceTitle());
        ViewClickUtils.setClickListener(holder.contentLayout, () -> openQuestion(data));
    }

    @NonNull
    @Override
    public QuestionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int index) {
        return new QuestionViewHolder(inflateItemView(parent, R.layout.item_tips_quetion));
    }

    public void setData(List<RListInfo.RListData> data) {
        if (this.questions == null) {
            this.questions = new ArrayList<>();
        }
        // Clearing the existing list object also empties the caller's list if that list was passed
        // to the constructor.
        this.questions.clear();
        this.questions.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return questions == null ? 0 : questions.size();
    }

    /**
     * Holds the title, the tappable content area and the divider, found once for each inflated
     * row.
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
