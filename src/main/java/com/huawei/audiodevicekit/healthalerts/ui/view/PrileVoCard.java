/*
 * Switch card for health alerts. It inflates a shared switch layout, turns each click into a
 * presenter request for the opposite of the shown state, and updates the switch from presenter
 * callbacks. onCardCreate reads the device mac from the bundle, builds the presenter, binds it to
 * this view and calls init. It must therefore run before onCardRefresh or onCardDestroy, which
 * both use the presenter. Each callback posts its change onto the text view's queue instead of
 * setting the switch directly.
 */
package com.huawei.audiodevicekit.healthalerts.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.huawei.audiodevicekit.healthalerts.R;
import com.huawei.audiodevicekit.mvp.view.PresenterBinder;
import com.huawei.audiodevicekit.mvp.view.ViewLifecycle;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;

import click.ClickUtils;

import featurecard.FeatureCardLifecycle;

import healthalertspresenter.PrileVoPresenter;

import healthalertsview.PrileVoView;

/**
 * Feature card with one switch row for health alerts. It forwards toggles to PrileVoPresenter
 * and shows the state the presenter reports back.
 */
public class PrileVoCard extends ConstraintLayout implements FeatureCardLifecycle, PrileVoView {
    private PrileVoPresenter presenter;
    private ViewLifecycle<PrileVoView> mvpPresenter;
    private String mac;

    private MultiUsageTextView usageTextView;

    /**
     * 构造函数
     *
     * @param context 上下文
     * @param attrs 参数
     */
    public PrileVoCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as root attaches the layout's children to the card, so findViewById
        // on the next line can find the text view.
        LayoutInflater.from(context).inflate(R.layout.feature_card_switch_layout, this);
        usageTextView = findViewById(R.id.multiUsageTextView);
        usageTextView.setPrimacyTextView(getContext().getString(R.string.healthh_alerts_title));
        usageTextView.setCheckSubName(getContext().getString(R.string.healthh_alerts_tips), true);
        ClickUtils.setOnClickAction(usageTextView, () -> onCheckToggled());
    }

    @Override
    public void onStateReceived(boolean isPowerOn, boolean valide) {
        // isPowerOn is ignored here, so a queried state is shown as valide whatever the power
        // flag.
        usageTextView.post(() -> updateCheckedState(valide));
    }

    @Override
    public void onCardCreate(Bundle bundle) {
        // With a null bundle, mac stays null and is passed to init, queryState and setState as is.
        if ( bundle != null ) {
            mac = bundle.getString("mac");
        }

        presenter = new PrileVoPresenter();
        this.mvpPresenter = new PresenterBinder<>(presenter, this);
        // The binding is attached before init, so the view is already bound when the presenter
        // starts.
        this.mvpPresenter.attach();
        presenter.init(mac);
    }

    @Override
    public void onStateSetResult(boolean isPowerOn, boolean valide) {
        // Unlike onStateReceived, this result goes through applyCheckedState, so the power flag
        // can invert what is shown.
        usageTextView.post(() -> applyCheckedState(isPowerOn, valide));
    }

    @Override
    public void onCardRefresh() {
        presenter.queryState(mac);
    }

    @Override
    public void onCardDestroy() {
        // The presenter is released before the binding is detached.
        presenter.release();
        this.mvpPresenter.detach();
    }

    // Shows valide when isPowerOn is true, otherwise the opposite state.
    private void applyCheckedState(boolean isPowerOn, boolean valide) {
        if (isPowerOn) {
            usageTextView.setCheckedState(valide);
        } else {
            usageTextView.setCheckedState(!valide);
        }
    }

    private void onCheckToggled() {
        // Asks for the negation of the currently shown state, for example shown unchecked leads to
        // setState(mac, true).
        presenter.setState(mac, !usageTextView.getCheckedState());
    }

    private void updateCheckedState(boolean valide) {
        usageTextView.setCheckedState(valide);
    }

}
