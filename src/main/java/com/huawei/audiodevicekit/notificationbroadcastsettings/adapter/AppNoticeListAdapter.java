/*
 * Backs a sortable list of apps whose notifications can be broadcast. Row 0 is a NoticeListHeader,
 * and each later row shows one AppNoticeBean with its play status and any warning. Two lists feed
 * the rows: appMaps, the sorted maps from NoticeSettingManager with a header entry at index 0, and
 * appBeans, the beans other than the highlighted packages, which go to the header instead. With
 * sort type 0 a row's bean is found by the package named in appMaps; with any other type it is
 * read from appBeans one slot back. replaceBeans, addBeans, removeBeans and updateAppStates keep
 * both lists and the header in step.
 */
package com.huawei.audiodevicekit.notificationbroadcastsettings.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.audiodevicekit.notificationbroadcastsettings.R;
import com.huawei.audiodevicekit.notificationbroadcastsettings.bean.AppNoticeBean;
import com.huawei.audiodevicekit.notificationbroadcastsettings.bean.NBAppParam;
import com.huawei.audiodevicekit.notificationbroadcastsettings.ui.view.NoticeListHeader;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.huawei.uikit.hwalphaindexerlistview.widget.BaseSortAdapter;

import display.DensityUtils;

import noticesetting.NoticeSettingManager;

import comparator.AppNoticeComparator;

import storage.PreferenceStore;

import click.ClickUtils;

/**
 * AppNoticeListAdapter
 */
public class AppNoticeListAdapter extends BaseSortAdapter {
    private static final String TAG = "AppNoticeListAdapter";

    /**
     * Receives clicks, switch changes, sort changes and permission changes from both the header
     * and the app rows; every use is null-checked, so it may be null.
     */
    private final AppNoticeListener listener;
    private final Context context;

    /**
     * 列表中的内容
     */
    private List<Map<String, Object>> appMaps;
    /**
     * Non-highlighted beans in display order; app row n shows element n - 1 unless sort type 0
     * resolves rows through appMaps instead.
     */
    private final List<AppNoticeBean> appBeans = new ArrayList<>();
    /**
     * Highlighted beans keyed by package name; adding a bean with a package already present
     * replaces the earlier one. The whole map is handed to the header each time it is built or
     * refreshed.
     */
    private final Map<String, AppNoticeBean> beanByPackage = new HashMap<>();
    /**
     * Set when the header view is first built and re-read from the view tag on refresh; stays null
     * until row 0 has been bound once, so header updates are skipped before then.
     */
    private NoticeListHeader header;
    private String headerText;
    /**
     * Starts at -1, which matches neither branch of applySortType, so nothing is re-sorted and
     * getBeanAt reads appBeans by index until a type is set.
     */
    private int sortType = -1;
    private boolean systemNoticeOpen;
    private boolean permissionGranted;
    /**
     * Set by markNeedsRefresh and replaceBeans; the next header bind refreshes the header once and
     * clears it.
     */
    private boolean needsRefresh = false;
    /**
     * Caps the header refreshes done on a large portrait screen: each bind there uses one, and
     * markNeedsRefresh and replaceBeans reset it to 5.
     */
    private int refreshRetries = 5;

    /**
     * 构造函数
     *
     * @param listener 通知app回调
     * @param context Context
     * @param data list列表
     * @param textViewResId view id
     * @param resource resId
     * @param from Map list
     * @param to String
     */
    public AppNoticeListAdapter(AppNoticeListener listener, Context context,
            List<AppNoticeBean> data, int textViewResId, int resource, List<Map<String, Object>> from,
            String to) {
        super(context, textViewResId, resource, from, to, false);

        this.listener = listener;
        this.context = context;

        // loadAppMaps on the next line replaces this with the manager's list, sorted and with the
        // header map at index 0.
        appMaps = from;
        loadAppMaps();
        moveHeaderMapToFront();

        LogUtils.i(TAG, "mLists==>%s", appMaps.size());
        // Highlighted packages are moved into beanByPackage here, so appBeans holds only rows
        // shown below the header.
        List<AppNoticeBean> beans = new ArrayList<>(splitHighlightedApps(data, true));
        appBeans.clear();
        appBeans.addAll(beans);

        systemNoticeOpen = NoticeSettingManager.getInstance().isSystemNoticeOpen();
        // App rows need both the stored permission flag and the manager's notification permission;
        // getCount shows only the header while either is false.
        permissionGranted = (PreferenceStore.getInstance().getBoolean("app_list_permisson")
                && NoticeSettingManager.getInstance().isNotificationPermitted());
    }

