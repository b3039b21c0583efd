/*
 * Runs a feedback form in which a device, category, frequency and date-time are chosen, a
 * description is written, images or videos are attached, log sharing can be ticked, and the form
 * is submitted. onCreate binds views, wires listeners, attaches observers to a LogUploadViewModel
 * taken from the shared LogUploadViewModelStore, registers result launchers and seeds the form, in
 * that order. The view model drives the screen through LiveData: devices, categories, upload
 * progress, share-log type, and a stream of DialogEvent values that handleDialogEvent maps to
 * dialogs or state changes. buildSubmitBean snapshots the form into a ProblemSubmitBean for
 * submit, back navigation and the data-fee confirmation, and restoreFromBean writes a cached bean
 * back into the views.
 */
package com.huawei.audiodevicekit.questionandfeedback.ui;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.drouter.annotation.Router;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.huawei.audiodevicekit.mvp.base.activity.BaseActivity;
import com.huawei.audiodevicekit.presetkit.view.HmTitleBar;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.presetkit.view.NetworkErrorView;
import com.huawei.audiodevicekit.presetkit.view.dialog.NewCustomDialog;
import com.huawei.audiodevicekit.questionandfeedback.R;
import com.huawei.audiodevicekit.questionandfeedback.adapter.FeedbackCategoryAdapter;
import com.huawei.audiodevicekit.questionandfeedback.adapter.FeedbackDeviceListAdapter;
import com.huawei.audiodevicekit.questionandfeedback.adapter.FeedbackFrequencyAdapter;
import com.huawei.audiodevicekit.questionandfeedback.adapter.FeedbackMediaAdapter;
import com.huawei.audiodevicekit.questionandfeedback.bean.ProblemCategoryBean;
import com.huawei.audiodevicekit.questionandfeedback.bean.ProblemSubmitBean;
import com.huawei.audiodevicekit.questionandfeedback.service.LogUploadService;
import com.huawei.audiodevicekit.questionandfeedback.viewmodel.LogUploadViewModel;
import com.huawei.audiodevicekit.questionandfeedback.viewmodel.LogUploadViewModelStore;
import com.huawei.audiodevicekit.storage.db.room.table.DeviceMessage;
import com.huawei.uikit.hwprogressbar.widget.HwProgressBar;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.NetworkUtils;
import com.huawei.audiodevicekit.utils.ToastUtils;
import com.huawei.audiodevicekit.utils.AppUtils;
import com.huawei.audiodevicekit.utils.AppContext;
import com.huawei.uikit.hwbutton.widget.HwButton;
import com.huawei.uikit.hwdateandtimepicker.widget.HwDateAndTimePicker;
import com.huawei.uikit.hwdateandtimepicker.widget.HwDateAndTimePickerDialog;
import com.huawei.uikit.hwimageview.widget.HwImageView;

import ek.DialogEvent;

import com.huawei.audiodevicekit.utils.ThreadUtils;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import devicemanager.config.ProductHelper;

import listener.CheckChangeListener;

import yj.ProblemSubmitCache;

/**
 * Screen for submitting a question or feedback, optionally with device and app logs.
 */
@Router(path = "/questionandfeedback/activity/QuestionAndFeedbackActivity")
public class QuestionAndFeedbackActivity extends BaseActivity {
    private static final String LOG_TAG = "QuestionAndFeedbackActivity";

    /**
     * Boolean intent extra; when true, initData asks LogUploadService to stop its upload as the
     * screen opens.
     */
    private static final String INTENT_STOP_SERVICE = "STOP_UPLOAD_SERVICE";

    /**
     * Boolean intent extra read by restoreSubmitState; when true and no upload is running, the
     * form is refilled from the CACHE_KEY_UPLOAD entry.
     */
    private static final String INTENT_RESTORE_SUBMIT_INFO = "RESTORE_SUBMIT_INFO";

    /**
     * Read only in the INTENT_RESTORE_SUBMIT_INFO branch; when both extras are true, the locked
     * uploading state is shown again through LOG_UPLOADING.
     */
    private static final String INTENT_LOG_IS_UPLOADING = "LOG_IS_UPLOADING";

    /**
     * Bundle keys used by onSaveInstanceState. restoreFromBean also writes STATE_CATEGORY when
     * categories have not loaded yet, so that showCategories picks the position up later.
     */
    private static final String STATE_CATEGORY = "category";

    private static final String STATE_DEVICE = "device";

    private static final String STATE_MEDIA = "media";

    private static final String STATE_FREQUENCY = "frequency";

    private static final String STATE_DATE_TIME = "dateTime";

    /**
     * Stored only when non-zero. bindUploadViews reads a missing key as 0 and then keeps the
     * progress row hidden.
     */
    private static final String STATE_PROGRESS = "progress";

    /**
     * Request code for the result screen. onActivityResult finishes this screen only for this code
     * combined with RESULT_OK.
     */
    private static final int REQUEST_ACTIVITY_CODE = 1;

    /**
     * Progress is an integer from 0 to 100. Dividing by this gives the fraction that the percent
     * NumberFormat expects: 37 becomes 0.37, shown as 37% in an English locale.
     */
    private static final float PERCENT_DIVISOR = 100F;

    private static final int INITIAL_PROGRESS = 0;

    /**
     * Cap enforced by descriptionWatcher, which cuts the trimmed text down to this many characters
     * and shows it as the denominator of the counter.
     */
    private static final int DESCRIPTION_MAX_LENGTH = 500;

    /**
     * updateSubmitButton enables submit only when the trimmed description reaches this length. The
     * value is also inserted into the description hint.
     */
    private static final int DESCRIPTION_MIN_LENGTH = 10;

    /**
     * Bytes in one MB (1024 × 1024). It turns a byte limit into whole megabytes for the size
     * toast.
     */
    private static final long BYTES_PER_MB = 1048576L;

    private HmTitleBar titleBar;

    private NetworkErrorView networkErrorView;

    /**
     * Set to false while a log upload locks the form. The media listener callbacks and
     * toggleUploadLog return early while it is false.
     */
    private boolean formEnabled = true;

    private ScrollView scrollView;

    private View deviceLayout;

    private MultiUsageTextView shareLogView;

    private EditText contactEditText;

    private EditText descriptionEditText;

    private TextView descriptionCountText;

    private RecyclerView frequencyRecyclerView;

    private RecyclerView mediaRecyclerView;

    private RecyclerView categoryRecyclerView;

    private MultiUsageTextView dateTimeView;

    private MultiUsageTextView deviceView;

    private View shareLogDivider;

    private TextView shareLogMsgText;

    /**
     * Built on the first showDevicePopup call and reused after that, so its list and selected MAC
     * are the ones captured at that first call.
     */
    private PopupWindow devicePopupWindow;

    private HwButton submitButton;

    /**
     * Assigned in observeViewModel. Any listener that touches it must not run before that point in
     * onCreate.
     */
    private LogUploadViewModel viewModel;

    private HwProgressBar uploadProgressBar;

    private FeedbackCategoryAdapter categoryAdapter;

    private FeedbackMediaAdapter mediaAdapter;

    private FeedbackFrequencyAdapter frequencyAdapter;

    private RelativeLayout uploadProgressLayout;

    private HwImageView cancelUploadIcon;

