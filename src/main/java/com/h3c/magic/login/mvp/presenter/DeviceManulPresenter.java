/*
 * Drives the screen where the user picks which bound router a smart device is added through.
 * setAddMode stores the add type and reads the bound routers, then shows a password prompt, a
 * confirm dialog or a selection list; the chosen router is held in currentDevice. After
 * loginDevice succeeds, checkDeviceAndContinue either dispatches the result at once or runs
 * switchDevice, which loads rooms and then devices before dispatchAddResult. handleQrCode follows
 * a separate path: it parses a scanned code and opens the scan-add screen, loading the gateway's
 * device codes first when none are cached.
 */
package com.h3c.magic.login.mvp.presenter;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.SDKManager;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.magic.commonres.dialog.SelectRouterDeviceDialog;
import com.h3c.magic.commonres.utils.SmartDeviceUtil;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonsdk.core.event.GetBindedDeviceEvent;
import com.h3c.magic.commonsdk.core.event.SmartDevAddByScanEvent;
import com.h3c.magic.commonsdk.utils.RxUtil;
import com.h3c.magic.commonservice.login.bean.BindedDeviceInfo;
import com.h3c.magic.commonservice.login.bean.DeviceInfo;
import com.h3c.magic.commonservice.login.bean.SmarttDeviceCodeInfo;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.RoomDeviceInfoService;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.h3c.magic.login.R;
import com.h3c.magic.login.mvp.contract.DeviceManulContract;
import com.h3c.magic.login.mvp.model.entity.NullResponseEntity;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

/**
 * ================================================
 * 手动输入添加设备
 *
 * ================================================
 */
public class DeviceManulPresenter extends BasePresenter<DeviceManulContract.Model,DeviceManulContract.View> {

    /**
     *界面进入类型：1.跳转按键添加界面；2.通知扫码添加；
     */
    int addType;
    /**
     *智能设备类型，传给按键添加界面
     */
    int smartDevType;
    /**
     * Set by DeviceManulPresenter_MembersInjector after the constructor returns, so it is still
     * null while the constructor runs. Each ErrorHandleSubscriber below captures it when the
     * subscription is made.
     */
    RxErrorHandler errorHandler;
    @Autowired(name = "/login/service/DeviceInfoService")
    DeviceInfoService deviceInfoService;

    @Autowired(name = "/login/service/UserInfoService")
    UserInfoService mUserInfoService;

    @Autowired(name = "/login/service/RoomDeviceInfoService")
    RoomDeviceInfoService roomDeviceInfoService;

    /**
     * userInfoService and mUserInfoService come from the same route. switchRemoteDevice reads the
     * user id from the first and the token from the second.
     */
    @Autowired(name = "/login/service/UserInfoService")
    UserInfoService userInfoService;

    /**
     * The router chosen for this add flow. selectDevice and setAddMode set it; showSelectedDevice,
     * checkDeviceAndContinue and loginDevice's success path read it. While it is null,
     * checkDeviceAndContinue does nothing.
     */
    DeviceInfo currentDevice;

    public DeviceManulPresenter(DeviceManulContract.Model model, DeviceManulContract.View rootView) {
        super(model, rootView);
        // Fills the four @Autowired service fields. It must run before any method here calls
        // deviceInfoService, roomDeviceInfoService or the user services.
        ARouter.getInstance().inject(this);
    }

    private void startKeyAdd() {
        // Opens the key-add screen for a result with request code 17, so the view's activity
        // receives that result. smartDevType is passed under the key "smartdevType".
        ARouter.getInstance()
                .build("/smartdev/SmartDevKeyAddActivity")
                .withInt("smartdevType", smartDevType)
                .navigation(mRootView.getActivity(),17);
    }

