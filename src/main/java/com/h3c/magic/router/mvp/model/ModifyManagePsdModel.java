/*
 * Reads and saves a router's management password settings. The constructor injects the device info
 * service through ARouter and records the current device's protocol version, and the members
 * injector sets the password helper afterwards. Both request methods wrap one callback call in a
 * cold Observable, so each request runs only when something subscribes.
 */
package com.h3c.magic.router.mvp.model;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.router.mvp.contract.ModifyManagePsdContract;
import com.h3c.magic.router.mvp.model.business.ModifyManagePsdBL;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.model.entity.RouterModPasswordInfo;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class ModifyManagePsdModel extends BaseModel implements ModifyManagePsdContract.Model {

    /**
     * Set by the members injector after construction, so it is null within the constructor.
     */
    ModifyManagePsdBL modifyManagePsdBL;
    String serialNumber;
    private int gwCommVersion;

    @Autowired(name = "/login/service/DeviceInfoService")
    DeviceInfoService deviceInfoService;

    public ModifyManagePsdModel(IRepositoryManager repositoryManager,
                                @Nullable String serialNumber) {
        super(repositoryManager);
        // Must come first, because the next lines depend on deviceInfoService having been filled.
        ARouter.getInstance().inject(this);
        this.serialNumber = serialNumber;
        // The version comes from the current device, not from serialNumber, which may be null. The
        // serial is only forwarded to the helper.
        gwCommVersion = deviceInfoService.getCurrentDeviceInfo().getGwCommVersion();
    }

    @Override
    public Observable<RouterModPasswordInfo> getModPasswordInfo() {
        return Observable.create(new ObservableOnSubscribe<RouterModPasswordInfo>() {
            @Override
            public void subscribe(ObservableEmitter<RouterModPasswordInfo> emitter) throws Exception {
                modifyManagePsdBL.getPasswordInfo(gwCommVersion, serialNumber, new SimpleCommCallback(emitter));
            }
        });
    }

    @Override
    public int getGwCommVersion() {
        return gwCommVersion;
    }

    @Override
    public Observable<EmptyBean> saveModPassword(RouterModPasswordInfo passwordInfo) {
        return Observable.create(new ObservableOnSubscribe<EmptyBean>() {
            @Override
            public void subscribe(ObservableEmitter<EmptyBean> emitter) throws Exception {

                // passwordInfo is captured by the anonymous class and sent again on every
                // subscription.
                modifyManagePsdBL.modifyPassword(gwCommVersion, serialNumber, passwordInfo, new SimpleCommCallback(emitter));
            }
        });
    }
}
