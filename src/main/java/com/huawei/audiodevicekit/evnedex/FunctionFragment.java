/*
 * Drives a touch-gesture settings screen. It restores a page description (CurrentPageBean) from
 * the JSON arguments written by newInstance, shows an image child fragment and a RecyclerView of
 * content beans, and turns row taps and dialog choices into setFunction or sendPacket calls on the
 * presenter. The presenter reports device state back through the LongPressView callbacks, chiefly
 * showLongPressDialog, showLongPressState and setLongPressItems. These callbacks update the
 * per-ear fields (leftFunction, rightFunction and their double-click twins), the
 * supported-function map and the beans the adapter renders. Click handling reads the same fields,
 * so the choices a dialog offers and the confirmations it asks for depend on what the device last
 * reported.
 */
package com.huawei.audiodevicekit.evnedex;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.gson.JsonSyntaxException;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.ChannelSettingsB;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.devicemanager.bean.ConfigBean;
import com.huawei.audiodevicekit.devicemanager.constant.FeatureMbbState;
import com.huawei.audiodevicekit.kitutils.utils.GsonUtils;
import com.huawei.audiodevicekit.laboratory.view.LaboratoryAssistantActivity;
import com.huawei.audiodevicekit.mvp.view.support.BaseFragment;
import com.huawei.audiodevicekit.presetkit.view.dialog.NewCustomDialog;
import com.huawei.audiodevicekit.evnedex.api.MusicApiHelper;
import com.huawei.audiodevicekit.evnedex.bean.ContentBean;
import com.huawei.audiodevicekit.evnedex.bean.CurrentPageBean;
import com.huawei.audiodevicekit.evnedex.bean.DialogBean;
import com.huawei.audiodevicekit.evnedex.bean.DialogItemBean;
import com.huawei.audiodevicekit.evnedex.bean.GestureClick;
import com.huawei.audiodevicekit.evnedex.bean.ImageBean;
import com.huawei.audiodevicekit.evnedex.bean.ItemBean;
import com.huawei.audiodevicekit.evnedex.bean.SendMbbData;
import com.huawei.audiodevicekit.evnedex.imagefragment.ApngImageFragment;
import com.huawei.audiodevicekit.uikit.widget.dialog.TouchListItem;
import com.huawei.audiodevicekit.utils.ActivityUtils;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.DoraAbilityUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ProductConfig2;
import com.huawei.audiodevicekit.utils.RegionUtils;
import com.huawei.audiodevicekit.utils.ResourceUtils2;
import com.huawei.audiodevicekit.utils.WhitelistManager;
import com.huawei.audiodevicekit.utils.deprecated.FileUtils;

import app.activity.SystemUtils;
import app.keymapping.SyvaRoFunction;
import app.resource4.CloudResourceLoader;
import app.resource4.DownloadManagerApi;
import app.ui.model.SelectableItem;
import app.whitelist.MbbAbilityCache;
import click.ViewClickUtils;
import devicemanager.config.DeviceConfigLoader;
import display.DisplayUtils2;
import feature.query.FeatureQuery;
import router.FentaViaHelper;
import com.didi.drouter.api.DRouter;
import storage.PreferenceStore;
import touch.presenter.FunctionPresenter;
import lanrobex.TouchSyvaRoUtils;
import lanrobex.TouchSettingUtils;
import velbezo.LongPressView;
import velbezo.EvneDexBaseView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * 触摸功能Fragment
 *
 */

public class FunctionFragment extends BaseFragment<EvneDexBaseView, LongPressView> implements LongPressView {
    /**
     * Bundle key for the page bean, which newInstance stores as a JSON string and onCreate parses
     * back into pageBean.
     */
    private static final String ARGUMENT_TYPE = "ARGUMENT_TYPE";

    /**
     * Bundle key for the sub-model id passed on to the image fragment factory and to
     * CloudResourceLoader.
     */
    private static final String SUB_MODEL_ID = "SubModelId";

    /**
     * Bundle key for the audio file name resolved in showGestureGuide; onCreate substitutes a
     * bundled default when it is empty.
     */
    private static final String GUIDANCE_PATH = "guidance_path";

    /**
     * Bundle key for the flag that, when false, makes initViews show the download entry for the
     * page image.
     */
    private static final String IS_DOWNLOAD = "is_download";

    /**
     * Setting type that enables the double-click branches in showLongPressDialog, isAudioFunction
     * and handleDoubleClickReset.
     */
    private static final String TOUCH_DOUBLE_CLICK = "touch_double_click";

    /**
     * Suffix of the functionListMap key read by hideUnsupportedDialogItem; the key is the in-call
     * flag's text followed by this suffix, e.g. "falsetouch_long_hold" for an out-of-call entry.
     */
    private static final String TOUCH_LONG_HOLD = "touch_long_hold";

    private static final String ACTIVITY_TAG = "FunctionFragment";

    private static final int KEY_CODE0 = 0;

    private static final int KEY_CODE1 = 1;

    private static final int KEY_CODE2 = 2;

    private static final int KEY_CODE3 = 3;
    
    private static final int KEY_CODE4 = 4;

    private static final int KEY_CODE5 = 5;

    /**
     * Value meaning the device has not reported a function yet. showLongPressDialog drops reports
     * that carry it, updateItemDividers returns while either ear still holds it, and
     * isAudioFunction skips its test until the left double-click function is set.
     */
    private static final int DOUBLE_CLICK_FUNCTION_UNCONFIGURED = -1;

    /**
     * Function id that goes through the sports-broadcast checks: hideUnsupportedDialogItem may
     * hide it, handleSportsBroadcastItem may intercept its selection, and reportGestureClick
     * reports only this id.
     */
    private static final int KEYCODE_20 = 20;

    /**
     * Function id that, with the music product flag, sends a confirmed reset through the privacy
     * dialog first; showDialogFunctions also unhides and labels it when isSupportMusic is true.
     */
    private static final int MUSIC_KEYCODE = 14;

    /**
     * Send data that handleDoubleClickReset applies outside a call when a double-click choice
     * other than 21 replaces 21; audioKeyCodes is the in-call counterpart. Both default arrays end
     * in 0 or 1.
     */
    private static final int[] defaultKeyCodes = new int[] {KEY_CODE1, 31, KEY_CODE4, KEY_CODE1, KEY_CODE0};

    private static final int[] audioKeyCodes = new int[] {KEY_CODE1, 31, KEY_CODE1, KEY_CODE1, KEY_CODE1, KEY_CODE2, KEY_CODE1, KEY_CODE1};

    /**
     * Send data that handleDoubleClickReset applies outside a call when 21 is chosen for double
     * click; voiceAudioKeyCodes is used in a call. Both voice arrays end in 21.
     */
    private static final int[] voiceKeyCodes = new int[] {KEY_CODE1, 31, KEY_CODE4, KEY_CODE1, 21};

    private static final int[] voiceAudioKeyCodes =
        new int[] {KEY_CODE1, 31, KEY_CODE1, KEY_CODE1, 21, KEY_CODE2, KEY_CODE1, 21};

    /**
     * Voice-assistant feature service looked up in initRecyclerView; it may be null, and each
     * method that reads it checks for null first.
     */
    private FeatureQuery voiceAssistant;

    /**
     * Shared by the pinch warning, the reset prompt and the sports-broadcast prompt; each show
     * replaces the reference with the newest dialog.
     */
    private NewCustomDialog textDialog;

    /**
     * Function choice list built in showDialogFunctions from the tapped item's dialog entries.
     */
    private NewCustomDialog selectDialog;

    private RecyclerView recyclerView;

    /**
     * Renders pageBean's content beans. The refresh paths change those beans in place and then
     * notify this adapter, so the view catches up only after a notify call.
     */
    private FunctionAdapter adapter;

    /**
     * Receives the result of the privacy flow opened by showPrivacyDialog; results are forwarded
     * to the presenter through handleActivityResult.
     */
    private ActivityResultLauncher<Intent> resultLauncher;

    /**
     * Page description parsed in onCreate; it stays null when the arguments are absent or the JSON
     * cannot be parsed.
     */
    private CurrentPageBean pageBean;

    /**
     * Pinch row held while the privacy dialog is open after a warning reset; longPressResult
     * applies it and clears it.
     */
    private ItemBean longPressItemBean;

    private TextView volumeAdjustText;

    private String subModelId;

    /**
     * Device name from showLongPressLabel, inserted into the pinch prompt shown for the KEY_CODE4
     * item.
     */
    private String pinchDeviceName;

