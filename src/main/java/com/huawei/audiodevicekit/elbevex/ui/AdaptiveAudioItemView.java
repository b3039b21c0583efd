/*
 * One switch row for an adaptive mode: it inflates a MultiUsageTextView and binds a new
 * AdaptiveAudioItemPresenter to itself as the ToggleListener. It then sets the presenter's feature
 * type from the bean's mode key and fills the title and tip from resource ids. A tap asks the
 * presenter for the opposite state, and onToggle writes the state back to the switch.
 */
package com.huawei.audiodevicekit.elbevex.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.huawei.audiodevicekit.elbevex.R;
import com.huawei.audiodevicekit.elbevex.bean.ElbeVexBean;
import com.huawei.audiodevicekit.elbevex.constant.ElbeVexType;
import com.huawei.audiodevicekit.mvp.view.PresenterBinder;
import com.huawei.audiodevicekit.mvp.view.ViewLifecycle;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.utils.ResourceUtils2;

import elbevex.presenter.AdaptiveAudioItemPresenter;

import app.adaptive.ToggleListener;

public class AdaptiveAudioItemView extends ConstraintLayout implements ToggleListener {
    private MultiUsageTextView switchView;
    private ViewLifecycle<ToggleListener> presenterHolder;
    private AdaptiveAudioItemPresenter featurePresenter;

    public AdaptiveAudioItemView(Context context, ElbeVexBean bean) {
        this(context, null, bean);
    }

    public AdaptiveAudioItemView(Context context, AttributeSet attrs, ElbeVexBean bean) {
        this(context, attrs, 0, bean);
    }

    public AdaptiveAudioItemView(Context context, AttributeSet attrs, int defStyleAttr, ElbeVexBean bean) {
        // Order matters: initView assigns switchView, which both bindSwitchClick and bindData
        // dereference.
        super(context, attrs, defStyleAttr);
        initView();
        bindSwitchClick();
        bindData(bean);
    }

    private void bindSwitchClick() {
        switchView.setOnCheckedClickListener(this::toggleSwitch);
    }


    private void bindData(ElbeVexBean bean) {
        // With a null bean no presenter is created or attached, and the texts keep their layout
        // defaults.
        if (bean == null) {
            return;
        }
        ElbeVexType elbeVexType = ElbeVexType.getElbeVexType(bean.getElbeVexType());
        featurePresenter = new AdaptiveAudioItemPresenter();
        presenterHolder = new PresenterBinder<>(featurePresenter, this);
        presenterHolder.attach();
        // A key that matches no constant gives UNKNOWN, whose feature type is null.
        featurePresenter.setFeatureType(elbeVexType.getFeatureType());
        if (!TextUtils.isEmpty(bean.getAdaptiveTitleId())) {
            switchView.setPrimacyTextView(ResourceUtils2.getString2(bean.getAdaptiveTitleId()));
        }
        if (!TextUtils.isEmpty(bean.getAdaptiveTipId())) {
            switchView.setSecondaryTextView(ResourceUtils2.getString2(bean.getAdaptiveTipId()));
        }
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.adaptive_audio_item_view, this);
        switchView = findViewById(R.id.adaptive_audio_item_switch);
    }

    private void toggleSwitch() {
        // The switch is not flipped here. The request carries the inverse of the current checked
        // state, for example false when the switch is on, and the switch changes only when
        // onToggle is called.
        featurePresenter.switchFeature(!switchView.getCheckedState());
    }

    @Override
    public void onToggle(boolean checked) {
        switchView.setCheckedState(checked);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The presenter is still null when bindData returned early for a null bean.
        if (featurePresenter != null) {
            featurePresenter.destroy();
        }
    }
}
