package com.huawei.audiodevicekit.net.okhttp;

import eq.b0_2;
import eq.e_2;
import eq.g_2;
import eq.j_2;
import eq.o_2;

import java.io.IOException;

import qp.e0_2;
import qp.x_2;

/**
 * ProcessResponseBody
 */
public class ProcessResponseBody extends e0_2 {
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
    private final e0_2 responseBody;

    /**
     * bufferedSource
     */
    private g_2 bufferedSource;

    /**
     * Wraps another body and reports read progress to the listener; length and content type come
     * from the wrapped body.
     */
    public ProcessResponseBody(String url, e0_2 responseBody,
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
    public x_2 contentType() {
        return responseBody.contentType();
    }

    @Override
    public g_2 source() {
        // Built once and reused, so every read goes through one counting wrapper and the running
        // total is never reset.
        if (bufferedSource == null) {
            bufferedSource = o_2.d(source(responseBody.source()));
        }
        return bufferedSource;
    }

    /**
     * source
     *
     * @param source source
     * @return b0_2
     */
    private b0_2 source(b0_2 source) {
        return new j_2(source) {
            // Running total of bytes read so far for this body.
            long bytesRead = 0L;

            @Override
            public long a(e_2 sink, long byteCount) throws IOException {
                long bytesReads = super.a(sink, byteCount);
                // End of stream (-1) adds nothing: reads of 8192, 8192 and 100 then -1 report
                // 8192, 16384, 16484, then 16484 again with done true.
                bytesRead += bytesReads != -1 ? bytesReads : 0;
                // The listener is called on every read, including the final one that signals the
                // end.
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
        private qp.e_2 call;

        /**
         * isCancel
         */
        private boolean isCancel;

        /**
         * getCall
         *
         * @return call
         */
        public qp.e_2 getCall() {
            return call;
        }

        /**
         * setCall
         *
         * @param call call
         */
        public void setCall(qp.e_2 call) {
            // Set by asyncRequest for the URL this listener is stored under.
            this.call = call;
        }

        /**
         * isCancel
         *
         * @return boolean
         */
        public boolean isCancel() {
            // The flag only takes effect when getResponse checks it; setting it alone does not
            // stop a call.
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
