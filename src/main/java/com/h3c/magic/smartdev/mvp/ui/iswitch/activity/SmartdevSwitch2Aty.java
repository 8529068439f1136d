/*
 * Detail screen for a two-key smart switch. It reads a port number from the launching intent, asks
 * the presenter to load the device, and draws the result in updateView. Tapping a key flips a
 * local on/off flag, redraws both keys, then asks the presenter to apply the new state. Renames
 * and room moves go through dialogs, and the UI changes only when the matching mod...Success
 * callback fires. Presenter requests that carry the device id are sent only once deviceInfo is
 * set. Tagged EventBus pushes for this device or its room trigger a reload or close the screen.
 */
package com.h3c.magic.smartdev.mvp.ui.iswitch.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.entity.ISwitchEntity;
import com.h3c.magic.commonres.dialog.EditorDialog;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.commonres.view.EditTextWatcher;
import com.h3c.magic.commonres.view.smartdev.VerticalLayoutTextView;
import com.h3c.magic.commonsdk.core.event.RoomUpdatePushEvent;
import com.h3c.magic.commonsdk.core.event.SmartDeviceUpdatePushEvent;
import com.h3c.magic.commonsdk.utils.StatusBarUtil;
import com.h3c.magic.commonsdk.utils.Utils;
import com.h3c.magic.commonsdk.utils.Validate;
import com.h3c.magic.commonservice.login.bean.DeviceForRoomInfo;
import com.h3c.magic.smartdev.R;
import com.h3c.magic.smartdev.R2;
import com.h3c.magic.smartdev.di.component.DaggerSmartDevSwitch2Component;
import com.h3c.magic.smartdev.di.component.SmartDevSwitch2Component;
import com.h3c.magic.smartdev.mvp.contract.SmartDevDetailContract;
import com.h3c.magic.smartdev.mvp.presenter.SmartDevDetailPresenter;
import com.h3c.magic.smartdev.mvp.ui.addnet.dialog.SmartDevSetRoomDialog;
import com.h3c.magic.smartdev.mvp.ui.base.BaseSmartdevActivity;
import com.h3c.magic.smartdev.mvp.ui.iswitch.binder.SmartDevDetailItem;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 双按键详情
 */
