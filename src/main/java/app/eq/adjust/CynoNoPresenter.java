/*
 * Presenter for the EQ tuning screen. It forwards user actions to a repository it creates itself,
 * receives results through the repository listener callbacks, and pushes view changes to the UI
 * thread. A device config loads asynchronously after init; until it arrives, the config-based
 * queries return false or empty lists. Local modes are split into custom types 100 to 102 and the
 * rest, and cloud modes are kept sorted; rename checks, saving and uploading all read both lists.
 * A spatial-audio service fetched in setDeviceName backs the spatial calls, and selections are
 * reported through updateBands.
 */
package app.eq.adjust;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.FileProvider;

import app.aam.AamSdkManager;
import app.cynono.CynoNoListener;
import app.cynono.repository.CynoNoRepository;
import app.cynono.repository.CynoNoRepositoryImpl;
import app.mvp.base.BaseMvpPresenter;
import app.ui.model.SelectableItem;
import router.FentaViaHelper;
import devicemanager.config.DeviceConfigLoader;

import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.devicemanager.bean.ConfigBean;
import com.huawei.audiodevicekit.devicemanager.bean.CustomizedRes;
import com.huawei.audiodevicekit.devicemanager.bean.EqGroupList;
import com.huawei.audiodevicekit.fentavia.core.cynono.bean.EqModeBean;
import com.huawei.audiodevicekit.fentavia.core.zendedex.ZendeDexApiService;
import com.huawei.audiodevicekit.cynono.R;
import com.huawei.audiodevicekit.cynono.bean.EqModeCloud;
import com.huawei.audiodevicekit.cynono.bean.EqOperation;
import com.huawei.audiodevicekit.utils.ByteConvertUtil;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ToastUtils;
import com.huawei.audiodevicekit.utils.ThreadUtils;
import com.huawei.audiodevicekit.utils.deprecated.FileUtils;
import com.huawei.audiodevicekit.utils.ResourceUtils2;
import com.huawei.uikit.hwadvancedcardview.widget.HwAdvancedCardView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * EQ调音界面的核心逻辑处理。
 *
 */

