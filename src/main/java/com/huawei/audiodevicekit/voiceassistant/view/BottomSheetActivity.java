/*
 * Hosts a slide-up sheet whose content is a fragment back stack, starting with
 * SelectAgentFragment, and keeps a dimming mask's alpha in step with how far the sheet is open.
 * The fragment reports the height its list needs as an anchor point, which is applied on the UI
 * thread to open the sheet partway. Closing runs as a chain: popping the last fragment empties the
 * back stack, the back-stack listener collapses the sheet, and the COLLAPSED state change finishes
 * the activity. A lost device connection finishes the activity after one second unless it
 * reconnects first.
 */
package com.huawei.audiodevicekit.voiceassistant.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.didi.drouter.annotation.Router;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.mvp.base.activity.MyBaseAppCompatActivity;
import com.huawei.audiodevicekit.mvp.view.MvpView;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.BottomSheetView;
import com.huawei.audiodevicekit.voiceassistant.R;
import com.huawei.uikit.hwbottomsheet.widget.HwBottomSheet;

import mvp.presenter.MvpPresenter;

import display.NavigationBarUtils;

@Router(path = "/voiceassistant/activity/BottomSheetActivity")
public class BottomSheetActivity extends MyBaseAppCompatActivity implements BottomSheetView {
    private static final String TAG = "BottomSheetActivity";

    /**
     * Joins the class name with this instance's hash code, so the key given to
     * registerStatesListener differs between instances of the activity.
     */
    private final String tag = "BottomSheetActivity" + hashCode();

    private String mac;
    private HwBottomSheet bottomSheet;
    private View maskView;
    private FrameLayout fragmentContainer;
    private int currentAgent;
    private boolean isSupportDoubao = false;

    private void setupSheetListener() {
        bottomSheet.addSheetSlideListener(new HwBottomSheet.SheetSlideListener() {
            @Override
            public void onSheetSlide(View bottomSheet, float slideOffset) {
                // Clamps the offset to 0..1 before using it as alpha, so an overshoot of 1.2 gives
                // a fully opaque mask and -0.1 a clear one.
                slideOffset = Math.max(0, Math.min(slideOffset, 1));
                maskView.setAlpha(slideOffset);
            }

            @Override
            public void onSheetStateChanged(View bottomSheet, HwBottomSheet.SheetState oldState, HwBottomSheet.SheetState newState) {
                LogUtils.d(TAG, "newState" + newState);
                // Reaching COLLAPSED clears every back-stack entry, including the first, and then
                // finishes, so both a drag down and collapseSheet end the activity.
                if (newState == HwBottomSheet.SheetState.COLLAPSED) {
                    getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    finish();
                }
            }
        });
    }

    private void hideStatusBar() {
        Window window = getWindow();
        // Lets the window content draw behind the status bar, which is then made see-through.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    private void collapseSheet() {
        bottomSheet.setSheetState(HwBottomSheet.SheetState.COLLAPSED);
    }

    private void onMaskClicked(View view) {
        // A tap on the mask only finishes the activity when the sheet is neither EXPANDED nor
        // ANCHORED; while the sheet is open, such taps are ignored.
        if (bottomSheet.getSheetState() != HwBottomSheet.SheetState.EXPANDED && bottomSheet.getSheetState() != HwBottomSheet.SheetState.ANCHORED) {
            LogUtils.w(TAG, "BottomSheet SheetStat:%s", bottomSheet.getSheetState());
            finish();
        }
    }

