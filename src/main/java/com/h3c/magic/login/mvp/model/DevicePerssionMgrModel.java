/*
 * Exposes device sharing operations as cold RxJava Observables: deleting an invite record,
 * unsharing a device from a user, inviting a user by phone number, and listing shared accounts.
 * Each operation sends its request only on subscription, reading the current user's token, and in
 * two cases the user system id, from UserInfoService at that moment. Each one turns the
 * business-logic callback into one onNext and onComplete, or a GlobalErrorThrowable with the
 * failure code. ARouter fills the user service in the constructor, and Dagger sets bindedUserBl,
 * deviceShareBl and appManager afterwards through DevicePerssionMgrModel_MembersInjector.
 */
package com.h3c.magic.login.mvp.model;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.h3c.magic.login.mvp.contract.DevicePermissionMgrContract;
import com.h3c.magic.login.mvp.model.business.BindedUserBl;
import com.h3c.magic.login.mvp.model.business.DeviceShareBl;
import com.h3c.magic.login.mvp.model.callback.Callback;
import com.h3c.magic.login.mvp.model.callback.Response;
import com.h3c.magic.login.mvp.model.entity.NullResponseEntity;
import com.h3c.magic.login.mvp.model.entity.SharedAccountEntity;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

public class DevicePerssionMgrModel extends BaseModel implements DevicePermissionMgrContract.Model {
    /**
     * Invitations go through bindedUserBl; deleting invites, unsharing and listing go through
     * deviceShareBl.
     */
    public BindedUserBl bindedUserBl;
    public DeviceShareBl deviceShareBl;
    public AppManager appManager;
    /**
     * The path must match the one used in DevicePerssionMgrModel$$ARouter$$Autowired; the field is
     * null if nothing is registered there.
     */
    @Autowired(name = "/login/service/UserInfoService")
    UserInfoService mUserInfoService;

    /**
     * inject(this) has to run here because every operation reads mUserInfoService at subscription
     * time.
     */
    public DevicePerssionMgrModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        ARouter.getInstance().inject(this);
    }

    @Override
    public Observable<NullResponseEntity> deleteInviteRecord(Integer inviteId) {
        return Observable.create(new ObservableOnSubscribe<NullResponseEntity>() {
            @Override
            public void subscribe(final ObservableEmitter<NullResponseEntity> emitter) throws Exception {
                // The token is read on each subscription, so resubscribing after the session
                // changes sends the newer token.
                deviceShareBl.deleteInviteRecord(mUserInfoService.getUserInfo().getToken(), inviteId, new Callback<NullResponseEntity>() {
                    @Override
                    public void onSuccess(Response<NullResponseEntity> response) {
                        // The response body is emitted unchanged, and failures are passed on only
                        // by their numeric code.
                        emitter.onNext(response.getBody());
                        emitter.onComplete();
                    }

                    @Override
                    public void onFailure(int code, String errorMessage) {
                        emitter.tryOnError(new GlobalErrorThrowable(code));
                    }
                });
            }
        });
    }

    @Override
    public Observable<NullResponseEntity> unbindDevice(String gwSn, String userSystemId) {
        return Observable.create(new ObservableOnSubscribe<NullResponseEntity>() {
            @Override
            public void subscribe(final ObservableEmitter<NullResponseEntity> emitter) throws Exception {
                // Revokes the device identified by gwSn from the account given by userSystemId,
                // authorised by the current user's token.
                deviceShareBl.unshareDevice(gwSn, userSystemId, mUserInfoService.getUserInfo().getToken(), new Callback<NullResponseEntity>() {
                    @Override
                    public void onSuccess(Response<NullResponseEntity> response) {
                        emitter.onNext(response.getBody());
                        emitter.onComplete();
                    }

                    @Override
                    public void onFailure(int code, String errorMessage) {
                        emitter.tryOnError(new GlobalErrorThrowable(code));
                    }
                });
            }
        });
    }

    @Override
    public Observable<NullResponseEntity> inviteUser(String deviceId, String inviteePhone) {
        // Copied into final locals so the anonymous subscriber can capture them.
        final String dId = deviceId;
        final String invitePhone = inviteePhone;
        return Observable.create(new ObservableOnSubscribe<NullResponseEntity>() {
            @Override
            public void subscribe(final ObservableEmitter<NullResponseEntity> emitter) throws Exception {
                // The current user's token and system id are sent together with the device id and
                // the invitee's phone number.
                bindedUserBl.inviteUser(mUserInfoService.getUserInfo().getToken(), mUserInfoService.getUserInfo().getUserSystemId(), dId, invitePhone, new Callback<NullResponseEntity>() {
                    @Override
                    public void onSuccess(Response<NullResponseEntity> response) {
                        emitter.onNext(response.getBody());
                        emitter.onComplete();
                    }

                    @Override
                    public void onFailure(int code, String errorMessage) {
                        emitter.tryOnError(new GlobalErrorThrowable(code));
                    }
                });
            }
        });
    }

    @Override
    public Observable<List<SharedAccountEntity>> getSharedAccounts(String deviceId) {
        final String dId = deviceId;
        return Observable.create(new ObservableOnSubscribe<List<SharedAccountEntity>>() {

            @Override
            public void subscribe(final ObservableEmitter<List<SharedAccountEntity>> emitter) throws Exception {
                // The account list is emitted as the single value; an empty or null body is passed
                // through as received.
                deviceShareBl.listSharedAccounts(mUserInfoService.getUserInfo().getToken(), mUserInfoService.getUserInfo().getUserSystemId(), dId, new Callback<List<SharedAccountEntity>>() {
                    @Override
                    public void onSuccess(Response<List<SharedAccountEntity>> response) {
                        emitter.onNext(response.getBody());
                        emitter.onComplete();
                    }

                    @Override
                    public void onFailure(int code, String errorMessage) {
                        emitter.tryOnError(new GlobalErrorThrowable(code));

                    }
                });
            }
        });
    }

}
