/*
 * Describes the layout tuning for one nearby popup: an id, an aspect ratio string, two text timing
 * strings, and separate portrait and landscape settings. Each orientation holds a VectorParam and
 * a VideoParam, and both inherit every tuning value from Param: zoom factors, text sizes, video
 * paddings and constraint biases. All numbers are floats except latticedCount. Nothing here
 * validates or converts them, so readers get them exactly as stored.
 */
package com.huawei.audiodevicekit.libresource.bean;

/**
 * 存在感layout json实体类
 *
 */
public class NearbyLayoutBean {

    private String id;

    /**
     * Kept as the raw string from the JSON; this class does not split it or parse it into numbers.
     */
    private String ratio;

    private Portrait portrait;

    private Landscape landscape;

    /**
     * Both times are strings, and this class does no numeric conversion on them.
     */
    private String firstTextTime;

    private String lastTextTime;

    /**
     * Portrait and Landscape have identical members, so the same JSON shape works under either
     * key. A missing orientation or param object stays null, so readers must check before use.
     */
    public static class Portrait {
        private VectorParam vectorParam;

        private VideoParam videoParam;

        public VectorParam getVectorParam() {
            return vectorParam;
        }

        public VideoParam getVideoParam() {
            return videoParam;
        }

        public void setVectorParam(VectorParam vectorParam) {
            this.vectorParam = vectorParam;
        }

        public void setVideoParam(VideoParam videoParam) {
            this.videoParam = videoParam;
        }
    }

    public static class Landscape {
        private VectorParam vectorParam;

        private VideoParam videoParam;

        public VectorParam getVectorParam() {
            return vectorParam;
        }

        public VideoParam getVideoParam() {
            return videoParam;
        }

        public void setVectorParam(VectorParam vectorParam) {
            this.vectorParam = vectorParam;
        }

        public void setVideoParam(VideoParam videoParam) {
            this.videoParam = videoParam;
        }
    }

    /**
     * Every float defaults to 0 when its key is absent, so a missing zoom reads as 0, not 1. For
     * example, with no zoom key getZoom() returns 0.0f, and multiplying a size by it gives 0.
     */
    public static class Param {
        private int latticedCount;

        private float dialogZoom;

        private float zoom;

        /**
         * dialogZoom, zoom, reconnectZoom and imageZoom are separate values. None falls back to
         * another when absent.
         */
        private float reconnectZoom;

        private float nearbyTitleSize;

        private float textPrimarySize;

        private float textSecondarySize;

        private float imageZoom;

        /**
         * The four video paddings are plain floats. Nothing here converts them between dp and
         * pixels.
         */
        private float videoPaddingBottom;

        private float videoPaddingEnd;

        private float videoPaddingStart;

        private float videoPaddingTop;

        private float textLayoutVerticalBias;

        /**
         * The explicit 0 equals the default, so these two fields behave like every other float
         * field.
         */
        private float singleBatteryHorizontalBias = 0;

        private float reconnectTextVerticalBias;

        private float largeTextLayoutVerticalBias = 0;

        private float dialogTextLayoutPaddingBottom;

        private float dialogTextLayoutPaddingTop;

        private float batteryVerticalBias;

        private float reconnectBatteryVerticalBias;

        private float boxBatteryHorizontalBias;

        private float leftBatteryHorizontalBias;

        private float rightBatteryHorizontalBias;

        public float getBatteryVerticalBias() {
            return batteryVerticalBias;
        }

        public float getBoxBatteryHorizontalBias() {
            return boxBatteryHorizontalBias;
        }

        public float getDialogTextLayoutPaddingBottom() {
            return dialogTextLayoutPaddingBottom;
        }

        public float getDialogTextLayoutPaddingTop() {
            return dialogTextLayoutPaddingTop;
        }

        public float getDialogZoom() {
            return dialogZoom;
        }

        public float getImageZoom() {
            return imageZoom;
        }

        public float getLargeTextLayoutVerticalBias() {
            return largeTextLayoutVerticalBias;
        }

        /**
         * The only integer member. A fractional JSON value here fails int parsing, which Gson
         * reports as JsonSyntaxException, and that makes the whole list from
         * NearbyBean.getNearByBeanList(String) empty.
         */
        public int getLatticedCount() {
            return latticedCount;
        }

        public float getLeftBatteryHorizontalBias() {
            return leftBatteryHorizontalBias;
        }

        public float getNearbyTitleSize() {
            return nearbyTitleSize;
        }

        public float getReconnectBatteryVerticalBias() {
            return reconnectBatteryVerticalBias;
        }

        public float getReconnectTextVerticalBias() {
            return reconnectTextVerticalBias;
        }

        public float getReconnectZoom() {
            return reconnectZoom;
        }

        public float getRightBatteryHorizontalBias() {
            return rightBatteryHorizontalBias;
        }

        public float getSingleBatteryHorizontalBias() {
            return singleBatteryHorizontalBias;
        }