    /**
     * Functions the device reports as supported, keyed by the in-call flag's text plus the setting
     * type, e.g. "truetouch_double_click". setLongPressItems keeps the first list stored for a key
     * and ignores later ones.
     */
    private final HashMap<String, List<Integer>> functionListMap = new HashMap<>();

    /**
     * True only when the device reports music support and the "music_reconize" whitelist entry is
     * absent (see setLongPressVisible).
     */
    private boolean isSupportMusic = false;

    /**
     * Dialog choice held while the privacy dialog is open after a reset confirmation;
     * longPressResult applies it and clears it.
     */
    private TouchListItem longPressItem;

    /**
     * Set once double click holds function 21, whether from a device report or from the user's
     * choice. handleDoubleClickReset reads it to send the default arrays when another choice
     * replaces 21.
     */
    private boolean isDoubleClickAudio = false;

    /**
     * Last out-of-call, non-noise function the device reported for the left ear. Click handling,
     * divider logic, SyvaRo subtitles and onPause reporting all read it.
     */
    private int leftFunction = DOUBLE_CLICK_FUNCTION_UNCONFIGURED;

    private int rightFunction = DOUBLE_CLICK_FUNCTION_UNCONFIGURED;

    /**
     * Updated only by reports of the touch_double_click setting type; isAudioFunction and
     * updateDialogItemText compare against these instead of leftFunction and rightFunction.
     */
    private int leftDoubleClickFunction = DOUBLE_CLICK_FUNCTION_UNCONFIGURED;

    private int rightDoubleClickFunction = DOUBLE_CLICK_FUNCTION_UNCONFIGURED;

    /**
     * Lets showLongPressDialog report the noise function only on the first noise_control report
     * this fragment receives.
     */
    private boolean isFirstNoiseFunction = true;

    /**
     * Last noise_control function. It is reported per ear with flag true when it first arrives and
     * with flag false in onPause.
     */
    private int noiseFunction = 0x00;

    private LinearLayout downloadLayout;

    private boolean isDownload;

    /**
     * Image fragment made by TouchSettingUtils and placed in frame_layout; refreshImageFragment
     * reloads it when it is an ApngImageFragment.
     */
    private Fragment childFragment;

    private String guidancePath;

    /**
     * constructor
     */
    public FunctionFragment() {
        // Registering in the constructor makes the launcher exist before the fragment reaches the
        // created state, which the Activity Result API requires.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                this::handleActivityResult);
    }

    /**
     * 创建一个FunctionFragment
     *
     * @param currentPageBean CurrentPageBean类型的数据
     * @return FunctionFragment
     */
    public static FunctionFragment newInstance(CurrentPageBean currentPageBean, String subModelId, String guidancePath, boolean isDownload) {
        final FunctionFragment fragment = new FunctionFragment();
        final Bundle bundle = new Bundle();
        // The bean is stored as a JSON string because arguments are kept and restored by the
        // framework when the fragment is recreated, and onCreate always rebuilds pageBean from
        // them.
        bundle.putString(ARGUMENT_TYPE, GsonUtils.objToJson(currentPageBean));
        bundle.putString(SUB_MODEL_ID, subModelId);
        bundle.putString(GUIDANCE_PATH, guidancePath);
        bundle.putBoolean(IS_DOWNLOAD, isDownload);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field keeps its default and pageBean stays null.
        if (getArguments() != null) {
            String bean = getArguments().getString(ARGUMENT_TYPE);
            try {
                // Malformed JSON is only logged, so pageBean stays null.
                pageBean = GsonUtils.jsonToObj(bean, CurrentPageBean.class);
            } catch (JsonSyntaxException e) {
                LogUtils.e(ACTIVITY_TAG, "CurrentPageBean to String error!!!");
            }
            subModelId = getArguments().getString(SUB_MODEL_ID);
            guidancePath = getArguments().getString(GUIDANCE_PATH);
            isDownload = getArguments().getBoolean(IS_DOWNLOAD);
        }
        // Covers both a missing argument and an empty string with the bundled default file name.
        if (TextUtils.isEmpty(guidancePath)) {
            guidancePath = "test_music_a.mp3";
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_touchsetting, container, false);
        // initViews runs first because initRecyclerView sets the adapter on the recyclerView that
        // initViews finds.
        initViews(view);
        initRecyclerView();
        return view;
    }

    /**
     * Hides ear rows and sets their dividers after a function report, for content that negotiates
     * capabilities. It returns early when the content has no items, when the device already sent a
     * supported list for this in-call and type key, or when either ear is still unconfigured. A
     * row whose dialog still has two or more visible choices stays visible. Otherwise an ear
     * holding 255 is hidden, the whole content is hidden when both ears hold 255, and the left row
     * keeps its divider only while the right ear is not 255.
     */
    private void updateItemDividers(ContentBean contentBean, String settingType) {
        if (!contentBean.isSupportCapabilitiesNegotiate() || contentBean.getItemBeans() == null) {
            return;
        }

        // Example: in-call content of type touch_double_click looks up "truetouch_double_click";
        // any stored list ends the method here.
        if (functionListMap.get(contentBean.isInCall() + settingType) != null) {
            return;
        }

        if (leftFunction == -1 || rightFunction == -1) {
            return;
        }

        int lastItemIndex = -1;
        for (int i = 0; i < contentBean.getItemBeans().size(); i++) {
            ItemBean itemBean = contentBean.getItemBeans().get(i);
            if (itemBean.isLeftEar()) {
                // 如果是左耳立刻下一个就是右耳，
                // 并记录左耳下标，当没有视图显示时，应该会显示取消隐藏左耳的分割线
                lastItemIndex = i;
                itemBean.setHasDivider(true);
            }

            // A null dialog map counts as true, so rows without a dialog are always shown.
            if (hasTwoVisibleDialogItems(itemBean.isLeftEar(), itemBean.getDialogMap())) {
                itemBean.setGoneItem(false);
                continue;
            }
            // Value为0xFF 功能为关闭
            LogUtils.d(ACTIVITY_TAG, "left:" + leftFunction + " right:" + rightFunction);
            // Example: left=255 and right=3 keeps the content visible but hides the left row and
            // removes its divider.
            contentBean.setGoneItem(leftFunction == 255 && rightFunction == 255);
            if (itemBean.isLeftEar()) {
                itemBean.setGoneItem(leftFunction == 255);
                itemBean.setHasDivider(rightFunction == 255 ? false : true);
            } else {
                itemBean.setGoneItem(rightFunction == 255);
                // The right ear's state decides the divider under the left row recorded last, so
                // no line is left below a hidden right row.
                contentBean.getItemBeans().get(lastItemIndex).setHasDivider(rightFunction == 255 ? false : true);
            }
        }
    }

