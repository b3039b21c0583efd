/*
 * Works out once, when the bean is built, where a nearby device's animation resource for one model
 * type is stored locally, and whether that resource is a video or an image. The constructor runs
 * that lookup and then sets the default vector drawable. The result is then read through the
 * getters and setters.
 */
package com.huawei.audioappnearby.bean;

import com.huawei.audioappnearby.R;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.libresource.bean.NearbyBean;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.deprecated.FileUtils;

import resource.manager.AppResourceManager;

import app.nearby3.NearbyBeanManager;

/**
 * Model class for the video or image resource of a nearby device.
 *
 */
public class VideoBean {
    private static final String TAG = "AudioNearby";
    private String mVideoPath;
    private Boolean isVideo = false;
    private Integer vector;
    private String hdImage;
    private Boolean isFileExists = false;

    public VideoBean(NearbyBean currentDevice, int modelType) {
        init(currentDevice, modelType);
    }

    /**
     * Every flag stays false and both paths stay null when there is no device or no animation
     * content for the requested type.
     */
    private void checkFileExists(NearbyBean currentDevice, int modelType) {
        if (currentDevice == null || currentDevice.getAnimContentByType(modelType) == null) {
            return;
        }
        String fileName = NearbyBeanManager.getInstance().getAnimResPath(currentDevice, modelType);
        String deviceId = currentDevice.getId();
        String subModelId = currentDevice.getSubModelId();
        LogUtils.i(TAG, "nearby VideoBean modelId:%s, subModelId:%s, fileName:%s, typeId:%s",
                deviceId, subModelId, fileName, modelType);
        // An empty or null path means the resource is not available locally, so the flags and
        // paths below are left untouched.
        String path = AppResourceManager.getInstance().getResourcePath(deviceId, subModelId, fileName, false);
        if (!StringUtils.isEmpty(path)) {
            LogUtils.i(TAG, "isFileExists: exists form IOT");
            isFileExists = true;
            // The choice rests on the resolved file name, not on the returned path. Exactly one of
            // mVideoPath or hdImage is filled, and the other stays null.
            if (FileUtils.isVideo(fileName)) {
                isVideo = true;
                mVideoPath = path;
            } else {
                isVideo = false;
                hdImage = path;
            }
        }
    }

    private void init(NearbyBean currentDevice, int modelType) {
        // With a null device neither step runs, so vector stays null along with both paths.
        if (currentDevice == null) {
            return;
        }
        checkFileExists(currentDevice, modelType);
        setVectorResource();
    }

    /**
     * It is always the same default mipmap, whatever the lookup found, so callers have a picture
     * even when getFileExists is false.
     */
    private void setVectorResource() {
        vector = R.mipmap.audionearby_default;
    }

    public Boolean getFileExists() {
        return isFileExists;
    }

    public String getHdImage() {
        return hdImage;
    }

    public Integer getVector() {
        return vector;
    }

    public String getVideoPath() {
        return mVideoPath;
    }

    public Boolean isVideo() {
        return isVideo;
    }

    public void setHdImage(String hdImage) {
        this.hdImage = hdImage;
    }

    public void setVector(Integer vector) {
        this.vector = vector;
    }

    public void setVideoPath(String videoPath) {
        this.mVideoPath = videoPath;
    }
}
