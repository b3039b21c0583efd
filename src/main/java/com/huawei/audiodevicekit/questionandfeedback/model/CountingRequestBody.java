/*
 * OkHttp request body that streams a file's bytes as the upload payload. The constructor rejects a
 * missing or unreadable file, contentLength reports the file length, and writeTo copies the file
 * to the sink in chunks.
 */
package com.huawei.audiodevicekit.questionandfeedback.model;

import androidx.annotation.NonNull;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import java.io.File;
import java.io.IOException;

/**
 * upload file counting request-body.
 *
 */
public class CountingRequestBody extends RequestBody {
    private final File file;
    private final MediaType contentType;

    /**
     * 构造函数
     *
     * @param fileIn file
     * @param mediaTypeIn mediaTypeIn
     */
    public CountingRequestBody(File fileIn, MediaType mediaTypeIn) {
        if (fileIn == null) {
            throw new IllegalArgumentException("File cannot be null");
        }

        if (!fileIn.isFile() || !fileIn.canRead()) {
            throw new IllegalArgumentException("unable to read file");
        }

        file = fileIn;
        contentType = mediaTypeIn;
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public MediaType contentType() {
        return contentType;
    }

    @Override
    public void writeTo(@NonNull BufferedSink sink) throws IOException {
        Source source = null;
        try {
            source = Okio.source(file);
            Buffer buf = new Buffer();
            // Each read moves up to 2048 bytes into buf, and sink.write drains exactly that many,
            // so buf stays small. A read result of -1 marks the end of the file.
            for (long readCount; (readCount = source.read(buf, 2048L)) != -1; ) {
                sink.write(buf, readCount);
            }
        } finally {
            // Closes the file source even when a read or write throws.
            if (source != null) {
                source.close();
            }
        }
    }
}
