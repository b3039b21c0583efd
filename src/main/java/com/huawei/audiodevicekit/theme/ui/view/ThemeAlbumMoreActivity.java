/*
 * Shows the images of one custom album in a grid and lets the user multi-select and delete them.
 * The album arrives as JSON in the launching intent, is parsed into albumBean and wrapped into
 * imageList for the adapter; the adapter reports mode and selected count back, which drive the
 * title bar and delete button. Deleting removes the chosen items from both the adapter and the
 * album, then returns the album JSON and the image files to remove as an OK result. List width and
 * grid span follow the column system and are recomputed on configuration changes.
 */
package com.huawei.audiodevicekit.theme.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.drouter.annotation.Router;
import com.google.gson.JsonSyntaxException;
import com.huawei.audiodevicekit.kitutils.utils.GsonUtils;
import com.huawei.audiodevicekit.mvp.base.activity.MyBaseAppCompatActivity;
import com.huawei.audiodevicekit.presetkit.view.HmTitleBar;
import com.huawei.audiodevicekit.theme.R;
import com.huawei.audiodevicekit.theme.ui.adapter.ThemeAlbumMoreAdapter;
import com.huawei.audiodevicekit.uikit.widget.card.GirdSpaceItemDecoration;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.libresource.bean.ThemeAlbumBean;
import com.huawei.libresource.bean.ThemeAlbumImageBean;
import com.huawei.uikit.hwbutton.widget.HwButton;
import com.huawei.uikit.hwcolumnsystem.widget.HwColumnSystem;

import click.ClickUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Stream;

import wrapper.ItemWrapper;

import constant.ThemeAlbumSelectMode;

import contract.ThemeAlbumMorePresenter;
import contract.ThemeAlbumMoreView;

import presenter.ThemeAlbumMorePresenterImpl;

import display.DensityUtils;

/**
 * 自定义相册管理页面
 *
 */
