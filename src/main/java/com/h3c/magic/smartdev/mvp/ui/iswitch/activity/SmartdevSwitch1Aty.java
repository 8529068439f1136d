/*
 * Shows and controls a single-key smart switch. The activity reads a nonzero portNum from its
 * launch extras, gets its dialogs by injection, wires the tap, rename, room and delete handlers,
 * then asks the presenter to load the device. The presenter's SwitchView callbacks store
 * deviceInfo and redraw the state, key name and room views through the three refresh helpers.
 * Event bus pushes about device or room changes either reload the data or close the screen. Most
 * handlers check deviceInfo first, so they do nothing until the first updateView call arrives.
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
import com.h3c.magic.smartdev.di.component.DaggerSmartDevSwitch1Component;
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
 * 智能设备详情，iswitch1
 */
@Route(path = "/smartdev/SmartdevSwitch1Aty")
public class SmartdevSwitch1Aty extends BaseSmartdevActivity<SmartDevDetailPresenter> implements
    SmartDevDetailContract.SwitchView {
    @BindView(R2.id.ll_switch1_bg)
    LinearLayout llSwitchBg;
    @BindView(R2.id.tv_switch1_state)
    TextView tvSwitchState;
    @BindView(R2.id.vertical_switch1_name)
    VerticalLayoutTextView switch1Name;
    @BindView(R2.id.smartdev_scrollview)
    NestedScrollView scrollView;
    @BindView(R2.id.smartdev_small_head_layout)
    LinearLayout llSmallHead;
    @BindView(R2.id.smartdev_room_si)
    SmartDevDetailItem siRoom;
    @BindView(R2.id.smartdev_name_si)
    SmartDevDetailItem siName;
    @BindView(R2.id.smartdev_head_title)
    TextView tvHeadTitle;

    @Inject
    public WaitDialog waitDialog;
    @Inject
    EditorDialog editorDialog;
    @Inject
    YesOrNoDialog2 yesOrNoDialog;

    SmartDevSetRoomDialog roomDialog;

    /**
     * Key identifier taken from the launch extras; zero counts as bad data and ends the activity
     * before any loading starts.
     */
    private int portNum;
    /**
     * Last data passed to updateView; it stays null until the first load, which is why handlers
     * check it before calling the presenter.
     */
    private DeviceForRoomInfo<ISwitchEntity> deviceInfo;
    /**
     * 内容滚动的y轴偏移量
     */
    private int scrollOffset;
    /**
     * On state of key 0 as shown on screen; a tap flips it before the presenter call, and every
     * updateView overwrites it from the entity.
     */
    boolean switchOn = false;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarLightMode(this);
        StatusBarUtil.setStatusBarTransparent(this);
        return R.layout.smartdev_switch1_act;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        ARouter.getInstance().inject(this);
        // Both push handlers return at once while deviceInfo is null, so pushes that arrive before
        // the first load are ignored.
        EventBus.getDefault().register(this);

        Bundle bundle = getIntent().getExtras();
        // A missing key and an explicit 0 both read as 0 and close the screen; injection below
        // still runs, and initData checks isFinishing to stop there.
        if ((portNum = bundle.getInt("portNum", 0)) == 0) {
            ArmsUtils.makeText(this, "当前设备数据异常");
            finish();
        }

        DaggerSmartDevSwitch1Component
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .injectSmartdevSwitch1Aty(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // setupActivityComponent calls finish for a zero portNum, and this check skips the dialog
        // wiring and the load request in that case.
        if (isFinishing()) {
            return;
        }
        // 删除弹框
        yesOrNoDialog.setTitle(getString(R.string.warm_prompt));
        yesOrNoDialog.setDescription(getString(R.string.smartdev_delete_confirm));
        // Confirming deletes by the device's getRoomId and getFloor values; deleteSmartDevSuccess
        // then closes the screen.
        yesOrNoDialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
            @Override
            public void onConfirm(YesOrNoDialog2 dialog) {
                super.onConfirm(dialog);
                if (deviceInfo != null) {
                    mPresenter.deleteSmartDev(
                        deviceInfo.getRoomId(), deviceInfo.getFloor());
                }
            }

            @Override
            public void onDismiss(boolean checked, YesOrNoDialog2 dialog) { }
        });
        // 修改名字弹框
        EditTextWatcher editTextWatcher = new EditTextWatcher(editorDialog.editText);
        // The watcher caps input at 32 with its byte-counting mode switched on.
        editTextWatcher.setMaxLength(32);
        editTextWatcher.setCountBytes(true);
        editorDialog.setTitle(getString(R.string.modify_name));
        editorDialog.setHint(getString(R.string.enter_new_device_name));
        editorDialog.setTextWatcher(editTextWatcher);
        editorDialog.setOkText(getString(R.string.save));
        editorDialog.setCancelText(getString(R.string.cancel));
        editorDialog.setShowKeyboard(true);
        editorDialog.setDialogListener(new EditorDialog.SimpleDialogListener() {
            @Override
            public void onConfirm(Editable editable, EditorDialog dialog) {
                // A true result from checkDeviceName keeps the dialog open and sends nothing; a
                // name that passes is sent with index 0 for the single key and the name now shown
                // as the old value.
                if (Validate.checkDeviceName(getActivity(), editable.toString())) {
                    return;
                }
                dialog.dismiss();
                if (deviceInfo != null) {
                    mPresenter.modifySwitchKeyName(0,
                        deviceInfo.getRoomId(), editable.toString(), siName.getRightText());
                }
            }
        });
        llSwitchBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (deviceInfo != null) {
                    // The tap flips the view at once, before the presenter call for key 0; a later
                    // updateView with device data overwrites switchOn if the change did not take.
                    switchOn = !switchOn;
                    refreshSwitchState();
                    mPresenter.setSwitchStatus(0,
                        deviceInfo.getRoomId(), switchOn);
                }
            }
        });
        siName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The editor opens prefilled with the name now shown in the name row.
                editorDialog.setText(siName.getRightText());
                editorDialog.show(getSupportFragmentManager(), null);
            }
        });
        siRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != deviceInfo) {
                    mPresenter.showSetRoomDialog(deviceInfo.getRoomCode());
                }
            }
        });

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX,
                int oldScrollY) {
                // Adding scrollY minus oldScrollY on each step keeps scrollOffset equal to the
                // total distance from the top, e.g. steps 0→30 and 30→54 leave 54.
                scrollOffset += scrollY;
                scrollOffset -= oldScrollY;
                int the_abs_offset = Math.abs(scrollOffset);
                // At the very top the background is removed, so getBackground returns null below
                // and no alpha is set.
                if (the_abs_offset != 0) {
                    llSmallHead.setBackgroundColor(getResources()
                        .getColor(R.color.smartdev_switch_bg_color));
                } else {
                    llSmallHead.setBackgroundResource(0);
                }
                // The header fades in over 45dp of scrolling: if dp2px(45) returns 135, an offset
                // of 54 gives ratio 0.4 and alpha 102, and from 135 px on the alpha stays at 255.
                float ratio = (the_abs_offset) / (float) (Utils.dp2px(SmartdevSwitch1Aty.this, 45));
                if (ratio > 1) {
                    // 完全不透明
                    ratio = 1;
                }
                if (llSmallHead.getBackground() != null) {
                    llSmallHead.getBackground().setAlpha((int) (ratio * 255));
                }
            }
        });
        // First load request; the push handlers below are the other callers, so each reload passes
        // through updateView again.
        mPresenter.refreshDeviceInfo(portNum);
    }

    @Override
    public void updateView(DeviceForRoomInfo deviceInfo) {
        // deviceInfo is stored and the room text refreshed before the null data check, so a device
        // without entity data still shows its room.
        this.deviceInfo = deviceInfo;
        // 刷新房间名称
        refreshRoomText();
        ISwitchEntity iSwitchEntity = (ISwitchEntity)deviceInfo.getData();
        if (null == iSwitchEntity) {
            return;
        }
        // 状态值刷新
        switchOn = iSwitchEntity.getSwitchStatusbyIndex(0)
            == ISwitchEntity.StatusEnum.OPEN.getIndex();
        refreshSwitchState();
        refreshSwitchName(iSwitchEntity);
    }

    @Override
    public void modSmartDevNameSuccess(String name) {
    }

    @Override
    public void modSmartDevRoomSuccess(int roomId, String roomName) {
        // Empty names are ignored; roomName goes into the roomCode field, which refreshRoomText
        // shows, and roomId goes into capacity.
        if (deviceInfo != null && !TextUtils.isEmpty(roomName)) {
            deviceInfo.setRoomCode(roomName);
            deviceInfo.setCapacity(roomId);
            refreshRoomText();
        }
    }

    @Override
    public void modSwitchKeyNameSuccess(int switchIndex, String name) {
        if (deviceInfo != null && !TextUtils.isEmpty(name)) {
            ISwitchEntity iSwitchEntity = deviceInfo.getData();
            // The size check keeps switchIndex inside the changers list before the name is written
            // back and redrawn.
            if (iSwitchEntity != null
                && iSwitchEntity.getChangers() != null
                && iSwitchEntity.getChangers().size() > switchIndex) {
                iSwitchEntity.setSwitchNamebyAppType(switchIndex, name);
                refreshSwitchName(iSwitchEntity);
            }
        }
    }

    @Override
    public void deleteSmartDevSuccess() {
        killMyself();
    }


    /**
     * 显示分配房间的dialog
     */
    @Override
    public void showRoomSetDialog(List<SmartDevSetRoomDialog.Bean> beans) {
        // Any earlier room dialog is closed first so repeated requests never stack two dialogs.
        if (roomDialog != null) {
            roomDialog.dismissAllowingStateLoss();
        }
        roomDialog = new SmartDevSetRoomDialog();
        roomDialog.setCanceledOnTouchOutside(false);
        roomDialog.setOnSelectListener(new SmartDevSetRoomDialog.OnSelectListener() {
            @Override
            public void onSelect(SmartDevSetRoomDialog dialog, SmartDevSetRoomDialog.Bean bean) {
                if (bean != null && deviceInfo != null) {
                    // Names are compared with the localized default-room and all-devices strings,
                    // so the check follows the app's language.
                    if (bean.name
                        .equals(getResources().getString(R.string.room_default))
                        || bean.name.
                        equals(getResources().getString(R.string.all_device))) {
                        // 默认房间和全部设备不允许，给出提示
                        showMessage(getResources()
                            .getString(R.string.room_not_effective));
                        // Returning here skips dialog.dismiss(), so the dialog stays open for another
                        // choice.
                        return;
                    } else {
                        // 给设备分配房间
                        mPresenter.setDeviceRoom(bean.name,
                            deviceInfo.getRoomId(), deviceInfo.getFloor());
                    }
                }
                // Reached after a valid choice and also for a null bean or missing deviceInfo, and
                // each of these closes the dialog.
                dialog.dismiss();
            }

            @Override
            public void onDismiss() { }
        });
        roomDialog.setData(beans, deviceInfo.getRoomId());
        roomDialog.show(getSupportFragmentManager(), null);
    }

    /**
     * 设备状态变更的push，更新界面
     * @param event 数据
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "SmartDeviceUpdatePushEvent")
    protected void deviceUpdate(SmartDeviceUpdatePushEvent event) {
        // Pushes match this device when its getRoomId value is in deviceIds; other push types, and
        // lists without that id, are ignored.
        if (deviceInfo != null && event.deviceIds != null) {
            if (event.pushType
                == SmartDeviceUpdatePushEvent.PushType.DEVICE_UPDATE) {
                if (event.deviceIds.contains(deviceInfo.getRoomId())) {
                    mPresenter.refreshDeviceInfo(portNum);
                }
            } else if (event.pushType
                == SmartDeviceUpdatePushEvent.PushType.DEVICE_DELETE) {
                if (event.deviceIds.contains(deviceInfo.getRoomId())) {
                    showMessage(
                        getResources().getString(com.h3c.magic.commonres.R.string.smartdev_deleted_tip));
                    // A remote delete closes the screen with a message instead of reloading.
                    finish();
                }
            }
        }
    }

    /**
     * room状态变更的push，更新房间
     * @param pushEvent 房间数据
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "RoomUpdatePushEvent")
    protected void roomUpdate(RoomUpdatePushEvent pushEvent) {
        if (deviceInfo != null && pushEvent.roomIds != null) {
            if (pushEvent.pushType == RoomUpdatePushEvent.PushType.ROOM_UPDATE
                || pushEvent.pushType == RoomUpdatePushEvent.PushType.ROOM_DELETE) {
                // A room rename and a room delete both trigger a full reload through
                // refreshDeviceInfo.
                if (pushEvent.roomIds.contains(deviceInfo.getRoomId())) {
                    // 房间名字更变了，刷新房间名称
                    mPresenter.refreshDeviceInfo(portNum);
                }
            }
        }
    }

    private void refreshRoomText() {
        if (deviceInfo == null) {
            return;
        }
        // An empty roomCode shows the default-room string instead.
        siRoom.setRightText(TextUtils.isEmpty(deviceInfo.getRoomCode())
            ? getResources().getString(R.string.room_default) : deviceInfo.getRoomCode());
    }

    private void refreshSwitchState() {
        // Text, selected flag and name color all follow switchOn; this runs both after a tap and
        // after each load.
        tvSwitchState.setText(switchOn ? getResources().getString(R.string.smartdev_open)
            : getResources().getString(R.string.smartdev_close));
        llSwitchBg.setSelected(switchOn);
        switch1Name.setTextColor(
            Color.parseColor(switchOn ? "#FF4A90E2" : "#FF8E8E93"));
    }

    private void refreshSwitchName(ISwitchEntity iSwitchEntity) {
        if (deviceInfo == null || iSwitchEntity == null
            || iSwitchEntity.getChangers() == null
            || iSwitchEntity.getChangers().size() <= 0) {
            return;
        }
        // Key 0's name is used, falling back to deviceInfo's room name when it is empty; the same
        // string fills the key label, the header title and the name row, and the rename dialog
        // later reads the name row as the old name.
        String smartdevKeyname = TextUtils.isEmpty(iSwitchEntity.getSwitchNamebyIndex(0))
            ? deviceInfo.getRoomName() : iSwitchEntity.getSwitchNamebyIndex(0);
        switch1Name.setText(smartdevKeyname);
        // 标题也需要变更
        tvHeadTitle.setText(smartdevKeyname);
        // 分组和键名也需要变更
        siName.setRightText(smartdevKeyname);
    }

    @OnClick(R2.id.smartdev_head_back)
    void clickBack() {
        killMyself();
    }

    @OnClick(R2.id.smartdev_delete_btn)
    void showConfirmDeleteDialog() {
        yesOrNoDialog.show(getSupportFragmentManager(), null);
    }

    @Override
    public FragmentActivity getActivity() {
        // Used by the name check in the editor listener, which needs an activity context.
        return this;
    }
}
