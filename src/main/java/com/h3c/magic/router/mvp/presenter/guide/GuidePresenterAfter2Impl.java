/*
 * Setup-guide presenter for devices with gwCommVersion 3 or higher, as chosen by
 * GuidePresenterProxy. Instead of sending each step separately, it collects the user's choices in
 * one GuideSetUnitive1049ReqEntity and sends them in a single saveUnitiveConfig call from
 * completeGuide. Each submit or select method validates its input, sets the net mode, fills that
 * mode's info block and nulls the other blocks, so that only one mode's data is sent. When the UI
 * capability includes a wifi step, these methods move the view there and submitWifiInfo does the
 * sending; otherwise they send at once. Methods not overridden here come from
 * GuidePresenterBefore2Impl.
 */
package com.h3c.magic.router.mvp.presenter.guide;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.h3c.app.sdk.entity.router.BridgeEntity;
import com.h3c.app.sdk.entity.router.GuideSetUnitive1049ReqEntity;
import com.h3c.app.sdk.entity.router.PppoeInfo;
import com.h3c.app.sdk.entity.router.StaticInfo;
import com.h3c.app.sdk.entity.router.WirelessReInfo;
import com.h3c.magic.commonsdk.utils.IPPoolUtil;
import com.h3c.magic.commonsdk.utils.Nets;
import com.h3c.magic.commonsdk.utils.RxUtil;
import com.h3c.magic.commonsdk.utils.Validate;
import com.h3c.magic.router.R;
import com.h3c.magic.router.mvp.contract.GuideContract;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.model.entity.GuideStaticBean;
import com.h3c.magic.router.mvp.model.entity.GuideStepEnum;
import com.h3c.magic.router.mvp.model.entity.GuideWifiInfoBean;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import timber.log.Timber;

@SuppressLint("CheckResult")
public class GuidePresenterAfter2Impl extends GuidePresenterBefore2Impl {

    /**
     * Set only by submitWifiInfo. Whether it is non-null when the save succeeds decides between
     * the wifi-success screen and plain completion.
     */
    private GuideWifiInfoBean wifiInfoBean;
    /**
     * Created once in the constructor and never replaced, so choices from earlier steps stay in it
     * until a later method overwrites or nulls them.
     */
    private GuideSetUnitive1049ReqEntity requestEntity;

    public GuidePresenterAfter2Impl(GuideContract.Model model, GuideContract.View rootView) {
        super(model, rootView);
        Timber.tag("guide").d("配置向导->使用新的统一下发接口");
        requestEntity = new GuideSetUnitive1049ReqEntity();
    }


    /**
     * 保存各步骤的数据
     */
    private void completeGuide() {
        int timeout;
        if (requestEntity == null) {
            return;
        }

        if (requestEntity.getNetMode() == 0) {
            //如果没有设置上网模式,默认为动态IP
            requestEntity.setNetMode(GuideSetUnitive1049ReqEntity.NetModeEnum.DHCP.getIndex());

        }
        // Nulls become empty strings so the request always carries these three text fields, for
        // example when the device has no wifi step and bridge mode is sent straight away.
        requestEntity.setWifiName(requestEntity.getWifiName() == null ? "" : requestEntity.getWifiName());
        requestEntity.setWifiPassword(requestEntity.getWifiPassword() == null ? "" : requestEntity.getWifiPassword());
        requestEntity.setAdminPassword(requestEntity.getAdminPassword() == null ? "" : requestEntity.getAdminPassword());
        //如果是桥接或者中继模式,延长配置超时时间
        if (requestEntity.getNetMode() == GuideSetUnitive1049ReqEntity.NetModeEnum.REPEATER.getIndex() ||
                requestEntity.getNetMode() == GuideSetUnitive1049ReqEntity.NetModeEnum.BRIDGE.getIndex()) {
            // Seconds: 40 for repeater or bridge and 15 otherwise, turned into milliseconds below,
            // so 40 becomes 40000.
            timeout = 40;
        } else {
            // 默认15秒
            timeout = 15;
        }
        mModel.saveUnitiveConfig(timeout * 1000, requestEntity)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        if (requestEntity.getNetMode() == GuideSetUnitive1049ReqEntity.NetModeEnum.REPEATER.getIndex() ||
                                requestEntity.getNetMode() == GuideSetUnitive1049ReqEntity.NetModeEnum.BRIDGE.getIndex()) {
                            mRootView.showLoading(40);
                        } else {
                            mRootView.showLoading(15);
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<EmptyBean>(errorHandler) {
                    @Override
                    public void onNext(EmptyBean emptyBean) {
                        if (wifiInfoBean != null) { //设置的无线参数
                            mRootView.showWifiSetSuccessed(wifiInfoBean);
                        } else {
                            mRootView.guideComplete();
                        }
                    }
                });
    }

