/*
 * Encodes a string as a Data Matrix (ECC 200) symbol and renders it as a BitMatrix. encode checks
 * the arguments and reads the shape, size and encoder hints. It turns the text into codewords with
 * either MinimalEncoder or HighLevelEncoder, picks a symbol size with SymbolInfo.lookup, appends
 * error correction and lets DefaultPlacement lay out the data bits. placeCodewords then wraps each
 * data region in its border patterns, and scaleMatrix enlarges the result by a whole-number factor
 * and centres it in the requested size.
 */
package barcode.datamatrix;

import java.nio.charset.Charset;
import java.util.Map;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Dimension;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;

import com.google.zxing.common.BitMatrix;

import com.google.zxing.datamatrix.encoder.DefaultPlacement;
import com.google.zxing.datamatrix.encoder.ErrorCorrection;
import com.google.zxing.datamatrix.encoder.HighLevelEncoder;
import com.google.zxing.datamatrix.encoder.MinimalEncoder;
import com.google.zxing.datamatrix.encoder.SymbolInfo;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

public final class DataMatrixWriter implements Writer {

    /**
     * Output is width x height when both are at least the symbol size; otherwise it is exactly the
     * symbol size, with no scaling or padding. Example: a 12x12 symbol asked for at 100x50 gives
     * multiple min(100/12, 50/12) = min(8, 4) = 4. The symbol then fills 48x48, with leftPadding
     * (100-48)/2 = 26 and topPadding (50-48)/2 = 1.
     */
    private static BitMatrix scaleMatrix(com.google.zxing.qrcode.encoder.ByteMatrix input, int width, int height) {
        int inputWidth = input.getWidth();
        int inputHeight = input.getHeight();
        int outputWidth = Math.max(width, inputWidth);
        int outputHeight = Math.max(height, inputHeight);
        // Integer division keeps each module a whole number of pixels. The padding below splits
        // the leftover pixels between the two sides, and any odd pixel goes to the right or
        // bottom.
        int multiple = Math.min(outputWidth / inputWidth, outputHeight / inputHeight);
        int leftPadding = (outputWidth - inputWidth * multiple) / 2;
        int topPadding = (outputHeight - inputHeight * multiple) / 2;
        BitMatrix output;
        // Requested size smaller than the symbol: use the symbol size without padding
        if (height < inputHeight || width < inputWidth) {
            output = new BitMatrix(inputWidth, inputHeight);
            leftPadding = 0;
            topPadding = 0;
        } else {
            output = new BitMatrix(width, height);
        }
        output.clear();
        int inputY = 0;
        // The loops stop on the input indices while the output coordinates step by multiple, so
        // each dark module (value 1) becomes a multiple x multiple block and light modules stay
        // cleared.
        for(int outputY = topPadding; inputY < inputHeight; outputY += multiple) {
            int inputX = 0;
            for(int outputX = leftPadding; inputX < inputWidth; outputX += multiple) {
                if (input.get(inputX, inputY) == 1) {
                    output.setRegion(outputX, outputY, multiple, multiple);
                }
                ++inputX;
            }
            ++inputY;
        }

        return output;
    }

