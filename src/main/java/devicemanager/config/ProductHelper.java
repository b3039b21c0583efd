package devicemanager.config;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.grs.GrsUrlManager;
import app.whitelist.HeadsetWhitelist;
import com.google.gson.JsonSyntaxException;
import com.huawei.audiodevicekit.devicemanager.bean.ConfigBean;
import com.huawei.audiodevicekit.devicemanager.bean.HeadsetModel;
import com.huawei.audiodevicekit.kitutils.utils.GsonUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.deprecated.FileUtils;
import com.huawei.audiodevicekit.utils.AppUtils;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.FileIOUtils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import config.EndpointKey;
import config.PackageName;
import display.DisplayUtils2;
import storage.AssetsUtils;
import storage.PreferenceStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Locale;

/**
 * product helper class
 */
public class ProductHelper {
    private static final String TAG = "ProductHelper";

    /**
     * Product IDs that isNotExcludedProduct reports as excluded. The match is exact and
     * case-sensitive, so "zaaf" is not excluded.
     */
    private static final String[] EXCLUDED_PRODUCT_IDS = new String[] {"ZAAF", "ZAAO"};

    /**
     * Whether the device supports the new detail page
     *
     * @param context context
     */
    public static boolean hasAudioDetailPage(Context context) {
        String metaDataKey = "support_audiodetailpage";
        // Only checks that the accessory manager publishes a non-empty value, whatever products it
        // lists.
        String metaDataValue = AppUtils.getMetaDataValue(context, "com.huawei.audioaccessorymanager", metaDataKey);

        boolean isValid = !TextUtils.isEmpty(metaDataValue);
        if (!isValid) {
            LogUtils.e(TAG, "AAM Audio Detail Page is null");
        }
        return isValid;
    }

    /**
     * Whether the device supports the new detail page
     *
     * @param context context
     * @param productId product id
     */
    public static boolean supportsAudioDetailPage(Context context, String productId) {
        String metaDataKey = "support_audiodetailpage";
        // Support is decided by substring containment in the metadata value. An empty productId
        // returns false with the same log as missing metadata.
        String metaDataValue = AppUtils.getMetaDataValue(context, "com.huawei.audioaccessorymanager", metaDataKey);

        boolean isValid = !TextUtils.isEmpty(metaDataValue) && !TextUtils.isEmpty(productId);
        if (isValid) {
            return metaDataValue.contains(productId);
        }

        LogUtils.e(TAG, "AAM Audio Detail Page is null");
        return false;
    }

    /**
     * check if the product is allowed to connect
     *
     * @param productId product id
     * @return true is allowed to connect
     */
    public static boolean isKnownProduct(String productId) {
        // A product counts as known only when the whitelist returns a model for it.
        HeadsetModel model = HeadsetWhitelist.getInstance().getHeadsetModel(productId);
        return model != null;
    }

    /**
     * check is device name matches the target device
     *
     * @param productId  product id
     * @param deviceName device name
     * @return true is device name matches the target device
     */
    public static boolean isDeviceNameMatch(String productId, String deviceName) {
        if (TextUtils.isEmpty(productId) || TextUtils.isEmpty(deviceName)) {
            return false;
        }
        // Unknown products give a null name, which never equals the non-empty deviceName.
        String deviceName1 = getDeviceName(productId);
        return TextUtils.equals(deviceName, deviceName1);
    }

    /**
     * Determine whether the product does not belong to the list to be filtered
     *
     * @param productId product id
     * @return true the device does not belong to the list to be filtered
     */
    public static boolean isNotExcludedProduct(String productId) {
        // A null productId is not in the list, so it counts as not excluded.
        return !Arrays.asList(EXCLUDED_PRODUCT_IDS).contains(productId);
    }

    /**
     * check is ZA02 or ZA0*undefine*
     */
    public static boolean isLegacyProductId(String productBack) {
        if (TextUtils.isEmpty(productBack)) {
            return false;
        }
        // Exact, case-sensitive match against the two IDs.
        return ("ZA02".equals(productBack) || "ZA0*undefine*".equals(productBack));
    }

