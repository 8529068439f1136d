/*
 * Shows the user's bound gateways, door locks and room smart devices as a two-column grid, and
 * routes taps on them either to detail pages or to a connect-and-login sequence through
 * DevicePresenter. Every refresh goes through updateDeviceList, which rebuilds the shared items
 * list. The MultiTypeAdapter displays that list, and the drag callback reorders it in place.
 * Event-bus subscribers and presenter callbacks feed the list and set state flags such as
 * bindedEventPending, newDeviceReceived and selectedDevice. Sort mode, switched by
 * updateMoveStatus, shows only gateways and locks, attaches an ItemTouchHelper with its own
 * long-press detector, and after each drop sends the new order to the presenter.
 */
package com.h3c.magic.app.mvp.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.android.h3cmagic.R;
import com.h3c.app.sdk.SDKManager;
import com.h3c.app.sdk.entity.CurtainEntity;
import com.h3c.app.sdk.entity.DeviceEntity;
import com.h3c.app.sdk.entity.DeviceTypeEnum;
import com.h3c.app.sdk.util.CommonUtils;
import com.h3c.magic.app.di.component.DaggerDeviceComponent;
import com.h3c.magic.app.di.component.DeviceComponent;
import com.h3c.magic.app.mvp.contract.DeviceContract;
import com.h3c.magic.app.mvp.model.entity.BottomFootEntity;
import com.h3c.magic.app.mvp.model.entity.LockEntity;
import com.h3c.magic.app.mvp.model.entity.RouterEmptyEntity;
import com.h3c.magic.app.mvp.model.entity.RouterEntity;
import com.h3c.magic.app.mvp.presenter.DevicePresenter;
import com.h3c.magic.app.mvp.ui.activity.MainActivity2;
import com.h3c.magic.app.mvp.ui.itemview.AirCondItemViewBinder;
import com.h3c.magic.app.mvp.ui.itemview.BottomItemViewBinder;
import com.h3c.magic.app.mvp.ui.itemview.LockItemViewBinder;
import com.h3c.magic.app.mvp.ui.itemview.RoomCurtainItemViewBinder;
import com.h3c.magic.app.mvp.ui.itemview.RoomDefaultItemViewBinder;
import com.h3c.magic.app.mvp.ui.itemview.RoomSwitch2ItemViewBinder;
import com.h3c.magic.app.mvp.ui.itemview.RoomSwitchItemViewBinder;
import com.h3c.magic.app.mvp.ui.itemview.RouterEmptyItemViewBinder;
import com.h3c.magic.app.mvp.ui.itemview.RouterItemViewBinder;
import com.h3c.magic.app.mvp.ui.itemview.listener.OnAirCondItemListener;
import com.h3c.magic.app.mvp.ui.itemview.listener.OnCurtainListener;
import com.h3c.magic.app.mvp.ui.itemview.listener.OnItemListener;
import com.h3c.magic.app.mvp.ui.itemview.listener.OnSwitchListener;
import com.h3c.magic.commonres.dialog.AppUpdateDialog;
import com.h3c.magic.commonres.dialog.ListviewDialog;
import com.h3c.magic.commonres.dialog.LoginDeviceDialog;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.commonres.utils.AppUtil;
import com.h3c.magic.commonsdk.callback.ItemTouchHelper;
import com.h3c.magic.commonsdk.core.event.AppNotSupportDeviceEvent;
import com.h3c.magic.commonsdk.core.event.DeviceNameUpdateEvent;
import com.h3c.magic.commonsdk.core.event.DevicePwdErrEvent;
import com.h3c.magic.commonsdk.core.event.GetBindedDeviceEvent;
import com.h3c.magic.commonsdk.core.event.GetNewDeviceEvent;
import com.h3c.magic.commonsdk.core.event.SmartDevicePwdEvent;
import com.h3c.magic.commonsdk.core.event.StartMoveStatusEvent;
import com.h3c.magic.commonsdk.core.event.UpdateMoveStatusEvent;
import com.h3c.magic.commonsdk.utils.StringUtil;
import com.h3c.magic.commonsdk.utils.Utils;
import com.h3c.magic.commonservice.login.bean.BindedDeviceInfo;
import com.h3c.magic.commonservice.login.bean.DeviceForRoomInfo;
import com.h3c.magic.commonservice.login.bean.DeviceInfo;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.ClassLinker;
import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 设备界面
 */
public class DeviceFragment extends LazyLoadFragment<DevicePresenter> implements DeviceContract.View {

    /**
     * Bound by ButterKnife in initView; setupRecyclerView runs after that bind, so it can rely on
     * this view.
     */
    @BindView(R.id.dev_recycler)
    RecyclerView recyclerView;

    /**
     * Not assigned in this class; devicePwdErr reads it without a null check, so it must be set
     * before that event arrives.
     */
    AppManager appManager;

    /**
     * Created the first time sort mode starts in updateMoveStatus, then reused each time sort mode
     * starts again.
     */
    private ItemTouchHelper itemTouchHelper;
    /**
     * The adapter shows exactly this items instance. updateDeviceList clears and refills it,
     * onMove swaps entries in it, and the span lookup and click listeners index into it by adapter
     * position.
     */
    MultiTypeAdapter adapter;
    Items items;

    /**
     * Lets showLocalDeviceDialog open the discovery dialog at most once for this fragment
     * instance.
     */
    private boolean firstLoad = true;

    /**
     * Holds the last non-null list given to updateDeviceList. onResume, setRoomDevices,
     * updateMoveStatus and updateDeviceName reuse it, and clearView sends it to the presenter
     * together with the new order.
     */
    private List<BindedDeviceInfo> bindedDevices;

    /**
     * Created on first use in updateDeviceName and cleared in onDestroy.
     */
    private CompositeDisposable disposables;
    /**
     * Set by ARouter.getInstance().inject(this) in setupFragmentComponent. Most handlers call this
     * service without a null check.
     */
    @Autowired(name = "/login/service/DeviceInfoService")
    DeviceInfoService deviceInfoService;
    @Autowired(name = "/login/service/UserInfoService")
    UserInfoService userInfoService;

    /**
     * 标识onResume回调之前是否有bindedDeviceEvent事件
     */
    private boolean bindedEventPending = false;

