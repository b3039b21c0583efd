/*
 * List-row card with primary, secondary and value texts: onSaveState parses the ListCardConfig
 * JSON under "cardData" and resolves the title and description resources into the first two texts.
 * When the config names a next page, it also makes the row open AudioPageActivity for that page.
 * valueText is only looked up here and is left for subclasses to fill.
 */
package com.huawei.audiocardpage.view.basecard;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import audiocard.AudioCardUtils;

import com.huawei.audiocardpage.R;
import com.huawei.audiocardpage.bean.ListCardConfig;
import com.huawei.audiocardpage.view.AudioPageActivity;
import com.huawei.audiodevicekit.utils.ActivityUtils;
import com.huawei.audiodevicekit.utils.ResourceUtils2;
import com.huawei.uikit.hwtextview.widget.HwTextView;

import app.view.BaseActivityCallbacks;

import click.ViewClickUtils;

/**
 * ListCardView
 */
public class BaseValueListCard extends LinearLayout implements BaseActivityCallbacks {
    protected HwTextView primaryText;
    protected HwTextView secondaryText;
    protected HwTextView valueText;

    public BaseValueListCard(Context context) {
        this(context, null);
    }

    public BaseValueListCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_value_list_card, this);
        primaryText = findViewById(R.id.tv_primary_text);
        secondaryText = findViewById(R.id.tv_secondary_text);
        valueText = findViewById(R.id.tv_value);
    }

    @Override
    public void onInitView() {
    }

    @Override
    public void onSaveState(Bundle status) {
        if (status != null) {
            ListCardConfig listCardConfig =
                AudioCardUtils.fromJson(status.getString("cardData"), ListCardConfig.class);
            if (listCardConfig != null) {
                String title = ResourceUtils2.parseString(getResources(), listCardConfig.getTitleRes());
                // The title is set even when it resolves to empty, unlike the description below.
                primaryText.setText(title);
                String desc = ResourceUtils2.parseString(getResources(), listCardConfig.getDescRes());
                // The description view is only ever made visible here and never hidden, so an
                // empty description keeps whatever visibility the layout gives it.
                if (!TextUtils.isEmpty(desc)) {
                    secondaryText.setText(desc);
                    secondaryText.setVisibility(VISIBLE);
                }
                // Without a next page no click handler is bound and the row does not navigate.
                if (!TextUtils.isEmpty(listCardConfig.getNextPage())) {
                    setOnClick(listCardConfig.getNextPage());
                }
            }
        }
    }

    private void setOnClick(String nextPage) {
        ViewClickUtils.setOnClick(findViewById(R.id.layout_list), () -> navigateToPage(nextPage));
    }

    /**
     * Builds the extras that AudioPageActivity receives: the page name and the MAC returned by
     * getCurrentDeviceMac at click time, not at bind time.
     */
    private void navigateToPage(String nextPage) {
        Bundle bundle = new Bundle();
        bundle.putString("pageName", nextPage);
        bundle.putString("mac", getCurrentDeviceMac());
        ActivityUtils.startActivityByClass(getContext(), AudioPageActivity.class, bundle);
    }
}