@Router(path = "/theme/activity/ThemeAlbumMoreActivity")
public class ThemeAlbumMoreActivity extends MyBaseAppCompatActivity<ThemeAlbumMorePresenter, ThemeAlbumMoreView>
    implements ThemeAlbumMoreView {
    private static final String TAG = "ThemeAlbum_ThemeAlbumMoreActivity";

    /**
     * 头部标题栏
     */
    private HmTitleBar titleBar;

    /**
     * 相册管理列表
     */
    private RecyclerView recyclerView;

    /**
     * 删除按钮
     */
    private HwButton deleteButton;

    /**
     * 相册的所有图片勾选项
     */
    private final List<ItemWrapper<ThemeAlbumImageBean>> imageList = new ArrayList<>();

    /**
     * 相册管理列表适配器
     */
    private ThemeAlbumMoreAdapter adapter;

    /**
     * recyclerView列数
     */
    private int spanCount;

    /**
     * 选择监听
     */
    private ThemeAlbumMoreAdapter.SelectStateListener selectListener;

    /**
     * 相册信息
     */
    private ThemeAlbumBean albumBean;

    private void bindSelectListener() {
        // The adapter calls this with its mode and selected count, which drive the title text,
        // navigation icon and delete button.
        selectListener = (mode, count) -> updateSelectState(mode, count);
        adapter.addSelectStateListener(selectListener);
    }

    private void deleteSelectedImages() {
        if (albumBean == null) {
            LogUtils.e(TAG, "albumBean null error");
            return;
        }
        // The adapter hands back what it removed, and the same beans are then removed from the
        // album's saved image list, so both stay in step.
        Collection<ThemeAlbumImageBean> deleteList = adapter.removeSelectedItems();
        List<ThemeAlbumImageBean> savedList = albumBean.getImageList();
        savedList.removeAll(deleteList);
        adapter.setSelectMode(ThemeAlbumSelectMode.NORMAL);
        // The first remaining image is marked selected before the album is serialized.
        if (!savedList.isEmpty()) {
            savedList.get(0).setSelected(true);
        }
        Intent intent = new Intent();
        // The result carries the whole updated album, not only the changes.
        intent.putExtra("ALBUM.AlbumBean", GsonUtils.objToJson(albumBean));
        // Each deleted image contributes two paths, original then cropped, so deleting 2 images
        // gives a 4-entry array.
        intent.putExtra("ALBUM.DeleteList", deleteList.stream()
            .flatMap(bean -> Stream.of(bean.getOriginalFilePath(), bean.getCroppedFilePath()))
            .toArray(String[]::new));
        // The result is set on every delete, so after several deletes the caller sees the latest
        // album but only the last batch of paths.
        setResult(Activity.RESULT_OK, intent);
        // An emptied album closes the page.
        if (savedList.isEmpty()) {
            finish();
        }
    }

    private void initAdapter() {
        // 添加适配器
        adapter = new ThemeAlbumMoreAdapter(this, imageList);
        recyclerView.setAdapter(adapter);
        bindSelectListener();
    }

    private void updateLayout() {
        adjustColumnWidth();
        setupGridLayout();
    }

    private void updateSelectState(ThemeAlbumSelectMode mode, int count) {
        // Normal mode always disables the delete button; in selection mode it is enabled only
        // while at least one image is selected, e.g. count 3 enables it and titles the bar with
        // the plural form for 3.
        if (mode == ThemeAlbumSelectMode.NORMAL) {
            titleBar.setTitleText(R.string.album_theme_image_added);
            titleBar.setNavigationDrawable(ContextCompat.getDrawable(this, R.drawable.ic_adk_back));
            deleteButton.setClickable(false);
            deleteButton.setEnabled(false);
        } else {
            deleteButton.setClickable(count > 0);
            deleteButton.setEnabled(count > 0);
            titleBar.setTitleText(getResources().getQuantityString(R.plurals.translate_selected, count, count));
            titleBar.setNavigationDrawable(ContextCompat.getDrawable(this, R.drawable.ic_close));
        }
    }

    @Override
    public void finish() {
        // Back presses and the title bar's navigation both come through here, so while selecting
        // they leave selection mode instead of closing the page.
        if (adapter != null && adapter.isMultipleMode()) {
            adapter.setSelectMode(ThemeAlbumSelectMode.NORMAL);
        } else {
            super.finish();
        }
    }

    @Override
    public ThemeAlbumMorePresenter createPresenter() {
        return new ThemeAlbumMorePresenterImpl();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected int getResId() {
        return R.layout.activity_theme_album_more;
    }

    @Override
    protected void initData() {
        // 初始化按钮状态
        deleteButton.setClickable(false);
        deleteButton.setEnabled(false);
        // The adapter must exist before loadAlbumInfo, which notifies it after filling imageList.
        initAdapter();
        // Posts the width and grid setup through runOnUiThread.
        refresh();
        loadAlbumInfo();
    }

    @Override
    public void initView() {
        // 找到控件
        titleBar = findViewById(R.id.theme_bar);
        recyclerView = findViewById(R.id.rv_theme);
        deleteButton = findViewById(R.id.btn_delete);
    }

    public void loadAlbumInfo() {
        Intent intent = getIntent();
        if (intent == null) {
            LogUtils.e(TAG, "intent null error");
            return;
        }

        String jsonObj = intent.getStringExtra("ALBUM.AlbumBean");
        try {
            // A null result stops here with imageList unchanged; a malformed string is caught
            // below and only logged.
            albumBean = GsonUtils.jsonToObj(jsonObj, ThemeAlbumBean.class);
            if (albumBean == null) {
                return;
            }
            List<ThemeAlbumImageBean> list = albumBean.getImageList();
            LogUtils.i(TAG, "getAlbumInfo  list:%s", list);
            // Old entries are cleared first, so an album with no images leaves the list empty, and
            // in that case no change notification is sent.
            imageList.clear();
            if (list == null || list.isEmpty()) {
                return;
            }
            ItemWrapper.addAll(imageList, list);
            adapter.notifyDataSetChanged();
        } catch (JsonSyntaxException e) {
            LogUtils.e(TAG, "getAlbumInfo JsonSyntaxException");
        }
    }

    @Override
    public ThemeAlbumMoreView getUiImplement() {
        return this;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Width and span depend on the column system, which can change with screen size.
        refresh();
    }

    protected void refresh() {
        runOnUiThread(this::updateLayout);
    }

    @Override
    protected void setOnclick() {
        super.setOnclick();
        // 给标题栏的导航添加点击事件
        titleBar.setOnIvAppBarNavigateClickListener(view -> finish());
        // 删除按钮点击事件
        ClickUtils.setOnClick(deleteButton, this::deleteSelectedImages);
    }

    /**
     * 适配不同屏幕
     */
    public void adjustColumnWidth() {
        HwColumnSystem hwColumnSystem = new HwColumnSystem(this);
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        int currentColumnType = hwColumnSystem.getTotalColumnCount();
        // Column counts other than 4, 8 and 12 leave the width unchanged. Example for 12 columns
        // on a wide layout with columns of 50.8 px and gutters of 24 px: 8 times 50 plus 7 times
        // 24 gives 568 px.
        if (currentColumnType == 4) {
            layoutParams.width = hwColumnSystem.getMaxColumnWidth() + 2 * hwColumnSystem.getMargin();
        } else if (currentColumnType == 8) {
            // A fold device in multi-window mode gets the full width instead of six columns.
            if (DensityUtils.isFoldDevice(this) && DensityUtils.isMultiWindow(this)) {
                // 8列，占据全宽
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                // 8列，占6列宽度
                layoutParams.width = 6 * (int) hwColumnSystem.getSingleColumnWidth() + 5 * hwColumnSystem.getGutter();
            }
        } else if (currentColumnType == 12) {
            if (DensityUtils.isNarrowLayout(getContext())) {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                // 12列，占8列宽度
                layoutParams.width = 8 * (int) hwColumnSystem.getSingleColumnWidth() + 7 * hwColumnSystem.getGutter();
            }
        }
        recyclerView.setLayoutParams(layoutParams);
    }

    /**
     * 设置照片列表布局
     */
    protected void setupGridLayout() {
        HwColumnSystem hwColumnSystem = new HwColumnSystem(this);
        int currentColumnType = hwColumnSystem.getTotalColumnCount();
        // 4列1行3个
        if (currentColumnType == 4) {
            spanCount = 3;
        }
        // 8列1行3个或4个
        if (currentColumnType == 8) {
            if (DensityUtils.isFoldDevice(this) && DensityUtils.isMultiWindow(this)) {
                spanCount = 3;
            } else {
                // 8列1行4个
                spanCount = 4;
            }
        }
        // 12列，窄屏1行3个
        if (currentColumnType == 12) {
            if (DensityUtils.isNarrowLayout(getContext())) {
                spanCount = 3;
            } else {
                // 12列，宽屏1行5个
                spanCount = 5;
            }
        }
        // 设置网格布局管理器
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, spanCount);
        recyclerView.setLayoutManager(gridLayoutManager);
        // 清除现有装饰物
        while (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        // 添加间距装饰
        recyclerView.addItemDecoration(
            new GirdSpaceItemDecoration(spanCount, DensityUtils.dp2px(this, 8), DensityUtils.dp2px(this, 8)));
    }
}
