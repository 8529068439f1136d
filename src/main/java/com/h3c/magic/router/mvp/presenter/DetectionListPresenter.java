/*
 * Runs a router self-check screen: it loads the check items, starts the check on the router, then
 * runs two loops side by side until the screen stops. One loop asks for the overall state every 3
 * seconds while the router reports DETECTING and retries failures; the other, once a second, hands
 * finished items to the view in index order. They share detectionState, overallStatus,
 * currentItemIndex and the polling flag, so startDetecting resets the index before
 * pollDetectionState starts both loops. Result lookup and router reboot are separate one-shot
 * requests.
 */
package com.h3c.magic.router.mvp.presenter;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonsdk.utils.RxUtil;
import com.h3c.magic.router.R;
import com.h3c.magic.router.mvp.contract.DetectionListContract;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.model.entity.RouterDetectionEnum;
import com.h3c.magic.router.mvp.model.entity.RouterDetectionList;
import com.h3c.magic.router.mvp.model.entity.RouterDetectionResult;
import com.h3c.magic.router.mvp.model.entity.RouterDetectionState;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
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

public class DetectionListPresenter extends BasePresenter<DetectionListContract.Model, DetectionListContract.View> {
    RxErrorHandler errorHandler;
    Application application;

    /**
     * Latest state from the router, replaced on every successful poll and read by the item loop;
     * null until the first reply.
     */
    private RouterDetectionState detectionState; //路由自检状态

    /**
     * Keeps the item loop repeating; cleared when the last reported item is shown or when state
     * polling gives up.
     */
    private boolean polling; // 是否轮询
    /**
     * Index of the next item the view will be told about; advances only when that item has
     * finished.
     */
    private int currentItemIndex; // 当前轮询的自检项
    /**
     * Overall status from the latest reply; state polling repeats only while it equals the
     * DETECTING index.
     */
    private int overallStatus; // 路由侧的整体自检状态

    /**
     * Together with lastErrorCode this counts failures in a row with the same error code; a
     * different code restarts the count and any successful reply clears both.
     */
    private int retryCount;   //请求失败次数
    private int lastErrorCode; //上次的错误码



    public DetectionListPresenter(DetectionListContract.Model model, DetectionListContract.View rootView) {
        super(model, rootView);
        ARouter.getInstance().inject(this);
    }

    //加载自检项
    public void loadDetectionList() {
        // Shows loading on the main thread while the list request runs on an io thread, binds to
        // destroy, and on success hands the items to the view and starts the check at once.
        mModel.getDetectionList()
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
                .subscribe(new ErrorHandleSubscriber<RouterDetectionList>(errorHandler) {
                    @Override
                    public void onNext(@NonNull RouterDetectionList routerDetectionList) {
                        mRootView.setDetectionList(routerDetectionList);
                        startDetecting();
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        // Loading is hidden here only on failure; the success path does not hide
                        // it in this method.
                        mRootView.hideLoading();
                    }
                });

    }


