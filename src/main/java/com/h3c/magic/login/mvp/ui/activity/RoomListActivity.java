/*
 * Shows the rooms of one gateway, named by the gwSn intent extra, in a pull-to-refresh list, and
 * lets the user add, open or delete a room. Loading and deleting go through the presenter, which
 * answers through the RoomListContract.View methods here, such as updateRoomList,
 * deleteRoomSuccess and showPwdDialog. Adding or opening a room starts RoomManageActivity for a
 * result, and a RESULT_OK return reloads the list. The roomId field keeps the room of the last
 * confirmed delete, so the password dialog can resend that delete.
 */
package com.h3c.magic.login.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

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
import com.h3c.magic.commonres.dialog.LoginDeviceDialog;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.commonsdk.core.event.RoomManageEvent;
import com.h3c.magic.commonsdk.core.event.RoomUpdatePushEvent;
import com.h3c.magic.commonsdk.core.event.SmartDeviceUpdatePushEvent;
import com.h3c.magic.commonsdk.utils.StatusBarUtil;
import com.h3c.magic.commonservice.login.bean.DeviceInfo;
import com.h3c.magic.commonservice.login.bean.RoomInfo;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.login.R;
import com.h3c.magic.login.R2;
import com.h3c.magic.login.di.component.DaggerRoomListComponent;
import com.h3c.magic.login.di.component.RoomListComponent;
import com.h3c.magic.login.mvp.contract.RoomListContract;
import com.h3c.magic.login.mvp.presenter.RoomListPresenter;
import com.h3c.magic.login.mvp.ui.binder.ClickListener;
import com.h3c.magic.login.mvp.ui.binder.SelectRoomItemViewBinder;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Callers must pass a gwSn string extra; without it, setupActivityComponent calls finish.
 */
@Route(path = "/login/RoomListActivity")
public class RoomListActivity extends BaseActivity<RoomListPresenter> implements RoomListContract.View {

    @BindView(R2.id.rv_roomlist)
    RecyclerView recyclerView;
    @BindView(R2.id.room_add_btn)
    Button addRoomBtn;
    @BindView(R2.id.srl_rooms_refresh)
    RefreshLayout refreshLayout;

    /**
     * The Dagger component fills adapter, roomItemBinder, items and both dialogs in
     * setupActivityComponent. items is the list handed to the adapter in initData, so changing it
     * and then notifying the adapter updates the screen.
     */
    MultiTypeAdapter adapter;
    SelectRoomItemViewBinder roomItemBinder;
    Items items;
    YesOrNoDialog2 yesNoDialog;
    WaitDialog waitDialog;

    /**
     * ARouter.inject in setupActivityComponent fills this through the named path. initData reads
     * the selected gateway from it.
     */
    @Autowired(name = "/login/service/DeviceInfoService")
    DeviceInfoService deviceInfoService;

    @OnClick(R2.id.room_add_btn)
    void add() {
        // Caps the list at 32 entries. With 32 rooms shown, a tap only shows the limit message;
        // with 31, it opens the editor.
        if (items.size() >= 32){
            showMessage(getString(R.string.alarm_rooms_maxsize));
            return;
        }

        // Request code 1 with no roomId extra, so RoomManageActivity keeps its roomId default of 0
        // and saves a new room.
        ARouter.getInstance()
                .build("/login/RoomManageActivity")
                .withString("gwSn", gwSn)
                .navigation(getActivity(), 1);
    }

    @OnClick(R2.id.login_rl_roomlist_back)
    void back() {
        killMyself();
    }

