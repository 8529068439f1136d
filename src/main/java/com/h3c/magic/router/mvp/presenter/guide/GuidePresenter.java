/*
 * Contract for the setup-guide presenter: checking step switches; loading wifi, wireless, network
 * and PPPoE data; and submitting each internet mode and the wifi settings. GuidePresenterProxy
 * implements it by forwarding each call to GuidePresenterAfter2Impl or GuidePresenterBefore2Impl,
 * chosen by the device's gwCommVersion.
 */
package com.h3c.magic.router.mvp.presenter.guide;

import com.h3c.app.sdk.entity.router.BridgeEntity;
import com.h3c.magic.router.mvp.model.entity.GuideStaticBean;
import com.h3c.magic.router.mvp.model.entity.GuideStepEnum;
import com.h3c.magic.router.mvp.model.entity.GuideWifiInfoBean;

import io.reactivex.disposables.Disposable;

public interface GuidePresenter {

    /**
     * In GuidePresenterAfter2Impl this always returns true, so every switch is allowed there.
     */
    boolean canSwitchStep(GuideStepEnum from, GuideStepEnum to);

    void loadWifiInfo();

    void queryWirelessStatus();

    void updateSkipButton(GuideStepEnum currentStep);

    void loadSupportedNets();

    void loadSketchMap(GuideStepEnum step);

    void loadRecommendedStep(GuideStepEnum guideStepEnum);

    void submitWifiInfo(GuideWifiInfoBean bean);

    void submitBridge();

    void selectDhcpMode();

    void submitPppoe(String username, String password);

    void submitStaticIp(GuideStaticBean bean);

    void submitDhcp();

    void queryBridgeStatus(boolean showLoading);

    void nextStep();

    void pollPppoeStatus(Disposable disposable);

    void setSkipFlag(boolean checkIsAddSkipPage);

    void setWireless(BridgeEntity.WifiInfo wifiInfo);

    void loadPppoeInfo();

    void setForceUpgrade(boolean isForceUpgrade);
}
