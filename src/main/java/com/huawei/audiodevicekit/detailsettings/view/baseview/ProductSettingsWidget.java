/*
 * Shows a device's settings cards as a vertical stack of group views, one per card group whose
 * position matches this widget's position attribute. setAudioSettingParam must run first: it
 * stores the listener and fills the shown list, the full list and the per-tag config map, which
 * addCard and removeCard then use to add or drop single cards. Each change calls refreshView,
 * which sorts the shown groups, skips hidden title-only groups and re-adds group views cached by
 * tag. The per-card setters reach cards by calling into every cached group view, and view
 * callbacks are relayed to the stored listener.
 */
package com.huawei.audiodevicekit.detailsettings.view.baseview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.detailsettings.R;
import com.huawei.audiodevicekit.detailsettings.bean.SettingsCardGroupBean;
import com.huawei.audiodevicekit.devicemanager.bean.BaseCardBean;
import com.huawei.audiodevicekit.devicemanager.bean.CardGroupBean;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.callback2.StatusCallback;

import display.DisplayUtils2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 耳机详情按组展示的视图
 *
 */
public class ProductSettingsWidget extends LinearLayout {
    private static final String TAG = ProductSettingsWidget.class.getSimpleName();
    private List<SettingsCardGroupBean> groupList = new ArrayList<>(); // 展示在界面上的卡片二维列表
    /**
     * Lookup source for addCard: a card can be shown again only if some group here lists its tag.
     */
    private List<SettingsCardGroupBean> allGroupList = new ArrayList<>(); // 初始化得到的，保存所有
    private Map<String, CardGroupBean> groupConfigMap = new HashMap<>(); // 每个群组的配置，按群组tag
    /**
     * Group views keyed by group tag; entries are made on first display and never removed in this
     * class, so a group that leaves groupList keeps its view for reuse and that view still gets
     * the per-card setter calls.
     */
    private Map<String, AudioGroupView> groupViewMap = new HashMap<>();
    /**
     * Set by setAudioSettingParam; while it is null, callbacks from the group views are dropped.
     */
    private StatusCallback listener;
    // 本视图所在界面的位置，只展示位置相同的卡片群组
    private int position = 0;

    /**
     * 构造方法
     *
     * @param context Context对象
     */
    public ProductSettingsWidget(Context context) {
        // This constructor reads no attributes, so position stays 0.
        super(context);
        initView();
    }

