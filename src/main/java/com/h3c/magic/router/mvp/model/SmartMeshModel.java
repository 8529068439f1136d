/*
 * Exposes the mesh operations of SmartMeshBL, plus two advertising requests, as RxJava Observables
 * for the device named by deviceId. The constructor gets two routed services, parses deviceId into
 * DeviceInfo, reads the mesh UI capability once and stores the gateway version. Dagger's factory
 * sets smartMeshBL afterwards. The mesh calls hand the result to SimpleCommCallback or
 * SimpleCallback, and all of them except checkMeshSupport also pass gwCommVersion. The advertising
 * calls go straight to the SDK user service and emit a value and completion, or an error with the
 * return code, only while the subscriber is attached.
 */
package com.h3c.magic.router.mvp.model;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.entity.AdvertisingEntity;
import com.h3c.app.sdk.entity.IsSupportMeshEntity;
import com.h3c.app.sdk.service.ISDKCallBack;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.service.ServiceFactory;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonservice.login.bean.DeviceInfo;
import com.h3c.magic.commonservice.login.bean.MeshUiCapability;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.MeshUiCapService;
import com.h3c.magic.router.mvp.contract.SmartMeshContract;
import com.h3c.magic.router.mvp.model.business.SmartMeshBL;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.model.entity.SmartMeshInfo;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class SmartMeshModel extends BaseModel implements SmartMeshContract.Model {

    /**
     * Read once in the constructor; getMeshUiCapability returns this same object without a new
     * request.
     */
    MeshUiCapability meshUiCapability;


    private String deviceId;
    private int gwCommVersion = 0;
    private DeviceInfo deviceInfo;

    @Autowired(name = "/login/service/DeviceInfoService")
    DeviceInfoService deviceInfoService;
    @Autowired(name = "/login/service/SmartMeshService")
    MeshUiCapService meshUiCapService;

    /**
     * Injected after construction by SmartMeshModel_MembersInjector, so it is null inside the
     * constructor.
     */
    SmartMeshBL smartMeshBL;

    public SmartMeshModel(IRepositoryManager repositoryManager, String deviceId) {
        super(repositoryManager);
        // Must come before the next three lines, since both routed fields are null until ARouter
        // fills them.
        ARouter.getInstance().inject(this);
        this.deviceId = deviceId;
        deviceInfo = deviceInfoService.parseDeviceInfo(deviceId);
        // The capability is read here, once per model, for the given deviceId.
        meshUiCapability = meshUiCapService.getMeshUiCapability(deviceId);
        gwCommVersion = deviceInfo.getGwCommVersion();
    }


    @Override
    public Observable<SmartMeshInfo> getSmartMeshInfo() {

        return Observable.create(new ObservableOnSubscribe<SmartMeshInfo>() {
            @Override
            public void subscribe(final ObservableEmitter<SmartMeshInfo> emitter) throws Exception {

                smartMeshBL.getMeshInfo(gwCommVersion, deviceId,
                    new SimpleCommCallback(emitter) );

            }
        });
    }

    /**
     * No request is made; this returns the object read in the constructor.
     */
    @Override
    public MeshUiCapability getMeshUiCapability(){
        return meshUiCapability;
    }

    @Override
    public Observable<AdvertisingEntity> getAdvertisingBanner() {

        return Observable.create(new ObservableOnSubscribe<AdvertisingEntity>() {
            @Override
            public void subscribe(final ObservableEmitter<AdvertisingEntity> emitter) throws Exception {

                // Only the first argument differs from getAdvertisingPopup, which passes 3 instead
                // of 2.
                ServiceFactory.getUserService().getAdvert(2, 1, new ISDKCallBack<AdvertisingEntity>() {
                    @Override
                    public void onSuccess(AdvertisingEntity advertisingEntity) {
                        // Results that arrive after disposal are dropped rather than emitted.
                        if (!emitter.isDisposed()) {
                            emitter.onNext(advertisingEntity);
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onFailure(RetCodeEnum retCode, String msg) {
                        // The message text is discarded; only the numeric code reaches the
                        // subscriber.
                        if (!emitter.isDisposed()) {
                            emitter.tryOnError(new GlobalErrorThrowable(retCode.getRetCode()));
                        }
                    }
                });
            }
        });
    }

    @Override
    public Observable<AdvertisingEntity> getAdvertisingPopup() {
        return Observable.create(new ObservableOnSubscribe<AdvertisingEntity>() {
            @Override
            public void subscribe(final ObservableEmitter<AdvertisingEntity> emitter) throws Exception {

                ServiceFactory.getUserService().getAdvert(3, 1, new ISDKCallBack<AdvertisingEntity>() {
                    @Override
                    public void onSuccess(AdvertisingEntity advertisingEntity) {
                        if (!emitter.isDisposed()) {
                            emitter.onNext(advertisingEntity);
                            emitter.onComplete();
                        }
                    }
                    @Override
                    public void onFailure(RetCodeEnum retCode, String msg) {
                        if (!emitter.isDisposed()) {
                            emitter.tryOnError(new GlobalErrorThrowable(retCode.getRetCode()));
                        }
                    }
                });

            }
        });
    }

    @Override
    public Observable<EmptyBean> upgradeMesh() {
        return Observable.create(new ObservableOnSubscribe<EmptyBean>() {
            @Override
            public void subscribe(final ObservableEmitter<EmptyBean> emitter) throws Exception {
                // No result body is read here; the callback carries both outcomes to the emitter.
                smartMeshBL.upgradeMesh(gwCommVersion, deviceId, new SimpleCommCallback(emitter));
            }
        });
    }

    @Override
    public Observable<EmptyBean> updateMeshSettings(
            final int switchStatus , final int autoPriority ) {
        return Observable.create(new ObservableOnSubscribe<EmptyBean>() {
            @Override
            public void subscribe(final ObservableEmitter<EmptyBean> emitter) throws Exception {
                // switchStatus and autoPriority are passed unchanged, alongside the version and
                // device id.
                smartMeshBL.setMeshSwitch(gwCommVersion, deviceId, switchStatus, autoPriority,
                     new SimpleCommCallback(emitter) );
            }
        });
    }

    @Override
    public Observable<IsSupportMeshEntity> isMeshSupported(final String mac) {
        return Observable.create(new ObservableOnSubscribe<IsSupportMeshEntity>() {
            @Override
            public void subscribe(final ObservableEmitter<IsSupportMeshEntity> emitter) throws Exception {
                // The support check uses only the mac; neither deviceId nor the version is sent,
                // and SimpleCallback is used instead of SimpleCommCallback.
                smartMeshBL.checkMeshSupport(mac, new SimpleCallback(emitter));
            }
        });
    }

    @Override
    public Observable<EmptyBean> addMeshRouter(
        final int addMode , final String mac  ) {
        return Observable.create(new ObservableOnSubscribe<EmptyBean>() {
            @Override
            public void subscribe(final ObservableEmitter<EmptyBean> emitter) throws Exception {
                // The child router is added through addChildRoute, which also takes the add
                // mode.
                smartMeshBL.addChildRoute(gwCommVersion, deviceId, addMode , mac,
                 new SimpleCommCallback(emitter) );
            }
        });
    }

    /**
     * Returns the version set in the constructor; nothing in this class changes it afterwards.
     */
    @Override
    public int getGwCommVersion() {
        return gwCommVersion;
    }
}
