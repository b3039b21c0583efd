/*
 * Loads banner cards for the current device from the operation service and exposes them through a
 * lazily created LiveData list. The constructor subscribes to the app-ready event under
 * toString(), and onCleared removes that subscription with the same key. Each app-ready event
 * calls loadIfEmpty, which calls fetchBanners only when no banners are held. fetchBanners skips
 * the request when any held card has a type other than 0. Otherwise the response goes through
 * toBannerCards and is posted only when it yields at least one card.
 */
package com.huawei.audiodevicekit.helpandservice.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.feedback.manager.OperationServiceManager;

import com.huawei.audiodevicekit.datarouter.base.manager.app.AppInfo;
import com.huawei.audiodevicekit.datarouter.namespace.App;
import com.huawei.audiodevicekit.helpandservice.R;
import com.huawei.audiodevicekit.helpandservice.bean.AttachmentView;
import com.huawei.audiodevicekit.helpandservice.bean.BannerCardBean;
import com.huawei.audiodevicekit.helpandservice.bean.OperationServiceBean;
import com.huawei.audiodevicekit.helpandservice.bean.ResourceView;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ContextUtils;

import repository.OperationServiceCallback;

import app.deviceapi.CurrentDeviceAccess;

import helpservice.AppIdHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public final class BannerViewModel extends ViewModel implements CurrentDeviceAccess {
    private static final String TAG = "BannerViewModel";

    /**
     * Created by the first getBanners call; the success callback reads the field directly, which
     * works because fetchBanners calls getBanners before sending the request.
     */
    private MutableLiveData<List<BannerCardBean>> banners;

    public BannerViewModel() {
        // Keyed by toString() so that onCleared can remove exactly this subscription.
        App.Event.Listener.AppReady.subscribe(toString(), this::onAppReady);
    }

    private void onAppReady(final AppInfo appInfo) {
        this.loadIfEmpty();
    }

    /**
     * Converts resources to banner cards and fills the image url and article url from their attachments.
     *
     * @param resourceList resources
     * @return banner cards
     */
    private List<BannerCardBean> toBannerCards(final List<ResourceView> resourceList) {
        final List<BannerCardBean> cardList = new ArrayList<>();
        for (ResourceView data : resourceList) {
            final BannerCardBean cardBean = new BannerCardBean();
            // Type 1 marks a card built from server data; fetchBanners treats a held list made
            // only of type 0 cards as failed and requests again.
            cardBean.setType(1);
            cardBean.setId(data.getId());
            cardBean.setTitle(data.getDescription());
            // The label selects the image attachment and the name selects the attachment whose
            // JSON value holds articleUrl; if several attachments match, the last one wins.
            for (final AttachmentView resource : data.getAttachments()) {
                if ("bannerImage".equals(resource.getLabel())) {
                    cardBean.setImageUrl(resource.getDownloadUrl());
                }
                if ("bannerData".equals(resource.getName())) {
                    try {
                        cardBean.setUrl(new JSONObject(resource.getValue()).getString("articleUrl"));
                    } catch (final JSONException e) {
                        LogUtils.i(TAG, "get data error");
                    }
                }
            }
            cardList.add(cardBean);
        }
        return cardList;
    }

    /**
     * Lazily creates the banner list holder.
     *
     * @return banner list live data
     */
    public MutableLiveData<List<BannerCardBean>> getBanners() {
        if (banners == null) {
            banners = new MutableLiveData<>();
        }
        return banners;
    }

    public void loadIfEmpty() {
        // A null value and an empty list both count as nothing loaded.
        if (getBanners().getValue() == null || getBanners().getValue().size() == 0) {
            this.fetchBanners();
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        App.Event.Listener.AppReady.unsubscribe(toString());
    }

    public void fetchBanners() {
        // Example: held cards of type 0 and 1 make isFailed false, so no request is sent; cards
        // that are all type 0 lead to a new request.
        if (getBanners().getValue() != null && getBanners().getValue().size() > 0) {
            boolean isFailed = true;
            for (BannerCardBean cardBean : getBanners().getValue()) {
                if (cardBean.getType() != 0) {
                    isFailed = false;
                    break;
                }
            }
            if (!isFailed) {
                return;
            }
        }
        // The resource id comes from a string resource format filled with the current device's
        // model id and product id.
        final String resId = String
                .format(Locale.ROOT, ContextUtils.getContext().getString(R.string.accessory_product),
                        getCurrentDeviceModelId(), getCurrentDeviceProductId());
        OperationServiceManager.getInstance()
                .getResources(AppIdHelper.getPlatformAppId(), resId, 0, 5, new OperationServiceCallback() {
                    @Override
                    public void onSuccess(final OperationServiceBean result) {
                        final List<BannerCardBean> cardList = toBannerCards(result.getData());
                        // An empty result keeps the previous value, so the next app-ready event
                        // tries again; postValue lets the callback run off the main thread.
                        if (!cardList.isEmpty()) {
                            banners.postValue(cardList);
                        }
                        LogUtils.i(TAG, "getBannerData list size %s", cardList.isEmpty() ? "null" : cardList.size());
                    }

                    @Override
                    public void onError(final Throwable e) {
                        // On error nothing is posted and the LiveData keeps its previous value.
                        LogUtils.i(TAG, "getResources onFail %s", e.getMessage());
                    }
                });
    }
}
