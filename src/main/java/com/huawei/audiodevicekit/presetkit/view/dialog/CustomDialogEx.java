/*
 * Builds and shows a configurable dialog. The dialog logs and swallows window errors raised while
 * showing or dismissing, and it can close itself after a timeout. Setters on the nested builder
 * store the configuration. create() then makes a new dialog and a ButtonHandler bound to it, and
 * inflates one of several layouts chosen by DialogType. The bind methods fill in title, message,
 * buttons and checkbox, and the window attributes are applied last. A button click queues the
 * listener's message and then a what=1 message. The handler runs the listener first and then
 * dismisses the dialog.
 */
package com.huawei.audiodevicekit.presetkit.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.huawei.audiodevicekit.presetkit.R;
import com.huawei.audiodevicekit.presetkit.view.BaseTextView;
import com.huawei.audiodevicekit.presetkit.view.HwButtonBarLayout;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.RegionUtils;
import com.huawei.audiodevicekit.utils.ContextUtils;

import app.view.LifecycleCallback;

import app.dialog.DialogUtils;

import app.ui.model.DialogType;
import app.ui.model.DialogBuilder;
import app.ui.model.BaseDialog;

import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import storage.PreferenceStore;

import display.DisplayUtils2;

public class CustomDialogEx extends Dialog implements BaseDialog {

    /**
     * Created afresh on each show when a positive timeout is set; dismiss cancels it so a pending
     * timeout task is dropped.
     */
    private Timer timer;

    /**
     * Delay in milliseconds given to Timer.schedule; zero or negative values, including the
     * default -1, turn auto-dismiss off.
     */
    private int timeout = -1;

    /**
     * Picks the dark or the regular dialog style from the dark-mode state read from the context.
     */
    public CustomDialogEx(Context context) {
        this(context, DisplayUtils2.isDarkMode(context) ? R.style.dark_dialog_style : R.style.custom_dialog);
    }

    /**
     * The theme comes from the same dark-mode check as the single-argument constructor; the
     * boolean is not used in the choice.
     */
    public CustomDialogEx(Context context, boolean darkTheme) {
        this(context, DisplayUtils2.isDarkMode(context) ? R.style.dark_dialog_style : R.style.custom_dialog);
    }

    public CustomDialogEx(Context context, int theme) {
        super(context, theme);
    }

