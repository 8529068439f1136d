/*
 * Drives the account editing screen: most methods send one request through the model, and
 * authorizeThirdParty asks UMShareAPI for a third-party login, then each turns the answer into
 * calls on the view. Every model request follows the same pattern. It uses schedulers with a
 * loading indicator and a subscription that ends when the activity is destroyed. An
 * ErrorHandleSubscriber sends any code not handled locally to the shared errorHandler.
 * bindThirdParty can chain into requestModifyDialog on certain return codes.
 */
package com.h3c.magic.app.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.h3c.android.h3cmagic.R;
import com.h3c.app.sdk.entity.AccountEntity;
import com.h3c.app.sdk.entity.CommonMapEntity;
import com.h3c.app.sdk.entity.DefaultEntity;
import com.h3c.app.sdk.entity.ThirdPartListEntity;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.magic.app.mvp.contract.UserEditContract;
import com.h3c.magic.app.mvp.model.entity.NullResponseEntity;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonsdk.utils.RxUtil;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;

import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class UserEditPresenter extends BasePresenter<UserEditContract.Model, UserEditContract.View> {

    /**
     * Set from outside after construction. Every subscriber here is built with it when its request
     * starts, so it has to be set by then.
     */
    RxErrorHandler errorHandler;
    AppManager appManager;
    Application application;

    /**
     * Only stores the model and view; unlike the smart device presenter, no ARouter injection
     * happens here.
     */
    public UserEditPresenter(UserEditContract.Model model, UserEditContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Only an installed client is asked; otherwise loading is hidden and a not-installed message
     * is shown. The config requests authorization when user info is fetched, and it is set before
     * getPlatformInfo so that request uses it.
     */
    public void authorizeThirdParty(final SHARE_MEDIA share_media) {
        if (UMShareAPI.get(mRootView.getActivity()).isInstall(mRootView.getActivity(), share_media)) {
            UMShareConfig config = new UMShareConfig();
            config.isNeedAuthOnGetUserInfo(true);
            UMShareAPI.get(mRootView.getActivity()).setShareConfig(config);
            UMShareAPI.get(mRootView.getActivity()).getPlatformInfo(mRootView.getActivity(), share_media, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA platform) {
                    mRootView.hideLoading();
                }

                @Override
                public void onComplete(final SHARE_MEDIA plateform, int action, final Map<String, String> data) {
                    // Results for a platform other than the requested one are ignored. The uid and
                    // name entries of the returned map become the open id and nickname, each null
                    // if its key is absent.
                    if (plateform == share_media) {
                        String openId = data.get("uid");
                        String nickName = data.get("name");
                        mRootView.getAccessTokenSuccess(share_media, openId, nickName);
                    }
                }

                @Override
                public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                    // Error and cancel are reported the same way, with a null argument.
                    mRootView.getAccessTokenFailed(null);
                }

                @Override
                public void onCancel(SHARE_MEDIA platform, int action) {
                    mRootView.getAccessTokenFailed(null);
                }

            });
        } else {
            mRootView.hideLoading();
            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.soft_no_installed));
        }
    }


    /**
     * Passes the account's bind type number to the view together with userName and pwd, unchanged.
     */
    public void requestModifyDialog(final String userName, final String pwd) {
        // Only a successful query opens the dialog; a failed one goes to the shared error handler.
        Observable<Integer> count = mModel.queryAccountBindTypeNum(userName);
        count.compose(RxUtil.applySchedulersWithLoading(mRootView)).compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY)).subscribe(new ErrorHandleSubscriber<Integer>(errorHandler) {
            @Override
            public void onNext(Integer integer) {
                mRootView.showModifyDialog(integer, userName, pwd);
            }
        });

    }

    /**
     * A null or empty account does nothing. Binding goes through the model's mergeUser, and
     * bindSuccess follows its result.
     */
    public void bindAccount(final String account, final String password) {
        if (account == null || account.isEmpty()) {
            return;
        }
        // Errors from mergeUser are left entirely to the shared error handler.
        Observable<NullResponseEntity> observable = mModel.mergeUser(account, password);
        observable.compose(RxUtil.applySchedulersWithLoading(mRootView)).compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY)).subscribe(new ErrorHandleSubscriber<NullResponseEntity>(errorHandler) {
            @Override
            public void onNext(NullResponseEntity nullResponseEntity) {
                mRootView.bindSuccess();
            }
        });
    }


    /**
     * The view receives the name and sex that were sent, not values read back from the server, and
     * only after the request succeeds.
     */
    public void updateUserInfo(final String name, final String sex) {
        Observable<NullResponseEntity> observable = mModel.modifyAccountInfo(name, sex);
        observable.compose(RxUtil.applySchedulersWithLoading(mRootView)).compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY)).subscribe(new ErrorHandleSubscriber<NullResponseEntity>(errorHandler) {
            @Override
            public void onNext(NullResponseEntity entity) {
                mRootView.updateUserInfoSuccess(name, sex);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }

        });
    }

    public void deleteAccount() {
        mModel.deleteAccount().compose(RxUtil.applySchedulersWithLoading(mRootView)).compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY)).subscribe(new ErrorHandleSubscriber<NullResponseEntity>(errorHandler) {
            @Override
            public void onNext(@NonNull NullResponseEntity nullResponseEntity) {
                mRootView.delAccountSuccess();
            }

            @Override
            public void onError(@NonNull Throwable t) {
                // RET_30001 shows the not-exist message and then logs out with the isAccountDel
                // flag. RET_10002 logs out with isUserLogout first and then shows its message.
                // Other failures go to the shared handler.
                if (t instanceof GlobalErrorThrowable) {
                    int retCode = ((GlobalErrorThrowable) t).retCode;
                    if (retCode == RetCodeEnum.RET_30001.getRetCode()) {
                        mRootView.showMessage(mRootView.getActivity().getString(R.string.login_user_logout_not_exist));
                        mRootView.logout("isAccountDel", true);
                    } else if (retCode == RetCodeEnum.RET_10002.getRetCode()) {
                        mRootView.logout("isUserLogout", true);
                        mRootView.showMessage(mRootView.getActivity().getString(R.string.commonsdk_retcode_10002));
                    } else {
                        super.onError(t);
                    }
                } else {
                    super.onError(t);
                }
            }

        });
    }

    public void queryUserInfo() {
        mModel.queryAccountInfo().compose(RxUtil.applySchedulersWithLoading(mRootView)).compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY)).subscribe(new ErrorHandleSubscriber<AccountEntity>(errorHandler) {
            @Override
            public void onNext(AccountEntity accountEntity) {
                mRootView.queryUserInfoSuccess(accountEntity);
            }

            @Override
            public void onError(Throwable t) {
                // queryUserInfoFail runs after the shared handler, for every kind of failure.
                super.onError(t);
                mRootView.queryUserInfoFail();
            }
        });

    }

    public void queryThirdPartList() {
        Observable<ThirdPartListEntity> listEntityObservable = mModel.queryThirdPartList();
        listEntityObservable.compose(RxUtil.applySchedulersWithLoading(mRootView)).compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY)).subscribe(new ErrorHandleSubscriber<ThirdPartListEntity>(errorHandler) {
            @Override
            public void onError(Throwable t) {
                // Every failure still hands the view a null list. RET_60003 does so silently,
                // while any other failure also goes to the shared handler.
                if (t instanceof GlobalErrorThrowable) {
                    if (((GlobalErrorThrowable) t).retCode == RetCodeEnum.RET_60003.getRetCode()) {
                        mRootView.getThirdPartListSuccess(null);
                        return;
                    }
                }
                mRootView.getThirdPartListSuccess(null);
                super.onError(t);
            }

            @Override
            public void onNext(ThirdPartListEntity listEntity) {
                mRootView.getThirdPartListSuccess(listEntity);
            }
        });
    }

    public void bindThirdParty(final String iconurl, final String uid, final int type, final String name) {
        Observable<DefaultEntity> observable = mModel.bindThirdPartAccount(iconurl, uid, type, name);
        observable.compose(RxUtil.applySchedulersWithLoading(mRootView)).compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY)).subscribe(new ErrorHandleSubscriber<DefaultEntity>(errorHandler) {
            @Override
            public void onNext(DefaultEntity defaultEntity) {
                mRootView.bindSuccess();
            }

            @Override
            public void onError(Throwable t) {
                // RET_60001 shows its message and passes the code to bindFail. RET_60007 and
                // RET_30002 call requestModifyDialog with iconurl and uid as its userName and pwd
                // arguments. Everything else goes to the shared handler.
                if (t instanceof GlobalErrorThrowable) {
                    int retCode = ((GlobalErrorThrowable) t).retCode;
                    if (retCode == RetCodeEnum.RET_60001.getRetCode()) {
                        mRootView.showMessage(mRootView.getActivity().getString(R.string.commonsdk_retcode_60001));
                        mRootView.bindFail(((GlobalErrorThrowable) t).retCode);
                    } else if (retCode == RetCodeEnum.RET_60007.getRetCode() || retCode == RetCodeEnum.RET_30002.getRetCode()) {
                        // Starts a second request, with its own loading indicator and
                        // subscription.
                        requestModifyDialog(iconurl, uid);
                    } else {
                        super.onError(t);
                    }
                } else {
                    super.onError(t);
                }

            }
        });
    }

    /**
     * An empty accountId does nothing. The request goes through the model's unbindThirdPartAccount,
     * and unbindSuccess follows its result.
     */
    public void unbindThirdParty(String accountId, int type) {
        if (TextUtils.isEmpty(accountId)) {
            return;
        }
        Observable<DefaultEntity> observable = mModel.unbindThirdPartAccount(accountId, type);
        observable.compose(RxUtil.applySchedulersWithLoading(mRootView)).compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY)).subscribe(new ErrorHandleSubscriber<DefaultEntity>(errorHandler) {
            @Override
            public void onNext(DefaultEntity defaultEntity) {
                mRootView.unbindSuccess();
            }

            @Override
            public void onError(Throwable t) {
                // Failures reach only the shared handler; the view gets no unbind callback then.
                super.onError(t);
            }
        });

    }

    /**
     * Uploading goes through the model's uploadUserPhoto, and its result goes to the view as is.
     */
    public void uploadAvatar(String iconFile) {
        Observable<CommonMapEntity> observable = mModel.uploadUserPhoto(iconFile);
        observable.compose(RxUtil.applySchedulersWithLoading(mRootView)).compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY)).subscribe(new ErrorHandleSubscriber<CommonMapEntity>(errorHandler) {
            @Override
            public void onNext(CommonMapEntity commentMapEntity) {
                mRootView.uploadSuccess(commentMapEntity);
            }

            @Override
            public void onError(Throwable t) {
                // Failures reach only the shared handler, so the view hears nothing from
                // uploadAvatar on error.
                super.onError(t);
            }
        });

    }
}
