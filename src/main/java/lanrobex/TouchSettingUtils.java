/*
 * Static helpers for an audio device's touch-gesture settings screen. They convert int arrays to
 * and from bytes for device commands, map numeric function codes to string resource keys, load a
 * per-product gesture config from assets, pick an illustration fragment or animation by name,
 * route a gesture-guide intent, check platform eligibility and report analytics events. The class
 * has no fields; apart from its arguments it relies only on shared singletons such as the device
 * plugin, the preference store and the image loader. Most code-to-key mappers return an empty
 * string for unknown codes, and getOperKeyValue supplies the value sent by both dotting reporters.
 */
package lanrobex;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonSyntaxException;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.kitutils.utils.GsonUtils;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.evnedex.R;
import com.huawei.audiodevicekit.evnedex.bean.GesturesBean;
import com.huawei.audiodevicekit.evnedex.bean.ImageBean;
import com.huawei.audiodevicekit.evnedex.imagefragment.ApngImageFragment;
import com.huawei.audiodevicekit.evnedex.imagefragment.ImageAnimFragment;
import com.huawei.audiodevicekit.evnedex.imagefragment.NileDoubleClickFragment;
import com.huawei.audiodevicekit.evnedex.imagefragment.NileLongPressFragment;
import com.huawei.audiodevicekit.evnedex.imagefragment.RippleViewFragment;
import com.huawei.audiodevicekit.evnedex.imagefragment.TextureViewFragment;
import com.huawei.audiodevicekit.uikit.anim.AnimHelper;
import com.huawei.audiodevicekit.uikit.anim.widget.ImageAnim;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.RegionUtils;
import com.huawei.audiodevicekit.utils.ResourceUtils2;
import com.huawei.uikit.hwviewpager.widget.HwViewPager;

import app.deviceapi.DevicePlugin;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import storage.AssetsUtils;
import storage.PreferenceStore;

import app.activity.SystemUtils;

import app.resource4.ImageLoader;

import app.keymapping.TouchFunction;

import com.didi.drouter.api.DRouter;

import devicemanager.config.ProductHelper;

/**
 * 触控操作设置工具类
 */
public class TouchSettingUtils {
    /**
     * convertSendData
     *
     * @param value value
     * @return byte[]
     */
    public static byte[] convertSendData(int[] value) {
        // A null input gives an empty array, not null, so the result can be sent or iterated
        // directly.
        if (value == null) {
            return new byte[0];
        }
        byte[] bytes = new byte[value.length];
        for (int i = 0; i < value.length; i++) {
            // The narrowing cast keeps only the low 8 bits: 255 becomes (byte) -1 and 256 becomes
            // 0, so values outside 0..255 wrap without any error.
            bytes[i] = (byte) value[i];
        }

        return bytes;
    }

    /**
     * byteArrayToInteger
     *
     * @param array byte[]
     * @return List<Integer>
     */
    public static List<Integer> bytesToIntList(byte[] array) {
        if (array == null) {
            return new ArrayList<>();
        }
        List<Integer> arrays = new ArrayList<>();
        for (int i = 0; i < array.length; i++) {
            // Masking with 0xFF undoes sign extension so each byte reads as 0..255; (byte) -1
            // becomes 255, which makes this the inverse of convertSendData for values in that
            // range.
            arrays.add(array[i] & 0xFF);
        }

        return arrays;
    }

    /**
     * createRecyclerViewItem
     */
    public static View createItemView(String name, LinearLayout rootView, Context context) {
        // The inflated view gets rootView's layout params but is not attached (attachToRoot is
        // false), so the caller must add it. Names not listed fall back to the plain multi-usage
        // layout, and a null name throws NullPointerException because Java switches on String call
        // hashCode.
        switch (name) {
            case "MultiUsageTextView_imageView_12dp":
            case "MultiUsageTextView_imageView":
                return LayoutInflater.from(context).inflate(R.layout.adapter_item_multiusagetextview_cardbg, rootView, false);

            case "BaseTextView":
                return LayoutInflater.from(context).inflate(R.layout.adapter_item_basetextview, rootView, false);

            case "MultiUsageTextView_baseView":
            case "MultiUsageTextView":
                return LayoutInflater.from(context).inflate(R.layout.adapter_item_multiusagetextview, rootView, false);
            default:
                return LayoutInflater.from(context).inflate(R.layout.adapter_item_multiusagetextview, rootView, false);
        }
    }

