/*
 * Encodes text as a QR code with ZXing's Encoder and scales its module grid into a BitMatrix at
 * least as large as requested. encode checks its arguments, takes the error-correction level and
 * quiet zone from the hints, and passes the code to renderMatrix. renderMatrix draws each dark
 * module as a square block, with the whole code centred in the output.
 */
package qrcode;

import java.util.Map;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.Encoder;
import com.google.zxing.qrcode.encoder.QRCode;

import com.google.zxing.common.BitMatrix;

public final class QRCodeWriter implements Writer {
    private static BitMatrix renderMatrix(QRCode mt, int width, int height, int margin) {
        ByteMatrix input = mt.getMatrix();
        if (input == null) {
            throw new IllegalStateException();
        } else {
            int inputWidth = input.getWidth();
            int inputHeight = input.getHeight();
            // The quiet zone, in modules, is added on both sides.
            int qrWidth = inputWidth + (margin << 1);
            int qrHeight = inputHeight + (margin << 1);
            // A requested size smaller than the code plus margin is raised to it; for a 21-module
            // code with margin 4, width 0 gives outputWidth 29 and multiple 1.
            int outputWidth = Math.max(width, qrWidth);
            int outputHeight = Math.max(height, qrHeight);
            // Each module becomes a multiple-by-multiple block; for a 21x21 code with margin 4,
            // qrWidth is 29, so at 200x200 multiple is 200/29 = 6.
            int multiple = Math.min(outputWidth / qrWidth, outputHeight / qrHeight);
            // Centres the code; in that example leftPadding is (200 - 21*6)/2 = 37, and this
            // padding also holds the quiet zone, so the margin is only the smallest border.
            int leftPadding = (outputWidth - inputWidth * multiple) / 2;
            int topPadding = (outputHeight - inputHeight * multiple) / 2;
            BitMatrix output = new BitMatrix(outputWidth, outputHeight);

            int inputY = 0;

            for (int outputY = topPadding; inputY < inputHeight; outputY += multiple) {
                int inputX = 0;

                for (int outputX = leftPadding; inputX < inputWidth; outputX += multiple) {
                    // Modules that are not 1 stay unset in the new, all-clear output.
                    if (input.get(inputX, inputY) == 1) {
                        output.setRegion(outputX, outputY, multiple, multiple);
                    }

                    ++inputX;
                }

                ++inputY;
            }

            return output;
        }
    }

    @Override
    public BitMatrix encode(String content, BarcodeFormat format, int width, int height) throws WriterException {
        return encode(content, format, width, height, null);
    }

    @Override
    public BitMatrix encode(String content, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) throws WriterException {
        if (content.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        } else if (format != BarcodeFormat.QR_CODE) {
            throw new IllegalArgumentException("Can only encode QR_CODE, but got " + format);
        } else if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Requested dimensions are too small: " + width + 'x' + height);
        } else {
            ErrorCorrectionLevel errorCorrectionLevel = ErrorCorrectionLevel.L;
            int quietZone = 4;
            if (hints != null) {
                if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
                    // The hint value is read through toString, so an ErrorCorrectionLevel or its
                    // name such as "H" both work; an unknown name makes valueOf throw
                    // IllegalArgumentException.
                    errorCorrectionLevel = ErrorCorrectionLevel.valueOf(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
                }

                if (hints.containsKey(EncodeHintType.MARGIN)) {
                    // The margin hint must parse as an integer, or NumberFormatException is
                    // thrown.
                    quietZone = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
                }
            }

            QRCode code = Encoder.encode(content, errorCorrectionLevel, hints);
            return renderMatrix(code, width, height, quietZone);
        }
    }
}
