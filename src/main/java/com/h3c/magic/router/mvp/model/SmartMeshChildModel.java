/*
 * Turns the mesh-agent calls of SmartMeshAgentBL into RxJava Observables for one child of the
 * device named by deviceId. The constructor gets the device-info service through ARouter and takes
 * the gateway version from the info parsed out of deviceId. Dagger's factory sets smartMeshAgentBL
 * afterwards. smartMeshRouter is state shared between the methods: setSmartMeshRouter and a
 * successful fetchSmartMeshRouter write it, and rebootChild and resetChild read it when the
 * version is above 3. Until one of the writers has run, the field is null.
 */
package com.h3c.magic.router.mvp.model;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.entity.RouterSmartMeshEntity.SmartMeshRouter;
import com.h3c.app.sdk.service.EspsRetCodeEnum;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.magic.commonsdk.callback.EspsErrCallback;
import com.h3c.magic.commonsdk.callback.Response;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonsdk.core.GlobalEspsErrorThrowable;
import com.h3c.magic.commonservice.login.bean.DeviceInfo;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.router.mvp.contract.SmartMeshChildContract;
import com.h3c.magic.router.mvp.model.business.SmartMeshAgentBL;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Model for one mesh child. It keeps the last SmartMeshRouter it saw, and on newer gateways
 * rebootChild and resetChild send that router back.
 */
public class SmartMeshChildModel extends BaseModel implements SmartMeshChildContract.Model {

    private int gwCommVersion = 0;
    private String deviceId;
    /**
     * Package-private and null until setSmartMeshRouter is subscribed or fetchSmartMeshRouter
     * succeeds.
     */
    SmartMeshRouter smartMeshRouter;

    @Autowired(name = "/login/service/DeviceInfoService")
    DeviceInfoService deviceInfoService;
    /**
     * Injected after construction by SmartMeshChildModel_MembersInjector; null inside the
     * constructor.
     */
    SmartMeshAgentBL smartMeshAgentBL;

    private DeviceInfo deviceInfo;

    public SmartMeshChildModel(IRepositoryManager repositoryManager, String deviceId) {
        super(repositoryManager);
        // Must run before deviceInfoService is used on the next lines.
        ARouter.getInstance().inject(this);
        this.deviceId = deviceId;
        // The version comes from parsing this deviceId, so it matches that device rather than the
        // current one.
        deviceInfo = deviceInfoService.parseDeviceInfo(deviceId);
        gwCommVersion = deviceInfo.getGwCommVersion();

    }


    @Override
    public Observable<EmptyBean> setSmartMeshRouter(final SmartMeshRouter smartMeshRouter) {
        return Observable.create(new ObservableOnSubscribe<EmptyBean>() {
            @Override
            public void subscribe(final ObservableEmitter<EmptyBean> emitter) throws Exception {
                // The cache is updated on subscribe, before the request is sent, so it holds the
                // new router even if the call later fails.
                SmartMeshChildModel.this.smartMeshRouter = smartMeshRouter;
                // Unlike reboot and reset, this method does not branch on the version here; the
                // version is passed down to the BL.
                smartMeshAgentBL.setAgentCompat(
                    gwCommVersion, deviceId, smartMeshRouter,
                    new SimpleCommCallback(emitter) );
            }
        });
    }

    @Override
    public Observable<EmptyBean> rebootChild(final String mac) {
        return Observable.create(new ObservableOnSubscribe<EmptyBean>() {
            @Override
            public void subscribe(final ObservableEmitter<EmptyBean> emitter) throws Exception {
                // Newer gateways are driven through the cached mesh router settings
                if (gwCommVersion > 3) {
                    // Sends the cached router, not the mac argument. It differs from resetChild
                    // only in the two boolean flags.
                    smartMeshAgentBL.setAgent( deviceId, smartMeshRouter,
                        true, false, new SimpleCommCallback(emitter));
                }else{
                    // Older gateways reboot by mac. A version of 3 takes this branch and 4 takes
                    // the setAgent branch above.
                    smartMeshAgentBL.rebootChild(deviceId, mac, new SimpleCallback(emitter));
                }
            }
        });
    }

    @Override
    public Observable<EmptyBean> resetChild(final String childMac) {
        return Observable.create(new ObservableOnSubscribe<EmptyBean>() {
            @Override
            public void subscribe(final ObservableEmitter<EmptyBean> emitter) throws Exception {
                // Same version split as rebootChild, with the two flags reversed.
                if (gwCommVersion > 3) {
                    smartMeshAgentBL.setAgent( deviceId, smartMeshRouter,
                        false, true, new SimpleCommCallback(emitter));
                }else{
                    // childMac is used only on this branch; the other branch ignores it.
                    smartMeshAgentBL.recoverChild(deviceId, childMac, new SimpleCallback(emitter));
                }
            }
        });
    }

    @Override
    public Observable<SmartMeshRouter> fetchSmartMeshRouter(final String mac) {
        return Observable.create(new ObservableOnSubscribe<SmartMeshRouter>() {
            @Override
            public void subscribe(final ObservableEmitter<SmartMeshRouter> emitter) throws Exception {

                // This callback has two failure paths. ESPS codes become a
                // GlobalEspsErrorThrowable, and other codes become a GlobalErrorThrowable holding
                // the numeric return code.
                smartMeshAgentBL.getMeshRouter(
                    gwCommVersion, deviceId, mac,
                    new EspsErrCallback<SmartMeshRouter>() {
                        @Override
                        public void onEspsFailure(EspsRetCodeEnum espsRetCode, String msg) {
                            // Skips the error once the subscriber has gone, so a late failure is
                            // dropped.
                            if (!emitter.isDisposed()) {
                                emitter.tryOnError(new GlobalEspsErrorThrowable(espsRetCode));
                            }
                        }

                        @Override
                        public void onFailure(RetCodeEnum retCode, String msg) {

                            if (!emitter.isDisposed()) {
                                emitter.tryOnError(new GlobalErrorThrowable(retCode.getRetCode()));
                            }

                        }

                        @Override
                        public void onResponse(Response<SmartMeshRouter> response) {
                            if (!emitter.isDisposed()) {
                                // The cache is refreshed only while subscribed, so a response that
                                // arrives after disposal leaves the previous router in place.
                                smartMeshRouter = response.getBody();
                                emitter.onNext(response.getBody());
                                emitter.onComplete();
                            }

                        }
                    }
                );
                    
            }
        });
    }
}
