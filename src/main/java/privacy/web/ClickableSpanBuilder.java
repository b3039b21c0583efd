/*
 * Formats a %s template with the given text and gives the part before the placeholder the primary
 * colour and a sans-serif typeface. Everything from the placeholder to the end, except one
 * appended trailing space, becomes a link that forwards clicks to the listener.
 */
package privacy.web;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.view.View;

import androidx.annotation.NonNull;

import app.activity.SystemUtils;

import com.huawei.audiodevicekit.privacystatement.R;

/**
 * ClickableSpanBuilder
 */
public class ClickableSpanBuilder {
    /**
     * 拼接的话加ClickText 控件高亮处理，
     *
     * @param context context
     * @param textForMatting 含%s占位符的文字
     * @param text    可点击文字
     * @param listener 监听
     * @return 处理后的文本
     */
    public static SpannableStringBuilder buildClickableText(@NonNull final Context context,
        String textForMatting,
        String text, final View.OnClickListener listener) {
        // 获得占位符的位置
        int index = textForMatting.indexOf("%s");
        if (index == -1) {
            // Without a placeholder, the start styling covers the whole template.
            index = textForMatting.length();
        }
        String displayString = String.format(textForMatting, text);
        SpannableStringBuilder builder = new SpannableStringBuilder();

        builder.append(displayString).append(" ");

        // 初始的文本框设置为主文字颜色
        final int TEXT_BLACK = context.getResources().getColor(R.color.emui_color_text_primary);
        ForegroundColorSpan initialSpan = new ForegroundColorSpan(TEXT_BLACK);
        // With INCLUSIVE_EXCLUSIVE, text inserted at the span's start joins it, while text added
        // at its end does not.
        builder.setSpan(initialSpan, 0, index, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // 初始的文本框设置为系统默认字体
        TypefaceSpan systemTypefaceInitial = new TypefaceSpan("sans-serif");
        builder.setSpan(systemTypefaceInitial, 0, index, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        ClickableSpan linkListener = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // super applies the link colour and an underline; the underline is then dropped
                // and the colour replaced, with the choice depending on SystemUtils.isHarmonyOs().
                ds.setUnderlineText(false);
                // 设置默认系统控件点击链接颜色
                if (SystemUtils.isHarmonyOs()) {
                    ds.setColor(context.getResources().getColor(R.color.emui_activated));
                    ds.setTypeface(Typeface.create("HwChinese-medium", Typeface.NORMAL));
                } else {
                    ds.setColor(context.getResources().getColor(R.color.textColorPrimaryActivated));
                }
            }

            @Override
            public void onClick(@NonNull View view) {
                // A null listener would throw here, so one must be passed.
                listener.onClick(view);
            }
        };
        // Example: "Read %s now" with "terms" gives "Read terms now " (15 chars) and index 5, so
        // the link spans 5 to 14, which is "terms now".
        builder.setSpan(linkListener, index, builder.toString().length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return builder;
    }
}