    /**
     * Gives 0 for a missing key or a value that is not an Integer, so such an entry sorts like
     * status 0.
     */
    private int getIntFromMap(Map<String, Object> map, String key) {
        Object raw = map.get(key);
        if (raw == null) {
            return 0;
        }
        if (raw instanceof Integer) {
            return (Integer) raw;
        }
        return 0;
    }

    /**
     * Gives false for a missing key or a value that is not a Boolean.
     */
    private boolean getBooleanFromMap(Map<String, Object> map, String key) {
        Object raw = map.get(key);
        if (raw == null) {
            return false;
        }
        if (raw instanceof Boolean) {
            return (Boolean) raw;
        }
        return false;
    }

    /**
     * The base class comparison decides first. Ties are broken by state: when both statuses are
     * non-zero, a closed notice sorts before an open one, since Boolean.compare(false, true) is
     * -1. Between two status-2 entries, one that is not all-silent comes first. Then status 1
     * precedes everything, status 2 precedes everything else, and other statuses run high to low.
     * Example: statuses 0 and 3 give 3 - 0 = 3, so the status-3 entry comes first.
     */
    private int compareApps(Collator col, Map<String, Object> a, Map<String, Object> b) {
        int cmp = compareItems(a, b, col);
        if (cmp != 0) {
            return cmp;
        }
        int status1 = getIntFromMap(a, "status");
        int status2 = getIntFromMap(b, "status");
        boolean open1 = getBooleanFromMap(a, "isNoticeOpen");
        boolean open2 = getBooleanFromMap(b, "isNoticeOpen");
        boolean silence1 = getBooleanFromMap(a, "isAllSilence");
        boolean silence2 = getBooleanFromMap(b, "isAllSilence");
        cmp = 0;
        if (status1 != 0 && status2 != 0) {
            cmp = Boolean.compare(open1, open2);
            if (cmp == 0 && status1 == 2 && status2 == 2) {
                cmp = Boolean.compare(silence1, silence2);
            }
        }
        if (cmp == 0) {
            // status 1 first, then status 2, then descending status
            if (status1 == 1) {
                cmp = status2 != 1 ? -1 : 0;
            } else if (status2 == 1) {
                cmp = 1;
            } else if (status1 == 2) {
                cmp = status2 != 2 ? -1 : 0;
            } else if (status2 == 2) {
                cmp = 1;
            } else {
                cmp = status2 - status1;
            }
        }
        return cmp;
    }

    /**
     * Re-reads the manager's maps, sorts them in place and, if the header map is absent, inserts
     * it at index 0 so that appMaps indices line up with adapter positions.
     */
    private void loadAppMaps() {
        appMaps = NoticeSettingManager.getInstance().getAppMaps();
        Collator col = Collator.getInstance();
        appMaps.sort((map1, map2) -> this.compareApps(col, map1, map2));
        Map<String, Object> headerMap = NoticeSettingManager.getInstance().getHeaderMap();
        if (!appMaps.contains(headerMap)) {
            appMaps.add(0, headerMap);
        }
        setData(appMaps);
    }

    /**
     * Looks for a map equal to the placeholder with a blank tag and a blank package name and swaps
     * it to index 0. This keeps row 0 for the header when sorting has moved it; the map equality
     * needs exactly these two entries.
     */
    private void moveHeaderMapToFront() {
        if (appMaps == null || appMaps.isEmpty()) {
            LogUtils.e(TAG, "mList is empty");
            return;
        }
        Map<String, Object> item = new HashMap<>(2);
        item.put("tag_app_notice", " ");
        item.put("app_package_name", " ");
        int position = appMaps.indexOf(item);
        if (position != -1) {
            Collections.swap(appMaps, position, 0);
        }
    }

    /**
     * Passes appMaps to the base class and then restores the header entry to the front, since the
     * base refresh may reorder it.
     */
    private void reloadAppMaps() {
        super.refreshData(appMaps);
        moveHeaderMapToFront();
    }

