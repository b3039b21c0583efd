/*
 * Wraps a response body so that every read through it reports progress to a listener: the URL,
 * total bytes read so far, declared length, and whether the stream has ended. Length and media
 * type come straight from the wrapped body, and reads go through a counting source that is built
 * once and reused. The nested listener also carries the Call for its URL and a cancel flag, which
 * OkHttpUtil reads to cancel that call.
 */
package com.huawei.audiodevicekit.net.okhttp;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

/**
 * ProcessResponseBody
 */
public class ProcessResponseBody extends ResponseBody {
    /**
     * processListener
     */
    private final ProcessListener processListener;

    /**
     * url
     */
    private String url;

    /**
     * responseBody
     */
    private final ResponseBody responseBody;

    /**
     * bufferedSource
     */
    private BufferedSource bufferedSource;

    public ProcessResponseBody(String url, ResponseBody responseBody,
        ProcessListener processListener) {
        this.url = url;
        this.responseBody = responseBody;
        this.processListener = processListener;
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public BufferedSource source() {
        // Built once so repeated source() calls share one counter; wrapping again would restart
        // the count.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(source(responseBody.source()));
        }
        return bufferedSource;
    }

    /**
     * source
     *
     * @param source source
     * @return Source
     */
    private Source source(Source source) {
        return new ForwardingSource(source) {
            long bytesRead = 0L;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesReads = super.read(sink, byteCount);
                // End of stream returns -1, which adds nothing and reports done. For example, a
                // 1000-byte body read as 400 and then 600 reports 400, 1000, and then 1000 with
                // done true.
                bytesRead += bytesReads != -1 ? bytesReads : 0;
                // The listener runs on the thread reading the body, once per read, and
                // contentLength may be -1 when the length is unknown.
                processListener.update(url, bytesRead,
                        responseBody.contentLength(), bytesReads == -1);
                return bytesReads;
            }
        };
    }

    /**
     *
     * 进度条监听
     *
     */
    public abstract static class ProcessListener {
        /**
         * call
         */
        private okhttp3.Call call;

        /**
         * isCancel
         */
        private boolean isCancel;

        /**
         * getCall
         *
         * @return call
         */
        public okhttp3.Call getCall() {
            return call;
        }

        /**
         * setCall
         *
         * @param call call
         */
        public void setCall(okhttp3.Call call) {
            this.call = call;
        }

        /**
         * isCancel
         *
         * @return boolean
         */
        public boolean isCancel() {
            return isCancel;
        }

        /**
         * setCancel
         *
         * @param cancel cancel
         */
        public void setCancel(boolean cancel) {
            isCancel = cancel;
        }

        /**
         * 抽象进度条方法,必须实现
         *
         * @param url url
         * @param bytesRead byteRead
         * @param contentLength 长度
         * @param done 是否完成
         */
        public abstract void update(String url, long bytesRead, long contentLength, boolean done);
    }
}