    /**
     * 根据手势的功能Code获取对应的描述
     *
     * @param functionCode 功能Code值
     * @return key键
     */
    public static String getGestureTextKey(int functionCode) {
        // Codes index string resource keys; 255 means no function. Code 3 and any other unlisted
        // code return "", for example 4 gives "base_noise_control" but 3 gives "".
        switch (functionCode) {
            case 0:
                return "m1_touch_settings_pressed_voice_assistant";
            case 1:
                return "fiji_touch_settings_play_pause";
            case 2:
                return "otter_touch_settings_next";
            case 255:
                return "fiji_touch_settings_no_function";
            case 4:
                return "base_noise_control";
            case 5:
                return "short_audio";
            case 6:
                return "listening_to_music";
            case 7:
                return "otter_touch_settings_previous";
            default:
                return "";
        }
    }

    /**
     * loadGesturesConfig
     *
     * @param context context
     * @return GesturesBean
     */
    public static GesturesBean loadGesturesConfig(Context context) {
        // The product id selects the asset file: an id "AB1" reads touchsetting/config_ab1.json.
        // Locale.ROOT keeps lowercasing independent of the device language, such as Turkish
        // dotted-i rules.
        String productId = Plugin.get(DevicePlugin.class).getProductId();
        if (TextUtils.isEmpty(productId)) {
            LogUtils.e("TouchSettingUtils", "get ProductId is null:");
            // Without a product id no config is read, and null is returned rather than a default
            // bean, so callers must check for null.
            return null;
        }
        String configData = AssetsUtils
                .readAssetString(context, "touchsetting/config_" + productId.toLowerCase(Locale.ROOT) + ".json");

        GesturesBean configBean = null;
        try {
            // Only JsonSyntaxException is caught, and then the result stays null. The product id
            // is stored on the bean afterwards because it comes from the file name, not from the
            // JSON content.
            configBean = GsonUtils.jsonToType(configData, GesturesBean.class);
            if (configBean != null) {
                configBean.setProductId(productId);
            }
        } catch (JsonSyntaxException jsonSyntaxException) {
            LogUtils.e("TouchSettingUtils", "ConfigBean throw JsonSyntaxException:%s",
                    String.valueOf(jsonSyntaxException.getMessage()));
        }

        return configBean;
    }

    /**
     * createImageFragment
     *
     * @param imagePath  imagePath
     * @param subModelId subModelId
     * @return Fragment
     */
    public static Fragment createImageFragment(ImageBean imagePath, String subModelId) {
        if (imagePath == null) {
            // A bare Fragment serves as a blank placeholder page, both for a null bean and for
            // unknown fragment paths in the default branch.
            return new Fragment();
        }
        // A null fragment path would throw NullPointerException here, since the switch is on a
        // String.
        switch (imagePath.getFragmentPath()) {
            case "my_long_click_animator":
                return new NileLongPressFragment();
            case "double_click_animator":
                return new NileDoubleClickFragment();
            case "texture_view":
                return TextureViewFragment.newInstance(imagePath.getImageRes(), imagePath.getImageResDark());
            case "image_anim":
                // The layout is given by name in the config and resolved to a resource id through
                // ResourceUtils2 before the fragment is built.
                return ImageAnimFragment
                        .newInstance(ResourceUtils2.getLayoutId(imagePath.getCurrentLayout()), imagePath.getImageRes(), imagePath.getCurrentAnim());
            case "ripple_view":
                return RippleViewFragment
                        .newInstance(ResourceUtils2.getLayoutId(imagePath.getCurrentLayout()), imagePath.getCurrentAnim(), imagePath.getAnimationTime());
            case "apng_view":
                // Only the APNG branch uses subModelId; its values travel in a Bundle under fixed
                // keys that the fragment reads back.
                Bundle bundle = new Bundle();
                bundle.putString("image_res", imagePath.getImageRes());
                bundle.putString("image_productId", imagePath.getImageProductId());
                bundle.putString("image_res_dark", imagePath.getImageResDark());
                bundle.putString("textId", imagePath.getTextId());
                bundle.putString("subModelId", subModelId);

                return ApngImageFragment.newInstance(bundle);
            default:
                LogUtils.d("TouchSettingUtils", "getImageFragment:" + imagePath.getFragmentPath());
                return new Fragment();
        }
    }

