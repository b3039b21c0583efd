/*
 * Formats a progress string with the percent symbol in front of the number. It styles a
 * two-character prefix as small and secondary-colored and the rest as large and primary-colored.
 * Without a locale the input is returned unformatted and unstyled.
 */
package com.huawei.audiodevicekit.ota.language.i18n;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;

import com.huawei.audiodevicekit.ota.R;
import com.huawei.audiodevicekit.utils.RegionUtils;

import java.util.Locale;

import display.DisplayUtils2;

public class Turkey extends DefaultLanguage {

    /**
     * A separate reference to the same Context, needed because the superclass field is private and
     * the spans here are built directly instead of through applyStyles.
     */
    private Context context;

    public Turkey(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public SpannableString buildStyledText(String str) {
        Locale locale = RegionUtils.getLocale();
        if (locale == null) {
            return new SpannableString(str);
        } else {
            // Passing false puts the symbol first. For example, "45%" with unchanged digits
            // becomes U+200F, %, 4, 5, so indices 0–2 hold the symbol pair and index 2 to the end
            // holds the number.
            SpannableString spannableString = formatProgress(str, locale, false);
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(DisplayUtils2.dpToPx(context, 36.0f));
            AbsoluteSizeSpan absoluteSizeSpan2 = new AbsoluteSizeSpan(DisplayUtils2.dpToPx(context, 14.0f));
            // The 36dp size, regular font and primary color apply from index 2 onward. The same
            // three properties are then set at 14dp with the secondary color on indices 0–2.
            spannableString.setSpan(absoluteSizeSpan, 2, spannableString.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(
                    new TypefaceSpan(context.getResources().getString(R.string.emui_text_font_family_regular)), 2,
                    spannableString.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannableString.setSpan(
                    new ForegroundColorSpan(context.getResources().getColor(R.color.emui_color_text_primary)),
                    2, spannableString.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(absoluteSizeSpan2, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString
                    .setSpan(new TypefaceSpan(context.getResources().getString(R.string.emui_text_font_family_regular)),
                            0, 2,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannableString.setSpan(
                    new ForegroundColorSpan(context.getResources().getColor(R.color.emui_color_text_secondary)),
                    0, 2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            return spannableString;
        }
    }
}
