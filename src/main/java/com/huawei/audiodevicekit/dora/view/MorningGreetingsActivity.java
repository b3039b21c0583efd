/*
 * Drives the morning greeting settings screen for a connected audio device. It has an earphone
 * layout built on DoraCheckBean and an eyewear layout built on DoraCheckGenerationBean, chosen by
 * mIsEyewear. Each click builds a new bean from the cached selection fields with one value
 * changed, then hands it to the presenter along with mResArray and mLocationArray. The presenter
 * answers through onGreetingInfoLoaded or onGenerationInfoLoaded, which copy the states back into
 * the fields and refresh the rows. A single HwBottomSheet hosts either the weather city picker
 * (hot city tags plus search) or a two-level audio list of music apps and their resources.
 * initView finds the views and reads the intent before cached config is parsed and the presenter
 * loads data.
 */
package com.huawei.audiodevicekit.dora.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.drouter.annotation.Router;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.dora.R;
import com.huawei.audiodevicekit.dora.adapter.AudioAdapter;
import com.huawei.audiodevicekit.dora.adapter.WeatherCityAdapter;
import com.huawei.audiodevicekit.dora.bean.AudioRecourseBean;
import com.huawei.audiodevicekit.dora.bean.AudioRecourseDetailBean;
import com.huawei.audiodevicekit.dora.bean.MorningGreetingBean;
import com.huawei.audiodevicekit.dora.bean.MorningGreetingGenerationBean;
import com.huawei.audiodevicekit.drouter.core.dora.bean.DoraCheckBean;
import com.huawei.audiodevicekit.drouter.core.dora.bean.DoraCheckGenerationBean;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.mvp.base.activity.MyBaseAppCompatActivity;
import com.huawei.audiodevicekit.presetkit.view.HmTitleBar;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.presetkit.view.dialog.NewCustomDialog;
import com.huawei.audiodevicekit.presetkit.view.recycler.RecyclerViewLayoutManager;
import com.huawei.audiodevicekit.uikit.widget.MultiLayerTextView;
import click.ClickUtils;
import com.huawei.audiodevicekit.utils.KeyboardUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ConvertUtils2;
import com.huawei.audiodevicekit.bannercard.bean.BaseBannerCard;
import app.activity.SystemUtils;
import com.huawei.audiodevicekit.utils.ToastUtils;
import com.huawei.uikit.hwadvancedcardview.widget.HwAdvancedCardView;
import com.huawei.uikit.hwbottomsheet.widget.HwBottomSheet;
import com.huawei.uikit.hwbottomsheet.widget.HwDragImageView;
import com.huawei.uikit.hwimageview.widget.HwImageView;
import com.huawei.uikit.hwtextview.widget.HwTextView;

import cache.DeviceCacheManager;

import contract.MorningGreetingsPresenter;
import contract.MorningGreetingsView;

import devicename.DeviceNameUtils;

import display.DensityUtils;

import dorautils.AudioReportKeys;
import dorautils.DoraUtils;

import download.AppDownloadHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import presenter.MorningGreetingsPresenterImpl;

import product.ProductInfoProvider;

import storage.PreferenceStore;

import startup.ThemeInitializer;

