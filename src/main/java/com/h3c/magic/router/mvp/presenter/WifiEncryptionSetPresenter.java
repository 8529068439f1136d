/*
 * Drives the Wi-Fi encryption settings screen: it loads a WifiEncryptionInfo, caches it and shows
 * it. It then validates user input and writes it into the cached encryptionState before sending
 * that state to saveEncryption. Saving is refused until a load has succeeded. The noPwd flag
 * relaxes validation and also clears the stored password fields before the save.
 */
package com.h3c.magic.router.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.h3c.magic.commonsdk.utils.RxUtil;
import com.h3c.magic.commonsdk.utils.Validate;
import com.h3c.magic.router.R;
import com.h3c.magic.router.mvp.contract.WifiEncryptionSetContract;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.model.entity.WifiEncryptionInfo;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import timber.log.Timber;

public class WifiEncryptionSetPresenter extends BasePresenter<WifiEncryptionSetContract.Model, WifiEncryptionSetContract.View>{

    Application application;
    RxErrorHandler errorHandler;

    /**
     * Null until loadEncryptionInfo succeeds. setEncryption edits its encryptionState in place, so
     * the edits remain in the cache even when the save fails.
     */
    private WifiEncryptionInfo encryptionInfo;

    public WifiEncryptionSetPresenter(WifiEncryptionSetContract.Model model, WifiEncryptionSetContract.View rootView) {
        super(model, rootView);
    }


    /**
     * Each emission replaces the cache and redraws the view; a failed load leaves the cache as it
     * was.
     */
    public void loadEncryptionInfo(){
        mModel.getEncryptionInfo()
                .compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<WifiEncryptionInfo>(errorHandler) {
                    @Override
                    public void onNext(WifiEncryptionInfo encryptionInfo) {
                        WifiEncryptionSetPresenter.this.encryptionInfo = encryptionInfo;
                        mRootView.onUpdateAllView(encryptionInfo);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    public void setEncryption(boolean noPwd, String method, String protocol, String pwd){
        if (encryptionInfo == null || encryptionInfo.encryptionState == null) {
            return;
        }
        if(!checkEncryptionInput(noPwd, method, protocol, pwd)){
            return;
        }

        // The method is written on every save, whether or not a password is used.
        encryptionInfo.encryptionState.encryptType = method;
        // With noPwd, both fields become empty strings and the protocol and pwd arguments are
        // ignored.
        if(noPwd){
            encryptionInfo.encryptionState.password = "";
            encryptionInfo.encryptionState.ssidName = "";
        }else{
            encryptionInfo.encryptionState.password = protocol;
            encryptionInfo.encryptionState.ssidName = pwd;
        }

        // No reload follows a successful save, so the cache keeps the values that were sent rather
        // than what the device reports.
        mModel.saveEncryption(encryptionInfo.encryptionState)
                .compose(RxUtil.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<EmptyBean>(errorHandler) {
                    @Override
                    public void onNext(EmptyBean o) {
                        mRootView.showMessage(application.getString(R.string.set_success));
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * The method is always required. With noPwd true, the protocol, pwd and strict password checks
     * cannot fail, so for example (true, "x", "", "") passes.
     */
    public boolean checkEncryptionInput(boolean noPwd, String method, String protocol, String pwd){

        if (encryptionInfo == null) {
            Timber.e("没有成功获取过wifi信息，无法设置wifi信息");
            return false;
        }

        if(TextUtils.isEmpty(method)){
            mRootView.showMessage(application.getString(R.string.router_wifi_encryption_method_empty));
            return false;
        }

        if(TextUtils.isEmpty(protocol) && !noPwd){
            mRootView.showMessage(application.getString(R.string.rrouter_wifi_encryption_protocol_empty));
            return false;
        }

        if(TextUtils.isEmpty(pwd) && !noPwd){
            mRootView.showMessage(application.getString(R.string.rrouter_wifi_encryption_pwd_empty));
            return false;
        }

        // A true result from the validator rejects the input, with no message from this method.
        // The validator runs before noPwd is tested, so it is called even when noPwd is true, and
        // its result is then ignored.
        if(Validate.checkWifiPasswordStrict(application, pwd) && !noPwd){
            return false;
        }
        return true;
    }

}
