/*
 * Loads activity cards from operation-service spots and merges them into one MediatorLiveData
 * list, with popular cards first and historical cards after them. Popular cards get state 1, and
 * the first of them is flagged as top. Historical cards get state 0 and are wrapped between a
 * title card and a more card. getActivities must run before any fetch result arrives, because it
 * creates the three LiveData fields that the fetch callbacks and the merge methods use directly. A
 * popular change is merged with the current historical list. A historical change is merged with
 * the popular list when that list exists; otherwise the merge is retried once after 200 ms. Each
 * app-ready event calls loadIfEmpty, which fetches only the top activities, and only while the
 * merged list is empty.
 */
package com.huawei.audiodevicekit.helpandservice.ui.viewmodel;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.feedback.manager.OperationServiceManager;

import com.huawei.audiodevicekit.datarouter.base.manager.app.AppInfo;
import com.huawei.audiodevicekit.datarouter.namespace.App;
import com.huawei.audiodevicekit.helpandservice.R;
import com.huawei.audiodevicekit.helpandservice.bean.ActivityCardBean;
import com.huawei.audiodevicekit.helpandservice.bean.AttachmentView;
import com.huawei.audiodevicekit.helpandservice.bean.OperationServiceBean;
import com.huawei.audiodevicekit.helpandservice.bean.ResourceView;
import com.huawei.audiodevicekit.kitutils.utils.DateUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ContextUtils;

import repository.OperationServiceCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import com.huawei.audiodevicekit.utils.ThreadUtils;

import helpservice.AppIdHelper;

public final class PopularActivitiesViewModel extends ViewModel {

    private static final String TAG = "PopularActivitiesViewModel";

    /**
     * Created together with historicalActivities and allActivities in getActivities and never
     * replaced afterwards.
     */
    private MutableLiveData<List<ActivityCardBean>> popularActivities;

    private MutableLiveData<List<ActivityCardBean>> historicalActivities;

    private MediatorLiveData<List<ActivityCardBean>> allActivities;

    public PopularActivitiesViewModel() {
        App.Event.Listener.AppReady.subscribe(toString(), this::onAppReady);
    }

    /**
     * Runs 200 ms after publishActivities found no popular list; there is no further retry, so if
     * popular data is still missing only the historical cards are posted.
     */
    private void mergeWithPopular(final List<ActivityCardBean> historicalActivities) {
        final List<ActivityCardBean> data = new ArrayList<>();
        if (popularActivities.getValue() != null) {
            data.addAll(popularActivities.getValue());
        }
        // The parameter shadows the field, so this appends the list that was passed in.
        data.addAll(historicalActivities);
        allActivities.postValue(data);
    }

    /**
     * Mediator callback for popular changes; the copy means the posted list is a new list and not
     * the popular list itself.
     */
    private void mergeWithHistorical(final List<ActivityCardBean> popularActivities) {
        if (popularActivities == null) {
            return;
        }
        final List<ActivityCardBean> data = new ArrayList<>(popularActivities);
        // Example: popular [A, B] and historical [title, C, more] give [A, B, title, C, more].
        if (historicalActivities.getValue() != null) {
            data.addAll(historicalActivities.getValue());
        }
        allActivities.postValue(data);
    }

    /**
     * Mediator callback for historical changes; both merge paths build popular followed by
     * historical from the values present when they run.
     */
    private void onHistoricalChanged(final List<ActivityCardBean> historicalActivities) {
        this.publishActivities(historicalActivities);
    }

    private void onAppReady(final AppInfo appInfo) {
        this.loadIfEmpty();
    }

