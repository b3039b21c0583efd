/*
 * Shows a horizontally paged card of the user's devices with their warranty status and reports the
 * product of the visible device to KnowledgeVolManager. The host must call initCard first, which
 * binds views, builds the adapter over the shared warrantyInfos list and loads devices from the
 * database. In AudioGenesis/SmartAudio mode it also hands this card to a routed DeviceSession.
 * onCardResume reloads from the database, and onCardDestroy disconnects under the same TAG. Every
 * load goes through showDevices, which rebuilds warrantyInfos, while onSuccess patches one entry
 * in place; reportVisibleProduct uses currentProductId so only changes are sent.
 */
package com.huawei.audiodevicekit.helpandservice.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.sydato.DeviceSession;
import app.feedback.manager.KnowledgeVolManager;
import app.helpservice.presenter.DeviceCardPresenter;
import app.mvp.base.BaseView;
import app.protocol2.DataListener;
import devicemanager.config.ProductHelper;
import display.DisplayUtils2;
import helpservice.ResponseCallback;
import router.FentaViaHelper;

import com.huawei.audiodevicekit.helpandservice.R;
import com.huawei.audiodevicekit.helpandservice.adapter.BondedDevicesAdapter;
import com.huawei.audiodevicekit.helpandservice.bean.CallbackBean;
import com.huawei.audiodevicekit.helpandservice.bean.DeviceWarrantyInfo;
import com.huawei.audiodevicekit.helpandservice.bean.RightData;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.presetkit.view.BaseTextView;
import com.huawei.audiodevicekit.storage.db.room.table.DeviceMessage;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;
import com.huawei.audiodevicekit.utils.ConvertUtils2;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.NetworkUtils;
import com.huawei.audiodevicekit.utils.ProductConfig2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import com.huawei.audiodevicekit.utils.ThreadUtils;

public class MyDeviceCard extends LinearLayout implements BaseView, ResponseCallback<CallbackBean>, DataListener {
    private static final String TAG = "MyDeviceCard";

    private LinearLayout myDeviceLayout;
    private RecyclerView devicesRecycler;
    private BaseTextView myDeviceTitle;
    private BondedDevicesAdapter devicesAdapter;
    private List<DeviceWarrantyInfo> warrantyInfos;
    private DeviceSession calsaFenService;
    private DeviceCardPresenter presenter;

    private LinearLayoutManager layoutManager;
    private String warrantyStatus = "";

    private String currentProductId;
    private Context context;
    private String deviceMac;

    public MyDeviceCard(Context context) {
        this(context, null);
    }

    /**
     * Only inflates the layout into this view. The view fields stay null until initCard runs, so
     * onCardResume and the data callbacks depend on initCard having been called first.
     */
    public MyDeviceCard(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        presenter = new DeviceCardPresenter(this);
        LayoutInflater.from(context).inflate(R.layout.my_device, this);
    }

