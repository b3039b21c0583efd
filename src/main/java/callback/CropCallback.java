package callback;

/**
 * The result of cropping an image.
 */
public interface CropCallback {
    /**
     * @param filePath the file the cropped image was saved to
     * @param color the colour taken from the image
     */
    void onCropSuccess(String filePath, String color);

    void onCropFailure(String message);
}