    /**
     * Type 1 sorts appBeans with AppNoticeComparator; type 0 re-sorts appMaps instead; any other
     * value leaves both lists as they are.
     */
    private void applySortType() {
        if (sortType == 1) {
            sortBeans();
        } else if (sortType == 0) {
            loadAppMaps();
        }
    }

    /**
     * Header events are forwarded to the listener. Two of them also update the flags read by
     * getCount, and a permission change schedules a header refresh.
     */
    private NoticeListHeader.NoticeListHeaderCallback createHeaderListener() {
        return new NoticeListHeader.NoticeListHeaderCallback() {
            @Override
            public void onAppNoticeClick(AppNoticeBean bean) {
                if (listener != null) {
                    listener.onAppClicked(bean);
                }
            }

            @Override
            public void onReceivePermitChanged(boolean hasPermitted) {
                markNeedsRefresh();
            }

            @Override
            public void onRemindSupportChanged(boolean open) {
                if (listener != null) {
                    listener.onNoticeSwitchChanged(open);
                }
                // Stored after the listener call, so getCount during that call still sees the old
                // value.
                systemNoticeOpen = open;
            }

            @Override
            public void onSearch() {
                if (listener != null) {
                    listener.onMoreClicked();
                }
            }

            @Override
            public void onSortChanged(int type) {
                setSortType(type);
                if (listener != null) {
                    listener.onSortChanged(type);
                }
            }

            @Override
            public void onAppListVisibilityChanged(boolean isVisible) {
                permissionGranted = isVisible;
                if (listener != null) {
                    listener.onPermissionChanged(isVisible);
                }
            }
        };
    }

    /**
     * A view that is not a NoticeListHeader, such as null or a recycled app row, gets a new header
     * that tags itself. An existing header is refreshed on a large portrait screen while retries
     * remain, or once when needsRefresh is set; otherwise it is returned as it is.
     */
    private View bindHeaderView(View convertView) {
        View headerView = convertView;
        if (!(headerView instanceof NoticeListHeader)) {
            headerView = new NoticeListHeader(context, headerText, this,
                    createHeaderListener());
            header = (NoticeListHeader) headerView;
            headerView.setTag(headerView);
            header.initialize();
            header.updateAppHighlightData(beanByPackage);
        } else if (DensityUtils.isLargeScreen(context) && !DensityUtils.isLandscape(context)
                && refreshRetries > 0 && headerView.getTag() instanceof NoticeListHeader) {
            header = (NoticeListHeader) headerView.getTag();
            header.refreshView();
            header.updateAppHighlightData(beanByPackage);
            refreshRetries--;
        } else if (needsRefresh && headerView.getTag() instanceof NoticeListHeader) {
            header = (NoticeListHeader) headerView.getTag();
            header.refreshView();
            header.updateAppHighlightData(beanByPackage);
            needsRefresh = false;
        } else {
            LogUtils.d(TAG, "no need to refresh");
        }
        return headerView;
    }

    /**
     * Shared by every app row's click handler; the listener may be null.
     */
    private void notifyItemClicked(AppNoticeBean bean) {
        if (listener != null) {
            listener.onAppClicked(bean);
        }
    }

    /**
     * Linear search, so the first bean with a matching package wins; gives null when none matches,
     * including beans held only in beanByPackage.
     */
    private AppNoticeBean findBeanByPackage(String pkgName) {
        for (AppNoticeBean bean : appBeans) {
            if (TextUtils.equals(bean.getPackageName(), pkgName)) {
                return bean;
            }
        }
        return null;
    }