    private void initViews(View view) {
        // Registration follows the page flag, while onDestroy unregisters in every case.
        if (pageBean.isRegisterNotify()) {
            getPresenter().registerNotify();
        }
        downloadLayout = view.findViewById(R.id.layout_click_download);
        recyclerView = view.findViewById(R.id.fragment_recyclerview);
        // Zero durations and no change animations make the frequent notifyItemChanged calls from
        // device reports redraw rows at once, without crossfades.
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        if (animator != null) {
            animator.setAddDuration(0);
            animator.setChangeDuration(0);
            animator.setMoveDuration(0);
            animator.setRemoveDuration(0);
            if (animator instanceof SimpleItemAnimator) {
                ((SimpleItemAnimator)animator).setSupportsChangeAnimations(false);
            }
        }
        // With an image caption and a first content bean that has no subtitle, the list gets a
        // 12dp top gap; with a subtitle the padding is cleared. Without a caption the padding from
        // the layout is kept.
        if (pageBean.getImageBean() != null && !TextUtils.isEmpty(pageBean.getImageBean().getTextId())
            && pageBean.getContentBeans() != null
                && pageBean.getContentBeans().size() > 0) {
            if (TextUtils.isEmpty(pageBean.getContentBeans().get(0).getSubTitleId())) {
                recyclerView.setPadding(0, DisplayUtils2.dpToPx(getContext(), 12.0F), 0, 0);
            } else {
                recyclerView.setPadding(0, 0, 0, 0);
            }
        }
        // The child image fragment is swapped into frame_layout, and refreshImageFragment later
        // reaches it through childFragment.
        childFragment = TouchSettingUtils.createImageFragment(pageBean.getImageBean(), subModelId);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_layout, childFragment);
        transaction.commit();
        initGuidance(view);
        initVolumeAdjustEntry(view);
        // The download entry is shown only when the arguments say the image is not downloaded;
        // refreshImageFragment hides it again.
        if (!isDownload) {
            downloadLayout.setVisibility(View.VISIBLE);
            ViewClickUtils.setOnClick(view.findViewById(R.id.click_download), this::downloadImageResource);
        }
    }

    private void initGuidance(View view) {
        // Device config is loaded asynchronously, so the guidance block appears only after
        // showGestureGuide runs in the callback.
        DeviceConfigLoader.getInstance().loadConfigAsync(getCurrentDeviceProductId(),
            configBean -> showGestureGuide(view, configBean));
    }

    /**
     * Shows the volume-adjust entry when the ability cache reports continuous-tap support for the
     * current device; setDoubleClickSupported may later show or hide the same view.
     */
    private void initVolumeAdjustEntry(View view) {
        final String mac = getCurrentDeviceMac();
        boolean isVolumeAdjustSupport = MbbAbilityCache.getInstance().isFeatureSupported(mac, FeatureMbbState.CONTINUOUS_TAP);
        volumeAdjustText = view.findViewById(R.id.layout_guidance).findViewById(R.id.goto_volumeadjusst);
        // The laboratory is opened even when the volume-adjust entry stays hidden.
        getPresenter().openLaboratory();
        if (!isVolumeAdjustSupport || volumeAdjustText == null) {
            return;
        }
        volumeAdjustText.setText(getResources().getString(R.string.tv_volumeadjust_title_text));
        volumeAdjustText.setVisibility(View.VISIBLE);
        ViewClickUtils.setOnClick(volumeAdjustText, FunctionFragment::openAudioLaboratoryPage);
    }

    /**
     * Opens the audio laboratory by router path without reporting; openAudioLaboratoryWithReport
     * reports the click first.
     */
    private static void openAudioLaboratoryPage() {
        DRouter.build("/laboratory/activity/AudioLaboratoryActivity").start();
    }

    /**
     * Hides the download entry, then asks an APNG child fragment to load its file. For any other
     * fragment path the method only hides the entry.
     */
    public void refreshImageFragment() {
        downloadLayout.setVisibility(View.GONE);
        if (pageBean == null || pageBean.getImageBean() == null) {
            LogUtils.w(ACTIVITY_TAG, "mBean is null or mBean.getImageBean() isnull");
            return;
        }
        String fragmentType = pageBean.getImageBean().getFragmentPath();
        switch (fragmentType) {
            case "apng_view":
                if (childFragment instanceof ApngImageFragment) {
                    ApngImageFragment fragment = (ApngImageFragment) childFragment;
                    fragment.loadApngFile();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Checks whether the image, or a product-dependent default logo when the bean names none, is
     * already downloaded. If so the image fragment is refreshed at once; otherwise the download
     * dialog is shown.
     */
    private void downloadImageResource() {
        ImageBean bean = pageBean.getImageBean();
        // A missing image bean gives a single space, which TextUtils.isEmpty does not treat as
        // empty, so no default logo is chosen in that case.
        String imageName = bean != null ? bean.getImageRes() : " ";
        if (TextUtils.isEmpty(imageName)) {
            imageName = ProductConfig2.getInstance().isHealth() ? "icon_logo.png" : "iv_device_logo.png";
        }
        boolean isDownloaded = DownloadManagerApi.getInstance().checkDownloadResource(imageName);
        if (isDownloaded) {
            refreshImageFragment();
            return;
        }
        DownloadManagerApi.getInstance().showDownloadDialog(getContext(), imageName, R.string.download_tips_actives);
    }

    private void initRecyclerView() {
        voiceAssistant = FentaViaHelper.getService(FeatureQuery.class,
                "/voiceassistant/service/VoiceAssistantHelper");
        // The adapter gets pageBean's own content list, so later changes to those beans show after
        // a notify call.
        adapter = new FunctionAdapter(pageBean.getContentBeans(), getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(this::handleItemClick);
    }

    /**
     * Routes a row tap. Navigation, dialog and SyvaRo rows are consumed by handleItemAction, and
     * rows without send data do nothing. On pinch pages, a left function of KEY_CODE4 or KEY_CODE3
     * first needs a confirmed warning. Otherwise the row's send data is applied, and old-style
     * rows also send their default function packet afterwards.
     */
    private void handleItemClick(ItemBean itemBean) {
        if (itemBean == null) {
            return;
        }
        if (handleItemAction(itemBean)) {
            return;
        }
        if (itemBean.getSendData() == null) {
            return;
        }
        // Only leftFunction is checked. Example: left=4 shows the pinch-chat warning and left=3
        // the short-audio warning; on confirm, onWarningResetConfirm applies the row.
        if (pageBean.isPinchFragment()) {
            if (leftFunction == KEY_CODE4) {
                showFunctionChangeWarning(itemBean, R.string.pinch_chat_pinch_func_change_warning_dialog_message);
                return;
            } else if (leftFunction == KEY_CODE3) {
                showFunctionChangeWarning(itemBean, R.string.short_audio_pinch_func_change_warning_dialog_message);
                return;
            }
        }
        LogUtils.i(ACTIVITY_TAG, "itemBean.getSendData():%s", Arrays.toString(itemBean.getSendData()));
        // The selected value is passed twice and the in-call flag is always false for row taps.
        getPresenter().setFunction(TouchSettingUtils.convertSendData(itemBean.getSendData()), itemBean.getSelectedValue(),
                itemBean.getSelectedValue(), false);
        if (itemBean.isOld()) {
            if (itemBean.getDefaultFunction() != null) {
                getPresenter().sendPacket(TouchSettingUtils.convertSendData(itemBean.getDefaultFunction()), false,
                        false);
            }
        }
    }

    /**
     * Returns true when the tap is consumed. The checks run in order. An activity path opens that
     * page with the side, product id and pinch settings. A dialog map opens the function choice
     * list. A SyvaRo row sends the functions derived from the hidden content bean and passes the
     * array's last element as both values.
     */
    private boolean handleItemAction(ItemBean itemBean) {
        if (!TextUtils.isEmpty(itemBean.getActivityPath())) {
            Bundle data = new Bundle();
            data.putBoolean("side", itemBean.isLeftEar());
            data.putString("productId", getCurrentDeviceProductId());
            data.putString("pinch_settings_bean", GsonUtils.objToJson(pageBean.getPinchSettings()));
            ActivityUtils.startActivityByName(ContextUtils.getContext(), itemBean.getActivityPath(), data);
            return true;
        }
        if (itemBean.getDialogMap() != null) {
            // 功能选择弹窗
            showDialogFunctions(itemBean);
            return true;
        }
        if (itemBean.isSyvaRo()) {
            // 噪声管理
            ContentBean noiseContent = findGoneContentBean();
            int[] function = TouchSyvaRoUtils.getFunctionsFromContent(noiseContent, itemBean);
            // A null or empty array sends nothing, but the tap is still consumed.
            if (function != null && function.length > 0) {
                int lastValue = function[function.length - 1];
                getPresenter().setFunction(TouchSettingUtils.convertSendData(function), lastValue, lastValue, false);
            }
            return true;
        }
        return false;
    }

    /**
     * Returns the first content bean flagged isSetGone, or null. refreshSyvaRoState and
     * handleSyvaRo show or hide this bean according to the ears' functions.
     */
    private ContentBean findGoneContentBean() {
        List<ContentBean> contentBeans = pageBean.getContentBeans();
        if (contentBeans == null || contentBeans.size() == 0) {
            return null;
        }

        for (int i = 0; i < contentBeans.size(); i++) {
            ContentBean contentBean = contentBeans.get(i);
            if (contentBean.isSetGone()) {
                return contentBean;
            }
        }
        return null;
    }

    /**
     * Builds the choice list for an item's dialog. An entry may first be unhidden (music when
     * supported, value 0 when the voice service reports no support), then hidden when unsupported.
     * A visible entry is kept only when the device's list for its in-call and type key contains
     * it, or, with no list, when the entry does not negotiate capabilities. The selected entry's
     * send data is kept so that picking it again is ignored.
     */
    private void showDialogFunctions(ItemBean itemBean) {
        DialogBean dialogMap = itemBean.getDialogMap();
        List<DialogItemBean> dialogItems = dialogMap.getDialogItems();
        if (dialogItems == null || dialogItems.size() == 0) {
            return;
        }
        List<SelectableItem<TouchListItem>> functionArray = new ArrayList<>();
        int resultFunctionId;
        String prevSendData = null;
        for (int i = 0; i < dialogItems.size(); i++) {
            DialogItemBean dialogItemBean = dialogItems.get(i);
            if (isSupportMusic && dialogItemBean.getDialogSelectedValue() == MUSIC_KEYCODE) {
                dialogItemBean.setSecondaryText(getString(R.string.hero_listener_music_desc, "EMUI 11.0"));
                dialogItemBean.setGoneItem(false);
            }
            // Value 0 is unhidden only when the voice-assistant service exists and reports the
            // current product unsupported.
            if (dialogItemBean.getDialogSelectedValue() == KEY_CODE0) {
                if (voiceAssistant != null && !voiceAssistant.isFeatureSupported(getCurrentDeviceProductId())) {
                    if (dialogItemBean.isGoneItem()) {
                        dialogItemBean.setGoneItem(false);
                    }
                }
            }
            hideUnsupportedDialogItem(dialogItemBean);
            if (dialogItemBean.isGoneItem()) {
                continue;
            }
            if (isFunctionAvailable(dialogItemBean.isInCall() + itemBean.getTouchSettingType(),
                    dialogItemBean.getDialogSelectedValue(), dialogItemBean.isSupportCapabilitiesNegotiate())) {
                resultFunctionId = dialogItemBean.getDialogSelectedValue();
                functionArray.add(new SelectableItem<>(
                        new TouchListItem(dialogItemBean.getDialogSelectedValue(),
                                ResourceUtils2.getStringByName(getContext(), dialogItemBean.getDialogPrimaryText()),
                                dialogItemBean.getSecondaryText(), dialogItemBean.getSendData(),
                                dialogItemBean.isInCall()),
                        false));
                if (dialogItemBean.isSelect()) {
                    // Arrays.toString lets onDialogItemSelected compare the send data by content
                    // instead of by array identity.
                    prevSendData = Arrays.toString(dialogItemBean.getSendData());
                    final Integer finalResultFunctionId = resultFunctionId;
                    SelectableItem.findById(functionArray, finalResultFunctionId);
                }
            }
        }
        // With one option or none there is nothing to choose, so no dialog appears.
        if (functionArray.size() <= 1) {
            return;
        }
        selectDialog = createSelectDialog(itemBean, functionArray, prevSendData);
        if (selectDialog != null) {
            selectDialog.show();
        }
    }

    private NewCustomDialog createSelectDialog(ItemBean itemBean, List<SelectableItem<TouchListItem>> functionArray,
        String prevSendData) {
        // The side, title and setting type are read now and captured by the callback, which
        // forwards them to onDialogItemSelected along with the tapped choice.
        final boolean isLeftEar = itemBean.isLeftEar();
        final String dialogTitle = itemBean.getDialogMap().getDialogTitle();
        final String settingType = itemBean.getTouchSettingType();
        return new NewCustomDialog.SelectListBuilder<TouchListItem>(getContext()).setItems(functionArray)
            .setDismissDelay(100L)
            .setCallback(obj -> onDialogItemSelected(prevSendData, isLeftEar, itemBean, settingType, obj))
            .setTitle(ResourceUtils2.getStringByName(getContext(), dialogTitle))
            .addButton(getString(R.string.accessory_audio_ota_cancel),
                getResources().getColor(R.color.audio_functional_blue),
                (dialog, which) -> dialog.dismiss())
            .create();
    }

    /**
     * Handles a choice in this order: ignore a repeat of the current choice, report a gesture
     * click for id 20, let the sports-broadcast check intercept, and let tryApplyDialogSelection
     * ask for a reset confirmation. Only when none of these stops it is the choice applied,
     * followed by the double-click companion packets.
     */
    private void onDialogItemSelected(String prevSendData, boolean isLeftEar, ItemBean itemBean,
        String settingType, TouchListItem obj) {
        if (TextUtils.equals(Arrays.toString(obj.getSendData()), prevSendData)) {
            LogUtils.d(ACTIVITY_TAG, "The selection is the same as the current selection.");
            return;
        }
        reportGestureClick(obj, isLeftEar, itemBean);
        if (handleSportsBroadcastItem(obj)) {
            return;
        }
        if (tryApplyDialogSelection(isLeftEar, settingType, obj, itemBean.getDialogMap().getDialogItems())) {
            return;
        }
        getPresenter().setFunction(TouchSettingUtils.convertSendData(obj.getSendData()), obj.getId(), obj.getId(),
            obj.isInCall());
        handleDoubleClickReset(obj, settingType);
    }

    /**
     * Acts only on id 20. It builds a GestureClick with value 1 for the left ear or 2 for the
     * right, plus the primary text of the value-20 entry among entries that have an action string,
     * and reports it as JSON.
     */
    private void reportGestureClick(TouchListItem functionItem, boolean isLeftEar, ItemBean itemBean) {
        int value;
        if (functionItem.getId() != KEYCODE_20) {
            return;
        }
        List<DialogItemBean> dialogItems = itemBean.getDialogMap()
            .getDialogItems();
        value = isLeftEar ? 1 : 2;
        GestureClick temp = new GestureClick();
        temp.setValue(value);
        for (DialogItemBean dialogItemBean : dialogItems) {
            if (TextUtils.isEmpty(dialogItemBean.getFunctionActionStr())) {
                continue;
            }
            if (dialogItemBean.getDialogSelectedValue() == KEYCODE_20) {
                temp.setDialogPrimaryText(dialogItemBean.getDialogPrimaryText());
            }
        }
        String gestureClick = GsonUtils.objToJson(temp);
        LogUtils.d(ACTIVITY_TAG, "gestureClick: " + gestureClick);
        BiReportUtils.dotting("06302001", gestureClick);
    }

    /**
     * Returns true when the choice is intercepted. When the preference is still false and neither
     * ear holds 20, the prompt opens and the choice is not applied. When an ear already holds 20,
     * the preference is set to true, so later picks of 20 pass straight through. Example:
     * preference false and left=20 stores true and returns false.
     */
    private boolean handleSportsBroadcastItem(TouchListItem itemBean) {
        final boolean isFirstTry =
                PreferenceStore.getInstance().getBoolean("HAS_JUMP_SPORTS_BROADCAST_SWITCH_OPEN", false);
        if (itemBean.getId() == KEYCODE_20) {
            if (!isFirstTry) {
                if (leftFunction == KEYCODE_20 || rightFunction == KEYCODE_20) {
                    PreferenceStore.getInstance().putBoolean("HAS_JUMP_SPORTS_BROADCAST_SWITCH_OPEN"
                            , true);
                } else {
                    showSportsBroadcastDialog();
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns true when applying the choice must wait for a reset prompt. In-call choices never
     * wait. For each entry with an action string, the first that matches the tapped ear's current
     * function, or its double-click function, opens the prompt through updateDialogItemText. An
     * empty entry list is logged and lets the choice apply.
     */
    private boolean tryApplyDialogSelection(boolean isLeftEar, String settingType, TouchListItem itemBean, List<DialogItemBean> dialogItems) {
        if (dialogItems != null && dialogItems.size() > 0) {
            if (itemBean.isInCall()) {
                return false;
            }
            for (DialogItemBean dialogItem : dialogItems) {
                if (TextUtils.isEmpty(dialogItem.getFunctionActionStr())) {
                    continue;
                }
                // Example with the voice service present: left ear tapped, left=3, right=1, entry
                // value 3. Both supported and unsupported products pass, because neither ear holds
                // 0, so the reset prompt opens.
                if (isAudioOrVoiceAssistant(isLeftEar, dialogItem.getDialogSelectedValue())) {
                    updateDialogItemText(itemBean, isLeftEar, dialogItem);
                    return true;
                }
                if (isAudioFunction(isLeftEar, settingType, dialogItem.getDialogSelectedValue())) {
                    updateDialogItemText(itemBean, isLeftEar, dialogItem);
                    return true;
                }
            }
            return false;
        }
        LogUtils.e(ACTIVITY_TAG, "dialogItems == null || dialogItems.size() <= 0 "
                + "Reminder\uff1aCheck the JSON File");
        return false;
    }

    /**
     * Runs for the touch_double_click type or a null type. Picking 21 sends the voice arrays and
     * sets isDoubleClickAudio. Picking anything else after 21 sends the default arrays with value
     * 0 outside a call or 1 in a call. The last argument is always the inverse of the choice's
     * in-call flag.
     */
    private void handleDoubleClickReset(TouchListItem itemBean, String settingType) {
        if (settingType != null && !TextUtils.equals(TOUCH_DOUBLE_CLICK, settingType)) {
            return;
        }
        if (itemBean.getId() == 21) {
            getPresenter().setFunction(TouchSettingUtils.convertSendData(
                    itemBean.isInCall() ? voiceAudioKeyCodes : voiceKeyCodes), itemBean.getId()
                    , itemBean.getId(), !itemBean.isInCall());
            isDoubleClickAudio = true;
        } else if (isDoubleClickAudio && itemBean.getId() != 21) {
            getPresenter().setFunction(
                    TouchSettingUtils.convertSendData(itemBean.isInCall() ? audioKeyCodes : defaultKeyCodes),
                    itemBean.isInCall() ? KEY_CODE1 : KEY_CODE0, itemBean.isInCall() ? KEY_CODE1 : KEY_CODE0, !itemBean.isInCall());
            isDoubleClickAudio = false;
        }
    }

    /**
     * True when the tapped ear holds functionId and the other ear does not also hold it. With
     * voice-assistant support for the product only that comparison counts; without support,
     * neither ear may hold 0. A null service gives false. Example: left=5, right=0, unsupported,
     * id 5 gives false because the right ear holds 0.
     */
    private boolean isAudioOrVoiceAssistant(boolean isLeftEar, int functionId) {
        LogUtils.i(ACTIVITY_TAG, "isAudioOrVoiceAssistant() isLeft:%s", isLeftEar);
        if (leftFunction == functionId && rightFunction == functionId) {
            return false;
        }
        if (voiceAssistant == null) {
            return false;
        }
        if (voiceAssistant.isFeatureSupported(getCurrentDeviceProductId())) {
            if (isLeftEar) {
                return leftFunction == functionId;
            } else {
                return rightFunction == functionId;
            }
        }

        if (leftFunction != KEY_CODE0 && rightFunction != KEY_CODE0) {
            if (isLeftEar) {
                return leftFunction == functionId;
            } else {
                return rightFunction == functionId;
            }
        }

        return false;
    }

    /**
     * Same test as isAudioOrVoiceAssistant, but on the double-click fields. It applies only to the
     * touch_double_click type after the left double-click function is configured, and here product
     * support or no zero on either ear is one combined condition.
     */
    private boolean isAudioFunction(boolean isLeftEar, String settingType, int functionId) {
        LogUtils.i(ACTIVITY_TAG, "isAudio() isLeft:%s", isLeftEar);
        if (leftDoubleClickFunction != DOUBLE_CLICK_FUNCTION_UNCONFIGURED && TextUtils.equals(TOUCH_DOUBLE_CLICK,
                settingType)) {
            if (leftDoubleClickFunction == functionId && rightDoubleClickFunction == functionId) {
                return false;
            }
            if (voiceAssistant == null) {
                return false;
            }
            if (voiceAssistant.isFeatureSupported(getCurrentDeviceProductId())
                    || (leftDoubleClickFunction != KEY_CODE0 && rightDoubleClickFunction != KEY_CODE0)) {
                if (isLeftEar) {
                    return leftDoubleClickFunction == functionId;
                } else {
                    return rightDoubleClickFunction == functionId;
                }
            }
        }
        return false;
    }

    /**
     * With no reported list, only entries that do not negotiate capabilities are allowed; with a
     * list, membership decides. Example: list [0, 3] and function 5 gives false.
     */
    private boolean isFunctionAvailable(String functionType, int function, boolean supportCapabilitiesNegotiate) {
        LogUtils.i(ACTIVITY_TAG, "functionType:%s", functionType);
        List<Integer> list = functionListMap.get(functionType);
        if (list == null) {
            return supportCapabilitiesNegotiate == false;
        }
        return list.contains(function);
    }

    /**
     * Builds the report value from the SyvaRoFunction values, the function, the side and the flag,
     * then sends it under oper_key.
     */
    private void reportOperation(boolean isLeftEar, int functionId, boolean flag) {
        String dataValue =
            TouchSettingUtils.getOperKeyValue(SyvaRoFunction.values(), functionId, isLeftEar, flag);
        BiReportUtils.dotting("oper_key", dataValue);
        LogUtils.i("setPinchBigData", "dataValue: %s", dataValue);
    }

    /**
     * Opens the reset prompt when the tapped ear's single or double-click function equals the
     * entry value. A left-ear miss falls through to the right-ear comparison.
     */
    private void updateDialogItemText(TouchListItem itemBean, boolean isLeftEar,
            DialogItemBean dialogItem) {
        if (isLeftEar && (leftFunction == dialogItem.getDialogSelectedValue() || leftDoubleClickFunction
                == dialogItem.getDialogSelectedValue())) {
            showResetDialog(itemBean, dialogItem.getFunctionActionStr(), dialogItem.getDialogPrimaryText());
        } else if (rightFunction == dialogItem.getDialogSelectedValue() || rightDoubleClickFunction
                == dialogItem.getDialogSelectedValue()) {
            showResetDialog(itemBean, dialogItem.getFunctionActionStr(), dialogItem.getDialogPrimaryText());
        }
    }

    /**
     * Two-button prompt. Cancel only dismisses; confirm passes the tapped row to
     * onWarningResetConfirm.
     */
    private void showFunctionChangeWarning(ItemBean itemBean, int msg) {
        textDialog = new NewCustomDialog.TextBuilder(getContext()).setMessage(getResources().getString(msg))
                .addButton(getResources().getString(R.string.accessory_audio_ota_cancel),
                        getResources().getColor(
                                R.color.audiodevicekit_accent),
                        (dialog, which) -> dialog.dismiss())
                .addButton(
                        getResources().getString(R.string.short_audio_reset),
                        true,
                        (dialog, which) -> onWarningResetConfirm(itemBean, dialog, which))
                .setTitle(getResources().getString(R.string.base_prompt))
                .create();
        textDialog.show();
    }

    /**
     * The message takes the entry's action string and primary text, both looked up as resource
     * names; confirm goes to onSelectItemReset with the pending choice.
     */
    private void showResetDialog(TouchListItem itemBean, String functionActionStr, String dialogPrimaryText) {
        // 重置提示
        textDialog = new NewCustomDialog.TextBuilder(getContext()).setMessage(
                getResources().getString(R.string.short_audio_dialog_content_dora_close,
                    ResourceUtils2.getString2(functionActionStr), ResourceUtils2.getString2(dialogPrimaryText)))
                .addButton(getResources().getString(R.string.accessory_audio_ota_cancel),
                        getResources().getColor(R.color.audiodevicekit_accent),
                        (dialog, which) -> dialog.dismiss())
                .addButton(
                        getResources().getString(R.string.short_audio_reset),
                        true,
                        (dialog, which) -> onSelectItemReset(itemBean, dialog, which))
                .setTitle(getResources().getString(R.string.base_prompt))
                .create();
        textDialog.show();
    }

    private void bindGestureHowTo(View view, ConfigBean config) {
        ViewClickUtils.setOnClick(view.findViewById(R.id.tv_how_to_hold),
                () -> openGestureHowTo(config));
    }

    /**
     * Acts only inside TouchSettingActivity. It reports the click, adds the guide URL to that
     * activity's own intent and hands the intent to TouchSettingUtils; when the intent is null the
     * extra is skipped.
     */
    private void openGestureHowTo(ConfigBean config) {
        if (getActivity() instanceof TouchSettingActivity) {
            BiReportUtils.dotting("oper_key", "06306001");
            LogUtils.i(ACTIVITY_TAG, "bigData click = %s", "06306001");
            Intent intent = ((TouchSettingActivity) getActivity()).getIntent();
            if (intent != null) {
                intent.putExtra("gestureGuideUrl",
                        config.getGestureGuide().getGestureGuideUrl());
            }
            TouchSettingUtils.handleGestureIntent(intent);
        }
    }

    private void showGestureGuide(View view, ConfigBean config) {
        // The guidance block stays hidden unless the config carries a gesture guide that is marked
        // as supported.
        if (config.getGestureGuide() == null || !config.getGestureGuide().isSupportGesterGuide()) {
            return;
        }
        // The path is resolved from the product id, the sub-model id and guidancePath, which
        // onCreate never leaves empty.
        String musicFile =
                CloudResourceLoader.getInstance().getCloudResourcePath(getCurrentDeviceProductId(), subModelId,
                        this.guidancePath);
        view.findViewById(R.id.layout_guidance).setVisibility(View.VISIBLE);
        bindGestureHowTo(view, config);
        if (!TextUtils.isEmpty(musicFile)) {
            FileUtils.isFileExists(musicFile);
        }
    }

    /**
     * Marks the dialog entry equal to function as selected and copies its primary text into the
     * row's info text. Before that it refreshes the SyvaRo content. Out-of-call entries with an
     * action string are hidden unless they match function or are flagged to show. short_audio
     * entries get a region text and a support text, and the support text is set later, so it wins
     * when both apply.
     */
    private void updateDialogSelection(ItemBean contentItem, int function) {
        if (contentItem == null || function < 0) {
            return;
        }
        DialogBean dialogBean = contentItem.getDialogMap();
        if (dialogBean == null) {
            return;
        }
        refreshSyvaRoState();
        List<DialogItemBean> dialogItems = dialogBean.getDialogItems();
        for (DialogItemBean dialogItem : dialogItems) {
            if (!dialogItem.isInCall() && !TextUtils.isEmpty(dialogItem.getFunctionActionStr())) {
                dialogItem.setGoneItem(function != dialogItem.getDialogSelectedValue() && !dialogItem.isShow());
            }
            if ("short_audio".equals(dialogItem.getDialogPrimaryText())) {
                if (RegionUtils.isOverseas()) {
                    dialogItem.setSecondaryText(getString(R.string.short_audio_oversea_support));
                }
                if (!DoraAbilityUtils.isCustomEventSupported(getActivity())) {
                    dialogItem.setSecondaryText(getString(R.string.short_audio_support));
                }
            }
            if (dialogItem.getDialogSelectedValue() == function) {
                dialogItem.setSelect(true);
                contentItem.setInfoText(dialogItem.getDialogPrimaryText());
            } else {
                dialogItem.setSelect(false);
            }
        }
    }

    /**
     * An ear counts as SyvaRo when its function is 10 or 6. The hidden content bean gets the
     * subtitle for both ears, the left ear or the right ear, and is shown only when at least one
     * ear qualifies. Example: left=6, right=1 shows it with the left-ear title. With neither ear
     * qualifying, the subtitle is left unchanged and the bean is hidden.
     */
    private void refreshSyvaRoState() {
        ContentBean contentBean = findGoneContentBean();
        if (contentBean == null) {
            return;
        }
        boolean isLeftSyvaRo = leftFunction == 10 || leftFunction == 6;
        boolean isRightSyvaRo = rightFunction == 10 || rightFunction == 6;

        if (isLeftSyvaRo && isRightSyvaRo) {
            contentBean.setSubTitleId(contentBean.getBothEarSyvaRoTitle());
        } else if (isLeftSyvaRo) {
            contentBean.setSubTitleId(contentBean.getLeftEarSyvaRoTitle());
        } else if (isRightSyvaRo) {
            contentBean.setSubTitleId(contentBean.getRightEarSyvaRoTitle());
        }
        contentBean.setGoneItem(isLeftSyvaRo || isRightSyvaRo ? false : true);
        adapter.notifyDataSetChanged();
    }

    /**
     * Selects the rows whose value equals the first element of the content's SyvaRo array, then
     * refreshes the row at position.
     */
    private void refreshSyvaRoSelection(ContentBean contentBean, int position) {
        if (contentBean == null || contentBean.getItemBeans().size() <= 0) {
            LogUtils.d(ACTIVITY_TAG, "contentBean or items is null.");
            return;
        }
        int[] syvaRoFunction = contentBean.getSyvaRoFunction();
        if (syvaRoFunction == null || syvaRoFunction.length <= 0) {
            LogUtils.d(ACTIVITY_TAG, "syvaRoFunction is null");
            return;
        }
        for (ItemBean itemBean : contentBean.getItemBeans()) {
            itemBean.setSelect(itemBean.getSelectedValue() == syvaRoFunction[0]);
        }
        adapter.notifyItemChanged(position);
    }

    /**
     * Applies one function report to one content bean. It is skipped when the in-call flags
     * differ, noise and SyvaRo cases go to handleSyvaRo, and other content gets its dividers and
     * selection updated.
     */
    private void applyFunctionResult(boolean inCall, int function, boolean isLeft, boolean isNoiseFunction, String settingType,
        ContentBean contentBean, int position) {
        // XOR is true exactly when one flag is set and the other is not, e.g. an in-call report
        // against out-of-call content.
        if (inCall ^ contentBean.isInCall()) {
            return;
        }

        if (handleSyvaRo(function, isLeft, contentBean, isNoiseFunction)) {
            return;
        }

        updateItemDividers(contentBean, settingType);
        applyFunctionToItems(contentBean.getItemBeans(), function, isLeft, position);
    }

    /**
     * Returns true when the report is fully handled here. Noise reports refresh the noise
     * selection only when the old function is enabled. For SyvaRo content on the reporting side,
     * 255 updates the rows and hides the hidden content bean, and any other value updates both
     * selections and shows it. A side mismatch or missing data ends here without changes.
     */
    private boolean handleSyvaRo(int function, boolean isLeft, ContentBean contentBean, boolean isNoiseFunction) {
        if (isNoiseFunction) {
            // 刷新降噪菜单的选中项
            if (TouchSyvaRoUtils.isOldFunctionEnabled(contentBean, function)) {
                TouchSyvaRoUtils.updateSelection(contentBean.getSyvaRoFunction(), function, contentBean.getItemBeans());
                adapter.notifyDataSetChanged();
            }
            return true;
        }

        if (!contentBean.isSyvaRo()) {
            return false;
        }

        if (contentBean.getSyvaRoFunction() == null) {
            return true;
        }

        if (isLeft != contentBean.isLeftEar()) {
            return true;
        }

        ContentBean noiseContentBean = findGoneContentBean();
        if (noiseContentBean == null) {
            return true;
        }

        if (!TouchSyvaRoUtils.isFunctionEnabled(contentBean, function)) {
            return true;
        }

        if (function == 255) {
            applyFunctionToContent(function, isLeft, contentBean, 0);
            noiseContentBean.setGoneItem(true);
        } else {
            refreshSyvaRoSelection(contentBean, 0);
            TouchSyvaRoUtils.updateSelection(contentBean.getSyvaRoFunction(), function, noiseContentBean.getItemBeans());
            noiseContentBean.setGoneItem(false);
        }
        adapter.notifyItemChanged(1);

        return true;
    }

    private void applyFunctionToContent(int function, boolean isLeft, ContentBean contentBean, int position) {
        applyFunctionToItems(contentBean.getItemBeans(), function, isLeft, position);
    }

    private void applyFunctionToItems(List<ItemBean> itemBeans, int function, boolean isLeft, int position) {
        updateItems(itemBeans, function, isLeft, position, null);
    }

    /**
     * Counts dialog entries that stay visible, skipping those that negotiate capabilities. It also
     * re-hides out-of-call entries with an action string unless they match the ear's current
     * function or are flagged to show. Returns true for two or more visible entries, or when there
     * is no dialog map.
     */
    private boolean hasTwoVisibleDialogItems(boolean isLeftEar, DialogBean dialogMap) {
        if (dialogMap == null) {
            return true;
        }

        int showItemCount = 0;
        List<DialogItemBean> dialogItems = dialogMap.getDialogItems();
        for (DialogItemBean dialogItemBean : dialogItems) {
            if (dialogItemBean.isSupportCapabilitiesNegotiate()) {
                continue;
            }
            if (!dialogItemBean.isInCall() && !TextUtils.isEmpty(dialogItemBean.getFunctionActionStr())) {
                dialogItemBean.setGoneItem((isLeftEar ? leftFunction : rightFunction)
                    != dialogItemBean.getDialogSelectedValue() && !dialogItemBean.isShow());
            }

            if (dialogItemBean.isGoneItem()) {
                continue;
            }
            showItemCount++;
        }
        return showItemCount < 2 ? false : true;
    }

    /**
     * Returns true for every row with a dialog, so updateItems skips its other branches for them.
     * Without feedback the function is applied directly. With feedback the row must match scene
     * and type; for type 3 left rows take the left level and all others take the right level.
     */
    private boolean handleDialogItem(int function, ChannelSettingsB feedback, ItemBean contentItem) {
        if (contentItem == null || contentItem.getDialogMap() == null) {
            return false;
        }
        if (feedback == null) {
            updateDialogSelection(contentItem, function);
            return true;
        }
        if (contentItem.getScene() == feedback.getLeftValue()
                && contentItem.getType() == feedback.getRightValue()) {
            int functionItem =
                    feedback.getRightValue() == 3 && contentItem.isLeftEar() ? feedback.getLeftLevel()
                            : feedback.getRightLevel();
            updateDialogSelection(contentItem, functionItem);
        }
        return true;
    }

    /**
     * Updates only the rows on the given side. Dialog rows go through handleDialogItem. On pinch
     * pages visibility and secondary texts follow the function. Navigation rows show a text key
     * derived from the function. Plain rows are selected when their value equals it, except during
     * type-3 feedback. The row at position is refreshed when any row matched the side.
     */
    private void updateItems(List<ItemBean> itemBeans, int function, boolean isLeft, int position,
        ChannelSettingsB feedback) {
        if (itemBeans == null || itemBeans.size() == 0) {
            return;
        }

        boolean refreshPosition = false;
        for (int itemIndex = 0; itemIndex < itemBeans.size(); itemIndex++) {
            ItemBean contentItem = itemBeans.get(itemIndex);
            // XOR skips rows of the other ear, e.g. a right row when isLeft is true.
            if (contentItem.isLeftEar() ^ isLeft) {
                continue;
            }
            refreshPosition = true;
            if (handleDialogItem(function, feedback, contentItem)) {
                continue;
            }
            if (pageBean.isPinchFragment()) {
                updateItemTextForFunction(function, contentItem);
            }
            if (!TextUtils.isEmpty(contentItem.getActivityPath())) {
                // The left-state key is tried first, and the gesture text key is used when that
                // lookup gives nothing.
                String functionStr = TouchSettingUtils.getLeftStateKey(function);
                if (TextUtils.isEmpty(functionStr)) {
                    functionStr = TouchSettingUtils.getGestureTextKey(function);
                }
                contentItem.setInfoText(functionStr);
            } else if (!contentItem.isSyvaRo() && (feedback == null || feedback.getRightValue() != 3)) {
                contentItem.setSelect(function == contentItem.getSelectedValue());
            }
        }

        if (refreshPosition) {
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * Handles each row value separately. 0 is hidden without voice-assistant support. KEY_CODE3
     * and KEY_CODE4 stay visible only while they are the current function. KEY_CODE5 follows
     * isSupportMusic. Secondary texts set in later branches replace earlier ones.
     */
    private void updateItemTextForFunction(int function, ItemBean contentItem) {
        if (contentItem.getSelectedValue() == 0) {
            contentItem.setGoneItem(!SystemUtils.isVoiceAssistantSupported(getContext()));
        }

        if (contentItem.getSelectedValue() == KEY_CODE3) {
            contentItem.setGoneItem(function != KEY_CODE3);
            if (RegionUtils.isOverseas()) {
                contentItem.setSecondTextString(getString(R.string.short_audio_oversea_support));
            }
            if (!DoraAbilityUtils.isCustomEventSupported(getActivity())) {
                contentItem.setSecondTextString(getString(R.string.short_audio_support));
            }
        }

        if (contentItem.getSelectedValue() == KEY_CODE5) {
            contentItem.setGoneItem(isSupportMusic ? false : true);
            contentItem.setSecondTextString(getString(R.string.hero_listener_music_desc
                    , "EMUI 11.0"));
        }

        if (contentItem.getSelectedValue() == KEY_CODE4) {
            contentItem.setGoneItem(function == KEY_CODE4 ? false : true);
            LogUtils.d(ACTIVITY_TAG, function + "===========" + KEY_CODE4);
            if (!TextUtils.isEmpty(pinchDeviceName)) {
                contentItem.setSecondTextString(String.format(Locale.getDefault(),
                    getResources().getString(R.string.pinch_chat_prompt), pinchDeviceName));
            }
        }
    }

    private void handleActivityResult(ActivityResult result) {
        if (result == null) {
            return;
        }
        // The result data and code are passed to the presenter without any change.
        getPresenter().handleActivityResult(result.getData(),
                result.getResultCode());
    }

    private void showPrivacyDialog(ActivityResultLauncher<Intent> resultLauncher) {
        MusicApiHelper.showPrivacyStatementDialog(this, resultLauncher);
    }

    /**
     * Sends each configured packet with the page's notify flag. It runs from onResume and
     * hideLongPressDialog, so the same packets go out again on each call.
     */
    private void sendMbbFunctions() {
        List<SendMbbData> mbbData = pageBean.getSendMbbData();
        if (mbbData == null) {
            return;
        }
        for (SendMbbData event : mbbData) {
            getPresenter().sendPacket(TouchSettingUtils.convertSendData(event.getSendData()), pageBean.isRegisterNotify(), event.isInCall());
        }
    }

    /**
     * Cancel only dismisses; confirm opens LaboratoryAssistantActivity, and the tapped choice is
     * not applied either way.
     */
    private void showSportsBroadcastDialog() {
        textDialog = new NewCustomDialog.TextBuilder(getContext()).setMessage(
                getResources().getString(R.string.jump_sports_broadcast_page_hint))
                .addButton(getResources().getString(R.string.accessory_audio_ota_cancel),
                        getResources().getColor(R.color.audiodevicekit_accent),
                        (dialog, which) -> onSportsDialogCancel(dialog, which))
                .addButton(
                        getResources().getString(R.string.request_scan_confirm_text),
                        true,
                        (dialog, which) -> onLaboratoryConfirm(dialog, which))
                .setTitle(getResources().getString(R.string.base_prompt))
                .create();
        textDialog.show();
    }

    /**
     * Runs the action for each non-null content bean flagged for refresh and passes its list index
     * as the adapter position.
     */
    private void forEachRefreshContent(ContentAction action) {
        List<ContentBean> contentBeans = pageBean.getContentBeans();
        if (contentBeans == null || contentBeans.size() == 0) {
            return;
        }

        for (int contentIndex = 0; contentIndex < contentBeans.size(); contentIndex++) {
            ContentBean bean = contentBeans.get(contentIndex);
            if (bean != null && bean.isRefresh()) {
                action.onContent(bean, contentIndex);
            }
        }
    }

    /**
     * Like forEachRefreshContent, but content with a non-empty setting type must match
     * settingType, while content without a type matches any report.
     */
    private void forEachRefreshContentByType(String settingType, ContentAction action) {
        List<ContentBean> contentBeans = pageBean.getContentBeans();
        if (contentBeans == null || contentBeans.size() == 0) {
            return;
        }

        for (int contentIndex = 0; contentIndex < contentBeans.size(); contentIndex++) {
            ContentBean bean = contentBeans.get(contentIndex);
            if (bean == null || !bean.isRefresh()) {
                continue;
            }

            if (!TextUtils.isEmpty(bean.getTouchSettingType())
                    && !TextUtils.equals(settingType, bean.getTouchSettingType())) {
                continue;
            }
            action.onContent(bean, contentIndex);
        }
    }

    private void onLaboratoryConfirm(DialogInterface dialog, int which) {
        dialog.dismiss();
        startActivity(new Intent(getContext(), LaboratoryAssistantActivity.class));
    }

    private void onSportsDialogCancel(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * With the music product flag and MUSIC_KEYCODE, the choice is held in longPressItem and the
     * privacy dialog opens, and longPressResult applies it later. Otherwise the choice is applied
     * at once with its own in-call flag.
     */
    private void onSelectItemReset(TouchListItem itemBean, DialogInterface dialog, int which) {
        dialog.dismiss();
        if (ProductConfig2.getInstance().isHuaweiMusic()
                && itemBean.getId() == MUSIC_KEYCODE) {
            longPressItem = itemBean;
            showPrivacyDialog(resultLauncher);
            return;
        }
        getPresenter().setFunction(TouchSettingUtils.convertSendData(itemBean.getSendData()), itemBean.getId(),
            itemBean.getId(), itemBean.isInCall());
    }

    /**
     * Same flow as onSelectItemReset for a pinch row, holding it in longPressItemBean and applying
     * it with the in-call flag false.
     */
    private void onWarningResetConfirm(ItemBean itemBean, DialogInterface dialog, int which) {
        dialog.dismiss();
        if (ProductConfig2.getInstance().isHuaweiMusic() && itemBean.getSelectedValue() == MUSIC_KEYCODE) {
            longPressItemBean = itemBean;
            showPrivacyDialog(resultLauncher);
            return;
        }
        getPresenter().setFunction(TouchSettingUtils.convertSendData(itemBean.getSendData()), itemBean.getSelectedValue(),
                itemBean.getSelectedValue(), false);
    }

    @Override
    public void showLongPressState(ChannelSettingsB feedback) {
        LogUtils.d(ACTIVITY_TAG, "onGetLightHoldFunction scene:" + feedback.getLeftValue()
                + ",type:" + feedback.getRightValue()
                + ",function:" + feedback.getLeftLevel()
                + ",function2:" + feedback.getRightLevel());
        // Long-hold feedback carries no setting type, so it is applied to every refreshable
        // content bean.
        forEachRefreshContent((bean, position) -> applyLongHoldFunction(feedback, bean, position));
    }

    /**
     * Type 3 carries both ears: the left level goes to left rows and the right level to right
     * rows. Any other type passes the left level for right-ear rows only, while dialog rows still
     * take their level from the feedback inside handleDialogItem.
     */
    private void applyLongHoldFunction(ChannelSettingsB feedback, ContentBean bean, int position) {
        if (feedback.getRightValue() == 3) {
            updateItems(bean.getItemBeans(), feedback.getLeftLevel(), true, position, feedback);
            updateItems(bean.getItemBeans(), feedback.getRightLevel(), false, position, feedback);
        } else {
            updateItems(bean.getItemBeans(), feedback.getLeftLevel(), false, position, feedback);
        }
    }

    @Override
    public void showLongPressLabel(String label) {
        LogUtils.d(ACTIVITY_TAG, "onPinchChatSwitchState deviceName:" + label);
        // Stored only; it is read the next time pinch rows are updated.
        pinchDeviceName = label;
    }

    @Override
    public void setLongPressItems(String settingType, List<Integer> functionList) {
        LogUtils.i(ACTIVITY_TAG, "Device Support FunctionList:%s --->FunctionType:%s",
            Arrays.toString(functionList.toArray()),
                settingType);
        // The first list for a key stays, and a repeated report for the same key is ignored.
        if (!functionListMap.containsKey(settingType)) {
            functionListMap.put(settingType, functionList);
        }
    }

    @Override
    public void setLongPressVisible(boolean isSupportMusic) {
        LogUtils.d(ACTIVITY_TAG, "onGetIsSupportMusic:" + isSupportMusic);
        // The whitelist entry turns music support off even when the device reports it.
        boolean filter = WhitelistManager.getInstance().isInWhitelist("music_reconize");
        this.isSupportMusic = isSupportMusic && !filter;
    }

    @Override
    public void showLongPressDialog(int function, boolean isLeft, boolean inCall, String settingType) {
        final boolean isNoiseFunction = TextUtils.equals(settingType, "noise_control");
        if (isNoiseFunction) {
            noiseFunction = function;
            if (isFirstNoiseFunction) {
                if (255 != leftFunction) {
                    reportOperation(true, noiseFunction, true);
                }
                if (255 != rightFunction) {
                    reportOperation(false, noiseFunction, true);
                }
                isFirstNoiseFunction = false;
            }
        }
        LogUtils.d(ACTIVITY_TAG, "onGetFunctionResult function:" + function
                + ",isLeft:" + isLeft
                + ",isNoiseFunction:" + isNoiseFunction
                + ",type:" + settingType);
        // A noise report of -1 has already updated noiseFunction before this return.
        if (function == DOUBLE_CLICK_FUNCTION_UNCONFIGURED) {
            return;
        }
        if (!inCall && !isNoiseFunction) {
            if (isLeft) {
                leftFunction = function;
            } else {
                rightFunction = function;
            }
            if (TextUtils.equals(settingType, TOUCH_DOUBLE_CLICK)) {
                if (isLeft) {
                    leftDoubleClickFunction = function;
                } else {
                    rightDoubleClickFunction = function;
                }
            }
        }
        // A double-click report of 21 sets isDoubleClickAudio even in a call, so a later non-21
        // choice makes handleDoubleClickReset send the default arrays.
        if (settingType.equals(TOUCH_DOUBLE_CLICK)) {
            if (function == 21) {
                isDoubleClickAudio = true;
            }
        }

        forEachRefreshContentByType(settingType, (bean, position) -> applyFunctionResult(inCall, function, isLeft, isNoiseFunction,
            settingType, bean, position));
    }

    @Override
    public void setLongPressAction(int function, boolean isLeft) {
        LogUtils.d(ACTIVITY_TAG, "onSetDoubleClickFunctionFailed:function:" + function,
                "isLeft:" + isLeft);
        if (TextUtils.equals(getCurrentDeviceProductId(), "ZA04")) {
            forEachRefreshContent((bean, position) -> applyFunctionToContent(function, isLeft, bean, position));
        }
    }

    @Override
    public EvneDexBaseView createPresenter() {
        return new FunctionPresenter();
    }

    @Override
    public void onDestroy() {
        // The presenter unregisters its notify listener before the base class tears the fragment
        // down.
        getPresenter().unregisterNotify();
        super.onDestroy();
    }

    @Override
    public LongPressView getUiImplement() {
        return this;
    }

    @Override
    public void hideLongPressDialog() {
        sendMbbFunctions();
    }

    @Override
    public void longPressResult() {
        if (longPressItem != null) {
            getPresenter().setFunction(TouchSettingUtils.convertSendData(longPressItem.getSendData()), longPressItem.getId(),
                    longPressItem.getId(), longPressItem.isInCall());
            longPressItem = null;
        }
        if (longPressItemBean != null) {
            getPresenter().setFunction(TouchSettingUtils.convertSendData(longPressItemBean.getSendData()), longPressItemBean.getSelectedValue(),
                    longPressItemBean.getSelectedValue(), false);
            longPressItemBean = null;
        }
    }

    @Override
    public void setDoubleClickSupported(boolean enbled) {
        if (volumeAdjustText == null) {
            return;
        }
        if (enbled) {
            volumeAdjustText.setText(getResources().getString(R.string.tv_volumeadjust_title_text));
            volumeAdjustText.setVisibility(View.VISIBLE);
            ViewClickUtils.setOnClick(volumeAdjustText, FunctionFragment::openAudioLaboratoryWithReport);
        } else {
            volumeAdjustText.setVisibility(View.GONE);
        }
    }

    private static void openAudioLaboratoryWithReport() {
        BiReportUtils.dotting("oper_key", "06306002");
        LogUtils.i(ACTIVITY_TAG, "bigData click = %s", "06306002");
        DRouter.build("/laboratory/activity/AudioLaboratoryActivity").start();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Sends the page's packets each time the fragment returns to the foreground.
        sendMbbFunctions();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (255 != leftFunction) {
            reportOperation(true, noiseFunction, false);
        }
        if (255 != rightFunction) {
            reportOperation(false, noiseFunction, false);
        }
        List<SendMbbData> mbbData = pageBean.getSendMbbData();
        if (mbbData == null) {
            return;
        }
        for (SendMbbData event : mbbData) {
            getPresenter().setLeaveReportData(TouchSettingUtils.convertSendData(event.getSendData()));
        }
    }

    /**
     * Hides value 20 and clears its show flag when the device's long-hold list leaves it out, when
     * the region is overseas, when the system lacks sports broadcast, or on a large screen that is
     * not a pad. A missing list alone does not hide it. Example: an in-call entry reads the
     * "truetouch_long_hold" list.
     */
    private void hideUnsupportedDialogItem(DialogItemBean dialogItemBean) {
        String functionType = dialogItemBean.isInCall() + TOUCH_LONG_HOLD;
        List<Integer> functionList = functionListMap.get(functionType);
        if (dialogItemBean.getDialogSelectedValue() == KEYCODE_20
                && ((functionList != null && !functionList.contains(KEYCODE_20))
                || RegionUtils.isOverseas()
                || !SystemUtils.isSportsBroadcastSupported()
                || DisplayUtils2.isLargeScreenNonPad(getContext()))) {
            dialogItemBean.setGoneItem(true);
            dialogItemBean.setShow(false);
        }
    }

    /**
     * Callback for the content iterators, receiving each selected bean and its list index as the
     * adapter position.
     */
    private interface ContentAction {
        void onContent(@NonNull ContentBean contentBean, int position);
    }
}
