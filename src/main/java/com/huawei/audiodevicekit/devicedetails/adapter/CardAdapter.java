/*
 * Keeps a flat list of rows for a two-column RecyclerView grid, where each section is a TYPE_TITLE
 * header followed by its cards, ordered by the index values in the CardBlockBean configuration
 * given to setBlocks. addCard and addCardWithView look up a tag's config and section label, create
 * the section header on demand, place the card after its header in index order, and record it in a
 * CardItemGroup keyed by that label; removeCard reverses this and drops the header once its
 * section has no cards left. The items list and the groups map must agree: each group's offset is
 * its header's row in items, so every insert or remove is followed by refreshGroupIndices before a
 * header is read. setBlocks must run before any add, because every lookup iterates blocks. Three
 * nested view holders render headers, configured cards and caller-supplied views.
 */
package com.huawei.audiodevicekit.devicedetails.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.devicedetails.R;
import com.huawei.audiodevicekit.devicemanager.bean.CardBlockBean;
import com.huawei.audiodevicekit.devicemanager.bean.CardItemBean;
import com.huawei.audiodevicekit.presetkit.view.BaseTextView;
import com.huawei.audiodevicekit.presetkit.view.recycler.BaseViewHolder;
import com.huawei.audiodevicekit.utils.ActivityUtils;
import com.huawei.audiodevicekit.utils.ConvertUtils2;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ProductConfig2;
import com.huawei.audiodevicekit.utils.ResourceUtils2;
import com.huawei.audiodevicekit.utils.VoiceTipListener;

import app.callback4.ActionCallback;
import click.ViewClickUtils;
import app.deviceapi.CurrentDeviceAccess;
import app.devicepage.CardItem2;
import app.devicepage.CardItemGroup;
import app.dialog.AppJumpUtils;
import display.DisplayUtils2;
import com.didi.drouter.api.DRouter;
import router.FentaViaHelper;
import security.KeyUtils;
import storage.PreferenceStore;
import app.view.BrowserChoiceCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * CardAdapter 支持单列和双列的网格布局
 */
