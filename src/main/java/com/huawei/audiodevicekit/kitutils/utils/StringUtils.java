package com.huawei.audiodevicekit.kitutils.utils;

import java.nio.charset.Charset;
import java.util.Locale;
import java.util.UUID;

/**
 * String utils.
 */
public final class StringUtils {
    private static final int ANONYMIZE_KEEP = 4;

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }

    /**
     * Null, empty or only whitespace.
     */
    public static boolean isSpace(String str) {
        if (str == null) {
            return true;
        }
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isEquals(String str1, String str2) {
        return str1 == null ? str2 == null : str1.equals(str2);
    }

    public static String defaultIfEmpty(String str, String defaultStr) {
        return isEmpty(str) ? defaultStr : str;
    }

    public static String requireNonEmpty(String str) {
        if (isEmpty(str)) {
            throw new IllegalArgumentException("string is empty");
        }
        return str;
    }

    /**
     * Parses a decimal int; throws NumberFormatException for text that is not one.
     */
    public static int toInt(String str) {
        return Integer.parseInt(str);
    }

    /**
     * Parses a decimal long; throws NumberFormatException for text that is not one.
     */
    public static long toLong(String str) {
        return Long.parseLong(str);
    }

    public static byte[] getBytesDefaultCharset(String str) {
        return str == null ? new byte[0] : str.getBytes(Charset.defaultCharset());
    }

    /**
     * The string with its first letter in upper case.
     */
    public static String getWord(String str) {
        if (isEmpty(str)) {
            return str;
        }
        return str.substring(0, 1).toUpperCase(Locale.ROOT) + str.substring(1);
    }

    /**
     * The string in Chinese-style quotation marks.
     */
    public static String quotationMarkString(String str) {
        return "\u201C" + (str == null ? "" : str) + "\u201D";
    }

    public static String join(String separator, Object... parts) {
        StringBuilder builder = new StringBuilder();
        if (parts == null) {
            return "";
        }
        for (int i = 0; i < parts.length; i++) {
            if (i > 0) {
                builder.append(separator);
            }
            builder.append(parts[i]);
        }
        return builder.toString();
    }

    public static String join(String separator, Iterable<?> parts) {
        StringBuilder builder = new StringBuilder();
        if (parts == null) {
            return "";
        }
        boolean first = true;
        for (Object part : parts) {
            if (!first) {
                builder.append(separator);
            }
            builder.append(part);
            first = false;
        }
        return builder.toString();
    }

    /**
     * The text repeated count times, with the separator between.
     */
    public static String repeat(String str, String separator, int count) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < count; i++) {
            if (i > 0) {
                builder.append(separator);
            }
            builder.append(str);
        }
        return builder.toString();
    }

    /**
     * Pads the string with spaces on the right to the given length.
     */
    public static String pad(String str, int length) {
        String value = str == null ? "null" : str;
        StringBuilder builder = new StringBuilder(value);
        while (builder.length() < length) {
            builder.append(' ');
        }
        return builder.toString();
    }

    /**
     * Keeps the first prefix and the last suffix characters and replaces the rest with the mask.
     */
    public static String mask(String str, int prefix, int suffix, char maskChar) {
        if (isEmpty(str)) {
            return str;
        }
        int length = str.length();
        if (prefix + suffix >= length) {
            return repeatChar(maskChar, length);
        }
        return str.substring(0, prefix) + repeatChar(maskChar, length - prefix - suffix)
            + str.substring(length - suffix);
    }

    /**
     * Hides the middle of the string, keeping a quarter (at most four characters) at each end.
     */
    public static String anonymize(String str) {
        if (isEmpty(str)) {
            return str;
        }
        int keep = Math.min(ANONYMIZE_KEEP, str.length() / 4);
        return mask(str, keep, keep, '*');
    }

    /**
     * The first length characters, or the whole string when it is shorter.
     */
    public static String subString(String str, int length) {
        if (str == null || str.length() <= length) {
            return str;
        }
        return str.substring(0, length);
    }

    public static String random() {
        return UUID.randomUUID().toString();
    }

    private static String repeatChar(char ch, int count) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < count; i++) {
            builder.append(ch);
        }
        return builder.toString();
    }
}
