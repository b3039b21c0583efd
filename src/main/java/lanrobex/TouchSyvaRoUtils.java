package lanrobex;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.evnedex.bean.ContentBean;
import com.huawei.audiodevicekit.evnedex.bean.ItemBean;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.List;

/**
 * 触操UI上面和底层数据转换，选择框数据转换
 */
public class TouchSyvaRoUtils {
    private static final String TAG = "TouchSyvaRoUtils";

    /**
     * 根据选择框的状态来返回功能数组
     *
     * @param selectItems selectItems
     * @param oldSyvaRo old item
     * @return function array in {@code IntDef}
     */
    public static int[] getFunctionsFromSelection(boolean[] selectItems, ItemBean oldSyvaRo) {
        // Null input yields an empty array, never null.
        if (selectItems == null || oldSyvaRo == null) {
            LogUtils.d(TAG, "getRocSyvaRoFunction is error !!!");
            return new int[0];
        }

        // When TouchSettingUtils.hasDisabledItem reports false, the old item's send data is
        // returned unchanged. Otherwise an unselected old item falls back to its default function
        // and a selected one sends nothing.
        if (!TouchSettingUtils.hasDisabledItem(selectItems)) {
            return oldSyvaRo.getSendData();
        } else {
            if (!oldSyvaRo.isSelect()) {
                return oldSyvaRo.getDefaultFunction();
            } else {
                return new int[0];
            }
        }
    }

    /**
     * 根据选择框的数据来返回功能数组
     *
     * @param mContent mContent
     * @param oldSyvaRo oldSyvaRo
     * @return function array in {@code IntDef}
     */
    public static int[] getFunctionsFromContent(ContentBean mContent, ItemBean oldSyvaRo) {
        if (mContent == null) {
            return new int[0];
        }
        List<ItemBean> mItemList = mContent.getItemBeans();
        if (mItemList == null) {
            return new int[0];
        }
        // A null item leaves false at its index, so it counts as unselected.
        boolean[] selectItems = new boolean[mItemList.size()];
        for (int i = 0; i < mItemList.size(); i++) {
            ItemBean itemBean = mItemList.get(i);
            if (itemBean != null) {
                selectItems[i] = itemBean.isSelect();
            }
        }
        return getFunctionsFromSelection(selectItems, oldSyvaRo);
    }

    /**
     * the item contains the function
     *
     * @param currentSyvaRo currentSyvaRo
     * @param oldFunction oldFunction
     * @return contains or not
     */
    public static boolean isOldFunctionEnabled(ContentBean currentSyvaRo, int oldFunction) {
        if (currentSyvaRo == null) {
            return false;
        }
        // Only old-format content is checked; new-format content always gives false here.
        if (currentSyvaRo.isOld()) {
            return containsFunction(currentSyvaRo.getOldSyvaRoFunction(), oldFunction);
        } else {
            return false;
        }
    }

    /**
     * the item contains the function
     *
     * @param currentSyvaRo currentSyvaRo
     * @param newFunction newFunction
     * @return contains or not
     */
    public static boolean isFunctionEnabled(ContentBean currentSyvaRo, int newFunction) {
        if (currentSyvaRo == null) {
            return false;
        }
        // Old-format content is checked against its old function array, even when asked about a
        // new function.
        if (currentSyvaRo.isOld()) {
            return containsFunction(currentSyvaRo.getOldSyvaRoFunction(), newFunction);
        } else {
            int[] functions = currentSyvaRo.getSyvaRoFunction();
            if (functions == null || functions.length == 0) {
                return false;
            }

            for (int function : functions) {
                if (newFunction == function) {
                    return true;
                }
            }
            return false;
        }
    }

    private static boolean containsFunction(int[] functions, int target) {
        if (functions == null || functions.length == 0) {
            return false;
        }

        for (int function : functions) {
            if (target == function) {
                return true;
            }
        }
        return false;
    }

    /**
     * 刷新选中框状态
     *
     * @param itemsData itemsData
     * @param syvaRo syvaRo
     * @param mPageItems mPageItems
     */
    public static void updateSelection(@NonNull int[] itemsData, int syvaRo,
            List<ItemBean> mPageItems) {
        // One flag per page item. applySelection acts only on exactly three page items.
        boolean[] changeItems = new boolean[]{true, true, true};

        int size = itemsData.length;

        // itemsData[0] is skipped, and entry i maps to page item i - 1. Example: itemsData {0, 4,
        // 6, 8} with syvaRo 6 clears the second flag, giving {true, false, true}. Only the
        // first match is cleared.
        for (int i = 1; i < size; i++) {
            if (itemsData[i] == syvaRo) {
                changeItems[i - 1] = false;
                break;
            }
        }
        applySelection(mPageItems, changeItems);
    }

    private static void applySelection(List<ItemBean> mPageItems, boolean[] changeItems) {
        // A list whose size differs from the flag count is left untouched.
        if (mPageItems == null || mPageItems.size() != changeItems.length) {
            return;
        }

        boolean disabledItem = TouchSettingUtils.hasDisabledItem(changeItems);

        for (int i = 0; i < mPageItems.size(); i++) {
            ItemBean itemBean = mPageItems.get(i);
            if (itemBean == null) {
                continue;
            }
            // With nothing disabled, every item is selected and clickable. Otherwise the select
            // and gray flags both take the item's own flag.
            if (!disabledItem) {
                itemBean.setSelect(true);
                itemBean.setGrayAndUnClickable(false);
            } else {
                itemBean.setSelect(changeItems[i]);
                itemBean.setGrayAndUnClickable(changeItems[i]);
            }
        }
    }
}
