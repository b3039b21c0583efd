/*
 * Holds one device-page card: its CardItemBean, list position, key, display style, selection flag
 * and an optional view.
 */
package app.devicepage;

import android.view.View;

import com.huawei.audiodevicekit.devicemanager.bean.CardItemBean;

/**
 * 卡片类
 *
 */
public class CardItem2 {
    private CardItemBean item;
    private View view; //使用这个view时一定要考虑view为空情况
    private String key;
    private int position;
    private int style = 1;
    /**
     * Seeded from the bean in the constructor, but setDisconnectCanClick can later make it differ.
     * CardItemGroup counts clickable cards from the bean, not from this field.
     */
    private boolean disconnectClickable = false;
    private boolean selected = false;

    /**
     * Calls item.isDisconnectCanClick, so a null item throws here.
     */
    public CardItem2(CardItemBean item, int position, String key) {
        this.item = item;
        this.position = position;
        this.key = key;
        if (item.isDisconnectCanClick()) {
            disconnectClickable = true;
        }
    }

    public CardItemBean getItem() {
        return item;
    }

    public void setItem(CardItemBean item) {
        this.item = item;
    }

    public String getKey() {
        return key;
    }

    public int getPosition() {
        return position;
    }

    /**
     * The card at position 0 always reports style 2, whatever setStyle stored. Other cards report
     * 1 until setStyle changes it.
     */
    public int getStyleType() {
        if (this.position == 0) {
            return 2; // 位置为 0 的卡片固定使用样式 2
        }
        return this.style;
    }

    public boolean isDisconnectCanClick() {
        return disconnectClickable;
    }

    public void setDisconnectCanClick(boolean canDisconnectClick) {
        this.disconnectClickable = canDisconnectClick;
    }

    public String getTag() {
        return this.item.getTag();
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setStyle(int style) {
        this.style = style;
    }
}
