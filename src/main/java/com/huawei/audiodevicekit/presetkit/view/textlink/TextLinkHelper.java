/*
 * Turns a plain string into TextView text in which the first occurrence of a link phrase is
 * coloured, set in the medium font family and made clickable. The phrase and the colour resource
 * come from a TextLinkItem, and clicks reach an OnLinkClickListener after a fast-click check. The
 * view is left unchanged when the input is missing or the phrase is not found.
 */
package com.huawei.audiodevicekit.presetkit.view.textlink;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.presetkit.R;
import com.huawei.audiodevicekit.utils.FastClickUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

public class TextLinkHelper {
    private static final String TAG = "b";

    public interface OnLinkClickListener {
        void onLinkClick();
    }

    public static void setClickableText(final Context context, TextView textView, String textContent,
                                         TextLinkItem link, OnLinkClickListener listener) {
        if (textView == null || link == null || StringUtils.isEmpty(textContent)) {
            LogUtils.d(TAG, " textView is null");

            return;
        }

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        spannableStringBuilder.append(textContent);

        int startIndex = textContent.indexOf(link.getText());

        if (startIndex == -1) {

            return;
        }

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Taps that FastClickUtils reports as too fast are ignored.
                if (FastClickUtils.getInstance().isFastClick()) {
                    return;
                }
                if (listener != null) {

                    listener.onLinkClick();
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);

                // Keeps the span's colour but drops the default link underline.
                ds.setUnderlineText(false);
            }
        };

        // Only the first occurrence is styled; "Read the terms now" with link text "terms" gives
        // startIndex 9 and endIndex 14.
        int endIndex = startIndex + link.getText().length();

        // Exclusive-exclusive flags keep text inserted at either edge outside the spans.
        spannableStringBuilder.setSpan(clickableSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(link.getColorRes())),
                startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(
                new TypefaceSpan(context.getResources().getString(R.string.emui_text_font_family_medium)), startIndex,
                endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText((spannableStringBuilder));
        // A transparent highlight removes the tint a pressed link would otherwise get.
        textView.setHighlightColor(Color.TRANSPARENT);
        // LinkMovementMethod routes touches on the text to the ClickableSpan; without it onClick
        // never fires.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
