/*
 * Shows an APNG animation and an optional description text, both described by string arguments
 * passed through newInstance. onCreate copies the arguments into fields, and onCreateView inflates
 * the layout and calls initView. initView fills in the text and calls loadApngFile, which resolves
 * the image from cloud resources by product and sub-model. The animation container becomes visible
 * only when the resolved file exists.
 */
package com.huawei.audiodevicekit.evnedex.imagefragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.huawei.audiodevicekit.apng.ApngImageView;
import com.huawei.audiodevicekit.evnedex.R;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ResourceUtils2;
import com.huawei.audiodevicekit.utils.deprecated.FileUtils;
import com.huawei.uikit.hwtextview.widget.HwTextView;

import app.resource4.CloudResourceLoader;

import display.DisplayUtils2;

public class ApngImageFragment extends Fragment {
    private static final String TAG = "ApngImageFragment";

    private ApngImageView apngImageView;
    private String subModelId;
    private String imageRes;
    private String imageProductId;
    private String imageResDark;
    private String textId;
    private View animPicView;

    /**
     * The Bundle is read with the keys image_res, image_productId, image_res_dark, textId and
     * subModelId; a missing key leaves its field null.
     */
    public static ApngImageFragment newInstance(Bundle args) {
        ApngImageFragment fragment = new ApngImageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    protected void initView(View rootView) {
        animPicView = rootView.findViewById(R.id.ll_anim_pic);
        apngImageView = rootView.findViewById(R.id.apng_image);


        // Without a light image name or a product id nothing is shown, the description text
        // included, and no file lookup happens.
        if (TextUtils.isEmpty(imageRes) || TextUtils.isEmpty(imageProductId)) {
            LogUtils.d(TAG, "initView imageRes or imageProductId is null !!!");
            return;
        }
        if (!TextUtils.isEmpty(textId)) {
            HwTextView textView = rootView.findViewById(R.id.tv_description);
            // textId is a string resource name looked up at run time, not a resource id.
            textView.setText(ResourceUtils2.getStringByName(getActivity(), textId));
            textView.setVisibility(View.VISIBLE);
        }
        loadApngFile();
    }

    /**
     * Needs the views bound by initView, so it must be called after onCreateView. In dark mode the
     * dark image is used only when imageResDark is non-empty; otherwise imageRes is used.
     */
    public void loadApngFile() {
        String imageName = imageRes;
        if (DisplayUtils2.isDarkMode(getContext()) && !TextUtils.isEmpty(imageResDark)) {
            imageName = imageResDark;
        }
        String filePath = CloudResourceLoader.getInstance().getCloudResourcePath(imageProductId,
                subModelId, imageName);
        if (!TextUtils.isEmpty(filePath) && FileUtils.isFileExists(filePath)) {
            apngImageView.setApngFile(filePath);
            // Starts playback as soon as the file is set.
            apngImageView.setPlayingAsync(true);
            animPicView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            imageRes = getArguments().getString("image_res");
            imageProductId = getArguments().getString("image_productId");
            imageResDark = getArguments().getString("image_res_dark");
            textId = getArguments().getString("textId");
            subModelId = getArguments().getString("subModelId");
        }
        LogUtils.d(TAG, "imageRes:" + imageRes + ",imageId:" + imageProductId
                + ";imageResDark:" + imageResDark);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_apng_image, container, false);
        initView(root);
        return root;
    }
}
