package barcode.pdf417;

import a2.d_2;
import a2.e_2;

import java.nio.charset.Charset;
import java.util.Map;

import r1.c;
import r1.g_2;
import r1.h_2;

import u1.b_2;

/**
 * This class renders a PDF417 image.
 */
public final class Pdf417Writer implements g_2 {

    /**
     * Pads the module matrix by margin on every side and copies it with row order reversed. A 10
     * by 3 input with margin 30 gives 70 by 63. Every row must be as long as row 0.
     */
    private static b_2 buildBitMatrix(byte[][] input, int margin) {
        int outputWidth = input[0].length + 2 * margin;
        int outputHeight = input.length + 2 * margin;

        b_2 output = new b_2(outputWidth, outputHeight);
        output.b();
        for (int inY = 0, outY = output.g() - margin - 1; inY < input.length; inY++, outY--) {
            byte[] inputRow = input[inY];
            for (int inX = 0; inX < input[0].length; inX++) {
                // set pixel if this is a black module
                if (inputRow[inX] == 1) {
                    output.i(inX + margin, outY);
                }
            }
        }
        return output;
    }

    private static b_2 encodeCore(
        e_2 encoder,
        String contents,
        int errorCorrectionLevel,
        int width,
        int height,
        int margin,
        boolean autoECI
    ) throws h_2 {

        encoder.e(contents, errorCorrectionLevel, autoECI);

        byte[][] originalScale = encoder.f().b(1, 4 * 1);
        // Rotate when the requested box and the code disagree on orientation, one taller than wide
        // and the other not.
        boolean autoRotate =
            height > width != originalScale[0].length < originalScale.length;
        if (autoRotate) {
            originalScale = rotateMatrix(originalScale);
        }

        // Largest whole factor fitting both sides: 200 by 100 over 60 by 20 gives 3. At 0 or 1 the
        // unscaled matrix is used, so output may exceed the request.
        int scale = Math.min(width / originalScale[0].length, height / originalScale.length);
        if (scale > 1) {
            // Rendered afresh at the new scale, then rotated again to match the earlier decision.
            byte[][] scaledMatrix = encoder.f().b(scale, scale * 4);
            if (autoRotate) {
                scaledMatrix = rotateMatrix(scaledMatrix);
            }
            return buildBitMatrix(scaledMatrix, margin);
        } else {
            return buildBitMatrix(originalScale, margin);
        }
    }

    private static byte[][] rotateMatrix(byte[][] matrix) {
        byte[][] result = new byte[matrix[0].length][matrix.length];
        for (int oldY = 0; oldY < matrix.length; oldY++) {
            // Quarter turn: element [y][x] moves to [x][rows - 1 - y].
            int newX = matrix.length - oldY - 1;
            for (int oldX = 0; oldX < matrix[0].length; oldX++) {
                result[oldX][newX] = matrix[oldY][oldX];
            }
        }
        return result;
    }

    @Override
    public b_2 a(String contents,
                                    r1.a_2 format,
                                    int width,
                                    int height,
                                    Map<c, ?> hints) throws h_2 {

        if (format != r1.a_2.PDF_417) {
            throw new IllegalArgumentException("Can only encode PDF_417, but got " + format);
        }

        // These defaults hold unless a hint overrides them; hint values are read through toString,
        // so bad numbers or charset names throw.
        e_2 encoder = new e_2();
        int margin = 30;
        int errorCorrectionLevel = 2;
        boolean autoECI = false;

        if (hints != null) {
            if (hints.containsKey(c.PDF417_COMPACT)) {
                encoder.h(Boolean.parseBoolean(hints.get(c.PDF417_COMPACT).toString()));
            }
            if (hints.containsKey(c.PDF417_COMPACTION)) {
                encoder.i(a2.c.valueOf(hints.get(c.PDF417_COMPACTION).toString()));
            }
            if (hints.containsKey(c.PDF417_DIMENSIONS)) {
                d_2 dimensions = (d_2) hints.get(c.PDF417_DIMENSIONS);
                encoder.j(dimensions.a(), dimensions.c(), dimensions.b(), dimensions.d());
            }
            if (hints.containsKey(c.MARGIN)) {
                margin = Integer.parseInt(hints.get(c.MARGIN).toString());
            }
            if (hints.containsKey(c.ERROR_CORRECTION)) {
                errorCorrectionLevel = Integer.parseInt(hints.get(c.ERROR_CORRECTION).toString());
            }
            if (hints.containsKey(c.CHARACTER_SET)) {
                Charset encoding = Charset.forName(hints.get(c.CHARACTER_SET).toString());
                encoder.k(encoding);
            }
            if (hints.containsKey(c.PDF417_AUTO_ECI)) {
                autoECI = Boolean.parseBoolean(hints.get(c.PDF417_AUTO_ECI).toString());
            }
        }

        return encodeCore(encoder, contents, errorCorrectionLevel, width, height, margin, autoECI);

    }
}