    /**
     * Because row views are recycled, each branch sets the warning, colour, background, divider
     * and margin again. A warning shows for an active status whose notice is closed or whose
     * permission is missing; otherwise an all-silent status 2 shows a warning.
     */
    private void bindNoticeStatus(AppNoticeBean bean, NoticeViewHolder holder, int position) {
        if (bean.getStatus() != 0
                && (!bean.isNoticeOpen() || !NoticeSettingManager.getInstance().isNotificationPermitted())) {
            holder.warningView.setVisibility(View.VISIBLE);
            holder.noticeText.setSecondTextColor(com.huawei.uikit.hwresources.R.color.emui_functional_red);
            holder.noticeText.setInfo(
                    context.getResources().getString(R.string.acceessory_notice_system_permit_fail));
        } else if (bean.getStatus() == 2 && bean.isAllSilence()) {
            holder.warningView.setVisibility(View.VISIBLE);
            holder.noticeText.setSecondTextColor(com.huawei.uikit.hwresources.R.color.emui_functional_red);
            holder.noticeText.setInfo(
                    context.getResources().getString(R.string.acceessory_notice_system_all_silence));
        } else {
            holder.warningView.setVisibility(View.GONE);
            holder.noticeText.setSecondTextColor(R.color.emui_color_secondary);
        }

        // A null drawable leaves whatever image the recycled view already held.
        if (bean.getAppDrawable() != null) {
            holder.logoView.setImageDrawable(bean.getAppDrawable());
        }
        // Since row 0 is the header, position equal to appBeans.size() is the last app row. It
        // gets no divider, a rounded bottom and a 36 dp bottom margin; with 3 beans that is
        // position 3.
        if (position == appBeans.size()) {
            holder.dividerView.setVisibility(View.GONE);
            holder.wholeView.setBackgroundColor(context.getResources().getColor(
                    R.color.transparent));
            holder.contentLayout.setBackground(context.getResources().getDrawable(
                    R.drawable.bg_radius_bottom));
            LinearLayout.LayoutParams param;
            param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            param.bottomMargin =  DensityUtils.dipToPx(context, 36f);
            holder.contentLayout.setLayoutParams(param);
        } else {
            holder.dividerView.setVisibility(View.VISIBLE);
            holder.wholeView.setBackgroundColor(context.getResources().getColor(
                    R.color.audio_emui_card_panel_bg));
            holder.contentLayout.setBackgroundResource(
                    R.drawable.selector_card_bg_witch_4_margin);
            LinearLayout.LayoutParams param;
            param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            param.bottomMargin =  DensityUtils.dipToPx(context, 0f);
            holder.contentLayout.setLayoutParams(param);
        }
    }

    /**
     * Rows without a resolvable bean are left as they are, including their click handler.
     */
    private void bindItem(NoticeViewHolder holder, int position) {
        AppNoticeBean bean = getBeanAt(position);
        if (bean == null) {
            return;
        }

        ClickUtils.setOnClick(holder.wholeView, () -> notifyItemClicked(bean));
        holder.noticeText.setPrimacyTextView(bean.getAppName());

        // Status 0 means not played, 1 plays all notices and 2 plays main notices only; any other
        // value keeps the previous info text, which bindNoticeStatus may then overwrite with a
        // warning.
        switch (bean.getStatus()) {
            case 0:
                holder.noticeText.setInfo(context.getResources().getString(R.string.notice_not_play));
                break;
            case 1:
                String info = context.getResources().getString(
                        R.string.notice_play, context.getResources().getString(R.string.notice_all));
                holder.noticeText.setInfo(info);
                break;
            case 2:
                Object[] objects = {context.getResources().getString(R.string.notice_main)};
                holder.noticeText.setInfo(context.getResources().getString(
                        R.string.notice_play, objects));
                break;
            default:
                break;
        }
        bindNoticeStatus(bean, holder, position);
    }

    /**
     * Sort type 0 reads appMaps at the same position, as index 0 there is the header map, then
     * matches its package name in appBeans. Other types subtract one for the header row, so
     * position 1 maps to appBeans index 0.
     */
    private AppNoticeBean getBeanAt(int position) {
        AppNoticeBean bean = null;
        if (sortType == 0) {
            Map<String, Object> appMap = appMaps.get(position);
            if (appMap == null) {
                LogUtils.i(TAG, "appMap is null");
                return null;
            }

            Object pkgName = appMap.get("app_package_name");
            if (pkgName instanceof String && !TextUtils.isEmpty((String) pkgName)) {
                bean = findBeanByPackage((String) pkgName);
            }
        } else {
            bean = appBeans.get(position - 1);
        }

        if (bean == null) {
            LogUtils.i(TAG, "appBean is null");
            return null;
        }
        return bean;
    }

