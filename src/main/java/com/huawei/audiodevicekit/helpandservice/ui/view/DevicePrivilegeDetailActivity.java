/*
 * Shows a device's warranty and service details. initData fills the name, model, serial number and
 * barcode from intent extras, and sends a rights request only when the network is up and a serial
 * number is present. onSuccess with request code 1 picks the "BS03" entry, keeps it in mRightData
 * and styles the warranty label from its status. The two cards read mRightData when clicked and
 * open the detail screens. A network error view replaces the content until a retry finds the
 * network available and sends the request again.
 */
package com.huawei.audiodevicekit.helpandservice.ui.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.huawei.audiodevicekit.helpandservice.R;
import com.huawei.audiodevicekit.helpandservice.bean.CallbackBean;
import com.huawei.audiodevicekit.helpandservice.bean.RightData;
import com.huawei.audiodevicekit.mvp.base.activity.MyBaseAppCompatActivity;
import com.huawei.audiodevicekit.presetkit.view.BaseTextView;
import com.huawei.audiodevicekit.presetkit.view.HmTitleBar;
import com.huawei.audiodevicekit.presetkit.view.NetworkErrorView;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.NetworkUtils;
import com.huawei.audiodevicekit.utils.ToastUtils;
import com.huawei.uikit.hwadvancedcardview.widget.HwAdvancedCardView;
import com.huawei.uikit.hwcolumnsystem.widget.HwColumnSystem;

import app.mvp.view.AboutView;
import app.mvp.view.HelpInfoView;

import app.helpservice.presenter.DeviceDetailPresenter;

import app.grs.GrsUrlManager;

import config.EndpointKey;
import config.PackageName;

import devicemanager.config.ProductHelper;

import helpservice.BarcodeUtils;
import helpservice.HelpAndServiceUtils;
import helpservice.ResponseCallback;

import app.resource4.ImageLoader;

import display.DisplayUtils2;

import com.huawei.audiodevicekit.utils.ThreadUtils;
import click.ViewClickUtils;

import java.util.List;

/**
 * 设备权益详情页面
 *
 */