    /**
     * One-shot task that calls dismiss once timeout milliseconds have passed; java.util.Timer runs
     * it on the timer's own background thread, not the main thread.
     */
    private void scheduleTimeout() {
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                LogUtils.d("CustomDialog", "Timeout !");
                if (timer != null) {
                    dismiss();
                }
            }
        }, timeout);
    }

    /**
     * Read by show(), so it only takes effect when set before show(); createDialog forwards the
     * builder's value only when it is positive.
     */
    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    @Override
    public void dismiss() {
        // The timer is cancelled before super.dismiss() so the timeout task cannot call dismiss
        // again later; the two window exceptions are logged, not rethrown.
        try {
            if (timer != null) {
                LogUtils.d("CustomDialog", " Timer cancel !");
                timer.cancel();
            }
            super.dismiss();
        } catch (IllegalArgumentException ex) {
            LogUtils.e("CustomDialog", "CustomDialog--dismiss--IllegalArgumentException");
        } catch (WindowManager.BadTokenException ex) {
            LogUtils.e("CustomDialog", "CustomDialog--dismiss--WindowManager.BadTokenException");
        }
    }

    /**
     * Does not call super; the override only logs each focus change.
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        LogUtils.d("CustomDialog", "onWindowFocusChanged " + hasWindowFocus);
    }

    @Override
    public void show() {
        try {
            super.show();
            // The timer is armed only after super.show() returns, so a show that throws one of the
            // caught exceptions never schedules a timeout.
            if (timeout > 0) {
                scheduleTimeout();
            }
        } catch (IllegalArgumentException ex) {
            LogUtils.e("CustomDialog", "CustomDialog--show--IllegalArgumentException");
        } catch (WindowManager.BadTokenException ex) {
            LogUtils.e("CustomDialog", "CustomDialog--show--WindowManager.BadTokenException");
        }
    }

    /**
     * Carries button clicks and delayed dismiss requests; it holds the dialog through a
     * WeakReference, so queued messages do not keep a released dialog reachable.
     */
    private static final class ButtonHandler extends Handler {
        private WeakReference<DialogInterface> dialogRef;

        public ButtonHandler(DialogInterface dialog) {
            this.dialogRef = new WeakReference<>(dialog);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages that arrive after the dialog has been collected are ignored.
            if (dialogRef.get() == null) {
                return;
            }
            // The DialogInterface button constants are negative (positive is -1, negative -2,
            // neutral -3), so they cannot collide with the what=1 dismiss code.
            switch (msg.what) {
                case DialogInterface.BUTTON_POSITIVE:
                case DialogInterface.BUTTON_NEGATIVE:
                case DialogInterface.BUTTON_NEUTRAL:
                    // obj is the listener captured when the message was prepared; it receives the
                    // dialog and the same button constant, e.g. -1 for a positive click.
                    if (msg.obj instanceof DialogInterface.OnClickListener) {
                        ((DialogInterface.OnClickListener) msg.obj).onClick(dialogRef.get(), msg.what);
                    }
                    break;
                case 1:
                    DialogInterface dialog = dialogRef.get();
                    CustomDialogEx customDialog = null;
                    if (dialog instanceof CustomDialogEx) {
                        customDialog = (CustomDialogEx) dialog;
                    }
                    // Dismisses only a dialog that is still showing, so a second dismiss request
                    // is a no-op.
                    if (customDialog != null && customDialog.isShowing()) {
                        try {
                            customDialog.dismiss();
                        } catch (IllegalArgumentException ex) {
                            LogUtils.d("CustomDialog", "CustomDialog--ButtonHandler--IllegalArgumentException");
                        } catch (WindowManager.BadTokenException ex) {
                            LogUtils.e("CustomDialog", "CustomDialog--ButtonHandler--WindowManager.BadTokenException");
                        }
                    }
                    // Drops any other queued dismiss, e.g. the delayed one from createDialog once
                    // a button click has already closed the dialog.
                    if (hasMessages(1)) {
                        removeMessages(1);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Collects settings through setters; each create() builds a new dialog, a new handler and a
     * new inflated view from the current field values.
     */
    public static class BuilderEx implements DialogBuilder {
        private Context context;

        private CustomDialogEx dialog;

        private String message;

        private String title;

        private String deviceTitle;

        private String keyGuardMessage;

        private String dualAuthMessage;

        private String rootMessage;

        private String positiveText;

        private String negativeText;

        private Message positiveMessage;

        private Message negativeMessage;

        private SpannableString agreementMessage;

        private View customView;

        private Window window;

        private LifecycleCallback userPlanCallback;

        /**
         * Raw color int, not a resource id; 0 keeps the layout's color.
         */
        private int messageColor = 0;

        /**
         * Color resource id resolved with ContextCompat; -1 keeps the default.
         */
        private int positiveTextColor = -1;

        private int negativeTextColor = -1;

        /**
         * Raw color int applied to the title; 0 keeps the layout's color.
         */
        private int titleColor = 0;

        private boolean cancelable;

        /**
         * Initial state of the checkbox, applied only in bindButtons.
         */
        private boolean checkBoxChecked = true;

        /**
         * Milliseconds forwarded to the dialog's timeout; values of zero or less are not
         * forwarded.
         */
        private int timeout = -1;

        /**
         * -1 leaves the layout's gravity. When a text message is shown, adjustTextGravity later
         * overrides any value set here.
         */
        private int gravity = -1;

        private float lineSpacingExtra = 0.0f;

        /**
         * Together with the extra spacing, these match TextView's own defaults, so bindMessage
         * normally skips setLineSpacing.
         */
        private float lineSpacingMultiplier = 1.0f;

        private DialogInterface.OnClickListener positiveListener;

        private DialogInterface.OnClickListener negativeListener;

        /**
         * Set in createDialog before inflation; the bind methods call obtainMessage on it, so it
         * must exist before inflateView runs.
         */
        private Handler handler = null;

        private DialogType dialogStyle;

        private DialogInterface.OnCancelListener cancelListener;

        private CompoundButton.OnCheckedChangeListener checkedListener;

        private int extraOffset = 0;

        /**
         * Color resource id used only by bindButtonBar; -1 falls back to the styled default.
         */
        private int positiveBtnColor = -1;

        private boolean darkTheme;

        private boolean plainStyle;

        /**
         * Milliseconds; a positive value makes createDialog post a delayed what=1 dismiss message.
         */
        private long dismissDelay;

        /**
         * Starts as a cancelable NORMAL dialog that is neither dark nor plain.
         */
        public BuilderEx(Context context) {
            super();
            this.context = context;
            this.dialogStyle = DialogType.NORMAL;
            this.cancelable = true;
            this.darkTheme = false;
            this.plainStyle = false;
        }

        /**
         * Runs on every global layout of the decor view as well as once at creation, so the window
         * attributes are reapplied after each layout pass.
         */
        private void applyWindowStyle() {
            DialogUtils.applyDefaultAttributes(window, context);
        }

        /**
         * Saves the checkbox state to preferences, then reports it to the callback; with no
         * callback nothing is saved.
         */
        private void onUserPlanConfirm(CheckBox checkBox, View v) {
            if (userPlanCallback != null) {
                boolean checked = checkBox.isChecked();
                PreferenceStore.getInstance().putBoolean("record_value_added_cb_status", checked);
                userPlanCallback.onFocusChanged(checked);
            }
        }

        /**
         * Same save-and-report step as onUserPlanConfirm, used by the VALUE_ADDED_SERVICES layout.
         */
        private void onValueAddedConfirm(final CheckBox checkBox, View v) {
            if (userPlanCallback != null) {
                boolean checked = checkBox.isChecked();
                PreferenceStore.getInstance().putBoolean("record_value_added_cb_status", checked);
                userPlanCallback.onFocusChanged(checked);
            }
        }

        /**
         * Tapping the join text calls the callback's onStart, when a callback is set.
         */
        private void onValueAddedTextClick(View v) {
            if (userPlanCallback != null) {
                userPlanCallback.onStart();
            }
        }


        /**
         * Each branch sets 24dp of top padding and zero on the other sides.
         */
        private void applyDefaultPadding(TextView messageView) {
            if (dialogStyle == DialogType.NORMAL_RENEW) {
                messageView.setPadding(0, DisplayUtils2.dpToPx(this.context, 24.0F), 0,
                    DisplayUtils2.dpToPx(this.context, 0.0F));
            } else if (!plainStyle) {
                messageView.setPadding(0, DisplayUtils2.dpToPx(this.context, 24.0F), 0,
                    DisplayUtils2.dpToPx(this.context, 0.0F));
            } else {
                messageView.setPadding(0, DisplayUtils2.dpToPx(this.context, 24.0F), 0,
                    DisplayUtils2.dpToPx(this.context, 0.0F));
            }
        }

        @Override
        public BaseDialog create() {
            return createDialog();
        }

        /**
         * App variant of the value-added binding: the statement is formatted into the join text
         * without highlighting, and the OK button saves and reports the checkbox state.
         */
        private void bindValueAddedAppView(View rootView) {
            BaseTextView tvTitle = rootView.findViewById(R.id.tv_title);
            BaseTextView tvSummary = rootView.findViewById(R.id.tv_sub_title);

            tvTitle.setText(title);
            tvSummary.setText(message);

            String statement = context.getString(R.string.analysis_and_improvement);
            // Locale.ROOT keeps the format call independent of the device locale.
            String text = String.format(Locale.ROOT, context.getString(R.string.join), statement);
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            BaseTextView joinUserPlanView = rootView.findViewById(R.id.tv_join_user_plan);
            joinUserPlanView.setText(builder);

            final CheckBox checkBox = rootView.findViewById(R.id.ck_join_user_plan);
            // Restores the last saved choice; it starts checked when nothing has been stored yet.
            checkBox.setChecked(PreferenceStore.getInstance().getBoolean("record_value_added_cb_status", true));
            View.OnClickListener onClickListener = (view) -> {
                onUserPlanConfirm(checkBox, view);
            };
            BaseTextView btnConfirm = rootView.findViewById(R.id.tv_ok);
            btnConfirm.setOnClickListener(onClickListener);
        }

        private void bindValueAddedView(View rootView) {
            BaseTextView tvTitle = rootView.findViewById(R.id.tv_title);
            BaseTextView tvSummary = rootView.findViewById(R.id.tv_sub_title);

            tvTitle.setText(title);
            tvSummary.setText(message);

            String strAnalysisAndImprovement = context.getResources()
                .getString(R.string.analysis_and_improvement);
            String strFinalValueAddedServices = String.format(Locale.ROOT,
                context.getResources().getString(R.string.join), strAnalysisAndImprovement);
            SpannableStringBuilder spannableStrBuilder = new SpannableStringBuilder(strFinalValueAddedServices);
            // indexOf returns -1 when the statement is missing, and then end becomes length minus
            // 1, which can still be positive. That is why position is checked too. Example: a
            // joined text "Join X" with statement "X" gives start 5 and end 6.
            int position = strFinalValueAddedServices.indexOf(strAnalysisAndImprovement);
            int start = strFinalValueAddedServices.indexOf(strAnalysisAndImprovement);
            int end = strFinalValueAddedServices.indexOf(strAnalysisAndImprovement) + strAnalysisAndImprovement.length();
            // highlight the embedded statement when it is found in the joined text
            if (position >= 0 && end > 0) {
                spannableStrBuilder.setSpan(
                    new ForegroundColorSpan(context.getResources().getColor(R.color.emui_control_highlight)),
                    start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStrBuilder.setSpan(
                    new TypefaceSpan(context.getResources().getString(R.string.emui_text_font_family_medium)),
                    start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            BaseTextView joinUserPlanView = rootView.findViewById(R.id.tv_join_user_plan);

            joinUserPlanView.setText(spannableStrBuilder);

            final CheckBox checkBox = rootView.findViewById(R.id.ck_join_user_plan);
            // Restores the saved checkbox state, defaulting to checked.
            checkBox.setChecked(PreferenceStore.getInstance().getBoolean("record_value_added_cb_status", true));
            View.OnClickListener onClickListener = (View view) -> {
                onValueAddedConfirm(checkBox, view);
            };
            BaseTextView btnConfirm = rootView.findViewById(R.id.tv_ok);
            btnConfirm.setOnClickListener(onClickListener);
            // Tapping the join text is a separate action from OK: it calls onStart instead of
            // saving the checkbox.
            joinUserPlanView.setOnClickListener((View view) -> {
                onValueAddedTextClick(view);
            });
        }

        //region   BUTTON_POSITIVE   BUTTON_NEGATIVE
        private void bindButtons(View rootView) {
            // Button binding for the styles that do not use bindButtonBar. Each button with text
            // and a listener gets a dismiss-after-click handler, and a missing button hides
            // itself.
            Button positiveBtn = rootView.findViewById(R.id.positive_btn);
            Button negativeBtn = rootView.findViewById(R.id.negative_btn);

            CheckBox dialogCheckbox = rootView.findViewById(R.id.dialog_checkbox);
            // The checkbox state is applied here even when the checkbox ends up hidden below.
            dialogCheckbox.setChecked(checkBoxChecked);

            // An explicit color resource wins; otherwise the positive button is always painted the
            // functional blue.
            if (positiveTextColor != -1) {
                positiveBtn.setTextColor(ContextCompat.getColor(context, positiveTextColor));
            } else {
                positiveBtn.setTextColor(ContextCompat.getColor(context, R.color.audio_functional_blue));
            }

            if (negativeTextColor != -1) {
                negativeBtn.setTextColor(ContextCompat.getColor(context, negativeTextColor));
            }

            HwButtonBarLayout buttonBarLayout = rootView.findViewById(R.id.llBtn);
            if (!TextUtils.isEmpty(positiveText)) {
                positiveBtn.setVisibility(View.VISIBLE);
                positiveBtn.setText(positiveText);
                LogUtils.d("CustomDialog", "-----------------", positiveText);
                // The message is prepared once per create(); the click listener sends a copy, so
                // this one can be reused on every click.
                if (positiveListener != null) {
                    positiveMessage = handler.obtainMessage(DialogInterface.BUTTON_POSITIVE, positiveListener);
                    positiveBtn.setOnClickListener(buttonClickListener);
                }
            } else {
                // With no positive text, the negative button takes the single-button background
                // and the bar is told it holds one button; with neither text both buttons are
                // hidden.
                positiveBtn.setVisibility(View.GONE);
                negativeBtn.setBackgroundResource(R.drawable.accessory_common_dialog_button_click_bg);
                buttonBarLayout.setButtonNum(1);
            }
            if (!TextUtils.isEmpty(negativeText)) {
                negativeBtn.setVisibility(View.VISIBLE);
                negativeBtn.setText(negativeText);
                if (negativeListener != null) {
                    negativeMessage = handler.obtainMessage(DialogInterface.BUTTON_NEGATIVE, negativeListener);
                    negativeBtn.setOnClickListener(buttonClickListener);
                }
            } else {
                negativeBtn.setVisibility(View.GONE);
                positiveBtn.setBackgroundResource(R.drawable.accessory_common_dialog_button_click_bg);
                buttonBarLayout.setButtonNum(1);
            }

            // The checkbox is visible only when a change listener has been supplied.
            if (this.checkedListener != null) {
                dialogCheckbox.setVisibility(View.VISIBLE);
                dialogCheckbox.setOnCheckedChangeListener(this.checkedListener);
            } else {
                dialogCheckbox.setVisibility(View.GONE);
            }
        }

        private void bindContent(View view) {

            // The title is bound first because bindTitle sets the message view's padding;
            // bindMessage, run last, may then hide that view or replace the content.
            TextView messageView = view.findViewById(R.id.dialog_message);
            bindTitle(view, messageView);
            LinearLayout minWidthlayout = view.findViewById(R.id.dialog_content);

            ImageView ivTitleImage = view.findViewById(R.id.dialog_device_title);
            // A device title image narrows the content padding to 16dp on the left and right
            // sides.
            if (!TextUtils.isEmpty(deviceTitle)) {
                ivTitleImage.setVisibility(View.VISIBLE);
                minWidthlayout.setPadding(DisplayUtils2.dpToPx(context, 16.0F), 0,
                    DisplayUtils2.dpToPx(context, 16.0F), 0);
            } else {
                ivTitleImage.setVisibility(View.GONE);
                // Without a device title, the no-title style gets 24dp of padding on the top, left
                // and right.
                if (this.dialogStyle == DialogType.NORMAL_NEW_NO_TITLE) {
                    minWidthlayout.setPadding(DisplayUtils2.dpToPx(context, 24.0F), DisplayUtils2.dpToPx(context, 24.0F), DisplayUtils2.dpToPx(context, 24.0F), DisplayUtils2.dpToPx(context, 0.0F));
                }
            }

            // These four styles use the newer button bar with a divider; any other style falls
            // back to bindButtons.
            if (this.dialogStyle == DialogType.NORMAL_NEW || this.dialogStyle == DialogType.NORMAL_RENEW
                || this.dialogStyle == DialogType.NORMAL_NEW_NO_TITLE || this.dialogStyle == DialogType.BLE_DIALOG) {
                bindButtonBar(view);
            } else {
                bindButtons(view);
            }
            bindMessage(minWidthlayout, messageView);

        }

        /**
         * Chooses the content in this order: a custom view replaces everything; otherwise a
         * non-empty message is shown; otherwise the agreement and extra message views are used.
         */
        private void bindMessage(final LinearLayout minWidthlayout, final TextView messageView) {
            // Caps the message at 12 lines; ScrollingMovementMethod lets longer text scroll inside
            // that height.
            messageView.setMaxLines(12);
            if (gravity != -1) {
                messageView.setGravity(gravity);
            }
            messageView.setMovementMethod(ScrollingMovementMethod.getInstance());
            if (lineSpacingMultiplier != messageView.getLineSpacingMultiplier()
                || lineSpacingExtra != messageView.getLineSpacingExtra()) {
                messageView.setLineSpacing(lineSpacingExtra, lineSpacingMultiplier);
            }
            if (customView != null) {
                minWidthlayout.removeAllViews();
                // A view can have only one parent, so any previous parent is emptied first;
                // otherwise addView would throw IllegalStateException.
                ViewParent p = customView.getParent();
                if (p instanceof ViewGroup) {
                    ViewGroup group = (ViewGroup) p;
                    group.removeAllViews();
                }
                minWidthlayout.addView(customView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            } else if (!TextUtils.isEmpty(message)) {
                messageView.setText(message);
                // Posted, so the line count is read after layout; this overrides any gravity set
                // above.
                adjustTextGravity(minWidthlayout, messageView);
                if (messageColor != 0) {
                    messageView.setTextColor(messageColor);
                }
                // Only the text-message case gets the minimum width from the dimension resource.
                minWidthlayout.setMinimumWidth((int) context.getResources().getDimension(R.dimen.accessory_custom_dialog_min_width));
            } else {
                // With no custom view and no message, the message view is hidden and the optional
                // agreement texts are shown instead.
                messageView.setVisibility(View.GONE);
                bindAgreementViews(minWidthlayout);
            }
        }

        private void bindAgreementViews(View view) {
            TextView agreementMessage = view.findViewById(R.id.dialog_agreemessage);
            // Pads 16dp on the left, top and right and 0 at the bottom, using the application
            // context from ContextUtils rather than the builder's.
            view.setPadding(DisplayUtils2.dpToPx(ContextUtils.getContext(), 16.0F),
                DisplayUtils2.dpToPx(ContextUtils.getContext(), 16.0F),
                DisplayUtils2.dpToPx(ContextUtils.getContext(), 16.0F),
                DisplayUtils2.dpToPx(ContextUtils.getContext(), 0.0F));
            if (!TextUtils.isEmpty(this.agreementMessage)) {
                agreementMessage.setVisibility(View.VISIBLE);
                agreementMessage.setText(this.agreementMessage);
                // LinkMovementMethod makes ClickableSpans inside the agreement text respond to
                // taps.
                agreementMessage.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                agreementMessage.setVisibility(View.GONE);
            }

            TextView keyGuardMessage = view.findViewById(R.id.dialog_message_key_guard);
            // Each of the extra messages follows the same rule: shown with its text when
            // non-empty, hidden otherwise.
            if (!TextUtils.isEmpty(this.keyGuardMessage)) {
                keyGuardMessage.setVisibility(View.VISIBLE);
                keyGuardMessage.setText(this.keyGuardMessage);
            } else {
                keyGuardMessage.setVisibility(View.GONE);
            }

            TextView dualAuthMessage = view.findViewById(R.id.dialog_message_dual_auth);
            if (!TextUtils.isEmpty(this.dualAuthMessage)) {
                dualAuthMessage.setVisibility(View.VISIBLE);
                dualAuthMessage.setText(this.dualAuthMessage);
            } else {
                dualAuthMessage.setVisibility(View.GONE);
            }

            TextView rootMessage = view.findViewById(R.id.dialog_message_root);
            if (!TextUtils.isEmpty(this.rootMessage)) {
                rootMessage.setVisibility(View.VISIBLE);
                rootMessage.setText(this.rootMessage);
            } else {
                rootMessage.setVisibility(View.GONE);
            }
        }

        private void bindButtonBar(View view) {
            // The positive view is treated as a TextView here and as a Button in bindButtons.
            TextView okBtn = view.findViewById(R.id.positive_btn);
            HwButtonBarLayout llBtn = view.findViewById(R.id.llBtn);
            View dividerView = view.findViewById(R.id.divider);
            // The divider is hidden as soon as either button is missing, leaving a single-button
            // bar.
            if (!TextUtils.isEmpty(positiveText)) {
                // An explicit color resource wins; otherwise blue is used unless plainStyle is
                // set, which keeps the layout's color.
                if (positiveBtnColor != -1) {
                    okBtn.setTextColor(ContextCompat.getColor(context, positiveBtnColor));
                } else if (!plainStyle) {
                    okBtn.setTextColor(ContextCompat.getColor(context, R.color.audio_functional_blue));
                }
                okBtn.setVisibility(View.VISIBLE);
                okBtn.setText(this.positiveText);
                if (positiveListener != null) {
                    positiveMessage = handler.obtainMessage(DialogInterface.BUTTON_POSITIVE, positiveListener);
                    okBtn.setOnClickListener(buttonClickListener);
                }
            } else {
                okBtn.setVisibility(View.GONE);
                dividerView.setVisibility(View.GONE);
                llBtn.setButtonNum(1);
            }
            TextView cancelBtn = view.findViewById(R.id.negative_btn);
            if (!TextUtils.isEmpty(this.negativeText)) {
                cancelBtn.setVisibility(View.VISIBLE);
                cancelBtn.setText(this.negativeText);
                if (negativeTextColor != -1) {
                    cancelBtn.setTextColor(ContextCompat.getColor(context, negativeTextColor));
                }
                if (negativeListener != null) {
                    negativeMessage = handler.obtainMessage(DialogInterface.BUTTON_NEGATIVE, negativeListener);
                    cancelBtn.setOnClickListener(buttonClickListener);
                }
            } else {
                cancelBtn.setVisibility(View.GONE);
                dividerView.setVisibility(View.GONE);
                llBtn.setButtonNum(1);
            }

            CheckBox dialogCheckbox = view.findViewById(R.id.dialog_checkbox);
            if (this.checkedListener != null) {
                dialogCheckbox.setVisibility(View.VISIBLE);
                dialogCheckbox.setOnCheckedChangeListener(this.checkedListener);
            } else {
                dialogCheckbox.setVisibility(View.GONE);
            }
        }

        /**
         * Shares the bar between the two buttons by weight, with zero widths and a 36dp height.
         * For language "bo" the split is 0.4 for positive and 0.6 for negative; any other language
         * gets 0.5 each.
         */
        public void adjustButtonWeights(View rootView) {
            if (rootView == null) {
                return;
            }
            // Despite the variable's name, the value compared is the language code from
            // RegionUtils.
            String region = RegionUtils.getLanguage();
            TextView okBtn = rootView.findViewById(R.id.positive_btn);
            TextView cancelBtn = rootView.findViewById(R.id.negative_btn);
            int btnHeight = DisplayUtils2.dpToPx(rootView.getContext(), 36.0F);
            if (TextUtils.equals(region, "bo")) {
                okBtn.setLayoutParams(new LinearLayout.LayoutParams(0, btnHeight, 0.4f));
                cancelBtn.setLayoutParams(new LinearLayout.LayoutParams(0, btnHeight, 0.6f));
            } else {
                okBtn.setLayoutParams(new LinearLayout.LayoutParams(0, btnHeight, 0.5f));
                cancelBtn.setLayoutParams(new LinearLayout.LayoutParams(0, btnHeight, 0.5f));
            }
        }
        //endregion

        private void bindTitle(View view, TextView messageView) {
            // With no title, the title and its divider are hidden. The message then gets 24dp on
            // the left and bottom when a device title is set, or the default padding otherwise.
            TextView titleView = view.findViewById(R.id.dialog_title);
            ImageView titleLine = view.findViewById(R.id.title_divider);
            if (TextUtils.isEmpty(title)) {
                titleView.setVisibility(View.GONE);
                titleLine.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(this.deviceTitle)) {
                    messageView.setPadding(DisplayUtils2.dpToPx(this.context, 24.0F), 0,
                        0, DisplayUtils2.dpToPx(this.context, 24.0F));
                } else {
                    applyDefaultPadding(messageView);
                }
            } else {
                titleView.setVisibility(View.VISIBLE);
                // The newer styles never show the title divider, even when a title is present.
                if (this.dialogStyle == DialogType.NORMAL_NEW || this.dialogStyle == DialogType.NORMAL_RENEW
                    || this.dialogStyle == DialogType.NORMAL_NEW_NO_TITLE) {
                    titleLine.setVisibility(View.GONE);
                } else {
                    titleLine.setVisibility(View.VISIBLE);
                }
                titleView.setText(title);
                // A visible title takes over the spacing, so the message padding is cleared.
                messageView.setPadding(0, 0, 0, 0);
                if (titleColor != 0) {
                    titleView.setTextColor(titleColor);
                }
            }
        }

        private BaseDialog createDialog() {
            // The dark-mode style is picked inside the constructor; the darkTheme field does not
            // change it.
            dialog = new CustomDialogEx(context, darkTheme);
            // Must come before inflateView, because the bind methods prepare button messages from
            // this handler.
            handler = new ButtonHandler(dialog);
            // May be null when the inflater service is not a LayoutInflater.
            View dailogView = inflateView();
            dialog.addContentView(dailogView, new WindowManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(dailogView);
            // cancelable controls whether back-press and outside cancellation work; cancelListener
            // fires only on a cancel, not on a button dismiss.
            dialog.setCancelable(cancelable);
            dialog.setOnCancelListener(this.cancelListener);
            // Example: a dismissDelay of 3000 closes the dialog about 3 seconds after create(), if
            // it is still showing at that time.
            if (this.dismissDelay > 0) {
                Message msg = handler.obtainMessage(1);
                handler.sendMessageDelayed(msg, this.dismissDelay);
            }
            window = dialog.getWindow();

            if (window != null) {
                // The listener is added on each create() and stays registered, so attributes are
                // reapplied after every layout pass.
                window.getDecorView().getRootView().getViewTreeObserver().addOnGlobalLayoutListener(() -> {
                    applyWindowStyle();
                });
            }
            DialogUtils.applyDefaultAttributes(window, context);
            // Only the builder's positive timeouts reach the dialog; show() then arms the timer.
            if (timeout > 0) {
                dialog.setTimeout(timeout);
            }
            return dialog;
        }

        /**
         * Posting defers the check until the message has been laid out and its line count is
         * known.
         */
        private void adjustTextGravity(final LinearLayout minWidthlayout, final TextView messageView) {
            minWidthlayout.post(new Runnable() {
                @Override
                public void run() {
                    // multi-line messages align to the start, single lines are centered
                    if (messageView.getLineCount() > 1) {
                        messageView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                    } else {
                        messageView.setGravity(Gravity.CENTER);
                    }
                }
            });
        }

        /**
         * Inflates the layout that matches dialogStyle and binds it; NORMAL and every style not
         * listed here get the wait layout with only a message.
         */
        private View inflateView() {
            Object obj = this.context.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);
            if (!(obj instanceof LayoutInflater)) {
                return null;
            }

            LayoutInflater inflater = (LayoutInflater) obj;
            final View view;
            // Logs the NORMAL constant, not the style that was actually selected.
            LogUtils.d("CustomDialog", "  createDialog Style.NORMAL=" + DialogType.NORMAL);

            if (this.dialogStyle == DialogType.NORMAL_NEW) {
                view = inflater.inflate(R.layout.accessory_custom_dialog_new, null);
                bindContent(view);
            } else if (this.dialogStyle == DialogType.NORMAL_RENEW) {
                view = inflater.inflate(R.layout.accessory_custom_dialog_new, null);
                // Same layout as NORMAL_NEW, but the button weights are set before binding.
                adjustButtonWeights(view);
                bindContent(view);
            } else if (this.dialogStyle == DialogType.PERMISSIONS_DESCRIPTION) {
                // Only the title and message are set; no buttons or listeners are bound for this
                // style.
                view = inflater.inflate(R.layout.permissions_description_dialog, null);
                TextView titleTextView = view.findViewById(R.id.dialog_title);
                TextView contentTextView = view.findViewById(R.id.dialog_message);
                titleTextView.setText(this.title);
                contentTextView.setText(this.message);
            } else if (this.dialogStyle == DialogType.VALUE_ADDED_SERVICES) {
                view = inflater.inflate(R.layout.value_added_services_dialog, null);
                bindValueAddedView(view);
            } else if (this.dialogStyle == DialogType.VALUE_ADDED_SERVICES_APP) {
                view = inflater.inflate(R.layout.value_added_services_dialog_app, null);
                bindValueAddedAppView(view);
            } else {
                view = inflater.inflate(R.layout.accessory_wait_dialog, null);
                TextView messageView = view.findViewById(R.id.wating_dialog_msg);
                // An empty message keeps the layout's default wait text.
                if (!TextUtils.isEmpty(message)) {
                    messageView.setText(message);
                }
            }

            return view;
        }

        @Override
        public BuilderEx setPositiveButton(CharSequence title, DialogInterface.OnClickListener onClickListener) {
            if (title != null && !TextUtils.isEmpty(this.positiveText = title.toString())) {
                this.positiveText = this.positiveText.toUpperCase(Locale.ROOT);
            }
            this.positiveListener = onClickListener;
            return this;
        }

        @Override
        public BuilderEx setNegativeButton(CharSequence title, DialogInterface.OnClickListener listener) {
            // Same rules as setPositiveButton: the text is upper-cased when non-empty, a null
            // title keeps the earlier text, and the listener is always replaced.
            if (title != null && !TextUtils.isEmpty(this.negativeText = title.toString())) {
                this.negativeText = this.negativeText.toUpperCase(Locale.ROOT);
            }
            this.negativeListener = listener;
            return this;
        }

        /**
         * Message.obtain copies the prepared message, because sendToTarget hands the copy to the
         * queue, which recycles it after delivery. The listener message is queued before the
         * dismiss message, so the listener runs while the dialog is still open.
         */
        private View.OnClickListener buttonClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Message m = null;
                int id = v.getId();
                if (id == R.id.positive_btn) {
                    m = Message.obtain(positiveMessage);
                } else if (id == R.id.negative_btn) {
                    m = Message.obtain(negativeMessage);
                } else {
                    LogUtils.d("CustomDialog", "mButtonHandler m is null");
                }
                // m stays null only for a view id other than the two buttons; the dismiss below is
                // still sent in that case.
                if (m != null) {
                    m.sendToTarget();
                }
                // dismiss the dialog
                handler.obtainMessage(1).sendToTarget();

                // After a click, a custom view in a LinearLayout is detached and forgotten, so a
                // later create() falls back to the message or agreement content.
                if (customView == null) {
                    return;
                }
                ViewParent customViewParent = customView.getParent();
                if (customViewParent instanceof LinearLayout) {
                    ((LinearLayout) customViewParent).removeAllViews();
                    customView = null;
                }
            }
        };

        @Override
        public DialogBuilder setTitle(String title) {
            // Empty or null hides the title in the layouts bound by bindTitle.
            this.title = title;
            return this;
        }


        @Override
        public DialogBuilder setMessage(String message) {
            // Ignored when a custom view is set; when empty, the agreement texts are shown
            // instead.
            this.message = message;
            return this;
        }

        @Override
        public DialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Selects the layout and binding path that inflateView uses on the next create().
         */
        public DialogBuilder setDialogType(DialogType dialogStyle) {
            this.dialogStyle = dialogStyle;
            return this;
        }

        /**
         * Used by the value-added layouts for the OK and join-text taps; unlike the other setters
         * it does not return the builder.
         */
        public void setClickCallback(LifecycleCallback userPlanCallback) {
            this.userPlanCallback = userPlanCallback;
        }
    }
}
