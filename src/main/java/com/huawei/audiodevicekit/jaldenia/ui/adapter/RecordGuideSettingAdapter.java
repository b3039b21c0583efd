/*
 * Binds a list of guide setting rows into the MultiUsageTextView items of a RecyclerView. Each
 * bind resolves the row texts, drops old click listeners and, for rows whose openLogoId is
 * "switch_button", turns the view into a switch with a throttled click. A click reports the wanted
 * state to OnSwitchClickListener without changing the row; the caller stores it through
 * setItemStateOn, which updates that row and rebinds it. setEnabledState applies the enabled flag
 * and alpha to every row.
 */
package com.huawei.audiodevicekit.jaldenia.ui.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.jaldenia.R;
import com.huawei.audiodevicekit.jaldenia.bean.RecordGuideSettingInfo;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ResourceUtils2;

import java.util.ArrayList;
import java.util.List;

import click.ClickUtils;
import display.DensityUtils;

/**
 * 录音设置消息的页面的适配器
 */
public class RecordGuideSettingAdapter extends RecyclerView.Adapter<RecordGuideSettingAdapter.ViewHolder> {
    private final OnSwitchClickListener switchClickListener;
    private Context context;
    /**
     * Own container, filled from the constructor argument, so later adds or removes on the
     * caller's list don't change the rows; the row objects themselves are shared with the caller.
     */
    private final List<RecordGuideSettingInfo> settingList = new ArrayList<>();
    private boolean viewEnabled = true;
    /**
     * When true the "boxButtonSwitch" row gets full alpha, when false it gets 0.4; see
     * updateItemState.
     */
    private boolean dimWhenDisabled = true;

    /**
     * 开关点击消息
     */
    public interface OnSwitchClickListener {
        /**
         * 开关被点击
         *
         * @param view    view
         * @param setting setting
         * @param isOn    isOn
         */
        void onSwitchClick(View view, RecordGuideSettingInfo setting, boolean isOn);
    }

