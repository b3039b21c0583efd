/*
 * Renders UPC-A by prefixing a '0' and encoding the result as EAN-13 with the zxing EAN13Writer.
 * Width, height and hints are passed through unchanged. Any format other than UPC_A is rejected
 * before encoding.
 */
package barcode;

import java.util.Map;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.EAN13Writer;

/**
 * This object renders a UPC-A code as a {@link BitMatrix}.
 */
public final class UpcAWriter implements Writer {

  /**
   * This single writer instance does all the actual encoding.
   */
  private final EAN13Writer ean13Writer = new EAN13Writer();

  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) {
    return encode(contents, format, width, height, null);
  }

  @Override
  public BitMatrix encode(String contents,
                       BarcodeFormat format,
                       int width,
                       int height,
                       Map<EncodeHintType, ?> hints) {
    // The format is checked first, so a wrong format fails before the contents are looked at.
    // Adding the char '0' to a String concatenates, so "12345678901" becomes "012345678901".
    if (format != BarcodeFormat.UPC_A) {
      throw new IllegalArgumentException("Can only encode UPC-A, but got " + format);
    }
    // UPC-A is written as EAN-13 with a leading zero
    return ean13Writer.encode('0' + contents, BarcodeFormat.EAN_13, width, height, hints);
  }

}