    /**
     * load device image
     *
     * @param context current context
     */
    public static void loadProductImage(Context context, final String productId, final String subModel, String imageUrl,
        final ImageView imageView) {
        LogUtils.d(TAG, "loadImage===>" + imageUrl + ", subModel ===>" + subModel);
        // check path
        if (!TextUtils.isEmpty(imageUrl) && FileUtils.isFileExists(imageUrl)) {
            Bitmap bitmap = loadBitmapFromPath(imageUrl);
            imageView.setImageBitmap(bitmap);
        } else {
            if (imageUrl == null) {
                return;
            }
            // Any value that does not contain "http" is treated as an asset name.
            if (!imageUrl.contains("http")) {
                loadAssetImage(context, imageView, imageUrl);
            } else {
                // The same 252 dp value is used for both sides, so the request is square. At
                // density 3.0 that is 756 px. RGB_565 stores 2 bytes per pixel with no alpha, so a
                // 756x756 bitmap takes 1,143,072 bytes, half of what ARGB_8888 needs.
                Picasso picasso = Picasso.get();
                picasso.load(imageUrl)
                    .resize(DisplayUtils2.dpToPx(context, 252.0F), DisplayUtils2.dpToPx(context, 252.0F))
                    .config(Bitmap.Config.RGB_565)
                    .centerInside()
                    .into(imageView, new Callback() {
                        @Override
                        public void onSuccess() {
                            LogUtils.d(TAG, "loadImage-->onSuccess");
                            picasso.cancelRequest(imageView);
                        }

                        @Override
                        public void onError(Exception e) {
                            LogUtils.d(TAG, "loadImage-->onError");
                            picasso.cancelRequest(imageView);
                            // On a network failure, fall back to the asset logo named in the
                            // product's config. If that gives no bitmap, the view keeps what it
                            // already showed.
                            String logo = getDeviceLogoUrl(productId, subModel);
                            loadAssetImage(context, imageView, logo);
                        }
                    });
            }
        }
    }

    /**
     * The view is left untouched when the asset cannot be decoded.
     */
    private static void loadAssetImage(Context context, ImageView imageView, String logo) {
        Bitmap logoBitmap = AssetsUtils.loadAssetBitmap(context, logo);
        if (logoBitmap != null) {
            imageView.setImageBitmap(logoBitmap);
        }
    }

    /**
     * check is the sn valid
     *
     * @param serialNumber serial number
     * @return true is sn valid
     */
    public static boolean isSerialNumberValid(String serialNumber) {
        if (TextUtils.isEmpty(serialNumber)) {
            return false;
        }
        // Only the length is checked: exactly 16 characters, with any content.
        return serialNumber.length() == 16;
    }

    /**
     * Returns the battery type of the specified item
     */
    public static int getBatteryType(String productId) {
        LogUtils.i(TAG, "getBatteryTypeByProductId productId = %s", productId);
        HeadsetModel product = HeadsetWhitelist.getInstance().getHeadsetModel(productId);
        LogUtils.i(TAG, "getBatteryTypeByProductId product = %s", GsonUtils.objToJson(product));
        // Products missing from the whitelist get battery type 1.
        int defaultBatteryType = 1;
        return product == null ? defaultBatteryType : product.getBatteryType();
    }

    /**
     * get device model by product id
     *
     * @param productId product id
     * @return device model
     */
    public static String getDeviceModel(String productId) {
        HeadsetModel model = HeadsetWhitelist.getInstance().getHeadsetModel(productId);
        if (model != null) {
            return model.getDeviceModel();
        }
        return null;
    }

    /**
     * get device name by product id
     *
     * @param productId product id
     * @return device name
     */
    public static String getDeviceDisplayName(String productId) {
        HeadsetModel model = HeadsetWhitelist.getInstance().getHeadsetModel(productId);
        if (model != null) {
            return model.getDeviceName();
        }
        return null;
    }

    /**
     * get device name by product id
     *
     * @param productId product id
     * @return device name
     */
    public static String getDeviceName(String productId) {
        HeadsetModel model = HeadsetWhitelist.getInstance().getHeadsetModel(productId);
        if (model != null) {
            return model.getDeviceName();
        }
        return null;
    }

