/*
 * Shows a dialog that lists devices found by local discovery and not yet bound to the user's
 * account, and lets the user set one up or bind it. The list comes from the discovery cache in
 * LoginCacheMem, with every serial already bound removed. Calling show(activity, tag) first runs
 * initWithActivity, which builds the adapter, the wait dialog and the login dialog, and then shows
 * the dialog only if the list has at least one entry. A config click on a row either opens another
 * screen or looks up a login-dialog mode and then opens the login dialog. The login dialog's
 * password starts an RxJava bind request for deviceInfoEntity, the device stored by that click.
 * The list is rebuilt on later resumes and after each bind result, and the dialog dismisses itself
 * once no unbound device is left.
 */
package com.h3c.magic.login.mvp.ui.fragment;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.SDKManager;
import com.h3c.app.sdk.service.EspsRetCodeEnum;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.service.ServiceParamBase;
import com.h3c.magic.commonres.R;
import com.h3c.magic.commonres.adapter.CommonListViewAdapter;
import com.h3c.magic.commonres.dialog.ListviewDialog;
import com.h3c.magic.commonres.dialog.LoginDeviceDialog;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.commonres.utils.AppUtil;
import com.h3c.magic.commonsdk.callback.EspsErrCallback;
import com.h3c.magic.commonsdk.callback.Response;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonsdk.core.GlobalEspsErrorThrowable;
import com.h3c.magic.commonsdk.core.event.AppNotSupportDeviceEvent;
import com.h3c.magic.commonsdk.core.event.GetBindedDeviceEvent;
import com.h3c.magic.commonsdk.core.event.SwitchToHomeEvent;
import com.h3c.magic.commonsdk.net.LocalRemoteMgr;
import com.h3c.magic.commonsdk.utils.RxUtil;
import com.h3c.magic.commonsdk.utils.StringUtil;
import com.h3c.magic.commonservice.login.bean.BindedDeviceInfo;
import com.h3c.magic.commonservice.login.bean.DeviceInfo;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.h3c.magic.login.component.service.LoginCacheMem;
import com.h3c.magic.login.mvp.model.business.DeviceDiscoverBL;
import com.h3c.magic.login.mvp.model.business.GetDeviceSyncFlagBL;
import com.h3c.magic.login.mvp.model.callback.Callback;
import com.h3c.magic.login.mvp.model.entity.BindResult;
import com.h3c.magic.login.mvp.model.entity.DeviceInfoEntity;
import com.h3c.magic.login.mvp.ui.adapter.DeviceListAdapter;
import com.jess.arms.integration.lifecycle.FragmentLifecycleable;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

@Route(path = "/login/LocalDeviceDiscoverNewFragment")
public class DiscoverNewDeviceFragment extends ListviewDialog implements IView, FragmentLifecycleable {

    /**
     * Both services are set by the ARouter inject call in the constructor, found by the route path
     * given here. updateDeviceList, the mode lookup and the bind flow use them.
     */
    @Autowired(name = "/login/service/DeviceInfoService")
    DeviceInfoService deviceInfoService;

    @Autowired(name = "/login/service/UserInfoService")
    UserInfoService userInfoService;

    /**
     * Set by initWithActivity and cleared in onDestroyView, so showMessage does nothing after the
     * view is destroyed.
     */
    FragmentActivity activity;
    WaitDialog waitDialog;
    DeviceDiscoverBL deviceDiscoverBL;
    GetDeviceSyncFlagBL syncFlagBL;
    LoginDeviceDialog loginDeviceDialog;
    DeviceListAdapter deviceListAdapter;
    /**
     * Devices already bound to the account. It is loaded from deviceInfoService when empty, then
     * only grows, through merges and local binds. A discovered device is hidden when contains
     * finds its serial here, so matching depends on BindedDeviceInfo equality.
     */
    List<BindedDeviceInfo> bindedDevices;
    /**
     * The device from the last config click. It is stored before the login dialog opens, and
     * onLogin reads it to know which device to bind.
     */
    DeviceInfoEntity deviceInfoEntity;
    /**
     * Returned by provideLifecycleSubject; RxLifecycleUtils.bindUntilEvent uses it to end the bind
     * and mode streams at FragmentEvent.DESTROY.
     */
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();
    /**
     * Set when any bind result arrives, successful or not, so onDismiss tells other screens to
     * reload their bindings.
     */
    boolean hasNewBinding = false;
    /**
     * show has just built the list before adding the dialog, so refreshing on that first resume
     * would only repeat the work.
     */
    boolean firstResume = true;//首次onResume时不刷新列表

