/*
 * Shows every supported product as a four-column icon grid sorted by display name, with a search
 * box that swaps the grid for a filtered list of matches. initView finds the views and sizes the
 * grid, initData then builds both adapters and fills them through loadProductList, and setOnclick
 * wires the item clicks, so each step relies on fields the earlier one set. Product ids come from
 * the presenter and are grouped by ProductHelper display name in productNameMap, which both the
 * grid and the search read. Tapping a row in either list opens ConfigurationGuideActivity for that
 * id, but only while a network connection is present.
 */
package com.huawei.audiodevicekit.adddevice.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.audiodevicekit.adddevice.R;
import com.huawei.audiodevicekit.adddevice.view.adapter.SearchResultAdapter;
import com.huawei.audiodevicekit.adddevice.view.adapter.SupportedProductsAdapter;
import com.huawei.audiodevicekit.datarouter.base.manager.mobile.MobileInfoAdapter;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.mvp.base.activity.MyBaseAppCompatActivity;
import com.huawei.audiodevicekit.presetkit.view.HmTitleBar;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ToastUtils;
import com.huawei.audiodevicekit.utils.RegionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import contract.DeviceListView;
import contract.IDeviceListPresenter;

import app.adddevice2.DeviceListPresenter;

import app.cloudurl.ColonPairs;

import devicemanager.config.ProductHelper;

import click.ViewClickUtils;