    @Override
    public void updateRoomList(List<RoomInfo> lists) {
        // Replaces the whole list instead of merging, then ends the pull-refresh so the header
        // closes as soon as data arrives.
        items.clear();
        items.addAll(lists);

        adapter.notifyDataSetChanged();

        refreshLayout.finishRefresh();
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

    /**
     * The router needs an Activity to start RoomManageActivity for a result.
     */
    public FragmentActivity getActivity() {
        return this;
    }

    /**
     * Built in initData. showPwdDialog and the login callback both use it, so it must exist before
     * any password prompt.
     */
    LoginDeviceDialog loginDeviceDialog;
    DeviceInfo deviceInfo;
    /**
     * Room id of the most recent delete confirmed after a long press. The login dialog's onLogin
     * resends deleteRoom with this id after storing the password.
     */
    int roomId;
    @Override
    public void showPwdDialog() {
        // Resets the mode to 0 on every request. The isAdded check stops a second request from
        // adding the dialog while it is already showing.
        loginDeviceDialog.setMode(0);
        if (!loginDeviceDialog.isAdded()) {
            loginDeviceDialog.showDialog();
        }
    }

    @Override
    public void deleteRoomSuccess(int roomId) {
        // Removes the room locally without a reload. Removal uses RoomInfo equality against an
        // instance built from only the id, and a list remove takes only the first match.
        items.remove(new RoomInfo(roomId));
        adapter.notifyDataSetChanged();

        // Tells subscribers of the RoomManageEvent tag that the set of rooms changed.
        EventBus.getDefault().post(new RoomManageEvent(),"RoomManageEvent");
    }

    @Override
    public void requestRoomFail() {
        refreshLayout.finishRefresh();
    }

    @Override
    public String getGwsn() {
        return gwSn;
    }

    //收到房间更新推送时重新加载房间列表
    @Subscriber(mode = ThreadMode.MAIN, tag = "RoomUpdatePushEvent")
    protected void roomUpdate(RoomUpdatePushEvent event) {
        mPresenter.loadLocalRoomList();
    }

    //收到智能设备更新推送时重新加载房间列表
    @Subscriber(mode = ThreadMode.MAIN, tag = "SmartDeviceUpdatePushEvent")
    protected void deviceUpdate(SmartDeviceUpdatePushEvent event) {
        mPresenter.loadLocalRoomList();
    }

    String gwSn;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        if (!getIntent().hasExtra("gwSn")) {
            finish();
        }

        gwSn = getIntent().getStringExtra("gwSn");

        RoomListComponent.Builder builder = DaggerRoomListComponent.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().inject(this);

        ARouter.getInstance().inject(this);

        EventBus.getDefault().register(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarLightMode(this);
        return R.layout.login_room_list_activity;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Default button texts. Each long press replaces all four texts and the listener before
        // showing the dialog.
        yesNoDialog.setOkText(getString(R.string.no_click_wrong));
        yesNoDialog.setCancelText(getString(R.string.yes));

        // Read once at start. A null value leaves the dialog title unset and makes a later login
        // show the failure message.
        deviceInfo = deviceInfoService.getSelectedDevice();
        loginDeviceDialog = new LoginDeviceDialog(this, new LoginDeviceDialog.IDeviceLogin() {
            @Override
            public void onLogin(String pwd) {
                // Passes pwd to setDevicePwd for the selected gateway, then retries the
                // pending delete for roomId.
                if (deviceInfo != null) {
                    deviceInfoService.setDevicePwd(deviceInfo.getGwSn(), pwd);

                    mPresenter.deleteRoom(roomId);
                } else {
                    showMessage(getResources().getString(com.h3c.magic.commonres.R.string.get_device_info_fail));
                }
            }
        });
        if(deviceInfo !=null) {
            loginDeviceDialog.setTitle(deviceInfo.getGwName());
        }

        adapter.register(RoomInfo.class, roomItemBinder);
        roomItemBinder.setClickListener(new ClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes items directly, and the instanceof test skips anything that is
                // not a RoomInfo. Request code 2 with the room's group id and name makes
                // RoomManageActivity edit this room.
                Object bean = items.get(position);
                if (bean != null && bean instanceof RoomInfo){
                    RoomInfo info = (RoomInfo)bean;
                    ARouter.getInstance()
                            .build("/login/RoomManageActivity")
                            .withString("gwSn", gwSn)
                            .withInt("roomId", info.getGroupId())
                            .withString("roomName", info.getGroupName())
                            .navigation(getActivity(), 2);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
                // The tapped item is captured here, but roomId is set only on confirm, so
                // cancelling leaves the previous delete target in place.
                Object o = items.get(position);
                if (o != null && o instanceof RoomInfo) {
                    yesNoDialog.setTitle(getString(R.string.warm_prompt));
                    yesNoDialog.setDescription(getString(R.string.login_room_delete_des));
                    yesNoDialog.setOkText(getString(R.string.public_commit));
                    yesNoDialog.setCancelText(getString(R.string.cancel));
                    yesNoDialog.setListener(new YesOrNoDialog2.SimpleDialogListener(){
                        @Override
                        public void onConfirm(YesOrNoDialog2 yesNoDialog2) {
                            super.onConfirm(yesNoDialog2);
                            RoomInfo info = (RoomInfo) o;
                            roomId = info.getGroupId();
                            mPresenter.deleteRoom(roomId);
                        }
                    });
                    yesNoDialog.setCanceledOnTouchOutside(false);
                    yesNoDialog.show(getSupportFragmentManager(), null);
                }
            }
        });

        adapter.setItems(items);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // finishRefresh(5000) schedules the header to close after 5 seconds as an upper
                // bound. updateRoomList or requestRoomFail close it sooner when the presenter
                // answers.
                refreshlayout.finishRefresh(5000);
                mPresenter.refreshRoomList();
            }
        });

        // Only pull-down refresh is kept; load-more, content translation, bounce and over-scroll
        // drag are all turned off.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableHeaderTranslationContent(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);

        mPresenter.refreshRoomList();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK reloads whichever request returned, 1 for add or 2 for edit.
        // RoomManageActivity sets it after a successful save or when the room does not exist.
        if (resultCode == RESULT_OK){
            mPresenter.refreshRoomList();
        }
    }
}
