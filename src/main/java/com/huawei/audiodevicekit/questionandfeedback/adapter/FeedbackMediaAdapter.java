/*
 * Shows up to four image or video attachments in a RecyclerView grid, followed by an add tile
 * while fewer than four are attached. It also has static helpers that copy a content URI into
 * app-private storage and delete the file behind a URI. addMedia checks the MIME type and size,
 * reports rejections through the listener, and appends to the list. onBindViewHolder chooses an
 * add tile or a preview for each position. A delete tap removes the entry and refreshes the grid,
 * then deletes the backing file on a single background thread. The adapter and its caller share
 * the list object: it is stored as passed and returned as is.
 */
package com.huawei.audiodevicekit.questionandfeedback.adapter;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.audiodevicekit.questionandfeedback.R;
import com.huawei.audiodevicekit.utils.AppContext;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import media.FileSizeUtils;
import display.DensityUtils;

public class FeedbackMediaAdapter extends RecyclerView.Adapter<FeedbackMediaAdapter.FeedbackMediaViewHolder> {
    /**
     * One worker with an unbounded queue, so file deletions run one at a time in the order they
     * were submitted.
     */
    private final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS,
        new LinkedBlockingQueue<>());

    {
        // Lets even the single core thread exit after 60 seconds idle, so an unused adapter keeps
        // no thread alive.
        executor.allowCoreThreadTimeOut(true);
    }

    /**
     * May be null; getItemCount and onBindViewHolder treat null as an empty list and show only the
     * add tile.
     */
    private ArrayList<Uri> mediaUris;
    private FeedbackMediaListener listener;
    /**
     * Gates both delete taps and add requests, not only deletion.
     */
    private boolean deleteEnabled = true;

    public FeedbackMediaAdapter(ArrayList<Uri> mediaUris) {
        this.mediaUris = mediaUris;
    }

    /**
     * Copy the content: scheme URI to the internal application directory
     *
     * @param sourceUri SAF, etc. (scheme: content://) Initial URI
     * @return FileProvider URI of the internal copy, or null if the copy failed
     */
    public static Uri copyUriToLocal(Uri sourceUri) {
        if (sourceUri == null) {
            return null;
        }
        Context context = AppContext.getContext();
        ContentResolver resolver = context.getContentResolver();
        String mimeType = resolver.getType(sourceUri);
        // Without a MIME type no extension can be chosen, so the copy is abandoned; for example
        // "image/jpeg" maps to "jpg", giving "media_<millis>.jpg".
        if (mimeType == null) {
            return null;
        }
        // 1. Obtain and process file extensions using standard APIS
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);

        // 2. Generate a secure storage filename (using timestamping to avoid conflicts)
        String timeStamp = String.valueOf(System.currentTimeMillis());
        // If MimeTypeMap knows no extension, the name has no dot or suffix at all.
        String fileName = "media_" + timeStamp + (extension != null ? "." + extension : "");

        //3. Build the directory path (create the directory automatically if permitted)
        File storageDir = new File(context.getFilesDir(), "Contoso/audioAccessory/media");
        // mkdirs creates any missing parent folders; if it fails, null is returned so callers can
        // tell the copy failed.
        if (!storageDir.exists()) {
            if (!storageDir.mkdirs()) {
                LogUtils.e("FileCopy", "Failed to create media directory");
                return null;
            }
        }

        //***********4. Perform streaming operations (automatic resource closing)*************
        File targetFile = new File(storageDir, fileName);
        // Try-with-resources closes both streams on every exit, including the early return below.
        try (InputStream inputStream = resolver.openInputStream(sourceUri);
            OutputStream outputStream = Files.newOutputStream(targetFile.toPath())) {
            if (inputStream == null) {
                return null;
            }
            // 5. Buffered transfer (8KB buffer)
            byte[] buffer = new byte[8192];
            int bytesRead;
            // read returns -1 at end of stream, and only bytesRead bytes are written, so a short
            // last chunk is not padded with stale buffer data.
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }
        } catch (IOException e) {
            // Any read or write failure ends in null instead of an exception, matching the other
            // failure paths.
            LogUtils.e(FeedbackMediaAdapter.class.getSimpleName(), "File copy failed", e);
            return null;
        }
        //**********6. Generate FileProvider security URIs**********************
        return FileProvider.getUriForFile(
            context,
            context.getPackageName() + ".fileprovider",
            targetFile
        );
    }

    /**
     * The list and the view are updated on the calling thread before the file deletion is queued,
     * so the grid changes without waiting for disk or provider I/O.
     */
    private void removeMedia(Uri uri) {
        if (uri == null || mediaUris == null) {
            return;
        }
        // Removes the first equal element; the file deletion is still queued even if the URI was
        // not in the list.
        mediaUris.remove(uri);
        this.notifyDataSetChanged();
        executor.execute(() -> deleteUriFile(uri));
    }

    /**
     * deletePhysicalFile
     *
     * @param uri Delete path
     */
    public static void deletePhysicalFile(Uri uri) {
        // Dispatches on scheme: file URIs delete the path directly, content URIs delete a resolved
        // local file or fall back to ContentResolver.delete, and other schemes do nothing.
        if (uri == null) {
            return;
        }
        LogUtils.i(FeedbackMediaAdapter.class.getSimpleName(),
            "deletePhysicalFile, %s", uri);
        try {
            String scheme = uri.getScheme();
            if (ContentResolver.SCHEME_FILE.equals(scheme)) {
                File file = new File(uri.getPath());
                // A file that is already gone is treated as done, with nothing logged.
                if (!file.exists()) {
                    return;
                }
                if (!file.delete()) {
                    LogUtils.w(FeedbackMediaAdapter.class.getSimpleName(), "File deletion failed");
                }
            } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
                ContentResolver contentResolver = AppContext.getContext().getContentResolver();
                // 尝试解析本地文件路径
                File localFile = resolveLocalFile(AppContext.getContext(), uri);
                // A null result from resolveLocalFile means the URI is not one of this app's
                // FileProvider files, so the provider is asked to delete it instead.
                if (localFile != null && localFile.exists()) {
                    // Delete the local file
                    if (!localFile.delete()) {
                        LogUtils.w(FeedbackMediaAdapter.class.getSimpleName(), "Local file deletion failed");
                    }
                } else {
                    // Handle other content:// uri
                    int rowsDeleted = contentResolver.delete(uri, null, null);
                    // Zero rows means the provider deleted nothing.
                    LogUtils.i(FeedbackMediaAdapter.class.getSimpleName(),
                        "ContentResolver delete URI: %s", rowsDeleted);
                }
            }
        } catch (SecurityException e) {
            LogUtils.e(FeedbackMediaAdapter.class.getSimpleName(), "Top-level SecurityException: %s", e.getMessage());
        } catch (IllegalArgumentException e) {
            LogUtils.e(FeedbackMediaAdapter.class.getSimpleName(), "IllegalArgumentException: %s", e.getMessage());
        } catch (NullPointerException e) {
            LogUtils.e(FeedbackMediaAdapter.class.getSimpleName(), "Unexpected NullPointer: %s", e.getMessage());
        } catch (RuntimeException e) {
            LogUtils.e(FeedbackMediaAdapter.class.getSimpleName(), "RuntimeException: %s", e.getMessage());
        }
    }

    /**
     * Parse the URI of the local cache file and return a File object
     */
    public static File resolveLocalFile(Context context, Uri uri) {
        // Check empty parameter
        if (uri == null) {
            return null;
        }

        // Validate the authority
        String expectedAuthority = context.getPackageName() + ".fileprovider";
        // Only URIs under the same authority that copyUriToLocal uses are resolved; any other
        // authority gives null.
        if (!expectedAuthority.equals(uri.getAuthority())) {
            return null;
        }

        // Parsing path components
        String rawPath = uri.getPath();
        String relativePath = null;

        if (rawPath != null) {
            // Split at known directory boundaries
            String[] splitKeys = {"internal_media/", "cached_media/"};
            // Keys are tried in order and the first match wins; for example
            // "/internal_media/media_123.jpg" yields "media_123.jpg", which is looked up under the
            // media directory.
            for (String splitKey : splitKeys) {
                int index = rawPath.indexOf(splitKey);
                if (index != -1) {
                    relativePath = rawPath.substring(index + splitKey.length());
                    break;
                }
            }
        }

        if (relativePath != null) {
            File baseDir = new File(context.getFilesDir(), "Contoso/audioAccessory/media");
            File targetFile = new File(baseDir, relativePath);
            // A file that does not exist yields null, the same as a URI that did not match.
            if (targetFile.exists()) {
                return targetFile;
            }
        }

        // Failed to parse URI pattern
        return null;
    }

    /**
     * Returns a representative frame of the video, or null when the source cannot be opened or
     * read.
     */
    private Bitmap loadVideoThumbnail(Uri videoUri) {
        MediaMetadataRetriever retriever = null;
        Bitmap bitmap = null;
        try {
            retriever = new MediaMetadataRetriever();
            retriever.setDataSource(AppContext.getContext(), videoUri);
            // 获取视频的关键帧作为缩略图
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException | SecurityException e) {
            return null;
        } finally {
            // The finally block releases the retriever on both the success and the failure path;
            // release is declared to throw IOException, which is only logged.
            if (retriever != null) {
                try {
                    retriever.release();
                } catch (IOException e) {
                    LogUtils.e(FeedbackMediaAdapter.class.getSimpleName(), "retriever release error");
                }
            }
        }

        return bitmap;
    }

    /**
     * Entry point for the background executor; it delegates unchanged to deletePhysicalFile.
     */
    private static void deleteUriFile(Uri uri) {
        deletePhysicalFile(uri);
    }

    /**
     * When deletion is disabled the tap is ignored, and the list and files stay untouched.
     */
    private void onDeleteClicked(Uri uri, View view) {
        if (!deleteEnabled) {
            return;
        }
        removeMedia(uri);
    }

    private void onAddClicked(View view) {
        // Add requests are also blocked while deleteEnabled is false, or when no listener is set.
        if (listener != null && deleteEnabled) {
            listener.onAddRequested();
        }
    }

    private void loadPreview(ImageView imageView, Uri uri) {
        ContentResolver resolver = AppContext.getContext().getContentResolver();
        String mime = resolver.getType(uri);
        // Videos get a decoded frame; if that fails, or the item is not a video, setImageURI lets
        // the ImageView load the URI itself.
        if (mime != null && mime.startsWith("video/")) {
            Bitmap videoThumb = loadVideoThumbnail(uri);
            if (videoThumb != null) {
                imageView.setImageBitmap(videoThumb);
                return;
            }
        }
        imageView.setImageURI(uri);
    }

    /**
     * Squares the tile to a quarter of the screen width minus 96dp, capped at 72dp; for example,
     * at 1080px and density 3: (1080-288)/4 = 198px, which is under 216px, so 198 is used, while
     * at 1440px the result is 288, capped to 216.
     */
    private void resizeItem(FeedbackMediaViewHolder holder) {
        // Four items per row, capped at 72dp
        int maxWidth = (DensityUtils.getScreenWidth(AppContext.getContext())
            - DensityUtils.dp2px(AppContext.getContext(), 96.0F)) / 4;
        if (maxWidth > DensityUtils.dp2px(AppContext.getContext(), 72.0F)) {
            maxWidth = DensityUtils.dp2px(AppContext.getContext(), 72.0F);
        }
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        params.height = maxWidth;
        params.width = maxWidth;
        holder.itemView.setLayoutParams(params);
    }

    /**
     * Checks run in order: a null URI is ignored, then the MIME type, then the size, then the
     * count.
     */
    public void addMedia(Uri mediaUri) {
        if (mediaUri == null) {
            return;
        }
        ContentResolver resolver = AppContext.getContext().getContentResolver();
        String fileType = resolver.getType(mediaUri);
        if (fileType == null || (!(fileType.startsWith("image/") || fileType.startsWith("video/")))) {
            listener.onUnsupportedMedia();
            return;
        }
        // A negative size signals that the size could not be read, and it is reported as
        // unsupported media.
        long fileSize = FileSizeUtils.getSize(mediaUri);
        if (fileSize < 0) {
            LogUtils.e(FeedbackMediaAdapter.class.getSimpleName(), "get file size error");
            listener.onUnsupportedMedia();
            return;
        }
        // 52428800 is 50 × 1024 × 1024 bytes; a file of exactly that size is accepted.
        if (fileSize > 52428800L) {
            listener.onSizeExceeded(fileType, 52428800L);
            return;
        }
        if (mediaUris == null) {
            mediaUris = new ArrayList<>();
        }
        // A fifth item is dropped without any callback.
        if (mediaUris.size() < 4) {
            mediaUris.add(mediaUri);
            this.notifyDataSetChanged();
        }
    }

    /**
     * Replaces the reference rather than clearing it, so a list the caller passed in keeps its
     * contents; this method does not refresh the view or delete any files.
     */
    public void clearMedia() {
        this.mediaUris = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        if (mediaUris == null) {
            return 1;
        }
        // Adds one extra row for the add tile until four items exist; for example 2 items give 3
        // rows, and 4 items give 4 rows with no add tile.
        return mediaUris.size() < 4 ? mediaUris.size() + 1 : 4;
    }

    public ArrayList<Uri> getMediaUris() {
        return mediaUris;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(@NonNull FeedbackMediaViewHolder viewHolder, int position) {
        resizeItem(viewHolder);
        // The index equal to the list size is the add tile; INVISIBLE rather than GONE keeps each
        // tile the same size.
        if (mediaUris == null || position < 0 || position >= mediaUris.size()) {
            // add button
            viewHolder.deleteImage.setVisibility(View.INVISIBLE);
            viewHolder.previewLayout.setVisibility(View.INVISIBLE);
            viewHolder.addLayout.setVisibility(View.VISIBLE);
            // Holders are recycled, so the click listener not used by this tile type is cleared;
            // otherwise a recycled preview holder could still delete an old URI.
            viewHolder.deleteImage.setOnClickListener(null);
            viewHolder.addLayout.setOnClickListener(this::onAddClicked);
        } else {
            Uri uri = mediaUris.get(position);
            // preview and delete button
            viewHolder.deleteImage.setVisibility(View.VISIBLE);
            viewHolder.previewLayout.setVisibility(View.VISIBLE);
            viewHolder.addLayout.setVisibility(View.INVISIBLE);
            loadPreview(viewHolder.previewImage, uri);
            // The lambda captures the URI bound now, so a tap deletes the item shown even if the
            // position later changes.
            viewHolder.deleteImage.setOnClickListener(view -> onDeleteClicked(uri, view));
            viewHolder.addLayout.setOnClickListener(null);
        }
    }

    @NonNull
    @Override
    public FeedbackMediaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.feedback_media_item, parent, false);
        return new FeedbackMediaViewHolder(itemView);
    }

    public void setDeleteEnabled(boolean enable) {
        this.deleteEnabled = enable;
    }

    public void setListener(FeedbackMediaListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks through which addMedia reports rejected files and the add tile asks the host to
     * pick media.
     */
    public interface FeedbackMediaListener {
        void onSizeExceeded(String type, long maxSize);

        void onUnsupportedMedia();

        void onAddRequested();
    }

    /**
     * Finds the four child views once per inflated item so that binding does no lookups.
     */
    public static class FeedbackMediaViewHolder extends RecyclerView.ViewHolder {

        private final View previewLayout;
        private final ImageView previewImage;
        private final View addLayout;

        private final ImageView deleteImage;

        public FeedbackMediaViewHolder(View itemView) {
            super(itemView);
            previewLayout = itemView.findViewById(R.id.preview_image_layout);
            previewImage = itemView.findViewById(R.id.preview_image);
            addLayout = itemView.findViewById(R.id.add_image_layout);
            deleteImage = itemView.findViewById(R.id.delete_image);
        }
    }

}
