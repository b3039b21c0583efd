/*
 * Builds and shows Android dialogs whose layout is chosen by DialogStyle, with a dark or light
 * theme picked through DisplayUtils2.isDarkMode. Builder collects texts, colors, listeners and
 * flags through chained setters; build inflates the layout for the style, binds texts, buttons and
 * an optional list, and then wires the window. Button clicks travel through ButtonHandler as
 * Messages: the positive, negative or about message carries the caller's listener, and a message
 * with what 1 closes the dialog. The dialog cancels its auto-close Timer on dismiss, and it logs
 * and swallows window errors from show and dismiss.
 */
package com.huawei.audiodevicekit.presetkit.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.audiodevicekit.kitutils.observer.ObservableUtils;
import com.huawei.audiodevicekit.presetkit.R;
import com.huawei.audiodevicekit.presetkit.view.BaseTextView;
import com.huawei.audiodevicekit.presetkit.view.HwButtonBarLayout;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.dialog.DialogUtils;
import display.DisplayUtils2;

import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 自定义多种风格的弹框
 * <p>
 *      封装自定义弹框类，支持弹框创建、按钮创建、更新、绑定回调事件，支持深浅色模式切换
 * <p>
 * 封装使用说明：
 * 可通过CustomDialog.Builder(this) 建造者模式 创建自定义弹框
 * <p>
 * 支持的弹框
 * - 弹框风格由DialogStyle指定，不同风格对应不同的layout布局
 * - 如需扩展其他弹框风格可通过DialogStyle扩展枚举值
 *
 */
public class CustomDialog extends Dialog {
    private static final String TAG = "CustomDialog";
    /**
     * Created by show when timeout is above 0 and cancelled by dismiss.
     */
    private Timer timer;
    /**
     * Auto-close delay in milliseconds; -1 or any value of 0 or below means show schedules
     * nothing.
     */
    private int timeout = -1;
    private Context context;
    /**
     * Free label kept for callers; the dialog itself never reads it.
     */
    private String tag;

    /**
     * Picks the dark or light style resource and passes it to the theme constructor.
     */
    public CustomDialog(Context context) {
        this(context, DisplayUtils2.isDarkMode(context) ? R.style.dark_dialog_style : R.style.custom_dialog);

    }

    /**
     * Builder.createDialog uses this constructor; the theme comes from
     * DisplayUtils2.isDarkMode(context), the same choice as the public constructor.
     */
    private CustomDialog(Context context, boolean isLowBattery) {
        super(context, DisplayUtils2.isDarkMode(context) ? R.style.dark_dialog_style : R.style.custom_dialog);
        this.context = context;
    }

    /**
     * 构造方法
     *
     * @param context 应用程序上下文
     * @param theme 应用程序主题
     */
    private CustomDialog(Context context, int theme) {
        // theme is a style resource id handed to Dialog.
        super(context, theme);
    }

    /**
     * 设置超时自动关闭的时间
     *
     * @param timeout 超时时间（毫秒）
     */
    private void setTimeout(int timeout) {
        // Must be called before show, because show reads timeout once to decide whether to start
        // the timer.
        this.timeout = timeout;
    }

    public String getTag() {
        return tag;
    }

    /**
     * Dismiss the dialog
     * @see Dialog#dismiss()
     */
    @Override
    public void dismiss() {
        // The timer is cancelled first so a pending timeout task cannot call dismiss again; the
        // two window exceptions that occur when the window is detached or its token is gone are
        // logged, so callers never see them.
        try {
            if (timer != null) {
                LogUtils.d(TAG, " Timer cancel !");
                timer.cancel();
            }
            super.dismiss();
        } catch (IllegalArgumentException e) {
            LogUtils.e(TAG, "CustomDialog--dismiss--IllegalArgumentException");
        } catch (WindowManager.BadTokenException e) {
            LogUtils.e(TAG, "CustomDialog--dismiss--WindowManager.BadTokenException");
        }
    }