    public DiscoverNewDeviceFragment() {
        ARouter.getInstance().inject(this);
    }

    /**
     * Returns true only when the device needs a newer app than the one installed and the stored
     * app-upgrade flag is not set. For example, "V2.5.0" becomes "2.5.0" and is compared with the
     * installed versionName; only a compareVersion result of 1 gives true.
     */
    final boolean needAppUpgrade(String supportAppVer){
        // Once the user has clicked the app upgrade, no device triggers the prompt again.
        if(DataHelper.getBooleanSF(getActivity(), "key_is_click_app_upgrade")){
            return false;
        }

        if(!TextUtils.isEmpty(supportAppVer)){
            supportAppVer = supportAppVer.replace("V", "");
        }else{
            return false;
        }
        // Checked again because a value made only of "V" characters is empty after replace removes
        // every "V".
        if(TextUtils.isEmpty(supportAppVer)){
            return false;
        }
        try {
            int compareVersion = StringUtil.compareVersion(supportAppVer,
                    getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName);
            if(compareVersion == 1){//supportAppVer新于appVersion
                return true;
            }else{
                return false;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    //刷新未绑定的本地设备列表，有数据时返回true
    private boolean updateDeviceList() {
        Map<String, DeviceInfoEntity> localDevices = LoginCacheMem.getInstance().getDeviceInfoCache();
        // The first load takes the service's list as it stands. Later calls only add new serials,
        // so a serial added locally after a bind stays hidden even if the service does not report
        // it yet.
        if (bindedDevices == null || bindedDevices.size() == 0) {
            bindedDevices = deviceInfoService.queryBindedDevices(activity);
        } else {
            List<BindedDeviceInfo> list = deviceInfoService.queryBindedDevices(activity);
            List<BindedDeviceInfo> addList = new ArrayList<>();
            for (BindedDeviceInfo info : list) {
                // Entries without a serial are skipped, and contains keeps duplicates out of the
                // merged list.
                if(!TextUtils.isEmpty(info.getGwSn())){
                    if(!bindedDevices.contains(info)) {//并且list中的已绑定设备和缓存不相同
                        addList.add(info);
                    }
                }
            }
            if (addList.size() > 0) {
                bindedDevices.addAll(addList);
            }
        }

        try {
            // The adapter's own item list is cleared and refilled in place, so callers must call
            // notifyDataSetChanged afterwards. A failed cast or any other exception makes the
            // method return false, which callers treat as nothing to show.
            List items = ((CommonListViewAdapter) adapter).getItems();
            items.clear();

            if (!localDevices.isEmpty()) {
                for (String key : localDevices.keySet()) {
                    if (!TextUtils.isEmpty(key)) {
                        // Keys are serials. For example, a cache of {A, B} with B bound leaves one
                        // row, for A, and a null entry under a key adds no row.
                        if (bindedDevices == null || !bindedDevices.contains(new BindedDeviceInfo(key))) {

                            if(localDevices.get(key) != null){
                                DeviceListAdapter.DeviceListAdapterBean bean = new DeviceListAdapter.DeviceListAdapterBean();
                                bean.type = 0;
                                bean.deviceInfo = localDevices.get(key);
                                items.add(bean);
                            }
                        }
                    }
                }
            }
            return !items.isEmpty();
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        if (activity == null) {
            return;
        }
        ArmsUtils.makeText(activity, message);
    }

    @Override
    public void showLoading() {
        // Does nothing before initWithActivity has run or after onDestroyView has cleared
        // waitDialog.
        if (waitDialog != null) {
            waitDialog.show(activity.getSupportFragmentManager(), null);
        }
    }

    @Override
    public void hideLoading() {
        // The isVisible check means a wait dialog that was never shown is not dismissed.
        if (waitDialog != null && waitDialog.isVisible()) {
            waitDialog.dismissDialog();
        }
    }

    @Override
    public void killMyself() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the activity and both child dialogs once the view is gone. A later show call
        // builds them again through initWithActivity.
        activity = null;
        loginDeviceDialog = null;
        waitDialog = null;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // Posted only after a bind result arrived during this display, so other screens reload the
        // bound-device list.
        if(hasNewBinding) {
            EventBus.getDefault().post(new GetBindedDeviceEvent(), "GetBindedDeviceEvent");
        }
    }

    @Override
    public void onResume() {
        if(firstResume) {
            firstResume = false;
        }else{
            // On later resumes, such as a return from the guide screen, the list is rebuilt from
            // the cache, and the dialog closes itself if no unbound device is left.
            if (updateDeviceList()) {
                deviceListAdapter.notifyDataSetChanged();
            } else {
                this.dismissDialog();
            }
        }
        super.onResume();
    }

    @NonNull
    @Override
    public Subject<FragmentEvent> provideLifecycleSubject() {
        return lifecycleSubject;
    }

    /**
     * Runs before every show, so each call replaces the wait dialog, business objects, login
     * dialog and adapter with new ones. A null activity returns at once and keeps any earlier
     * state.
     */
    public void initWithActivity(final FragmentActivity activity) {
        if (activity == null) {
            return;
        }
        this.activity = activity;
        waitDialog = new WaitDialog();
        deviceDiscoverBL = new DeviceDiscoverBL();
        syncFlagBL = new GetDeviceSyncFlagBL();

        loginDeviceDialog = new LoginDeviceDialog(activity, new LoginDeviceDialog.IDeviceLogin() {
            @Override
            public void onLogin(final String password) {
                // onLogin is called with the password the user entered, and it binds the device
                // stored by the last config click.
                if (deviceInfoEntity == null) {
                    showMessage(activity.getResources().getString(R.string.get_device_info_fail));
                    return;
                }
                //绑定设备
                Observable.create(new ObservableOnSubscribe<BindResult>() {
                    @Override
                    public void subscribe(final ObservableEmitter<BindResult> emitter) throws Exception {
                        // The bind API reports through callbacks, which are turned into one
                        // emission here. ESPS failures and other failures become two different
                        // throwable types, so onError can choose the message. tryOnError does
                        // nothing once the stream has ended or been disposed.
                        deviceDiscoverBL.loginAndBindDevice(deviceInfoEntity.getGwSn(), password,
                            deviceInfoEntity.getGwLanIp(), userInfoService.getUserInfo().getToken(),
                                deviceInfoEntity.getGwName(), deviceInfoEntity.getGwVersion(),
                                deviceInfoEntity.getGwCommVersion(),
                            new EspsErrCallback<BindResult>() {
                                @Override
                                public void onEspsFailure(EspsRetCodeEnum retCode, String msg) {
                                    emitter.tryOnError(new GlobalEspsErrorThrowable(retCode));
                                }

                                @Override
                                public void onFailure(RetCodeEnum retCode, String msg) {
                                    emitter.tryOnError(new GlobalErrorThrowable(retCode.getRetCode()));
                                }

                                @Override
                                public void onResponse(Response<BindResult> response) {
                                    emitter.onNext(response.getBody());
                                    emitter.onComplete();
                                }
                            });
                    }
                }).compose(RxUtil.applySchedulersWithLoading(DiscoverNewDeviceFragment.this))
                        .compose(RxLifecycleUtils.bindUntilEvent((IView) DiscoverNewDeviceFragment.this, FragmentEvent.DESTROY))
                        .subscribe(new Observer<BindResult>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(BindResult result) {
                                // The password is saved even when the result reports failure. An
                                // unsuccessful result is also recorded with addBindFailedDevice,
                                // and in both cases the device counts as newly bound.
                                deviceInfoService.setDevicePwd(deviceInfoEntity.getGwSn(), password);

                                if (!result.isSuccess()){
                                    deviceInfoService.addBindFailedDevice(deviceInfoEntity.getGwSn());
                                }

                                hasNewBinding = true;
                                //加到本地虚拟的设备列表数据里
                                bindedDevices.add(new BindedDeviceInfo(deviceInfoEntity.getGwSn()));
                                EventBus.getDefault().post(new GetBindedDeviceEvent(), "GetBindedDeviceEvent");
                                if(updateDeviceList()){
                                    deviceListAdapter.notifyDataSetChanged();
                                }else{
                                    dismissDialog();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A wrong password shows only a message, so the user can try
                                // again. This means RET_CTRLPASSWORD_ERR for generic failures or
                                // RET_AUTH_FAILED for ESPS failures. Any other code of either kind
                                // posts SwitchToHomeEvent for the device and shows a bind-failure
                                // message. Messages are skipped when the fragment is detached,
                                // because getResources needs an attached fragment.
                                if (e != null && e instanceof GlobalErrorThrowable) {
                                    if (RetCodeEnum.RET_CTRLPASSWORD_ERR.getRetCode() == ((GlobalErrorThrowable) e).retCode) {
                                        if (DiscoverNewDeviceFragment.this.getActivity() != null) {
                                            showMessage(getResources().getString(R.string.commonsdk_retcode_10));
                                        }
                                    } else {
                                        EventBus.getDefault().post(new SwitchToHomeEvent(deviceInfoEntity.getGwSn()), "SwitchToHomeEvent");
                                        if (DiscoverNewDeviceFragment.this.getActivity() != null) {
                                            showMessage(getResources().getString(R.string.devdiscover_device_bind_fail));
                                        }
                                    }
                                }else if(e != null && e instanceof GlobalEspsErrorThrowable){
                                    if (EspsRetCodeEnum.RET_AUTH_FAILED.getRetCode() == ((GlobalEspsErrorThrowable) e).espsRetCodeEnum.getRetCode()) {
                                        if (DiscoverNewDeviceFragment.this.getActivity() != null) {
                                            showMessage(getResources().getString(R.string.commonsdk_esps_code_7));
                                        }
                                    } else {
                                        EventBus.getDefault().post(new SwitchToHomeEvent(deviceInfoEntity.getGwSn()), "SwitchToHomeEvent");
                                        if (DiscoverNewDeviceFragment.this.getActivity() != null) {
                                            showMessage(getResources().getString(R.string.devdiscover_device_bind_fail));
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        });

        setDialogCancelable(false);
        windowAnimations = R.style.public_dialog_out_newdev_anim;
        super.setTitle(activity.getResources().getString(R.string.discover_new_device));
        deviceListAdapter = new DeviceListAdapter(activity, new ArrayList(),
                com.h3c.magic.login.R.layout.login_devselect_item_height61, new DeviceListAdapter.DeviceClickListener() {
            @Override
            public void onDeviceClick(DeviceInfoEntity entity) {
            }

            @Override
            public void onDeviceConfigClick(final DeviceInfoEntity entity) {
                // When the app is older than the device requires, posting AppNotSupportDeviceEvent
                // replaces the rest of the click.
                if(needAppUpgrade(entity.getGwSupportAndroidVer())){
                    EventBus.getDefault().post(new AppNotSupportDeviceEvent(), "AppNotSupportDeviceEvent");
                    return;
                }
                if(null != entity && !TextUtils.isEmpty(entity.getGwSn())
                        && AppUtil.isMemoryDevice(entity.getGwPdtNumber(), entity.getGwPdtSeriesId())){//内存设备提示
                    YesOrNoDialog2 dial = YesOrNoDialog2.newInstance();
                    // The title depends on whether the memory app is installed, and confirming
                    // opens that app through AppUtil.openMemoryApp.
                    dial.setTitle(getString(AppUtil.isMemoryAppInstalled(activity) ? com.h3c.magic.login.R.string.open_h3c_memory_app_tips : com.h3c.magic.login.R.string.download_h3c_memory_app_tips));
                    dial.setOkText(getString(com.h3c.magic.login.R.string.fine));
                    dial.setCancelText(getString(com.h3c.magic.login.R.string.no_thanks));
                    dial.setListener(new YesOrNoDialog2.SimpleDialogListener() {
                        @Override
                        public void onConfirm(YesOrNoDialog2 sender) {
                            super.onConfirm(sender);
                            AppUtil.openMemoryApp(activity);
                        }
                    });
                    dial.show(activity.getSupportFragmentManager(), null);
                    return;
                }
                // Any gwFactoryCfg other than 2 sends the device to the guide screen; only a value
                // of 2 goes on to the login dialog.
                if (null != entity && 2 != entity.getGwFactoryCfg() && !TextUtils.isEmpty(entity.getGwSn())) {
                    ARouter.getInstance().build("/router/GuideActivity")
                            .withString("gwSn", entity.getGwSn())
                            .withBoolean("isUserLogin", true)
                            .withBoolean("isMain", true)
                            .navigation(activity);
                    return;
                }
                if (entity != null && !TextUtils.isEmpty(entity.getGwSn())) {
                    // Stored before the async lookup so that onLogin, which runs later from the
                    // login dialog, binds this same device.
                    deviceInfoEntity = entity;
                    //获取登录对话框的模式
                    Observable.create(new ObservableOnSubscribe<Integer>() {
                        @Override
                        public void subscribe(final ObservableEmitter<Integer> emitter) throws Exception {
                            // Local params are used when the service can parse the device and
                            // return its LAN IP. Otherwise remote params are built from the socket
                            // URL and the user's system id.
                            DeviceInfo deviceInfo = deviceInfoService.parseDeviceInfo(entity.getGwSn());
                            ServiceParamBase params = null;
                            if (deviceInfo != null) {
                                params = LocalRemoteMgr.buildLocalParam(entity.getGwSn(), deviceInfo.getGwLanIp());
                            }
                            if(null == params){
                                params = LocalRemoteMgr.buildRemoteParam(entity.getGwSn(),
                                        SDKManager.getSocketUrl(), userInfoService.getUserInfo().getUserSystemId());
                            }
                            // For example, gwCommVersion 4 emits mode 0 without a request, while 3
                            // or lower asks the device for its password sync flag.
                            if(null != entity && entity.getGwCommVersion() > 3){
                                //通信版本高于3时直接使用模式0
                                emitter.onNext(0);
                                emitter.onComplete();
                            }else{
                                syncFlagBL.getPasswordSyncFlag(params, new Callback<Integer>() {
                                    @Override
                                    public void onSuccess(com.h3c.magic.login.mvp.model.callback.Response<Integer> response) {
                                        emitter.onNext(response.getBody());
                                        emitter.onComplete();
                                    }

                                    @Override
                                    public void onFailure(int code, String msg) {
                                        // Any lookup failure becomes code -1. The observer's
                                        // onError does nothing, so in that case the login dialog
                                        // is not shown.
                                        emitter.tryOnError(new GlobalErrorThrowable(-1));
                                    }
                                });
                            }
                        }
                    }).compose(RxUtil.applySchedulersWithLoading(DiscoverNewDeviceFragment.this))
                            .compose(RxLifecycleUtils.bindUntilEvent((IView) DiscoverNewDeviceFragment.this, FragmentEvent.DESTROY))
                            .subscribe(new Observer<Integer>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(Integer mode) {
                                    // A null mode from the lookup falls back to 0.
                                    if (mode != null) {
                                        loginDeviceDialog.setMode(mode);
                                    } else {
                                        loginDeviceDialog.setMode(0);
                                    }
                                    loginDeviceDialog.setTitle(entity.getGwName());
                                    loginDeviceDialog.show(activity.getSupportFragmentManager(), null);
                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                }
            }

            @Override
            public void onFastDiscoveryClick(String apSn) {

            }
        });
        // updateDeviceList reads the inherited adapter field as a CommonListViewAdapter; if that
        // cast fails, it returns false and show displays nothing.
        super.setAdapter(deviceListAdapter);
    }

    @Override
    public void show(FragmentActivity activity, String tag) {
        if (activity == null) {
            return;
        }
        initWithActivity(activity);
        // isAdded stops the same dialog from being added twice, and an empty list means nothing is
        // shown.
        if (!isAdded() && updateDeviceList()) {
            super.show(activity.getSupportFragmentManager(), tag);
        }
    }
}
