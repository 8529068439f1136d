/*
 * Edits one room of the gateway named by the gwSn extra: its name and the devices assigned to it.
 * A roomId extra selects an existing room; without one, the id stays 0. The editor dialog changes
 * the name only in nameTv, and the save button runs manageRome, which sends that name with the
 * selected devices to the presenter. After the presenter reports success or a missing room, the
 * screen posts a RoomManageEvent, returns RESULT_OK to the caller and closes.
 */
package com.h3c.magic.login.mvp.ui.activity;

import android.content.Intent;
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

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.entity.group.GroupDeviceEntity;
import com.h3c.magic.commonres.dialog.EditorDialog;
import com.h3c.magic.commonres.dialog.LoginDeviceDialog;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonsdk.core.event.RoomManageEvent;
import com.h3c.magic.commonsdk.utils.StatusBarUtil;
import com.h3c.magic.commonsdk.utils.Validate;
import com.h3c.magic.commonservice.login.bean.DeviceForRoomInfo;
import com.h3c.magic.commonservice.login.bean.DeviceInfo;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.login.R;
import com.h3c.magic.login.di.component.DaggerRoomManageComponent;
import com.h3c.magic.login.di.component.RoomManageComponent;
import com.h3c.magic.login.mvp.contract.RoomManageContract;
import com.h3c.magic.login.mvp.presenter.RoomManagePresenter;
import com.h3c.magic.login.mvp.ui.binder.ClickListener;
import com.h3c.magic.login.mvp.ui.binder.SelectRoomDeviceViewBinder;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.simple.eventbus.EventBus;

@Route(path = "/login/RoomManageActivity")
public class RoomManageActivity extends BaseActivity<RoomManagePresenter> implements RoomManageContract.View {

    @BindView(3815)
    RecyclerView recyclerView;
    @BindView(3807)
    TextView nameTv;

    MultiTypeAdapter adapter;
    SelectRoomDeviceViewBinder roomDeviceBinder;
    Items items;
    EditorDialog editorDialog;
    WaitDialog waitDialog;

    @Autowired(name = "/login/service/DeviceInfoService")
    DeviceInfoService deviceInfoService;

    @OnClick(3519)
    void modifyName() {
        // Prefills the editor with the shown name. The confirm handler set up in initData decides
        // whether nameTv changes.
        editorDialog.setText(nameTv.getText().toString());
        editorDialog.show(getSupportFragmentManager(), null);
    }

    @OnClick(4070)
    void manageRome() {
        // Each selected DeviceForRoomInfo becomes one GroupDeviceEntity, with getRoomId as port
        // number and getFloor as element type; unselected and other items are skipped. For items A
        // unselected, B selected and C selected, the list holds B then C. An empty list is still
        // sent.
        List<GroupDeviceEntity> deviceList = new ArrayList<>();
        for (int i = 0; i < items.size(); i++){
            Object o = items.get(i);
            if (o != null && o instanceof DeviceForRoomInfo){
                DeviceForRoomInfo bean = (DeviceForRoomInfo)o;
                if (bean.selected){
                    GroupDeviceEntity entity = new GroupDeviceEntity();
                    entity.setPortNum(bean.getRoomId());
                    entity.setEleType(bean.getFloor());
                    deviceList.add(entity);
                }
            }
        }

        // 房间ID为0时新建房间，否则更新已有房间
        if (roomId == 0){
            // The name is read from nameTv at call time, so it is the last one confirmed in the
            // editor dialog.
            mPresenter.addRoom(nameTv.getText().toString(), deviceList);
        } else {
            mPresenter.updateRoom(roomId, nameTv.getText().toString(), deviceList);
        }
    }

    @Override
    public void updateDeviceList(List<DeviceForRoomInfo> lists) {
        // Replaces the whole list. Each entry's selected flag decides whether manageRome includes
        // it.
        items.clear();
        items.addAll(lists);

        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        waitDialog.show(getSupportFragmentManager(), null);
    }

    @Override
    public void hideLoading() {
        waitDialog.dismissDialog();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(this, message);
    }

    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {
        finish();
    }

    @OnClick(3579)
    void back() {
        killMyself();
    }

