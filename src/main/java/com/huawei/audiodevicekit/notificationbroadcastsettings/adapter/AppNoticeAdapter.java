/*
 * Shows a RecyclerView row for each app's notice broadcast setting: its name, its icon, a line
 * giving its play status, and a red warning when the system blocks or silences that app's notices.
 * setData replaces the held list, may report each item once, orders or filters it by sortMode
 * unless manualOrder is set, then refreshes every row. onBindViewHolder writes the status text
 * first and bindStatus may then overwrite it, so the order of these two steps matters. Row clicks
 * are passed to the OnItemClickListener given to the constructor.
 */
package com.huawei.audiodevicekit.notificationbroadcastsettings.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.notificationbroadcastsettings.bean.AppNoticeBean;
import com.huawei.audiodevicekit.notificationbroadcastsettings.bean.NBAppParam;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.uikit.hwresources.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import noticesetting.NoticeSettingManager;

import noticesort.AppNameComparator;
import noticesort.AppStatusComparator;

/**
 * AppNoticeAdapter
 */
public class AppNoticeAdapter extends RecyclerView.Adapter<AppNoticeAdapter.NoticeViewHolder> {
    private static final String TAG = AppNoticeAdapter.class.getSimpleName();

    /**
     * The rows that are displayed, indexed by adapter position; it may be a sorted copy or a
     * filtered subset of allAppList.
     */
    private final List<AppNoticeBean> appList = new ArrayList<>();

    /**
     * Unfiltered copy of the last list given to setData; filterWhiteList rebuilds appList from it.
     */
    private final List<AppNoticeBean> allAppList = new ArrayList<>();

    private final OnItemClickListener listener;

    // 排序方式，-1为未指定
    private int sortMode = -1;

    // 为true时，设置数据时上传大数据
    private boolean needReport = false;

    // 调整顺序模式，不进行排序
    private boolean manualOrder = false;

    private Context context;

