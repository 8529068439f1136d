/*
 * Turns the user's toolbox ordering into a list of function entities, sends it through the model
 * and tells the view once the save succeeds. errorHandler and application are set by the Dagger
 * factory after the constructor returns.
 */
package com.h3c.magic.router.mvp.presenter;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonsdk.utils.RxUtil;
import com.h3c.magic.router.mvp.contract.ToolsOrderContract;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.model.entity.RouterFunctionEntity;
import com.h3c.magic.router.mvp.model.entity.uientity.ToolItemBean;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class ToolsOrderPresenter extends BasePresenter<ToolsOrderContract.Model, ToolsOrderContract.View> {
    RxErrorHandler errorHandler;

    Application application;


    public ToolsOrderPresenter(ToolsOrderContract.Model model, ToolsOrderContract.View rootView) {
        super(model, rootView);
        // ARouter injection runs inside the constructor, before the factory sets errorHandler and
        // application, so nothing here can rely on those two fields.
        ARouter.getInstance().inject(this);
    }

    //保存工具箱排序
    public void saveToolOrder(List<ToolItemBean> list) {
        // Only type (the function id) and order are copied, in list order. An empty list sends an empty function
        // list, and a null list throws before anything is sent.
        List<RouterFunctionEntity> functions = new ArrayList<>();
        for (ToolItemBean bean : list) {
            RouterFunctionEntity entity = new RouterFunctionEntity();
            entity.setFuncId(bean.type);
            entity.setSortNum(bean.order);
            functions.add(entity);
        }
        // The save runs through RxUtil's loading schedulers. Success notifies the view. Failures
        // get only ErrorHandleSubscriber's default handling through errorHandler, with no retry
        // and no view callback.
        mModel.saveToolsOrder(functions).compose(RxUtil.applySchedulersWithLoading(mRootView,false))
                .subscribe(new ErrorHandleSubscriber<EmptyBean>(errorHandler) {
                    @Override
                    public void onNext(@NonNull EmptyBean emptyBean) {
                        mRootView.setFuncOrderSuccess();
                    }
                });
    }
}
