/*
 * Rewrites a progress string such as "45%" with the number first and the percent symbol after, in
 * the locale's numerals, then applies the shared size, font and color styles.
 */
package com.huawei.audiodevicekit.ota.language.i18n;

import android.content.Context;
import android.text.SpannableString;

import com.huawei.audiodevicekit.utils.RegionUtils;

import java.util.Locale;

public class Arabic extends DefaultLanguage {

    public Arabic(Context context) {
        super(context);
    }

    @Override
    public SpannableString buildStyledText(String str) {
        Locale locale = RegionUtils.getLocale();
        // Without a locale the text is returned as given, with no reformatting or styling.
        if (locale == null) {
            return new SpannableString(str);
        } else {
            SpannableString spannableString = formatProgress(str, locale, true);
            applyStyles(spannableString);
            return spannableString;
        }
    }
}
