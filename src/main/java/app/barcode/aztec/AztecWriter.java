/*
 * Implements the ZXing Writer contract for Aztec symbols. encode reads optional hints for
 * character set, error correction percent and layer count. The library Encoder builds the symbol,
 * and renderMatrix scales it by a whole-number factor and centres it in the requested size. Any
 * format other than AZTEC is rejected with IllegalArgumentException.
 */
package app.barcode.aztec;

import java.nio.charset.Charset;
import java.util.Map;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Writer;
import com.google.zxing.EncodeHintType;
import com.google.zxing.aztec.encoder.AztecCode;
import com.google.zxing.aztec.encoder.Encoder;

public final class AztecWriter implements Writer {

    private static BitMatrix encodeWithCharset(String contents,
            BarcodeFormat format,
            int width,
            int height,
            Charset charset,
            int eccPercent,
            int layers) {
        if (format != BarcodeFormat.AZTEC) {
            throw new IllegalArgumentException("Can only encode AZTEC, but got " + format);
        }
        AztecCode aztec = Encoder.encode(contents, eccPercent, layers, charset);
        return renderMatrix(aztec, width, height);
    }

    private static BitMatrix renderMatrix(AztecCode aztec, int width, int height) {
        BitMatrix matrix = aztec.getMatrix();
        if (matrix == null) {
            throw new IllegalStateException();
        }
        int originalWidth = matrix.getWidth();
        int originalHeight = matrix.getHeight();
        // The output is never smaller than the symbol itself
        int outputWidth = Math.max(width, originalWidth);
        int outputHeight = Math.max(height, originalHeight);
        // Uses the largest whole factor that fits in both directions. Example: a 15x15 symbol in a
        // 100x80 request gives min(100/15, 80/15) = min(6, 5) = 5, so the drawn symbol is 75x75.
        int resizeFactor = Math.min(outputWidth / originalWidth, outputHeight / originalHeight);
        int newWidth = originalWidth * resizeFactor;
        int newHeight = originalHeight * resizeFactor;
        // The leftover space is split for centring: (100 - 75) / 2 = 12 on the left and (80 - 75)
        // / 2 = 2 on top; with an odd remainder the extra pixel falls to the right or bottom.
        int leftPadding = (outputWidth - newWidth) / 2;
        int topPadding = (outputHeight - newHeight) / 2;

        BitMatrix newMatrix = new BitMatrix(outputWidth, outputHeight);
        // Each set source module becomes a resizeFactor square at its scaled position; unset
        // modules stay clear because a new BitMatrix starts with no bits set.
        for (int srcY = 0, destY = topPadding; srcY < originalHeight; srcY++, destY += resizeFactor) {
            for (int srcX = 0, destX = leftPadding; srcX < originalWidth; srcX++, destX += resizeFactor) {
                if (matrix.get(srcX, srcY)) {
                    newMatrix.setRegion(destX, destY, resizeFactor, resizeFactor);
                }
            }
        }
        return newMatrix;
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) {
        return encode(contents, format, width, height, null);
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) {
        Charset charset = null;
        // Defaults are 33 percent error correction and 0 layers. Hint values are read through
        // toString, so string and number values both work, and a non-numeric value throws
        // NumberFormatException.
        int eccPercent = 33;
        int layers = 0;
        if (hints != null) {
            if (hints.containsKey(EncodeHintType.CHARACTER_SET)) {
                charset = Charset.forName(hints.get(EncodeHintType.CHARACTER_SET).toString());
            }
            if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
                eccPercent = Integer.parseInt(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
            }
            if (hints.containsKey(EncodeHintType.AZTEC_LAYERS)) {
                layers = Integer.parseInt(hints.get(EncodeHintType.AZTEC_LAYERS).toString());
            }
        }
        return encodeWithCharset(contents, format, width, height, charset, eccPercent, layers);
    }
}