        public float getTextLayoutVerticalBias() {
            return textLayoutVerticalBias;
        }

        public float getTextPrimarySize() {
            return textPrimarySize;
        }

        public float getTextSecondarySize() {
            return textSecondarySize;
        }

        public float getVideoPaddingBottom() {
            return videoPaddingBottom;
        }

        public float getVideoPaddingEnd() {
            return videoPaddingEnd;
        }

        public float getVideoPaddingStart() {
            return videoPaddingStart;
        }

        public float getVideoPaddingTop() {
            return videoPaddingTop;
        }

        public float getZoom() {
            return zoom;
        }

        public void setBatteryVerticalBias(float batteryVerticalBias) {
            this.batteryVerticalBias = batteryVerticalBias;
        }

        public void setBoxBatteryHorizontalBias(float boxBatteryHorizontalBias) {
            this.boxBatteryHorizontalBias = boxBatteryHorizontalBias;
        }

        public void setDialogTextLayoutPaddingBottom(float dialogTextLayoutPaddingBottom) {
            this.dialogTextLayoutPaddingBottom = dialogTextLayoutPaddingBottom;
        }

        public void setDialogTextLayoutPaddingTop(float dialogTextLayoutPaddingTop) {
            this.dialogTextLayoutPaddingTop = dialogTextLayoutPaddingTop;
        }

        public void setDialogZoom(float dialogZoom) {
            this.dialogZoom = dialogZoom;
        }

        public void setImageZoom(float imageZoom) {
            this.imageZoom = imageZoom;
        }

        public void setLargeTextLayoutVerticalBias(float largeTextLayoutVerticalBias) {
            this.largeTextLayoutVerticalBias = largeTextLayoutVerticalBias;
        }

        public void setLatticedCount(int latticedCount) {
            this.latticedCount = latticedCount;
        }

        public void setLeftBatteryHorizontalBias(float leftBatteryHorizontalBias) {
            this.leftBatteryHorizontalBias = leftBatteryHorizontalBias;
        }

        public void setNearbyTitleSize(float nearbyTitleSize) {
            this.nearbyTitleSize = nearbyTitleSize;
        }

        public void setReconnectBatteryVerticalBias(float reconnectBatteryVerticalBias) {
            this.reconnectBatteryVerticalBias = reconnectBatteryVerticalBias;
        }

        public void setReconnectTextVerticalBias(float reconnectTextVerticalBias) {
            this.reconnectTextVerticalBias = reconnectTextVerticalBias;
        }

        public void setReconnectZoom(float reconnectZoom) {
            this.reconnectZoom = reconnectZoom;
        }

        public void setRightBatteryHorizontalBias(float rightBatteryHorizontalBias) {
            this.rightBatteryHorizontalBias = rightBatteryHorizontalBias;
        }

        public void setSingleBatteryHorizontalBias(float singleBatteryHorizontalBias) {
            this.singleBatteryHorizontalBias = singleBatteryHorizontalBias;
        }

        public void setTextLayoutVerticalBias(float textLayoutVerticalBias) {
            this.textLayoutVerticalBias = textLayoutVerticalBias;
        }

        public void setTextPrimarySize(float textPrimarySize) {
            this.textPrimarySize = textPrimarySize;
        }

        public void setTextSecondarySize(float textSecondarySize) {
            this.textSecondarySize = textSecondarySize;
        }

        public void setVideoPaddingBottom(float videoPaddingBottom) {
            this.videoPaddingBottom = videoPaddingBottom;
        }

        public void setVideoPaddingEnd(float videoPaddingEnd) {
            this.videoPaddingEnd = videoPaddingEnd;
        }

        public void setVideoPaddingStart(float videoPaddingStart) {
            this.videoPaddingStart = videoPaddingStart;
        }

        public void setVideoPaddingTop(float videoPaddingTop) {
            this.videoPaddingTop = videoPaddingTop;
        }

        public void setZoom(float zoom) {
            this.zoom = zoom;
        }
    }

    /**
     * Adds nothing to Param. The two subclasses only give the vector and video settings distinct
     * types.
     */
    public static class VectorParam extends Param {
    }

    /**
     * Has the same members as VectorParam, so either can be read through a Param reference.
     */
    public static class VideoParam extends Param {
    }

    public String getFirstTextTime() {
        return firstTextTime;
    }

    public String getId() {
        return id;
    }

    public Landscape getLandscape() {
        return landscape;
    }

    public String getLastTextTime() {
        return lastTextTime;
    }

    public Portrait getPortrait() {
        return portrait;
    }

    public String getRatio() {
        return ratio;
    }

    public void setFirstTextTime(String firstTextTime) {
        this.firstTextTime = firstTextTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLandscape(Landscape landscape) {
        this.landscape = landscape;
    }

    public void setLastTextTime(String lastTextTime) {
        this.lastTextTime = lastTextTime;
    }

    public void setPortrait(Portrait portrait) {
        this.portrait = portrait;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

}