    public FragmentActivity getActivity() {
        return this;
    }

    @Override
    public void manageRoomSuccess() {
        // After addRoomSuccess, roomId is the new room's id, so the event carries the saved room.
        EventBus.getDefault().post(new RoomManageEvent(roomId),"RoomManageEvent");
        // RESULT_OK makes RoomListActivity reload its rooms in onActivityResult.
        setResult(RESULT_OK);

        finish();
    }

    @Override
    public void manageRoomNotExist() {
        // Posts an event with no id and still returns RESULT_OK, so the room list reloads.
        EventBus.getDefault().post(new RoomManageEvent(),"RoomManageEvent");
        setResult(RESULT_OK);

        finish();
    }

    LoginDeviceDialog loginDeviceDialog;
    DeviceInfo deviceInfo;
    /**
     * addRoomSuccess replaces the starting value, so a later manageRome, such as the retry after a
     * password prompt, updates that room instead of creating another.
     */
    private int roomId;
    private String roomName;

    @Override
    public void showPwdDialog() {
        loginDeviceDialog.setMode(0);
        if (!loginDeviceDialog.isAdded()) {
            loginDeviceDialog.showDialog();
        }
    }

    @Override
    public void addRoomSuccess(int roomId, String roomName) {
        this.roomId = roomId;
    }

    @Override
    public String getGwsn() {
        return gwSn;
    }

    private String gwSn;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        if (!getIntent().hasExtra("gwSn")) {
            finish();
        }

        gwSn = getIntent().getStringExtra("gwSn");
        // A missing roomId gives 0; a missing roomName leaves nameTv as the layout set it.
        roomId = getIntent().getIntExtra("roomId", 0);
        roomName = getIntent().getStringExtra("roomName");

        RoomManageComponent.Builder builder = DaggerRoomManageComponent.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().inject(this);

        // initData uses the adapter, items, both dialogs and the presenter filled by Dagger above,
        // and the deviceInfoService filled by ARouter here.
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarLightMode(this);
        return R.layout.login_room_manage_activity;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Read once at start. If null, the dialog title stays unset and a login shows the failure
        // message instead of saving.
        deviceInfo = deviceInfoService.getSelectedDevice();
        loginDeviceDialog = new LoginDeviceDialog(this, new LoginDeviceDialog.IDeviceLogin() {
            @Override
            public void onLogin(String pwd) {
                // Passes pwd to setDevicePwd for the selected gateway, then repeats the save
                // with the current selection.
                if (deviceInfo != null){
                    deviceInfoService.setDevicePwd(deviceInfo.getGwSn(), pwd);

                    manageRome();
                } else {
                    showMessage(getResources().getString(com.h3c.magic.commonres.R.string.get_device_info_fail));
                }
            }
        });
        if(deviceInfo !=null) {
            loginDeviceDialog.setTitle(deviceInfo.getGwName());
        }

        adapter.register(DeviceForRoomInfo.class, roomDeviceBinder);
        roomDeviceBinder.setClickListener(new ClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        adapter.setItems(items);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        if (!TextUtils.isEmpty(roomName)){
            nameTv.setText(roomName);
        }

        editorDialog.setTitle(getString(R.string.modify_room_name));
        editorDialog.setHint(getString(R.string.enter_new_room_name));
        editorDialog.setOkText(getString(R.string.save));
        editorDialog.setCancelText(getString(R.string.cancel));
        editorDialog.setShowKeyboard(true);
        editorDialog.setDialogListener(new EditorDialog.SimpleDialogListener() {
            @Override
            public void onConfirm(Editable name, EditorDialog editorDialog) {
                // While checkRoomName returns true, the dialog stays open and nameTv is unchanged.
                if (Validate.checkRoomName(RoomManageActivity.this, name.toString())){
                    return;
                }

                // The dialog closes before the comparison, so confirming the same name only
                // dismisses it.
                editorDialog.dismissDialog();
                if (name.toString().equals(nameTv.getText())){
                    return;
                }
                nameTv.setText(name.toString());
            }
        });

        // Requests the device list for this room id, which is 0 for a new room.
        mPresenter.markRoomDevices(roomId);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
