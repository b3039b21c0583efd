/*
 * Builds configurable dialogs: a BaseBuilder subclass records settings through chained setters and
 * then fills a NewCustomDialog from one inflated layout, layout_custom_dialog. Both create() and
 * applyToDialog() run the same path: inflateLayout, then fillViews, which fills the title, then
 * the content through fillContent, then the buttons through fillButtons. Each subclass overrides
 * fillContent, calling super first, to reveal one extra section: secondary text, a progress bar,
 * an edit field, an icon row, an image or Lottie animation, a selectable list or a checkbox.
 * Window attributes are applied once and again on every global layout pass through DialogUtils.
 * MaxLengthFilter and CommonItemDecoration serve the edit and list builders.
 */
package com.huawei.audiodevicekit.presetkit.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Selection;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.huawei.audiodevicekit.kitutils.observer.ObservableUtils;
import com.huawei.audiodevicekit.presetkit.R;
import com.huawei.audiodevicekit.presetkit.view.ErrorTipPwdLayout;
import com.huawei.audiodevicekit.utils.ConvertUtils2;
import com.huawei.audiodevicekit.utils.KeyboardUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.uikit.hwbutton.widget.HwButton;
import com.huawei.uikit.hwcheckbox.widget.HwCheckBox;
import com.huawei.uikit.hwedittext.widget.HwIconTextLayout;
import com.huawei.uikit.hwimageview.widget.HwImageView;
import com.huawei.uikit.hwprogressbar.widget.HwProgressBar;
import com.huawei.uikit.hwtextview.widget.HwTextView;

import click.ClickUtils;

import app.dialog.DialogUtils;

import app.ui.model.ItemDescriptor;
import app.ui.model.ListItem;
import app.ui.model.ResultCallback;
import app.ui.model.SelectableItem;

import java.util.LinkedList;
import java.util.List;

/**
 * The dialog adds almost no behaviour of its own; builders fill and configure it, and it only
 * keeps the layout listener that applyToDialog registered on its window.
 */
public class NewCustomDialog extends Dialog {
    private static final String TAG_CUSTOM_DIALOG = "CustomDialog";

    private Context context;

    /**
     * Written only by BaseBuilder.applyToDialog and null until the first apply; keeping it lets
     * the next apply unregister the old listener before adding a new one, so listeners do not pile
     * up.
     */
    private ViewTreeObserver.OnGlobalLayoutListener windowLayoutListener;

    public NewCustomDialog(Context context) {
        this(context, R.style.accessory_smarthome_CustomDialog);
    }

