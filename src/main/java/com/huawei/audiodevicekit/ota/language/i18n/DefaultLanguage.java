/*
 * Turns a percentage string into a styled SpannableString for display. formatProgress rewrites the
 * number for a locale and picks a percent symbol, and applyStyles makes the number large and
 * primary-colored and the final character small and secondary-colored. Subclasses call
 * formatProgress with their own symbol order, while this base class styles the input as given.
 */
package com.huawei.audiodevicekit.ota.language.i18n;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;

import com.huawei.audiodevicekit.ota.R;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.text.NumberFormat;
import java.util.Locale;

import display.DisplayUtils2;

public class DefaultLanguage {

    /**
     * Used for dp-to-pixel conversion and resource lookups in applyStyles. The field is private,
     * so a subclass that builds its own spans keeps its own reference.
     */
    private Context context;

    public DefaultLanguage(Context context) {
        this.context = context;
    }

    public SpannableString formatProgress(String str, Locale locale, boolean isDigital) {
        NumberFormat numberFormat = NumberFormat.getInstance(locale);
        // Removes every % so that only the number is parsed. Input with spaces or a decimal point
        // fails parseInt and falls back to 0.
        String orignalNumber = str.replace("%", "");
        String formatedString;
        try {
            formatedString = numberFormat.format(Integer.parseInt(orignalNumber));
        } catch (NumberFormatException e) {
            LogUtils.w("DefaultLanguage", "progress content error");
            formatedString = numberFormat.format(0L);
        }
        String symbol = String.valueOf('\u066a');
        // If locale formatting leaves the text unchanged, e.g. "45%" formatted as "45", the symbol
        // becomes U+200F followed by an ASCII %. Otherwise, for example "1234" grouped as "1,234",
        // or digits from another numeral set, U+066A is used.
        if (orignalNumber.equals(formatedString)) {
            symbol = "\u200f%";
        }
        String result;
        // A true isDigital gives the number then the symbol, e.g. "45" followed by U+200F and %. A
        // false value puts the symbol first.
        if (isDigital) {
            result = formatedString + symbol;
        } else {
            result = symbol + formatedString;
        }
        return new SpannableString(result);
    }

    public SpannableString buildStyledText(String str) {
        SpannableString spannableString = new SpannableString(str);
        applyStyles(spannableString);
        return spannableString;
    }

    public void applyStyles(SpannableString spannableString) {
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(DisplayUtils2.dpToPx(context, 36.0f));
        AbsoluteSizeSpan absoluteSizeSpan2 = new AbsoluteSizeSpan(DisplayUtils2.dpToPx(context, 14.0f));
        // The styles split at the last character. For "45" plus U+200F and %, of length 4, the
        // 36dp primary styles cover indices 0–3 and the 14dp secondary styles cover only the final
        // %. An empty string would give an end index of -1, which setSpan rejects.
        spannableString.setSpan(absoluteSizeSpan, 0, spannableString.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(
                new TypefaceSpan(context.getResources().getString(R.string.emui_text_font_family_regular)), 0,
                spannableString.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.emui_color_text_primary)), 0,
                spannableString.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(absoluteSizeSpan2, spannableString.length() - 1, spannableString.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString
                .setSpan(new TypefaceSpan(context.getResources().getString(R.string.emui_text_font_family_regular)),
                        spannableString.length() - 1, spannableString.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString
                .setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.emui_color_text_secondary)),
                        spannableString.length() - 1, spannableString.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
