/*
 * Loads a paged list of top FAQ questions for one offering and shows it in a HelpListView, driven
 * by network connectivity. setIntent reads the page size, channel, offering code and language from
 * the Intent and registers for network changes. onConnected then requests page 1, and setPageIndex
 * builds each request for the TopQuestionsPresenter model. Replies arrive in onTopQuestionsLoaded,
 * where an empty first page triggers one retry in English before the empty view is shown. Losing
 * the connection hides the progress indicator.
 */
package app.helpservice.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.huawei.audiodevicekit.helpandservice.bean.CallbackBean;
import com.huawei.audiodevicekit.helpandservice.bean.RListInfo;
import com.huawei.audiodevicekit.helpandservice.bean.TopQuestionsBean;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.NetworkStatusManager;
import com.huawei.audiodevicekit.utils.NetworkUtils;

import app.mvp.base.BaseMvpPresenter;
import app.mvp.view.HelpListView;
import app.mvp.view.IntentView;
import repository.TopQuestionsPresenter;
import repository.TopQuestionsView;

import java.util.List;

/**
 * 常见问题Presenter
 *
 */
public class FaqsQuestionsPresenter extends BaseMvpPresenter<HelpListView, TopQuestionsView>
        implements IntentView, TopQuestionsView.TopQuestionsCallback, NetworkStatusManager.NetworkListener {
    /**
     * Read from the Intent extra "size" (default 20) and sent as a string in every request.
     */
    private int pageSize;
    /**
     * The last requested page. Page 1 is the only page that can trigger the English retry or the
     * empty view.
     */
    private int pageIndex;
    private String channel;
    /**
     * Null or empty is sent as "zh". setIntent maps "ug" to "en", and retryWithEnglish switches it
     * to "en", which also stops any further retry.
     */
    private String languageCode;
    private String offeringCode;

    /**
     * TopQuestions数据为空时，尝试使用英文编码请求一次
     *
     * @param callbackBean -callbackBean
     */
    private boolean retryWithEnglish(CallbackBean callbackBean) {
        // Example: page 1 in "zh" comes back with an empty rList, so languageCode becomes "en",
        // the same page is requested again, and true is returned. The English reply then hits the
        // "en" check and returns false, so the empty view is shown. A null bean or null response
        // data returns false without a retry.
        if (callbackBean != null && callbackBean.getResponseData() != null) {
            // 中文结果为空，尝试使用英文查询
            if ("en".equals(languageCode)) {
                return false;
            }
            if (callbackBean.getResponseData().getrList() == null
                    || callbackBean.getResponseData().getrList().size() == 0) {
                languageCode = "en";
                setPageIndex(pageIndex);
                return true;
            }
        }
        return false;
    }

    private TopQuestionsBean buildTopQuestionsBean(int page) {
        LogUtils.d("FaqsQuestionsPresenter", "getTopQuestionsBean page:" + page);
        TopQuestionsBean topQuestionsBean = new TopQuestionsBean();
        topQuestionsBean.setChannel(channel);
        topQuestionsBean.setRegionCode("CN");
        // Region is always "CN"; only the language and offering code vary between requests.
        topQuestionsBean.setLanguageCode(TextUtils.isEmpty(languageCode) ? "zh" : languageCode);
        topQuestionsBean.setOfferingCode(offeringCode);
        topQuestionsBean.setPageSize(String.valueOf(pageSize));
        topQuestionsBean.setCurPage(String.valueOf(page));
        // curPage and page always carry the same number.
        topQuestionsBean.setPage(String.valueOf(page));
        return topQuestionsBean;
    }

    @Override
    public void onDisconnected() {
        if (!isViewInvalid()) {
            getView().hideProgress();
        }
    }

    @Override
    public TopQuestionsView createModel() {
        return new TopQuestionsPresenter(this);
    }

    @Override
    public void attachView(HelpListView view) {
        // Drops the network registration held under this class's tag before the view is bound;
        // setIntent registers again under the same tag.
        NetworkStatusManager.getInstance().unregisterNetworkListener("FaqsQuestionsPresenter");
        super.attachView(view);
    }

    @Override
    public void onTopQuestionsLoaded(CallbackBean responseBean) {
        if (isViewInvalid()) {
            return;
        }
        // faq数据为空时尝试一次英文查询
        if (pageIndex == 1 && retryWithEnglish(responseBean)) {
            return;
        }
        if (responseBean == null
                || responseBean.getResponseData() == null
                || responseBean.getResponseData().getrList() == null
                || responseBean.getResponseData().getrList().size() <= 0) {
            // An empty reply for a later page leaves the current list as it is.
            if (pageIndex == 1) {
                getView().showEmptyView();
            }
            return;
        }
        List<RListInfo.RListData> rListDataList = responseBean.getResponseData().getrList();
        LogUtils.e("FaqsQuestionsPresenter", "rListDataList.size=%s", String.valueOf(rListDataList.size()));
        if (rListDataList.size() > 0) {
            getView().showHelpList(rListDataList);
        }
    }

    @Override
    public void onTopQuestionsFailed(String tag) {
        if (!isViewInvalid()) {
            // On failure, the tag string from the model is shown as the title.
            getView().showTitle(tag);
        }
    }


    @Override
    public void onConnected() {
        if (isViewInvalid()) {
            return;
        }
        // Every reconnection restarts the list from page 1.
        pageIndex = 1;
        setPageIndex(pageIndex);
    }


    @Override
    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
        // pageIndex is updated even when offline, but no request is sent then; onConnected will
        // request page 1 later.
        if (NetworkUtils.isNetworkConnected(getView().getContext())) {
            getModel().loadTopQuestions(buildTopQuestionsBean(pageIndex));
        } else {
            LogUtils.i("FaqsQuestionsPresenter", "No Internet connection. Check your network settings");
        }
    }

    @Override
    public void setIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        // 20是默认值
        pageSize = intent.getIntExtra("size", 20);
        channel = intent.getStringExtra("channel");
        offeringCode = intent.getStringExtra("offeringCode");
        languageCode = intent.getStringExtra("languageCode");
        LogUtils.d("FaqsQuestionsPresenter", "reqTopQuestions:" + offeringCode
                + " languageCode:" + languageCode);
        // A language code of "ug" is replaced with "en" before any request is built.
        if (!TextUtils.isEmpty(languageCode) && "ug".equals(languageCode)) {
            languageCode = "en";
        }
        // Registration comes after all fields are set, so the onConnected request is built from
        // these values.
        NetworkStatusManager.getInstance().registerNetworkListener("FaqsQuestionsPresenter", this);
    }
}
