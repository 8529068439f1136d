/*
 * Uploads a device error log and follows its progress for a detection result view. startUpload
 * checks support and the current upload info, then either asks the model to upload the log first
 * or goes straight to pollUploadStatus. Polling requests the upload info every 3 seconds and
 * stores the latest errCode in uploadStatus. It counts repeated error codes in retryCount and
 * lastRetCode, which the retry handler, repeat handler and subscriber all read and write. A
 * successful upload triggers reboot when the wait dialog was requested; fixProblem sends a
 * separate fix request, and failures go to the injected RxErrorHandler.
 */
package com.h3c.magic.router.mvp.presenter;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonsdk.utils.RxUtil;
import com.h3c.magic.router.R;
import com.h3c.magic.router.mvp.contract.DetectionResultContract;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.model.entity.RouterErrorUploadInfo;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class DetectionResultPresenter extends BasePresenter<DetectionResultContract.Model, DetectionResultContract.View> {
    /**
     * Filled by DetectionResultPresenter_MembersInjector after the constructor returns, so it is
     * null inside the constructor.
     */
    RxErrorHandler errorHandler;
    Application application;

    /**
     * Latest errCode from getErrorUploadInfo. It is written in the polling subscriber's onNext and
     * read by the repeat handler once each request completes, and it starts at 0.
     */
    int uploadStatus;
    /**
     * Number of times in a row the same GlobalErrorThrowable retCode has come back since the last
     * success. Polls started by separate calls share this counter, and onError reports only once
     * it reaches 3.
     */
    private int retryCount;
    /**
     * retCode of the most recent failure, reset to 0 after a success, so a first failure whose
     * retCode is also 0 counts as a repeat.
     */
    private int lastRetCode;

    public DetectionResultPresenter(DetectionResultContract.Model model, DetectionResultContract.View rootView) {
        super(model, rootView);
        // The Dagger factory sets errorHandler and application on this instance after this
        // constructor has run.
        ARouter.getInstance().inject(this);
    }

    /**
     * Calls uploadErrorLog first. The wait dialog and polling start only after it emits.
     */
    private void checkFixState(boolean showWaitDialog){
        // Bound to DESTROY, so this upload request is not cut off at STOP the way the polling it
        // starts is.
        mModel.uploadErrorLog().compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<EmptyBean>(errorHandler) {
                    @Override
                    public void onNext(EmptyBean bean) {
                        if (showWaitDialog) {
                            mRootView.showWaitDialog();
                        }
                        pollUploadStatus(showWaitDialog);
                    }
                });
    }

    /**
     * 每3秒轮询上传状态，状态为上传中时继续轮询，上传成功或失败后停止
     * 接口错误时每3秒重试，同一错误码连续出现超过3次才提示错误并停止轮询
     */

    public void pollUploadStatus(boolean showWaitDialog) {
        // Each subscription sends one getErrorUploadInfo request on the io thread. retryWhen and
        // repeatWhen below resubscribe, so every poll is a fresh request.
        mModel.getErrorUploadInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new Function<Observable<Throwable>, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Observable<Throwable> throwableObservable) throws Exception {
                        return throwableObservable.flatMap(new Function<Throwable, ObservableSource<?>>() {
                            @Override
                            public ObservableSource<?> apply(Throwable throwable) throws Exception {
                                // Worked example starting from lastRetCode 0, with retCode 5 four
                                // times in a row. The first sets the counter to 0, the second to 1
                                // and the third to 2, and each waits 3 seconds and resubscribes.
                                // The fourth makes it 3, and the error is passed on to the
                                // subscriber. A different retCode in between starts the count
                                // again at 0.
                                if(throwable instanceof GlobalErrorThrowable){
                                    if(lastRetCode == ((GlobalErrorThrowable) throwable).retCode){
                                        retryCount++;
                                    }else{
                                        retryCount = 0;
                                        lastRetCode = ((GlobalErrorThrowable) throwable).retCode;
                                    }
                                    if(retryCount < 3){
                                        return Observable.timer(3, TimeUnit.SECONDS);
                                    }else{
                                        return Observable.error(throwable);
                                    }
                                }else{
                                    // Errors that are not GlobalErrorThrowable leave the counter
                                    // alone and are retried every 3 seconds with no limit.
                                    return Observable.timer(3, TimeUnit.SECONDS);
                                }
                            }
                        });
                    }
                })
                .repeatWhen(new Function<Observable<Object>, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Observable<Object> objectObservable) throws Exception {
                        return objectObservable.flatMap(new Function<Object, ObservableSource<?>>() {
                            @Override
                            public ObservableSource<?> apply(Object o) throws Exception {
                                // Runs after each successful request completes, by which time
                                // onNext has already stored that response's errCode in
                                // uploadStatus.
                                if (uploadStatus == RouterErrorUploadInfo.ErrTypeEnum.UPLOADING.getIndex()) {
                                    return Observable.timer(3, TimeUnit.SECONDS);
                                } else if (uploadStatus == RouterErrorUploadInfo.ErrTypeEnum.SUCESS.getIndex()) {
                                    if (showWaitDialog) {
                                        mRootView.hideWaitDialog();
                                        reboot();
                                    }
                                    // never() emits nothing, so no further repeat is scheduled,
                                    // but the stream stays subscribed until the STOP binding
                                    // disposes it.
                                    return Observable.never();
                                } else {
                                    // Every status other than uploading or success also ends
                                    // polling. Here the wait dialog is hidden whether or not it
                                    // was shown, and the ErrTypeEnum name for the status is
                                    // displayed.
                                    mRootView.hideWaitDialog();
                                    mRootView.showMessage(RouterErrorUploadInfo.ErrTypeEnum.getName(uploadStatus));
                                    return Observable.never();
                                }
                            }
                        });
                    }
                })
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.STOP))
                .subscribe(new ErrorHandleSubscriber<RouterErrorUploadInfo>(errorHandler){
                    @Override
                    public void onNext(RouterErrorUploadInfo responseBean) {
                        // A successful response clears both counters, so a later run of errors is
                        // counted from scratch.
                        retryCount = 0;
                        lastRetCode = 0;

                        uploadStatus = responseBean.errCode;
                    }

                    @Override
                    public void onError(Throwable t) {
                        // An error arriving with a count below 3 is dropped without hiding the
                        // dialog or reaching errorHandler.
                        if(retryCount >= 3) {
                            mRootView.hideWaitDialog();
                            super.onError(t);
                        }
                    }
                });
    }


    /**
     * When mModel.isErrorUploadEnabled() returns false, only the message is shown and no request is made.
     */
    public void startUpload(boolean showWaitDialog) {
        if(!mModel.isErrorUploadEnabled()){
            mRootView.showMessage("该设备暂不支持故障上传");
            return;
        }
        // The first subscribeOn puts the request on the io thread. The later
        // subscribeOn(mainThread) makes the doOnSubscribe callback, and with it showLoading, run
        // on the main thread.
        mModel.getErrorUploadInfo()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        mRootView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<RouterErrorUploadInfo>(errorHandler) {
                    @Override
                    public void onNext(RouterErrorUploadInfo responseBean) {
                        // Any errCode other than 2 goes through checkFixState, which calls
                        // uploadErrorLog before polling. A code of 2 hides loading and polls
                        // directly.
                        if (responseBean.errCode != 2) {
                            checkFixState(showWaitDialog);
                        } else {
                            // Loading was shown by doOnSubscribe, so this branch hides it itself
                            // before switching to the wait dialog and polling.
                            mRootView.hideLoading();
                            if (showWaitDialog) {
                                mRootView.showWaitDialog();
                            }
                            pollUploadStatus(showWaitDialog);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError hands the failure to errorHandler, and only then is the
                        // loading indicator hidden.
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Shows the rebooting message once rebootRouter emits. This call is bound to DESTROY,
     * while polling ends at STOP.
     */
    public void reboot() {
        mModel.rebootRouter().compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<EmptyBean>(errorHandler) {
                    @Override
                    public void onNext(EmptyBean bean) {
                        // Reads the string through the injected application, so the members
                        // injector must have set it before the request succeeds.
                        mRootView.showMessage(application.getString(R.string.rebooting));
                    }
                });
    }
    
    /**
     * Sends codeCode and desp through setDetectionFix and shows the fix-success string when it
     * responds.
     */
    public void fixProblem(int codeCode, String desp) {
        mModel.setDetectionFix(codeCode, desp)
                .compose(RxUtil.applySchedulersWithLoading(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<EmptyBean>(errorHandler) {
                    @Override
                    public void onNext(@NonNull EmptyBean emptyBean) {
                        // The success text comes from the view's activity resources, not from the
                        // injected application.
                        mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.router_detection_result_fix_success));
                    }
                });
    }
}
