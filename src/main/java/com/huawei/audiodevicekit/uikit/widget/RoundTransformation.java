/*
 * Picasso transformation that rounds a bitmap's corners. It paints a rounded-rectangle mask onto a
 * new ARGB_8888 bitmap of the same size, then draws the source over it with SRC_IN so only pixels
 * inside the mask survive. With isOnlyTransTop set, the two bottom corners of the mask are filled
 * back to square first.
 */
package com.huawei.audiodevicekit.uikit.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import com.squareup.picasso.Transformation;

import display.DisplayUtils2;

public class RoundTransformation implements Transformation {
    private int mRoundRadio;
    private Context mContext;
    private boolean isOnlyTransTop;

    public RoundTransformation(Context context, int roundRadio, boolean isOnlyTransTop) {
        this.mContext = context;
        this.mRoundRadio = roundRadio;
        this.isOnlyTransTop = isOnlyTransTop;
    }

    public RoundTransformation(Context context, int roundRadio) {
        this(context, roundRadio, false);
    }

    @Override
    public String key() {
        // Picasso caches results by this key, so it must carry both the radius and the top-only
        // flag; otherwise instances differing in either would share a cached bitmap.
        return "roundCorner" + mRoundRadio + "_" + isOnlyTransTop;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();

        int roundPx = DisplayUtils2.dpToPx(mContext, mRoundRadio);

        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        RectF rectF = new RectF(new Rect(0, 0, width, height));
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
        if (isOnlyTransTop) {
            // Squares of side roundPx fill the mask's bottom corners; for a 200x100 bitmap with
            // roundPx 16 they cover (0,84)-(16,100) and (184,84)-(200,100).
            canvas.drawRect(0, rectF.bottom - roundPx, roundPx, rectF.bottom, paint);
            canvas.drawRect(rectF.right - roundPx, rectF.bottom - roundPx, rectF.right, rectF.bottom, paint);
        }

        Paint paintImage = new Paint();
        // SRC_IN keeps source pixels only where the mask is already drawn, so the cut corners
        // stay transparent.
        paintImage.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(source, 0, 0, paintImage);
        // Picasso's Transformation contract requires recycling the source when a new bitmap is
        // returned, so source must not be used after this.
        source.recycle();
        return output;
    }
}
