/*
 * Exposes door lock user operations as RxJava Observables over DoorlockMainBL: adding a user,
 * renaming one, deleting one, attaching keys and fetching lock details. Each method wraps one
 * business call in Observable.create, so nothing is sent until subscription, and every new
 * subscription repeats the request. The login token is read from userInfoService at subscription
 * time, not when the Observable is built. The constructor fills userInfoService through ARouter,
 * and DoorlockUserAddEditModel_Factory assigns doorlockBusiness afterwards, so that field is still
 * null inside the constructor.
 */
package com.h3c.magic.smartdev.mvp.model;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.entity.door.DoorlockInfo;
import com.h3c.app.sdk.entity.door.DoorlockUserInfo;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.h3c.magic.smartdev.mvp.contract.DoorlockUserAddEditContract;
import com.h3c.magic.smartdev.mvp.model.business.DoorlockMainBL;
import com.h3c.magic.smartdev.mvp.model.callback.SimpleCallback;
import com.h3c.magic.smartdev.mvp.model.entity.EmptyBean;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class DoorlockUserAddEditModel extends BaseModel implements DoorlockUserAddEditContract.Model {

    /**
     * Set by DoorlockUserAddEditModel_MembersInjector right after construction, and read only
     * inside subscribe callbacks.
     */
    public DoorlockMainBL doorlockBusiness;

    @Autowired(name = "/login/service/UserInfoService")
    UserInfoService userInfoService;

    public DoorlockUserAddEditModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // ARouter runs this type's $$ARouter$$Autowired companion, which sets userInfoService; it
        // has to happen here so the service exists before any Observable is subscribed.
        ARouter.getInstance().inject(this);
    }

    /**
     * 给用户添加密钥
     *
     * @param mac      求请参数
     * @param userId 用户id
     * @param keyIds 密钥id
     * @return EmptyBean
     */
    @Override
    public Observable<EmptyBean> addUserKeys(final String mac, final int userId, final String keyIds) {

        // The token lookup and the request run once per subscription. Observable.create delivers
        // an exception thrown in subscribe to the subscriber as onError, for example when
        // doorlockBusiness was never assigned.
        return Observable.create(new ObservableOnSubscribe<EmptyBean>() {
            @Override
            public void subscribe(ObservableEmitter<EmptyBean> emitter) throws Exception {
                // The emitter is handed to SimpleCallback, which is the only way the business
                // result reaches the subscriber.
                doorlockBusiness.addUserKeys(userInfoService.getUserInfo().getToken(), mac, userId, keyIds,
                        new SimpleCallback(emitter));
            }
        });
    }

    /**
     * 修改用户
     *
     * @param mac      求请参数
     * @param userId 用户id
     * @param userName 用户名称
     * @return EmptyBean
     */
    @Override
    public Observable<EmptyBean> modifyUser(final String mac, final int userId, final String userName) {

        return Observable.create(new ObservableOnSubscribe<EmptyBean>() {
            @Override
            public void subscribe(ObservableEmitter<EmptyBean> emitter) throws Exception {
                // Same deferred pattern as addUserKeys: the token is fetched when subscribed, and
                // the outcome goes through SimpleCallback.
                doorlockBusiness.modifyDoorlockUser(userInfoService.getUserInfo().getToken(), mac, userId, userName,
                        new SimpleCallback(emitter));
            }
        });
    }

    /**
     * 删除用户
     *
     * @param mac      求请参数
     * @param userId 用户id
     * @return EmptyBean
     */
    @Override
    public Observable<EmptyBean> delUser(final String mac, final int userId) {

        return Observable.create(new ObservableOnSubscribe<EmptyBean>() {
            @Override
            public void subscribe(ObservableEmitter<EmptyBean> emitter) throws Exception {
                doorlockBusiness.deleteDoorlockUser(userInfoService.getUserInfo().getToken(), mac, userId,
                        new SimpleCallback(emitter));
            }
        });
    }

    /**
     * 添加用户
     *
     * @param mac    求请参数
     * @param userName 用户名称
     * @return DoorlockUserInfo
     */
    @Override
    public Observable<DoorlockUserInfo> addUser(final String mac, final String userName) {

        return Observable.create(new ObservableOnSubscribe<DoorlockUserInfo>() {
            @Override
            public void subscribe(ObservableEmitter<DoorlockUserInfo> emitter) throws Exception {
                // The typed SimpleCallback lets the new user's DoorlockUserInfo be emitted instead
                // of an EmptyBean.
                doorlockBusiness.addDoorlockUser(userInfoService.getUserInfo().getToken(), mac, userName,
                        new SimpleCallback<DoorlockUserInfo>(emitter));
            }
        });
    }

    /**
     * 获取门锁详情
     *
     * @param mac 求请参数
     * @return DoorlockInfo
     */
    @Override
    public Observable<DoorlockInfo> getDoorlockInfo(final String mac) {

        return Observable.create(new ObservableOnSubscribe<DoorlockInfo>() {
            @Override
            public void subscribe(ObservableEmitter<DoorlockInfo> emitter) throws Exception {
                // Each subscription reads the token again and sends a fresh details request.
                doorlockBusiness.getDoorlockInfo(userInfoService.getUserInfo().getToken(), mac,
                        new SimpleCallback<DoorlockInfo>(emitter));
            }
        });
    }
}
