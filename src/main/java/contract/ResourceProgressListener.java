package contract;

/**
 * Hears how far the saving of a downloaded file has got, in percent.
 */
public interface ResourceProgressListener {
    void onProgress(int percentage);
}
