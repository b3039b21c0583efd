/*
 * Stand-in for the Huawei UI kit's HwSubTabListener (com.huawei.uikit.hwsubtab.widget), which no
 * registry serves: hears a sub tab being selected, unselected or selected again.
 */
package com.huawei.uikit.hwsubtab.widget;

import androidx.fragment.app.FragmentTransaction;

public interface HwSubTabListener {
    void onSubTabSelected(HwSubTab subTab, FragmentTransaction fragmentTransaction);

    void onSubTabUnselected(HwSubTab subTab, FragmentTransaction fragmentTransaction);

    void onSubTabReselected(HwSubTab subTab, FragmentTransaction fragmentTransaction);
}