    /**
     * Takes the first right whose service category code is "BS03" and stores its warranty status
     * in warrantyStatus. It then copies that status onto the first device whose serial equals the
     * right's snimei and refreshes only that row. A null right list, or no right with that code,
     * resets warrantyStatus to "" and leaves every row unchanged. A right whose serial matches no
     * device changes only the field.
     */
    private void updateWarrantyStatus(CallbackBean result) {
        if (result.getResponseData().getRight() == null) {
            warrantyStatus = "";
            return;
        }
        RightData rightData = null;
        for (RightData right : result.getResponseData().getRight()) {
            if ("BS03".equals(right.getServiceCatCode())) {
                rightData = right;
                break;
            }
        }
        if (rightData != null) {
            warrantyStatus = rightData.getWarrStatus();
        } else {
            warrantyStatus = "";
            return;
        }
        for (int i = 0; i < warrantyInfos.size(); i++) {
            if (warrantyInfos.get(i).getSn().equals(rightData.getSnimei())) {
                warrantyInfos.get(i).setWarrantyStatus(warrantyStatus);
                devicesAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    private void registerScrollListener() {
        devicesRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Reports only once scrolling settles, so the knowledge data follows the page the
                // snap helper stopped on rather than every intermediate position.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 获取当前完全可见的缩略图
                    reportVisibleProduct();
                }
            }
        });
    }

    /**
     * Comparator that puts the device whose MAC equals getCurrentDeviceMac() ahead of the others.
     * Two current or two non-current devices compare as equal, and a null entry compares as equal
     * to anything.
     */
    private int compareDevices(DeviceMessage deviceA, DeviceMessage deviceB) {
        if (deviceA == null || deviceB == null) {
            return 0;
        }
        String curDeviceMac = getCurrentDeviceMac();
        LogUtils.i(TAG, "curDeviceMac = %s", BluetoothUtils.convertMac(curDeviceMac));
        boolean currentADevice = TextUtils.equals(deviceA.getDeviceMac(), curDeviceMac);
        boolean currentBDevice = TextUtils.equals(deviceB.getDeviceMac(), curDeviceMac);
        if (currentADevice == currentBDevice) {
            return 0;
        }
        // b是当前设备， a排在后面
        return currentBDevice ? 1 : -1;
    }

    /**
     * Collections.sort is stable, so only the current device moves. For example, [A, B(current),
     * C] becomes [B, A, C], with A still before C.
     */
    private void sortDevices(List<DeviceMessage> messageList) {
        Collections.sort(messageList, (o1, o2) -> compareDevices(o1, o2));
    }

    /**
     * Must run after bindViews because it reads devicesRecycler. The adapter holds the same
     * warrantyInfos list that showDevices and updateWarrantyStatus edit, which is why both notify
     * the adapter afterwards. The decoration gets spacing 4, converted as 4 dp.
     */
    private void setupRecyclerView() {
        warrantyInfos = new ArrayList<>();
        devicesAdapter = new BondedDevicesAdapter(getContext(), warrantyInfos);
        layoutManager = new LinearLayoutManager(context);
        devicesRecycler.setLayoutManager(layoutManager);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        devicesRecycler.setAdapter(devicesAdapter);
        devicesRecycler.addItemDecoration(new SpacingItemDecoration(4));
    }

    /**
     * Loads the database list before looking up the service, so the card fills even when no
     * service is found. Outside AudioGenesis/SmartAudio mode no service is looked up and
     * calsaFenService stays null. sendCommand passes this card, as a DataListener, under TAG, and
     * onCardDestroy releases it with the same TAG.
     */
    private void initService() {
        setupRecyclerView();
        getListData();
        if (!ProductConfig2.getInstance().isAudioGenesisOrSmartAudio()) {
            return;
        }
        calsaFenService = FentaViaHelper.getService(DeviceSession.class, "/calsafen/service/CalsaFenRouterApi");
        if (calsaFenService != null) {
            calsaFenService.sendCommand(TAG, this);
        } else {
            LogUtils.e(TAG, "calsaFenService is null");
        }
    }

    private void bindViews() {
        myDeviceLayout = findViewById(R.id.ll_my_device);
        myDeviceTitle = findViewById(R.id.tv_my_device);
        devicesRecycler = findViewById(R.id.rcv_devices);
        // PagerSnapHelper lets a fling stop on a single card, so
        // findFirstCompletelyVisibleItemPosition can pick one device after scrolling.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(devicesRecycler);
    }

    private void showDevices(List<DeviceMessage> deviceMessageList) {
        LogUtils.d(TAG, "my device number is " + deviceMessageList.size());
        // An empty list hides the whole section and clears currentProductId. The next non-empty
        // list therefore always triggers a report, even for the same product.
        if (deviceMessageList.size() == 0) {
            currentProductId = "";
            myDeviceLayout.setVisibility(GONE);
            return;
        }
        myDeviceLayout.setVisibility(VISIBLE);
        // Outside AudioGenesis/SmartAudio mode the title is the fixed my_device string. Otherwise
        // the device count is formatted into my_devices; for example, 3 devices fills its
        // placeholder with 3.
        String titleTips = !ProductConfig2.getInstance().isAudioGenesisOrSmartAudio()
                ? getResources().getString(R.string.my_device)
                : String.format(Locale.ROOT, getResources().getString(R.string.my_devices),
                deviceMessageList.size());
        myDeviceTitle.setText(titleTips);
        // Sorts the caller's list in place before copying, so position 0 always holds the current
        // device when it is present.
        sortDevices(deviceMessageList);
        warrantyInfos.clear();
        for (DeviceMessage deviceMessage : deviceMessageList) {
            String curDeviceMac = deviceMessage.getDeviceMac();
            String curDeviceName = deviceMessage.getDeviceName();
            String productId = deviceMessage.getProductId();
            // When the stored name is empty, falls back to the default name ProductHelper gives
            // for the product id.
            if (TextUtils.isEmpty(curDeviceName)) {
                curDeviceName = ProductHelper.getDeviceName(productId);
            }
            LogUtils.i(TAG, "deviceMessage: %s name length: %s productId: %s",
                BluetoothUtils.convertMac(curDeviceMac), curDeviceName.length(), productId);
            DeviceWarrantyInfo warrantyInfo = new DeviceWarrantyInfo();
            warrantyInfo.setProductId(productId);
            warrantyInfo.setModelId(deviceMessage.getModelId());
            warrantyInfo.setSubModelId(deviceMessage.getSubModelId());
            warrantyInfo.setDeviceName(curDeviceName);
            warrantyInfo.setSubscript(deviceMessage.getSubscript());
            warrantyInfo.setSn(deviceMessage.getSn());
            warrantyInfo.setMac(curDeviceMac);
            warrantyInfos.add(warrantyInfo);
        }
        // Refreshes the whole list because every entry was cleared and rebuilt. Scrolling back to
        // 0 brings the current device into view.
        devicesAdapter.notifyDataSetChanged();
        devicesRecycler.scrollToPosition(0);
        // 更新知识库数据
        reportVisibleProduct();
    }

    /**
     * The listener payload arrives as an untyped Object, and castList turns it into DeviceMessage
     * entries before display.
     */
    private void showDeviceList(Object object) {
        List<DeviceMessage> deviceMessageList = ConvertUtils2.castList(object, DeviceMessage.class);
        showDevices(deviceMessageList);
    }

    /**
     * In AudioGenesis/SmartAudio mode every stored device is shown. Otherwise only the record for
     * the MAC given to initCard is shown, and the card stays as it was when that record is not
     * found.
     */
    private void getListData() {
        if (ProductConfig2.getInstance().isAudioGenesisOrSmartAudio()) {
            List<DeviceMessage> deviceMessageList = DBDataHelper.getDbDeviceMessageDaoManager().queryAllDevice();
            showDevices(deviceMessageList);
        } else {
            DeviceMessage deviceMessage = DBDataHelper.getDbDeviceMessageDaoManager().queryDevice(deviceMac);
            if (deviceMessage != null) {
                List<DeviceMessage> deviceMessageList = new ArrayList<>();
                deviceMessageList.add(deviceMessage);
                showDevices(deviceMessageList);
            }
        }
    }

    private void reportVisibleProduct() {
        // 更新知识库数据
        int currentVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition();
        // A value of -1 means no item is fully visible, and position 0 is used instead.
        if (currentVisiblePosition < 0) {
            currentVisiblePosition = 0; // 默认值处理
        }
        LogUtils.i(TAG, "currentVisiblePosition %s ; list size : %s",
            currentVisiblePosition, warrantyInfos.size());

        // 确保位置有效
        if (currentVisiblePosition >= warrantyInfos.size()) {
            // Reached when the list is empty, since position 0 is then out of range.
            return;
        }
        // 获取当前可见的产品
        final DeviceWarrantyInfo deviceTemplate = warrantyInfos.get(currentVisiblePosition);
        if (deviceTemplate == null) {
            return;
        }
        // 检查是否需要通知
        if (TextUtils.equals(currentProductId, deviceTemplate.getProductId())) {
            // If the product is the one last notified, nothing is sent. So swiping between two
            // devices of the same product triggers no notification.
            return;
        }
        currentProductId = deviceTemplate.getProductId();
        LogUtils.i(TAG, "currentProductId %s", currentProductId);
        KnowledgeVolManager.getInstance().notifyListeners(currentProductId);
    }

    @Override
    public void onSuccess(CallbackBean result, int type) {
        if (result == null || result.getResponseData() == null) {
            LogUtils.e(TAG, "request result or result.getResponseData() is null");
            return;
        }
        // Only type 1 results go to the warranty update; other types are only logged.
        if (type == 1) {
            updateWarrantyStatus(result);
        }
        LogUtils.d(TAG, "get rirht data success：" + type);
    }

    @Override
    public void onListChange(Object data) {
        LogUtils.d(TAG, "onListChange");
        // Posts the display work to the UI thread, because views may only be changed there and the
        // listener call may come from another thread.
        ThreadUtils.runOnUiThread(() -> showDeviceList(data));
    }

    @Override
    public void onReqFailed(String errorMsg) {
        LogUtils.i(TAG, "onReqFailed %s", errorMsg);
    }

    public void onCardResume() {
        LogUtils.d(TAG, "onCardResume");
        // Without network the reload is skipped and the card keeps its last list, even though
        // getListData reads only the local database.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            LogUtils.d(TAG, "network not available");
            return;
        }
        getListData();
    }

    /**
     * Call order matters. bindViews finds the views that setupRecyclerView and the first data load
     * use, and the scroll listener needs devicesRecycler to exist.
     */
    public void initCard(String deviceMac) {
        this.deviceMac = deviceMac;
        bindViews();
        initService();
        registerScrollListener();
    }

    public void onCardDestroy() {
        LogUtils.d(TAG, "onCardDestroy");
        // 解除设备列表监听
        if (calsaFenService != null) {
            // Releases what initService registered under TAG. Outside AudioGenesis/SmartAudio mode
            // the service was never obtained, so the error branch runs.
            calsaFenService.disconnect(TAG);
        } else {
            LogUtils.e(TAG, "calsaFenService is null");
        }
    }

    /**
     * Pads the horizontal list. The first item gets four spacings on its left and the last item
     * four on its right; every other side gets one. With spacing 4 dp, the first card has 16 dp
     * left and 4 dp right, and middle cards have 4 dp on each side.
     */
    class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        private int spacing;

        public SpacingItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state) {
            // view是当前item的view，parent是RecyclerView，state是当前的状态
            int position = parent.getChildAdapterPosition(view);
            int itemCount = parent.getAdapter().getItemCount();
            // With a single item, position 0 is also itemCount - 1, but the first branch wins,
            // giving 16 dp left and only 4 dp right.
            if (itemCount >= 1) {
                if (position == 0) {
                    // 第一个item左边空四个spacing
                    outRect.left = 4 * DisplayUtils2.dpToPx(context, spacing);
                    // 和其他item相同右边空一个spacing
                    outRect.right = DisplayUtils2.dpToPx(context, spacing);
                } else if (position == itemCount - 1) {
                    // 如果是最后一个item，左边空一个spacing
                    outRect.left = DisplayUtils2.dpToPx(context, spacing);
                    // 右边空四个spacing
                    outRect.right = 4 * DisplayUtils2.dpToPx(context, spacing);
                } else {
                    // 其他item左右各空一个spacing
                    outRect.left = DisplayUtils2.dpToPx(context, spacing);
                    outRect.right = DisplayUtils2.dpToPx(context, spacing);
                }
            }
        }
    }
}
