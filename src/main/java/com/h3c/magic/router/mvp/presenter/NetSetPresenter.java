/*
 * Runs the router's internet-connection settings screen. Each public method asks the model for an
 * Rx stream, moves it off the main thread, binds it to the view's STOP event and reports the
 * outcome through view callbacks. DHCP, PPPoE and static IP changes work on a clone of a
 * NetSetInfo and end in setNetSet; the older PPPoE path also uses it. Static IP first runs a chain
 * of address checks that stops at the first failure. Bridge and PPPoE status are polled by the
 * method calling itself again, with each result delayed two seconds, until a final value arrives.
 * The Dagger factory sets the error handler and Application after construction, while the
 * constructor fetches deviceInfoService through ARouter.
 */
package com.h3c.magic.router.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.service.EspsRetCodeEnum;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.util.CommonUtils;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonsdk.core.GlobalEspsErrorThrowable;
import com.h3c.magic.commonsdk.net.LocalRemoteMgr;
import com.h3c.magic.commonsdk.utils.IPPoolUtil;
import com.h3c.magic.commonsdk.utils.Nets;
import com.h3c.magic.commonsdk.utils.RxUtil;
import com.h3c.magic.commonsdk.utils.Utils;
import com.h3c.magic.commonsdk.utils.Validate;
import com.h3c.magic.commonservice.login.bean.DeviceInfo;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.router.R;
import com.h3c.magic.router.mvp.contract.NetSetContract;
import com.h3c.magic.router.mvp.model.entity.BridgeBean;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.model.entity.NetSetInfo;
import com.h3c.magic.router.mvp.model.entity.NetSetPppoeBean;
import com.h3c.magic.router.mvp.model.entity.NetSetStaticBean;
import com.h3c.magic.router.mvp.model.entity.WifiAdvanceInfo;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import timber.log.Timber;

/**
 * 上网方式
 */
public class NetSetPresenter extends BasePresenter<NetSetContract.Model, NetSetContract.View> {
    /**
     * The Dagger factory sets this through NetSetPresenter_MembersInjector after the constructor
     * returns. Every ErrorHandleSubscriber here is built with it, so it must be set before any
     * load or set method runs.
     */
    RxErrorHandler rxErrorHandler;
    /**
     * Set the same way as rxErrorHandler. It is the Context for the product-name lookup and for
     * PPPoE account and password validation.
     */
    Application application;
    /**
     * Filled by the ARouter lookup that the constructor triggers, not by Dagger.
     */
    @Autowired(name = "/login/service/DeviceInfoService")
    DeviceInfoService deviceInfoService;

    public NetSetPresenter(NetSetContract.Model model, NetSetContract.View rootView) {
        super(model, rootView);
        // Runs the generated ARouter syringe that fills deviceInfoService. At this point
        // rxErrorHandler and application are still null, because the factory sets them only after
        // the constructor returns.
        ARouter.getInstance().inject(this);
    }


