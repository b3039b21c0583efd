/*
 * Holds an ear-side result code and interprets it, counting codes 0 and 2 as success.
 */
package com.huawei.audiodevicekit.brabevia.layer.protocol.mbb;

public class EarSideResult {
    /**
     * Starts at -1, which isOk treats as failure and toString reports as unknown.
     */
    private int result = -1;

    public int getResult() {
        return result;
    }

    /**
     * True only for 0 and 2; 1, 3, -1 and any other code give false.
     */
    public boolean isOk() {
        return result == 0 || result == 2;
    }

    public void setResult(int result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Codes 0 to 3 map to a side and outcome label; any other code falls through to the
        // unknown-error text.
        switch (result) {
            case 0:
                return "左成功";
            case 1:
                return "左失败";
            case 2:
                return "右成功";
            case 3:
                return "右失败";
        }
        return "未知错误";
    }
}
