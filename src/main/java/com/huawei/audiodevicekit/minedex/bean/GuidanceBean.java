/*
 * Describes one whole guidance flow by combining the take-out, close-cover, wear and music beans
 * with two lists of practice steps and three support flags. MineDexActivity reads
 * getDisConnDialogMsg from it through its presenter to build the disconnect dialog text. Beans and
 * lists stay null and flags stay false until their setters run.
 */
package com.huawei.audiodevicekit.minedex.bean;

import java.util.List;

/**
 * 总体数据bean---用于构建一整个流程
 */
public class GuidanceBean {
    private TakeOutBean captureAnimation;

    private CloseCoverBean closeTip;

    /**
     * functions and tapFunction are separate lists; nothing in this class ties tapFunction to the
     * isSupportTap flag.
     */
    private List<PracticeFunctionBean> functions;

    private MusicBean musics;

    private List<PracticeFunctionBean> tapFunction;

    private WearBean wearingTip;

    private boolean isSupportTap;

    private boolean isSupportUSBInsertDetection;

    private boolean isSupportAmbient;

    /**
     * This is a string resource name rather than display text; MineDexActivity passes it to
     * ResourceUtils2.getString2 to get the message it shows.
     */
    private String disConnDialogMsg = "mermaid_earbuds_disconnected";

    private String resultBtnRes = "nile_audio_ota_adjusted";

    /**
     * Also a resource name; no setter exists for this field, so every instance keeps this default.
     */
    private String notWearTitle = "mermaid_wear_earbuds_to_continue";


    public TakeOutBean getCaptureAnimation() {
        return captureAnimation;
    }

    public CloseCoverBean getCloseTip() {
        return closeTip;
    }

    public String getDisConnDialogMsg() {
        return disConnDialogMsg;
    }

    public List<PracticeFunctionBean> getFunctions() {
        return functions;
    }

    public MusicBean getMusics() {
        return musics;
    }

    public String getNotWearTitle() {
        return notWearTitle;
    }

    public String getResultBtnRes() {
        return resultBtnRes;
    }

    public List<PracticeFunctionBean> getTapFunction() {
        return tapFunction;
    }

    public WearBean getWearingTip() {
        return wearingTip;
    }

    public boolean isSupportAmbient() {
        return isSupportAmbient;
    }

    public boolean isSupportTap() {
        return isSupportTap;
    }

    public boolean isSupportUSBInsertDetection() {
        return this.isSupportUSBInsertDetection;
    }

    public void setCaptureAnimation(TakeOutBean captureAnimation) {
        this.captureAnimation = captureAnimation;
    }

    public void setCloseTip(CloseCoverBean closeTip) {
        this.closeTip = closeTip;
    }

    public void setDisConnDialogMsg(String disConnDialogMsg) {
        this.disConnDialogMsg = disConnDialogMsg;
    }

    public void setFunctions(List<PracticeFunctionBean> functions) {
        this.functions = functions;
    }

    public void setMusics(MusicBean musics) {
        this.musics = musics;
    }

    public void setResultBtnRes(String resultBtnRes) {
        this.resultBtnRes = resultBtnRes;
    }

    public void setSupportAmbient(boolean supportAmbient) {
        isSupportAmbient = supportAmbient;
    }

    public void setSupportTap(boolean supportTap) {
        isSupportTap = supportTap;
    }

    /**
     * This sets isSupportUSBInsertDetection even though the method name does not match the field,
     * so search by this name when wiring it.
     */
    public void setSupportUsb(boolean isSupportUSBInsertDetection) {
        this.isSupportUSBInsertDetection = isSupportUSBInsertDetection;
    }

    public void setTapFunction(List<PracticeFunctionBean> tapFunction) {
        this.tapFunction = tapFunction;
    }

    public void setWearingTip(WearBean wearingTip) {
        this.wearingTip = wearingTip;
    }
}