    /**
     * When historical data changes, appends it to the popular activities and publishes the result.
     *
     * @param list historical activity data for publishing to ui list;
     */
    private void publishActivities(final List<ActivityCardBean> list) {
        if (list == null) {
            return;
        }
        final List<ActivityCardBean> activities = new ArrayList<>();
        // When the popular list is already there, the merge is posted at once.
        if (popularActivities.getValue() != null) {
            // top activities data not null;
            activities.addAll(popularActivities.getValue());
            activities.addAll(list);
            allActivities.postValue(activities);
        } else {
            // need top data, retry the merge later;
            ThreadUtils
                    .schedule(() -> this.mergeWithPopular(list), 200L, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Wraps the historical activities between a historical title card and a more card, if there are any.
     *
     * @param historicalActivities resource data list for build views;
     */
    private void buildHistoricalList(final List<ActivityCardBean> historicalActivities) {
        if (historicalActivities == null || historicalActivities.size() == 0) {
            return;
        }
        for (ActivityCardBean activity : historicalActivities) {
            // State 0 marks historical cards, in contrast to state 1 on popular cards.
            activity.setState(0);
        }
        final List<ActivityCardBean> activities = new ArrayList<>();
        final ActivityCardBean historicalCard = new ActivityCardBean();
        // Ids "1" and "2" and bean types 1 and 2 set the title card and the more card apart from
        // real activities.
        historicalCard.setId(String.valueOf(1));
        historicalCard.setBeanType(1);
        historicalCard.setTitle(ContextUtils.getContext().getResources().getString(R.string.historical_activity));
        final ActivityCardBean more = new ActivityCardBean();
        more.setId(String.valueOf(2));
        more.setBeanType(2);
        more.setTitle(ContextUtils.getContext().getResources().getString(R.string.more_tip));
        activities.add(historicalCard); // historical title
        activities.addAll(historicalActivities);
        activities.add(more); // more
        this.historicalActivities.postValue(activities);
    }

    /**
     * Marks the activities as current, flags the first one as top and publishes them, if there are any.
     *
     * @param topActivities popular activity data shown on top of the list;
     */
    private void applyPopularList(final List<ActivityCardBean> topActivities) {
        // A null or empty result posts nothing, so loadIfEmpty can trigger a fetch again later.
        if (topActivities == null || topActivities.size() == 0) {
            return;
        }
        for (ActivityCardBean activity : topActivities) {
            activity.setState(1);
        }
        // Only the first card is flagged as top; the list is posted itself, not a copy.
        topActivities.get(0).setTop(true);
        this.popularActivities.postValue(topActivities);
    }

    /**
     * resource list to display card, need fill separated item data to card;
     *
     * @param data resource list
     * @return activity cards;
     */
    private List<ActivityCardBean> toActivityCards(final List<ResourceView> data) {
        final List<ActivityCardBean> cardList = new ArrayList<>();
        final String dateFormat = "yyyy/MM/dd";
        for (final ResourceView resource : data) {
            final ActivityCardBean cardBean = new ActivityCardBean();
            cardBean.setId(resource.getId());
            cardBean.setTitle(resource.getDescription());
            // The time text is the start and end timestamps, each formatted as yyyy/MM/dd and
            // joined by " - ".
            cardBean.setTime(
                    DateUtils.parseTimestampToDate(resource.getStartTime(), dateFormat) + " - "
                    + DateUtils.parseTimestampToDate(resource.getEndTime(), dateFormat));
            for (final AttachmentView attachment : resource.getAttachments()) {
                if ("activityImage".equals(attachment.getLabel())) {
                    cardBean.setImageUrl(attachment.getDownloadUrl());
                }
                // A malformed value or a missing articleUrl leaves the url unset, but the card is
                // still added.
                if ("activityData".equals(attachment.getName())) {
                    try {
                        cardBean.setUrl(new JSONObject(attachment.getValue()).getString("articleUrl"));
                    } catch (final JSONException e) {
                        LogUtils.i(TAG, "get data error");
                    }
                }
            }
            cardList.add(cardBean);
        }
        return cardList;
    }

    public void fetchTopActivities() {
        OperationServiceManager.getInstance()
                .queryOperationSpots(AppIdHelper.getAppId(), 0, 4, 1, new OperationServiceCallback() {
                    @Override
                    public void onSuccess(final OperationServiceBean result) {
                        LogUtils.i(TAG, "getTopActivities onSuccess");
                        final List<ActivityCardBean> cardList = toActivityCards(result.getData());
                        applyPopularList(cardList);
                    }

                    @Override
                    public void onError(final Throwable e) {
                        // On failure nothing is posted, so the merged list keeps its previous
                        // value.
                        LogUtils.i(TAG, "getTopActivities onFail %s", e.getMessage());
                    }
                });
    }

    public void loadIfEmpty() {
        // Calling getActivities here also creates the LiveData fields before the fetch callback
        // uses them.
        if (getActivities().getValue() == null || getActivities().getValue().size() == 0) {
            this.fetchTopActivities();
        }
    }

    /**
     * top activities and historical activities observe source, if top activity list change, should
     * get current historical list and merge.
     *
     * @return merged activity list
     */
    public MediatorLiveData<List<ActivityCardBean>> getActivities() {
        if (allActivities == null) {
            popularActivities = new MutableLiveData<>();
            historicalActivities = new MutableLiveData<>();
            allActivities = new MediatorLiveData<>();
            // The mediator forwards source changes only while it has an active observer.
            allActivities.addSource(popularActivities, this::mergeWithHistorical);
            allActivities.addSource(historicalActivities, this::onHistoricalChanged);
        }
        return allActivities;
    }

    public void fetchResources() {
        OperationServiceManager.getInstance()
                .queryOperationSpots(AppIdHelper.getAppId(), 0, 30, 2, new OperationServiceCallback() {
                    @Override
                    public void onSuccess(final OperationServiceBean result) {
                        LogUtils.i(TAG, "getResources onSuccess");
                        final List<ActivityCardBean> cardList = toActivityCards(result.getData());
                        // The result becomes the historical list, which reaches the merged list
                        // through onHistoricalChanged.
                        buildHistoricalList(cardList);
                    }

                    @Override
                    public void onError(final Throwable e) {
                        LogUtils.i(TAG, "getResources onFail %s", e.getMessage());
                    }
                });
    }

    public void fetchPopularActivities() {
        OperationServiceManager.getInstance()
                .queryOperationSpots(AppIdHelper.getAppId(), 0, 30, 1, new OperationServiceCallback() {
                    @Override
                    public void onSuccess(final OperationServiceBean result) {
                        LogUtils.i(TAG, "getPopularActivities onSuccess");
                        final List<ActivityCardBean> cardList = toActivityCards(result.getData());
                        applyPopularList(cardList);
                    }

                    @Override
                    public void onError(final Throwable e) {
                        LogUtils.i(TAG, "getPopularActivities onFail %s", e.getMessage());
                    }
                });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        App.Event.Listener.AppReady.unsubscribe(toString());
    }
}