    private TextView progressPercentText;

    /**
     * Last non-null device passed to onDeviceChanged. It feeds state saving, buildSubmitBean,
     * cancelUpload, the popup and onLogShareTypeChanged.
     */
    private DeviceMessage selectedDevice;

    // Activity Result Launcher
    private ActivityResultLauncher<String> permissionLauncher;

    /**
     * Launches the media picker; onMediaPicked receives the result.
     */
    private ActivityResultLauncher<Intent> pickMediaLauncher;

    /**
     * Becomes true once viewModel.hasDraft() has returned true, after which restoreSubmitState
     * stops asking on later resumes.
     */
    private boolean restoredState = false;

    private View categoryLayout;

    /**
     * Never null after onCreate, which swaps a null bundle for an empty one. It also acts as a
     * holding place for a category position that arrives before the categories do.
     */
    private Bundle savedState;

    /**
     * Maps each DialogEvent to the screen action that handleDialogEvent runs. It is filled by
     * registerDialogActions before stateLiveData is observed.
     */
    private final Map<DialogEvent, Runnable> dialogActions = new HashMap<>();

    /**
     * Keeps the description within DESCRIPTION_MAX_LENGTH, mirrors its trimmed length into
     * descriptionLengthLiveData for the submit rule, and updates the counter text.
     */
    private final TextWatcher descriptionWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
            // Length is measured after trim, so "  abc  " counts as 3. Surrounding spaces
            // therefore count neither toward the minimum nor the maximum.
            String desc = text.toString().trim();
            // A 520-character paste is cut to 500. setText then fires this watcher again with 500
            // characters, which passes this check without another cut.
            if (desc.length() > DESCRIPTION_MAX_LENGTH) {
                desc = desc.substring(0, DESCRIPTION_MAX_LENGTH);
                descriptionEditText.setText(desc);
                // setText resets the cursor, so it is moved to the end of the cut text.
                descriptionEditText.setSelection(desc.length());
            }
            viewModel.descriptionLengthLiveData.setValue(desc.length());
            descriptionCountText.setText(String.format(Locale.ROOT, "%d/%d",
                    desc.length(), DESCRIPTION_MAX_LENGTH));
        }

        @Override
        public void afterTextChanged(Editable text) {
        }
    };

    /**
     * Callbacks from the media adapter. Each callback ignores events while formEnabled is false,
     * so the form cannot change during an upload.
     */
    private final FeedbackMediaAdapter.FeedbackMediaListener mediaListener =
            new FeedbackMediaAdapter.FeedbackMediaListener() {
                @Override
                public void onAddRequested() {
                    if (!formEnabled) {
                        return;
                    }
                    pickMedia();
                }

                @Override
                public void onSizeExceeded(String mimeType, long maxLimit) {
                    if (!formEnabled) {
                        return;
                    }
                    // The MIME type decides the message: any "video/..." type gets the video
                    // reminder, and every other type gets the image reminder.
                    int resId = mimeType.startsWith("video/")
                            ? R.string.feedback_sdk_upload_video_remind
                            : R.string.feedback_sdk_upload_image_remind;
                    // Integer division rounds down: a limit of 10485760 bytes shows as 10, and
                    // 5242879 bytes would show as 4.
                    int sizeInMb = (int) (maxLimit / BYTES_PER_MB);
                    ThreadUtils.runOnMainThread(() -> showToast(getResources().getString(resId, sizeInMb)));
                }

                @Override
                public void onUnsupportedMedia() {
                    if (!formEnabled) {
                        return;
                    }
                    ThreadUtils.runOnMainThread(
                            () -> showToast(getResources().getString(R.string.feedback_sdk_error_file_type)));
                }
            };

    /**
     * Only the device MAC is saved, and the device is looked up again by loadDevices. The category
     * position is saved only once categories have loaded.
     */
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (selectedDevice != null) {
            outState.putString(STATE_DEVICE, selectedDevice.getDeviceMac());
        }
        if (categoryAdapter != null) {
            outState.putInt(STATE_CATEGORY, categoryAdapter.getSelectedPosition());
        }
        // The attachment URIs are saved as a parcelable list, and initView hands them back to the
        // new FeedbackMediaAdapter.
        outState.putParcelableArrayList(STATE_MEDIA, mediaAdapter.getMediaUris());
        outState.putInt(STATE_FREQUENCY, frequencyAdapter.getSelectedPosition());
        // The date is saved as the displayed text. initData shows it again, and falls back to the
        // current time only when no text was saved.
        if (!TextUtils.isEmpty(dateTimeView.getPrimacyTextView().getText())) {
            outState.putString(STATE_DATE_TIME, dateTimeView.getPrimacyTextView().getText().toString());
        }
        // Zero is skipped, so a screen that never uploaded restores with the progress row hidden.
        if (uploadProgressBar.getProgress() != INITIAL_PROGRESS) {
            outState.putInt(STATE_PROGRESS, uploadProgressBar.getProgress());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept before setContentView because initView and bindUploadViews read saved media,
        // frequency and progress from it.
        savedState = savedInstanceState;
        if (savedState == null) {
            savedState = new Bundle();
        }

        // The order matters: initView must create submitButton before observeViewModel calls
        // updateSubmitButton, and the view model must exist before initData calls loadDevices.
        setContentView(R.layout.activity_question_and_feedback);
        bindTitleAndNetworkViews();
        initView();
        setOnclick();
        observeViewModel();
        // Activity-result launchers must be registered before the activity reaches STARTED, so
        // this stays in onCreate.
        registerActivityLaunchers();
        initData();
    }

    private void observeViewModel() {
        // The view model comes from LogUploadViewModelStore's shared instance rather than from
        // this activity's own store. onDestroy releases that store.
        viewModel = new ViewModelProvider(LogUploadViewModelStore.getInstance())
                .get(LogUploadViewModel.class);
        // Progress is reset to 0 before observing, so the first value delivered to
        // onUploadProgressChanged is 0.
        viewModel.uploadProgressLiveData.setValue(0);
        viewModel.uploadProgressLiveData.observe(this, this::onUploadProgressChanged);
        viewModel.deviceMessageLiveData.observe(this, this::onDeviceChanged);
        viewModel.toastLiveData.observe(this, this::showToast);
        viewModel.uploadingLiveData.observe(this, this::setUploadProgressVisible);
        viewModel.categoriesLiveData.observe(this, this::showCategories);
        viewModel.problemIdLiveData.observe(this, this::onSubmitSuccess);
        viewModel.connectionStateLiveData.observe(this, this::onLogShareTypeChanged);
        viewModel.descriptionLengthLiveData.observe(this, this::onCharCountChanged);
        viewModel.hasLogLiveData.observe(this, this::onUploadEnabledChanged);
        // Sets the initial enabled state before any category or description input has arrived.
        updateSubmitButton();

        // dialogActions must be filled before stateLiveData is observed, because observing
        // delivers the current event at once and it must find its action.
        registerDialogActions();
        viewModel.stateLiveData.observe(this, this::handleDialogEvent);
    }

    /**
     * Binds the title bar and the network error view. Its refresh button re-checks connectivity
     * through updateNetworkState.
     */
    private void bindTitleAndNetworkViews() {
        titleBar = findViewById(R.id.hm_title);
        networkErrorView = findViewById(R.id.feedback_network_error);
        networkErrorView.setTipsText(getString(R.string.feedback_network_disconnect));
        networkErrorView.setOnRefreshClickListener(this::onRefreshClick);
        scrollView = findViewById(R.id.feedback_layout);
    }

    /**
     * Description length changes only recompute the submit button; the new count itself is read
     * from the LiveData.
     */
    private void onCharCountChanged(Integer step) {
        updateSubmitButton();
    }

    /**
     * Submit is enabled only when hasLogLiveData is true (set by the category adapter's listener
     * in showCategories) and the trimmed description is at least DESCRIPTION_MIN_LENGTH. For
     * example, nine characters keeps it disabled.
     */
    private void updateSubmitButton() {
        boolean categorySelected = Boolean.TRUE.equals(viewModel.hasLogLiveData.getValue());
        // A null length, before any typing, counts as not meeting the minimum.
        boolean meetDesc = viewModel.descriptionLengthLiveData.getValue() != null
                && viewModel.descriptionLengthLiveData.getValue()
                >= DESCRIPTION_MIN_LENGTH;
        submitButton.setEnabled(categorySelected && meetDesc);
        // On Android 12 and later, a disabled button still delivers clicks, so onSubmitClick can
        // run while the form is incomplete. showUploadingState turns this off again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            submitButton.setAllowClickWhenDisabled(true);
        }
    }

    /**
     * hasLogLiveData carries the category-selected flag; a change only triggers a recompute.
     */
    private void onUploadEnabledChanged(Boolean hasLog) {
        updateSubmitButton();
    }

    /**
     * Finds the form views and sets up their layout managers and adapters. The media and frequency
     * adapters are seeded from savedState.
     */
    private void initView() {
        deviceLayout = findViewById(R.id.feedback_device_layout);
        deviceView = findViewById(R.id.feedback_device);
        // The device name is limited to one line and ellipsized at the end.
        deviceView.getPrimacyTextView().setMaxLines(1);
        deviceView.getPrimacyTextView().setEllipsize(TextUtils.TruncateAt.END);
        categoryLayout = findViewById(R.id.feedback_category_layout);
        categoryRecyclerView = findViewById(R.id.feedback_category);
        categoryRecyclerView.setLayoutManager(createLayoutManager());
        descriptionEditText = findViewById(R.id.feedback_des_text);
        descriptionEditText.setHint(getResources()
                .getString(R.string.feedback_description_hint, String.valueOf(DESCRIPTION_MIN_LENGTH)));
        descriptionCountText = findViewById(R.id.feedback_des_text_number);
        descriptionCountText.setText(String.format(Locale.ROOT,
                "0/%d", DESCRIPTION_MAX_LENGTH));
        mediaRecyclerView = findViewById(R.id.feedback_media);
        ArrayList<Uri> checkedMedia = new ArrayList<>();
        // -1 is passed when no frequency position was saved.
        int beardingId = -1;
        if (savedState != null) {
            checkedMedia = savedState.getParcelableArrayList(STATE_MEDIA);
            beardingId = savedState.getInt(STATE_FREQUENCY, -1);
        }
        mediaAdapter = new FeedbackMediaAdapter(checkedMedia);
        mediaRecyclerView.setLayoutManager(createLayoutManager());
        mediaRecyclerView.setAdapter(mediaAdapter);
        frequencyRecyclerView = findViewById(R.id.feedback_frequency);
        frequencyRecyclerView.setLayoutManager(createLayoutManager());
        frequencyAdapter = new FeedbackFrequencyAdapter(this, beardingId);
        frequencyRecyclerView.setAdapter(frequencyAdapter);
        contactEditText = findViewById(R.id.feedback_contact_text);
        // Upload views are bound here so that a saved non-zero progress is shown before any
        // observer runs.
        bindUploadViews();
        dateTimeView = findViewById(R.id.feedback_date_time);
        submitButton = findViewById(R.id.feedback_submit);

        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorWhite));
    }

    /**
     * Binds the share-log row and progress views. The checkbox starts unticked and the cancel icon
     * starts hidden until updateCancelIcon decides otherwise.
     */
    private void bindUploadViews() {
        shareLogView = findViewById(R.id.share_log_textView);
        shareLogView.setCheckedState(false);
        shareLogDivider = findViewById(R.id.share_log_textView_divider_line);
        uploadProgressBar = findViewById(R.id.upload_progress_bar);
        shareLogMsgText = findViewById(R.id.share_log_msg);
        uploadProgressLayout = findViewById(R.id.log_upload_progress_layout);
        progressPercentText = findViewById(R.id.progress_percent_text);
        if (savedState != null && savedState.getInt(STATE_PROGRESS) != INITIAL_PROGRESS) {
            uploadProgressLayout.setVisibility(View.VISIBLE);
            shareLogDivider.setVisibility(View.VISIBLE);
            uploadProgressBar.setProgress(savedState.getInt(STATE_PROGRESS));
            // A saved value of 45 shows the bar at 45 and the text as 0.45 formatted as a
            // percentage.
            progressPercentText.setText(NumberFormat.getPercentInstance()
                    .format(savedState.getInt(STATE_PROGRESS) / PERCENT_DIVISOR));
        }
        cancelUploadIcon = findViewById(R.id.log_upload_cancel_icon);
        cancelUploadIcon.setVisibility(View.GONE);
    }

    /**
     * Shows the progress row and its divider together while uploading, and hides both otherwise.
     */
    public void setUploadProgressVisible(Boolean uploading) {
        LogUtils.i(LOG_TAG, "setUploadProgressDisplay %s", uploading);
        if (uploading) {
            uploadProgressLayout.setVisibility(View.VISIBLE);
            shareLogDivider.setVisibility(View.VISIBLE);
        } else {
            uploadProgressLayout.setVisibility(View.GONE);
            shareLogDivider.setVisibility(View.GONE);
        }
    }

    private void onUploadProgressChanged(Integer progress) {
        // Progress values that arrive while no upload is running are ignored, so the 0 posted in
        // observeViewModel does not move the bar.
        if (!viewModel.isUploading()) {
            return;
        }
        uploadProgressBar.setProgress(progress);
        progressPercentText.setText(NumberFormat.getPercentInstance()
                .format(progress / PERCENT_DIVISOR));
    }

    /**
     * Each listed event runs one screen method. Events without an entry, such as NO_EVENT, do
     * nothing in handleDialogEvent.
     */
    private void registerDialogActions() {
        dialogActions.put(DialogEvent.COLLECTING_DIALOG, this::showCollectingDialog);
        dialogActions.put(DialogEvent.BLUETOOTH_UNAVAILABLE_DIALOG, this::showBluetoothUnavailable);
        dialogActions.put(DialogEvent.LOG_UPLOADING, this::showUploadingState);
        dialogActions.put(DialogEvent.DEVICE_DISCONNECT_DIALOG, this::showDeviceDisconnectDialog);
        dialogActions.put(DialogEvent.SUBMIT_FAIL, this::onSubmitFailed);
        dialogActions.put(DialogEvent.CONTINUE_EDIT_DIALOG, this::showContinueEditDialog);
        dialogActions.put(DialogEvent.UPLOAD_EXIT_DIALOG, this::showUploadExitDialog);
        dialogActions.put(DialogEvent.EXIT_SAVE_DIALOG, this::showKeepEditDialog);
        dialogActions.put(DialogEvent.DATA_FEES_REMIND_DIALOG, this::showDataFeesRemind);
        dialogActions.put(DialogEvent.CANCEL_LOG_COLLECT_SUCCESS, this::resetAfterLogCancel);
    }

    /**
     * Shown while logs are still collecting. Continuing unticks log sharing so the submission goes
     * without logs, and "submit later" leaves the screen.
     */
    private void showCollectingDialog() {
        NewCustomDialog.BaseBuilder builder =
                createDialogBuilder(getString(R.string.feedback_tip),
                        getString(R.string.feedback_tip_msg));
        // applyDialogButton returns the builder, so the inner call adds the first button and the
        // outer call adds the second.
        applyDialogButton(applyDialogButton(builder, R.string.feedback_continue_submit, false,
                this::disableLogUpload), R.string.feedback_submit_later, true, this::submitLaterAndExit)
                .create()
                .show();
    }

    /**
     * Unticks log sharing and keeps the user on the form.
     */
    private void disableLogUpload(DialogInterface dialog, int witch) {
        setUploadLogChecked(false);
        dialog.dismiss();
    }

    /**
     * Leaves the screen without going through the overridden onBackPressed.
     */
    private void submitLaterAndExit(DialogInterface dialog, int witch) {
        dialog.dismiss();
        exitActivity();
    }

    /**
     * Offers to continue without device logs or to open the system Bluetooth settings.
     */
    private void showBluetoothUnavailable() {
        NewCustomDialog.BaseBuilder builder =
                createDialogBuilder(getString(R.string.feedback_bluetooth_off),
                        getString(R.string.feedback_bluetooth_disconnect));
        applyDialogButton(applyDialogButton(builder, R.string.feedback_continue_submit, false,
                        this::onContinueWithoutLog), R.string.feedback_bluetooth_on, true,
                        this::onBluetoothSettingsClick)
                .create()
                .show();
    }

    /**
     * Forces share type 1, so onLogShareTypeChanged switches the labels to the app-log texts.
     */
    private void onContinueWithoutLog(DialogInterface dialog, int witch) {
        viewModel.connectionStateLiveData.setValue(1);
        shareLogMsgText.setText(getResources().getString(R.string.feedback_share_log_prompt));
        dialog.dismiss();
    }

    private void onBluetoothSettingsClick(DialogInterface dialog, int witch) {
        openBluetoothSettings();
        dialog.dismiss();
    }

    /**
     * Locks the screen for an upload: the button is relabelled, the click-while-disabled behaviour
     * is removed so taps are really ignored, and setFormEnabled(false) blocks edits.
     */
    private void showUploadingState() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            submitButton.setAllowClickWhenDisabled(false);
        }
        submitButton.setText(getResources().getString(R.string.feedback_submit_after_upload));
        submitButton.setClickable(false);
        submitButton.setEnabled(false);
        setFormEnabled(false);
    }

    /**
     * Back-navigation dialog for an edited form. "No" deletes the CACHE_KEY draft before exiting,
     * while "yes" exits without touching the cache.
     */
    private void showKeepEditDialog() {
        NewCustomDialog.BaseBuilder builder =
                createDialogBuilder(getString(R.string.feedback_keep_edit),
                        getString(R.string.feedback_keep_edit_msg));
        applyDialogButton(applyDialogButton(builder, R.string.feedback_keep_edit_no, false,
                        this::clearDraftAndExit), R.string.feedback_keep_edit_yes, false,
                        this::submitLaterAndExit)
                .create()
                .show();
    }

    /**
     * Removes the saved draft so that it is not offered again, then leaves the screen.
     */
    private void clearDraftAndExit(DialogInterface dialog, int witch) {
        ProblemSubmitCache.getInstance().remove(CACHE_KEY);
        dialog.dismiss();
        exitActivity();
    }

    /**
     * Offers a saved draft. Cancel deletes it, and OK fills the form from CACHE_KEY through
     * restoreDraft.
     */
    private void showContinueEditDialog() {
        NewCustomDialog.BaseBuilder builder = createDialogBuilder(getString(R.string.feedback_continue_edit),
                getString(R.string.feedback_continue_edit_msg));
        applyDialogButton(applyDialogButton(builder, R.string.feedback_continue_edit_cancel, false,
                QuestionAndFeedbackActivity::discardDraftAndDismiss), R.string.feedback_continue_edit_ok, false,
                this::restoreDraft)
                .create()
                .show();
    }

    /**
     * Static because it needs only the cache and the dialog; the form stays empty.
     */
    private static void discardDraftAndDismiss(DialogInterface dialog, int witch) {
        ProblemSubmitCache.getInstance().remove(CACHE_KEY);
        dialog.dismiss();
    }

    /**
     * restoreFromBean returns at once if the cache holds nothing under CACHE_KEY.
     */
    private void restoreDraft(DialogInterface dialog, int witch) {
        restoreFromBean(ProblemSubmitCache.getInstance().get(CACHE_KEY));
        dialog.dismiss();
    }

    /**
     * Calls the superclass method directly. Calling this.onBackPressed would ask handleBackPressed
     * again and could raise another dialog.
     */
    private void exitActivity() {
        super.onBackPressed();
    }

    /**
     * Warns that logs are still uploading. Continuing only closes the dialog, while OK leaves the
     * screen.
     */
    private void showUploadExitDialog() {
        NewCustomDialog.BaseBuilder builder =
                createDialogBuilder(getString(R.string.feedback_tip),
                        getString(R.string.feedback_log_uploading));
        applyDialogButton(applyDialogButton(builder, R.string.feedback_log_uploading_continue, false,
                QuestionAndFeedbackActivity::dismissAndContinue), R.string.button_ok, false,
                this::exitWhileUploading)
                .create()
                .show();
    }

    private static void dismissAndContinue(DialogInterface dialog, int witch) {
        dialog.dismiss();
    }

    private void exitWhileUploading(DialogInterface dialog, int witch) {
        dialog.dismiss();
        exitActivity();
    }

    /**
     * Warns about mobile data use before submitting. OK builds a fresh bean and hands it to
     * viewModel.doSubmit, and cancel only closes the dialog.
     */
    private void showDataFeesRemind() {
        NewCustomDialog.BaseBuilder builder = createDialogBuilder(getString(R.string.feedback_data_remind),
                getString(R.string.feedback_sdk_upload_flow, "5MB"));
        builder.setSubMessage(getString(R.string.feedback_data_remind_msg));
        applyDialogButton(applyDialogButton(builder, R.string.feedback_continue_edit_cancel, false,
                QuestionAndFeedbackActivity::closeDialog), R.string.feedback_continue_edit_ok, false,
                this::saveAndDismiss)
                .create()
                .show();
    }

    private static void closeDialog(DialogInterface dialog, int witch) {
        dialog.dismiss();
    }

    /**
     * buildSubmitBean runs at the time of the tap, so any edits made before the dialog appeared
     * are included.
     */
    private void saveAndDismiss(DialogInterface dialog, int witch) {
        viewModel.doSubmit(buildSubmitBean());
        dialog.dismiss();
    }

    /**
     * Shown when the chosen device disconnects. Confirming falls back to app logs and submits
     * again.
     */
    private void showDeviceDisconnectDialog() {
        NewCustomDialog.BaseBuilder builder =
                createDialogBuilder(getString(R.string.feedback_device_disconnect),
                        getString(R.string.feedback_disconnect_msg_continue));
        applyDialogButton(applyDialogButton(builder, R.string.feedback_continue_edit_cancel, false,
                QuestionAndFeedbackActivity::dismissQuietly), R.string.button_ok, true,
                this::onDisconnectConfirmed)
                .create()
                .show();
    }

    private static void dismissQuietly(DialogInterface dialog, int witch) {
        dialog.dismiss();
    }

    /**
     * The share type is set to 1 before submitFeedback, so buildSubmitBean records type 1 and the
     * notification-permission branch is skipped.
     */
    private void onDisconnectConfirmed(DialogInterface dialog, int witch) {
        viewModel.connectionStateLiveData.setValue(1);
        shareLogMsgText.setText(getResources().getString(R.string.feedback_share_log_prompt));
        submitFeedback();
        dialog.dismiss();
    }

    /**
     * Undoes showUploadingState after log collection is cancelled: it stops the service, unlocks
     * the form, restores the submit button, hides the progress row and clears the share-log row's
     * bottom margin.
     */
    private void resetAfterLogCancel() {
        LogUploadService.stopUpload(AppContext.getContext());
        setFormEnabled(true);
        submitButton.setText(getResources().getString(R.string.accessory_nps_submit));
        submitButton.setClickable(true);
        submitButton.setEnabled(true);
        uploadProgressLayout.setVisibility(View.GONE);
        shareLogDivider.setVisibility(View.GONE);
        // The margin is changed only when the share-log view sits in a LinearLayout; any other
        // parent keeps its params unchanged.
        if (shareLogView.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) shareLogView.getLayoutParams();
            params.bottomMargin = 0;
            shareLogView.setLayoutParams(params);
        }
    }

    /**
     * Builds a text dialog that cannot be dismissed by back or outside taps, so one of its buttons
     * must be chosen. An empty title or message is left unset.
     */
    private NewCustomDialog.BaseBuilder createDialogBuilder(String title, String message) {
        NewCustomDialog.BaseBuilder builder = new NewCustomDialog.TextBuilder(this).setCancelable(false);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (!TextUtils.isEmpty(message)) {
            builder.setMessage(message);
        }
        return builder;
    }

    /**
     * Adds a button in the functional blue colour and returns the same builder so that calls can
     * be nested.
     */
    private NewCustomDialog.BaseBuilder applyDialogButton(NewCustomDialog.BaseBuilder builder,
            int textResId, boolean primary, DialogInterface.OnClickListener action) {
        int color = getResources().getColor(R.color.audio_functional_blue);
        return builder.addButton(getString(textResId), color, primary, action);
    }

    /**
     * The permission launcher only asks for a permission and ignores the answer; the picker
     * launcher routes to onMediaPicked.
     */
    private void registerActivityLaunchers() {
        permissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(),
                QuestionAndFeedbackActivity::onPermissionResult
        );
        pickMediaLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::onMediaPicked
        );
    }

    private static void onPermissionResult(Boolean isGranted) {
    }

    /**
     * The description watcher and media listener use viewModel, which is assigned later in
     * onCreate. They fire only on user input, after onCreate has finished.
     */
    private void setOnclick() {
        titleBar.setOnIvAppBarNavigateClickListener(this::onNavigateClick);
        deviceView.setOnClickListener(this::onDeviceClick);
        descriptionEditText.addTextChangedListener(descriptionWatcher);
        mediaAdapter.setListener(mediaListener);
        dateTimeView.setOnClickListener(this::onDateTimeClick);
        submitButton.setOnClickListener(this::onSubmitClick);
        shareLogView.setOnCheckedClickListener(this::toggleUploadLog);
        cancelUploadIcon.setOnClickListener(this::onCancelIconClick);
    }

    private void onNavigateClick(View view) {
        onBackPressed();
    }

    private void onCancelIconClick(View view) {
        cancelLogUpload();
    }

    /**
     * Flips the share-log tick, but only while the form is editable.
     */
    private void toggleUploadLog() {
        if (!formEnabled) {
            return;
        }
        setUploadLogChecked(!shareLogView.getCheckedState());
    }

    private void onDateTimeClick(View view) {
        showDateTimePicker();
    }

    private void onSubmitClick(View view) {
        submitFeedback();
    }

    /**
     * Re-checks connectivity, and on success restores the submit state as onResume does.
     */
    private void onRefreshClick(View view) {
        updateNetworkState(NetworkUtils.isNetworkConnected(AppContext.getContext()));
    }

    private void onDeviceClick(View view) {
        showDevicePopup();
    }

    /**
     * Runs on every resume with network and on each refresh. Categories are requested each time,
     * but showCategories builds its adapter only once.
     */
    private void restoreSubmitState() {
        viewModel.requestCategories();
        boolean restoreSubmit = getIntent().getBooleanExtra(INTENT_RESTORE_SUBMIT_INFO, false);
        // A running upload takes priority: the form is refilled from the upload cache and the
        // locked uploading state is posted.
        if (viewModel.isUploading()) {
            restoreFromBean(ProblemSubmitCache.getInstance().get(CACHE_KEY_UPLOAD));
            viewModel.stateLiveData.postValue(DialogEvent.LOG_UPLOADING);
        } else if (restoreSubmit) {
            restoreFromBean(ProblemSubmitCache.getInstance().get(CACHE_KEY_UPLOAD));
            if (getIntent().getBooleanExtra(INTENT_LOG_IS_UPLOADING, false)) {
                viewModel.stateLiveData.postValue(DialogEvent.LOG_UPLOADING);
            }
        } else {
            // With nothing to restore, the view model is asked once per resume whether a draft
            // exists, until it answers true.
            if (!restoredState) {
                restoredState = viewModel.hasDraft();
            }
        }
    }

    /**
     * Opens the picker at the displayed date-time when it parses as "yyyy-MM-dd HH:mm", and at the
     * current time otherwise.
     */
    private void showDateTimePicker() {
        HwDateAndTimePickerDialog dateAndTimePickerDialog = new HwDateAndTimePickerDialog(this,
                createDateTimeCallback());
        dateAndTimePickerDialog.setIsLunarEnabled(false);
        dateAndTimePickerDialog.setIsLunarTime(false);
        dateAndTimePickerDialog.setIsMinuteIntervalFiveMinute(false);
        // 选择日期
        String feedbackTime = dateTimeView.getPrimacyTextView().getText().toString();
        if (!TextUtils.isEmpty(feedbackTime)) {
            // The pattern matches the one initData and the positive button write, so text produced
            // by this screen parses back.
            DateFormat dfs = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
            try {
                Date convertDate = dfs.parse(feedbackTime);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(convertDate);
                dateAndTimePickerDialog.updateDate(calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH),
                        calendar.get(Calendar.HOUR_OF_DAY),
                        calendar.get(Calendar.MINUTE));
            } catch (ParseException parseException) {
                LogUtils.e(LOG_TAG, "dateFormat parse error");
                setDialogToNow(dateAndTimePickerDialog);
            }
        } else {
            setDialogToNow(dateAndTimePickerDialog);
        }
        dateAndTimePickerDialog.show();
    }

    /**
     * Only the positive button changes the form; it writes the picked value back into
     * dateTimeView.
     */
    private HwDateAndTimePickerDialog.OnButtonClickCallback createDateTimeCallback() {
        return new HwDateAndTimePickerDialog.OnButtonClickCallback() {
            @Override
            public void onNegativeButtonClick(@NonNull HwDateAndTimePicker hwDateAndTimePicker) {
                // No action needed when cancel is clicked
            }

            @Override
            public void onPositiveButtonClick(@NonNull HwDateAndTimePicker hwDateAndTimePicker) {
                int year = hwDateAndTimePicker.getYear();
                // The picker's month is zero-based like Calendar's, so index 0 is written as "01".
                int month = hwDateAndTimePicker.getMonth() + 1;
                int day = hwDateAndTimePicker.getDayOfMonth();
                int hourOfDay = hwDateAndTimePicker.getHour();
                int minute = hwDateAndTimePicker.getMinute();
                // Year is padded to four digits and the other fields to two, in the same shape
                // showDateTimePicker parses.
                dateTimeView.setPrimacyTextView(String.format(Locale.ROOT, "%04d-%02d-%02d %02d:%02d",
                        year, month, day, hourOfDay, minute));
            }
        };
    }

    /**
     * Loads the current local date and time into the picker; the month is passed zero-based as
     * Calendar returns it.
     */
    private void setDialogToNow(HwDateAndTimePickerDialog dialog) {
        Calendar calendar = Calendar.getInstance();
        dialog.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE));
    }

    @Override
    protected void onResume() {
        // Network state is refreshed on every resume, which also re-runs restoreSubmitState while
        // a connection exists.
        updateNetworkState(NetworkUtils.isNetworkConnected(AppContext.getContext()));
        super.onResume();
    }

    /**
     * Flexbox settings 0, 1 and 0 are ROW, WRAP and FLEX_START, so items flow left to right and
     * wrap onto new lines. A new manager is made for each RecyclerView because a layout manager
     * cannot be shared.
     */
    private FlexboxLayoutManager createLayoutManager() {
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        layoutManager.setFlexDirection(0);
        layoutManager.setFlexWrap(1);
        layoutManager.setJustifyContent(0);
        return layoutManager;
    }

    /**
     * Shows the saved date-time or the current time, then asks the view model to load devices,
     * preferring the saved MAC, which arrives later through deviceMessageLiveData.
     */
    protected void initData() {
        String deviceMac = null;
        String dateTime = null;
        if (savedState != null) {
            deviceMac = savedState.getString(STATE_DEVICE);
            dateTime = savedState.getString(STATE_DATE_TIME);
        }
        if (TextUtils.isEmpty(dateTime)) {
            dateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                    .format(new Date(System.currentTimeMillis()));
        }
        dateTimeView.setPrimacyTextView(dateTime);
        viewModel.loadDevices(deviceMac);
        uploadProgressBar.setProgress(INITIAL_PROGRESS);
        // When opened with INTENT_STOP_SERVICE, any running log upload is stopped before the user
        // interacts.
        if (getIntent().getBooleanExtra(INTENT_STOP_SERVICE, false)) {
            LogUploadService.stopUpload(AppContext.getContext());
        }
    }

    /**
     * Cancelled picks and empty results are ignored. Each picked URI is copied through
     * copyUriToLocal before it is added, so the adapter holds the returned URI rather than the
     * picker's.
     */
    private void onMediaPicked(ActivityResult result) {
        if (mediaAdapter == null) {
            return;
        }
        if (result.getResultCode() != RESULT_OK || result.getData() == null) {
            return;
        }

        Intent data = result.getData();
        // When several items are picked they arrive as ClipData; a single pick arrives as getData.
        // Both go through copyUriToLocal.
        if (data.getClipData() != null) {
            // 多选
            int count = data.getClipData().getItemCount();
            for (int i = 0; i < count; i++) {
                Uri imageUri = FeedbackMediaAdapter
                        .copyUriToLocal(data.getClipData().getItemAt(i).getUri());
                mediaAdapter.addMedia(imageUri);
            }
        } else if (data.getData() != null) {
            // 单选
            Uri uri = data.getData();
            Uri imageUri = FeedbackMediaAdapter.copyUriToLocal(uri);
            mediaAdapter.addMedia(imageUri);
        }
    }

    /**
     * Launches a pick intent for images and videos, and lists both MIME types in EXTRA_MIME_TYPES
     * for pickers that read that extra.
     */
    private void pickMedia() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                "image/*,video/*");
        intent.setType("image/*,video/*");

        String[] mimeTypes = new String[]{"image/*", "video/*"};
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        pickMediaLauncher.launch(intent);
    }

    /**
     * The view model receives a snapshot of the form and returns true when it handles the back
     * press itself, for example by posting a save or uploading dialog. Only false lets the screen
     * close normally.
     */
    @Override
    public void onBackPressed() {
        ProblemSubmitBean submitBean = buildSubmitBean();
        if (!viewModel.handleBackPressed(submitBean)) {
            super.onBackPressed();
        }
    }

    /**
     * Builds the category adapter only on the first non-empty list; later deliveries are ignored.
     * The initial checked position comes from savedState, or -1 when none is saved.
     */
    private void showCategories(List<ProblemCategoryBean> categories) {
        if (categories == null || categories.isEmpty() || categoryAdapter != null) {
            return;
        }
        int checkedId = savedState != null ? savedState.getInt(STATE_CATEGORY, -1) : -1;
        categoryAdapter = new FeedbackCategoryAdapter(categories, checkedId, new CheckChangeListener() {
            @Override
            public void onCheckChanged(boolean isSelectCategory) {
                // Category selection feeds hasLogLiveData, which updateSubmitButton reads as the
                // "category chosen" condition.
                viewModel.hasLogLiveData.setValue(isSelectCategory);
            }
        });
        categoryRecyclerView.setAdapter(categoryAdapter);
        categoryLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Closes the popup before applying the choice, so the popup is not left open over the updated
     * row.
     */
    private void onDeviceSelected(DeviceMessage device) {
        devicePopupWindow.dismiss();
        onDeviceChanged(device);
    }

    /**
     * Cancelling log collection needs a device MAC; without a selected device nothing happens.
     */
    private void cancelUpload() {
        if (selectedDevice != null) {
            viewModel.cancelLogCollect(selectedDevice.getDeviceMac());
        }
    }

    /**
     * OK handler of the cancel dialog. The view model is expected to report the result through
     * stateLiveData.
     */
    private void cancelLogUpload(DialogInterface dialog, int witch) {
        cancelUpload();
        dialog.dismiss();
    }

    /**
     * Asks for confirmation before cancelling. Continuing only closes the dialog, and OK cancels
     * collection.
     */
    private void cancelLogUpload() {
        NewCustomDialog.BaseBuilder builder =
                createDialogBuilder(getString(R.string.feedback_tip),
                        getString(R.string.feedback_calcel_log_upload));
        applyDialogButton(applyDialogButton(builder, R.string.feedback_log_uploading_continue, false,
                        QuestionAndFeedbackActivity::closeDialog), R.string.button_ok, false, this::cancelLogUpload)
                .create()
                .show();
    }

    /**
     * Enables or locks every input at once. Adapters are set again so that their items are rebound
     * with the new clickable or delete flags.
     */
    private void setFormEnabled(boolean enabled) {
        formEnabled = enabled;
        deviceView.setEnabled(enabled);
        if (categoryAdapter != null) {
            categoryAdapter.setClickable(enabled);
            categoryRecyclerView.setAdapter(categoryAdapter);
        }
        descriptionEditText.setEnabled(enabled);
        mediaAdapter.setDeleteEnabled(enabled);
        mediaRecyclerView.setAdapter(mediaAdapter);
        frequencyAdapter.setClickable(enabled);
        frequencyRecyclerView.setAdapter(frequencyAdapter);
        dateTimeView.setEnabled(enabled);
        contactEditText.setEnabled(enabled);
    }

    private void setUploadLogChecked(Boolean enabled) {
        shareLogView.setCheckedState(enabled);
    }

    private static final int REQUEST_CODE_BLUETOOTH = 1;

    /**
     * Any ActivityNotFoundException is logged and the dialog still closes.
     */
    public void openBluetoothSettings() {
        try {
            startActivityForResult(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS), REQUEST_CODE_BLUETOOTH);
        } catch (ActivityNotFoundException e) {
            LogUtils.e(LOG_TAG, "open ACTION_BLUETOOTH_SETTINGS fail", e);
        }
    }

    /**
     * Does nothing until a device has been selected, because the adapter needs the current MAC to
     * mark it.
     */
    private void showDevicePopup() {
        if (selectedDevice == null) {
            return;
        }
        if (devicePopupWindow == null) {
            View popView = View.inflate(this, R.layout.feedback_device_list_popwindow, null);
            RecyclerView lvGroupDevice = popView.findViewById(R.id.lv_popup_list);
            lvGroupDevice.setLayoutManager(new LinearLayoutManager(this));
            FeedbackDeviceListAdapter feedbackDeviceListAdapter =
                    new FeedbackDeviceListAdapter(this, viewModel.getDeviceMessages(), selectedDevice.getDeviceMac());
            feedbackDeviceListAdapter.setOnItemClickEventListener(this::onDeviceSelected);
            lvGroupDevice.setAdapter(feedbackDeviceListAdapter);
            devicePopupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT);
            devicePopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            devicePopupWindow.setOutsideTouchable(true);
            devicePopupWindow.setFocusable(true);
        }
        int xOffset = getResources().getDimensionPixelSize(R.dimen.base_margin_12);
        int yOffset = getResources().getDimensionPixelSize(R.dimen.base_margin_16);
        // The negative offsets shift the popup left and up from the device row's lower-left corner
        // by the margin dimensions.
        devicePopupWindow.showAsDropDown(deviceLayout, -xOffset, -yOffset);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared view model store when the activity is destroyed.
        LogUploadViewModelStore.getInstance().release();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result screen's OK finishes this screen. The problem id is cleared first so
        // that the observer does not open the result screen again.
        if (requestCode == REQUEST_ACTIVITY_CODE && resultCode == RESULT_OK) {
            viewModel.problemIdLiveData.setValue(null);
            finish();
        }
    }

    /**
     * Null devices are ignored. Otherwise the cancel icon and device row are updated, and the view
     * model is asked whether the device supports device logs.
     */
    private void onDeviceChanged(DeviceMessage deviceMessage) {
        if (deviceMessage == null) {
            return;
        }
        updateCancelIcon(deviceMessage);
        deviceLayout.setVisibility(View.VISIBLE);
        deviceView.setPrimacyTextView(deviceMessage.getDeviceName());
        selectedDevice = deviceMessage;
        viewModel.loadSupportDeviceLog(deviceMessage, isSupportDeviceLog -> {
            this.updateLogShareType(isSupportDeviceLog);
        });
    }

    /**
     * When cancelling is supported, the cancel icon is shown and the right margins of the progress
     * text and bar are widened to base_margin_60 to leave room for it.
     */
    private void updateCancelIcon(DeviceMessage deviceMessage) {
        if (viewModel.isCancelLogCollectionSupported(deviceMessage)) {
            cancelUploadIcon.setVisibility(View.VISIBLE);
            LogUtils.i(LOG_TAG, "checkCancelIconShow");
            if (progressPercentText.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams params =
                        (ViewGroup.MarginLayoutParams) progressPercentText.getLayoutParams();
                params.rightMargin = getResources().getDimensionPixelSize(R.dimen.base_margin_60);
            }
            if (uploadProgressBar.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams params =
                        (ViewGroup.MarginLayoutParams) uploadProgressBar.getLayoutParams();
                params.rightMargin = getResources().getDimensionPixelSize(R.dimen.base_margin_60);
            }
        } else {
            cancelUploadIcon.setVisibility(View.GONE);
        }
    }

    /**
     * While uploading, the share type is left unchanged. Otherwise 2 is posted when device logs
     * are supported and 1 when they are not; postValue is used because the callback may run off
     * the main thread.
     */
    private void updateLogShareType(boolean isSupportDeviceLog) {
        if (this.viewModel.isUploading()) {
            return;
        }
        if (isSupportDeviceLog) {
            this.viewModel.connectionStateLiveData.postValue(2);
        } else {
            this.viewModel.connectionStateLiveData.postValue(1);
        }
    }

    /**
     * Type 1, or an app that supports only app logs, shows the app-log label and prompt. Type 2
     * shows the media-and-app-log label, with a time hint picked by the mapped product id.
     */
    private void onLogShareTypeChanged(Integer shareType) {
        String productId = ProductHelper.mapLegacyProductId(selectedDevice.getProductId());
        if (shareType == 1 || AppUtils.isOnlyAppLogSupported()) {
            shareLogMsgText.setText(getResources().getString(R.string.feedback_share_log_prompt));
            shareLogView.setPrimacyTextView(getResources().getString(R.string.feedback_share_app_log));
        } else if (shareType == 2) {
            if (TextUtils.equals("084", productId)) {
                shareLogMsgText.setText(getResources().getString(R.string.feedback_share_log_time, 5));
            } else {
                shareLogMsgText.setText(getResources().getString(R.string.feedback_share_log_TWS_time, 5));
            }
            shareLogView.setPrimacyTextView(getResources().getString(R.string.feedback_share_media_app_log));
        }
    }

    /**
     * A share type of 2 with sharing ticked takes the notification-permission path first; every
     * other case submits directly.
     */
    private void submitFeedback() {
        ProblemSubmitBean submitBean = buildSubmitBean();
        if (Integer.valueOf(submitBean.getLogShareType()).equals(2) && shareLogView.getCheckedState()) {
            submitWithNotificationPermission(submitBean);
        } else {
            viewModel.submitProblem(submitBean);
        }
    }

    /**
     * Builds a new bean with a fresh random activity id on every call. haveEdited is set by a
     * chosen category code other than "0", a non-blank description, any attachment, a chosen
     * frequency or a contact; the date and the share-log tick do not count.
     */
    private ProblemSubmitBean buildSubmitBean() {
        ProblemSubmitBean submitBean = new ProblemSubmitBean();
        submitBean.setActivityId(UUID.randomUUID().toString());
        if (selectedDevice != null) {
            submitBean.setDeviceType(ProductHelper.getDeviceType(selectedDevice.getModelId()));
            submitBean.setChosenMac(selectedDevice.getDeviceMac());
        }
        if (categoryAdapter != null) {
            submitBean.setCategoryPosition(categoryAdapter.getSelectedPosition());
            submitBean.setCategoryCode(categoryAdapter.getSelectedCode());
            if (!Objects.equals(categoryAdapter.getSelectedCode(), "0")) {
                submitBean.setHaveEdited(true);
            }
        }
        if (descriptionEditText.getText() != null) {
            submitBean.setDescription(descriptionEditText.getText().toString().trim());
            if (!descriptionEditText.getText().toString().trim().isEmpty()) {
                submitBean.setHaveEdited(true);
            }
        }
        if (mediaAdapter.getMediaUris() != null) {
            // The adapter's list is stored as returned, not copied, which is why restoreFromBean
            // copies it before clearing.
            submitBean.setAttaches(mediaAdapter.getMediaUris());
            if (!mediaAdapter.getMediaUris().isEmpty()) {
                submitBean.setHaveEdited(true);
            }
        }
        if (frequencyAdapter.getSelectedFrequency() != null) {
            submitBean.setFrequency(frequencyAdapter.getSelectedFrequency());
            submitBean.setFrequencyPosition(frequencyAdapter.getSelectedPosition());
            submitBean.setHaveEdited(true);
        }
        if (dateTimeView.getPrimacyTextView().getText() != null) {
            submitBean.setDateAndTime(dateTimeView.getPrimacyTextView().getText().toString());
        }
        submitBean.setUploadLog(shareLogView.getCheckedState());
        // The share type is left unset until the view model has posted one.
        if (viewModel.connectionStateLiveData.getValue() != null) {
            submitBean.setLogShareType(viewModel.connectionStateLiveData.getValue());
        }
        if (contactEditText.getText() != null) {
            submitBean.setContact(contactEditText.getText().toString());
            if (!TextUtils.isEmpty(contactEditText.getText())) {
                submitBean.setHaveEdited(true);
            }
        }
        return submitBean;
    }

    /**
     * Writes a cached bean back into the form. A null bean is ignored, the device is reselected
     * through the view model, and the category position goes to the adapter, or to savedState when
     * the adapter is not built yet.
     */
    public void restoreFromBean(ProblemSubmitBean submitBean) {
        if (submitBean == null) {
            return;
        }
        if (submitBean.getChosenMac() != null) {
            viewModel.selectDevice(submitBean.getChosenMac());
        }
        if (categoryAdapter != null) {
            categoryAdapter.setSelectedPosition(submitBean.getCategoryPosition());
            categoryRecyclerView.setAdapter(categoryAdapter);
        } else {
            if (savedState != null) {
                savedState.putInt(STATE_CATEGORY, submitBean.getCategoryPosition());
            }
        }
        if (submitBean.getDescription() != null) {
            descriptionEditText.setText(submitBean.getDescription());
            // The counter is set directly because the watcher measures trimmed text and the saved
            // description is already trimmed.
            descriptionCountText.setText(String.format(Locale.ROOT, "%d/%d",
                    submitBean.getDescription().length(), DESCRIPTION_MAX_LENGTH));
        }
        // The attachments are copied before clearMedia because buildSubmitBean stores
        // getMediaUris() directly, so the bean's list may be the adapter's own list. Clearing
        // first would then empty the source being copied from.
        ArrayList<Uri> mediaList = new ArrayList<>(submitBean.getAttaches());
        mediaAdapter.clearMedia();
        for (Uri imgPath : mediaList) {
            mediaAdapter.addMedia(imgPath);
        }
        mediaRecyclerView.setAdapter(mediaAdapter);
        // A new frequency adapter replaces the old one so that the saved position becomes its
        // initial selection.
        frequencyAdapter = new FeedbackFrequencyAdapter(this, submitBean.getFrequencyPosition());
        frequencyRecyclerView.setAdapter(frequencyAdapter);
        if (Boolean.TRUE.equals(viewModel.uploadingLiveData.getValue())) {
            setUploadProgressVisible(true);
        }
        // Only turns sharing on; a bean with sharing off leaves the current tick unchanged.
        if (submitBean.isUploadLog()) {
            shareLogView.setCheckedState(true);
        }
        contactEditText.setText(submitBean.getContact());
    }

    /**
     * On Android 13 and later the notification permission is requested if missing, but
     * submitProblem runs immediately without waiting for the answer.
     */
    public void submitWithNotificationPermission(ProblemSubmitBean submitBean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                ContextCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS)
                        != PackageManager.PERMISSION_GRANTED) {
            permissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS);
        }
        viewModel.submitProblem(submitBean);
    }

    public void showToast(String content) {
        ToastUtils.showToast(content);
    }

    /**
     * A null id, including the one set in onActivityResult, is ignored. Otherwise progress is set
     * to 100 and the result screen opens for a result.
     */
    public void onSubmitSuccess(String data) {
        if (data == null) {
            return;
        }
        viewModel.uploadProgressLiveData.setValue(100);
        Intent intent = new Intent();
        intent.setClass(this, QuestionFeedbackResultActivity.class);
        try {
            startActivityForResult(intent, REQUEST_ACTIVITY_CODE);
        } catch (ActivityNotFoundException exception) {
            LogUtils.e(LOG_TAG, "got ActivityNotFoundException");
        }
    }

    /**
     * With network, restoreSubmitState runs and the form is shown; without network, only the error
     * view is shown.
     */
    protected void updateNetworkState(boolean isNetworkOn) {
        if (isNetworkOn) {
            restoreSubmitState();
            networkErrorView.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
        } else {
            networkErrorView.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
        }
    }

    /**
     * Cache key for the editable draft used by the continue-edit and keep-edit dialogs.
     * CACHE_KEY_UPLOAD holds the form that restoreSubmitState uses during or after an upload.
     */
    private static final String CACHE_KEY = "QuestionAndFeedback_ProblemSubmitBean";

    private static final String CACHE_KEY_UPLOAD = "QuestionAndFeedback_ProblemSubmitBean_Upload";

    /**
     * Undoes the upload lock after a failed submit: shows a toast, restores the button text and
     * state, unlocks the form and stops the upload service.
     */
    public void onSubmitFailed() {
        ToastUtils.showToast(getResources().getString(R.string.feedback_submit_fail));
        submitButton.setText(getResources().getString(R.string.accessory_nps_submit));
        submitButton.setClickable(true);
        submitButton.setEnabled(true);
        setFormEnabled(true);
        LogUploadService.stopUpload(AppContext.getContext());
    }

    /**
     * Runs the mapped action, then posts NO_EVENT so that the stored event is not replayed when
     * the observer is attached again. The inequality check stops the NO_EVENT delivery from
     * posting itself endlessly.
     */
    private void handleDialogEvent(DialogEvent event) {
        Runnable action = dialogActions.get(event);
        if (action != null) {
            action.run();
        }
        if (viewModel.stateLiveData.getValue() != DialogEvent.NO_EVENT) {
            viewModel.stateLiveData.postValue(DialogEvent.NO_EVENT);
        }
    }
}
