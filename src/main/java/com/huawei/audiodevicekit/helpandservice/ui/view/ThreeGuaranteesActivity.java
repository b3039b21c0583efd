/*
 * Shows three-guarantees warranty details from intent extras. The screen has a warranty state with
 * a matching icon and label opacity, an expiration date, a localized scope region and an optional
 * description. onCreate runs initView to find the views before initData fills them, and the title
 * bar's navigate icon closes the activity. Each line is a resource label plus two spaces and the
 * value, or the label alone when the extra is missing or empty.
 */
package com.huawei.audiodevicekit.helpandservice.ui.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.huawei.audiodevicekit.helpandservice.R;
import com.huawei.audiodevicekit.mvp.base.activity.BaseActivity;
import com.huawei.audiodevicekit.presetkit.view.BaseTextView;
import com.huawei.audiodevicekit.presetkit.view.HmTitleBar;
import com.huawei.audiodevicekit.utils.LogUtils;

import helpservice.HelpAndServiceUtils;

public class ThreeGuaranteesActivity extends BaseActivity {
    private static final String TAG = "ThreeGuaranteesActivity";

    private HmTitleBar titleBar;

    private BaseTextView guaranteeText;

    private BaseTextView warrantyStatusText;

    private BaseTextView expirationDateText;

    private BaseTextView scopeText;

    private BaseTextView descriptionText;

    private ImageView guaranteeImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_three_guarantees);
        initView();
        initData();
    }

    private void initData() {
        LogUtils.d(TAG, "initData start");
        Intent intent = getIntent();
        // With no intent, every view keeps its layout default, including the icon and the label
        // opacity.
        if (intent == null) {
            LogUtils.w(TAG, "intent is null");
            return;
        }
        String warrantyPeriod = intent.getStringExtra("warrantyPeriod");
        // The out-of-warranty branch runs only when warrantyPeriod is null or empty. Any non-empty
        // value, "W" or otherwise, takes the under-warranty branch.
        if (TextUtils.isEmpty(warrantyPeriod) && !"W".equals(warrantyPeriod)) {
            warrantyStatusText.setText(getResources().getString(R.string.privilege_warranty_status)
                + "  " + getResources().getString(R.string.privilege_out_warranty));
            // The expired state uses the expired icon and dims the guarantee label to 60% opacity.
            // The other branch sets full opacity and the normal icon, so each state sets both
            // properties.
            guaranteeImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_three_guarantees_expired));
            guaranteeText.setAlpha(0.6f);
        } else {
            warrantyStatusText.setText(getResources().getString(R.string.privilege_warranty_status)
                + "  " + getResources().getString(R.string.privilege_under_warranty));
            guaranteeImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_three_guarantees));
            guaranteeText.setAlpha(1.0f);
        }
        String warrantyExpirationDate = intent.getStringExtra("warrantyExpirationDate");
        // Without a date only the label is shown; the date string is appended exactly as received.
        if (TextUtils.isEmpty(warrantyExpirationDate)) {
            expirationDateText.setText(getResources().getString(R.string.privilege_warranty_expiration_date));
        } else {
            expirationDateText.setText(getResources().getString(R.string.privilege_warranty_expiration_date)
                + "  " + warrantyExpirationDate);
        }
        String threeGuaranteesScope = intent.getStringExtra("threeGuaranteesScope");
        // Scope values are shown through HelpAndServiceUtils.getLocalizedCountry rather than as
        // raw codes.
        if (TextUtils.isEmpty(threeGuaranteesScope)) {
            scopeText.setText(getResources().getString(R.string.privilege_three_guarantees_scope));
        } else {
            scopeText.setText(getResources().getString(R.string.privilege_three_guarantees_scope)
                + "  " + HelpAndServiceUtils.getLocalizedCountry(threeGuaranteesScope));
        }
        String threeGuaranteesDescriptionContent = intent.getStringExtra("threeGuaranteesDescriptionContent");
        // An empty or missing description leaves the layout's own text in place.
        if (!TextUtils.isEmpty(threeGuaranteesDescriptionContent)) {
            descriptionText.setText(threeGuaranteesDescriptionContent);
        }
        LogUtils.d(TAG, "initData end");
    }

    private void initView() {
        LogUtils.d(TAG, "initView start");
        titleBar = findViewById(R.id.title_bar);
        // The navigate icon closes the activity, and the menu icon is hidden since this screen has
        // no menu actions.
        titleBar.setOnIvAppBarNavigateClickListener(view -> onBackClicked(view));
        titleBar.setMenuIconVisibility(false);
        guaranteeText = findViewById(R.id.privilege_three_guarantees_str);
        warrantyStatusText = findViewById(R.id.warranty_status);
        expirationDateText = findViewById(R.id.warranty_expiration_date);
        scopeText = findViewById(R.id.three_guarantees_scope);
        descriptionText = findViewById(R.id.three_guarantees_description_content);
        guaranteeImage = findViewById(R.id.img_three_guarantees);
        LogUtils.d(TAG, "initView end");
    }

    private void onBackClicked(View view) {
        finish();
    }
}
