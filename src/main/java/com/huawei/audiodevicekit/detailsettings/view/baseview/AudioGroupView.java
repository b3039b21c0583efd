/*
 * A titled group of settings cards stacked in a vertical container. initData reads a
 * SettingsCardGroupBean: it stores the listener, collects the default-visible cards, sets the
 * title, top padding and bottom text, then calls refreshCards. refreshCards sorts the cards by
 * sort index and rebuilds the container. Card views are created once per tag and cached in
 * cardViewMap, so rebuilds reuse them, and the public setters reach a card by its tag. Card,
 * switch and link clicks become StatusCallback calls carrying the action name found in the card's
 * action list.
 */
package com.huawei.audiodevicekit.detailsettings.view.baseview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.callback2.StatusCallback;
import app.device.feature.DeviceViewController;
import router.FentaViaHelper;
import click.ViewClickUtils;

import com.huawei.audiocardpage.interfaces.IAudioCard;
import com.huawei.audiodevicekit.detailsettings.R;
import com.huawei.audiodevicekit.detailsettings.action.SettingsActionEnum;
import com.huawei.audiodevicekit.detailsettings.action.base.ICardAction;
import com.huawei.audiodevicekit.detailsettings.action.base.ILinkAction;
import com.huawei.audiodevicekit.detailsettings.action.base.ISwitchAction;
import com.huawei.audiodevicekit.detailsettings.bean.SettingsCardGroupBean;
import com.huawei.audiodevicekit.devicemanager.bean.ActionBean;
import com.huawei.audiodevicekit.devicemanager.bean.BaseCardBean;
import com.huawei.audiodevicekit.devicemanager.bean.ConnectStringBean;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ResourceUtils2;

import display.DisplayUtils2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 设置卡片组视图
 */
public class AudioGroupView extends LinearLayout {
    private static final String TAG = AudioGroupView.class.getSimpleName();
    /**
     * Cards currently shown; refreshCards sorts this list in place, and updateCards replaces its
     * contents.
     */
    private List<BaseCardBean> cardList = new ArrayList<>();
    private List<BaseCardBean> allCardList = new ArrayList<>();
    private LinearLayout container;
    private StatusCallback actionListener;
    /**
     * Cache of card views keyed by tag. Entries are never removed, so a card dropped by
     * updateCards gets its old view back if it returns.
     */
    private Map<String, IAudioCard> cardViewMap = new HashMap<>();
    private TextView titleView;
    private TextView moreInfoView;
    private boolean hasCardBackground;
    private String groupTag;
    /**
     * When true, the group stays visible even with no cards.
     */
    private boolean onlyTitle;

    public AudioGroupView(Context context) {
        super(context);
        hasCardBackground = true;
        initView(context);
    }

    public AudioGroupView(Context context, boolean hasCardBackground) {
        super(context);
        this.hasCardBackground = hasCardBackground;
        initView(context);
    }

    /**
     * pos is the card's index in the sorted list. The first card gets 4dp top padding and the last
     * gets 4dp bottom padding: with three cards, pos 0 gets top, pos 2 gets bottom and pos 1 gets
     * neither; a single card gets both.
     */
    private void addCardView(View cardView, BaseCardBean card, int pos) {
        cardView.setPadding(0, pos == 0 ? DisplayUtils2.dpToPx(getContext(), 4.0F) : 0, 0,
                pos == cardList.size() - 1 ? DisplayUtils2.dpToPx(getContext(), 4.0F) : 0);
        cardView.setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // 绑定点击事件
        bindClickListener(cardView, card);

        container.addView(cardView);

        // Every card except the last in cardList shows a divider; the last one's divider is turned
        // off explicitly, because a reused view may have shown one before.
        if (cardList.indexOf(card) != cardList.size() - 1) {
            showDivider(cardView);
        } else if (cardView instanceof AudioCardView) {
            ((AudioCardView) cardView).setDividerVisibility(false);
        }
    }

    private void showDivider(View view) {
        if (view instanceof AudioCardView) {
            ((AudioCardView) view).setDividerVisibility(true);
        }
    }

