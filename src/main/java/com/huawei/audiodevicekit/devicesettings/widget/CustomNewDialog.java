/*
 * Builds and shows a modal naming dialog with a title, a text field with a warning line under it,
 * and cancel and OK buttons. The Builder collects the title, warning text and click listeners, and
 * create() inflates a fresh layout, wires the buttons and the text watcher, and applies the
 * default window attributes. After create(), the caller reads the input through getEditText() and
 * can flag bad input with showWarning(). Any later edit resets the warning line to the naming
 * prompt. Touching outside the dialog does not close it, and show() logs instead of throwing when
 * the window cannot be added.
 */
package com.huawei.audiodevicekit.devicesettings.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.huawei.audiodevicekit.devicesettings.R;
import com.huawei.audiodevicekit.kitutils.observer.ObservableUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.dialog.DialogUtils;

/**
 * Custom dialog
 */
public class CustomNewDialog extends Dialog {
    /**
     * Private so that instances come only from Builder.create(), which supplies the layout, theme
     * and listeners.
     */
    private CustomNewDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Catches the two exceptions Dialog.show() can raise when its window cannot be attached, such
     * as a BadTokenException when the window token is no longer valid. In that case the dialog is
     * not shown and the caller gets no exception.
     */
    @Override
    public void show() {
        try {
            super.show();
        } catch (IllegalArgumentException e) {
            LogUtils.e("CustomNewDialog", "CustomNewDialog--show--IllegalArgumentException");
        } catch (WindowManager.BadTokenException e) {
            LogUtils.e("CustomNewDialog", "CustomNewDialog--show--WindowManager.BadTokenException");
        }
    }

    /**
     * Builder of the naming dialog
     */
    public static class Builder {
        /**
         * Applied to the warning line in create(). When it is null or empty, the layout's default
         * text stays.
         */
        private String warningMessage;

        /**
         * This field and the warning views below stay null until create() runs, so before then
         * getEditText() returns null and showWarning() does nothing.
         */
        private EditText editText;

        private Context context;

        private String title;

        private View contentView;

        private TextView titleView;

        private View warningView;

        private TextView warningTextView;

        private View editTextContainer;

        /**
         * Both listeners are read when a button is clicked, not when create() runs, so setting
         * them after create() still takes effect.
         */
        private DialogInterface.OnClickListener positiveListener;

        private DialogInterface.OnClickListener negativeListener;

        /**
         * Inflates a first copy of the layout only so that setTitle() has a title view to write to
         * before create(). create() then replaces it with a new inflation.
         */
        public Builder(@NonNull Context context) {
            this.context = context;
            contentView =
                LayoutInflater.from(context).inflate(R.layout.common_ui_custom_dialog_new, null);
            titleView = contentView.findViewById(R.id.common_ui_name_title);
        }