    /**
     * get device name en by product id
     *
     * @param productId product id
     * @return device name en
     */
    public static String getDeviceNameEn(String productId) {
        LogUtils.i(TAG, "getDeviceNameEnByProductId");
        HeadsetModel model = HeadsetWhitelist.getInstance().getHeadsetModel(productId);
        if (model != null) {
            return model.getDeviceNameEn();
        }
        return null;
    }

    /**
     * get device type by product id
     *
     * @param productId product id
     * @return device type
     */
    public static String getDeviceType(String productId) {
        HeadsetModel model = HeadsetWhitelist.getInstance().getHeadsetModel(productId);
        if (model != null) {
            return model.getDeviceType();
        }
        return null;
    }

    /**
     * get device code by device type
     */
    public static String getDeviceCodeByType(String productId) {
        String type = getDeviceType(productId);
        // Any other type, including the null type of an unknown product, gets "082".
        if (TextUtils.equals(type, "EyeGlasses")) {
            return "084";
        } else if (TextUtils.equals(type, "Speaker")) {
            return "0AE";
        } else {
            return "082";
        }
    }

    /**
     * get internal name upper
     */
    public static String getInternalNameUpper(String productId) {
        HeadsetModel model = HeadsetWhitelist.getInstance().getHeadsetModel(productId);
        if (model == null || TextUtils.isEmpty(model.getInternalName())) {
            return null;
        }
        // Locale.ROOT keeps the upper-casing independent of the device locale. Under a Turkish
        // locale, "i" would otherwise become a dotted capital I.
        return model.getInternalName().toUpperCase(Locale.ROOT);
    }