public class CynoNoPresenter extends BaseMvpPresenter<CynoNoListener, CynoNoRepository>
        implements app.cynono.CynoNoPresenter, CynoNoRepository.EqRepositoryListener {
    private static final String TAG = "CynoNoPresenter";
    /**
     * Static, so every presenter instance serializes its rebuild of the custom list in
     * onLocalModesLoaded on the same monitor.
     */
    private static final Object SYNC_LOCK = new Object();
    /**
     * Null until setDeviceName finds the routed service; each spatial call checks it first.
     */
    private ZendeDexApiService spatialService;
    /**
     * Set only by configListener once the async load finishes; the config-based getters fall back
     * to false or an empty list while it is null.
     */
    private ConfigBean configBean;

    /**
     * Types that count as custom slots; with three entries, three custom modes fill the list and
     * onModeSaved refuses to open another.
     */
    private static final Integer[] CUSTOM_EQ_TYPES = new Integer[] {100, 101, 102};
    /**
     * Synchronized because it is rebuilt under SYNC_LOCK and read by name checks and uploads; it
     * holds the same item objects the repository delivers.
     */
    private final List<SelectableItem<EqModeBean>> customEqBeans = Collections.synchronizedList(new ArrayList<>());
    /**
     * Replaced wholesale and sorted by onCloudModesLoaded; read by the name checks, saveEqMode and
     * hasCloudEq.
     */
    private final List<EqModeCloud> cloudEqList = new ArrayList<>();


    @Override
    public CynoNoRepository createModel() {
        // Passes itself so the repository reports results through the EqRepositoryListener
        // callbacks below.
        return new CynoNoRepositoryImpl(this);
    }

    @Override
    public void loadData() {
        getModel().unregisterNotify();
    }

    @Override
    public void destroy() {
        getModel().destroy();
    }

    @Override
    public boolean isConnected() {
        // Reads the config's add-EQ support flag, so the result is false until the config has
        // loaded.
        if (configBean != null) {
            return configBean.isSupportAddEq();
        }
        return false;
    }

    @Override
    public int querySpatialSwitch(String deviceName) {
        if (spatialService != null) {
            return spatialService.querySpatialSwitch(deviceName);
        }
        return 0;
    }

    @Override
    public void init() {
        // When isViewInvalid() is true, the model init and the config load are both skipped.
        if (isViewInvalid()) {
            return;
        }
        getModel().init();
        String prodId;
        // The product id selects the config to load; the result arrives later in configListener,
        // so config getters may still see null right after init.
        prodId = getCurrentDeviceProductId();
        DeviceConfigLoader.getInstance().loadConfigAsync(prodId, configListener);
    }


    /**
     * 查询设备的空间音频支持情况并注册空间音频监听.
     *
     * @param name String
     */
    @Override
    public void setDeviceName(String name) {
        // Looked up again on every call; a null result leaves querySpatialSwitch returning 0 and
        // setSpatialSwitch doing nothing.
        spatialService = FentaViaHelper.getService(ZendeDexApiService.class,
                "/spatialaudioapi/service/ZendeDexApi");
        if (spatialService == null) {
            LogUtils.i(TAG, "mZendeDexService is null");
        } else {
            spatialService.querySpatialSupport(name, supported -> this.onSpatialSupportQueried(supported));
            spatialService.registerZendeDexListener((deviceName, command, data)
                    -> this.onSpatialEvent(deviceName, command, data));
        }
    }

    private void onSpatialSupportQueried(final boolean splSupport) {
        LogUtils.i(TAG, "querySpatialSupport %s", splSupport);
        if (splSupport) {
            // The bind action is registered with parameter 0x1 only when the device reports
            // support.
            spatialService.registerActionByParam(AamSdkManager.getInstance().getBindAction(), (byte) 0x1);
        }
        if (!isViewInvalid()) {
            // Visibility is posted for false as well, so an unsupported device gets
            // setSpatialVisible(false).
            ThreadUtils.runOnUiThread(() -> updateSpatialSupport(splSupport));
        }
    }

    private void updateSpatialSupport(boolean isSupport) {
        getView().setSpatialVisible(isSupport);
    }

    private void onSpatialEvent(String deviceName, byte command, Bundle data) {
        byte subMethod;
        byte param;
        LogUtils.i(TAG, "registerZendeDexListener %s", command);
        // Only command 90 with a bundle is examined; its byte extras subMethod and param then
        // decide the refresh, and any other event is only logged.
        if (command == 90
                && data != null) {
            subMethod = data.getByte("subMethod");
            param = data.getByte("param");
            // 空间音效开关状态上报时刷新界面
            if (subMethod == 4
                    && param == 1
                    && !isViewInvalid()
                    && getView() != null) {
                LogUtils.i(TAG, "registerZendeDexListener refreshSpatialSoundEffectsSwitch");
                ThreadUtils.runOnUiThread(() -> refreshSpatialSoundEffects());
            }
        }
    }

    private void refreshSpatialSoundEffects() {
        getView().refreshSpatialSwitch();
    }

    @Override
    public void setCynoNo(String deviceName, int mode) {
        getModel().setCynoNo(deviceName, mode);
        // Reports a plain selection as type 0 with no bands; e.g. mode 5 is reported as {type=0,
        // eqType=5}.
        updateBands(0, mode, null);
    }


    public List<CustomizedRes> getCustomizedResList() {
        if (configBean != null && configBean.getEqModes() != null) {
            return configBean.getEqModes().getCustomizedRes();
        }
        return new ArrayList<>();
    }

    /**
     * Returns the supported EQ list of the first group flagged as central sound, or an empty list
     * when no group is flagged or the config is missing.
     */
    public List<Integer> getCentralSoundSupportEq() {
        if (configBean != null && configBean.getEqModes() != null && configBean.getEqModes().getEqGroupList() != null) {
            List<EqGroupList> list = configBean.getEqModes().getEqGroupList();
            for (EqGroupList eqGroupList : list) {
                if (eqGroupList.isCentralSound()) {
                    return eqGroupList.getSupportEq();
                }
            }
            return new ArrayList<>();
        }
        return new ArrayList<>();
    }

    @Override
    public List<EqGroupList> getEqGroups() {
        if (configBean != null && configBean.getEqModes() != null) {
            return configBean.getEqModes().getEqGroupList();
        }
        return new ArrayList<>();
    }

    /**
     * Skipped once the view is invalid, so no hot count is sent after the screen is gone.
     */
    public void markHotResource(String id, int hot) {
        if (!isViewInvalid()) {
            getModel().addHot(id, hot);
        }
    }

    @Override
    public int getSelectedIndex() {
        // The usable mode id from the repository; uploadCloudMode also uses it as its default EQ
        // type.
        return getModel().getUsableModeId();
    }

    @Override
    public void setSpatialSwitch(String deviceName, int mode) {
        if (spatialService != null) {
            spatialService.setSpatialSwitch(deviceName, AamSdkManager.getInstance().getBindAction(), mode);
        }
    }

    @Override
    public boolean hasUnsavedChanges() {
        // Reads the config's spatial sound effects flag; false when the config or its spatial
        // section is missing.
        if (configBean != null && configBean.getZendeDex() != null) {
            return configBean.getZendeDex().isSpatialSoundEffects();
        }
        return false;
    }

    @Override
    public void resetData() {
        getModel().registerCynoNo();
    }

    @Override
    public void refreshView() {
        if (!isViewInvalid()) {
            getModel().checkCynoNoParam();
        }
    }

    @Override
    public void applySelectedMode(boolean shouldApply) {
        getModel().applySelectedMode(shouldApply);
    }

    @Override
    public EqModeBean buildEqMode(int type, String name, List<Integer> array) {
        // Only type, name and bands are set; other fields keep the bean's defaults.
        EqModeBean eqModeBean = new EqModeBean();
        eqModeBean.setEqType(type);
        eqModeBean.setEqName(name);
        eqModeBean.setEqArray(array);
        return eqModeBean;
    }

    @Override
    public void applyEqMode(EqModeBean mode, EqOperation operation) {
        String name = mode.getEqName();
        // Bands go to the repository as bytes converted from the int list, and the operation's
        // value tells it what to do with them.
        byte[] array = ByteConvertUtil.intListToBytes(mode.getEqArray());
        getModel().setCustomAdjust(mode.getEqType(), name, array, operation.getValue());
    }

    @Override
    public void clearCache() {
        if (!isViewInvalid()) {
            getModel().fetchTopPicks();
        }
    }

    /**
     * Returns true when the new name must be rejected, after a toast saying why, and false when
     * the name may be used.
     */
    @Override
    public boolean checkSelection(String newName, String oldName) {
        boolean isExistedName = false;
        // If the name is unchanged or the repository's check returns 2, only a cloud EQ whose
        // getEqName matches rejects it; any other such name passes.
        if (TextUtils.equals(newName, oldName) || isNameValid(newName) == 2) {
            for (EqModeCloud cloudEqs : cloudEqList) {
                if (TextUtils.equals(newName, cloudEqs.getEqName())) {
                    isExistedName = true;
                    break;
                }
            }
            if (isExistedName) {
                ToastUtils.showShortToastById(R.string.eq_rename_duplicate);
                return true;
            }
        } else {
            // Every other name is rejected. The toast says same-name only when a custom EQ already
            // has the name and no cloud EQ's getName matches; otherwise it shows the duplicate
            // message.
            boolean isRepeatBasicName = false;
            for (SelectableItem<EqModeBean> customEqs : customEqBeans) {
                if (TextUtils.equals(newName, customEqs.getItem().getEqName()) && !hasCloudEq(newName)) {
                    isRepeatBasicName = true;
                    break;
                }
            }
            if (isRepeatBasicName) {
                ToastUtils.showShortToastById(R.string.eq_same_name);
            } else {
                ToastUtils.showShortToastById(R.string.eq_rename_duplicate);
            }
            return true;
        }
        return false;
    }

    @Override
    public void saveEqMode(String deviceName, EqModeBean mode, EqOperation operation) {
        String name = mode.getEqName();
        byte[] array = ByteConvertUtil.intListToBytes(mode.getEqArray());
        // Extended modes are sent with their type number as the name, e.g. type 7 becomes "7";
        // other modes keep their own name.
        if (mode.isExtended()) {
            getModel().setCynoNoByName(deviceName, mode.getEqType(), String.valueOf(mode.getEqType()), array, operation.getValue());
        } else {
            getModel().setCynoNoByName(deviceName, mode.getEqType(), name, array, operation.getValue());
        }
        // Report type is 1 for extended modes and 3 otherwise. A custom mode whose name equals a
        // cloud entry's name or English name becomes type 2 with the cloud id, e.g. a match with
        // id "12" reports (2, 12, bands).
        int mDotEqType;
        if (mode.isExtended()) {
            mDotEqType = 1;
        } else {
            mDotEqType = 3;
        }
        int mDotType = mode.getEqType();
        if (mode.isCustom()) {
            for (EqModeCloud cloudEqs : cloudEqList) {
                if (name.equals(cloudEqs.getName()) || name.equals(cloudEqs.getNameEn())) {
                    mDotEqType = 2;
                    try {
                        mDotType = Integer.parseInt(cloudEqs.getId());
                    } catch (NumberFormatException e) {
                        LogUtils.e(TAG, e.toString());
                    }
                    break;
                }
            }
        }
        updateBands(mDotEqType, mDotType, mode.getEqArray());
    }

    @Override
    public void onModeSaved(boolean isDefault, EqModeBean usableMode) {
        // A full custom list with no usable mode means no slot is left, so the tip is shown and
        // the view is not opened; e.g. three custom modes and a null usableMode stop here.
        if (customEqBeans.size() == CUSTOM_EQ_TYPES.length && usableMode == null) {
            ToastUtils.showShortToastById(R.string.custom_eq_is_full_tip);
            return;
        }

        if (isDefault) {
            BiReportUtils.dotting("oper_key", "07303007");
        } else {
            BiReportUtils.dotting("oper_key", "07303008");
        }
        getView().setStatusBarColor(true, R.color.emui_mask_light_translucent);
        getView().onEqModeLoaded(isDefault, usableMode);
    }

    @Override
    public void onModeStateChanged(boolean isEnable) {
        if (!isViewInvalid()) {
            // View changes are posted to the UI thread and skipped once the view is invalid.
            ThreadUtils.runOnUiThread(() -> updateSpatialSoundEffects(isEnable));
        }
    }
    private final DeviceConfigLoader.ConfigCallback configListener
            = new DeviceConfigLoader.ConfigCallback() {
        @Override
        public void onConfigLoaded(ConfigBean configBean) {
            // Stored even after the view is gone, so later getters still see the config; only the
            // view refresh is skipped.
            CynoNoPresenter.this.configBean = configBean;
            if (!isViewInvalid()) {
                getView().onUpdate();
            }
        }
    };

    private void updateSpatialSoundEffects(boolean isEnable) {
        getView().setSpatialSoundEffectsEnabled(isEnable);
    }

    @Override
    public void downloadCloudMode(Activity activity, EqModeCloud cloud) {
        String eqName = cloud.getEqName();
        LogUtils.i(TAG, "shareTopPicksEq eqName: %s", eqName);
        // The share layout is inflated without a parent and filled by the view before it is drawn
        // to a bitmap.
        View heardView = LayoutInflater.from(activity).inflate(R.layout.share_view, null);
        getView().fillShareView(cloud, heardView);
        Bitmap bitmap = captureViewBitmap(heardView);
        // CompressFormat.PNG.name() is "PNG", so an entry named Bass is written as Bass.PNG in an
        // eq folder under the external files path, overwriting any earlier file of that name.
        String fileName = eqName + "." + Bitmap.CompressFormat.PNG.name();
        File shareFile = null;
        FileOutputStream fos = null;
        try {
            shareFile = new File(FileUtils.getExternalFilePath() + File.separator + "eq");
            if (!shareFile.exists()) {
                // If the folder still cannot be created, opening the stream below throws
                // FileNotFoundException, an IOException caught here.
                shareFile.mkdirs();
            }
            shareFile = new File(shareFile, fileName);
            fos = new FileOutputStream(shareFile);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            // The authority is the package name plus .fileprovider; getUriForFile throws
            // IllegalArgumentException for a file outside the provider's configured paths, which
            // the catch logs.
            Uri shareUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", shareFile);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("image/*");
            // Lets the app picked in the chooser read the content URI.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(Intent.EXTRA_STREAM, shareUri);
            activity.startActivity(Intent.createChooser(intent, eqName));
            // Reported only after the chooser has started; any failure above skips it.
            BiReportUtils.dotting("07303006", cloud.getId());
        } catch (IOException | IllegalArgumentException e) {
            LogUtils.e(TAG, "shareTopPicksEq failed. e: %s", e.toString());
        } finally {
            // Closed in finally, so the stream is released on success and on failure.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    LogUtils.e(TAG, "shareTopPicksEq close failed. e: %s", e.toString());
                }
            }
        }
    }

    @Override
    public void uploadCloudMode(EqModeCloud newMode) {
        // Starts from the usable mode id, then takes the type of a custom EQ with the same name so
        // that slot is overwritten; e.g. a match with a custom EQ of type 101 saves as 101.
        int type = getSelectedIndex();
        LogUtils.i(TAG, "addTopPicksEq before eqType: %s", type);
        for (SelectableItem<EqModeBean> mode : customEqBeans) {
            if (mode.getItem().getEqName().equals(newMode.getEqName())) {
                type = mode.getItem().getEqType();
                break;
            }
        }
        newMode.setEqType(type);
        LogUtils.i(TAG, "addTopPicksEq after eqType: %s", type);
        // EqModeCloud is accepted where an EqModeBean is expected, so it is saved through the same
        // byte conversion as local modes.
        applyEqMode(newMode, EqOperation.SAVE);
        ToastUtils.showShortToastText(getView().getContext().getString(R.string.add_and_apply_succeeded));
        getView().hideEqPanel();
        markHotResource(newMode.getResId(), newMode.getHot());
        try {
            // Reported as cloud type 2 with the cloud id; a non-numeric id skips only this report,
            // after the save and the hot mark.
            updateBands(2, Integer.parseInt(newMode.getId()), newMode.getEqArray());
        } catch (NumberFormatException e) {
            LogUtils.e(TAG, e.toString());
        }
    }

    @Override
    public void onLocalModesLoaded(int mode, List<SelectableItem<EqModeBean>> modeBeans) {
        LogUtils.i(TAG, "onEqCurrentState modeBeans: %s ,mode: %s", modeBeans.size(), mode);
        // Returns before touching the lists, so an invalid view keeps the previous custom list.
        if (isViewInvalid()) {
            return;
        }
        synchronized (SYNC_LOCK) {
            List<SelectableItem<EqModeBean>> otherBeans = new ArrayList<>();
            // Cleared inside the lock so overlapping deliveries cannot interleave their items.
            customEqBeans.clear();
            List<CustomizedRes> customizedResList = getCustomizedResList();
            for (SelectableItem<EqModeBean> modeBean : modeBeans) {
                EqModeBean eqModeBean = modeBean.getItem();
                // Types 100, 101 and 102 go to the custom list and all others to otherBeans; e.g.
                // types [1, 100, 102] give one other mode and two custom modes.
                if (Arrays.asList(CUSTOM_EQ_TYPES).contains(eqModeBean.getEqType())) {
                    customEqBeans.add(modeBean);
                } else {
                    otherBeans.add(modeBean);
                }
                // Renames each item in place, so modeBeans and both split lists see the config
                // names.
                applyCustomizedRes(customizedResList, eqModeBean);
            }
            LogUtils.i(TAG, "onEqCurrentState customEqList.size(): %s ", customEqBeans.size());
            ThreadUtils.runOnUiThread(() -> updateEqModes(mode, otherBeans, modeBeans));
        }
    }

    @Override
    public void onCloudModesLoaded(List<EqModeCloud> topPicksEq) {
        if (!isViewInvalid()) {
            // Replaces the list instead of merging, then sorts by EqModeCloud's natural order
            // before posting.
            cloudEqList.clear();
            cloudEqList.addAll(topPicksEq);
            Collections.sort(cloudEqList);
            ThreadUtils.runOnUiThread(() -> updateCloudEqs());
        }
    }

    /**
     * Matches on getName, while the cloud loop in checkSelection's first branch matches on
     * getEqName.
     */
    private boolean hasCloudEq(String name) {
        for (EqModeCloud cloudEqs : cloudEqList) {
            if (cloudEqs.getName().equals(name)) {
                return true;
            }
        }
        return false;
    }

    private void applyCustomizedRes(List<CustomizedRes> customizedResList, EqModeBean eqModeBean) {
        // A null or empty resource list leaves the bean untouched.
        if (customizedResList == null || customizedResList.isEmpty()) {
            return;
        }
        LogUtils.i(TAG, "setCustomizedRes:%s", customizedResList.size());
        for (CustomizedRes res : customizedResList) {
            // Only the first resource whose type equals the bean's type is applied; a blank name
            // or description keeps the bean's current value.
            if (res.getType() != eqModeBean.getEqType()) {
                continue;
            }
            if (!TextUtils.isEmpty(res.getName())) {
                eqModeBean.setEqName(ResourceUtils2.getString2(res.getName()));
            }
            if (!TextUtils.isEmpty(res.getDesc())) {
                eqModeBean.setEqDesc(ResourceUtils2.getString2(res.getDesc()));
            }
            break;
        }
    }

    private void updateEqModes(int mode, List otherBeans, List modeBeans) {
        // Passes the custom list field itself, together with the otherBeans snapshot built in
        // onLocalModesLoaded.
        getView().renderEqList(mode, otherBeans, customEqBeans);
        getView().onLocalModesLoaded(mode, modeBeans);
    }

    private void updateCloudEqs() {
        getView().onCloudListLoaded(cloudEqList);
    }

    /**
     * 上报调音选择的打点数据
     *
     * @param type 打点类型（0：预设，1：扩展，2：云端，3：其它）
     * @param eqType EQ 类型或云端 EQ 的 id
     * @param params EQ 参数
     */
    @Override
    public void updateBands(int type, int eqType, List<Integer> params) {
        // LinkedHashMap keeps insertion order, so the string is stable: type 3, eqType 9 and bands
        // [1, 2] give {type=3, eqType=9, param=[1, 2]}.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("type", String.valueOf(type));
        map.put("eqType", String.valueOf(eqType));
        // Without bands, the param key is left out.
        if (params != null) {
            map.put("param", params.toString());
        }
        LogUtils.i(TAG, "selectEqModeDotting map: %s", map.toString());
        BiReportUtils.dotting("07303004", map.toString());
    }

    public int isNameValid(String name) {
        // The repository produces the code; checkSelection gives 2 its own branch.
        return getModel().isNameValid(name);
    }

    public Bitmap captureViewBitmap(View v) {
        // Uses the measured size, so the view must be measured and laid out first, as showCardTip
        // does; ARGB_8888 keeps transparency.
        Bitmap target = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(target);
        v.draw(canvas);
        return target;
    }

    @Override
    public void showCardTip(HwAdvancedCardView targetView, String title) {
        if (isViewInvalid()) {
            LogUtils.e(TAG, "saveToGallery failed, ui has destroy.");
            return;
        }
        // The original background is kept so the finally block can restore it after the capture.
        Drawable drawable = targetView.getBackground();
        getView().hideEqPanel();
        targetView.setBackgroundColor(getView().getContext().getResources().getColor(R.color.emui_card_panel_bg));
        // UNSPECIFIED specs let the card size itself to its content, and laying it out at the
        // origin gives captureViewBitmap that measured size.
        targetView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        targetView.layout(0, 0, targetView.getMeasuredWidth(), targetView.getMeasuredHeight());
        Bitmap target = captureViewBitmap(targetView);

        ContentResolver contentResolver = getView().getContext().getContentResolver();
        ContentValues contentValues = new ContentValues();
        OutputStream outputStream = null;
        // Stored as the title plus .JPEG in the shared Pictures directory, e.g. title Rock gives
        // Rock.JPEG.
        contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, title + "." + Bitmap.CompressFormat.JPEG.name());
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        try {
            Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            // A null URI or stream ends quietly, and the finally block still restores the
            // background.
            if (uri == null) {
                return;
            }
            outputStream = contentResolver.openOutputStream(uri);
            if (outputStream == null) {
                return;
            }
            target.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        } catch (IOException e) {
            LogUtils.e(TAG, "saveToGallery failed, errMsg: %s", e.toString());
        } finally {
            targetView.setBackground(drawable);
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    LogUtils.e(TAG, "saveToGallery close failed, errMsg: %s", e.toString());
                }
            }
        }
    }
}
