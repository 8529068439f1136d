/*
 * Fetches mesh signal data from the model and hands it to the view, with one method for EasyMesh
 * signal groups and one for smart-mesh signals. Each method shows the loading indicator and runs
 * the model's observable through RxUtil's scheduler transformer. It hides the indicator in
 * doFinally, which runs whether the stream completes or fails, and sends errors to the injected
 * RxErrorHandler. Both fields are filled by SmartMeshSignalPresenter_MembersInjector after
 * construction, so they are null until that has run.
 */
package com.h3c.magic.router.mvp.presenter;

import android.app.Application;

import com.h3c.magic.commonsdk.utils.RxUtil;
import com.h3c.magic.router.mvp.contract.SmartMeshSignalContract;
import com.h3c.magic.router.mvp.model.entity.EasyMeshSignalBean;
import com.h3c.magic.router.mvp.model.entity.SmartMeshSignalBean;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.functions.Action;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class SmartMeshSignalPresenter extends BasePresenter<SmartMeshSignalContract.Model, SmartMeshSignalContract.View> {
    /**
     * Package-private so the members injector can assign it after the constructor returns; every
     * subscriber in this class passes it to ErrorHandleSubscriber.
     */
    RxErrorHandler rxErrorHandler;
    Application application;

    public SmartMeshSignalPresenter(SmartMeshSignalContract.Model model, SmartMeshSignalContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The view receives the model's result as a list of groups, each an inner list of
     * EasyMeshSignalBean.
     */
    public void loadEasyMeshSignals() {
        mRootView.showLoading();
        mModel.getEasyMeshSignal()
                .compose(RxUtil.applySchedulersWithLoading(mRootView))
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        mRootView.hideLoading();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<List<List<EasyMeshSignalBean>>>(rxErrorHandler) {
                    @Override
                    public void onNext(List<List<EasyMeshSignalBean>> easyMeshSignalBeans) {
                        // Only a non-empty list of groups reaches the view; a null or empty result
                        // leaves the view as it was, and doFinally still clears the loading
                        // indicator.
                        if (easyMeshSignalBeans != null && easyMeshSignalBeans.size() >= 1) {
                            mRootView.updateEasyMeshView(easyMeshSignalBeans);
                        }
                    }
                });
    }

    /**
     * 加载智能MESH信号信息
     */
    public void loadSmartMeshSignals() {
        mRootView.showLoading();
        mModel.getSmartMeshSignal()
                .compose(RxUtil.applySchedulersWithLoading(mRootView))
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        mRootView.hideLoading();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<List<SmartMeshSignalBean>>(rxErrorHandler) {
                    @Override
                    public void onNext(List<SmartMeshSignalBean> smartMeshSignalBeans) {
                        // At least two entries are required, so a one-element list is dropped
                        // without any message and updateView is called only with two or more
                        // items.
                        if (smartMeshSignalBeans != null && smartMeshSignalBeans.size() >= 2) {
                            mRootView.updateView(smartMeshSignalBeans);
                        }
                    }
                });
    }
}