    /**
     * getLeftStateKey
     *
     * @param functionCode functionCode
     * @return key
     */
    public static String getLeftStateKey(int functionCode) {
        // This table differs from getGestureTextKey: here 10 maps to "base_noise_control" and 14
        // to "listening_to_music", while there those keys use 4 and 6. So the same code means
        // different things per gesture type. Unknown codes are logged and return "".
        switch (functionCode) {
            case 0:
                return "m1_touch_settings_pressed_voice_assistant";
            case 20:
                return "sports_broadcast";
            case 19:
                return "ulc_touch_settings_press_decrease_volume";
            case 18:
                return "ulc_touch_settings_press_increase_volume";
            case 17:
                return "nemo_touch_settings_heart_temp";
            case 3:
                return "hero_noise_on_off";
            case 10:
                return "base_noise_control";
            case 15:
                return "short_audio";
            case 14:
                return "listening_to_music";
            case 255:
                return "fiji_touch_settings_no_function";
            default:
                LogUtils.d("TouchSettingUtils", "updateLeftState:" + functionCode);
                return "";
        }
    }

    /**
     * getPressStateKey
     *
     * @param functionCode functionCode
     * @return key
     */
    public static String getPressStateKey(int functionCode) {
        // Press codes use their own table: 0 gives the face-to-face key and 4 the pinch-chat key;
        // codes 1, 2 and any unlisted code give "".
        switch (functionCode) {
            case 0:
                return "fiji_touch_settings_face_to_face";
            case 3:
                return "short_audio";
            case 4:
                return "pinch_chat";
            case 5:
                return "listening_to_music";
            case 255:
                return "fiji_touch_settings_no_function";
            default:
                return "";
        }
    }

    /**
     * getSlideStateKey
     *
     * @param functionCode functionCode
     * @param noiseCode    noiseCode
     * @return key
     */
    public static String getSlideStateKey(int functionCode, int noiseCode) {
        // noiseCode matters only for function 0: noiseCode 0 returns the slide up/down description
        // key, and any other value returns the volume key. Functions 1 and 255 ignore it.
        switch (functionCode) {
            case 0:
                if (noiseCode == 0) {
                    return "base_touch_settings_slide_up_down_description";
                } else {
                    return "fiji_touch_settings_volume";
                }
            case 1:
                return "fiji_touch_settings_previous_next";
            case 255:
                return "fiji_touch_settings_no_function";
            default:
                return "";
        }
    }

    /**
     * getOperKeyValue
     *
     * @param gestureInfos gestureInfos
     * @param function     function
     * @param isLeftEar    isLeftEar
     * @param isShort      isShort
     * @return k_v
     */
    public static String getOperKeyValue(TouchFunction[] gestureInfos, int function, boolean isLeftEar, boolean isShort) {
        // A null array or a code not found yields "", and the dotting reporters then send that
        // empty value.
        if (gestureInfos == null) {
            return "";
        }
        // The first gesture whose code matches decides the result; later entries with the same
        // code are never read.
        for (TouchFunction gesture : gestureInfos) {
            if (function == gesture.getCode()) {
                String[] values = gesture.getCommands();
                // The commands array is read as [left short, right short, left long, right long].
                // Fewer than four entries returns "", which avoids an out-of-bounds read.
                if (values == null || values.length < 4) {
                    return "";
                }
                if (isShort) {
                    return isLeftEar ? values[0] : values[1];
                }
                return isLeftEar ? values[2] : values[3];
            }
        }
        return "";
    }

    /**
     * 获取下一首和上一首的功能提示
     *
     * @param functionCode functionCode
     * @return key_value
     */
    public static String getNextPreviousKey(int functionCode) {
        switch (functionCode) {
            case 2:
                return "otter_touch_settings_next";
            case 5:
                return "short_audio";
            case 7:
                return "otter_touch_settings_previous";
            case 255:
                return "fiji_touch_settings_no_function";
            default:
                return "";
        }
    }

