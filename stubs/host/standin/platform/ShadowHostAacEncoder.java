// Stand-in for the phone's AAC audio encoder, which Robolectric's codec list lacks: the list names one
// AAC encoder (Robolectric's MediaCodecInfoBuilder), and Robolectric's MediaCodec runs it
// (ShadowMediaCodec.addEncoder, by its name). It does not compress: each buffer of PCM (one AAC
// frame's 1024 samples) comes out as one frame with the same time, and its output format carries
// the AAC-LC configuration (csd-0) for the rate and channels asked for, as an encoder's does, so a
// muxer writes a valid MP4 track. Registered for every run in src/test/resources/robolectric.properties.
package standin.platform;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;

import androidx.media3.extractor.AacUtil;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;

import java.nio.ByteBuffer;

/**
 * Robolectric's codec list, with the host's AAC encoder in it.
 */
@Implements(MediaCodecList.class)
public class ShadowHostAacEncoder extends ShadowMediaCodecList {
    private static final String NAME = "host.aac.encoder";

    /** An AAC frame's 1024 samples of 16-bit mono PCM: the encoder takes one frame's input at a time. */
    private static final int BUFFER_SIZE = 2048;

    @Implementation
    protected static int native_getCodecCount() {
        for (int i = 0; i < ShadowMediaCodecList.native_getCodecCount(); i++) {
            if (NAME.equals(ShadowMediaCodecList.getNewCodecInfoAt(i).getName())) {
                return ShadowMediaCodecList.native_getCodecCount();
            }
        }
        MediaFormat format = new MediaFormat();
        format.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_AUDIO_AAC);
        addCodec(MediaCodecInfoBuilder.newBuilder().setName(NAME).setIsEncoder(true)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(format).setIsEncoder(true)
                        .setProfileLevels(new MediaCodecInfo.CodecProfileLevel[0]).build())
                .build());
        ShadowMediaCodec.addEncoder(NAME, // as MediaCodec.createByCodecName finds it
                new ShadowMediaCodec.CodecConfig(BUFFER_SIZE, BUFFER_SIZE, new ShadowMediaCodec.CodecConfig.Codec() {
                    @Override
                    public void process(ByteBuffer in, ByteBuffer out) {
                        out.put(in);
                    }

                    @Override
                    public void onConfigured(MediaFormat outputFormat, android.view.Surface surface,
                            android.media.MediaCrypto crypto, int flags) {
                        outputFormat.setByteBuffer("csd-0", ByteBuffer.wrap(AacUtil.buildAacLcAudioSpecificConfig(
                                outputFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE),
                                outputFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT))));
                    }
                }));
        return ShadowMediaCodecList.native_getCodecCount();
    }
}
