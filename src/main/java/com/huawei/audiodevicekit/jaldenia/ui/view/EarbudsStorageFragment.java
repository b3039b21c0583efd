/*
 * Shows the earbuds' recording storage: used percentage and remaining time for the left and right
 * buds, a list of saved records, a banner, a save button and a clear-data dialog with a countdown.
 * The presenter from createPresenter receives the user's actions through getPresenter(), and it
 * calls back into the RecordStateView methods here to update views, show toasts or drive the host
 * activity's progress and working state. The records list is shared with the adapter, and
 * countdownSubscription is shared by the clear dialog, its cancel handler and onDestroy.
 * setupViews, afterViewsReady and the view callbacks read fields that initViews assigns, so
 * initViews has to run first.
 */
package com.huawei.audiodevicekit.jaldenia.ui.view;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.jaldenia.TimeFormatUtils;

import com.huawei.audiodevicekit.mvp.base.fragment.MyBaseFragment;
import com.huawei.audiodevicekit.presetkit.view.BaseTextView;
import com.huawei.audiodevicekit.presetkit.view.dialog.CustomDialog;
import com.huawei.audiodevicekit.jaldenia.R;
import com.huawei.audiodevicekit.jaldenia.bean.EarbudsRecordInfo;
import com.huawei.audiodevicekit.jaldenia.bean.mbb.RemainRecordTime;
import com.huawei.audiodevicekit.jaldenia.ui.adapter.EarbudsStorageAdapter;
import com.huawei.audiodevicekit.utils.ToastUtils;
import com.huawei.uikit.hwprogressbar.widget.HwProgressBar;
import com.huawei.uikit.hwrecyclerview.widget.HwDefaultItemAnimator;
import com.huawei.uikit.hwtextview.widget.HwTextView;

import app.bluetooth.control.BluetoothDeviceManager;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import disposable.ClearCountdownSubscription;

import click.ViewClickUtils;
import com.huawei.audiodevicekit.utils.ThreadUtils;

import galrator.EarbudsRecordView;
import galrator.RecordStateView;

import jaldenia.presenter.EarbudsStoragePresenter;

import devices.manager.DeviceManager2;

/**
 * Earbuds storage fragment
 */