    /**
     * hasDisabledItem
     *
     * @param state state
     * @return boolean
     */
    public static boolean hasDisabledItem(boolean[] state) {
        // Returns true at the first false element; null or empty arrays give false. For example
        // {true, false, true} returns true at index 1.
        if (state == null) {
            return false;
        }

        for (int i = 0; i < state.length; i++) {
            if (state[i] != true) {
                return true;
            }
        }

        return false;
    }

    /**
     * isSupportedVersion
     */
    public static boolean isSupportedVersion(Context context) {
        // Checks run in a fixed order: overseas region and non-Huawei devices are rejected first,
        // and HarmonyOS is accepted without a version check.
        if (RegionUtils.isOverseas(context)) {
            return false;
        }

        if (!SystemUtils.isHuaweiDevice()) {
            return false;
        }

        if (SystemUtils.isHarmonyOs()) {
            return true;
        }
        // 11.0以上版本支持，大于10的情况
        LogUtils.i("TouchSettingUtils", "版本号：---%s", SystemUtils.getEmuiVersionNumber());
        // Strings shorter than two characters are rejected here because substring(0, 2) would
        // otherwise throw StringIndexOutOfBoundsException.
        if (SystemUtils.getEmuiVersionNumber().length() < 2) {
            return false;
        }
        try {
            // Only the first two characters are compared: "11.0.1" gives 11, which passes, and
            // "10.1" gives 10, which fails. If StringUtils.toInt throws NumberFormatException, the
            // method logs it and falls through to false.
            return StringUtils.toInt(SystemUtils.getEmuiVersionNumber().substring(0, 2)) >= 11;
        } catch (NumberFormatException e) {
            LogUtils.d("TouchSettingUtils", "NumberFormatException error");
        }
        return false;

    }

    /**
     * handleGestureIntent
     *
     * @param intent intent
     */
    public static void handleGestureIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String productId = intent.getStringExtra("productId");
        String gestureGuideUrl = intent.getStringExtra("gestureGuideUrl");
        // Without a guide URL nothing happens, including the preference update below.
        if (TextUtils.isEmpty(gestureGuideUrl)) {
            return;
        }
        String mac = intent.getStringExtra("mac");
        String subModelId = intent.getStringExtra("subModelId");
        // The route receives modelId, which ProductHelper derives from productId, along with the
        // raw intent extras.
        DRouter.build(gestureGuideUrl)
                .putExtra("mac", mac)
                .putExtra("productId", productId)
                .putExtra("modelId", ProductHelper.getModelId(productId))
                .putExtra("subModelId", subModelId).start();
        String deviceId = intent.getStringExtra("deviceId");
        // Navigation has already started at this point, whatever this check returns. The clicked
        // flag below is written only when checkMac(deviceId) returns false.
        if (BluetoothUtils.checkMac(deviceId)) {
            return;
        }