    /**
     * A non-title group is always shown. A title-only group is shown only when one of its link
     * tags equals the tag of a group now in groupList, and is hidden when it has no link tags.
     * Example: a title linked to ["anc"] is hidden once removeCard has dropped the group tagged
     * anc.
     */
    private boolean hasVisibleLinkedTitle(SettingsCardGroupBean groupBean) {
        if (!groupBean.isOnlyTitle()) {
            return true; // 非主卡，可见
        } else {
            List<String> titles = groupBean.getTitleLinkTag();
            if (titles == null || titles.size() == 0) {
                return false;
            } else {
                for (String t: titles) {
                    // 如果标题的tag链表中有对应到非主卡的，则可见
                    for (SettingsCardGroupBean gl : groupList) {
                        if (TextUtils.equals(t, gl.getTag())) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }

    }

    /**
     * Looks the tag up in this group's card list; true tells addCard to stop, because the card is
     * already shown.
     */
    private boolean isCardExist(String tag, SettingsCardGroupBean groupBean) {
        BaseCardBean cardBean = BaseCardBean.getCardByTag(tag, groupBean.getCardList());
        if (cardBean != null) {
            LogUtils.w(TAG, "card exist, no need to add: %s", tag);
            return true;
        }

        return false;
    }

    /**
     * Each tag gets one view that is reused across refreshes. A new view is built with the group's
     * card background flag and wired through bindGroupListener; a cached view instead has its top
     * padding reset and its cards replaced from the current bean.
     */
    private AudioGroupView getOrCreateGroupView(boolean topOnlyTitle, SettingsCardGroupBean groupBean, String tag) {
        AudioGroupView groupView = groupViewMap.get(tag);
        if (groupView == null) {
            groupView = new AudioGroupView(getContext(), groupBean.isHasCardBg());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            groupView.setLayoutParams(lp);
            groupViewMap.put(tag, groupView);

            bindGroupListener(topOnlyTitle, groupBean, groupView);
        } else {
            float marginTop = groupBean.getMarginTop();
            // Example: marginTop 8 under a normal group gives 8 dp of top padding, converted to
            // pixels; under a title-only group, or with marginTop 0, the padding is set to zero so
            // an earlier value does not linger.
            if (marginTop > 0f && !topOnlyTitle) { // 已存在的，并且上面不是主卡时，设置顶部间距
                groupView.setPadding(0, DisplayUtils2.dpToPx(getContext(), marginTop), 0, 0);
            } else {
                groupView.setPadding(0, 0, 0, 0);
            }
            groupView.updateCards(groupBean);
        }

        return groupView;
    }

    /**
     * The callback reads the listener field on each event rather than capturing it, so a listener
     * passed to a later setAudioSettingParam call also serves views created earlier.
     */
    private void bindGroupListener(boolean topOnlyTitle, SettingsCardGroupBean groupBean, AudioGroupView groupView) {
        // 绑定点击事件
        groupView.initData(topOnlyTitle, groupBean, new StatusCallback() {
            @Override
            public void onError(String error) {
                if (listener != null) {
                    listener.onError(error);
                }
            }

            @Override
            public void onSuccess(String title, String category, String value) {
                if (listener != null) {
                    listener.onSuccess(title, category, value);
                }
            }

            @Override
            public void onDone(String title, String category, boolean isZero) {
                if (listener != null) {
                    listener.onDone(title, category, isZero);
                }
            }
        });
    }

    /**
     * 构造方法
     *
     * @param context Context对象
     * @param attrs 相关属性
     */
    public ProductSettingsWidget(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The TypedArray is recycled only after readAttributes has read it; position falls back to
        // 0 when the attribute is absent.
        final TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.ProductSettingsWidget);
        readAttributes(ta);
        ta.recycle();
        initView();
    }

    private void readAttributes(TypedArray ta) {
        position = ta.getInt(R.styleable.ProductSettingsWidget_position, 0);
    }

    private void initView() {
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Returns true on every path, so addCard treats each call as a successful add and ends its
     * search.
     */
    private boolean addCardToGroup(BaseCardBean childCard, SettingsCardGroupBean groupBean) {
        boolean ret = true;
        List<BaseCardBean> cardList = groupBean.getCardList();
        if (cardList == null) {
            cardList = new ArrayList<>();
        }
        cardList.add(childCard);
        return ret;
    }

    /**
     * Both comparators order ascending by sort group index: a at 3 and b at 5 give -2, so a comes
     * first.
     */
    private static int compareBySortIndex(SettingsCardGroupBean a, SettingsCardGroupBean b) {
        return a.getSortGroupIndex() - b.getSortGroupIndex();
    }

    private static int compareBySortGroupIndex(SettingsCardGroupBean a, SettingsCardGroupBean b) {
        return a.getSortGroupIndex() - b.getSortGroupIndex();
    }

    /**
     * 更新视图
     */
    private void refreshView() {
        // Every child is detached first because the cached views are re-added in the new order;
        // without this they would be added twice or keep an old order.
        removeAllViews();

        boolean topOnlyTitle = false; // 上面的卡片是不是主卡(只有title)

        LogUtils.i(TAG, "refreshView:%s", groupList.size());
        // Sorting here matters because addCard appends new groups at the end of groupList.
        Collections.sort(groupList, (a, b)->compareBySortGroupIndex(a, b));
        for (SettingsCardGroupBean groupBean : groupList) {
            final String groupTag = groupBean.getTag();
            if (TextUtils.isEmpty(groupTag)) {
                LogUtils.w(TAG, "empty grouptag:%s", groupBean);
                continue;
            }

            // Skipped groups leave topOnlyTitle unchanged, so it always describes the last group
            // that was actually added.
            if (!hasVisibleLinkedTitle(groupBean)) {
                LogUtils.i(TAG, "not visible title");
                continue;
            }

            AudioGroupView groupView = getOrCreateGroupView(topOnlyTitle, groupBean, groupTag);
            addView(groupView);
            topOnlyTitle = groupBean.isOnlyTitle();
        }
        // postInvalidate requests a redraw and may be called from any thread.
        postInvalidate();
    }

    /**
     * 增加一张卡
     *
     * @param childCardId 展示的卡片id
     */
    public void addCard(String childCardId) {
        if (TextUtils.isEmpty(childCardId)) {
            LogUtils.w(TAG, "null tag");
            return;
        }

        // 找到子卡片对应的群组
        BaseCardBean card = null;
        SettingsCardGroupBean groupBean = null;
        // Only the first group in allGroupList whose card list holds the tag is used; null entries
        // are skipped.
        for (SettingsCardGroupBean gb : allGroupList) {
            if (gb == null) {
                continue;
            }
            card = BaseCardBean.getCardByTag(childCardId, gb.getCardList());
            if (card != null) {
                groupBean = gb;
                break;
            }
        }

        // A tag absent from every group at this position is ignored.
        if (groupBean == null) {
            LogUtils.w(TAG, "this card not support");
            return;
        }

        LogUtils.d(TAG, "start add card: " + childCardId);
        // 将子卡片加到展示列表中对应的群组
        boolean isAdded = false;
        for (SettingsCardGroupBean gb : groupList) {
            if (gb == null) {
                continue;
            }
            // If a shown group already holds the card, the method returns without refreshing.
            if (isCardExist(childCardId, gb)) {
                return;
            }
            if (TextUtils.equals(groupBean.getTag(), gb.getTag())) {
                LogUtils.d(TAG, "add card to cardlist of groupbean");
                if (addCardToGroup(card, gb)) {
                    isAdded = true;
                    break; // 正常添加成功了，不用再添加群组
                }
            }
        }

        // 此群组不在展示列表中，添加到展示列表
        if (!isAdded && !groupList.contains(groupBean)) {
            // The group comes back as a new bean holding only this card, so the allGroupList
            // instance keeps every card of the group.
            LogUtils.d(TAG, "add groupbean to groupList: " + childCardId);
            // groupConfigMap is keyed by the same tags as allGroupList, so this finds the group's
            // config. The new bean is then cleared and given just the found card, and refreshView
            // sorts it into place.
            SettingsCardGroupBean shownGroup = new SettingsCardGroupBean(groupConfigMap.get(groupBean.getTag()));
            shownGroup.getCardList().clear();
            shownGroup.getCardList().add(card);
            groupList.add(shownGroup);
        }
        refreshView();
    }

    /**
     * 设置视图参数
     *
     * @param audioSettingParam 数组列表实例
     * @param listener 点击事件
     */
    public void setAudioSettingParam(List<CardGroupBean> audioSettingParam, StatusCallback listener) {
        // This method clears both lists before filling them, so calling it again replaces the
        // matching groups.
        if (audioSettingParam == null || audioSettingParam.size() == 0) {
            // A null or empty list only hides the widget; the earlier lists, views and listener
            // stay as they were.
            LogUtils.w(TAG, "error empty audioSettingParam:%s", audioSettingParam);
            this.setVisibility(GONE);
            return;
        }

        this.listener = listener;
        // groupViewMap is not cleared, so a tag seen before keeps its view, which
        // getOrCreateGroupView refreshes through updateCards.
        groupList.clear();
        allGroupList.clear();
        groupConfigMap.clear();
        // 只添加属于本界面的卡片，位置
        for (CardGroupBean gb : audioSettingParam) {
            // Example: with position 1, a config at position 0 is skipped and appears in none of
            // the three collections.
            if (position == gb.getPosition()) {
                SettingsCardGroupBean newbean = new SettingsCardGroupBean(gb);
                groupList.add(newbean); // 展示列表
                // Each accepted config yields two separate beans, one for the shown list and one
                // for lookups.
                allGroupList.add(new SettingsCardGroupBean(gb)); // 所有卡片
                // A repeated tag overwrites the earlier config in this map, while both sets of
                // beans stay in the lists.
                groupConfigMap.put(gb.getTag(), gb);
            }
        }

        if (allGroupList.size() == 0) {
            this.setVisibility(GONE);
        } else {
            Collections.sort(groupList, (a, b)->compareBySortIndex(a, b));
            refreshView(); // 最终刷新视图
        }
    }

    /**
     * 删除一张卡
     *
     * @param childCardId 展示的卡片id
     */
    public void removeCard(String childCardId) {
        if (TextUtils.isEmpty(childCardId)) {
            LogUtils.w(TAG, "null tag");
            return;
        }

        // An explicit iterator lets null entries and emptied groups be removed during the loop.
        for (Iterator<SettingsCardGroupBean> it = groupList.iterator(); it.hasNext();) {
            SettingsCardGroupBean groupBean = it.next();
            if (groupBean == null) {
                it.remove();
                continue;
            }

            List<BaseCardBean> cardList = groupBean.getCardList();
            // Only the first group holding the tag is changed; when no group holds it, nothing is
            // refreshed.
            BaseCardBean card = BaseCardBean.getCardByTag(childCardId, groupBean.getCardList());

            if (card != null && cardList != null) {
                LogUtils.d(TAG, "remove card: " + childCardId);
                cardList.remove(card);
                // A group left without cards is dropped from groupList, which can also hide a
                // title-only group linked to it on the next refreshView.
                if (cardList.size() == 0) {
                    it.remove();
                }
                refreshView();
                break;
            }
        }
    }

    /**
     * 设置一张卡片的开关状态
     *
     * @param cardId 卡片标签
     * @param state true-使能，false-不使能
     */
    public void setCardSwitch(String cardId, boolean state) {
        // The tag goes to every cached group view rather than being looked up here, so each view's
        // own method decides whether the card is its own.
        for (AudioGroupView groupView : groupViewMap.values()) {
            groupView.setCardChecked(cardId, state);
        }
    }

    /**
     * 设置一张卡片的描述
     *
     * @param cardId 卡片标签
     * @param desc 描述内容
     * @param detailVersion Detail版本内容
     */
    public void setCardValue(String cardId, String desc, String detailVersion) {
        // Same broadcast as the other setters: each cached view gets the description and detail
        // version for this tag.
        for (AudioGroupView groupView : groupViewMap.values()) {
            groupView.setCardDoubleInfo(cardId, desc, detailVersion);
        }
    }

    /**
     * 设置选项卡片选项内容
     *
     * @param cardId 卡片tag
     * @param curState 当前选项的状态
     */
    public void setCardOption(String cardId, String curState) {
        for (AudioGroupView groupView : groupViewMap.values()) {
            groupView.setCardInfo(cardId, curState);
        }
    }

    /**
     * 设置卡片是否使能
     *
     * @param cardId 卡片tag
     * @param enabled 是否需要使能
     */
    public void setCardEnabledState(String cardId, boolean enabled) {
        for (AudioGroupView groupView : groupViewMap.values()) {
            groupView.setCardEnabled(cardId, enabled);
        }
    }

    /**
     * 设置卡片是否可见
     *
     * @param cardId 卡片tag
     * @param isVisible 是否可见
     */
    public void setCardVisibility(String cardId, boolean isVisible) {
        for (AudioGroupView groupView : groupViewMap.values()) {
            groupView.setMoreInfoVisible(cardId, isVisible);
        }
    }

    /**
     * 设置卡片CheckBox是否对勾
     *
     * @param cardId 卡片tag
     * @param checked 是否选中
     */
    public void setCardChecked(String cardId, boolean checked) {
        // Uses the same per-view method as setCardSwitch.
        for (AudioGroupView groupView : groupViewMap.values()) {
            groupView.setCardChecked(cardId, checked);
        }
    }
}
