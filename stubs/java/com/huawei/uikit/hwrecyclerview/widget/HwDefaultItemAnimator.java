/*
 * Stand-in for the Huawei UI kit's HwDefaultItemAnimator (com.huawei.uikit.hwrecyclerview.widget),
 * which no registry serves: the androidx DefaultItemAnimator.
 */
package com.huawei.uikit.hwrecyclerview.widget;

import androidx.recyclerview.widget.DefaultItemAnimator;

public class HwDefaultItemAnimator extends DefaultItemAnimator {
    public HwDefaultItemAnimator() {
        super();
    }
}
