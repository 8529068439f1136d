/*
 * Exposes the signed-in user's device-sharing operations as RxJava Observables: cancelling
 * invitations, deleting a shared device, upgrading to admin, counting unread invitations, and
 * listing accepted and managed devices. When subscribed, each one reads the current user's token
 * from the ARouter-injected user info service and passes it to the matching DeviceShareBl call.
 * The callback becomes a single emitted body plus completion, or a GlobalErrorThrowable carrying
 * only the error code. The Dagger factory sets deviceShareBl after the constructor, so no
 * Observable may be subscribed before that.
 */
package com.h3c.magic.login.mvp.model;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.h3c.magic.login.mvp.contract.ShareSetContract;
import com.h3c.magic.login.mvp.model.business.DeviceShareBl;
import com.h3c.magic.login.mvp.model.callback.Callback;
import com.h3c.magic.login.mvp.model.callback.Response;
import com.h3c.magic.login.mvp.model.entity.NullResponseEntity;
import com.h3c.magic.login.mvp.model.entity.ShareAcceptDevEntity;
import com.h3c.magic.login.mvp.model.entity.ShareMamageDevEntity;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

public class ShareSetModel extends BaseModel implements ShareSetContract.Model {
    @Autowired(name = "/login/service/UserInfoService")
    UserInfoService mUserInfoService;
    /**
     * Public so the members injector can assign it. Every request method in this class calls it,
     * so it must be set before any subscription.
     */
    public DeviceShareBl deviceShareBl;
    public AppManager appManager;

    public ShareSetModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // Fills mUserInfoService through ARouter; deviceShareBl and appManager are still null when
        // this returns.
        ARouter.getInstance().inject(this);
    }

    @Override
    public Observable<NullResponseEntity> cancelShare(final List<String> invitelds) {
        return Observable.create(new ObservableOnSubscribe<NullResponseEntity>() {
            @Override
            public void subscribe(final ObservableEmitter<NullResponseEntity> emitter) throws Exception {
                // The token is read at subscribe time, not when cancelShare is called, so each
                // re-subscription sends the token of whoever is signed in then. If getUserInfo
                // throws here, Observable.create passes the exception to the subscriber as an
                // error.
                deviceShareBl.deleteSharedDevices(mUserInfoService.getUserInfo().getToken(), invitelds, new Callback<NullResponseEntity>() {
                    @Override
                    public void onSuccess(Response<NullResponseEntity> response) {
                        // Skips both emissions once the subscriber has disposed; only this method
                        // checks isDisposed explicitly.
                        if(!emitter.isDisposed()) {
                            emitter.onNext(response.getBody());
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        if(!emitter.isDisposed()) {
                            emitter.tryOnError(new GlobalErrorThrowable(errorCode));
                        }
                    }
                });
            }
        });
    }

    @Override
    public Observable<NullResponseEntity> deleteSharedDevice(final String gwSn) {
        return Observable.create(new ObservableOnSubscribe<NullResponseEntity>() {
            @Override
            public void subscribe(final ObservableEmitter<NullResponseEntity> emitter) throws Exception {
                // Sends one gateway serial together with the user's token; success carries no data
                // beyond the empty body and completion.
                deviceShareBl.deleteSharedDevice(mUserInfoService.getUserInfo().getToken(), gwSn, new Callback<NullResponseEntity>() {
                    @Override
                    public void onSuccess(Response<NullResponseEntity> response) {
                        emitter.onNext(response.getBody());
                        emitter.onComplete();
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        // Only the numeric code is kept; errorMessage does not reach the
                        // subscriber.
                        emitter.tryOnError(new GlobalErrorThrowable(errorCode));
                    }
                });
            }
        });
    }

    @Override
    public Observable<NullResponseEntity> upgradeToAdmin(final String gwSn) {
        return Observable.create(new ObservableOnSubscribe<NullResponseEntity>() {
            @Override
            public void subscribe(final ObservableEmitter<NullResponseEntity> emitter) throws Exception {
                // Same token-plus-gateway-serial shape as deleteSharedDevice. The upgrade result
                // is signalled only by completion or error.
                deviceShareBl.upgradeToAdmin(mUserInfoService.getUserInfo().getToken(), gwSn, new Callback<NullResponseEntity>() {
                    @Override
                    public void onSuccess(Response<NullResponseEntity> response) {
                        emitter.onNext(response.getBody());
                        emitter.onComplete();
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        emitter.tryOnError(new GlobalErrorThrowable(errorCode));
                    }
                });
            }
        });
    }

    @Override
    public Observable<Integer> getUnreadCount() {
        return Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(final ObservableEmitter<Integer> emitter) throws Exception {
                deviceShareBl.getUnreadInviteCount(mUserInfoService.getUserInfo().getToken(), new Callback<Integer>() {
                    @Override
                    public void onSuccess(Response<Integer> response) {
                        // The body is an Integer count emitted as it arrives, so a count of 0 is a
                        // normal success value, not an error.
                        emitter.onNext(response.getBody());
                        emitter.onComplete();
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        emitter.tryOnError(new GlobalErrorThrowable(errorCode));
                    }
                });
            }
        });
    }

    @Override
    public Observable<List<ShareAcceptDevEntity>> getAcceptList() {
        return Observable.create(new ObservableOnSubscribe<List<ShareAcceptDevEntity>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<ShareAcceptDevEntity>> emitter) throws Exception {
                // Emits the whole list as a single item rather than one item per device. An empty
                // list still produces one onNext, followed by completion.
                deviceShareBl.listAcceptedDevices(mUserInfoService.getUserInfo().getToken(), new Callback<List<ShareAcceptDevEntity>>() {
                    @Override
                    public void onSuccess(Response<List<ShareAcceptDevEntity>> response) {
                        emitter.onNext(response.getBody());
                        emitter.onComplete();
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        emitter.tryOnError(new GlobalErrorThrowable(errorCode));
                    }
                });
            }
        });
    }

    @Override
    public Observable<List<ShareMamageDevEntity>> getManageList() {
        return Observable.create(new ObservableOnSubscribe<List<ShareMamageDevEntity>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<ShareMamageDevEntity>> emitter) throws Exception {
                // Same pattern as getAcceptList, but the list is typed as ShareMamageDevEntity and
                // comes from listManagedDevices.
                deviceShareBl.listManagedDevices(mUserInfoService.getUserInfo().getToken(), new Callback<List<ShareMamageDevEntity>>() {
                    @Override
                    public void onSuccess(Response<List<ShareMamageDevEntity>> response) {
                        emitter.onNext(response.getBody());
                        emitter.onComplete();
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        // Errors are mapped the same way across this class: the code is wrapped in
                        // GlobalErrorThrowable, and tryOnError drops it if the subscriber has
                        // already disposed.
                        emitter.tryOnError(new GlobalErrorThrowable(errorCode));
                    }
                });
            }
        });
    }
}
