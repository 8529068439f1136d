/*
 * Manages one child router in a mesh network. fetchRouter loads its settings into smartMeshRouter.
 * The name and Wi-Fi power setters edit that cached object in place and send the whole object back
 * through the model. A failed send puts back the previous value, taken as the old name or a clone
 * before the edit. Reset and reboot share one success path: post ChildRouterRebootEvent on the
 * EventBus, then close the screen. Each setter needs an earlier successful fetch; without one it
 * only logs.
 */
package com.h3c.magic.router.mvp.presenter;

import com.h3c.magic.router.R;

import android.app.Application;

import com.h3c.app.sdk.entity.RouterSmartMeshEntity;
import com.h3c.app.sdk.service.EspsRetCodeEnum;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonsdk.core.GlobalEspsErrorThrowable;
import com.h3c.magic.commonsdk.core.event.ChildRouterRebootEvent;
import com.h3c.magic.commonsdk.core.event.MeshRouterNameUpdateEvent;
import com.h3c.magic.commonsdk.utils.RxUtil;
import com.h3c.magic.commonsdk.utils.Validate;
import com.h3c.magic.router.mvp.contract.SmartMeshChildContract;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.functions.Action;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

public class SmartMeshChildPresenter extends BasePresenter<SmartMeshChildContract.Model, SmartMeshChildContract.View> {
    /**
     * Both fields are assigned by SmartMeshChildPresenter_MembersInjector after construction.
     * application supplies strings and the context for name validation.
     */
    RxErrorHandler errorHandler;
    Application application;

    /**
     * Last router delivered by fetchRouter, or null until one arrives. The setters change this
     * same object before sending it.
     */
    private RouterSmartMeshEntity.SmartMeshRouter smartMeshRouter;

    public SmartMeshChildPresenter(SmartMeshChildContract.Model model, SmartMeshChildContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 获取子路由的信息
     */
    public void fetchRouter(String routerMac) {
        mRootView.showLoading();
        // Unlike reset and reboot, this fetch is not bound to a lifecycle event. doFinally hides
        // the loading indicator on success, error or disposal.
        mModel.fetchSmartMeshRouter(routerMac)
                .compose(RxUtil.applySchedulersWithLoading(mRootView))
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        mRootView.hideLoading();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<RouterSmartMeshEntity.SmartMeshRouter>(errorHandler) {

                    @Override
                    public void onNext(RouterSmartMeshEntity.SmartMeshRouter router) {
                        // A null router leaves the earlier cached router and the view unchanged.
                        if (router == null) {
                            return;
                        }
                        smartMeshRouter = router;
                        mRootView.updateView(smartMeshRouter);
                    }

                });
    }

