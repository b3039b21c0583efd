/*
 * RecyclerView adapter for a list of setting cards. It keeps every configured CardItemBean in
 * allItems and shows a subset in visibleItems, which showItem and removeItem change by tag. Each
 * row binds a MultiUsageTextView either as a switch, whose hot zone reports the toggled state, or
 * as a clickable row; actions go to ItemCallback.onItemAction. A per-item enable flag and a global
 * enable flag decide each row's alpha and clickability on every bind. The context is captured in
 * onCreateViewHolder, so the binding helpers depend on a holder having been created first.
 */
package com.huawei.audiodevicekit.devicesettings.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.audiodevicekit.devicemanager.bean.CardItemBean;
import com.huawei.audiodevicekit.devicesettings.R;
import com.huawei.audiodevicekit.presetkit.view.BaseTextView;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.presetkit.view.textlink.TextLinkItem;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ProductConfig2;
import com.huawei.audiodevicekit.utils.ResourceUtils2;

import app.privacy.PrivacyAgreementView;
import router.FentaViaHelper;

import display.DisplayUtils2;
import click.ViewClickUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class AudioSettingAdapter extends RecyclerView.Adapter<AudioSettingAdapter.ViewHolder> {
    private static final String TAG = "AudioSettingAdapter";
    // 自定义接口（用于处理点击事件）
    private ItemCallback listener;
    /**
     * Taken from the parent in onCreateViewHolder and null before that. bindCardItem and
     * showHealthCareStatement read it during binding.
     */
    private Context context;

    /**
     * Both lists hold the same CardItemBean objects. A state change made through visibleItems is
     * therefore also seen in allItems, and a hidden item keeps its last state when shown again.
     */
    List<CardItemBean> allItems = new ArrayList<>();
    List<CardItemBean> visibleItems = new ArrayList<>();
    /**
     * Global switch set by setGlobalEnabled. While it is false, only items whose
     * isDisconnectCanClick is true stay usable.
     */
    private boolean enabled = true;

    /**
     * A null array gives two empty lists. Otherwise every item starts visible in array order; the
     * list is not sorted by getIndex until showItem sorts it.
     */
    public AudioSettingAdapter(CardItemBean[] items, ItemCallback itemCallback) {
        allItems.clear();
        if (items != null) {
            allItems.addAll(Arrays.asList(items));
        }
        visibleItems.clear();
        visibleItems.addAll(allItems);
        this.listener = itemCallback;
    }

    public boolean isVisibleItem(String tag) {
        CardItemBean item = findByTag(tag, visibleItems);
        return item != null;
    }

    /**
     * Linear search in which the first match wins. equals is called on tag, so tag must not be
     * null; items with a null tag simply never match.
     */
    private CardItemBean findByTag(String tag, List<CardItemBean> items) {
        for (CardItemBean item : items) {
            if (tag.equals(item.getTag())) {
                return item;
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return visibleItems.size();
    }

    /**
     * Using the position as the view type means a recycled holder is only reused for the same
     * adapter position.
     */
    @Override
    public int getItemViewType(int index) {
        return index;
    }

    public boolean isItemOn(String tag) {
        CardItemBean item = findByTag(tag, visibleItems);
        if (item != null) {
            return item.isState();
        }
        return false;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        if (visibleItems == null || visibleItems.size() == 0) {
            return;
        }
        // Positions past the end, for example a bind that arrives after a removal, are skipped
        // without binding.
        if (position >= visibleItems.size()) {
            return;
        }
        MultiUsageTextView multiUsageTextView = viewHolder.textView;
        if (multiUsageTextView == null) {
            LogUtils.e(TAG, "MultiUsageTextView is null");
            return;
        }
        CardItemBean itemBean = visibleItems.get(position);
        bindCardItem(multiUsageTextView, itemBean);
        // Listeners are cleared first because a holder can be rebound to a different item.
        // Otherwise a row rebound as clickable would keep the listener from an earlier switch
        // binding.
        multiUsageTextView.setOnClickListener(null);
        if (viewHolder.switchHotZone != null) {
            viewHolder.switchHotZone.setOnClickListener(null);
        }
        // The row kind is chosen only by openLogoId: "switch_button" gives a switch row, and
        // anything else, including null, gives a clickable row.
        if ("switch_button".equals(itemBean.getOpenLogoId())) {
            bindSwitchItem(viewHolder, multiUsageTextView, itemBean);
        } else {
            bindClickableItem(multiUsageTextView, itemBean);
        }
        // Type 1 is the switch type set by bindSwitchItem, so only switch rows show the item's
        // on/off state.
        if (multiUsageTextView.getButtonType() == 1) {
            multiUsageTextView.setCheckedState(itemBean.isState());
        }
        // 根据状态设置控件的透明度和可操作属性。
        updateEnabledState(viewHolder, multiUsageTextView, itemBean);
    }

    private void bindCardItem(MultiUsageTextView textView, CardItemBean cardItemBean) {
        // Both title and subtitle are looked up as resource names. An empty title leaves the
        // view's previous primary text in place.
        String title = ResourceUtils2.getStringByName(context, cardItemBean.getTitle());
        if (!TextUtils.isEmpty(title)) {
            textView.setPrimacyTextView(title);
        }
        String subTitle = ResourceUtils2.getStringByName(context, cardItemBean.getSubTitleId());
        if (textView.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) textView.getLayoutParams();
            // The bottom margin is 12 dp without a subtitle and 24 dp with one.
            params.bottomMargin = (TextUtils.isEmpty(subTitle)) ? DisplayUtils2.dpToPx(context, 12)
                : DisplayUtils2.dpToPx(context, 24);
            textView.setLayoutParams(params);
        }
        if ("wear_detection".equals(cardItemBean.getTag())) {
            // Line separators are removed so that this item's subtitle reads as one line.
            subTitle = subTitle.replace(System.lineSeparator(), "");
        }
        // In the smart-life configuration, the heart-rate row shows a health-care statement with
        // text links instead of the plain subtitle.
        if (TextUtils.equals("heart_rate_setting", cardItemBean.getTag()) && ProductConfig2.getInstance().isSmartLife()) {
            showHealthCareStatement(textView);
        } else {
            textView.setCheckSubName(subTitle, !TextUtils.isEmpty(subTitle));
        }
    }

    private void bindSwitchItem(@NonNull ViewHolder viewHolder, MultiUsageTextView multiUsageTextView,
                                CardItemBean itemBean) {
        multiUsageTextView.setButtonType(1);
        View view = multiUsageTextView.findViewById(R.id.container);
        if (view != null) {
            // 不需要设置背景
            view.setBackground(null);
        }
        // The hot zone is kept on the holder so that later binds can clear its listener and
        // updateEnabledState can enable or disable it.
        viewHolder.switchHotZone = multiUsageTextView.getSwitchViewHotZone();
        ViewClickUtils.setThrottledClickListener(viewHolder.switchHotZone, 100L, () ->
            onSwitchToggled(multiUsageTextView, viewHolder, itemBean));
        multiUsageTextView.setInfo("");
    }

    private void bindClickableItem(MultiUsageTextView multiUsageTextView, CardItemBean itemBean) {
        multiUsageTextView.setButtonType(4);
        if (!TextUtils.isEmpty(itemBean.getSubTitleId())) {
            multiUsageTextView.setInfo(itemBean.getSubTitleId());
        } else {
            multiUsageTextView.setInfo("");
        }
        // The heart-rate row uses a plain, unthrottled click listener; every other clickable row
        // is throttled to 100 ms.
        if (!"heart_rate_setting".equals(itemBean.getTag())) {
            ViewClickUtils.setThrottledClickListener(multiUsageTextView, 100L, () -> onTextClicked(multiUsageTextView, itemBean));
        } else {
            multiUsageTextView.setOnClickListener((view) -> onHeartRateClicked(multiUsageTextView, itemBean, view));
        }
        multiUsageTextView.setArrowHead(!itemBean.isHideArrowhead());
    }

    private void onSwitchToggled(MultiUsageTextView multiUsageTextView, ViewHolder viewHolder, CardItemBean itemBean) {
        if (listener == null) {
            return;
        }
        // The button type is rechecked at click time. The negated current state is reported, but
        // the bean is not changed here; the switch shows the new state only after setItemState
        // updates it.
        if (multiUsageTextView.getButtonType() == 1) {
            listener.onItemAction(viewHolder.switchHotZone, itemBean, !itemBean.isState());
        }
    }

    private void onHeartRateClicked(MultiUsageTextView view, CardItemBean bean, View subView) {
        if (listener != null) {
            listener.onItemAction(view, bean, false);
        }
    }

    private void onTextClicked(MultiUsageTextView view, CardItemBean bean) {
        if (listener != null) {
            listener.onItemAction(view, bean, false);
        }
    }

    private void showHealthCareStatement(MultiUsageTextView textView) {
        String collectPersonalText = context.getString(R.string.collect_personal_heart_rate_data);
        String statementPrivacyText = context.getString(R.string.health_care_statement_privacy);
        String healthCareText = context.getResources().getString(R.string.health_care_setting_subtitle);
        // Inserts the two link texts into the subtitle template, using Locale.ROOT formatting.
        healthCareText = String.format(Locale.ROOT, healthCareText, collectPersonalText, statementPrivacyText);
        BaseTextView subTextView = textView.getSecondaryTextView();
        PrivacyAgreementView agreementView = FentaViaHelper
            .getService(PrivacyAgreementView.class, "/privacystatement/service/PrivacyStatementHelper");
        if (agreementView != null) {
            List<TextLinkItem> healthCareTextLinks = agreementView
                .getTextLinkBeans(collectPersonalText, statementPrivacyText);
            // The first link returned is given a black colour and a null intent; the other links
            // keep what getTextLinkBeans returned.
            TextLinkItem collectPersonalLink = healthCareTextLinks.get(0);
            collectPersonalLink.setColorRes(R.color.accessory_colorBlack);
            collectPersonalLink.setIntent(null);
            agreementView.setTextLinks(subTextView, healthCareText, healthCareTextLinks);
            subTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0F);
            subTextView.setVisibility(View.VISIBLE);
        }
        if (textView.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) textView.getLayoutParams();
            params.bottomMargin = DisplayUtils2.dpToPx(context, 24.0F);
            textView.setLayoutParams(params);
        }
    }

    /**
     * Does nothing if the tag is already visible. An unknown tag inserts nothing but still reports
     * the count. listener is used without a null check here and in removeItem.
     */
    public void showItem(String tag) {
        CardItemBean visibleItem = findByTag(tag, visibleItems);
        if (visibleItem != null) {
            return;
        }
        CardItemBean cardItem = findByTag(tag, allItems);
        if (cardItem != null) {
            visibleItems.add(cardItem);
            // Sorts ascending by getIndex. For example, with visible indices 1 and 3, showing an
            // item with index 2 inserts it at position 1, and that is the position notified.
            Collections.sort(visibleItems, (left, right) -> left.getIndex() - right.getIndex());
            notifyItemInserted(visibleItems.indexOf(cardItem));
        }
        listener.onItemCountChanged(getItemCount());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, final int viewType) {
        // The context is refreshed on every holder creation and kept for the binding helpers.
        context = viewGroup.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.layout_recycle_music, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    /**
     * switchHotZone stays null until the holder is bound as a switch row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private MultiUsageTextView textView;
        private View switchHotZone;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.rv_item);
        }
    }

    public void removeItem(String tag) {
        Iterator<CardItemBean> iterator = visibleItems.iterator();
        while (iterator.hasNext()) {
            CardItemBean item = iterator.next();
            if (tag.equals(item.getTag())) {
                // The position is read before the removal because the item is no longer in the
                // list afterwards. Only the first match is removed.
                int position = visibleItems.indexOf(item);
                iterator.remove();
                notifyItemRemoved(position);
                break;
            }
        }
        // The count is reported even when no item matched the tag.
        listener.onItemCountChanged(getItemCount());
    }

    // 高亮或置灰
    public void setItemEnabled(String tag, boolean enabled) {
        CardItemBean visibleItem = findByTag(tag, visibleItems);
        if (visibleItem != null) {
            // An unchanged value returns early and causes no rebind.
            if (visibleItem.isEnableAndAlpha() == enabled) {
                return;
            }
            visibleItem.setEnableAndAlpha(enabled);
        }
        // Payload 0 does not narrow the update: onBindViewHolder here ignores payloads, so the
        // whole row is rebound.
        notifyItemChanged(visibleItems.indexOf(visibleItem), 0);
    }


    /**
     * For switch rows, onItemAction receives the requested new state; clickable rows always pass
     * false. onItemCountChanged receives the visible count after showItem or removeItem.
     */
    public interface ItemCallback {
        void onItemAction(View view, CardItemBean model, boolean state);

        void onItemCountChanged(int count);
    }

    /**
     * 设置全局是否可以点击
     */
    public void setGlobalEnabled(boolean enabled) {
        // Rebinds every row so that updateEnabledState reapplies alpha and enabled state under the
        // new flag.
        this.enabled = enabled;
        notifyDataSetChanged();
    }

    public void setItemSubTitle(String tag, String subtitle) {
        CardItemBean visibleItem = findByTag(tag, visibleItems);
        if (visibleItem != null) {
            if (TextUtils.equals(visibleItem.getSubTitleId(), subtitle)) {
                return;
            }
            visibleItem.setSubTitle(subtitle);
        }
        notifyItemChanged(visibleItems.indexOf(visibleItem), 0);
    }


    /**
     * Unlike setItemEnabled and setItemSubTitle, this notifies only when the tag is visible.
     */
    public void setItemState(String tag, boolean state) {
        CardItemBean visibleItem = findByTag(tag, visibleItems);
        if (visibleItem != null) {
            if (visibleItem.isState() == state) {
                return;
            }
            LogUtils.d(TAG, "set " + tag + " state ==>" + state);
            visibleItem.setState(state);
            notifyItemChanged(visibleItems.indexOf(visibleItem), 0);
        }
    }

    // 根据控件的可操作属性，更新其透明度和可用状态。
    private void updateEnabledState(@NonNull ViewHolder viewHolder, MultiUsageTextView multiUsageTextView,
                                    CardItemBean itemBean) {
        // For example, an item that is enabled while the global flag is false stays at full alpha
        // only if isDisconnectCanClick is true. A disabled item is always shown at 0.38 alpha,
        // whatever the global flag.
        if (itemBean.isEnableAndAlpha() && (enabled || itemBean.isDisconnectCanClick())) {
            multiUsageTextView.setAlpha(1f);
            if (viewHolder.switchHotZone != null) {
                viewHolder.switchHotZone.setEnabled(true);
            }
            multiUsageTextView.setEnabled(true);
        } else {
            multiUsageTextView.setAlpha(0.38f);
            multiUsageTextView.setEnabled(false);
            if (viewHolder.switchHotZone != null) {
                viewHolder.switchHotZone.setEnabled(false);
            }
        }
    }
}