        // The key is the device id plus a fixed suffix, so the flag is stored per device; a null
        // deviceId concatenates to "nullALREADY_CLICKED_GESTURE". Reading first means the flag is
        // only ever set from false to true.
        if (!PreferenceStore.getInstance().getBoolean(deviceId + "ALREADY_CLICKED_GESTURE", false)) {
            PreferenceStore.getInstance().putBoolean(deviceId + "ALREADY_CLICKED_GESTURE", true);
        }
    }

    /**
     * loadAnimation
     *
     * @param currentAnim currentAnim
     * @param imageAnim   imageAnim
     */
    public static void startAnimation(String currentAnim, ImageAnim imageAnim) {
        // An empty name or a null view skips all animation, so callers need no checks of their
        // own.
        if (TextUtils.isEmpty(currentAnim) || imageAnim == null) {
            LogUtils.d("TouchSettingUtils", "loadAnimation currentAnim is null or imageAnim is null");
            return;
        }
        // Unknown names fall to the empty default and do nothing. The Mermaid cases also animate
        // the back anchor views, and the long hold animates the bottom and top views on both
        // sides.
        switch (currentAnim) {
            case "roc_double_click": //Roc双击动画
                AnimHelper.startRocDoubleClickAnim(imageAnim.getAnchorViewBottom());
                break;
            case "mermaid_light_hold": //Mermaid轻压动画
                AnimHelper.startMermaidLightHoldAnim(imageAnim.getAnchorViewBottom());
                AnimHelper.startMermaidLightHoldAnim(imageAnim.getAnchorViewBottomBack());
                break;
            case "mermaid_long_hold": //Mermaid长压动画
                AnimHelper.startMermaidLongHoldAnimOnBottomView(imageAnim.getAnchorViewBottom());
                AnimHelper.startMermaidLongHoldAnimOnTopView(imageAnim.getAnchorViewTop());
                AnimHelper.startMermaidLongHoldAnimOnBottomView(imageAnim.getAnchorViewBottomBack());
                AnimHelper.startMermaidLongHoldAnimOnTopView(imageAnim.getAnchorViewTopBack());
                break;
            case "roc_long_press": //Roc长按动画
                AnimHelper.startRocLongPressAnimOnBottomView(imageAnim.getAnchorViewBottom());
                AnimHelper.startRocLongPressAnimOnTopView(imageAnim.getAnchorViewTop());
                break;
            case "roc_anc": //Roc降噪
                AnimHelper.startRocANCAnim(imageAnim.getAnchorViewBottom());
                break;
            default:
        }
    }

    /**
     * loadHeadsetImage
     *
     * @param imgUrl    imgUrl
     * @param colorCode colorCode
     * @param anim      anim
     * @param isShow    isShow
     */
    public static void loadHeadsetImage(String imgUrl, String colorCode, ImageAnim anim, boolean isShow) {
        // An empty URL falls back to the color code as the image name: imgUrl "" with colorCode
        // "c1" loads "c1.png".
        if (StringUtils.isEmpty(imgUrl)) {
            imgUrl = colorCode;
        }
        if (anim != null) {
            Drawable drawable = anim.getHeadsetPic().getDrawable();
            // The image loads only when it should be shown and the view has no drawable yet, so an
            // image already displayed is not reloaded.
            if (isShow && drawable == null) {
                LogUtils.d("TouchSettingUtils", " --- loadImg() --- ");
                ImageLoader.getInstance()
                        .loadImage(anim.getHeadsetPic(), Plugin.get(DevicePlugin.class).getProductId(), imgUrl.concat(".png"));
            }
        }
    }

    /**
     * setDefaultFragment
     *
     * @param viewPager       viewPager
     * @param defaultFragment defaultFragment
     */
    public static void setDefaultFragment(HwViewPager viewPager, String defaultFragment) {
        if (TextUtils.isEmpty(defaultFragment) || viewPager == null) {
            return;
        }
        try {
            int position = StringUtils.toInt(defaultFragment);
            // The parsed value selects the page index: "1" shows the second page, and values of 3
            // or more are ignored.
            if (position < 3) {
                viewPager.setCurrentItem(position);
            }
        } catch (NumberFormatException e) {
            LogUtils.e("TouchSettingUtils", "defaultFragment is no number");
        }
    }

    /**
     * reportPressDotting
     *
     * @param gestureInfos gestureInfos
     * @param function     function
     * @param isLeftEar    isLeftEar
     */
    public static void reportPressDotting(TouchFunction[] gestureInfos, int function, boolean isLeftEar) {
        // A press reports the short-gesture commands, index 0 for the left ear and 1 for the
        // right, under the "oper_key" event.
        BiReportUtils
                .dotting("oper_key", getOperKeyValue(gestureInfos, function, isLeftEar, true));
    }

    /**
     * reportReleaseDotting
     *
     * @param gestureInfos gestureInfos
     * @param function     function
     * @param isLeftEar    isLeftEar
     */
    public static void reportReleaseDotting(TouchFunction[] gestureInfos, int function, boolean isLeftEar) {
        // A release reports the long-gesture commands, index 2 for the left ear and 3 for the
        // right, under the same "oper_key" event.
        BiReportUtils
                .dotting("oper_key", getOperKeyValue(gestureInfos, function, isLeftEar, false));
    }
}