    /**
     * 访问检测结果
     */
    public void requestDetectionResult() {
        // One-shot request; any failure shows one fixed message instead of going to the shared
        // handler.
        mModel.getDetectionResult()
                .compose(RxUtil.applySchedulersWithLoading(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<RouterDetectionResult>(errorHandler) {
                    @Override
                    public void onNext(@NonNull RouterDetectionResult routerDetectionResult) {
                        mRootView.jumpToDetectionResult(routerDetectionResult);
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        mRootView.showMessage(application.getString(R.string.router_detection_get_result_error));
                    }
                });
    }


    /**
     * Starts state polling and then item polling right away, so the item loop may run before the
     * first state arrives and only ticks until detectionState is set. Both chains end when the
     * view reaches its STOP event.
     */
    public void pollDetectionState() {
        //从路由器端获取自检状态
        mModel.getDetectionState()
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                //根据错误码做不重试的处理
                .retryWhen(new Function<Observable<Throwable>, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Observable<Throwable> throwableObservable) throws Exception {
                        return throwableObservable.flatMap(new Function<Throwable, ObservableSource<?>>() {
                            @Override
                            public ObservableSource<?> apply(Throwable throwable) throws Exception {
                                // Only errors carrying a code are counted; any other error is
                                // retried every 3 seconds with no limit.
                                if (throwable instanceof GlobalErrorThrowable) {
                                    final GlobalErrorThrowable res = (GlobalErrorThrowable) throwable;
                                    // Example: starting from last code 0, failures of code 5 in a
                                    // row set the count to 0, 1 and 2, and a fourth makes it 3, so
                                    // polling gives up. A different code in between resets the
                                    // count to 0.
                                    if (lastErrorCode == res.retCode) {
                                        ++retryCount;
                                    } else {
                                        retryCount = 0;
                                        lastErrorCode = res.retCode;
                                    }
                                    //错误重试
                                    if (retryCount >= 3) {
                                        // Giving up also stops the item loop, tells the view the
                                        // state check failed, and passes the error on so the
                                        // subscriber reports it.
                                        polling = false;
                                        mRootView.checkStateError();
                                        return Observable.error(throwable);
                                    }
                                }
                                return Observable.timer(3, TimeUnit.SECONDS);
                            }
                        });
                    }
                })
                .repeatWhen(new Function<Observable<Object>, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Observable<Object> completed) throws Exception {
                        return completed.flatMap(new Function<Object, ObservableSource<?>>() {
                            @Override
                            public ObservableSource<?> apply(Object o) throws Exception {
                                // When a reply shows any status other than DETECTING, never() ends
                                // repetition without completing, so the chain stays idle until the
                                // STOP binding disposes it.
                                if (overallStatus != RouterDetectionEnum.itemStatusEnum.DETECTING.getIndex()) {
                                    return Observable.never();
                                }
                                return Observable.timer(3, TimeUnit.SECONDS);
                            }
                        });
                    }
                })
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.STOP))
                .subscribe(new ErrorHandleSubscriber<RouterDetectionState>(errorHandler) {
                    @Override
                    public void onNext(@NonNull RouterDetectionState routerDetectionState) {
                        // A successful reply clears the failure tracking, so the limit of 3
                        // applies only to failures in a row.
                        retryCount = 0;
                        lastErrorCode = 0;
                        detectionState = routerDetectionState;
                        overallStatus = routerDetectionState.getStatus();
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // Only an error that arrives after the retry limit was reached is passed
                        // to the shared handler.
                        if (retryCount >= 3) {
                            super.onError(t);
                        }
                    }
                });
        // Set after the state subscription is made and before item polling starts, because the
        // item loop reads this flag each time it decides whether to repeat.
        polling = true;
        //逐项轮询
        startItemPolling();

    }


    //逐项轮询
    private void startItemPolling() {
        // Each pass emits the item at currentItemIndex if the router's progress has reached it and
        // its status is DETECTED or DETECTFAILED, and otherwise a plain placeholder the subscriber
        // ignores; it then completes so repeatWhen can schedule the next pass.
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Object> emitter) throws Exception {
                // Example: with progress 3, indexes 0 to 2 can qualify; an item at any other
                // status holds the loop at its index, so items reach the view strictly in order.
                if (detectionState != null && currentItemIndex <= detectionState.getProgress() - 1
                        && (detectionState.getItemStatusList().get(currentItemIndex).getStatus() == RouterDetectionEnum.itemStatusEnum.DETECTED.getIndex()
                        || detectionState.getItemStatusList().get(currentItemIndex).getStatus() == RouterDetectionEnum.itemStatusEnum.DETECTFAILED.getIndex())) {
                    emitter.onNext(detectionState.getItemStatusList().get(currentItemIndex));
                } else {
                    emitter.onNext(new Object());
                }
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread())
                .repeatWhen(new Function<Observable<Object>, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Observable<Object> objectObservable) throws Exception {
                        return objectObservable.flatMap(new Function<Object, ObservableSource<?>>() {
                            @Override
                            public ObservableSource<?> apply(Object o) throws Exception {
                                // Once polling is false the loop stops repeating but does not
                                // complete; the STOP binding disposes it.
                                if (!polling) {
                                    return Observable.never();
                                }
                                return Observable.timer(1, TimeUnit.SECONDS);
                            }
                        });
                    }
                }).compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.STOP))
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(@NonNull Object o) {
                        if (o instanceof RouterDetectionState.ItemStatus) {
                            int state = RouterDetectionEnum.itemStatusEnum.DETECTING.getIndex();
                            // The item at index progress minus 1 is the last one the router has
                            // reached: it stops the loop and is shown with the overall status
                            // instead of DETECTING. With progress 3, the item at index 2 ends
                            // polling.
                            if (currentItemIndex == detectionState.getProgress() - 1) {
                                polling = false;
                                state = overallStatus;

                            }
                            mRootView.updateDetectionState((RouterDetectionState.ItemStatus) o, state);
                            currentItemIndex++;
                        }
                    }

                    // Errors from this loop are dropped without reaching the shared handler.
                    @Override
                    public void onError(@NonNull Throwable t) {
                    }
                });


    }


    /**
     * 一键修复
     */
    public void rebootRouter() {
        // Binds to destroy; the rebooting message appears only when the router accepts the
        // command, and failures go to the shared handler.
        mModel.rebootRouter()
                .compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<EmptyBean>(errorHandler) {
                    @Override
                    public void onNext(EmptyBean emptyBean) {
                        mRootView.showMessage(application.getString(R.string.rebooting)); //展示提示框
                    }
                });
    }


    //发起检测指令
    public void startDetecting() {
        // On success the view is prepared, the item index is reset to 0 and polling starts; on
        // failure the shared handler reports it and updateViewForDetection receives false.
        mModel.startDetection()
                .compose(RxUtil.applySchedulersWithLoading(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<EmptyBean>(errorHandler) {
                    @Override
                    public void onNext(@NonNull EmptyBean emptyBean) {
                        mRootView.startDetectUpdateList();
                        currentItemIndex = 0;
                        pollDetectionState();
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.updateViewForDetection(false);
                    }
                });
    }

}