    private void onBackStackEmpty() {
        // Runs on every back-stack change but acts only once the stack is empty, for example after
        // popFragment removes SelectAgentFragment. It collapses the sheet, and the COLLAPSED
        // handler then finishes the activity.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            bottomSheet.setSheetState(HwBottomSheet.SheetState.COLLAPSED);
        }
    }

    private void anchorSheet(float anchorPoint) {
        bottomSheet.setAnchorPoint(anchorPoint);
        // The mask alpha is set to the anchor point itself, the same mapping onSheetSlide uses, so
        // an anchor of 0.37 gives a mask at 37% opacity.
        maskView.setAlpha(anchorPoint);
        bottomSheet.setSheetState(HwBottomSheet.SheetState.ANCHORED);
    }

    private void anchorSheetLater(float anchorPoint) {
        // Posting to the sheet view defers the anchor change until the sheet's queued work has
        // run.
        bottomSheet.post(() -> anchorSheet(anchorPoint));
    }
    private void anchorSheetOnUiThread(float anchorPoint) {
        // Given to SelectAgentFragment as its AnchorPointListener; runOnUiThread lets it be called
        // from any thread before the change is posted to the sheet.
        runOnUiThread(() -> anchorSheetLater(anchorPoint));
    }

    @Override
    public void popFragment() {
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void addFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, fragment);
        // Every fragment, including the first, goes on the back stack, so popping the last one
        // empties the stack and triggers onBackStackEmpty.
        transaction.addToBackStack(fragment.getClass().getSimpleName());
        transaction.commit();
    }

    @Override
    public void setScrollableView(ScrollView scrollView) {
        bottomSheet.setScrollableView(scrollView);
    }

    @Override
    public MvpPresenter createPresenter() {
        return null;
    }

    @Override
    public void finish() {
        super.finish();
        // Zero transition resources disable the exit animation, matching the enter call in
        // onCreate.
        overridePendingTransition(0, 0);
    }

    @Override
    protected int getResId() {
        return R.layout.activity_bottom_sheet;
    }

    @Override
    public MvpView getUiImplement() {
        return null;
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        mac = intent.getStringExtra("mac");
        isSupportDoubao = intent.getBooleanExtra("key_is_support_doubao", false);
        currentAgent = intent.getIntExtra("key_current_agent", -1);
        LogUtils.d(TAG, "mMac" + BluetoothUtils.convertMac(mac));
        // With an invalid MAC the activity stays open but skips registerStatesListener.
        if (!BluetoothUtils.checkMac(mac)) {
            LogUtils.w(TAG, "mac is invalid");
            return;
        }

        registerStatesListener(mac, tag);
    }

    @Override
    protected void initView() {
        bottomSheet = findViewById(R.id.sliding_layout);
        setupSheetListener();
        maskView = findViewById(R.id.mask_view);
        fragmentContainer = findViewById(R.id.fragment_container);
        // Bottom padding equal to the navigation bar height keeps the fragment content above that
        // bar.
        fragmentContainer.setPadding(0, 0, 0, NavigationBarUtils.getNavigationBarHeight(this));
        maskView.setOnClickListener(this::onMaskClicked);
    }

    @Override
    public void collapseSheetDelayed() {
        // A zero delay still defers the collapse to a later turn of the main loop, after the
        // caller has returned.
        bottomSheet.postDelayed(this::collapseSheet, 0);
    }

    @Override
    public void onBackPressed() {
        HwBottomSheet.SheetState value = bottomSheet.getSheetState();
        // In EXPANDED or ANCHORED state, back pops only the top fragment, and the sheet closes
        // through onBackStackEmpty once the stack is empty. Any other state finishes at once.
        if (value == HwBottomSheet.SheetState.EXPANDED) {
            popFragment();
        } else if (value == HwBottomSheet.SheetState.ANCHORED) {
            popFragment();
        } else {
            LogUtils.w(TAG, "BottomSheet SheetStat:%s", bottomSheet.getSheetState());
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogUtils.i(TAG, "create voice assistant BottomSheet");
        super.onCreate(savedInstanceState);
        hideStatusBar();
        overridePendingTransition(0, 0);
        // On a restore, the fragment manager brings back its own fragments, so the first fragment
        // is added only on a fresh start. This block uses bottomSheet, so initView must already
        // have set it.
        if (savedInstanceState == null) {
            SelectAgentFragment selectAgentFragment = SelectAgentFragment.newInstance(mac, isSupportDoubao, currentAgent);
            selectAgentFragment.setAnchorListener(this::anchorSheetOnUiThread);
            addFragment(selectAgentFragment);
            bottomSheet.setHeightGap(NavigationBarUtils.getNavigationBarHeight(this));
        }
        // Registered on every creation, restores included, and removed in onDestroy using the same
        // stored listener instance.
        getSupportFragmentManager().addOnBackStackChangedListener(backStackListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getSupportFragmentManager().removeOnBackStackChangedListener(backStackListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on each resume so the gap follows the current navigation bar height.
        bottomSheet.setHeightGap(NavigationBarUtils.getNavigationBarHeight(this));
    }

    /**
     * Kept in fields so removeCallbacks and removeOnBackStackChangedListener receive the same
     * objects that were posted or added; a fresh method reference would be a different object and
     * would not be removed.
     */
    private final Runnable finishRunnable = this::finish;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final FragmentManager.OnBackStackChangedListener backStackListener = this::onBackStackEmpty;

    @Override
    protected void onSppConnectStateChanged(boolean result) {
        LogUtils.d(TAG, "onConnectStateChanged");
        // Any pending finish is cancelled first. A disconnect followed by a reconnect within 1000
        // ms keeps the activity open, while a disconnect that lasts finishes it.
        handler.removeCallbacks(finishRunnable);
        if (!result) {
            handler.postDelayed(finishRunnable, 1000);
        }
    }
}
