package format;

import android.content.Context;
import android.text.BidiFormatter;

import java.util.Locale;

/**
 * Formats the upgrade progress text ("42%") for the screen's locale, so that it keeps its order
 * inside right-to-left text.
 */
public final class ProgressFormatter {
    private static final ProgressFormatter INSTANCE = new ProgressFormatter();

    private ProgressFormatter() {
    }

    public static ProgressFormatter getInstance() {
        return INSTANCE;
    }

    public String format(Context context, String progress) {
        if (progress == null) {
            return "";
        }
        Locale locale = context == null
                ? Locale.getDefault()
                : context.getResources().getConfiguration().getLocales().get(0);
        return BidiFormatter.getInstance(locale).unicodeWrap(progress);
    }
}
