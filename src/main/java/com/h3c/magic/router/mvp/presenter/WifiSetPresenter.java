/*
 * Drives the router Wi-Fi settings screen: it reads the router's SSID info from the model, and on
 * some gateways hidden-network radio info too, pushes it to the view, validates user input and
 * writes it back. loadWifiByVersion and applyWifiSettings each pick one of three paths by gateway
 * protocol version and the wifiHide capability. Above version 3 it is one SSID call that also
 * carries the hide flags; otherwise it is a radio-info plus SSID pair when wifiHide is set, or
 * else the basic SSID call. Loads store their results in routerWifiSsidInfo and wifiAdvanceInfo,
 * and the save methods edit those same objects in place and send them, so a load must succeed
 * first or a save stops early.
 */
package com.h3c.magic.router.mvp.presenter;

import android.app.Application;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonsdk.net.LocalRemoteMgr;
import com.h3c.magic.commonsdk.utils.RxUtil;
import com.h3c.magic.commonsdk.utils.Validate;
import com.h3c.magic.commonservice.login.bean.BindedDeviceInfo;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.router.mvp.contract.WifiSetContract;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.model.entity.RouterWifiSSIDInfo;
import com.h3c.magic.router.mvp.model.entity.WifiAdvanceInfo;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import timber.log.Timber;

public class WifiSetPresenter extends BasePresenter<WifiSetContract.Model, WifiSetContract.View> {

    /**
     * Filled by ARouter injection in the constructor and read only by findDeviceByGwSn.
     */
    @Autowired(name = "/login/service/DeviceInfoService")
    DeviceInfoService deviceInfoService;

    /**
     * Set by the Dagger factory after the constructor returns, so it is still null during
     * construction. Every subscriber here passes it to ErrorHandleSubscriber.
     */
    RxErrorHandler rxErrorHandler;

    /**
     * Also set by the factory after construction. It is passed to every Validate check and to
     * queryBindedDevices.
     */
    Application application;

    /**
     * Last SSID info received from a load, and null until one succeeds, which makes validation
     * fail and isWillBreak return false. The save methods overwrite its fields before sending, so
     * after a failed save it still holds the unsent edits.
     */
    private RouterWifiSSIDInfo routerWifiSsidInfo;
    /**
     * Either taken from the model by loadAdvancedWifiInfo or built by loadWifiInfo with only
     * wifiStateInfo filled. saveAdvancedWifi and the hidden-state part of refreshWifiViews need
     * its radioInfo.
     */
    private WifiAdvanceInfo wifiAdvanceInfo;

    public WifiSetPresenter(WifiSetContract.Model model, WifiSetContract.View rootView) {
        super(model, rootView);
        // Runs the generated ARouter syringe that fills deviceInfoService. application and
        // rxErrorHandler are not set yet at this point.
        ARouter.getInstance().inject(this);
    }

