/*
 * Exposes door lock user-list operations as RxJava Observables over DoorlockMainBL: setting a key
 * alias, fetching lock details and fetching the user list. Each method defers one business call
 * until subscription, reads the login token from userInfoService at that point and passes the
 * emitter to a SimpleCallback. The constructor fills userInfoService through ARouter, and
 * DoorlockUserMgrModel_Factory sets doorlockBusiness afterwards.
 */
package com.h3c.magic.smartdev.mvp.model;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.entity.door.DoorlockInfo;
import com.h3c.app.sdk.entity.door.DoorlockUserInfo;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.h3c.magic.smartdev.mvp.contract.DoorlockUserMgrContract;
import com.h3c.magic.smartdev.mvp.model.business.DoorlockMainBL;
import com.h3c.magic.smartdev.mvp.model.callback.SimpleCallback;
import com.h3c.magic.smartdev.mvp.model.entity.EmptyBean;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

public class DoorlockUserMgrModel extends BaseModel implements DoorlockUserMgrContract.Model {

    /**
     * Null until DoorlockUserMgrModel_MembersInjector runs, and used only inside subscribe.
     */
    public DoorlockMainBL doorlockBusiness;

    @Autowired(name = "/login/service/UserInfoService")
    UserInfoService userInfoService;

    public DoorlockUserMgrModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // Runs this type's $$ARouter$$Autowired companion, which sets userInfoService before any
        // Observable can be subscribed.
        ARouter.getInstance().inject(this);
    }

    /**
     * 修改用户别名
     *
     * @param mac      请求参数
     * @param alias    请求参数
     * @param keyId 请求参数
     * @return EmptyBean
     */
    @Override
    public Observable<EmptyBean> setUserAlias(final String mac, final String alias, final int keyId) {

        // Nothing is sent when the Observable is created; every subscription re-reads the token
        // and repeats the request, and a throw inside subscribe reaches the subscriber as onError.
        return Observable.create(new ObservableOnSubscribe<EmptyBean>() {
            @Override
            public void subscribe(ObservableEmitter<EmptyBean> emitter) throws Exception {
                // The alias is applied to the key identified by keyId, and both values are
                // forwarded unchanged.
                doorlockBusiness.setKeyAlias(userInfoService.getUserInfo().getToken(), mac, alias, keyId,
                        new SimpleCallback(emitter));
            }
        });
    }

    /**
     * 获取门锁详情
     *
     * @param mac 请求参数
     * @return DoorlockInfo
     */
    @Override
    public Observable<DoorlockInfo> getDoorlockInfo(final String mac) {

        return Observable.create(new ObservableOnSubscribe<DoorlockInfo>() {
            @Override
            public void subscribe(ObservableEmitter<DoorlockInfo> emitter) throws Exception {
                doorlockBusiness.getDoorlockInfo(userInfoService.getUserInfo().getToken(), mac,
                        new SimpleCallback<DoorlockInfo>(emitter));
            }
        });
    }

    /**
     * 获取门锁用户列表
     *
     * @param mac 请求参数
     * @return List<DoorlockUserInfo>
     */
    @Override
    public Observable<List<DoorlockUserInfo>> getUserList(final String mac) {

        return Observable.create(new ObservableOnSubscribe<List<DoorlockUserInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<DoorlockUserInfo>> emitter) throws Exception {
                // The typed callback emits the whole List<DoorlockUserInfo> as a single item.
                doorlockBusiness.getDoorlockUsers(userInfoService.getUserInfo().getToken(), mac,
                        new SimpleCallback<List<DoorlockUserInfo>>(emitter));
            }
        });
    }
}
