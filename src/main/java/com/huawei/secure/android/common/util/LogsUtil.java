package com.huawei.secure.android.common.util;

import android.text.TextUtils;
import android.util.Log;

import java.util.regex.Pattern;

/**
 * Log output function
 */
public class LogsUtil {
    /**
     * Every second eligible character is masked: maskMessage counts eligible characters from 1,
     * maskEvenChars counts every character from index 0.
     */
    private static final int MASK_STEP = 2;

    private static final char MASK_CHAR = '*';

    /**
     * Each character is tested on its own, so this accepts a single digit, ASCII letter or
     * character in the given CJK range.
     */
    private static final Pattern SAFE_CHARS_PATTERN = Pattern.compile("[0-9]*[a-zA-Z]*[\u4e00-\u9fa5]*");

    /**
     * Method description: output hierarchy debug
     *
     * @param tag     the tag of log output
     * @param content the content of log information
     * @param secure  whether to mask the content
     */
    public static void d(String tag, String content, boolean secure) {
        // These overloads log nothing for null or empty content.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        Log.d(tag, buildMessage(content, secure));
    }

    /**
     * Method description: output hierarchy error
     *
     * @param tag     the tag of log output
     * @param content the content of log information
     * @param secure  whether to mask the content
     */
    public static void e(String tag, String content, boolean secure) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        Log.e(tag, buildMessage(content, secure));
    }

    /**
     * Method description: output hierarchy info
     *
     * @param tag     the tag of log output
     * @param content the content of log information
     * @param secure  whether to mask the content
     */
    public static void i(String tag, String content, boolean secure) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        Log.i(tag, buildMessage(content, secure));
    }

    /**
     * Method description: output hierarchy warn
     *
     * @param tag     the tag of log output
     * @param content the content of log information
     * @param secure  whether to mask the content
     */
    public static void w(String tag, String content, boolean secure) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        Log.w(tag, buildMessage(content, secure));
    }

    /**
     * Masks every second digit, letter or Chinese character of the message; other characters are kept
     *
     * @param msg - the msg of log output
     * @return result
     */
    private static String maskMessage(final String msg) {
        // Null and "" come back unchanged.
        if (TextUtils.isEmpty(msg)) {
            return msg;
        }
        final int msgLength = msg.length();
        // A single character is masked whatever it is, so "-" becomes "*". The counting below
        // would leave a lone character visible.
        if (1 == msgLength) {
            return String.valueOf(MASK_CHAR);
        }
        StringBuilder value = new StringBuilder(msgLength);
        // index counts only matching characters, starting at 1, so the 2nd, 4th and so on are
        // masked. Other characters neither count nor get masked: "ab-cd" gives "a*-c*".
        int index = 1;
        for (int i = 0; i < msgLength; i++) {
            char letter = msg.charAt(i);
            // digits, letters and Chinese characters only
            if (SAFE_CHARS_PATTERN.matcher(String.valueOf(letter)).matches()) {
                if (index % MASK_STEP == 0) {
                    letter = MASK_CHAR;
                }
                index++;
            }
            value.append(letter);
        }
        return value.toString();
    }

    /**
     * Method description : output hierarchy debug
     *
     * @param tag           the tag of log output
     * @param plainMessage  the content of plain log information
     * @param secureMessage the content of secure log information should mask
     */
    public static void d(String tag, String plainMessage, String secureMessage) {
        // Logs when either part has text; an empty part is left out of the message.
        if (TextUtils.isEmpty(plainMessage) && TextUtils.isEmpty(secureMessage)) {
            return;
        }
        Log.d(tag, concatMessage(plainMessage, secureMessage));
    }

    /**
     * Method description : output hierarchy error
     *
     * @param tag           the tag of log output
     * @param plainMessage  the content of plain log information
     * @param secureMessage the content of secure log information
     */
    public static void e(String tag, String plainMessage, String secureMessage) {
        if (TextUtils.isEmpty(plainMessage) && TextUtils.isEmpty(secureMessage)) {
            return;
        }
        Log.e(tag, concatMessage(plainMessage, secureMessage));
    }

    /**
     * Method description : output hierarchy info
     *
     * @param tag           the tag of log output
     * @param plainMessage  the content of plain log information
     * @param secureMessage the content of secure log information
     */
    public static void i(String tag, String plainMessage, String secureMessage) {
        if (TextUtils.isEmpty(plainMessage) && TextUtils.isEmpty(secureMessage)) {
            return;
        }
        Log.i(tag, concatMessage(plainMessage, secureMessage));
    }

    /**
     * Method description : output hierarchy warn
     *
     * @param tag           the tag of log output
     * @param plainMessage  the content of plain log information
     * @param secureMessage the content of secure log information
     */
    public static void w(String tag, String plainMessage, String secureMessage) {
        if (TextUtils.isEmpty(plainMessage) && TextUtils.isEmpty(secureMessage)) {
            return;
        }
        Log.w(tag, concatMessage(plainMessage, secureMessage));
    }

    /**
     * Method description : output hierarchy debug
     *
     * @param tag           the tag of log output
     * @param plainMessage  the content of plain log information
     * @param secureMessage the content of secure log information
     * @param secureError   the secure error of log information
     */
    public static void d(String tag, String plainMessage, String secureMessage, Throwable secureError) {
        if (TextUtils.isEmpty(plainMessage) && TextUtils.isEmpty(secureMessage)) {
            return;
        }
        Log.d(tag, concatMessage(plainMessage, secureMessage), getNewThrowable(secureError));
    }

    /**
     * Method description : output hierarchy error
     *
     * @param tag           the tag of log output
     * @param plainMessage  the content of plain log information
     * @param secureMessage the content of secure log information
     * @param secureError   the secure error of log information
     */
    public static void e(String tag, String plainMessage, String secureMessage, Throwable secureError) {
        if (TextUtils.isEmpty(plainMessage) && TextUtils.isEmpty(secureMessage)) {
            return;
        }
        Log.e(tag, concatMessage(plainMessage, secureMessage), getNewThrowable(secureError));
    }

    /**
     * Method description : output hierarchy info
     *
     * @param tag           the tag of log output
     * @param plainMessage  the content of plain log information
     * @param secureMessage the content of secure log information
     * @param secureError   the secure error of log information
     */
    public static void i(String tag, String plainMessage, String secureMessage, Throwable secureError) {
        if (TextUtils.isEmpty(plainMessage) && TextUtils.isEmpty(secureMessage)) {
            return;
        }
        Log.i(tag, concatMessage(plainMessage, secureMessage), getNewThrowable(secureError));
    }

    /**
     * Method description : output hierarchy warn
     *
     * @param tag           the tag of log output
     * @param plainMessage  the content of plain log information
     * @param secureMessage the content of secure log information
     * @param secureError   the secure error of log information
     */
    public static void w(String tag, String plainMessage, String secureMessage, Throwable secureError) {
        if (TextUtils.isEmpty(plainMessage) && TextUtils.isEmpty(secureMessage)) {
            return;
        }
        Log.w(tag, concatMessage(plainMessage, secureMessage), getNewThrowable(secureError));
    }

    /**
     * Method Description: output debug information
     *
     * @param tag     the tag of log output
     * @param content the content of log information
     */
    public static void d(String tag, String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        Log.d(tag, buildMessage(content, false));
    }

    /**
     * Method Description: output error information
     *
     * @param tag     the tag of log output
     * @param content the content of log information
     */
    public static void e(String tag, String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        Log.e(tag, buildMessage(content, false));
    }

    /**
     * Method Description: output information
     *
     * @param tag     the tag of log output
     * @param content the content of log information
     */
    public static void i(String tag, String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        Log.i(tag, buildMessage(content, false));
    }

    /**
     * Method Description: output information
     *
     * @param tag     the tag of log output
     * @param content the content of log information
     */
    public static void w(String tag, String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        Log.w(tag, buildMessage(content, false));
    }

    /**
     * Method description : output context information
     *
     * @param tag        the tag of log output
     * @param content    the content of log information
     * @param secureData the secure data of log information
     * @param secure     whether to mask the content
     */
    public static void d(String tag, String content, Throwable secureData, boolean secure) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        Log.d(tag, buildMessage(content, secure), getNewThrowable(secureData));
    }

    /**
     * Method description : output error information
     *
     * @param tag        the tag of log output
     * @param content    the content of log information
     * @param secureData the secure data of log information
     * @param secure     whether to mask the content
     */
    public static void e(String tag, String content, Throwable secureData, boolean secure) {
        // Here a throwable alone is enough to log, and the message is then empty.
        if (TextUtils.isEmpty(content) && secureData == null) {
            return;
        }
        Log.e(tag, buildMessage(content, secure), getNewThrowable(secureData));
    }

    /**
     * Method description : output information
     *
     * @param tag        the tag of log output
     * @param content    the content of log information
     * @param secureData the secure data of log information
     * @param secure     whether to mask the content
     */
    public static void i(String tag, String content, Throwable secureData, boolean secure) {
        if (TextUtils.isEmpty(content) && secureData == null) {
            return;
        }
        Log.i(tag, buildMessage(content, secure), getNewThrowable(secureData));
    }

    /**
     * Method description : output information
     *
     * @param tag        the tag of log output
     * @param content    the content of log information
     * @param secureData the secure data of log information
     * @param secure     whether to mask the content
     */
    public static void w(String tag, String content, Throwable secureData, boolean secure) {
        if (TextUtils.isEmpty(content) && secureData == null) {
            return;
        }
        Log.w(tag, buildMessage(content, secure), getNewThrowable(secureData));
    }

    /**
     * Method Description: output context information
     *
     * @param tag        the tag of log output
     * @param content    the content of log information
     * @param secureData the secure data of log information
     */
    public static void d(String tag, String content, Throwable secureData) {
        if (TextUtils.isEmpty(content) && secureData == null) {
            return;
        }
        Log.d(tag, buildMessage(content, false), getNewThrowable(secureData));
    }

    /**
     * Method Description: output error information
     *
     * @param tag        the tag of log output
     * @param content    the content of log information
     * @param secureData the secure data of log information
     */
    public static void e(String tag, String content, Throwable secureData) {
        if (TextUtils.isEmpty(content) && secureData == null) {
            return;
        }
        Log.e(tag, buildMessage(content, false), getNewThrowable(secureData));
    }

    /**
     * Method description : output information
     *
     * @param tag        the tag of log output
     * @param content    the content of log information
     * @param secureData the secure data of log information
     */
    public static void i(String tag, String content, Throwable secureData) {
        if (TextUtils.isEmpty(content) && secureData == null) {
            return;
        }
        Log.i(tag, buildMessage(content, false), getNewThrowable(secureData));
    }

    /**
     * Method Description: output warn information
     *
     * @param tag        the tag of log output
     * @param content    the content of log information
     * @param secureData the secure data of log information
     */
    public static void w(String tag, String content, Throwable secureData) {
        if (TextUtils.isEmpty(content) && secureData == null) {
            return;
        }
        Log.w(tag, buildMessage(content, false), getNewThrowable(secureData));
    }

    /**
     * Plain text comes first, then the masked secure text, with no separator: "id=" and "1234"
     * give "id=1*3*".
     */
    private static String concatMessage(String plainMessage, String secureMessage) {
        final StringBuilder buffer = new StringBuilder(512);
        if (!TextUtils.isEmpty(plainMessage)) {
            buffer.append(plainMessage);
        }
        if (!TextUtils.isEmpty(secureMessage)) {
            buffer.append(maskMessage(secureMessage));
        }
        return buffer.toString();
    }

    /**
     * Returns "" for null or empty content, which is what gets logged when only a throwable is
     * given.
     */
    private static String buildMessage(String content, boolean secure) {
        final StringBuilder buffer = new StringBuilder(512);
        if (!TextUtils.isEmpty(content)) {
            if (secure) {
                buffer.append(maskMessage(content));
            } else {
                buffer.append(content);
            }
        }
        return buffer.toString();
    }

    // masks the characters at even indexes
    private static String maskEvenChars(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return msg;
        }
        // Unlike maskMessage, every character counts, starting at index 0: "abcde" becomes
        // "*b*d*", and a one-letter message is fully masked.
        char[] chars = msg.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (i % MASK_STEP == 0) {
                chars[i] = MASK_CHAR;
            }
        }
        return new String(chars);
    }

    /**
     * Method description : get a copy of the throwable chain with masked messages
     *
     * @param throwable throwable
     * @return newThrowable
     */
    public static Throwable getNewThrowable(Throwable throwable) {
        // A null throwable stays null, so Log prints just the message.
        if (throwable == null) {
            return null;
        }
        // Builds a parallel chain of wrappers; the caller's throwable and its causes are only
        // read, never changed.
        WrappedThrowable ret = new WrappedThrowable(throwable);
        // Copying the stack trace makes the printed frames those of the original throwable rather
        // than of this call site.
        ret.setStackTrace(throwable.getStackTrace());
        ret.setMessage(maskEvenChars(throwable.getMessage()));

        Throwable cause = throwable.getCause();
        WrappedThrowable currentWrappedThrowable = ret;
        // Each cause gets its own wrapper with a masked message and its own frames, linked through
        // setCause so the printed "Caused by" chain follows the original.
        while (cause != null) {
            WrappedThrowable nestedThrowable = new WrappedThrowable(cause);
            nestedThrowable.setStackTrace(cause.getStackTrace());
            nestedThrowable.setMessage(maskEvenChars(cause.getMessage()));
            currentWrappedThrowable.setCause(nestedThrowable);
            cause = cause.getCause();
            currentWrappedThrowable = nestedThrowable;
        }
        return ret;
    }

    /**
     * A Throwable's message cannot change after construction and its cause can be set only once,
     * so this class keeps both in its own fields and overrides the getters that stack-trace
     * printing reads.
     */
    private static class WrappedThrowable extends Throwable {
        private static final long serialVersionUID = 7129050843360571879L;
        private Throwable cause;
        private String message;
        private Throwable wrapped;

        /**
         * wrapped is used only for its class name in toString.
         */
        public WrappedThrowable(Throwable wrapped) {
            this.wrapped = wrapped;
        }

        public void setCause(Throwable cause) {
            this.cause = cause;
        }

        @Override
        public synchronized Throwable getCause() {
            // As in Throwable, a cause that refers to itself reads as no cause.
            return cause == this ? null : cause;
        }

        @Override
        public String getMessage() {
            return message;
        }

        @Override
        public String toString() {
            // Only reached when built with null, which getNewThrowable never does.
            if (wrapped == null) {
                return "";
            }
            // Reports the wrapped class name, e.g. "java.io.IOException: *b*", so the log shows
            // the original type rather than WrappedThrowable.
            String clsName = wrapped.getClass().getName();
            if (message != null) {
                String prefix = clsName + ": ";
                // A message that already starts with "ClassName: " is returned as is, so the
                // prefix is not doubled.
                if (message.startsWith(prefix)) {
                    return message;
                } else {
                    return prefix + message;
                }
            }
            return clsName;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