    /**
     * 获取无线配置
     */
    private void loadWifiInfo() {
        // Load path for gateway protocol versions above 3. applySchedulersWithLoading ties the
        // view's loading indicator to this request.
        mModel.getSsidInfo()
                .compose(RxUtil.<RouterWifiSSIDInfo>applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<RouterWifiSSIDInfo>(rxErrorHandler) {
                    @Override
                    public void onNext(RouterWifiSSIDInfo routerWifiSsidInfo) {
                        WifiSetPresenter.this.routerWifiSsidInfo = routerWifiSsidInfo;
                        wifiAdvanceInfo = new WifiAdvanceInfo();
                        wifiAdvanceInfo.wifiStateInfo = new WifiAdvanceInfo.WifiStateInfo();
                        // The 2.4G state becomes 2 when the admin status equals "enable" ignoring
                        // case, and 1 otherwise: "Enable" gives 1+1 = 2 and "disable" gives 0+1 =
                        // 1. The 5G value follows the same rule, and getWifiStateInfo hands both
                        // out.
                        wifiAdvanceInfo.wifiStateInfo.wifiStatus2g =
                                (routerWifiSsidInfo.getAdminWifiStatus().getStatus24g().equalsIgnoreCase("enable") ?
                                        1 : 0) + 1;
                        wifiAdvanceInfo.wifiStateInfo.wifiStatus5g =
                                (routerWifiSsidInfo.getAdminWifiStatus().getStatus5g().equalsIgnoreCase("enable") ?
                                        1 : 0) + 1;
                        if (WifiSetPresenter.this.routerWifiSsidInfo == null) {
                            return;
                        }
                        // Each capability flag decides only the first argument, whether the view
                        // shows that block; names and passwords are passed either way. The 5G
                        // block reads its name and password from the Encryption and AuthMode
                        // getters, the fields the save methods write them into.
                        if (mModel.getUiCapability().normalWifi) {
                            mRootView.updateWifi24Support(true,
                                routerWifiSsidInfo.getAdminWifiStatus().getSsid(),
                                routerWifiSsidInfo.getAdminWifiStatus().getPassword());
                        }
                        else {
                            mRootView.updateWifi24Support(false,
                                routerWifiSsidInfo.getAdminWifiStatus().getSsid(),
                                routerWifiSsidInfo.getAdminWifiStatus().getPassword());

                        }
                        if (mModel.getUiCapability().normalWifi5g) {
                            mRootView.updateWifi50Support(true,
                                routerWifiSsidInfo.getAdminWifiStatus().getEncryption(),
                                routerWifiSsidInfo.getAdminWifiStatus().getAuthMode());
                        }
                        else {
                            mRootView.updateWifi50Support(false,
                                routerWifiSsidInfo.getAdminWifiStatus().getEncryption(),
                                routerWifiSsidInfo.getAdminWifiStatus().getAuthMode());
                        }
                        if (mModel.getUiCapability().doubleWifi) {

                            // The 2-in-1 switch shows as on when the dual-band flag equals
                            // DUALBAND_OPEN's index.
                            mRootView.update2in1Support(true, routerWifiSsidInfo.getDualBandFlag() ==
                                    RouterWifiSSIDInfo
                                    .DualBandFlagEnum.DUALBAND_OPEN.getIndex());
                        }
                        else {
                            mRootView.update2in1Support(false, routerWifiSsidInfo.getDualBandFlag() ==
                                    RouterWifiSSIDInfo
                                    .DualBandFlagEnum.DUALBAND_OPEN.getIndex());
                        }

                        mRootView.onRequestSuccessed();

                        //隐藏wifi
                        if (mModel.getUiCapability().wifiHide) {
                            mRootView.updateWifiHidden24(true, "enable".equalsIgnoreCase(
                                    routerWifiSsidInfo.getAdminWifiStatus().getSsid5g()));
                        }
                        else {
                            mRootView.updateWifiHidden24(false, false);
                        }
                        if (mModel.getUiCapability().wifiHide) {
                            mRootView.updateWifiHidden50(true, "enable".equalsIgnoreCase(
                                    routerWifiSsidInfo.getAdminWifiStatus().getPassword5g()));
                        }
                        else {
                            mRootView.updateWifiHidden50(false, false);
                        }
                        if (mModel.getUiCapability().doubleWifi) {

                            if (mModel.getUiCapability().wifiHide) {

                                // The combined row reads as hidden only when both strings are
                                // "enable"; "enable" with "disable" gives false.
                                mRootView.updateWifiHidden2in1(true, "enable".equalsIgnoreCase(
                                        routerWifiSsidInfo.getAdminWifiStatus().getSsid5g()) && "enable"
                                        .equalsIgnoreCase(routerWifiSsidInfo.getAdminWifiStatus().getPassword5g()));
                            }
                            else {
                                mRootView.updateWifiHidden2in1(false, false);
                            }
                        }

                        routerWifiSsidInfo.isEnable();

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Completion reports success to the view again, after onNext has already
                        // done so.
                        mRootView.onRequestSuccessed();
                    }
                });
    }

