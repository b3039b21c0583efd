/*
 * Builds a drop-down popup that lists MenuItemBean entries in a vertical RecyclerView and reports
 * taps through IItemClickListener. The constructor inflates the content view and finds the list.
 * It then drops the "club" entry when the whitelist check matches, and only after that creates the
 * adapter over menuBeans, so the adapter starts from the trimmed list. Later calls such as
 * itemSelected and showCynoRia edit menuBeans in place and then call notifyDataSetChanged to
 * redraw. show anchors the popup to a view with fixed dp offsets that change with region and
 * screen layout.
 */
package com.huawei.audiodevicekit.uikit.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.audiodevicekit.uikit.R;
import com.huawei.audiodevicekit.uikit.widget.bean.MenuItemBean;
import com.huawei.audiodevicekit.uikit.widget.recycler.MenuAdapter;
import com.huawei.audiodevicekit.utils.RegionUtils;
import com.huawei.audiodevicekit.utils.WhitelistManager;

import java.util.Iterator;
import java.util.List;

import display.DisplayUtils2;

/**
 * 自定义菜单
 *
 */
public class PopMenu extends PopupWindow {
    /**
     * Distance in dp, converted with DisplayUtils2.dpToPx: show uses 12 dp as its upward and
     * sideways offsets, and setMarginEnd doubles it to a 24 dp end margin.
     */
    private static final float MARGIN_END_OF_BASE_MENU = 12.0f;

    /**
     * Static, so it is shared by every menu. showCynoRia does nothing until this is set to
     * true.
     */
    private static boolean hasCynoRiaAbility = false;

    private Context mContext;

    private List<MenuItemBean> menuBeans;

    private RecyclerView rvMenu;

    private MenuAdapter adapter;

    private IItemClickListener itemClickListener;

    private View root;

    public interface IItemClickListener {
        void onItemClick(String tag);
    }

    public PopMenu(Context context, List<MenuItemBean> menuBeans, IItemClickListener itemClickListener) {
        this.mContext = context;
        this.menuBeans = menuBeans;
        this.itemClickListener = itemClickListener;
        root = LayoutInflater.from(mContext).inflate(R.layout.custom_pop_menu, null, false);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable together with outside-touchable lets a tap outside the popup dismiss it.
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        // Order matters: initView must set rvMenu before setAdapter reaches initData, and
        // setOverSeaBan runs before the adapter exists, so a removed entry never reaches it.
        initView(root);
        setOverSeaBan();
        setAdapter();
    }

    /**
     * add menu item at the head unless an item with the same tag exists
     *
     * @param menuItemBean MenuItemBean
     */
    private void addHeadMenuItem(MenuItemBean menuItemBean) {
        // Duplicates are found by tag, so a second call with the same tag leaves the list
        // unchanged; otherwise the item goes to index 0 and the rest shift down.
        for (MenuItemBean menuBean : menuBeans) {
            if (menuBean.getTag().equals(menuItemBean.getTag())) {
                return;
            }
        }
        menuBeans.add(0, menuItemBean);

    }

    /**
     * add menu item
     * @param menuItemBean MenuItemBean
     */
    private void addMenuItem(MenuItemBean menuItemBean) {
        // Unlike addHeadMenuItem, duplicates here are judged by MenuItemBean equality rather than
        // by tag, and new items go to the end.
        if (!menuBeans.contains(menuItemBean)) {
            menuBeans.add(menuItemBean);
        }
    }

    /**
     * initialize data to show
     */
    private void initData() {
        rvMenu.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        rvMenu.setAdapter(adapter);
    }

    /**
     * initialize view
     * @param root View
     */
    private void initView(View root) {
        rvMenu = root.findViewById(R.id.rv_content);
    }

    /**
     * remove item
     * @param tag String
     */
    private void removeItem(String tag) {
        // Null or empty tags are ignored. Only the first entry with a matching tag is removed,
        // through the Iterator so the list can change during the walk.
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        Iterator<MenuItemBean> iterator = menuBeans.iterator();
        while (iterator.hasNext()) {
            MenuItemBean itemBean = iterator.next();
            if (tag.equals(itemBean.getTag())) {
                iterator.remove();
                break;
            }
        }
    }

    /**
     * remove menu item
     *
     * @param menuItemBean MenuItemBean
     */
    private void removeMenuItem(MenuItemBean menuItemBean) {
        for (MenuItemBean menuBean : menuBeans) {
            if (menuBean.getTag().equals(menuItemBean.getTag())) {
                // The break right after removal is required: for fail-fast lists such as
                // ArrayList, resuming the for-each after menuBeans.remove makes the iterator throw
                // ConcurrentModificationException. Only the first tag match goes.
                menuBeans.remove(menuBean);
                break;
            }
        }
    }

