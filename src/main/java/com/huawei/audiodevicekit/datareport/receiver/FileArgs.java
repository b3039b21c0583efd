/*
 * Carries the transfer settings of the headset's file sending as a mutable bean, with one getter
 * and setter per field and a toString for logs.
 */
package com.huawei.audiodevicekit.datareport.receiver;

import androidx.annotation.NonNull;

/**
 * Transfer arguments of the headset's file sending.
 */
public class FileArgs {
    /**
     * Fields keep Java defaults until a setter runs: protocol is null, resend is off, and the
     * sizes and timeout are zero. An unfilled FileArgs therefore reads as all-zero settings, not
     * as missing ones.
     */
    private String protocol;
    private boolean isEnableResend;
    private int frameSize;
    private int maxFileSize;
    private int timeout;

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public boolean isEnableResend() {
        return isEnableResend;
    }

    public void setEnableResend(boolean isEnableResend) {
        this.isEnableResend = isEnableResend;
    }

    public int getFrameSize() {
        return frameSize;
    }

    public void setFrameSize(int frameSize) {
        this.frameSize = frameSize;
    }

    public int getMaxFileSize() {
        return maxFileSize;
    }

    public void setMaxFileSize(int maxFileSize) {
        this.maxFileSize = maxFileSize;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    @NonNull
    @Override
    public String toString() {
        // Example output: FileArgs{protocol='x', isEnableResend=false, frameSize=0, maxFileSize=0,
        // timeout=0}.
        return "FileArgs{protocol='" + protocol + "', isEnableResend=" + isEnableResend + ", frameSize=" + frameSize
                + ", maxFileSize=" + maxFileSize + ", timeout=" + timeout + '}';
    }
}
