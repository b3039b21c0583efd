/*
 * Crops one fixed rectangle out of every bitmap Glide loads. transform clips the rectangle to the
 * bitmap, while equals, hashCode and updateDiskCacheKey all use the same four values, so Glide
 * reuses a cached result only for the same rectangle.
 */
package transformation;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation that cuts a rectangle (left, top, width, height, in pixels of the loaded
 * bitmap) out of the picture; the rectangle is clipped to the bitmap.
 */
public class RectCropTransformation extends BitmapTransformation {
    private static final String ID = "transformation.RectCropTransformation";

    private final int left;

    private final int top;

    private final int width;

    private final int height;

    public RectCropTransformation(int left, int top, int width, int height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Clipping keeps x and y inside the bitmap and w and h between 1 and the room left to the
        // edge. For example, a 100x80 bitmap with rectangle (90, -5, 50, 200) gives x 90, y 0, w
        // 10 and h 80. The result's size follows this rectangle, not outWidth and outHeight.
        int x = Math.max(0, Math.min(left, toTransform.getWidth() - 1));
        int y = Math.max(0, Math.min(top, toTransform.getHeight() - 1));
        int w = Math.max(1, Math.min(width, toTransform.getWidth() - x));
        int h = Math.max(1, Math.min(height, toTransform.getHeight() - y));
        return Bitmap.createBitmap(toTransform, x, y, w, h);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RectCropTransformation)) {
            return false;
        }
        RectCropTransformation other = (RectCropTransformation) o;
        return left == other.left && top == other.top && width == other.width && height == other.height;
    }

    @Override
    public int hashCode() {
        return ((ID.hashCode() * 31 + left) * 31 + top) * 31 * 31 + width * 31 + height;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The ID goes in first so the key differs from other transformations. The 16-byte buffer
        // holds the four ints, 4 bytes each, in the order equals compares them.
        messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
        messageDigest.update(ByteBuffer.allocate(16).putInt(left).putInt(top).putInt(width).putInt(height).array());
    }
}