    /**
     * 重置路由
     */
    public void resetRouter(String groupMac) {
        // Bound to DESTROY, so the request continues while the screen is only stopped. Success
        // goes to notifyRebootAndExit and errors go to the error handler.
        mModel.resetChild(groupMac)
                .compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<EmptyBean>(errorHandler) {

                    @Override
                    public void onNext(EmptyBean emptyBean) {
                        notifyRebootAndExit();
                    }

                });
    }

    /**
     * 子路由重启
     */
    public void rebootRouter(String groupMac) {
        // Same flow as resetRouter, but with the reboot call.
        mModel.rebootChild(groupMac)
                .compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<EmptyBean>(errorHandler) {

                    @Override
                    public void onNext(EmptyBean emptyBean) {
                        notifyRebootAndExit();
                    }

                });
    }


    /**
     * 通知子路由已重启，然后退出页面
     */
    private void notifyRebootAndExit() {
        // Posted with the ChildRouterRebootEvent tag, so only subscribers using that tag receive
        // it; the screen closes afterwards.
        EventBus.getDefault().post(new ChildRouterRebootEvent(), "ChildRouterRebootEvent");
        mRootView.killMyself();
    }

    /**
     * 修改子路由名称
     */
    public void changeRouterName(String name) {
        // A true result from this check ends the call before anything is changed or sent.
        if (Validate.checkDeviceNameFormat(application, name)) {
            return;
        }

        if (smartMeshRouter == null) {
            Timber.e("没有成功获取过子路由信息，无法设置子路由信息");
            return;
        }

        // Records an analytics event after the checks pass and before the request is made.
        MobclickAgent.onEvent(mRootView.getActivity().getApplicationContext(), "gateway_mesh_child_router_change_name");

        // Kept so onError can restore the old name on the cached router.
        String oldName = smartMeshRouter.getRouteName();


        // Written into the cached router first because setSmartMeshRouter sends that whole object.
        smartMeshRouter.setRouteName(name);
        mRootView.showModifyNameDialog(false);
        mRootView.showLoading();

        //noinspection unchecked
        mModel.setSmartMeshRouter(smartMeshRouter).compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        mRootView.hideLoading();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {

                    @Override
                    public void onNext(Object o) {
                        // The cache already holds the new name, so only the view and the
                        // MeshRouterNameUpdateEvent subscribers need telling.
                        mRootView.showMessage(application.getString(R.string.set_success));
                        mRootView.updateRouterName(name);
                        EventBus.getDefault().post(new MeshRouterNameUpdateEvent(name), "MeshRouterNameUpdateEvent");
                    }

                    @Override
                    public void onError(Throwable t) {
                        // This onError does not call super, so the error handler is skipped. Four
                        // listed codes per error type show text from getErrMsgRsid, and other
                        // codes show set_failed. Any other Throwable type only gets the name
                        // restored.
                        smartMeshRouter.setRouteName(oldName);
                        if (t instanceof GlobalErrorThrowable) {
                            GlobalErrorThrowable throwable = (GlobalErrorThrowable) t;
                            if (throwable.retCode == RetCodeEnum.RET_ACCESS_BLACK_FULL.getRetCode()
                                    || throwable.retCode == RetCodeEnum.RET_ACCESS_WHITE_FULL.getRetCode()
                                    || throwable.retCode == RetCodeEnum.RET_78.getRetCode()
                                    || throwable.retCode == RetCodeEnum.RET_79.getRetCode()
                            ) {
                                mRootView.showMessage(application.getString(throwable.getErrMsgRsid(application)));
                            } else {
                                mRootView.showMessage(application.getString(R.string.set_failed));
                            }
                        } else if (t instanceof GlobalEspsErrorThrowable) {
                            GlobalEspsErrorThrowable throwable = (GlobalEspsErrorThrowable) t;
                            if (throwable.espsRetCodeEnum.getRetCode() == EspsRetCodeEnum.RET_WHITE_LIST_OUT_SIZE.getRetCode() ||
                                    throwable.espsRetCodeEnum.getRetCode() == EspsRetCodeEnum.RET_ACL_BLACK_FULL.getRetCode() ||
                                    throwable.espsRetCodeEnum.getRetCode() == EspsRetCodeEnum.RET_ACCESS_NET_OUTSIZE.getRetCode() ||
                                    throwable.espsRetCodeEnum.getRetCode() == EspsRetCodeEnum.RET_DENY_NET_OUTSIZE.getRetCode()
                            ) {
                                mRootView.showMessage(application.getString(throwable.getErrMsgRsid(application)));
                            } else {
                                mRootView.showMessage(application.getString(R.string.set_failed));
                            }
                        }
                    }

                });
    }

    public void setWifiPower(int wifiv5) {
        if (smartMeshRouter == null) {
            Timber.e("没有成功获取过子路由信息，无法设置子路由信息");
            return;
        }
        // Takes the clone before the edit so pushRouterConfig can roll back to it; setWifi5GPower
        // does the same.
        RouterSmartMeshEntity.SmartMeshRouter oldRouter = smartMeshRouter.clone();
        smartMeshRouter.setWifiPower(wifiv5);
        pushRouterConfig(oldRouter);

    }

    public void setWifi5GPower(int wifi5GPower) {
        if (smartMeshRouter == null) {
            Timber.e("没有成功获取过子路由信息，无法设置子路由信息");
            return;
        }
        RouterSmartMeshEntity.SmartMeshRouter oldRouter = smartMeshRouter.clone();
        smartMeshRouter.setWifi5GPower(wifi5GPower);
        pushRouterConfig(oldRouter);
    }

    /**
     * 提交最新配置，失败时恢复为修改前的配置
     */
    private void pushRouterConfig(RouterSmartMeshEntity.SmartMeshRouter routerConfig) {
        // routerConfig is the snapshot from before the edit, while the request sends the already
        // edited smartMeshRouter. On error the field is replaced by the snapshot and the view
        // redrawn.
        mRootView.showLoading();
        //noinspection unchecked
        mModel.setSmartMeshRouter(smartMeshRouter).compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        mRootView.hideLoading();
                    }
                }).subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {

            @Override
            public void onNext(Object o) {
                mRootView.showMessage(application.getString(R.string.set_success));
                // Redraws the view from the edited router that the request accepted.
                mRootView.updateView(smartMeshRouter);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                smartMeshRouter = routerConfig;
                mRootView.updateView(smartMeshRouter);
            }

        });

    }

}