    /**
     * AppNoticeAdapter
     * @param context context
     * @param listener listener
     */
    public AppNoticeAdapter(Context context, OnItemClickListener listener) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    @NonNull
    public NoticeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_app_notice, parent, false);
        return new NoticeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NoticeViewHolder holder, int position) {
        // Skips positions past the end of appList, so a stale position cannot throw.
        if (position >= getItemCount()) {
            return;
        }
        final AppNoticeBean bean = appList.get(position);
        // The lambda captures this bean, so a click reports the bean the row was last bound to.
        holder.wholeView.setOnClickListener(view -> handleItemClick(bean, view));
        holder.noticeView.setPrimacyTextView(bean.getAppName());
        // Status 1 plays all notices, 2 plays only the main ones, and 0 plays none; any other
        // value leaves the info text a recycled holder already shows.
        switch (bean.getStatus()) {
            case 1:
                holder.noticeView.setInfo(context.getResources().getString(
                        R.string.notice_play, context.getResources().getString(R.string.notice_all)));
                break;
            case 2:
                holder.noticeView.setInfo(context.getResources().getString(R.string.notice_play,
                        context.getResources().getString(R.string.notice_main)));
                break;
            case 0:
                holder.noticeView.setInfo(context.getResources().getString(R.string.notice_not_play));
                break;
            default:
                break;
        }

        // Must run after the switch, because it may replace that info text with a warning.
        bindStatus(holder, position, bean);
    }

    private void handleItemClick(AppNoticeBean bean, View view) {
        if (listener != null) {
            listener.onItemClick(bean);
        }
    }

    private void bindStatus(@NonNull NoticeViewHolder holder, int position, AppNoticeBean bean) {
        // No warning is shown when the status is 0, or when the app's notices are open and the
        // system permits notifications; status 2 with all notices silenced still warns. For
        // example, status 1 with notices closed shows the red permission-failure text.
        if (bean.getStatus() == 0 || (bean.isNoticeOpen() && NoticeSettingManager.getInstance().isNotificationPermitted())) {
            if (bean.getStatus() == 2 && bean.isAllSilence()) {
                holder.warningView.setVisibility(View.VISIBLE);
                holder.noticeView.setSecondTextColor(R.color.emui_functional_red);
                holder.noticeView.setInfo(context.getResources().getString(R.string.acceessory_notice_system_all_silence));
            } else {
                holder.warningView.setVisibility(View.GONE);
                holder.noticeView.setSecondTextColor(R.color.emui_color_secondary);
            }
        } else {
            holder.warningView.setVisibility(View.VISIBLE);
            holder.noticeView.setSecondTextColor(R.color.emui_functional_red);
            holder.noticeView.setInfo(context.getResources().getString(R.string.acceessory_notice_system_permit_fail));
        }
        // With no drawable, the logo keeps whatever image the recycled holder showed before.
        if (bean.getAppDrawable() != null) {
            holder.logoView.setImageDrawable(bean.getAppDrawable());
        }
        // The divider is hidden only on the last row, and only when manual order mode is off.
        if (position == appList.size() - 1 && !manualOrder) {
            holder.lineView.setVisibility(View.GONE);
        } else {
            holder.lineView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * set manual order mode
     */
    public void setManualOrder(boolean manualOrder) {
        // Nothing is re-sorted or refreshed here; the flag takes effect at the next setData or
        // bind.
        this.manualOrder = manualOrder;
    }

    @Override
    public int getItemCount() {
        return appList.size();
    }

    /**
     * 按状态排序
     */
    public void sortByStatus() {
        // Sorts appList in place without notifying the view, so the caller must refresh it.
        Collections.sort(appList, new AppStatusComparator());
    }

    /**
     * 修改listView中对应的数据
     *
     * @param appParamList app参数列表
     */
    public void updateAppState(List<NBAppParam> appParamList) {
        // Only checks that the list is non-empty; its contents are not applied to the beans, and a
        // full refresh follows.
        if (appParamList == null || appParamList.isEmpty()) {
            LogUtils.e(TAG, "updateAppState appParamList is null");
            return;
        }

        // 刷新全部数据
        notifyDataSetChanged();
    }

    private void filterWhiteList() {
        // Keeps whitelisted beans in input order, skipping any that equal one already kept; it
        // does not sort.
        appList.clear();
        for (int i = 0; i < allAppList.size(); i++) {
            AppNoticeBean bean = allAppList.get(i);
            if (bean.isWhiteListApp() && !appList.contains(bean)) {
                appList.add(allAppList.get(i));
            }
        }
    }

    private void sortByName() {
        Collections.sort(appList, new AppNameComparator());
    }

    private void sortAppList() {
        // In manual order mode the list stays in the order setData received.
        if (manualOrder) {
            return;
        }

        // Mode 1 sorts by name, mode 2 keeps only whitelisted apps, and any other value, including
        // the initial -1, sorts by status.
        switch (sortMode) {
            case 1:
                sortByName();
                break;
            case 2:
                filterWhiteList();
                break;
            default:
                sortByStatus();
                break;
        }
    }

    /**
     * set data
     */
    public void setData(List<AppNoticeBean> appNoticeBeans) {
        if (appNoticeBeans == null) {
            return;
        }
        // Each non-null item is reported as "name|status", and the flag is then cleared, so only
        // the next setData call reports.
        if (needReport) {
            for (AppNoticeBean item : appNoticeBeans) {
                if (item != null) {
                    BiReportUtils.dotting("21103009", item.getAppName() + "|" + item.getStatus());
                }
            }
            needReport = false;
        }
        // A null list returns early and keeps the old rows, but an empty list clears both lists
        // and blanks the view.
        appList.clear();
        allAppList.clear();
        if (appNoticeBeans.size() != 0) {
            allAppList.addAll(appNoticeBeans);
            appList.addAll(appNoticeBeans);
            sortAppList();
        }
        LogUtils.d(TAG, "data==>" + appList.size());
        notifyDataSetChanged();
    }

    /**
     * Finds the row's child views by id once, so binding does not repeat the lookups.
     */
    public static class NoticeViewHolder extends RecyclerView.ViewHolder {
        private final ImageView logoView;

        private final View warningView;

        private final View lineView;

        private final View wholeView;

        private final MultiUsageTextView noticeView;

        public NoticeViewHolder(@NonNull View itemView) {
            super(itemView);
            warningView = itemView.findViewById(R.id.flWarning);
            logoView = itemView.findViewById(R.id.ivLogo);
            wholeView = itemView.findViewById(R.id.wholeView);
            lineView = itemView.findViewById(R.id.viewLine);
            noticeView = itemView.findViewById(R.id.mutNotice);
        }
    }

    /**
     * 条目点击监听
     */
    public interface OnItemClickListener {
        /**
         * 条目被点击
         */
        void onItemClick(AppNoticeBean appNoticeBean);
    }
}
