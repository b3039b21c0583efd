/*
 * Shows an undimmed message near the bottom of the screen with one tappable link phrase, and
 * closes itself five seconds after show(). The Builder reads a message and a link phrase from
 * string resources, creates the dialog, sizes its content from a 12-column width and places the
 * window. It then finds the phrase in the message and styles it as a blue, medium-weight link
 * without underline that dismisses the dialog and calls the given listener. The countdown starts
 * in show() and is cancelled on dismiss or window detach, so it cannot call dismiss once the
 * dialog is gone.
 */
package com.huawei.audiodevicekit.uikit.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.huawei.audiodevicekit.uikit.R;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.uikit.hwcolumnsystem.widget.HwColumnSystem;
import com.huawei.uikit.hwtextview.widget.HwTextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * HilinkserviceDisablePrivacyDialog
 *
 */
public class HilinkserviceDisablePrivacyDialog extends Dialog implements DialogInterface.OnDismissListener {
    /**
     * Lifetime in milliseconds; the timer counts it down with a 1000 ms tick whose callback does
     * nothing.
     */
    private static final Long DEFAULT_SHOW_TIME = 5000L;

    private CountDownTimer countDownTimer = new CountDownTimer(DEFAULT_SHOW_TIME, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // Runs when the 5000 ms pass without an earlier cancel.
            dismiss();
        }
    };

    public HilinkserviceDisablePrivacyDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // Registers itself, so every dismiss cancels the timer, whether it comes from the timer,
        // the link or the user.
        setOnDismissListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        // The timer is also cancelled here in case the window detaches without a dismiss.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        countDownTimer.cancel();
    }

    @Override
    public void show() {
        super.show();
        // Started after super.show(), so the count begins once the dialog is on screen.
        countDownTimer.start();
    }

    /**
     * builder class
     *
     */
    public static class Builder {
        private Context mContext;

        private String mTips;

        private String mClickTips;

        private View.OnClickListener mOnClickListener;

        public Builder(Context context) {
            this.mContext = context;
        }

        /**
         * set text
         *
         * @param text text
         * @param clickText clickText
         * @return builder
         */
        public Builder setText(@StringRes int text, @StringRes int clickText) {
            // The link text is read first because it is the format argument of the message string.
            // For example, message "Open %1$s now" with link "Settings" gives "Open Settings now",
            // and build later finds "Settings" at indices 5 to 13.
            mClickTips = ContextUtils.getContext().getString(clickText);
            mTips = ContextUtils.getContext().getString(text, mClickTips);
            return this;
        }

        /**
         * set onClick
         *
         * @param listener listener
         * @return builder
         */
        public Builder setOnClickListener(View.OnClickListener listener) {
            this.mOnClickListener = listener;
            return this;
        }

        /**
         * build
         *
         * @return HilinkserviceDisablePrivacyDialog
         */
        public HilinkserviceDisablePrivacyDialog build() {
            // build reads the texts stored by setText, so setText must be called before it; the
            // theme resource is fixed here.
            final HilinkserviceDisablePrivacyDialog dialog =
                    new HilinkserviceDisablePrivacyDialog(mContext, R.style.AddSceneDialog);
            View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_toast_hilinkservice_disable_privacy,
                    null);
            setParams(contentView);
            // initWindow returns true only when the dialog has no window, and the dialog is then
            // returned without a content view or text.
            if (initWindow(dialog)) {
                return dialog;
            }

            dialog.setContentView(contentView);
            HwTextView tvContent = contentView.findViewById(R.id.tv_tips_content);
            SpannableString spannableString = new SpannableString(mTips);
            // The click text is matched literally. Only its first match is styled, and with no
            // match the text shows with no link.
            Pattern pattern = Pattern.compile(Pattern.quote(mClickTips));
            Matcher matcher = pattern.matcher(spannableString);
            if (matcher.find()) {
                setClickSpan(spannableString, matcher, dialog);
            }
            tvContent.setText(spannableString);
            // LinkMovementMethod lets the ClickableSpan receive taps on the text.
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            return dialog;
        }

        private void setParams(View view) {
            // 12 is the column count given to the column-system helper; its suggested width
            // replaces the root view's width.
            HwColumnSystem hwColumnSystem = new HwColumnSystem(mContext, 12);
            FrameLayout rootView = view.findViewById(R.id.fl_content_view);
            ViewGroup.LayoutParams rootParams = rootView.getLayoutParams();
            // The width changes only when the root's layout params are LinearLayout params;
            // otherwise the size from the layout file stays.
            if (!(rootParams instanceof LinearLayout.LayoutParams)) {
                return;
            }

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rootParams;
            layoutParams.width = hwColumnSystem.getSuggestWidth();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            rootView.setLayoutParams(layoutParams);
        }

        private boolean initWindow(HilinkserviceDisablePrivacyDialog dialog) {
            Window window = dialog.getWindow();
            if (window == null) {
                return true;
            }

            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            // With bottom gravity, y is an offset upward from the bottom edge, so the dialog sits
            // 150 px above it.
            params.y = 150;
            window.setAttributes(params);
            return false;
        }

        private void setClickSpan(SpannableString spannableString, Matcher matcher,
                HilinkserviceDisablePrivacyDialog dialog) {
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // The dialog is dismissed first, which also cancels its timer, and then the
                    // caller's listener runs. setOnClickListener must have been called before a
                    // tap, because the listener is invoked directly.
                    dialog.dismiss();
                    mOnClickListener.onClick(widget);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // super is not called, so the default link underline and link color are
                    // dropped; the color comes from the ForegroundColorSpan below.
                    ds.setUnderlineText(false);
                }
            };
            int start = matcher.start();
            int end = matcher.end();
            // All three spans cover the same matched range and add the blue color, the click
            // handling and the medium font family.
            spannableString.setSpan(
                    new ForegroundColorSpan(mContext.getResources().getColor(R.color.accessory_emui_functional_blue)),
                    start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableString.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableString.setSpan(
                    new TypefaceSpan(ContextUtils.getContext().getString(R.string.emui_text_font_family_medium)), start,
                    end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
    }
}
