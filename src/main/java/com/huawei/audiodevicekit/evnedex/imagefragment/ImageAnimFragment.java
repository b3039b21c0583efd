/*
 * Shows a headset picture with a gesture animation on top, using a layout id, an image name and an
 * animation name passed through newInstance. After the view is inflated, the picture is loaded for
 * the current product id. 100 ms later the animation starts, but only if the picture has a
 * drawable by then. loadImage is guarded so that repeated calls, such as those from
 * setUserVisibleHint, do not reload a picture that is already set. uiHandler carries the delayed
 * start, and its pending work is cleared in onDestroy.
 */
package com.huawei.audiodevicekit.evnedex.imagefragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.evnedex.R;
import com.huawei.audiodevicekit.uikit.anim.widget.ImageAnim;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.deviceapi.DevicePlugin;

import app.resource4.ImageLoader;

import lanrobex.TouchSettingUtils;

public class ImageAnimFragment extends Fragment {
    private static final String TAG = "ImageAnimFragment";

    private ImageAnim imageAnim;
    private RelativeLayout animRelativeLayout;
    private String imageRes;
    private String currentAnim;
    private int layoutId;
    /**
     * Set in initViews and never cleared in this class; loadImage does not load while it is false.
     */
    private boolean viewCreated = false;

    public static ImageAnimFragment newInstance(int layoutId, String imageRes, String currentAnim) {
        ImageAnimFragment fragment = new ImageAnimFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("current_layout", layoutId);
        bundle.putString("current_anim", currentAnim);
        bundle.putString("image_res", imageRes);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Runs once per view creation, from the delayed post. If the picture is still empty at that
     * point, nothing is started. stopAnim comes first so that a running animation is reset before
     * startAnimation.
     */
    private void startAnimIfReady() {
        if (isImageLoaded()) {
            stopAnim();
            showAnimView();
            TouchSettingUtils.startAnimation(currentAnim, imageAnim);
        }
    }

    private static void runIfNotNull(Runnable runnable) {
        if (runnable != null) {
            runnable.run();
        }
    }

    private void postDelayedRun(Runnable runnable) {
        // The start check runs 100 ms after posting, on the looper that uiHandler is bound to.
        uiHandler.postDelayed(() -> runIfNotNull(runnable), 100);
    }

    /**
     * Created in onCreate without a Looper argument, so it posts to the looper of the thread that
     * ran onCreate.
     */
    private Handler uiHandler;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        uiHandler = new Handler();
        if (getArguments() != null) {
            layoutId = getArguments().getInt("current_layout");
            imageRes = getArguments().getString("image_res");
            currentAnim = getArguments().getString("current_anim");
        }
        LogUtils.d(TAG, layoutId + "===" + imageRes + "===" + currentAnim);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // getInt returns 0 when the key is absent, so a fragment built without a layout id gets no
        // view, no image and no animation.
        if (layoutId <= 0) {
            return null;
        }
        View rootView = inflater.inflate(layoutId, container, false);
        initViews(rootView);
        return rootView;
    }

    private void initViews(View rootView) {
        viewCreated = true;
        imageAnim = rootView.findViewById(R.id.image_anim);
        animRelativeLayout = rootView.findViewById(R.id.rl_anim_view);
        loadImage(imageRes);
        postDelayedRun(this::startAnimIfReady);
    }

    /**
     * May be called before the view exists, for example from setUserVisibleHint; the null check on
     * imageAnim then turns the call into a no-op.
     */
    private void loadImage(String imageName) {
        if (TextUtils.isEmpty(imageName)) {
            LogUtils.d(TAG, "loadImg imaName is null !!!");
            return;
        }

        if (imageAnim == null) {
            return;
        }

        // 防止二次调用
        Drawable drawable = imageAnim.getHeadsetPic().getDrawable();

        // A non-null drawable means the picture is already set, so a second call does not reload
        // it. ".png" is appended to the name before it is passed to ImageLoader with the product
        // id.
        if (viewCreated && drawable == null) {
            String productId = Plugin.get(DevicePlugin.class).getProductId();
            LogUtils.d(TAG, " --- loadImg() --- " + productId);
            ImageLoader.getInstance().loadImage(imageAnim.getHeadsetPic(),
                    productId, imageName + ".png");
        }
    }

    private boolean isImageLoaded() {
        return imageAnim != null && imageAnim.getHeadsetPic().getDrawable() != null;
    }

    private void showAnimView() {
        if (animRelativeLayout != null) {
            animRelativeLayout.setVisibility(View.VISIBLE);
        }
    }

    private void stopAnim() {
        if (imageAnim != null) {
            imageAnim.stopAnim();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.d(TAG, "onDestroy");
        // Drops a pending delayed start so that startAnimIfReady cannot run after destruction.
        uiHandler.removeCallbacksAndMessages(null);
        stopAnim();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtils.d(TAG, " --- setUserVisibleHint() ---");
        // Only loads the picture; it does not start the animation.
        loadImage(imageRes);
    }
}
