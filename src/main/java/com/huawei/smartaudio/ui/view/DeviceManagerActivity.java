/*
 * Lists the saved devices held by a DeviceManagerPresenter in a RecyclerView. The adapter is
 * created with the presenter's list and handed back to the presenter so it can update the rows.
 * The presenter calls setSelectedIndex to ask for a delete confirmation, and confirming passes the
 * index back through selectDevice. Whenever the presenter's list is empty, the page leaves through
 * onBackPressed, which hands navigation to the presenter's launchPage.
 */
package com.huawei.smartaudio.ui.view;

import app.devices.contract.DevicesManagerView;
import app.devices.contract.DeviceListView;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.audiodevicekit.presetkit.view.dialog.NewCustomDialog;
import com.huawei.audiodevicekit.storage.db.room.table.DeviceMessage;
import com.huawei.audiodevicekit.uikit.R;
import com.huawei.smartaudio.adapter.DevicesManagerAdapter;
import com.huawei.smartaudio.ui.base.HomeBaseActivity;

import app.home.presenter.DeviceManagerPresenter;

import app.dialog.DialogUtils;

import java.util.List;

import click.ViewClickUtils;

import display.NavigationBarUtils;

/**
 * Lists the saved devices and lets the user delete them.
 */
public class DeviceManagerActivity extends HomeBaseActivity<DevicesManagerView, DeviceListView>
    implements DeviceListView {
    private DevicesManagerAdapter devicesAdapter;
    private FrameLayout container;
    private NewCustomDialog confirmDialog;

    /**
     * clearDevices
     */
    @Override
    public void clearDevices() {
        // Checks the presenter's list, not any argument. When it is empty, the page leaves through
        // the presenter's back navigation.
        if (getPresenter().getDeviceMessages().isEmpty()) {
            onBackPressed();
        }
    }

    /**
     * showDevices
     *
     * @param deviceMessages deviceMessages
     */
    @Override
    public void showDevices(List<DeviceMessage> deviceMessages) {
        // The empty check reads the presenter's list, not deviceMessages. The adapter is still
        // updated after onBackPressed runs.
        if (getPresenter().getDeviceMessages().isEmpty()) {
            onBackPressed();
        }
        devicesAdapter.setDevices(deviceMessages);
    }

    /**
     * setSelectedIndex
     *
     * @param index index
     */
    @Override
    public void setSelectedIndex(int index) {
        // The builder is rebuilt on every call but used only when no dialog is held. A dialog that
        // is still held keeps the index it was created with, so a call for index 5 while the
        // dialog for index 2 exists still deletes 2 on confirm.
        NewCustomDialog.BaseBuilder builder = new NewCustomDialog.TextBuilder(getContext());
        // Not cancelable, so only the two buttons close it. Both clear confirmDialog, which lets
        // the next request build a fresh dialog.
        builder.setCancelable(false);
        builder.setTitle(getContext().getString(R.string.delete_device));
        builder.addButton(getContext().getString(com.huawei.audiodevicekit.datarouter.adapter.R.string.base_cancel),
            getContext().getColor(com.huawei.audiodevicekit.datarouter.adapter.R.color.audio_functional_blue),
            this::onCancelDelete);
        builder.addButton(getContext().getString(R.string.base_delete), getContext().getColor(R.color.color_warning_start),
            (dialog, which) -> onConfirmDelete(index, dialog, which))
            .setMessage(getContext().getString(R.string.delete_device_ask));

        if (confirmDialog == null) {
            confirmDialog = builder.create();
        }

        // Prevents showing the same dialog twice when the presenter repeats the request.
        if (!confirmDialog.isShowing()) {
            confirmDialog.show();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void dismissLoading() {

        DialogUtils dialogUtils = new DialogUtils();
        // Shows a dialog with the Bluetooth-removal title, content and go-to-remove button
        // strings.
        dialogUtils.showJumpDialog(this, R.string.jump_bluetooth_for_remove_title,
            R.string.jump_bluetooth_for_remove_content, R.string.goto_remove);
    }

    /**
     * getContext
     *
     * @return Context
     */
    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected int getResId() {
        return R.layout.activity_device_manager;
    }

    @Override
    protected void initData() {
        super.initData();
        getPresenter().registerDeviceListChangeListener();
    }

    @Override
    protected void initView() {
        container = findViewById(R.id.fl_left);
        RecyclerView devicesView = findViewById(R.id.rv_devices);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        devicesView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The adapter starts with the presenter's list, and the presenter gets a reference to it
        // so later changes can be pushed to the rows.
        devicesAdapter = new DevicesManagerAdapter(this, getPresenter().getDeviceMessages());
        devicesView.setAdapter(devicesAdapter);
        getPresenter().setAdapter(devicesAdapter);
        NavigationBarUtils.setupSystemBars(this);
        NavigationBarUtils.setSystemBarsFlag(this, true);
    }

    private void onCancelDelete(DialogInterface dialog, int which) {
        dialog.dismiss();
        confirmDialog = null;
    }

    private void onConfirmDelete(int index, DialogInterface dialog, int which) {
        // Deletion is requested before the dialog is dismissed. Clearing the field lets the next
        // setSelectedIndex build a dialog with its own index.
        getPresenter().selectDevice(index);
        dialog.dismiss();
        confirmDialog = null;
    }

    public void onNavigateBack() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Back does not finish the activity here; the presenter's launchPage decides where to go.
        getPresenter().launchPage(this);
    }

    @Override
    protected void onDestroy() {
        // The presenter refreshes before super.onDestroy tears the activity down.
        getPresenter().onRefresh();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rechecked on every resume, so an emptied list also makes the page leave when the user
        // returns to it.
        getPresenter().showEmpty();
    }

    @Override
    public DevicesManagerView createPresenter() {
        return new DeviceManagerPresenter();
    }

    @Override
    protected void setOnclick() {
        // Tapping the fl_left container goes through the same back handling as the system back
        // key.
        ViewClickUtils.setOnSafeClick(container, this::onNavigateBack);
    }

    @Override
    public DeviceListView getUiImplement() {
        return this;
    }
}
