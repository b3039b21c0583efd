package media;

import com.huawei.audioappnearby.bean.VideoBean;
import com.huawei.audiodevicekit.libresource.bean.NearbyBean;

/**
 * The resource a nearby pop-up shows in one state: the state's video or image, found as for a
 * VideoBean, plus whether the state has content at all and whether it is the reconnect state.
 */
public class VideoSource extends VideoBean {
    /**
     * State index of the reconnect pop-up.
     */
    private static final int STATE_RECONNECT = 3;

    private final int state;

    private final boolean isAvailable;

    public VideoSource(NearbyBean nearbyBean, int state) {
        super(nearbyBean, state);
        this.state = state;
        this.isAvailable = nearbyBean != null && nearbyBean.getAnimContentByType(state) != null;
    }

    /**
     * True when the device config has animation content for this state.
     */
    public boolean isAvailable() {
        return isAvailable;
    }

    public boolean isFileExists() {
        return Boolean.TRUE.equals(getFileExists());
    }

    /**
     * True when the state's resource file exists and is a video.
     */
    public boolean isVideoEnabled() {
        return isFileExists() && Boolean.TRUE.equals(isVideo());
    }

    /**
     * Path of the state's image file, or null when the resource is a video or missing.
     */
    public String getFilePath() {
        return getHdImage();
    }

    /**
     * The built-in image shown when no file exists; 0 when there is none.
     */
    public int getResourceId() {
        Integer vector = getVector();
        return vector == null ? 0 : vector;
    }

    public boolean isReconnect() {
        return state == STATE_RECONNECT;
    }
}
