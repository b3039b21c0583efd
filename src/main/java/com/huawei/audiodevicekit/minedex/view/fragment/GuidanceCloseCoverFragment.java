/*
 * Shows the close-cover prompt from the guidance data held by MineDexManager. initView fills a
 * title, a content text and an icon picked by device sub-model. The OK button marks the flow as
 * started and moves the shared MineDexManager state to WearingStep.RESULT.
 */
package com.huawei.audiodevicekit.minedex.view.fragment;

import android.text.TextUtils;
import android.view.View;

import com.huawei.audiodevicekit.minedex.R;
import com.huawei.audiodevicekit.minedex.bean.CloseCoverBean;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ResourceUtils2;
import com.huawei.uikit.hwbutton.widget.HwButton;
import com.huawei.uikit.hwimageview.widget.HwImageView;
import com.huawei.uikit.hwtextview.widget.HwTextView;

import minedex.MineDexManager;

import wearing.WearingStep;

/**
 * 关闭盒盖提示界面
 */
public class GuidanceCloseCoverFragment extends GuidanceBaseFragment {
    private HwTextView title;

    private HwTextView content;

    private HwButton okButton;

    private HwImageView icon;

    @Override
    protected int getLayoutId() {
        return R.layout.guidance_fragment_close_cover;
    }

    @Override
    protected void initView(View view) {
        CloseCoverBean closeCoverBean = MineDexManager.getInstance()
            .getGuidanceBean(getContext()).getCloseTip();
        // With no close tip the views are never looked up, so the text stays empty and the OK
        // button gets no listener.
        if (closeCoverBean == null) {
            LogUtils.e("GuidanceCloseCoverFragment", "coverBean is null !!!");
            return;
        }
        icon = view.findViewById(R.id.close_cover_icon);
        title = view.findViewById(R.id.close_cover_title);
        content = view.findViewById(R.id.close_cover_content);
        okButton = view.findViewById(R.id.close_cover_ok);

        title.setText(ResourceUtils2.getString2(closeCoverBean.getTitle()));
        content.setText(ResourceUtils2.getString2(closeCoverBean.getContent()));
        // TextUtils.equals is null-safe, so a null sub-model id takes the getImageName branch.
        // Sub-model "04" uses getImageNameOther; any other value, e.g. "01", uses getImageName.
        String iconPicName = TextUtils.equals("04", getCurrentDeviceSubModelId())
            ? closeCoverBean.getImageNameOther() : closeCoverBean.getImageName();
        icon.setImageResource(ResourceUtils2.getMipmapId(iconPicName));
        okButton.setOnClickListener(GuidanceCloseCoverFragment::onEndClick);
    }

    /**
     * Static, so it keeps no reference to the fragment; started is set to true before the state
     * moves to RESULT.
     */
    private static void onEndClick(View view) {
        MineDexManager.getInstance().setStarted(true);
        MineDexManager.getInstance().setState(WearingStep.RESULT);
    }
}