    /**
     * Redraws the view from stored state after loadAdvancedWifiInfo. It does nothing without
     * routerWifiSsidInfo, and it stops after the support rows when radioInfo is missing.
     */
    private void refreshWifiViews() {
        if (routerWifiSsidInfo == null) {
            return;
        }
        if (mModel.getUiCapability().normalWifi) {
            mRootView.updateWifi24Support(true,
                routerWifiSsidInfo.getAdminWifiStatus().getSsid(),
                routerWifiSsidInfo.getAdminWifiStatus().getPassword());
        }
        else {
            mRootView.updateWifi24Support(false,
                routerWifiSsidInfo.getAdminWifiStatus().getSsid(),
                routerWifiSsidInfo.getAdminWifiStatus().getPassword());

        }
        if (mModel.getUiCapability().normalWifi5g) {
            mRootView.updateWifi50Support(true,
                routerWifiSsidInfo.getAdminWifiStatus().getEncryption(),
                routerWifiSsidInfo.getAdminWifiStatus().getAuthMode());
        }
        else {
            mRootView.updateWifi50Support(false,
                routerWifiSsidInfo.getAdminWifiStatus().getEncryption(),
                routerWifiSsidInfo.getAdminWifiStatus().getAuthMode());
        }
        if (mModel.getUiCapability().doubleWifi) {

            mRootView.update2in1Support(true, routerWifiSsidInfo.getDualBandFlag() ==
                    RouterWifiSSIDInfo
                    .DualBandFlagEnum.DUALBAND_OPEN.getIndex());
        }
        else {
            mRootView.update2in1Support(false, routerWifiSsidInfo.getDualBandFlag() ==
                    RouterWifiSSIDInfo
                    .DualBandFlagEnum.DUALBAND_OPEN.getIndex());
        }

        mRootView.onRequestSuccessed();

        // Hidden states come from radioInfo, where 2 means hidden: hideStatus2g of 2 gives
        // updateWifiHidden24(true, true) and 1 gives (true, false). Unlike the support rows above,
        // a band's hidden row is not updated at all when advanceWifi or advanceWifi5g is off.
        if (wifiAdvanceInfo == null || wifiAdvanceInfo.radioInfo == null) {
            return;
        }
        if (mModel.getUiCapability().advanceWifi) {
            if (mModel.getUiCapability().wifiHide) {
                mRootView.updateWifiHidden24(true, wifiAdvanceInfo.radioInfo.hideStatus2g == 2);
            }
            else {
                mRootView.updateWifiHidden24(false, false);
            }
        }
        if (mModel.getUiCapability().advanceWifi5g) {
            if (mModel.getUiCapability().wifiHide) {
                mRootView.updateWifiHidden50(true, wifiAdvanceInfo.radioInfo.hideStatus5g == 2);
            }
            else {
                mRootView.updateWifiHidden50(false, false);
            }
        }
        if (mModel.getUiCapability().doubleWifi) {
            if (mModel.getUiCapability().wifiHide) {
                // The combined row is hidden only when both band statuses are 2.
                mRootView.updateWifiHidden2in1(true, wifiAdvanceInfo.radioInfo.hideStatus2g == 2 && wifiAdvanceInfo
                    .radioInfo.hideStatus5g == 2);
            }
            else {
                mRootView.updateWifiHidden2in1(false, false);
            }
        }
    }

    /**
     * 校验无线
     */
    public boolean validateWifiInput(boolean dualBand, String ssid, String ssid2g, String password) {
        // Input check used by saveDualBandWifi. Each Validate call is treated as a failure when it
        // returns true, which ends the check with false.
        if (routerWifiSsidInfo == null) {
            Timber.e("没有成功获取过wifi信息，无法设置wifi信息");
            return false;
        }

        // With 5G support, the main SSID is checked with the dual-band flag passed through. ssid2g
        // is checked only when the bands are split, because combined mode does not send it.
        // Without 5G support only ssid and the password are checked.
        if (mModel.getUiCapability().normalWifi5g) {
            //支持wifi5G
            if (!dualBand) {
                if (Validate.checkWifiSsidChars(application, ssid, false)) {
                    return false;
                }
            }
            else {
                if (Validate.checkWifiSsidChars(application, ssid, true)) {
                    return false;
                }
            }
            if (!dualBand && Validate.checkWifiSsidChars(application, ssid2g, false)) {
                return false;
            }
        }
        else {
            if (Validate.checkWifiSsidChars(application, ssid, false)) {
                return false;
            }
        }
        if (Validate.checkWifiPassword(application, password)) {
            return false;
        }
        return true;
    }

