/*
 * Detail screen for a curtain device, opened through the router with a "portNum" extra.
 * setupActivityComponent reads that port, registers for event-bus pushes and injects the dialogs
 * and presenter. initData then wires the dialogs, the seek bar and the scroll header, and asks the
 * presenter for the device, whose data arrives in updateView. deviceInfo, set only there, is the
 * state every handler reads, and each one returns early while it is null. Rename, room change,
 * deletion and open-ratio requests go out through the presenter, and the view callbacks below
 * apply their results.
 */
package com.h3c.magic.smartdev.mvp.ui.iswitch.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.entity.CurtainEntity;
import com.h3c.magic.commonres.dialog.EditorDialog;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.commonres.view.EditTextWatcher;
import com.h3c.magic.commonsdk.core.event.RoomUpdatePushEvent;
import com.h3c.magic.commonsdk.core.event.SmartDeviceUpdatePushEvent;
import com.h3c.magic.commonsdk.utils.StatusBarUtil;
import com.h3c.magic.commonsdk.utils.Utils;
import com.h3c.magic.commonsdk.utils.Validate;
import com.h3c.magic.commonservice.login.bean.DeviceForRoomInfo;
import com.h3c.magic.smartdev.R;
import com.h3c.magic.smartdev.R2;
import com.h3c.magic.smartdev.di.component.DaggerSmartDevCurtainComponent;
import com.h3c.magic.smartdev.di.component.SmartDevCurtainComponent;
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

@Route(path = "/smartdev/SmartdevCurtainAty")
public class SmartdevCurtainAty extends BaseSmartdevActivity<SmartDevDetailPresenter> implements SmartDevDetailContract.SwitchView{

    @Inject
    public WaitDialog waitDialog;
    @Inject
    EditorDialog editorDialog;
    @Inject
    YesOrNoDialog2 deleteDialog;
    SmartDevSetRoomDialog roomDialog;

    @BindView(R2.id.smartdev_head_title)
    TextView tvHeadTitle;
    @BindView(R2.id.iv_curtain_on)
    ImageView ivCurtainOn;
    @BindView(R2.id.iv_curtain_off)
    ImageView ivCurtainOff;
    @BindView(R2.id.smartdev_scrollview)
    NestedScrollView scrollView;
    @BindView(R2.id.smartdev_small_head_layout)
    LinearLayout llSmallHead;
    @BindView(R2.id.smartdev_room_si)
    SmartDevDetailItem siRoom;
    @BindView(R2.id.smartdev_name_si)
    SmartDevDetailItem siName;
    @BindView(R2.id.smartdev_cursb)
    SeekBar curtainSb;
    /**
     * Port id of the curtain; 0 means the extra was missing, and the screen closes.
     */
    private int portNum;
    private DeviceForRoomInfo deviceInfo;
    /**
     * Running sum of scroll deltas, used in place of the view's own scroll position.
     */
    private int scrollOffset;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        ARouter.getInstance().inject(this);
        EventBus.getDefault().register(this);
        // getExtras() is dereferenced directly, so the launching Intent must carry extras.
        portNum = getIntent().getExtras().getInt("portNum", 0);
        if (portNum == 0) {
            ArmsUtils.makeText(this, "当前设备数据异常");
            // finish() only marks the activity to close, so injection below still runs; initData's
            // isFinishing check is what skips setup.
            finish();
        }

        SmartDevCurtainComponent.Builder builder = DaggerSmartDevCurtainComponent.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().injectSmartdevCurtainAty(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarTransparent(this);
        StatusBarUtil.setStatusBarLightMode(this);
        return R.layout.smartdev_curtain_act;
    }