    /**
     *添加设备
     */
    public void handleQrCode(String result){
        // An invalid code stops here with a message, before any gateway is looked up.
        if(!SmartDeviceUtil.isValidSmartDeviceCode(result)){
            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.devadd_qr_is_wrong));
            return;
        }
        DeviceInfo info = deviceInfoService.getSelectedDevice();
        // With no selected gateway, or one whose serial is empty, the method returns without any
        // message.
        if(info == null || TextUtils.isEmpty(info.getGwSn())){
            return;
        }
        // The device id and the mac both come from the same scanned string. The id is also the key
        // for the device-code lookup in showScanAddActivity.
        final String deviceId = SmartDeviceUtil.getDeviceIdFromCode(result);
        final String mac = SmartDeviceUtil.getMacFromCode(result);
        final String sn = info.getGwSn();
        // If no device codes are cached for this gateway, the device codes are requested first. The scan
        // screen opens only after that request succeeds; on failure the default handler reports it
        // and nothing opens.
        if(roomDeviceInfoService.getDeviceCodeList(sn).isEmpty()){
            // bindUntilEvent cancels the request when the fragment is destroyed. In that case
            // onNext never runs and no screen opens.
            mModel.requestDeviceCodes(sn)
                    .compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<NullResponseEntity>(errorHandler) {

                    @Override
                    public void onNext(NullResponseEntity entity) {
                        showScanAddActivity(sn,deviceId,mac);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
        }else{
            showScanAddActivity(sn,deviceId,mac);
        }
    }

    /**
     * Fetches the rooms, selects the device locally when needed, then fetches its devices.
     * dispatchAddResult runs only if both requests succeed. An empty serial does nothing.
     */
    public void switchDevice(final String gwSn){
        if(TextUtils.isEmpty(gwSn)){
            return;
        }
        // Paired with hideLoading in doFinally, which runs whether the chain completes, fails or
        // is disposed. The loading indicator therefore never stays on.
        mRootView.showLoading();
        mModel.requestRoomList(gwSn)
                .compose(RxUtil.applySchedulers())
                .doOnNext(new Consumer<NullResponseEntity>() {
                    @Override
                    public void accept(NullResponseEntity nullResponseEntity) throws Exception {
                        DeviceInfo info = deviceInfoService.getSelectedDevice();
                        // The local select and reconnect run only when this router is not the
                        // currently selected one. For the selected one, local state is kept.
                        if(info == null || !gwSn.equals(info.getGwSn())){
                            // The steps run in a fixed order: select, post the event, connect,
                            // then open push. connectSelectedDevice takes no serial, so it relies
                            // on the selection made here. Both the select and the push calls read
                            // the user system id from mUserInfoService.
                            deviceInfoService.selectDevice(gwSn,mUserInfoService.getUserInfo().getUserSystemId());
                            EventBus.getDefault().post(new GetBindedDeviceEvent(), "GetBindedDeviceEvent");
                            deviceInfoService.connectSelectedDevice();
                            deviceInfoService.openCloudRemotePush(mUserInfoService.getUserInfo().getUserSystemId(), SDKManager.getSocketUrl());
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Function<NullResponseEntity, ObservableSource<NullResponseEntity>>() {
                    @Override
                    public ObservableSource<NullResponseEntity> apply(NullResponseEntity response) throws Exception {
                        // Runs on an io thread because of the observeOn above. The device list request
                        // starts only after requestRoomList emits.
                        return mModel.requestAllDevices(gwSn);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs on the main thread because of the observeOn just above doFinally.
                        mRootView.hideLoading();
                    }
                }).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NullResponseEntity>(errorHandler) {

                    @Override
                    public void onNext(NullResponseEntity response) {
                        // Runs on the main thread only after both the room list and the device
                        // list have emitted. The add result then follows addType as set by
                        // setAddMode.
                        dispatchAddResult();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }


    /**
     *查询路由器状态
     */
    public void promptDevicePassword(String gwSn){
        // The sync flag decides the mode of the login dialog. The error path does not use the
        // default handler.
        mModel.getPasswordSyncFlag(gwSn)
                .compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<Integer>(errorHandler) {

                    @Override
                    public void onNext(Integer code) {
                        // A null code falls back to mode 0.
                        if(code != null){
                            mRootView.showLoginDialog(code.intValue());
                        }else{
                            mRootView.showLoginDialog(0);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Failures are not reported through errorHandler. The view shows its
                        // connecting state instead.
                        mRootView.showConnecting();
                    }
                });
    }

    public void selectDevice(String gwSn){
        // The argument is passed to findDeviceByMac as it is. If no device matches, currentDevice
        // is overwritten with null, so any earlier choice is lost and no prompt is shown.
        currentDevice = deviceInfoService.findDeviceByMac(gwSn);
        if(currentDevice != null){
            mRootView.showPwdPrompt(currentDevice.getGwSn());
        }
    }

    /**
     * Shows the prompt again for the router already held, with no new lookup. Nothing happens if
     * none is held.
     */
    public void showSelectedDevice(){
        if(currentDevice != null){
            mRootView.showPwdPrompt(currentDevice.getGwSn());
        }
    }

    /**
     * Requests the device codes of the selected gateway with no loading indicator. Both result and
     * failure are ignored.
     */
    public void requestDeviceCodes(){
        // Returns silently when no gateway is selected or its serial is empty. This matches the
        // guard in handleQrCode.
        DeviceInfo info = deviceInfoService.getSelectedDevice();
        if(info == null || TextUtils.isEmpty(info.getGwSn())){
            return;
        }
        final String gwSn = info.getGwSn();
        // Because of observeOn(Schedulers.io()), the empty callbacks below run on an io thread,
        // not the main thread.
        mModel.requestDeviceCodes(gwSn)
                .compose(RxUtil.applySchedulers())
                .observeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<NullResponseEntity>(errorHandler) {

                    @Override
                    public void onNext(NullResponseEntity entity) {

                    }

                    @Override
                    public void onError(Throwable t) {
                        //失败时不提示
                    }
                });
    }

    /**
     * addType 1 opens the key-add screen and 2 posts SmartDevAddByScanEvent under that tag. Any
     * other value, including the default 0 before setAddMode runs, does nothing.
     */
    public void dispatchAddResult(){
        if(addType == 1){
            startKeyAdd();
        }else if(addType == 2){
            EventBus.getDefault().post(new SmartDevAddByScanEvent(), "SmartDevAddByScanEvent");
        }
    }

    /**
     * 确认选择的设备，发起自动连接请求
     * */
    public void checkDeviceAndContinue() {
        if(currentDevice == null){
            return;
        }
        //如果当前指向的设备与正在连接的设备一样，表明正在连接，无需相同的设备再次连接
        DeviceInfo info = deviceInfoService.getSelectedDevice();
        // For the selected gateway, switchDevice's room and device requests are skipped and the result is
        // dispatched directly.
        if(info != null && info.getGwSn().equals(currentDevice.getGwSn())){
            dispatchAddResult();
        }else{
            // Only a router other than the selected one goes through the room and device requests.
            // For example, if the selected serial is A and the chosen one is B, switchDevice(B)
            // runs.
            switchDevice(currentDevice.getGwSn());
        }
    }

    public void loginDevice(String address, String name, String username, final String pwd){
        // On success the flow continues through checkDeviceAndContinue, so currentDevice must
        // already be set, by setAddMode or selectDevice, for anything to follow.
        mModel.loginDevice(address,name,username,pwd)
                .compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<NullResponseEntity>(errorHandler){
                    @Override
                    public void onNext(NullResponseEntity responseEntity){
                        checkDeviceAndContinue();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A null error and any throwable that is not a GlobalErrorThrowable end
                        // here with no message. The return codes below are all keyed by the
                        // username argument.
                        if(e == null){
                            return;
                        }
                        if(e instanceof GlobalErrorThrowable){
                           // Factory-config state: the stored device is marked factory-configured and the factory
                           // warning dialog is shown.
                           if(RetCodeEnum.RET_FACTORY_CONFIG.getRetCode() == ((GlobalErrorThrowable) e).retCode){
                               // The username argument is the key of the device marked here. The
                               // same argument is used for the password reset and for the tips
                               // below.
                               deviceInfoService.markDeviceFactoryConfig(username);
                               mRootView.showFactoryWarning();
                           }else if(RetCodeEnum.RET_CTRLPASSWORD_ERR.getRetCode() == ((GlobalErrorThrowable) e).retCode){
                               // Wrong control password: the stored password for this device is
                               // cleared and the password is asked for again.
                               deviceInfoService.setDevicePwd(username,"");
                               // The message comes from the common resources, not from this
                               // module's R.
                               mRootView.showMessage(mRootView.getActivity().getResources().getString(com.h3c.magic.commonres.R.string.commonsdk_retcode_10));
                               mRootView.retryDevicePassword(username);
                           }else if (RetCodeEnum.RET_234.getRetCode() == ((GlobalErrorThrowable) e).retCode) {
                               // RET_234 shows the error's own message resource and skips the
                               // default handler and the router tip.
                               mRootView.showMessage(mRootView.getActivity().
                                       getResources().getString
                                       (((GlobalErrorThrowable) e).
                                               getErrMsgRsid(mRootView.getActivity())));
                           } else{
                                // Any other return code gets the default handling and then the
                                // router tip for this username.
                                super.onError(e);
                                mRootView.showRouterTip(username);
                            }
                        }
                    }
                });
    }

    public void switchRemoteDevice(final String gwSn){
        // Wraps the callback-based remote lookup in an Observable so it gets the shared loading
        // and lifecycle handling. switchDevice runs only after the info has loaded.
        Observable.create(new ObservableOnSubscribe<NullResponseEntity>() {
            @Override
            public void subscribe(ObservableEmitter<NullResponseEntity> emitter) throws Exception {
                // gwCommVersion stays 0 when parseDeviceInfo finds nothing for the serial. When it
                // finds something, it is called a second time to read the version.
                int gwCommVersion = 0;
                if(deviceInfoService.parseDeviceInfo(gwSn) != null){
                    gwCommVersion = deviceInfoService.parseDeviceInfo(gwSn).getGwCommVersion();
                }
                // The user id is read from userInfoService and the token from mUserInfoService.
                // Both come from the same route.
                deviceInfoService.getRemoteDeviceInfo(userInfoService.getUserInfo().getUserSystemId(), mUserInfoService.getUserInfo().getToken(), gwCommVersion, gwSn, SDKManager.getSocketUrl(), new DeviceInfoService.RemoteGetDeviceInfoCallback() {
                    @Override
                    public void onDeviceInfoLoaded() {
                        emitter.onNext(new NullResponseEntity());
                        // The callback emits exactly one item and then completes, so the
                        // subscriber's onNext runs at most once for each call.
                        emitter.onComplete();
                    }

                    @Override
                    public void onDeviceInfoError(int errorCode, String errorDesc) {
                        // tryOnError drops the error if the stream is already disposed, for
                        // example after the fragment's DESTROY. The error is then not passed to
                        // RxJava's global handler.
                        emitter.tryOnError(new GlobalErrorThrowable(errorCode));
                    }
                });
            }
        })
        .compose(RxUtil.applySchedulersWithLoading(mRootView))
        .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<NullResponseEntity>(errorHandler){
                    @Override
                    public void onNext(NullResponseEntity info){
                        // switchDevice then shows and hides its own loading indicator and makes
                        // its own two requests.
                        switchDevice(gwSn);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only RET_234 shows a message. Every other failure, including
                        // non-GlobalErrorThrowable ones, shows the device-info failure message.
                        if (e != null && e instanceof GlobalErrorThrowable) {
                            if (RetCodeEnum.RET_234.getRetCode() == ((GlobalErrorThrowable) e).retCode) {
                                mRootView.showMessage(mRootView.getActivity().
                                        getResources().getString
                                        (((GlobalErrorThrowable) e).
                                                getErrMsgRsid(mRootView.getActivity())));
                            }else{
                                mRootView.showDeviceInfoFail();
                            }
                        }else {
                            mRootView.showDeviceInfoFail();
                        }
                    }
                });
    }

    private void showScanAddActivity(String sn,String deviceId,String mac){
        // The code info is looked up by gateway serial and device id. A null result means this
        // device type is not supported on that gateway.
        SmarttDeviceCodeInfo info = roomDeviceInfoService.getDeviceCodeInfo(sn,deviceId);
        if(info == null){
            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.smartdev_add_qr_is_not_support));
            return;
        }
        // Opened without an activity, so no result returns to this screen. The key "scanSn"
        // carries the parsed device id, not the gateway serial.
        ARouter.getInstance()
                .build("/smartdev/SmartDevScanAddActivity")
                .withString("scanMac",mac)
                .withString("scanSn",deviceId)
                .withInt("scanEleType",info.getCode())
                .navigation();

    }

    /**
     *设置添加方式，并选择要使用的设备
     */
    public void setAddMode(int addType,int smartDevType) {
        // Both values are stored before any branch, so dispatchAddResult uses them later even when
        // no device gets picked here.
        this.addType = addType;
        this.smartDevType = smartDevType;

        // The branch depends on how many bound routers are known locally. For example, with three
        // bound and one found by findDeviceByMac, the confirm dialog for that one is shown. With
        // zero bound the view shows a network error. If some are bound but none is known, it shows
        // success.
        List<BindedDeviceInfo> list = deviceInfoService.getBindedDevices(mRootView.getActivity());
        if(list.size() == 0){
            mRootView.showNetworkError();
        }else if(list.size() == 1){
            // A single bound router goes straight to the password prompt, with no confirm dialog.
            DeviceInfo info = deviceInfoService.findDeviceByMac(list.get(0).getGwSn());
            if(info == null){
                mRootView.showSuccess();
            }else{
                currentDevice = info;
                mRootView.showPwdPrompt(info.getGwSn());
            }
        }else{
            // Keeps only bound entries that findDeviceByMac resolves. Entries it cannot resolve
            // are neither offered nor connected.
            List<BindedDeviceInfo> needToConnectList = new ArrayList<>();
            for(BindedDeviceInfo info : list){
                DeviceInfo deviceInfo = deviceInfoService.findDeviceByMac(info.getGwSn());
                if(deviceInfo == null){
                    continue;
                }
                needToConnectList.add(info);
            }
            if(needToConnectList.size() == 0){
                mRootView.showSuccess();
            }else if(needToConnectList.size() == 1){
                // Looked up again to get the DeviceInfo. The list holds BindedDeviceInfo entries,
                // and their gateway name fills the dialog title.
                DeviceInfo deviceInfo = deviceInfoService.findDeviceByMac(needToConnectList.get(0).getGwSn());
                currentDevice = deviceInfo;
                mRootView.showCentreConfirmDialog(String.format(mRootView.getActivity().getResources().getString(R.string.smartdev_centre_confirm_title),currentDevice.getGwName()));
            }else{
                // With two or more candidates currentDevice is left as it was. The user's pick
                // later arrives through selectDevice.
                mRootView.updateDeviceList(buildSelectList(needToConnectList));
            }
        }
    }

    /**
     * Builds the selection dialog rows. A null or empty input gives an empty list, and entries
     * that are null or have an empty serial are skipped.
     */
    private List<SelectRouterDeviceDialog.Bean<BindedDeviceInfo>> buildSelectList(List<BindedDeviceInfo> list){
        List<SelectRouterDeviceDialog.Bean<BindedDeviceInfo>> slist = new ArrayList<>();
        if(list == null || list.isEmpty()){
            return slist;
        }
        for(int i = 0; i < list.size(); i++){
            BindedDeviceInfo info = list.get(i);
            if(info == null){
                continue;
            }
            if(TextUtils.isEmpty(info.getGwSn())){
                continue;
            }
            SelectRouterDeviceDialog.Bean<BindedDeviceInfo> bean = new SelectRouterDeviceDialog.Bean<>();
            bean.data = info;
            // Every row starts unselected.
            bean.selected = false;
            bean.iconUrl = info.getPicUrl();
            // When local info exists, the row's name and icon come from it. A bound entry whose
            // name is empty or the literal "null" is also updated in place, and that entry is the
            // row's data.
            DeviceInfo deviceInfo = deviceInfoService.parseDeviceInfo(info.getGwSn());
            if(deviceInfo != null){
                //先从网络获取gwname，如果获取不到，就用本地的
                if(TextUtils.isEmpty(info.getGwName()) || "null".equals(info.getGwName())){
                    info.setGwName(deviceInfo.getGwName());
                }
                bean.name = deviceInfo.getGwName();
                bean.iconRes = deviceInfo.getProductSirealImgId();
            }else{
                // Without local info, the row falls back to the bound entry's own name and the
                // generic router icon.
                bean.name = info.getGwName();
                bean.iconRes = R.drawable.selector_router;
            }
            slist.add(bean);
        }
        return slist;
    }
}
