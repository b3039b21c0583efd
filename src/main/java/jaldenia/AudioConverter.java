/*
 * Converts a media file to AAC audio with a media3 Transformer and drops any video track. Only one
 * conversion runs at a time. convert sets the converting flag, stores the listener and posts the
 * export start to the main thread. The Transformer listener clears the flag when the export ends.
 * Progress is reported only once, as 100, on success.
 */
package jaldenia;

import androidx.annotation.NonNull;
import androidx.annotation.OptIn;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.transformer.Composition;
import androidx.media3.transformer.EditedMediaItem;
import androidx.media3.transformer.ExportException;
import androidx.media3.transformer.ExportResult;
import androidx.media3.transformer.Transformer;

import app.callback7.ProgressListener;

import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

import com.huawei.audiodevicekit.utils.ThreadUtils;

@OptIn(markerClass = UnstableApi.class)
public class AudioConverter {
    private final Transformer transformer;
    private final AtomicBoolean converting = new AtomicBoolean(false);
    private ProgressListener callback;

    public AudioConverter() {
        // The Transformer is built once and reused for every conversion. Its listener reads the
        // callback field, so it reports to whichever listener the latest accepted convert call
        // stored.
        transformer = new Transformer.Builder(ContextUtils.getContext())
            .setAudioMimeType(MimeTypes.AUDIO_AAC)
            .addListener(new Transformer.Listener() {
                @Override
                public void onCompleted(@NonNull Composition composition, @NonNull ExportResult exportResult) {
                    LogUtils.i("JaldeNia_AudioConverter", "convert onCompleted: %db", exportResult.fileSizeBytes);
                    // convert stores the callback before posting the start, so for any export
                    // begun there the field is set by the time this runs.
                    callback.onProgress(100);
                    converting.set(false);
                }

                @Override
                public void onError(@NonNull Composition composition, @NonNull ExportResult exportResult,
                    @NonNull ExportException exportException) {
                    LogUtils.e("JaldeNia_AudioConverter", "convert onError: %d %s", exportException.errorCode, exportException.toString());
                    // The progress listener is not called on failure. Clearing the flag still lets
                    // the next convert call start a new export.
                    converting.set(false);
                }
            })
            .build();
    }

    private void startExport(EditedMediaItem editedMediaItem, String outputPath) {
        transformer.start(editedMediaItem, outputPath);
    }

    public synchronized void convert(String inputPath, String outputPath, ProgressListener progressListener) {
        // A call made while an export is running is dropped with a warning rather than queued.
        if (converting.get()) {
            LogUtils.w("JaldeNia_AudioConverter", "convert fail: is converting now");
            return;
        }
        converting.set(true);
        // The local path is turned into a file URI string because MediaItem is built from a URI.
        MediaItem mediaItem = MediaItem.fromUri(new File(inputPath).toURI().toString());
        EditedMediaItem editedMediaItem = new EditedMediaItem.Builder(mediaItem).setRemoveVideo(true).build();
        callback = progressListener;
        // The flag is already set before the start is posted, so a second call is rejected even
        // while this export is still waiting to begin on the main thread.
        ThreadUtils.runOnMainThread(() -> startExport(editedMediaItem, outputPath));
    }
}