    @Override
    public int getViewTypeCount() {
        // Two view types keep header views and app row views in separate recycling pools.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Type 0 is only ever position 0, the header.
        if (getItemViewType(position) == 0) {
            return bindHeaderView(convertView);
        }

        NoticeViewHolder holder;
        View view = convertView;
        // A convert view is reused only when its tag is a NoticeViewHolder; a header or untagged
        // view is replaced with a freshly inflated row.
        if (view == null) {
            // Inflated with no parent, so layout params from the row's root tag are not applied
            // here.
            view = LayoutInflater.from(context).inflate(R.layout.item_app_notice, null);
            holder = new NoticeViewHolder(view);
            view.setTag(holder);
        } else if (view.getTag() instanceof NoticeViewHolder) {
            holder = (NoticeViewHolder) view.getTag();
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_app_notice, null);
            holder = new NoticeViewHolder(view);
            view.setTag(holder);
        }
        bindItem(holder, position);
        return view;
    }

    /**
     * Caches the row's child views so recycled rows skip the lookups; each id must exist in the
     * item layout, or the field is null.
     */
    public static class NoticeViewHolder extends RecyclerView.ViewHolder {
        private final View warningView;
        private final ImageView logoView;
        private final View wholeView;
        private final View dividerView;
        private final MultiUsageTextView noticeText;
        private final RelativeLayout contentLayout;

        public NoticeViewHolder(@NonNull View itemView) {
            super(itemView);
            warningView = itemView.findViewById(R.id.flWarning);
            logoView = itemView.findViewById(R.id.ivLogo);
            wholeView = itemView.findViewById(R.id.wholeView);
            dividerView = itemView.findViewById(R.id.viewLine);
            noticeText = itemView.findViewById(R.id.mutNotice);
            contentLayout = itemView.findViewById(R.id.rl_content);
        }
    }

    /**
     * 排序应用列表
     */
    private void sortBeans() {
        Collections.sort(appBeans, new AppNoticeComparator());
    }

    /**
     * 获取排序类型
     */
    public int getSortType() {
        return sortType;
    }

    /**
     * 标记需要刷新
     */
    public void markNeedsRefresh() {
        // Resetting retries re-enables the large-screen refreshes, and notifyDataSetChanged makes
        // row 0 rebind so bindHeaderView sees the flag.
        needsRefresh = true;
        refreshRetries = 5;
        notifyDataSetChanged();
    }

    /**
     * 设置 headerText
     *
     * @param headerText header text
     */
    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    public void setSortType(int type) {
        // Sorts but neither stores the type nor notifies the list, unlike sortByType.
        sortType = type;
        applySortType();
    }

    /**
     * 排序
     *
     * @param type 排序方式
     */
    public void sortByType(int type) {
        // Choosing the current type is ignored; otherwise the type is stored under its preference
        // key before sorting and redrawing.
        if (type == sortType) {
            return;
        }
        PreferenceStore.getInstance().putInt("NB_APP_LIST_SORT_TYPE_INT", type);
        sortType = type;
        applySortType();

        LogUtils.d(TAG, "sortByType==》" + appBeans.size());
        notifyDataSetChanged();
    }

    /**
     * updateAppState
     *
     * @param appInfo appInfo
     */
    public void updateAppStates(List<NBAppParam> appInfo) {
        // With no beans yet, the manager's full bean list is loaded instead of applying the
        // parameters; otherwise the parameters go only to the header and the rows redraw from
        // their beans.
        if (appInfo == null) {
            return;
        }
        if (appBeans.isEmpty()) {
            List<AppNoticeBean> appBeans = NoticeSettingManager.getInstance().getAppBeans();
            replaceBeans(appBeans);
        } else {
            LogUtils.d(TAG, "updateAppState1:" + appInfo.size());
            if (header != null) {
                header.updateAppParamList(appInfo);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * 更新列表数据
     *
     * @param data 新接入消息列表
     */
    public void replaceBeans(List<AppNoticeBean> data) {
        if (data == null) {
            return;
        }

        // Fetched before the beans are rebuilt so that rows under sort type 0 resolve against the
        // manager's current maps.
        appMaps = NoticeSettingManager.getInstance().getAppMaps();

        LogUtils.d(TAG, "mLists" + appMaps.size());
        appBeans.clear();

        List<AppNoticeBean> beans = new ArrayList<>(splitHighlightedApps(data, true));

        // An empty result leaves appBeans empty and skips sorting; the header still refreshes
        // because of the flags below.
        if (!beans.isEmpty()) {
            appBeans.addAll(beans);
            applySortType();
        }
        LogUtils.d(TAG, "data==>" + appBeans.size());
        needsRefresh = true;
        refreshRetries = 5;
        reloadAppMaps();
    }

    /**
     * 添加beans
     *
     * @param data data
     */
    public void addBeans(List<AppNoticeBean> data) {
        // Beans are appended as given, then the chosen sort is applied again and appMaps reloaded.
        if (data == null) {
            return;
        }
        appMaps = NoticeSettingManager.getInstance().getAppMaps();

        LogUtils.d(TAG, "mLists" + appMaps.size());
        List<AppNoticeBean> beans = new ArrayList<>(splitHighlightedApps(data, true));
        appBeans.addAll(beans);
        applySortType();
        reloadAppMaps();
        LogUtils.d(TAG, "mDatas==》" + appBeans.size());
    }

    /**
     * removeBeans
     *
     * @param data List<AppNoticeBean>
     */
    public void removeBeans(List<AppNoticeBean> data) {
        // Highlighted beans are dropped from beanByPackage during the split. When every bean was
        // highlighted the list is left alone, and only the header was updated.
        if (data == null) {
            return;
        }

        List<AppNoticeBean> beans = new ArrayList<>(splitHighlightedApps(data, false));

        if (beans.size() > 0) {
            // Removal relies on AppNoticeBean equality; beans that are not present are ignored.
            appBeans.removeAll(beans);

            appMaps = NoticeSettingManager.getInstance().getAppMaps();

            LogUtils.d(TAG, "mLists" + appMaps.size());
            LogUtils.d(TAG, "updateItemRemoved===>" + beans.size());
            reloadAppMaps();
        }
    }

    /**
     * Routes beans on HIGHLIGHT_PACKAGES membership: listed packages are added to or removed from
     * beanByPackage according to isAdd, all others are returned in order. The header, when built,
     * gets the updated map each time.
     */
    private List<AppNoticeBean> splitHighlightedApps(List<AppNoticeBean> data, boolean isAdd) {
        LogUtils.d(TAG, "checkHighlightUpdateApp==》" + data.size());
        List<AppNoticeBean> beans = new ArrayList<>();
        for (AppNoticeBean bean : data) {
            if (NoticeSettingManager.HIGHLIGHT_PACKAGES.contains(bean.getPackageName())) {
                if (isAdd) {
                    beanByPackage.put(bean.getPackageName(), bean);
                } else {
                    beanByPackage.remove(bean.getPackageName());
                }
            } else {
                beans.add(bean);
            }
        }
        if (header != null) {
            header.updateAppHighlightData(beanByPackage);
        }
        return beans;
    }

    @Override
    public AppNoticeBean getItem(int position) {
        // Row 0 is the header; an app row gives the bean that it shows. The header row and any row
        // outside the app rows give a new placeholder bean, so this never returns null.
        AppNoticeBean bean = position > 0 && position <= appBeans.size() ? getBeanAt(position) : null;
        return bean == null ? new AppNoticeBean("", "") : bean;
    }

    @Override
    public int getCount() {
        // App rows appear only while the system notice switch, the app list permission and
        // broadcasting are all on; otherwise the count is 1 and only the header shows.
        if (systemNoticeOpen && permissionGranted && NoticeSettingManager.getInstance().isBroadcastEnabled()) {
            return appBeans.size() + 1;
        } else {
            return 1;
        }
    }

    /**
     * destroyHeader
     */
    public void destroyHeader() {
        // Does nothing if the header row was never bound.
        if (header != null) {
            header.destroy();
        }
    }

    /**
     * getAppBeans
     *
     * @return List<AppNoticeBean>
     */
    public List<AppNoticeBean> getAppBeans() {
        // Returns the live list, so changes made by the caller alter the rows without notifying
        // the adapter.
        return appBeans;
    }

    /**
     * 消息接收回调类
     */
    public interface AppNoticeListener {
        /**
         * onAppClicked
         *
         * @param bean AppNoticeBean
         */
        void onAppClicked(AppNoticeBean bean);

        /**
         * onNoticeSwitchChanged
         *
         * @param isOpen boolean
         */
        void onNoticeSwitchChanged(boolean isOpen);

        /**
         * onMoreClicked
         */
        void onMoreClicked();

        /**
         * onSortChanged
         *
         * @param type int
         */
        void onSortChanged(int type);

        /**
         * onPermissionChanged
         *
         * @param isGranted boolean
         */
        void onPermissionChanged(boolean isGranted);
    }
}