    /**
     * 录音设置消息适配器
     *
     * @param settingList 列表对象数据
     * @param listener    开关点击监听
     */
    public RecordGuideSettingAdapter(List<RecordGuideSettingInfo> settingList, OnSwitchClickListener listener) {
        this.settingList.clear();
        if (settingList != null) {
            this.settingList.addAll(settingList);
        }
        this.switchClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        View view = LayoutInflater.from(context)
                .inflate(R.layout.layout_recycle_record_guide_setting, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Returns the first row whose tag equals the given one, or null; the tag passed in must be
     * non-null, because equals is called on it.
     */
    private RecordGuideSettingInfo findSettingByTag(String tag, List<RecordGuideSettingInfo> allSettings) {
        for (RecordGuideSettingInfo space : allSettings) {
            if (tag.equals(space.getTag())) {
                return space;
            }
        }
        return null;
    }

    // 按钮类型1为开关
    private void onSwitchClicked(MultiUsageTextView multiUsageTextView, ViewHolder holder,
                                 RecordGuideSettingInfo info) {
        // Button type 1 is the switch; a click on any other type, or with no listener set, is
        // ignored.
        if (switchClickListener == null
                || multiUsageTextView.getButtonType() != 1) {
            return;
        }
        // Sends the opposite of the stored state as the wanted state, e.g. stateOn true gives isOn
        // false; the row keeps its old state until setItemStateOn runs.
        switchClickListener.onSwitchClick(holder.switchHotZone, info, !info.isStateOn());
    }

    private void updateItemState(@NonNull ViewHolder holder, MultiUsageTextView multiUsageTextView,
                                 RecordGuideSettingInfo info) {
        multiUsageTextView.setViewEnable(viewEnabled);
        // Alpha changes only while enabled and only for the "boxButtonSwitch" row:
        // setEnabledState(true, false) gives 0.4 and (true, true) gives 1; while disabled, alpha
        // keeps its last value.
        if (viewEnabled) {
            if ("boxButtonSwitch".equals(info.getTag())) {
                multiUsageTextView.setAlpha(dimWhenDisabled ? 1f : 0.4f);
            }
        }
    }

    private void applySecondaryTextStyle(MultiUsageTextView multiUsageTextView, RecordGuideSettingInfo info) {
        TextView secondaryText = multiUsageTextView.getSecondaryTextView();
        if (secondaryText == null) {
            return;
        }
        secondaryText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        secondaryText.setMaxLines(Integer.MAX_VALUE);
        if ("boxButtonSwitch".equals(info.getTag())) {
            // Adds 4dp of extra line spacing plus a 1.2 multiplier, only for the "boxButtonSwitch"
            // row.
            secondaryText.setLineSpacing(DensityUtils.dipToPx(context, 4f), 1.2f);
        }
    }

    private void setupSwitchButton(@NonNull ViewHolder holder, MultiUsageTextView multiUsageTextView,
                                   RecordGuideSettingInfo info) {
        multiUsageTextView.setButtonType(1);
        View container = multiUsageTextView.findViewById(R.id.container);
        if (container != null) {
            container.setBackground(null);
        }
        // Kept on the holder so the next bind can clear this click listener before attaching a new
        // one.
        holder.switchHotZone = multiUsageTextView.getSwitchViewHotZone();
        // Clicks go through ClickUtils with a throttle value of 100 ms, and the lambda captures
        // the row info of this bind.
        ClickUtils.setOnThrottledClickListener(holder.switchHotZone, 100L, () ->
                onSwitchClicked(multiUsageTextView, holder, info));
    }

    private void bindTexts(MultiUsageTextView multiUsageTextView, RecordGuideSettingInfo info) {
        String primaryText = ResourceUtils2.getStringByName(context, info.getPrimaryText());
        String secondaryText = ResourceUtils2.getStringByName(context, info.getSecondaryText());
        multiUsageTextView.setPrimacyTextView(primaryText);
        multiUsageTextView.setSecondaryTextView(secondaryText);
        applySecondaryTextStyle(multiUsageTextView, info);
    }

    @Override
    public void onBindViewHolder(@NonNull RecordGuideSettingAdapter.ViewHolder holder, int position) {
        if (settingList.isEmpty() || position >= settingList.size()) {
            return;
        }
        MultiUsageTextView multiUsageTextView = holder.multiUsageView;
        if (multiUsageTextView == null) {
            LogUtils.e("RecordGuideSettingAdapt", "MultiUsageTextView is null");
            return;
        }
        RecordGuideSettingInfo info = settingList.get(position);

        bindTexts(multiUsageTextView, info);
        // Holders are rebound, so listeners left from an earlier bind are removed first.
        multiUsageTextView.setOnClickListener(null);

        if (holder.switchHotZone != null) {
            holder.switchHotZone.setOnClickListener(null);
        }

        if ("switch_button".equals(info.getOpenLogoId())) {
            setupSwitchButton(holder, multiUsageTextView, info);
        }

        // Reads the type back from the view rather than from the row, so the checked state is set
        // only once setupSwitchButton has made the view a switch.
        if (multiUsageTextView.getButtonType() == 1) {
            multiUsageTextView.setCheckedState(info.isStateOn());
        }

        updateItemState(holder, multiUsageTextView, info);
        multiUsageTextView.setDividerVisibility(info.isHasDivider());
    }

    @Override
    public int getItemCount() {
        return settingList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is reused only for the same position,
        // and a switch set up for one row can't appear on another.
        return position;
    }

    /**
     * 外界更新item内的view的状态
     *
     * @param viewEnabled       view是否可用
     * @param isUpdateAlphaView 为false时view变为半透明
     */
    public void setEnabledState(boolean viewEnabled, boolean isUpdateAlphaView) {
        this.viewEnabled = viewEnabled;
        this.dimWhenDisabled = isUpdateAlphaView;
        notifyDataSetChanged();
    }

    /**
     * ViewHolder
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Null if the inflated layout lacks tv_multi_usage; onBindViewHolder then logs the case
         * and skips the row.
         */
        private final MultiUsageTextView multiUsageView;

        private View switchHotZone;

        /**
         * 录音消息ViewHolder
         *
         * @param itemView ItemView
         */
        ViewHolder(@NonNull View itemView) {
            super(itemView);
            multiUsageView = itemView.findViewById(R.id.tv_multi_usage);
        }
    }

    /**
     * 更新MultiUsageTextView的状态
     *
     * @param tag     设置项标识
     * @param isOn    isOn
     */
    public void setItemStateOn(String tag, boolean isOn) {
        RecordGuideSettingInfo itemInfo = findSettingByTag(tag, settingList);
        if (itemInfo != null) {
            if (itemInfo.isStateOn() != isOn) {
                LogUtils.d("RecordGuideSettingAdapt", "set " + tag + " state ==>" + isOn);
                itemInfo.setStateOn(isOn);
                // This adapter never reads the payload 0, so RecyclerView's default payload bind
                // falls back to the full onBindViewHolder for that position; indexOf finds the
                // same object returned by the lookup above.
                notifyItemChanged(settingList.indexOf(itemInfo), Integer.valueOf(0));
            }
        }
    }
}
