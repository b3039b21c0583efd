package barcode;

/**
 * <p>Abstract class for UPC/EAN writers.</p>
 */
public abstract class KeyProvider extends CodeWriterBase {

  /**
   * Every UPC/EAN writer shares this margin of 9 unless it overrides it.
   */
  @Override
  public int defaultMargin() {
    // Default margin for UPC/EAN
    return 9;
  }

}
