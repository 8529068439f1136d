/*
 * Drives the one-key device pairing screen: it shows the presenter's progress as three visual
 * steps, lists found devices in a RecyclerView, and lets the user rename a device or assign it a
 * room through dialogs. The Dagger injection in setupActivityComponent fills the adapter, items,
 * binder, editor dialog and presenter, and initData depends on all of them, so injection must run
 * first. initData then wires the list and dialogs and, as its last step, asks the presenter to
 * start adding. Row clicks store the chosen device in selectedDevice, which both dialogs later
 * read. Device and room push events from the event bus are forwarded to the presenter, which
 * reports back through the View callbacks.
 */
package com.h3c.magic.smartdev.mvp.ui.addnet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonres.dialog.EditorDialog;
import com.h3c.magic.commonres.view.smartdev.RadarScanView;
import com.h3c.magic.commonsdk.core.event.RoomUpdatePushEvent;
import com.h3c.magic.commonsdk.core.event.SmartDeviceUpdatePushEvent;
import com.h3c.magic.commonsdk.core.event.SwitchToHomeEvent;
import com.h3c.magic.commonsdk.utils.StatusBarUtil;
import com.h3c.magic.commonsdk.utils.Validate;
import com.h3c.magic.commonservice.login.bean.DeviceForRoomInfo;
import com.h3c.magic.smartdev.R;
import com.h3c.magic.smartdev.R2;
import com.h3c.magic.smartdev.di.component.DaggerSmartDevKeyAddComponent;
import com.h3c.magic.smartdev.mvp.contract.SmartDevKeyAddContract;
import com.h3c.magic.smartdev.mvp.presenter.SmartDevKeyAddPresenter;
import com.h3c.magic.smartdev.mvp.ui.addnet.binder.SmartDevAddClickListener;
import com.h3c.magic.smartdev.mvp.ui.addnet.binder.SmartDevAddItemViewBinder;
import com.h3c.magic.smartdev.mvp.ui.addnet.dialog.SmartDevSetRoomDialog;
import com.h3c.magic.smartdev.mvp.ui.base.BaseSmartdevActivity;
import com.jess.arms.di.component.AppComponent;

import java.util.Collection;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

