package helpservice;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

public class BarcodeUtils {

    /**
     * 生成条形码
     *
     * @param data 待生成的条形码数据
     * @return the image of Barcode
     */
    public static Bitmap createBarcodeBitmap(String data) {
        Bitmap bitmap = null;
        try {
            // Any WriterException thrown here is only printed, and null is returned, so callers must check the
            // result for null.
            BitMatrix bitMatrix = new MultiFormatWriter().encode(data, BarcodeFormat.CODE_128, 3000, 1132);
            int width = bitMatrix.getWidth();
            int height = bitMatrix.getHeight();
            // The pixel array is row-major with one int per module, so point (x, y) is at y *
            // width + x. For example, with width 3000, (5, 2) is index 6005.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                int offset = y * width;
                for (int x = 0; x < width; x++) {
                    pixels[offset + x] = bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

}