    /**
     * The device the user last tapped or selected, parsed by deviceInfoService. It supplies the
     * login dialog title, the factory-reset guide, the stored password for connecting and the
     * device deleted by the wake-up dialog.
     */
    private DeviceInfo selectedDevice;
    /**
     * None of these binders is created here. setupRecyclerView sets listeners on them and
     * registers them without null checks, so they must exist before initView runs.
     */
    RouterItemViewBinder routerItemViewBinder;
    LockItemViewBinder lockItemViewBinder;
    AirCondItemViewBinder airCondItemViewBinder;
    BottomItemViewBinder bottomItemViewBinder;
    RoomSwitchItemViewBinder roomSwitchItemViewBinder;
    RoomSwitch2ItemViewBinder roomSwitch2ItemViewBinder;
    RoomCurtainItemViewBinder roomCurtainItemViewBinder;
    RoomDefaultItemViewBinder roomDefaultItemViewBinder;
    RouterEmptyItemViewBinder routerEmptyItemViewBinder;
    /**
     * The dialogs are also not created here. initView configures factoryWarnDialog,
     * newVersionDialog and wakeupDialog directly, so they must exist by then.
     */
    AppUpdateDialog appUpdateDialog;

    public LoginDeviceDialog loginDeviceDialog;
    WaitDialog waitDialog;
    YesOrNoDialog2 appNotSupportDialog;
    //恢复出厂设置提醒dialog
    YesOrNoDialog2 factoryWarnDialog;
    //新版本提醒dialog
    YesOrNoDialog2 newVersionDialog;

    /**
     * When true, the next onResume that gets past the upgrade-flag check shows wakeupDialog and
     * then clears this flag.
     */
    private boolean wakeupPending = false;
    YesOrNoDialog2 wakeupDialog;