    /**
     * 检测WiFi入参
     */
    public boolean checkWifiInput(boolean dualBand, String ssid, String ssid2g, String password) {
        // Same structure as validateWifiInput but using checkWifiName and checkWifiPasswordStrict;
        // saveWifi and saveAdvancedWifi use it. The null test also protects those callers, which
        // dereference routerWifiSsidInfo right after.
        if (routerWifiSsidInfo == null) {
            Timber.e("没有成功获取过wifi信息，无法设置wifi信息");
            return false;
        }

        if (mModel.getUiCapability().normalWifi5g) {
            //支持wifi5G
            if (!dualBand) {
                if (Validate.checkWifiName(application, ssid, false)) {
                    return false;
                }
            }
            else {
                if (Validate.checkWifiName(application, ssid, true)) {
                    return false;
                }
            }
            if (!dualBand && Validate.checkWifiName(application, ssid2g, false)) {
                return false;
            }
        }
        else {
            if (Validate.checkWifiName(application, ssid, false)) {
                return false;
            }
        }
        if (Validate.checkWifiPasswordStrict(application, password)) {
            return false;
        }
        return true;
    }

    /**
     * 保存基本配置
     */
    public void saveWifi(boolean dualBand, String ssid, String ssid2g, String password) {
        if (!checkWifiInput(dualBand, ssid, ssid2g, password)) {
            return;
        }
        // The dual-band flag is 2 when combined and 1 when split. In combined mode the 5G name is
        // derived from the main one, so "Home" becomes "Home_5G"; in split mode ssid2g is used as
        // is. The single password is written into both Password and AuthMode.
        routerWifiSsidInfo.setDualBandFlag(dualBand ? 2 : 1);
        routerWifiSsidInfo.getAdminWifiStatus().setSsid(ssid);
        routerWifiSsidInfo.getAdminWifiStatus().setEncryption(dualBand ? ssid + "_5G" : ssid2g);
        routerWifiSsidInfo.getAdminWifiStatus().setPassword(password);
        routerWifiSsidInfo.getAdminWifiStatus().setAuthMode(password);
        mModel.saveSsidInfo(routerWifiSsidInfo)
                .compose(RxUtil.<RouterWifiSSIDInfo>applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<RouterWifiSSIDInfo>(rxErrorHandler) {
                    @Override
                    public void onNext(RouterWifiSSIDInfo routerModelInfo) {
                        mRootView.onWifiSetSuccess();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A GlobalErrorThrowable with RET_FAILED counts as success when
                        // LocalRemoteMgr has local parameters for the view's gateway serial, and
                        // the error handler is then skipped. With RET_242 the 2-in-1 switch is set
                        // on, its visibility taken from doubleWifi, and the error still reaches
                        // the handler. Any other error goes straight to super.onError.
                        if (t != null && t instanceof GlobalErrorThrowable) {
                            //命令失败时，本地连接返回成功
                            if (LocalRemoteMgr.hasLocalParam(mRootView.getGwSn())) {
                                GlobalErrorThrowable throwable = (GlobalErrorThrowable) t;
                                if (RetCodeEnum.RET_FAILED.getRetCode() == throwable.retCode) {
                                    mRootView.onWifiSetSuccess();
                                    return;
                                }
                            }
                            GlobalErrorThrowable throwable = (GlobalErrorThrowable) t;
                            if (RetCodeEnum.RET_242.getRetCode() == throwable.retCode) {
                                mRootView.update2in1Support(mModel.getUiCapability().doubleWifi, true);
                            }
                        }
                        super.onError(t);
                    }
                });

    }


    /**
     * Protocol version that selects the load and save paths; above 3 means the single-call path
     * with hide flags carried in the SSID info.
     */
    public int getGwCommVersion() {
        return mModel.getGwCommVersion();
    }


