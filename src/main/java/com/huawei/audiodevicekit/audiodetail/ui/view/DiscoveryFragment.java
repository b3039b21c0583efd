/*
 * Shows the discovery tab as a two-column card grid inside a stub layout that is inflated on
 * demand. The presenter pushes config, card add and remove requests, enable state and title
 * messages through the CardItemView callbacks. The fragment forwards these to CardAdapter and to
 * the feature views registered as sub-fragments under their card tags. showConfig either tells the
 * switch listener that the tab has no cards or triggers stub inflation. onStubViewCreated then
 * builds the grid and loads the presenter's card blocks.
 */
package com.huawei.audiodevicekit.audiodetail.ui.view;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.audiodevicekit.audiodetail.R;
import com.huawei.audiodevicekit.audiodetail.ui.adapter.CardAdapter;
import com.huawei.audiodevicekit.audiodetail.ui.adapter.CardSpacingDecoration;
import com.huawei.audiodevicekit.devicemanager.bean.CardItemBean;
import com.huawei.audiodevicekit.devicemanager.bean.ConfigBean;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.mvp.base.fragment.MyBaseFragment;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ProductConfig2;

import app.devicecard.CardBlockView;
import app.devicecard.CardItemView;
import app.fragment.FragmentSwitchListener;
import app.presenter3.DiscoveryPresenter;
import app.view.ActivityHost;
import app.view.BaseActivityCallbacks;
import display.DisplayUtils2;
import feature.ability.FeatureAbility;
import router.FentaViaHelper;

/**
 * Discovery Fragment
 *
 */
public class DiscoveryFragment extends MyBaseFragment<CardBlockView, CardItemView> implements CardItemView, ActivityHost {
    private static final String TAG = "DiscoveryFragment";

