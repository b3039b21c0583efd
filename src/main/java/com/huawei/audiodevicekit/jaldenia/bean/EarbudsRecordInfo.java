/*
 * Extends LocalRecordInfo with earbud data: the side, the save state, mbbFileName, and byte counts
 * for the whole file and for what has been collected. They default to LEFT, IDLE, an empty name
 * and zero sizes.
 */
package com.huawei.audiodevicekit.jaldenia.bean;

import com.huawei.audiodevicekit.jaldenia.constant.EarbudsSide;
import com.huawei.audiodevicekit.jaldenia.constant.RecordSaveState;

public class EarbudsRecordInfo extends LocalRecordInfo {
    private EarbudsSide side;
    private RecordSaveState saveState;
    private String mbbFileName;
    private int fileSize;
    private int collectSize;
    private int saveProgress;


    public EarbudsRecordInfo() {
        super();
        this.side = EarbudsSide.LEFT;
        this.saveState = RecordSaveState.IDLE;
        this.mbbFileName = "";
    }

    public RecordSaveState getSaveState() {
        return saveState;
    }

    public void setSaveState(RecordSaveState saveState) {
        this.saveState = saveState;
    }

    public EarbudsSide getSide() {
        return side;
    }

    public void setSide(EarbudsSide side) {
        this.side = side;
    }

    public String getMbbFileName() {
        return mbbFileName;
    }

    public void setMbbFileName(String mbbFileName) {
        this.mbbFileName = mbbFileName;
    }

    public int getFileSize() {
        return fileSize;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public int getCollectSize() {
        return collectSize;
    }

    public void addCollectSize(int size) {
        // A chunk is added only if the total stays within fileSize, and an oversized chunk is
        // dropped whole rather than clamped. With fileSize 100 and collectSize 90, adding 10 gives
        // 100, but adding 11 leaves 90.
        if (this.collectSize > this.fileSize - size) {
            return;
        }

        this.collectSize += size;
    }

    public void setCollectSize(int collectSize) {
        this.collectSize = collectSize;
    }

    public int getSaveProgress() {
        return saveProgress;
    }

    public void setSaveProgress(int saveProgress) {
        this.saveProgress = saveProgress;
    }
}