public class CardAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private static final String TAG = "CardAdapter";
    private static final String ROUTE_TAG = "ICurrentDeviceRoute";

    private static final String TAG_SERVICE = "service_card";
    private static final String NODE_ABOUT = "about";
    /**
     * Span size returned by getSpanSizeAt for positions outside the list.
     */
    private static final int FULL_SPAN = 1;
    /**
     * View types; CardItem2.getPosition() holds one of these, and getItemViewType returns it
     * unchanged.
     */
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_CARD = 1;
    private static final int TYPE_VIEW = 2;
    /**
     * onBindViewHolder applies these to every row, headers included, depending on
     * isDisconnectCanClick.
     */
    private static final float ALPHA_ENABLED = 1.0f;
    private static final float ALPHA_DISABLED = 0.38f;

    /**
     * Rows in display order, with headers and cards interleaved; a header always comes before the
     * cards of its section.
     */
    private final List<CardItem2> items;
    /**
     * Keyed by section label (CardItem2.getKey()); each group's offset is the row of its header in
     * items.
     */
    private final Map<String, CardItemGroup> groups;
    private final int spanCount;
    /**
     * Null until setBlocks is called; findItemByTag, findBlockLabel and findBlockByLabel iterate
     * it without a null check.
     */
    private CardBlockBean[] blocks;
    /**
     * Static, so it is shared by every adapter instance and reachable from the static
     * CardViewHolder; the latest constructor whose context implements VoiceTipListener overwrites
     * it, and nothing here clears it.
     */
    private static VoiceTipListener listener;

    public CardAdapter(Context context) {
        if (context instanceof VoiceTipListener) {
            listener = (VoiceTipListener) context;
        }
        this.items = new ArrayList<>();
        this.groups = new HashMap<>();
        // Passed to each new CardItemGroup.
        this.spanCount = 2; // 固定为双列
    }

    /**
     * A tag already present is ignored, and a tag that no block lists is logged and skipped. For
     * example, with rows [header a, card idx 1, card idx 3], adding a card with index 2 in section
     * a places it at row 2, then refreshes group offsets from row 2 onward.
     */
    private void addCardInternal(String singleTag, int type, View view, boolean disconnectClick) {
        if (hasCard(singleTag)) return;

        // 获取组标签
        String labelTag = findBlockLabel(singleTag);
        CardItemBean config = findItemByTag(singleTag);

        if (config == null) {
            LogUtils.w(TAG, "config is null for tag: %s", singleTag);
            return;
        }

        // 查找插入位置
        int insertionIndex = findInsertIndex(singleTag, labelTag, disconnectClick);
        // The header always sits above its cards, so a valid insertion row is at least 1; -1 means
        // the section could not be found or created.
        if (insertionIndex <= 0) return;

        // 创建卡片并设置属性
        CardItem2 card = new CardItem2(config, type, labelTag);
        card.setView(view);
        // The card stays clickable while disconnected if either its config or the caller allows
        // it.
        card.setDisconnectCanClick(card.getItem().isDisconnectCanClick() || disconnectClick);

        // 插入卡片并更新组
        items.add(insertionIndex, card);
        // Looked up again because findInsertIndex may have just inserted this header, which
        // shifted rows.
        int headerIndex = findHeaderIndex(labelTag);
        addToGroup(card, insertionIndex, headerIndex);

        // 通知UI变化
        if (headerIndex >= 0) {
            notifyItemInserted(insertionIndex);
            notifyItemRangeChanged(headerIndex, items.size() - headerIndex);
        } else {
            notifyItemInserted(insertionIndex);
        }
    }

    /**
     * 将一个新的卡片项添加到其对应的组中。
     * 如果组不存在，则会创建一个新的组。
     *
     * @param card 要添加的卡片项。
     * @param index 卡片在全局列表中的索引。
     * @param headerIndex 该卡片所属组的头部在全局列表中的索引。
     */
    private void addToGroup(CardItem2 card, int index, int headerIndex) {
        final String groupKey = card.getKey();
        CardItemGroup cardItemGroup = groups.containsKey(groupKey)
            ? groups.get(groupKey)
            : new CardItemGroup(headerIndex, spanCount);

        if (cardItemGroup == null) return;

        cardItemGroup.addCardItem(card, index);
        refreshGroupIndices(index);
        groups.put(groupKey, cardItemGroup);
        updateGroupTitle(cardItemGroup);
    }

    /**
     * 插入一个类型为 TYPE_TITLE 的卡片，用作标题/头部。
     *
     * @param singleTag 标题或头部的标签。
     * @param disconnectClick 控制标题是否可点击的布尔值。
     * @return 新插入标题的索引，如果操作失败则返回 -1。
     */
    private int insertBlockCard(String singleTag, boolean disconnectClick) {
        // The header is not added to groups here and is not notified; findInsertIndex notifies,
        // and addToGroup creates the group.
        CardBlockBean block = findBlockByLabel(singleTag);

        if (block == null) {
            return -1;
        }

        // Sections are ordered by block position. For example, with headers of index 1 and 5, a
        // block at position 3 goes just before the index-5 header; with no larger header it goes
        // at the end.
        int newPos = findPositionForIndex(block.getPosition());
        CardItemBean configBean = toItemBean(block);
        CardItem2 card = new CardItem2(configBean, TYPE_TITLE, block.getLabelTag());

        // 将最终状态计算和设置合并为单行语句。
        card.setDisconnectCanClick(card.getItem().isDisconnectCanClick() || disconnectClick);

        items.add(newPos,  card);

        return newPos;
    }

    /**
     * 查找 CardItem2 的最终插入索引。
     */
    private int findInsertIndex(String singleTag, String labelTag, boolean disconnectClick) {
        // A label of "" means no block lists the tag.
        if (labelTag.isEmpty()) return -1;

        CardItemBean configBean = findItemByTag(singleTag);
        if (configBean == null) return -1;

        int headerIndex = findHeaderIndex(labelTag);
        // A missing header is created first, so the scan below always starts right after a header.
        if (headerIndex < 0) {
            headerIndex = insertBlockCard(labelTag, disconnectClick);
            notifyItemInserted(headerIndex);
        }
        if (headerIndex < 0) return -1;

        // The scan stops at the next header or at the first card with a larger index, keeping the
        // card inside its section; equal indexes go after existing ones. For example, with the
        // header at row 4 and cards of index 1, 2, 5 at rows 5 to 7, a new index 3 gives row 7.
        int insertionIndex = headerIndex + 1;
        while (insertionIndex < items.size()) {
            CardItem2 item = items.get(insertionIndex);
            if (item.getPosition() == TYPE_TITLE || item.getItem().getIndex() > configBean.getIndex()) {
                break;
            }
            insertionIndex++;
        }
        return insertionIndex;
    }

    /**
     * 根据组内启用的卡片数量更新标题的点击状态。
     */
    private void updateGroupTitle(CardItemGroup cg) {
        // A header that is already clickable is left as is, whether that came from its config, a
        // disconnectClick add, or an earlier call; otherwise it becomes clickable only if the
        // group's clickable count is above zero.
        if (cg == null) {
            return;
        }

        CardItem2 titleCardItem = items.get(cg.getOffset());
        if (titleCardItem.getPosition() != TYPE_TITLE) {
            LogUtils.i(TAG, "titleCardItem [%s] is not Header", titleCardItem.getTag());
            return;
        }

        if (titleCardItem.isDisconnectCanClick()) {
            LogUtils.i(TAG, "titleCardItem [%s] is enable , no need to set", titleCardItem.getTag());
            return;
        }

        boolean targetIsClickable = cg.getClickableCount() > 0;
        titleCardItem.setDisconnectCanClick(targetIsClickable);
        notifyItemChanged(cg.getOffset());
    }

    /**
     * 查找在给定的 groupId 之后插入项的正确位置。
     */
    private int findPositionForIndex(int groupId) {
        // Returns items.size() when no header has a larger index than groupId, so the new header
        // is appended.
        int position;
        for (position = 0; position < items.size(); position++) {
            CardItem2 item = items.get(position);
            if (item.getPosition() == TYPE_TITLE && item.getItem().getIndex() > groupId) {
                break;
            }
        }
        return position;
    }

    /**
     * 查找特定 groupKey 的标题卡片的索引。
     */
    private int findHeaderIndex(String groupKey) {
        // Linear scan returning the first header whose key matches; -1 when the section has no
        // header.
        for (int index = 0; index < items.size(); index++) {
            CardItem2 item = items.get(index);
            if (item.getPosition() == TYPE_TITLE && item.getKey().equals(groupKey)) {
                return index;
            }
        }
        return -1;
    }

    /**
     * Returns the first matching config in block order, or null if no block lists the tag.
     */
    private CardItemBean findItemByTag(String tag) {
        for (CardBlockBean block : blocks) {
            for (CardItemBean configBean : block.getItems()) {
                if (configBean.getTag().equals(tag)) return configBean;
            }
        }
        return null;
    }

    /**
     * Returns "" when no block lists the tag.
     */
    private String findBlockLabel(String singleTag) {
        for (CardBlockBean block : blocks) {
            for (CardItemBean item : block.getItems()) {
                if (item.getTag().equals(singleTag)) return block.getLabelTag();
            }
        }
        return "";
    }

    private CardBlockBean findBlockByLabel(String labelTag) {
        for (CardBlockBean block : blocks) {
            if (block.getLabelTag().equals(labelTag)) {
                return block;
            }
        }
        return null;
    }

    /**
     * 从组中移除卡片并刷新组状态
     */
    private void updateGroupAfterRemove(int position, String key, boolean isLastHeader) {
        CardItemGroup cg = groups.get(key);
        if (cg == null) return;

        if (!isLastHeader){
            cg.removeCardItem(position);
        } else {
            groups.remove(key);
            cg = null;
        }
        refreshGroupIndices(position);
        updateGroupTitle(cg);
    }

    /**
     * 辅助方法：将 CardBlockBean 转换为简易的 CardItemBean 以用于新标题。
     */
    private CardItemBean toItemBean(CardBlockBean block) {
        // The block position becomes the header's index, which findPositionForIndex compares, and
        // the label becomes its tag so the header is keyed by section.
        CardItemBean titleBean = new CardItemBean();
        titleBean.setIndex(block.getPosition());
        titleBean.setTag(block.getLabelTag());
        titleBean.setTitleId(block.getTitle());
        return titleBean;
    }

    /**
     * 从指定位置开始刷新组的索引
     */
    private void refreshGroupIndices(int startPosition) {
        // Only header rows set offsets; each sets its group's offset to its current row. Rows
        // before startPosition are unchanged by the insert or remove that triggers this.
        for (int index = startPosition; index < items.size(); index++) {
            CardItem2 item = items.get(index);
            if(item.getPosition() == TYPE_TITLE){
                String key = item.getKey();
                CardItemGroup g = groups.get(key);
                if(g != null){
                    g.setOffset(index);
                }
            }
        }
    }

    // 公共API
    public void addCard(String singleTag, boolean disconnectClick) {
        // Plain configured card with no supplied view; disconnected clickability follows the
        // config or disconnectClick.
        addCardInternal(singleTag, TYPE_CARD, null, disconnectClick);
    }

    public void addCardWithView(String singleTag, View view) {
        // View rows are always clickable while disconnected, and updateAllEnabled skips them.
        addCardInternal(singleTag, TYPE_VIEW, view, true);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getPosition();
    }

    public int getSpanSizeAt(int position) {
        if (position < 0 || position >= items.size()) return FULL_SPAN;
        // Out-of-range positions get FULL_SPAN; otherwise the card's style type is used as its
        // span size.
        return items.get(position).getStyleType();
    }

    public boolean hasCard(String singleTag) {
        for (CardItem2 card : items) {
            if (TextUtils.equals(card.getTag(), singleTag)) {
                LogUtils.i(TAG, "card: %s is exist", singleTag);
                return true;
            }
        }
        return false;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        CardItem2 item = items.get(position);

        // 绑定数据到对应的ViewHolder
        switch (holder.getItemViewType()) {
            case TYPE_TITLE:
                if (holder instanceof TitleViewHolder) {
                    ((TitleViewHolder) holder).bindTitle(item);
                }
                break;
            case TYPE_VIEW:
                if (holder instanceof FeatureViewHolder) {
                    ((FeatureViewHolder) holder).bindFeature(item);
                }
                break;
            default:
                if (holder instanceof CardViewHolder) {
                    ((CardViewHolder) holder).bindCard(item);
                }
                break;
        }
        holder.itemView.setAlpha(item.isDisconnectCanClick() ? ALPHA_ENABLED : ALPHA_DISABLED);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Any unknown view type falls back to the card layout.
        switch (viewType) {
            case TYPE_TITLE:
                View titleView = inflater.inflate(R.layout.item_card_title_layout, parent, false);
                return new TitleViewHolder(titleView);
            case TYPE_VIEW:
                View featureView = inflater.inflate(R.layout.item_card_view_layout, parent, false);
                return new FeatureViewHolder(featureView);
            default:
                View cardView = inflater.inflate(R.layout.item_card_layout, parent, false);
                return new CardViewHolder(cardView);
        }
    }

    /**
     * 批量更新所有卡片的启用状态
     *
     * @param enabled true 为启用，false 为禁用
     */
    public void updateAllEnabled(boolean enabled) {
        // Only rows whose config does not already allow disconnected clicks are changed, and
        // TYPE_VIEW rows are skipped; headers are included in this pass.
        for (CardItem2 item : items) {
            if (!item.getItem().isDisconnectCanClick() && item.getPosition() != TYPE_VIEW) {
                item.setDisconnectCanClick(enabled);
                notifyItemChanged(items.indexOf(item));
            }
        }

        // After the first pass, each header follows its group's clickable count, unless the first
        // pass already left it clickable.
        for (CardItemGroup g : groups.values()) {
            updateGroupTitle(g);
        }
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        // Emptying the container detaches the caller's view from the recycled holder, so it can be
        // added to another holder later.
        super.onViewRecycled(holder);

        // 只处理 FeatureViewHolder 的清理工作
        if (holder instanceof FeatureViewHolder) {
            ((FeatureViewHolder) holder).clearContainer();
        }
    }

    // 数据更新方法
    public void setBlocks(CardBlockBean[] configs) {
        // An existing card is kept only if the new config lists its tag and its current config
        // equals the new one; kept cards take the new config and have their selection cleared.
        // Headers are not checked here; they go when their last card is removed.
        blocks = configs;

        // 获取该设备不支持的items
        List<String> unsupportedTags = new ArrayList<>();
        for (CardItem2 card : items) {
            if (card.getPosition() != TYPE_TITLE) {
                CardItemBean item = findItemByTag(card.getTag());
                if (item == null || !card.getItem().equals(item)){
                    unsupportedTags.add(card.getTag());
                } else {
                    card.setItem(item);
                    card.setSelected(false);
                }
            }
        }

        // 移除不支持的items
        for (String tag : unsupportedTags) {
            removeCard(tag);
        }
    }

    /**
     * 根据 Tag 移除对应的 CardItem，并同步更新所属 Group 和 Header 状态
     *
     * @param tag 需要删除的标签
     */
    public void removeCard(String tag) {
        // Only non-header rows match. The card is removed and its group updated first; then, if no
        // other card in that section remains, the header is found by scanning upward and removed
        // too. For example, with [header a, card c] removing c leaves [header a], no card of a
        // remains, the scan from row 0 finds the header and the group is dropped.
        int targetIndex = -1;

        // 查找目标 CardItem 的索引
        for (CardItem2 item : items) {
            if (item.getPosition() != TYPE_TITLE && item.getTag().equals(tag)) {
                targetIndex = items.indexOf(item);
                break;
            }
        }

        // 日志与校验
        if (targetIndex < 0) {
            LogUtils.w(TAG, "removeCard no card");
            return;
        }

        // 获取该 Item 所在的 Group Key
        CardItem2 cardItem = items.get(targetIndex);
        String groupKey = cardItem.getKey();

        // 移除 Item 并更新其所在的 Group
        items.remove(targetIndex);
        updateGroupAfterRemove(targetIndex, groupKey, false);
        notifyItemRemoved(targetIndex);

        // 处理 Header：检查该 Group 是否还有剩余 Item
        boolean hasItemsLeft = false;
        for (CardItem2 item : items) {
            if (item.getPosition() != TYPE_TITLE && item.getKey().equals(groupKey)) {
                hasItemsLeft = true;
                break;
            }
        }

        // 如果该 Group 已经没有 Item 了，向上寻找并移除对应的 Header
        if (!hasItemsLeft) {
            // 查找对应的 Header 索引
            int headerIndex = -1;
            // A header always comes before its cards, so the search runs backward from the removed
            // card's row.
            for (int i = targetIndex - 1; i >= 0; i--) {
                CardItem2 item = items.get(i);
                if (item.getPosition() == TYPE_TITLE && item.getKey().equals(groupKey)) {
                    headerIndex = i;
                    break;
                }
            }

            if (headerIndex >= 0) {
                // 移除 Header
                items.remove(headerIndex);
                updateGroupAfterRemove(headerIndex, groupKey, true);
                notifyItemRemoved(headerIndex);
            }
        }
    }

    /**
     * Toggles the selected flag, which drives stateView visibility in bindCard, not clickability.
     * Only the first card with a matching tag whose flag differs is changed; if it already
     * matches, nothing happens.
     */
    public void setCardEnabled(String tag, boolean enabled){
        for (CardItem2 card : items) {
            if (TextUtils.equals(tag, card.getTag())
                && (card.isSelected() != enabled)){
                card.setSelected(enabled);
                notifyItemChanged(items.indexOf(card));
                return;
            }
        }
    }

    /**
     * The layout's own padding is saved at creation so it can be restored when a holder used for
     * an untitled header is later bound to a titled one.
     */
    public static class TitleViewHolder extends BaseViewHolder {
        public final BaseTextView titleView;
        private final int padLeft, padTop, padRight, padBottom;

        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.other_textview);
            padLeft = itemView.getPaddingLeft();
            padTop = itemView.getPaddingTop();
            padRight = itemView.getPaddingRight();
            padBottom = itemView.getPaddingBottom();
        }

        public void bindTitle(CardItem2 card) {
            String titleId = ResourceUtils2.getString2(card.getItem().getTitleId());

            // With no title, the text is hidden and the padding becomes a 12dp top gap only.
            if(TextUtils.isEmpty(titleId)){
                titleView.setVisibility(View.GONE);
                itemView.setPadding(0,
                    DisplayUtils2.dpToPx(
                        itemView.getContext(), 12.0f), 0, 0);
            } else {
                titleView.setVisibility(View.VISIBLE);
                itemView.setPadding(padLeft, padTop, padRight, padBottom);
                titleView.setText(titleId);
            }
        }
    }

    public static class CardViewHolder extends BaseViewHolder implements CurrentDeviceAccess {
        public final BaseTextView titleView;
        public final ImageView logoView;
        public final View stateView;

        public CardViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_view_title);
            logoView = itemView.findViewById(R.id.ivLogo);
            stateView = itemView.findViewById(R.id.fLUpdate);
        }

        /**
         * The click is reported first, then routed three ways: the service tag goes to the
         * FaFormHelper service with the device MAC, the about tag in smart-life builds passes the
         * path to the shared listener, and every other tag opens the path.
         */
        private void handleClick(CardItem2 layoutType, String activityPath) {
            reportBigData(layoutType.getItem());
            if (TextUtils.equals(layoutType.getTag(), TAG_SERVICE)) {
                ActionCallback actionCallback =
                    FentaViaHelper.getService(ActionCallback.class, "/faform/service/FaFormHelper");
                if (actionCallback != null) {
                    LogUtils.d(ROUTE_TAG, "faform jump");
                    actionCallback.onActionClick(itemView.getContext(), getCurrentDeviceMac());
                } else {
                    LogUtils.d(ROUTE_TAG, "faform jump fail : faFormService not found");
                }
            } else if (TextUtils.equals(layoutType.getTag(), NODE_ABOUT)) {
                if (ProductConfig2.getInstance().isSmartLife()) {
                    if (listener == null) {
                        LogUtils.e(TAG, "mlistener is null !!!");
                    } else {
                        listener.onError(activityPath);
                    }
                } else {
                    openActivityOrRoute(activityPath);
                }
            } else {
                openActivityOrRoute(activityPath);
            }
        }

        /**
         * Nothing happens until the user confirms; confirmation reports an event and starts the
         * main activity of a fixed package in a new task.
         */
        private void onFindDeviceClick(){
            AppJumpUtils.jumpToApp(itemView.getContext(), "firstInFindDevice",
                    new BrowserChoiceCallback() {
                        @Override
                        public void onConfirm() {
                            BiReportUtils.dotting("oper_key", "13301008");
                            Intent intent = new Intent();
                            intent.setPackage("com.huawei.android.findmyphone");
                            intent.setAction(Intent.ACTION_MAIN);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            ActivityUtils.startIntent(itemView.getContext(), intent);
                        }

                        @Override
                        public void cancel() {
                            // 取消不处理
                        }
                    });
        }

        private void openActivityOrRoute(String activityPath) {
            // A path starting with "com" is treated as a package name and launched by its main
            // action; any other path is a DRouter route that receives the current device's
            // identifiers as extras.
            if (activityPath.startsWith("com")) {
                Intent intent = new Intent();
                intent.setPackage(activityPath);
                intent.setAction(Intent.ACTION_MAIN);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                ActivityUtils.startIntent(itemView.getContext(), intent);
            } else {
                DRouter.build(activityPath)
                    .putExtra("mac", getCurrentDeviceMac())
                    .putExtra("productId", getCurrentDeviceProductId())
                    .putExtra("modelId", getCurrentDeviceModelId())
                    .putExtra("subModelId", getCurrentDeviceSubModelId())
                    .start();
            }
        }

        /**
         * The normal click handler is replaced by the find-device jump, and clickability follows
         * the disconnect flag as in bindCard.
         */
        private void bindFindDeviceCard(CardItem2 layoutType) {
            ViewClickUtils.setOnClick(itemView, this::onFindDeviceClick);
            itemView.setEnabled(layoutType.isDisconnectCanClick());
            itemView.setClickable(layoutType.isDisconnectCanClick());
        }

        private void reportBigData(CardItemBean config) {
            LogUtils.d(ROUTE_TAG, "dotting tag:  bigData:", config.getTag(), config.getBigData());
            // Only a non-empty bigData value produces an event; the log line runs for every click.
            if (!TextUtils.isEmpty(config.getBigData())) {
                BiReportUtils.dotting("oper_key", config.getBigData());
            }
        }

        /**
         * The logo is looked up as a mipmap first and then as a drawable when the mipmap id is 0
         * or -1; an empty logo name keeps -1.
         */
        public void bindCard(CardItem2 layoutType) {
            // 设置标题
            String titleText = ResourceUtils2.getString2(layoutType.getItem().getTitleId());
            titleView.setText(titleText);
            // 设置图标
            String logoPckName = layoutType.getItem().getOpenLogoId();
            int resourceId = -1;

            if (!TextUtils.isEmpty(logoPckName)) {
                resourceId = ResourceUtils2.getMipmapId(logoPckName);

                if (resourceId == 0 || resourceId == -1) {
                    resourceId = ResourceUtils2.getDrawableId(logoPckName);
                }
            }
            logoView.setImageResource(resourceId);

            // For this tag, only a stored action of 2 switches to the find-device jump, and the
            // default is 3. That branch updates stateView and then returns early.
            if (layoutType.getTag().equals("earpuds_search")){
                // The preference key is a salted hash of the MAC plus a fixed suffix, salted with
                // the compacted MAC, so the stored action is per device.
                int action = PreferenceStore.getInstance().getInt(
                        KeyUtils.hashPasswordWithSalt(
                                getCurrentDeviceMac() + "find_app_jump_action",
                        ConvertUtils2.compactMac(getCurrentDeviceMac())), 3);
                LogUtils.i(ROUTE_TAG, "find device jump action = %d", action);
                if (action == 2){
                    stateView.setVisibility(layoutType.isSelected() ? View.VISIBLE : View.GONE);
                    bindFindDeviceCard(layoutType);
                    return;
                }
            }

            String activityPath = layoutType.getItem().getActivityPath();
            // The listener is set on every bind because holders are reused for different cards.
            ViewClickUtils.setOnClick(itemView, () -> handleClick(layoutType, activityPath));

            itemView.setEnabled(layoutType.isDisconnectCanClick());
            itemView.setClickable(layoutType.isDisconnectCanClick());
            stateView.setVisibility(layoutType.isSelected() ? View.VISIBLE : View.GONE);
        }
    }

    public static class FeatureViewHolder extends BaseViewHolder {
        public final FrameLayout container;

        public FeatureViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.detail_view);
        }

        /**
         * The container is emptied so a reused holder drops the previous card's view, and the
         * card's view is detached from any earlier parent because a View can have only one parent
         * and addView would otherwise throw.
         */
        public void bindFeature(CardItem2 featureConfig) {
            container.removeAllViews();
            if (featureConfig.getView().getParent() instanceof ViewGroup) {
                ((ViewGroup) featureConfig.getView().getParent()).removeView(featureConfig.getView());
            }
            container.addView(featureConfig.getView());
            container.setVisibility(View.VISIBLE);
        }

        public void clearContainer() {
            if (container != null) {
                container.removeAllViews();
            }
        }
    }
}