    /**
     * set adapter
     */
    private void setAdapter() {
        // Built once, after menuBeans has been trimmed; initData then attaches it to rvMenu with a
        // vertical LinearLayoutManager.
        adapter = new MenuAdapter(menuBeans, itemClickListener, mContext);
        initData();
    }

    /**
     * setHasCynoRiaAbility
     *
     * @param hasAbility boolean
     */
    public static void setHasCynoRiaAbility(boolean hasAbility) {
        hasCynoRiaAbility = hasAbility;
    }

    private void setMarginEnd() {
        // The margin is applied only when all three checks pass: that model, full-spread state and
        // landscape orientation.
        if (DisplayUtils2.isGreenlandModel() && DisplayUtils2.isGreenlandFullSpread()
            && DisplayUtils2.isLandscape(mContext)) {
            // Posted because the content view was inflated with no parent and gets layout params
            // only after showAsDropDown attaches it; until then getLayoutParams is null, which the
            // instanceof check skips.
            root.post(() -> {
                ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
                if (layoutParams instanceof FrameLayout.LayoutParams) {
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)layoutParams;
                    params.setMargins(0, 0, DisplayUtils2.dpToPx(mContext, MARGIN_END_OF_BASE_MENU * 2), 0);
                }
            });
        }
    }

    private void setOverSeaBan() {
        // Only the entry tagged "club" is affected, and only when WhitelistManager reports "club"
        // as whitelisted.
        if (WhitelistManager.getInstance().isInWhitelist("club")) {
            removeItem("club");
        }
    }

    /**
     * @param tag the tag of the selected item
     */
    public void itemSelected(String tag) {
        if (menuBeans == null || menuBeans.size() == 0) {
            return;
        }
        for (MenuItemBean it : menuBeans) {
            // Every item whose tag equals the argument is checked and all others cleared. For tags
            // a, b, c and argument "b", only b ends up checked. TextUtils.equals treats two nulls
            // as equal, so itemSelected(null) checks only items that have a null tag.
            it.setChecked(TextUtils.equals(it.getTag(), tag));
        }
        adapter.notifyDataSetChanged();
    }

    public void setIgnoreTextSize(boolean b) {
        if (adapter == null) {
            return;
        }
        adapter.setIgnoreTextSize(b);
    }

    /**
     * setMinWidth
     *
     * @param actionBackgroundWidthSize int
     */
    public void setMinWidth(int actionBackgroundWidthSize) {
        if (adapter == null) {
            return;
        }
        adapter.setMinWidth(actionBackgroundWidthSize);
    }

    /**
     * show dropdown
     * @param anchor View
     * @param needMarginEnd boolean
     */
    public void show(View anchor, boolean needMarginEnd) {
        if (anchor == null) {
            return;
        }
        // y lifts the popup 12 dp above the anchor's bottom edge; x stays 0 unless the region
        // check below sets it to -12 dp.
        int pxY = -DisplayUtils2.dpToPx(mContext, MARGIN_END_OF_BASE_MENU);
        int pxX = 0;
        // The two layout tweaks exclude each other: regions needing the offset get the x shift and
        // never the end margin, while the rest keep x at 0 and may get the 24 dp margin.
        if (RegionUtils.needMenuOffset()) {
            pxX = -DisplayUtils2.dpToPx(mContext, MARGIN_END_OF_BASE_MENU);
        } else {
            setMarginEnd();
        }
        showAsDropDown(anchor, pxX, pxY, Gravity.END);
    }

    /**
     * 显示或移除双连接菜单
     * @param display boolean
     */
    public void showCynoRia(boolean display) {
        // While the static flag is false, the call changes nothing and does not refresh the
        // adapter.
        if (!hasCynoRiaAbility) {
            return;
        }
        // A fresh bean is made on each call; it meets an existing entry only through the
        // "dual_connect" tag, which both addHeadMenuItem and removeMenuItem compare.
        MenuItemBean cynoRiaItem = new MenuItemBean();
        cynoRiaItem.setTag("dual_connect");
        cynoRiaItem.setItemNameResId(R.string.help_double_connection);
        // display true puts the entry at the top if it is absent; false removes the first entry
        // carrying that tag.
        if (!hasCynoRiaAbility || !display) {
            removeMenuItem(cynoRiaItem);
        } else {
            addHeadMenuItem(cynoRiaItem);
        }
        adapter.notifyDataSetChanged();
    }
}