    /**
     * Shared sender for DHCP, static IP and the older PPPoE path. On success it passes the same
     * NetSetInfo it sent to setNetSetSuccess, so the view receives exactly the values that were
     * applied. Failures go only to the error handler, and the view gets no failure callback.
     */
    private void setNetSet(final NetSetInfo netSetInfo) {
        mModel.setNetSetInfo(netSetInfo)
                .compose(RxUtil.<EmptyBean>applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.STOP))
                .subscribe(new ErrorHandleSubscriber<EmptyBean>(rxErrorHandler) {
                    @Override
                    public void onNext(EmptyBean emptyBean) {
                        mRootView.setNetSetSuccess(netSetInfo);
                    }
                });
    }

    public void setDhcp(NetSetInfo netSetInfo) {
        // The type and deviceName below are set on the object that clone returns rather than on
        // netSetInfo directly.
        NetSetInfo netSetInfoTemp = netSetInfo.clone();
        netSetInfoTemp.netType = NetSetInfo.NetTypeEnum.DHCP;
        // pollPppoeStatus writes link-status text into deviceName on the view's NetSetInfo.
        // Clearing it here keeps that text out of the DHCP request.
        netSetInfoTemp.deviceName = null;
        setNetSet(netSetInfoTemp);
    }

    public void closeBridge() {
        // Taken before the request starts and passed to closeBridgeSuccess, so the view receives
        // the time the request began.
        final long startTime = System.currentTimeMillis();
        // closeBridge sends setBridgeMode(2) and setBridge sends setBridgeMode(1). Plain
        // subscribeOn/observeOn are used here rather than an RxUtil helper.
        mModel.setBridgeMode(2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.STOP))
                .subscribe(new ErrorHandleSubscriber<EmptyBean>(rxErrorHandler) {
                    @Override
                    public void onNext(EmptyBean emptyBean) {
                        mRootView.closeBridgeSuccess(startTime);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The shared error handler reports the error first; the view is then told
                        // that closing the bridge failed.
                        super.onError(t);
                        mRootView.closeBridgeFail();
                    }
                });

    }

    public void closeWireless() {
        mModel.stopRepeater()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.STOP))
                .subscribe(new ErrorHandleSubscriber<EmptyBean>(rxErrorHandler) {
                    @Override
                    public void onNext(EmptyBean emptyBean) {
                        Timber.tag("wirless").d("停止无线中继成功");
                        mRootView.closeWirelessSuccess();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A timeout code from either error type ends in closeWirelessSuccess and
                        // returns before super.onError, so the error handler never reports it. Any
                        // other error, including other codes of these two types, takes the failure
                        // path below.
                        if (t instanceof GlobalErrorThrowable) {
                            int retCode = ((GlobalErrorThrowable) t).retCode;
                            if (retCode == RetCodeEnum.RET_ROUTER_TIME_OUT.getRetCode() || retCode == RetCodeEnum.RET_TIME_OUT.getRetCode() || retCode == RetCodeEnum.IO_TIME_OUT.getRetCode()) {
                                Timber.tag("wirless").d("停止无线中继超时");
                                mRootView.closeWirelessSuccess();
                                return;
                            }
                        } else if (t instanceof GlobalEspsErrorThrowable) {
                            int retCode = ((GlobalEspsErrorThrowable) t).espsRetCodeEnum.getRetCode();
                            if (retCode == EspsRetCodeEnum.RET_90001.getRetCode() || retCode == EspsRetCodeEnum.RET_ROUTER_TIME_OUT.getRetCode()) {
                                Timber.tag("wirless").d("停止无线中继超时");
                                mRootView.closeWirelessSuccess();
                                return;
                            }
                        }
                        super.onError(t);
                        mRootView.closeWirelessFail();
                        Timber.tag("wirless").d("停止无线中继失败");
                    }
                });
    }

    /**
     * Each call subscribes to a fresh getRepeaterStatus and holds the result for two seconds.
     * Errors also start a new poll, and there is no retry count, so only a final status or the
     * view reaching STOP ends the loop. Example: results 2, 2, 3 mean three requests, then
     * getBridgeStatusSucess no sooner than six seconds after the first call.
     */
    public void getBridgeStatus() {
        mModel.getRepeaterStatus()
                .delay(2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.STOP))
                .subscribe(new ErrorHandleSubscriber<Integer>(rxErrorHandler) {
                    @Override
                    public void onNext(@NonNull Integer integer) {
                        // 2: keep polling, 3: success, anything else: failure
                        if (integer == 2) {
                            getBridgeStatus();
                        } else if (integer == 3) {
                            mRootView.getBridgeStatusSucess();
                        } else {
                            mRootView.getBridgeStatusFail();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The error is not passed to super.onError, so the error handler shows
                        // nothing and polling restarts.
                        getBridgeStatus();
                    }

                });
    }

    /**
     * Parses device info from the gateway serial the view supplies, then maps its product number
     * and series id to a display name using application. Returns null when parsing yields null.
     */
    public String getProductName() {
        DeviceInfo deviceInfo = deviceInfoService.parseDeviceInfo(mRootView.getGwSn());
        String name = null;
        if (deviceInfo != null) {
            name = Utils.getProductName(application, deviceInfo.getGwPdtNumber(), deviceInfo.getGwPdtSeriesId(), false);
        }
        return name;
    }

    /**
     * getDevicePicUrl, setPppoe and setWireless compare this version with 3 to choose between
     * their two protocol paths.
     */
    public int getDeviceVersion() {
        return mModel.getGwCommVersion();
    }

    /**
     * Each result is written into deviceName on the view's NetSetInfo before it is classified. The
     * view therefore holds the latest link status even while polling continues.
     */
    public void pollPppoeStatus() {
        mModel.getPppoeStatus()
                .delay(2, TimeUnit.SECONDS)
                .compose(RxUtil.applySchedulers())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.STOP))
                .subscribe(new ErrorHandleSubscriber<String>(rxErrorHandler) {
                    @Override
                    public void onNext(String result) {
                        mRootView.getNetSetInfo().deviceName = result;
                        // Matching ignores case. pppoeSuccess, the three pppoeFailed kinds and
                        // ifdown end polling. pppoeStart and pppoeConnecting trigger another
                        // delayed poll. Any other string also ends polling, so an unrecognised
                        // status cannot loop. Example: connecting, connecting, success gives three
                        // requests and one showPppoeStatusEnded call.
                        if (result.equalsIgnoreCase(NetSetInfo.LinkStatusEnum.pppoeSuccess.getName())
                                || result.equalsIgnoreCase(NetSetInfo.LinkStatusEnum.pppoeFailed_auth.getName())
                                || result.equalsIgnoreCase(NetSetInfo.LinkStatusEnum.pppoeFailed_response.getName())
                                || result.equalsIgnoreCase(NetSetInfo.LinkStatusEnum.pppoeFailed_unknown.getName())
                                || result.equalsIgnoreCase(NetSetInfo.LinkStatusEnum.ifdown.getName())
                        ) {
                            mRootView.showPppoeStatusEnded(result);
                        } else if (result.equalsIgnoreCase(NetSetInfo.LinkStatusEnum.pppoeStart.getName()) || result.equalsIgnoreCase(NetSetInfo.LinkStatusEnum.pppoeConnecting.getName())) {
                            pollPppoeStatus();
                        } else {
                            mRootView.showPppoeStatusEnded(result);
                        }
                    }
                });
    }

    public String getDevicePicUrl() {
        String url = null;
        // A URL is built only when the comm version is above 3, local parameters exist for the
        // view's gateway serial, the picture path is non-empty and the LAN IP is IPv4. Otherwise
        // the method returns null.
        if ((mModel.getGwCommVersion() > 3) && LocalRemoteMgr.hasLocalParam(mRootView.getGwSn())) {
            if (!TextUtils.isEmpty(mModel.getDeviceInfo().getGwDevicePicUrl()) && CommonUtils.isIpv4Address(mModel.getDeviceInfo().getGwLanIp())) {
                url = "http://" + mModel.getDeviceInfo().getGwLanIp() + "/" + mModel.getDeviceInfo().getGwDevicePicUrl();
            }
        }
        return url;
    }

    public void loadSupportedNets() {
        // Uses applySchedulers rather than applySchedulersWithLoading, as loadWifiStatus and
        // pollPppoeStatus do. Errors go only to the error handler.
        mModel.getNetTypes()
                .compose(RxUtil.applySchedulers())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.STOP))
                .subscribe(new ErrorHandleSubscriber<List<NetSetInfo.NetTypeEnum>>(rxErrorHandler) {
                    @Override
                    public void onNext(@NonNull List<NetSetInfo.NetTypeEnum> netTypeEnums) {
                        mRootView.updateSupportsNets(netTypeEnums);
                    }
                });
    }

    public void loadWirelessStatus() {
        mModel.getBridgeInfo()
                .compose(RxUtil.<BridgeBean>applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.STOP))
                .subscribe(new ErrorHandleSubscriber<BridgeBean>(rxErrorHandler) {
                    @Override
                    public void onNext(BridgeBean bridgeBean) {
                        mRootView.getWirelessStatusSucess(bridgeBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The generic error report and getWirelessStatusFail happen for every
                        // error.
                        super.onError(t);
                        mRootView.getWirelessStatusFail();
                        // Two codes also add a tip carrying that enum's message: RET_238 for
                        // GlobalErrorThrowable, and RET_MESH_AGENT_ONLINE for
                        // GlobalEspsErrorThrowable. Other errors add no tip.
                        if (t != null && t instanceof GlobalErrorThrowable) {
                            if (RetCodeEnum.RET_238.getRetCode() == ((GlobalErrorThrowable) t).retCode) {
                                mRootView.showWirelessFailTip(RetCodeEnum.RET_238.getMsg());
                            }
                        } else if (t != null && t instanceof GlobalEspsErrorThrowable) {
                            if (EspsRetCodeEnum.RET_MESH_AGENT_ONLINE.getRetCode() == ((GlobalEspsErrorThrowable) t).espsRetCodeEnum.getRetCode()) {
                                mRootView.showWirelessFailTip(EspsRetCodeEnum.RET_MESH_AGENT_ONLINE.getMsg());
                            }
                        }
                    }
                });
    }

    public void loadNetType() {
        mModel.getNetSetInfo()
                .compose(RxUtil.<NetSetInfo>applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.STOP))
                .subscribe(new ErrorHandleSubscriber<NetSetInfo>(rxErrorHandler) {
                    @Override
                    public void onNext(NetSetInfo netSetInfo) {
                        // A null result produces no view callback.
                        if (netSetInfo != null) {
                            mRootView.getNetTypeSucess(netSetInfo);
                        }
                    }
                });
    }

    public void loadWifiStatus() {
        // Loading is shown here by hand. This method hides it when 2.4G Wi-Fi is not open or on
        // error; otherwise control passes on to loadWirelessStatus.
        mRootView.showLoading();
        mModel.getWifiState()
                .compose(RxUtil.applySchedulers())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.STOP))
                .subscribe(new ErrorHandleSubscriber<WifiAdvanceInfo.WifiStateInfo>(rxErrorHandler) {
                    @Override
                    public void onNext(WifiAdvanceInfo.WifiStateInfo wifiStateInfo) {
                        // Each band's status is turned into a boolean by comparing it with the
                        // OPEN index.
                        mRootView.getWifiStatusSucess(wifiStateInfo.wifiStatus2g == WifiAdvanceInfo.WifiStateInfo.WorkStatusEnum.OPEN.getIndex(),
                                wifiStateInfo.wifiStatus5g == WifiAdvanceInfo.WifiStateInfo.WorkStatusEnum.OPEN.getIndex());
                        // The relay status is loaded only when 2.4G is open. Example: 2.4G closed
                        // and 5G open give getWifiStatusSucess(false, true), then hideLoading, and
                        // no relay request.
                        if (wifiStateInfo != null && wifiStateInfo.wifiStatus2g != WifiAdvanceInfo.WifiStateInfo.WorkStatusEnum.OPEN.getIndex()) {
                            mRootView.hideLoading();
                        } else {
                            loadWirelessStatus();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                        // A failed Wi-Fi state read is also reported as a failed wireless status,
                        // the same callback loadWirelessStatus uses.
                        mRootView.getWirelessStatusFail();
                    }
                });
    }

    public void setBridge() {
        // Counterpart of closeBridge. It passes no start time to the view.
        mModel.setBridgeMode(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.STOP))
                .subscribe(new ErrorHandleSubscriber<EmptyBean>(rxErrorHandler) {
                    @Override
                    public void onNext(EmptyBean emptyBean) {
                        mRootView.setBridgeSuccess();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.setBridgeFail();
                    }
                });
    }

    public void setPppoe(NetSetInfo target, String account, String password) {
        final NetSetInfo netSetInfo = target.clone();
        netSetInfo.netType = NetSetInfo.NetTypeEnum.PPPOE;
        // The account is checked before the password. If either check fails, the method returns
        // without sending anything and without a view callback from this presenter.
        boolean checkAccountResult = Validate.checkPppoeAccount(application, account);
        if (checkAccountResult) {
            boolean checkPasswordResult = Validate.checkPppoePassword(application, password);
            if (checkPasswordResult) {
                NetSetPppoeBean netSetPppoeBean = new NetSetPppoeBean();
                netSetPppoeBean.account = account;
                netSetPppoeBean.password = password;
                netSetInfo.pppoeBean = netSetPppoeBean;
                // Above comm version 3, the request is sent directly after showLoading(50), and
                // success calls showPppoeStarted with the clone. Version 3 and below go through
                // setNetSet and end in setNetSetSuccess.
                if (mModel.getGwCommVersion() > 3) {
                    mRootView.showLoading(50);
                    mModel.setNetSetInfo(netSetInfo).compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.STOP)).
                            compose(RxUtil.<EmptyBean>applySchedulers())
                            .subscribe(new ErrorHandleSubscriber<EmptyBean>(rxErrorHandler) {
                                @Override
                                public void onNext(EmptyBean emptyBean) {
                                    mRootView.showPppoeStarted(netSetInfo);
                                }
                            });

                } else {
                    setNetSet(netSetInfo);
                }
            }
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with one message: IP format, mask
     * present, mask valid, gateway IPv4, IP differs from gateway, network-value checks, same
     * subnet, WAN outside LAN, then DNS. The static bean is built and sent only if all of them
     * pass.
     */
    public void setStaticIp(NetSetInfo target, String ip, String mask, String gateway, String dns1, String dns2) {
        final NetSetInfo netSetInfo = target.clone();
        netSetInfo.netType = NetSetInfo.NetTypeEnum.STATIC_IP;
        if (!Validate.isValidIpAddress(ip)) {
            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.ip_illegal));
            return;
        }
        if (TextUtils.isEmpty(mask)) {
            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.mask_nonull));
            return;
        }
        if (Validate.isNotSubnetMask(mask)) {
            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.mask_illegal));
            return;
        }

        if (!Validate.isIpv4Address(gateway)) {
            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.gateway_illegal));
            return;
        }

        if (ip.equals(gateway)) {
            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.ip_gateway_cannot_same));
            return;
        }
        boolean isSame = true;
        // The IP, and then the gateway, are each rejected when they equal either the mask value or
        // the network value that getNetInfo derives from gateway and mask. isSame stays true only
        // on such a match.
        Nets nets = IPPoolUtil.getNetInfo(gateway, mask);
        if (!ip.equals(nets.getMask()) && !ip.equals(nets.getNetwork())) {
            isSame = false;
        }
        if (isSame) {
            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.ip_illegal));
            return;
        }
        isSame = true;
        if (!gateway.equals(nets.getMask()) && !gateway.equals(nets.getNetwork())) {
            isSame = false;
        }
        if (isSame) {
            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.gateway_illegal));
            return;
        }

        // The IP and the gateway must fall in one subnet under the given mask.
        if (IPPoolUtil.isDifferentSubnet(ip, gateway, mask)) {
            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.ip_gateway_not_same_segment));
            return;
        }
        // The WAN IP is rejected when it lies in the same subnet as the router's own LAN IP under
        // this mask. The check is skipped if device info is null or its LAN IP is not valid.
        if (mModel.getDeviceInfo() != null && Validate.isValidIpAddress(mModel.getDeviceInfo().getGwLanIp()) && !IPPoolUtil.isDifferentSubnet(ip, mModel.getDeviceInfo().getGwLanIp(), mask)) {
            mRootView.showMessage(mRootView.getActivity().getString(R.string.wan_lan_cannot_same));
            return;
        }

        if (TextUtils.isEmpty(dns1)) {
            dns1 = "0.0.0.0";
        }
        if (TextUtils.isEmpty(dns2)) {
            dns2 = "0.0.0.0";
        }
        if (!(Validate.isAllZeroIp(dns1) || Validate.isIpAddress(dns1))) {
            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.dns1_illegal));
            return;
        }
        if (!(Validate.isAllZeroIp(dns2) || Validate.isIpAddress(dns2))) {
            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.dns2_illegal));
            return;
        }
        // Equal DNS values are refused unless dns1 counts as all-zero.
        if (!Validate.isAllZeroIp(dns1) && dns1.equals(dns2)) {
            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.dns1_dns2_cannot_same));
            return;
        }
        NetSetStaticBean netSetStaticBean = new NetSetStaticBean();
        netSetStaticBean.ipAddress = ip;
        netSetStaticBean.subnetMask = mask;
        netSetStaticBean.gateway = gateway;
        netSetStaticBean.primaryDns = dns1;
        netSetStaticBean.secondaryDns = dns2;
        netSetInfo.staticBean = netSetStaticBean;
        // Cleared for the same reason as in setDhcp.
        netSetInfo.deviceName = null;
        setNetSet(netSetInfo);

    }

    public void setWireless(BridgeBean.WifiInfo wifiInfo) {
        // Passed to setWirelessSucessEsps on the newer protocol path so the view receives when the
        // request began.
        final long startTime = System.currentTimeMillis();
        mModel.setWifiInfo(wifiInfo).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.STOP))
                .subscribe(new ErrorHandleSubscriber<EmptyBean>(rxErrorHandler) {
                    @Override
                    public void onNext(EmptyBean baseResultEntity) {
                        Timber.tag("wirless").d("无线中继成功");
                        // Above comm version 3, success goes to setWirelessSucessEsps with the
                        // start time; older devices get setWirelessSucess.
                        if (mModel.getGwCommVersion() > 3) {
                            mRootView.setWirelessSucessEsps(startTime);
                        } else {
                            mRootView.setWirelessSucess();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The same timeout codes as in closeWireless are checked here, but they
                        // lead to setWirelessTimeout instead of success. They still skip
                        // super.onError, and any other error is reported as a failure.
                        if (t instanceof GlobalErrorThrowable) {
                            int retCode = ((GlobalErrorThrowable) t).retCode;
                            if (retCode == RetCodeEnum.RET_ROUTER_TIME_OUT.getRetCode() || retCode == RetCodeEnum.RET_TIME_OUT.getRetCode() || retCode == RetCodeEnum.IO_TIME_OUT.getRetCode()) {
                                Timber.tag("wirless").d("无线中继超时");
                                mRootView.setWirelessTimeout();
                                return;
                            }
                        } else if (t instanceof GlobalEspsErrorThrowable) {
                            int retCode = ((GlobalEspsErrorThrowable) t).espsRetCodeEnum.getRetCode();
                            if (retCode == EspsRetCodeEnum.RET_90001.getRetCode() || retCode == EspsRetCodeEnum.RET_ROUTER_TIME_OUT.getRetCode()) {
                                Timber.tag("wirless").d("无线中继超时");
                                mRootView.setWirelessTimeout();
                                return;
                            }
                        }
                        super.onError(t);
                        mRootView.setWirelessFail();
                        Timber.tag("wirless").d("无线中继失败");
                    }
                });
    }
}