    /**
     * Builds the full symbol from the placed data bits. Each data region gets an alternating row
     * above it, a solid column on its left, an alternating column on its right and a solid row
     * below. Example: a data width of 20 with matrixWidth 10 writes 1+10+1 modules per region,
     * which is 24 per data row.
     */
    private static BitMatrix placeCodewords(DefaultPlacement placement, SymbolInfo symbolInfo, int width, int height) {
        int symbolWidth = symbolInfo.getSymbolDataWidth();
        int symbolHeight = symbolInfo.getSymbolDataHeight();
        com.google.zxing.qrcode.encoder.ByteMatrix matrix = new com.google.zxing.qrcode.encoder.ByteMatrix(symbolInfo.getSymbolWidth(), symbolInfo.getSymbolHeight());
        // matrixX and matrixY track the output position apart from the data coordinates, because
        // border rows and columns are inserted between data modules.
        int matrixY = 0;

        for(int y = 0; y < symbolHeight; ++y) {
            int matrixX;
            // Top edge of each region: alternating pattern
            if (y % symbolInfo.matrixHeight == 0) {
                matrixX = 0;

                for(int x = 0; x < symbolInfo.getSymbolWidth(); ++x) {
                    matrix.set(matrixX, matrixY, x % 2 == 0);
                    ++matrixX;
                }

                ++matrixY;
            }

            matrixX = 0;

            for(int x = 0; x < symbolWidth; ++x) {
                // Left edge of each region: solid
                if (x % symbolInfo.matrixWidth == 0) {
                    matrix.set(matrixX, matrixY, true);
                    ++matrixX;
                }

                matrix.set(matrixX, matrixY, placement.getBit(x, y));
                ++matrixX;
                // Right edge of each region: alternating pattern
                if (x % symbolInfo.matrixWidth == symbolInfo.matrixWidth - 1) {
                    matrix.set(matrixX, matrixY, y % 2 == 0);
                    ++matrixX;
                }
            }

            ++matrixY;
            // Bottom edge of each region: solid
            if (y % symbolInfo.matrixHeight == symbolInfo.matrixHeight - 1) {
                matrixX = 0;

                for(int x = 0; x < symbolInfo.getSymbolWidth(); ++x) {
                    matrix.set(matrixX, matrixY, true);
                    ++matrixX;
                }

                ++matrixY;
            }
        }

        return scaleMatrix(matrix, width, height);
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) {
        return encode(contents, format, width, height, null);
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) {
        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        }
        if (format != BarcodeFormat.DATA_MATRIX) {
            throw new IllegalArgumentException("Can only encode DATA_MATRIX, but got " + format);
        }
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException(
                    "Requested dimensions can't be negative: " + width + 'x' + height);
        } else {
            SymbolShapeHint shape = SymbolShapeHint.FORCE_NONE;
            Dimension minSize = null;
            Dimension maxSize = null;

            if (hints != null) {
                // The hint values are cast directly, so a DATA_MATRIX_SHAPE, MIN_SIZE or MAX_SIZE
                // entry of another type throws ClassCastException.
                SymbolShapeHint requestedShape = (SymbolShapeHint) hints.get(EncodeHintType.DATA_MATRIX_SHAPE);
                if (requestedShape != null) {
                    shape = requestedShape;
                }
                minSize = (Dimension) hints.get(EncodeHintType.MIN_SIZE);
                if (minSize == null) {
                    minSize = null;
                }
                maxSize = (Dimension) hints.get(EncodeHintType.MAX_SIZE);
                if (maxSize == null) {
                    maxSize = null;
                }
            }
            String encodedContents;
            // Boolean hints are read through toString, so Boolean.TRUE and the string "true" in
            // any case both enable them. A missing key or any other value takes the
            // HighLevelEncoder path.
            if (hints != null && hints.containsKey(EncodeHintType.DATA_MATRIX_COMPACT) &&
                    Boolean.parseBoolean(hints.get(EncodeHintType.DATA_MATRIX_COMPACT).toString())) {
                boolean compact = hints.containsKey(EncodeHintType.GS1_FORMAT) &&
                        Boolean.parseBoolean(hints.get(EncodeHintType.GS1_FORMAT).toString());
                // Without a CHARACTER_SET hint the charset stays null, and Charset.forName throws
                // for an unknown name. On this path minSize and maxSize are not given to the
                // encoder and only limit the symbol lookup below.
                Charset charset = null;
                if (hints != null && hints.containsKey(EncodeHintType.CHARACTER_SET)) {
                    charset = Charset.forName(hints.get(EncodeHintType.CHARACTER_SET).toString());
                }
                // 29 is the FNC1 (GS) character used for GS1 data
                encodedContents = MinimalEncoder.encodeHighLevel(contents, charset, compact ? 29 : -1, shape);
            } else {
                boolean useForceC40 = false;
                if (hints != null) {
                    useForceC40 = hints.containsKey(EncodeHintType.FORCE_C40) && Boolean.parseBoolean(hints.get(EncodeHintType.FORCE_C40).toString());
                }
                encodedContents = HighLevelEncoder.encodeHighLevel(contents, shape, minSize, maxSize, useForceC40);
            }

            // The final true makes lookup throw rather than return null when no symbol of the
            // allowed shape and size range holds that many data codewords.
            SymbolInfo symbolInfo = SymbolInfo.lookup(encodedContents.length(), shape, minSize, maxSize, true);
            String codewords = ErrorCorrection.encodeECC200(encodedContents, symbolInfo);
            DefaultPlacement placement = new DefaultPlacement(codewords, symbolInfo.getSymbolDataWidth(), symbolInfo.getSymbolDataHeight());
            // place() must run before placeCodewords reads getBit, because the bits exist only
            // after placement.
            placement.place();
            return placeCodewords(placement, symbolInfo, width, height);
        }
    }
}