    /**
     * 获取基本的wifi配置信息
     */
    public void loadBasicWifiInfo() {
        // Basic path for version 3 or lower without wifiHide. It only fills the support rows,
        // never the hidden rows, and leaves wifiAdvanceInfo as it was.
        mModel.fetchSsidInfo()
                .compose(RxUtil.<RouterWifiSSIDInfo>applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<RouterWifiSSIDInfo>(rxErrorHandler) {
                    @Override
                    public void onNext(RouterWifiSSIDInfo routerWifiSsidInfo) {
                        WifiSetPresenter.this.routerWifiSsidInfo = routerWifiSsidInfo;
                        //查询wifi支持情况
                        if (mModel.getUiCapability().normalWifi) {
                            mRootView.updateWifi24Support(true,
                                routerWifiSsidInfo.getAdminWifiStatus().getSsid(),
                                routerWifiSsidInfo.getAdminWifiStatus().getPassword());
                        }
                        else {
                            mRootView.updateWifi24Support(false,
                                routerWifiSsidInfo.getAdminWifiStatus().getSsid(),
                                routerWifiSsidInfo.getAdminWifiStatus().getPassword());

                        }
                        if (mModel.getUiCapability().normalWifi5g) {
                            mRootView.updateWifi50Support(true,
                                routerWifiSsidInfo.getAdminWifiStatus().getEncryption(),
                                routerWifiSsidInfo.getAdminWifiStatus().getAuthMode());
                        }
                        else {
                            mRootView.updateWifi50Support(false,
                                routerWifiSsidInfo.getAdminWifiStatus().getEncryption(),
                                routerWifiSsidInfo.getAdminWifiStatus().getAuthMode());
                        }
                        if (mModel.getUiCapability().doubleWifi) {

                            mRootView.update2in1Support(true, routerWifiSsidInfo.getDualBandFlag() ==
                                    RouterWifiSSIDInfo
                                    .DualBandFlagEnum.DUALBAND_OPEN.getIndex());
                        }
                        else {
                            mRootView.update2in1Support(false, routerWifiSsidInfo.getDualBandFlag() ==
                                    RouterWifiSSIDInfo
                                    .DualBandFlagEnum.DUALBAND_OPEN.getIndex());
                        }

                        mRootView.onRequestSuccessed();

                    }

                });

    }

