package com.huawei.audiodevicekit.auth.entity;

/**
 * The challenge that the device sent. The array is stored and returned without copying.
 */
public class ChallengeResult {
    private byte[] challenge; // 挑战值

    public byte[] getChallenge() {
        return challenge;
    }

    public void setChallenge(byte[] challenge) {
        this.challenge = challenge;
    }
}
