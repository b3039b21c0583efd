package helpsearch;

import android.text.TextUtils;

import app.mvp.base.BaseView;

import com.google.gson.Gson;
import com.huawei.audiodevicekit.help.bean.SearchBean;
import com.huawei.audiodevicekit.help.net.ReqCallBack;
import com.huawei.audiodevicekit.help.ui.SearchActivity;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.help.util.HelpJsonUtils;

import app.help2.SearchModel;

import app.listener3.StatusListener;

import mvp.base.ActivityPresenter;

import storage.PreferenceStore;

/**
 * Presenter layer of Help(search)
 * 帮助中心(搜索)MVP架构
 */
public class SearchPresenter extends ActivityPresenter<SearchActivity, SearchModel> implements BaseView {
    /**
     * V层
     */
    private StatusListener statusListener;

    /**
     * 实体类
     */
    private SearchBean searchBean;

    public SearchPresenter(final SearchActivity view, SearchModel model2) {
        super(view, model2);
    }

    public void attachView(StatusListener view) {
        this.statusListener = view;
    }


    /**
     * 访问网络
     *
     * @param type   类型
     * @param url    搜索内容的URL
     * @param q      搜索内容
     * @param offset 页码
     */
    public void search(final String type, final String url, final String q, final int offset) {
        // Only type "1" builds a new searchBean. Any other type reuses the bean from the last "1"
        // call, or passes null if there was none. A null type throws here.
        switch (type) {
            case "1":
                searchBean = new SearchBean();
                searchBean.setQ(q);
                searchBean.setqAppName("HiCare");
                searchBean.setCountry("CN");
                searchBean.setSite("zh_CN");
                searchBean.setSiteCode("zh_CN");
                // The same offset is written to both page and pageNo.
                searchBean.setPage(String.valueOf(offset));
                searchBean.setPageNo(String.valueOf(offset));
                searchBean.setPageSize("20");
                searchBean.setSort("0");
                searchBean.setUrl(url);
                searchBean.setBrand("honor");
                break;
            default:
                LogUtils.d("SearchPresenter", "type = " + type);
                break;
        }
        model.search(new ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                // detachView clears statusListener, so a result arriving after detach is dropped.
                // Success goes to onSubModelChanged and failure to onModelChanged.
                if (isViewAttached()) {
                    statusListener.onSubModelChanged(type, result);
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                if (isViewAttached()) {
                    statusListener.onModelChanged(type, errorMsg);
                }
            }
        }, searchBean, q);
    }

    /**
     * 断开与V层的引用
     */
    public void detachView() {
        this.statusListener = null;
    }

    /**
     * Get the search history from SharedPreferences.
     * 从SharedPreferences中获取历史纪录
     *
     * @return search history
     */
    public List<Map> getSearchHistory() {
        List<Map> result;
        //到SharedPreferences获取历史纪录
        String historyList = PreferenceStore.getInstance().getString("service.historyList", "");
        result = HelpJsonUtils.parseJsonArrayToLinkedList(historyList);
        return result;
    }

    /**
     * To check if this view is currently attached to a presenter.
     *
     * @return true:已有presenter绑定，false:无presenter绑定
     */
    public boolean isViewAttached() {
        return statusListener != null;
    }

    /**
     * The "type" key is left out when type is null or empty.
     */
    private Map buildHistoryEntry(String title, String type) {
        Map map = new HashMap<String, String>(4);
        map.put("resourceTitle", title);
        if (!TextUtils.isEmpty(type)) {
            map.put("type", type);
        }
        return map;
    }

    /**
     * 添加搜索历史记录
     *
     * @param searchKey 搜索内容
     */
    public void addSearchHistory(String searchKey) {
        final LinkedList<Map> oldHistory = HelpJsonUtils.parseJsonArrayToLinkedList(PreferenceStore.getInstance()
            .getString("service.historyList", ""));
        //先判断是否包含，若包含则删除后添加到开头，如果不包含，则加到开头
        for (Map m : oldHistory) {
            // An entry matches only if its title equals searchKey. Removing
            // inside the for-each loop works only because the method returns right after.
            // Iterating further would throw ConcurrentModificationException.
            if (Objects.equals(m.get("resourceTitle"), searchKey)) {
                oldHistory.remove(m);
                oldHistory.addFirst(m);
                PreferenceStore.getInstance().putString("service.historyList", new Gson()
                    .toJson(oldHistory));
                return;
            }
        }
        // Trims before adding, so a list of five stays at five: the last entry is dropped and the
        // new one becomes the first.
        if (oldHistory.size() > 4) {
            oldHistory.removeLast();
        }
        oldHistory.addFirst(
            buildHistoryEntry(searchKey, "recording"));
        PreferenceStore.getInstance().putString("service.historyList", new Gson()
            .toJson(oldHistory));
    }
}
