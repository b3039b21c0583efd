/*
 * Runs the screen for building a photo album theme for the connected device, where the user picks
 * gallery images, crops them, chooses a text color, toggles looping and saves through the
 * presenter. A picked image is copied into an app cache folder, sent to the crop activity, and
 * comes back as a new entry or as a replacement for the selected one. The list manager activity
 * can reorder or remove entries and returns the album as JSON. Every file created or displaced is
 * recorded in deletePaths, and on save or a confirmed exit the ones not referenced by the current
 * images are deleted. useStatus drives the use button and decides whether leaving asks for
 * confirmation. initView must bind views before initData builds the adapters, and initData must
 * run before setOnclick attaches listeners to those adapters.
 */
package com.huawei.audiodevicekit.theme.ui.view;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import themeutil.FileSizeUtils;
import themeutil.ThemeColorManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.didi.drouter.annotation.Router;
import com.google.gson.JsonSyntaxException;
import com.huawei.audiodevicekit.devicemanager.bean.HeadsetModel;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.utils.DateUtils;
import com.huawei.audiodevicekit.kitutils.utils.GsonUtils;
import com.huawei.audiodevicekit.mvp.base.activity.MyBaseAppCompatActivity;
import com.huawei.audiodevicekit.presetkit.view.BaseTextView;
import com.huawei.audiodevicekit.presetkit.view.HmTitleBar;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.presetkit.view.dialog.CustomDialog;
import com.huawei.audiodevicekit.theme.R;
import com.huawei.audiodevicekit.theme.bean.ThemeAlbumFontBean;
import com.huawei.audiodevicekit.theme.ui.adapter.ThemeAlbumAdapter;
import com.huawei.audiodevicekit.theme.ui.adapter.ThemeColorAdapter;
import com.huawei.audiodevicekit.theme.ui.widget.AlbumItemDecoration;
import com.huawei.audiodevicekit.utils.AppContext;
import com.huawei.audiodevicekit.utils.ConfigManager;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ToastUtils;
import com.huawei.audiodevicekit.utils.deprecated.FileUtils;
import com.huawei.libresource.bean.ThemeAlbumBean;
import com.huawei.libresource.bean.ThemeAlbumImageBean;
import com.huawei.uikit.hwbutton.widget.HwButton;
import com.huawei.uikit.hwcolumnsystem.widget.HwColumnSystem;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import devicemanager.config.ProductHelper;

import app.whitelist.HeadsetWhitelist;

import display.DensityUtils;

import click.ClickUtils;

import io.ThemeTypeProvider;

import app.activity.ActivityStackApi;
import capability.DeviceCapabilities;

import themestate.ColorType;
import themestate.UseStatus;

import themealbum.ThemeAlbumPresenter;
import themealbum.ThemeAlbumView;

import albumpresenter.ThemeAlbumPresenterImpl;

/**
 * Registers the activity under this route path so other modules can open it by path instead of by
 * class.
 */
