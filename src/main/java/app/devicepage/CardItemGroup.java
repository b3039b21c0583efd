/*
 * Keeps an ordered list of device-page cards and restyles them as cards are added or removed.
 * Index 0 of the list is a null placeholder for the head card, whose adapter position is kept in
 * offset. Every other card sits at index position minus offset. Counts of widget cards, all added
 * cards and disconnect-clickable cards decide whether only the next card gets the default style or
 * all non-widget cards are reset to style 1.
 */
package app.devicepage;

import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 卡片类管理
 */
public class CardItemGroup {
    private static final String TAG = "CardItemGroup";

    private final int defaultStyle;
    /**
     * Adapter position of the head card; list index equals adapter position minus this value.
     */
    private int offset;
    private final boolean alternating;
    // widget 类型匹配计数器
    private int matchedCount;
    // 所有卡片计数器
    private int totalCount;
    // 可点击的卡片计数器
    private int clickableCount;
    private final List<CardItem2> items;
    /**
     * Only the keys are read, by isWidgetCard, to recognise widget cards by tag.
     */
    private Map<String, Integer> widgetVisibility;

    public CardItemGroup(int offset, int defaultStyle) {
        this(offset, defaultStyle, true);
    }

    public CardItemGroup(int offset, int defaultStyle, boolean alternating) {
        this.defaultStyle = defaultStyle;
        this.offset = offset;
        this.alternating = alternating;
        initWidgetVisibility(defaultStyle);
        matchedCount = 0;
        totalCount = 0;
        this.clickableCount = 0;
        items = new LinkedList<>();
        // The placeholder keeps index 0 for the head card, so removing at the head's position
        // finds null and returns early.
        items.add(null);
    }

    // widget 类卡片的标签及样式
    private void initWidgetVisibility(int defaultStyle) {
        widgetVisibility = new HashMap<>();
        widgetVisibility.put("syvaro", defaultStyle);
        widgetVisibility.put("CynoNoWidget", defaultStyle);
        widgetVisibility.put("ZendeDexWidget", defaultStyle);
    }

    // 断开连接时卡片是否可点击
    private boolean isClickable(CardItem2 cardItem) {
        return cardItem.getItem().isDisconnectCanClick();
    }

    // 是否为 widget 类卡片
    private boolean isWidgetCard(CardItem2 cardItem) {
        return widgetVisibility.containsKey(cardItem.getItem().getTag());
    }

    private void updateStyles() {
        // Example: after one widget and one non-widget card, 2 - 1 = 1 is odd, so only the next
        // card is styled. Adding another non-widget card makes 2 even, so all non-widget cards go
        // back to style 1. With alternating false, styleAll always runs.
        if (this.alternating && ((totalCount - matchedCount) % 2 == 1)) {
            styleNext();
        } else {
            styleAll();
        }
    }

    // 非 widget 卡片数量为奇数时，只设置下一位置卡片的样式
    private void styleNext() {
        // Index matchedCount + 1 is the first slot after the head and as many places as there are
        // widget cards.
        CardItem2 cardItem2 = items.get(matchedCount + 1);
        if (cardItem2 == null || isWidgetCard(cardItem2)) {
            return;
        }
        cardItem2.setStyle(this.defaultStyle);
    }

    // 将所有非 widget 卡片重置为样式 1
    private void styleAll() {
        for (CardItem2 cardItem : items) {
            if (cardItem == null || isWidgetCard(cardItem)) {
                continue;
            }
            cardItem.setStyle(1);
        }
    }

    public void addCardItem(CardItem2 card, int position) {
        if (card == null) {
            LogUtils.i(TAG, "cardItem is null");
            return;
        }
        LogUtils.d(TAG, "cardItem", card.getTag(), " position:", String.valueOf(position - offset));
        if (isWidgetCard(card)) {
            card.setStyle(defaultStyle);
            // A widget head card is counted here even though it is not added to the list or to
            // totalCount.
            matchedCount += 1;
        }
        if (isClickable(card)) {
            clickableCount += 1;
        }
        if (card.getPosition() == 0) {
            // The head card only moves offset; it is never inserted, so the null placeholder stays
            // at index 0.
            this.offset = position;
        } else {
            // LinkedList insertion shifts later cards up one index without changing their stored
            // positions.
            this.items.add(position - offset, card);
            totalCount += 1;
            this.updateStyles();
        }
    }

    public int getClickableCount() {
        return clickableCount;
    }

    public int getOffset() {
        return offset;
    }

    public void removeCardItem(int position) {
        // The index uses the current offset, so a setOffset call between add and remove changes
        // which card is removed.
        CardItem2 card = this.items.get(position - offset);
        if (card == null) {
            LogUtils.i(TAG, "want removed cardItem is null");
            return;
        }

        LogUtils.d(TAG, "remove pos", String.valueOf(position - offset));
        if (isWidgetCard(card)) {
            matchedCount -= 1;
        }
        if (isClickable(card)) {
            clickableCount -= 1;
        }
        this.items.remove(position - offset);
        totalCount -= 1;
        this.updateStyles();
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