        /**
         * Runs on each text change. It restores the secondary text color, the naming prompt and
         * the transparent background, but leaves the warning view's visibility unchanged.
         */
        private void clearWarning() {
            if (warningTextView == null || editTextContainer == null) {
                return;
            }
            warningTextView.setTextColor(ContextCompat.getColor(context, R.color.emui_selector_text_secondary));
            warningTextView.setText(R.string.common_ui_naming_prompt);
            editTextContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.audiosdk_tranwhite));
        }

        private void adjustWindow(Window window) {
            DialogUtils.applyDefaultAttributes(window, context);
        }

        /**
         * Posts the content view to the shared observable so that observers can react to the new
         * dialog view.
         */
        private void notifyViewChanged() {
            ObservableUtils.getInstance().postBaseViewChange(contentView);
        }

        /**
         * Button clicks only forward to the stored listener with the matching BUTTON_ code.
         * Nothing here dismisses the dialog, so the listener has to do that.
         */
        private void bindButtons(CustomNewDialog dialog, Button negativeBtn, Button positiveBtn) {
            negativeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (negativeListener != null) {
                        negativeListener.onClick(dialog, Dialog.BUTTON_NEGATIVE);
                    }
                }
            });
            positiveBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (positiveListener != null) {
                        positiveListener.onClick(dialog, Dialog.BUTTON_POSITIVE);
                    }
                }
            });
            // Only onTextChanged acts: any edit, even a single character, clears a warning set by
            // showWarning().
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    clearWarning();
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });
        }

        /**
         * Create a new naming dialog with the configured title and warning
         *
         * @return a new instance of naming Dialog.
         */
        public CustomNewDialog create() {
            // Inflates a new layout on each call, so each created dialog owns its own views and
            // the Builder's view fields then point at the most recent dialog.
            contentView = LayoutInflater.from(context).inflate(R.layout.common_ui_custom_dialog_new, null);
            titleView = contentView.findViewById(R.id.common_ui_name_title);
            if (!TextUtils.isEmpty(title)) {
                titleView.setText(title);
            }
            warningView = contentView.findViewById(R.id.common_ui_name_warning_view);
            warningTextView = contentView.findViewById(R.id.common_ui_name_warning_text);
            if (!TextUtils.isEmpty(warningMessage)) {
                warningTextView.setText(warningMessage);
            }
            editText = contentView.findViewById(R.id.common_ui_name_edittext);
            editTextContainer = contentView.findViewById(R.id.common_ui_name_edittext_view);
            Button negativeBtn = contentView.findViewById(R.id.common_ui_name_cancle_btn);
            Button positiveBtn = contentView.findViewById(R.id.common_ui_name_ok_btn);
            CustomNewDialog dialog = new CustomNewDialog(context, R.style.Custom_Dialog_Style);
            bindButtons(dialog, negativeBtn, positiveBtn);
            dialog.addContentView(contentView, new WindowManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(contentView);
            dialog.setCanceledOnTouchOutside(false);
            Window window = dialog.getWindow();
            if (window != null) {
                // Re-applies the default window attributes on every global layout pass, so the
                // window's attributes are set again after each new layout.
                window.getDecorView().getRootView().getViewTreeObserver().addOnGlobalLayoutListener(() -> adjustWindow(window));
            }
            DialogUtils.applyDefaultAttributes(window, context);
            // Deferred with post() so the change is announced from the message queue after
            // create() has returned, not while the dialog is still being built.
            contentView.post(() -> notifyViewChanged());
            return dialog;
        }

        /**
         * the edit text
         *
         * @return the edit text to use.
         */
        public EditText getEditText() {
            // Returns null until create() has run; after that, the text field of the most recently
            // created dialog.
            return editText;
        }

        /**
         * CustomNewDialog setNegativeListener
         *
         * @param listener listener
         * @return CustomNewDialog builder
         */
        public Builder setNegativeListener(DialogInterface.OnClickListener listener) {
            // Null is allowed; the cancel button then does nothing.
            this.negativeListener = listener;
            return this;
        }

        /**
         * CustomNewDialog setPositiveListener
         *
         * @param listener listener
         * @return CustomNewDialog builder
         */
        public Builder setPositiveListener(DialogInterface.OnClickListener listener) {
            this.positiveListener = listener;
            return this;
        }

        /**
         * CustomNewDialog setTitle
         *
         * @param title title
         * @return CustomNewDialog builder
         */
        public Builder setTitle(int title) {
            // Stores the resolved text for create() to apply, and also writes it to the current
            // title view so that a title set after construction appears at once.
            this.title = context.getString(title);
            if (titleView != null) {
                titleView.setText(context.getString(title));
            }
            return this;
        }

        /**
         * Show warning
         *
         * @param warning warning
         */
        public void showWarning(int warning) {
            // Does nothing before create(), since the warning views are found only there. After
            // create(), it shows the text in the alert color, makes the warning view visible and
            // tints the input container the same color.
            if (warningView != null && warningTextView != null && editTextContainer != null) {
                warningTextView.setText(warning);
                warningTextView.setTextColor(ContextCompat.getColor(context, R.color.accessory_update_red));
                warningView.setVisibility(View.VISIBLE);
                editTextContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.accessory_update_red));
            }
        }

        /**
         * Show warning
         *
         * @param warning warning
         */
        public void showWarning(String warning) {
            // String variant of the same steps. A later edit in the text field resets the text and
            // colors through clearWarning().
            if (warningView != null && warningTextView != null && editTextContainer != null) {
                warningTextView.setText(warning);
                warningTextView.setTextColor(ContextCompat.getColor(context, R.color.accessory_update_red));
                warningView.setVisibility(View.VISIBLE);
                editTextContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.accessory_update_red));
            }
        }
    }
}
