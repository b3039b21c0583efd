/*
 * Encodes an EAN-8 code as 67 boolean modules, where true is a dark module. Seven digits get a
 * computed check digit, while eight digits must already carry a valid one. The module layout is
 * built from the guard and digit width tables in DeviceInfoProvider.
 */
package barcode;

import java.util.Collection;
import java.util.Collections;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.FormatException;

/**
 * This object encodes an EAN-8 code as a row of black/white modules.
 */
public final class DeviceInfo2 extends KeyProvider {

  @Override
  //该函数主要对EAN8进行编码
  public boolean[] encode(String contents) {
    int length = contents.length();
    switch (length) {
    //7位时计算校验码并追加到末尾
      case 7:
        int sum = 0;
        try {
          sum = DeviceInfoProvider.computeChecksumDigit(contents);
        } catch (FormatException e) {
          throw new IllegalArgumentException(e);
        }
        // Adding the int appends its decimal digit. For example, "1234567" weighs 7+5+3+1 by three
        // to get 48, adds 6+4+2 to reach 60, and (1000-60)%10 gives 0, so the contents become
        // "12345670".
        contents += sum;
        break;
      case 8:
        try {
          if (!DeviceInfoProvider.checkChecksum(contents)) {
            throw new IllegalArgumentException("Contents do not pass checksum");
          }
        } catch (FormatException e) {
          throw new IllegalArgumentException("Illegal contents");
        }
        break;
      default:
        throw new IllegalArgumentException(
            "Requested contents should be 7 or 8 digits long, but got " + length);
    }
    // Throws IllegalArgumentException if any character is not a digit.
    checkNumeric(contents);
    //3 + 4*7 + 5 + 4*7 + 3 = 67
    boolean[] result = new boolean[67];
    //在result中加入前导码
    int pos = appendPattern(result, 0, DeviceInfoProvider.startEndPattern, true);

    for (int i = 0; i <= 3; i++) {
      //取得该位的数字值
      int digit = Character.digit(contents.charAt(i), 10);
      //Append the contents of 'pattern' starting at 'startColor' as a run of black/white pixels, and return the number of pixels appended.
      pos += appendPattern(result, pos, DeviceInfoProvider.lPatterns[digit], false);
    }
    pos += appendPattern(result, pos, DeviceInfoProvider.middlePattern, false);

    for (int i = 4; i <= 7; i++) {
      int digit = Character.digit(contents.charAt(i), 10);
      // Right-half digits reuse the L widths but start on a dark module, so each one is the
      // colour-inverse of the matching left-half digit.
      pos += appendPattern(result, pos, DeviceInfoProvider.lPatterns[digit], true);
    }
    appendPattern(result, pos, DeviceInfoProvider.startEndPattern, true);

    return result;
  }

  //支持的编码格式
  @Override
  protected Collection<BarcodeFormat> getSupportedWriteFormats() {
    // This is the only format the writer accepts.
    return Collections.singleton(BarcodeFormat.EAN_8);
  }
}
