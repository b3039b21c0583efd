package galrator;

import app.mvp.base.BaseView;
import com.huawei.audiodevicekit.jaldenia.bean.RecordGuideInfo;
import java.util.List;

/**
 * Recording guide screen: guide pages, guide dialog and in-box state.
 */
public interface RecordGuideView extends BaseView {
    void hideGuideDialog();

    void showGuideDialog();

    void setGuideVisible(boolean isVisible);

    void showGuideList(List<RecordGuideInfo> guideList);
}
