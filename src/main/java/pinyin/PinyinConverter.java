package pinyin;

import android.icu.text.Transliterator;
import android.text.TextUtils;

/**
 * Turns Chinese characters into toneless pinyin, for sorting and indexing app names.
 */
public final class PinyinConverter {
    private static final String HAN_TO_ASCII = "Han-Latin; Latin-ASCII";

    private PinyinConverter() {
    }

    /**
     * Converts the text to lower-case pinyin; characters that are not Chinese stay as they are.
     *
     * @param text      text to convert
     * @param separator put between the syllables
     * @return the pinyin, or "" for empty text
     */
    public static String toPinyin(String text, String separator) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        String latin = Transliterator.getInstance(HAN_TO_ASCII).transliterate(text);
        return latin.trim().replaceAll("\\s+", separator == null ? "" : separator).toLowerCase();
    }
}