public class DevicePrivilegeDetailActivity extends
        MyBaseAppCompatActivity<AboutView, HelpInfoView> implements HelpInfoView,
        ResponseCallback<CallbackBean> {
    private static final String TAG = "DevicePrivilegeDetailActivity";
    /**
     * This is the presenter that sends the rights request; createPresenter builds a separate
     * instance.
     */
    private DeviceDetailPresenter mPresenter;
    private HmTitleBar mTitleBar;
    private ImageView mIconImage;

    private BaseTextView mWarrantyPeriodText;

    private BaseTextView mDeviceNameText;

    private BaseTextView mDeviceModelText;

    private BaseTextView mDeviceSnText;

    private ImageView mBarcodeImage;

    private BaseTextView mBarcodeSnText;

    private HwAdvancedCardView mCertificateCard;

    private HwAdvancedCardView mRepairCard;

    /**
     * Null until a response holds a "BS03" entry. Each update resets it first, and both card
     * clicks check it before use.
     */
    private RightData mRightData;

    /**
     * Read from the intent in initData. If it is empty, no rights request is sent.
     */
    private String mDeviceSN;

    private NetworkErrorView mNetworkErrorView;

    private ImageView mThreeGuaranteesImage;

    private ImageView mRepairImage;

    private RelativeLayout mDeviceDetailLayout;

    private ConstraintLayout mContentLayout;

    /**
     * display screen function, used to be adaptive when the window changes
     */
    private HwColumnSystem mColumnSystem;

    @Override
    protected int getResId() {
        return R.layout.activity_device_privilege_detail;
    }

    /**
     * Only request code 1 is handled; results with other codes are ignored.
     */
    @Override
    public void onSuccess(CallbackBean result, int requestCode) {
        if (requestCode == 1) {
            // A missing result, response body or rights list each hide the warranty label and
            // leave mRightData unchanged.
            if (result == null || result.getResponseData() == null
                    || result.getResponseData().getRight() == null) {
                setWarrantyPeriodVisible(false);
                LogUtils.e(TAG, "get right data is null");
                return;
            }
            updateWarrantyStatus(result.getResponseData().getRight());
        }
    }

    @Override
    protected void initData() {
        LogUtils.d(TAG, "initData start");
        Intent intent = getIntent();
        if (intent == null) {
            LogUtils.d(TAG, "intent is null");
            return;
        }
        String productId = intent.getStringExtra("product_id");
        String fullProductId = intent.getStringExtra("model_id");
        String subProductId = intent.getStringExtra("sub_model_id");
        String deviceName = intent.getStringExtra("device_name");
        mDeviceSN = intent.getStringExtra("device_sn");
        // The logo is loaded only when both the product id and the sub-model id are present.
        if (!TextUtils.isEmpty(productId) && !TextUtils.isEmpty(subProductId)) {
            ImageLoader.getInstance()
                    .loadDeviceLogo(this, mIconImage, productId, subProductId,
                            "iv_device_logo.png");
        }
        if (!TextUtils.isEmpty(deviceName)) {
            mDeviceNameText.setText(deviceName);
        }
        if (!TextUtils.isEmpty(fullProductId)) {
            // The text is the model label, a space, then the display name that ProductHelper
            // derives from the full model id.
            mDeviceModelText.setText(
                    getResources().getString(R.string.my_device_model) + " " + ProductHelper
                            .getDeviceDisplayName(fullProductId));
        }
        if (!TextUtils.isEmpty(mDeviceSN)) {
            mDeviceSnText.setText(getResources().getString(R.string.base_sn_info) + " " + mDeviceSN);
            // The barcode is drawn from the same serial number that is shown as text beneath it.
            mBarcodeImage.setImageBitmap(BarcodeUtils.createBarcodeBitmap(mDeviceSN));
            mBarcodeSnText.setText(mDeviceSN);
        }

        Context context = getContext();
        // With no network the request is skipped and the error view is shown; the refresh listener
        // in setOnclick sends it later.
        if (NetworkUtils.isNetworkAvailable(context)) {
            requestDeviceRight();
            showNetworkTip(false);
        } else {
            showNetworkTip(true);
        }
        LogUtils.d(TAG, "initData end");
    }

    @Override
    protected void setOnclick() {
        mTitleBar.setOnIvAppBarNavigateClickListener(view -> finish());

        ViewClickUtils.setOnClickListener(mCertificateCard, () -> {
            // Before a response arrives, or when the response had no "BS03" entry, the click only
            // shows a toast and opens nothing.
            if (mRightData == null) {
                LogUtils.e(TAG, "mRightData is null");
                ToastUtils.showToast("\u6b64\u8bbe\u5907\u67e5\u8be2\u4e0d\u5230\u6743\u76ca\u4fe1\u606f\uff01");
                return;
            }
            Intent intent = new Intent(DevicePrivilegeDetailActivity.this,
                    ThreeGuaranteesActivity.class);
            // The status, end date, repair scope and range description are passed as extras to the
            // three-guarantees screen.
            intent.putExtra("warrantyPeriod", mRightData.getWarrStatus());
            intent.putExtra("warrantyExpirationDate", mRightData.getEndDate());
            intent.putExtra("threeGuaranteesScope", mRightData.getRepScope());
            intent.putExtra("threeGuaranteesDescriptionContent",
                    mRightData.getAppRangDesc());
            startActivity(intent);
        });

        ViewClickUtils.setOnClickListener(mRepairCard, () -> {
            if (mRightData == null) {
                LogUtils.e(TAG, "mRightData is null");
                ToastUtils.showToast("\u6b64\u8bbe\u5907\u67e5\u8be2\u4e0d\u5230\u6743\u76ca\u4fe1\u606f\uff01");
                return;
            }
            Intent intent = new Intent(DevicePrivilegeDetailActivity.this,
                    PrivilegeRepairActivity.class);
            // The repair screen receives only the repair scope.
            intent.putExtra("threeGuaranteesScope", mRightData.getRepScope());
            startActivity(intent);
        });

        // The error view is hidden and the request re-sent only if the network is now available;
        // otherwise the click just logs and the error view stays.
        mNetworkErrorView.setOnRefreshClickListener(view -> {
            Context context = DevicePrivilegeDetailActivity.this;
            if (NetworkUtils.isNetworkAvailable(context)) {
                showNetworkTip(false);
                requestDeviceRight();
            } else {
                LogUtils.i(TAG, "No Internet connection. Check your network settings");
            }
        });
    }

    @Override
    protected void initView() {
        LogUtils.d(TAG, "initView start");
        mNetworkErrorView = findViewById(R.id.view_network_error);
        mContentLayout = findViewById(R.id.cl_privilege_detail);
        mTitleBar = findViewById(R.id.title_bar);
        mTitleBar.setMenuIconVisibility(false);
        mIconImage = findViewById(R.id.imgView_icon);
        mWarrantyPeriodText = findViewById(R.id.warranty_period);
        mDeviceNameText = findViewById(R.id.device_name);
        mDeviceModelText = findViewById(R.id.device_model);
        mDeviceSnText = findViewById(R.id.device_sn);
        mBarcodeImage = findViewById(R.id.iv_barcode);
        mBarcodeSnText = findViewById(R.id.barcode_device_sn);
        mCertificateCard = findViewById(R.id.electronic_three_guarantees_certificate_card);
        mRepairCard = findViewById(R.id.privilege_repair_card);
        mThreeGuaranteesImage = findViewById(R.id.img_privilege_three_guarantees);
        mRepairImage = findViewById(R.id.img_privilege_repair);
        mDeviceDetailLayout = findViewById(R.id.device_detail_rl);

        // On a pad or tablet the detail block is set to the width of four columns from
        // mColumnSystem, and elsewhere to match the parent. If the parent does not use FrameLayout
        // params, the method returns before setting any width.
        ViewGroup.LayoutParams layoutParams = mDeviceDetailLayout.getLayoutParams();
        if (!(layoutParams instanceof FrameLayout.LayoutParams)) {
            return;
        }
        FrameLayout.LayoutParams myLayoutParams = (FrameLayout.LayoutParams) layoutParams;
        if (DisplayUtils2.isPadOrTablet(DevicePrivilegeDetailActivity.this)) {
            myLayoutParams.width = (int) mColumnSystem.getColumnWidth(4);
        } else {
            myLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        LogUtils.d(TAG, "initView end");
    }

    /**
     * Runs initView again so the views are looked up again and the column-based width is
     * recomputed for the new window size.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_device_privilege_detail);
        mPresenter = new DeviceDetailPresenter(this);
        // Created before super.onCreate because initView reads it to size the detail block.
        mColumnSystem = new HwColumnSystem(DevicePrivilegeDetailActivity.this, 3);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onReqFailed(String ret) {
        // A failed request is only logged, so the warranty label keeps its current state.
        LogUtils.i(TAG, "onReqFailed %s", ret);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The change is posted with runOnUiThread so it is applied on the UI thread whichever thread
     * calls it.
     */
    private void showNetworkTip(boolean isShow) {
        LogUtils.d(TAG, "showNetworkTip isShow = " + isShow);
        ThreadUtils.runOnUiThread(() -> setNetworkErrorVisible(isShow));
    }

    /**
     * The content is made INVISIBLE rather than GONE, so it keeps its place in the layout while
     * the error view shows.
     */
    private void setNetworkErrorVisible(boolean visible) {
        if (visible) {
            mNetworkErrorView.setVisibility(View.VISIBLE);
            mContentLayout.setVisibility(View.INVISIBLE);
        } else {
            mNetworkErrorView.setVisibility(View.GONE);
            mContentLayout.setVisibility(View.VISIBLE);
        }
    }

    private void requestDeviceRight() {
        LogUtils.d(TAG, "reqDeviceRight start");
        // The base URL comes from GrsUrlManager for the service endpoint key, and a fixed rights
        // path is appended to it.
        String rightUrl = GrsUrlManager.getInstance()
                .getGrsUrl(PackageName.AUDIO_DEVICE_KIT, EndpointKey.HWCCPC_SERVICE)
                + "/ccpcmd/services/dispatch/secured/CCPC/EN/ccps/getDeviceRight/1";

        HelpAndServiceUtils helpAndServiceUtils = new HelpAndServiceUtils();
        // The post body is built from the serial number. Without one, no request goes out and the
        // warranty label is hidden.
        if (!TextUtils.isEmpty(mDeviceSN)) {
            mPresenter.sendPost(rightUrl, helpAndServiceUtils.createPublicParam(mDeviceSN));
        } else {
            LogUtils.i(TAG, "device sn is null");
            setWarrantyPeriodVisible(false);
        }

        LogUtils.d(TAG, "reqDeviceRight end");
    }

    private void updateWarrantyStatus(List<RightData> rightDataList) {
        // The reset keeps an entry from an earlier response from being reused. The loop stops at
        // the first match, so for codes [BS01, BS03, BS03] the second element is kept.
        mRightData = null;
        for (RightData rightData : rightDataList) {
            String serviceCatCode = rightData.getServiceCatCode();
            if ("BS03".equals(serviceCatCode)) {
                mRightData = rightData;
                break;
            }
        }

        if (mRightData == null) {
            setWarrantyPeriodVisible(false);
            LogUtils.e(TAG, "right data is null");
            return;
        }

        String warrantyStatus = mRightData.getWarrStatus();
        // "W" sets the under-warranty text, colour, background and icon, and "OOW" sets the
        // out-of-warranty set with the expired icon. Any other status, null included, hides the
        // label, but mRightData stays set, so both cards still open.
        if ("W".equals(warrantyStatus)) {
            mWarrantyPeriodText.setText(R.string.help_under_warranty);
            mWarrantyPeriodText.setTextColor(
                    getResources().getColor(R.color.txt_color_under_warranty));
            mWarrantyPeriodText
                    .setBackground(
                            getResources().getDrawable(R.drawable.txt_rounded_corners_under_warranty));
            mThreeGuaranteesImage
                    .setImageDrawable(getResources().getDrawable(R.drawable.ic_three_guarantees));
        } else if ("OOW".equals(mRightData.getWarrStatus())) {
            mWarrantyPeriodText.setText(R.string.help_out_warranty);
            mWarrantyPeriodText.setTextColor(
                    getResources().getColor(R.color.txt_color_out_of_warranty));
            mWarrantyPeriodText
                    .setBackground(
                            getResources().getDrawable(R.drawable.txt_rounded_corners_out_of_warranty));
            mThreeGuaranteesImage
                    .setImageDrawable(
                            getResources().getDrawable(R.drawable.ic_three_guarantees_expired));
        } else {
            setWarrantyPeriodVisible(false);
        }
        LogUtils.d(TAG, "warranty status is: " + mRightData.getWarrStatus());
    }

    /**
     * The visibility change is posted with runOnUiThread so it lands on the UI thread whichever
     * thread calls it.
     */
    private void setWarrantyPeriodVisible(boolean isVisible) {
        DevicePrivilegeDetailActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mWarrantyPeriodText.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public AboutView createPresenter() {
        return new DeviceDetailPresenter(this);
    }

    @Override
    public HelpInfoView getUiImplement() {
        return this;
    }

    /**
     * Returns the activity itself; initData uses it for the network check.
     */
    @Override
    public android.content.Context getContext() {
        return this;
    }
}
