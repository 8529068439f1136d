/*
 * Saves an ordered list of router functions for one device, wrapping ToolsOrderBL.saveFuncOrder in
 * an RxJava Observable. The constructor stores the device id and fills userInfoService via
 * ARouter, and Dagger sets toolsOrderBL afterwards. On subscribe, the current user token is read
 * and the list is sent. An inline callback turns the BL result into either one EmptyBean followed
 * by completion, or an error.
 */
package com.h3c.magic.router.mvp.model;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.magic.commonsdk.callback.Callback;
import com.h3c.magic.commonsdk.callback.Response;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.h3c.magic.router.mvp.contract.ToolsOrderContract;
import com.h3c.magic.router.mvp.model.business.ToolsOrderBL;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.model.entity.RouterFunctionEntity;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

import java.util.List;

public class ToolsOrderModel extends BaseModel implements ToolsOrderContract.Model
{
    ToolsOrderBL toolsOrderBL;
    private String deviceId;

    @Autowired(name = "/login/service/UserInfoService")
    UserInfoService userInfoService;

    public ToolsOrderModel(IRepositoryManager repositoryManager, String deviceId)
    {
        super(repositoryManager);
        this.deviceId = deviceId;
        ARouter.getInstance().inject(this);
    }

    @Override
    public Observable<EmptyBean> saveToolsOrder(final List<RouterFunctionEntity> toolsOrder)
    {
        return Observable.create(new ObservableOnSubscribe<EmptyBean>()
        {
            @Override
            public void subscribe(@NonNull final ObservableEmitter<EmptyBean> emitter) throws Exception
            {
                // The token is read when the Observable is subscribed, not when it is created. A
                // token changed in between is the one sent.
                toolsOrderBL.saveFuncOrder(userInfoService.getUserInfo().getToken(),
                        deviceId, toolsOrder,
                        new Callback<EmptyBean>()
                {
                    @Override
                    public void onFailure(RetCodeEnum rce, String msg)
                    {
                        // tryOnError means a failure that arrives after the subscriber has
                        // disposed is not passed to RxJava's global error handler. The error
                        // carries only the ret code; msg is not passed on.
                        emitter.tryOnError(new GlobalErrorThrowable(rce.getRetCode()));
                    }

                    @Override
                    public void onResponse(Response<EmptyBean> response)
                    {
                        emitter.onNext(response.getBody());
                        emitter.onComplete();
                    }
                });
            }
        });
    }
}