    /**
     * Set tag for dialog
     *
     * @param tag String of tag
     */
    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * {@inheritDoc}
     *
     * @param hasFocus true if the window now has focus, false if it is losing focus
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Replaces the base focus callback with a log line only; super is not called.
        LogUtils.d(TAG, "onWindowFocusChanged " + hasFocus);
    }

    /**
     * Dialog显示的方法
     * {@inheritDoc}
     */
    @Override
    public void show() {
        try {
            super.show();
            // For example, a timeout of 3000 schedules one task that calls dismiss 3000 ms after
            // show; the task runs on the Timer's own thread, not the UI thread.
            if (timeout > 0) {
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        LogUtils.d(TAG, "Timeout !");
                        if (timer != null) {
                            dismiss();
                        }
                    }
                }, timeout);
            }
        } catch (IllegalArgumentException e) {
            LogUtils.e(TAG, "CustomDialog--show--IllegalArgumentException");
        } catch (WindowManager.BadTokenException e) {
            LogUtils.e(TAG, "CustomDialog--show--WindowManager.BadTokenException");
        }
    }

    /**
     * 按钮处理内部类
     */
    private static final class ButtonHandler extends Handler {
        /**
         * The weak reference lets the dialog be collected while messages for it are still queued.
         */
        private WeakReference<DialogInterface> dialogRef;

        private ButtonHandler(DialogInterface dialog) {
            dialogRef = new WeakReference<>(dialog);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Once the dialog has been collected, every message is dropped.
            if (dialogRef.get() == null) {
                return;
            }

            switch (msg.what) {
                // The three button codes share one path: msg.obj holds the listener that
                // setupButtons placed there, and it is called with the dialog and the same code as
                // "which".
                case DialogInterface.BUTTON_POSITIVE:
                case DialogInterface.BUTTON_NEGATIVE:
                case DialogInterface.BUTTON_NEUTRAL:
                    // A null listener, which the about message can carry, fails instanceof and is
                    // skipped.
                    if (msg.obj instanceof DialogInterface.OnClickListener) {
                        ((DialogInterface.OnClickListener) msg.obj).onClick(dialogRef.get(), msg.what);
                    }
                    break;
                // Close request, sent by onButtonClick after every button except about, and by
                // createDialog after delayMillis.
                case 1:
                    if (!(dialogRef.get() instanceof CustomDialog)) {
                        return;
                    }
                    CustomDialog dialog = null;
                    if (dialogRef.get() instanceof CustomDialog) {
                        dialog = (CustomDialog) dialogRef.get();
                    }
                    if (dialog != null) {
                        // Dismisses only while showing, so a second close request does nothing.
                        if (dialog.isShowing()) {
                            try {
                                dialog.dismiss();
                            } catch (IllegalArgumentException e) {
                                LogUtils.d(TAG, "CustomDialog--ButtonHandler--IllegalArgumentException");
                            } catch (WindowManager.BadTokenException e) {
                                LogUtils.e(TAG, "CustomDialog--ButtonHandler--WindowManager.BadTokenException");
                            }
                        }
                    }
                    // Clearing any further queued close requests keeps a pending delayed close
                    // from running after this one.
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
     * 自定义dialog弹框的构造方法
     */
    public static class Builder {
        private Context context;

        /**
         * Root of the inflated layout, set by inflateLayout or by getLinkContentView.
         */
        private View rootView;

        /**
         * Dropped by clearCustomView when the dialog is dismissed.
         */
        private View customView;

        private Drawable titleDrawable;

        private BaseTextView titleView;

        private BaseTextView contentView;

        private BaseTextView subContentView;

        private BaseTextView bottomContentView;

        private BaseTextView linkContentView;

        private String title;

        private String message;

        private String subMessage;

        private String bottomMessage;

        /**
         * Used only when message is empty; its spans become clickable.
         */
        private SpannableStringBuilder spannableMessage;

        private String positiveText;

        private BaseTextView positiveButton;

        private BaseTextView negativeButton;

        private View dividerLine;

        private ImageView aboutButton;

        private String negativeText;

        private Drawable positiveBackground;

        /**
         * -1 leaves the divider as the layout set it; any other value is passed to
         * dividerLine.setVisibility when positive text exists.
         */
        private int positiveVisibility = -1;

        /**
         * 0 keeps the layout's text color, so a color of exactly 0 (fully transparent) is never
         * applied; the same holds for negativeTextColor.
         */
        private int positiveTextColor = 0x00000000;

        private int negativeTextColor = 0x00000000;

        private RecyclerView recyclerView;

        private DialogContentAdapter adapter;

        private DialogStyle style = DialogStyle.NORMAL;

        private LinearLayout numTitleLayout;

        private ImageView titleImage;

        private boolean darkTheme;

        private DialogInterface.OnClickListener positiveListener;

        private DialogInterface.OnClickListener negativeListener;

        private DialogInterface.OnClickListener aboutListener;

        private DialogInterface.OnCancelListener cancelListener;

        /**
         * Template messages built in setupButtons; onButtonClick sends copies, so a template can
         * serve repeated clicks.
         */
        private Message positiveMessage;

        private Message negativeMessage;

        private Message aboutMessage;

        private boolean cancelable;

        private Window window;

        private int extraFlags = -1;

        private int timeout = -1;

        /**
         * false keeps the window attributes from being re-applied on later layout passes.
         */
        private boolean resizeEnabled = true;

        /**
         * When above 0, createDialog queues a close request this many milliseconds after build.
         */
        private long delayMillis;

        /**
         * Created in createDialog before inflateLayout, because setupButtons calls obtainMessage
         * on it.
         */
        private Handler handler = null;

        private HwButtonBarLayout buttonBar;

        private ProgressBar progressBar;

        private TextView progressText;

        private int progress;

        private String progressMessage;

        /**
         * Applied to the content and sub-content text only.
         */
        private int gravity = Gravity.START;

        /**
         * The dialog from the latest build; clearCustomView checks its showing state.
         */
        private CustomDialog dialog;

        /**
         * 构造方法
         *
         * @param context 应用程序上下文 Context
         */
        public Builder(Context context) {
            // Defaults: NORMAL style and cancelable by back press or outside touch.
            this.context = context;
            style = DialogStyle.NORMAL;
            cancelable = true;
            darkTheme = false;
        }

        /**
         * 设置内容绑定
         *
         * @param view 进行绑定的view
         */
        private void bindContent(View view) {
            // Order: texts, title image, progress, link text, buttons, then the list.
            setupTexts();
            // Only the number-title layout sets these views; without an icon the whole title row
            // is hidden.
            if (numTitleLayout != null && titleImage != null) {
                if (titleDrawable == null) {
                    numTitleLayout.setVisibility(View.GONE);
                } else {
                    numTitleLayout.setVisibility(View.VISIBLE);
                    titleImage.setImageDrawable(titleDrawable);
                }
            }

            if (progressBar != null) {
                progressBar.setProgress(progress);
            }

            // linkContentView exists only after getLinkContentView; it is shown only when the
            // caller has put text into it.
            if (linkContentView != null) {
                if (TextUtils.isEmpty(linkContentView.getText())) {
                    linkContentView.setVisibility(View.GONE);
                } else {
                    linkContentView.setVisibility(View.VISIBLE);
                }
            }

            // 2.setup button
            setupButtons();

            // 3.setup controlls
            if (null != recyclerView) {
                // Without an adapter the list view is hidden.
                if (null != adapter) {
                    // LinearLayoutManager gives a vertical list of adapter rows.
                    LinearLayoutManager layoutManage = new LinearLayoutManager(context);
                    recyclerView.setLayoutManager(layoutManage);
                    recyclerView.setAdapter(adapter);
                    recyclerView.setEnabled(true);
                } else {
                    recyclerView.setVisibility(View.GONE);
                }
            }
        }

        /**
         * 设置窗口的按钮方法
         */
        @SuppressLint("WrongConstant")
        private void setupButtons() {
            // One listener serves every button; onButtonClick tells them apart by view id.
            View.OnClickListener listener = createButtonListener();

            // positiveButton, negativeButton, dividerLine and buttonBar are used without null
            // checks, so the inflated layout must hold them; empty positive text hides the button
            // and divider and sets the bar to one button.
            if (!TextUtils.isEmpty(positiveText)) {
                positiveButton.setVisibility(View.VISIBLE);
                positiveButton.setText(positiveText);
                if (positiveTextColor != 0) {
                    positiveButton.setTextColor(positiveTextColor);
                }
                if (positiveBackground != null) {
                    positiveButton.setBackground(positiveBackground);
                }
                if (positiveVisibility != -1) {
                    dividerLine.setVisibility(positiveVisibility);
                }
                LogUtils.d(TAG, "-----------------", positiveText);
                // Without a listener the button shows but gets no click listener, so a tap neither
                // calls back nor closes the dialog.
                if (null != positiveListener) {
                    // The message targets handler, with what BUTTON_POSITIVE and obj set to the
                    // listener.
                    positiveMessage = handler.obtainMessage(DialogInterface.BUTTON_POSITIVE, positiveListener);
                    positiveButton.setOnClickListener(listener);
                }
            } else {
                dividerLine.setVisibility(View.GONE);
                positiveButton.setVisibility(View.GONE);
                buttonBar.setButtonNum(1);
            }
            // Mirrors the positive branch; if both texts are empty, setButtonNum(1) is called
            // twice and both buttons are hidden.
            if (!TextUtils.isEmpty(negativeText)) {
                negativeButton.setVisibility(View.VISIBLE);
                negativeButton.setText(negativeText);
                if (negativeTextColor != 0) {
                    negativeButton.setTextColor(negativeTextColor);
                }
                if (null != negativeListener) {
                    negativeMessage = handler.obtainMessage(DialogInterface.BUTTON_NEGATIVE, negativeListener);
                    negativeButton.setOnClickListener(listener);
                }
            } else {
                dividerLine.setVisibility(View.GONE);
                negativeButton.setVisibility(View.GONE);
                buttonBar.setButtonNum(1);
            }

            // Only the NORMAL, NORMAL_WITH_EMPHASIZE and NORMAL_WITH_PROGRESS layouts bind an
            // about button; its message is built even when aboutListener is null.
            if (aboutButton != null) {
                aboutMessage = handler.obtainMessage(DialogInterface.BUTTON_NEUTRAL, aboutListener);
                aboutButton.setOnClickListener(listener);
            }
        }

        /**
         * 设置title内容
         */
        private void setupTexts() {
            // 1.setup title
            if (TextUtils.isEmpty(title)) {
                // titleView is used unchecked, so the layout must contain dialog_title.
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(title);
            }
            if (null != contentView) {
                // message wins when both are set; for example, message "A" with a spannable "B"
                // shows "A".
                if (TextUtils.isEmpty(message) && TextUtils.isEmpty(spannableMessage)) {
                    contentView.setVisibility(View.GONE);
                } else {
                    contentView.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(message)) {
                        contentView.setText(message);
                    } else {
                        contentView.setText(spannableMessage);
                        // LinkMovementMethod makes ClickableSpans in the spannable text react to
                        // taps, and base_bg is the color shown while a link is pressed.
                        contentView.setMovementMethod(LinkMovementMethod.getInstance());
                        contentView.setHighlightColor(context.getResources().getColor(R.color.base_bg));
                    }
                    // Defaults to Gravity.START unless changed.
                    contentView.setGravity(gravity);
                }
            }
            if (null != subContentView) {
                if (TextUtils.isEmpty(subMessage)) {
                    subContentView.setVisibility(View.GONE);
                } else {
                    subContentView.setVisibility(View.VISIBLE);
                    subContentView.setText(subMessage);
                    subContentView.setGravity(gravity);
                }
            }
            if (null != bottomContentView) {
                if (TextUtils.isEmpty(bottomMessage)) {
                    bottomContentView.setVisibility(View.GONE);
                } else {
                    bottomContentView.setVisibility(View.VISIBLE);
                    bottomContentView.setText(bottomMessage);
                }
            }
            if (progressText != null) {
                if (TextUtils.isEmpty(progressMessage)) {
                    progressText.setVisibility(View.GONE);
                } else {
                    progressText.setVisibility(View.VISIBLE);
                    progressText.setText(progressMessage);
                }
            }
        }

        /**
         * 创建弹框并设置窗口内容
         *
         * @return CustomDialog 创建的弹框
         */
        private CustomDialog createDialog() {
            // The handler must exist before inflateLayout, because bindContent reaches
            // setupButtons, which obtains messages from it.
            dialog = new CustomDialog(context, darkTheme);
            handler = new ButtonHandler(dialog);

            // 1. inflate layout
            inflateLayout();
            dialog.addContentView(rootView, new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(rootView);
            // cancelable is true unless setCancelable(false) was called.
            dialog.setCancelable(cancelable);
            dialog.setOnCancelListener(cancelListener);
            // The delay counts from build, not from show; if the dialog is not showing when the
            // message arrives, nothing is dismissed.
            if (delayMillis > 0) {
                Message message = handler.obtainMessage(1);
                handler.sendMessageDelayed(message, delayMillis);
            }

            // 2. setup window
            window = dialog.getWindow();
            // With resizing on, every global layout pass of the window re-applies the default
            // attributes, so the window follows later size or content changes.
            if (null != window && resizeEnabled) {
                window.getDecorView().getRootView().getViewTreeObserver().addOnGlobalLayoutListener(
                        () -> applyWindowStyle());
            }
            // Applied once here whether or not resizing is enabled.
            DialogUtils.applyDefaultAttributes(window, context);

            if (timeout > 0) {
                dialog.setTimeout(timeout);
            }
            // On dismiss, the custom view is detached and its reference dropped.
            dialog.setOnDismissListener(
                    dialog -> clearCustomView(dialog)
            );
            // Posting defers the observer notification to the view's message queue, after the root
            // view is attached.
            rootView.post(() -> postViewChange());

            return dialog;
        }

        /**
         * 扩充窗口的方法
         */
        private void inflateLayout() {
            // If the service is not a LayoutInflater, nothing is inflated or bound.
            Object service = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (service instanceof LayoutInflater) {
                LayoutInflater inflater = (LayoutInflater) service;
                // Each style sets rootView and only the optional views its layout holds; views a
                // style does not set keep any earlier value.
                switch (style) {
                    case NORMAL: {
                        inflateDefaultLayout(inflater);
                        break;
                    }
                    case NORMAL_WITH_EMPHASIZE:
                        inflateEmphasizeLayout(inflater);
                        break;
                    case NORMAL_WITHOUT_TITLE: {
                        // This style looks up only the divider, under a different id, so no
                        // content or list view is found here.
                        rootView = inflater.inflate(R.layout.base_view_custom_dialog_without_title, null);
                        dividerLine = rootView.findViewById(R.id.divider);
                        break;
                    }
                    case NORMAL_PERMISSION_LIST: {
                        inflatePermissionLayout(inflater);
                        break;
                    }
                    case NORMAL_WITH_NUM_TITLE:
                        inflateNumTitleLayout(inflater);
                        break;
                    case NORMAL_WITH_PROGRESS:
                        inflateProgressLayout(inflater);
                        break;
                    // For TEXT_LINK, getLinkContentView must run before build, since rootView
                    // comes from it.
                    default:
                        // TEXT_LINK uses the layout inflated by getLinkContentView()
                        break;
                }
                // These ids are looked up in whatever root the chosen style produced.
                buttonBar = (HwButtonBarLayout) rootView.findViewById(R.id.llBtn);
                titleView = (BaseTextView) rootView.findViewById(R.id.dialog_title);
                positiveButton = (BaseTextView) rootView.findViewById(R.id.dialog_title_message_positive_button);
                negativeButton = (BaseTextView) rootView.findViewById(R.id.dialog_title_message_negative_button);
                bindContent(rootView);
            }
        }

        /**
         * 创建按钮监听回调
         *
         * @return View.OnClickListener
         */
        private View.OnClickListener createButtonListener() {
            return view -> onButtonClick(view);
        }

        /**
         * 扩充带链接内容的弹框布局
         */
        private void inflateLinkLayout() {
            // If the service is not a LayoutInflater, it returns without inflating, and
            // getLinkContentView returns the previous linkContentView.
            Object service = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (!(service instanceof LayoutInflater)) {
                return;
            }

            LayoutInflater inflater = (LayoutInflater) service;
            // The link layout supplies content text, link text and a divider, but no list or about
            // button.
            rootView = inflater.inflate(R.layout.base_view_custom_dialog_link, null);
            contentView = (BaseTextView) rootView.findViewById(R.id.dialog_content);
            linkContentView = (BaseTextView) rootView.findViewById(R.id.dialog_link_content);
            dividerLine = rootView.findViewById(R.id.dialog_button_dividing_line);
        }

        /**
         * 布局变化时重新应用窗口属性
         */
        private void applyWindowStyle() {
            // called in UI thread
            DialogUtils.applyDefaultAttributes(window, context);
        }

        /**
         * 清除cusotmView的方法
         *
         * @param dialogInterface 传入的参数
         */
        private void clearCustomView(DialogInterface dialogInterface) {

            // Removes every child of customView's parent, not only customView, and only when that
            // parent is a LinearLayout.
            if (null != customView && !dialog.isShowing()) {
                ViewGroup parent = null;
                if (customView.getParent() instanceof LinearLayout) {
                    parent = (LinearLayout) customView.getParent();
                }
                if (null != parent) {
                    parent.removeAllViews();
                }
                customView = null;
            }
        }

        private void postViewChange() {
            ObservableUtils.getInstance().postBaseViewChange(rootView);
        }

        /**
         * 按钮点击触发的方法
         *
         * @param view 点击的按钮
         */
        private void onButtonClick(View view) {
            Message message = null;
            int resID = view.getId();
            // Message.obtain copies the template, so the stored message stays reusable for later
            // clicks.
            if (resID == R.id.dialog_title_message_positive_button) {
                message = Message.obtain(positiveMessage);
            } else if (resID == R.id.dialog_title_message_negative_button) {
                message = Message.obtain(negativeMessage);
            } else {
                // Any other id, which is the about button, uses aboutMessage.
                message = Message.obtain(aboutMessage);
            }
            if (null != message) {
                message.sendToTarget();
            }
            // For every button except about, a close request is queued after the callback message,
            // so the listener runs before dismiss because both go through the same handler queue
            // in order.
            if (resID != R.id.dialog_iv_about) {
                handler.obtainMessage(1).sendToTarget();
            }
        }

        /**
         * 弹框的内容填充
         *
         * @param inflater LayoutInflater 解析器
         */
        private void inflateDefaultLayout(LayoutInflater inflater) {
            // The default layout binds content text, list, divider and about button.
            rootView = inflater.inflate(R.layout.base_view_custom_dialog, null);
            contentView = (BaseTextView) rootView.findViewById(R.id.dialog_content);
            recyclerView = (RecyclerView) rootView.findViewById(R.id.dialog_style_recyclerView);
            dividerLine = rootView.findViewById(R.id.dialog_button_dividing_line);
            aboutButton = (ImageView) rootView.findViewById(R.id.dialog_iv_about);
        }

        /**
         * The permission layout binds content text, list and bottom text, and looks up no divider
         * or about button.
         */
        private void inflatePermissionLayout(LayoutInflater inflater) {
            rootView = inflater.inflate(R.layout.base_view_custom_permisson_list_dialog, null);
            contentView = (BaseTextView) rootView.findViewById(R.id.dialog_content);
            recyclerView = (RecyclerView) rootView.findViewById(R.id.dialog_style_recyclerView);
            bottomContentView = (BaseTextView) rootView.findViewById(R.id.dialog_bottom_content);
        }

        /**
         * Binds the same views as the default style, from the emphasis layout.
         */
        private void inflateEmphasizeLayout(LayoutInflater inflater) {
            rootView = inflater.inflate(R.layout.base_view_custom_dialog_without_title_imphasize, null);
            contentView = (BaseTextView) rootView.findViewById(R.id.dialog_content);
            recyclerView = (RecyclerView) rootView.findViewById(R.id.dialog_style_recyclerView);
            dividerLine = rootView.findViewById(R.id.dialog_button_dividing_line);
            aboutButton = (ImageView) rootView.findViewById(R.id.dialog_iv_about);
        }

        /**
         * Binds the icon row and sub-content text; it has no list or about button.
         */
        private void inflateNumTitleLayout(LayoutInflater inflater) {
            rootView = inflater.inflate(R.layout.base_view_custom_dialog_with_num_title, null);
            contentView = (BaseTextView) rootView.findViewById(R.id.dialog_content);
            numTitleLayout = rootView.findViewById(R.id.num_title);
            titleImage = rootView.findViewById(R.id.image_title);
            subContentView = (BaseTextView) rootView.findViewById(R.id.dialog_content_sub);
            dividerLine = rootView.findViewById(R.id.dialog_button_dividing_line);
        }

        /**
         * Binds the progress bar, progress text and about button; it has no list.
         */
        private void inflateProgressLayout(LayoutInflater inflater) {
            rootView = inflater.inflate(R.layout.base_view_custom_dialog_with_progress, null);
            contentView = (BaseTextView) rootView.findViewById(R.id.dialog_content);
            dividerLine = rootView.findViewById(R.id.dialog_button_dividing_line);
            aboutButton = (ImageView) rootView.findViewById(R.id.dialog_iv_about);
            progressBar = rootView.findViewById(R.id.pb_progress);
            progressText = rootView.findViewById(R.id.tv_progress);
        }

        /**
         * 设置SpannableMessage内容
         *
         * @param message SpannableStringBuilder
         * @return Builder
         */
        public Builder setSpannableMessage(SpannableStringBuilder message) {
            // Shown only when setMessage left message empty.
            this.spannableMessage = message;
            return this;
        }

        /**
         * 设置Message内容
         *
         * @param message String
         * @return Builder
         */
        public Builder setMessage(String message) {
            // Takes precedence over any spannable message.
            this.message = message;
            return this;
        }

        /**
         * 设置SubMessage内容, shown under the message
         *
         * @param subMessage String
         * @return Builder
         */
        public Builder setSubMessage(String subMessage) {
            this.subMessage = subMessage;
            return this;
        }

        /**
         * 设置标题图标, shown by the NORMAL_WITH_NUM_TITLE style
         *
         * @param icon Drawable
         * @return Builder
         */
        public Builder setIcon(Drawable icon) {
            // Takes effect only in the number-title layout; elsewhere the icon is ignored.
            this.titleDrawable = icon;
            return this;
        }

        /**
         * Whether the window attributes follow later size or content changes.
         *
         * @param resizeEnabled boolean
         * @return Builder
         */
        public Builder setResizeEnabled(boolean resizeEnabled) {
            // Read once in createDialog, so it must be set before build.
            this.resizeEnabled = resizeEnabled;
            return this;
        }

        /**
         * 设置Negative内容
         *
         * @param text 显示的按钮文字内容
         * @param listener Dialog按钮监听回调
         * @return Builder
         */
        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            // The assignment inside the condition stores the text, which is then upper-cased with
            // Locale.ROOT, e.g. "Cancel" becomes "CANCEL"; null text keeps any earlier value,
            // while the listener is always replaced.
            if (text != null && !TextUtils.isEmpty(this.negativeText = text.toString())) {
                this.negativeText = this.negativeText.toUpperCase(Locale.ROOT);
            }
            this.negativeListener = listener;
            return this;
        }

        /**
         * 设置Negative文本内容颜色
         *
         * @param color negative text color
         * @return Builder
         */
        public Builder setNegativeTextColor(int color) {
            this.negativeTextColor = color;
            return this;
        }

        /**
         * 设置PositiveButton内容
         *
         * @param text 显示的按钮文字内容
         * @param listener Dialog按钮监听回调
         * @return Builder
         */
        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            // Same rule as the negative button: "Ok" is stored as "OK", and null text keeps the
            // earlier value.
            if (text != null && !TextUtils.isEmpty(this.positiveText = text.toString())) {
                this.positiveText = this.positiveText.toUpperCase(Locale.ROOT);
            }
            this.positiveListener = listener;
            return this;
        }

        /**
         * 设置PositiveButton的背景颜色
         *
         * @param positiveBg positive的背景颜色
         * @return Builder
         */
        public Builder setPositiveBackground(Drawable positiveBg) {
            this.positiveBackground = positiveBg;
            return this;
        }

        /**
         * 设置PositiveButton的文本颜色
         *
         * @param color positive的文本颜色
         * @return Builder
         */
        public Builder setPositiveTextColor(int color) {
            this.positiveTextColor = color;
            return this;
        }

        /**
         * 设置自定义dialog的风格
         *
         * @param style 自定义dialog的style
         * @return Builder
         */
        public Builder setStyle(DialogStyle style) {
            // Read by inflateLayout, so it must be set before build.
            this.style = style;
            return this;
        }

        /**
         * 设置title
         *
         * @param title 自定义dialog的title
         * @return Builder
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * 创建dialog的方法
         *
         * @return CustomDialog 创建的弹框
         */
        public CustomDialog build() {
            // Each call creates a new dialog and handler and re-inflates, replacing the builder's
            // view and dialog fields.
            return createDialog();
        }

        /**
         * 获取内容View
         *
         * @return LinkContentView 内容的已封装的View
         */
        public BaseTextView getLinkContentView() {
            // Inflates the link layout immediately and replaces rootView; the caller fills the
            // returned view before build so that bindContent shows it.
            inflateLinkLayout();
            return linkContentView;
        }

        /**
         * Null until build has inflated a layout.
         */
        public BaseTextView getTitleView() {
            return titleView;
        }

        /**
         * setAboutButtonListener 关于按钮回调
         *
         * @param p DialogInterface.OnClickListener
         */
        public void setAboutButtonListener(DialogInterface.OnClickListener p) {
            // Must be set before build, because setupButtons copies the listener into aboutMessage
            // at that point.
            this.aboutListener = p;
        }

        /**
         * 设置PositiveButton的启用
         *
         * @param btnTxt PositiveButton的文字
         * @param state 按钮的状态（true / false）
         */
        public void setPositiveButtonState(String btnTxt, boolean state) {
            // Works only after build, since positiveButton is found during inflation; an alpha of
            // 0.4 dims the disabled button.
            positiveButton.setText(btnTxt);
            positiveButton.setEnabled(state);
            positiveButton.setAlpha(state ? 1.0f : 0.4f);
        }

        /**
         * Determine whether the dialog can be canceled by clicking on the external area
         * @param cancelable whether can be cancelable
         * @return Builder 构造方法
         */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Set the visible setting of the divider shown with the positiveButton
         * @param positiveVisibility visible property
         * @return Builder builder
         */
        public Builder setPositiveVisibility(int positiveVisibility) {
            // For example, View.GONE hides the divider even when positive text is present.
            this.positiveVisibility = positiveVisibility;
            return this;
        }
    }

    /**
     * 自定义弹框的类型
     */
    public enum DialogStyle {

        /**
         * 默认窗口风格
         */
        NORMAL,
        /**
         * 无标题内容窗口风格
         */
        NORMAL_WITHOUT_TITLE,
        /**
         * 文本样式窗口风格
         */
        TEXT_LINK,
        /**
         * 文本突出样式窗口风格
         */
        NORMAL_WITH_EMPHASIZE,
        /**
         * 权限列表样式窗口风格
         */
        NORMAL_PERMISSION_LIST,
        /**
         * 带数字标题的窗口风格
         */
        NORMAL_WITH_NUM_TITLE,
        /**
         * 带进度条的窗口风格
         */
        NORMAL_WITH_PROGRESS,
    }
}
