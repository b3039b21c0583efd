/*
 * Shows the left and right earbud double-tap choices in two RecyclerViews and sends a new choice
 * to the device through GesturePresenter. On each resume, initData asks the presenter for the
 * current function table. The posted success callback runs handleDoubleClickInfo, which builds one
 * OtterDoubleClickAdapter per side from the table's function list and checks the code matching
 * that side. A tap in either adapter comes back through onSelected, which sends that side's code
 * and records it in leftSelected or rightSelected for the leave report in onPause.
 */
package com.huawei.audiodevicekit.evnedex.ottertouchsettings;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bluetooth.gesture.GesturePresenter;

import com.huawei.audiodevicekit.brabevia.layer.data.entity.IRspListener;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.KeyFunctionTableA;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.evnedex.R;
import com.huawei.audiodevicekit.uikit.anim.AnimHelper;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ToastUtils;

import display.DisplayUtils2;

import java.util.ArrayList;
import java.util.List;

public class OtterDoubleClickSettingFragment extends OtterTouchSettingDecoratorFragment<GesturePresenter>
    implements OtterDoubleClickAdapter.OnDoubleClickSelectListener {
    private static final String TAG = OtterDoubleClickSettingFragment.class.getSimpleName();
    private RecyclerView leftList;
    private RecyclerView rightList;
    /**
     * Last known function code per side, -1 until the first table or tap arrives; onPause reads it
     * for the leave report.
     */
    private int leftSelected = -1;
    private int rightSelected = -1;
    /**
     * These flags limit the entry report and the seeding of leftSelected/rightSelected to the
     * first table received, even though every resume queries and rebuilds the lists.
     */
    private boolean firstLeftInto = true;
    private boolean firstRightInto = true;

    @SuppressLint("UseCompatLoadingForDrawables")
    private void handleDoubleClickInfo(KeyFunctionTableA doubleClick) {
        // Both sides are offered the same list of supported function codes; only which item is
        // checked differs.
        byte[] list = doubleClick.getList();
        if (list == null || list.length == 0) {
            LogUtils.i(TAG, "双击事件列表为空");
            return;
        }
        // 左耳
        List<ClickFunctionItem> leftList = new ArrayList<>();
        for (int i = 0; i < list.length; i++) {
            // Masking turns the signed byte into 0..255 before it is named and compared, so a byte
            // of -1 becomes code 255.
            final int doubleClickEvent = list[i] & 0xFF;
            String text = getFunctionName(doubleClickEvent);
            boolean checked = doubleClickEvent == doubleClick.getLeft();
            ClickFunctionItem item = new ClickFunctionItem(text, doubleClickEvent, checked);
            leftList.add(item);
            // Only on the first build is the matching left code reported and stored. Later
            // rebuilds leave leftSelected to be changed by onSelected.
            if ((doubleClickEvent == doubleClick.getLeft()) && firstLeftInto) {
                BiReportUtils.dotting("oper_key", getPresenter().longPressCode(true, doubleClickEvent));
                LogUtils.i(TAG, "bigData enter = %s", getPresenter().longPressCode(true, doubleClickEvent));
                leftSelected = doubleClickEvent;
                firstLeftInto = false;
            }
        }
        LogUtils.i(TAG, "handleDoubleClickInformation list = %s", leftList);
        // A new adapter replaces the old one on every call, so the checked rows come from the
        // latest table received.
        OtterDoubleClickAdapter leftAdapter = new OtterDoubleClickAdapter(true, leftList, activity, this);
        this.leftList.setAdapter(leftAdapter);

        // 右耳
        List<ClickFunctionItem> rightList = new ArrayList<>();
        for (int i = 0; i < list.length; i++) {
            final int doubleClickEvent = list[i] & 0xFF;
            String text = getFunctionName(doubleClickEvent);
            boolean checked = doubleClickEvent == doubleClick.getRight();
            ClickFunctionItem item = new ClickFunctionItem(text, doubleClickEvent, checked);
            rightList.add(item);
            if ((doubleClickEvent == doubleClick.getRight()) && firstRightInto) {
                BiReportUtils.dotting("oper_key", getPresenter().longPressCode(false, doubleClickEvent));
                LogUtils.i(TAG, "bigData enter = %s", getPresenter().longPressCode(false, doubleClickEvent));
                firstRightInto = false;
                rightSelected = doubleClickEvent;
            }
        }
        OtterDoubleClickAdapter rightAdapter = new OtterDoubleClickAdapter(false, rightList, activity, this);
        this.rightList.setAdapter(rightAdapter);
    }

    /**
     * Only result 1002 produces a toast; every other code is ignored.
     */
    private void showResultToast(int result) {
        switch (result) {
            case 1002:
                ToastUtils.showShortToastById(R.string.quick_click_mode);
                break;
            default:
                break;
        }
    }

    private void playDoubleClickAnim() {
        // The animation starts only when a headset picture is available, after the animation
        // container is shown.
        if (hasHeadsetPic()) {
            showAnimContainer();
            AnimHelper.startRocDoubleClickAnim(animView.getAnchorViewBottom());
        }
    }

    private void handleCommandResult(int result) {
        showResultToast(result);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        leftList = view.findViewById(R.id.rl_double_click_left);
        rightList = view.findViewById(R.id.rl_double_click_right);
        leftList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rightList.setLayoutManager(new LinearLayoutManager(getActivity()));
        DisplayUtils2.applyPadMargins(getContext(), view.findViewById(R.id.hw_colum_ll));
        postRunnable(() -> playDoubleClickAnim());
    }

    @Override
    public void onTwoSideFailed(int errorCode) {
        // Write failures are routed through postRunnable to handleCommandResult, which shows a
        // toast only for the one code it knows.
        postRunnable(() -> handleCommandResult(errorCode));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.otter_evnedex_doubleclick_fragment;
    }

    @Override
    public void onSelected(boolean isLeftSide, int code) {
        // The unchanged side is sent as -1. For example, choosing code 2 on the right calls
        // setTwoSideMethod(-1, 2) and sets rightSelected to 2.
        if (isLeftSide) {
            getPresenter().setTwoSideMethod(code, -1);
            leftSelected = code;
        } else {
            getPresenter().setTwoSideMethod(-1, code);
            rightSelected = code;
        }
    }

    @Override
    public void initData() {
        getPresenter().queryTwoSideMode(new IRspListener<KeyFunctionTableA>() {
            private void handleSuccess(KeyFunctionTableA result) {
                handleDoubleClickInfo(result);
            }

            @Override
            public void onSuccess(KeyFunctionTableA result) {
                LogUtils.d(TAG, "获取轻点两下操作： 左 = " + result.getLeftFunctionString());
                LogUtils.d(TAG, "获取轻点两下操作： 右 = " + result.getRightFunctionString());
                // The table is handled through postRunnable because handling it replaces the
                // adapters. A failed query only logs, so the lists shown stay as they were.
                postRunnable(() -> handleSuccess(result));
            }

            @Override
            public void onFailed(int errorCode) {
                LogUtils.d(TAG, "获取轻点两下操作失败");
            }
        });
    }

    /**
     * Codes 0, 1, 2 and 7 use string resources, codes 3, 4, 5, 6, 8 and 9 return fixed literal
     * labels, and any other code falls back to the no-function string.
     */
    public String getFunctionName(int functionCode) {
        switch (functionCode) {
            case 0:
                return getActivity().getString(R.string.roc_press_description2);
            case 1:
                return getActivity().getString(R.string.fiji_touch_settings_play_pause);
            case 2:
                return getActivity().getString(R.string.otter_touch_settings_next);
            case 7:
                return getActivity().getString(R.string.otter_touch_settings_previous);
            case 3:
                return "主动降噪开、关";
            case 5:
                return "主动降噪开、关、环境音";
            case 6:
                return "主动降噪开、环境音";
            case 9:
                return "主动降噪关、环境音";
            case 4:
                return "播放/下一首";
            case 8:
                return "播放/上一首";
            default:
                return getActivity().getString(R.string.fiji_touch_settings_no_function);
        }
    }

    @Override
    protected GesturePresenter createPresenter() {
        return new GesturePresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.d(TAG, "onDestroy");
        if (animView != null) {
            animView.stopAnim();
        }
    }

    @Override
    public void onPause() {
        try {
            // The try/finally makes super.onPause run even if building or sending the leave report
            // throws.
            BiReportUtils.dotting("oper_key", getPresenter().twoSideCode(true, leftSelected));
            LogUtils.i(TAG, "bigData leave = %s", getPresenter().twoSideCode(true, leftSelected));
            BiReportUtils.dotting("oper_key", getPresenter().twoSideCode(false, rightSelected));
            LogUtils.i(TAG, "bigData leave = %s", getPresenter().twoSideCode(false, rightSelected));
        } finally {
            super.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Querying again on every resume rebuilds both lists from the device's current table each
        // time the fragment returns.
        initData();
    }

    /**
     * Row model shared with OtterDoubleClickAdapter: a display label, the device function code,
     * and a checked flag that the adapter rewrites on each tap.
     */
    static class ClickFunctionItem {
        private String text;
        private int code;
        private boolean checked;

        ClickFunctionItem(String text, int code, boolean checked) {
            this.text = text;
            this.code = code;
            this.checked = checked;
        }

        public int getCode() {
            return code;
        }

        public String getText() {
            return text;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
