/*
 * Lists the voice agents in a `RecyclerView`, using the same `AgentBean` list object the activity
 * mutates and refreshes through `notifyDataSetChanged`. Each row inflates `agent_adapter_item`. On
 * bind, its container is cleared and one `MultiUsageTextView` is inflated, bound and added. That
 * view shows the agent's name text, its wake-up text and a checked state. Taps on the row or its
 * check go to `selectAgent`, which notifies the registered listener and redraws.
 */
package com.huawei.audiodevicekit.voiceassistant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.presetkit.view.recycler.BaseRecyclerAdapter;
import com.huawei.audiodevicekit.presetkit.view.recycler.BaseViewHolder;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ResourceUtils2;
import com.huawei.audiodevicekit.voiceassistant.R;
import com.huawei.audiodevicekit.voiceassistant.bean.AgentBean;
import com.huawei.audiodevicekit.voiceassistant.bean.DouBaoStatus;

import java.util.List;

public class FunctionAdapter extends BaseRecyclerAdapter {

    private static final String TAG = FunctionAdapter.class.getSimpleName();
    /**
     * Holds the reference passed in by the activity, so changes the activity makes to the entries
     * appear on the next bind.
     */
    private final List<AgentBean> agentList;
    private final Context context;
    private OnAgentSelectedListener listener;

    public FunctionAdapter(List<AgentBean> agentList, @NonNull Context context) {
        this.agentList = agentList;
        this.context = context;
    }

    /**
     * Row holders are recycled, so the container is cleared first; without that, views from
     * earlier binds would pile up. Because the null-entry check comes after clearing, a null entry
     * leaves an empty row. The inflated view is added only if the layout's root is a
     * `MultiUsageTextView`.
     */
    private void addAgentItemView(LinearLayout voiceControlLinearLayout, LinearLayout item, int position) {
        if (voiceControlLinearLayout == null || agentList == null || agentList.size() == 0) {
            LogUtils.d(TAG, "addLinearLayoutView is error !!!");
            return;
        }

        voiceControlLinearLayout.removeAllViews();
        FrameLayout.LayoutParams itemParams = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);

        itemParams.topMargin = 0;
        itemParams.bottomMargin = 0;
        item.setLayoutParams(itemParams);

        AgentBean agentBean = agentList.get(position);
        if (agentBean == null) {
            LogUtils.i(TAG, "agentBean == %s", agentBean);
            return;
        }

        // `attachToRoot` is false so that `addView` below attaches the view exactly once.
        View multiUsageTextDivider = LayoutInflater.from(context)
                .inflate(R.layout.adapter_item_multiusagetextview, voiceControlLinearLayout, false);

        if (multiUsageTextDivider instanceof MultiUsageTextView) {
            MultiUsageTextView multiUsageTextView = (MultiUsageTextView) multiUsageTextDivider;
            bindMultiUsageView(multiUsageTextView, agentBean, position);
            voiceControlLinearLayout.addView(multiUsageTextView);
        }
    }

    private void bindMultiUsageView(MultiUsageTextView multiUsageTextView,
                                    AgentBean agentBean,
                                    int position) {
        if (multiUsageTextView == null || agentBean == null) {
            LogUtils.d(TAG, "addMultiUsageTextView is error !!!");
            return;
        }

        bindButtonState(multiUsageTextView, agentBean);
        bindTextViews(multiUsageTextView, agentBean);

        LogUtils.i(TAG, "setSecondaryTextView addMultiUsageTextView %s", agentBean.getWakeupText());
        // The row's position is stored as the view's tag.
        multiUsageTextView.setTag(position);
        multiUsageTextView.setDividerVisibility(false);
    }

    private void onCheckedClick(AgentBean agentBean) {
        selectAgent(agentBean);
    }

    private void onItemClick(AgentBean agentBean, View view) {
        selectAgent(agentBean);
    }

    private void selectAgent(AgentBean agentBean) {
        // Forwards a selection only for an entry whose status is `BOUND` and which is not already
        // selected; every other tap does nothing. A listener must be set before any such tap,
        // since it is called without a null check.
        if (agentBean.getDouBaoStatus() == DouBaoStatus.BOUND && !agentBean.isSelected()) {
            listener.onAgentSelected(agentBean);
            notifyDataSetChanged();
        }
    }

    private void bindButtonState(MultiUsageTextView multiUsageTextView, AgentBean agentBean) {
        multiUsageTextView.setButtonType(3);
        multiUsageTextView.setCheckedState(agentBean.isSelected());
        // Disabling the selected row blocks a repeat tap in the view as well as in `selectAgent`.
        multiUsageTextView.setEnabled(!agentBean.isSelected());
        multiUsageTextView.setOnCheckedClickListener(() -> onCheckedClick(agentBean));
        multiUsageTextView.setOnClickListener(view -> onItemClick(agentBean, view));
    }

    private void bindTextViews(MultiUsageTextView multiUsageTextView, AgentBean agentBean) {
        // 名称资源含格式占位时，用唤醒词填充
        String primaryText = ResourceUtils2.getStringByName(context, agentBean.getName());
        // Without a wake-up text or a resolved name, the name is shown as is. Otherwise, the
        // wake-up text is formatted into it: a resource "%s agent" with wake-up text "X" becomes
        // "X agent".
        if (StringUtils.isEmpty(agentBean.getWakeupText()) || StringUtils.isEmpty(primaryText)) {
            multiUsageTextView.setPrimacyTextView(primaryText);
        } else {
            multiUsageTextView.setPrimacyTextView(String.format(primaryText, agentBean.getWakeupText()));
        }
        multiUsageTextView.setSecondaryTextView(agentBean.getWakeupText());
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // Out-of-range positions and foreign holder types are skipped after the base binding has
        // run.
        if (agentList == null || position < 0 || position >= agentList.size()) {
            return;
        }
        if (!(holder instanceof AgentViewHolder)) {
            return;
        }
        AgentViewHolder agentViewHolder = (AgentViewHolder) holder;
        agentViewHolder.voiceControlLayout.setVisibility(View.VISIBLE);

        // 添加多用途TextView布局
        LogUtils.i(TAG, "addLinearLayoutView");
        addAgentItemView(agentViewHolder.voiceControlLayout, agentViewHolder.agentItemLayout, position);
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        return agentList == null ? 0 : agentList.size();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.agent_adapter_item, parent, false);
        // Each row gets a holder that looks up its two containers once, so binding does not search
        // the view tree again.
        return new AgentViewHolder(itemView);
    }

    public void setOnAgentSelectedListener(OnAgentSelectedListener selectedListener) {
        listener = selectedListener;
    }

    public interface OnAgentSelectedListener {
        void onAgentSelected(AgentBean agent);
    }

    private static class AgentViewHolder extends BaseViewHolder {

        private final LinearLayout agentItemLayout;
        private final LinearLayout voiceControlLayout;

        public AgentViewHolder(@NonNull View itemView) {
            super(itemView);
            agentItemLayout = itemView.findViewById(R.id.agent_adapter_item);
            voiceControlLayout = itemView.findViewById(R.id.voice_control_adapter_layout);
        }
    }
}
