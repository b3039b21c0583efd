/*
 * Turns battery-style integer levels into display text that follows the first locale of the
 * context's configuration. buildNumberStr and buildPercentStr return the number alone or the
 * percent sign alone. buildPercentContent takes the full number-and-sign text from
 * getSpannableString and styles the sign with a size span and a color span, plus a 2dp blank image
 * that replaces the space beside it. Arabic formats digits with the locale and puts the sign
 * first, Turkish puts the sign first with plain digits, and every other language puts the sign
 * after the number. Any value of zero or below is shown as "--".
 */
package com.huawei.audiodevicekit.uikit.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.uikit.R;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.text.NumberFormat;
import java.util.Locale;

import display.DisplayUtils2;

public class ResourceUtils {

    /**
     * Gives the number as text, "--" for zero or below, and an empty string for a null context;
     * under Arabic the digits come from the locale's NumberFormat, so 85 may come back in another
     * digit set.
     */
    public static SpannableString buildNumberStr(Context context, int number) {
        if (context == null) {
            return new SpannableString("");
        }
        String numberStr = number > 0 ? String.valueOf(number) : "--";
        Locale locale = getLocale(context);
        SpannableString spannableString;
        if (!"--".equals(numberStr) && "ar".equalsIgnoreCase(locale.getLanguage())) {
            NumberFormat numberFormat = NumberFormat.getInstance(locale);
            String formatNumberStr = numberFormat.format(StringUtils.toInt(numberStr));
            spannableString = new SpannableString(formatNumberStr);
        } else {
            spannableString = new SpannableString(number > 0 ? numberStr : "--");
        }
        return spannableString;
    }

    /**
     * Span positions rely on the layouts built by getSpannableString: for 85 in English the text
     * is "85 % ", so with powerLen 2 the blank image covers index 2 (the space) and the 12dp size
     * and secondary color cover index 3 (the sign); Arabic and Turkish text starts " % ", so the
     * image covers index 2 and the sign sits at index 1.
     */
    public static SpannableString buildPercentContent(Context context, int power) {
        if (context == null) {
            return new SpannableString("");
        }
        String powerStr = power > 0 ? String.valueOf(power) : "--";
        SpannableString spannableString = getSpannableString(context, power, powerStr);

        final int px12 = DisplayUtils2.dpToPx(context, 12.0F);
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(px12);

        // 补偿两个像素
        final int px2 = DisplayUtils2.dpToPx(context, 2.0F);
        // 设置空白图标大小
        Drawable drawableIcon = context.getResources().getDrawable(R.drawable.accessory_shape_blank);
        // The blank drawable is 2dp square, so the space it replaces becomes a fixed 2dp gap
        // between number and sign.
        drawableIcon.setBounds(0, 0, px2, px2);
        // 替换
        ImageSpan imageSpan = new ImageSpan(drawableIcon, DynamicDrawableSpan.ALIGN_BASELINE);

        int powerLen = powerStr.length();
        Locale locale = getLocale(context);
        // For "--" the text is also two characters long, equal to powerLen, so no spans are
        // applied.
        if (spannableString.length() > powerLen) {
            // 阿拉伯语排版与普通语言镜像
            if (!"--".equals(powerStr) && "ar".equalsIgnoreCase(locale.getLanguage())) {
                spannableString.setSpan(imageSpan, 2, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(absoluteSizeSpan, 1, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(
                                context.getResources().getColor(R.color.emui_color_secondary)), 1, 2,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (!"--".equals(powerStr) && "tr".equalsIgnoreCase(locale.getLanguage())) {
                spannableString.setSpan(imageSpan, 2, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(absoluteSizeSpan, 1, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(
                                context.getResources().getColor(R.color.emui_color_secondary)), 1, 2,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (!"--".equals(powerStr)) {
                // For 100 the text is "100 % ": the image goes on index 3 and the sign on index 4.
                spannableString.setSpan(imageSpan, powerLen, powerLen + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(absoluteSizeSpan, powerLen + 1, powerLen + 2,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(
                                context.getResources().getColor(R.color.emui_color_secondary)), powerLen + 1, powerLen + 2,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                LogUtils.d("powerStr = " + powerStr);
            }
        }
        return spannableString;
    }

    /**
     * Returns only the sign padded with spaces, " % " or, under Arabic, possibly the Arabic
     * percent sign U+066A; zero or below or a null context gives an empty string.
     */
    public static String buildPercentStr(Context context, int number) {
        if (number <= 0 || context == null) {
            return "";
        }
        String numberStr = String.valueOf(number);
        Locale locale = getLocale(context);
        SpannableString spannableString;
        if (!"--".equals(numberStr) && "ar".equalsIgnoreCase(locale.getLanguage())) {
            NumberFormat numberFormat = NumberFormat.getInstance(locale);
            String formatNumberStr = numberFormat.format(StringUtils.toInt(numberStr));
            String percentStr;
            // If the locale's formatting leaves the digits unchanged the plain '%' is kept;
            // otherwise the Arabic percent sign is used so the sign matches the digits shown.
            if (numberStr.equals(formatNumberStr)) {
                percentStr = "%";
            } else {
                percentStr = "\u066a";
            }
            spannableString = new SpannableString(" " + percentStr + " ");
        } else {
            spannableString = new SpannableString(" % ");
        }
        return spannableString.toString();
    }

    /**
     * A null context gives a locale with an empty language, which matches neither "ar" nor "tr" in
     * the checks of this class.
     */
    public static Locale getLocale(Context context) {
        if (context == null) {
            return new Locale("");
        }
        return context.getResources().getConfiguration().getLocales().get(0);
    }

    /**
     * Builds the unstyled text whose character positions buildPercentContent depends on: " % 85"
     * style text for Arabic (with locale digits and a matching sign) and Turkish, "85 % "
     * otherwise, and "--" when power is zero or below.
     */
    private static SpannableString getSpannableString(Context context, int power, String powerStr) {
        if (context == null) {
            return new SpannableString("");
        }
        Locale locale = getLocale(context);
        SpannableString spannableString;
        if (!"--".equals(powerStr) && "ar".equalsIgnoreCase(locale.getLanguage())) {
            NumberFormat numberFormat = NumberFormat.getInstance(locale);
            String powerFormat = numberFormat.format(StringUtils.toInt(powerStr));
            String percentStr;
            if (powerStr.equals(powerFormat)) {
                percentStr = "%";
            } else {
                percentStr = "\u066a";
            }
            spannableString = new SpannableString(" " + percentStr + " " + powerFormat);
        } else if (!"--".equals(powerStr) && "tr".equalsIgnoreCase(locale.getLanguage())) {
            spannableString = new SpannableString(" % " + powerStr);
        } else {
            spannableString = new SpannableString(power > 0 ? powerStr + " % " : "--");
        }
        return spannableString;
    }
}