    @OnClick(R2.id.smartdev_head_back)
    void clickBack(){
        killMyself();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Stops setup for the portNum == 0 case, where the activity is already finishing.
        if (isFinishing()) {
            return;
        }

        deleteDialog.setTitle(getString(R.string.warm_prompt));
        deleteDialog.setDescription(getString(R.string.smartdev_delete_confirm));
        deleteDialog.setListener(new YesOrNoDialog2.SimpleDialogListener(){
            @Override
            public void onConfirm(YesOrNoDialog2 dialog) {
                super.onConfirm(dialog);
                // Confirm can come before the first updateView; without device data there is
                // nothing to delete.
                if (deviceInfo == null) {
                    return;
                }
                mPresenter.deleteSmartDev(deviceInfo.getRoomId(), deviceInfo.getFloor());
            }

            @Override
            public void onDismiss(boolean result, YesOrNoDialog2 dialog) {
            }
        });

        //配置编辑名称对话框
        EditTextWatcher watcher = new EditTextWatcher(editorDialog.editText);
        watcher.setMaxLength(32);
        watcher.setCountBytes(true);
        editorDialog.setTitle(getString(R.string.modify_name));
        editorDialog.setHint(getString(R.string.enter_new_device_name));
        editorDialog.setTextWatcher(watcher);
        editorDialog.setOkText(getString(R.string.save));
        editorDialog.setCancelText(getString(R.string.cancel));
        editorDialog.setShowKeyboard(true);
        editorDialog.setDialogListener(new EditorDialog.SimpleDialogListener() {
            @Override
            public void onConfirm(Editable editable, EditorDialog dialog) {
                // When checkDeviceName returns true, the dialog stays open and no rename is sent.
                if (Validate.checkDeviceName(getActivity(), editable.toString())) { return; }

                // Dismissed before the null check, so a name that passes always closes the dialog,
                // even without device data.
                dialog.dismiss();
                if (deviceInfo == null) {
                    return;
                }

                mPresenter.modifyDeviceName(deviceInfo.getRoomId(), editable.toString());
            }
        });

        curtainSb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The two images cross-fade in integer math: progress 40 gives the "on" image
                // 255*40/100 = 102 and the "off" image 255*60/100 = 153.
                ivCurtainOn.getBackground().setAlpha(255 * progress / 100);
                ivCurtainOff.getBackground().setAlpha(255 * (100 - progress) / 100);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                // Only releasing the thumb sends a command, so dragging and the setProgress call
                // in updateView do not send repeated or echoed ratios.
                mPresenter.setCurtainOpenRatio(portNum, seekBar.getProgress());
            }
        });

        siName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deviceInfo == null) {
                    return;
                }
                // Prefills the editor with the current name, which deviceInfo keeps in roomName.
                editorDialog.setText(deviceInfo.getRoomName());
                editorDialog.show(getSupportFragmentManager(), null);
            }
        });

        siRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deviceInfo == null) {
                    return;
                }
                // Passes the current room name (kept in roomCode); the presenter's room list comes
                // back through showRoomSetDialog.
                mPresenter.showSetRoomDialog(deviceInfo.getRoomCode());
            }
        });

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Adds each delta instead of reading scrollY, so the offset is measured from where
                // listening began.
                scrollOffset += (scrollY - oldScrollY);
                int scrollY1 = Math.abs(scrollOffset);
                if (scrollY1 != 0) {
                    // setBackgroundColor installs a fresh color drawable whose alpha is set below;
                    // at offset 0 the background is removed, hence the null check below.
                    llSmallHead.setBackgroundColor(getResources().getColor(R.color.smartdev_curtain_bg_color));
                } else {
                    llSmallHead.setBackgroundResource(0);
                }
                // The header fades in over the first 45 dp of scroll; for example, at 3x density
                // 45 dp is 135 px, so an offset of 270 gives 2, capped to 1, fully opaque 255.
                float alpha = scrollY1 / Utils.dp2px(SmartdevCurtainAty.this, 45F);
                if (alpha > 1) {
                    alpha = 1;
                }
                if (llSmallHead.getBackground() != null) {
                    llSmallHead.getBackground().setAlpha((int) (255 * alpha));
                }
            }
        });

        // First load of the device; its data arrives in updateView.
        mPresenter.refreshDeviceInfo(portNum);

    }

    @OnClick(R2.id.smartdev_delete_btn)
    void showConfirmDeleteDialog() {
        deleteDialog.show(getSupportFragmentManager(), null);
    }

    private void refreshTitle() {
        if (deviceInfo == null) return;

        // The "" + prefix turns a null name into the text "null" rather than throwing.
        tvHeadTitle.setText("" + deviceInfo.getRoomName());
        siName.setRightText("" + deviceInfo.getRoomName());
    }

    private void refreshRoom() {
        if (deviceInfo == null) return;

        // An empty room name shows the default-room label instead.
        siRoom.setRightText(TextUtils.isEmpty(deviceInfo.getRoomCode()) ? getResources().getString(R.string.room_default) : deviceInfo.getRoomCode());
    }

    @Override
    public void updateView(DeviceForRoomInfo data) {
        deviceInfo = data;

        refreshTitle();
        refreshRoom();
        // The cast assumes data holds a CurtainEntity for this screen.
        CurtainEntity curtainEntity = (CurtainEntity) data.getData();
        // the open ratio is not applied in curtain mode 1
        if (curtainEntity == null || 1 == curtainEntity.getCurtain_mode()) {
            return;
        }
        // May fire onProgressChanged, which sets the same alphas as the lines below;
        // onStopTrackingTouch is not called, so no ratio is sent back.
        curtainSb.setProgress(curtainEntity.getOpenRatio());
        ivCurtainOn.getBackground().setAlpha(255 * curtainEntity.getOpenRatio() / 100);
        ivCurtainOff.getBackground().setAlpha(255 * (100 - curtainEntity.getOpenRatio()) / 100);
    }

    @Override
    public void deleteSmartDevSuccess() {
        // A finished delete closes the screen.
        killMyself();
    }

    @Override
    public void modSwitchKeyNameSuccess(int num, String name) {

    }

    @Override
    public void modSmartDevNameSuccess(String name) {
        // Patches the local copy instead of reloading, then redraws the title and the name row.
        if (deviceInfo == null || TextUtils.isEmpty(name)) return;
        deviceInfo.setRoomName(name);
        refreshTitle();
    }

    @Override
    public void modSmartDevRoomSuccess(int roomId, String roomName) {
        if (deviceInfo == null || TextUtils.isEmpty(roomName)) { return; }

        // roomCode holds the room name and capacity holds the room id; roomUpdate matches pushes
        // against capacity.
        deviceInfo.setRoomCode(roomName);
        deviceInfo.setCapacity(roomId);
        refreshRoom();
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "SmartDeviceUpdatePushEvent")
    protected void deviceUpdate(final SmartDeviceUpdatePushEvent event) {
        // Pushes before the first updateView are ignored, because there is no id yet to match.
        if (null == deviceInfo || event.deviceIds == null) return;
        if (SmartDeviceUpdatePushEvent.PushType.DEVICE_UPDATE == event.pushType) {
            // Pushes identify this device by the value of deviceInfo.getRoomId().
            if (event.deviceIds.contains(deviceInfo.getRoomId())) {
                mPresenter.refreshDeviceInfo(portNum);
            }
        } else if (SmartDeviceUpdatePushEvent.PushType.DEVICE_DELETE == event.pushType && event.deviceIds.contains(deviceInfo.getRoomId())) {
            // A delete push for this device shows a toast and closes the screen.
            showMessage(getResources().getString(com.h3c.magic.commonres.R.string.smartdev_deleted_tip));
            finish();
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "RoomUpdatePushEvent")
    protected void roomUpdate(final RoomUpdatePushEvent event) {
        if (null == deviceInfo || event.roomIds == null) return;
        // An update or delete of the device's room both reload, so the room label follows the
        // change.
        if ((RoomUpdatePushEvent.PushType.ROOM_UPDATE == event.pushType
                || RoomUpdatePushEvent.PushType.ROOM_DELETE == event.pushType)
                && event.roomIds.contains(deviceInfo.getCapacity())) {
            mPresenter.refreshDeviceInfo(portNum);
        }
    }

    @Override
    public void showRoomSetDialog(List<SmartDevSetRoomDialog.Bean> roomList) {
        // Closing any earlier picker keeps only one open; state loss is allowed because that
        // dialog is being replaced.
        if (roomDialog != null) {
            roomDialog.dismissAllowingStateLoss();
        }
        roomDialog = new SmartDevSetRoomDialog();
        roomDialog.setCanceledOnTouchOutside(false);
        roomDialog.setOnSelectListener(new SmartDevSetRoomDialog.OnSelectListener() {
            @Override
            public void onSelect(SmartDevSetRoomDialog dialog, SmartDevSetRoomDialog.Bean bean) {
                if (bean == null || deviceInfo == null) {
                    dialog.dismiss();
                    return;
                }

                // The default-room and all-devices entries are refused with a message, and the
                // dialog stays open.
                if (bean.name.equals(getResources().getString(R.string.room_default))
                        || bean.name.equals(getResources().getString(R.string.all_device))) {
                    showMessage(getResources().getString(R.string.room_not_effective));
                    return;
                }

                // The room is sent by name; modSmartDevRoomSuccess is where a result updates the
                // label.
                mPresenter.setDeviceRoom(bean.name, deviceInfo.getRoomId(), deviceInfo.getFloor());
                dialog.dismiss();
            }

            @Override
            public void onDismiss() {

            }
        });
        roomDialog.setData(roomList, deviceInfo.getRoomId());
        roomDialog.show(getSupportFragmentManager(), null);
    }

}
