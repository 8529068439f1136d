/*
 * Supplies the access-user screen with data about devices attached to one router, which is
 * identified by a serial number. The constructor uses services injected through ARouter to look up
 * the device info and UI capability for that serial. The members injector sets the business
 * helpers only after construction, so no request method may run before the factory returns. Each
 * request wraps one callback-based call in a cold Observable, so nothing is sent until something
 * subscribes, and every subscription sends a fresh call.
 */
package com.h3c.magic.router.mvp.model;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.magic.commonsdk.callback.Callback;
import com.h3c.magic.commonsdk.callback.Response;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonsdk.core.event.SwitchToHomeEvent;
import com.h3c.magic.commonservice.login.bean.DeviceInfo;
import com.h3c.magic.commonservice.login.bean.EleTypeEnum;
import com.h3c.magic.commonservice.login.bean.RouterMainUiCapability;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.RouterMainUiCapService;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.h3c.magic.router.mvp.contract.MeshRouterAccessUsersContract;
import com.h3c.magic.router.mvp.model.business.AccessUserInfoBL;
import com.h3c.magic.router.mvp.model.business.SmartMeshAgentBL;
import com.h3c.magic.router.mvp.model.entity.AccessUserInfo;
import com.h3c.magic.router.mvp.model.entity.AccessUserSpeedInfo;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

import java.util.List;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

public class MeshRouterAccessUsersModel extends BaseModel implements MeshRouterAccessUsersContract.Model {
    /**
     * 设备序列号
     */
    private String serialNumber;

    private DeviceInfo deviceInfo;

    /**
     * Protocol version passed to every router request. It stays 0 when the device info lookup in
     * the constructor returns null.
     */
    private int gwCommVersion;
    private RouterMainUiCapability routerMainUiCapability;
    /**
     * Set by the members injector after the constructor returns, so it is still null inside the
     * constructor.
     */
    SmartMeshAgentBL smartMeshAgentBL;

    /**
     * 读取接入用户流速信息
     */
    AccessUserInfoBL accessUserSpeedBL;

    /**
     * 获取接入用户列表
     */
    AccessUserInfoBL accessUserBL;

    @Autowired(name = "/login/service/DeviceInfoService")
    DeviceInfoService deviceInfoService;

    @Autowired(name = "/login/service/RouterMainService")
    RouterMainUiCapService routerMainUiCapService;
    @Autowired(name = "/login/service/UserInfoService")
    UserInfoService userInfoService;

    public MeshRouterAccessUsersModel(IRepositoryManager repositoryManager, String serialNumber) {
        super(repositoryManager);
        // Must run before the lookups below, because this call is what fills deviceInfoService and
        // routerMainUiCapService.
        ARouter.getInstance().inject(this);
        this.serialNumber = serialNumber;
        deviceInfo = deviceInfoService.parseDeviceInfo(serialNumber);
        routerMainUiCapability = routerMainUiCapService.getRouterMainUiCapability(serialNumber);
        // A missing device or capability posts a switch-to-home event, but construction still
        // completes and the null field is kept.
        if (deviceInfo == null || routerMainUiCapability == null) {
            Timber.e("路由管理：在登录模块服务中没有找到对应序列号的设备和能力服务，检查代码错误");
            EventBus.getDefault().post(new SwitchToHomeEvent(), "SwitchToHomeEvent");

        }
        // Guarded on its own so that gwCommVersion is still set when only the capability lookup
        // failed.
        if (deviceInfo != null) {
            this.gwCommVersion = deviceInfo.getGwCommVersion();
        }
    }

    @Override
    public Observable<List<AccessUserInfo>> getAccessUsers() {
        return Observable.create(new ObservableOnSubscribe<List<AccessUserInfo>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<AccessUserInfo>> emitter) throws Exception {
                // The token is read when a subscriber attaches, not when the Observable is
                // created, so each new subscription uses the current user info.
                accessUserBL.loadBrandIcons(userInfoService.getUserInfo().getToken(), serialNumber, new Callback<List<AccessUserInfo>>() {
                    @Override
                    public void onResponse(Response<List<AccessUserInfo>> response) {
                        // A success emits the body as the only item and then completes, so
                        // subscribers get one list per call.
                        emitter.onNext(response.getBody());
                        emitter.onComplete();
                    }

                    @Override
                    public void onFailure(RetCodeEnum rce, String msg) {
                        // tryOnError drops a failure that arrives after the subscriber has
                        // disposed, so it does not reach RxJava's global error handler.
                        emitter.tryOnError(new GlobalErrorThrowable(rce.getRetCode()));
                    }
                });
            }
        });
    }

    @Override
    public Observable<List<AccessUserInfo>> queryAccessUsers(String routeMac) {
        return Observable.create(new ObservableOnSubscribe<List<AccessUserInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<AccessUserInfo>> emitter) throws Exception {
                // routeMac picks the mesh node to query, and the gwCommVersion captured at
                // construction is passed along with it.
                smartMeshAgentBL.getAccessUsers(gwCommVersion, serialNumber, routeMac,
                        new SimpleCommCallback(emitter));
            }
        });
    }

    @Override
    public int getGwCommVersion() {
        return gwCommVersion;
    }

    @Override
    public boolean isBrandSupported() {
        // Brands count as supported unless the capability's secondEleType is NONE_SUPPORT. This
        // relies on the constructor having found a capability.
        return !routerMainUiCapability.secondEleType.equals(EleTypeEnum.NONE_SUPPORT);
    }


    @Override
    public Observable<List<AccessUserSpeedInfo>> getUserSpeedInfo() {
        return Observable.create(new ObservableOnSubscribe<List<AccessUserSpeedInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<AccessUserSpeedInfo>> emitter) throws Exception {
                // The literal "all" and the capability's secondEleType are passed straight to the
                // speed query, and the helper interprets them.
                accessUserSpeedBL.queryUserSpeed(gwCommVersion, serialNumber, "all",
                        routerMainUiCapability.secondEleType,
                        new SimpleCommCallback(emitter));
            }
        });
    }
}