public class SupportedProductsActivity extends MyBaseAppCompatActivity<IDeviceListPresenter, DeviceListView>
        implements DeviceListView {

    private static final String TAG = "SupportedProductsActivity";

    /**
     * Ids left out of both the grid and the search results, but only when RegionUtils reports a
     * restricted region; they are compared against the values stored in productNameMap.
     */
    private static final HashSet<String> hiddenProductIds = new HashSet<String>() {{
        add("ZAA6");
    }};

    private HmTitleBar titleBar;
    private EditText searchEditText;
    private TextView cancelSearchView;
    private RecyclerView searchResultList;
    private RecyclerView supportedProductsList;

    private SupportedProductsAdapter supportedProductsAdapter;
    private SearchResultAdapter searchResultAdapter;
    /**
     * Same list object given to supportedProductsAdapter; loadProductList refills it in place and
     * then notifies the adapter, and grid click positions index into it.
     */
    private List<String> allProductIds;
    /**
     * Maps a display name to its product id; when several ids share one name they are folded into
     * one joined id, so each name appears once.
     */
    private Map<String, String> productNameMap;
    /**
     * Same list object that SearchResultAdapter holds as its productIds, so click positions from
     * that adapter index straight into it.
     */
    private List<String> searchResults;
    /**
     * Icon width in pixels computed by setupLayoutManager; it stays zero until that method has
     * run.
     */
    private int itemWidth;

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected int getResId() {
        return R.layout.activity_supported_products;
    }

    @Override
    public IDeviceListPresenter createPresenter() {
        return new DeviceListPresenter();
    }

    @Override
    protected void initData() {
        LogUtils.d(TAG, "initData-start");
        allProductIds = new ArrayList<>();
        productNameMap = new HashMap<>();
        searchResults = new ArrayList<>();

        // Needs supportedProductsList, searchResultList and itemWidth from initView, so initView
        // must already have run.
        supportedProductsAdapter = new SupportedProductsAdapter(this, allProductIds);
        supportedProductsAdapter.setIconSize(itemWidth);
        supportedProductsList.setAdapter(supportedProductsAdapter);

        // Starts with an empty query; filterProducts passes the real one later through
        // updateResults.
        searchResultAdapter = new SearchResultAdapter(this, searchResults, "");
        searchResultList.setLayoutManager(new LinearLayoutManager(this));
        searchResultList.setAdapter(searchResultAdapter);

        loadProductList();
        LogUtils.d(TAG, "initData-end");
    }

    @Override
    protected void initView() {
        LogUtils.d(TAG, "initView-start");
        titleBar = findViewById(R.id.title_bar);
        titleBar.setOnIvAppBarNavigateClickListener(this::onNavigateBack);
        titleBar.setMenuIconVisibility(false);

        searchEditText = findViewById(R.id.search_edit_text);
        cancelSearchView = findViewById(R.id.tv_cancel_search);
        searchResultList = findViewById(R.id.rv_search_result_list);
        supportedProductsList = findViewById(R.id.rv_supported_products_list);

        setupLayoutManager();
        registerListeners();
        LogUtils.d(TAG, "initView-end");
    }

    @Override
    public DeviceListView getUiImplement() {
        return this;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setupLayoutManager();
        supportedProductsAdapter.setIconSize(itemWidth);
        // Posted so the relayout runs after the current configuration handling finishes, picking
        // up the new layout manager and icon size.
        supportedProductsList.post(this::refreshProductGrid);
    }

    @Override
    protected void onResume() {
        LogUtils.d(TAG, "onResume-start");
        super.onResume();
    }

    public void registerListeners() {
        searchEditText.setOnFocusChangeListener(this::onSearchFocusChanged);
        ViewClickUtils.setOnClick(cancelSearchView, this::cancelSearch);

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimmed, so a query made only of spaces counts as empty and brings the full grid
                // back.
                String query = s.toString().trim();
                if (!query.isEmpty()) {
                    // Each non-empty change refilters from scratch, and the grid stays hidden
                    // while any text remains.
                    filterProducts(query);
                    supportedProductsList.setVisibility(View.GONE);
                    searchResultList.setVisibility(View.VISIBLE);
                } else {
                    supportedProductsList.setVisibility(View.VISIBLE);
                    searchResultList.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });

        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key is consumed: clearing focus triggers onSearchFocusChanged,
                // which hides the keyboard. Other actions return false so their default handling
                // still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchEditText.clearFocus();
                    return true;
                }
                return false;
            }
        });
    }

    public void setupLayoutManager() {
        // Every position spans one of the four columns, so items flow four to a row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        supportedProductsList.setLayoutManager(layoutManager);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels;
        int gridPadding = getResources().getDimensionPixelSize(R.dimen.base_margin_16_dp);
        int extraMargin = getResources().getDimensionPixelSize(R.dimen.base_margin_24_dp);
        // SpacingItemDecoration gives each item gridPadding on both sides, which is 2 * 4 *
        // gridPadding across a row, and extraMargin is taken off as well. Example: width 1080 px,
        // gridPadding 48 and extraMargin 72 give (1080 - 384 - 72) / 4 = 156.
        itemWidth = (screenWidth - (2 * 4 * gridPadding) - extraMargin) / 4;

        // This method runs again on every configuration change; removing the old decorations first
        // keeps the spacing from stacking up.
        while (supportedProductsList.getItemDecorationCount() > 0) {
            supportedProductsList.removeItemDecorationAt(0);
        }
        RecyclerView.ItemDecoration decoration = new SpacingItemDecoration(gridPadding);
        supportedProductsList.addItemDecoration(decoration);
    }

    @Override
    protected void setOnclick() {
        // Both adapters are created in initData, so this must run after it.
        supportedProductsAdapter.setOnItemClickListener(this::onSupportedProductClicked);
        searchResultAdapter.setOnItemClickListener(this::onSearchResultClicked);
    }

    private void refreshProductGrid() {
        supportedProductsList.requestLayout();
        supportedProductsList.invalidate();
    }

    private void onSupportedProductClicked(int position) {
        // A position at or past the end of the list is ignored instead of throwing.
        if (allProductIds.size() <= position) {
            return;
        }
        String productId = allProductIds.get(position);
        openConfigurationGuide(productId);
    }

    private void onSearchResultClicked(int position) {
        if (searchResults.size() <= position) {
            return;
        }
        String productId = searchResults.get(position);
        openConfigurationGuide(productId);
        // Clearing focus hides the keyboard through onSearchFocusChanged.
        searchEditText.clearFocus();
    }

    private void loadProductList() {
        // Groups presenter ids by display name. Example: if ids A and B both map to name N, A is
        // stored first, then B becomes ColonPairs.join(B, A) and replaces it, leaving one entry
        // for N.
        List<String> productIdList = getPresenter().getSupportedProductIds();
        for (String productId : productIdList) {
            String productName = ProductHelper.getDeviceName(productId);
            if (productNameMap.containsKey(productName)) {
                productId = ColonPairs.join(productId, productNameMap.get(productName));
            }
            productNameMap.put(productName, productId);
        }

        List<String> sortedNames = new ArrayList<>(productNameMap.keySet());
        // Natural String order, so the grid is alphabetical by display name and case-sensitive,
        // with uppercase letters sorting before lowercase.
        Collections.sort(sortedNames);

        allProductIds.clear();
        for (String name : sortedNames) {
            String id = productNameMap.get(name);
            // Hidden ids are skipped here, so they never get a grid position.
            if (RegionUtils.isRestrictedRegion(getContext()) && hiddenProductIds.contains(id)) {
                continue;
            }
            allProductIds.add(id);
        }
        supportedProductsAdapter.notifyDataSetChanged();
    }

    private void filterProducts(String query) {
        searchResults.clear();
        // HashMap iteration order is unspecified, so search results do not follow the grid's
        // alphabetical order.
        for (Map.Entry<String, String> entry : productNameMap.entrySet()) {
            if (RegionUtils.isRestrictedRegion(getContext()) && hiddenProductIds.contains(entry.getValue())) {
                continue;
            }
            // Case-insensitive substring match on the display name using Locale.ROOT; for example
            // the query "pro" matches both "Alpha Pro" and "PROTO".
            if (entry.getKey().toLowerCase(Locale.ROOT)
                    .contains(query.toLowerCase(Locale.ROOT))) {
                searchResults.add(entry.getValue());
            }
        }
        if (searchResults.isEmpty()) {
            // With no matches the adapter empties its list, which is this same searchResults
            // object, and refreshes.
            searchResultAdapter.clearResults();
        } else {
            // A copy is required: updateResults clears its own list, which is this same
            // searchResults object, before adding, so passing searchResults directly would add
            // nothing.
            ArrayList<String> results = new ArrayList<>(searchResults);
            searchResultAdapter.updateResults(results, query);
        }
    }

    private void openConfigurationGuide(String productId) {
        MobileInfoAdapter adapter = Plugin.get(MobileInfoAdapter.class);
        // Without a connection a short toast is shown and nothing is opened.
        if (!adapter.networkInfo().isConnected()) {
            ToastUtils.showShortToastText(getResources().getString(R.string.accessory_audio_ota_no_net));
            return;
        }
        Intent intent = new Intent(this, ConfigurationGuideActivity.class);
        // The id may be a joined id when several products share a display name; it travels under
        // the key "productId".
        intent.putExtra("productId", productId);
        startActivity(intent);
    }

    private void onSearchFocusChanged(View view, boolean hasFocus) {
        // The cancel button is only shown here; losing focus hides the keyboard but leaves the
        // button visible, and only cancelSearch hides it.
        if (hasFocus) {
            cancelSearchView.setVisibility(View.VISIBLE);
        } else {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void cancelSearch() {
        cancelSearchView.setVisibility(View.GONE);
        searchEditText.clearFocus();
        // Emptying the text also fires onTextChanged with an empty query, which already restores
        // the grid; the two visibility calls below set the same state directly.
        searchEditText.setText("");
        supportedProductsList.setVisibility(View.VISIBLE);
        searchResultList.setVisibility(View.GONE);
    }

    private void onNavigateBack(View view) {
        onBackPressed();
    }

    static class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        private final int spacing;

        public SpacingItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Only horizontal offsets are set; top and bottom keep the zero that super sets, so
            // rows get no added vertical gap.
            outRect.left = spacing;
            outRect.right = spacing;
        }
    }
}