@Router(path = "/dora/activity/MorningGreetingsActivity")
public class MorningGreetingsActivity extends MyBaseAppCompatActivity<MorningGreetingsPresenter, MorningGreetingsView>
        implements MorningGreetingsView {
    private static final String TAG = "MorningGreetingsActivity";

    /**
     * Preference key written as true for the current mac address once the presenter reports
     * through needMarkClicked that the entry should be marked.
     */
    private static final String ALREADY_CLICK_MORNING_GREETING = "ALREADY_CLICKED_MORNING_GREETINGS";

    /**
     * Weather row; assigned in initIntentData from the eyewear or earphone layout, so it stays
     * null until that runs.
     */
    private MultiLayerTextView mWeatherGird;

    /**
     * Schedule row, picked from one of two layouts in initIntentData like the weather row.
     */
    private MultiLayerTextView mScheduleGird;

    /**
     * Greeting switch state requested by toneSwitch, kept so onGreetingsRefresh can show it once
     * the presenter reports back.
     */
    private boolean mIsGreetingsSwitch;

    /**
     * Audio row; its checkbox toggles audio, while a click on the row itself opens the resource
     * sheet.
     */
    private MultiLayerTextView mAudioGird;

    /**
     * Adapter over mList, created in initView; list changes must be made on that same list object
     * and followed by a notify.
     */
    private AudioAdapter mAdapter;

    /**
     * Adapter for searched city names; its item clicks index into mCityList.
     */
    private WeatherCityAdapter mCityAdapter;

    private RecyclerView mRecyclerView;

    private RecyclerView mSearchRecyclerView;

    /**
     * Bottom sheet shared by the city picker and the audio list; whether it is HIDDEN or COLLAPSED
     * decides if opening code resets its contents.
     */
    private HwBottomSheet mSlidingLayout;

    /**
     * Sheet title bar; in the audio list it shows the main page or app title, and its click steps
     * back one level.
     */
    private HmTitleBar mTitleCallback;

    /**
     * Latest audio catalogue from the presenter, replaced by the merged result of handRadioChoose
     * whenever that result is not null.
     */
    private AudioRecourseBean.DataInfo mDataInfo;

    /**
     * Resource value delivered with the catalogue; passed to DoraUtils.mergeDataInfo together with
     * the catalogue.
     */
    private AudioRecourseDetailBean.Value mValue;

    private LinearLayout mTopLayout;

    private RelativeLayout mCloseCityLayout;

    private RelativeLayout mRearContentLayout;

    private RelativeLayout mEarphoneLayout;

    /**
     * Device id from the intent, falling back to the provider's id when invalid and replaced by
     * the mac address for target devices.
     */
    private String mDeviceId;

    /**
     * Mac address from the intent; keys the config cache, the state listener and the clicked flag.
     */
    private String mMacAddress;

    private String mProductId;

    /**
     * Mask view behind the sheet; its visibility tells onBackPressed whether a sheet is open.
     */
    private View mView;

    private TextView mBeijingTv;

    private TextView mShanghaiTv;

    private TextView mGzTv;

    private TextView mSzTv;

    /**
     * Weather part of the sheet, shown by dialogShow and hidden when a city is chosen or the sheet
     * collapses.
     */
    private View mWeatherViewMore;

    /**
     * Audio part of the sheet, shown by showDialog and hidden when the city picker opens or the
     * sheet collapses.
     */
    private View mContent;

    private ViewStub mViewStubLand;

    private HwImageView mBackIcon;

    private HwTextView mTitleTv;

    private HwTextView mTipsHwTv;

    private MultiUsageTextView mSwitch;

    private MultiUsageTextView mGreetingsSwich;

    private MultiUsageTextView mPersnalSwitch;

    private TextView mHelloContentTv;

    /**
     * Search results backing the city adapter's clicks; a new empty list is created each time the
     * city sheet opens, and showCity replaces it.
     */
    private List<String> mCityList;

    private LinearLayout mHelloContentsLayout;

    private TextView mHelloContentMoreTv;

    private EditText mEditText;

    private LinearLayout mHelleContentsMoreLayout;

    /**
     * Package of the music app whose resources are listed; checked for installation before a
     * resource can be chosen.
     */
    private String mMusicPackageName;

    private TextView mToneTv;

    /**
     * Title of the opened music app, used as the sheet title and as the prefix in the audio row
     * text "title-name".
     */
    private String mMoreTitle;

    private HwAdvancedCardView mToneLayout;

    private MultiLayerTextView mTone;

    private MultiLayerTextView mHello;

    /**
     * True for eyewear, set from the presenter in initIntentData; chooses the layout and the bean
     * type sent by every handler.
     */
    private boolean mIsEyewear;

    /**
     * Rows of the audio list: either one name-only row per music app or the resources of one app.
     * The adapter keeps this instance, so after initView it is only cleared and refilled, never
     * reassigned.
     */
    private ArrayList<AudioRecourseDetailBean> mList = new ArrayList<>();

    /**
     * Cached selection states, refreshed from presenter callbacks; handlers copy them into a new
     * bean and flip only the option being toggled.
     */
    private boolean mTimbreSelect = false;

    private boolean mHelloSelect = false;

    /**
     * Greeting text sent with every earphone bean; the same literal is the editor hint and the
     * text sent when the main switch is turned off.
     */
    private String mHelloContent = "上午好";

    private boolean mIsSwitchEnable = false;

    private boolean mChoosePersnal = false;

    private boolean mSelectedWeather = false;

    private boolean mSchedule = false;

    private boolean mSelectedAudio = false;

    /**
     * Chosen audio resource as [column type, name, music type]; all null until a resource is
     * known.
     */
    private String[] mResArray = new String[3];

    /**
     * Weather location as [province, city, district]; "current_location" in a slot stands for the
     * device's own location.
     */
    private String[] mLocationArray = new String[] {"current_location", "current_location", "current_location"};

    /**
     * Audio list level: 0 shows music apps, 1 shows the resources of one app.
     */
    private int mViewSelect = 0;

    /**
     * Displayed weather location name, reported on destroy.
     */
    private String mCityName = "";

    /**
     * Displayed resource name; while it is empty or equal to the short_audio_settings text,
     * insertMusicAppFirstItem may preselect a resource.
     */
    private String mResName = "";

    /**
     * Decides what a finished audio query does: true opens the list sheet, false silently
     * preselects the first resource and enables audio.
     */
    private boolean mIsNeedShowDialog = false;

    /**
     * Runs when loading fails. A toast appears only if no network is available; the main switch is
     * then unchecked and the greeting section hidden in every case.
     */
    private void defDialogShow() {
        if (!com.huawei.audiodevicekit.utils.NetworkUtils.isNetworkAvailable()) {
            ToastUtils.showShort(getResources().getString(R.string.network_unavailable));
        }
        mSwitch.setCheckedState(false);
        setHelloContentVisible(false);
    }

    /**
     * Opens the sheet as a city picker. Contents are reset only when the sheet is hidden or
     * collapsed, so a click while it is anchored just re-lays the hot cities and reports again.
     */
    private void dialogShow(View view) {
        if (mSlidingLayout.getSheetState() == HwBottomSheet.SheetState.HIDDEN
                || mSlidingLayout.getSheetState() == HwBottomSheet.SheetState.COLLAPSED) {
            setCorner();
            mSlidingLayout.setSheetState(HwBottomSheet.SheetState.ANCHORED);
            KeyboardUtils.hideSoftInput(this);
            setCloseSheet(View.VISIBLE, R.color.emui_mask_light_translucent);
            mSlidingLayout.setIndicateEnable(true);
            mWeatherViewMore.setVisibility(View.VISIBLE);
            mContent.setVisibility(View.GONE);
            // Fresh result list for each opening.
            mCityList = new ArrayList<>();
            mSearchRecyclerView.setVisibility(View.GONE);
            mTopLayout.setVisibility(View.VISIBLE);
            // Sheet scrolling follows the search results list while a city is being picked.
            mSlidingLayout.setScrollableView(mSearchRecyclerView);
        }
        // Re-run on every opening because it uses the grid's width at this moment.
        layoutHotCities();
        BiReportUtils.dotting("oper_key", "21301001");
    }

    /**
     * Hides the hot cities and shows search results; mCityList becomes the caller's list, so later
     * clicks index the same entries the adapter shows.
     */
    private void showCity(List<String> cityList) {
        mSearchRecyclerView.setVisibility(View.VISIBLE);
        mTopLayout.setVisibility(View.GONE);
        mCityList.clear();
        mCityList = cityList;
        mCityAdapter.setCities(cityList);
        mCityAdapter.notifyDataSetChanged();
    }

    /**
     * Toggles the greeting on earphones, ignoring clicks within 500 ms of the previous one. The
     * branch uses the state shown before this click: checked means the user is turning it off.
     */
    private void onMainSwitchClick() {
        if (ClickUtils.getInstance().isFastClick(mSwitch, 500L)) {
            return;
        }
        getPresenter().refresh();
        if (mSwitch.getCheckedState()) {
            mIsNeedShowDialog = false;
            LogUtils.d(TAG, "关闭");
            // Turning off clears every option and resets the greeting text, and it sends an empty
            // resource array and the current-location default instead of the cached arrays.
            DoraCheckBean check = new DoraCheckBean(false, false, false, false, false, false);
            check.setToneSelected(false);
            check.setHelloStringSelected(false);
            check.setHelloString("上午好");
            getPresenter().setMorningGreetingsStates(check, new String[3],
                    new String[] {"current_location", "current_location", "current_location"});
        } else {
            LogUtils.d(TAG, "打开");
            // Turning on always selects weather, tone and greeting text, and keeps the cached
            // schedule and audio choices.
            DoraCheckBean check = new DoraCheckBean(true, true, mSchedule, mSelectedAudio, false, false);
            check.setToneSelected(true);
            check.setHelloStringSelected(true);
            check.setHelloString(mHelloContent);
            // Audio-only products switch weather and schedule off; forceAudioOnly also fills
            // mResArray with the first resource, which must happen before the array is sent below.
            if (getPresenter().isAudioOnly()) {
                forceAudioOnly(check);
            }
            getPresenter().setMorningGreetingsStates(check, mResArray, mLocationArray);
        }
    }

    /**
     * Asks the presenter for resources with mIsNeedShowDialog set, so the result reaches
     * showDialog; the sheet anchors at half height.
     */
    private void openAudioSheet(View v) {
        mIsNeedShowDialog = true;
        mSlidingLayout.setAnchorPoint(0.5f);
        getPresenter().queryAudioResource();
        BiReportUtils.dotting("oper_key", "21301002");
    }

    /**
     * Flips only the tone option; every other value comes from the cached fields.
     */
    private void toneText(View v) {
        DoraCheckBean mCheck = new DoraCheckBean(mIsSwitchEnable, mSelectedWeather, mSchedule, mSelectedAudio, false, false);
        mCheck.setToneSelected(!mTimbreSelect);
        mCheck.setHelloStringSelected(mHelloSelect);
        mCheck.setHelloString(mHelloContent);
        getPresenter().setMorningGreetingsStates(mCheck, mResArray, mLocationArray);
    }

    /**
     * Action of the privacy tip: opens the app with the given package.
     */
    private void enableWifiCasting(View view) {
        SystemUtils.openApp(this, "com.huawei.hilink.framework");
    }

    /**
     * The audio checkbox toggles or preselects, and a click on the weather row opens the city
     * picker.
     */
    private void setAudioListener() {
        mAudioGird.setOnCheckedClickListener(this::onAudioCheckedClick);
        mWeatherGird.setOnClickListener(this::dialogShow);
    }

    /**
     * Flips only the greeting-text option.
     */
    private void switchHello(View v) {
        DoraCheckBean mCheck = new DoraCheckBean(mIsSwitchEnable, mSelectedWeather, mSchedule, mSelectedAudio, false, false);
        mCheck.setToneSelected(mTimbreSelect);
        mCheck.setHelloStringSelected(!mHelloSelect);
        mCheck.setHelloString(mHelloContent);
        getPresenter().setMorningGreetingsStates(mCheck, mResArray, mLocationArray);
    }

    // Puts the hot city tags into the grid, wrapping to a new row when the width runs out
    private void layoutHotCities() {
        GridLayout gridLayout = findViewById(R.id.grid_layout);
        int width = gridLayout.getWidth();
        View[] cityViews = {mBeijingTv, mShanghaiTv, mGzTv, mSzTv};
        // Views are detached first so the same four tags can be added again without already having
        // a parent.
        gridLayout.removeAllViews();
        int usedWidth = 0;
        int row = 0;
        int column = 0;
        // A tag stays on the current row while the width is larger than the tag plus the width
        // used so far; otherwise it starts a new row at column 0. Example, width 300 px, tags 100
        // px, 8 dp gap of 24 px at density 3: the first two fit (used 124, then 248), the third
        // wraps to row 1 (used 124), the fourth joins it at column 1. With width 0 nothing fits,
        // and each tag gets its own row from row 1.
        for (int index = 0; index < 4; index++) {
            View view = cityViews[index];
            if (width > view.getWidth() + usedWidth) {
                usedWidth += view.getWidth() + DensityUtils.dp2px(this, 8.0F);
                addToGrid(gridLayout, view, row, column);
                column++;
            } else {
                usedWidth = view.getWidth() + DensityUtils.dp2px(this, 8.0F);
                row++;
                addToGrid(gridLayout, view, row, 0);
                column = 1;
            }
        }
    }

    /**
     * A click on the greeting row itself, not its checkbox, opens the text editor.
     */
    private void setHelloValueMore(View v) {
        showHelloEditDialog();
    }

    /**
     * Search results are parts joined by a full-width comma in the order district, city, province;
     * for example "A，B，C" stores province C, city B, district A. With fewer than three parts
     * nothing is sent and the sheet stays open.
     */
    private void selectSearchedCity(String city) {
        String[] resPos = city.split("，");
        if (resPos.length > 2) {
            mLocationArray[0] = resPos[2];
            mLocationArray[1] = resPos[1];
            mLocationArray[2] = resPos[0];
            if (mIsEyewear) {
                getPresenter().setMorningGreetingsStates(
                        new DoraCheckGenerationBean(mIsSwitchEnable, mChoosePersnal, true, mSchedule, mSelectedAudio),
                        mResArray, mLocationArray);
            } else {
                DoraCheckBean mCheck = new DoraCheckBean(mIsSwitchEnable, true, mSchedule, mSelectedAudio, false, false);
                mCheck.setToneSelected(mTimbreSelect);
                mCheck.setHelloStringSelected(mHelloSelect);
                mCheck.setHelloString(mHelloContent);
                getPresenter().setMorningGreetingsStates(mCheck, mResArray, mLocationArray);
            }
            mWeatherViewMore.setVisibility(View.GONE);
            closeDialog();
        }
    }

    /**
     * Handles the keyboard send action or Enter. Blank text shows a toast; otherwise a search
     * starts and results replace the hot cities. Returns false in each case, so the editor still
     * does its default handling.
     */
    private boolean onSearchAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId != EditorInfo.IME_ACTION_SEND
                && (keyEvent == null || keyEvent.getKeyCode() != KeyEvent.KEYCODE_ENTER)) {
            return false;
        }
        KeyboardUtils.hideSoftInput(this);
        if (mEditText.getText().toString().trim().length() > 0) {
            getPresenter().searchCity(mEditText.getText().toString().trim());
            mSearchRecyclerView.setVisibility(View.VISIBLE);
            mTopLayout.setVisibility(View.GONE);
        } else {
            ToastUtils.showShort(getResources().getString(R.string.selfservice_seach_edit));
        }
        return false;
    }

    /**
     * Focus raises the sheet to full height so the keyboard leaves room for results; losing focus
     * returns it to half height.
     */
    private void onSearchFoucs(View v, boolean hasFocus) {
        if (hasFocus) {
            mSlidingLayout.setAnchorPoint(1.0f);
        } else {
            mSlidingLayout.setAnchorPoint(0.5f);
        }
    }

    /**
     * Wraps the view in row and column specs; column % 4 keeps the column in 0..3. An 8 dp top
     * margin is added below row 0, and an 8 dp start margin after column 0.
     */
    private void addToGrid(GridLayout gridLayout, View view, int row, int column) {
        GridLayout.Spec rowSpec = GridLayout.spec(row);
        GridLayout.Spec columnSpec = GridLayout.spec(column % 4);
        GridLayout.LayoutParams params = new GridLayout.LayoutParams(rowSpec, columnSpec);
        params.height = GridLayout.LayoutParams.WRAP_CONTENT;
        params.width = GridLayout.LayoutParams.WRAP_CONTENT;
        params.topMargin = row == 0 ? 0 : DensityUtils.dp2px(this, 8.0F);
        params.setMarginStart(column != 0 ? DensityUtils.dp2px(this, 8.0F) : 0);
        gridLayout.addView(view, params);
    }

    // Replaces the app list with the resources of the clicked music app
    private void openAppItem(int index) {
        // Finds the app item whose title equals the clicked row's name, takes its package from the
        // main page entry with the same name, and refills mList with that app's resources. Without
        // a match the list is kept, while the title is set from the current mMoreTitle and the
        // level becomes 1.
        ArrayList<AudioRecourseBean.DataInfo.AppItem> appItems = mDataInfo.getAppItems();
        if (appItems == null || appItems.size() == 0) {
            return;
        }
        int appIndex = 0;
        for (int i = 0; i < appItems.size(); i++) {
            AudioRecourseBean.DataInfo.AppItem item = appItems.get(i);
            if (item != null && item.getList() != null
                    && TextUtils.equals(mList.get(index).getName(), item.getTitleName())) {
                List<AudioRecourseBean.DataInfo.MainPage.MusicAPP> listSub = mDataInfo.getMainPage().getList();
                if (listSub != null && listSub.size() != 0) {
                    for (; appIndex < listSub.size(); appIndex++) {
                        if (TextUtils.equals(listSub.get(appIndex).getName(), item.getTitleName())) {
                            mMusicPackageName = listSub.get(appIndex).getPackageName();
                            break;
                        }
                    }
                    // Refilled in place because the adapter holds this list.
                    mList.clear();
                    mList.addAll(item.getList());
                    mMoreTitle = item.getTitleName();
                    break;
                }
            }
        }
        mTitleCallback.setTitleText(mMoreTitle);
        mViewSelect = 1;
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Main switch, tone and greeting checkboxes for earphones; a click on the greeting row opens
     * the editor.
     */
    private void setDialogOnclick() {
        mSwitch.setOnCheckedClickListener(() -> onMainSwitchClick());
        mTone.setOnCheckedClickListener(this::toneText);
        mHello.setOnCheckedClickListener(this::switchHello);
        mHello.setOnClickListener(this::setHelloValueMore);
    }

    /**
     * Eyewear counterpart of the main switch, keyed on the personality switch's current state.
     * Turning off clears all content and resets resource and location; turning on selects
     * personality and weather and keeps schedule and audio.
     */
    private void onPersonalitySwitchClick() {
        if (mPersnalSwitch.getCheckedState()) {
            mIsNeedShowDialog = false;
            LogUtils.d(TAG, "关闭个性内容播报");
            DoraCheckGenerationBean mCheck = new DoraCheckGenerationBean(mIsSwitchEnable, false, false, false, false);
            getPresenter().setMorningGreetingsStates(mCheck, new String[3],
                    new String[] {"current_location", "current_location", "current_location"});
        } else {
            LogUtils.d(TAG, "打开个性内容播报");
            DoraCheckGenerationBean mCheck = new DoraCheckGenerationBean(mIsSwitchEnable, true, true, mSchedule, mSelectedAudio);
            getPresenter().setMorningGreetingsStates(mCheck, mResArray, mLocationArray);
        }
    }

    /**
     * Every text change starts a city search, so results follow typing; clearing the text restores
     * the hot cities and hides the clear button.
     */
    private void setSearch() {
        mEditText.setOnEditorActionListener(this::onSearchAction);
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String content = editable.toString();
                if (content.length() > 0) {
                    mSearchRecyclerView.setVisibility(View.VISIBLE);
                    mTopLayout.setVisibility(View.GONE);
                    mCloseCityLayout.setVisibility(View.VISIBLE);
                    getPresenter().searchCity(content);
                } else {
                    mSearchRecyclerView.setVisibility(View.GONE);
                    mTopLayout.setVisibility(View.VISIBLE);
                    mCloseCityLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        mEditText.setOnFocusChangeListener(this::onSearchFoucs);
    }

    /**
     * Flips weather only, building the bean type that matches the device.
     */
    private void weatherText(View v) {
        if (mIsEyewear) {
            DoraCheckGenerationBean mCheck = new DoraCheckGenerationBean(mIsSwitchEnable, mChoosePersnal, !mSelectedWeather, mSchedule, mSelectedAudio);
            getPresenter().setMorningGreetingsStates(mCheck, mResArray, mLocationArray);
        } else {
            DoraCheckBean mCheck = new DoraCheckBean(mIsSwitchEnable, !mSelectedWeather, mSchedule, mSelectedAudio, false, false);
            mCheck.setToneSelected(mTimbreSelect);
            mCheck.setHelloStringSelected(mHelloSelect);
            mCheck.setHelloString(mHelloContent);
            getPresenter().setMorningGreetingsStates(mCheck, mResArray, mLocationArray);
        }
    }

    /**
     * Personality switch plus the weather and schedule checkboxes.
     */
    private void setContentOnclick() {
        mPersnalSwitch.setOnCheckedClickListener(() -> onPersonalitySwitchClick());
        mWeatherGird.setOnCheckedClickListener(this::weatherText);
        mScheduleGird.setOnCheckedClickListener(this::scheduleText);
    }

    /**
     * Flips schedule only, built the same way as weatherText.
     */
    private void scheduleText(View v) {
        if (mIsEyewear) {
            DoraCheckGenerationBean mCheck = new DoraCheckGenerationBean(mIsSwitchEnable, mChoosePersnal, mSelectedWeather, !mSchedule, mSelectedAudio);
            getPresenter().setMorningGreetingsStates(mCheck, mResArray, mLocationArray);
        } else {
            DoraCheckBean mCheck = new DoraCheckBean(mIsSwitchEnable, mSelectedWeather, !mSchedule, mSelectedAudio, false, false);
            mCheck.setToneSelected(mTimbreSelect);
            mCheck.setHelloStringSelected(mHelloSelect);
            mCheck.setHelloString(mHelloContent);
            getPresenter().setMorningGreetingsStates(mCheck, mResArray, mLocationArray);
        }
    }

    /**
     * At the resource level it returns to the app list by replaying onAudioResourceLoaded with the
     * cached data; at the app level it closes the sheet.
     */
    private void onTitleBarClick(View view) {
        if (mViewSelect == 0) {
            closeDialog();
            return;
        }
        mViewSelect = 0;
        onAudioResourceLoaded(mDataInfo, mValue);
    }

    /**
     * Wires the sheet, search and city controls. The close is posted, so it runs after the current
     * setup and leaves the sheet hidden when the screen first shows.
     */
    private void allOnclback() {
        mTitleCallback.setOnClickListener(this::onTitleBarClick);
        mTitleCallback.post(() -> closeDialog());
        findViewById(R.id.bottom_back_weather).setOnClickListener(view -> searchCancel());
        mCloseCityLayout.setOnClickListener(view -> clearSearch());
        mView.setOnClickListener(view -> closeDialog());
        // The current-location tag sends the literal "current_location" for all three parts.
        findViewById(R.id.tv_current_location).setOnClickListener(
                view -> selectCity("current_location", "current_location", "current_location"));
        mBeijingTv.setOnClickListener(view -> selectCity("北京", "北京", "北京"));
        mShanghaiTv.setOnClickListener(view -> selectCity("上海", "上海", "上海"));
        // These two tags send a province followed by a city, with the city repeated as district.
        mGzTv.setOnClickListener(view -> selectCity("广东", "广州", "广州"));
        mSzTv.setOnClickListener(view -> selectCity("广东", "深圳", "深圳"));
        // greeting switch
        mGreetingsSwich.setOnCheckedClickListener(() -> toneSwitch());
    }

    /**
     * A press with search text clears it and restores the hot cities; a press with empty text
     * closes the sheet.
     */
    private void searchCancel() {
        if (mEditText.getText().length() > 0) {
            mEditText.setText("");
            mSearchRecyclerView.setVisibility(View.GONE);
            mTopLayout.setVisibility(View.VISIBLE);
            return;
        }
        closeDialog();
    }

    /**
     * Merges the catalogue with the given value and mValue through DoraUtils; a null result keeps
     * the existing catalogue.
     */
    private void handRadioChoose(AudioRecourseBean.DataInfo info, AudioRecourseDetailBean.Value value) {
        AudioRecourseBean.DataInfo dara = DoraUtils.mergeDataInfo(info, value, mValue);
        if (dara != null) {
            mDataInfo = dara;
        }
    }

    /**
     * Copies the earphone states from the presenter's bean into the fields, then refreshes each
     * row. Fields are set first because setViewValue case 5 reads mHelloContent. mIsSwitchEnable
     * is set by the caller before this runs.
     */
    private void setTimbreTextView(DoraCheckBean value, List<MorningGreetingBean.ConfigBean.ActionsBean.InputBean> inputBean) {
        LogUtils.i(TAG, "获取选中状态");
        mTimbreSelect = value.isToneSelected();
        mHelloSelect = value.isHelloStringSelected();
        mHelloContent = value.getHelloString();
        mSelectedWeather = value.isSelectedWeather();
        mSchedule = value.isSelectedSchedule();
        mSelectedAudio = value.isSelectedAudio();
        LogUtils.i(TAG, "更新UI");
        setHelloContentVisible(mIsSwitchEnable);
        setViewValue(0, mIsSwitchEnable);
        setViewValue(1, mSelectedWeather);
        setViewValue(2, mSchedule);
        setViewValue(3, mSelectedAudio);
        setViewValue(4, mTimbreSelect);
        setViewValue(5, mHelloSelect);
        // Location comes from the first three inputs: province from entry 0, city from 1, district
        // from 2. With fewer than three inputs the current location is kept.
        if (inputBean != null && inputBean.size() >= 3) {
            setWeatherLocation(inputBean.get(0).getProvince(), inputBean.get(1).getCity(), inputBean.get(2).getDistrict());
        }
    }

    private void clearSearch() {
        mEditText.setText("");
        mSearchRecyclerView.setVisibility(View.GONE);
        mTopLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Sets one row's checked state by index: 0 main and greeting switches, 1 weather, 2 schedule,
     * 3 audio, 4 tone, 5 greeting text, 6 personality. Each call also emits an on or off report
     * event, so every refresh reports.
     */
    private void setViewValue(int value, boolean isShow) {
        switch (value) {
            case 0:
                mSwitch.setCheckedState(isShow);
                mGreetingsSwich.setCheckedState(isShow);
                BiReportUtils.dotting("oper_key", isShow ? "21101001" : "21101002");
                setHelloContentVisible(isShow);
                break;
            case 1:
                mWeatherGird.setCheckedState(isShow);
                BiReportUtils.dotting("oper_key", isShow ? "21101003" : "21101004");
                break;
            case 2:
                mScheduleGird.setCheckedState(isShow);
                BiReportUtils.dotting("oper_key", isShow ? "21101005" : "21101006");
                break;
            case 3:
                BiReportUtils.dotting("oper_key", isShow ? "21101007" : "21101008");
                mAudioGird.setCheckedState(isShow);
                break;
            case 4:
                BiReportUtils.dotting("oper_key", isShow ? "21101018" : "21101019");
                mTone.setCheckedState(isShow);
                break;
            case 5:
                BiReportUtils.dotting("oper_key", isShow ? "21101020" : "21101021");
                mHello.setCheckedState(isShow);
                // The greeting row also shows the current text.
                mHello.setPrimacyRightTextView(mHelloContent, true);
                break;
            case 6:
                mPersnalSwitch.setCheckedState(isShow);
                setHelloContentVisible(isShow);
                BiReportUtils.dotting("oper_key", isShow ? "21101011" : "21101012");
                break;
            default:
                break;
        }
    }

    /**
     * Stores the location and shows the district, or shows the localized current-location label
     * when the district is "current_location".
     */
    private void setWeatherLocation(String province, String city, String district) {
        mLocationArray[0] = province;
        mLocationArray[1] = city;
        mLocationArray[2] = district;
        if (TextUtils.equals(district, "current_location")) {
            mCityName = getString(R.string.hello_morning_current_location);
        } else {
            mCityName = district;
        }
        mWeatherGird.setPrimacyRightTextView(mCityName, true);
    }

    /**
     * Eyewear counterpart of setTimbreTextView. mChoosePersnal is set by the caller before this
     * runs, and tone and greeting text are not refreshed here.
     */
    private void setGenerationView(DoraCheckGenerationBean value, List<MorningGreetingGenerationBean.InputBeanX> inputBean) {
        LogUtils.i(TAG, "获取选中状态：%s", value.toString());
        mIsSwitchEnable = value.isSwitchEnable();
        mSelectedWeather = value.isSelectedWeather();
        mSchedule = value.isSelectedSchedule();
        mSelectedAudio = value.isSelectedAudio();
        LogUtils.i(TAG, "更新UI");
        setViewValue(6, mChoosePersnal);
        setHelloContentVisible(mChoosePersnal);
        setViewValue(1, mSelectedWeather);
        setViewValue(2, mSchedule);
        setViewValue(3, mSelectedAudio);
        if (inputBean != null && inputBean.size() >= 3) {
            setWeatherLocation(inputBean.get(0).getProvince(), inputBean.get(1).getCity(), inputBean.get(2).getDistrict());
        }
    }

    /**
     * Hides the keyboard and the sheet, disables the drag indicator, and removes the mask with the
     * normal status bar color.
     */
    private void closeDialog() {
        KeyboardUtils.hideSoftInput(this);
        mSlidingLayout.setSheetState(HwBottomSheet.SheetState.HIDDEN);
        mSlidingLayout.setIndicateEnable(false);
        setCloseSheet(View.GONE, R.color.emui_color_subbg);
    }

    /**
     * Shows or hides the whole greeting section together: text, tone and the second text block.
     */
    private void setHelloContentVisible(boolean isShow) {
        if (isShow) {
            mHelloContentTv.setVisibility(View.VISIBLE);
            mHelloContentsLayout.setVisibility(View.VISIBLE);
            mToneTv.setVisibility(View.VISIBLE);
            mToneLayout.setVisibility(View.VISIBLE);
            mHelloContentMoreTv.setVisibility(View.VISIBLE);
            mHelleContentsMoreLayout.setVisibility(View.VISIBLE);
        } else {
            mHelloContentTv.setVisibility(View.GONE);
            mHelloContentsLayout.setVisibility(View.GONE);
            mToneTv.setVisibility(View.GONE);
            mToneLayout.setVisibility(View.GONE);
            mHelloContentMoreTv.setVisibility(View.GONE);
            mHelleContentsMoreLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Reports the states shown by the views rather than the cached fields, plus the chosen city
     * and resource names. Eyewear reports two switches where earphones report the main switch.
     */
    private void reportSwitchStates() {
        if (mIsEyewear) {
            BiReportUtils.dotting("oper_key",
                    mGreetingsSwich.getCheckedState() ? "21201001" : "21201002");
            BiReportUtils.dotting("oper_key", mPersnalSwitch.getCheckedState() ? "21201011" : "21201012");
        } else {
            BiReportUtils.dotting("oper_key",
                    mSwitch.getCheckedState() ? "21201001" : "21201002");
        }
        BiReportUtils.dotting("oper_key",
                mWeatherGird.getCheckedState() ? "21201003" : "21201004");
        BiReportUtils.dotting("oper_key",
                mScheduleGird.getCheckedState() ? "21201005" : "21201006");
        BiReportUtils.dotting("oper_key",
                mAudioGird.getCheckedState() ? "21201007" : "21201008");
        BiReportUtils.dotting("21201009", mCityName);
        BiReportUtils.dotting("21201010", mResName);
        BiReportUtils.dotting("oper_key", mTone.getCheckedState() ? "21201018" : "21201019");
        BiReportUtils.dotting("oper_key", mHello.getCheckedState() ? "21201020" : "21201021");
    }

    /**
     * Applies audio-only rules to an outgoing bean and preselects the first resource when none has
     * been chosen.
     */
    private void forceAudioOnly(DoraCheckBean check) {
        check.setSelectedAudio(true);
        check.setSelectedWeather(false);
        check.setSelectedSchedule(false);
        insertMusicAppFirstItem();
    }

    /**
     * The requested state is the inverse of the switch's current state; it is stored so
     * onGreetingsRefresh can show it once the presenter reports back.
     */
    private void toneSwitch() {
        mIsGreetingsSwitch = !mGreetingsSwich.getCheckedState();
        LogUtils.d(TAG, "打开/关闭问候语：" + mIsGreetingsSwitch);
        getPresenter().setGreetingsStates(mIsGreetingsSwitch);
    }

    /**
     * Ignores out-of-range indexes and marks exactly one row as selected. mResArray is updated
     * only when the row has a value; otherwise the previous resource is sent. Audio is then
     * switched on and the sheet closed.
     */
    private void selectRes(int index) {
        if (mList.size() == 0 || index < 0 || index >= mList.size()) {
            return;
        }
        for (int i = 0; i < mList.size(); ++i) {
            mList.get(i).setHasSelected(i == index);
        }
        if (mList.get(index).getValue() != null) {
            mResArray[0] = mList.get(index).getValue().getColumnType();
            mResArray[1] = mList.get(index).getValue().getName();
            mResArray[2] = mList.get(index).getValue().getMusicType();
        }
        mAudioGird.setPrimacyRightTextView(mMoreTitle + "-" + mList.get(index).getName(), true);
        mViewSelect = 1;
        mAdapter.notifyDataSetChanged();
        if (mIsEyewear) {
            DoraCheckGenerationBean mCheck = new DoraCheckGenerationBean(mIsSwitchEnable, mChoosePersnal, mSelectedWeather, mSchedule, true);
            getPresenter().setMorningGreetingsStates(mCheck, mResArray, mLocationArray);
        } else {
            DoraCheckBean mCheck = new DoraCheckBean(mIsSwitchEnable, mSelectedWeather, mSchedule, true, false, false);
            mCheck.setToneSelected(mTimbreSelect);
            mCheck.setHelloStringSelected(mHelloSelect);
            mCheck.setHelloString(mHelloContent);
            getPresenter().setMorningGreetingsStates(mCheck, mResArray, mLocationArray);
        }
        closeDialog();
    }

    /**
     * Eyewear bean built from the cached fields with nothing flipped.
     */
    private DoraCheckGenerationBean buildPersonalityBean() {
        return new DoraCheckGenerationBean(mIsSwitchEnable, mChoosePersnal, mSelectedWeather, mSchedule, mSelectedAudio);
    }

    /**
     * Cancel button of the greeting editor.
     */
    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Stores the tag's location, turns weather on for it, and closes the city picker.
     */
    private void selectCity(String province, String city, String district) {
        mLocationArray[0] = province;
        mLocationArray[1] = city;
        mLocationArray[2] = district;
        if (mIsEyewear) {
            DoraCheckGenerationBean mCheck = new DoraCheckGenerationBean(mIsSwitchEnable, mChoosePersnal, true, mSchedule, mSelectedAudio);
            getPresenter().setMorningGreetingsStates(mCheck, mResArray, mLocationArray);
        } else {
            DoraCheckBean mCheck = new DoraCheckBean(mIsSwitchEnable, true, mSchedule, mSelectedAudio, false, false);
            mCheck.setToneSelected(mTimbreSelect);
            mCheck.setHelloStringSelected(mHelloSelect);
            mCheck.setHelloString(mHelloContent);
            getPresenter().setMorningGreetingsStates(mCheck, mResArray, mLocationArray);
        }
        mWeatherViewMore.setVisibility(View.GONE);
        closeDialog();
    }

    /**
     * OK button of the greeting editor. On earphones the typed text becomes mHelloContent, and it
     * is sent with greeting text selected; the report gets "1" when the text equals the default
     * literal and "0" otherwise. Eyewear resends the cached bean.
     */
    private void setHcyTextView(NewCustomDialog.EditTextBuilder builder, DialogInterface dialog, int which) {
        if (mIsEyewear) {
            DoraCheckGenerationBean mCheck = buildPersonalityBean();
            getPresenter().setMorningGreetingsStates(mCheck, mResArray, mLocationArray);
        } else {
            DoraCheckBean check = new DoraCheckBean(mIsSwitchEnable, mSelectedWeather, mSchedule, mSelectedAudio, false, false);
            check.setToneSelected(mTimbreSelect);
            check.setHelloStringSelected(true);
            mHelloContent = builder.getDisplayText();
            check.setHelloString(mHelloContent);
            LogUtils.d(TAG, "helloString = " + mHelloContent);
            getPresenter().setMorningGreetingsStates(check, mResArray, mLocationArray);
            BiReportUtils.dotting("21301009", "上午好".equals(mHelloContent) ? "1" : "0");
        }
        dialog.dismiss();
    }

    /**
     * The tip view depends on the layout, and audio-only earphones get their own text.
     * DecimalFormat("0") formats 5 as "5" for the string's placeholder.
     */
    private void isTipsText() {
        if (mIsEyewear) {
            mTipsHwTv = findViewById(R.id.hw_tv);
            mTipsHwTv.setText(getString(R.string.hello_morning_tips_glasses, new DecimalFormat("0").format(5)));
        } else {
            mTipsHwTv = findViewById(R.id.tv_swith_content);
            if (getPresenter().isAudioOnly()) {
                mTipsHwTv.setText(getString(R.string.hello_morning_tips_xima_custom_rule, new DecimalFormat("0").format(5)));
            } else {
                mTipsHwTv.setText(getString(R.string.hello_morning_tips_earphones, new DecimalFormat("0").format(5)));
            }
        }
    }

    /**
     * Shows stored config before any network result: it marks the entry as clicked if asked, sets
     * the tip, then parses cached JSON for this mac. The first flag passed is true, which the
     * callbacks receive as isQuery, so cache loading does not call syncSwitchState. Stops if the
     * cache may not be loaded or is empty.
     */
    private void getMorningGreetingsStates() {
        if (getPresenter().needMarkClicked()) {
            BaseBannerCard.saveSPUtilsBooleanValue(ALREADY_CLICK_MORNING_GREETING, true, mMacAddress);
        }
        isTipsText();
        if (!DoraUtils.canLoadCache(this)) {
            return;
        }
        getPresenter().setIsCreate(true);
        String mStrJson = DeviceCacheManager.getInstance().getCacheJson(mMacAddress, "morning_greeting", mIsEyewear);
        if (TextUtils.isEmpty(mStrJson)) {
            LogUtils.d(TAG, "cache json is null");
            return;
        }
        if (mIsEyewear) {
            getPresenter().parseGenerationConfig(true, mStrJson);
            return;
        }
        getPresenter().parseGreetingConfig(true, mStrJson);
    }

    /**
     * Handles a finished resource query. With mIsNeedShowDialog false the first resource is
     * preselected and audio switched on; with it true the sheet opens.
     */
    private void handleAudioResource() {
        handRadioChoose(mDataInfo, mValue);
        if (!mIsNeedShowDialog) {
            insertMusicAppFirstItem();
            if (mIsEyewear) {
                DoraCheckGenerationBean mCheck = new DoraCheckGenerationBean(mIsSwitchEnable, mChoosePersnal, mSelectedWeather, mSchedule, true);
                getPresenter().setMorningGreetingsStates(mCheck, mResArray, mLocationArray);
            } else {
                DoraCheckBean mCheck = new DoraCheckBean(mIsSwitchEnable, mSelectedWeather, mSchedule, true, false, false);
                mCheck.setToneSelected(mTimbreSelect);
                mCheck.setHelloStringSelected(mHelloSelect);
                mCheck.setHelloString(mHelloContent);
                getPresenter().setMorningGreetingsStates(mCheck, mResArray, mLocationArray);
            }
        } else {
            showDialog();
        }
    }

    /**
     * Shows the greeting switch state and reports it.
     */
    private void setSwitch(boolean isCheck) {
        mGreetingsSwich.setCheckedState(isCheck);
        BiReportUtils.dotting("oper_key", isCheck ? "21101001" : "21101002");
    }

    /**
     * Swaps the drag indicator image only when the indicator is an HwDragImageView.
     */
    private void setCorner() {
        if (mSlidingLayout.getIndicateView() instanceof HwDragImageView) {
            ((HwDragImageView) mSlidingLayout.getIndicateView()).setImageDrawable(
                    getDrawable(R.drawable.hwbottomsheet_indicate_middle_with_anim));
        }
    }

    /**
     * Reads the intent and sets up the layout by device type; with no intent it returns before any
     * view setup.
     */
    private void initIntentData() {
        Intent intent = getIntent();
        if (intent == null) {
            LogUtils.e(TAG, "initIntentData intent is null");
            return;
        }
        mDeviceId = intent.getStringExtra("deviceId");
        // Invalid ids fall back to the provider's id; target devices use the mac address instead.
        if (!DoraUtils.isValidDeviceId(mDeviceId)) {
            mDeviceId = Plugin.get(ProductInfoProvider.class).getDeviceId();
        }
        if (DeviceNameUtils.isTargetDevice(Plugin.get(ProductInfoProvider.class).getDeviceName())) {
            mDeviceId = Plugin.get(ProductInfoProvider.class).getMacAddress();
        }
        LogUtils.d(TAG, "initView deviceId is " + ConvertUtils2.compactMac(mDeviceId));
        mMacAddress = intent.getStringExtra("mac");
        mProductId = intent.getStringExtra("productId");
        getPresenter().setProductId(mProductId);
        mIsEyewear = getPresenter().isHarmonyEyewear();
        registerStatesListener(mMacAddress, "MorningGreetingsActivity");
        LogUtils.i(TAG, "是否支持智慧畅听2.0：%s", mIsEyewear);
        if (mIsEyewear) {
            mRearContentLayout.setVisibility(View.VISIBLE);
        } else {
            mEarphoneLayout.setVisibility(View.VISIBLE);
            // The earphone path clears the "morningRed" preference.
            PreferenceStore.getInstance().putBoolean("morningRed", false);
        }
        KeyboardUtils.setSoftInputMode(this, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mWeatherViewMore.setOnClickListener(MorningGreetingsActivity::setWeatherText);
        mTitleTv.setText(R.string.hello_morning);
        mBackIcon.setOnClickListener(this::getBackText);
        // Search text is limited to 20 characters.
        mEditText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(20)});
        // Row views come from the layout that matches the device, so anything touching them must
        // run after this point.
        if (mIsEyewear) {
            mWeatherGird = findViewById(R.id.hello_morning_content_weather_two);
            mScheduleGird = findViewById(R.id.hello_morning_content_schedule_two);
            mAudioGird = findViewById(R.id.hello_morning_content_audio_two);
        } else {
            mWeatherGird = findViewById(R.id.hello_morning_content_weather);
            mScheduleGird = findViewById(R.id.hello_morning_content_schedule);
            mAudioGird = findViewById(R.id.hello_morning_content_audio);
        }
        // Audio-only products hide the weather and schedule rows and their icons.
        if (getPresenter().isAudioOnly()) {
            findViewById(R.id.image_view_one).setVisibility(View.GONE);
            findViewById(R.id.image_view_two).setVisibility(View.GONE);
            mWeatherGird.setVisibility(View.GONE);
            mScheduleGird.setVisibility(View.GONE);
        }
        setHelloContentVisible(false);
    }

    /**
     * Sets up the audio list and the city result list. mSlidingLayout and mTitleCallback are first
     * assigned here, so code using them must run afterwards.
     */
    private void initRecycleView() {
        mSearchRecyclerView.setVisibility(View.GONE);
        mTopLayout.setVisibility(View.VISIBLE);
        // The adapter reports whether a click hit a resource row or an app row.
        mAdapter.setOnItemClickCustomListener((position, isResourceItem) -> onAudioItemClick(position, isResourceItem));
        RecyclerViewLayoutManager manager = new RecyclerViewLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setVisibility(View.GONE);
        mSlidingLayout = findViewById(R.id.sliding_layout);
        mSlidingLayout.setIndicateEnable(true);
        mTitleCallback = findViewById(R.id.title_bar);
        mTitleCallback.setMenuIconVisibility(false);
        mCityAdapter = new WeatherCityAdapter(mCityList);
        RecyclerViewLayoutManager cityManager = new RecyclerViewLayoutManager(this);
        mSearchRecyclerView.setLayoutManager(cityManager);
        mSearchRecyclerView.setAdapter(mCityAdapter);
        mCityAdapter.setOnItemClickListener(position -> onCityItemClick(position));
    }

    /**
     * UI-thread step of onAudioResourceUpdated: merges only, without opening the sheet or
     * preselecting.
     */
    private void updataDataInfo() {
        handRadioChoose(mDataInfo, mValue);
    }

    /**
     * Mask visibility and status bar color change together so the bar matches the mask.
     */
    private void setCloseSheet(int visibility, int colorid) {
        mView.setVisibility(visibility);
        setStatusBar(ContextCompat.getColor(this, colorid));
    }

    // Preselects the first resource of the first music app
    private void insertMusicAppFirstItem() {
        if (mDataInfo == null || mDataInfo.getAppItems() == null || mDataInfo.getAppItems().size() == 0) {
            return;
        }
        List<AudioRecourseDetailBean> audioRecourseDetailBeans = mDataInfo.getAppItems().get(0).getList();
        // A resource name already shown, other than the placeholder text, is kept unchanged.
        if (mResName.length() != 0
                && !TextUtils.equals(mResName, getResources().getString(R.string.short_audio_settings))) {
            return;
        }
        if (audioRecourseDetailBeans != null && audioRecourseDetailBeans.size() > 0
                && audioRecourseDetailBeans.get(0).getValue() != null) {
            mResArray[0] = audioRecourseDetailBeans.get(0).getValue().getColumnType();
            mResArray[1] = audioRecourseDetailBeans.get(0).getValue().getName();
            mResArray[2] = audioRecourseDetailBeans.get(0).getValue().getMusicType();
            mAudioGird.setPrimacyRightTextView(mDataInfo.getAppItems().get(0).getTitleName()
                    + "-" + audioRecourseDetailBeans.get(0).getName(), true);
            LogUtils.d(TAG, "insertMusicAppFirstItem  musicArray[1]= " + mResArray[1]);
        }
    }

    private void getBackText(View v) {
        onBackPressed();
    }

    /**
     * Audio checkbox. When checked, it sends a bean with audio flipped. When unchecked, it queries
     * resources with mIsNeedShowDialog false, so handleAudioResource preselects the first resource
     * and turns audio on; earphones first pass the current column type to
     * DoraUtils.handleAudioColumn.
     */
    private void onAudioCheckedClick(View v) {
        if (mIsEyewear) {
            if (mAudioGird.getCheckedState()) {
                DoraCheckGenerationBean doraCheckGeneration = new DoraCheckGenerationBean(mIsSwitchEnable, mChoosePersnal, mSelectedWeather, mSchedule, !mSelectedAudio);
                getPresenter().setMorningGreetingsStates(doraCheckGeneration, mResArray, mLocationArray);
            } else {
                mIsNeedShowDialog = false;
                getPresenter().queryAudioResource();
            }
        } else if (mAudioGird.getCheckedState()) {
            DoraCheckBean mCheck = new DoraCheckBean(mIsSwitchEnable, mSelectedWeather, mSchedule, !mSelectedAudio, false, false);
            mCheck.setToneSelected(mTimbreSelect);
            mCheck.setHelloStringSelected(mHelloSelect);
            mCheck.setHelloString(mHelloContent);
            getPresenter().setMorningGreetingsStates(mCheck, mResArray, mLocationArray);
        } else {
            DoraUtils.handleAudioColumn(this, mResArray[0]);
            mIsNeedShowDialog = false;
            getPresenter().queryAudioResource();
        }
    }

    private static void setWeatherText(View v) {
        LogUtils.d(TAG, "onClick weather sheet");
    }

    /**
     * Ignores positions outside the list and rows without a name. App rows open their resources.
     * Resource rows are selected if the app is installed; otherwise a download dialog appears, and
     * its answer is reported with AudioReportKeys labels for the first row's column type.
     */
    private void onAudioItemClick(int position, boolean isResourceItem) {
        if (mList == null || mList.size() == 0 || mList.size() <= position || mList.get(position).getName() == null) {
            return;
        }
        if (!isResourceItem) {
            openAppItem(position);
            return;
        }
        if (DoraUtils.isAppInstalled(this, mMusicPackageName)) {
            selectRes(position);
            return;
        }
        String[] labels = AudioReportKeys.columnKeyMap.get(mList.get(0).getValue().getColumnType());
        AppDownloadHelper.showDownloadDialog(this, mMusicPackageName, mMoreTitle, new AudioSelectCallback(labels));
    }

    /**
     * Picks a searched city, then clears the search text and the results.
     */
    private void onCityItemClick(int position) {
        if (mCityList.size() > position) {
            selectSearchedCity(mCityList.get(position));
            mEditText.setText("");
            mCityList.clear();
        }
    }

    /**
     * Fields are set on the calling thread; the merge runs on the UI thread.
     */
    @Override
    public void onAudioResourceUpdated(AudioRecourseBean.DataInfo info, AudioRecourseDetailBean.Value value) {
        mDataInfo = info;
        mValue = value;
        runOnUiThread(() -> updataDataInfo());
    }

    @Override
    public void onLoadError() {
        // Error handling touches views, so it is moved onto the UI thread.
        runOnUiThread(() -> defDialogShow());
    }

    @Override
    public void onGreetingsRefresh(boolean isCheck) {
        // Applies the state stored by toneSwitch.
        setSwitch(mIsGreetingsSwitch);
    }

    public void setStatusBar(int color) {
        // Lets the window draw the status bar background so the given color is used.
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    @Override
    public void onGenerationInfoLoaded(boolean isQuery, DoraCheckGenerationBean mValuesBaen,
            AudioRecourseDetailBean.Value mValueCallbaene, List<MorningGreetingGenerationBean.InputBeanX> inputBean) {
        // Eyewear counterpart of onGreetingInfoLoaded; a load that is not a query passes the
        // personality state to syncSwitchState.
        mChoosePersnal = mValuesBaen.isPersonalitySelected();
        LogUtils.i(TAG, "获取个性内容播报选中状态：%s  isQuery == %s", mChoosePersnal, isQuery);
        if (!isQuery) {
            LogUtils.i(TAG, "isQuery==false的时候");
            getPresenter().syncSwitchState(mChoosePersnal);
        }
        setGenerationView(mValuesBaen, inputBean);
        if (mValueCallbaene == null) {
            return;
        }
        mResArray[0] = mValueCallbaene.getColumnType();
        mResArray[1] = mValueCallbaene.getName();
        mResArray[2] = mValueCallbaene.getMusicType();
        // Display info is comma separated, and part 0 is the shown name. Three parts mean the
        // channel moved: parts 1 and 2 replace column type and name, while music type stays. For
        // example "N,c2,n2" gives [c2, n2, old music type] and resends the bean.
        String[] resPos = DoraUtils.getAudioDisplayInfo(this, mValueCallbaene.getColumnType(), mValueCallbaene.getName()).split(",");
        if (resPos != null && resPos.length != 0) {
            mResName = resPos[0];
            mAudioGird.setPrimacyRightTextView(mResName, true);
            BiReportUtils.dotting("21101009", mCityName);
            BiReportUtils.dotting("21101010", mResName);
            // the cloud has moved the channel
            if (resPos.length == 3) {
                LogUtils.i(TAG, "云端频道变更：%s-->%s", mResArray[1], resPos[2]);
                mResArray[0] = resPos[1];
                mResArray[1] = resPos[2];
                getPresenter().setMorningGreetingsStates(mValuesBaen, mResArray, mLocationArray);
            }
        }
    }

    @Override
    public void onAudioResourceLoaded(AudioRecourseBean.DataInfo info, AudioRecourseDetailBean.Value value) {
        // Fields are set on the calling thread; handleAudioResource then reads them on the UI
        // thread.
        mDataInfo = info;
        mValue = value;
        runOnUiThread(() -> handleAudioResource());
    }

    @Override
    public void showPrivacyTips() {
        // Privacy prompt whose action opens the app through enableWifiCasting.
        DoraUtils.showPrivacyTips(this, R.string.product_feature_dora_hilinksrv_privacy_tips,
                R.string.product_feature_dora_hilinksrv_privacy_click, this::enableWifiCasting);
    }

    @Override
    public MorningGreetingsPresenter createPresenter() {
        return new MorningGreetingsPresenterImpl();
    }

    public void showHelloEditDialog() {
        // Greeting editor prefilled with the current text and limited to 20 characters; its error
        // text names the range 1 to 20.
        NewCustomDialog.EditTextBuilder builder = new NewCustomDialog.EditTextBuilder(this);
        builder.showEditText().setText(mHelloContent)
                .setHint("上午好")
                .setMaxLength(20)
                .setErrorMessage(getString(R.string.hello_morning_content_hello_length_tips, 1, 20))
                .setTitle(getString(R.string.hello_morning_content_hello))
                .addButton(getResources().getString(R.string.mermaid_cancel), getResources().getColor(R.color.audio_functional_blue), MorningGreetingsActivity::dismissDialog)
                .addButton(getResources().getString(R.string.button_ok), getResources().getColor(R.color.audio_functional_blue), (dialog, i) -> setHcyTextView(builder, dialog, i));
        builder.create().show();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected int getResId() {
        return R.layout.dora_activity_morning_greeting_layout;
    }

    @Override
    public void showCityList(List<String> list) {
        // Results may arrive off the UI thread, so the list is updated there.
        runOnUiThread(() -> showCity(list));
    }

    @Override
    protected void initData() {
        super.initData();
        ThemeInitializer.getInstance().init();
    }

    @Override
    protected void initView() {
        // Views come first, then intent data (which needs them and picks the row views), then list
        // setup and cached config, and finally presenter device init and load. The adapter is
        // built over mList before initRecycleView attaches it.
        defDialog();
        mList = new ArrayList<>();
        mAdapter = new AudioAdapter(mList);
        initIntentData();
        initRecycleView();
        getMorningGreetingsStates();
        getPresenter().initDevice(mMacAddress, mDeviceId, mIsEyewear);
        getPresenter().loadData();
        BiReportUtils.dotting("oper_key", "01321001");
    }

    private void defDialog() {
        // Finds the views shared by both layouts; the weather, schedule and audio rows are picked
        // later in initIntentData.
        mRearContentLayout = findViewById(R.id.relative_two);
        mEarphoneLayout = findViewById(R.id.relative_one);
        mView = findViewById(R.id.content_view);
        mContent = findViewById(R.id.content);
        mBeijingTv = findViewById(R.id.tv_bj_location);
        mShanghaiTv = findViewById(R.id.tv_sh_location);
        mGzTv = findViewById(R.id.tv_gz_location);
        mSzTv = findViewById(R.id.tv_sz_location);
        mWeatherViewMore = findViewById(R.id.content_weather);
        mViewStubLand = findViewById(R.id.hwappbarpattern_navigation_icon_container);
        if (mViewStubLand != null) {
            mViewStubLand.inflate();
        }
        // Both layouts get column adaptation, whichever one is shown.
        DensityUtils.adaptColumnLayout(this, mRearContentLayout.findViewById(R.id.hw_colum_ll));
        DensityUtils.adaptColumnLayout(this, mEarphoneLayout.findViewById(R.id.hw_colum_ll));
        mBackIcon = findViewById(R.id.hwappbarpattern_navigation_icon);
        mBackIcon.setImageResource(R.drawable.ic_public_back);
        mBackIcon.setVisibility(View.VISIBLE);
        mSwitch = findViewById(R.id.hello_morning_switch);
        mHelloContentTv = findViewById(R.id.tv_hello_morning_content);
        mHelloContentsLayout = findViewById(R.id.ll_hello_morning_content);
        mToneTv = findViewById(R.id.tv_hello_morning_tone);
        mToneLayout = findViewById(R.id.ll_hello_morning_tone);
        mTone = findViewById(R.id.hello_morning_tone);
        mHello = findViewById(R.id.hello_morning_hello);
        mGreetingsSwich = findViewById(R.id.hello_greeting_switch);
        mPersnalSwitch = findViewById(R.id.personality_morning_switch);
        mHelloContentMoreTv = findViewById(R.id.tv_hello_morning_content_two);
        mHelleContentsMoreLayout = findViewById(R.id.ll_hello_morning_content_two);
        mTopLayout = findViewById(R.id.re_top);
        mCloseCityLayout = findViewById(R.id.rl_close);
        mRecyclerView = findViewById(R.id.recyclerView_audio);
        mSearchRecyclerView = findViewById(R.id.rv_search_tag);
        mEditText = findViewById(R.id.et_search);
        mTitleTv = findViewById(R.id.hwappbarpattern_title);
    }

    @Override
    protected boolean isNeedJudgePrivacy() {
        return true;
    }

    @Override
    public MorningGreetingsView getUiImplement() {
        return this;
    }

    @Override
    public void onGreetingInfoLoaded(boolean isQuery, DoraCheckBean mValuesBaen, AudioRecourseDetailBean.Value mValueCallbaene,
            List<MorningGreetingBean.ConfigBean.ActionsBean.InputBean> inputBean) {
        // weather and schedule are not offered in audio only mode
        if (getPresenter().isAudioOnly()) {
            mValuesBaen.setSelectedWeather(false);
            mValuesBaen.setSelectedSchedule(false);
        }
        mIsSwitchEnable = mValuesBaen.isSwitchEnable();
        LogUtils.i(TAG, "获取早问候选中状态：%s  isQuery == %s", mIsSwitchEnable, isQuery);
        if (!isQuery) {
            LogUtils.i(TAG, "isQuery==false的时候");
            getPresenter().syncSwitchState(mIsSwitchEnable);
        }
        boolean isChangeRes;
        if (mValuesBaen.isSelectedAudio() && mValueCallbaene != null && !TextUtils.isEmpty(mValueCallbaene.getColumnType())
                && mValuesBaen.isSelectedAudio() && !DoraUtils.isColumnTypeSupported(this, mValueCallbaene.getColumnType())) {
            mValuesBaen.setSelectedAudio(false);
            isChangeRes = true;
        } else {
            isChangeRes = false;
        }
        setTimbreTextView(mValuesBaen, inputBean);
        if (mValueCallbaene == null) {
            return;
        }
        mResArray[0] = mValueCallbaene.getColumnType();
        mResArray[1] = mValueCallbaene.getName();
        mResArray[2] = mValueCallbaene.getMusicType();
        // Same display-info split as onGenerationInfoLoaded. Three parts replace column type and
        // name and resend; otherwise the bean is resent only when isChangeRes. Nothing is resent
        // when the callback value is null.
        String[] resPos = DoraUtils.getAudioDisplayInfo(this, mValueCallbaene.getColumnType(), mValueCallbaene.getName()).split(",");
        if (resPos != null && resPos.length != 0) {
            mResName = resPos[0];
            mAudioGird.setPrimacyRightTextView(mResName, true);
            BiReportUtils.dotting("21101009", mCityName);
            BiReportUtils.dotting("21101010", mResName);
            // the cloud has moved the channel
            if (resPos.length == 3) {
                LogUtils.i(TAG, "云端频道变更：%s-->%s", mResArray[1], resPos[2]);
                mResArray[0] = resPos[1];
                mResArray[1] = resPos[2];
                getPresenter().setMorningGreetingsStates(mValuesBaen, mResArray, mLocationArray);
            } else if (isChangeRes) {
                getPresenter().setMorningGreetingsStates(mValuesBaen, mResArray, mLocationArray);
            }
        }
    }

    @Override
    public void setGreetingsSwitch(boolean isCheck) {
        setSwitch(isCheck);
    }

    @Override
    public void onBackPressed() {
        // An open sheet, shown by the visible mask, closes first; otherwise pending requests are
        // cancelled before leaving.
        if (mView.getVisibility() == View.VISIBLE) {
            closeDialog();
        } else {
            getPresenter().cancelRequests();
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Reports before super while the views still hold the final states; presenter requests,
        // listeners and the state listener are released afterwards.
        reportSwitchStates();
        super.onDestroy();
        getPresenter().cancelRequests();
        getPresenter().releaseListeners();
        removeStatesListener(mMacAddress, "MorningGreetingsActivity");
        getPresenter().onViewDestroyed();
    }

    @Override
    protected void setOnclick() {
        super.setOnclick();
        setDialogOnclick();
        setContentOnclick();
        setAudioListener();
        allOnclback();
        setSearch();
        // The audio row gets a plain click listener alongside the checkbox listener set in
        // setAudioListener.
        mAudioGird.setOnClickListener(this::openAudioSheet);
        mSlidingLayout.addSheetSlideListener(new HwBottomSheet.SheetSlideListener() {
            @Override
            public void onSheetSlide(View view, float offset) {
                // The mask ignores taps while the sheet is dragged, so a tap cannot close it
                // mid-drag.
                mView.setClickable(false);
            }

            @Override
            public void onSheetStateChanged(View view, HwBottomSheet.SheetState sheetState1, HwBottomSheet.SheetState sheetState2) {
                // Settling re-enables the mask; collapsing resets the sheet contents, mask, status
                // bar and keyboard.
                mView.setClickable(true);
                if (sheetState2 == HwBottomSheet.SheetState.COLLAPSED) {
                    mSlidingLayout.setIndicateEnable(false);
                    mWeatherViewMore.setVisibility(View.GONE);
                    mContent.setVisibility(View.GONE);
                    setCloseSheet(View.GONE, R.color.emui_color_subbg);
                    KeyboardUtils.hideSoftInput(MorningGreetingsActivity.this);
                }
            }
        });
    }

    /**
     * Opens the sheet at the app level: mList is rebuilt with one name-only row per music app on
     * the main page. The sheet is anchored only from hidden or collapsed, while the mask and
     * status bar are set even when the catalogue has no main page list.
     */
    public void showDialog() {
        LogUtils.d(TAG, "showDialog");
        mContent.setVisibility(View.VISIBLE);
        mWeatherViewMore.setVisibility(View.GONE);
        mSlidingLayout.setScrollableView(mRecyclerView);
        mSlidingLayout.setIndicateEnable(true);
        setCloseSheet(View.VISIBLE, R.color.emui_mask_light_translucent);
        mList.clear();
        if (mDataInfo != null && mDataInfo.getMainPage() != null && mDataInfo.getMainPage().getList() != null) {
            String titleName = mDataInfo.getMainPage().getTitleName();
            mTitleCallback.setTitleText(titleName);
            List<AudioRecourseBean.DataInfo.MainPage.MusicAPP> musicApps = mDataInfo.getMainPage().getList();
            for (int i = 0; i < musicApps.size(); i++) {
                AudioRecourseDetailBean info = new AudioRecourseDetailBean();
                info.setName(musicApps.get(i).getName());
                mList.add(info);
            }
            mRecyclerView.setVisibility(View.VISIBLE);
            mAdapter.notifyDataSetChanged();
            if (mSlidingLayout.getSheetState() == HwBottomSheet.SheetState.HIDDEN
                    || mSlidingLayout.getSheetState() == HwBottomSheet.SheetState.COLLAPSED) {
                setCorner();
                mSlidingLayout.setSheetState(HwBottomSheet.SheetState.ANCHORED);
                mSlidingLayout.setIndicateEnable(false);
            }
        }
    }
}
