// Stand-in for the platform's media player on a file that exists: it plays for the file's length,
// as a phone's player does (Robolectric's plays only what a test has described to it, and throws on
// anything else). An Ogg Vorbis file lasts its last page's granule position over its sample rate;
// another file plays for no time. Registered for every run in src/test/resources/robolectric.properties.
package standin.platform;

import android.media.MediaPlayer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Robolectric's MediaPlayer, playing a file of the phone's storage for its length.
 */
@Implements(MediaPlayer.class)
public class ShadowMediaFile extends ShadowMediaPlayer {
    @Implementation
    @Override
    protected void setDataSource(String path) throws IOException {
        DataSource source = DataSource.toDataSource(path);
        File file = new File(path);
        if (getMediaInfo(source) == null && file.isFile()) {
            addMediaInfo(source, new MediaInfo(lengthMillis(Files.readAllBytes(file.toPath())), 0));
        }
        super.setDataSource(path);
    }

    /** Length of an Ogg Vorbis stream in milliseconds (0 for other data). */
    static int lengthMillis(byte[] data) {
        String text = new String(data, StandardCharsets.ISO_8859_1);
        int last = text.lastIndexOf("OggS");
        // the identification header fills the first page's one segment: "\1vorbis", version, channels, rate
        if (data.length < 44 || last < 0 || last + 14 > data.length || !text.startsWith("OggS") || !text.startsWith("vorbis", 29)) {
            return 0;
        }
        long rate = littleEndian(data, 40, 4);
        long granule = littleEndian(data, last + 6, 8);
        return rate <= 0 || granule <= 0 ? 0 : (int) (granule * 1000 / rate);
    }

    private static long littleEndian(byte[] data, int offset, int bytes) {
        long value = 0;
        for (int i = bytes - 1; i >= 0; i--) {
            value = (value << 8) | (data[offset + i] & 0xFF);
        }
        return value;
    }

    @Resetter
    public static void reset() {
        ShadowMediaPlayer.resetStaticState();
    }
}