    @Override
    public void setWireless(BridgeEntity.WifiInfo wifiInfo) {
        requestEntity.setNetMode(GuideSetUnitive1049ReqEntity.NetModeEnum.REPEATER.getIndex());
        WirelessReInfo wirelessReInfo = new WirelessReInfo();
        wirelessReInfo.setWifiSsid(wifiInfo.wifiName);
        wirelessReInfo.setWifiPwd(wifiInfo.wifiPwd);
        wirelessReInfo.setEncryptMode(wifiInfo.encryptMode);
        requestEntity.setWirelessReInfo(wirelessReInfo);
        //清除之前设置的项
        requestEntity.setPppoeInfo(null);
        requestEntity.setStaticInfo(null);
        completeGuide();
    }

    @Override
    public void setForceUpgrade(boolean isUpgrade) {
        // Sent as 2 when forcing the upgrade and 1 otherwise. checkFactoryStep is inherited.
        requestEntity.setForceUpgrade(isUpgrade ? 2 : 1);
        checkFactoryStep();
    }

    /**
     * 信息概述，加载wifi信息
     */
    @Override
    public void loadWifiInfo() {
        // Shows the loaded wifi settings. Errors are passed to errorHandler's handler factory, and
        // the subscription follows the view's lifecycle.
        this.mModel.getWifiInfo(true)
                .compose(RxUtil.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new Consumer<GuideWifiInfoBean>() {
                    @Override
                    public void accept(GuideWifiInfoBean wifiInfoBean) throws Exception {
                        mRootView.showWifiSetInfo(wifiInfoBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        errorHandler.getHandlerFactory().handleError(throwable);
                    }
                });
    }

    @Override
    public void selectDhcpMode() {
        requestEntity.setNetMode(GuideSetUnitive1049ReqEntity.NetModeEnum.DHCP.getIndex());
        //选择了上网模式,清除已经设置的pppoe账号信息
        requestEntity.setPppoeInfo(null);
        //清除已经设置的静态IP信息
        requestEntity.setStaticInfo(null);
        //清除已经设置的中继信息
        requestEntity.setWirelessReInfo(null);
    }

    @Override
    public void submitBridge() {
        // In bridge mode, if there is no wifi step the request is sent immediately with the
        // 40-second timeout.
        requestEntity.setNetMode(GuideSetUnitive1049ReqEntity.NetModeEnum.BRIDGE.getIndex());
        //清除已经设置的静态IP信息
        requestEntity.setStaticInfo(null);
        //清除已经设置的pppoe账号密码信息
        requestEntity.setPppoeInfo(null);
        //清除已经设置的中继信息
        requestEntity.setWirelessReInfo(null);
        if (mModel.getUiCapability().isHasWifiSet) {
            mRootView.switchToStep(GuideStepEnum.STEP_SET_WIFI);
        } else {
            completeGuide();
        }
    }

    //选择DHCP
    @Override
    public void submitDhcp() {
        // Same flow as submitBridge, but a direct send uses the 15-second timeout.
        requestEntity.setNetMode(GuideSetUnitive1049ReqEntity.NetModeEnum.DHCP.getIndex());
        //清除已经设置的静态IP信息
        requestEntity.setStaticInfo(null);
        //清除已经设置的pppoe账号密码信息
        requestEntity.setPppoeInfo(null);
        //清除已经设置的中继信息
        requestEntity.setWirelessReInfo(null);

        if (mModel.getUiCapability().isHasWifiSet) {
            mRootView.switchToStep(GuideStepEnum.STEP_SET_WIFI);
        } else {
            completeGuide();
        }
    }

    @Override
    public void submitPppoe(String pppoeAccount, String pppoePwd) {

        // Here a false result from Validate stops the method, the opposite of checkWifiName and
        // checkWifiPasswordStrict in submitWifiInfo, where true stops it.
        if (!Validate.checkPppoeAccount(application, pppoeAccount)) {
            return;
        }
        if (!Validate.checkPppoePassword(application, pppoePwd)) {
            return;
        }
        requestEntity.setNetMode(GuideSetUnitive1049ReqEntity.NetModeEnum.PPPOE.getIndex());
        PppoeInfo pppoeInfo = new PppoeInfo();
        pppoeInfo.setBroadBandId(pppoeAccount);
        pppoeInfo.setBroadBandPsd(pppoePwd);
        requestEntity.setPppoeInfo(pppoeInfo);
        //清除已经设置的静态IP信息
        requestEntity.setStaticInfo(null);
        //清除已经设置的中继信息
        requestEntity.setWirelessReInfo(null);
        if (mModel.getUiCapability().isHasWifiSet) {
            mRootView.switchToStep(GuideStepEnum.STEP_SET_WIFI);
        } else {
            completeGuide();
        }
    }

    @Override
    public void submitStaticIp(GuideStaticBean guideStaticBean) {
        // The checks run in order and stop at the first failure, showing its message; nothing in
        // requestEntity changes until all of them pass.
        String ip = guideStaticBean.ipAddress;
        String mask = guideStaticBean.subnetMask;
        String gateway = guideStaticBean.gateway;

        String primaryDns = guideStaticBean.primaryDns;
        String secondaryDns = guideStaticBean.secondaryDns;

        // IP校验
        if (!Validate.isValidIpAddress(ip)) {
            mRootView.showMessage(application.getString(R.string.ip_illegal));
            return;
        }

        // 子网掩码校验
        if (Validate.isNotSubnetMask(mask)) {
            mRootView.showMessage(application.getString(R.string.mask_illegal));
            return;
        }

        // 网关校验
        if (!Validate.isIpv4Address(gateway)) {
            mRootView.showMessage(application.getString(R.string.gateway_illegal));
            return;
        }

        // wan口ip和网关不能相同
        if (ip.equals(gateway)) {
            mRootView.showMessage(application.getString(R.string.ip_gateway_cannot_same));
            return;
        }

        // wan口ip不能为网络号或广播地址, 网关不能为广播地址
        Nets nets = IPPoolUtil.getNetInfo(gateway, mask);
        if (ip.equals(nets.getMask()) || ip.equals(nets.getNetwork())) {
            mRootView.showMessage(application.getString(R.string.ip_illegal));
            return;
        }
        if (gateway.equals(nets.getMask()) || gateway.equals(nets.getNetwork())) {
            mRootView.showMessage(application.getString(R.string.gateway_illegal));
            return;
        }

        // 同一网段校验 , 如果是false则认为在同一个网段
        if (IPPoolUtil.isDifferentSubnet(ip, gateway, mask)) {
            mRootView.showMessage(application.getString(R.string.ip_gateway_not_same_segment));
            return;
        }

        // WAN LAN ip 不能处于同一网段
        if (!IPPoolUtil.isDifferentSubnet(ip, mModel.getDeviceInfo().getGwLanIp(), mask)) {
            mRootView.showMessage(application.getString(R.string.wan_lan_cannot_same));
            return;
        }

        //DNS不能为空,至少为0.0.0.0
        if (TextUtils.isEmpty(primaryDns)) {
            primaryDns = "0.0.0.0";
        }
        if (TextUtils.isEmpty(secondaryDns)) {
            secondaryDns = "0.0.0.0";
        }
        //主DNS校验
        if (!Validate.isAllZeroIp(primaryDns) && !Validate.isIpAddress(primaryDns)) {
            mRootView.showMessage(application.getString(R.string.dns1_illegal));
            return;
        }

        //备DNS校验
        if (!Validate.isAllZeroIp(secondaryDns) && !Validate.isIpAddress(secondaryDns)) {
            mRootView.showMessage(application.getString(R.string.dns2_illegal));
            return;
        }

        // 主副DNS不能相同
        if (!Validate.isAllZeroIp(primaryDns) && primaryDns.equals(secondaryDns)) {
            mRootView.showMessage(application.getString(R.string.dns1_dns2_cannot_same));
            return;
        }
        guideStaticBean.primaryDns = primaryDns;
        guideStaticBean.secondaryDns = secondaryDns;


        requestEntity.setNetMode(GuideSetUnitive1049ReqEntity.NetModeEnum.STATICIP.getIndex());
        StaticInfo staticInfo = new StaticInfo();
        staticInfo.setIpAdress(ip);
        staticInfo.setMask(mask);
        staticInfo.setGateway(gateway);
        staticInfo.setDns1(primaryDns);
        staticInfo.setDns2(secondaryDns);
        requestEntity.setStaticInfo(staticInfo);
        //清除已经设置的pppoe
        requestEntity.setPppoeInfo(null);
        // Also clears the repeater block, so only the static block remains.
        requestEntity.setWirelessReInfo(null);
        if (mModel.getUiCapability().isHasWifiSet) {
            mRootView.switchToStep(GuideStepEnum.STEP_SET_WIFI);
        } else {
            completeGuide();
        }
    }

    @Override
    public void submitWifiInfo(GuideWifiInfoBean guideWifiInfoBean) {
        //wifi名称校验
        String ssidName = guideWifiInfoBean.wifiName;
        // A true result from these two Validate checks stops the method.
        if (Validate.checkWifiName(application, ssidName, true)) {
            return;
        }
        //无线密码校验
        String passswrd = guideWifiInfoBean.wifiPassword;
        if (Validate.checkWifiPasswordStrict(application, passswrd)) {
            return;
        }
        String adminPwd = guideWifiInfoBean.adminPassword;
        //开关开启,且密码为空
        if (mModel.getUiCapability().isWifiPwdNecessary && TextUtils.isEmpty(passswrd)) {
            mRootView.showMessage(application.getString(R.string.local_wifi_psd_notnull));
            return;
        }

        // 同步开关打开,则不能为空,且需校验密码格式
        if (guideWifiInfoBean.adminPswSyncFlag == 1) {
            if (TextUtils.isEmpty(adminPwd)) {
                mRootView.showMessage(application.getString(R.string.manager_psd_not_null));
                return;
            }
            if (Validate.checkManagerPassword(application, adminPwd)) {
                return;
            }
        }


        requestEntity.setWifiName(guideWifiInfoBean.wifiName);
        requestEntity.setDualBandFlag(guideWifiInfoBean.dualBandFlag);
        requestEntity.setAdminPassword(guideWifiInfoBean.adminPassword);
        requestEntity.setWifiPassword(guideWifiInfoBean.wifiPassword);
        requestEntity.setAdminPswSyncFlag(guideWifiInfoBean.adminPswSyncFlag);
        // Example: with 5G support and dualBandFlag 2, an old-version device still gets show5G
        // true, while a newer one gets false.
        if (mModel.getDeviceInfo().isOldVersion()) {
            guideWifiInfoBean.show5G = mModel.getUiCapability().isSupport5G;
        } else {
            guideWifiInfoBean.show5G = mModel.getUiCapability().isSupport5G && guideWifiInfoBean.dualBandFlag != 2;
        }

        // Kept so that a successful save in completeGuide shows the wifi-success screen with these
        // values.
        this.wifiInfoBean = guideWifiInfoBean;
        completeGuide();
    }

    @Override
    public boolean canSwitchStep(GuideStepEnum from, GuideStepEnum to) {
        // No step order is enforced in this implementation.
        return true;
    }
}
