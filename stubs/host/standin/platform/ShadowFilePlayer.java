// Stand-in for the phone's media player opening a local file, which Robolectric's MediaPlayer
// plays only for media that a test describes beforehand: an MP4 file is read with Media3's MP4
// extractor and plays for the duration that it gives; an Ogg Vorbis file lasts its last page's
// granule position over its sample rate (a file that neither reads stays unknown, so preparing it
// fails as before). Registered for every run in src/test/resources/robolectric.properties.
package standin.platform;

import android.media.MediaPlayer;
import android.net.Uri;

import androidx.media3.common.C;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.FileDataSource;
import androidx.media3.extractor.DefaultExtractorInput;
import androidx.media3.extractor.DiscardingTrackOutput;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.TrackOutput;
import androidx.media3.extractor.mp4.Mp4Extractor;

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
 * Robolectric's MediaPlayer, which knows a local MP4 or Ogg Vorbis file's duration.
 */
@Implements(MediaPlayer.class)
public class ShadowFilePlayer extends ShadowMediaPlayer {
    @Implementation
    @Override
    protected void setDataSource(String path) throws IOException {
        DataSource source = DataSource.toDataSource(path);
        File file = new File(path);
        long durationUs = file.isFile() && getMediaInfo(source) == null ? durationUs(path) : C.TIME_UNSET;
        if (durationUs != C.TIME_UNSET) {
            addMediaInfo(source, new MediaInfo((int) (durationUs / 1000), 0));
        } else if (file.isFile() && getMediaInfo(source) == null) {
            int oggMillis = lengthMillis(Files.readAllBytes(file.toPath()));
            if (oggMillis > 0) {
                addMediaInfo(source, new MediaInfo(oggMillis, 0));
            }
        }
        super.setDataSource(path);
    }

    /** The duration that the MP4 extractor reads from the file, or TIME_UNSET. */
    private static long durationUs(String path) {
        long[] duration = {C.TIME_UNSET};
        Extractor extractor = new Mp4Extractor();
        extractor.init(new ExtractorOutput() {
            @Override
            public TrackOutput track(int id, int type) {
                return new DiscardingTrackOutput();
            }

            @Override
            public void endTracks() {
            }

            @Override
            public void seekMap(SeekMap seekMap) {
                duration[0] = seekMap.getDurationUs();
            }
        });
        PositionHolder seek = new PositionHolder();
        long position = 0;
        try {
            int result = Extractor.RESULT_SEEK;
            while (duration[0] == C.TIME_UNSET && result == Extractor.RESULT_SEEK) {
                FileDataSource file = new FileDataSource();
                try {
                    long length = file.open(new DataSpec.Builder().setUri(Uri.fromFile(new File(path)))
                            .setPosition(position).build());
                    DefaultExtractorInput input = new DefaultExtractorInput(file, position, position + length);
                    if (position == 0 && !extractor.sniff(input)) {
                        return C.TIME_UNSET;
                    }
                    input.resetPeekPosition();
                    do {
                        result = extractor.read(input, seek);
                    } while (duration[0] == C.TIME_UNSET && result == Extractor.RESULT_CONTINUE);
                    position = seek.position;
                } finally {
                    file.close();
                }
            }
        } catch (IOException | RuntimeException e) {
            return C.TIME_UNSET;
        }
        return duration[0];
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
