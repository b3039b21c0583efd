package bitmaputils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ThreadUtils;

import java.util.Locale;

/**
 * Reads the average colour of a region of a bitmap off the main thread, for text laid over that
 * part of the picture. The colour comes back on the main thread as "#RRGGBB"; the bitmap stays its
 * owner's (the crop's bitmap is Glide's, which Glide frees or reuses).
 */
public final class BitmapRegionProcessor {
    private static final String TAG = "BitmapRegionProcessor";

    /**
     * Upper bound of the pixels read along each side of the region.
     */
    private static final int MAX_SAMPLES = 64;

    private static volatile BitmapRegionProcessor instance;

    private BitmapRegionProcessor() {
    }

    public static BitmapRegionProcessor getInstance() {
        if (instance == null) {
            synchronized (BitmapRegionProcessor.class) {
                if (instance == null) {
                    instance = new BitmapRegionProcessor();
                }
            }
        }
        return instance;
    }

    /**
     * A rectangle of a bitmap: its left and top corner, width and height in pixels.
     */
    public static class Region {
        private final int left;

        private final int top;

        private final int width;

        private final int height;

        public Region(int left, int top, int width, int height) {
            this.left = left;
            this.top = top;
            this.width = width;
            this.height = height;
        }
    }

    /**
     * What the processor hands back.
     */
    public interface ResultCallback {
        /**
         * @param color average colour of the region as "#RRGGBB", or null when it could not be read
         */
        void onResult(String color);
    }

    /**
     * Reads the average colour of the region, clipped to the given width and height of the
     * bitmap.
     */
    public void process(Bitmap bitmap, int width, int height, Region region, ResultCallback callback) {
        ThreadUtils.runInBackground(() -> {
            String color = averageColor(bitmap, width, height, region);
            if (callback != null) {
                ThreadUtils.runOnMainThread(() -> callback.onResult(color));
            }
        });
    }

    private String averageColor(Bitmap bitmap, int width, int height, Region region) {
        if (bitmap == null || bitmap.isRecycled() || region == null) {
            return null;
        }
        int maxX = Math.min(Math.min(width, bitmap.getWidth()), region.left + region.width);
        int maxY = Math.min(Math.min(height, bitmap.getHeight()), region.top + region.height);
        int minX = Math.max(0, region.left);
        int minY = Math.max(0, region.top);
        if (minX >= maxX || minY >= maxY) {
            LogUtils.w(TAG, "empty region");
            return null;
        }
        int stepX = Math.max(1, (maxX - minX) / MAX_SAMPLES);
        int stepY = Math.max(1, (maxY - minY) / MAX_SAMPLES);
        long red = 0;
        long green = 0;
        long blue = 0;
        long count = 0;
        for (int y = minY; y < maxY; y += stepY) {
            for (int x = minX; x < maxX; x += stepX) {
                int pixel = bitmap.getPixel(x, y);
                red += Color.red(pixel);
                green += Color.green(pixel);
                blue += Color.blue(pixel);
                count++;
            }
        }
        return String.format(Locale.ROOT, "#%02X%02X%02X", red / count, green / count, blue / count);
    }
}