    /**
     * Cards with empty tags, creation errors or views that do not implement IAudioCard are
     * skipped, but the loop index still advances, so padding positions follow the full list.
     */
    private void addCardViews(List<BaseCardBean> sortedCardList) {
        for (int i = 0; i < sortedCardList.size(); i++) {
            BaseCardBean card = sortedCardList.get(i);
            String cardTag = card.getTag();
            if (TextUtils.isEmpty(cardTag)) {
                continue;
            }

            IAudioCard cardView = cardViewMap.get(card.getTag());
            if (cardView == null) {
                View newView;
                try {
                    newView = createCardView(card);
                } catch (IllegalArgumentException ignore) {
                    LogUtils.e(TAG, "exception:%s", String.valueOf(ignore.getMessage()));
                    continue;
                }
                if (newView != null && newView instanceof IAudioCard) {
                    cardView = (IAudioCard) newView;
                    cardViewMap.put(cardTag, cardView);
                } else {
                    continue;
                }
            } else if (!(cardView instanceof View)) {
                continue;
            }

            addCardView(((View) cardView), card, i);
            LogUtils.i(TAG, "addView:%s", card.getTag());
        }
    }

    /**
     * Builds the group's bottom text from a format resource. Type 1 parses the target as an int;
     * other types pass the target string as the format argument. Formatting uses Locale.ROOT. A
     * NumberFormatException leaves the text empty, so nothing is shown.
     */
    private void showMoreInfo(ConnectStringBean connectStringBean) {
        if (connectStringBean == null) {
            return;
        }
        String res = connectStringBean.getDescriptionTxt();
        String target = connectStringBean.getTarget();
        if (TextUtils.isEmpty(res) || TextUtils.isEmpty(target)) {
            return;
        }
        String formatStr = ResourceUtils2.getString2(res);

        String sourceString = "";
        if (connectStringBean.getType() == 1) {
            try {
                int days = StringUtils.toInt(target);
                sourceString = String.format(Locale.ROOT, formatStr, days);
            } catch (NumberFormatException e) {
                LogUtils.d(TAG, "target is not number !");
            }
        } else {
            sourceString = String.format(Locale.ROOT, formatStr, target);
        }

        if (!TextUtils.isEmpty(sourceString)) {
            moreInfoView.setVisibility(VISIBLE);
            moreInfoView.setText(sourceString);
        }

    }

    /**
     * An empty type throws IllegalArgumentException, and addCardViews catches it. Unknown types
     * return null, and those cards are skipped.
     */
    private View createCardView(BaseCardBean card) {
        View cardView = null;
        String cardType = card.getType();
        if (TextUtils.isEmpty(cardType)) {
            throw new IllegalArgumentException("error config while createNewCardView:" + card);
        }

        switch (cardType) {
            case "audio_normal_card":
            case "audio_switch":
            case "audio_double_info_card":
                cardView = createNormalCardView(card);
                break;
            case "smart_radiobutton":
                cardView = createSmartView(card);
                break;
            case "audio_normal_button":
                cardView = createButtonView(card);
                break;
            default:
                break;
        }
        return cardView;
    }

    /**
     * Returns the name of the first action whose SettingsActionEnum type equals actionType (an
     * interface's simple name); it returns "" for a null list or when nothing matches.
     */
    private String findActionName(BaseCardBean card, String actionType) {
        List<ActionBean> actionList = card.getActionList();
        if (actionList == null) {
            return "";
        }

        for (ActionBean actionBean : actionList) {
            if (TextUtils.equals(SettingsActionEnum.getActionType(actionBean.getActionName()), actionType)) {
                return actionBean.getActionName();
            }
        }

        return "";
    }

