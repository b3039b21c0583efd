/*
 * Holds, for one scene, a count of lost frames and a count of total frames; no ratio is computed
 * here.
 */
package com.huawei.audiodevicekit.jaldenia.bean.dotting;

/**
 * 单帧丢包率统计
 */
public class PacketLossRatio {
    private int scene;
    private int loss;
    private int total;

    public PacketLossRatio(int scene, int losCnt, int totalCnt) {
        this.scene = scene;
        // 单帧丢包数
        this.loss = losCnt;
        // 传输总帧数；
        this.total = totalCnt;
    }
}
