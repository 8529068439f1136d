/*
 * Drives a device's shared-account screen. It loads the accounts that share the gateway the view
 * reports through getGwsn, unbinds a user from that gateway, and deletes invite records. Each
 * request uses the loading helper and is dropped when the activity is destroyed. Success goes to
 * the view: unbind and delete both call unbindSuccess. Failures go to the default
 * ErrorHandleSubscriber handling, except a set of return codes in loadSharedAccounts that stay
 * silent.
 */
package com.h3c.magic.login.mvp.presenter;

import android.app.Application;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonsdk.utils.RxUtil;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.login.mvp.contract.DevicePermissionMgrContract;
import com.h3c.magic.login.mvp.model.entity.NullResponseEntity;
import com.h3c.magic.login.mvp.model.entity.SharedAccountEntity;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * ================================================
 * 设备的权限管理界面
 *
 * ================================================
 */
public class DevicePermissionMgrPresenter extends BasePresenter<DevicePermissionMgrContract.Model, DevicePermissionMgrContract.View> {

    RxErrorHandler errorHandler;
    AppManager appManager;
    Application application;
    @Autowired(name = "/login/service/DeviceInfoService")
    DeviceInfoService deviceInfoService;

    public DevicePermissionMgrPresenter(DevicePermissionMgrContract.Model model, DevicePermissionMgrContract.View rootView) {
        super(model, rootView);
        // Fills deviceInfoService from its route before any method runs.
        ARouter.getInstance().inject(this);
    }

    public void loadSharedAccounts() {
        // The gateway serial is read from the view each time this runs, not stored here.
        mModel.getSharedAccounts(mRootView.getGwsn())
                .compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<List<SharedAccountEntity>>(errorHandler) {

                    @Override
                    public void onNext(List<SharedAccountEntity> sharedAccountEntities) {
                        mRootView.updataAccountList(sharedAccountEntities);
                    }

                    @Override
                    public void onError(Throwable t) {
                        //以下错误码不提示，其余交给默认处理
                        if (RetCodeEnum.RET_GW_NOT_EXIST.getRetCode() == ((GlobalErrorThrowable) t).retCode) {
                        } else if (RetCodeEnum.RET_50001.getRetCode() == ((GlobalErrorThrowable) t).retCode) {
                        } else if (RetCodeEnum.RET_50002.getRetCode() == ((GlobalErrorThrowable) t).retCode) {
                        } else if (RetCodeEnum.RET_50003.getRetCode() == ((GlobalErrorThrowable) t).retCode) {
                        } else if (RetCodeEnum.RET_MAPPING_NOT_EXIST.getRetCode() == ((GlobalErrorThrowable) t).retCode) {
                        } else {
                            // Only return codes outside the silent list above reach the default
                            // handling.
                            super.onError(t);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown. Any request started after onDestroy passes a null
        // handler to its new subscriber.
        this.errorHandler = null;
    }

    public void unbindDevice(String userId){
        // Removes the given user from the gateway the view reports. Only success is handled here;
        // failures go to the default handling.
        mModel.unbindDevice(mRootView.getGwsn(),userId)
                .compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<NullResponseEntity>(errorHandler){
                    @Override
                    public void onNext(NullResponseEntity responseEntity){
                        mRootView.unbindSuccess();
                    }
                });
    }

    public void deleteInviteRecord(Integer inviteId){
        // The invite id is passed to the model as it is. Success calls unbindSuccess, the same
        // view callback as an unbind.
        mModel.deleteInviteRecord(inviteId)
                .compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<NullResponseEntity>(errorHandler){
                    @Override
                    public void onNext(NullResponseEntity responseEntity){
                        mRootView.unbindSuccess();
                    }
                });
    }

}
