/*
 * Holds a layout description made of an id, a ratio string, two time strings, and separate
 * portrait and landscape sections. Each section carries a vector parameter set and a video
 * parameter set. Both parameter sets share one flat record, inherited from Param, of float sizes,
 * paddings, zoom factors and bias values plus a single integer count. The classes only store and
 * return values: nothing is validated, so each field reads back exactly as last set, or as null or
 * zero if never set. The shown code imposes no order on the calls.
 */
package com.huawei.libresource.bean;

import java.io.Serializable;

/**
 * Nearby layout bean
 *
 */
public class NearbyLayoutBean {
    /**
     * The id, ratio and both time fields are kept as raw strings with no parsing or format check,
     * so a reader must handle null and any text.
     */
    private String firstTextTime;
    private String id;
    /**
     * Landscape and portrait are independent objects; either may be null, and setting one never
     * touches the other.
     */
    private Landscape landscape;
    private String lastTextTime;
    private Portrait portrait;
    private String ratio;

    public String getFirstTextTime() {
        return this.firstTextTime;
    }

    public String getId() {
        return this.id;
    }

    /**
     * Returns the stored reference itself, so later changes made through the section's setters are
     * also seen through this bean.
     */
    public Landscape getLandscape() {
        return this.landscape;
    }

    public String getLastTextTime() {
        return this.lastTextTime;
    }

    /**
     * Same as getLandscape: the stored Portrait reference is handed out, not a copy.
     */
    public Portrait getPortrait() {
        return this.portrait;
    }

    public String getRatio() {
        return this.ratio;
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

    /**
     * Landscape content
     *
     */
    public static class Landscape implements Serializable {
        /**
         * Fixed serial version for Landscape; changing it makes data serialized under the old
         * value fail to deserialize with an InvalidClassException.
         */
        private static final long serialVersionUID = 6829967712456849129L;
        /**
         * The vector and video parameter sets sit side by side; either, both or neither may be
         * set, and nothing here chooses between them.
         */
        private VectorParam vectorParam;
        private VideoParam videoParam;

        public VectorParam getVectorParam() {
            return this.vectorParam;
        }

        public VideoParam getVideoParam() {
            return this.videoParam;
        }

        public void setVectorParam(VectorParam vectorParam) {
            this.vectorParam = vectorParam;
        }

        public void setVideoParam(VideoParam videoParam) {
            this.videoParam = videoParam;
        }
    }

    /**
     * Portrait content
     *
     */
    public static class Portrait implements Serializable {
        /**
         * Portrait keeps its own serial version apart from Landscape, so the two stay distinct
         * types in serialized form even though their fields match.
         */
        private static final long serialVersionUID = -3788469036343220847L;
        private VectorParam vectorParam;
        private VideoParam videoParam;

        public VectorParam getVectorParam() {
            return this.vectorParam;
        }

        public VideoParam getVideoParam() {
            return this.videoParam;
        }

        public void setVectorParam(VectorParam vectorParam) {
            this.vectorParam = vectorParam;
        }

        public void setVideoParam(VideoParam videoParam) {
            this.videoParam = videoParam;
        }
    }

    /**
     * Param
     *
     */
    public static class Param implements Serializable {
        /**
         * Shared base for VectorParam and VideoParam. Keeping every layout number here means both
         * subclasses expose the same fields and accessors.
         */
        private static final long serialVersionUID = 8054188277094855449L;
        /**
         * Unset fields are zero, so a reader cannot tell an unset value from an explicit 0. The
         * setters accept any float, including negative values and NaN.
         */
        private float batteryVerticalBias;
        private float boxBatteryHorizontalBias;
        private float dialogTextLayoutPaddingBottom;
        private float dialogTextLayoutPaddingTop;
        private float dialogZoom;
        private float imageZoom;
        /**
         * The only integer field in the record; every other value is a float.
         */
        private int latticedCount;
        private float leftBatteryHorizontalBias;
        private float nearbyTitleSize;
        private float reconnectBatteryVerticalBias;
        private float reconnectTextVerticalBias;
        private float reconnectZoom;
        private float rightBatteryHorizontalBias;
        /**
         * These two initializers assign the same 0.0f that a float field already gets by default,
         * so construction behaves the same without them.
         */
        private float singleBatteryHorizontalBias = 0.0f;
        private float largeTextLayoutVerticalBias = 0.0f;
        private float textLayoutVerticalBias;
        private float textPrimarySize;
        private float textSecondarySize;
        private float videoPaddingBottom;
        private float videoPaddingEnd;
        private float videoPaddingStart;
        private float videoPaddingTop;
        private float zoom;

        public float getBatteryVerticalBias() {
            return this.batteryVerticalBias;
        }

        public float getBoxBatteryHorizontalBias() {
            return this.boxBatteryHorizontalBias;
        }

        public float getDialogTextLayoutPaddingBottom() {
            return this.dialogTextLayoutPaddingBottom;
        }

        public float getDialogTextLayoutPaddingTop() {
            return this.dialogTextLayoutPaddingTop;
        }

        public float getDialogZoom() {
            return this.dialogZoom;
        }

        public float getImageZoom() {
            return this.imageZoom;
        }

        public float getLargeTextLayoutVerticalBias() {
            return this.largeTextLayoutVerticalBias;
        }

        public int getLatticedCount() {
            return this.latticedCount;
        }

        public float getLeftBatteryHorizontalBias() {
            return this.leftBatteryHorizontalBias;
        }

        public float getNearbyTitleSize() {
            return this.nearbyTitleSize;
        }

        public float getReconnectBatteryVerticalBias() {
            return this.reconnectBatteryVerticalBias;
        }

        public float getReconnectTextVerticalBias() {
            return this.reconnectTextVerticalBias;
        }

        public float getReconnectZoom() {
            return this.reconnectZoom;
        }

        public float getRightBatteryHorizontalBias() {
            return this.rightBatteryHorizontalBias;
        }

        public float getSingleBatteryHorizontalBias() {
            return this.singleBatteryHorizontalBias;
        }

        public float getTextLayoutVerticalBias() {
            return this.textLayoutVerticalBias;
        }

        public float getTextPrimarySize() {
            return this.textPrimarySize;
        }

        public float getTextSecondarySize() {
            return this.textSecondarySize;
        }

        public float getVideoPaddingBottom() {
            return this.videoPaddingBottom;
        }

        public float getVideoPaddingEnd() {
            return this.videoPaddingEnd;
        }

        public float getVideoPaddingStart() {
            return this.videoPaddingStart;
        }

        public float getVideoPaddingTop() {
            return this.videoPaddingTop;
        }

        public float getZoom() {
            return this.zoom;
        }

        /**
         * Each setter stores its argument unchanged, with no clamping, rounding or range check.
         */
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
     * VectorParam
     *
     */
    public static class VectorParam extends Param implements Serializable {
        /**
         * Adds no fields. It exists only as its own type with its own serial version, so vector
         * settings are typed apart from video settings while reading the same Param fields.
         */
        private static final long serialVersionUID = -2440792736967059335L;
    }

    /**
     * videoParam
     *
     */
    public static class VideoParam extends Param implements Serializable {
        /**
         * Like VectorParam, it adds no fields, only a distinct type and serial version over Param.
         */
        private static final long serialVersionUID = -8031537484321444811L;
    }
}