@Route(path = "/smartdev/SmartDevKeyAddActivity")
public class SmartDevKeyAddActivity extends BaseSmartdevActivity<SmartDevKeyAddPresenter> implements
        SmartDevKeyAddContract.View {
    @BindView(R2.id.key_add_radar_scan)
    RadarScanView mRadarScan;
    @BindView(R2.id.key_add_router_name)
    TextView mRouterName;
    @BindView(R2.id.key_add_radar_des)
    TextView mRadarDes;
    @BindView(R2.id.rv_smartdev_list)
    RecyclerView recyclerView;
    @BindView(R2.id.rl_key_add_instructions)
    LinearLayout mLlInstructionsL;
    @BindView(R2.id.rl_smartdev_add_main)
    RelativeLayout mRlAddMain;
    @BindView(R2.id.tv_key_add_instruction_des2)
    TextView mInstructionDes2;
    @BindView(R2.id.iv_key_add_instruction_img)
    ImageView mInstructionImg;
    @BindView(R2.id.tv_not_find_device)
    TextView mNotFind;
    @BindView(R2.id.btn_scan_retry)
    Button mScanRetry;

    /**
     * Device type code, read from the launch intent or from the fail screen's result. A value of 0
     * hides the pairing instructions in step 1, and only 201, 301, 302 and 303 change the
     * instruction text and picture.
     */
    int smartdevType = 0;

    MultiTypeAdapter adapter;
    SmartDevAddItemViewBinder itemViewBinder;
    /**
     * Backing list shared with the adapter. It is changed in place and followed by
     * notifyDataSetChanged, so it must stay the same instance that was passed to setItems.
     */
    Items items;
    EditorDialog editorDialog;

    /**
     * Kept so that a new room dialog can first dismiss the one still showing.
     */
    SmartDevSetRoomDialog roomDialog;
    /**
     * Device of the last row tapped. The rename confirm and the room selection both act on it, and
     * it stays null until a row is clicked.
     */
    private DeviceForRoomInfo selectedDevice;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injection fills the presenter and the adapter, itemViewBinder, items and editorDialog
        // fields, all of which initData dereferences.
        DaggerSmartDevKeyAddComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .injectSmartDevKeyAddActivity(this);
        ARouter.getInstance().inject(this);
        // Registering here lets deviceUpdate and roomUpdate receive their tagged events on the
        // main thread.
        EventBus.getDefault().register(this);
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarLightMode(this);
        return R.layout.smartdev_key_add_act;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Extras may be absent when the screen is opened without arguments, in which case the type
        // stays 0.
        if (null != getIntent() && null != getIntent().getExtras()) {
            smartdevType = getIntent().getExtras().getInt("smartdevType", 0);
        }
        // The binder must be registered for DeviceForRoomInfo before items are shown, otherwise
        // the adapter has no way to bind these rows.
        adapter.register(DeviceForRoomInfo.class, itemViewBinder);
        itemViewBinder.setClickListener(new SmartDevAddClickListener() {
            @Override
            public void onTitleClick(View view, int position) {
                // Guards against a position that became stale after updateDeviceList replaced the
                // rows.
                if (position < items.size()) {
                    DeviceForRoomInfo bean = (DeviceForRoomInfo) items.get(position);
                    selectedDevice = bean;
                    editorDialog.setTitle(getString(R.string.mod_doorlock_user));
                    // getRoomName holds the device's current name here, and modSmartDevNameSuccess
                    // writes the new name back into the same field.
                    editorDialog.setText(bean.getRoomName());
                    editorDialog.show(getSupportFragmentManager(), null);
                }
            }

            @Override
            public void onRightClick(View view, int position) {
                if (position < items.size()) {
                    DeviceForRoomInfo bean = (DeviceForRoomInfo) items.get(position);
                    selectedDevice = bean;
                    // The presenter receives the device's current room code, and the room dialog
                    // opened afterwards works on selectedDevice.
                    mPresenter.showSetRoomDialog(selectedDevice.getRoomCode());
                }
            }
        });
        adapter.setItems(items);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        com.h3c.magic.commonres.view.EditTextWatcher watcher = new com.h3c.magic.commonres.view.EditTextWatcher(editorDialog.editText);
        watcher.setMaxLength(32);
        watcher.setCountBytes(true);
        editorDialog.setHint(getString(R.string.enter_new_device_name));
        editorDialog.setTextWatcher(watcher);
        editorDialog.setOkText(getString(R.string.save));
        editorDialog.setCancelText(getString(R.string.cancel));
        editorDialog.setShowKeyboard(true);
        editorDialog.setDialogListener(new EditorDialog.SimpleDialogListener() {
            @Override
            public void onConfirm(Editable s, EditorDialog dialog) {
                // checkDeviceName returns true when the name is invalid. Returning before dismiss
                // keeps the dialog open so the user can correct the text.
                boolean error = Validate.checkDeviceName(getActivity(), s.toString());
                if (error) {
                    return;
                }
                dialog.dismiss();
                // The row itself is not changed here; that happens only when the presenter calls
                // modSmartDevNameSuccess.
                if (null != selectedDevice)
                    mPresenter.modifySmartDevName(selectedDevice.getRoomId(), s.toString());
            }
        });
        // Called last so that any callback the presenter fires finds the list and dialogs already
        // configured.
        mPresenter.startAddingDevices();
    }

    @OnClick(R2.id.smartdev_iv_back)
    public void back() {
        finish();
    }

    @OnClick(R2.id.btn_add_complete)
    public void complete() {
        finish();
        // The event is posted after finish(), with the "SwitchToHomeEvent" tag, which its receiver
        // must subscribe to.
        EventBus.getDefault().post(new SwitchToHomeEvent(), "SwitchToHomeEvent");
    }

    @OnClick(R2.id.btn_scan_retry)
    public void retry() {
        // This button is visible only in step 3. It resumes through advanceToAdding rather than
        // startAddingDevices.
        mPresenter.advanceToAdding();
    }

    @Override
    public void updateRadarDes(String data) {
        // Null or empty text is ignored, which leaves the previous description visible.
        if (!TextUtils.isEmpty(data)) {
            this.mRadarDes.setText(data);
        }
    }

    @Override
    public void updateCentralName(String data) {
        if (!TextUtils.isEmpty(data)) {
            this.mRouterName.setText(data);
        }
    }

    @Override
    public void updateDeviceList(Collection<DeviceForRoomInfo> devices) {
        // A null collection is ignored, while an empty one clears the list. Otherwise the rows are
        // replaced in full, not merged.
        if (null != devices) {
            items.clear();
            items.addAll(devices);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void modSmartDevNameSuccess(int deviceID, String name) {
        // An id of 0 or an empty name is treated as no result and changes nothing.
        if (deviceID == 0 || TextUtils.isEmpty(name)) {
            return;
        }
        // Linear search by id. Only the first match is updated, and then the adapter redraws all
        // rows.
        for (int i = 0; i < items.size(); i++) {
            DeviceForRoomInfo bean = (DeviceForRoomInfo) items.get(i);
            if (bean.getRoomId() == deviceID) {
                bean.setRoomName(name);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void modSmartDevRoomSuccess(int deviceID, int roomType, String roomName) {
        if (deviceID == 0 || TextUtils.isEmpty(roomName)) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            DeviceForRoomInfo bean = (DeviceForRoomInfo) items.get(i);
            if (bean.getRoomId() == deviceID) {
                // roomType is stored in capacity and the room name in roomCode, the same field
                // that onRightClick later passes to showSetRoomDialog.
                bean.setCapacity(roomType);
                bean.setRoomCode(roomName);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void showRoomSetDialog(List<SmartDevSetRoomDialog.Bean> roomMsg) {
        // Close a room dialog that is still open before showing a new one
        if (null != roomDialog) {
            roomDialog.dismissAllowingStateLoss();
        }
        // A fresh dialog is created each time, so listeners and data never carry over from the
        // previous one.
        roomDialog = new SmartDevSetRoomDialog();
        roomDialog.setCanceledOnTouchOutside(false);
        roomDialog.setOnSelectListener(new SmartDevSetRoomDialog.OnSelectListener() {
            @Override
            public void onSelect(SmartDevSetRoomDialog dialog, SmartDevSetRoomDialog.Bean room) {
                // With no room or no selected device, the dialog simply closes without sending a
                // request.
                if (null != room && null != selectedDevice) {
                    // Choosing a room whose name matches room_default or all_device shows a
                    // message and returns before dismiss, so the dialog stays open for another
                    // choice.
                    if (room.name.equals(getResources().getString(R.string.room_default)) ||
                            room.name.equals(getResources().getString(R.string.all_device))) {
                        showMessage(getResources().getString((R.string.room_not_effective)));
                        return;
                    }
                    mPresenter.modifySmartDevRoom(room.name, selectedDevice.getRoomId(),
                            selectedDevice.getFloor());
                }
                dialog.dismiss();
            }

            @Override
            public void onDismiss() {
            }
        });
        // The selected device's id is passed along with the room list, so selectedDevice must
        // already have been set by a row's right-hand click.
        roomDialog.setData(roomMsg, selectedDevice.getRoomId());
        roomDialog.show(getSupportFragmentManager(), null);
    }

    @Override
    public void updateViewByStep(int step) {
        // 1: pairing instructions, 2: scanning with the device list, 3: nothing found, offer a retry
        switch (step) {
            case 1:
                // For example, smartdevType 0 hides the instruction panel, while 301 shows it with
                // that type's text and picture. Any other nonzero code shows the panel with
                // whatever content it already had.
                mRadarScan.startScan();
                if (smartdevType == 0) {
                    mLlInstructionsL.setVisibility(View.GONE);
                } else {
                    mLlInstructionsL.setVisibility(View.VISIBLE);
                    switch (smartdevType) {
                        case 201:
                            mInstructionDes2.setText(R.string.smartdev_instruction_des2_curtain);
                            mInstructionImg.setBackgroundResource(R.drawable.smartdev_key_add_ct201);
                            break;
                        case 301:
                            mInstructionDes2.setText(R.string.smartdev_instruction_des2_PL201);
                            mInstructionImg.setBackgroundResource(R.drawable.smartdev_key_add_pl201);
                            break;
                        case 302:
                            mInstructionDes2.setText(R.string.smartdev_instruction_des2_PL201_D);
                            mInstructionImg.setBackgroundResource(R.drawable.smartdev_key_add_pl201_d);
                            break;
                        case 303:
                            mInstructionDes2.setText(R.string.smartdev_instruction_des2_PL201_E);
                            mInstructionImg.setBackgroundResource(R.drawable.smartdev_key_add_pl201_e);
                            break;
                        default:
                            break;
                    }
                }
                // Step 1 hides the whole list area. mNotFind is not touched here and keeps its
                // last visibility inside that hidden area.
                mRlAddMain.setVisibility(View.GONE);
                mRouterName.setVisibility(View.VISIBLE);
                mScanRetry.setVisibility(View.GONE);
                break;
            case 2:
                mRadarScan.startScan();
                mLlInstructionsL.setVisibility(View.GONE);
                mRlAddMain.setVisibility(View.VISIBLE);
                mNotFind.setVisibility(View.GONE);
                mRouterName.setVisibility(View.VISIBLE);
                mScanRetry.setVisibility(View.GONE);
                break;
            case 3:
                // Step 3 is the only step that stops the radar animation; steps 1 and 2 restart
                // it.
                mRadarScan.stopScan();
                mLlInstructionsL.setVisibility(View.GONE);
                mRlAddMain.setVisibility(View.VISIBLE);
                mNotFind.setVisibility(View.VISIBLE);
                mRouterName.setVisibility(View.GONE);
                mScanRetry.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }
    @OnClick(R2.id.tv_not_find_device)
    public void goToFail(){
        // Request code 1 is passed, but onActivityResult reacts only to the result code.
        Intent intent = new Intent(this, SmartDevAddFailActivity.class);
        intent.putExtra("smartdevType", smartdevType);
        startActivityForResult(intent,1);
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "SmartDeviceUpdatePushEvent")
    protected void deviceUpdate(SmartDeviceUpdatePushEvent pushEvent) {
        // Events without ids are dropped, and any push type other than add, update or delete is
        // ignored.
        List<Integer> deviceIds = pushEvent.deviceIds;
        if (deviceIds != null) {
            SmartDeviceUpdatePushEvent.PushType pushType = pushEvent.pushType;
            if (pushType == SmartDeviceUpdatePushEvent.PushType.DEVICE_ADD) {
                mPresenter.onDevicesFound(deviceIds);
            } else if (pushType == SmartDeviceUpdatePushEvent.PushType.DEVICE_UPDATE) {
                mPresenter.refreshDevices(deviceIds);
            } else if (pushType == SmartDeviceUpdatePushEvent.PushType.DEVICE_DELETE) {
                mPresenter.removeDevices(deviceIds);
            }
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "RoomUpdatePushEvent")
    protected void roomUpdate(RoomUpdatePushEvent roomUpdatePushEvent) {
        // Only room updates and deletions refresh the listed devices, using the room ids carried
        // by the event.
        if (roomUpdatePushEvent.roomIds != null) {
            RoomUpdatePushEvent.PushType pushType = roomUpdatePushEvent.pushType;
            if (pushType == RoomUpdatePushEvent.PushType.ROOM_UPDATE || pushType == RoomUpdatePushEvent.PushType.ROOM_DELETE) {
                mPresenter.refreshDevicesById(roomUpdatePushEvent.roomIds);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 1 with data restarts adding with the type chosen on the fail screen; for example,
        // 302 then shows that type's instructions in step 1. Result 2 is passed on to this
        // screen's caller, and the screen closes.
        if(resultCode == 1){
            if(null != data){
                smartdevType = data.getIntExtra("smartdevType", 0);
                mPresenter.startAddingDevices();
            }
        }else if(resultCode == 2){
            setResult(2);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is told to finish adding and is sent requestDeviceAction(0) before the
        // base class runs its own teardown.
        mPresenter.finishAdding();
        mPresenter.requestDeviceAction(0);
        super.onDestroy();
    }

    @Override
    public FragmentActivity getActivity() {
        // Validate.checkDeviceName and the View contract need a FragmentActivity, and this screen
        // serves as its own.
        return this;
    }
}
