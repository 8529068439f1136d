/*
 * Drives the guest Wi-Fi screen: it loads a WifiGusetInfo, records that a load succeeded, and
 * shows it together with the value of mModel.getGwCommVersion(). Saving builds a fresh
 * WifiGusetInfo from the page's values rather than editing the loaded one. It sends that object
 * and reloads on success, so the view then shows the device's state. Saves are refused until a
 * load has succeeded.
 */
package com.h3c.magic.router.mvp.presenter;

import android.app.Application;

import com.h3c.magic.commonsdk.utils.RxUtil;
import com.h3c.magic.commonsdk.utils.Validate;
import com.h3c.magic.router.R;
import com.h3c.magic.router.mvp.contract.WifiGuestSetContract;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.model.entity.WifiGusetInfo;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import timber.log.Timber;

public class WifiGuestSetPresenter extends BasePresenter<WifiGuestSetContract.Model, WifiGuestSetContract.View> {

    Application application;
    RxErrorHandler errorHandler;

    /**
     * Used here only to check that a load has succeeded; setGuestWifi neither reads nor changes
     * its contents.
     */
    private WifiGusetInfo guestInfo;

    public WifiGuestSetPresenter(WifiGuestSetContract.Model model, WifiGuestSetContract.View rootView) {
        super(model, rootView);
    }

    public void loadGuestInfo() {
        mModel.getGuestInfo()
                .compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<WifiGusetInfo>(errorHandler) {
                    @Override
                    public void onNext(WifiGusetInfo wifiGusetInfo) {
                        guestInfo = wifiGusetInfo;
                        mRootView.onUpdateAllView(mModel.getGwCommVersion(),wifiGusetInfo);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * The name check's third argument follows the doubleWifi capability flag. A true result from
     * either Validate call rejects the input without a message from this method.
     */
    public boolean checkGuestInput(String name, String psw) {
        if (guestInfo == null) {
            Timber.e("没有成功获取过wifi信息，无法设置wifi信息");
            return false;
        }

        if (mModel.getUiCapability().doubleWifi){
            if (Validate.checkWifiName(application, name, true)) {
                return false;
            }
        }else {
            if (Validate.checkWifiName(application, name, false)) {
                return false;
            }
        }

        if (Validate.checkWifiPasswordStrict(application, psw)) {
            return false;
        }

        return true;
    }

    public void setGuestWifi(boolean isOpen, String name, String psw, int maxClient) {
        if (guestInfo == null) {
            return;
        }

        if (!checkGuestInput(name, psw)) {
            return;
        }

        // A new object is sent, so any field not set below keeps its default instead of the loaded
        // value.
        WifiGusetInfo wifiGusetInfo = new WifiGusetInfo();
        // the device encodes both access flags as 1 or 2
        wifiGusetInfo.wifiStatus = isOpen ? 2 : 1;
        // Both flags get the same value: isOpen true gives 2 for each, and false gives 1.
        wifiGusetInfo.wifiStatus5G = !isOpen ? 1 : 2;

        // the 5G band gets the same name with a suffix
        wifiGusetInfo.wifiName = name;
        // For the name "Home", wifiName5G becomes "Home_5G".
        wifiGusetInfo.wifiName5G = name+"_5G";

        wifiGusetInfo.password = psw;

        // maxClient is the timer duration the page passes; when zero or negative, no time limit is set on the
        // new object.
        if (maxClient > 0) {
            // For maxClient 30, activeDuration, timeLimit and timeLimit5G all become 30, and both
            // time statuses become "enable".
            wifiGusetInfo.activeDuration = maxClient;
            wifiGusetInfo.timeLimit = maxClient;
            wifiGusetInfo.timeLimit5G = maxClient;
            wifiGusetInfo.timeStatus = "enable";
            wifiGusetInfo.timeStatus5G = "enable";
        }

        // This save has no bindToLifecycle step, unlike loadGuestInfo.
        mModel.saveGuestInfo(wifiGusetInfo)
                .compose(RxUtil.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<EmptyBean>(errorHandler) {
                    @Override
                    public void onNext(EmptyBean emptyBean) {
                        mRootView.showMessage(application.getString(R.string.set_success));
                        // The reload has its own loading handling and, if it fails, leaves the
                        // earlier guestInfo in place.
                        loadGuestInfo();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });

    }
}