    /**
     * Returns null for a null bean, an empty tag or a title that resolves to empty text, so such
     * buttons are skipped.
     */
    private View createButtonView(BaseCardBean card) {
        if (card == null) {
            LogUtils.w(TAG, "null baseCardBean");
            return null;
        }
        AudioButtonView buttonView = new AudioButtonView(getContext());
        String cardTag = card.getTag();
        if (TextUtils.isEmpty(cardTag)) {
            LogUtils.i(TAG, "empty card tag");
            return null;
        }

        buttonView.setTag(cardTag);

        String cardType = card.getType();
        buttonView.setType(TextUtils.isEmpty(cardType) ? "audio_normal_card" : cardType);

        String title = ResourceUtils2.getString2(card.getLeftTxtRes());
        if (TextUtils.isEmpty(title)) {
            LogUtils.i(TAG, "empty title res");
            return null;
        }
        buttonView.setTitle(title);
        return buttonView;
    }

    /**
     * Builder errors are caught and logged here, so the result is null instead of an exception.
     */
    private View createNormalCardView(BaseCardBean card) {
        AudioCardView cardView = null;
        if (card == null) {
            LogUtils.w(TAG, "null baseCardBean");
            return null;
        }
        try {
            cardView = new AudioCardView.CardViewBuilder(getContext(), card).build();
        } catch (IllegalArgumentException ignore) {
            LogUtils.w(TAG, "error create card:%s", ignore.getMessage());
        }

        return cardView;
    }

    /**
     * Every AudioCardView gets the link callback. Switch cards listen only on the switch hot zone;
     * every other view, button cards included, takes its click through ViewClickUtils on the whole
     * view.
     */
    private void bindClickListener(View cardView, BaseCardBean card) {
        if (cardView == null || card == null) {
            return;
        }

        boolean isCardViewObj = (cardView instanceof AudioCardView);

        if (isCardViewObj) {
            ((AudioCardView) cardView).setILinkTxtClickCallback(link -> onLinkClicked(card, link));
        }

        if (TextUtils.equals(card.getType(), "audio_switch") && isCardViewObj) {
            ((AudioCardView) cardView).getSwitchViewHotZone().setOnClickListener(view -> {
                onSwitchClicked(card, cardView, view);
            });
        } else {
            ViewClickUtils.setClickListener(cardView, () -> {
                onCardClicked(card);
            });
        }
    }

    /**
     * The view comes from a DeviceViewController looked up by route path; null is returned if the
     * service or its view is unavailable.
     */
    private View createSmartView(BaseCardBean card) {
        if (card == null) {
            LogUtils.w(TAG, "smartview null baseCardBean");
            return null;
        }
        if (TextUtils.isEmpty(card.getTag())) {
            LogUtils.w(TAG, "smartview empty card tag");
            return null;
        }

        DeviceViewController torbeNixViewModeApi = FentaViaHelper.getService(DeviceViewController.class,
                "/qualitymode/service/TorbeNixViewModeApi");
        if (torbeNixViewModeApi == null) {
            LogUtils.w(TAG, "smartview torbeNixViewModeService is null");
            return null;
        }

        View view = torbeNixViewModeApi.createView(getContext(), false);
        if (view == null) {
            LogUtils.w(TAG, "null smartview by torbeNixViewModeService");
            return null;
        }

        return view;
    }

    /**
     * Both constructors set hasCardBackground before calling this, because it decides which group
     * layout is inflated.
     */
    private void initView(Context context) {
        View rootView;
        if (hasCardBackground) {
            rootView = LayoutInflater.from(context).inflate(R.layout.view_audio_group, this);
        } else {
            rootView = LayoutInflater.from(context).inflate(R.layout.view_audio_group_no_cardbg, this);
        }

        container = rootView.findViewById(R.id.llContainer);
        titleView = rootView.findViewById(R.id.other_textview);
        moreInfoView = rootView.findViewById(R.id.more_info);
    }

    /**
     * Link clicks are reported through onError, carrying only the action name resolved for
     * ILinkAction.
     */
    private void onLinkClicked(BaseCardBean card, String link) {
        String actionName = findActionName(card, ILinkAction.class.getSimpleName());
        if (actionListener != null) {
            actionListener.onError(actionName);
        }
    }

