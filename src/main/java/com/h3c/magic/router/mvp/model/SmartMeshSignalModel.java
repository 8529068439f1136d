/*
 * Wraps smart-mesh and easy-mesh signal queries for one device as RxJava Observables. The
 * constructor resolves the device-info service through ARouter and reads the gateway communication
 * version once. Dagger sets smartMeshBL only after the constructor returns, so the constructor
 * must not use it. Each Observable defers its business-layer call until subscription and passes
 * the stored version and device key. Every subscription issues a fresh request.
 */
package com.h3c.magic.router.mvp.model;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.router.mvp.contract.SmartMeshSignalContract;
import com.h3c.magic.router.mvp.model.business.SmartMeshBL;
import com.h3c.magic.router.mvp.model.entity.EasyMeshSignalBean;
import com.h3c.magic.router.mvp.model.entity.SmartMeshSignalBean;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

public class SmartMeshSignalModel extends BaseModel implements SmartMeshSignalContract.Model {

    @Autowired(name = "/login/service/DeviceInfoService")
    DeviceInfoService deviceInfoService;

    SmartMeshBL smartMeshBL;

    private String deviceKey;
    /**
     * Stays 0 when the device info cannot be parsed. Since 0 <= 3, getSmartMeshSignal then takes
     * the query branch.
     */
    private int gwCommVersion;

    public SmartMeshSignalModel(IRepositoryManager repositoryManager, String deviceKey) {
        super(repositoryManager);
        // Must run before the lines below, which dereference deviceInfoService.
        ARouter.getInstance().inject(this);
        this.deviceKey = deviceKey;
        if (deviceInfoService.parseDeviceInfo(deviceKey) != null) {
            this.gwCommVersion = deviceInfoService.parseDeviceInfo(deviceKey).getGwCommVersion();
        }
    }


    @Override
    public Observable<List<List<EasyMeshSignalBean>>> getEasyMeshSignal() {
        return Observable.create(new ObservableOnSubscribe<List<List<EasyMeshSignalBean>>>() {
            @Override
            public void subscribe(ObservableEmitter<List<List<EasyMeshSignalBean>>> emitter) throws Exception {
                // Unlike the smart-mesh query, nothing checks the version here; it is passed
                // through to the business layer.
                smartMeshBL.getEasyMeshSignal(gwCommVersion, deviceKey, new SimpleCommCallback<>(emitter));
            }
        });
    }

    @Override
    public Observable<List<SmartMeshSignalBean>> getSmartMeshSignal() {
        return Observable.create(new ObservableOnSubscribe<List<SmartMeshSignalBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<SmartMeshSignalBean>> emitter) throws Exception {
                // only gateways with communication version up to 3 support this query
                if (gwCommVersion <= 3) {
                    smartMeshBL.getMeshNodeSignal(deviceKey, new SimpleCallback<List<SmartMeshSignalBean>>(emitter));
                } else {
                    // Higher versions, e.g. 4, fail the stream with the method-not-found return
                    // code and send no request.
                    emitter.tryOnError(new GlobalErrorThrowable(RetCodeEnum.RET_METHOD_NOT_FOUND.getRetCode()));
                }
            }
        });
    }
}
