package barcode;

import com.google.zxing.FormatException;
import com.google.zxing.oned.OneDReader;

/**
 * Encapsulates functionality and implementation that is common to UPC and EAN families
 * of one-dimensional barcodes.
 */
public abstract class DeviceInfoProvider extends OneDReader {

  /**
   * Start/end guard pattern.
   * 开始和结束部分的码字
   */
  static final int[] startEndPattern = {1, 1, 1};

  /**
   * Pattern marking the middle of a UPC/EAN pattern, separating the two halves.
   * 中间部分码字
   */
  static final int[] middlePattern = {1, 1, 1, 1, 1};

  /**
   * Guard pattern of six single-width modules.
   */
  static final int[] sixPattern = {1, 1, 1, 1, 1, 1};

  /**
   * "Odd", or "L" patterns used to encode UPC/EAN digits.
   */
  static final int[][] lPatterns = {
      {3, 2, 1, 1},   // 0
      {2, 2, 2, 1},   // 1
      {2, 1, 2, 2},   // 2
      {1, 4, 1, 1},   // 3
      {1, 1, 3, 2},   // 4
      {1, 2, 3, 1},   // 5
      {1, 1, 1, 4},   // 6
      {1, 3, 1, 2},   // 7
      {1, 2, 1, 3},   // 8
      {3, 1, 1, 2}    // 9
  };

  /**
   * As above but also including the "even", or "G" patterns used to encode UPC/EAN digits.
   */
  static final int[][] lgPatterns;

  static {
    //合并L,G码字集，G码字为L码字的反序
    lgPatterns = new int[20][];
    // Indices 0-9 hold the L widths and 10-19 the G widths, each G being the L widths reversed,
    // e.g. digit 3 {1,4,1,1} becomes {1,1,4,1} at index 13.
    System.arraycopy(lPatterns, 0, lgPatterns, 0, 10);
    for (int i = 10; i < 20; i++) {
      int[] widths = lPatterns[i - 10];
      int[] reversedWidths = new int[widths.length];
      for (int j = 0; j < widths.length; j++) {
        reversedWidths[j] = widths[widths.length - j - 1];
      }
      lgPatterns[i] = reversedWidths;
    }
  }

  //校验最后一位是否为前面各位的校验码
  static boolean checkChecksum(CharSequence s) throws FormatException {
    //获取输入码长
    int length = s.length();
    // Empty input fails; a single digit is checked against an empty prefix, whose check digit is
    // 0.
    if (length == 0) {
      return false;
    }
    //获得最后一位校验码
    int check = Character.digit(s.charAt(length - 1), 10);
    //计算除最后一位外各位的校验码
    return computeChecksumDigit(s.subSequence(0, length - 1)) == check;
  }

  //计算校验码
  static int computeChecksumDigit(CharSequence s) throws FormatException {
    //输入数据长度
    int length = s.length();
    int odd=0;
    //从最后一位起隔位累加，权重为3
    for (int count = length - 1;count >= 0; count -= 2) {

      // Any char outside '0'-'9', such as ':' giving 10, rejects the whole input.
      int digit = (int) s.charAt(count) - (int) '0';
      if (digit < 0 || digit > 9) {
        throw FormatException.getFormatInstance();
      }
      odd += digit;
    }
    int sum = odd * 3;
    //从倒数第二位起隔位累加，权重为1
    for (int count = length - 2; count >= 0; count -= 2) {
      int digit = (int) s.charAt(count) - (int) '0';
      if (digit < 0 || digit > 9) {
        throw FormatException.getFormatInstance();
      }
      sum += digit;
    }
    // Subtracting from 1000 keeps the result in 0-9 for sums up to 1000, e.g. sum 60 gives 940 %
    // 10 = 0.
    return (1000 - sum) % 10;
  }

}