    private void onSwitchClicked(BaseCardBean card, View parentView, View view) {
        if (!TextUtils.equals(card.getType(), "audio_switch")) {
            return;
        }
        // The reported state is the inverse of the current one; the switch itself is not toggled
        // here. setCardChecked is what applies a state.
        boolean checkedState = !(((AudioCardView) parentView).getCheckedState());
        String actionName = findActionName(card, ISwitchAction.class.getSimpleName());
        if (actionListener != null) {
            actionListener.onDone(actionName, card.getTag(), checkedState);
        }
    }

    private void onCardClicked(BaseCardBean card) {
        String actionName = findActionName(card, ICardAction.class.getSimpleName());
        if (actionListener != null) {
            // Card clicks pass the action name, card tag and jump path to onSuccess.
            actionListener.onSuccess(actionName, card.getTag(), card.getJumpActivityPath());
        }
    }

    private static int compareSortIndex(BaseCardBean card1, BaseCardBean card2) {
        // Ascending by sort index: for example, indices 2 and 5 give -3, so the card with index 2
        // comes first.
        return card1.getSortIndex() - card2.getSortIndex();
    }

    private void refreshCards() {
        // With no cards, the group hides unless it is title-only; the container is still cleared
        // below.
        if (cardList.size() == 0 && !onlyTitle) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
        }