    /**
     * 获取无线高级配置
     */
    public void loadAdvancedWifiInfo() {
        // Matched by hideLoading in doFinally, which runs on success, on error or on disposal.
        mRootView.showLoading();
        mModel.fetchSsidInfo()
                .compose(RxUtil.<RouterWifiSSIDInfo>applySchedulers())
                .doOnNext(new Consumer<RouterWifiSSIDInfo>() {
                    @Override
                    public void accept(RouterWifiSSIDInfo routerWifiSsidInfo) throws Exception {
                        WifiSetPresenter.this.routerWifiSsidInfo = routerWifiSsidInfo;
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Function<RouterWifiSSIDInfo, ObservableSource<WifiAdvanceInfo>>() {
                    @Override
                    public ObservableSource<WifiAdvanceInfo> apply(RouterWifiSSIDInfo routerWifiSsidInfo) throws
                            Exception {
                        return mModel.getAdvanceInfo();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.<WifiAdvanceInfo>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<WifiAdvanceInfo>(rxErrorHandler) {
                    @Override
                    public void onNext(WifiAdvanceInfo wifiAdvanceInfo) {
                        WifiSetPresenter.this.wifiAdvanceInfo = wifiAdvanceInfo;
                        refreshWifiViews();
                    }
                });

    }

    /**
     * Null until wifiAdvanceInfo is set. After loadWifiInfo it holds the 1 or 2 values computed
     * there; after loadAdvancedWifiInfo it holds whatever the model returned.
     */
    public WifiAdvanceInfo.WifiStateInfo getWifiStateInfo() {
        if (wifiAdvanceInfo != null) {
            return wifiAdvanceInfo.wifiStateInfo;
        }
        else {
            return null;
        }
    }

    /**
     * 加载wifi配置
     */
    public void loadWifiByVersion() {
        // Version 4 loads through loadWifiInfo whatever wifiHide is; version 3 with wifiHide uses
        // loadAdvancedWifiInfo, and without it loadBasicWifiInfo. applyWifiSettings branches the
        // same way, so each save matches the load that filled the state.
        if (mModel.getGwCommVersion() > 3) {
            loadWifiInfo();

        }
        else if (mModel.getUiCapability().wifiHide) {
            //获取无线高级配置
            loadAdvancedWifiInfo();
        }
        else {
            //获取无线基础配置
            loadBasicWifiInfo();
        }
    }

    /**
     * 直接应用wifi设置
     */
    public void applyWifiSettings(boolean dualBand, String ssid, String ssid2g,
                                  String password24, String password50, boolean enable24,
                                  boolean enable50, boolean enable) {
        // In combined mode the single enable value applies to both bands here; split mode passes
        // enable24 and enable50 per band. Only password24 reaches the two lower paths.
        if (mModel.getGwCommVersion() > 3) {
            saveDualBandWifi(dualBand, ssid, ssid2g, password24, password50, dualBand ? enable :
                    enable24, dualBand ? enable : enable50);

        }
        else if (mModel.getUiCapability().wifiHide) {
            // The shared enable is used only when the router supports 2-in-1 and the bands are
            // combined. In every other case the per-band values are passed, and saveAdvancedWifi
            // itself copies the 2.4G value to 5G when dualBand is true.
            boolean useEnable = mModel.getUiCapability().doubleWifi && dualBand;
            saveAdvancedWifi(dualBand, ssid, ssid2g, password24, useEnable ? enable : enable24,
                    useEnable ? enable : enable50);
        }
        else {
            saveWifi(dualBand, ssid, ssid2g, password24);
        }
    }

    /**
     * 保存高级无线配置
     */
    public void saveAdvancedWifi(boolean dualBand, String ssid,
                                 String ssid2g, String password,
                                 boolean enable24, boolean enable5) {
        // Both loads must have succeeded: checkWifiInput needs routerWifiSsidInfo, and the next
        // check needs radioInfo, which comes from loadAdvancedWifiInfo.
        if (!checkWifiInput(dualBand, ssid, ssid2g, password)) {
            return;
        }
        if (wifiAdvanceInfo == null || wifiAdvanceInfo.radioInfo == null) {
            Timber.e("没有成功获取过wifi高级信息，无法设置wifi信息");
            return;
        }
        // A hide status of 2 means hidden and 1 means visible. Combined mode copies the 2.4G
        // status to 5G and ignores enable5, so enable24 true sets both to 2.
        if (dualBand) {
            wifiAdvanceInfo.radioInfo.hideStatus2g = enable24 ? 2 : 1;
            wifiAdvanceInfo.radioInfo.hideStatus5g = wifiAdvanceInfo.radioInfo.hideStatus2g;
        }
        else {
            wifiAdvanceInfo.radioInfo.hideStatus2g = enable24 ? 2 : 1;
            wifiAdvanceInfo.radioInfo.hideStatus5g = enable5 ? 2 : 1;
        }

        // Same field mapping as saveWifi, including the "_5G" suffix in combined mode.
        routerWifiSsidInfo.setDualBandFlag(dualBand ? 2 : 1);
        routerWifiSsidInfo.getAdminWifiStatus().setSsid(ssid);
        routerWifiSsidInfo.getAdminWifiStatus().setEncryption(dualBand ? ssid + "_5G" : ssid2g);
        routerWifiSsidInfo.getAdminWifiStatus().setPassword(password);
        routerWifiSsidInfo.getAdminWifiStatus().setAuthMode(password);

        mRootView.showLoading();
        // The radio info is saved first, and the SSID save carrying both hide statuses is sent
        // only after that request emits. A failed radio save therefore never reaches the SSID
        // request.
        mModel.saveRadioInfo(wifiAdvanceInfo.radioInfo)
                .compose(RxUtil.<EmptyBean>applySchedulers())
                .observeOn(Schedulers.io())
                .flatMap(new Function<EmptyBean, ObservableSource<RouterWifiSSIDInfo>>() {
                    @Override
                    public ObservableSource<RouterWifiSSIDInfo> apply(EmptyBean emptyBean) throws
                            Exception {
                        return mModel.saveSsidInfoWithParams(routerWifiSsidInfo,
                                wifiAdvanceInfo.radioInfo.hideStatus2g, wifiAdvanceInfo.radioInfo.hideStatus5g);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.<RouterWifiSSIDInfo>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<RouterWifiSSIDInfo>(rxErrorHandler) {
                    @Override
                    public void onNext(RouterWifiSSIDInfo routerWifiSsidInfo) {
                        mRootView.onWifiSetSuccess();
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (t != null && t instanceof GlobalErrorThrowable) {
                            //命令失败时，本地连接返回成功
                            if (LocalRemoteMgr.hasLocalParam(mRootView.getGwSn())) {
                                GlobalErrorThrowable throwable = (GlobalErrorThrowable) t;
                                if (RetCodeEnum.RET_FAILED.getRetCode() == throwable.retCode) {
                                    mRootView.onWifiSetSuccess();
                                    return;
                                }
                            }
                            GlobalErrorThrowable throwable = (GlobalErrorThrowable) t;
                            if (RetCodeEnum.RET_242.getRetCode() == throwable.retCode) {
                                mRootView.update2in1Support(mModel.getUiCapability().doubleWifi, true);
                            }
                        }
                        super.onError(t);
                    }
                });

    }

    /**
     * Whether saving cuts off a phone that reaches the router over its Wi-Fi: the router applies any Wi-Fi
     * settings saved (the 2-in-1 switch, names, passwords, hiding) by restarting its Wi-Fi, so it does once
     * they have loaded.
     */
    public boolean isWillBreak(boolean dualBand, String ssid, String ssid2g, String password) {
        return routerWifiSsidInfo != null;
    }

    /**
     * The same check for saveDualBandWifi.
     */
    public boolean isWillBreakEsps(boolean dualBand, String ssid, String ssid2g, String password) {
        return routerWifiSsidInfo != null;
    }

    /**
     * 通过gwsn查找设备
     */
    public BindedDeviceInfo findDeviceByGwSn(String gwSn) {
        // Returns the first bound device whose gateway serial equals gwSn. It returns null when
        // the list is null, empty or has no match.
        List<BindedDeviceInfo> list = deviceInfoService
                .queryBindedDevices(application);
        if (list != null && !list.isEmpty()) {
            for (BindedDeviceInfo devInfo : list) {
                if (devInfo.getGwSn().equals(gwSn)) {
                    return devInfo;
                }
            }
        }
        return null;
    }

    /**
     * 保存双频无线配置
     */
    private void saveDualBandWifi(boolean dualBand, String ssid, String ssid2g,
                                  String password24, String password50, boolean enable24,
                                  boolean enable50) {
        // The name and 2.4G password go through validateWifiInput, then the 5G password gets the
        // strict check, where true is taken as a failure.
        if (!validateWifiInput(dualBand, ssid, ssid2g, password24)) {
            return;
        }
        //校验5g的密码严格
        if (Validate.checkWifiPasswordStrict(application, password50)) {
            return;
        }
        // The hide flags are written as "enable" or "disable" strings: Ssid5g for 2.4G and
        // Password5g for 5G, the same fields loadWifiInfo reads back. Combined mode uses enable24
        // for both.
        if (dualBand) {
            routerWifiSsidInfo.getAdminWifiStatus().setSsid5g(enable24 ? "enable" : "disable");
            routerWifiSsidInfo.getAdminWifiStatus().setPassword5g(enable24 ? "enable" : "disable");
        }
        else {
            routerWifiSsidInfo.getAdminWifiStatus().setSsid5g(enable24 ? "enable" : "disable");
            routerWifiSsidInfo.getAdminWifiStatus().setPassword5g(enable50 ? "enable" : "disable");
        }
        routerWifiSsidInfo.setDualBandFlag(dualBand ? 2 : 1);
        routerWifiSsidInfo.getAdminWifiStatus().setSsid(ssid);
        // Unlike saveWifi, combined mode reuses the main name for 5G with no suffix, so "Home"
        // stays "Home". Each band keeps its own password: password24 goes into Password and
        // password50 into AuthMode.
        routerWifiSsidInfo.getAdminWifiStatus().setEncryption(dualBand ? ssid : ssid2g);
        routerWifiSsidInfo.getAdminWifiStatus().setPassword(password24);
        routerWifiSsidInfo.getAdminWifiStatus().setAuthMode(password50);


        // Undone by hideLoading in doFinally on success, on error or on disposal.
        mRootView.showLoading();
        mModel.saveSsidInfoEsps(routerWifiSsidInfo)
                .compose(RxUtil.<RouterWifiSSIDInfo>applySchedulers())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mRootView.hideLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<RouterWifiSSIDInfo>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<RouterWifiSSIDInfo>(rxErrorHandler) {
                    @Override
                    public void onNext(RouterWifiSSIDInfo routerModelInfo) {
                        mRootView.onWifiSetSuccess();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Same error rule as saveWifi's subscriber.
                        if (t != null && t instanceof GlobalErrorThrowable) {
                            //命令失败时，本地连接返回成功
                            if (LocalRemoteMgr.hasLocalParam(mRootView.getGwSn())) {
                                GlobalErrorThrowable throwable = (GlobalErrorThrowable) t;
                                if (RetCodeEnum.RET_FAILED.getRetCode() == throwable.retCode) {
                                    mRootView.onWifiSetSuccess();
                                    return;
                                }
                            }
                            GlobalErrorThrowable throwable = (GlobalErrorThrowable) t;
                            if (RetCodeEnum.RET_242.getRetCode() == throwable.retCode) {
                                mRootView.update2in1Support(mModel.getUiCapability().doubleWifi, true);
                            }

                        }
                        super.onError(t);
                    }
                });

    }
}
