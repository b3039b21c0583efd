/*
 * An ImageSpan that centres its drawable on the text: getSize stretches the line's font metrics
 * around the text centre, and draw translates there. Drawable bounds must be set before layout.
 */
package span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * An image span whose drawable is centred on the text line instead of sitting on the baseline.
 * The drawable must have its bounds set.
 */
public class DrawableSpan extends ImageSpan {
    public DrawableSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        int height = drawable.getBounds().height();
        if (fm != null) {
            Paint.FontMetricsInt textMetrics = paint.getFontMetricsInt();
            int textHeight = textMetrics.descent - textMetrics.ascent;
            int center = textMetrics.ascent + textHeight / 2;
            // Half of the taller of drawable and text. For example, with ascent -20, descent 5 and
            // a drawable 40 high: centre -8, half 20, so the line spans -28 to 12.
            int half = Math.max(height, textHeight) / 2;
            fm.ascent = center - half;
            fm.top = fm.ascent;
            fm.descent = center + half;
            fm.bottom = fm.descent;
        }
        // The advance is bounds.right, which is the width only when the bounds start at 0.
        return drawable.getBounds().right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
        int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        Paint.FontMetricsInt textMetrics = paint.getFontMetricsInt();
        // y is the baseline and ascent is negative, so this is the midpoint between ascent and
        // descent.
        int textCenter = y + (textMetrics.descent + textMetrics.ascent) / 2;
        int translateY = textCenter - drawable.getBounds().height() / 2;
        canvas.translate(x, translateY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