    @Subscriber(mode = ThreadMode.MAIN, tag = "AppNotSupportDeviceEvent")
    protected void appNeedUpdate(AppNotSupportDeviceEvent event) {
        // The event is dropped, not queued, when the fragment is not resumed.
        if (!isResumed()) {
            return;
        }
        appNotSupportDialog.setTitle(getString(R.string.new_version_tips));
        appNotSupportDialog.setDescription(getString(R.string.app_version_too_low_tips));
        appNotSupportDialog.setOkText(getString(R.string.known));
        appNotSupportDialog.setCancelVisible(false);
        // Confirm only runs the default dialog handling, so this dialog just informs the user and
        // offers no update path.
        appNotSupportDialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
            @Override
            public void onConfirm(YesOrNoDialog2 dialog) {
                super.onConfirm(dialog);
            }
        });
        appNotSupportDialog.setCanceledOnTouchOutside(false);
        appNotSupportDialog.show(getChildFragmentManager(), null);
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "DevicePwdErrEvent")
    protected void devicePwdErr(DevicePwdErrEvent event) {
        // Handled only when AppManager.getCurrentActivity() returns a FragmentActivity other than MainActivity2.
        if (appManager.getCurrentActivity() != null && (appManager.getCurrentActivity() instanceof FragmentActivity)
            && !(appManager.getCurrentActivity() instanceof MainActivity2)) {
            // The password dialog is shown on the current activity rather than on this fragment's
            // host.
            deviceInfoService.showDevicePwdDialog((FragmentActivity) appManager.getCurrentActivity());
        }

    }

    /**
     * The event payload is not read. Only the arrival time matters: an event received while not
     * resumed makes the next onResume skip its own list refresh once.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "GetBindedDeviceEvent")
    protected void getBindedDevice(GetBindedDeviceEvent event) {
        if (isResumed()) {
            bindedEventPending = false;
        } else {
            bindedEventPending = true;
        }
    }

    /**
     * Shared by getNewDevice, refreshBindedDevices and updateBindedDevices. The first of these
     * signals only sets this flag, and every later signal calls showLocalDeviceDialog.
     */
    private boolean newDeviceReceived = false;

    @Subscriber(mode = ThreadMode.MAIN, tag = "GetNewDeviceEvent")
    void getNewDevice(GetNewDeviceEvent event) {
        if (!newDeviceReceived) {
            newDeviceReceived = true;
        } else {
            showLocalDeviceDialog();
        }
    }

    /**
     * The dialog is opened from an Observable that is bound to the DESTROY event and observed on
     * the main thread. If the fragment is destroyed first, nothing is shown. Any error is ignored.
     */
    private void showLocalDeviceDialog() {
        if (firstLoad) {
            Observable.just(1)
                .compose(RxLifecycleUtils.bindUntilEvent(DeviceFragment.this, FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        // navigation() can return null when the route resolves to nothing, hence
                        // the check before show.
                        ListviewDialog dialog = (ListviewDialog) ARouter.getInstance()
                            .build("/login/LocalDeviceDiscoverNewFragment")
                            .navigation();
                        if (dialog != null) {
                            dialog.show(getActivity(), null);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
            // firstLoad is cleared right away rather than inside the subscriber, so a second call
            // made before the emission cannot schedule another dialog.
            firstLoad = false;
        }
    }

    YesOrNoDialog2 memoryAppDialog;

    /**
     * 更新界面
     */
    private void updateDeviceList(List<BindedDeviceInfo> bindedDevices, boolean selectMode) {
        if (bindedDevices == null) {
            return;
        }
        this.bindedDevices = bindedDevices;
        if (items == null) {
            return;
        }
        items.clear();
        if (bindedDevices != null && !bindedDevices.isEmpty()) {
            // Sorts the caller's list in place by BindedDeviceInfo's natural order, so
            // bindedDevices and the caller both see the sorted order.
            Collections.sort(bindedDevices);
            for (BindedDeviceInfo deviceInfo : bindedDevices) {
                // product series 30 with product numbers 1-3 is shown as a door lock
                if (deviceInfo.getGwPdtSeriesNumber() == 30
                    && (deviceInfo.getGwPdtNumber() == 1 || deviceInfo.getGwPdtNumber() == 2 || deviceInfo
                    .getGwPdtNumber() == 3)) {
                    LockEntity entity = new LockEntity();
                    deviceInfo.getIconRsid();
                    // lockName takes the device image URL, and userId takes the gateway name.
                    // lockItemListener passes userId on as gwName.
                    entity.lockName = Utils.getDeviceImageUrl(getContext(), deviceInfo.getGwPdtNumber(),
                        deviceInfo.getGwPdtSeriesNumber(), false);
                    entity.userId = deviceInfo.getGwName();
                    entity.locked = true;
                    entity.lockSn = deviceInfo.getGwSn();
                    items.add(entity);
                } else {
                    // Looks up the locally known device by the bound serial. The result decides
                    // whether the entry is a sub-router and, if it is not, supplies the name,
                    // online state and picture.
                    DeviceInfo gwInfo = deviceInfoService.findDeviceByMac(deviceInfo.getGwSn());
                    // Sub-routers are skipped entirely, so only primary gateways get a row.
                    if (isSubRouter(gwInfo, deviceInfo)) {
                        continue;
                    }
                    RouterEntity entity = new RouterEntity();
                    deviceInfo.getIconRsid();

                    // The name the local device reports wins over the bound record's name, unless
                    // the local name is empty.
                    if (gwInfo != null && !TextUtils.isEmpty(gwInfo.getGwName())) {
                        entity.name = gwInfo.getGwName();
                    } else {
                        entity.name = deviceInfo.getGwName();
                    }
                    // Only a role of exactly 0 marks the primary router. A null role counts as not
                    // primary.
                    boolean isPrimaryRouter = (deviceInfo.getRole() == null ? false : deviceInfo.getRole() == 0);
                    entity.primaryRouter = isPrimaryRouter;
                    entity.iconRes = Utils.getDeviceIconRes(getContext(), deviceInfo.getGwPdtNumber(),
                        deviceInfo.getGwPdtSeriesNumber(), false);
                    // The row counts as online when the device is known locally, even if the cloud
                    // status says otherwise.
                    entity.online = (gwInfo != null || deviceInfo.getOnlineStatus() == BindedDeviceInfo.OnlineStatus.ONLINE
                        .getStatus());
                    entity.gwSn = deviceInfo.getGwSn();
                    entity.picUrl =
                        (gwInfo != null && gwInfo.getGwCommVersion() > 3 && !TextUtils.isEmpty(gwInfo.getGwDevicePicUrl())
                            && CommonUtils.isIpv4Address(gwInfo.getGwLanIp())) ? ("http://" + gwInfo.getGwLanIp() + "/"
                            + gwInfo.getGwDevicePicUrl()) : null;
                    items.add(entity);
                }
            }
        }

        // In select mode, room devices, the empty placeholder and the footer are left out, so only
        // gateway and lock rows take part in dragging.
        if (!selectMode) {
            addRoomDevices();
            // The empty placeholder is added only when there are no gateway, lock or room rows at
            // all. The footer always ends the list outside select mode.
            if (items.size() == 0) {
                items.add(new RouterEmptyEntity());
            }
            items.add(new BottomFootEntity());
        }
        // The items instance is passed again and the whole grid is redrawn, because rows can
        // appear, vanish or change order.
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    /**
     * The first argument is the locally known device and shadows the field of the same name. When
     * it is non-null, the answer comes from it alone and the second argument is ignored. In either
     * case, an entry is a sub-router when its primary-route serial is non-empty and differs from
     * its own serial; for example, primary A with own serial B gives true.
     */
    public boolean isSubRouter(DeviceInfo selectedDevice, BindedDeviceInfo deviceInfo) {
        if (selectedDevice != null) {
            if (TextUtils.isEmpty(selectedDevice.getGwPrimaryRouteSn())) {
                return false;
            }
            return !selectedDevice.getGwPrimaryRouteSn().equals(selectedDevice.getGwSn());
        }

        if (deviceInfo != null) {
            if (TextUtils.isEmpty(deviceInfo.getPrimaryRouteSn())) {
                return false;
            }
            if (!deviceInfo.getPrimaryRouteSn().equals(deviceInfo.getGwSn())) {
                //当前是子网关，不显示
                return true;
            }
        }
        return false;
    }

    /**
     * Returns an empty string when nothing is selected or the selected serial is empty, so callers
     * never get null.
     */
    public String getSelectedGwSn() {
        if (selectedDevice != null && !TextUtils.isEmpty(selectedDevice.getGwSn())) {
            return selectedDevice.getGwSn();
        }
        return "";
    }

    /**
     * Mode 0 is the plain login state. The isAdded check keeps an already visible dialog from
     * being added a second time.
     */
    @Override
    public void showLoginDialog() {
        loginDeviceDialog.setMode(0);
        if (selectedDevice != null) {
            loginDeviceDialog.setTitle(selectedDevice.getGwName());
        }
        if (!loginDeviceDialog.isAdded()) {
            loginDeviceDialog.showDialog();
        }
    }

    @Override
    public void openDeviceMainPage(String gwSn) {
        ARouter.getInstance()
            .build("/router/DeviceMainPageActivity").withString("gwSn", gwSn).navigation(getActivity());

    }

    /**
     * Same as showLoginDialog, but the mode comes from the progress value, so repeated calls
     * update the open dialog instead of stacking new ones.
     */
    @Override
    public void showLoginDialogProgress(int progress) {
        loginDeviceDialog.setMode(progress);
        if (selectedDevice != null) {
            loginDeviceDialog.setTitle(selectedDevice.getGwName());
        }
        if (!loginDeviceDialog.isAdded()) {
            loginDeviceDialog.showDialog();
        }
    }

    /**
     * Only redraws rows. Every DeviceForRoomInfo row whose room id equals id is re-bound, and
     * onOff is not stored here, so the binder has to read the current state from the row's data.
     */
    @Override
    public void refreshDeviceItemStatus(int id, boolean onOff) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof DeviceForRoomInfo) {
                int roomid = ((DeviceForRoomInfo) items.get(i)).getRoomId();
                if (id == roomid) {
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }
    /**
     * Works the same way as refreshDeviceItemStatus: rows with a matching room id are re-bound,
     * and value is not used here.
     */
    @Override
    public void refreshDeviceItemValue(int roomId, int value) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof DeviceForRoomInfo) {
                int roomid = ((DeviceForRoomInfo) items.get(i)).getRoomId();
                if (roomId == roomid) {
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * Both callbacks check position and type first, because a click can arrive for a position that
     * no longer fits the rebuilt items list.
     */
    private OnCurtainListener curtainListener = new OnCurtainListener() {

        @Override
        public void onCurtainClick(View view, int position) {
            if (position >= 0 && items != null && position < items.size() && items.get(position) != null
                && items.get(position) instanceof DeviceForRoomInfo) {
                DeviceForRoomInfo entity = (DeviceForRoomInfo) items.get(position);
                // A click is blocked, and a password event is posted instead, when the selected
                // device is not configured or has no password.
                if (!checkDeviceConfig(entity.getRoomId())) {
                    return;
                }
                // For room rows, getFloor carries the device type index; the ClassLinker in
                // setupRecyclerView uses the same test.
                if (entity.getFloor() == DeviceTypeEnum.CURTAIN.getIndex() && entity != null
                    && entity.getData() != null) {
                    ARouter.getInstance()
                        .build("/smartdev/SmartdevCurtainAty")
                        .withInt("portNum", entity.getRoomId())
                        .navigation();
                }
            }

        }

        @Override
        public void onCurtainChanged(int percent, int position) {
            if (position >= 0 && items != null && position < items.size() && items.get(position) != null
                && items.get(position) instanceof DeviceForRoomInfo) {
                DeviceForRoomInfo entity = (DeviceForRoomInfo) items.get(position);
                // Unlike the click path, no checkDeviceConfig gate runs before this command.
                if (entity.getFloor() == DeviceTypeEnum.CURTAIN.getIndex() && entity != null
                    && entity.getData() != null) {
                    // Sends the row's current open ratio together with the requested percent, so
                    // the presenter has both the old and the new value.
                    mPresenter.setCurtainOpenRatio(entity.getRoomId(),
                        ((CurtainEntity) entity.getData()).getOpenRatio(), percent);
                }
            }
        }
    };

    private OnSwitchListener switchListener = new OnSwitchListener() {

        @Override
        public void onSwitchClick(View view, int position) {
            if (position >= 0 && items != null && position < items.size() && items.get(position) != null
                && items.get(position) instanceof DeviceForRoomInfo) {
                DeviceForRoomInfo entity = (DeviceForRoomInfo) items.get(position);
                if (!checkDeviceConfig(entity.getRoomId())) {
                    return;
                }
                if (entity.getFloor() == DeviceTypeEnum.ISWITCH.getIndex() && entity != null
                    && entity.getData() != null) {
                    // A position value of 2 opens the two-switch page. This matches the
                    // RoomSwitch2ItemViewBinder choice in the ClassLinker.
                    if (entity.getPosition() == 2) {
                        ARouter.getInstance()
                            .build("/smartdev/SmartdevSwitch2Aty")
                            .withInt("portNum", entity.getRoomId())
                            .navigation();
                    } else {
                        ARouter.getInstance()
                            .build("/smartdev/SmartdevSwitch1Aty")
                            .withInt("portNum", entity.getRoomId())
                            .navigation();
                    }
                }
            }
        }

        @Override
        public void onSwitchChanged(int index, boolean status, int position) {
            if (position >= 0 && items != null && position < items.size() && items.get(position) != null
                && items.get(position) instanceof DeviceForRoomInfo) {
                DeviceForRoomInfo entity = (DeviceForRoomInfo) items.get(position);
                if (entity.getFloor() == DeviceTypeEnum.ISWITCH.getIndex() && entity != null
                    && entity.getData() != null) {
                    // index names which switch on the panel to set; the room id identifies the
                    // panel.
                    mPresenter.setSwitchStatus(index, entity.getRoomId(), status);
                }
            }
        }
    };

    /**
     * `level` is forwarded as the password level of the event; the callers pass the port number.
     * Returns false after posting a SmartDevicePwdEvent when the factory config is not 2 (the
     * device is marked factory-configured) or the password is empty. With no selected device it shows a toast but
     * still returns true.
     */
    private boolean checkDeviceConfig(int level) {
        // Reads the device selected in the shared service, which is not necessarily this
        // fragment's selectedDevice field.
        DeviceInfo device = deviceInfoService.getSelectedDevice();
        if (device != null) {
            if (device.getGwFactoryCfg() != 2) {
                deviceInfoService.markDeviceFactoryConfig(device.getGwSn());
                SmartDevicePwdEvent event = new SmartDevicePwdEvent();
                event.pwdChanged = true;
                EventBus.getDefault().post(event, "SmartDevicePwdEvent");
                return false;
            }
            if (TextUtils.isEmpty(device.getGwPwd())) {
                // The empty password is written back through setDevicePwd before the event is
                // posted.
                deviceInfoService.setDevicePwd(device.getGwSn(), "");
                SmartDevicePwdEvent event = new SmartDevicePwdEvent();
                event.pwdSet = true;
                event.pwdLevel = level;
                EventBus.getDefault().post(event, "SmartDevicePwdEvent");
                return false;
            }
        } else {
            ArmsUtils.makeText(mActivity, mActivity.getResources().getString(R.string.get_device_info_fail));
        }
        return true;

    }

    @Override
    public void onResume() {
        super.onResume();
        // When DataHelper.getBooleanSF reports true for this key, both the list refresh and the pending
        // wake-up dialog are skipped.
        if (DataHelper.getBooleanSF(getActivity(), "key_is_click_app_upgrade")) {
            return;
        }
        // Consumes the flag set by getBindedDevice while the fragment was in the background, so
        // this resume skips the refresh exactly once.
        if (this.bindedEventPending) {
            this.bindedEventPending = false;
        } else {
            if (routerItemViewBinder != null) {
                // Replays the stored list and keeps the current select mode. If no list has
                // arrived yet, updateDeviceList returns without doing anything.
                updateDeviceList(bindedDevices, routerItemViewBinder.isSelectMode());
            } else {
                updateDeviceList(bindedDevices, false);
            }
        }

        if (wakeupPending) {
            // Shown on the activity's fragment manager, not on the child manager used by most
            // dialogs here.
            wakeupDialog.show(getActivity().getSupportFragmentManager(),
                null);
            wakeupPending = false;
        }
    }

    @Override
    public void connectDevice(String gwSn) {
        // Skips login and asks the presenter to load the gateway status directly.
        mPresenter.loadDeviceStatus(gwSn);
    }


    //提醒用户恢复出厂设置管理员密码：
    @Override
    public void showFactoryWarnDialog() {
        factoryWarnDialog.show(getActivity().getSupportFragmentManager(), null);
    }

    //如果需要，显示app升级提醒的dialog：
    @Override
    public void showUpdateDialog() {
        // Made non-cancelable, so the user has to choose one of the dialog's own actions.
        appUpdateDialog.setCancelable(false);
        appUpdateDialog.show(getChildFragmentManager(), null);
    }

    public static DeviceFragment newInstance() {
        DeviceFragment fragment = new DeviceFragment();
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                  @Nullable Bundle savedInstanceState) {
        // ButterKnife must bind before setupRecyclerView, which reads recyclerView. The dialogs
        // below are reconfigured each time a view is created.
        View view = inflater.inflate(R.layout.fragment_device, container, false);
        ButterKnife.bind(this, view);
        setupRecyclerView();
        factoryWarnDialog.setTitle(getString(R.string.factory_warn));
        factoryWarnDialog.setDescription("");
        factoryWarnDialog.setCancelText(getString(R.string.no_thanks));
        factoryWarnDialog.setOkText(getString(R.string.fine));
        factoryWarnDialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
            @Override
            public void onConfirm(YesOrNoDialog2 dialog) {
                super.onConfirm(dialog);
                // The guide needs the selected serial. Without a selected device only a message is
                // shown.
                if (selectedDevice == null) {
                    showMessage(getString(R.string.get_device_info_fail));
                    return;
                }
                // Opens the guide for the selected gateway, flagged as a logged-in user coming
                // from the main screen.
                ARouter.getInstance().build("/router/GuideActivity").withString("gwSn", selectedDevice.getGwSn())
                    .withBoolean("isUserLogin", true).withBoolean("isMain", true).navigation(mActivity);
            }
        });
        newVersionDialog.setTitle(getString(R.string.new_version_tips));
        newVersionDialog.setDescription(getString(R.string.app_version_too_low_tips));
        newVersionDialog.setOkText(getString(R.string.update));
        newVersionDialog.setCancelText(getString(R.string.cancel));
        newVersionDialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
            @Override
            public void onConfirm(YesOrNoDialog2 dialog) {
                super.onConfirm(dialog);
                // Confirming starts the presenter's update check; cancelling only closes the
                // dialog.
                mPresenter.checkAppUpdate();
            }
        });
        newVersionDialog.setCanceledOnTouchOutside(false);

        wakeupDialog.setDescription(getString(R.string.wakeup_description));
        wakeupDialog.setOkText(getString(R.string.wakeup));
        wakeupDialog.setCancelText(getString(R.string.cancel));
        wakeupDialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
            @Override
            public void onConfirm(YesOrNoDialog2 dialog) {
                super.onConfirm(dialog);
                // Confirm removes the currently selected device through the presenter.
                mPresenter.deleteDevice(selectedDevice.getGwSn());
            }
        });
        return view;
    }

    /**
     * Listeners are set before registration. The same switchListener serves both switch binders,
     * because the row position tells them apart.
     */
    private void setupRecyclerView() {

        routerItemViewBinder.setOnRouterItemListener(routerItemListener);
        airCondItemViewBinder.setOnDevItemListener(airCondListener);
        lockItemViewBinder.setOnDevItemListener(lockItemListener);
        routerEmptyItemViewBinder.setOnDevItemListener(addItemListener);

        roomSwitchItemViewBinder.setOnDevItemListener(switchListener);
        roomSwitch2ItemViewBinder.setOnDevItemListener(switchListener);
        roomCurtainItemViewBinder.setOnDevItemListener(curtainListener);

        // One item class maps to four binders. Every class the linker returns must appear in this
        // to() list. Curtains get the curtain binder, switches with position 2 get the two-switch
        // binder, other switches get the single binder, and everything else gets the default
        // binder.
        adapter.register(DeviceForRoomInfo.class).to(roomSwitchItemViewBinder,roomSwitch2ItemViewBinder,
            roomCurtainItemViewBinder, roomDefaultItemViewBinder)
            .withClassLinker(new ClassLinker<DeviceForRoomInfo>() {

                @NonNull
                @Override
                public Class<? extends ItemViewBinder<DeviceForRoomInfo, ?>> index(
                    int position,
                    @NonNull DeviceForRoomInfo deviceForRoomInfo) {
                    if (deviceForRoomInfo.getFloor() == DeviceTypeEnum.CURTAIN.getIndex()) {
                        return RoomCurtainItemViewBinder.class;
                    } else if(deviceForRoomInfo.getFloor() == DeviceTypeEnum.ISWITCH.getIndex()){
                        if(deviceForRoomInfo.getPosition() == 2){
                            return RoomSwitch2ItemViewBinder.class;
                        } else {
                            return RoomSwitchItemViewBinder.class;
                        }
                    } else {
                        return RoomDefaultItemViewBinder.class;
                    }
                }
            });

        adapter.register(RouterEntity.class, routerItemViewBinder);
        adapter.register(DeviceEntity.class, airCondItemViewBinder);
        adapter.register(LockEntity.class, lockItemViewBinder);
        adapter.register(BottomFootEntity.class, bottomItemViewBinder);
        adapter.register(RouterEmptyEntity.class, routerEmptyItemViewBinder);
        // The adapter is attached before the layout manager, whose span lookup reads items by
        // position.
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(createGridLayoutManager());
    }

    /**
     * Rebuilds the grid and keeps the current select mode, then counts the call as a new-device
     * signal. The first signal only arms the flag; a later one can open the discovery dialog if
     * firstLoad is still true.
     */
    public void refreshBindedDevices(List<BindedDeviceInfo> deviceInfoList) {
        if (routerItemViewBinder != null) {
            updateDeviceList(deviceInfoList, routerItemViewBinder.isSelectMode());
        } else {
            updateDeviceList(deviceInfoList, false);
        }
        if (!newDeviceReceived) {
            newDeviceReceived = true;
        } else {
            showLocalDeviceDialog();
        }
    }

    /**
     * Behaves the same as refreshBindedDevices: a rebuild in the current select mode followed by
     * the new-device signal handling.
     */
    public void updateBindedDevices(List<BindedDeviceInfo> deviceInfoList) {
        if (routerItemViewBinder != null) {
            updateDeviceList(deviceInfoList, routerItemViewBinder.isSelectMode());
        } else {
            updateDeviceList(deviceInfoList, false);
        }
        if (!newDeviceReceived) {
            newDeviceReceived = true;
        } else {
            showLocalDeviceDialog();
        }
    }

    @Override
    public void showLoading() {
        waitDialog.showDialog();
    }

    @Override
    public void hideLoading() {
        waitDialog.dismissDialog();
    }

    @Override
    public void onDataEmpty() {

    }

    private OnItemListener routerItemListener = new OnItemListener() {
        @Override
        public void onItemClick(View view, int position) {
            // The row is cast to RouterEntity; this listener is attached only to the router
            // binder.
            String deviceId = ((RouterEntity) items.get(position)).gwSn;
            String iotVersion = "";
            // Finds the bound record by building a BindedDeviceInfo from the serial, so the match
            // depends on that class's equals.
            if (bindedDevices != null && bindedDevices.indexOf(new BindedDeviceInfo(deviceId)) != -1) {
                BindedDeviceInfo bindedDeviceInfo =
                    bindedDevices.get(bindedDevices.indexOf(new BindedDeviceInfo(deviceId)));
                iotVersion = bindedDeviceInfo != null ? bindedDeviceInfo.getIotVersion() : "";
                // A device that AppUtil classifies as a memory device does not connect here.
                // Instead a dialog offers to open the companion app, or to download it if it is
                // not installed, and the tap ends there.
                if (AppUtil.isMemoryDevice("" + bindedDeviceInfo.getGwPdtNumber(),
                    "" + bindedDeviceInfo.getGwPdtSeriesNumber())) {
                    memoryAppDialog.setTitle(getString(
                        AppUtil.isMemoryAppInstalled(mActivity) ? R.string.open_h3c_memory_app_tips
                            : R.string.download_h3c_memory_app_tips));
                    memoryAppDialog.setOkText(getString(R.string.fine));
                    memoryAppDialog.setCancelText(getString(R.string.no_thanks));
                    memoryAppDialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
                        @Override
                        public void onConfirm(YesOrNoDialog2 dialog) {
                            super.onConfirm(dialog);
                            AppUtil.openMemoryApp(mActivity);
                        }
                    });
                    memoryAppDialog.show(getChildFragmentManager(), null);
                    return;
                }
            }


            // Both lookups use the same serial. The parsed info drives connecting, and the local
            // lookup tells whether the gateway is reachable locally.
            selectedDevice = deviceInfoService.parseDeviceInfo(deviceId);
            DeviceInfo deviceInfo = deviceInfoService.findDeviceByMac(deviceId);
            // Offline is reported only when the device is not known locally and the row is also
            // marked offline.
            if (deviceInfo == null && !((RouterEntity) items.get(position)).online) {
                showMessage(getResources().getString(R.string.device_offline));
                return;
            }
            // Connect directly only when both lookups succeed, and only after the app-version
            // check. The true argument also asks for the factory-config check.
            if (selectedDevice != null && deviceInfo != null) {
                if (needAppUpgrade(selectedDevice)) {
                    //如果需要更新app，提示用户更新：
                    newVersionDialog.show(getChildFragmentManager(), null);
                    return;
                }
                connectSelectedDevice(true, deviceId);
            } else if (!TextUtils.isEmpty(iotVersion)) {
                mPresenter.checkDeviceAndLoad(iotVersion, deviceId);
            } else {
                mPresenter.getRemoteDeviceInfo(iotVersion, deviceId);
            }
        }

        @Override
        public void onItemLongClick(View view, int position) {
            // Long-press only asks for sort mode; updateMoveStatus does the actual switch.
            startSortMode();
        }
    };
    /**
     * Both air-conditioner callbacks do nothing.
     */
    private OnAirCondItemListener airCondListener = new OnAirCondItemListener() {

        @Override
        public void onAirCondClick(View vitem, int position) {

        }

        @Override
        public void onAirCondLongClick(View vitem, int position) {

        }
    };
    private OnItemListener lockItemListener = new OnItemListener() {

        @Override
        public void onItemClick(View view, int position) {
            // The lock row carries the gateway serial in lockSn and the gateway name in userId, as
            // filled in by updateDeviceList.
            LockEntity entity = (LockEntity) items.get(position);
            ARouter.getInstance()
                .build("/smartdev/DoorlockMainActivity").withString("gwSn",
                    entity.lockSn).withString("gwName", entity.userId).navigation();
        }

        @Override
        public void onItemLongClick(View view, int position) {
            startSortMode();
        }
    };
    private OnItemListener addItemListener = new OnItemListener() {

        @Override
        public void onItemClick(View view, int position) {
            ((MainActivity2) mActivity).clickAdd(null);
        }

        @Override
        public void onItemLongClick(View view, int position) {
        }
    };

    private ItemTouchHelper.Callback touchCallback = new ItemTouchHelper.Callback() {
        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView,
                              @NonNull RecyclerView.ViewHolder viewHolder,
                              @NonNull RecyclerView.ViewHolder target) {
            // Moves the dragged item one step at a time, so every item in between shifts by one.
            // For example, going from 0 to 2 on A,B,C swaps 0 with 1 and then 1 with 2, giving
            // B,C,A.
            int fromPosition = viewHolder.getAdapterPosition();
            int toPosition = target.getAdapterPosition();
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(items, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(items, i, i - 1);
                }
            }
            // Announces only the move and does not redraw the whole grid, so the drag continues
            // smoothly.
            adapter.notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        @Override
        public boolean canDropOver(@NonNull RecyclerView recyclerView,
                                   @NonNull RecyclerView.ViewHolder current,
                                   @NonNull RecyclerView.ViewHolder target) {
            return super.canDropOver(recyclerView, current, target);
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

        }

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView,
                                    @NonNull RecyclerView.ViewHolder viewHolder) {
            // When neither mode is on the flags are 0, so leaving sort mode stops drags even
            // though the helper stays attached.
            int dragFlags = 0;
            if (routerItemViewBinder.isSelectMode() || lockItemViewBinder.isEditMode()) {
                // drag in all four directions
                dragFlags = 15;
            }
            // Swiping is always disabled; onSwiped is therefore never expected to act.
            int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        }

        @Override
        public boolean isLongPressDragEnabled() {
            // Long-press dragging follows only the router binder's select mode. The lock binder's
            // edit mode is not consulted here.
            return routerItemViewBinder.isSelectMode();
        }

        @Override
        public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
            // Any non-zero action state means an item was picked up, and it plays the lift
            // animation. State 0 is passed straight to the parent class.
            if (actionState != 0) {
                AnimatorSet animatorSet = createLiftAnimator(viewHolder.itemView);
                animatorSet.start();
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public void clearView(@NonNull RecyclerView recyclerView,
                              @NonNull RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            // The drop animation undoes the lift: it returns the item to normal scale and zero
            // elevation.
            AnimatorSet animatorSet = createDropAnimator(viewHolder.itemView);
            animatorSet.start();
            // Maps each lock or gateway serial to its row index after the drop; other row types
            // are left out. For example, a lock at row 0 and a gateway at row 1 give {lockSn:0,
            // gwSn:1}. The map is sent on every drag end, even if the order did not change.
            Map<String, Integer> sortList = new HashMap<>();
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) instanceof LockEntity) {
                    sortList.put(((LockEntity) items.get(i)).lockSn, i);
                } else if (items.get(i) instanceof RouterEntity) {
                    sortList.put(((RouterEntity) items.get(i)).gwSn, i);
                }
            }
            mPresenter.updateBindedDevices(bindedDevices, sortList);
        }
    };
    /**
     * Scales X and Y together from 1.0 through 0.95 to 1.05 over 200 ms. Only when the animation
     * ends is the view raised 12 dp, so the shadow appears after the dip-and-grow.
     */
    public static AnimatorSet createLiftAnimator(final View viewToAnimate) {

        float scaleStart =  1.05f;
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator scaleAnimator =
            ObjectAnimator.ofFloat(viewToAnimate, "scaleX", 1.0f, 0.95f, scaleStart);
        ObjectAnimator scaleYAnimator =
            ObjectAnimator.ofFloat(viewToAnimate, "scaleY", 1.0f, 0.95f, scaleStart);

        set.setDuration(200);
        set.setInterpolator(new DecelerateInterpolator());
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                viewToAnimate.setTranslationZ(Utils.dp2px(viewToAnimate.getContext(),
                    12.0f));
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        set.play(scaleAnimator).with(scaleYAnimator);
        return set;
    }

    /**
     * Scales from 1.05 back to 1.0 in 100 ms, then sets elevation to 0 at the end, which matches
     * the lift animation's final state.
     */
    public static AnimatorSet createDropAnimator(final View view) {
        float scaleEnd =  1.05f;
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator scaleAnimator = ObjectAnimator.ofFloat(view, "scaleX", scaleEnd, 1.0f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", scaleEnd, 1.0f);

        set.setDuration(100);
        set.setInterpolator(new DecelerateInterpolator());
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                view.setTranslationZ(0);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        set.play(scaleAnimator).with(scaleYAnimator);
        return set;
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "router/SystemStatusActivity/deviceNameUpdate")
    void updateDeviceName(DeviceNameUpdateEvent event) {
        if (bindedDevices == null) {
            return;
        }
        // fromIterable without a scheduler runs on the calling thread, so every matching entry is
        // renamed before subscribe returns. The disposable is then added already finished.
        Disposable disposable = Observable.fromIterable(bindedDevices)
            .filter(new Predicate<Object>() {
                @Override
                public boolean test(Object o) throws Exception {
                    return o instanceof BindedDeviceInfo;
                }
            })
            .map(new Function<Object, BindedDeviceInfo>() {
                @Override
                public BindedDeviceInfo apply(Object o) throws Exception {
                    return (BindedDeviceInfo) o;
                }
            })
            .filter(new Predicate<BindedDeviceInfo>() {
                @Override
                public boolean test(BindedDeviceInfo bindedDeviceInfo) throws Exception {
                    // Matches on gateway serial, so every bound entry with that serial takes the
                    // new name.
                    return event.deviceId.equals(bindedDeviceInfo.getGwSn());
                }
            }).subscribe(new Consumer<BindedDeviceInfo>() {
                @Override
                public void accept(BindedDeviceInfo bindedDeviceInfo) throws Exception {
                    bindedDeviceInfo.setGwName(event.deviceName);
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "GetMoveStatusEvent")
    void updateMoveStatus(UpdateMoveStatusEvent event) {
        // Leaves sort mode only when the event says not moving and both binders are in their mode.
        // Mixed states are ignored by both branches.
        if (!event.moving && routerItemViewBinder.isSelectMode() && lockItemViewBinder.isEditMode()) {
            routerItemViewBinder.setSelectMode(false);
            lockItemViewBinder.setEditMode(false);
            updateDeviceList(bindedDevices, event.moving);
        }
        // Enters sort mode only when both binders are out of their mode. The list is rebuilt
        // without room rows and footer, the helper is attached, and a 100 ms long-press detector
        // is added.
        if (event.moving && !routerItemViewBinder.isSelectMode() && !lockItemViewBinder.isEditMode()) {
            routerItemViewBinder.setSelectMode(true);
            lockItemViewBinder.setEditMode(true);
            updateDeviceList(bindedDevices, routerItemViewBinder.isSelectMode());
            if (itemTouchHelper == null) {
                itemTouchHelper = new ItemTouchHelper(touchCallback);
            }
            itemTouchHelper.attachToRecyclerView(recyclerView);
            ItemTouchHelper.ItemTouchHelperGestureListener listener = itemTouchHelper.getGestureListener();
            // A new detector is added every time sort mode starts.
            addLongPressListener(new Handler(), recyclerView, 100, listener);
        }
    }

    /**
     * Detects long presses itself and feeds them to the helper's gesture listener. Delays below 50
     * ms are raised to 50; for example, 100 stays 100 and 20 becomes 50.
     */
    private static void addLongPressListener(final Handler handler,
                                             final RecyclerView recyclerView, final long longPressDelay,
                                             final ItemTouchHelper.ItemTouchHelperGestureListener gestureListener) {
        final long delay = longPressDelay < 50 ? 50 : longPressDelay;
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            int downX;
            int downY;
            MotionEvent pendingEvent;

            boolean longPressed = false;

            // Fires onLongPress with the copied down event. The null check keeps a press that was
            // cancelled by movement or release from firing.
            private Runnable longPressTask = new Runnable() {
                @Override
                public void run() {
                    if (pendingEvent != null) {
                        longPressed = true;
                        gestureListener.onLongPress(pendingEvent);
                        pendingEvent = null;
                    }
                }
            };

            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                int x = (int) e.getX();
                int y = (int) e.getY();
                switch (e.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        longPressed = false;
                        handler.removeCallbacks(longPressTask);
                        downX = x;
                        downY = y;
                        // The event is copied because the system reuses MotionEvent objects after
                        // dispatch.
                        pendingEvent = MotionEvent.obtain(e);
                        handler.postDelayed(longPressTask, delay);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Moving more than 50 px on either axis cancels the pending long press.
                        if (Math.abs(downX - x) > 50 || Math.abs(downY - y) > 50) {
                            pendingEvent = null;
                            handler.removeCallbacks(longPressTask);
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        handler.removeCallbacks(longPressTask);
                        break;
                    case MotionEvent.ACTION_UP:
                        pendingEvent = null;
                        handler.removeCallbacks(longPressTask);
                        // Records on the RecyclerView's tag whether this gesture became a long
                        // press, then performs the click.
                        recyclerView.setTag(longPressed);
                        recyclerView.performClick();
                        break;
                }
                //如果返回true，事件由当前view消耗，递归调用其父类的onTouchEvent()，但没有获取第1次down事件
                //所以事件是取不到的，onLongClick()不会被调用
                //如果返回false，事件由当前view处理，view自身得到move，up等事件，可以调用performClick()，onLongClick方法可以被调用到
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
    }

    /**
     * Two columns. The footer and the empty placeholder span both columns, and every other row
     * takes one. The lookup reads items at layout time, so items must be non-null by then.
     */
    private RecyclerView.LayoutManager createGridLayoutManager() {
        GridLayoutManager lm = new GridLayoutManager(getContext(), 2);
        lm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                Object entity = items.get(position);
                if (entity instanceof BottomFootEntity || entity instanceof RouterEmptyEntity) {
                    return 2;
                } else {

                    return 1;
                }
            }
        });
        return lm;
    }

    public void startSortMode() {
        // 统计排序操作
        MobclickAgent.onEvent(getContext(),"home_device_sort");
        EventBus.getDefault().post(new StartMoveStatusEvent(), "StartMoveStatusEvent");
    }

    @Override
    public void onDeviceSelected(String gwSn) {
        // needAppUpgrade returns false for null, so a device that could not be parsed reaches
        // connectSelectedDevice, which then shows the failure message.
        selectedDevice = deviceInfoService.parseDeviceInfo(gwSn);
        if (needAppUpgrade(selectedDevice)) {
            //如果需要更新app，提示用户更新：
            newVersionDialog.show(getChildFragmentManager(), null);
            return;
        }
        // Selection from outside the grid connects without the factory-config check.
        connectSelectedDevice(false, gwSn);
    }

    @Override
    public void onDeviceInfoReady(String gwSn) {
        // Called once device info is available. It repeats the version check and then connects
        // without the factory-config check.
        selectedDevice = deviceInfoService.parseDeviceInfo(gwSn);
        if (selectedDevice != null) {
            if (needAppUpgrade(selectedDevice)) {
                //如果需要更新app，提示用户更新：
                newVersionDialog.show(getChildFragmentManager(), null);
                return;
            }
            connectSelectedDevice(false, gwSn);
        } else {
            ArmsUtils.makeText(mActivity, mActivity.getResources().getString(R.string.get_device_info_fail));
        }
    }

    @Override
    public void loginDevice(String token) {
        if (selectedDevice != null) { //登录 路由器
            // The token takes the place of the stored password used by connectSelectedDevice.
            mPresenter.connectDevice(SDKManager.getSocketUrl(), userInfoService.getUserInfo().getUserSystemId(),
                selectedDevice.getGwSn(), token);
        } else {
            ArmsUtils.makeText(mActivity, mActivity.getResources().getString(R.string.get_device_info_fail));
        }
    }

    private void connectSelectedDevice(boolean needCheckFactoryCfg, String gwSn) {
        if (selectedDevice != null) {
            // The factory-config check applies only when the caller asks for it; only list taps
            // pass true.
            if (needCheckFactoryCfg && selectedDevice.getGwFactoryCfg() != 2) {
                showFactoryWarnDialog();
                return;
            }
            // An empty stored password loads the gateway status without logging in. Otherwise the
            // presenter connects with the saved password.
            if (TextUtils.isEmpty(selectedDevice.getGwPwd())) {
                mPresenter.loadDeviceStatus(gwSn);
            } else {
                mPresenter.connectDevice(SDKManager.getSocketUrl(), userInfoService.getUserInfo().getUserSystemId(),
                    gwSn, selectedDevice.getGwPwd());
            }
        } else {
            ArmsUtils.makeText(mActivity, mActivity.getResources().getString(R.string.get_device_info_fail));
        }
    }

    //如果需要更新app，返回true：
    private boolean needAppUpgrade(DeviceInfo device) {
        //如果已经提醒过了，就不再重新提醒了：
        if (DataHelper.getBooleanSF(getActivity(), "key_is_click_app_upgrade")) {
            return false;
        }
        if (device == null) {
            return false;
        }
        // Any V in the required version is removed, so "V2.3.0" becomes "2.3.0" before the
        // comparison.
        String androidRequiredAppVerStr = device.getGwSupportAndroidVer();
        if (!TextUtils.isEmpty(androidRequiredAppVerStr)) {
            androidRequiredAppVerStr = androidRequiredAppVerStr.replace("V", "");
        }
        if (TextUtils.isEmpty(androidRequiredAppVerStr)) {
            return false;
        }
        try {
            PackageInfo packageInfo =
                getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            String currentAppVerStr = packageInfo.versionName;
            // Returns true only when StringUtil.compareVersion(required, current) yields exactly
            // 1; any other result means no upgrade.
            if (StringUtil.compareVersion(androidRequiredAppVerStr, currentAppVerStr) == 1) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // If the app's own package cannot be found, the result falls through to false.
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Room rows are appended after all gateway and lock rows.
     */
    private void addRoomDevices() {
        if (roomDevices != null && roomDevices.size() != 0) {
            items.addAll(roomDevices);
        }
    }
    /**
     * A list owned by this fragment; setRoomDevices copies into it, so later changes to the
     * caller's list do not reach the grid.
     */
    private List<DeviceForRoomInfo> roomDevices  = new ArrayList<>();

    public void setRoomDevices(List<DeviceForRoomInfo>  roomDevices) {
        // A null or empty argument clears the room rows.
        this.roomDevices.clear();
        if(roomDevices != null && roomDevices.size() > 0){
            this.roomDevices.addAll(roomDevices);
        }

        // The grid is rebuilt only after a gateway list has arrived. Before that, the room rows
        // wait for the first updateDeviceList call.
        if (bindedDevices != null) {
            if (routerItemViewBinder != null) {
                updateDeviceList(bindedDevices, routerItemViewBinder.isSelectMode());
            } else {
                updateDeviceList(bindedDevices, false);
            }
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(mActivity, message);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void onMessageIgnored(String msg) {
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Runs Dagger injection first and ARouter injection second. The services used throughout
        // this class are available only after both have run.
        DeviceComponent deviceComponent = DaggerDeviceComponent.builder().
            withAppComponent(appComponent).
            withView(this).
            build();
        deviceComponent.inject(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onDestroy() {
        // Clears the rename subscriptions and stops the binders' animators before the parent class
        // tears the fragment down.
        if (disposables != null) {
            disposables.clear();
        }
        if (routerItemViewBinder != null) {
            routerItemViewBinder.cancelAnimator();
        }
        if (lockItemViewBinder != null) {
            lockItemViewBinder.cancelAnimator();
        }
        super.onDestroy();
    }


}
