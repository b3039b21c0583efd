/*
 * Shows a fragment from the device-settings router service inside an HwBottomSheet, and uses the
 * sheet's state to run the activity's lifecycle. On first creation the fragment is attached and
 * the sheet is anchored. Popping the last back-stack entry collapses the sheet, and any collapse
 * clears the back stack and finishes the activity. The dim background's alpha follows the sheet's
 * slide offset. The window is drawn behind the status bar, and open and close animations are
 * turned off.
 */
package com.huawei.smartaudio.ui.view;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.mvp.base.BaseView;

import com.huawei.audiodevicekit.mvp.base.activity.MyBaseAppCompatActivity;
import com.huawei.audiodevicekit.mvp.view.MvpView;
import com.huawei.audiodevicekit.utils.VoiceTipListener;
import com.huawei.smartaudio.R;
import com.huawei.uikit.hwbottomsheet.widget.HwBottomSheet;

import display.NavigationBarUtils;

import fragment.FragmentProvider;

import router.FentaViaHelper;

/**
 * Shows the device settings fragment inside a bottom sheet.
 */
public class BottomSheetActivity extends MyBaseAppCompatActivity implements VoiceTipListener {
    private HwBottomSheet bottomSheet;
    private View backgroundView;
    private FrameLayout contentContainer;

    /**
     * Kept in a field so the same listener instance added in onCreate can be removed in onDestroy.
     */
    private final FragmentManager.OnBackStackChangedListener backStackListener = this::collapseIfNoBackStack;

    private void collapseSheet() {
        bottomSheet.setSheetState(HwBottomSheet.SheetState.COLLAPSED);
    }

    private void collapseIfNoBackStack() {
        // Collapses only when the stack becomes empty. Example: onHide pops the single settings
        // entry, the count drops to 0, the sheet collapses, and onSheetStateChanged then finishes
        // the activity.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            bottomSheet.setSheetState(HwBottomSheet.SheetState.COLLAPSED);
        }
    }

    private void anchorSheet() {
        bottomSheet.setSheetState(HwBottomSheet.SheetState.ANCHORED);
    }

    private void setupSheetListener() {
        bottomSheet.addSheetSlideListener(new HwBottomSheet.SheetSlideListener() {
            @Override
            public void onSheetSlide(View sheetView, float slideOffset) {
                // Clamps the offset into 0..1 before using it as alpha, so 1.4 becomes 1 and -0.2
                // becomes 0.
                float offset = Math.max(0, Math.min(slideOffset, 1));
                backgroundView.setAlpha(offset);
            }

            @Override
            public void onSheetStateChanged(View sheetView, HwBottomSheet.SheetState oldState,
                HwBottomSheet.SheetState currentState) {
                if (currentState == HwBottomSheet.SheetState.COLLAPSED) {
                    // Pops every entry, including the bottom one, before finishing, so no fragment
                    // stays on the stack when the activity closes.
                    getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    finish();
                }
            }
        });
    }

    private void setupWindowStyle() {
        Window window = getWindow();
        // Lets the layout extend under the status bar, which is made transparent on the next line.
        window.getDecorView().setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * createPresenter
     *
     * @return BaseView
     */
    @Override
    public BaseView createPresenter() {
        // No presenter is used here, so null is returned.
        return null;
    }

    /**
     * attachFragment
     *
     * @param targetFragment targetFragment
     */
    @Override
    public void attachFragment(Fragment targetFragment) {
        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        trans.replace(R.id.content_container, targetFragment);
        // Each attach adds one back-stack entry named after the fragment's class, so each onHide
        // removes exactly one attached fragment.
        trans.addToBackStack(targetFragment.getClass().getSimpleName());
        trans.commit();
    }

    /**
     * Finish current Activity.
     */
    @Override
    public void finish() {
        super.finish();
        // Called after super.finish to turn off the exit animation.
        overridePendingTransition(0, 0);
    }

    /**
     * getResId
     *
     * @return int
     */
    @Override
    protected int getResId() {
        return R.layout.activity_bottom_sheet;
    }

    /**
     * getUiImplement
     *
     * @return MvpView
     */
    @Override
    public MvpView getUiImplement() {
        // There is no MVP view contract, so null is returned.
        return null;
    }

    /**
     * initData
     */
    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * initView
     */
    @Override
    protected void initView() {
        bottomSheet = findViewById(R.id.bottom_sheet);
        // The listener reads backgroundView, which is assigned on the next line. It has to be set
        // before the first slide callback arrives.
        setupSheetListener();
        backgroundView = findViewById(R.id.background_view);
        contentContainer = findViewById(R.id.content_container);
        // Bottom padding equal to the navigation bar height keeps the fragment's content clear of
        // the navigation bar.
        contentContainer.setPadding(0, 0, 0, NavigationBarUtils.getNavigationBarHeight(this));
    }

    /**
     * onShow
     */
    @Override
    public void onShow() {
        // Posted with a zero delay, so the collapse runs after the current message. The collapse
        // then ends the activity through the state listener.
        bottomSheet.postDelayed(this::collapseSheet, 0);
    }

    /**
     * bindScrollView
     *
     * @param scrollableView scrollableView
     */
    @Override
    public void bindScrollView(ScrollView scrollableView) {
        bottomSheet.setScrollableView(scrollableView);
    }

    /**
     * onHide
     */
    @Override
    public void onHide() {
        // Pops one entry. If it was the last one, backStackListener collapses the sheet and the
        // activity finishes.
        getSupportFragmentManager().popBackStack();
    }

    /**
     * onBackPressed
     */
    @Override
    public void onBackPressed() {
        // Back only acts while the sheet is expanded or anchored. In any other state it is ignored,
        // because super is not called.
        if (bottomSheet.getSheetState() == HwBottomSheet.SheetState.EXPANDED
            || bottomSheet.getSheetState() == HwBottomSheet.SheetState.ANCHORED) {
            onHide();
        }
    }

    /**
     * onCreate
     *
     * @param savedInstanceState savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindowStyle();
        overridePendingTransition(0, 0);
        // Runs only on a fresh start. On recreation the FragmentManager restores the fragment
        // itself, so attaching it again would stack a duplicate.
        if (savedInstanceState == null) {
            FragmentProvider fragmentProvider = FentaViaHelper.getService(FragmentProvider.class,
                "/devicesettings/service/DeviceSettingsApi");
            if (fragmentProvider != null) {
                attachFragment(fragmentProvider.getFragment());
                // Posted so anchoring happens after onCreate returns, not while the sheet is still
                // being set up.
                bottomSheet.post(this::anchorSheet);
            }
            bottomSheet.setHeightGap(NavigationBarUtils.getNavigationBarHeight(this));
        }
        // Added on every creation and removed in onDestroy, so each instance holds exactly one
        // registration.
        getSupportFragmentManager().addOnBackStackChangedListener(backStackListener);
    }

    /**
     * onDestroy
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        getSupportFragmentManager().removeOnBackStackChangedListener(backStackListener);
    }

    /**
     * onResume
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on each resume so the sheet's gap follows the current navigation bar height.
        bottomSheet.setHeightGap(NavigationBarUtils.getNavigationBarHeight(this));
    }
}