        // Cached views are reused, so they must be detached before being added again; adding a
        // view that still has a parent would throw.
        container.removeAllViews();
        // Collections.sort is stable, so cards with equal sort indices keep their list order.
        Collections.sort(cardList, (a, b) -> compareSortIndex(a, b));
        addCardViews(cardList);
        postInvalidate();
    }

    /**
     * 设置card提醒点
     *
     * @param tag 提醒点card的tag ID
     * @param isShow 是否提醒
     */
    public void setCardRemind(String tag, boolean isShow) {
        LogUtils.i(TAG, "setCardRemind:%s", tag);
        // Unknown tags and non-AudioCardView cards are ignored.
        IAudioCard view = cardViewMap.get(tag);
        if (view instanceof AudioCardView) {
            ((AudioCardView) view).setRemindRed(isShow);
        }
    }

    public void setCardChecked(String cardTag, boolean checked) {
        IAudioCard card = cardViewMap.get(cardTag);
        if (card instanceof AudioCardView) {
            AudioCardView cardView = (AudioCardView) card;
            // Checked state is applied only to cards whose type is audio_switch.
            if (TextUtils.equals(cardView.getType(), "audio_switch")) {
                ((AudioCardView) card).setCheckedState(checked);
            }
        }
    }

    /**
     * A null bean or card list hides the group. An empty list hides it too unless the group is
     * title-only, and in that case the listener is not stored. cardList is appended without
     * clearing, so a second call adds the cards again. The group-tag check throws only after cards
     * have been collected.
     */
    public void initData(boolean isInit, SettingsCardGroupBean cardGroupBean, StatusCallback listener) {
        if (cardGroupBean == null || cardGroupBean.getCardList() == null) {
            setVisibility(View.GONE);
            return;
        }

        onlyTitle = cardGroupBean.isOnlyTitle();
        LogUtils.i(TAG, "initData:%s group:%s", String.valueOf(isInit), cardGroupBean.getTag());
        if (cardGroupBean.getCardList().size() == 0 && !onlyTitle) {
            setVisibility(View.GONE);
            return;
        }

        LogUtils.i(TAG, "cardGroupBean:%s", cardGroupBean);

        actionListener = listener;
        allCardList.addAll(cardGroupBean.getCardList());

        for (BaseCardBean card : cardGroupBean.getCardList()) {
            if (card.isDefaultVisible()) {
                cardList.add(card);
            }
        }

        groupTag = cardGroupBean.getTag();
        if (TextUtils.isEmpty(groupTag)) {
            throw new IllegalArgumentException("config error, null group tag:" + cardGroupBean);
        }

        // An empty resolved title hides the title view.
        String titleRes = ResourceUtils2.getStringByName(getContext(), cardGroupBean.getSettingTitleRes());
        if (TextUtils.isEmpty(titleRes)) {
            titleView.setVisibility(View.GONE);
        } else {
            LogUtils.i(TAG, "titleRes:%s", titleRes);
            titleView.setText(titleRes);
            titleView.setVisibility(VISIBLE);
        }

        float marginTop = cardGroupBean.getMarginTop();
        // The configured top margin, in dp, is applied as padding only when it is positive and
        // isInit is false; otherwise the padding is reset to zero.
        if (marginTop > 0 && !isInit) {
            setPadding(0, DisplayUtils2.dpToPx(getContext(), marginTop), 0, 0);
        } else {
            setPadding(0, 0, 0, 0);
        }

        String moreInfoTxtResId = cardGroupBean.getBottomTxtResId();
        if (!TextUtils.isEmpty(moreInfoTxtResId)) {
            String moreInfoTxt = ResourceUtils2.getString2(moreInfoTxtResId);
            if (!TextUtils.isEmpty(moreInfoTxt)) {
                moreInfoView.setVisibility(VISIBLE);
                moreInfoView.setText(moreInfoTxt);
            }
        }

        // If the connect-string bean produces text, it overwrites the bottom text set just above.
        showMoreInfo(cardGroupBean.getConnectStringBean());

        refreshCards();
    }

    public void updateCards(SettingsCardGroupBean cardGroupBean) {
        if (cardGroupBean == null) {
            return;
        }
        List<BaseCardBean> cardListFromBean = cardGroupBean.getCardList();
        if (cardListFromBean == null) {
            cardList.clear();
            refreshCards();
            return;
        }
        // Two-way containsAll ignores order and duplicates; for example, [A, B] and [B, A, A]
        // count as equal, so no rebuild happens.
        if (cardListFromBean.containsAll(cardList) && cardList.containsAll(cardListFromBean)) {
            return;
        }

        cardList.clear();
        // Unlike initData, all cards are taken here, including those that are not default-visible.
        cardList.addAll(cardListFromBean);
        refreshCards();
    }

    /**
     * The tag only gates the call: it must map to a cached AudioCardView. The more-info view
     * belongs to the whole group; gone hides it, and otherwise it is shown with a 12dp bottom
     * margin.
     */
    public void setMoreInfoVisible(String tag, boolean gone) {
        IAudioCard cardView = cardViewMap.get(tag);
        if (!(cardView instanceof AudioCardView)) {
            return;
        }
        moreInfoView.setVisibility(gone ? GONE : VISIBLE);

        if (gone) {
            return;
        }

        ViewGroup.LayoutParams layoutParams = moreInfoView.getLayoutParams();
        // LayoutParams here is LinearLayout.LayoutParams, which carries bottomMargin; params of
        // another class are left untouched.
        if (layoutParams instanceof LayoutParams) {
            LayoutParams params = (LayoutParams) layoutParams;
            params.bottomMargin = DisplayUtils2.dpToPx(getContext(), 12.0F);
            moreInfoView.setLayoutParams(params);
        }
    }

    public void setCardDoubleInfo(String cardTag, String topText, String bottomText) {
        IAudioCard card = cardViewMap.get(cardTag);
        if (card instanceof AudioCardView) {
            ((AudioCardView) card).setDoubleInfoText(topText, bottomText);
        }
    }

    public void setCardInfo(String cardTag, String infoText) {
        IAudioCard card = cardViewMap.get(cardTag);
        if (card instanceof AudioCardView) {
            ((AudioCardView) card).setInfo(infoText);
        }
    }

    public void setCardEnabled(String cardTag, boolean isActive) {
        AudioCardView audioCardView = null;
        IAudioCard card = cardViewMap.get(cardTag);
        if (card instanceof AudioCardView) {
            audioCardView = (AudioCardView) card;
        } else {
            LogUtils.d(TAG, "audioCardView is null, not belonging to AudioCardView");
        }
        if (audioCardView == null) {
            return;
        }
        // A disabled card is drawn at 0.4 alpha and cannot be clicked; enabling restores full
        // alpha.
        audioCardView.setAlpha(isActive ? 1.0f : 0.4f);
        audioCardView.setClickable(isActive);
        audioCardView.setEnabled(isActive);
    }
}
