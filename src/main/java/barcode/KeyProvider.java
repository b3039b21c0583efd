package barcode;

import com.google.zxing.oned.OneDimensionalCodeWriter;

/**
 * <p>Abstract class for UPC/EAN writers.</p>
 */
public abstract class KeyProvider extends OneDimensionalCodeWriter {

  /**
   * Every UPC/EAN writer shares this margin of 9 unless it overrides it.
   */
  @Override
  public int getDefaultMargin() {
    // Default margin for UPC/EAN
    return 9;
  }

}
