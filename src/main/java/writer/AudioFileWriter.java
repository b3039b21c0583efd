package writer;

import com.huawei.audiodevicekit.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Appends the audio data that arrives from the earbuds, chunk by chunk, to the recording file.
 */
public final class AudioFileWriter {
    private static final String TAG = "JaldeNia_AudioFileWriter";

    private static final AudioFileWriter INSTANCE = new AudioFileWriter();

    private AudioFileWriter() {
    }

    public static AudioFileWriter getInstance() {
        return INSTANCE;
    }

    /**
     * Appends data to the file at path; the file and its folder are made when missing.
     *
     * @param path the file path
     * @param data the bytes to append
     */
    public synchronized void writeData(String path, byte[] data) {
        if (path == null || data == null || data.length == 0) {
            return;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            LogUtils.e(TAG, "writeData: cannot make the folder");
            return;
        }
        try (FileOutputStream outputStream = new FileOutputStream(file, true)) {
            outputStream.write(data);
        } catch (IOException e) {
            LogUtils.e(TAG, "writeData: IOException");
        }
    }
}