    /**
     * The one-argument constructor passes accessory_smarthome_CustomDialog here; builders always
     * use that one-argument form in create().
     */
    public NewCustomDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * A null builder leaves the dialog unchanged. Otherwise the builder inflates a fresh layout
     * and replaces the content view, so calling apply again rebuilds the whole dialog from the
     * builder's current settings.
     */
    public void apply(BaseBuilder builder) {
        if (builder != null) {
            builder.applyToDialog(this);
        }
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Setters only store values and return this for chaining; no view is touched until create() or
     * applyToDialog(). The buttons list keeps insertion order, which is also the order on screen.
     * A builder can fill several dialogs, since each fill inflates a new layout, but view
     * references that subclasses keep point to the last fill.
     */
    public static class BaseBuilder {
        private String title;
        private boolean extraFlag;
        private DialogInterface.OnClickListener clickListener;
        private CharSequence content;
        private CharSequence secondContent;
        private CharSequence centeredContent;
        private OnContentViewListener contentViewListener;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = false;
        private boolean showTitle = false;
        private boolean titleCentered = false;
        private boolean contentCentered = false;
        private boolean verticalButtons = false;
        /**
         * -1 is a sentinel meaning the layout's own text size is kept; any other value is applied
         * in sp.
         */
        private float titleTextSize = -1.0F;
        /**
         * -1 keeps the layout's top margin; values of 0 or more are converted from dp to pixels in
         * fillTitle.
         */
        private int titleMargin = -1;
        /**
         * -1 makes fillTitle pass 15 as the first argument of setAutoTextInfo.
         */
        private int titleAutoTextSize = -1;
        private final List<ButtonInfo> buttons = new LinkedList<>();
        protected Context context;

        public BaseBuilder(Context context) {
            this.context = context;
        }

        /**
         * Runs after the button has been added to the layout. A button with a null listener gets
         * no click handler at all; otherwise the click is routed through ClickUtils.setOnClick to
         * performClick.
         */
        private void bindButton(HwButton button, ButtonInfo info, NewCustomDialog dialog) {
            button.setText(info.text);
            // Emphasized buttons keep the inverse foreground color from their style; textColor,
            // when set, applies only to the others.
            if (!info.emphasized && info.textColor != 0) {
                button.setTextColor(info.textColor);
            }
            if (info.listener != null) {
                ClickUtils.setOnClick(button, () -> performClick(info, dialog));
            }
        }

        /**
         * Filled background plus the inverse foreground color; bindButton then leaves this color
         * alone for emphasized buttons.
         */
        private void applyEmphasizeStyle(HwButton button) {
            button.setBackgroundResource(R.drawable.hwbutton_emphasize_audiokit);
            button.setTextColor(context.getResources()
                .getColor(com.huawei.uikit.hwresources.R.color.emui_color_fg_inverse));
        }

        private void applyBorderlessStyle(HwButton button) {
            button.setBackgroundResource(R.drawable.copy_hwbutton_selector_borderless_emui);
        }

        /**
         * Sets margins by position. Horizontally, a single button gets margin_l on both sides;
         * with two, the first gets margin_l at the start and margin_s at the end, and the second
         * the reverse, while a divider goes before the second unless a button is emphasized.
         * Vertically, each button spans the width with margin_l on both sides, every button after
         * the first gets margin_s above it, and the last gets margin_m below. A null entry is
         * skipped but keeps its index.
         */
        private void addButtonView(LinearLayout buttonLayout, ButtonInfo info, int index, NewCustomDialog dialog) {
            if (info == null) {
                return;
            }
            Resources resources = context.getResources();
            int buttonCount = buttons.size();
            int largeMargin = resources.getDimensionPixelOffset(R.dimen.margin_l);
            LinearLayout.LayoutParams params;
            if (buttonLayout.getOrientation() == LinearLayout.HORIZONTAL) {
                // buttons side by side are separated by a divider unless one of them is emphasized
                if (index > 0 && !hasEmphasizedButton()) {
                    addDivider(buttonLayout, resources);
                }
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F);
                params.gravity = Gravity.CENTER_VERTICAL;
                int smallMargin = resources.getDimensionPixelOffset(R.dimen.margin_s);
                if (buttonCount == 1) {
                    params.setMarginStart(largeMargin);
                    params.setMarginEnd(largeMargin);
                } else {
                    params.setMarginStart(index == 0 ? largeMargin : smallMargin);
                    params.setMarginEnd(index != buttonCount - 1 ? smallMargin : largeMargin);
                }
            } else {
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMarginStart(largeMargin);
                params.setMarginEnd(largeMargin);
                if (index > 0) {
                    params.topMargin = resources.getDimensionPixelOffset(R.dimen.margin_s);
                }
                if (index == buttonCount - 1) {
                    params.bottomMargin = resources.getDimensionPixelOffset(R.dimen.margin_m);
                }
            }
            HwButton button = createButton(info.emphasized, resources);
            button.setLayoutParams(params);
            button.setMinHeight(resources.getDimensionPixelOffset(R.dimen.accessory_button_height));
            buttonLayout.addView(button);
            bindButton(button, info, dialog);
        }

        /**
         * The divider is 2 px wide and margin_xl tall, centered vertically. It is added just
         * before the button at index 1 or later, so it always sits between two neighbours.
         */
        private void addDivider(LinearLayout buttonLayout, Resources resources) {
            View divider = new View(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(2,
                resources.getDimensionPixelOffset(R.dimen.margin_xl));
            params.gravity = Gravity.CENTER_VERTICAL;
            divider.setLayoutParams(params);
            buttonLayout.addView(divider);
            divider.setBackgroundColor(resources.getColor(R.color.emui_color_divider_horizontal));
        }

        /**
         * Checks the whole list, not only the buttons already added, so every index makes the same
         * divider decision.
         */
        private boolean hasEmphasizedButton() {
            for (ButtonInfo info : buttons) {
                if (info.emphasized) {
                    return true;
                }
            }
            return false;
        }

        /**
         * The layout is made visible before the text check, but fillViews only calls this with a
         * non-empty title. With titleMargin 8 on a display of density 2.0, applyDimension yields
         * 16 px as the top margin.
         */
        private void fillTitle(NewCustomDialog dialog, ConstraintLayout titleLayout) {
            if (titleLayout == null) {
                return;
            }
            titleLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(title)) {
                HwTextView titleView = (HwTextView) titleLayout.findViewById(R.id.tv_title_primary);
                titleView.setAutoTextInfo(titleAutoTextSize == -1 ? 15 : titleAutoTextSize, 1, 1);
                titleView.setText(title);
                if (titleCentered) {
                    titleView.setGravity(Gravity.CENTER);
                }
                if (titleTextSize != -1.0F) {
                    titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleTextSize);
                }
                if (titleMargin >= 0 && titleView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) titleView.getLayoutParams();
                    params.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, titleMargin,
                        context.getResources().getDisplayMetrics());
                    titleView.setLayoutParams(params);
                }
            }
        }

        /**
         * Fills in a fixed order: title, content, buttons. The title needs both showTitle and a
         * non-empty title, and in that case the outer ll_dialog padding is set to zero. With no
         * buttons, fillButtons is not called and layout_button keeps the visibility from the
         * layout file.
         */
        private void fillViews(NewCustomDialog dialog, View rootView) {
            if (showTitle && !TextUtils.isEmpty(title)) {
                fillTitle(dialog, (ConstraintLayout) rootView.findViewById(R.id.layout_title));
                ((LinearLayout) rootView.findViewById(R.id.ll_dialog)).setPadding(0, 0, 0, 0);
            }
            fillContent(dialog, (LinearLayout) rootView.findViewById(R.id.layout_content));
            if (!buttons.isEmpty()) {
                fillButtons(dialog, (LinearLayout) rootView.findViewById(R.id.layout_button));
            }
        }

        /**
         * Runs on every global layout pass of the decor view, so the default window attributes are
         * applied again each time the window is laid out.
         */
        private void onCreatedWindowLayout(Window window) {
            DialogUtils.applyDefaultAttributes(window, context);
        }

        /**
         * Posted from create() so the observers are told about the view only once its message
         * queue has run, rather than while it is still being built.
         */
        private static void notifyViewChange(View view) {
            ObservableUtils.getInstance().postBaseViewChange(view);
        }

        private void onAppliedWindowLayout(Window window) {
            DialogUtils.applyDefaultAttributes(window, context);
        }

        /**
         * The which argument is always 0, so a listener cannot tell buttons apart by it. Nothing
         * here dismisses the dialog; that is left to the listener.
         */
        private static void performClick(ButtonInfo info, NewCustomDialog dialog) {
            info.listener.onClick(dialog, 0);
        }

        /**
         * Every button gets 16 sp text in the medium font family, horizontal padding only, and at
         * most two lines of text. The emphasized flag selects between the filled style and the
         * borderless selector.
         */
        private HwButton createButton(boolean emphasized, Resources resources) {
            HwButton button = new HwButton(context);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
            button.setTypeface(Typeface.create(resources.getString(R.string.emui_text_font_family_medium),
                Typeface.NORMAL));
            int padding = resources.getDimensionPixelOffset(
                com.huawei.uikit.hwbutton.R.dimen.hwbutton_borderless_button_bg_padding);
            button.setPadding(padding, 0, padding, 0);
            if (emphasized) {
                applyEmphasizeStyle(button);
            } else {
                applyBorderlessStyle(button);
            }
            button.setMaxLines(2);
            return button;
        }

        /**
         * true stacks the buttons vertically; fillButtons also stacks them whenever there are more
         * than two, whatever this flag says.
         */
        public BaseBuilder setVerticalButtons(boolean verticalButtons) {
            this.verticalButtons = verticalButtons;
            return this;
        }

        public BaseBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public BaseBuilder setContentCentered(boolean contentCentered) {
            this.contentCentered = contentCentered;
            return this;
        }

        public BaseBuilder setMessage(CharSequence content) {
            this.content = content;
            return this;
        }

        /**
         * The listener gets the message view during fillContent, after its text and gravity are
         * set, so it can configure the view further. It is not called when the message is empty.
         */
        public BaseBuilder setMessage(CharSequence content, OnContentViewListener listener) {
            this.content = content;
            this.contentViewListener = listener;
            return this;
        }

        /**
         * Second line of content, shown under the message.
         */
        public BaseBuilder setSubMessage(CharSequence secondContent) {
            this.secondContent = secondContent;
            return this;
        }

        public BaseBuilder setTitleVisible(boolean showTitle) {
            this.showTitle = showTitle;
            return this;
        }

        /**
         * Also turns showTitle on, so a later setTitleVisible(false) is needed to hide it again.
         */
        public BaseBuilder setTitle(String title) {
            this.title = title;
            showTitle = true;
            return this;
        }

        public BaseBuilder setTitleCentered(boolean titleCentered) {
            this.titleCentered = titleCentered;
            return this;
        }

        public BaseBuilder setTitleTextSize(float titleTextSize) {
            this.titleTextSize = titleTextSize;
            return this;
        }

        /**
         * Top margin of the title text, in dp; -1 keeps the layout's own.
         */
        public BaseBuilder setTitleMargin(int titleMargin) {
            this.titleMargin = titleMargin;
            return this;
        }

        /**
         * The given color is applied only because this overload always marks the button as not
         * emphasized; a color of 0 keeps the style's color.
         */
        public BaseBuilder addButton(String text, int textColor, DialogInterface.OnClickListener listener) {
            ButtonInfo info = new ButtonInfo();
            info.text = text;
            info.textColor = textColor;
            info.emphasized = false;
            info.listener = listener;
            buttons.add(info);
            return this;
        }

        public BaseBuilder addButton(String text, int textColor, boolean emphasized,
                                     DialogInterface.OnClickListener listener) {
            ButtonInfo info = new ButtonInfo();
            info.text = text;
            info.textColor = textColor;
            info.emphasized = emphasized;
            info.listener = listener;
            buttons.add(info);
            return this;
        }

        /**
         * textColor stays 0, so bindButton keeps the color that createButton chose.
         */
        public BaseBuilder addButton(String text, boolean emphasized, DialogInterface.OnClickListener listener) {
            ButtonInfo info = new ButtonInfo();
            info.text = text;
            info.emphasized = emphasized;
            info.listener = listener;
            buttons.add(info);
            return this;
        }

        /**
         * Clears text, flags and buttons but keeps cancelable, canceledOnTouchOutside, the title
         * size, margin and auto-size settings, and the content listener. Empty strings hide the
         * title and text views in later fills, because every check uses TextUtils.isEmpty.
         */
        public BaseBuilder reset() {
            showTitle = false;
            title = "";
            extraFlag = false;
            titleCentered = false;
            contentCentered = false;
            verticalButtons = false;
            clickListener = null;
            content = "";
            secondContent = "";
            centeredContent = "";
            buttons.clear();
            return this;
        }

        /**
         * Builds a new dialog with the default theme. If inflation fails, the dialog is returned
         * with no content and none of the cancel settings. The global layout listener added here
         * is not stored on the dialog, unlike the one in applyToDialog. Window attributes are also
         * applied at once, before any layout pass happens.
         */
        public NewCustomDialog create() {
            NewCustomDialog dialog = new NewCustomDialog(context);
            View rootView = inflateLayout();
            if (rootView == null) {
                return dialog;
            }
            fillViews(dialog, rootView);
            dialog.addContentView(rootView, new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(rootView);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            Window window = dialog.getWindow();
            if (window != null) {
                window.getDecorView().getRootView().getViewTreeObserver()
                    .addOnGlobalLayoutListener(() -> onCreatedWindowLayout(window));
            }
            DialogUtils.applyDefaultAttributes(window, context);
            rootView.post(() -> notifyViewChange(rootView));
            return dialog;
        }

        /**
         * Returns the live list, so VerticalButtonBuilder and any caller see, and can change, the
         * same buttons that fillButtons lays out.
         */
        public List<ButtonInfo> getButtons() {
            return buttons;
        }

        /**
         * Returns null only when the inflater service is missing. The layout is inflated without a
         * parent, so the root's layout_ attributes from the XML are not applied; create() then
         * gives it MATCH_PARENT by WRAP_CONTENT params through addContentView. Subclasses may
         * override this to supply another root.
         */
        protected View inflateLayout() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (inflater == null) {
                LogUtils.d(TAG_CUSTOM_DIALOG, "getLayout() inflater == null");
                return null;
            }
            return inflater.inflate(R.layout.layout_custom_dialog, null);
        }

        /**
         * Stacks the buttons vertically when asked or when there are more than two, switching the
         * button row's height to WRAP_CONTENT so the stack is not clipped. With one or two buttons
         * and no flag, the orientation comes from the layout file, and addButtonView picks the
         * horizontal or vertical margins from it.
         */
        protected void fillButtons(NewCustomDialog dialog, LinearLayout buttonLayout) {
            if (buttonLayout == null) {
                return;
            }
            buttonLayout.setVisibility(View.VISIBLE);
            int buttonCount = buttons.size();
            if (verticalButtons || buttonCount > 2) {
                buttonLayout.setOrientation(LinearLayout.VERTICAL);
                ViewGroup.LayoutParams params = buttonLayout.getLayoutParams();
                if (params instanceof LinearLayout.LayoutParams) {
                    ((LinearLayout.LayoutParams) params).height = LinearLayout.LayoutParams.WRAP_CONTENT;
                }
            }
            for (int i = 0; i < buttonCount; i++) {
                addButtonView(buttonLayout, buttons.get(i), i, dialog);
            }
        }

        /**
         * Each of the three text views is shown only when its text is non-empty; otherwise it
         * keeps its visibility from the layout. Gravity is set on the whole content layout, not on
         * the message view. centeredContent is never set by a setter here, so that branch runs
         * only for values set in the field directly.
         */
        protected void fillContent(NewCustomDialog dialog, LinearLayout contentLayout) {
            if (contentLayout == null) {
                return;
            }
            if (!TextUtils.isEmpty(content)) {
                HwTextView contentView = (HwTextView) contentLayout.findViewById(R.id.tv_content_text);
                contentView.setVisibility(View.VISIBLE);
                contentView.setText(content);
                if (contentCentered) {
                    contentLayout.setGravity(Gravity.CENTER);
                } else {
                    contentLayout.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                }
                if (contentViewListener != null) {
                    contentViewListener.onContentView(contentView);
                }
            }
            if (!TextUtils.isEmpty(secondContent)) {
                HwTextView secondView = (HwTextView) contentLayout.findViewById(R.id.tv_content_text_two);
                secondView.setVisibility(View.VISIBLE);
                secondView.setText(secondContent);
            }
            if (TextUtils.isEmpty(centeredContent)) {
                return;
            }
            HwTextView centeredView = (HwTextView) contentLayout.findViewById(R.id.tv_content_text_centered);
            centeredView.setVisibility(View.VISIBLE);
            centeredView.setText(centeredContent);
            // a single line is centered, multiple lines are aligned to the start
            centeredView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Runs before every draw, not just the first one, so the alignment follows the
                    // line count if the text later wraps differently. Returning true lets the draw
                    // go on.
                    if (centeredView.getLineCount() <= 1) {
                        centeredView.setGravity(Gravity.CENTER);
                    } else {
                        centeredView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                    }
                    return true;
                }
            });
        }

        /**
         * Same fill path as create(), but on an existing dialog. It stops silently on a null
         * dialog or a failed inflation. Any layout listener from an earlier apply is removed
         * before the new one is stored and added.
         */
        public void applyToDialog(NewCustomDialog dialog) {
            if (dialog == null) {
                return;
            }
            View rootView = inflateLayout();
            if (rootView == null) {
                return;
            }
            fillViews(dialog, rootView);
            dialog.setContentView(rootView);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            Window window = dialog.getWindow();
            if (window != null) {
                ViewTreeObserver observer = window.getDecorView().getRootView().getViewTreeObserver();
                if (dialog.windowLayoutListener != null) {
                    observer.removeOnGlobalLayoutListener(dialog.windowLayoutListener);
                }
                dialog.windowLayoutListener = () -> onAppliedWindowLayout(window);
                observer.addOnGlobalLayoutListener(dialog.windowLayoutListener);
            }
            DialogUtils.applyDefaultAttributes(window, context);
        }

        public BaseBuilder setTitleAutoTextSize(int titleAutoTextSize) {
            this.titleAutoTextSize = titleAutoTextSize;
            return this;
        }
    }

    /**
     * EditTextBuilder calls this with the whole current text after each change its watcher
     * handles, including changes that get truncated.
     */
    public interface OnTextChangeListener {
        void onTextChange(String text);
    }

    public interface OnContentViewListener {
        void onContentView(TextView view);
    }

    /**
     * Adds a layout gravity for the message view, a secondary text line and a progress indicator
     * to the base content.
     */
    public static class TextBuilder extends BaseBuilder {
        private int gravity;
        private CharSequence text;
        private boolean showProgress = false;

        public TextBuilder(Context context) {
            super(context);
        }

        public TextBuilder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public TextBuilder setText(CharSequence text) {
            this.text = text;
            return this;
        }

        @Override
        protected void fillContent(NewCustomDialog dialog, LinearLayout contentLayout) {
            super.fillContent(dialog, contentLayout);
            // gravity starts at 0, so unless it is set to a negative value, the message view's
            // layout gravity is always overwritten, with 0 by default.
            if (gravity >= 0) {
                HwTextView contentTextView =
                    (HwTextView) contentLayout.findViewById(R.id.tv_content_text);
                ViewGroup.LayoutParams layoutParams = contentTextView.getLayoutParams();
                if (layoutParams instanceof LinearLayout.LayoutParams) {
                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) layoutParams;
                    linearParams.gravity = gravity;
                    contentTextView.setLayoutParams(linearParams);
                }
            }
            if (!TextUtils.isEmpty(text)) {
                HwTextView secondaryText =
                    (HwTextView) contentLayout.findViewById(R.id.tv_content_text_secondary);
                secondaryText.setVisibility(View.VISIBLE);
                secondaryText.setText(text);
            }
            // Nothing in this class sets showProgress, so this field keeps its default unless it
            // is changed elsewhere in the class.
            if (showProgress) {
                contentLayout.findViewById(R.id.connectProgressBar).setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Keeps a reference to the download progress bar found during fillContent, so progress can be
     * pushed to the dialog after it is built.
     */
    public static class DownloadBuilder extends BaseBuilder {
        private HwProgressBar progressBar;
        private boolean showProgress = false;
        private Context context;

        public DownloadBuilder(Context context) {
            super(context);
            this.context = context;
        }

        /**
         * Has no effect until a fill has run with showProgress true, because progressBar is only
         * assigned then; before that, calls are silently dropped.
         */
        public DownloadBuilder setProgress(int progress) {
            if (progressBar != null) {
                progressBar.setProgress(progress);
            }
            return this;
        }
        public DownloadBuilder setShowProgress(boolean show) {
            this.showProgress = show;
            return this;
        }

        @Override
        protected void fillContent(NewCustomDialog dialog, LinearLayout contentLayout) {
            super.fillContent(dialog, contentLayout);
            if (showProgress) {
                progressBar = contentLayout.findViewById(R.id.download_progress_bar);
                progressBar.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
    * Truncates input so that its byte width stays within maxLength
    */
    private static class MaxLengthFilter implements InputFilter {
        /**
         * The limit in the units returned by ConvertUtils2.getUtf8ByteWidth, not in characters.
         */
        private int maxLength;
        public interface OnInputListener{
            /**
             * Obtain input content
             */
            void onInput(String str);
        }
        private OnInputListener listener;

        public MaxLengthFilter(int maxLength, OnInputListener listener) {
            this.maxLength = maxLength;
            this.listener = listener;
        }

        /**
         * The listener first sees dest followed by the whole source, before any cut, so
         * checkLength can flag an error even when the insert is rejected. keep is the width still
         * free: with maxLength 10 and dest measuring 8, keep is 2; a source measuring 3 is
         * rejected with the empty string, and one measuring 2 with two chars is accepted unchanged
         * by returning null. Otherwise the source is cut to keep chars, dropping one more if the
         * last kept char is a high surrogate, so a pair is never split.
         */
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                   int dstart, int dend) {
            if (listener != null) {
                listener.onInput(dest.toString() + source);
            }
            int keep = maxLength - ConvertUtils2.getUtf8ByteWidth(dest);
            if (keep < ConvertUtils2.getUtf8ByteWidth(source)) {
                return "";
            } else if (keep >= end - start) {
                // keep original
                return null;
            } else {
                keep += start;
                if (Character.isHighSurrogate(source.charAt(keep - 1))) {
                    --keep;
                    if (keep == start) {
                        return "";
                    }
                }
                return source.subSequence(start, keep);
            }
        }
    }

    /**
     * Shows an editable field under the message. It limits input either with MaxLengthFilter, when
     * limitInput is set, or by truncating in a TextWatcher otherwise, and it shows errorMessage
     * when the text goes over maxLength. The field's current text is mirrored into the text field,
     * which getText returns.
     */
    public static class EditTextBuilder extends BaseBuilder {
        private int maxLength;
        private boolean numeric = false;
        private String hint;
        private String text;
        private String error;
        private boolean forceShowLayout = false;
        private boolean showClearIcon = true;
        private boolean singleLine = false;
        private boolean limitInput;
        private ErrorTipPwdLayout layout;
        private String errorMessage;
        private OnTextChangeListener textChangeListener;

        public EditTextBuilder(Context context) {
            super(context);
        }

        public EditTextBuilder resetEditText() {
            super.reset();
            hint = "";
            text = "";
            return this;
        }

        /**
         * Called by the filter's listener with the proposed text, so the error can appear before
         * the filter rejects the input.
         */
        private void checkLength(String text) {
            // show error info when the text exceeds maxLength bytes
            int length = ConvertUtils2.getUtf8ByteWidth(text);
            showError(length > maxLength);
        }

        // Add input text limit
        private TextWatcher createTextWatcher(EditText editText) {
            return new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(@NonNull CharSequence text, int start, int before, int count) {
                    // Only acts when maxLength is positive and limitInput is off; with limitInput
                    // on, the input filter does the limiting and this branch only logs.
                    if (maxLength > 0 && !limitInput) {
                        CharSequence tempChar = editText.getText();
                        if (tempChar.length() > maxLength) {
                            int selEndIndex = Selection.getSelectionEnd(tempChar);
                            String str = tempChar.toString();

                            // Cuts by char count, unlike the filter, which measures width. Calling
                            // setText runs this watcher again with the shortened text, which then
                            // takes the else branch and stores it.
                            str = str.substring(0, maxLength);
                            editText.setText(str);
                            Editable editable = editText.getText();
                            int len = editable.length();
                            // The old selection end can lie past the new end, for example 7 when
                            // the text was cut to 5, so it is clamped to keep setSelection within
                            // range.
                            if (selEndIndex > len) {
                                selEndIndex = editable.length();
                            }
                            Selection.setSelection(editable, selEndIndex);
                        } else {
                            EditTextBuilder.this.text = text.toString();
                        }
                        showError(text.length() > maxLength);
                        if (textChangeListener != null) {
                            textChangeListener.onTextChange(text.toString());
                        }
                    } else {
                        LogUtils.e(TAG_CUSTOM_DIALOG, "maxLength is zero or not check");
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            };
        }

        /**
         * Clears through the error layout's edit text, which triggers the watcher so the stored
         * text and the error state update as well.
         */
        private void clearText(View view) {
            layout.getEditText().setText("");
        }

        /**
         * Falls back to the hint when nothing has been typed or set, so callers get a value to
         * display.
         */
        public String getDisplayText() {
            return TextUtils.isEmpty(text) ? hint : text;
        }

        public String getText() {
            return text;
        }

        private void focusInput() {
            if (layout != null && layout.getEditText() != null) {
                layout.getEditText().requestFocus();
                KeyboardUtils.showSoftInput(layout.getEditText());
            }
        }

        /**
         * Needs a filled layout; true shows errorMessage, false clears the error.
         */
        private void showError(boolean visible) {
            if (visible) {
                layout.setError(errorMessage);
            } else {
                layout.setError(null);
            }
        }

        /**
         * Stores the text and applies it at once if the edit area exists. An empty or null error
         * hides the whole error layout instead of just clearing it.
         */
        public void setError(String errorText) {
            error = errorText;
            if (layout == null || TextUtils.isEmpty(error)) {
                if (layout != null) {
                    layout.setVisibility(View.GONE);
                }
            } else {
                layout.setError(error);
                layout.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Shows the edit area even when no initial text is given.
         */
        public EditTextBuilder showEditText() {
            // Without this, fillContent skips the edit area when no initial text was set.
            this.forceShowLayout = true;
            return this;
        }

        public EditTextBuilder setLimitInput(boolean limitInput) {
            this.limitInput = limitInput;
            return this;
        }

        public EditTextBuilder setText(String text) {
            this.text = text;
            return this;
        }

        public EditTextBuilder setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
            return this;
        }

        public EditTextBuilder setHint(String hintText) {
            this.hint = hintText;
            return this;
        }

        public EditTextBuilder setMaxLength(int maxLength) {
            this.maxLength = maxLength;
            return this;
        }

        public EditTextBuilder setShowClearIcon(boolean show) {
            this.showClearIcon = show;
            return this;
        }

        public EditTextBuilder setSingleLine(boolean singleLine) {
            this.singleLine = singleLine;
            return this;
        }

        public EditTextBuilder setTextChangeListener(OnTextChangeListener listener) {
            this.textChangeListener = listener;
            return this;
        }

        /**
         * Waits 200 ms before focusing and opening the keyboard, posted on the edit text. It does
         * nothing if the edit area was never filled.
         */
        public void focusInputDelayed() {
            if (layout == null) {
                return;
            }
            layout.getEditText().postDelayed(this::focusInput, 200L);
        }

        /**
         * Leaves layout null when there is no initial text and showEditText was not called, which
         * makes focusInputDelayed and setError do nothing. The filter and watcher are attached to
         * layout's edit text, while the initial text, hint, selection, input type and clear icon
         * go through icon_text_linear_text.
         */
        @Override
        protected void fillContent(NewCustomDialog dialog, LinearLayout contentLayout) {
            super.fillContent(dialog, contentLayout);
            if (TextUtils.isEmpty(text) && !forceShowLayout) {
                return;
            }

            layout = contentLayout.findViewById(R.id.counter_tip_linear);
            layout.setVisibility(View.VISIBLE);
            EditText editText = layout.getEditText();
            // The filter replaces any filters already set on the edit text rather than adding to
            // them.
            if (limitInput) {
                editText.setFilters(new InputFilter[] {new MaxLengthFilter(maxLength, str -> checkLength(str))});
            }
            TextWatcher textWatcher = createTextWatcher(editText);
            editText.addTextChangedListener(textWatcher);
            HwIconTextLayout icontextLayout =
                (HwIconTextLayout) contentLayout.findViewById(R.id.icon_text_linear_text);
            icontextLayout.setVisibility(View.VISIBLE);
            icontextLayout.setText(text);
            // Puts the cursor at the end of the initial text.
            if (!TextUtils.isEmpty(text)) {
                icontextLayout.getEditText().setSelection(text.length());
            }
            icontextLayout.setHint(hint);
            if (numeric) {
                icontextLayout.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
            }
            // The clear icon empties the field when clicked; with showClearIcon off, the icon is
            // removed instead.
            if (showClearIcon) {
                icontextLayout.setOnIconClickListener(this::clearText);
            } else {
                icontextLayout.setIcon(null);
            }
            if (singleLine) {
                editText.setSingleLine();
            }
        }
    }

    /**
     * Shows one clickable icon cell per item in a horizontal row, using the item's getType() as an
     * image resource and getTitle() as its label, and reports the clicked item to the callback.
     */
    public static class HorizontalIconListBuilder<T extends ItemDescriptor> extends BaseBuilder {
        private List<T> items;
        private ResultCallback<T> listener;

        public HorizontalIconListBuilder(Context context) {
            super(context);
        }

        @Override
        protected void fillContent(NewCustomDialog dialog, LinearLayout contentLayout) {
            super.fillContent(dialog, contentLayout);
            // A null or empty item list shows only the base content; the row stays hidden.
            if (items == null || items.size() == 0) {
                return;
            }

            LinearLayout horizontalLayout =
                (LinearLayout) contentLayout.findViewById(R.id.layout_horizontal_list);
            horizontalLayout.setVisibility(View.VISIBLE);
            for (final T item : items) {
                // A full dialog layout is inflated for each item only to obtain its context for
                // the cell inflater; if that fails, the item is skipped.
                View commonView = inflateLayout();
                if (commonView == null) {
                    continue;
                }
                View horizontalIconView = LayoutInflater.from(commonView.getContext())
                    .inflate(R.layout.layout_horizontalicon_dialog, horizontalLayout, false);
                if (horizontalIconView == null) {
                    continue;
                }
                HwImageView hwImageView = (HwImageView) horizontalIconView.findViewById(R.id.icon);
                hwImageView.setImageResource(item.getType());
                HwTextView hwTextView = (HwTextView) horizontalIconView.findViewById(R.id.text);
                hwTextView.setText(item.getTitle());

                horizontalIconView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onResult(item);
                    }
                });

                // With weightSum 1.0, the cell's children share the cell's space by weight.
                if (horizontalIconView instanceof LinearLayout) {
                    LinearLayout linearLayout = (LinearLayout) horizontalIconView;
                    linearLayout.setWeightSum(1.0f);
                }
                horizontalLayout.addView(horizontalIconView);
            }
        }
    }

    /**
     * Reveals the icon section with an optional title, prompt, static image and Lottie animation,
     * each shown only when its field is set. The title view is explicitly hidden when its text is
     * empty, while the other views keep their layout visibility.
     */
    public static class ImageBuilder extends BaseBuilder {
        private boolean showIcon;
        private String iconTitle;
        private String iconPrompt;
        private int iconRes;
        private String lottieFile;
        private String lottieFolder;

        public ImageBuilder(Context context) {
            super(context);
        }

        @Override
        protected void fillContent(NewCustomDialog dialog, LinearLayout contentLayout) {
            super.fillContent(dialog, contentLayout);
            LinearLayout iconContentLayout =
                (LinearLayout) contentLayout.findViewById(R.id.layout_icon_content);
            iconContentLayout.setVisibility(View.VISIBLE);
            HwTextView iconTitleText = (HwTextView) iconContentLayout.findViewById(R.id.tv_icon_title);
            if (!TextUtils.isEmpty(iconTitle)) {
                iconTitleText.setText(iconTitle);
                iconTitleText.setVisibility(View.VISIBLE);
            } else {
                iconTitleText.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(iconPrompt)) {
                HwTextView iconPromptText =
                    (HwTextView) iconContentLayout.findViewById(R.id.tv_icon_prompt);
                iconPromptText.setText(iconPrompt);
                iconPromptText.setVisibility(View.VISIBLE);
            }
            if (showIcon) {
                HwImageView iconImage = (HwImageView) iconContentLayout.findViewById(R.id.iv_icon);
                iconImage.setImageResource(iconRes);
                iconImage.setVisibility(View.VISIBLE);
            }
            // With no assets folder the animation plays once (repeat count 0); with a folder it
            // repeats indefinitely (-1) and loads its images from that folder. Playback starts
            // during the fill, before the dialog is shown.
            if (!TextUtils.isEmpty(lottieFile)) {
                LottieAnimationView lottieAnimationView =
                    (LottieAnimationView) iconContentLayout.findViewById(R.id.complete_view_lottie);
                lottieAnimationView.setRepeatCount(0);
                if (!TextUtils.isEmpty(lottieFolder)) {
                    lottieAnimationView.setImageAssetsFolder(lottieFolder);
                    lottieAnimationView.setRepeatCount(-1);
                }
                lottieAnimationView.setVisibility(View.VISIBLE);
                lottieAnimationView.setAnimation(lottieFile);
                lottieAnimationView.playAnimation();
            }

        }
    }

    public static class PrivacyUpdateBuilder extends BaseBuilder {

        /**
         * Set during fillContent, so it stays null until create() or applyToDialog() has run.
         */
        private HwTextView contentView;
        public PrivacyUpdateBuilder(Context context) {
            super(context);
        }

        /**
         * Logs when called before a fill and returns null in that case.
         */
        public HwTextView getContentTextView() {
            if (contentView == null) {
                LogUtils.i(TAG_CUSTOM_DIALOG, "ContentTextView is null");
            }
            return contentView;
        }

        @Override
        protected void fillContent(NewCustomDialog dialog, LinearLayout contentLayout) {
            super.fillContent(dialog, contentLayout);
            contentView = (HwTextView) contentLayout.findViewById(R.id.tv_content_text);
        }
    }

    /**
     * Draws a horizontal divider under each visible item except the last one and reserves
     * strokeWidth pixels below every item for it. The margins are added directly as pixel values
     * when drawing.
     */
    public static class CommonItemDecoration extends RecyclerView.ItemDecoration {
        /**
         * Line color
         */
        @ColorInt
        private int color;

        /**
         * Line thickness
         */
        private int strokeWidth;

        /**
         * Left Margin
         */
        @DimenRes
        private int leftMargin;

        /**
         * Right Margin
         */
        @DimenRes
        private int rightMargin;

        /**
         * Constructor.
         *
         * @param color       Line color
         * @param strokeWidth Line thickness
         * @param leftMargin  Left margin
         * @param rightMargin Right margin
         */
        public CommonItemDecoration(@ColorInt int color, int strokeWidth, @DimenRes int leftMargin,
                                    @DimenRes int rightMargin) {
            this.color = color;
            this.strokeWidth = strokeWidth;
            this.leftMargin = leftMargin;
            this.rightMargin = rightMargin;
        }

        /**
         * Set border parameters.
         *
         * @param outRect 边框偏移量
         * @param view View
         * @param parent RecyclerView
         * @param state State
         */
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                   @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Every item, the last included, gets strokeWidth of bottom space, even though no line
            // is drawn under the last one.
            outRect.bottom = strokeWidth;
        }

        /**
         * Draw the border of the items.
         *
         * @param c Canvas
         * @param parent RecyclerView
         * @param state State
         */
        @Override
        public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent,
                           @NonNull RecyclerView.State state) {
            super.onDraw(c, parent, state);
            drawVertical(c, parent);
        }

        /**
         * Borders for drawing items of a vertical list
         *
         * @param c Canvas
         * @param parent RecyclerView
         */
        private void drawVertical(@NonNull Canvas c, @NonNull RecyclerView parent) {
            final int childCount = parent.getChildCount();
            final int left = parent.getPaddingLeft() + leftMargin;
            final int right = parent.getWidth() - parent.getPaddingRight() - rightMargin;
            // The second condition stops before the last child: with 4 children, lines are drawn
            // under children 0, 1 and 2. Children whose params are not RecyclerView.LayoutParams
            // get no line.
            for (int index = 0; index < childCount && index != childCount - 1; index++) {
                final View childView = parent.getChildAt(index);
                ViewGroup.LayoutParams layoutParams = childView.getLayoutParams();
                if (layoutParams instanceof RecyclerView.LayoutParams) {
                    RecyclerView.LayoutParams rvParams = (RecyclerView.LayoutParams) layoutParams;
                    // The line starts just below the child's bottom margin, inside the space
                    // reserved by getItemOffsets, and runs from the left padding plus leftMargin
                    // to the width minus the right padding and rightMargin.
                    int top = childView.getBottom() + rvParams.bottomMargin;
                    Paint paint = new Paint();
                    paint.setColor(color);
                    paint.setStrokeWidth(strokeWidth);
                    c.drawLine(left, top, right, top, paint);
                }
            }
        }
    }

    /**
     * Shows a RecyclerView of selectable items with dividers. Choosing an item reports it to the
     * callback and, unless the list is set to stay open, dismisses the dialog after dismissDelay.
     */
    public static class SelectListBuilder<T extends ListItem> extends BaseBuilder {
        private int selectedIndex = 0;
        private List<SelectableItem<T>> items;
        private ResultCallback<T> callback;
        private long dismissDelay = 0;
        private SingleSelectListAdapter<T> adapter;
        private boolean keepOpen = false;

        public SelectListBuilder(Context context) {
            super(context);
        }

        /**
         * The dismiss is posted even with a delay of 0, so the callback always runs before the
         * dialog closes.
         */
        private void onItemSelected(RecyclerView list, NewCustomDialog dialog, T item) {
            if (!keepOpen) {
                list.postDelayed(dialog::dismiss, dismissDelay);
            }
            if (callback != null) {
                callback.onResult(item);
            }
        }

        public SelectListBuilder<T> setDismissDelay(long delay) {
            dismissDelay = delay;
            return this;
        }

        public SelectListBuilder<T> setItems(List<SelectableItem<T>> listData) {
            this.items = listData;
            return this;
        }

        public SelectListBuilder<T> setCallback(ResultCallback<T> callback) {
            this.callback = callback;
            return this;
        }

        /**
         * A single-choice list closes on a choice; otherwise it stays open.
         */
        public SelectListBuilder<T> setSingleChoice(boolean singleChoice) {
            // keepOpen defaults to false, so the list closes on a choice unless
            // setSingleChoice(false) is called.
            this.keepOpen = !singleChoice;
            return this;
        }

        @Override
        protected void fillContent(NewCustomDialog dialog, LinearLayout contentLayout) {
            super.fillContent(dialog, contentLayout);
            if (items == null || items.size() == 0) {
                return;
            }
            RecyclerView listView = contentLayout.findViewById(R.id.rv_list);
            listView.setVisibility(View.VISIBLE);
            Resources resources = listView.getResources();
            HwTextView contextText = (HwTextView) contentLayout.findViewById(R.id.tv_content_text);
            // The list gets margin_m of top space only when the base fill made the message
            // visible, so a message and the list do not touch.
            if (contextText.getVisibility() == View.VISIBLE) {
                ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
                if (layoutParams instanceof LinearLayout.LayoutParams) {
                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) layoutParams;
                    linearParams.topMargin = resources.getDimensionPixelSize(R.dimen.margin_m);
                    listView.setLayoutParams(linearParams);
                }
            }
            if (resources != null) {
                // The divider is 1 px thick and inset on both sides by the list card corner
                // radius.
                CommonItemDecoration dividerItemDecoration = new CommonItemDecoration(
                    resources.getColor(R.color.emui_color_divider_horizontal), 1,
                    resources.getDimensionPixelOffset(
                        com.huawei.uikit.hwresources.R.dimen.id_fa_corner_radius_list_card_bg),
                    resources.getDimensionPixelOffset(
                        com.huawei.uikit.hwresources.R.dimen.id_fa_corner_radius_list_card_bg));
                listView.addItemDecoration(dividerItemDecoration);
                // The adapter starts with index 0 selected, and a new one is built on every fill.
                this.adapter = new SingleSelectListAdapter<T>(context, this.items, selectedIndex);
                listView.setAdapter(adapter);
                adapter.setOnSelectListener(content -> onItemSelected(listView, dialog, content));
            }
        }
    }

    /**
     * Adds a checkbox with a clickable label under the message. The section appears only when
     * label text is set.
     */
    public static class CheckBuilder extends BaseBuilder {
        private String text;
        private boolean checked;
        private CompoundButton.OnCheckedChangeListener listener;

        public CheckBuilder(Context context) {
            super(context);
        }

        public CheckBuilder setText(String text) {
            this.text = text;
            return this;
        }

        public CheckBuilder setChecked(boolean checked) {
            this.checked = checked;
            return this;
        }

        public CheckBuilder setListener(CompoundButton.OnCheckedChangeListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        protected void fillContent(NewCustomDialog dialog, LinearLayout contentLayout) {
            super.fillContent(dialog, contentLayout);
            if (TextUtils.isEmpty(text)) {
                return;
            }
            ConstraintLayout constraintLayout =
                (ConstraintLayout) contentLayout.findViewById(R.id.layout_checkbox);
            constraintLayout.setVisibility(View.VISIBLE);
            HwCheckBox checkBox = (HwCheckBox) contentLayout.findViewById(R.id.dialog_checkbox);
            // The initial state is set before the listener is attached, so it does not fire for
            // the starting value.
            checkBox.setChecked(checked);
            HwTextView textView = (HwTextView) contentLayout.findViewById(R.id.text_checkbox);
            textView.setText(text);
            postAdjust(checkBox, textView, constraintLayout);

            // Clicking the label toggles the box, which fires the change listener just as a direct
            // tap on the box does.
            View.OnClickListener listener = view -> toggle(checkBox, view);
            checkBox.setOnCheckedChangeListener(this.listener);
            textView.setOnClickListener(listener);
        }

        private static void toggle(HwCheckBox checkBox, View view) {
            checkBox.setChecked(!checkBox.isChecked());
        }

        private void postAdjust(HwCheckBox checkBox, HwTextView textView,
                                ConstraintLayout layout) {
            // Posted so that the label has been measured and getLineCount returns a real value.
            checkBox.post(() -> adjustLayout(textView, checkBox, layout));
        }

        private static void adjustLayout(HwTextView message, HwCheckBox checkBox,
                                         ConstraintLayout layout) {
            // Only a single-line label changes the checkbox's constraints; a label of two or more
            // lines keeps the layout from the XML.
            if (message.getLineCount() != 1) {
                return;
            }
            ViewGroup.LayoutParams params = checkBox.getLayoutParams();
            if (params instanceof ConstraintLayout.LayoutParams) {
                ConstraintLayout.LayoutParams layoutParams =
                    (ConstraintLayout.LayoutParams) params;
                layoutParams.bottomToBottom = layout.getId();
                checkBox.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Always stacks buttons vertically, even when there are only one or two, unlike BaseBuilder,
     * which stacks them only on request or with more than two.
     */
    public static class VerticalButtonBuilder extends BaseBuilder {
        public VerticalButtonBuilder(Context context) {
            super(context);
        }

        @Override
        protected void fillButtons(NewCustomDialog dialog, LinearLayout buttonLayout) {
            if (buttonLayout == null) {
                return;
            }
            buttonLayout.setVisibility(View.VISIBLE);
            int buttonCount = getButtons().size();
            // Unreachable through fillViews, which skips buttons when there are none; a direct
            // call with an empty list still makes the row visible before returning.
            if (buttonCount <= 0) {
                return;
            }
            buttonLayout.setOrientation(LinearLayout.VERTICAL);
            ViewGroup.LayoutParams params = buttonLayout.getLayoutParams();
            if (params instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) params;
                linearParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            }
            for (int i = 0; i < buttonCount; i++) {
                super.addButtonView(buttonLayout, getButtons().get(i), i, dialog);
            }
        }
    }

    /**
     * Holds one button's settings in the order of addButton calls. textColor 0 means the style's
     * color is kept, and a null listener means the button does nothing when clicked.
     */
    public static class ButtonInfo {
        String text;
        int textColor;
        boolean emphasized;
        DialogInterface.OnClickListener listener;
    }
}
