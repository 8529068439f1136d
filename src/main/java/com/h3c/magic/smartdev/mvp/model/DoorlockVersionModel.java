/*
 * Wraps door lock upgrade checks and upgrade requests from VersionCheckBL as RxJava Observables.
 * Each call is deferred until subscription, takes the login token from userInfoService at that
 * moment and reports through a SimpleCallback built on the emitter. The constructor fills
 * userInfoService through ARouter, and DoorlockVersionModel_Factory sets versionCheckBusiness
 * afterwards.
 */
package com.h3c.magic.smartdev.mvp.model;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.entity.door.DoorlockUpgradeFlag;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.h3c.magic.smartdev.mvp.contract.DoorlockVersionContract;
import com.h3c.magic.smartdev.mvp.model.business.VersionCheckBL;
import com.h3c.magic.smartdev.mvp.model.callback.SimpleCallback;
import com.h3c.magic.smartdev.mvp.model.entity.EmptyBean;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class DoorlockVersionModel extends BaseModel implements DoorlockVersionContract.Model {

    /**
     * Package-private so DoorlockVersionModel_MembersInjector can assign it after construction.
     */
    VersionCheckBL versionCheckBusiness;

    @Autowired(name = "/login/service/UserInfoService")
    UserInfoService userInfoService;

    public DoorlockVersionModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        ARouter.getInstance().inject(this);
    }

    /**
     * 检查是否有升级
     *
     * @param mac 请求参数
     * @return DoorlockUpgradeFlag
     */
    @Override
    public Observable<DoorlockUpgradeFlag> getUpgradeFlag(final String mac) {

        // Re-subscribing repeats the check with a freshly read token, and a throw inside subscribe
        // surfaces as onError.
        return Observable.create(new ObservableOnSubscribe<DoorlockUpgradeFlag>() {
            @Override
            public void subscribe(ObservableEmitter<DoorlockUpgradeFlag> emitter) throws Exception {
                // The diamond operator infers SimpleCallback<DoorlockUpgradeFlag> from the
                // emitter's type.
                versionCheckBusiness.checkUpgradeFlag(userInfoService.getUserInfo().getToken(), mac,
                        new SimpleCallback<>(emitter));
            }
        });
    }

    /**
     * 执行升级
     *
     * @param mac 请求参数
     * @return EmptyBean
     */
    @Override
    public Observable<EmptyBean> upgrade(final String mac) {

        return Observable.create(new ObservableOnSubscribe<EmptyBean>() {
            @Override
            public void subscribe(ObservableEmitter<EmptyBean> emitter) throws Exception {
                // Each subscription sends a new upgrade request, so subscribing twice requests the
                // upgrade twice.
                versionCheckBusiness.upgradeDoorlock(userInfoService.getUserInfo().getToken(), mac,
                        new SimpleCallback<>(emitter));
            }
        });
    }
}
