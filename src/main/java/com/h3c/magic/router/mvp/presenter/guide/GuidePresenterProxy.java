/*
 * Setup-guide presenter that picks an implementation once, in its constructor, and forwards every
 * GuidePresenter call to it unchanged. Devices with gwCommVersion 3 or higher get
 * GuidePresenterAfter2Impl, which sends all guide settings in one request; all others get
 * GuidePresenterBefore2Impl. Beyond making that choice, the proxy does no work with the model or
 * view itself.
 */
package com.h3c.magic.router.mvp.presenter.guide;

import android.annotation.SuppressLint;

import com.h3c.app.sdk.entity.router.BridgeEntity;
import com.h3c.magic.router.mvp.contract.GuideContract;
import com.h3c.magic.router.mvp.model.entity.GuideStaticBean;
import com.h3c.magic.router.mvp.model.entity.GuideStepEnum;
import com.h3c.magic.router.mvp.model.entity.GuideWifiInfoBean;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.disposables.Disposable;

@SuppressLint("CheckResult")
public class GuidePresenterProxy extends BasePresenter<GuideContract.Model, GuideContract.View> implements GuidePresenter {
    /**
     * Assigned in both constructor branches and never changed, so it is non-null for the proxy's
     * whole life.
     */
    private GuidePresenter delegate;

    public GuidePresenterProxy(GuideContract.Model model, GuideContract.View rootView) {
        // Example: gwCommVersion 3 selects GuidePresenterAfter2Impl, 2 selects
        // GuidePresenterBefore2Impl; the device info is read only here, so a later change does not
        // switch the delegate.
        if (model.getDeviceInfo().getGwCommVersion() >= 3) {
            delegate = new GuidePresenterAfter2Impl(model, rootView);
        } else {
            delegate = new GuidePresenterBefore2Impl(model, rootView);
        }
    }

    @Override
    public void setForceUpgrade(boolean isUpgrade) {
        // In GuidePresenterAfter2Impl this stores 2 or 1 in the request and then calls
        // checkFactoryStep.
        delegate.setForceUpgrade(isUpgrade);
    }

    @Override
    public void queryWirelessStatus() {
        delegate.queryWirelessStatus();

    }

    @Override
    public void updateSkipButton(GuideStepEnum guideStepEnum) {
        delegate.updateSkipButton(guideStepEnum);
    }

    @Override
    public void loadSketchMap(GuideStepEnum step) {
        delegate.loadSketchMap(step);
    }

    @Override
    public void queryBridgeStatus(boolean showLoading) {
        delegate.queryBridgeStatus(showLoading);
    }

    @Override
    public void setSkipFlag(boolean flag) {
        delegate.setSkipFlag(flag);
    }

    @Override
    public void loadWifiInfo() {
        delegate.loadWifiInfo();
    }

    @Override
    public void loadSupportedNets() {
        delegate.loadSupportedNets();
    }

    /**
     * 选择上网模式
     */
    @Override
    public void selectDhcpMode() {
        delegate.selectDhcpMode();
    }

    @Override
    public void submitBridge() {
        delegate.submitBridge();
    }

    //选择DHCP
    @Override
    public void submitDhcp() {
        delegate.submitDhcp();
    }

    @Override
    public void submitPppoe(String pppoeAccount, String pppoePwd) {
        delegate.submitPppoe(pppoeAccount, pppoePwd);
    }


    @Override
    public void submitStaticIp(GuideStaticBean guideStaticBean) {
        delegate.submitStaticIp(guideStaticBean);
    }

    @Override
    public void pollPppoeStatus(Disposable disposable) {
        delegate.pollPppoeStatus(disposable);
    }

    @Override
    public void submitWifiInfo(GuideWifiInfoBean guideWifiInfoBean) {
        delegate.submitWifiInfo(guideWifiInfoBean);
    }

    @Override
    public boolean canSwitchStep(GuideStepEnum from, GuideStepEnum to) {
        // The result is entirely the delegate's; GuidePresenterAfter2Impl allows every switch.
        return delegate.canSwitchStep(from, to);
    }


    @Override
    public void nextStep() {
        delegate.nextStep();
    }

    @Override
    public void loadRecommendedStep(GuideStepEnum guideStepEnum) {
        delegate.loadRecommendedStep(guideStepEnum);
    }

    @Override
    public void setWireless(BridgeEntity.WifiInfo wirelessWifiInfo) {
        // With GuidePresenterAfter2Impl this sends the whole guide request immediately in repeater
        // mode.
        delegate.setWireless(wirelessWifiInfo);
    }

    @Override
    public void loadPppoeInfo() {
        delegate.loadPppoeInfo();
    }
}
