/*
 * Renders a text string as a PDF417 barcode bitmap. The public encode methods turn hints into
 * encoder settings and defaults. encodeCore has the PDF417 encoder build the module grid, decides
 * whether to turn it a quarter turn, and picks a whole-number scale. buildBitMatrix then copies
 * the chosen grid into a BitMatrix with a blank border. Each encode call creates its own encoder,
 * so calls share no state.
 */
package barcode.pdf417;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.pdf417.encoder.Compaction;
import com.google.zxing.pdf417.encoder.Dimensions;
import com.google.zxing.pdf417.encoder.PDF417;

import java.nio.charset.Charset;
import java.util.Map;

/**
 * This class renders a PDF417 image.
 */
public final class Pdf417Writer implements Writer {

    /**
     * Output size is the grid plus margin on every side. For example, a 100x40 grid with margin 30
     * becomes 160x100. The input needs at least one row, because its width is read from input[0].
     */
    private static BitMatrix buildBitMatrix(byte[][] input, int margin) {
        int outputWidth = input[0].length + 2 * margin;
        int outputHeight = input.length + 2 * margin;

        BitMatrix output = new BitMatrix(outputWidth, outputHeight);
        output.clear();
        // Input row 0 is written to the lowest row inside the border and later rows go upward, so
        // the grid is flipped vertically. Only cells equal to 1 are set; every other cell stays
        // clear.
        for (int inY = 0, outY = output.getHeight() - margin - 1; inY < input.length; inY++, outY--) {
            byte[] inputRow = input[inY];
            for (int inX = 0; inX < input[0].length; inX++) {
                // set pixel if this is a black module
                if (inputRow[inX] == 1) {
                    output.set(inX + margin, outY);
                }
            }
        }
        return output;
    }

    private static BitMatrix encodeCore(
        PDF417 encoder,
        String contents,
        int errorCorrectionLevel,
        int width,
        int height,
        int margin,
        boolean autoECI
    ) throws WriterException {

        // This must run before getBarcodeMatrix, which reads the grid this call builds.
        encoder.generateBarcodeLogic(contents, errorCorrectionLevel, autoECI);

        // The grid at base size: each module is one pixel wide and four pixels tall.
        byte[][] originalScale = encoder.getBarcodeMatrix().getScaledMatrix(1, 4 * 1);
        // Rotates when the requested shape and the grid's shape disagree. For example, width 200
        // and height 100 ask for a wide image; a grid 10 wide and 40 tall is tall, so false !=
        // true and the grid is turned.
        boolean autoRotate =
            height > width != originalScale[0].length < originalScale.length;
        if (autoRotate) {
            originalScale = rotateMatrix(originalScale);
        }

        // The scale is measured on the grid after any rotation. For example, a 100x50 grid in a
        // 300x200 box gives min(3, 4) = 3.
        int scale = Math.min(width / originalScale[0].length, height / originalScale.length);
        // At scale 0 or 1 the base grid is used as it is, even if it is larger than the requested
        // size.
        if (scale > 1) {
            // The grid is rebuilt at the new scale and rotated again, because the rotation above
            // only turned the base copy.
            byte[][] scaledMatrix = encoder.getBarcodeMatrix().getScaledMatrix(scale, scale * 4);
            if (autoRotate) {
                scaledMatrix = rotateMatrix(scaledMatrix);
            }
            return buildBitMatrix(scaledMatrix, margin);
        } else {
            return buildBitMatrix(originalScale, margin);
        }
    }

    /**
     * Turns the grid a quarter turn clockwise: the cell at row r, column c moves to row c, column
     * (rows - 1 - r). So in a 2x3 grid, cell [0][2] moves to [2][1].
     */
    private static byte[][] rotateMatrix(byte[][] matrix) {
        byte[][] result = new byte[matrix[0].length][matrix.length];
        for (int oldY = 0; oldY < matrix.length; oldY++) {
            int newX = matrix.length - oldY - 1;
            for (int oldX = 0; oldX < matrix[0].length; oldX++) {
                result[oldX][newX] = matrix[oldY][oldX];
            }
        }
        return result;
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) throws WriterException {
        // Null hints leave the defaults: margin 30, error correction level 2, and auto ECI off.
        return encode(contents, format, width, height, null);
    }

    @Override
    public BitMatrix encode(String contents,
                                    BarcodeFormat format,
                                    int width,
                                    int height,
                                    Map<EncodeHintType, ?> hints) throws WriterException {

        // Any format other than PDF_417 is rejected before any encoding work starts.
        if (format != BarcodeFormat.PDF_417) {
            throw new IllegalArgumentException("Can only encode PDF_417, but got " + format);
        }

        PDF417 encoder = new PDF417();
        int margin = 30;
        int errorCorrectionLevel = 2;
        boolean autoECI = false;

        // Each hint value is read through toString(), so strings and typed values both work. An
        // unknown compaction name, a non-numeric margin or level, or an unknown charset throws
        // here. A dimensions hint that is not a Dimensions object fails the cast.
        if (hints != null) {
            if (hints.containsKey(EncodeHintType.PDF417_COMPACT)) {
                encoder.setCompact(Boolean.parseBoolean(hints.get(EncodeHintType.PDF417_COMPACT).toString()));
            }
            if (hints.containsKey(EncodeHintType.PDF417_COMPACTION)) {
                encoder.setCompaction(Compaction.valueOf(hints.get(EncodeHintType.PDF417_COMPACTION).toString()));
            }
            if (hints.containsKey(EncodeHintType.PDF417_DIMENSIONS)) {
                Dimensions dimensions = (Dimensions) hints.get(EncodeHintType.PDF417_DIMENSIONS);
                encoder.setDimensions(dimensions.getMaxCols(), dimensions.getMinCols(), dimensions.getMaxRows(), dimensions.getMinRows());
            }
            if (hints.containsKey(EncodeHintType.MARGIN)) {
                margin = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
            }
            if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
                errorCorrectionLevel = Integer.parseInt(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
            }
            if (hints.containsKey(EncodeHintType.CHARACTER_SET)) {
                Charset encoding = Charset.forName(hints.get(EncodeHintType.CHARACTER_SET).toString());
                encoder.setEncoding(encoding);
            }
            if (hints.containsKey(EncodeHintType.PDF417_AUTO_ECI)) {
                autoECI = Boolean.parseBoolean(hints.get(EncodeHintType.PDF417_AUTO_ECI).toString());
            }
        }

        return encodeCore(encoder, contents, errorCorrectionLevel, width, height, margin, autoECI);

    }
}
