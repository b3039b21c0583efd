/*
 * Base for the touch-setting pages of this model. createFragment maps a type number to a concrete
 * page: 0 double click, 1 slide, 2 long hold, 3 light hold. It stores the title string and type in
 * the page's arguments under "ARGUMENT_TITLE" and "ARGUMENT_TYPE". Any other type returns null
 * with no arguments. showApngAnimation picks the light or dark image name by display mode,
 * resolves it through the cloud resource loader under "ZCA0", and shows the container only when
 * that local file exists.
 */
package com.huawei.audiodevicekit.evnedex.fijilitetouchsettings;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.huawei.audiodevicekit.apng.ApngImageView;
import com.huawei.audiodevicekit.evnedex.R;
import com.huawei.audiodevicekit.evnedex.base.activity.TouchSettingBaseFragment;
import com.huawei.audiodevicekit.utils.deprecated.FileUtils;

import display.DisplayUtils2;

import app.resource4.CloudResourceLoader;

public abstract class FijLiteEvneDexBaseFragment extends TouchSettingBaseFragment {
	/**
	 * Subclasses may overwrite these names before showApngAnimation runs; these defaults are used
	 * otherwise.
	 */
	protected String lightImageFile = "evain_touch_hold.png";
	protected String darkImageFile = "evain_touch_hold_dark.png";

	static FijLiteEvneDexBaseFragment createFragment(Context context, int type) {
		FijLiteEvneDexBaseFragment fragment;
		String title;
		switch (type) {
			case 0:
				fragment = new FijLiteEvneDexDoubleClickFragment();
				title = context.getString(R.string.fiji_touch_settings_title_double_click);
				break;
			case 1:
				fragment = new FijLiteEvneDexSlideFragment();
				title = context.getString(R.string.fiji_touch_settings_title_slide);
				break;
			case 2:
				fragment = new FijLiteEvneDexLongHoldFragment();
				title = context.getString(R.string.nile_setting_long_click);
				break;
            case 3:
                fragment = new FijLiteEvneDexPinchFragment();
                title = context.getString(R.string.fiji_touch_settings_title_light_hold);
                break;
			default:
				title = "";
				fragment = null;
				break;
		}
		if (fragment != null) {
			Bundle bundle = new Bundle();
			bundle.putString("ARGUMENT_TITLE", title);
			bundle.putInt("ARGUMENT_TYPE", type);
			fragment.setArguments(bundle);
		}
		return fragment;
	}

	protected void showApngAnimation(ApngImageView apngImage, View animContainer) {
		String localFilePath;
		if (DisplayUtils2.isDarkMode(getContext())) {
			localFilePath = CloudResourceLoader.getInstance().getLocalFilePath("ZCA0", darkImageFile);
		} else {
			localFilePath = CloudResourceLoader.getInstance().getLocalFilePath("ZCA0", lightImageFile);
		}
		// An empty path or a missing file leaves both the image view and the container untouched.
		if (!TextUtils.isEmpty(localFilePath) && FileUtils.isFileExists(localFilePath)) {
			apngImage.setApngFile(localFilePath);
			animContainer.setVisibility(View.VISIBLE);
		}
	}
}
