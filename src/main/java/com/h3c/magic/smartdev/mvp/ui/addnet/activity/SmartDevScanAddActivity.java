/*
 * Reads the scan extras once and keeps the editable name and room in the single device row.
 * Renames go through the injected editor dialog, and room picks go through a dialog filled from
 * the presenter's room list. Pressing add passes the scan data, with the current name and room, to
 * the presenter. Its success callback closes the screen and posts a switch-to-home event.
 */
package com.h3c.magic.smartdev.mvp.ui.addnet.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.h3c.magic.commonres.dialog.EditorDialog;
import com.h3c.magic.commonsdk.core.event.SwitchToHomeEvent;
import com.h3c.magic.commonsdk.utils.Validate;
import com.h3c.magic.commonservice.login.bean.DeviceForRoomInfo;
import com.h3c.magic.smartdev.R;
import com.h3c.magic.smartdev.R2;
import com.h3c.magic.smartdev.di.component.DaggerSmartDevScanAddComponent;
import com.h3c.magic.smartdev.mvp.contract.SmartDevKeyAddContract;
import com.h3c.magic.smartdev.mvp.presenter.SmartDevScanAddPresenter;
import com.h3c.magic.smartdev.mvp.ui.addnet.binder.SmartDevAddClickListener;
import com.h3c.magic.smartdev.mvp.ui.addnet.binder.SmartDevAddItemViewBinder;
import com.h3c.magic.smartdev.mvp.ui.addnet.dialog.SmartDevSetRoomDialog;
import com.h3c.magic.smartdev.mvp.ui.base.BaseSmartdevActivity;
import com.jess.arms.di.component.AppComponent;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.simple.eventbus.EventBus;

/**
 * Adds the smart device whose code was scanned (extras scanSn, scanMac, scanEleType) to the
 * current gateway: one row with its name and room, both changeable, and an add button.
 */
@Route(path = "/smartdev/SmartDevScanAddActivity")
public class SmartDevScanAddActivity extends BaseSmartdevActivity<SmartDevScanAddPresenter> implements
        SmartDevKeyAddContract.ScanView {
    @BindView(R2.id.key_add_router_name)
    TextView mRouterName;
    @BindView(R2.id.rv_smartdev_list)
    RecyclerView recyclerView;

    MultiTypeAdapter adapter;
    SmartDevAddItemViewBinder itemViewBinder;
    Items items;
    EditorDialog editorDialog;

    SmartDevSetRoomDialog roomDialog;
    /**
     * This is the one row's model, used as a holder: roomName carries the device name and roomCode
     * carries the chosen room's name, which is how the row binder shows them.
     */
    private DeviceForRoomInfo device = new DeviceForRoomInfo();
    private String scanSn;
    private String scanMac;
    private int scanEleType;

    /**
     * Builds this screen's Dagger component and injects the presenter and the adapter, binder,
     * items and editor dialog fields; initData uses all of these without null checks.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSmartDevScanAddComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .injectSmartDevScanAddActivity(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.smartdev_scan_add_act;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A missing string extra comes back null, and a missing scanEleType falls back to 0.
        scanSn = getIntent().getStringExtra("scanSn");
        scanMac = getIntent().getStringExtra("scanMac");
        scanEleType = getIntent().getIntExtra("scanEleType", 0);
        // The proposed name starts as the scanned serial, and the room starts unset until one is
        // picked. Adding without picking sends that unset room.
        device.setRoomName(scanSn);
        device.setRoomCode("");
        items.add(device);
        // The binder must be registered for DeviceForRoomInfo before any row is bound, or the
        // adapter has no binder for the row.
        adapter.register(DeviceForRoomInfo.class, itemViewBinder);
        itemViewBinder.setClickListener(new SmartDevAddClickListener() {
            @Override
            public void onTitleClick(View view, int position) {
                editorDialog.setTitle(getString(R.string.modify_name));
                editorDialog.setText(device.getRoomName());
                editorDialog.show(getSupportFragmentManager(), null);
            }

            @Override
            public void onRightClick(View view, int position) {
                // Hands the current room name to the presenter; the room choices come back through
                // showRoomSetDialog.
                mPresenter.showSetRoomDialog(device.getRoomCode());
            }
        });
        adapter.setItems(items);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        editorDialog.setHint(getString(R.string.enter_new_device_name));
        editorDialog.setDialogListener(new EditorDialog.SimpleDialogListener() {
            @Override
            public void onConfirm(Editable s, EditorDialog dialog) {
                // A true result from checkDeviceName keeps the dialog open and the name unchanged.
                // Only an accepted name closes the dialog and is written to device.
                if (Validate.checkDeviceName(getActivity(), s.toString())) {
                    return;
                }
                dialog.dismissDialog();
                device.setRoomName(s.toString());
                // device is changed in place, so the adapter must be told to rebind the row.
                adapter.notifyDataSetChanged();
            }
        });
        mPresenter.loadCentralName();
    }

    @OnClick(R2.id.smartdev_iv_back)
    public void back() {
        finish();
    }

    @OnClick(R2.id.btn_add_complete)
    public void add() {
        // Argument order matters: the serial, then the room name from roomCode, then the MAC, then
        // the device name from roomName, then the scanned type.
        mPresenter.addScanDevice(scanSn, device.getRoomCode(), scanMac, device.getRoomName(), scanEleType);
    }

    @Override
    public void updateCentralName(String name) {
        // A null or empty name leaves the header's current text.
        if (!TextUtils.isEmpty(name)) {
            mRouterName.setText(name);
        }
    }

    @Override
    public void showRoomSetDialog(List<SmartDevSetRoomDialog.Bean> rooms) {
        // A fresh dialog with its own listener is made on every call, and it is given the current
        // room name first.
        roomDialog = new SmartDevSetRoomDialog();
        roomDialog.setAliasName(device.getRoomCode());
        roomDialog.setOnSelectListener(new SmartDevSetRoomDialog.OnSelectListener() {
            @Override
            public void onSelect(SmartDevSetRoomDialog dialog, SmartDevSetRoomDialog.Bean room) {
                // Only the picked room's name is kept, not an id, and add later sends this name.
                device.setRoomCode(room.name);
                adapter.notifyDataSetChanged();
                dialog.dismissDialog();
            }

            @Override
            public void onDismiss() {
            }
        });
        roomDialog.setData(rooms, 0);
        roomDialog.show(getSupportFragmentManager(), null);
    }

    @Override
    public void addScanDevSuccess() {
        // Closes this screen and posts a SwitchToHomeEvent under the tag of the same name, which
        // only subscribers registered with that tag receive.
        finish();
        EventBus.getDefault().post(new SwitchToHomeEvent(), "SwitchToHomeEvent");
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }
}