@Router(path = "/theme/activity/ThemeAlbumActivity")
public class ThemeAlbumActivity extends MyBaseAppCompatActivity<ThemeAlbumPresenter, ThemeAlbumView>
    implements ThemeAlbumView, ThemeAlbumAdapter.AlbumListener {
    private static final String TAG = "ThemeAlbum_ThemeAlbumActivity";

    /**
     * Intent extra keys shared with the crop activity; the add flag is sent out and read back, so
     * onCropResult knows whether to insert a new image or replace the selected one.
     */
    private static final String KEY_ALBUM_IS_ADD = "ALBUM.IsAdd";

    private static final String KEY_ALBUM_MATRIX_VALUES = "ALBUM.MatrixValues";

    private static final String KEY_ALBUM_INPUT_PATH = "ALBUM.inputPath";

    private static final String KEY_ALBUM_OUTPUT_PATH = "ALBUM.OutputPath";

    private static final String KEY_ALBUM_COLOR_VALUE = "ALBUM.AutoColor";

    /**
     * Carries the album as JSON to the list manager activity and back from it in onManageResult.
     */
    private static final String KEY_ALBUM_BEAN = "ALBUM.AlbumBean";

    /**
     * String array extra in which the list manager returns paths of files it wants removed.
     */
    private static final String KEY_DELETE_LIST = "ALBUM.DeleteList";

    /**
     * The two directory segments given to FileSizeUtils.getDirPath to locate the folder that
     * receives copies of picked images.
     */
    private static final String KEY_DIR_THEME_FILES = "theme_files";

    private static final String KEY_DIR_ALBUM_CACHE = "album_cache";

    /**
     * Text color parsed when no image is selected, so the preview still gets a defined color.
     */
    private static final String DEFAULT_LIGHT_COLOR = "#FFF0FFF0";

    /**
     * Theme type values matched in loadDeviceImages; these two show one device picture, and any
     * other non-empty value gets the left, right and box layout.
     */
    private static final String THEME_DIALOG_HEADPHONE = "02";

    private static final String THEME_DIALOG_GLASS = "03";

    /**
     * Theme names passed to saveAlbumTheme: the album theme when images exist, the default theme
     * when the user confirms saving an empty album.
     */
    private static final String THEME_WITH_ALBUM = "photo_theme";

    private static final String THEME_DEFAULT = "00_default";

    /**
     * Column counts that adjustColumnLayout handles; any other count leaves the widths as they
     * were.
     */
    private static final int COLUMN_4 = 4;

    private static final int COLUMN_8 = 8;

    private static final int COLUMN_12 = 12;

    /**
     * 50 × 1024 × 1024 bytes, the largest picked image accepted; the error toast divides it back
     * down and shows 50.
     */
    private static final int MAX_BYTE = 52428800;

    /**
     * Upper bound on album images, checked in pickImage and formatted into the tip text.
     */
    private static final int MAX_ALBUM_COUNT = 10;

    /**
     * Corner radius in dp, converted to pixels in initData for the cover image.
     */
    private static final int IMG_CORNERS = 20;

    private HmTitleBar titleBar;

    private BaseTextView deviceNameText;

    private LinearLayout contentLayout;

    private ImageView albumImage;

    private ImageView leftImage;

    private ImageView rightImage;

    private ImageView boxImage;

    private View batteryLeftView;

    private View batteryRightView;

    private View batteryBoxView;

    private RecyclerView imageRecycler;

    private RecyclerView fontRecycler;

    private View loopSwitchContainer;

    private MultiUsageTextView loopSwitchText;

    private BaseTextView imageSizeText;

    private BaseTextView editText;

    private BaseTextView uploadText;

    private BaseTextView tipText;

    private View arrowMoreView;

    private View fontTitleView;

    private HwButton useButton;

    private View constraintLayout;

    /**
     * Glide options with rounded corners, built once in initData and applied each time the cover
     * is loaded.
     */
    private RequestOptions requestOptions;

    /**
     * The three launchers are registered in setOnclick, and their callbacks are the only way
     * results from the gallery, crop and manager screens reach this activity.
     */
    private ActivityResultLauncher<Intent> pickImageLauncher;

    private ActivityResultLauncher<Intent> cropImageLauncher;

    private ActivityResultLauncher<Intent> manageAlbumLauncher;

    /**
     * Album being edited, replaced wholesale by updateAlbumInfo and resetAlbum; after addImage its
     * image list is the imageBeans instance itself.
     */
    private ThemeAlbumBean albumBean;

    /**
     * Same list instance the album adapter was built with, so it is cleared and refilled in place
     * and never reassigned.
     */
    private final List<ThemeAlbumImageBean> imageBeans = new ArrayList<>();

    /**
     * Same list instance the color adapter was built with; onFontsLoaded refills it in place.
     */
    private final List<ThemeAlbumFontBean> fontBeans = new ArrayList<>();

    /**
     * Image shown as the cover and target of crop and color changes; null when the album is empty.
     */
    private ThemeAlbumImageBean currentImageBean;

    private ThemeAlbumAdapter albumAdapter;

    private ThemeColorAdapter colorAdapter;

    /**
     * Selects which device artwork is tinted; when empty, loadDeviceImages does nothing.
     */
    private String themeType;

    /**
     * Cache copy of the most recently picked image, read by startCropNewImage and addImage.
     */
    private String originalImagePath;

    /**
     * Timestamp-based file name chosen in copyUriToCache and reused as the image name in addImage.
     */
    private String imageFileName;

    /**
     * Original and cropped paths of the images last collected; cleanup never deletes a path in
     * this set.
     */
    private Set<String> usedImagePaths;

    /**
     * Every file this screen created or displaced; cleanup deletes those not in usedImagePaths.
     */
    private Set<String> deletePaths;

    /**
     * Null until the first update; TO_BE_SAVED makes finish ask before leaving.
     */
    private UseStatus useStatus;

    @Override
    protected int getResId() {
        return R.layout.activity_theme_album;
    }

    @Override
    protected void initData() {
        super.initData();
        usedImagePaths = new HashSet<>();
        deletePaths = new HashSet<>();
        // Turns the 20 dp radius into pixels for the density of this screen.
        int imgRadius = DensityUtils.dp2px(this, IMG_CORNERS);
        requestOptions = new RequestOptions().transform(new RoundedCorners(imgRadius));
        titleBar.setMenuIconVisibility(false);
        tipText.setText(getResources().getString(R.string.album_theme_tip, MAX_ALBUM_COUNT));
        // Both adapters are created here, and setOnclick attaches listeners to them, so this must
        // happen first.
        initImageList();
        initColorList();
        showDeviceName();
        ThemeColorManager.getInstance().initBatteryView(batteryLeftView);
        ThemeColorManager.getInstance().initBatteryView(batteryRightView);
        ThemeColorManager.getInstance().initBatteryView(batteryBoxView);
        // With the device manager enabled, the theme type comes from the whitelisted headset
        // model, and an unknown model gives an empty type so no device artwork is drawn.
        if (ConfigManager.getInstance().isDeviceManagerEnabled()) {
            HeadsetModel headsetModel = HeadsetWhitelist.getInstance().getHeadsetModel(getCurrentDeviceModelId());
            themeType = headsetModel != null ? headsetModel.getNearbyDialogTheme() : "";
        } else {
            themeType = ThemeTypeProvider.getInstance().getThemeType(getCurrentDeviceModelId());
        }
        Intent intent = getIntent();
        // Without an intent the presenter never loads, and the screen keeps its empty state.
        if (intent == null) {
            return;
        }
        String deviceMac = intent.getStringExtra("mac");
        // The device address is set before loading so the presenter loads the album for that
        // device.
        getPresenter().setDeviceMac(deviceMac);
        getPresenter().loadAlbumTheme();
    }

    @Override
    protected void setOnclick() {
        super.setOnclick();
        titleBar.setOnIvAppBarNavigateClickListener(view -> finish());
        ClickUtils.setOnClick(editText, this::startCrop);

        // The manager screen receives the album as JSON, and its answer arrives in onManageResult.
        ClickUtils.setOnClick(imageSizeText, () -> {
            Intent intent = new Intent(ThemeAlbumActivity.this, ThemeAlbumMoreActivity.class);
            intent.putExtra(KEY_ALBUM_BEAN, GsonUtils.objToJson(albumBean));
            manageAlbumLauncher.launch(intent);
        });
        ClickUtils.setOnClick(useButton, this::saveTheme);
        // Both the switch and the bean are flipped from the bean's current value, so they stay in
        // step, and the change marks the theme unsaved.
        loopSwitchText.setOnCheckedClickListener(() -> {
            loopSwitchText.setCheckedState(!albumBean.isNeedLoop());
            albumBean.setNeedLoop(!albumBean.isNeedLoop());
            updateUseStatus(UseStatus.TO_BE_SAVED);
        });
        albumAdapter.setListener(this);
        colorAdapter.setOnItemClickListener(position -> onFontSelected(position));

        // Launchers are registered during setup, as the activity result API requires registration
        // before the activity is started.
        pickImageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> onPickImageResult(result));
        cropImageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> onCropResult(result));
        manageAlbumLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> onManageResult(result));
    }

    @Override
    protected void initView() {
        titleBar = findViewById(R.id.theme_bar);
        contentLayout = findViewById(R.id.ll_contain);
        deviceNameText = findViewById(R.id.tv_name);
        albumImage = findViewById(R.id.iv_img);
        leftImage = findViewById(R.id.leftImage);
        rightImage = findViewById(R.id.rightImage);
        boxImage = findViewById(R.id.boxImage);
        batteryLeftView = findViewById(R.id.device_battery_left);
        batteryRightView = findViewById(R.id.device_battery_right);
        batteryBoxView = findViewById(R.id.device_battery_box);
        imageRecycler = findViewById(R.id.rv_image);
        fontRecycler = findViewById(R.id.rv_font);
        loopSwitchText = findViewById(R.id.mt_switch);
        loopSwitchContainer = findViewById(R.id.tv_switch);
        editText = findViewById(R.id.tv_edit);
        uploadText = findViewById(R.id.tv_upload_image);
        imageSizeText = findViewById(R.id.tv_image_size);
        useButton = findViewById(R.id.btn_use);
        arrowMoreView = findViewById(R.id.arrow_more);
        tipText = findViewById(R.id.tv_album_theme_tip);
        fontTitleView = findViewById(R.id.tv_font);
        constraintLayout = findViewById(R.id.cl_constraint);
        // Widths are set as soon as the views are bound and again on each configuration change.
        adjustColumnLayout();
    }

    /**
     * Sizes the content area and use button from the column grid: the width is whole column widths
     * plus gutters, with the column width truncated to int before multiplying. With 8 columns,
     * column width 40.6 and gutter 12 outside landscape multi-window, content = 40 × 4 + 12 × 3 =
     * 196 and button = 40 × 3 + 36 = 156.
     */
    public void adjustColumnLayout() {
        ViewGroup.LayoutParams layoutParams = constraintLayout.getLayoutParams();
        // On large screens whose product model starts with this prefix, the outer layout is
        // narrowed to 80% of screen width, for example 2000 px becomes 1600 px.
        if (DeviceCapabilities.getProductModel().startsWith("VDE") && DeviceCapabilities.isLargeScreen()) {
            layoutParams.width = (int) (DensityUtils.getScreenWidth(this) * 0.8f);
            constraintLayout.setLayoutParams(layoutParams);
        }
        HwColumnSystem columnSystem = new HwColumnSystem(this);
        ViewGroup.LayoutParams contentParams = contentLayout.getLayoutParams();
        ViewGroup.LayoutParams useParams = useButton.getLayoutParams();
        switch (columnSystem.getTotalColumnCount()) {
            // Four columns: full-width content and a button of two columns plus three gutters.
            case COLUMN_4:
                contentParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                useParams.width = (int) columnSystem.getSingleColumnWidth() * 2 +
                    columnSystem.getGutter() * 3;
                break;
            case COLUMN_8:
                // Landscape multi-window on eight columns falls back to the narrow four-column
                // sizing.
                if (DensityUtils.isLandscape(this) && DensityUtils.isMultiWindow(this)) {
                    contentParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    useParams.width = (int) columnSystem.getSingleColumnWidth() * 2 +
                        columnSystem.getGutter() * 3;
                } else {
                    contentParams.width = (int) columnSystem.getSingleColumnWidth() * 4 +
                        columnSystem.getGutter() * 3;
                    useParams.width = (int) columnSystem.getSingleColumnWidth() * 3 +
                        columnSystem.getGutter() * 3;
                }
                break;
            case COLUMN_12:
                // A small window on twelve columns also uses the narrow sizing; otherwise content
                // spans 6 columns plus 5 gutters and the button 5 columns plus 4 gutters.
                if (DensityUtils.isSmallWindow(getContext())) {
                    contentParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    useParams.width = (int) columnSystem.getSingleColumnWidth() * 2 +
                        columnSystem.getGutter() * 3;
                } else {
                    contentParams.width = (int) columnSystem.getSingleColumnWidth() * 6 +
                        columnSystem.getGutter() * 5;
                    useParams.width = (int) columnSystem.getSingleColumnWidth() * 5 +
                        columnSystem.getGutter() * 4;
                }
                break;
            default:
                break;
        }
        // The params are written back in every case, including the default branch where they were
        // not changed.
        contentLayout.setLayoutParams(contentParams);
        useButton.setLayoutParams(useParams);
    }

    @Override
    public ThemeAlbumPresenter createPresenter() {
        return new ThemeAlbumPresenterImpl();
    }

    @Override
    public ThemeAlbumView getUiImplement() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }

    public void showDeviceName() {
        String deviceType = getCurrentDeviceModelId();
        String deviceName = ProductHelper.getDeviceName(deviceType);
        deviceNameText.setText(deviceName);
    }

    /**
     * Called by the presenter and by state restore; collecting used paths here protects the stored
     * album's files from later cleanup.
     */
    @Override
    public void onAlbumLoaded(ThemeAlbumBean album) {
        updateAlbumInfo(album);
        collectUsedPaths();
    }

    /**
     * Posts the toast to the UI thread so it can be called from callbacks on other threads.
     */
    public void showToastOnUi(String message) {
        runOnUiThread(() -> showToast(message));
    }

    private static void showToast(String message) {
        ToastUtils.showToast(message);
    }

    /**
     * Fires after the presenter removes the album; if nothing was collected as used, the screen
     * closes through super.finish, which skips the unsaved-changes check.
     */
    @Override
    public void onAlbumDeleted() {
        runOnUiThread(() -> showThemeUsedToast());
        if (usedImagePaths.isEmpty()) {
            super.finish();
        }
    }

    /**
     * Refilled in place because the color adapter shares this list; selectColor then marks the
     * current image's color.
     */
    @Override
    public void onFontsLoaded(List<ThemeAlbumFontBean> fontList) {
        fontBeans.clear();
        fontBeans.addAll(fontList);
        colorAdapter.selectColor(currentImageBean);
    }

    /**
     * Maps the presenter's answer to IN_USE or TO_BE_USE on the UI thread.
     */
    @Override
    public void onUseStatusResult(boolean isUse) {
        LogUtils.i(TAG, "onGetUseThemeUse  isUse:%s", isUse);
        runOnUiThread(() -> applyUseStatus(isUse));
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        runOnUiThread(this::adjustColumnLayout);
    }

    /**
     * Intercepts every finish so unsaved edits prompt a dialog; internal exits call super.finish
     * to bypass it.
     */
    @Override
    public void finish() {
        if (useStatus == UseStatus.TO_BE_SAVED) {
            showUnsavedDialog();
        } else {
            super.finish();
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adds this activity to the activity stack plugin's whitelist.
        Plugin.get(ActivityStackApi.class).addWhitelist(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Reads the keys written in onSaveInstanceState; the album goes through onAlbumLoaded so used
     * paths are recomputed. Both parses share one try, so malformed album JSON also skips
     * restoring the status.
     */
    @Override
    protected void onRestoreInstanceState(final Bundle savedInstanceState) {
        final String albumBeanJson = savedInstanceState.getString("saveAlbumList");

        final String useStatusJson = savedInstanceState.getString("saveUseStatus");

        try {
            if (!TextUtils.isEmpty(albumBeanJson)) {
                ThemeAlbumBean bean =
                    GsonUtils.jsonToObj(albumBeanJson, ThemeAlbumBean.class);
                onAlbumLoaded(bean);
                colorAdapter.selectColor(currentImageBean);
            }
            if (!TextUtils.isEmpty(useStatusJson)) {
                UseStatus useStatus =
                    GsonUtils.jsonToObj(useStatusJson, UseStatus.class);
                updateUseStatus(useStatus);
            }
        } catch (JsonSyntaxException ex) {
            LogUtils.e(TAG, "onRestoreInstanceState JsonSyntaxException");
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(@NonNull final Bundle outState) {
        // Album and status are saved as JSON strings and read back in onRestoreInstanceState.
        outState.putString("saveAlbumList", GsonUtils.objToJson(albumBean));
        outState.putString("saveUseStatus", GsonUtils.objToJson(useStatus));
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onAddSelected() {
        pickImage();
    }

    /**
     * Selecting another image changes the cover and color selection and marks the theme unsaved.
     */
    @Override
    public void onImageSelected(ThemeAlbumImageBean image) {
        currentImageBean = image;
        colorAdapter.selectColor(image);
        loadCoverImage();
        updateUseStatus(UseStatus.TO_BE_SAVED);
    }

    /**
     * With 10 images already in the list, the picker is not opened and a limit toast is shown.
     */
    private void pickImage() {
        if (imageBeans.size() >= MAX_ALBUM_COUNT) {
            showToastOnUi(getString(R.string.album_theme_count_limit));
            return;
        }

        Intent intent = new Intent(Intent.ACTION_PICK);
        // Limits the gallery picker to image types.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        pickImageLauncher.launch(intent);
    }

    /**
     * Accepts a gallery result only if it is an image type, can be copied into the cache and has a
     * readable size no larger than MAX_BYTE; then the copy is sent for cropping as a new image.
     */
    private void onPickImageResult(ActivityResult result) {
        if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null) {
            return;
        }
        Intent data = result.getData();
        if (data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        // check uri file type
        String mimeType =
            AppContext.getContext().getContentResolver().getType(uri);
        boolean isImage = mimeType != null && mimeType.startsWith("image/");
        if (!isImage) {
            showToastOnUi(getString(R.string.feedback_sdk_error_file_type));
            return;
        }

        originalImagePath = copyUriToCache(uri);
        if (TextUtils.isEmpty(originalImagePath)) {
            LogUtils.e(TAG, "originalPath empty error");
            showToastOnUi(getString(R.string.feedback_sdk_error_file_type));
            return;
        }
        // check file size
        long fileSize = FileSizeUtils.getFileSize(originalImagePath);
        // A negative size is treated as a read error.
        if (fileSize < 0) {
            LogUtils.e(TAG, "get file size error");
            showToastOnUi(getString(R.string.feedback_sdk_error_file_type));
            return;
        }
        if (fileSize > MAX_BYTE) {
            showToastOnUi(getString(R.string.feedback_sdk_upload_image_remind, MAX_BYTE / 1024 / 1024));
            // The oversized copy is deleted here because it is not yet in deletePaths, so no later
            // cleanup would find it.
            FileUtils.delete(originalImagePath);
            return;
        }
        startCropNewImage();
    }

    /**
     * Copies the content behind a URI into the album cache folder and returns its absolute path,
     * or null on a null URI, unknown type, missing stream or IO error. The name is the current
     * time in milliseconds plus the extension for the MIME type, so image/jpeg gives
     * "<millis>.jpg"; an unmapped type gives no suffix.
     */
    public String copyUriToCache(Uri sourceUri) {
        if (sourceUri == null) {
            return null;
        }
        ContentResolver resolver = AppContext.getContext().getContentResolver();
        try {
            String mimeType = resolver.getType(sourceUri);
            if (mimeType == null) {
                return null;
            }
            // Get file name and extension
            String extension = MimeTypeMap.getSingleton()
                .getExtensionFromMimeType(mimeType);
            String suffix = extension != null ? "." + extension : "";
            // The name is stored in a field before copying, so addImage can reuse it as the image
            // name.
            imageFileName = System.currentTimeMillis() + suffix;
            // Construct file path
            String cacheDir = FileSizeUtils.getDirPath(KEY_DIR_THEME_FILES, KEY_DIR_ALBUM_CACHE);
            File destFile = new File(cacheDir, imageFileName);

            try (InputStream in = resolver.openInputStream(sourceUri);
                OutputStream out = Files.newOutputStream(destFile.toPath())) {
                if (in == null) {
                    return null;
                }
                // Streams in 8 KB chunks until read returns -1; try-with-resources closes both
                // streams.
                byte[] buffer = new byte[8192];
                int length;
                while ((length = in.read(buffer)) != -1) {
                    out.write(buffer, 0, length);
                }
            }
            return destFile.getAbsolutePath();
        } catch (IOException e) {
            LogUtils.e(TAG, "File copy failed", e);
            return null;
        }
    }

    /**
     * Re-crops the selected image from its original file, starting from the stored matrix. It
     * relies on currentImageBean being set, and the edit text is enabled only while the list is
     * not empty.
     */
    private void startCrop() {
        Intent intent = new Intent(this, ThemeAlbumCropActivity.class);
        intent.putExtra(KEY_ALBUM_MATRIX_VALUES, currentImageBean.getMatrixValues());
        intent.putExtra(KEY_ALBUM_IS_ADD, false);
        intent.putExtra(KEY_ALBUM_INPUT_PATH, currentImageBean.getOriginalFilePath());
        cropImageLauncher.launch(intent);
    }

    /**
     * Sends the freshly cached original with the add flag set, so the result becomes a new entry.
     */
    private void startCropNewImage() {
        Intent intent = new Intent(this, ThemeAlbumCropActivity.class);
        intent.putExtra(KEY_ALBUM_INPUT_PATH, originalImagePath);
        intent.putExtra(KEY_ALBUM_IS_ADD, true);
        cropImageLauncher.launch(intent);
    }

    /**
     * Reads the cropped path, matrix, auto color and echoed add flag, adds or replaces, then
     * refreshes color selection, cover, views and status. An empty path or a non-OK result leaves
     * everything unchanged.
     */
    private void onCropResult(ActivityResult result) {
        if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null) {
            return;
        }
        Intent data = result.getData();
        String croppedPath = data.getStringExtra(KEY_ALBUM_OUTPUT_PATH);
        if (TextUtils.isEmpty(croppedPath)) {
            LogUtils.e(TAG, "croppedPath is empty or null");
            return;
        }
        float[] matrixValues = data.getFloatArrayExtra(KEY_ALBUM_MATRIX_VALUES);
        String colorValue = data.getStringExtra(KEY_ALBUM_COLOR_VALUE);
        boolean isAdd = data.getBooleanExtra(KEY_ALBUM_IS_ADD, false);
        LogUtils.i(TAG, "colorValue:%s  isAdd:%s", colorValue, isAdd);
        if (isAdd) {
            addImage(croppedPath, matrixValues, colorValue);
        } else {
            replaceImage(croppedPath, matrixValues, colorValue);
        }
        colorAdapter.selectColor(currentImageBean);
        loadCoverImage();
        updateViews();
        updateUseStatus(UseStatus.TO_BE_SAVED);
    }

    /**
     * Builds a selected entry from the cached original and the crop, using the auto-picked color
     * both as auto and text color, and inserts it at index 0. Both files go into deletePaths, so
     * they survive cleanup only while this entry still lists them.
     */
    private void addImage(String croppedPath, float[] matrixValues, String colorValue) {
        if (TextUtils.isEmpty(originalImagePath)) {
            LogUtils.e(TAG, "originalPath is Empty");
            return;
        }
        LogUtils.i(TAG, "copy originalPath to fileName: %s",
            imageFileName);
        currentImageBean = new ThemeAlbumImageBean();
        currentImageBean.setImageName(imageFileName);
        currentImageBean.setCreateTime(DateUtils.getCurrentDateDefault());
        currentImageBean.setOriginalFilePath(originalImagePath);
        currentImageBean.setCroppedFilePath(croppedPath);
        currentImageBean.setColorType(ColorType.AUTO_PICKER.getValue());
        currentImageBean.setMatrixValues(matrixValues);
        currentImageBean.setAutoColor(colorValue);
        currentImageBean.setTextColor(colorValue);
        currentImageBean.setFileSize(FileSizeUtils.getFileSize(croppedPath));
        currentImageBean.setSelected(true);
        imageBeans.add(0, currentImageBean);
        albumAdapter.selectImage(0);
        // Links the album's list to imageBeans, so later in-place changes to the list reach the
        // saved album.
        albumBean.setImageList(imageBeans);
        deletePaths.add(originalImagePath);
        deletePaths.add(croppedPath);
    }

    /**
     * Both the old and new crop are recorded for deletion; at save, collectUsedPaths includes the
     * new crop, so only the old one is removed. The original file is kept.
     */
    private void replaceImage(String croppedPath, float[] matrixValues, String colorValue) {
        deletePaths.add(currentImageBean.getCroppedFilePath());
        deletePaths.add(croppedPath);

        currentImageBean.setUpdateTime(DateUtils.getCurrentDateDefault());
        currentImageBean.setCroppedFilePath(croppedPath);
        currentImageBean.setMatrixValues(matrixValues);
        currentImageBean.setColorType(ColorType.AUTO_PICKER.getValue());
        currentImageBean.setAutoColor(colorValue);
        currentImageBean.setTextColor(colorValue);
        currentImageBean.setFileSize(FileSizeUtils.getFileSize(
            croppedPath));
        albumAdapter.refresh();
    }

    /**
     * Hides edit, font, loop and size controls and switches the upload label when the list is
     * empty; otherwise shows them with the image count.
     */
    private void updateViews() {
        editText.setEnabled(!imageBeans.isEmpty());

        // arrow of more view
        arrowMoreView.setVisibility(imageBeans.isEmpty() ? View.GONE : View.VISIBLE);

        // font title
        fontTitleView.setVisibility(imageBeans.isEmpty() ? View.GONE : View.VISIBLE);

        // font list view
        fontRecycler.setVisibility(imageBeans.isEmpty() ? View.GONE : View.VISIBLE);

        // loop switch
        loopSwitchContainer.setVisibility(imageBeans.isEmpty() ? View.GONE : View.VISIBLE);
        loopSwitchText.setVisibility(imageBeans.isEmpty() ? View.GONE : View.VISIBLE);

        // upload text button
        uploadText.setText(getResources().getString(imageBeans.isEmpty() ?
            R.string.album_theme_image_add : R.string.album_theme_image_added));

        // pic size
        imageSizeText.setVisibility(imageBeans.isEmpty() ? View.GONE : View.VISIBLE);
        imageSizeText.setText(getResources().getString(R.string.album_theme_image_size, imageBeans.size()));
    }

    /**
     * Shows the default drawable when no image is selected, then reapplies the text color, which
     * depends on the same selection.
     */
    private void loadCoverImage() {
        Glide.with(this)
            .load(currentImageBean == null
                ? R.drawable.album_default
                : currentImageBean.getCroppedFilePath())
            .apply(requestOptions)
            .into(albumImage);
        refreshTextColor();
    }

    /**
     * Uses one parsed color for the device name, device pictures and all three battery views.
     */
    private void refreshTextColor() {
        int textColor = ThemeColorManager.getInstance()
            .parseColor(currentImageBean == null
                ? DEFAULT_LIGHT_COLOR
                : currentImageBean.getTextColor());
        deviceNameText.setTextColor(textColor);
        loadDeviceImages(textColor);
        ThemeColorManager.getInstance().setBatteryColor(this, batteryLeftView, textColor);
        ThemeColorManager.getInstance().setBatteryColor(this, batteryRightView, textColor);
        ThemeColorManager.getInstance().setBatteryColor(this, batteryBoxView, textColor);
    }

    /**
     * Tints device artwork with the text color and shows battery views to match the theme type:
     * one picture and one battery view for the two listed types, three of each otherwise.
     */
    private void loadDeviceImages(int color) {
        if (TextUtils.isEmpty(themeType)) {
            LogUtils.e(TAG, "themeType is null");
            return;
        }
        switch (themeType) {
            case THEME_DIALOG_HEADPHONE:
                ThemeColorManager.getInstance().setDeviceImage(this, color, R.drawable.ic_device_earphone, leftImage);
                batteryLeftView.setVisibility(View.VISIBLE);
                batteryRightView.setVisibility(View.GONE);
                batteryBoxView.setVisibility(View.GONE);
                break;
            case THEME_DIALOG_GLASS:
                ThemeColorManager.getInstance().setDeviceImage(this, color, R.drawable.ic_device_glass, leftImage);
                batteryLeftView.setVisibility(View.VISIBLE);
                batteryRightView.setVisibility(View.GONE);
                batteryBoxView.setVisibility(View.GONE);
                break;
            default:
                ThemeColorManager.getInstance().setDeviceImage(this, color, R.drawable.ic_device_battery_left,
                    leftImage);
                ThemeColorManager.getInstance().setDeviceImage(this, color, R.drawable.ic_device_battery_right,
                    rightImage);
                ThemeColorManager.getInstance().setDeviceImage(this, color, R.drawable.ic_device_battery_box,
                    boxImage);
                batteryLeftView.setVisibility(View.VISIBLE);
                batteryRightView.setVisibility(View.VISIBLE);
                batteryBoxView.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Ignores out-of-range positions and a missing image. An auto-picker entry takes the image's
     * own auto color from cropping, and any other entry uses its fixed color value.
     */
    private void onFontSelected(int position) {
        if (position < 0 || position >= fontBeans.size()) {
            LogUtils.e(TAG, "color position error");
            return;
        }
        ThemeAlbumFontBean fontBean = fontBeans.get(position);
        if (fontBean == null || currentImageBean == null) {
            LogUtils.e(TAG, "fontBean or currentImageBean error");
            return;
        }
        String textColor = fontBean.getColorType() == ColorType.AUTO_PICKER.getValue()
            ? currentImageBean.getAutoColor() : fontBean.getColorValue();

        currentImageBean.setColorType(fontBean.getColorType());
        currentImageBean.setTextColor(textColor);
        colorAdapter.selectColor(currentImageBean);
        refreshTextColor();
        updateUseStatus(UseStatus.TO_BE_SAVED);
    }

    /**
     * Returns early when the status is unchanged; on the first call useStatus is null, so equals
     * is false and the button is always set up once.
     */
    private void updateUseStatus(UseStatus status) {
        if (status.equals(useStatus)) {
            return;
        }
        useStatus = status;
        useButton.setClickable(useStatus.isButtonEnabled());
        useButton.setEnabled(useStatus.isButtonEnabled());
        useButton.setText(getResources().getString(useStatus.getTextResId()));
    }

    /**
     * Cancel only dismisses; confirm deletes unsaved files and closes through super.finish.
     */
    private void showUnsavedDialog() {
        new CustomDialog.Builder(getContext())
            .setTitle(getString(R.string.album_theme_not_saved))
            .setMessage(getString(R.string.album_theme_not_saved_tip))
            .setNegativeButton(getString(R.string.accessory_audio_ota_cancel),
                (dialog, which) -> {
                    onCancelFinish(dialog, which);
                })
            .setPositiveButton(getString(R.string.button_ok),
                (dialog, which) -> {
                    onConfirmFinish(dialog, which);
                }).build()
            .show();
    }

    /**
     * Adds the returned delete list to deletePaths and rebuilds from the returned album. The
     * status becomes IDLE only when the list is empty and no paths were collected as used,
     * otherwise TO_BE_SAVED.
     */
    private void onManageResult(ActivityResult result) {
        if (result.getResultCode() != Activity.RESULT_OK) {
            LogUtils.e(TAG, "imageManagerCallback ResultCode error");
            return;
        }
        Intent imageManagerData = result.getData();
        if (imageManagerData == null) {
            LogUtils.e(TAG, "imageManagerCallback data null");
            return;
        }
        String albumBean = imageManagerData.getStringExtra(KEY_ALBUM_BEAN);
        String[] deleteList = imageManagerData.getStringArrayExtra(KEY_DELETE_LIST);
        deletePaths.addAll(Arrays.asList(deleteList));
        try {
            ThemeAlbumBean imageManagerAlbum
                = GsonUtils.jsonToObj(albumBean, ThemeAlbumBean.class);
            updateAlbumInfo(imageManagerAlbum);
            updateUseStatus(imageBeans.isEmpty() && usedImagePaths.isEmpty() ?
                UseStatus.IDLE : UseStatus.TO_BE_SAVED);
        } catch (JsonSyntaxException exception) {
            LogUtils.e(TAG, "editImageCallback JsonSyntaxException");
        }
    }

    /**
     * Clears the list first; a null album or an empty image list resets to a fresh album.
     * Otherwise the list is refilled, and the current image is taken from the adapter's selection.
     */
    private void updateAlbumInfo(ThemeAlbumBean album) {
        LogUtils.i(TAG, "updateAlbumInfo");
        imageBeans.clear();
        if (album == null) {
            resetAlbum();
        } else {
            LogUtils.i(TAG, "albumBean: %s", album.toString());
            final List<ThemeAlbumImageBean> list = album.getImageList();
            if (list == null || list.isEmpty()) {
                resetAlbum();
                return;
            }
            albumBean = album;
            imageBeans.addAll(list);
            currentImageBean = albumAdapter.getSelectedImage();
            loadCoverImage();
            loopSwitchText.setCheckedState(album.isNeedLoop());
            updateViews();
        }
    }

    /**
     * Starts an empty album with looping on, clears the cover and sets the status to IDLE.
     */
    private void resetAlbum() {
        albumBean = new ThemeAlbumBean();
        albumBean.setImageList(new ArrayList<>());
        albumBean.setNeedLoop(true);
        loopSwitchText.setCheckedState(true);
        currentImageBean = null;
        loadCoverImage();
        updateUseStatus(UseStatus.IDLE);
        albumAdapter.refresh();
        updateViews();
    }

    /**
     * With images, used paths are recomputed before cleanup so files of current entries are kept,
     * then the album theme is saved with the selected index. Without images, a dialog asks before
     * saving the default theme.
     */
    private void saveTheme() {
        if (!imageBeans.isEmpty()) {
            collectUsedPaths();
            cleanUnsavedImages();
            getPresenter().saveAlbumTheme(albumBean, THEME_WITH_ALBUM,
                albumAdapter.getSelectedIndex());
            return;
        }
        new CustomDialog.Builder(getContext())
            .setStyle(CustomDialog.DialogStyle.NORMAL_WITHOUT_TITLE)
            .setTitle(getString(R.string.album_theme_empty_to_saved))
            .setNegativeButton(getString(R.string.accessory_audio_ota_cancel),
                (dialog, which) -> {
                    onCancelSave(dialog, which);
                })
            .setPositiveButton(getString(R.string.button_ok),
                (dialog, which) -> {
                    onConfirmSave(dialog, which);
                }).build()
            .show();
    }

    /**
     * Deletes every recorded path that is not in usedImagePaths; deletePaths itself is left as it
     * is.
     */
    private void cleanUnsavedImages() {
        Set<String> cleanList = deletePaths.stream()
            .filter(this::isUnusedPath).collect(Collectors.toSet());
        LogUtils.d(TAG, "cleanUnSaveImageList:" + cleanList.size());
        if (cleanList.isEmpty()) {
            return;
        }
        cleanList.forEach(FileUtils::delete);
    }

    private boolean isUnusedPath(String path) {
        return !usedImagePaths.contains(path);
    }

    /**
     * Replaces the used set with the original and cropped path of every current image.
     */
    private void collectUsedPaths() {
        usedImagePaths.clear();
        Set<String> usedImagePathList = imageBeans.stream()
            .flatMap(ThemeAlbumActivity::getImagePaths)
            .collect(Collectors.toSet());
        usedImagePaths.addAll(usedImagePathList);
    }

    private static Stream<String> getImagePaths(ThemeAlbumImageBean imageBean) {
        return Stream.of(imageBean.getOriginalFilePath(), imageBean.getCroppedFilePath());
    }

    private void applyUseStatus(boolean isInUse) {
        updateUseStatus(isInUse ? UseStatus.IN_USE : UseStatus.TO_BE_USE);
    }

    private static void showThemeUsedToast() {
        ToastUtils.showToast(R.string.theme_used);
    }

    /**
     * Cleans with the last collected used set, so files of the stored album are kept while unsaved
     * ones are removed.
     */
    private void onConfirmFinish(DialogInterface dialog, int which) {
        cleanUnsavedImages();
        super.finish();
    }

    private static void onCancelFinish(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Clears the used set first, so every path in deletePaths is deleted before the default theme
     * is saved.
     */
    private void onConfirmSave(DialogInterface dialog, int which) {
        usedImagePaths.clear();
        cleanUnsavedImages();
        getPresenter().saveAlbumTheme(albumBean, THEME_DEFAULT,
            albumAdapter.getSelectedIndex());
    }

    private static void onCancelSave(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Horizontal image strip with 8 dp spacing, backed by the shared imageBeans list.
     */
    private void initImageList() {
        LinearLayoutManager linearLayoutmanager = new LinearLayoutManager(this);
        linearLayoutmanager.setOrientation(RecyclerView.HORIZONTAL);
        imageRecycler.setLayoutManager(linearLayoutmanager);
        imageRecycler.addItemDecoration(new AlbumItemDecoration(DensityUtils.dp2px(this, 8)));
        albumAdapter = new ThemeAlbumAdapter(this, imageBeans);
        imageRecycler.setAdapter(albumAdapter);
    }

    /**
     * Horizontal color strip backed by the shared fontBeans list.
     */
    private void initColorList() {
        LinearLayoutManager linearLayoutmanager = new LinearLayoutManager(this);
        linearLayoutmanager.setOrientation(RecyclerView.HORIZONTAL);
        fontRecycler.setLayoutManager(linearLayoutmanager);
        colorAdapter = new ThemeColorAdapter(this, fontBeans);
        fontRecycler.setAdapter(colorAdapter);
    }
}