@Route(path = "/smartdev/SmartdevSwitch2Aty")
public class SmartdevSwitch2Aty
        extends BaseSmartdevActivity<SmartDevDetailPresenter>
        implements SmartDevDetailContract.SwitchView {

    @BindView(R2.id.smartdev_head_title)
    TextView tvHeadTitle;
    @BindView(R2.id.tv_switch1_state)
    TextView tvSwitch1State;
    @BindView(R2.id.tv_switch2_state)
    TextView tvSwitch2State;
    @BindView(R2.id.ll_switch1_bg)
    LinearLayout llSwitch1Bg; // 单个按键布局
    @BindView(R2.id.ll_switch2_bg)
    LinearLayout llSwitch2Bg; // 单个按键布局

    /**
     * Value of the "portNum" intent extra, where 0 means it was missing; every refreshDeviceInfo
     * call passes it.
     */
    private int portNum;

    @BindView(R2.id.smartdev_scrollview)
    NestedScrollView scrollView;
    @BindView(R2.id.smartdev_small_head_layout)
    LinearLayout llSmallHead;
    /**
     * Running sum of the scroll deltas, so it holds the net vertical scroll since the listener was
     * attached; it drives the small header's background alpha.
     */
    private int scrollOffset;

    @BindView(R2.id.smartdev_room_si)
    SmartDevDetailItem siRoom;
    @BindView(R2.id.smartdev_switch1_name_si)
    SmartDevDetailItem siKey1Name;
    @BindView(R2.id.smartdev_switch2_name_si)
    SmartDevDetailItem siKey2Name;

    @BindView(R2.id.vertical_switch1_name)
    VerticalLayoutTextView switch1Name;
    @BindView(R2.id.vertical_switch2_name)
    VerticalLayoutTextView switch2Name;

    @Inject
    public WaitDialog waitDialog;
    /**
     * Two separate EditorDialog instances, one per key, each given its own watcher and listener in
     * initDialog.
     */
    @Inject
    EditorDialog switch2EditorDialog;
    @Inject
    EditorDialog switch1EditorDialog;
    @Inject
    YesOrNoDialog2 deleteConfirmDialog;
    /**
     * Built anew on each showRoomSetDialog call, after the previous one is dismissed.
     */
    SmartDevSetRoomDialog roomSetDialog;

    /**
     * Null until the first updateView, which stores it through an unchecked cast from the raw
     * type. Its getRoomId() is sent as the device id and matched against pushed device ids.
     * getCapacity() is compared with pushed room ids in roomUpdate and is set to the new room id
     * after a successful move.
     */
    private DeviceForRoomInfo<ISwitchEntity> deviceInfo;
    boolean switch1On = false; // 按键状态：开 关
    boolean switch2On = false; // 按键状态：开 关

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        ARouter.getInstance().inject(this);
        // Registration lets deviceUpdate and roomUpdate receive their tagged events.
        EventBus.getDefault().register(this);
        // A missing key also yields 0. finish() does not return from this method, so injection
        // still runs, and initData checks isFinishing() to stop.
        portNum = getIntent().getExtras().getInt("portNum", 0);
        if (portNum == 0) {
            ArmsUtils.makeText(this, "当前设备数据异常");
            finish();
        }
        // Fills the @Inject dialog fields, which initDialog configures later in initData.
        SmartDevSwitch2Component.Builder builder = DaggerSmartDevSwitch2Component.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().injectSmartdevSwitch2Aty(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarLightMode(this);
        StatusBarUtil.setStatusBarLightMode(this);
        return R.layout.smartdev_switch2_act;
    }

    @OnClick(R2.id.smartdev_head_back)
    void clickBack() {
        killMyself();
    }

    @OnClick(R2.id.smartdev_delete_btn)
    void showConfirmDeleteDialog() {
        deleteConfirmDialog.show(getSupportFragmentManager(), null);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Skips all setup when setupActivityComponent already finished the screen because portNum
        // was 0.
        if (isFinishing()) {
            return;
        }

        // Dialogs are configured before any listener is attached, so no tap can show an
        // unconfigured dialog.
        initDialog();

        llSwitch1Bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deviceInfo != null) {
                    // Optimistic toggle: the flag and views change before the request. Example:
                    // switch1On goes from false to true, the first key shows open, then
                    // setSwitchStatus(0, id, true) is sent.
                    switch1On = !switch1On;
                    refreshSwitchViews();

                    mPresenter.setSwitchStatus(0, deviceInfo.getRoomId(), switch1On); // 开关设置
                }
            }
        });
        llSwitch2Bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deviceInfo != null) {
                    switch2On = !switch2On;
                    refreshSwitchViews();

                    mPresenter.setSwitchStatus(1, deviceInfo.getRoomId(), switch2On); // 开关设置
                }
            }
        });
        siKey1Name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Seeds the editor with the name now shown; the same text is later sent as the old
                // name in modifySwitchKeyName.
                switch1EditorDialog.setText(siKey1Name.getRightText());
                switch1EditorDialog.show(getSupportFragmentManager(), null);
            }
        });
        siKey2Name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch2EditorDialog.setText(siKey2Name.getRightText());
                switch2EditorDialog.show(getSupportFragmentManager(), null);
            }
        });
        siRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deviceInfo != null) {
                    mPresenter.showSetRoomDialog(deviceInfo.getRoomCode());
                }
            }
        });
        // 隐藏 alpha
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // scrollY - oldScrollY is this event's delta; summing the deltas keeps a net
                // offset, and abs() keeps the result non-negative.
                scrollOffset += (scrollY - oldScrollY);
                int offset = Math.abs(scrollOffset);
                // At zero the background is removed entirely; otherwise a colored background is
                // set again on every event before its alpha is adjusted.
                if (offset != 0) {
                    llSmallHead.setBackgroundColor(getResources().getColor(R.color.smartdev_switch_bg_color));
                } else {
                    llSmallHead.setBackgroundResource(0);
                }

                // The ratio is the offset over 45 dp in pixels, capped at 1. With 45 dp = 90 px,
                // an offset of 180 gives 2, which is clamped to 1 and gives alpha 255.
                float offsetAlpha = offset / Utils.dp2px(SmartdevSwitch2Aty.this, 45.0F);
                if (offsetAlpha > 1) {
                    offsetAlpha = 1;
                }
                // The background is null after setBackgroundResource(0), so nothing is faded at
                // offset 0.
                if (llSmallHead.getBackground() != null) {
                    llSmallHead.getBackground().setAlpha((int) (255 * offsetAlpha));
                }
            }
        });

        // Initial load; the result arrives through updateView.
        mPresenter.refreshDeviceInfo(portNum); // 刷新详情
    }

    /**
     * 设备房间修改成功
     */
    @Override
    public void modSmartDevRoomSuccess(int roomId, String roomName) {
        // Ignores results that arrive before the device is loaded or that carry an empty room
        // name.
        if (deviceInfo == null || TextUtils.isEmpty(roomName)) {
            return;
        }
        // roomCode holds the room's display name, which updateRoomText shows. capacity takes the
        // room id, which roomUpdate compares against pushed room ids.
        deviceInfo.setRoomCode(roomName);
        deviceInfo.setCapacity(roomId);
        updateRoomText();
    }

    @Override
    public void modSmartDevNameSuccess(String name) {
        // 无需处理
    }

    @Override
    public void modSwitchKeyNameSuccess(int key, String name) {
        if (deviceInfo == null || TextUtils.isEmpty(name)) {
            return;
        }

        ISwitchEntity switchEntity = deviceInfo.getData();
        // Bounds check: key must index an existing changer, so key 1 needs at least two.
        if (switchEntity == null || switchEntity.getChangers() == null || switchEntity.getChangers().size() <= key) {
            return;
        }

        // Updates the entity in place, then redraws both key names from it.
        switchEntity.setSwitchNamebyAppType(key, name);
        updateSwitchNames(switchEntity);
    }

    @Override
    public void deleteSmartDevSuccess() {
        killMyself();
    }

    /**
     * 展示不同类型设备的信息
     *
     * @param roomDevice 设备信息
     */
    @Override
    public void updateView(DeviceForRoomInfo roomDevice) {
        if (roomDevice == null) {
            return;
        }
        // The title is always the double-key string, whatever device arrives.
        tvHeadTitle.setText(getResources().getString(R.string.smartdev_switch_double_key));
        this.deviceInfo = roomDevice;
        updateRoomText();

        // roomDevice is a raw DeviceForRoomInfo, so getData() needs this cast.
        ISwitchEntity switchEntity = (ISwitchEntity) roomDevice.getData();
        // With fewer than two changers, the flags and names keep their previous values and only
        // the title and room text change.
        if (switchEntity != null && switchEntity.getChangers() != null && switchEntity.getChangers().size() > 1) {
            // A key counts as on only when its status equals OPEN's index; any other status reads
            // as off.
            switch1On = switchEntity.getSwitchStatusbyIndex(0) == ISwitchEntity.StatusEnum.OPEN.getIndex();
            switch2On = switchEntity.getSwitchStatusbyIndex(1) == ISwitchEntity.StatusEnum.OPEN.getIndex();
            updateSwitchNames(switchEntity);
            refreshSwitchViews();
        }
    }

    private void initDialog() {
        deleteConfirmDialog.setTitle(getString(R.string.warm_prompt));
        deleteConfirmDialog.setDescription(getString(R.string.smartdev_delete_confirm));
        // Delete proceeds only on confirm. Success arrives in deleteSmartDevSuccess, which closes
        // the screen.
        deleteConfirmDialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
            @Override
            public void onConfirm(YesOrNoDialog2 dialog) {
                super.onConfirm(dialog);
                if (deviceInfo != null) {
                    mPresenter.deleteSmartDev(deviceInfo.getRoomId(), deviceInfo.getFloor()); // 删除智能设备
                }
            }

            @Override
            public void onDismiss(boolean isCancel, YesOrNoDialog2 dialog) {
            }
        });

        // Each key gets its own watcher bound to its own dialog's edit text, with a limit of 32
        // and byte counting turned on.
        EditTextWatcher watcher = new EditTextWatcher(switch1EditorDialog.editText);
        watcher.setMaxLength(32);
        watcher.setCountBytes(true);
        switch1EditorDialog.setTitle(getString(R.string.modify_name));
        switch1EditorDialog.setHint(getString(R.string.enter_new_device_name));
        switch1EditorDialog.setTextWatcher(watcher);
        switch1EditorDialog.setOkText(getString(R.string.save));
        switch1EditorDialog.setCancelText(getString(R.string.cancel));
        switch1EditorDialog.setShowKeyboard(true);
        switch1EditorDialog.setDialogListener(new EditorDialog.SimpleDialogListener() {
            @Override
            public void onConfirm(Editable editable, EditorDialog ref) {
                // A true result stops here before ref.dismiss(), leaving the dialog as it is.
                if (Validate.checkDeviceName(SmartdevSwitch2Aty.this.getActivity(), editable.toString())) {
                    return;
                }
                // The dialog closes before the request is sent, so a failed rename leaves no
                // dialog open.
                ref.dismiss();
                if (deviceInfo != null) {
                    // Sends key index 0, the new text and the previously shown name. The labels
                    // change only when modSwitchKeyNameSuccess fires.
                    mPresenter.modifySwitchKeyName(0, deviceInfo.getRoomId(), editable.toString(), siKey1Name.getRightText());
                }
            }
        });

        EditTextWatcher watcher2 = new EditTextWatcher(switch2EditorDialog.editText);
        watcher2.setMaxLength(32);
        watcher2.setCountBytes(true);
        switch2EditorDialog.setTitle(getString(R.string.modify_name));
        switch2EditorDialog.setHint(getString(R.string.enter_new_device_name));
        switch2EditorDialog.setTextWatcher(watcher2);
        switch2EditorDialog.setOkText(getString(R.string.save));
        switch2EditorDialog.setCancelText(getString(R.string.cancel));
        switch2EditorDialog.setShowKeyboard(true);
        switch2EditorDialog.setDialogListener(new EditorDialog.SimpleDialogListener() {
            @Override
            public void onConfirm(Editable editable, EditorDialog ref) {
                // Same flow as key 1, using index 1 and siKey2Name.
                if (Validate.checkDeviceName(SmartdevSwitch2Aty.this.getActivity(), editable.toString())) {
                    return;
                }
                ref.dismiss();
                if (deviceInfo != null) {
                    mPresenter.modifySwitchKeyName(1, deviceInfo.getRoomId(), editable.toString(), siKey2Name.getRightText());
                }
            }
        });
    }

    private void refreshSwitchViews() {
        // Redraws both keys from the flags: the state text, the selected state of each key
        // background, and the name color.
        tvSwitch1State.setText(switch1On ? getResources().getString(R.string.smartdev_open) : getResources().getString(R.string.smartdev_close));
        tvSwitch2State.setText(switch2On ? getResources().getString(R.string.smartdev_open) : getResources().getString(R.string.smartdev_close));
        llSwitch1Bg.setSelected(switch1On);
        llSwitch2Bg.setSelected(switch2On);

        // Name color switches between two fixed ARGB values for on and off.
        switch1Name.setTextColor(switch1On ? Color.parseColor("#FF4A90E2") : Color.parseColor("#FF8E8E93"));
        switch2Name.setTextColor(switch2On ? Color.parseColor("#FF4A90E2") : Color.parseColor("#FF8E8E93"));
    }

    @Override
    public void showRoomSetDialog(List<SmartDevSetRoomDialog.Bean> mRoomList) {
        // Dismisses any earlier dialog so that only one is shown. dismissAllowingStateLoss does
        // not fail when the activity state is already saved.
        SmartDevSetRoomDialog dialog = roomSetDialog;
        if (dialog != null) {
            dialog.dismissAllowingStateLoss();
        }
        roomSetDialog = new SmartDevSetRoomDialog();
        // Not cancelable, so back or outside taps do not close it.
        roomSetDialog.setCancelable(false);
        roomSetDialog.setOnSelectListener(new SmartDevSetRoomDialog.OnSelectListener() {
            @Override
            public void onDismiss() {

            }

            @Override
            public void onSelect(SmartDevSetRoomDialog aty, SmartDevSetRoomDialog.Bean bean) {
                if (bean != null && deviceInfo != null) {

                    // Compared by localized display text. These two entries are listed but cannot
                    // be chosen, and the early return skips aty.dismiss().
                    if (bean.name.equals(getResources().getString(R.string.room_default)) ||
                            bean.name.equals(getResources().getString(R.string.all_device))) {
                        showMessage(getResources().getString(R.string.room_not_effective));
                        return;
                    }
                    // The room is sent by name; the UI updates in modSmartDevRoomSuccess.
                    mPresenter.setDeviceRoom(bean.name, deviceInfo.getRoomId(), deviceInfo.getFloor()); // 修改所在房间。
                }
                // Also reached when bean or deviceInfo is null, so the dialog still closes.
                aty.dismiss();
            }
        });
        // deviceInfo is read here without a check; siRoom's listener checks it before asking the
        // presenter.
        roomSetDialog.setData(mRoomList, deviceInfo.getRoomId());
        roomSetDialog.show(getSupportFragmentManager(), null);
    }

    private void updateRoomText() {
        if (deviceInfo == null) {
            return;
        }
        // An empty getRoomCode() shows the default room string.
        siRoom.setRightText(TextUtils.isEmpty(deviceInfo.getRoomCode()) ? getResources().getString(R.string.room_default) : deviceInfo.getRoomCode());
    }

    private void updateSwitchNames(ISwitchEntity switchEntity) {
        // Needs at least two changers, the same guard as updateView; otherwise nothing is renamed.
        if (deviceInfo == null || switchEntity == null || switchEntity.getChangers() == null || switchEntity.getChangers().size() <= 1) {
            return;
        }
        // An empty key name falls back to deviceInfo.getRoomName(). For example, a first key named
        // "" shows that room name in both siKey1Name and switch1Name.
        String key1NewName = TextUtils.isEmpty(switchEntity.getSwitchNamebyIndex(0)) ? deviceInfo.getRoomName() : switchEntity.getSwitchNamebyIndex(0);
        String key2NewName = TextUtils.isEmpty(switchEntity.getSwitchNamebyIndex(1)) ? deviceInfo.getRoomName() : switchEntity.getSwitchNamebyIndex(1);
        siKey1Name.setRightText(key1NewName);
        siKey2Name.setRightText(key2NewName);
        switch1Name.setText(key1NewName);
        switch2Name.setText(key2NewName);
    }

    /**
     * 智能设备详情页收到此通知，更新智能设备信息
     *
     * @param smartDeviceUpdatePushEvent
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "SmartDeviceUpdatePushEvent")
    protected void deviceUpdate(SmartDeviceUpdatePushEvent smartDeviceUpdatePushEvent) {
        // There is nothing to match before the device loads.
        if (deviceInfo == null || smartDeviceUpdatePushEvent.deviceIds == null) {
            return;
        }

        List<Integer> updateDeviceIds = smartDeviceUpdatePushEvent.deviceIds;
        // Push types other than update and delete are ignored.
        if (smartDeviceUpdatePushEvent.pushType == SmartDeviceUpdatePushEvent.PushType.DEVICE_UPDATE) { // 编辑
            if (updateDeviceIds.contains(deviceInfo.getRoomId())) {
                mPresenter.refreshDeviceInfo(portNum); // 刷新智能详情
            }
        } else if (smartDeviceUpdatePushEvent.pushType == SmartDeviceUpdatePushEvent.PushType.DEVICE_DELETE) { // 删除
            if (updateDeviceIds.contains(deviceInfo.getRoomId())) { // 删除了设备
                // Closes right after a toast, without waiting for any presenter result.
                showMessage(getResources().getString(com.h3c.magic.commonres.R.string.smartdev_deleted_tip));
                SmartdevSwitch2Aty.this.finish();
            }
        }
    }

    /**
     * 房间也变化，所以设备房间名也变化
     *
     * @param roomUpdate
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "RoomUpdatePushEvent")
    protected void roomUpdate(RoomUpdatePushEvent roomUpdate) {
        if (deviceInfo == null || roomUpdate.roomIds == null) {
            return;
        }

        if (roomUpdate.pushType == RoomUpdatePushEvent.PushType.ROOM_UPDATE
                || roomUpdate.pushType == RoomUpdatePushEvent.PushType.ROOM_DELETE) { // 编辑或删除
            // capacity is matched as a room id; other push types are ignored.
            if (roomUpdate.roomIds.contains(deviceInfo.getCapacity())) { //  刷新详情
                mPresenter.refreshDeviceInfo(portNum);
            }
        }
    }

    @Override
    public FragmentActivity getActivity() {
        // The rename dialogs pass this screen to Validate as its FragmentActivity.
        return this;
    }

}