    /**
     * Decode the bitmap object from file
     *
     * @param file bitmap file
     * @return bitmap object
     */
    public static Bitmap decodeBitmapFile(File file) {
        // Returns null when the file cannot be opened or the stream does not decode. The stream is
        // closed in every case.
        Bitmap bitmap = null;
        FileInputStream inputStream = null;
        try {
            inputStream = FileIOUtils.openInputStream(file);
            bitmap = BitmapFactory.decodeStream(inputStream);
        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            if (null != inputStream) {
                try {
                    inputStream.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
        return bitmap;
    }

    /**
     * Obtain the bitmap object from SD card path
     *
     * @param saveFilePath String
     * @return bitmap
     */
    public static Bitmap loadBitmapFromPath(String saveFilePath) {
        File menuDirFile = new File(saveFilePath);
        try {
            String canonicalPath = menuDirFile.getCanonicalPath();
            // A path rejected by validatePath throws IllegalArgumentException to the caller.
            if (!FileUtils.validatePath(saveFilePath, canonicalPath)) {
                throw new IllegalArgumentException("getMenuSaveMenuFilePath illegal");
            }
        } catch (IOException e) {
            LogUtils.w(TAG, "getMenuSaveMenuFilePath IOException");
        }
        if (menuDirFile.exists()) {
            return decodeBitmapFile(menuDirFile);
        }
        return null;
    }

    /**
     * find ha device image
     *
     * @return image path
     */
    public static String getFindDeviceIcon(String productId, String subModel, boolean isLeft) {
        try {
            // The asset name uses the upper-cased ID, so "za09" reads "config/config_ZA09.json".
            String fileName = "config/config_" + productId.toUpperCase(Locale.ROOT) + ".json";
            LogUtils.d(TAG, "loadLocalImage:fileName = " + fileName);
            ConfigBean logConfig = GsonUtils
                .jsonToType(AssetsUtils.readAssetString(ContextUtils.getContext(), fileName), ConfigBean.class);
            if (logConfig == null || logConfig.getFindDevice() == null) {
                LogUtils.w(TAG, "device log config is error");
                return "";
            }
            // No subModel returns no icon
            if (TextUtils.isEmpty(subModel) || logConfig.getFindDevice() == null) {
                return "";
            }
            return isLeft ? logConfig.getFindDevice().getFindLeftIcon() : logConfig.getFindDevice().getFindRightIcon();
        } catch (JsonSyntaxException e) {
            LogUtils.e(TAG, "get config error!");
            return "";
        }
    }

    /**
     * Obtain Logo
     *
     * @param productId produceId
     * @param subModel subModel
     * @return Logo
     */
    public static String getDeviceLogoUrl(String productId, String subModel) {
        try {
            String fileName = "config/config_" + productId.toUpperCase(Locale.ROOT) + ".json";
            LogUtils.d(TAG, "loadLocalImage:fileName = " + fileName);
            ConfigBean logConfig = GsonUtils
                .jsonToType(AssetsUtils.readAssetString(ContextUtils.getContext(), fileName), ConfigBean.class);
            // Returns "" when the config or its logo section is missing. This is distinct from the
            // default logo returned below.
            if (logConfig == null || logConfig.getDeviceLogo() == null) {
                LogUtils.w(TAG, "device log config is error");
                return "";
            }
            // No subModel uses default image
            if (TextUtils.isEmpty(subModel) || logConfig.getDeviceLogo() == null
                || logConfig.getDeviceLogo().getMap() == null) {
                return logConfig.getDeviceLogo().getDefaultLog();
            }
            // An absent or empty map entry also falls back to the default logo.
            if (TextUtils.isEmpty(logConfig.getDeviceLogo().getMap().get(subModel))) {
                return logConfig.getDeviceLogo().getDefaultLog();
            }
            return logConfig.getDeviceLogo().getMap().get(subModel);
        } catch (JsonSyntaxException e) {
            LogUtils.e(TAG, "get config error!");
            return "";
        }
    }

    /**
     * get manufacturer name by product id
     *
     * @param productId product id
     * @return manufacturer name
     */
    public static String getManufacturerName(String productId) {
        HeadsetModel model = HeadsetWhitelist.getInstance().getHeadsetModel(productId);
        if (model != null) {
            return model.getManufacturerName();
        }
        return null;
    }

    /**
     * get last six chars from sn
     *
     * @param serialNumber serial number
     * @return last six chars
     */
    public static String getLastSixChars(String serialNumber) {
        String lastSixChars = "";
        // "ABCDEFGHIJKLMNOP" gives "KLMNOP". A serial shorter than six characters gives "".
        if (!TextUtils.isEmpty(serialNumber) && serialNumber.length() >= 6) {
            lastSixChars = serialNumber.substring(serialNumber.length() - 6);
        }
        return lastSixChars;
    }

    /**
     * get model id by product id
     *
     * @param productId product id
     * @return modelId
     */
    public static String getModelId(String productId) {
        HeadsetModel model = HeadsetWhitelist.getInstance().getHeadsetModel(productId);
        if (model != null) {
            return model.getModelId();
        }
        return null;
    }

    /**
     * get offeringCode by product id
     *
     * @param productId product id
     * @return offering code
     */
    public static String getOfferingCode(String productId) {
        HeadsetModel model = HeadsetWhitelist.getInstance().getHeadsetModel(productId);
        if (model != null) {
            return model.getOfferingCode();
        }
        return null;
    }

    /**
     * get image path by product id
     *
     * @param productId product id
     * @return image  path
     */
    public static String getProductImageUrl(String subProductIds, @NonNull String productId, String subModel) {
        String productImageUrl;
        // Unknown products get "" without reading preferences or config assets.
        if (ProductHelper.isKnownProduct(productId)) {
            String confidentialityProducts = PreferenceStore.getInstance().getString("confidentiality_product");
            // Membership is a substring test on one stored string. ZAA0 always takes the
            // local-logo path, even when it is listed.
            if (!TextUtils.isEmpty(confidentialityProducts) && !TextUtils.isEmpty(productId) &&
                confidentialityProducts.contains(productId) &&
                !TextUtils.equals(productId.toUpperCase(Locale.ROOT), "ZAA0")) {
                // Confidentiality products load the image from the server
                productImageUrl = GrsUrlManager.getInstance().getGrsUrl(
                    PackageName.AUDIO_DEVICE_KIT, EndpointKey.SMART_HOME) + "/device/guide/";
                LogUtils.d(TAG, "getImageBitmap:subProdIds = " + subProductIds);
                LogUtils.d(TAG, "getImageBitmap:subModel = " + subModel);
                // The subModel path is used only when subProductIds contains subModel as a
                // substring. For example, ZA09 with subModel ZB05 gives base +
                // "/device/guide/ZA09/ZB05/iconD.png", otherwise base +
                // "/device/guide/ZA09/iconD.png".
                if (!TextUtils.isEmpty(subProductIds) && !TextUtils.isEmpty(subModel) &&
                    subProductIds.contains(subModel)) {
                    productImageUrl += productId + File.separatorChar + subModel + "/iconD.png";
                } else {
                    productImageUrl += productId + "/iconD.png";
                }
            } else {
                productImageUrl = ProductHelper.getDeviceLogoUrl(productId, subModel);
            }
        } else {
            LogUtils.d(TAG, "getImageBitmap checkDevice is false");
            productImageUrl = "";
        }
        LogUtils.d(TAG, "getImageBitmap:productImageUrl = " + productImageUrl);
        return productImageUrl;
    }

    /**
     * get product id by serial number
     *
     * @param serialNumber serial number
     * @return product id
     */
    public static String getProductIdBySerial(String serialNumber) {
        String lastSixChars = getLastSixChars(serialNumber);
        if (!TextUtils.isEmpty(lastSixChars)) {
            // The whitelist is queried with the last six serial characters in place of a product
            // ID.
            return getProductId(lastSixChars);
        }
        return "";
    }

    /**
     * obtain productId from lastSixBits
     *
     * @param lastSixChars String
     * @return String
     */
    public static String getProductId(String lastSixChars) {
        if (TextUtils.isEmpty(lastSixChars)) {
            return "";
        }
        HeadsetModel product = HeadsetWhitelist.getInstance().getHeadsetModel(lastSixChars);
        // Returns "" rather than null when no model is found, which differs from the other lookups
        // here.
        return product != null ? product.getProductId() : "";
    }

    /**
     * Get all product IDs in the local whitelist
     *
     * @return product IDS
     */
    public static String[] getAllProductIds() {
        // Reads the released IDs. getProductIdList reads the cached IDs instead, so the two can
        // differ.
        return HeadsetWhitelist.getInstance().getReleasedProductIds();
    }

    /**
     * Map a product ID to the product ID used in its place
     *
     * @return String
     */
    public static String mapLegacyProductId(String productId) {
        if (TextUtils.isEmpty(productId)) {
            return productId;
        }
        // ZAAD maps to ZAA9, ZAA0 to ZA09 and ZB05 to ZA08. Every other ID, including these
        // targets, is returned unchanged, so mapping twice gives the same result as mapping once.
        if (TextUtils.equals(productId, "ZAAD")) {
            productId = "ZAA9";
        } else if (TextUtils.equals(productId, "ZAA0")) {
            productId = "ZA09";
        } else if (TextUtils.equals(productId, "ZB05")) {
            productId = "ZA08";
        }
        return productId;
    }

    /**
     * Gets the list of local whitelist product IDS
     *
     * @return product IDS
     */
    public static String[] getProductIdList() {
        return HeadsetWhitelist.getInstance().getCachedProductIds().toArray(new String[0]);
    }

    /**
     * Check if ZB05.
     *
     * @param subModel the sub model
     * @return true if ZB05
     */
    public static boolean isZb05Product(String subModel) {
        if (TextUtils.isEmpty(subModel)) {
            return false;
        } else {
            // Exact, case-sensitive match. "zb05" returns false.
            return TextUtils.equals(subModel, "ZB05");
        }
    }

    /**
     * is Internal Name Match
     *
     * @param productId productId
     * @param internalName internalName
     * @return boolean
     */
    public static boolean isInternalNameMatch(String productId, String internalName) {
        if (TextUtils.isEmpty(productId) || TextUtils.isEmpty(internalName)) {
            return false;
        }
        // Both sides are upper-cased with Locale.ROOT, so the match ignores case. An unknown
        // product gives null and never matches.
        String upperInternalName = internalName.toUpperCase(Locale.ROOT);
        String internalNameUpper = getInternalNameUpper(productId);
        return TextUtils.equals(upperInternalName, internalNameUpper);
    }
}