    private NestedScrollView scrollView;
    private LinearLayout headerLayout;
    private RecyclerView cardListView;
    private CardAdapter cardAdapter;
    private FragmentSwitchListener listener;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discovery_page;
    }

    @Override
    protected int getStubId() {
        return R.id.view_stub;
    }

    @Override
    protected void initViews(View rootView) {

    }

    @Override
    protected void setupViews() {
        // Asks the presenter to hide cards while this fragment is set up; onDestroy reverses this
        // with showCards.
        getPresenter().retry();
        getPresenter().hideCards();
    }

    /**
     * initRecyclerView must run before refreshCards, because it creates the cardAdapter that
     * refreshCards fills.
     */
    @Override
    protected void onStubViewCreated(View stubView) {
        LogUtils.i(TAG, "onAfterInflateView");
        scrollView = stubView.findViewById(com.huawei.audiodevicekit.audiodetail.R.id.ll_detail);
        headerLayout = stubView.findViewById(R.id.ll_discovery_header);
        initRecyclerView(stubView);
        refreshCards();
        // The discovery header is shown only for the smart-audio product configuration.
        headerLayout.setVisibility(!ProductConfig2.getInstance().isSmartAudio() ? View.GONE : View.VISIBLE);
        getPresenter().refresh();
    }

    private void initRecyclerView(View rootView) {
        cardListView = rootView.findViewById(R.id.card_group_list_view);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        // Span sizes come from the adapter. The lookup is only queried during layout, after the
        // adapter is assigned a few lines below.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return cardAdapter.getSpanSize(position);
            }
        });
        cardListView.setLayoutManager(layoutManager);
        // Two columns with a 12 dp gap between columns and rows, and no extra gap below the last
        // row of a section.
        cardListView.addItemDecoration(new CardSpacingDecoration(2,
                DisplayUtils2.dpToPx(getContext(), 12f),
                DisplayUtils2.dpToPx(getContext(), 12f),
                DisplayUtils2.dpToPx(getContext(), 0f)));
        cardAdapter = new CardAdapter();
        cardListView.setAdapter(cardAdapter);
        // With no item animator, card adds, removes and updates appear instantly.
        cardListView.setItemAnimator(null);
    }

    private void refreshCards() {
        cardAdapter.updateBlocks(getPresenter().getCardBlocks());
    }

    @Override
    public void startHostActivity(Intent intent) {
        getPresenter().retry();
    }

    /**
     * Treats the message as a device address for the log, reloads the cards, passes the message as
     * a title to every sub-fragment and scrolls back to the top.
     */
    @Override
    public void showMessage(String message) {
        LogUtils.d(TAG, "onDeviceChanged lastMac:%s", BluetoothUtils.convertMac(message));
        this.refreshCards();
        for (BaseActivityCallbacks activityCallback : this.subFragments.values()) {
            activityCallback.onTitleChanged(message);
        }
        this.scrollView.scrollTo(0, 0);
    }

    public void setListener(FragmentSwitchListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getPresenter().showCards();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the adapter from the list before dropping this fragment's reference to it, so
        // the list no longer holds it.
        if (cardListView != null) {
            cardListView.setAdapter(null);
        }
        cardAdapter = null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Showing a card passes the current connection state to the adapter. Hiding it also drops the
     * sub-fragment registered under the same tag.
     */
    @Override
    public void setSwitch(String tag, boolean isShow) {
        LogUtils.i(TAG, "tag= %s, isShow= %s", tag, isShow);
        if (isShow) {
            cardAdapter.showCard(tag, getPresenter().isConnected());
        } else {
            cardAdapter.removeCard(tag);
            removeSubFragment(tag);
        }
    }

    @Override
    public void setHostVisible(boolean hasPlaceholder) {
    }

    @Override
    public CardItemView getUiImplement() {
        return this;
    }

    /**
     * Removes the card with the bean's tag and its sub-fragment. A null bean or an unknown tag is
     * logged and ignored.
     */
    @Override
    public void onCardClick(CardItemBean bean) {
        if (bean == null) {
            LogUtils.e(TAG, "removeFeatureView error: bean is null");
            return;
        }
        LogUtils.i(TAG, "removeFeatureView, tag: %s", bean.getTag());
        if (!cardAdapter.hasCard(bean.getTag())) {
            LogUtils.e(TAG, "removeFeatureView error: card is not exists");
            return;
        }
        cardAdapter.removeCard(bean.getTag());
        removeSubFragment(bean.getTag());
    }

    /**
     * Adds a feature card at most once per tag. The bean's class name and router path resolve a
     * service; only a FeatureAbility service creates a view here. If that view also implements
     * BaseActivityCallbacks, it is registered as a sub-fragment and told the current connection
     * state. A class that cannot be loaded is logged and nothing is added.
     */
    @Override
    public void updateCard(CardItemBean bean) {
        if (bean == null) {
            LogUtils.e(TAG, "addFeatureView error: bean is null");
            return;
        }
        LogUtils.i(TAG, "addFeatureView, tag= %s", bean.getTag());
        if (cardAdapter.hasCard(bean.getTag())) {
            LogUtils.e(TAG, "addFeatureView error: card is exists");
            return;
        }
        try {
            Class<?> clazz = Class.forName(bean.getClassName());
            Object service = FentaViaHelper.getService(clazz, bean.getRouterPath());
            if (service instanceof FeatureAbility) {
                View view = ((FeatureAbility) service).initView(getContext());
                cardAdapter.addFeatureCard(bean.getTag(), view);
                if (view instanceof BaseActivityCallbacks) {
                    BaseActivityCallbacks fragment = (BaseActivityCallbacks) view;
                    addSubFragment(bean.getTag(), fragment, null);
                    fragment.onWindowFocusChanged2(getPresenter().isConnected());
                }
            }
        } catch (ClassNotFoundException e) {
            LogUtils.e(TAG, "addFeatureView error tag:%s", bean.getTag());
        }
    }

    /**
     * A config with no discovery card blocks makes the listener report this tab, titled by
     * tab_find at index 1, as not shown. The stub is never inflated in that case.
     */
    @Override
    public void showConfig(ConfigBean config) {
        LogUtils.i(TAG, "onGetConfig");
        if (config.getDiscoveryCardBlockItems() == null) {
            if (listener != null) {
                listener.onFragmentSwitched(false, getString(R.string.tab_find), this, 1);
            }
            return;
        }
        // The first config inflates the stub, whose callback refreshes the presenter itself; later
        // configs only refresh.
        if (!stubInflated) {
            scheduleStubInflate();
        } else {
            getPresenter().refresh();
        }
    }

    @Override
    public void openIntent(String tag, Intent intent) {
        cardAdapter.updateSubTitle(tag, intent);
    }

    /**
     * Passes the connection state to the sub-fragments through notifyConnectState before enabling
     * or disabling every card.
     */
    @Override
    public void setEnabled(boolean enable) {
        notifyConnectState(enable);
        cardAdapter.setAllEnabled(enable);
    }

    @Override
    public CardBlockView createPresenter() {
        return new DiscoveryPresenter();
    }
}