public class EarbudsStorageFragment extends MyBaseFragment<EarbudsRecordView, RecordStateView>
        implements RecordStateView {
    /**
     * Built around the same records list. showStatusText and showRecordInfo test records.isEmpty()
     * after asking the adapter to change its rows, so they rely on the adapter working on this
     * list.
     */
    private EarbudsStorageAdapter recordAdapter;

    private HwTextView percentLeftText;
    private HwTextView remainTimeLeftText;
    private HwTextView percentRightText;
    private HwTextView remainTimeRightText;
    private HwTextView saveMsgText;

    /**
     * save button
     */
    private HwTextView saveButton;

    private HwProgressBar remainTimeLeftProgress;
    private HwProgressBar remainTimeRightProgress;

    private View bannerView;

    private BaseTextView gotItButton;

    private BaseTextView legalRiskText;

    private View recordListLayout;

    private View noContentLayout;

    private RecyclerView recordList;
    private final List<EarbudsRecordInfo> records = new ArrayList<>();
    /**
     * Holds the periodic task of the most recent clear dialog, or null when no countdown is
     * running.
     */
    private ClearCountdownSubscription countdownSubscription;

    /**
     * Percent formatter for the default locale; it expects a fraction, so 75 percent is passed as
     * 0.75.
     */
    private final NumberFormat percentFormat = NumberFormat.getPercentInstance();

    /**
     * Returns null when the fragment is detached or hosted by another activity. Every caller
     * returns early in that case.
     */
    private JaldeNiaActivity getJaldeNiaActivity() {
        FragmentActivity activity = getActivity();
        if (activity instanceof JaldeNiaActivity) {
            return (JaldeNiaActivity)activity;
        }

        return null;
    }

    /**
     * Save-button handler: hands the fragment's current records list to the presenter.
     */
    private void loadRecordList() {
        getPresenter().showEarbudsRecords(records);
    }

    private void hideBanner() {
        bannerView.setVisibility(View.GONE);
        getPresenter().showRecording();
    }

    /**
     * Stops this dialog's countdown before finishing the host activity, so the ticks stop updating
     * the dialog. With no activity attached it returns before doing either.
     */
    private void onCancelClearDialog(DialogInterface dialog, int which) {
        if (getActivity() == null) {
            return;
        }

        if (countdownSubscription != null && !countdownSubscription.isDisposed()) {
            countdownSubscription.dispose();
            countdownSubscription = null;
        }
        getActivity().finish();
    }

    private void onConfirmClearData(DialogInterface dialog, int which) {
        getPresenter().clearData();
    }

    /**
     * Run on each tick of the countdown started in showRecordingStopped; t is that dialog's shared
     * counter and task is that dialog's own subscription. The identity check keeps a newer
     * dialog's subscription in the field instead of clearing it.
     */
    private void updateClearCountdown(CustomDialog.Builder builder, AtomicInteger t,
            ClearCountdownSubscription task) {
        builder.setPositiveButtonState(
                getResources()
                        .getQuantityString(
                                R.plurals.smart_record_clear_data_countdown, t.get(), t.get()),
                false);

        // The label is written before the check, so the tick that shows 0 also re-enables the
        // button and stops this dialog's own countdown. Starting at 3, the button becomes usable
        // on the fourth tick.
        if (t.getAndDecrement() <= 0) {
            builder.setPositiveButtonState(getString(R.string.smart_record_clear_data), true);
            task.dispose();
            if (countdownSubscription == task) {
                countdownSubscription = null;
            }
        }
    }

    /**
     * Gives the adapter the delete-dialog callback, so each row's delete request opens
     * showDeleteDialog with that row's position.
     */
    private void initRecyclerView(View contentView) {
        recordAdapter =
                new EarbudsStorageAdapter(
                        getContext(), records, position -> this.showDeleteDialog(position));

        recordList = contentView.findViewById(R.id.rv_record);
        recordList.setLayoutManager(new LinearLayoutManager(getContext()));
        recordList.setAdapter(recordAdapter);
        recordList.setItemAnimator(new HwDefaultItemAnimator());
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * The position is captured when the dialog opens, and deleteRecord checks it again when OK is
     * pressed.
     */
    private void showDeleteDialog(int position) {
        new CustomDialog.Builder(getContext())
                .setStyle(CustomDialog.DialogStyle.NORMAL_WITHOUT_TITLE)
                .setTitle(getString(R.string.smart_record_delete_msg))
                .setNegativeButton(
                        getString(R.string.accessory_audio_ota_cancel),
                        (dialog, which) -> dismissDialog(dialog, which))
                .setPositiveButton(
                        getString(R.string.button_ok),
                        (dialog, which) -> this.deleteRecord(position, dialog, which))
                .build()
                .show();
    }

    /**
     * Disabled controls are drawn at 40 percent opacity. Only the save button is really disabled
     * and only swiping is turned off in the list; the other views are just dimmed.
     */
    private void setControlsEnabled(boolean enabled) {
        remainTimeLeftText.setAlpha(enabled ? 1.0f : 0.4f);
        remainTimeRightText.setAlpha(enabled ? 1.0f : 0.4f);
        remainTimeLeftProgress.setAlpha(enabled ? 1.0f : 0.4f);
        percentLeftText.setAlpha(enabled ? 1.0f : 0.4f);
        percentRightText.setAlpha(enabled ? 1.0f : 0.4f);
        remainTimeRightProgress.setAlpha(enabled ? 1.0f : 0.4f);
        recordList.setAlpha(enabled ? 1.0f : 0.4f);
        recordAdapter.setSwipeEnabled(enabled);

        saveButton.setAlpha(enabled ? 1.0f : 0.4f);
        saveButton.setEnabled(enabled);
        saveMsgText.setAlpha(enabled ? 1.0f : 0.4f);
    }

    /**
     * Guards against a list that shrank while the dialog was open: position 2 on a two-item list
     * does nothing. The row itself is not removed here; showStatusText removes it by file name
     * once the presenter reports back.
     */
    private void deleteRecord(int position, DialogInterface dialog, int which) {
        if (records.size() <= position) {
            return;
        }
        EarbudsRecordInfo recordInfo = records.get(position);

        // delete audio file in mbb
        getPresenter().showRecordPath(recordInfo.getMbbFileName());
    }

    /**
     * Wires the save and got-it buttons through ViewClickUtils after the base class has the views
     * ready.
     */
    @Override
    protected void afterViewsReady() {
        super.afterViewsReady();
        ViewClickUtils.setOnClickListener(saveButton, this::loadRecordList);
        ViewClickUtils.setOnClickListener(gotItButton, this::hideBanner);
    }

    /**
     * Only shows a short toast with the delete-failed-while-exporting text.
     */
    @Override
    public void showBatteryLevel() {
        ToastUtils.showShortToastById(R.string.smart_record_delete_fail_exporting_tips);
    }

    @Override
    public void showConnecting() {
        ToastUtils.showShortToastById(R.string.smart_record_common_error_tips);
    }

    /**
     * Fills both sides with 0% and zero minutes until showRemainTime arrives, then enables or dims
     * the controls depending on whether the current device is connected.
     */
    @Override
    protected void setupViews() {
        getPresenter().showLoading();
        percentLeftText.setText(percentFormat.format(0));
        remainTimeLeftText.setText(
                getResources()
                        .getQuantityString(R.plurals.smart_record_remain_time_left, 0, 0));
        percentRightText.setText(percentFormat.format(0));
        remainTimeRightText.setText(
                getResources().getQuantityString(R.plurals.smart_record_remain_time_right, 0, 0));
        legalRiskText.setMovementMethod(new ScrollingMovementMethod());
        boolean isConnected =
                BluetoothDeviceManager.getInstance()
                        .isDeviceConnected(DeviceManager2.getInstance().getCurrentMac());
        setControlsEnabled(isConnected);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_earbuds_storage;
    }

    /**
     * Loading is hidden only when the device is connected and the base class's device MAC equals
     * the current MAC from DeviceManager2. The controls follow the connected flag either way.
     */
    public void onConnectionStateChanged(boolean connected) {
        if (connected
                && TextUtils.equals(getCurrentDeviceMac(), DeviceManager2.getInstance().getCurrentMac())) {
            getPresenter().hideLoading();
        }
        setControlsEnabled(connected);
    }

    @Override
    protected void initViews(View contentView) {
        // initRecyclerView sets recordList and recordAdapter, which setControlsEnabled and the
        // list callbacks use.
        initRecyclerView(contentView);
        saveButton = contentView.findViewById(R.id.btn_save);
        recordListLayout = contentView.findViewById(R.id.layout_record_list);
        noContentLayout = contentView.findViewById(R.id.layout_no_content);

        saveMsgText = contentView.findViewById(R.id.tv_save_msg);
        percentLeftText = contentView.findViewById(R.id.tv_percent_left);
        remainTimeLeftText = contentView.findViewById(R.id.tv_remain_time_left);
        remainTimeLeftProgress = contentView.findViewById(R.id.pb_remain_time_left);
        percentRightText = contentView.findViewById(R.id.tv_percent_right);
        remainTimeRightText = contentView.findViewById(R.id.tv_remain_time_right);
        remainTimeRightProgress = contentView.findViewById(R.id.pb_remain_time_right);

        bannerView = contentView.findViewById(R.id.banner_record);
        gotItButton = contentView.findViewById(R.id.tv_got_it);
        legalRiskText = contentView.findViewById(R.id.tv_legal_risk);
    }

    /**
     * Forwards the value to the host activity; nothing happens when the fragment has no
     * JaldeNiaActivity.
     */
    @Override
    public void updateProgressOnUiThread(int util) {
        JaldeNiaActivity activity = getJaldeNiaActivity();
        if (activity == null) {
            return;
        }

        activity.updateProgressOnUiThread(util);
    }

    /**
     * Percentages use integer arithmetic: used 45 of total 60 gives 4500 / 60 = 75, shown as "75%"
     * with progress 75, while 59 of 60 truncates to 98. A total of 0 leaves the side at 0%. From
     * 90 the percentage uses the warning color, and from 99 the remaining-time text is replaced by
     * the not-enough-space message.
     */
    @Override
    public void showRemainTime(RemainRecordTime remainRecordTime) {
        if (getActivity() == null) {
            return;
        }
        int percentL = 0;
        // calculate left percent of storage usage
        if (remainRecordTime.getLeftTotalTime() != 0) {
            percentL =
                    remainRecordTime.getLeftUsedTime() * 100 / remainRecordTime.getLeftTotalTime();
        }
        percentLeftText.setText(percentFormat.format(percentL / 100.0));
        percentLeftText.setTextColor(
                percentL >= 90
                        ? getResources().getColor(R.color.color_warning_start)
                        : getResources().getColor(R.color.emui_color_text_primary));

        if (percentL >= 99) {
            remainTimeLeftText.setText(getResources().getText(R.string.smart_record_not_enough_space_left));
        } else {
            // The freed time goes through TimeFormatUtils.toMinutes before picking the plural
            // string, so the quantity shown is in minutes.
            int remainTimeL = remainRecordTime.getLeftFreedTime();
            remainTimeL = TimeFormatUtils.toMinutes(remainTimeL);
            remainTimeLeftText.setText(
                    getResources()
                            .getQuantityString(
                                    R.plurals.smart_record_remain_time_left, remainTimeL, remainTimeL));
        }
        remainTimeLeftProgress.setProgress(percentL);

        // Same calculation and thresholds as the left side, using the right-side values.
        int percentR = 0;
        // calculate right percent of storage usage
        if (remainRecordTime.getRightTotalTime() != 0) {
            percentR =
                    remainRecordTime.getRightUsedTime() * 100 / remainRecordTime.getRightTotalTime();
        }
        percentRightText.setText(percentFormat.format(percentR / 100.0));
        percentRightText.setTextColor(
                percentR >= 90
                        ? getResources().getColor(R.color.color_warning_start)
                        : getResources().getColor(R.color.emui_color_text_primary));

        if (percentR >= 99) {
            remainTimeRightText.setText(getResources().getText(R.string.smart_record_not_enough_space_right));
        } else {
            int remainTimeR = remainRecordTime.getRightFreedTime();
            remainTimeR = TimeFormatUtils.toMinutes(remainTimeR);
            remainTimeRightText.setText(
                    getResources()
                            .getQuantityString(
                                    R.plurals.smart_record_remain_time_right, remainTimeR, remainTimeR));
        }
        remainTimeRightProgress.setProgress(percentR);
    }

    @Override
    public void showRecordIdle() {
        bannerView.setVisibility(View.VISIBLE);
    }

    /**
     * Stops any running countdown before the base class tears down, then asks the presenter for
     * showRecordSheet.
     */
    @Override
    public void onDestroy() {
        if (countdownSubscription != null && !countdownSubscription.isDisposed()) {
            countdownSubscription.dispose();
            countdownSubscription = null;
        }
        super.onDestroy();
        getPresenter().showRecordSheet();
    }

    @Override
    public void showRecordError() {
        ToastUtils.showShortToastById(R.string.smart_record_log_upload_tips);
    }

    @Override
    public void showSavingState() {
        ToastUtils.showShortToastById(R.string.smart_record_in_box_tips);
    }

    /**
     * The file name is not used; this only switches the host activity into its working state.
     */
    @Override
    public void showFileName(String fileName) {
        JaldeNiaActivity activity = getJaldeNiaActivity();
        if (activity == null) {
            return;
        }
        activity.enterWorkingOnUiThread();
    }

    @Override
    public void showPausedState() {
        ToastUtils.showShortToastById(R.string.smart_record_delete_fail);
    }

    /**
     * Removes the row that matches the reported file name. When that empties the list,
     * showRecordList swaps in the no-content layout.
     */
    @Override
    public void showStatusText(String fileName) {
        recordAdapter.removeByFileName(fileName);
        if (records.isEmpty()) {
            showRecordList(records);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getPresenter().hideLoading();
    }

    /**
     * The first record goes through showRecordList so the list layout replaces the no-content
     * layout. Later records are added to the adapter, and the list scrolls back to its first row.
     */
    @Override
    public void showRecordInfo(EarbudsRecordInfo recordInfo) {
        if (records.isEmpty()) {
            showRecordList(Collections.singletonList(recordInfo));
            return;
        }

        recordAdapter.addInfo(recordInfo);
        recordList.scrollToPosition(0);
    }

    /**
     * Inside this method recordList means the parameter, not the RecyclerView field. Exactly one
     * of the two layouts is visible: the list for a non-empty argument, the no-content layout for
     * an empty one.
     */
    @Override
    public void showRecordList(List<EarbudsRecordInfo> recordList) {
        if (recordList.isEmpty()) {
            recordAdapter.clearInfos();
        } else {
            recordAdapter.setInfoList(recordList);
        }

        recordListLayout.setVisibility(recordList.isEmpty() ? View.GONE : View.VISIBLE);
        noContentLayout.setVisibility(!recordList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public EarbudsRecordView createPresenter() {
        return new EarbudsStoragePresenter();
    }

    @Override
    public RecordStateView getUiImplement() {
        return this;
    }

    /**
     * The volume argument is read as a result code: 0 picks the save-all-success text, -6 picks
     * the export-failed text, and any other value picks the common error text. Before the toast,
     * the activity leaves its working state and its progress is reset to 0.
     */
    @Override
    public void showVolume(int volume) {
        JaldeNiaActivity activity = getJaldeNiaActivity();
        if (activity == null) {
            return;
        }
        activity.leaveWorkingOnUiThread();
        activity.updateProgressOnUiThread(0);

        int textId;
        switch (volume) {
            case 0:
                textId = R.string.smart_record_save_all_success_tips;
                break;
            case -6:
                textId = R.string.smart_record_export_fail_exporting_tips;
                break;
            default:
                textId = R.string.smart_record_common_error_tips;
                break;
        }
        ToastUtils.showShortToastById(textId);
    }

    /**
     * Opens a dialog that cannot be cancelled, asking whether to clear data. Its confirm button
     * starts disabled and shows a countdown from 3. Cancel stops the countdown and finishes the
     * activity, while confirm asks the presenter to clear data.
     */
    @Override
    public void showRecordingStopped() {
        CustomDialog.Builder builder =
                new CustomDialog.Builder(getContext())
                        .setCancelable(false)
                        .setTitle(getString(R.string.smart_record_clear_data_title))
                        .setMessage(getString(R.string.smart_record_clear_data_content))
                        .setNegativeButton(
                                getString(R.string.accessory_audio_ota_cancel),
                                (dialog, which) -> onCancelClearDialog(dialog, which))
                        .setPositiveTextColor(getResources().getColor(R.color.emui_color_handup))
                        .setPositiveButton(
                                getString(R.string.smart_record_clear_data),
                                (dialog, which) -> onConfirmClearData(dialog, which));
        builder.build().show();

        // the clear button stays disabled while the countdown runs
        AtomicInteger t = new AtomicInteger(3);
        builder.setPositiveButtonState(
                getResources()
                        .getQuantityString(
                                R.plurals.smart_record_clear_data_countdown,
                                t.get(),
                                t.get()),
                false);

        // This subscription is stopped either here when the count runs out, in
        // onCancelClearDialog or in onDestroy. All paths set the field to null afterwards, unless
        // a later dialog's countdown has replaced it.
        AtomicReference<ClearCountdownSubscription> task = new AtomicReference<>();
        // The tick lambda reads task on each run, so it gets this dialog's subscription, which is
        // stored right after runPeriodically returns. The field can be overwritten by a later
        // dialog, while task keeps pointing at this one.
        countdownSubscription = ThreadUtils.runPeriodically(() -> updateClearCountdown(builder, t, task.get()));
        task.set(countdownSubscription);
    }

    /**
     * Forwards the flag to the adapter's save-state display.
     */
    @Override
    public void setRecordEnabled(boolean enabled) {
        recordAdapter.setShowSaveState(enabled);
    }
}
